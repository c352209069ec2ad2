/*
 * Suspends on the repository's custom stage update for one lead and returns its response
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

/**
 * The arguments are passed through in the same order, stageStatus before stage.
 */
suspend fun updateCustomLeadStage(
    repository: LeadRepository,
    leadId: String,
    stageStatus: String,
    stage: String
): LeadDetailBasicResponse {
    return repository.updateCustomLeadStageData(leadId, stageStatus, stage)
}
