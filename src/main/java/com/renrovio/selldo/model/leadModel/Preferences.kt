/*
 * Holds page size and column names. A missing columns key leaves an empty list.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class Preferences(
    @SerializedName("per_page")
    var perPage:String?=null,

    @SerializedName("columns")
    var columns: ArrayList<String> = arrayListOf())
