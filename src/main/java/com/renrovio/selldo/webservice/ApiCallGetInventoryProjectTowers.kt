/*
 * Forwards a tower search query to LeadRepository and returns its list unchanged, adding no
 * filtering or error handling.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse

import java.util.ArrayList

suspend fun getInventoryProjectTowers(repository: LeadRepository, query: String): ArrayList<InventoryProjectTowerListResponse> {
    return repository.getInventoryProjectTowersData(query)
}
