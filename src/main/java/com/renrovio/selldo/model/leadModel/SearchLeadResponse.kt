/*
 * Holds one lead from a lead search result, filled by Gson, which matches each JSON key named in
 * @SerializedName to the field below it. Several nested parts reuse the classes declared inside
 * LeadDetailBasicResponse, so search and detail responses parse those shapes into the same types.
 * The toString method turns the object back into JSON.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SearchLeadResponse {
    @SerializedName("client_id")
    var clientId: String? = null
    @SerializedName("country")
    var country: String? = null
    @SerializedName("created_at")
    var createdAt: String? = null
    @SerializedName("currently_in")
    var currentlyIn: String? = null
    @SerializedName("extras")
    var extras: LeadDetailBasicResponse.Extras? = null
    @SerializedName("first_name")
    var firstName: String? = null
    /**
     * Stays 0 when the JSON has no "hotness" key, because Gson keeps the value set by the class's
     * no-arg constructor.
     */
    @SerializedName("hotness")
    var hotness = 0
    @SerializedName("isMine")
    var isMine: Boolean? = null
    @SerializedName("last_contact")
    var lastContact: String? = null
    /**
     * Typed Any? so Gson accepts any JSON value here: a string becomes a String, a number a
     * Double, and an object a map.
     */
    @SerializedName("last_contacted_at")
    var lastContactedAt: Any? = null
    @SerializedName("last_contacted_attempted_at")
    var lastContactedAttemptedAt: Any? = null
    @SerializedName("last_name")
    var lastName: String? = null
    @SerializedName("last_sales_attempted_at")
    var lastSalesAttemptedAt: String? = null
    @SerializedName("last_sales_contacted_at")
    var lastSalesContactedAt: String? = null
    @SerializedName("next_followup_scheduled_on")
    var nextFollowupScheduledOn: String? = null
    @SerializedName("partial_load")
    var partialLoad: Boolean? = null
    @SerializedName("phone_verified")
    var phoneVerified: Boolean? = null
    @SerializedName("quality")
    var quality: Any? = null
    @SerializedName("received_from")
    var receivedFrom: LeadDetailBasicResponse.ReceivedFrom? = null
    @SerializedName("requirement")
    var requirement: Requirement? = null
    @SerializedName("sales_id")
    var salesId: String? = null
    @SerializedName("scheduled_site_visit")
    var scheduledSiteVisit: String? = null
    @SerializedName("status")
    var status: Any? = null
    @SerializedName("system_created_tags")
    var systemCreatedTags: List<String>? = null
    @SerializedName("ui_primary_email")
    var uiPrimaryEmail: LeadDetailBasicResponse.UiEmail? = null
    @SerializedName("ui_primary_phone")
    var uiPrimaryPhone: LeadDetailBasicResponse.UiPhone? = null
    @SerializedName("user_created_tags")
    var userCreatedTags: List<Any>? = null
    /**
     * "_id" and "id" are separate JSON keys, each stored in its own field. A missing key leaves
     * the empty string.
     */
    @SerializedName("_id")
    var _id: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("lead_id")
    var leadId: String = ""
    @SerializedName("stage")
    var stage: String = ""
    @SerializedName("name")
    var name: String = ""

    /**
     * Builds a new Gson on each call and writes the fields under the same JSON key names. Null
     * fields are left out, since Gson skips nulls by default.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
