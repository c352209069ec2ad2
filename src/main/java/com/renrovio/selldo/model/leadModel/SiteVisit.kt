/*
 * Converts a parsed key/value map describing a site visit into typed Kotlin properties, reading
 * snake_case keys into camelCase fields in a single pass of the init block. Plain values are
 * turned into strings with toString, and a few flags are turned into Booleans. Nested maps (lead,
 * extras, external_calendar_reference) are stored in fields and then unpacked into flat
 * properties. Some assignments read fields set earlier in the same block, so their order matters:
 * for example, lead must be assigned before leadName.
 */
package com.renrovio.selldo.model.leadModel

import java.io.Serializable

/**
 * Built from a parsed key/value map. A null map leaves every field null except isStarred, which
 * becomes false.
 */
class SiteVisit(siteVisit: Map<String, Any?>?) : Serializable {
    var subject : String?
    var notes : String?
    var endsOn : String?
    var sitevisitType : String?
    var createdAt : String?
    var teamId : String?
    var isConfirmed : Boolean?
    var updatedAt : String?
    var salesId : String?
    var scheduledOn : String?
    var status : String?
    var projectId : String?
    var interestedPropertyId : String?
    var leadId : String?
    var initiatedBy : String?
    var verifiedThrough : String?
    var pickupLocation: String?
    var isSentVerification : String?
    var isPickup : Boolean?
    var agenda : String?
    var leadCrmId : String?
    var conductedOn : String?
    var googleCalendarInvite : String?
    var allowCalendarResync : Boolean?
    var bookingDetailId : String?
    var id : String?
    var pickupTime : String?
    var isStarred : Boolean?
    var starByName : String?
    var lead : Map<String, Any?>?
    var leadName : String?
    var gpsTracking : Map<String, Any?>?
    private var extras : Map<String, Any?>?
    private var extraSalesId : Map<String, Any?>?
    var extraSalesIdId : String?
    var extraSalesIdText : String?
    private var externalCalendarReference : Map<String, Any?>?
    var googleCalendarId : String?
    var googleEventId : String?
    var ms365EventId : String?
    var ms365CalendarId : String?
    var zoomusEventId : String?
    var zoomusHostId : String?
    var zoomusUuid : String?
    var zoomusJoinUrl : String?
    var zoomusStartUrl : String?
    var participants : ArrayList<String>?
    var externalParticipants : ArrayList<String>?
    private var ms365EventEntryPoints : Map<String, Any?>?
    var ms365EventEntryPointsJoinUrl : String?
    var googleEventEntryPoints : ArrayList<Map<String, Any?>>?
    var googleEventEntryPointsFirstItemUrl : String?
    var googleEventEntryPointsFirstItemPin : String?
    var googleEventEntryPointsFirstItemLabel : String?
    var googleEventEntryPointsFirstItemType : String?
    var buttonText : String?
    var selectedOption : String?
    var assetInfo : ArrayList<HashMap<String,String>>?

