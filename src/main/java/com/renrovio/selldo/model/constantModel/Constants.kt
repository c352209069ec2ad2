/*
 * Describes, as one Gson-mapped model, the configuration that a JSON response supplies: each
 * @SerializedName ties a JSON key to a Kotlin property, and the nested classes model the
 * sub-objects those keys hold. Data flows one way, from the parsed JSON into these mutable
 * properties, which callers then read. Many list properties start as empty lists, but a number of
 * lists and most flags and sub-objects are nullable and stay null when the key is absent, so
 * readers must check each one. The companion turns label/value option lists into (value, label)
 * pairs for display or lookup. Several nested types implement Serializable, but Constants itself
 * does not.
 */
package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.webservice.ApiClient
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

// Holds the option lists, stages, flags and client settings used across the model.
class Constants {

    /**
     * Nullable wrapper whose two inner flags default to false only when an EsEnabled is built
     * through its default-argument constructor.
     */
    @SerializedName("es_enabled")
    var esEnabled: EsEnabled? = null

    /**
     * Unlike the PropertyLabelValue lists below, Possession carries an Int value, so the
     * companion's getList helper cannot be applied to this list.
     */
    @SerializedName("Possessions")
    var possessions: ArrayList<Possession> = ArrayList()

    /**
     * Non-null PropertyLabelValue list; this one and its siblings of the same type can go straight
     * through the companion getList helper to become (value, label) pairs.
     */
    @SerializedName("PropertyTypes")
    var propertyTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("UnitTypes")
    var unitTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("BedroomTypes")
    var bedroomTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PropertyBathrooms")
    var propertyBathrooms: ArrayList<PropertyLabelValue> = ArrayList()

    /**
     * Entries here use id/text keys rather than label/val, so they need their own mapping instead
     * of getList.
     */
    @SerializedName("ProjectUnitAreas")
    var projectUnitAreas: ArrayList<ProjectUnitAreas> = ArrayList()

    @SerializedName("PropertyFurnishing")
    var propertyFurnishing: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PropertyFacing")
    var propertyFacing: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PropertyOwnership")
    var propertyOwnership: ArrayList<PropertyLabelValue> = ArrayList()

    /**
     * Reuses the id/text type of the followup cancellation reasons, so entries carry an id and a
     * text rather than a label and a value.
     */
    @SerializedName("AllowedPropertyPurpose")
    var allowedPropertyPurpose: ArrayList<FollowupCancellationReasonResponse> = ArrayList()

    @SerializedName("BuildingAge")
    var buildingAge: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("Purpose")
    var purpose: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("TransactionType")
    var transactionType: ArrayList<PropertyLabelValue> = ArrayList()

    /**
     * Nullable, unlike most neighbouring option lists; since getList is an extension on a non-null
     * ArrayList, callers need a safe call such as incomeTypes?.getList().
     */
    @SerializedName("IncomeTypes")
    var incomeTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("Salutation")
    var salutation: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("EmailTypes")
    var emailTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("PhoneTypes")
    var phoneTypes: ArrayList<PropertyLabelValue> = ArrayList()

    /**
     * Nullable like incomeTypes, so an absent key leaves null rather than an empty list.
     */
    @SerializedName("LoanTypes")
    var loanTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("AddressTypes")
    var addressTypes: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("EducationTypes")
    var educationTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("WorkTypes")
    var workTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("SocialMediaTypes")
    var socialMediaTypes: ArrayList<PropertyLabelValue>? = null

    @SerializedName("CostDetails")
    var costDetails: ArrayList<PropertyLabelValue> = ArrayList()

    @SerializedName("FundingSource")
    var fundingSource: ArrayList<PropertyLabelValue> = ArrayList()

    /**
     * Nullable list; null and empty both mean there are no statuses to offer, and callers have to
     * handle both cases.
     */
    @SerializedName("lead_statuses")
    var leadStatuses: ArrayList<PropertyLabelValue>? = null

    /**
     * Stages are split into separate pre_sales and sales lists, each of which may be null on its
     * own.
     */
    @SerializedName("lead_stages")
    var leadStages: LeadStages? = null

    /**
     * Plain stage strings with no label/value split, defaulting to an empty list.
     */
    @SerializedName("interested_property_stages")
    var interestedPropertyStages: ArrayList<String> = ArrayList()

    @SerializedName("Projects")
    var projects: ArrayList<Project> = ArrayList()

    @SerializedName("Campaigns")
    var campaigns: ArrayList<Campaign> = ArrayList()

    @SerializedName("AllLeadsScId")
    var allLeadsScId: String? = null

    /**
     * Lost and unqualified reasons share one type, whose enabled flag defaults to true when the
     * JSON entry leaves it out and the entry is built through the default constructor.
     */
    @SerializedName("LeadLostReasons")
    var leadLostReasons: ArrayList<LeadLostUnqualifiedReason> = ArrayList()

    @SerializedName("LeadUnqualifiedReasons")
    var leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason> = ArrayList()

    /**
     * Label/value outcomes with non-null string fields that default to empty strings.
     */
    @SerializedName("CallOutcomes")
    var callOutcomes: ArrayList<CallOutcome> = ArrayList()

    /**
     * Nullable list; each entry pairs a text and an id with a nested Data holding constants_name,
     * key and val.
     */
    @SerializedName("IvrBuilderData")
    var ivrBuilderData: ArrayList<IvrBuilderDatum>? = null

    /**
     * Non-null and false by default, unlike most flags in this class, so it reads as false rather
     * than null when the key is missing; it is separate from inventoryConf.enabled.
     */
    @SerializedName("inventory_enabled")
    var inventoryEnabled: Boolean = false

    /**
     * Nullable Boolean, so there are three states: true, false and null when the key is absent;
     * callers comparing with == true treat null as false.
     */
    @SerializedName("post_sales_enabled")
    var postSalesEnabled: Boolean? = null

    @SerializedName("incentives_enabled")
    var incentivesEnabled: Boolean? = null

