package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * Date range of a saved report: the filtered field and, when set, its start and end in value[0]
 * and value[1].
 */
data class DateRange(
    @SerializedName("id") var id: String? = null,
    @SerializedName("field") var field: String? = null,
    @SerializedName("operator") var operator: String? = null,
    @SerializedName("fieldInputType") var fieldInputType: String? = null,
    @SerializedName("value") var value: ArrayList<String> = arrayListOf()
)
