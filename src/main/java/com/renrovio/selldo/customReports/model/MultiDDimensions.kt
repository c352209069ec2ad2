package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * One level of a multi-dimension preview; dimensions holds the next level down.
 */
data class MultiDDimensions(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("values") var values: ArrayList<Double> = arrayListOf(),
    @SerializedName("dimensions") var dimensions: ArrayList<MultiDDimensions> = arrayListOf()
)
