/*
 * Models one page of project results from JSON. `results` starts as an empty list, while the
 * paging numbers stay null when absent.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

data class GetAllProjects(
    @SerializedName("page")
    var page: String? = null,
    @SerializedName("per_page")
    var perPage: Int? = null,
    @SerializedName("results")
    var results: ArrayList<Results> = ArrayList(),
    @SerializedName("total")
    var total: Int? = null
)
