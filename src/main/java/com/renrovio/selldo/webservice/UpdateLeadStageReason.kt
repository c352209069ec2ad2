/*
 * Suspends on the repository's stage reason update for a lead and returns the repository's
 * response as is.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadStageChangePost

/**
 * The post body is passed on as the caller built it; it is not checked here.
 */
suspend fun updateLeadStageReason(
    repository: LeadRepository,
    leadId: String,
    leadStageChangePost: LeadStageChangePost
): LeadDetailBasicResponse {
    return repository.updateLeadStageReasonData(leadId, leadStageChangePost)
}
