/*
 * Asks the fragment's API client for unit names matching the search text, then passes the typed
 * results and the given adapter back to the fragment on the main thread.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelProjectUnitSearchResp
import com.renrovio.selldo.utils.FilterValuesAdapter
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchUnitNames(
        private val search: String,
        private val fragment: UnitListFilterFragment,
        private val adapter: FilterValuesAdapter
) {
    internal suspend fun run() {
        val parameters: MutableMap<String, String> = HashMap()
        parameters["query"]=search
        // The query text and a page limit of 20 are the only request parameters.
        parameters["page_limit"] = "20"
        // Falls back to an empty list when there is no API client or no response body
        val result: List<*> = fragment.apiInterface
                ?.getProjectUnitName(parameters)
                ?.body()
                ?: emptyList<Any?>()

        // Switches to the main dispatcher for the fragment callback, so run must be called from a
        // coroutine; entries that are not ModelProjectUnitSearchResp are dropped first.
        withContext(Dispatchers.Main) {
            fragment.searchListDataFromApi(result.filterIsInstance<ModelProjectUnitSearchResp>(), adapter)
        }
    }
}
