package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import kotlinx.parcelize.RawValue

/**
 * No code outside this class can construct it. Gson can still call a private no-argument
 * constructor reflectively when deserializing.
 */
class Constants private constructor() {

    /**
     * Inner values are read as strings. JSON numbers and booleans convert, but a nested object or
     * array fails the whole parse. LinkedTreeMap keeps the JSON key order.
     */
    @SerializedName("display_rules")
    private var displayRules: @RawValue HashMap<String, LinkedTreeMap<String, String>>? = null

    @SerializedName("PropertyTypes")
    private var propertyTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("client_configuration")
    private var clientConfiguration: @RawValue ClientConfiguration? = null

    @SerializedName("Purpose")
    private var purpose: ArrayList<PropertyLabelValue>? = null

    @SerializedName("TransactionType")
    private var transactionType: ArrayList<PropertyLabelValue>? = null

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson uses
     * it, and any absent key keeps its default here. An explicit JSON null still overwrites a
     * nullable field with null.
     */
    data class ClientConfiguration(
        @SerializedName("location_filter_levels")
        private var locationFilterLevels: Int? = null,

        @SerializedName("work_profile")
        private var workProfile: Boolean? = null,

        @SerializedName("work_as_manager")
        private var workAsManager: Boolean? = null,

        @SerializedName("property_requirement_configuration_mandatory_fields")
        private var propertyRequirementRequiredFields: RequirementRequiredFields?= RequirementRequiredFields(),

        @SerializedName("lead_stage_ids")
        private var leadStageIds: ArrayList<Any>? = null,

        @SerializedName("user_limit")
        private var userLimit: Int? = null,

        @SerializedName("show_upcoming_tasks")
        private var showUpcomingTasks: Boolean? = null,

        @SerializedName("address_fields_configuration")
        private var primaryAddressRequiredFields: PrimaryAddressRequiredFields? = null,

        @SerializedName("default_preferred_time_slots")
        private var defaultPreferredTimeSlots: String? = null,

        @SerializedName("client_configuration_web_tracking")
        private var clientConfigurationWebTracking: WebTrackingConfiguration? = null
    ) {

        /**
         * A null flag means the key was absent or null, which is distinct from an explicit false.
         */
        data class PrimaryAddressRequiredFields(
            @SerializedName("address1")
            var address1: Boolean? = null,

            @SerializedName("address2")
            var address2: Boolean? = null,

            @SerializedName("city")
            var city: Boolean? = null,

            @SerializedName("state")
            var state: Boolean? = null,

            @SerializedName("country")
            var country: Boolean? = null,

            @SerializedName("zip")
            var zip: Boolean? = null
        )

        /**
         * Non-null Booleans compile to primitive fields. A missing key leaves false, and Gson
         * skips a JSON null for a primitive, so null also leaves false.
         */
        data class RequirementRequiredFields(
            @SerializedName("min_budget")
            var minBudget: Boolean = false,

            @SerializedName("max_budget")
            var maxBudget: Boolean = false,

            @SerializedName("min_possession")
            var minPossession: Boolean = false,

            @SerializedName("max_possession")
            var maxPossession: Boolean = false,

            @SerializedName("locations")
            var locations: Boolean = false,

            @SerializedName("property_types")
            var propertyTypes: Boolean = false,

            @SerializedName("bhk")
            var bhk: Boolean = false,

            @SerializedName("funding_source")
            var fundingSource: Boolean = false,

            @SerializedName("area")
            var area: Boolean = false,

            @SerializedName("purpose")
            var purpose: Boolean = false,

            @SerializedName("transaction_type")
            var transactionType: Boolean = false,

            @SerializedName("interested_in_resale")
            var interestedInResale: Boolean = false,

            @SerializedName("client_id")
            var clientId: Boolean = false,

            @SerializedName("bathrooms")
            var bathrooms: Boolean = false,

            @SerializedName("facing")
            var facing: Boolean = false,

            @SerializedName("furnishing")
            var furnishing: Boolean = false,

            @SerializedName("property_purpose")
            var propertyPurpose: Boolean = false
        )

        data class WebTrackingConfiguration(
            @SerializedName("track_website_behavior")
            var trackWebsiteBehavior: Boolean? = null
        )
    }

    /**
     * Elements are untyped, so a numeric id arrives as a Double and an object arrives as a
     * LinkedTreeMap.
     */
    @SerializedName("featured_users")
    private var featuredUsers: ArrayList<Any>? = null

    @SerializedName("remarks")
    private var remarks: ArrayList<PropertyLabelValue>? = null

