/*
 * Holds one Gson-mapped data entry with its id, name, numeric values, dimension labels, URL
 * parameters and URL.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class Data(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("values")
    var values: ArrayList<Double> = arrayListOf(),

    @SerializedName("dimensions")
    var dimensions: ArrayList<String> = arrayListOf(),

    @SerializedName("url_params")
    var urlParams: ArrayList<String> = arrayListOf(),

    @SerializedName("url")
    var url: String? = null
)
