package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key in its SerializedName. Keys mix PascalCase
 * ("Possessions") and snake_case ("lead_statuses") and must match the payload exactly. A mistyped
 * key raises no error; the property just keeps its default. Every constructor parameter has a
 * default, so Kotlin also generates a no-arg constructor, and a key missing from the payload
 * leaves that default in place. inventoryEnabled is the only non-nullable flag here. It reads as
 * false when the key is absent, while the other flags stay null, so callers can tell "not sent"
 * from "false" for those.
 */
class Constants (
    @SerializedName("es_enabled")
    private var esEnabled: EsEnabled? = null,

    @SerializedName("Possessions")
    private var possessions: ArrayList<Possession>? = null,

    @SerializedName("PropertyTypes")
    private var propertyTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("UnitTypes")
    private var unitTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("BedroomTypes")
    private var bedroomTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("PropertyBathrooms")
    private var propertyBathrooms: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("ProjectUnitAreas")
    private var projectUnitAreas: ArrayList<ProjectUnitAreas>? = null,

    @SerializedName("PropertyFurnishing")
    private var propertyFurnishing: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("PropertyFacing")
    private var propertyFacing: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("PropertyOwnership")
    private var propertyOwnership: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("AllowedPropertyPurpose")
    private var allowedPropertyPurpose: ArrayList<FollowupCancellationReasonResponse>? = null,

    @SerializedName("BuildingAge")
    private var buildingAge: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("Purpose")
    private var purpose: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("TransactionType")
    private var transactionType: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("IncomeTypes")
    private var incomeTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("Salutation")
    private var salutation: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("EmailTypes")
    private var emailTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("PhoneTypes")
    private var phoneTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("LoanTypes")
    private var loanTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("AddressTypes")
    private var addressTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("EducationTypes")
    private var educationTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("WorkTypes")
    private var workTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("SocialMediaTypes")
    private var socialMediaTypes: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("CostDetails")
    private var costDetails: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("FundingSource")
    private var fundingSource: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("lead_statuses")
    private var leadStatuses: ArrayList<PropertyLabelValue>? = null,

    @SerializedName("lead_stages")
    private var leadStages: LeadStages? = null,

    @SerializedName("interested_property_stages")
    private var interestedPropertyStages: ArrayList<String>? = null,

    @SerializedName("Projects")
    private var projects: ArrayList<Project>? = null,

    @SerializedName("Campaigns")
    private var campaigns: ArrayList<Campaign>? = null,

    @SerializedName("AllLeadsScId")
    private var allLeadsScId: String? = null,

    @SerializedName("LeadLostReasons")
    private var leadLostReasons: ArrayList<LeadLostUnqualifiedReason>? = null,

    @SerializedName("LeadUnqualifiedReasons")
    private var leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason>? = null,

    @SerializedName("CallOutcomes")
    private var callOutcomes: ArrayList<CallOutcome>? = null,

    @SerializedName("IvrBuilderData")
    private var ivrBuilderData: ArrayList<IvrBuilderDatum>? = null,

    @SerializedName("inventory_enabled")
    private var inventoryEnabled: Boolean = false,

    @SerializedName("post_sales_enabled")
    private var postSalesEnabled: Boolean? = null,

    @SerializedName("incentives_enabled")
    private var incentivesEnabled: Boolean? = null,

    @SerializedName("incentive_duration")
    private var incentiveDuration: String? = null,

    @SerializedName("ipc_mode")
    private var ipcMode: Boolean? = null,

    @SerializedName("client")
    private var client: Client? = null,

    @SerializedName("enable_push_notification")
    private var enablePushNotification: Boolean? = null,

    @SerializedName("Users")
    private var users: ArrayList<UserModel>? = null,

    @SerializedName("DefaultSearchCriteria")
    private var defaultSearchCriteria: ArrayList<DefaultSearchCriterium>? = null,

    @SerializedName("booking_form")
    private var bookingForm: BookingForm? = null,

    @SerializedName("pre_sales")
    private var preSales: PreSales? = null,

    @SerializedName("client_configuration")
    private var clientConfiguration: ClientConfiguration? = null,

    @SerializedName("project_unit_stages")
    private var projectUnitStages: List<ProjectUnitStage>? = null,

    @SerializedName("Teams")
    private var teams: ArrayList<Team>? = null,

    @SerializedName("default_hierarchy_id")
    private var defaultHierarchyId: String? = null,

    @SerializedName("activity_calender_time")
    private var activityCalenderTime: ActivityCalenderTime? = null,

    @SerializedName("inventory_conf")
    private var inventoryConf: InventoryConf? = null,

    ) {

    // Time settings for activities, split into hours and minutes per activity kind. The follow-up
    // values are nullable with no fallback, so callers must handle null. The site-visit values
    // default to 0 hours and 15 minutes, so a payload that omits both keys yields a 15-minute
    // setting rather than null.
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

    // Builds the string from a fixed list of names. A property added to the class will not appear
    // here unless it is added to this template as well. Nested lists such as users, projects and
    // campaigns are printed in full through their own toString, so the string grows with the size
    // of the payload.
    override fun toString(): String {
        return "Constants(esEnabled=$esEnabled, possessions=$possessions, propertyTypes=$propertyTypes, unitTypes=$unitTypes, bedroomTypes=$bedroomTypes, propertyBathrooms=$propertyBathrooms, projectUnitAreas=$projectUnitAreas, propertyFurnishing=$propertyFurnishing, propertyFacing=$propertyFacing, propertyOwnership=$propertyOwnership, allowedPropertyPurpose=$allowedPropertyPurpose, buildingAge=$buildingAge, purpose=$purpose, transactionType=$transactionType, incomeTypes=$incomeTypes, salutation=$salutation, emailTypes=$emailTypes, phoneTypes=$phoneTypes, loanTypes=$loanTypes, addressTypes=$addressTypes, educationTypes=$educationTypes, workTypes=$workTypes, socialMediaTypes=$socialMediaTypes, costDetails=$costDetails, fundingSource=$fundingSource, leadStatuses=$leadStatuses, leadStages=$leadStages, interestedPropertyStages=$interestedPropertyStages, projects=$projects, campaigns=$campaigns, allLeadsScId=$allLeadsScId, leadLostReasons=$leadLostReasons, leadUnqualifiedReasons=$leadUnqualifiedReasons, callOutcomes=$callOutcomes, ivrBuilderData=$ivrBuilderData, inventoryEnabled=$inventoryEnabled, postSalesEnabled=$postSalesEnabled, incentivesEnabled=$incentivesEnabled, incentiveDuration=$incentiveDuration, ipcMode=$ipcMode, client=$client, enablePushNotification=$enablePushNotification, users=$users, defaultSearchCriteria=$defaultSearchCriteria, bookingForm=$bookingForm, preSales=$preSales, clientConfiguration=$clientConfiguration, projectUnitStages=$projectUnitStages, teams=$teams, defaultHierarchyId=$defaultHierarchyId, activityCalenderTime=$activityCalenderTime, leadCustomFields=$leadCustomFields, followupCustomFields=$followupCustomFields, followupCancellationReasons=$followupCancellationReasons, siteVisitCustomFields=$siteVisitCustomFields, projectUnitCustomFields=$projectUnitCustomFields, bookingDetailCustomFields=$bookingDetailCustomFields, callCustomFields=$callCustomFields, campaignSources=$campaignSources, inventoryConf=$inventoryConf, whatsappSettingAvailable=$whatsappSettingAvailable, summernote=$summernote, perPage=$perPage, countries=$countries, states=$states, knowlarityPremiumCategories=$knowlarityPremiumCategories, bookingStages=$bookingStages, currentUser=$currentUser, bookingDetails=$bookingDetails, appBaseUrl=$appBaseUrl, bookingDetailStages=$bookingDetailStages, hierarchyNodeData=$hierarchyNodeData, oauthConfig=$oauthConfig, taskStatuses=$taskStatuses, taskPriorities=$taskPriorities, breakTypes=$breakTypes, enableNewOfflineApp=$enableNewOfflineApp, routingConfiguration=$routingConfiguration, svVerificationConf=$svVerificationConf, cities=$cities, budget=$budget, projectTowers=$projectTowers, ivrSetting=$ivrSetting, apiClients=$apiClients, bookingCancellationReasons=$bookingCancellationReasons, leadColumnList=$leadColumnList)"
    }


    // The JSON key "val" is mapped to value because val is a reserved word in Kotlin. enabled
    // defaults to true, so a reason sent without that key counts as enabled. As a data class, two
    // reasons are equal only when label, value and enabled all match.
    data class BookingCancellationReasons (
        @SerializedName("label")
        var label: String = "",

        @SerializedName("val")
        var value: String = "",

        @SerializedName("enabled")
        var enabled: Boolean = true
    )
}
