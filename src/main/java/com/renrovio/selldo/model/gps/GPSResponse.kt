/*
 * Reply in the gps package: a success flag and a message, both nullable.
 */
package com.renrovio.selldo.model.gps

import com.google.gson.annotations.SerializedName

data class GPSResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("message") var message: String? = null
)