    @SerializedName("incentive_duration")
    var incentiveDuration: String? = null

    @SerializedName("ipc_mode")
    var ipcMode: Boolean? = null

    /**
     * Client has no default constructor arguments, so building one by hand means supplying every
     * field.
     */
    @SerializedName("client")
    var client: Client? = null


/**
 * Nullable like the other optional flags, so a missing key and an explicit false are different
 * states.
 */
@SerializedName("enable_push_notification")
var enablePushNotification: Boolean? = null
    /**
     * Element type is inferred from the ArrayList<UserModel> initializer, and the list is never
     * null at construction.
     */
    @SerializedName("Users")
    var users = ArrayList<UserModel>()

    /**
     * Starts empty; each entry is Serializable, so individual criteria can go through Java
     * serialization.
     */
    @SerializedName("DefaultSearchCriteria")
    var defaultSearchCriteria =ArrayList<DefaultSearchCriterium>()

    @SerializedName("booking_form")
    var bookingForm: BookingForm? = null

    /**
     * Nullable sub-object whose own fields are almost all non-null with defaults; only
     * autoForwardTrigger is untyped.
     */
    @SerializedName("pre_sales")
    var preSales: PreSales? = null

    /**
     * Holds most per-client switches; the object itself may be null, and inside it flags are a mix
     * of nullable and defaulted Booleans.
     */
    @SerializedName("client_configuration")
    var clientConfiguration: ClientConfiguration? = null

    /**
     * Declared as read-only List rather than ArrayList, so callers cannot add to it through this
     * type.
     */
    @SerializedName("project_unit_stages")
    var projectUnitStages: List<ProjectUnitStage>? = null

    /**
     * Nullable list of Team, a plain class without data-class equality, so two Team objects only
     * compare equal when they are the same instance.
     */
    @SerializedName("Teams")
    var teams: ArrayList<Team>? = null


    @SerializedName("default_hierarchy_id")
    var defaultHierarchyId: String? = null

    /**
     * Nullable; inside it, only the site visit hour/minute pair has non-null defaults, while the
     * followup pair is nullable.
     */
    @SerializedName("activity_calender_time")
    var activityCalenderTime: ActivityCalenderTime? = null

    /**
     * Lead, followup, site visit and project unit custom fields all share the CustomField type and
     * start as empty lists.
     */
    @SerializedName("lead_custom_fields")
    var leadCustomFields =ArrayList<CustomField>()

    @SerializedName("followup_custom_fields")
    var followupCustomFields =ArrayList<CustomField>()

    /**
     * Same id/text type used by allowedPropertyPurpose.
     */
    @SerializedName("followup_cancellation_reasons")
    var followupCancellationReasons =ArrayList<FollowupCancellationReasonResponse>()

    @SerializedName("site_visit_custom_fields")
    var siteVisitCustomFields =ArrayList<CustomField>()

    @SerializedName("project_unit_custom_fields")
    var projectUnitCustomFields =ArrayList<CustomField>()

    /**
     * Declared nullable yet initialized to an empty list, so it is null only if the parsed JSON
     * sets it so; it uses CustomField, not BookingDetailCustomField.
     */
    @SerializedName("booking_detail_custom_fields")
    var bookingDetailCustomFields: ArrayList<CustomField>? =ArrayList<CustomField>()

    /**
     * Elements are typed Any, so Gson fills them with generic structures (maps for objects, Double
     * for numbers) that callers must cast.
     */
    @SerializedName("call_custom_fields")
    var callCustomFields: ArrayList<Any>? =ArrayList<Any>()

    @SerializedName("campaign_sources")
    var campaignSources =ArrayList<CampaignSource>()

    /**
     * Nullable; when present its enabled, manageProjectUnits and priceQuotes flags default to
     * false, and only negotiationAndApproval may be null.
     */
    @SerializedName("inventory_conf")
    var inventoryConf: InventoryConf? = null

    /**
     * Non-null Boolean defaulting to false, so an absent key reads as false.
     */
    @SerializedName("whatsapp_setting_available")
    var whatsappSettingAvailable: Boolean = false


    /**
     * Only a height and an untyped toolbar value are modelled for this sub-object.
     */
    @SerializedName("summernote")
    var summernote: SummerNote? = null

    /**
     * Nullable Int, so callers need a fallback when the key is absent.
     */
    @SerializedName("per_page")
    var perPage: Int? = null

    /**
     * Countries and states are plain strings and start as empty lists.
     */
    @SerializedName("countries")
    var countries =ArrayList<String>()

    @SerializedName("states")
    var states =ArrayList<String>()

    /**
     * Six nullable Int fields, one per named category; the meaning of the numbers is not defined
     * here.
     */
    @SerializedName("KnowlarityPremiumCategories")
    var knowlarityPremiumCategories: KnowlarityPremiumCategories? = null

    @SerializedName("booking_stages")
    var bookingStages: List<BookingStage>? = null

    /**
     * Settings of the signed-in user; the object may be null, but many of its own fields are
     * non-null with defaults.
     */
    @SerializedName("current_user")
    var currentUser: CurrentUser? = null

    /**
     * Typed List<Any>, so entries arrive as generic Gson structures rather than a model class.
     */
    @SerializedName("BookingDetails")
    var bookingDetails: List<Any>? = null

    @SerializedName("AppBaseUrl")
    var appBaseUrl: String? = null

    /**
     * Non-null list of stages whose to_stages lists may contain null entries.
     */
    @SerializedName("booking_detail_stages")
    var bookingDetailStages = ArrayList<BookingDetailStage>()

    /**
     * Wraps a single nullable list of sales id strings.
     */
    @SerializedName("HierarchyNodeData")
    var hierarchyNodeData: HierarchyNodeData? = null

    /**
     * Nullable; adwords ids are untyped while advert ids are strings.
     */
    @SerializedName("oauth_config")
    var oauthConfig: OauthConfig? = null

