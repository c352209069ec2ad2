/*
 * Forwards the search text to the repository's array search and returns its SearchLeadResp result
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SearchLeadResp

suspend fun getSearchLeadArray(repository: LeadRepository, search: String)
        :
        SearchLeadResp = repository.getSearchLeadArray(search)
