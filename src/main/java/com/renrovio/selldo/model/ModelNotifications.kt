package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * One push notification kept on the server for the current user.
 */
data class ModelNotifications(
    @SerializedName("_id")
    var notificationId: String? = null,
    @SerializedName("notification_type")
    var notificationType: String? = null,
    @SerializedName("payload")
    var payload: Payload? = null
)
