/*
 * Holds one date-range filter entry as Gson reads or writes it, with each property bound to the
 * JSON key named in its annotation.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys leave the strings null and value an empty list.
 */
data class DateRanges(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("field")
    var field: String? = null,
    @SerializedName("operator")
    var operator: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("to")
    var to: String? = null,
    @SerializedName("fieldInputType")
    var fieldInputType: String? = null,
    @SerializedName("value")
    var value: ArrayList<String> = arrayListOf()
)
