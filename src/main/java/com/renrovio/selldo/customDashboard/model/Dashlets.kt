/*
 * Gson target for one dashlet, holding its grid position, type fields and content entries.
 */
package com.renrovio.selldo.customDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * The row and column fields stay null when absent, while dashletContent defaults to an empty list.
 */
data class Dashlets(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("column")
    var column: Int? = null,
    @SerializedName("dashletContent")
    var dashletContent: ArrayList<DashletContent> = arrayListOf(),
    @SerializedName("dashletType")
    var dashletType: String? = null,
    @SerializedName("entityType")
    var entityType: String? = null,
    @SerializedName("row")
    var row: Int? = null
)
