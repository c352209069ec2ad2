/*
 * Gson target holding only a dashboard's id and name, both null when absent.
 */
package com.renrovio.selldo.customDashboard.model

import com.google.gson.annotations.SerializedName

data class CustomDashboards(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
)
