/*
 * Pairs a name with a format string, both nullable, for Gson mapping.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class Dimension(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("format")
    var format: String? = null
)
