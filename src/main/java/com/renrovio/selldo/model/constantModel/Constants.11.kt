package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

// Client model and its nested models for currency, communication settings and
// lead-detail visibility.
class Constants {


    /**
     * Gson finds no no-arg constructor here, because no parameter has a default, so it builds
     * instances without running one. Non-null fields such as id and industry can then hold null
     * when the key is missing.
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

        // Every parameter has a default, so Gson calls the generated no-arg constructor. The rupee
        // values apply only when a key is absent, and an explicit JSON null still overwrites them.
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

        // An absent sms, email or call key reads as false. The nullable flags stay null.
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

        data class ShowLeadDetailsManager(
            @SerializedName("pre_sales")
            var preSalesManager: Boolean? = false,
            @SerializedName("sales")
            var salesManager: Boolean? = false
        )
    }

}