    /**
     * Task statuses, priorities and break types are plain nullable string lists.
     */
    @SerializedName("task_statuses")
    var taskStatuses: List<String>? = null

    @SerializedName("task_priorities")
    var taskPriorities: List<String>? = null

    @SerializedName("break_types")
    var breakTypes: List<String>? = null

    /**
     * Nullable flag with three states, like the other optional Booleans.
     */
    @SerializedName("enable_new_offline_app")
    var enableNewOfflineApp: Boolean? = null

    /**
     * Nullable id plus two nullable flags.
     */
    @SerializedName("RoutingConfiguration")
    var routingConfiguration: RoutingConfiguration? = null

    /**
     * Nullable; its roles list defaults to empty, and its nested verification object may be null.
     */
    @SerializedName("sv_verification_conf")
    var svVerificationConf: SvVerificationConf? = null

    /**
     * Cities and project towers are untyped lists, so each element needs a cast before use.
     */
    @SerializedName("cities")
    var cities: List<Any>? = null

    /**
     * Both bounds are nullable Ints, so either may be missing on its own.
     */
    @SerializedName("budget")
    var budget: Budget? = null

    @SerializedName("project_towers")
    var projectTowers: List<Any>? = null

    @SerializedName("IvrSetting")
    var ivrSetting: IvrSetting? = null

    /**
     * Nullable list of ApiClient from the webservice package.
     */
    @SerializedName("api_clients")
    var apiClients: List<ApiClient>? = null

    /**
     * Non-null list starting empty; each reason has a label, a value read from val and an enabled
     * flag defaulting to true.
     */
    @SerializedName("BookingCanallowed_property_typescellationReasons")
    var bookingCancellationReasons =ArrayList<BookingCancellationReasons>()

    /**
     * Column entries keep selection and enabled flags that can be changed after parsing.
     */
    @SerializedName("lead_columns_list")
    var leadColumnList =ArrayList<LeadIndexingList>()

    /**
     * The extension and the plain function would both compile to a static getList(ArrayList) on
     * the JVM, so the plain one is renamed getListOf there to avoid a signature clash; Kotlin
     * callers still use getList, and the extension needs this companion in scope.
     */
    companion object {
        // Maps each label/value entry to a (value, label) pair, with missing parts as empty strings.
        fun ArrayList<PropertyLabelValue>.getList(): List<Pair<String, String>> {
            // Example: [label "2 BHK", val "2bhk"] gives [("2bhk", "2 BHK")]; an entry with a null
            // label and val "x" gives ("x", ""); an empty list gives an empty list, and the output
            // order follows the input.
            return map {
                // Value goes first and label second, so callers reading .first get the stored
                // value and .second the display text.
                Pair(
                    first = it.value.orEmpty(),
                    second = it.label.orEmpty()
                )
            }.toList()
        }

        // Same mapping for callers that pass the list as an argument.
        @JvmName("getListOf")
        fun getList(list: ArrayList<PropertyLabelValue>): List<Pair<String, String>> = list.getList()
    }

    /**
     * Plain class rather than a data class, so it has no copy or field-based equals; every
     * parameter has a default, which gives Kotlin a no-argument constructor.
     */
    class ActivityCalenderTime (


        @SerializedName("_id")
        var id: String? = null,

        @SerializedName("active")
        var active: Boolean? = null,

        @SerializedName("client_configuration_id")
        var clientConfigurationId: String? = null,

        @SerializedName("created_at")
        var createdAt: String? = null,

        @SerializedName("followup_hours")
        var followupHours: Int? = null,

        @SerializedName("followup_minutes")
        var followupMinutes: Int? = null,


        @SerializedName("site_visit_hours")
        var siteVisitHours: Int = 0,
        @SerializedName("site_visit_minutes")
        var siteVisitMinutes: Int = 15,

        @SerializedName("updated_at")
        var updatedAt: String? = null
    )

    /**
     * val from JSON becomes value here; enabled defaults to true when the default constructor is
     * used.
     */
    data class BookingCancellationReasons (
        @SerializedName("label")
        var label: String = "",

        @SerializedName("val")
        var value: String = "",

        @SerializedName("enabled")
        var enabled: Boolean = true
    )

    /**
     * Stage with non-null id, name and type strings; drop-off reasons are untyped and may be null.
     */
    data class BookingDetailStage(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("drop_off_reasons")
        var dropOffReasons: List<Any?>? = null,
        @SerializedName("is_default")
        var isDefault: Boolean = true,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("stage_type")
        var stageType: String = "",
        @SerializedName("to_stages")
        var toStages: ArrayList<String?> = ArrayList()
    )

    /**
     * Every field is nullable, and source_values and values are Strings here, whereas CustomField
     * types source_values as Any.
     */
    data class BookingDetailCustomField(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("active")
        var active: Boolean? = null,
        @SerializedName("class_type")
        var classType: String? = null,
        @SerializedName("field_type")
        var fieldType: String? = null,
        @SerializedName("hide_on_form")
        var hideOnForm: Boolean? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("locked")
        var locked: Boolean? = null,
        @SerializedName("multiple")
        var multiple: Boolean? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("required")
        var required: Boolean? = null,
        @SerializedName("source_values")
        var sourceValues: String? = null,
        @SerializedName("values")
        var values: String? = null
    )

    /**
     * Text/value pair with both sides nullable.
     */
    data class BookingStage(
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("value")
        var value: String? = null
    )

    /**
     * Required-field flags are held in the shared RequiredFields type, which
     * BookingFormConfiguration also uses.
     */
    data class BookingForm(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("cost_details")
        var costDetails: String? = null,
        @SerializedName("required_fields")
        var requiredFields: RequiredFields? = null
    )

    /**
     * Plain class holding two nullable Int bounds, with no data-class equality.
     */
    class Budget(
        @SerializedName("minimum_budget")
        var minimumBudget: Int? = null,

        @SerializedName("maximum_budget")
        var maximumBudget: Int? = null
    )

