package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse

import java.util.ArrayList

/**
 * Like getInventoryProjectTowers(repository, query), but also forwards projectId; both strings go
 * through unchanged.
 */
suspend fun getInventoryProjectTowers(repository: LeadRepository, query: String, projectId: String): ArrayList<InventoryProjectTowerListResponse> {
    return repository.getInventoryProjectTowersData(query, projectId)
}
