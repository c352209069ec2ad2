/*
 * Gson model of a stats report response: a title, chart type and tooltip alongside lists of data,
 * dimensions, filters and metrics.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * List properties start as empty lists, while the scalar ones start as null.
 */
data class ModelGetStatsResp(

@SerializedName("report_title") var reportTitle: String? = null,
@SerializedName("data") var data: ArrayList<Data> = arrayListOf(),
@SerializedName("dimensions") var dimensions: ArrayList<Dimensions> = arrayListOf(),
@SerializedName("filters") var filters: ArrayList<Filters> = arrayListOf(),
@SerializedName("metrics") var metrics: ArrayList<Metrics> = arrayListOf(),
@SerializedName("chart_type") var chartType: String? = null,
@SerializedName("date_range_field") var dateRangeField: String? = null,
@SerializedName("tool_tip") var toolTip: String? = null

)
