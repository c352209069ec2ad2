/*
 * Gson-mapped JSON payload pairing user_email and user_token with a user_tracking_detail list of
 * UserTrackingDetails location points.
 */
package com.renrovio.selldo.model.gps

import com.google.gson.annotations.SerializedName

data class GpsBody(
    @SerializedName("user_email") var userEmail: String? = null,
        @SerializedName("user_token") var userToken: String? = null,
        @SerializedName("user_tracking_detail") var userTrackingDetail: List<UserTrackingDetails>? = null
)