    /**
     * Both fields are non-null strings that default to empty.
     */
    data class CallOutcome(@SerializedName("label") var label: String = "",
                           @SerializedName("value") var value: String = "")

    /**
     * Serializable so campaigns can go through Java serialization; campaignType is the only
     * nullable field.
     */
    data class Campaign(@SerializedName("_id") var id: String = "",
                        @SerializedName("name") var name: String = "",
                        @SerializedName("campaign_type") var campaignType: String? = null
    ):Serializable

    /**
     * id and text default to empty and locked to false.
     */
    data class CampaignSource(@SerializedName("id") var id: String = "",
                              @SerializedName("text") var text: String = "",
                              @SerializedName("locked") var locked: Boolean = false
    ):Serializable

    /**
     * No parameter has a default, so there is no no-argument constructor; timeZone is the only val
     * and cannot be reassigned after construction.
     */
    data class Client(
        @SerializedName("_id")
        var id: String,
        @SerializedName("currency")
        var currency: Currency?,
        @SerializedName("industry")
        var industry: String,
        @SerializedName("name")
        var name: String?,
        @SerializedName("subscribed_products")
        var subscribedProducts: List<String>?,
        @SerializedName("enable_communication")
        var enableCommunication: EnableCommunication?,
        @SerializedName("transactional_sms_setting")
        var transactionalSmsSetting: Boolean?,
        @SerializedName("promotional_sms_setting")
        var promotionalSmsSetting: Boolean?,
        @SerializedName("disable_c2c")
        var disableC2c: Boolean?,
        @SerializedName("enable_c2c_communication")
        var enableC2cCommunication: Boolean?,
        @SerializedName("country")
        var country: String?,
        @SerializedName("country_code")
        var countryCode: String?,
        @SerializedName("time_zone")
        val timeZone: String?,
        @SerializedName("oauth_accounts")
        var oauthAccounts: List<String>?,
        @SerializedName("show_lead_details_sales")
        var showLeadDetailsSales: Boolean,
        @SerializedName("show_lead_details_pre_sales")
        var showLeadDetailsPreSales: Boolean,
        @SerializedName("show_lead_details_manager")
        var showLeadDetailsManager: ShowLeadDetailsManager?,
        @SerializedName("custom_hide_campaign_resp")
        var customHideCampaignResp: ArrayList<String>?,
        @SerializedName("custom_allow_multiple_users_on_push_to_sales")
        var customAllowMultipleUsersOnPushToSales: String?,
        @SerializedName("custom_enable_attachment_on_site_visit")
        var customEnableAttachmentOnSiteVisit: String?,
        @SerializedName("lead_strategy")
        var customLeadStrategy: String?


    ) {

        // Defaults describe Indian Rupee and apply only when a Currency is built through its
        // default constructor, for example when the JSON object omits those keys.
        data class Currency(
            @SerializedName("name")
            var currencyName: String?="Indian Rupee",
            @SerializedName("Symbol")
            var currencySymbol: String?="₹",
            @SerializedName("code")
            var currencyCode: String?="INR",
            @SerializedName("name_plural")
                var currencyNamePlural: String? ="Indian rupees"
        )

        // sms, email and call are non-null and default to false, while the other four channels are
        // nullable.
        data class EnableCommunication(
            @SerializedName("mixpanel")
            var mixpanel: Boolean? = null,
            @SerializedName("sms")
            var sms: Boolean = false,
            @SerializedName("email")
            var email: Boolean = false,
            @SerializedName("pusher")
            var pusher: Boolean? = null,
            @SerializedName("call")
            var call: Boolean = false,
            @SerializedName("enable_profiles")
            var enableProfiles: Boolean? = null,
            @SerializedName("voip_call")
            var voipCall: Boolean? = null
        )

        // The pre_sales and sales keys are renamed with a Manager suffix; both default to false.
        data class ShowLeadDetailsManager(
            @SerializedName("pre_sales")
            var preSalesManager: Boolean? = false,
            @SerializedName("sales")
            var salesManager: Boolean? = false
        )
    }

