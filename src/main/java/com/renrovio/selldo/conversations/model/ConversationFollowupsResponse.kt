/*
 * Gson model for a page of follow-ups, each kept as an untyped key-value map, plus a follow-up
 * paired with a message.
 */
package com.renrovio.selldo.conversations.model

import com.google.gson.annotations.SerializedName

/**
 * Parameters have no defaults, and this class is not Serializable, unlike the call and email
 * responses.
 */
data class ConversationFollowupsResponse(

    @SerializedName("filter_type") val filterType: String,
    @SerializedName("page") val page: String,
    @SerializedName("per_page") val perPage: String,
    @SerializedName("results") val followupResults: List<FollowupResult>,
    @SerializedName("total") val total: Int){

    /**
     * Gson fills this map generically, so JSON numbers arrive as Double and nested objects as
     * maps.
     */
    data class FollowupResult(
        @SerializedName("followup") var followup: HashMap<String, Any?>? = null
    ) : java.io.Serializable



    data class ConductedFollowupResult(
        @SerializedName("followup") var followup: HashMap<String, Any?>? = null,
        @SerializedName("message") var message: String = ""
    )
}
