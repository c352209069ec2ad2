/*
 * Gson maps a listing of custom reports onto this holder, along with paging counts and a messages
 * string.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class ModelCustomReportListResponse(
    @SerializedName("customReports")
    var customReports: ArrayList<CustomReports> = arrayListOf(),
    @SerializedName("page")
    var page: String? = null,
    @SerializedName("pages")
    var pages: Int? = null,
    @SerializedName("totalElements")
    var totalElements: Int? = null,
    @SerializedName("messages")
    var messages: String? = null
)
