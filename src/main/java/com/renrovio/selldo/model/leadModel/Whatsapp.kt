/*
 * Holds one WhatsApp message record mapped from JSON by Gson, with each property bound to its key
 * through SerializedName. The class and its nested types are Serializable. The embedded lead
 * reuses the Lead type from ConversationWhatsappsResponse, and extras wraps the sales reference as
 * an id and text pair.
 */
package com.renrovio.selldo.model.leadModel

import com.renrovio.selldo.conversations.model.ConversationWhatsappsResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Whatsapp : Serializable {

    @SerializedName("booking_detail_id")
    var bookingDetailId: Any? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("extras")
    var extras: Extras? = null

    @SerializedName("from")
    var from: String? = null

    /**
     * Reads the underscore-prefixed _id key, unlike the plain id key read by Walkthrough.
     */
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("lead")
    var lead: ConversationWhatsappsResponse.Lead? = null

    /**
     * Non-nullable with 0 as its initial value, so a record built without this key keeps 0.
     */
    @SerializedName("lead_crm_id")
    var leadCrmId: Int = 0

    @SerializedName("lead_id")
    var leadId: String? = null

    @SerializedName("sales_id")
    var salesId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("to")
    var to: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("vendor")
    var vendor: String? = null

    @SerializedName("is_starred")
    var isStarred: Boolean? = false

    @SerializedName("starred_by_name")
    var starByName: String? = ""

    class Extras : Serializable {
        @SerializedName("sales_id")
        var salesId: SalesId? = null
    }

    class SalesId : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("text")
        var text: String = ""
    }
}
