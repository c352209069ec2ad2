/*
 * Wraps the "whatsapp" object returned after a WhatsApp message is sent to a lead. It has the same
 * fields as the SMS response, but declares them again in its own nested classes, so the two types
 * are not interchangeable.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SendWhatsappResponse {
    @SerializedName("whatsapp")
    var whatsapp: Whatsapp? = null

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

    class Whatsapp {
        @SerializedName("booking_detail_id")
        var bookingDetailId: Any? = null
        @SerializedName("content")
        var content: String? = null
        @SerializedName("created_at")
        var createdAt: Any? = null
        /**
         * Holds the numeric direction and stays null when the key is absent.
         */
        @SerializedName("direction")
        var direction: Int? = null
        @SerializedName("extras")
        var extras: Extras? = null
        /**
         * Filled from the "_id" key. An "id" key would be ignored, since no field declares it.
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
     * Gives the same JSON output as the SMS response's toString, with null fields left out.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
