/*
 * One named metric with its integer value; the value stays 0 when the key is missing.
 */
package com.renrovio.selldo.model.dashboardModel

import com.google.gson.annotations.SerializedName

data class TodaysPerformanceResponse(
    @SerializedName("metric")
    var metric: String? = null,
    @SerializedName("value")
    var value: Int = 0
)