    /**
     * Untyped map. Gson fills it with its default object mapping: numbers become Double, objects
     * become LinkedTreeMap, and arrays become ArrayList.
     */
    @SerializedName("activities_fields")
    private var activitiesFields: @RawValue LinkedTreeMap<*, *>? = null

    @SerializedName("removed_reasons")
    private var removedReasons: ArrayList<PropertyLabelValue>? = null

    @SerializedName("property_source")
    private var propertySource: ArrayList<PropertyLabelValue>? = null

    @SerializedName("FundingSource")
    private var fundingSource: ArrayList<PropertyLabelValue>? = null

    @SerializedName("possession")
    private var possession: @RawValue LinkedTreeMap<*, *>? = null

    @SerializedName("current_user")
    private var currentUser: CurrentUser? = null

    @SerializedName("available_dashboard_periods_v2")
    private var availableDashboardPeriodsV2: ArrayList<*>? = null

    @SerializedName("available_dashboard_periods")
    private var availableDashboardPeriods: ArrayList<*>? = null

    /**
     * Nested string-to-string maps per outer key. Both levels keep the JSON key order.
     */
    @SerializedName("customer_journey_event_props")
    private var customerJourneyEventProps: @RawValue LinkedTreeMap<String, LinkedTreeMap<String, String>>? = null

    @SerializedName("next_preferred_timeslot_delta")
    private var nextPreferredTimeslotDelta: Int? = null

    @SerializedName("max_allowed_tokens")
    private var maxAllowedTokens: Int? = null

    @SerializedName("my_team_ids")
    private var myTeamIds: ArrayList<String>? = null

    @SerializedName("unread_chat_count")
    private var unreadChatCount: Int? = null

    /**
     * This reads the same key as CurrentUser.gpsTrackingEnabled, but at the top level. It stays
     * null when absent, while the nested field defaults to false.
     */
    @SerializedName("gps_tracking_enabled")
    private var isGpsTrackingEnabled: Boolean? = null

    @SerializedName("searchable_third_party_email_types")
    private var searchableThirdPartyEmailTypes: ArrayList<String>? = null

    @SerializedName("call_manager_url")
    private var callManagerUrl: String? = null

    companion object {
        // Maps each entry to a (value, label) pair, using empty strings for missing parts.
        fun ArrayList<PropertyLabelValue>.getList(): List<Pair<String, String>> {
            // List order follows the source list, and an empty list gives an empty result. For
            // example, value "1" with a null label becomes ("1", ""), with the value first and the
            // label second.
            return this.map { it.value.orEmpty() to it.label.orEmpty() }.toList()
        }
    }

    /**
     * Fields declared Boolean = false come back false when the key is absent or null. Fields
     * declared Boolean? come back null in that case, so a caller can tell "not sent" apart from
     * false.
     */
    data class CurrentUser(
        @SerializedName("id")
        private var id: String? = null,

        @SerializedName("name")
        private var name: String? = null,

        @SerializedName("first_name")
        private var firstName: String? = null,

        @SerializedName("last_name")
        private var lastName: String? = null,

        @SerializedName("time_zone")
        private var timeZone: String? = null,

        @SerializedName("staff_ids")
        private var staffIds: List<Any>? = null,

        @SerializedName("role")
        private var role: String? = null,

        @SerializedName("team_id")
        private var teamId: String? = null,

        @SerializedName("department")
        private var department: String? = null,

        @SerializedName("work_as_manager")
        private var workAsManager: Boolean = false,

        @SerializedName("roaster")
        private var roaster: String? = null,

        @SerializedName("accessible_teams")
        private var accessibleTeams: List<Any>? = null,

        @SerializedName("allow_to_manage_leads")
        private var allowToManageLeads: Boolean = false,

        @SerializedName("allow_creating_leads")
        private var allowCreatingLeads: Boolean? = null,

        @SerializedName("assign_leads")
        private var assignLeads: Boolean? = null,

        @SerializedName("roaster_sub_state")
        private var roasterSubState: Any? = null,

        @SerializedName("custom_role_can_manage_tasks")
        private var customRoleCanManageTasks: Boolean? = null,

        @SerializedName("gps_tracking_enabled")
        private var gpsTrackingEnabled: Boolean = false,

        @SerializedName("call_availabilities")
        private var callAvailabilities: CallAvailabilities? = null,

        @SerializedName("voip_credentials")
        private var voipCredentials: VoipCredentials? = null,

        @SerializedName("industry")
        private var industry: String? = null,

        @SerializedName("custom_reassignment_access")
        private var customReassignmentAccess: String? = null
    )
}
