/*
 * Suspends while the repository loads the property-owner list response, passing the string
 * parameter map through unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadListResponse

suspend fun ApiCall.getPropertyOwner(
    repository: LeadRepository,
    params: HashMap<String, String>,
): LeadListResponse {
    return repository.getPropertyOwnerData(params)
}
