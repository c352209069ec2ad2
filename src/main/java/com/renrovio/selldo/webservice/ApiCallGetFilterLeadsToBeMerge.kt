/*
 * Forwards the filter map, page and perPage unchanged to LeadRepository.getFilterLeadsToBeMerge
 * and returns its LeadListResponse, as a suspend ApiCall extension.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadListResponse

suspend fun ApiCall.getFilterLeadsToBeMerge(repository: LeadRepository, apiParams :  HashMap<String,String>, page :Int, perPage :Int): LeadListResponse {
    return repository.getFilterLeadsToBeMerge(apiParams, page,perPage)
}
