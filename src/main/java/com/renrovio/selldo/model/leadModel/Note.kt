/*
 * Holds one note on a lead as Gson maps it from JSON keys. It implements Serializable, as do its
 * two nested classes, so a Note and its extras can go through Java serialization together.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Note : Serializable {

    @SerializedName("lead_id")
    var leadId: String? = null

    @SerializedName("lead_crm_id")
    var leadCrmId = 0

    /**
     * Typed as Any, so Gson fills it with whatever the JSON holds, such as a String, Double or
     * map. The sales id inside extras is typed instead.
     */
    @SerializedName("sales_id")
    var salesId: Any? = null

    @SerializedName("workflow")
    var workflow: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("voice_note_url")
    var voiceNoteUrl: String? = null

    @SerializedName("extras")
    var extras: Extras? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("_id")
    var id: String? = null


    @SerializedName("is_starred")
    var isStarred: Boolean? = false

    @SerializedName("starred_by_name")
    var starByName: String? = ""



    class Extras : Serializable {
        @SerializedName("sales_id")
        var salesId: SalesId? = null

    }

    class SalesId : Serializable {
        @SerializedName("text")
        var text: String = ""

        @SerializedName("id")
        var id: String? = null

    }

}
