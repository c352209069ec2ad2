package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * unit stays null when the JSON has no "unit" key.
 */
data class SubMetrics(
    @SerializedName("type") var type: String? = null,
    @SerializedName("unit") var unit: String? = null
)
