/*
 * One filter condition of a custom report, mapped to JSON keys by Gson.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * Because value is typed Any?, Gson may fill it with a string, number, boolean, list or map.
 */
data class CustomReportFilter(
    @SerializedName("operator") var operator: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("fieldId") var fieldId: String? = null,
    @SerializedName("field") var field: String? = null,
    @SerializedName("fieldInputType") var fieldInputType: String? = null,
    @SerializedName("value") var value: Any? = null
)
