/*
 * Wraps one boolean, sent under the JSON key refresh, defaulting to true.
 */
package com.renrovio.selldo.customDashboard.model

import com.google.gson.annotations.SerializedName

data class refreshDashboard(
    @SerializedName("refresh")  val refreshDashboard: Boolean = true
)
