/*
 * Gson-mapped metric described by a type and the field it uses.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class Metrics(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("field")
    var field: String? = null
)
