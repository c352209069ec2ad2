/*
 * Holds one agenda entry as Gson maps it from JSON, with each property bound by @SerializedName to
 * its JSON key. Every property is nullable and defaults to null, so a missing key leaves null
 * rather than failing. The nested Lead and ExternalCalendarReference types are parsed the same
 * way, and all three implement Serializable so a whole entry can be serialized.
 */
package com.renrovio.selldo.model.dashboardModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor, which Gson can
 * use to build instances.
 */
data class TodaysAgendaResponse(
    @SerializedName("agenda")
    var agenda: String? = null,
    @SerializedName("confirmed")
    var confirmed: Boolean? = null,
    @SerializedName("ends_on")
    var endsOn: String? = null,
    @SerializedName("external_calendar_reference")
    var externalCalendarReference: ExternalCalendarReference? = null,
    @SerializedName("external_participants")
    var externalParticipants: List<Any?>? = null,
    @SerializedName("followup_type")
    var followupType: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("lead")
    var lead: Lead? = null,
    @SerializedName("lead_id")
    var leadId: String? = null,
    @SerializedName("participants")
    var participants: List<Any?>? = null,
    @SerializedName("sales_id")
    var salesId: String? = null,
    @SerializedName("sales_name")
    var salesName: String? = null,
    @SerializedName("scheduled_on")
    var scheduledOn: String? = null,
    @SerializedName("sitevisit_type")
    var siteVisitType: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("_type")
    var type: String? = null
): Serializable {

    /**
     * Has no fields, so Gson accepts any JSON object here but keeps none of its contents.
     */
    class ExternalCalendarReference : Serializable
    /**
     * Here leadId is an Int, unlike the outer String leadId, and status is Any, so Gson fills it
     * with whatever JSON type arrives.
     */
    data class Lead(
        @SerializedName("currently_in")
        var currentlyIn: String? = null,
        @SerializedName("first_name")
        var firstName: String? = null,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("last_name")
        var lastName: String? = null,
        @SerializedName("lead_id")
        var leadId: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("sales_id")
        var salesId: String? = null,
        @SerializedName("stage")
        var stage: String? = null,
        @SerializedName("status")
        var status: Any? = null
    ): Serializable
}
