/*
 * Passes the search text to the repository and returns its one lead search response, suspending
 * meanwhile.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SearchLeadResponse

suspend fun getSearchLead(repository: LeadRepository, search: String)
        :
        SearchLeadResponse = repository.getSearchLead(search)
