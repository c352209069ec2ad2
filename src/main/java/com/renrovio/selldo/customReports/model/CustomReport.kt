/*
 * Holds one saved custom report as Gson reads and writes it, binding each property to the JSON key
 * in its SerializedName annotation; the nested date range, dimensions, filters and metrics use
 * sibling model types.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; dateRange
 * starts as an empty DateRange and the three lists start empty instead of null.
 */
data class CustomReport(
    @SerializedName("Id") var Id: String? = null,
    @SerializedName("chartType") var chartType: String? = null,
    @SerializedName("clientId") var clientId: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("createdBy") var createdBy: String? = null,
    @SerializedName("dateRange") var dateRange: DateRange? = DateRange(),
    @SerializedName("description") var description: String? = null,
    @SerializedName("dimensions") var dimensions: ArrayList<Dimension> = arrayListOf(),
    @SerializedName("entityType") var entityType: String? = null,
    @SerializedName("filters") var filters: ArrayList<CustomReportFilter> = arrayListOf(),
    @SerializedName("isDefault") var isDefault: Boolean? = null,
    @SerializedName("metrics") var metrics: ArrayList<Metrics> = arrayListOf(),
    @SerializedName("name") var name: String? = null,
    @SerializedName("reportType") var reportType: String? = null,
    @SerializedName("sortBy") var sortBy: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null

)
