package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * One row of the custom report list. Every field has a default, so Gson builds it through the
 * no-arg constructor and absent keys stay null.
 */
data class CustomReports(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("createdBy") var createdBy: String? = null,
    @SerializedName("reportType") var reportType: String? = null,
    @SerializedName("chartType") var chartType: String? = null,
    @SerializedName("entityType") var entityType: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null
)
