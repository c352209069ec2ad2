/*
 * Gson model pairing a CustomDashboard with a message string.
 */
package com.renrovio.selldo.customDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * An absent customDashboard key leaves a new CustomDashboard instance, not null.
 */
data class ModelCustomDashboardResp(
    @SerializedName("customDashboard")
    var customDashboard : CustomDashboard? =CustomDashboard(),
    @SerializedName("message")
    var message : String? = null
)
