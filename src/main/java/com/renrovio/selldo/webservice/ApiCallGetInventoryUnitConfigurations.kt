/*
 * The unit configuration query goes to LeadRepository as given, and its list returns to the caller
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryUnitConfigurationListResponse

import java.util.ArrayList

suspend fun getInventoryUnitConfigurations(repository: LeadRepository, query: String): ArrayList<InventoryUnitConfigurationListResponse> {
    return repository.getInventoryUnitConfigurationsData(query)
}
