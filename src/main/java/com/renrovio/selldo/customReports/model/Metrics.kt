/*
 * Describes a metric by type and field; subMetrics stays null, not empty, when the JSON omits it.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class Metrics(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("field")
        var field: String? = null,
        @SerializedName("subMetrics")
        var subMetrics: ArrayList<SubMetrics>? = null
)
