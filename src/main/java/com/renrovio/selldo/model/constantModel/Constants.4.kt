package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.webservice.ApiClient
import com.google.gson.annotations.SerializedName

data class Constants (

    @SerializedName("es_enabled")
    val esEnabled: EsEnabled?,

    @SerializedName("Possessions")
    val possessions: ArrayList<Possession>?,

    @SerializedName("PropertyTypes")
    val propertyTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("UnitTypes")
    val unitTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("BedroomTypes")
    val bedroomTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("PropertyBathrooms")
    val propertyBathrooms: ArrayList<PropertyLabelValue>?,

    @SerializedName("ProjectUnitAreas")
    val projectUnitAreas: ArrayList<ProjectUnitAreas>?,

    @SerializedName("PropertyFurnishing")
    val propertyFurnishing: ArrayList<PropertyLabelValue>?,

    @SerializedName("PropertyFacing")
    val propertyFacing: ArrayList<PropertyLabelValue>?,

    @SerializedName("PropertyOwnership")
    val propertyOwnership: ArrayList<PropertyLabelValue>?,

    @SerializedName("AllowedPropertyPurpose")
    val allowedPropertyPurpose: ArrayList<FollowupCancellationReasonResponse>?,

    @SerializedName("BuildingAge")
    val buildingAge: ArrayList<PropertyLabelValue>?,

    @SerializedName("Purpose")
    val purpose: ArrayList<PropertyLabelValue>?,

    @SerializedName("TransactionType")
    val transactionType: ArrayList<PropertyLabelValue>?,

    @SerializedName("IncomeTypes")
    val incomeTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("Salutation")
    val salutation: ArrayList<PropertyLabelValue>?,

    @SerializedName("EmailTypes")
    val emailTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("PhoneTypes")
    val phoneTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("LoanTypes")
    val loanTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("AddressTypes")
    val addressTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("EducationTypes")
    val educationTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("WorkTypes")
    val workTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("SocialMediaTypes")
    val socialMediaTypes: ArrayList<PropertyLabelValue>?,

    @SerializedName("CostDetails")
    val costDetails: ArrayList<PropertyLabelValue>?,

    @SerializedName("FundingSource")
    val fundingSource: ArrayList<PropertyLabelValue>?,

    @SerializedName("lead_statuses")
    val leadStatuses: ArrayList<PropertyLabelValue>?,

    @SerializedName("lead_stages")
    val leadStages: LeadStages?,

    @SerializedName("interested_property_stages")
    val interestedPropertyStages: ArrayList<String>?,

    @SerializedName("Projects")
    val projects: ArrayList<Project>?,

    @SerializedName("Campaigns")
    val campaigns: ArrayList<Campaign>?,

    @SerializedName("AllLeadsScId")
    val allLeadsScId: String?,

    @SerializedName("LeadLostReasons")
    val leadLostReasons: ArrayList<LeadLostUnqualifiedReason>?,

    @SerializedName("LeadUnqualifiedReasons")
    val leadUnqualifiedReasons: ArrayList<LeadLostUnqualifiedReason>?,

    @SerializedName("CallOutcomes")
    val callOutcomes: ArrayList<CallOutcome>?,

    @SerializedName("IvrBuilderData")
    val ivrBuilderData: ArrayList<IvrBuilderDatum>?,

    @SerializedName("inventory_enabled")
    val inventoryEnabled: Boolean,

    @SerializedName("post_sales_enabled")
    val postSalesEnabled: Boolean?,

    @SerializedName("incentives_enabled")
    val incentivesEnabled: Boolean?,

    @SerializedName("incentive_duration")
    val incentiveDuration: String?,

    @SerializedName("ipc_mode")
    val ipcMode: Boolean?,

    @SerializedName("client")
    val client: Client?,

    @SerializedName("enable_push_notification")
    val enablePushNotification: Boolean?,

    @SerializedName("Users")
    val users: ArrayList<UserModel>?,

    @com.google.gson.annotations.SerializedName("DefaultSearchCriteria")
    val defaultSearchCriteria: ArrayList<DefaultSearchCriterium>?,

    @com.google.gson.annotations.SerializedName("booking_form")
    val bookingForm: BookingForm?,

    @com.google.gson.annotations.SerializedName("pre_sales")
    val preSales: PreSales?,

    @com.google.gson.annotations.SerializedName("client_configuration")
    val clientConfiguration: ClientConfiguration?,

    @com.google.gson.annotations.SerializedName("project_unit_stages")
    val projectUnitStages: List<ProjectUnitStage>?,

    @SerializedName("Teams")
    val teams: ArrayList<Team>?,

    @SerializedName("default_hierarchy_id")
    val defaultHierarchyId: String?,

    @SerializedName("activity_calender_time")
    val activityCalenderTime: ActivityCalenderTime?,

    val leadCustomFields: ArrayList<CustomField>?,

    val followupCustomFields: ArrayList<CustomField>?,

    val followupCancellationReasons: ArrayList<FollowupCancellationReasonResponse>?,

    val siteVisitCustomFields: ArrayList<CustomField>?,

    val projectUnitCustomFields: ArrayList<CustomField>?,

    val bookingDetailCustomFields: ArrayList<CustomField>?,

    val callCustomFields: ArrayList<Any>?,

    val campaignSources: ArrayList<CampaignSource>?,

    @SerializedName("inventory_conf")
    val inventoryConf: InventoryConf?,

    val whatsappSettingAvailable: Boolean,

    val summernote: SummerNote?,

    val perPage: Int?,

    val countries: ArrayList<String>?,

    val states: ArrayList<String>?,

    val knowlarityPremiumCategories: KnowlarityPremiumCategories?,

    val bookingStages: List<BookingStage>?,

    val currentUser: CurrentUser?,

    val bookingDetails: List<Any>?,

    val appBaseUrl: String?,

    val bookingDetailStages: ArrayList<BookingDetailStage>?,

    val hierarchyNodeData: HierarchyNodeData?,

    val oauthConfig: OauthConfig?,

    val taskStatuses: List<String>?,

    val taskPriorities: List<String>?,

    val breakTypes: List<String>?,

    val enableNewOfflineApp: Boolean?,

    val routingConfiguration: RoutingConfiguration?,

    val svVerificationConf: SvVerificationConf?,

    val cities: List<Any>?,

    val budget: Budget?,

    val projectTowers: List<Any>?,

    val ivrSetting: IvrSetting?,

    val apiClients: List<ApiClient>?,

    val bookingCancellationReasons: ArrayList<BookingCancellationReasons>?,

    val leadColumnList: ArrayList<LeadIndexingList>?

)