    /**
     * Mixes non-null flags that default to false with nullable ones, so a missing key gives false
     * for some fields and null for others.
     */
    data class ClientConfiguration(
        @SerializedName("download_offline_call_recording") var downloadOfflineCallRecording: Boolean? = false,
        @SerializedName("allow_direct_conduct_followup") var allowDirectConductFollowUp: Boolean? = null,
        @SerializedName("call_summary_feedback") var callSummaryFeedback: Boolean? = null,
        @SerializedName("call_summery_popup") var callSummeryPopup: Boolean? = null,
        @SerializedName("channel_partner") var channelPartner: Boolean = false,
        @SerializedName("channel_partner_sales") var channelPartnerSales: Boolean = false,
        @SerializedName("custom_ui") var customUi: CustomUi? = null,
        @SerializedName("gps_configuration") var gpsConfiguration: GpsConfiguration? = null,
        @SerializedName("hide_campaigns_for_roles") var hideCampaignsForRoles: ArrayList<String>? = ArrayList(),
        @SerializedName("features_enabled") var featuresEnabled: FeaturesEnabled? = null,
        @SerializedName("followup_configuration") var followupConfiguration: CalendarDayConfiguration? = null,
        @SerializedName("site_visit_configuration") var siteVisitConfiguration: CalendarDayConfiguration? = null,
        @SerializedName("detailed_lead_form_sales") var detailedLeadFormSales: Boolean? = null,
        @SerializedName("individual_dashboard_call_stats") var individualDashboardCallStats: Boolean? = null,
        @SerializedName("lead_profile_required_fields") var leadProfileRequiredFields: LeadProfileRequiredFields? = null,
        @SerializedName("lead_required_fields") var leadRequiredFields: LeadRequiredFields? = null,
        @SerializedName("lock_stages") var lockStages: Boolean = false,
        @SerializedName("opt_in_enabled") var optInEnabled: Boolean? = null,
        @SerializedName("pickup") var pickup: Boolean = false,
        @SerializedName("pickup_locations") var pickupLocations: String? = null,
        @SerializedName("primary_address_required_fields") var primaryAddressRequiredFields: PrimaryAddressRequiredFields? = null,
        @SerializedName("render_basic_ui") var renderBasicUi: Boolean? = null,
        @SerializedName("reassign_lead_strategy") var reassignLeadStrategy: String? = null,
        @SerializedName("requirement_required_fields") var requirementRequiredFields: RequirementRequiredFields? = null,
        @SerializedName("team_based_access") var teamBasedAccess: Boolean? = null,
        @SerializedName("team_management") var teamManagement: Boolean? = null,
        @SerializedName("phone_verification") var phoneVerification: Boolean? = null,
        @SerializedName("allow_lead_assets") var allowLeadAssets: Boolean? = null,
        @SerializedName("post_sales_configuration") var postSalesConfiguration: PostSalesConfiguration? = null,
        @SerializedName("web_tracking_configuration") var webTrackingConfiguration: WebTrackingConfiguration? = null,
        @SerializedName("booking_form_configuration") var bookingFormConfiguration: BookingFormConfiguration? = null,
        @SerializedName("lead_merge_access") var leadMergeAccess: List<String>? = null,
        @SerializedName("is_editable_pri_email") var isEditablePriEmail: Boolean? = null,
        @SerializedName("is_editable_pri_phone") var isEditablePriPhone: Boolean? = null,
        @SerializedName("is_editable_sec_phones") var isEditableSecondaryPhone: Boolean? = null,
        @SerializedName("is_editable_sec_emails") var isEditableSecondaryEmail: Boolean? = null,
        @SerializedName("allow_secondary_contacts") var allowSecondaryContacts: Boolean? = null,
        @SerializedName("duplicate_check_auto_fill_fields") var duplicateCheckAutoFillFields: List<String>? = null,
    ) {

        // Two nullable flags keyed sales and post_sales.
        data class CustomUi(
            @SerializedName("sales")
            var sales: Boolean? = null,
            @SerializedName("post_sales")
            var postSales: Boolean? = null
        )

        // start and end are Strings with defaults "0" and "60", so callers must parse them before
        // doing any arithmetic.
        data class CalendarDayConfiguration(
            @SerializedName("start")
            var start: String = "0",
            @SerializedName("end")
            var end: String = "60"
        )

        // Wraps the shared RequiredFields type.
        data class BookingFormConfiguration(
            @SerializedName("required_fields")
            var requiredFields: RequiredFields? = null
        )

        // Every feature flag is nullable; only enableVoiceNoteOnLead and attendance start as false
        // instead of null.
        data class FeaturesEnabled(
            @SerializedName("auth_2fa")
            var auth2fa: Boolean? = null,

            @SerializedName("brokerage")
            var brokerage: Boolean? = null,

            @SerializedName("bulk_sharing_property")
            var bulkSharingProperty: Boolean? = null,

            @SerializedName("calendar_slots")
            var calendarSlots: Boolean? = null,

            @SerializedName("google_account_connection")
            var googleAccountConnection: Boolean? = null,

            @SerializedName("gps_tracking")
            var gpsTracking: Boolean? = null,

            @SerializedName("ip_restriction")
            var ipRestriction: Boolean? = null,

            @SerializedName("loans_integration")
            var loansIntegration: Boolean? = null,

            @SerializedName("ms365_account_connection")
            var ms365AccountConnection: Boolean? = null,

            @SerializedName("multiple_outbound_phone")
            var multipleOutboundPhone: Boolean? = null,

            @SerializedName("seller")
            var seller: Boolean? = null,

            @SerializedName("share_payment_link")
            var sharePaymentLink: Boolean? = null,

            @SerializedName("site_visit_experience")
            var siteVisitExperience: Boolean? = null,

            @SerializedName("unlimited_calling")
            var unlimitedCalling: Boolean? = null,

            @SerializedName("zoomus_integration")
            var zoomusIntegration: Boolean? = null,

            @SerializedName("deal_management")
            var dealManagement: Boolean? = null,

            @SerializedName("enable_voice_note_on_lead")
            var enableVoiceNoteOnLead: Boolean? = false,
            @SerializedName("attendance")
            var attendance: Boolean? = false

        )

        // frequency is a String defaulting to "1", and force defaults to false.
        data class GpsConfiguration(
            @SerializedName("force")
            var force: Boolean = false,

            @SerializedName("frequency")
            var frequency: String = "1"
        )

        // Three nullable fields; paymentTypes and routingBasedOn are plain strings.
        data class PostSalesConfiguration(

                @SerializedName("enabled")
                var enabled: Boolean? = null,

                @SerializedName("payment_types")
                var paymentTypes: String? = null,

                @SerializedName("routing_based_on")
                var routingBasedOn: String? = null
        )

        // Each flag is non-null and defaults to false, so an absent key counts as not set.
        data class LeadRequiredFields(

                @SerializedName("salutation")
                var salutation: Boolean = false,

                @SerializedName("first_name")
                var firstName: Boolean = false,

                @SerializedName("last_name")
                var lastName: Boolean = false,

                @SerializedName("age")
                var age: Boolean = false,

                @SerializedName("sex")
                var sex: Boolean = false,

                @SerializedName("project")
                var project: Boolean = false,

                @SerializedName("source")
                var source: Boolean = false,

                @SerializedName("sub_source")
                var subSource: Boolean = false
        )

        // Unlike LeadRequiredFields, these flags are nullable, so callers must choose how to treat
        // null.
        data class LeadProfileRequiredFields(

                @SerializedName("anniversary")
                var anniversary: Boolean? = null,

                @SerializedName("birthday")
                var birthday: Boolean? = null,

                @SerializedName("married")
                var married: Boolean? = null,

                @SerializedName("gender")
                var gender: Boolean? = null,

                @SerializedName("industry")
                var industry: Boolean? = null,

                @SerializedName("urls")
                var urls: Boolean? = null,

                @SerializedName("educational_details")
                var educationalDetails: Boolean? = null,

                @SerializedName("loan_details")
                var loanDetails: Boolean? = null,

                @SerializedName("professional_details")
                var professionalDetails: Boolean? = null,

                @SerializedName("incomes")
                var incomes: Boolean? = null,

                @SerializedName("age")
                var age: Boolean? = null
        )

        // Six nullable flags, one per address part.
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

        // All flags are non-null and default to false.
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

        // One nullable flag.
        data class WebTrackingConfiguration(
            @SerializedName("track_website_behavior")
            var trackWebsiteBehavior: Boolean? = null
        )
    }

