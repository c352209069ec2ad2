/*
 * Request body that pairs a type string with GPS details. gpsTracking starts as a new tracking
 * object, so its mode is already mobile.
 */
package com.renrovio.selldo.model.clockInClockOut

import com.google.gson.annotations.SerializedName

data class ModelClockInClockOutRequest(
    @SerializedName("gps_tracking")
    var gpsTracking: ClockInClockOutGpsTracking? = ClockInClockOutGpsTracking(),
    @SerializedName("type")
    var type: String? = null
)
