package com.renrovio.selldo.model.constantModel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson keeps these defaults for
 * absent keys. hierarchyNodeData is an empty HierarchyNodeData when the key is missing. An
 * explicit JSON null still makes it null.
 */
data class Constants(
    @SerializedName("es_enabled") val esEnabled: EsEnabled? = null,
    @SerializedName("calling") val calling: Calling? = null,
    @SerializedName("communication_templates") val communicationTemplates: CommunicationTemplatesModel? = null,
    @SerializedName("dashboard_packets") val additionalPermissionModel: AdditionalPermissionModel? = null,
    @SerializedName("default_search_criteria") val defaultSearchCriteriaMap: ArrayList<DefaultSearchCriterium>? = null,
    @SerializedName("followup_cancellation_reasons") val followupCancellationReasonResponse: ArrayList<FollowupCancellationReasonResponse>? = null,
    @SerializedName("hierarchy_node_data") val hierarchyNodeData: HierarchyNodeData? = HierarchyNodeData(),
    @SerializedName("inventory_configuration") val inventoryConf: InventoryConf? = null,
    @SerializedName("client") var client: Client? = null
) {

    /**
     * notInStages takes whatever JSON shape arrives. With Gson that is a map, list, Double, String
     * or Boolean, so readers must check the runtime type.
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
     * Defaults are false, but a JSON null yields null. Callers must handle null as well as false.
     */
    data class EsEnabled(
        @SerializedName("user") var user: Boolean? = false,
        @SerializedName("client") var client: Boolean? = false
    )

    data class FollowupCancellationReasonResponse(
        @SerializedName("id") var id: String = "",
        @SerializedName("text") var text: String = ""
    )

    /**
     * salesIds is null when the key is absent, not an empty list.
     */
    data class HierarchyNodeData(
        @SerializedName("sales_ids") var salesIds: List<String>? = null
    )

    /**
     * negotiationAndApproval is nullable with a null default, unlike the other flags, so "absent"
     * can be told apart from false.
     */
    data class InventoryConf(
        @SerializedName("enabled") var enabled: Boolean = false,
        @SerializedName("manage_project_units") var manageProjectUnits: Boolean = false,
        @SerializedName("negotiation_and_approval") var negotiationAndApproval: Boolean? = null,
        @SerializedName("price_quotes") var priceQuotes: Boolean = false
    )

    /**
     * This class has no no-arg constructor because exotelDetails and properties have no defaults.
     * Unless an instance creator is registered, Gson builds it without running the constructor.
     * Keys missing from the JSON then stay false, 0 or null, not the Kotlin defaults. For example,
     * mobileNumbersLimit becomes 0, not 4, and notification becomes false, not true.
     */
    data class Client(
        @SerializedName("checkin_required") var isCheckInRequired: Boolean = false,
        @SerializedName("has_new_lead_screen") var hasNewLeadScreen: Boolean = false,
        @SerializedName("edit_spd_message") var editSpdMessage: Boolean = false,
        @SerializedName("has_dynamic_broadcast") private var hasDynamicBroadcast: Boolean? = false,
        @SerializedName("highlight_created_fields") var highlightCreatedFields: Boolean = false,
        @SerializedName("sub_clients") var subClients: ArrayList<HashMap<String, String>> = arrayListOf(),
        @SerializedName("has_email") var hasEmail: Boolean = false,
        @SerializedName("editable_fields") var editableFields: MutableList<String> = mutableListOf(),
        @SerializedName("mobile_numbers_limit") var mobileNumbersLimit: Int = 4,
        @SerializedName("email_must") var emailMust: Boolean = false,
        @SerializedName("show_ask_property") var showAskProperty: Boolean = false,
        @SerializedName("show_dnc_in_salesdo") var showDoNotContactInSalesDo: Boolean = false,
        @SerializedName("is_sub_client") var isSubClient: Boolean = false,
        @SerializedName("editable_email") var editableEmail: Boolean = false,
        @SerializedName("token") var token: String = "",
        @SerializedName("default_landline_phone_title") private var defaultLandlinePhoneTitle: String? = "",
        @SerializedName("show_custom_property_on_property_card") private var isShowCustomPropertyOnPropertyCard: Boolean = false,
        @SerializedName("refertab") var isReferTab: Boolean = false,
        @SerializedName("pancard") var pancard: Boolean = false,
        @SerializedName("history_tab") var isHistoryTab: Boolean = false,
        @SerializedName("buy_line_on_leadcard") var buyLineOnLeadCard: Boolean = false,
        @SerializedName("show_reference_added") private var isShowReferenceAdded: Boolean = false,
        @SerializedName("group_call_reminder") var groupCallReminder: Boolean = false,
        @SerializedName("facebook_logout_connect") var facebookLogoutConnect: Boolean = false,
        @SerializedName("id_prefix") var idPrefix: String = "",
        @SerializedName("exotel_details") var exotelDetails: Exotel?,
        @SerializedName("custom_lead_card_sections") var customLeadCardSections: ArrayList<CustomLeadCardSection> = arrayListOf<CustomLeadCardSection>(),
        @SerializedName("show_drop_in_history_note") var isShowDroppedInHistoryNote: Boolean = false,
        @SerializedName("show_drop_in_alert") var isShowDroppedInAlert: Boolean = false,
        @SerializedName("show_activity_panel") var isShowActivityPanel: Boolean = false,
        @SerializedName("show_prebook_visits_in_all_tabs") var isShowPrebookVisitsInAllTabs: Boolean = false,
        @SerializedName("can_edit_buyline_on_leadcard") var isCanEditBuyLineOnLeadCard: Boolean = false,
        @SerializedName("show_phone_number_browser") private var isShowPhoneNumberBrowser: Boolean = false,
        @SerializedName("show_dynamic_text_in_followup") var isShowDynamicTextInFollowup: Boolean = false,
        @SerializedName("show_all_upcoming_tasks") var isShowAllUpcomingTasks: Boolean = false,
        @SerializedName("properties") var properties: LinkedHashMap<String, JsonObject?>,
        @SerializedName("show_sales_for_project_in_leads") private var isShowSalesForProjectInLeads: Boolean = false,
        @SerializedName("project") private var project: String? = "",
        @SerializedName("show_sort_by_leads") private var isShowSortByLeads: Boolean = false,
        @SerializedName("show_gst_number_in_lead_card") private var isShowGstNumberInLeadCard: Boolean = false,
        @SerializedName("show_generic_followup_mark_done") private var isShowGenericFollowupMarkDone: Boolean = false,
        @SerializedName("show_display_company_in_leadcard") private var isShowDisplayCompanyInLeadCard: Boolean = false,
        @SerializedName("show_company_in_lead_card") private var isShowCompanyInLeadCard: Boolean = false,
        @SerializedName("show_in_detail") private var isShowInDetail: Boolean = false,
        @SerializedName("campaign_required") var isCampaignRequired: Boolean = false,
        @SerializedName("notification") var isNotification: Boolean = true,
        @SerializedName("allow_directory_access") var isAllowDirectoryAccess: Boolean = true,
        @SerializedName("default_phone_codes") var defaultPhoneCodeLst: MutableList<PropertyLabelValue> = mutableListOf(),
        @SerializedName("rfc_mandatory") var isRfcMandatory: Boolean = false,
        @SerializedName("has_corporate_comm_templates") var isHasCIE: Boolean = false,
        @SerializedName("corporate_template_audio") var corporateTemplateAudio: Boolean = false,
        @SerializedName("cross_id") var crossId: Boolean = false,
    ) : BaseResponse() {
        // The field is nullable because Gson can store JSON null or leave it unset. This getter
        // always returns "" instead of null.
        fun getProject(): String {
            return project ?: ""
        }

        // Derived from whether any custom properties are present
        fun isShowCustomPropertyOnPropertyCard(): Boolean {
            // Every call overwrites the value Gson read from
            // "show_custom_property_on_property_card", so the server flag never reaches callers.
            // The result depends only on whether properties has at least one entry. An empty map
            // gives false. If Gson left properties null, this line throws.
            isShowCustomPropertyOnPropertyCard = properties.isNotEmpty()
            return isShowCustomPropertyOnPropertyCard
        }
    }
}