    // Profile, team and call settings of the signed-in user
    data class CurrentUser(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("first_name")
        var firstName: String? = null,
        @SerializedName("last_name")
        var lastName: String? = null,
        @SerializedName("time_zone")
        var timeZone: String? = null,
        @SerializedName("staff_ids")
        var staffIds: List<Any?>? = null,
        @SerializedName("role")
        var role: String = "",
        @SerializedName("team_id")
        var teamId: String = "",
        @SerializedName("department")
        var department: String? = null,
        @SerializedName("work_as_manager")
        var workAsManager: Boolean = false,
        @SerializedName("roaster")
        var roaster: String? = null,
        @SerializedName("accessible_teams")
        var accessibleTeams: List<Any?>? = null,
        @SerializedName("allow_to_manage_leads")
        var allowToManageLeads: Boolean = false,
        @SerializedName("allow_creating_leads")
        var allowCreatingLeads: Boolean? = null,
        @SerializedName("assign_leads")
        var assignLeads: Boolean? = null,
        @SerializedName("roaster_sub_state")
        var roasterSubState: Any? = null,
        @SerializedName("custom_role_can_manage_tasks")
        var customRoleCanManageTasks: Boolean? = null,
        @SerializedName("gps_tracking_enabled")
        var gpsTrackingEnabled: Boolean = false,
        @SerializedName("call_availabilities")
        var callAvailabilities: CallAvailabilities? = null,
        @SerializedName("voip_credentials")
        var voipCredentials: VoipCredentials? = null,
        @SerializedName("industry")
        var industry: String = "",
        @SerializedName("custom_reassignment_access")
        var customReassignmentAccess: String = "",
        @SerializedName("custom_emp_code")
        var customEmpCode: String = "",
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("secondary_phone")
        var secondaryPhone: String? = null,
        @SerializedName("manage_tasks")
        var isManageTasks: Boolean? = null,
        @SerializedName("phone_codes")
        var phoneCodes: PhoneCodes? = null,
        @SerializedName("custom_dial_grp")
        var customDialGrp: ArrayList<String> = arrayListOf(),
        @SerializedName("custom_new_lead_creation_access")
        var customLeadCreationAccess: String? = null,
        @SerializedName("primary_dashboard_details")
        var primaryDashboardDetails: PrimaryDashboardDetails = PrimaryDashboardDetails(),
        @SerializedName("custom_queue_name")
        var customQueueName: String = "",
        @SerializedName("accessible_leads")
        var accessibleLeads: Boolean? = false,
        @SerializedName("show_accessible_leads_option")
        var showAccessibleLeadsOption: Boolean? = false,
        @SerializedName("check_in_status")
        var checkInOutStatus: String? = null,
        @SerializedName("clock_in_time")
        var clockInTime: String? = null

    ) {
        // Hours, minutes and availability are Strings defaulting to "0", so they must be parsed
        // before any time comparison.
        data class CallAvailabilities(
            @SerializedName("start_hour") var startHour: String = "0",
            @SerializedName("end_hour") var endHour: String = "0",
            @SerializedName("start_minute") var startMinute: String = "0",
            @SerializedName("end_minute") var endMinute: String = "0",
            @SerializedName("available") var available: String = "0"
        )

        // Primary and secondary codes are both nullable.
        data class PhoneCodes(
            @SerializedName("secondary")
            var secondary: String? = null,
            @SerializedName("primary")
            var primary: String? = null
        )

        // JSON id and name are renamed with a primaryDashboard prefix; CurrentUser gives this a
        // non-null default instance.
        data class PrimaryDashboardDetails(
            @SerializedName("id")
            var primaryDashboardId: String? = null,
            @SerializedName("name")
            var primaryDashboardName: String? = null
        )

        // Connection details kept as nullable strings; the field name extention is used as written
        // in the JSON key.
        data class VoipCredentials(
            @SerializedName("provider")
            var provider: String? = null,
            @SerializedName("sub_provider")
            var subProvider: String? = null,
            @SerializedName("username")
            var username: String? = null,
            @SerializedName("password")
            var password: String? = null,
            @SerializedName("domain")
            var domain: String? = null,
            @SerializedName("agent_key")
            var agentKey: String? = null,
            @SerializedName("extention")
            var extention: String? = null
        )
    }

    /**
     * Every field is non-null with a default, and enable starts as true while the other flags
     * start false; sourceValues is typed Any?, so Gson fills it with generic maps, lists, strings
     * or Doubles.
     */
    data class CustomField
        (
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("active")
        var active: Boolean = false,
        @SerializedName("class_type")
        var classType: String = "",
        @SerializedName("field_type")
        var fieldType: String = "",
        @SerializedName("selected_source_value_id")
        var selectedSourceValueId: String = "",
        @SerializedName("hide_on_form")
        var hideOnForm: Boolean = false,
        @SerializedName("label")
        var label: String = "",
        @SerializedName("locked")
        var locked: Boolean = false,
        @SerializedName("multiple")
        var multiple: Boolean = false,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("required")
        var required: Boolean = false,
        @SerializedName("set_max_date")
        var isSetMaxDate: Boolean = false,
        @SerializedName("enable")
        var enable: Boolean = true,
        @SerializedName("checked")
        var checked: Boolean = false,
        @SerializedName("source_values")
        var sourceValues: Any? = null,
        @SerializedName("values")
        var values: String = ""
    )

