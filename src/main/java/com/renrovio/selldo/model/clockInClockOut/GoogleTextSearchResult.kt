package com.renrovio.selldo.model.clockInClockOut

import com.google.gson.annotations.SerializedName

/**
 * One address suggestion of the attendance text search.
 */
data class GoogleTextSearchResult(
    @SerializedName("text")
    val text: String = ""
)
