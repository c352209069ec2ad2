/*
 * Suspends while the repository loads the basic detail response for the one property owner named
 * by the owner id.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

suspend fun ApiCall.getPropertyOwnerDetail(
    repository: LeadRepository,
    ownerId: String,
): LeadDetailBasicResponse {
    return repository.getPropertyOwnerDetailData(ownerId)
}
