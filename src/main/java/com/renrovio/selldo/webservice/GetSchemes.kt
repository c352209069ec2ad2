/*
 * Returns the schemes for one project tower by handing its id to the repository's scheme lookup.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SchemeResponse

suspend fun ApiCall.getSchemes(
            repository: LeadRepository,
            projectTowerId : String
        ) : ArrayList<SchemeResponse> {

    return repository.getSchemesData(projectTowerId)
    }
