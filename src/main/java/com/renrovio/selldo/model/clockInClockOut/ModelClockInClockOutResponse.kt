/*
 * Response body for a clock event, holding only a nullable message.
 */
package com.renrovio.selldo.model.clockInClockOut

import com.google.gson.annotations.SerializedName

data class ModelClockInClockOutResponse (
    @SerializedName("message")
    var message:String? = null
)
