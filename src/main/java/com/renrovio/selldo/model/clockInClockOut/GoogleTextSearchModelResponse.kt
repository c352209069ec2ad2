/*
 * Holds text search results that Gson reads from the JSON key data.
 */
package com.renrovio.selldo.model.clockInClockOut

import com.google.gson.annotations.SerializedName

data class GoogleTextSearchModelResponse(
    @SerializedName("data")
    val results: List<GoogleTextSearchResult>
)
