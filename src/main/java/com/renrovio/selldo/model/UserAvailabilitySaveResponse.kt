/*
 * Reply of saving availability: a day string and an available flag, defaulting to "" and false.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class UserAvailabilitySaveResponse(
    @SerializedName("available")
    var available: Boolean = false,
    @SerializedName("day")
    var day: String = ""
)
