/*
 * Holds one call record parsed by Gson, with each property bound to a snake_case JSON key through
 * SerializedName and the nested types mapping the "extras", "recording" and "extras.sales_id"
 * objects. Every property is a nullable var, so a payload that omits or nulls a key still parses,
 * and readers must null-check. Because every constructor parameter has a default, Kotlin emits a
 * no-arg constructor, so Gson keeps those defaults for absent keys.
 */
package com.renrovio.selldo.model.leadModel

import com.renrovio.selldo.conversations.model.ConversationCallsResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * bookingDetailId and campaign are typed Any?, so Gson fills them with whatever generic value the
 * JSON holds and readers must check the runtime type. isStarred and starByName fall back to false
 * and an empty string only when their keys are absent; an explicit JSON null still sets them to
 * null.
 */
data class CallModel(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("booking_detail_id")
    var bookingDetailId: Any? = null,
    @SerializedName("c2c")
    var isC2c: Boolean? = null,
    @SerializedName("called_on")
    var calledOn: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("direction")
    var direction: Int? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("feedback")
    var feedback: String? = null,
    @SerializedName("lead_crm_id")
    var leadCrmId: Int? = null,
    @SerializedName("lead_id")
    var leadId: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("offline")
    var isOffline: Boolean? = null,
    @SerializedName("originator")
    var originator: String? = null,
    @SerializedName("recipient")
    var recipient: String? = null,
    @SerializedName("recording")
    var recording: Recording? = null,
    @SerializedName("remote_file")
    var remoteFile: String? = null,
    @SerializedName("remote_id")
    var remoteId: String? = null,
    @SerializedName("sales_id")
    var salesId: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("vendor")
    var vendor: String? = null,
    @SerializedName("extras")
    var extras: Extras? = null,
    @SerializedName("lead")
    var lead: ConversationCallsResponse.Lead? = null,
    @SerializedName("isMine")
    var isMine: Boolean? = null,
    @SerializedName("is_starred")
    var isStarred: Boolean? = false,
    @SerializedName("starred_by_name")
    var starByName:String? = "",
    @SerializedName("campaign")
    var campaign: Any? = null

): Serializable {
    // Carries sales_id as an object, unlike the plain string salesId on the outer call.
    data class Extras(
        @SerializedName("sales_id")
        var salesId: SalesId? = null
    ) : Serializable
    // Only the recording's url is read; other keys in that object are ignored.
    data class Recording(
        @SerializedName("url")
        var url: String? = null
    ) : Serializable
    // Id and display text pair read from extras.sales_id.
    data class SalesId(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("text")
        var text: String? = null
    ) : Serializable

}
