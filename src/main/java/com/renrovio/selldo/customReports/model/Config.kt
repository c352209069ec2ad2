/*
 * Gson-mapped report configuration holding a date range, groupings, metrics, filter rules and an
 * optional sort_by string, with every field given an empty or null default.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class Config(

    @SerializedName("dateRange")
    var dateRange: DateRanges? = DateRanges(),

    @SerializedName("groupBy")
    var groupBy: ArrayList<GroupBy> = arrayListOf(),

    @SerializedName("metrics")
    var metrics: ArrayList<Metrics> = arrayListOf(),

    @SerializedName("rules")
    var rules: ArrayList<CustomReportFilter> = arrayListOf(),

    @SerializedName("sort_by")
    var sortBy: String? = null

)
