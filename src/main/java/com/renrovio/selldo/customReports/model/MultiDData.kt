/*
 * One entry of a multi-dimensional preview: an id and a name, its numeric values and a list of
 * MultiDDimensions.
 */
package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

data class MultiDData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("values")
    var values: ArrayList<Double> = arrayListOf(),
    @SerializedName("dimensions")
    var dimensions: ArrayList<MultiDDimensions> = arrayListOf()
)
