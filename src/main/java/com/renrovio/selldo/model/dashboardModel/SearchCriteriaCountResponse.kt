/*
 * Pairs a search criterion's id and name with its count, which stays 0 when the key is absent.
 */
package com.renrovio.selldo.model.dashboardModel

import com.google.gson.annotations.SerializedName

data class SearchCriteriaCountResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("count")
    var count: Int = 0
)
