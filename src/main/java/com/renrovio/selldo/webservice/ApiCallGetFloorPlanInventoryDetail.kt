/*
 * Passes a floor plan id unchanged to LeadRepository.getFloorPlanInventoryDetail and returns its
 * InventoryDetailResponse, as a suspend ApiCall extension.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse

suspend fun ApiCall.getFloorPlanInventoryDetail(repository: LeadRepository, floorPlanId: String): InventoryDetailResponse {
    return repository.getFloorPlanInventoryDetail(floorPlanId)
}
