/*
 * Models a lead as a tree of Gson-bound classes. The top-level class holds identity, stage,
 * contact, location, campaign and call-statistics fields, and the nested data classes mirror the
 * JSON objects inside it. Gson matches each property to the key in its @SerializedName, so a
 * Kotlin name can change while the annotation string stays fixed. The outer class and every nested
 * type implement Serializable, because Java serialization of the whole object fails if any
 * reachable field holds a non-serializable object. Every nested data class gives each constructor
 * parameter a default, so Kotlin also emits a no-arg constructor that Gson can call, which keeps
 * those defaults for absent keys.
 */
package com.renrovio.selldo.model.leadModel

import com.renrovio.selldo.model.task.TaskListResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Basic details of one lead, as the lead list, the lead detail call and the add/edit replies send
 * them. Every property has a default, so Gson keeps it for keys missing from the JSON.
 */
class LeadDetailBasicResponse : Serializable {

    /**
     * Reads the JSON "_id" key and starts as an empty string; "lead_id" below is a separate key
     * with its own nullable value.
     */
    @SerializedName("_id")
    var id: String = ""

    @SerializedName("lead_id")
    var leadId: String? = null

    @SerializedName("name")
    var name: String = ""

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("salutation")
    var salutation: String? = null

    /**
     * The stage text defaults to an empty string, so when the key is absent a string comparison on
     * it needs no null check.
     */
    @SerializedName("stage")
    var stage: String = ""

    @SerializedName("status")
    var status: String? = null

    @SerializedName("stage_change_reason")
    var stageChangeReason: String? = null

    /**
     * Optional value/label pair for the stage, kept apart from the plain stage string above.
     */
    @SerializedName("stage_data")
    var stageData: StageData? = null

    @SerializedName("currently_in")
    var currentlyIn: String = ""

    /**
     * Gson's int reading accepts a whole number such as 3 and also a numeric string such as "3"; a
     * fractional value such as 2.5 makes parsing throw.
     */
    @SerializedName("hotness")
    var hotness: Int = 0

    /**
     * Maps "is_mine" and stays false when the key is absent, as do the three Boolean flags that
     * follow.
     */
    @SerializedName("is_mine")
    var isIsMine: Boolean = false

    @SerializedName("is_phone_verified")
    var isPhoneVerified: Boolean = false

    @SerializedName("nri")
    var isNri: Boolean = false

    @SerializedName("is_next_activity_scheduled")
    var isNextActivityScheduled: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("client_id")
    var clientId: String? = null

    /**
     * These timestamps stay raw strings, and this class does no date parsing on them.
     */
    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("re_assigned_on")
    var reAssignedOn: String? = null

    @SerializedName("time_zone")
    var timeZone: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("country_name")
    var countryName: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("locality")
    var locality: String? = null

    @SerializedName("department")
    var department: String? = null

    @SerializedName("team_name")
    var teamName: String? = null

    @SerializedName("reassigned_by")
    var reassignedBy: String? = null

    @SerializedName("project_ids")
    var projectIds: List<String>? = null

    /**
     * The element type is Any?, so Gson uses its generic object mapping: a number becomes a
     * Double, an object becomes a map and an array becomes a list.
     */
    @SerializedName("booking_detail_ids")
    var bookingDetailIds: List<Any?>? = null

    // Contact details
    @SerializedName("ui_primary_phone")
    var uiPrimaryPhone: UiPhone? = null

    /**
     * The primary email is a single optional object, unlike the secondary phone and email lists
     * below, which default to empty.
     */
    @SerializedName("ui_primary_email")
    var uiPrimaryEmail: UiEmail? = null

    /**
     * Starts as an empty ArrayList, so when the key is missing callers can iterate it or read its
     * size without a null test.
     */
    @SerializedName("ui_secondary_phones")
    var uiSecondaryPhones: ArrayList<UiPhone> = ArrayList()

