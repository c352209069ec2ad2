package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * Sent on sign-out so the server drops this device's FCM id.
 */
data class ModelLogoutRequest(
    @SerializedName("fcm_id")
    var fcmId: String? = null
)
