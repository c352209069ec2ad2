/*
 * Gson reads a JSON object whose note key holds the saved note, nested down to the id and text
 * pair under extras.sales_id. Every constructor parameter defaults to null, so missing keys stay
 * null.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class AddNoteResponse(
    @SerializedName("note") var note: Note? = null
) {
    data class Note(
        @SerializedName("content") var content: String? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("extras") var extras: Extras? = null,
        @SerializedName("_id") var id: String? = null,
        @SerializedName("lead_crm_id") var leadCrmId: Int? = null,
        @SerializedName("lead_id") var leadId: String? = null,
        @SerializedName("sales_id") var salesId: String? = null,
        @SerializedName("updated_at") var updatedAt: String? = null
    ) {

        /**
         * Here extras.sales_id is an object with id and text, unlike the plain sales_id string on
         * Note.
         */
        data class Extras(
            @SerializedName("sales_id") var salesId: SalesId? = null
        ) {
            data class SalesId(
                @SerializedName("id") var id: String? = null,
                @SerializedName("text") var text: String? = null
            )
        }
    }
}
