/*
 * Builds key-label pairs from a JSON array of readable names and passes them to the filter
 * adapter.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.google.gson.JsonElement

suspend fun UnitListFilterFragment.searchListDataFromApi(readableNames: JsonElement?, filterValuesAdapter: FilterValuesAdapter) {
    val list: ArrayList<Pair<String, String>> = ArrayList<Pair<String, String>>()
    // A null element leaves the list empty, yet updateData still runs.
    readableNames?.asJsonArray?.let { jsonArray ->
        for (i in 0 until jsonArray.size()) {
            val key =  AppUtils.getKeyFromReadableName(jsonArray[i].asString)
            // Only the first character is uppercased, so "ready to move" becomes "Ready to move".
            val value =  jsonArray[i].asString.replaceFirstChar { it.uppercase() }

            list.add(key to value)
        }
    }
    filterValuesAdapter.updateData(list)

}
