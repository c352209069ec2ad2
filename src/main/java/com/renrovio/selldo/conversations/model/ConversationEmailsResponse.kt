/*
 * Holds one Gson-parsed JSON page with the same paging fields and result type as
 * ConversationCallsResponse, and is also Java-serializable.
 */
package com.renrovio.selldo.conversations.model

import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With defaults on every parameter, an absent total stays 0 and absent results stay an empty list.
 */
data class ConversationEmailsResponse(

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
     * Unlike the Lead in ConversationCallsResponse, this one maps no sales_name key.
     */
    data class Lead(
        @SerializedName("name")
        var name: String = "",

        @SerializedName("_id")
        var id: String? = null
    ) : java.io.Serializable
}
