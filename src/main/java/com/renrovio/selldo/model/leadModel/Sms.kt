/*
 * Models one SMS record mapped by Gson from JSON, carrying lead and sales identifiers, content,
 * status, raw string timestamps, starring state, an embedded lead object and an extras chain that
 * leads to a sales id and its display text.
 */
package com.renrovio.selldo.model.leadModel

import com.renrovio.selldo.conversations.model.ConversationSmsResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Extras and SalesId also implement Serializable, so the nested extras chain can be serialized
 * along with the message.
 */
class Sms : Serializable {
    @SerializedName("booking_detail_id")
    var bookingDetailId: Any? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("_id")
    var id: String? = null

    /**
     * Like direction and units, this is a non-null Int that stays 0 when its key is absent.
     */
    @SerializedName("lead_crm_id")
    var leadCrmId: Int = 0

    @SerializedName("lead_id")
    var leadId: String? = null

    @SerializedName("sales_id")
    var salesId: String? = null

    @SerializedName("sms_type")
    var smsType: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("vendor")
    var vendor: String? = null

    @SerializedName("workflow")
    var workflow: String? = null

    @SerializedName("direction")
    var direction: Int = 0

    @SerializedName("units")
    var units: Int = 0

    @SerializedName("lead")
    var lead: ConversationSmsResponse.Lead? = null

    @SerializedName("is_starred")
    var isStarred: Boolean? = false

    /**
     * The property name differs from the JSON key starred_by_name; Gson maps it through the
     * annotation.
     */
    @SerializedName("starred_by_name")
    var starByName: String? = ""


    @SerializedName("extras")
    var extras: Extras? = null


    /**
     * Lets callers read extras.salesId.id and extras.salesId.text from the nested sales_id object.
     */
    class Extras : Serializable {
        @SerializedName("sales_id")
        var salesId: SalesId? = null
    }


    class SalesId: Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("text")
        var text: String = ""

    }
}
