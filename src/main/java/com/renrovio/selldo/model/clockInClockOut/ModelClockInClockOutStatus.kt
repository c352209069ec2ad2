/*
 * Clock status that Gson fills, with the check-in status and last clock-in time kept as raw
 * strings.
 */
package com.renrovio.selldo.model.clockInClockOut

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModelClockInClockOutStatus(
    @SerializedName("check_in_status")
    var checkInStatus: String? = null,
    @SerializedName("last_clock_in_time")
    var lastClockInTime: String? = null
)
