/*
 * Maps a paginated lead activity list from JSON. The response carries a total count, page strings
 * and a list of ResultsItem entries. Each entry has a nullable slot per activity kind plus an
 * object status string. Some slots are typed classes and others are raw maps. toString serializes
 * the whole tree back to JSON.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LeadDetailActivitiesResponse : Serializable {

    @SerializedName("total")
    var total : Int = 0

    @SerializedName("page")
    var page: String? = null

    @SerializedName("per_page")
    var perPage: String? = null

    /**
     * Starts as an empty list, so reads on a fresh object see no null.
     */
    @SerializedName("results")
    var results: List<ResultsItem> = ArrayList()

    class ResultsItem : Serializable {

        // Kept as an untyped map, so Gson fills values with its default types, such as Double for
        // numbers.
        @SerializedName("starred")
        var starred: HashMap<String, Any?>? = null

        @SerializedName("sms")
        var sms: Sms? = null

        @SerializedName("feed")
        var feed: Feed? = null

        @SerializedName("followup")
        var followup: HashMap<String, Any?>? = null

        @SerializedName("note")
        var note: Note? = null

        @SerializedName("site_visit")
        var siteVisit: HashMap<String, Any?>? = null

        @SerializedName("whatsapp")
        var whatsapp: Whatsapp? = null

        @SerializedName("walkthrough")
        var walkthrough: Walkthrough? = null

        @SerializedName("email")
        var email: Email? = null

        @SerializedName("call")
        var call: CallModel? = null

        @SerializedName("obj_status")
        var objStatus: String? = null
    }

    /**
     * Builds a new Gson on each call and renders every field under its serialized key.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
