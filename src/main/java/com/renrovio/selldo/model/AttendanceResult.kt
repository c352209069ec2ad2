/*
 * Maps one attendance entry, turning the JSON key _id into id; availability defaults to a new
 * Availability().
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class AttendanceResult(

    @SerializedName("availability") var availability: Availability? = Availability(),
    @SerializedName("_id") var id: String? = "",
    @SerializedName("name") var name: String? = ""

)
