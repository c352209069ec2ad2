/*
 * Suspending wrapper that asks the lead repository to remove an interested project from a lead.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

suspend fun removeInterestedProjectRequest(
    repository: LeadRepository,
    leadId: String,
    productId: String,
    status: String
): LeadDetailBasicResponse.InterestedProjectsItem {
    // Returns the single affected item rather than the whole lead detail, and the status is passed
    // through unchecked.
    return repository.removeInterestedProduct(leadId, productId, status)
}
