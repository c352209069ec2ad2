package com.renrovio.selldo.productsAndServices.units.fragment

import com.renrovio.selldo.utils.FilterValuesAdapter
import com.google.gson.JsonElement

/**
 * The same as the readable-names searchListDataFromApi, under a name of its own: a null input
 * yields an empty list; a non-array element makes asJsonArray throw, and asString throws on
 * non-primitive entries.
 */
suspend fun UnitListFilterFragment.searchListDataFromApi2(readableNames: JsonElement?, filterValuesAdapter: FilterValuesAdapter) =
    searchListDataFromApi(readableNames, filterValuesAdapter)