    init {
        this.subject = siteVisit?.get("subject")?.toString()
        this.notes = siteVisit?.get("notes")?.toString()
        this.endsOn = siteVisit?.get("ends_on")?.toString()
        this.sitevisitType = siteVisit?.get("sitevisit_type")?.toString()
        this.createdAt = siteVisit?.get("created_at")?.toString()
        this.teamId = siteVisit?.get("team_id")?.toString()
        // String.toBoolean gives true only for "true" in any letter case, so a value such as "1"
        // or "yes" becomes false, while a missing key leaves the field null.
        this.isConfirmed = siteVisit?.get("confirmed")?.toString()?.toBoolean()
        this.updatedAt = siteVisit?.get("updated_at")?.toString()
        this.salesId = siteVisit?.get("sales_id")?.toString()
        this.scheduledOn = siteVisit?.get("scheduled_on")?.toString()
        this.status = siteVisit?.get("status")?.toString()
        this.projectId = siteVisit?.get("project_id")?.toString()
        this.interestedPropertyId = siteVisit?.get("interested_property_id")?.toString()
        this.leadId = siteVisit?.get("lead_id")?.toString()
        this.initiatedBy = siteVisit?.get("initiated_by")?.toString()
        this.verifiedThrough = siteVisit?.get("verified_through")?.toString()
        this.pickupLocation = siteVisit?.get("pickup_location")?.toString()
        // Unlike the other flags, this one is kept as its string form and not converted to a
        // Boolean.
        this.isSentVerification = siteVisit?.get("sent_verification")?.toString()
        this.isPickup = siteVisit?.get("pickup")?.toString()?.toBoolean()
        this.agenda = siteVisit?.get("agenda")?.toString()
        this.leadCrmId = siteVisit?.get("lead_crm_id")?.toString()
        this.conductedOn = siteVisit?.get("conducted_on")?.toString()
        this.googleCalendarInvite = siteVisit?.get("google_calendar_invite")?.toString()
        this.allowCalendarResync = siteVisit?.get("allow_calendar_resync")?.toString()?.toBoolean()
        this.bookingDetailId = siteVisit?.get("booking_detail_id")?.toString()
        // The identifier is read from the "_id" key, not "id".
        this.id = siteVisit?.get("_id")?.toString()
        this.pickupTime = siteVisit?.get("pickup_time")?.toString()
        // The plain toString here runs on a nullable value, so a missing key becomes the string
        // "null" and then false; this field is false rather than null even when the map exists but
        // lacks the key.
        this.isStarred = siteVisit?.get("is_starred").toString().toBoolean()
        this.starByName = siteVisit?.get("starred_by_name")?.toString()
        // A null value passes this cast as null, but a non-null value that is not a Map throws
        // ClassCastException during construction. Generic arguments are erased at runtime, so
        // wrong key or value types only fail later, when an element is used.
        this.lead = siteVisit?.get("lead") as Map<String, Any?>?
        this.leadName = this.lead?.get("name")?.toString()
        this.gpsTracking = siteVisit?.get("gps_tracking") as Map<String, Any?>?
        this.extras = siteVisit?.get("extras") as Map<String, Any?>?
        this.extraSalesId = this.extras?.get("sales_id") as Map<String, Any?>?
        this.extraSalesIdId = this.extraSalesId?.get("id")?.toString()
        this.extraSalesIdText = this.extraSalesId?.get("text")?.toString()
        // Every calendar and meeting field below reads from this nested map, so without it they
        // all stay null.
        this.externalCalendarReference = siteVisit?.get("external_calendar_reference") as Map<String, Any?>?
        this.googleCalendarId = this.externalCalendarReference?.get("google_calendar_id")?.toString()
        this.googleEventId = this.externalCalendarReference?.get("google_event_id")?.toString()
        this.ms365EventId = this.externalCalendarReference?.get("ms365_event_id")?.toString()
        this.ms365CalendarId = this.externalCalendarReference?.get("ms365_calendar_id")?.toString()
        this.zoomusEventId = this.externalCalendarReference?.get("zoomus_event_id")?.toString()
        this.zoomusHostId = this.externalCalendarReference?.get("zoomus_host_id")?.toString()
        this.zoomusUuid = this.externalCalendarReference?.get("zoomus_uuid")?.toString()
        this.zoomusJoinUrl = this.externalCalendarReference?.get("zoomus_join_url")?.toString()
        this.zoomusStartUrl = this.externalCalendarReference?.get("zoomus_start_url")?.toString()
        // The cast is to the concrete ArrayList class, so a list value of any other List
        // implementation throws ClassCastException.
        this.participants = siteVisit?.get("participants") as ArrayList<String>?
        this.externalParticipants = siteVisit?.get("external_participants") as ArrayList<String>?
        this.ms365EventEntryPoints = this.externalCalendarReference?.get("ms365_event_entry_points") as Map<String, Any?>?
        this.ms365EventEntryPointsJoinUrl = this.ms365EventEntryPoints?.get("joinUrl")?.toString()
        // Only the first entry of this list is read by the next four lines; an empty list makes
        // firstOrNull return null, so all four stay null.
        this.googleEventEntryPoints = this.externalCalendarReference?.get("google_event_entry_points") as ArrayList<Map<String, Any?>>?
        this.googleEventEntryPointsFirstItemUrl = this.googleEventEntryPoints?.firstOrNull()?.get("url")?.toString()
        this.googleEventEntryPointsFirstItemPin = this.googleEventEntryPoints?.firstOrNull()?.get("pin")?.toString()
        this.googleEventEntryPointsFirstItemLabel = this.googleEventEntryPoints?.firstOrNull()?.get("label")?.toString()
        this.googleEventEntryPointsFirstItemType = this.googleEventEntryPoints?.firstOrNull()?.get("type")?.toString()
        this.buttonText = siteVisit?.get("button_text")?.toString()
        this.selectedOption = siteVisit?.get("selected_option")?.toString()
        // As with participants, the value must be an ArrayList at runtime; its element maps are
        // not checked until they are read.
        this.assetInfo = siteVisit?.get("asset_info") as ArrayList<HashMap<String,String>>?
    }

}
