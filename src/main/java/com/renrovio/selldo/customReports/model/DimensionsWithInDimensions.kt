/*
 * Holds one named entry of Double values with its dimension strings, URL parameters and URL,
 * mapped by Gson.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key url_params maps to urlParams, and all three lists start empty when their keys are
 * absent.
 */
data class DimensionsWithInDimensions(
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
