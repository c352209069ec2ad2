/*
 * Holds a unit id; invoking the object returns the repository's inventory detail for that unit.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse

class UnitInventoryDetailCall(
    private val repository: LeadRepository,
    private val unitId: String
) {
    suspend operator fun invoke(): InventoryDetailResponse {
        return repository.getUnitInventoryDetail(unitId)
    }
}
