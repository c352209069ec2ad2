/*
 * Models one email record as Gson maps it from JSON, with nested attachment, extras and sales-id
 * types. Each nested type declared here is also Serializable, since Java serialization of an Email
 * walks its whole object graph. Fields the JSON omits keep their Kotlin defaults, because the
 * class has a no-argument constructor that Gson calls before filling fields.
 */
package com.renrovio.selldo.model.leadModel

import com.renrovio.selldo.conversations.model.ConversationEmailsResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Email : Serializable{
    @SerializedName("booking_detail_id")
    var bookingDetailId: Any? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("direction")
    var direction: String? = null

    @SerializedName("email_attachments")
    var emailAttachments: ArrayList<EmailAttachmentsItem> = ArrayList()

    /**
     * One attachment; its file uses the type nested in LeadDetailEmailsResponse.
     */
    class EmailAttachmentsItem :Serializable{
        @SerializedName("file")
        var file: LeadDetailEmailsResponse.File? = null

        @SerializedName("isinline")
        var isIsinline: Boolean = false
    }

    @SerializedName("email_template_type")
    var emailTemplateType: Any? = null

    @SerializedName("extras")
    var extras: Extras? = null

    @SerializedName("fromname")
    var fromname: Any? = null

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("unread")
    var isUnread: Boolean = false

    @SerializedName("lead")
    var lead: ConversationEmailsResponse.Lead? = null

    /**
     * Stays 0 when lead_crm_id is absent from the JSON.
     */
    @SerializedName("lead_crm_id")
    var leadCrmId: Int = 0

    @SerializedName("lead_id")
    var leadId: String? = null

    @SerializedName("sales_id")
    var salesId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("toCC")
    var toCC: List<String> = ArrayList()

    /**
     * Empty by default, yet an explicit JSON null is still stored here, since Gson sets fields
     * reflectively without regard to Kotlin nullability.
     */
    @SerializedName("email_template_id")
    var emailTemplateId: String = ""

    @SerializedName("toaddr")
    var toaddr: List<String> = ArrayList()

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("workflow")
    var workflow: String? = null

    class Extras :Serializable {
        @SerializedName("sales_id")
        var salesId: SalesId? = null
    }

    /**
     * Nullable unlike isUnread: false when the key is absent, null when the JSON sends null.
     */
    @SerializedName("is_starred")
    var isStarred: Boolean? = false

    @SerializedName("starred_by_name")
    var starByName : String? =""

    @SerializedName("campaign_member_id")
    var campaignMemberId: String? = null

    /**
     * Id and display text pair for the sales_id entry inside Extras.
     */
    class SalesId:Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("text")
        var text: String = ""
    }
}