    @SerializedName("ui_secondary_emails")
    var uiSecondaryEmails: ArrayList<UiEmail> = ArrayList()

    /**
     * Holds only the nested sales id pair, or null when "extras" is absent.
     */
    @SerializedName("extras")
    var extras: Extras? = null

    @SerializedName("channel_partner")
    var channelPartner: ChannelPartner? = null

    @SerializedName("last_ui_data")
    var lastUiData: LastUiData? = null

    @SerializedName("lead_profile")
    var leadProfile: LeadProfile? = null

    @SerializedName("requirement")
    var requirement: Requirement? = null

    /**
     * Each entry's value is Any?, so its runtime type follows the JSON: the number 7 arrives as
     * 7.0, and text arrives as a String.
     */
    @SerializedName("custom_fields")
    var customFields: ArrayList<CustomFields> = ArrayList()

    @SerializedName("addresses")
    var addresses: ArrayList<AddressesItem> = ArrayList()

    /**
     * User-created and system-created tags are kept in two separate lists, both empty by default.
     */
    @SerializedName("user_created_tags")
    var userCreatedTags: ArrayList<String> = ArrayList()

    @SerializedName("system_created_tags")
    var systemCreatedTags: ArrayList<String> = ArrayList()

    /**
     * Holds TaskListResponse.TaskDetail elements, so that type must also be Serializable for a
     * non-empty list to serialize with this object.
     */
    @SerializedName("todo_tasks")
    var todoTasks: ArrayList<TaskListResponse.TaskDetail> = ArrayList()

    @SerializedName("campaigns")
    var campaigns: ArrayList<CampaignsItem> = ArrayList()

    /**
     * CampaignInfo is the shared shape for generated_from, first_campaign_responses and
     * last_campaign.
     */
    @SerializedName("generated_from")
    var generatedFrom: CampaignInfo? = null

    /**
     * Kept as a loose map rather than a typed class, so Gson fills it with whatever keys the JSON
     * object has; numbers come back as Double, so {"count": 2} gives 2.0.
     */
    @SerializedName("next_followup")
    var nextFollowup: HashMap<String, Any?>? = null

    @SerializedName("next_followup_scheduled_on")
    var nextFollowupScheduledOn: String? = null

    @SerializedName("scheduled_site_visit")
    var scheduledSiteVisit: String? = null

    @SerializedName("last_contact")
    var lastContact: String? = null

    /**
     * Each interested project carries its own site visits and units, and the list defaults to
     * empty.
     */
    @SerializedName("interested_projects")
    var interestedProjects: ArrayList<InterestedProjectsItem> = ArrayList()

    // Columns shown on the lead list cards
    @SerializedName("last_call_note")
    var lastCallNote: LastCallNote? = null

    /**
     * Read as plain strings; this class neither parses nor checks their format.
     */
    @SerializedName("ttfac")
    var ttfac: String? = null

    @SerializedName("ttfc")
    var ttfc: String? = null

    @SerializedName("first_campaign_responses")
    var firstCampaignResponses: CampaignInfo? = null

    @SerializedName("last_campaign")
    var lastCampaign: CampaignInfo? = null

    @SerializedName("last_note")
    var lastNote: String? = null

    @SerializedName("last_note_by")
    var lastNoteBY: LastNoteBy? = null

