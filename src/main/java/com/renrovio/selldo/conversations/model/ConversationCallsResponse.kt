/*
 * Holds one Gson-parsed JSON page of activity results: paging fields, a list reusing
 * LeadDetailActivitiesResponse.ResultsItem, and a nested Lead record, all implementing
 * Serializable.
 */
package com.renrovio.selldo.conversations.model

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so keys missing from the JSON keep these values; page and
 * per_page stay strings while total is an Int.
 */
data class ConversationCallsResponse(

    @SerializedName("per_page")
    var perPage: String? = null,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("filter_type")
    var filterType: String? = null,
    @SerializedName("page")
    var page: String? = null,

    @SerializedName("results")
    var results: List<LeadDetailActivitiesResponse.ResultsItem> = ArrayList()
): Serializable {

    /**
     * The JSON key sales_name fills leadOwnerName, and name falls back to an empty string rather
     * than null.
     */
    data class Lead(
        @SerializedName("name")
        var name: String = "",

        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("sales_name")
        var leadOwnerName: String? = null
    ) : java.io.Serializable
}
