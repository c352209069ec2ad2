/*
 * Maps project tower responses to id-name pairs for the filter adapter.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse
import com.renrovio.selldo.utils.FilterValuesAdapter

suspend fun UnitListFilterFragment.searchListDataFromApi(list: List<InventoryProjectTowerListResponse>, filterValuesAdapter: FilterValuesAdapter) {
    val pairs = arrayListOf<Pair<String, String>>()
    // One pair per tower in list order, id first; an empty list still calls updateData.
    pairs.addAll(list.map { it.id to it.name })
    filterValuesAdapter.updateData(pairs)
}