    /**
     * Serializable; name, id, listedBy and type are non-null, while the filter and stage fields
     * are nullable and notInStages is untyped.
     */
    data class DefaultSearchCriterium(
        @SerializedName("name") var name: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("listed_by") var listedBy: String = "",
        @SerializedName("type") var type: String = "",
        @SerializedName("filter_types") var filterTypes: List<String>? = null,
        @SerializedName("date_range") var dateRange: String? = null,
        @SerializedName("date_range_field") var dateRangeField: String? = null,
        @SerializedName("stage") var stage: String? = null,
        @SerializedName("created_at") var createdAt: String? = null,
        @SerializedName("available_for") var availableFor: List<String>? = null,
        @SerializedName("is_default") var isDefault: Boolean? = null,
        @SerializedName("not_in_stages") var notInStages: Any? = null,
    ) : Serializable

    /**
     * Both flags default to false but are nullable, so parsed JSON can still leave them null.
     */
    data class EsEnabled(
        @SerializedName("user") var user: Boolean? = false,
        @SerializedName("client") var client: Boolean? = false
    )

    /**
     * Shared id/text shape used both by followup cancellation reasons and by allowed property
     * purposes.
     */
    data class FollowupCancellationReasonResponse(
        @SerializedName("id") var id: String = "",
        @SerializedName("text") var text: String = ""
    )

    /**
     * Holds only a nullable list of sales id strings.
     */
    data class HierarchyNodeData(
        @SerializedName("sales_ids") var salesIds: List<String>? = null
    )

    /**
     * Only negotiationAndApproval is nullable; the other three flags default to false.
     */
    data class InventoryConf(
        @SerializedName("enabled") var enabled: Boolean = false,
        @SerializedName("manage_project_units") var manageProjectUnits: Boolean = false,
        @SerializedName("negotiation_and_approval") var negotiationAndApproval: Boolean? = null,
        @SerializedName("price_quotes") var priceQuotes: Boolean = false
    )

    /**
     * Each entry has a text, an id and an optional Data payload.
     */
    data class IvrBuilderDatum(

        @SerializedName("text")
        var text: String? = null,

        @SerializedName("id")
        var id: String? = null,

        @SerializedName("data")
        var data: Data? = null
    ) {
        /**
         * val from JSON becomes value, alongside constants_name and key.
         */
        data class Data(

            @SerializedName("constants_name")
            var constantsName: String? = null,

            @SerializedName("key")
            var key: String? = null,

            @SerializedName("val")
            var value: String? = null
        )
    }

    /**
     * Holds only the conference call flags.
     */
    data class IvrSetting(

        @SerializedName("conference_call")
        var conferenceCall: ConferenceCall? = null
    ) {
        /**
         * Three nullable flags keyed sales, pre_sales and post_sales.
         */
        data class ConferenceCall(

            @SerializedName("sales")
            var sales: Boolean? = null,

            @SerializedName("pre_sales")
            var preSales: Boolean? = null,

            @SerializedName("post_sales")
            var postSales: Boolean? = null
        )
    }

    /**
     * Six nullable Int values keyed by category name.
     */
    data class KnowlarityPremiumCategories(

        @SerializedName("vip")
        var vip: Int? = null,

        @SerializedName("silver")
        var silver: Int? = null,

        @SerializedName("golden")
        var golden: Int? = null,

        @SerializedName("pearl")
        var pearl: Int? = null,

        @SerializedName("diamond")
        var diamond: Int? = null,

        @SerializedName("platinum")
        var platinum: Int? = null
    )

    /**
     * Keys are camelCase, unlike most keys here; isSelected defaults to false and isEnabled to
     * true, and both are mutable so selection can change after parsing.
     */
    data class LeadIndexingList(
        @SerializedName("label")
        var label: String? = null,

        @SerializedName("val")
        var value: String? = null,

        @SerializedName("isSelected")
        var isSelected: Boolean? = false,

        @SerializedName("isEnabled")
        var isEnabled: Boolean? = true
    ): Serializable

    /**
     * enabled defaults to true, so a reason is treated as enabled unless the JSON says otherwise.
     */
    data class LeadLostUnqualifiedReason(
        @SerializedName("label")
        var label: String = "",

        @SerializedName("value")
        var value: String = "",

        @SerializedName("enabled")
        var enabled: Boolean = true
    )

    /**
     * Pre-sales and sales stage lists are each nullable.
     */
    data class LeadStages(
            @SerializedName("pre_sales")
            var preSales: ArrayList<StageDetails>? = null,

            @SerializedName("sales")
            var sales: ArrayList<StageDetails>? = null
    ) {
        /**
         * allowed lists strings and defaults to empty; enabled defaults to false and stageType is
         * the only nullable field.
         */
        data class StageDetails(
                @SerializedName("label")
                var label: String = "",

                @SerializedName("value")
                var value: String = "",

                @SerializedName("allowed")
                var allowed: ArrayList<String> = ArrayList(),

                @SerializedName("status")
                var status: String = "",


                @SerializedName("stage_type")
                var stageType: String? = null,

                @SerializedName("enabled")
                var enabled: Boolean = false
        )
    }

    /**
     * setupOauthAccounts is a nullable flag; the two account id lists differ in element type.
     */
    data class OauthConfig(

            @SerializedName("setup_oauth_accounts")
            var setupOauthAccounts: Boolean? = null,

            @SerializedName("adwords_account_ids")
            var adwordsAccountIds: List<Any>? = null,

            @SerializedName("adverts_account_ids")
            var advertsAccountIds: List<String>? = null
    )

    /**
     * Label plus an Int value read from val, defaulting to "" and 0; Serializable.
     */
    data class Possession(
            @SerializedName("label")
            var label: String = "",

            @SerializedName("val")
            var value: Int = 0
    ) : Serializable

