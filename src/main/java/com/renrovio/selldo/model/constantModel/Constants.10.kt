package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds no state; it only groups the nested models.
 */
class Constants {

    /**
     * The JSON keys come from SerializedName, so properties can be renamed without changing the
     * wire format.
     */
    data class CallOutcome(@SerializedName("label") var label: String = "",
                           @SerializedName("value") var value: String = "")

    /**
     * Serializable applies to the whole object, so any field added here must also be serializable.
     */
    data class Campaign(@SerializedName("_id") var id: String = "",
                        @SerializedName("name") var name: String = ""
    ):Serializable

    data class CampaignSource(@SerializedName("id") var id: String = "",
                              @SerializedName("text") var text: String = "",
                              @SerializedName("locked") var locked: Boolean = false
    ):Serializable

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use; keys
     * missing from the JSON then keep these defaults, so both show_lead_details flags read true.
     * The property customLeadStrategy maps to "lead_strategy", so it can be renamed but the key
     * cannot.
     */
    data class Client(@SerializedName("_id") var id: String = "",
                      @SerializedName("currency") var currency: Currency? = null,
                      @SerializedName("industry" ) var industry: String = "",
                      @SerializedName("name" ) var name: String? = null,
                      @SerializedName("subscribed_products") var subscribedProducts: List<String>? = null,
                      @SerializedName("enable_communication") var enableCommunication: EnableCommunication? = null,
                      @SerializedName("transactional_sms_setting") var transactionalSmsSetting: Boolean? = null,
                      @SerializedName("promotional_sms_setting") var promotionalSmsSetting: Boolean? = null,
                      @SerializedName("disable_c2c") var disableC2c: Boolean? = null,
                      @SerializedName("enable_c2c_communication") var enableC2cCommunication: Boolean? = null,
                      @SerializedName("country") var country: String? = null,
                      @SerializedName("country_code") var countryCode: String? = null,
                      @SerializedName("time_zone") val timeZone: String? = null,
                      @SerializedName("oauth_accounts") var oauthAccounts: List<String>? = null,
                      @SerializedName("show_lead_details_sales") var showLeadDetailsSales: Boolean = true,
                      @SerializedName("show_lead_details_pre_sales") var showLeadDetailsPreSales: Boolean = true,
                      @SerializedName("show_lead_details_manager") var showLeadDetailsManager: ShowLeadDetailsManager? = ShowLeadDetailsManager(),
                      @SerializedName("custom_hide_campaign_resp") var customHideCampaignResp: ArrayList<String>? = null,
                      @SerializedName("custom_allow_multiple_users_on_push_to_sales") var customAllowMultipleUsersOnPushToSales: String? = null,
                      @SerializedName("custom_enable_attachment_on_site_visit") var customEnableAttachmentOnSiteVisit: String? = null,
                      @SerializedName("lead_strategy") var customLeadStrategy: String? = null)
}
