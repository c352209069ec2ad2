/*
 * Gson-mapped lists of selected project, source and sales values, each empty by default.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

data class FilterParams(
    @SerializedName("project") var project: ArrayList<String> =arrayListOf(),
    @SerializedName("source") var source: ArrayList<String> =arrayListOf(),
    @SerializedName("sales") var sales: ArrayList<String> =arrayListOf(),
)
