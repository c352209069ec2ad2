package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

/**
 * The class serves as a namespace: ClientConfiguration is nested, not inner, so it is used as
 * Constants.ClientConfiguration without a Constants instance.
 */
class Constants {

    /**
     * Gson fills this from JSON by the SerializedName keys, so Kotlin properties can be renamed
     * freely, but changing a key string stops that field from loading. Since every parameter has a
     * default, a no-argument constructor exists and keys absent from the JSON keep these defaults.
     * The four non-null Booleans default to false, while most nullable flags default to null, so
     * "not sent" stays distinct from false. Follow-up and site-visit settings share the
     * CalendarDayConfiguration shape.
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
    )
}