    /**
     * From here on, counts and durations are typed String. Gson's string reading also accepts a
     * JSON number and keeps its text, so 12 arrives as "12" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("total_calls_duration")
    var totalCallsDuration: String? = null

    @SerializedName("total_answered_calls")
    var totalAnsweredCalls: String? = null

    @SerializedName("total_not_answered_calls")
    var totalNotAnsweredCalls: String? = null

    @SerializedName("total_outgoing_calls")
    var totalOutgoingCalls: String? = null

    @SerializedName("total_incoming_calls")
    var totalIncomingCalls: String? = null

    @SerializedName("total_incoming_calls_duration")
    var totalIncomingCallsDuration: String? = null

    @SerializedName("total_outgoing_calls_duration")
    var totalOutgoingCallsDuration: String? = null

    @SerializedName("total_outgoing_answered_calls")
    var totalOutgoingAnsweredCalls: String? = null

    @SerializedName("total_outgoing_not_answered_calls")
    var totalOutgoingNotAnsweredCalls: String? = null

    @SerializedName("total_incoming_answered_calls")
    var totalIncomingAnsweredCalls: String? = null

    @SerializedName("total_incoming_not_answered_calls")
    var totalIncomingNotAnsweredCalls: String? = null

    @SerializedName("total_site_visit_scheduled")
    var totalSiteVisitScheduled: String? = null

    @SerializedName("total_site_visit_conducted")
    var totalSiteVisitConducted: String? = null

    @SerializedName("total_site_visit_missed")
    var totalSiteVisitMissed: String? = null

    /**
     * Dates of the last and next activities, all kept as unparsed strings.
     */
    @SerializedName("last_followup_date")
    var lastFollowupDate: String? = null

    @SerializedName("last_site_visit_conducted_on")
    var lastSiteVisitConductedOn: String? = null

    @SerializedName("next_site_visit_scheduled_on")
    var nextSiteVisitScheduledOn: String? = null

    @SerializedName("last_sales_attempted_at")
    var lastSalesAttemptedAt: String? = null

    @SerializedName("last_sales_contacted_at")
    var lastSalesContactedAt: String? = null

    @SerializedName("last_contacted_at")
    var lastContactedAt: String? = null

    @SerializedName("last_contact_attempted_at")
    var lastContactAttemptedAt: String? = null

    /**
     * A nullable Boolean, unlike the flags near the top, so an absent key leaves null rather than
     * false; the same holds for the flags further below.
     */
    @SerializedName("reassigned_by_pre_sales")
    var reassignedByPreSales: Boolean? = null

    @SerializedName("last_answered_call_at")
    var lastAnsweredCallAt: String? = null

    @SerializedName("next_activity_scheduled_on")
    var nextActivityScheduledOn: String? = null

    @SerializedName("last_stage_changed_on")
    var lastStageChangedOn: String? = null

    @SerializedName("followup_status")
    var followupStatus: String? = null

    @SerializedName("last_outgoing_call_status")
    var lastOutgoingCallStatus: String? = null

    @SerializedName("last_incoming_call_status")
    var lastIncomingCallStatus: String? = null

    /**
     * The missed call's date and time arrive as two separate strings.
     */
    @SerializedName("last_missed_call")
    var lastMissedCall: LastMissedCall? = null

    /**
     * These three flags are nullable too, so absent, true and false are three distinct states.
     */
    @SerializedName("followup_today")
    var followupToday: Boolean? = null

    @SerializedName("sitevisit_today")
    var sitevisitToday: Boolean? = null

    @SerializedName("re_engaged")
    var reEngaged: Boolean? = null

    @SerializedName("pending_tasks")
    var pendingTasks: Boolean? = null

    @SerializedName("last_followup_status")
    var lastFollowupStatus: String? = null

    /**
     * Kept as a String even though it names a count; a JSON number 4 arrives as "4".
     */
    @SerializedName("re_engaged_count")
    var reEngagedCount: String? = null

    @SerializedName("touched")
    var touched: String? = null

    /**
     * Age arrives as a value string plus a unit string, both nullable.
     */
    @SerializedName("lead_age")
    var leadAge: LeadAge? = null

    /**
     * Value/label pair for stage_data.
     */
    data class StageData(
        @SerializedName("value") var value: String? = null,
        @SerializedName("label") var label: String? = null
    ) : Serializable