    /**
     * All fields have non-null defaults except autoForwardTrigger, which is untyped and nullable;
     * dispositionTimeout is an Int defaulting to 0.
     */
    data class PreSales(
        @SerializedName("_id")
        var id: String = "",

        @SerializedName("auto_forward")
        var autoForward: Boolean = false,

        @SerializedName("auto_forward_trigger")
        var autoForwardTrigger: Any? = null,

        @SerializedName("auto_route")
        var autoRoute: Boolean = false,

        @SerializedName("call_center_management")
        var callCenterManagement: Boolean = false,

        @SerializedName("call_center_presence_management")
        var callCenterPresenceManagement: Boolean = false,

        @SerializedName("created_at")
        var createdAt: String = "",

        @SerializedName("default_pre_sales_stage")
        var defaultPreSalesStage: String = "",

        @SerializedName("default_sales_stage")
        var defaultSalesStage: String = "",

        @SerializedName("disposition_timeout")
        var dispositionTimeout: Int = 0,

        @SerializedName("enabled")
        var enabled: Boolean = false,

        @SerializedName("pull_to_sales")
        var pullToSales: Boolean = false,

        @SerializedName("sales_to_pre_sales")
        var salesToPreSales: Boolean = false,

        @SerializedName("sps_reassign_allow_sales")
        var spsReassignAllowSales: Boolean = false,

        @SerializedName("updated_at")
        var updatedAt: String = "",

        @SerializedName("push_lead_strategy")
        var pushLeadStrategy: String = ""
    )

    /**
     * Serializable; isActive and inventoryEnabled are nullable, and the other fields default to
     * empty strings.
     */
    data class Project(
        @SerializedName("_id")
        var id: String = "",

        @SerializedName("developer_id")
        var developerId: String = "",

        @SerializedName("developer_name")
        var developerName: String = "",

        @SerializedName("is_active")
        var isActive: Boolean? = null,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("inventory_enabled")
        var inventoryEnabled:Boolean? = null
    ):Serializable

    /**
     * id/text pair, both nullable, and Serializable.
     */
    data class ProjectUnitAreas(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("text")
        var text: String? = null
    ) :
        Serializable

    /**
     * Plain class with three nullable strings and no data-class equality.
     */
    class ProjectUnitStage(

        @SerializedName("category")
        var category: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("stage_type")
        var stageType: String? = null
    )

    /**
     * Shared by BookingForm and BookingFormConfiguration; every flag is non-null and defaults to
     * false.
     */
    data class RequiredFields(


        @SerializedName("first_name")
        var firstName: Boolean = false,
        @SerializedName("last_name")
        var lastName: Boolean = false,
        @SerializedName("unit_type")
        var unitType: Boolean = false,
        @SerializedName("unit_number")
        var unitNumber: Boolean = false,
        @SerializedName("floor_number")
        var floorNumber: Boolean = false,
        @SerializedName("building_name")
        var buildingName: Boolean = false,
        @SerializedName("basic_rate")
        var basicRate: Boolean = false,
        @SerializedName("effective_rate")
        var effectiveRate: Boolean = false,
        @SerializedName("parking_number")
        var parkingNumber: Boolean = false,
        @SerializedName("carpet_area")
        var carpetArea: Boolean = false,
        @SerializedName("saleable_area")
        var saleableArea: Boolean = false,
        @SerializedName("phone")
        var phone: Boolean = false,
        @SerializedName("email")
        var email: Boolean = false,


        @SerializedName("pan_number")
        var panNumber: Boolean = false,
        @SerializedName("project_id")
        var projectId: Boolean = false,
        @SerializedName("address1")
        var address1: Boolean = false,
        @SerializedName("address2")
        var address2: Boolean = false,
        @SerializedName("city")
        var city: Boolean = false,
        @SerializedName("country")
        var country: Boolean = false,
        @SerializedName("zip")
        var zip: Boolean = false,
        @SerializedName("cost_details")
        var costDetails: Boolean = false

    )

    /**
     * Both fields are nullable, which is why the companion getList replaces a missing label or
     * value with an empty string.
     */
    data class PropertyLabelValue(
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("val")
        var value: String? = null
    ) : Serializable

    /**
     * id and both flags are nullable.
     */
    data class RoutingConfiguration(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("advanced_logging")
        var advancedLogging: Boolean? = null,
        @SerializedName("enabled")
        var enabled: Boolean? = null

    )

    /**
     * height is a nullable Int and toolbar is untyped.
     */
    data class SummerNote(
            @SerializedName("height")
            var height: Int? = null,
            @SerializedName("toolbar")
            var toolbar: Any? = null
    )

    /**
     * The roles list defaults to empty; siteVisitVerification stays null when the key is missing.
     */
    data class SvVerificationConf(
           @SerializedName("otp_override_roles")
            var otpOverrideRoles: ArrayList<String> = ArrayList(),
            @SerializedName("site_visit_verification")
            var siteVisitVerification: SiteVisitVerification? = null
    ) {
        /**
         * otp is an Int defaulting to 0; the gps and enabled keys map to isGps and isEnabled.
         */
        data class SiteVisitVerification(
            @SerializedName("otp")
            var otp: Int = 0,
            @SerializedName("gps")
            var isGps: Boolean = false,
            @SerializedName("enabled")
            var isEnabled: Boolean = false
        )
    }

    /**
     * Plain Serializable class without data-class equality; several id and list fields are untyped
     * Any.
     */
    class Team(
        @SerializedName("_id")
        var id: String = "",
        @SerializedName("accessible_teams")
        var accessibleTeams: Any? = null,
        @SerializedName("client_id")
        var clientId: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("is_active")
        var isActive: Boolean? = null,
        @SerializedName("ivr_phone")
        var ivrPhone: Any? = null,
        @SerializedName("location")
        var location: String? = null,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("owner_ids")
        var ownerIds: List<Any>? = null,
        @SerializedName("parent_team_heads")
        var parentTeamHeads: List<Any>? = null,
        @SerializedName("target_ids")
        var targetIds: List<Any>? = null,
        @SerializedName("team_hierarchy_id")
        var teamHierarchyId: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null
    ) : Serializable
}
