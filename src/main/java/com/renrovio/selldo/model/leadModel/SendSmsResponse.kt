/*
 * Wraps the "sms" object returned after an SMS is sent to a lead. Gson fills Sms, and its nested
 * extras.sales_id fills Extras and SalesId, by the @SerializedName keys.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SendSmsResponse {
    @SerializedName("sms")
    var sms: Sms? = null

    class Extras {
        @SerializedName("sales_id")
        var salesId: SalesId? = null
    }

    class SalesId {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("text")
        var text: String? = null
    }

    class Sms {
        @SerializedName("booking_detail_id")
        var bookingDetailId: Any? = null
        @SerializedName("content")
        var content: String? = null
        @SerializedName("created_at")
        var createdAt: Any? = null
        /**
         * Parsed as a number here, while the email response keeps direction as a String.
         */
        @SerializedName("direction")
        var direction: Int? = null
        @SerializedName("extras")
        var extras: Extras? = null
        /**
         * Filled from the "_id" key, not "id".
         */
        @SerializedName("_id")
        var id: String? = null
        @SerializedName("lead_crm_id")
        var leadCrmId: Any? = null
        @SerializedName("lead_id")
        var leadId: String? = null
        @SerializedName("sales_id")
        var salesId: String? = null
        @SerializedName("status")
        var status: Any? = null
        @SerializedName("updated_at")
        var updatedAt: Any? = null
        @SerializedName("vendor")
        var vendor: String? = null
    }

    /**
     * Prints the object as JSON through a new Gson and drops null fields.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