    /**
     * The id and number default to empty strings and both flags default to false; the dial code
     * and country code are held apart from the number.
     */
    data class UiPhone(
        @SerializedName("_id") var id: String = "",
        @SerializedName("ph_number") var phNumber: String = "",
        @SerializedName("dial_code") var dialCode: String? = null,
        @SerializedName("country_code") var countryCode: String? = null,
        @SerializedName("phone_type") var phoneType: String? = null,
        @SerializedName("opt_in") var optIn: Boolean = false,
        @SerializedName("is_primary_number") var isPrimaryNumber: Boolean = false
    ) : Serializable

    /**
     * One email entry with its type; only the id defaults to a non-null empty string.
     */
    data class UiEmail(
        @SerializedName("_id") var id: String = "",
        @SerializedName("email") var email: String? = null,
        @SerializedName("email_type") var emailType: String? = null
    ) : Serializable

    /**
     * Wraps only the sales id, which is itself an id/text pair.
     */
    data class Extras(
        @SerializedName("sales_id") var salesId: SalesId? = null
    ) : Serializable

    data class SalesId(
        @SerializedName("id") var id: String? = null,
        @SerializedName("text") var text: String? = null
    ) : Serializable

    /**
     * Broker and partner contact details, all nullable strings.
     */
    data class ChannelPartner(
        @SerializedName("broker_name") var brokerName: String? = null,
        @SerializedName("cp_name") var cpName: String? = null,
        @SerializedName("phone_number") var phoneNumber: String? = null,
        @SerializedName("email") var email: String? = null
    ) : Serializable

    /**
     * Last note and call text, both nullable strings.
     */
    data class LastUiData(
        @SerializedName("note") var note: String? = null,
        @SerializedName("call") var call: String? = null
    ) : Serializable

    /**
     * The five List<Any> fields hold raw Gson values (maps, lists, strings, Doubles), because
     * their element shape is not typed here; isMarried defaults to false.
     */
    data class LeadProfile(
        @SerializedName("gender") var gender: String? = null,
        @SerializedName("age") var age: String? = null,
        @SerializedName("industry") var industry: String? = null,
        @SerializedName("birthday") var birthday: String? = null,
        @SerializedName("anniversary") var anniversary: String? = null,
        @SerializedName("is_married") var isMarried: Boolean = false,
        @SerializedName("urls") var urls: List<Any>? = null,
        @SerializedName("educational_details") var educationalDetails: List<Any>? = null,
        @SerializedName("incomes") var incomes: List<Any>? = null,
        @SerializedName("loan_details") var loanDetails: List<Any>? = null,
        @SerializedName("professional_details") var professionalDetails: List<Any>? = null
    ) : Serializable

    /**
     * A name with an untyped value, filled as described at customFields.
     */
    data class CustomFields(
        @SerializedName("name") var name: String? = null,
        @SerializedName("value") var value: Any? = null
    ) : Serializable

    /**
     * Repeats the six fields of Address in leadDetails.model and adds an id and an address type.
     */
    data class AddressesItem(
        @SerializedName("_id") var id: String? = null,
        @SerializedName("address1") var address1: String? = null,
        @SerializedName("address2") var address2: String? = null,
        @SerializedName("country") var country: String? = null,
        @SerializedName("state") var state: String? = null,
        @SerializedName("city") var city: String? = null,
        @SerializedName("zip") var zip: String? = null,
        @SerializedName("address_type") var addressType: String? = null
    ) : Serializable

    /**
     * Each campaign entry here holds only a project id.
     */
    data class CampaignsItem(
        @SerializedName("project_id") var projectId: String? = null
    ) : Serializable

    /**
     * The "when" key needs backticks in Kotlin because when is a keyword, though the JSON key is
     * plain.
     */
    data class CampaignInfo(
        @SerializedName("_id") var id: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("when") var `when`: String? = null,
        @SerializedName("source") var source: String? = null,
        @SerializedName("sub_source") var subSource: String? = null,
        @SerializedName("medium_type") var mediumType: String? = null,
        @SerializedName("medium_value") var mediumValue: String? = null,
        @SerializedName("project_id") var projectId: String? = null
    ) : Serializable

