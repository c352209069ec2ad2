package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.TeamResponse

/**
 * Sends the search text as the only filter argument; the repository's getFilterMediumValue decides
 * what is returned.
 */
suspend fun ApiCall.getFilterMediumValue(repository: LeadRepository, query: String): ArrayList<TeamResponse> {
    return repository.getFilterMediumValue(query)
}
