/*
 * Wraps the "email" object returned after an email is sent to a lead, parsed by Gson through the
 * @SerializedName keys. Email, Extras and SalesId follow the JSON nesting email → extras →
 * sales_id.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SendEmailResponse {
    @SerializedName("email")
    var email: Email? = null

    class Email {
        @SerializedName("booking_detail_id")
        var bookingDetailId: Any? = null
        @SerializedName("created_at")
        var createdAt: String? = null
        @SerializedName("direction")
        var direction: String? = null
        @SerializedName("email_attachments")
        var emailAttachments: List<Any>? = null
        @SerializedName("email_template_id")
        var emailTemplateId: String? = null
        @SerializedName("email_template_type")
        var emailTemplateType: String? = null
        @SerializedName("extras")
        var extras: Extras? = null
        /**
         * The Kotlin name differs from the key here: "fromname" fills fromName, and further down
         * "_id" fills id.
         */
        @SerializedName("fromname")
        var fromName: Any? = null
        @SerializedName("_id")
        var id: String? = null
        @SerializedName("lead_crm_id")
        var leadCrmId: Int? = null
        @SerializedName("lead_id")
        var leadId: String? = null
        @SerializedName("sales_id")
        var salesId: String? = null
        @SerializedName("status")
        var status: Any? = null
        @SerializedName("subject")
        var subject: String? = null
        /**
         * Each JSON array of addresses maps to one list. A missing key leaves the field null.
         */
        @SerializedName("toCC")
        var toCC: List<String>? = null
        @SerializedName("toaddr")
        var toaddr: List<String>? = null
        @SerializedName("unread")
        var unread: Boolean? = null
        @SerializedName("updated_at")
        var updatedAt: String? = null
    }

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

    /**
     * Serialises with a fresh Gson and omits null fields, so an Email holding only a subject
     * prints as {"email":{"subject":"..."}}.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
