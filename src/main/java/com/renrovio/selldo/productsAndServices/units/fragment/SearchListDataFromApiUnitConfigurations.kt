/*
 * Maps unit configuration responses to id-name pairs and passes them to the filter adapter's
 * updateData.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import com.renrovio.selldo.model.leadModel.InventoryUnitConfigurationListResponse
import com.renrovio.selldo.utils.FilterValuesAdapter

suspend fun UnitListFilterFragment.searchListDataFromApi(list: List<InventoryUnitConfigurationListResponse>, filterValuesAdapter: FilterValuesAdapter) {
    val pairs: ArrayList<Pair<String, String>> = ArrayList<Pair<String, String>>()
    // Pairs keep the list's order with id first; an empty list yields an empty update.
    pairs.addAll(list.map {
        it.id to it.name
    })
    filterValuesAdapter.updateData(pairs)
}
