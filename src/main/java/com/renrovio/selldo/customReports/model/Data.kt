package com.renrovio.selldo.customReports.model

import com.google.gson.annotations.SerializedName

/**
 * One row of a one-dimension preview: the dimension value's name and one value per metric.
 */
data class Data(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("values") var values: ArrayList<Double> = arrayListOf()
)
