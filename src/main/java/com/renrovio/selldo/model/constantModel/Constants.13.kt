package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

object Constants {

    // Client settings as delivered by the server configuration
    data class ClientConfiguration(
        @SerializedName("download_offline_call_recording")
        val downloadOfflineCallRecording: Boolean?,
        @SerializedName("allow_direct_conduct_followup")
        val allowDirectConductFollowUp: Boolean?,
        @SerializedName("call_summary_feedback")
        val callSummaryFeedback: Boolean?,
        @SerializedName("call_summery_popup")
        val callSummeryPopup: Boolean?,
        @SerializedName("channel_partner")
        val channelPartner: Boolean,
        @SerializedName("channel_partner_sales")
        val channelPartnerSales: Boolean,
        @SerializedName("custom_ui")
        val customUi: CustomUi?,
        @SerializedName("gps_configuration")
        val gpsConfiguration: GpsConfiguration?,
        @SerializedName("hide_campaigns_for_roles")
        val hideCampaignsForRoles: ArrayList<String>?,
        @SerializedName("features_enabled")
        val featuresEnabled: FeaturesEnabled?,
        @SerializedName("followup_configuration")
        val followupConfiguration: CalendarDayConfiguration?,
        @SerializedName("site_visit_configuration")
        val siteVisitConfiguration: CalendarDayConfiguration?,
        @SerializedName("detailed_lead_form_sales")
        val detailedLeadFormSales: Boolean?,
        @SerializedName("individual_dashboard_call_stats")
        val individualDashboardCallStats: Boolean?,
        @SerializedName("lead_profile_required_fields")
        val leadProfileRequiredFields: LeadProfileRequiredFields?,
        @SerializedName("lead_required_fields")
        val leadRequiredFields: LeadRequiredFields?,
        @SerializedName("lock_stages")
        val lockStages: Boolean,
        @SerializedName("opt_in_enabled")
        val optInEnabled: Boolean?,
        @SerializedName("pickup")
        val pickup: Boolean,
        @SerializedName("pickup_locations")
        val pickupLocations: String?,
        @SerializedName("primary_address_required_fields")
        val primaryAddressRequiredFields: PrimaryAddressRequiredFields?,
        @SerializedName("render_basic_ui")
        val renderBasicUi: Boolean?,
        @SerializedName("reassign_lead_strategy")
        val reassignLeadStrategy: String?,
        @SerializedName("requirement_required_fields")
        val requirementRequiredFields: RequirementRequiredFields?,
        @SerializedName("team_based_access")
        val teamBasedAccess: Boolean?,
        @SerializedName("team_management")
        val teamManagement: Boolean?,
        @SerializedName("phone_verification")
        val phoneVerification: Boolean?,
        @SerializedName("allow_lead_assets")
        val allowLeadAssets: Boolean?,
        @SerializedName("post_sales_configuration")
        val postSalesConfiguration: PostSalesConfiguration?,
        @SerializedName("web_tracking_configuration")
        val webTrackingConfiguration: WebTrackingConfiguration?,
        @SerializedName("booking_form_configuration")
        val bookingFormConfiguration: BookingFormConfiguration?,
        @SerializedName("lead_merge_access")
        val leadMergeAccess: List<String>?,
        @SerializedName("is_editable_pri_email")
        val isEditablePriEmail: Boolean?,
        @SerializedName("is_editable_pri_phone")
        val isEditablePriPhone: Boolean?,
        @SerializedName("is_editable_sec_phones")
        val isEditableSecondaryPhone: Boolean?,
        @SerializedName("is_editable_sec_emails")
        val isEditableSecondaryEmail: Boolean?
    )
}
