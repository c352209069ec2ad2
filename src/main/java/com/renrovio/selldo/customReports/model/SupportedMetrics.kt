package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * A metric a dimension supports; header is its display label.
 */
data class SupportedMetrics(
    @SerializedName("field") var field: String? = null,
    @SerializedName("header") var header: String? = null
)