    /**
     * Source details keyed by campaign_id rather than by _id.
     */
    data class ReceivedFrom(
        @SerializedName("campaign_id") var campaignId: String? = null,
        @SerializedName("source") var source: String? = null,
        @SerializedName("sub_source") var subSource: String? = null,
        @SerializedName("project_id") var projectId: String? = null
    ) : Serializable

    /**
     * Only the note text of the last call.
     */
    data class LastCallNote(
        @SerializedName("notes") var notes: String? = null
    ) : Serializable

    /**
     * Only the name of whoever wrote the last note.
     */
    data class LastNoteBy(
        @SerializedName("name") var name: String? = null
    ) : Serializable

    data class LastMissedCall(
        @SerializedName("missed_call_date") var missedCallDate: String? = null,
        @SerializedName("missed_call_time") var missedCallTime: String? = null
    ) : Serializable

    /**
     * Both value and unit are strings, so a caller must parse the value before comparing ages.
     */
    data class LeadAge(
        @SerializedName("value") var value: String? = null,
        @SerializedName("unit") var unit: String? = null
    ) : Serializable

    /**
     * One project the lead is interested in. The JSON "status" key maps to the Boolean isStatus,
     * while siteVisitStatus holds text; value is an Int that defaults to 0, and both nested lists
     * start empty.
     */
    data class InterestedProjectsItem(
        @SerializedName("_id") var id: String = "",
        @SerializedName("project_id") var projectId: String = "",
        @SerializedName("project_name") var projectName: String = "",
        @SerializedName("developer_id") var developerId: String? = null,
        @SerializedName("developer_name") var developerName: String? = null,
        @SerializedName("site_visit_status") var siteVisitStatus: String? = null,
        @SerializedName("status") var isStatus: Boolean = false,
        @SerializedName("site_visits") var siteVisits: ArrayList<SiteVisitsItem> = ArrayList(),
        @SerializedName("stage") var stage: String? = null,
        @SerializedName("is_project_active") var isProjectActive: Boolean = false,
        @SerializedName("site_visit_scheduled_on") var siteVisitScheduledOn: String? = null,
        @SerializedName("value") var value: Int = 0,
        @SerializedName("close_date") var closeDate: String? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("project_units") var projectUnits: ArrayList<ProjectUnits> = ArrayList(),
        @SerializedName("brochure_status") var brochureStatus: String? = null,
        @SerializedName("project_location") var projectLocation: ProjectLocation? = null,
        @SerializedName("inventory_enabled") var inventoryEnabled: Boolean? = null
    ) : Serializable

    /**
     * One site visit's status with who conducted it and when, all as nullable strings.
     */
    data class SiteVisitsItem(
        @SerializedName("status") var status: String? = null,
        @SerializedName("conducted_by") var conductedBy: String? = null,
        @SerializedName("conducted_on") var conductedOn: String? = null
    ) : Serializable

    /**
     * saleable and carpet are Doubles, so a JSON 1200 becomes 1200.0; status defaults to an empty
     * string.
     */
    data class ProjectUnits(
        @SerializedName("status") var status: String = "",
        @SerializedName("name") var name: String? = null,
        @SerializedName("project_tower_name") var projectTowerName: String? = null,
        @SerializedName("floor") var floor: String? = null,
        @SerializedName("saleable") var saleable: Double = 0.0,
        @SerializedName("carpet") var carpet: Double = 0.0
    ) : Serializable

    /**
     * The coordinates stay strings, so lat and lng must be parsed before they can be used as
     * numbers.
     */
    data class ProjectLocation(
        @SerializedName("lat") var lat: String? = null,
        @SerializedName("lng") var lng: String? = null
    ) : Serializable
}
