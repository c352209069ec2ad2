/*
 * Maps a paginated lead email list from JSON. It reuses the activity ResultsItem type for entries
 * and adds a filter type string. The nested attachment, file, sales id and extras classes describe
 * further JSON shapes. No response field here refers to them.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LeadDetailEmailsResponse : Serializable {
    @SerializedName("total")
    var total : Int = 0

    @SerializedName("page")
    var page: String? = null

    @SerializedName("per_page")
    var perPage: String? = null

    /**
     * Nullable with no empty default, unlike the activity response, so callers must check for
     * null.
     */
    @SerializedName("results")
    var results:  List<LeadDetailActivitiesResponse.ResultsItem>? = null

    @SerializedName("filters")
    var filters: Filters? = null

    class EmailAttachmentsItem : Serializable {

        @SerializedName("file")
        var file: File? = null

        /**
         * Read from the lowercase key isinline; stays false when the key is absent.
         */
        @SerializedName("isinline")
        var isIsinline: Boolean = false
    }

    class File : Serializable {

        /**
         * Defaults to an empty string rather than null.
         */
        @SerializedName("url")
        var url: String = ""
    }

    class SalesId : Serializable {

        @SerializedName("text")
        var text: String? = null

        @SerializedName("id")
        var id: String? = null
    }

    class Extras : Serializable {

        @SerializedName("sales_id")
        var salesId: SalesId? = null
    }

    class Filters : Serializable {

        @SerializedName("_type")
        var type: String? = null
    }

    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
