/*
 * Gson-mapped pair of a dimension name and its format string.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class Dimensions (
    @SerializedName("name"  )  var name    : String? = null,
    @SerializedName("format")  var format  : String? = null
)
