/*
 * Gson target for one dashlet content entry; isGoalReport defaults to false, not null, when
 * absent.
 */
package com.renrovio.selldo.customDashboard.model

import com.google.gson.annotations.SerializedName

data class DashletContent(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("isGoalReport")
    var isGoalReport: Boolean? = false
)
