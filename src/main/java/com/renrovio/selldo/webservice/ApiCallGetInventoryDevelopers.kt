/*
 * Forwards the query string to LeadRepository.getInventoryDevelopersData and returns its developer
 * list, as a suspend ApiCall extension.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse

suspend fun ApiCall.getInventoryDevelopers(repository: LeadRepository, query: String): ArrayList<InventoryDeveloperListResponse> {
    return repository.getInventoryDevelopersData(query)
}
