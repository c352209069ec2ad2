/*
 * One Gson-mapped location point; the coordinates and location_time stay strings, and the
 * longitude property maps to the JSON key long.
 */
package com.renrovio.selldo.model.gps

import com.google.gson.annotations.SerializedName

data class UserTrackingDetails(
    @SerializedName("address") var address: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("lat") var latitude: String? = null,
    @SerializedName("long") var longitude: String? = null,
    @SerializedName("location_time") var locationTime: String? = null
)
