package com.renrovio.selldo.model.constantModel

import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.webservice.ApiClient
import com.google.gson.annotations.SerializedName

class Constants{

/**
 * Null here means the key was absent, which is distinct from false.
 */
@SerializedName("enable_push_notification")
var enablePushNotification: Boolean? = null
    /**
     * When the JSON holds an explicit null, Gson writes null into these lists even though they are
     * typed non-null. The empty default only covers a missing key.
     */
    @SerializedName("Users")
    var users = ArrayList<UserModel>()

    @SerializedName("DefaultSearchCriteria")
    var defaultSearchCriteria =ArrayList<DefaultSearchCriterium>()

    @SerializedName("booking_form")
    var bookingForm: BookingForm? = null

    @SerializedName("pre_sales")
    var preSales: PreSales? = null

    @SerializedName("client_configuration")
    var clientConfiguration: ClientConfiguration? = null

    @SerializedName("project_unit_stages")
    var projectUnitStages: List<ProjectUnitStage>? = null

    @SerializedName("Teams")
    var teams: ArrayList<Team>? = null


    @SerializedName("default_hierarchy_id")
    var defaultHierarchyId: String? = null

    @SerializedName("activity_calender_time")
    var activityCalenderTime: ActivityCalenderTime? = null

    @SerializedName("lead_custom_fields")
    var leadCustomFields =ArrayList<CustomField>()

    @SerializedName("followup_custom_fields")
    var followupCustomFields =ArrayList<CustomField>()

    @SerializedName("followup_cancellation_reasons")
    var followupCancellationReasons =ArrayList<FollowupCancellationReasonResponse>()

    @SerializedName("site_visit_custom_fields")
    var siteVisitCustomFields =ArrayList<CustomField>()

    @SerializedName("project_unit_custom_fields")
    var projectUnitCustomFields =ArrayList<CustomField>()

    /**
     * Nullable with an empty default: a missing key gives an empty list, an explicit null gives
     * null.
     */
    @SerializedName("booking_detail_custom_fields")
    var bookingDetailCustomFields: ArrayList<CustomField>? =ArrayList<CustomField>()

    @SerializedName("call_custom_fields")
    var callCustomFields: ArrayList<Any>? =ArrayList<Any>()

    @SerializedName("campaign_sources")
    var campaignSources =ArrayList<CampaignSource>()

    @SerializedName("inventory_conf")
    var inventoryConf: InventoryConf? = null

    /**
     * Non-null, so a missing key reads as false, unlike enablePushNotification.
     */
    @SerializedName("whatsapp_setting_available")
    var whatsappSettingAvailable: Boolean = false


    @SerializedName("summernote")
    var summernote: SummerNote? = null

    @SerializedName("per_page")
    var perPage: Int? = null

    @SerializedName("countries")
    var countries =ArrayList<String>()

    @SerializedName("states")
    var states =ArrayList<String>()

    @SerializedName("KnowlarityPremiumCategories")
    var knowlarityPremiumCategories: KnowlarityPremiumCategories? = null

    @SerializedName("booking_stages")
    var bookingStages: List<BookingStage>? = null

    @SerializedName("current_user")
    var currentUser: CurrentUser? = null

    @SerializedName("BookingDetails")
    var bookingDetails: List<Any>? = null

    @SerializedName("AppBaseUrl")
    var appBaseUrl: String? = null

    @SerializedName("booking_detail_stages")
    var bookingDetailStages = ArrayList<BookingDetailStage>()

    @SerializedName("HierarchyNodeData")
    var hierarchyNodeData: HierarchyNodeData? = null

    @SerializedName("oauth_config")
    var oauthConfig: OauthConfig? = null

    @SerializedName("task_statuses")
    var taskStatuses: List<String>? = null

    @SerializedName("task_priorities")
    var taskPriorities: List<String>? = null

    @SerializedName("break_types")
    var breakTypes: List<String>? = null

    @SerializedName("enable_new_offline_app")
    var enableNewOfflineApp: Boolean? = null

    @SerializedName("RoutingConfiguration")
    var routingConfiguration: RoutingConfiguration? = null

    @SerializedName("sv_verification_conf")
    var svVerificationConf: SvVerificationConf? = null

    @SerializedName("cities")
    var cities: List<Any>? = null

    @SerializedName("budget")
    var budget: Budget? = null

    @SerializedName("project_towers")
    var projectTowers: List<Any>? = null

    @SerializedName("IvrSetting")
    var ivrSetting: IvrSetting? = null

    @SerializedName("api_clients")
    var apiClients: List<ApiClient>? = null

    @SerializedName("BookingCanallowed_property_typescellationReasons")
    var bookingCancellationReasons =ArrayList<BookingCancellationReasons>()

    @SerializedName("lead_columns_list")
    var leadColumnList =ArrayList<LeadIndexingList>()
}
