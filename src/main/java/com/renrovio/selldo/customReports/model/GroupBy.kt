/*
 * Holds a name and a format, read by Gson from the matching JSON keys.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class GroupBy(
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("format")
        var format: String? = null
)
