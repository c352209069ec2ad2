/*
 * Returns a project tower's details by passing projectTowerId to
 * LeadRepository.getInventoryProjectTowerDetailData; any exception from the repository reaches the
 * caller unhandled.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerDetailResponse

suspend fun ApiCall.getInventoryProjectTowerDetail(repository: LeadRepository, projectTowerId: String): InventoryProjectTowerDetailResponse {
    return repository.getInventoryProjectTowerDetailData(projectTowerId)
}
