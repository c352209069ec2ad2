package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.webservice.ApiClient
import com.google.gson.annotations.SerializedName

data class Constants(@SerializedName("es_enabled") private var esEnabled: EsEnabled?,
                     @SerializedName("Possessions") private var possessions: ArrayList<Possession>,
                     @SerializedName("PropertyTypes") private var propertyTypes: ArrayList<PropertyLabelValue>,
                     @SerializedName("UnitTypes") private var unitTypes: ArrayList<PropertyLabelValue>,
                     @SerializedName("BedroomTypes") private var bedroomTypes: ArrayList<PropertyLabelValue>,
                     @SerializedName("PropertyBathrooms") private var propertyBathrooms: ArrayList<PropertyLabelValue>,
                     @SerializedName("ProjectUnitAreas") private var projectUnitAreas: ArrayList<ProjectUnitAreas>,
                     @SerializedName("PropertyFurnishing") private var propertyFurnishing: ArrayList<PropertyLabelValue>,
                     @SerializedName("PropertyFacing") private var propertyFacing: ArrayList<PropertyLabelValue>,
                     @SerializedName("PropertyOwnership") private var propertyOwnership: ArrayList<PropertyLabelValue>,
                     @SerializedName("AllowedPropertyPurpose") private var allowedPropertyPurpose: ArrayList<FollowupCancellationReasonResponse>,
                     @SerializedName("BuildingAge") private var buildingAge: ArrayList<PropertyLabelValue>,
                     @SerializedName("Purpose") private var purpose: ArrayList<PropertyLabelValue>,
                     @SerializedName("TransactionType") private var transactionType: ArrayList<PropertyLabelValue>,
                     @SerializedName("IncomeTypes") private var incomeTypes: ArrayList<PropertyLabelValue>?,
                     @SerializedName("Salutation") private var salutation: ArrayList<PropertyLabelValue>,
                     @SerializedName("EmailTypes") private var emailTypes: ArrayList<PropertyLabelValue>,
                     @SerializedName("PhoneTypes") private var phoneTypes: ArrayList<PropertyLabelValue>,
                     @SerializedName("LoanTypes") private var loanTypes: ArrayList<PropertyLabelValue>?,
                     @SerializedName("AddressTypes") private var addressTypes: ArrayList<PropertyLabelValue>,
                     @SerializedName("EducationTypes") private var educationTypes: ArrayList<PropertyLabelValue>?,
                     @SerializedName("WorkTypes") private var workTypes: ArrayList<PropertyLabelValue>?,
                     @SerializedName("SocialMediaTypes") private var socialMediaTypes: ArrayList<PropertyLabelValue>?,
                     @SerializedName("CostDetails") private var costDetails: ArrayList<PropertyLabelValue>,
                     @SerializedName("FundingSource") private var fundingSource: ArrayList<PropertyLabelValue>,
                     @SerializedName("lead_statuses") private var leadStatuses: ArrayList<PropertyLabelValue>?,
                     @SerializedName("lead_stages") private var leadStages: LeadStages?,
                     @SerializedName("interested_property_stages") private var interestedPropertyStages: ArrayList<String>,
                     @SerializedName("Projects") private var projects: ArrayList<Project>,
                     @SerializedName("Campaigns") private var campaigns: ArrayList<Campaign>,
                     @SerializedName("AllLeadsScId") private var allLeadsScId: String?,
                     @SerializedName("LeadLostReasons") private var leadLostReasons: ArrayList<LeadLostUnqualifiedReason>,
                     @SerializedName("LeadUnqualifiedReasons") private var leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason>,
                     @SerializedName("CallOutcomes") private var callOutcomes: ArrayList<CallOutcome>,
                     @SerializedName("IvrBuilderData") private var ivrBuilderData: ArrayList<IvrBuilderDatum>?,
                     @SerializedName("inventory_enabled") private var inventoryEnabled: Boolean,
                     @SerializedName("post_sales_enabled") private var postSalesEnabled: Boolean?,
                     @SerializedName("incentives_enabled") private var incentivesEnabled: Boolean?,
                     @SerializedName("incentive_duration") private var incentiveDuration: String?,
                     @SerializedName("ipc_mode") private var ipcMode: Boolean?,
                     @SerializedName("client") private var client: Client?,
                     @SerializedName("enable_push_notification") private var enablePushNotification: Boolean?,
                     @SerializedName("Users") private var users: ArrayList<UserModel>,
                     @SerializedName("DefaultSearchCriteria") private var defaultSearchCriteria: ArrayList<DefaultSearchCriterium>,
                     @SerializedName("booking_form") private var bookingForm: BookingForm?,
                     @SerializedName("pre_sales") private var preSales: PreSales?,
                     @SerializedName("client_configuration") private var clientConfiguration: ClientConfiguration?,
                     @SerializedName("project_unit_stages") private var projectUnitStages: List<ProjectUnitStage>?,
                     @SerializedName("Teams") private var teams: ArrayList<Team>?,
                     @SerializedName("default_hierarchy_id") private var defaultHierarchyId: String?,
                     @SerializedName("activity_calender_time") private var activityCalenderTime: ActivityCalenderTime?,
                     @SerializedName("lead_custom_fields") private var leadCustomFields: ArrayList<CustomField>,
                     @SerializedName("followup_custom_fields") private var followupCustomFields: ArrayList<CustomField>,
                     @SerializedName("followup_cancellation_reasons") private var followupCancellationReasons: ArrayList<FollowupCancellationReasonResponse>,
                     @SerializedName("site_visit_custom_fields") private var siteVisitCustomFields: ArrayList<CustomField>,
                     @SerializedName("project_unit_custom_fields") private var projectUnitCustomFields: ArrayList<CustomField>,
                     @SerializedName("booking_detail_custom_fields") private var bookingDetailCustomFields: ArrayList<CustomField>?,
                     @SerializedName("call_custom_fields") private var callCustomFields: ArrayList<Any>?,
                     @SerializedName("campaign_sources") private var campaignSources: ArrayList<CampaignSource>,
                     @SerializedName("inventory_conf") private var inventoryConf: InventoryConf?,
                     @SerializedName("whatsapp_setting_available") private var whatsappSettingAvailable: Boolean,
                     @SerializedName("summernote") private var summernote: SummerNote?,
                     @SerializedName("per_page") private var perPage: Int?,
                     @SerializedName("countries") private var countries: ArrayList<String>,
                     @SerializedName("states") private var states: ArrayList<String>,
                     @SerializedName("KnowlarityPremiumCategories") private var knowlarityPremiumCategories: KnowlarityPremiumCategories?,
                     @SerializedName("booking_stages") private var bookingStages: List<BookingStage>?,
                     @SerializedName("current_user") private var currentUser: CurrentUser?,
                     @SerializedName("BookingDetails") private var bookingDetails: List<*>?,
                     @SerializedName("AppBaseUrl") private var appBaseUrl: String?,
                     @SerializedName("booking_detail_stages") private var bookingDetailStages: ArrayList<BookingDetailStage>,
                     @SerializedName("HierarchyNodeData") private var hierarchyNodeData: HierarchyNodeData?,
                     @SerializedName("oauth_config") private var oauthConfig: OauthConfig?,
                     @SerializedName("task_statuses") private var taskStatuses: List<String>?,
                     @SerializedName("task_priorities") private var taskPriorities: List<String>?,
                     @SerializedName("break_types") private var breakTypes: List<String>?,
                     @SerializedName("enable_new_offline_app") private var enableNewOfflineApp: Boolean?,
                     @SerializedName("RoutingConfiguration") private var routingConfiguration: RoutingConfiguration?,
                     @SerializedName("sv_verification_conf") private var svVerificationConf: SvVerificationConf?,
                     @SerializedName("cities") private var cities: List<*>?,
                     @SerializedName("budget") private var budget: Budget?,
                     @SerializedName("project_towers") private var projectTowers: List<*>?,
                     @SerializedName("IvrSetting") private var ivrSetting: IvrSetting?,
                     @SerializedName("api_clients") private var apiClients: List<ApiClient>?,
                     @SerializedName("BookingCanallowed_property_typescellationReasons") private var bookingCancellationReasons: ArrayList<BookingCancellationReasons>,
                     @SerializedName("lead_columns_list") private var leadColumnList: ArrayList<LeadIndexingList>
)
{
    // The extension lives in the companion, so code outside this class must bring it into scope
    // before calling getList on a list. That means importing Constants.Companion.getList or
    // calling it inside with(Constants).
    companion object {
        // Maps each label/value entry to a (value, label) pair, with missing parts as empty strings.
        fun ArrayList<PropertyLabelValue>.getList(): List<Pair<String, String>> {
            return map {
                // The order is value first, label second, and callers read it positionally. For
                // example, an entry with label "A" and value "1" gives ("1", "A"). An entry with a
                // null value and label "A" gives ("", "A"). An empty list gives an empty list.
                Pair(
                    first = it.value.orEmpty(),
                    second = it.label.orEmpty()
                )
            }.toList()
        }
    }

    // Every accessor below is private, so it can only be called from inside Constants. Kotlin
    // keeps functions and properties in separate namespaces, which lets each accessor share its
    // property's name. Gson reads fields only and never calls these functions.
    private fun esEnabled(): EsEnabled? {
        return esEnabled
    }

    private fun possessions(): ArrayList<Possession> {
        return possessions
    }

    private fun propertyTypes(): ArrayList<PropertyLabelValue> {
        return propertyTypes
    }

    private fun unitTypes(): ArrayList<PropertyLabelValue> {
        return unitTypes
    }

    private fun bedroomTypes(): ArrayList<PropertyLabelValue> {
        return bedroomTypes
    }

    private fun propertyBathrooms(): ArrayList<PropertyLabelValue> {
        return propertyBathrooms
    }

    private fun projectUnitAreas(): ArrayList<ProjectUnitAreas> {
        return projectUnitAreas
    }

    private fun propertyFurnishing(): ArrayList<PropertyLabelValue> {
        return propertyFurnishing
    }

    private fun propertyFacing(): ArrayList<PropertyLabelValue> {
        return propertyFacing
    }

    private fun propertyOwnership(): ArrayList<PropertyLabelValue> {
        return propertyOwnership
    }

    private fun allowedPropertyPurpose(): ArrayList<FollowupCancellationReasonResponse> {
        return allowedPropertyPurpose
    }


    private fun buildingAge(): ArrayList<PropertyLabelValue> {
        return buildingAge
    }

    private fun purpose(): ArrayList<PropertyLabelValue> {
        return purpose
    }

    private fun transactionType(): ArrayList<PropertyLabelValue> {
        return transactionType
    }

    private fun incomeTypes(): ArrayList<PropertyLabelValue>? {
        return incomeTypes
    }

    private fun salutation(): ArrayList<PropertyLabelValue> {
        return salutation
    }

    private fun emailTypes(): ArrayList<PropertyLabelValue> {
        return emailTypes
    }

    private fun phoneTypes(): ArrayList<PropertyLabelValue> {
        return phoneTypes
    }

    private fun loanTypes(): ArrayList<PropertyLabelValue>? {
        return loanTypes
    }

    private fun addressTypes(): ArrayList<PropertyLabelValue> {
        return addressTypes
    }

    private fun educationTypes(): ArrayList<PropertyLabelValue>? {
        return educationTypes
    }

    private fun workTypes(): ArrayList<PropertyLabelValue>? {
        return workTypes
    }

    private fun socialMediaTypes(): ArrayList<PropertyLabelValue>? {
        return socialMediaTypes
    }

    private fun costDetails(): ArrayList<PropertyLabelValue> {
        return costDetails
    }

    private fun fundingSource(): ArrayList<PropertyLabelValue> {
        return fundingSource
    }

    private fun leadStatuses(): ArrayList<PropertyLabelValue>? {
        return leadStatuses
    }

    private fun leadStages(): LeadStages? {
        return leadStages
    }

    private fun interestedPropertyStages(): ArrayList<String> {
        return interestedPropertyStages
    }

    private fun projects(): ArrayList<Project> {
        return projects
    }

    private fun campaigns(): ArrayList<Campaign> {
        return campaigns
    }

    private fun allLeadsScId(): String? {
        return allLeadsScId
    }

    private fun leadLostReasons(): ArrayList<LeadLostUnqualifiedReason> {
        return leadLostReasons
    }

    private fun leadUnqualifiedReasons(): ArrayList<LeadLostUnqualifiedReason> {
        return leadUnqualifiedReasons
    }

    private fun callOutcomes(): ArrayList<CallOutcome> {
        return callOutcomes
    }

    private fun ivrBuilderData(): ArrayList<IvrBuilderDatum>? {
        return ivrBuilderData
    }

    // A non-null Boolean becomes a primitive field on the JVM. When the key is absent from the
    // JSON, Gson leaves the field at its default, false, so "absent" and "false" look the same
    // here.
    private fun inventoryEnabled(): Boolean {
        return inventoryEnabled
    }

    // Unlike inventoryEnabled, this Boolean is boxed. It stays null when the key is absent, so
    // callers must decide what null means rather than treat it as false.
    private fun postSalesEnabled(): Boolean? {
        return postSalesEnabled
    }

    private fun incentivesEnabled(): Boolean? {
        return incentivesEnabled
    }

    private fun incentiveDuration(): String? {
        return incentiveDuration
    }

    private fun ipcMode(): Boolean? {
        return ipcMode
    }

    private fun client(): Client? {
        return client
    }

    private fun enablePushNotification(): Boolean? {
        return enablePushNotification
    }

    private fun users(): ArrayList<UserModel> {
        return users
    }

    private fun defaultSearchCriteria(): ArrayList<DefaultSearchCriterium> {
        return defaultSearchCriteria
    }

    private fun bookingForm(): BookingForm? {
        return bookingForm
    }

    private fun preSales(): PreSales? {
        return preSales
    }

    private fun clientConfiguration(): ClientConfiguration? {
        return clientConfiguration
    }

    private fun projectUnitStages(): List<ProjectUnitStage>? {
        return projectUnitStages
    }

    private fun teams(): ArrayList<Team>? {
        return teams
    }

    private fun defaultHierarchyId(): String? {
        return defaultHierarchyId
    }

    private fun activityCalenderTime(): ActivityCalenderTime? {
        return activityCalenderTime
    }

    private fun leadCustomFields(): ArrayList<CustomField> {
        return leadCustomFields
    }

    private fun followupCustomFields(): ArrayList<CustomField> {
        return followupCustomFields
    }

    private fun followupCancellationReasons(): ArrayList<FollowupCancellationReasonResponse> {
        return followupCancellationReasons
    }

    private fun siteVisitCustomFields(): ArrayList<CustomField> {
        return siteVisitCustomFields
    }

    private fun projectUnitCustomFields(): ArrayList<CustomField> {
        return projectUnitCustomFields
    }

    private fun bookingDetailCustomFields(): ArrayList<CustomField>? {
        return bookingDetailCustomFields
    }

    // With an element type of Any, Gson has no target class for the entries. JSON objects arrive
    // as maps, JSON numbers as Double and JSON strings as String, so each element needs a type
    // check before use.
    private fun callCustomFields(): ArrayList<Any>? {
        return callCustomFields
    }

    private fun campaignSources(): ArrayList<CampaignSource> {
        return campaignSources
    }

    private fun inventoryConf(): InventoryConf? {
        return inventoryConf
    }

    // Like inventoryEnabled, this is a primitive field that reads false when the key is missing.
    private fun whatsappSettingAvailable(): Boolean {
        return whatsappSettingAvailable
    }

    private fun summernote(): SummerNote? {
        return summernote
    }

    // This stays null when the server sends no per_page key. Callers need their own fallback
    // before using it as a page size, and also a check for zero.
    private fun perPage(): Int? {
        return perPage
    }

    private fun countries(): ArrayList<String> {
        return countries
    }

    private fun states(): ArrayList<String> {
        return states
    }

    private fun knowlarityPremiumCategories(): KnowlarityPremiumCategories? {
        return knowlarityPremiumCategories
    }

    private fun bookingStages(): List<BookingStage>? {
        return bookingStages
    }

    private fun currentUser(): CurrentUser? {
        return currentUser
    }

    // The element type is unknown to Gson here. Objects come back as maps and numbers as Double,
    // so a whole number such as 3 is read as 3.0.
    private fun bookingDetails(): List<*>? {
        return bookingDetails
    }

    private fun appBaseUrl(): String? {
        return appBaseUrl
    }

    private fun bookingDetailStages(): ArrayList<BookingDetailStage> {
        return bookingDetailStages
    }

    private fun hierarchyNodeData(): HierarchyNodeData? {
        return hierarchyNodeData
    }

    private fun oauthConfig(): OauthConfig? {
        return oauthConfig
    }

    private fun taskStatuses(): List<String>? {
        return taskStatuses
    }

    private fun taskPriorities(): List<String>? {
        return taskPriorities
    }

    private fun breakTypes(): List<String>? {
        return breakTypes
    }

    private fun enableNewOfflineApp(): Boolean? {
        return enableNewOfflineApp
    }

    private fun routingConfiguration(): RoutingConfiguration? {
        return routingConfiguration
    }

    private fun svVerificationConf(): SvVerificationConf? {
        return svVerificationConf
    }

    // As with bookingDetails, the elements are untyped. Any numeric entry comes back as Double,
    // and any object entry as a map.
    private fun cities(): List<*>? {
        return cities
    }

    private fun budget(): Budget? {
        return budget
    }

    // As with cities, the elements are untyped. Casting an element to a model class fails at
    // runtime, because Gson produced a map rather than that class.
    private fun projectTowers(): List<*>? {
        return projectTowers
    }

    private fun ivrSetting(): IvrSetting? {
        return ivrSetting
    }

    private fun apiClients(): List<ApiClient>? {
        return apiClients
    }

    // The accessor name does not match this field's JSON key. The key string on the constructor
    // parameter is the one Gson uses.
    private fun bookingCancellationReasons(): ArrayList<BookingCancellationReasons> {
        return bookingCancellationReasons
    }

    private fun leadColumnList(): ArrayList<LeadIndexingList> {
        return leadColumnList
    }


}
