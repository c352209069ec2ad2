/*
 * Maps a JSON reply carrying one WhatsApp message record onto nested data classes through Gson's
 * SerializedName keys: the wrapper holds the message, whose extras hold an id and text pair.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter here and in the nested classes has a default, so Kotlin adds a no-argument
 * constructor and keys absent from the JSON keep those defaults.
 */
data class WhatsAppReplyRes(
    @SerializedName("whatsapp")
    var whatsapp: Whatsapp = Whatsapp()
) {

    /**
     * Fields typed Any take whatever JSON shape arrives, so readers must check the runtime type.
     */
    data class Whatsapp(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("booking_detail_id")
        var bookingDetailId: Any = Any(),
        @SerializedName("content")
        var content: String = "",
        @SerializedName("created_at")
        var createdAt: Any = Any(),
        @SerializedName("from")
        var from: Any = Any(),
        @SerializedName("lead_crm_id")
        var leadCrmId: Any = Any(),
        @SerializedName("lead_id")
        var leadId: String = "",
        @SerializedName("project_id")
        var projectId: Any = Any(),
        @SerializedName("sales_id")
        var salesId: String = "",
        @SerializedName("status")
        var status: String = "",
        @SerializedName("to")
        var to: String = "",
        @SerializedName("unread")
        var unread: Boolean = false,
        @SerializedName("updated_at")
        var updatedAt: Any = Any(),
        @SerializedName("vendor")
        var vendor: Any = Any(),
        @SerializedName("extras")
        var extras: Extras = Extras()
    ) {
        data class Extras(
            @SerializedName("sales_id")
            var salesId: SalesId = SalesId()
        ) {
            data class SalesId(
                @SerializedName("id")
                var id: String = "",
                @SerializedName("text")
                var text: String = ""
            )
        }
    }
}
