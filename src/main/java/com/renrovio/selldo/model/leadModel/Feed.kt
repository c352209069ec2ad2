/*
 * Holds one lead feed entry whose fields Gson fills from the JSON keys named in @SerializedName,
 * leaving an initialiser's value wherever a key is absent. The top-level salesId is a plain
 * string, while extras carries a nested SalesId object with its own id and text.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Feed : Serializable {
    class SalesId : Serializable {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("text")
        var text: String = ""
    }

    class Extras : Serializable {
        @SerializedName("sales_id")
        var salesId: SalesId? = null
    }

    @SerializedName("booking_detail_id")
    var bookingDetailId: Any? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("created_at")
    var createdAt: String = ""

    @SerializedName("extras")
    var extras: Extras? = null

    @SerializedName("feed_type")
    var feedType: String? = null

    @SerializedName("_id")
    var id: String? = null

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("lead_crm_id")
    var leadCrmId: Int = 0

    @SerializedName("lead_id")
    var leadId: String? = null

    @SerializedName("sales_id")
    var salesId: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("is_starred")
    var isStarred: Boolean? = false

    @SerializedName("starred_by_name")
    var starByName: String? = ""
}
