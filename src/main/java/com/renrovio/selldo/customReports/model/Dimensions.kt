/*
 * Describes one dimension read by Gson, with its SupportedMetrics entries, names of required
 * filters, optional flags and a field type.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * filterable and active are Boolean?, so a missing key leaves them null rather than false; both
 * lists default to empty.
 */
data class Dimensions(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("supportedMetrics")
    var supportedMetrics: ArrayList<SupportedMetrics> = arrayListOf(),
    @SerializedName("requiredFilters")
    var requiredFilters: ArrayList<String> = arrayListOf(),
    @SerializedName("filterable")
    var filterable: Boolean? = null,
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("fieldType")
    var fieldType: String? = null

)
