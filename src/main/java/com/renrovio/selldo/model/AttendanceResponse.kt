/*
 * Wraps one page of attendance results, together with count, page and per_page; page values arrive
 * as strings.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class AttendanceResponse(
    @SerializedName("count") var count: Int? = 0,
    @SerializedName("page") var page: String? = "",
    @SerializedName("per_page") var perPage: String? = "",
    @SerializedName("results") var results: ArrayList<AttendanceResult>? = arrayListOf()
)
