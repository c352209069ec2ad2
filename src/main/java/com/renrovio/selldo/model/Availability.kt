/*
 * Holds one Gson-mapped flag per weekday, each keyed by the lowercase day name in the JSON.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a day missing from the JSON stays false, while an explicit
 * JSON null leaves that day null.
 */
data class Availability(
    @SerializedName("friday")
    var friday: Boolean? = false,
    @SerializedName("monday")
    var monday: Boolean? = false,
    @SerializedName("saturday")
    var saturday: Boolean? = false,
    @SerializedName("sunday")
    var sunday: Boolean? = false,
    @SerializedName("thursday")
    var thursday: Boolean? = false,
    @SerializedName("tuesday")
    var tuesday: Boolean? = false,
    @SerializedName("wednesday")
    var wednesday: Boolean? = false
)
