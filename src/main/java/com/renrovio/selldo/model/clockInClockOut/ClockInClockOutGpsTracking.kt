/*
 * Gson maps this location payload for a clock event. Every field is nullable, and mode starts as
 * "mobile" unless a caller overwrites it.
 */
package com.renrovio.selldo.model.clockInClockOut

import com.google.gson.annotations.SerializedName

/**
 * The JSON key lng binds to the property named long.
 */
data class ClockInClockOutGpsTracking(
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("lat")
    var lat: String? = null,
    @SerializedName("lng")
    var long: String? = null,
    @SerializedName("user_agent")
    var userAgent: String? = null,
    @SerializedName("date_time")
    var time: String? = null,
    @SerializedName("mode")
    var mode: String? = "mobile"
)
