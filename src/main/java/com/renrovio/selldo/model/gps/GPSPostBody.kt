package com.renrovio.selldo.model.gps

import com.google.gson.annotations.SerializedName

/**
 * A single tracking detail, for sendLatLng.
 */
data class GPSPostBody(
    @SerializedName("user_email") var userEmail: String? = null,
    @SerializedName("user_token") var userToken: String? = null,
    @SerializedName("user_tracking_detail") var userTrackingDetail: UserTrackingDetails? = null
)
