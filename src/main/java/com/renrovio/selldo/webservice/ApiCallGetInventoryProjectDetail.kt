/*
 * Passes a project id unchanged to LeadRepository.getInventoryProjectDetailData and returns its
 * detail response, as a suspend ApiCall extension.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryProjectDetailResponse

suspend fun ApiCall.getInventoryProjectDetail(repository: LeadRepository, projectId: String): InventoryProjectDetailResponse {
    return repository.getInventoryProjectDetailData(projectId)
}
