package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

class Constants {

    /**
     * Gson fills this class by reflection through its no-argument constructor, so the initializers
     * run first and any key missing from the JSON keeps its default.
     */
    class ClientConfiguration {
        @SerializedName("download_offline_call_recording")
        private var downloadOfflineCallRecording: Boolean? = null

        @SerializedName("allow_direct_conduct_followup")
        private var allowDirectConductFollowUp: Boolean? = null

        @SerializedName("call_summary_feedback")
        private var callSummaryFeedback: Boolean? = null

        /**
         * The JSON key is spelled "summery" in the payload. Renaming the property is harmless, but
         * the key in the annotation must match what is received.
         */
        @SerializedName("call_summery_popup")
        private var callSummeryPopup: Boolean? = null

        /**
         * Non-null Booleans read as false when the key is absent or null, so they cannot tell
         * "off" from "not sent". The Boolean? fields keep null for that case.
         */
        @SerializedName("channel_partner")
        private var channelPartner: Boolean = false

        @SerializedName("channel_partner_sales")
        private var channelPartnerSales: Boolean = false

        @SerializedName("custom_ui")
        private var customUi: CustomUi? = null

        @SerializedName("gps_configuration")
        private var gpsConfiguration: GpsConfiguration? = null

        /**
         * Gson builds an ArrayList for both list fields. They stay null, not empty, when the key
         * is absent.
         */
        @SerializedName("hide_campaigns_for_roles")
        private var hideCampaignsForRoles: ArrayList<String>? = null


        @SerializedName("features_enabled")
        private var featuresEnabled: FeaturesEnabled? = null

        @SerializedName("followup_configuration")
        private var followupConfiguration: CalendarDayConfiguration? = null

        @SerializedName("site_visit_configuration")
        private var siteVisitConfiguration: CalendarDayConfiguration? = null
        @SerializedName("detailed_lead_form_sales")
        private var detailedLeadFormSales: Boolean? = null

        @SerializedName("individual_dashboard_call_stats")
        private var individualDashboardCallStats: Boolean? = null

        @SerializedName("lead_profile_required_fields")
        private var leadProfileRequiredFields: LeadProfileRequiredFields? = null

        @SerializedName("lead_required_fields")
        private var leadRequiredFields: LeadRequiredFields? = null


        @SerializedName("lock_stages")
        private var lockStages: Boolean = false

        @SerializedName("opt_in_enabled")
        private var optInEnabled: Boolean? = null

        @SerializedName("pickup")
        private var pickup: Boolean = false

        @SerializedName("pickup_locations")
        private var pickupLocations: String? = null

        @SerializedName("primary_address_required_fields")
        private var primaryAddressRequiredFields: PrimaryAddressRequiredFields? = null

        @SerializedName("render_basic_ui")
        private var renderBasicUi: Boolean? = null


        @SerializedName("reassign_lead_strategy")
        private var reassignLeadStrategy: String? = null


        @SerializedName("requirement_required_fields")
        private var requirementRequiredFields: RequirementRequiredFields? = null

        @SerializedName("team_based_access")
        private var teamBasedAccess: Boolean? = null


        @SerializedName("team_management")
        private var teamManagement: Boolean? = null


        @SerializedName("phone_verification")
        private var phoneVerification: Boolean? = null

        @SerializedName("allow_lead_assets")
        private var allowLeadAssets: Boolean? = null

        @SerializedName("post_sales_configuration")
        private var postSalesConfiguration: PostSalesConfiguration? = null

        @SerializedName("web_tracking_configuration")
        private var webTrackingConfiguration: WebTrackingConfiguration? = null

        @SerializedName("booking_form_configuration")
        private var bookingFormConfiguration: BookingFormConfiguration? = null

        @SerializedName("lead_merge_access")
        private var leadMergeAccess: List<String>? = null

        @SerializedName("is_editable_pri_email")
        private var isEditablePriEmail: Boolean? = null

        @SerializedName("is_editable_pri_phone")
        private var isEditablePriPhone: Boolean? = null

        @SerializedName("is_editable_sec_phones")
        private var isEditableSecondaryPhone: Boolean? = null

        @SerializedName("is_editable_sec_emails")
        private var isEditableSecondaryEmail: Boolean? = null

        /**
         * Every field is private, so this is the only place their values show up in logs. A new
         * field must be added here by hand or it will be left out.
         */
        override fun toString(): String {
            return "ClientConfiguration(downloadOfflineCallRecording=$downloadOfflineCallRecording" +
                    ", allowDirectConductFollowUp=$allowDirectConductFollowUp" +
                    ", callSummaryFeedback=$callSummaryFeedback" +
                    ", callSummeryPopup=$callSummeryPopup" +
                    ", channelPartner=$channelPartner" +
                    ", channelPartnerSales=$channelPartnerSales" +
                    ", customUi=$customUi" +
                    ", gpsConfiguration=$gpsConfiguration" +
                    ", hideCampaignsForRoles=$hideCampaignsForRoles" +
                    ", featuresEnabled=$featuresEnabled" +
                    ", followupConfiguration=$followupConfiguration" +
                    ", siteVisitConfiguration=$siteVisitConfiguration" +
                    ", detailedLeadFormSales=$detailedLeadFormSales" +
                    ", individualDashboardCallStats=$individualDashboardCallStats" +
                    ", leadProfileRequiredFields=$leadProfileRequiredFields" +
                    ", leadRequiredFields=$leadRequiredFields" +
                    ", lockStages=$lockStages" +
                    ", optInEnabled=$optInEnabled" +
                    ", pickup=$pickup" +
                    ", pickupLocations=$pickupLocations" +
                    ", primaryAddressRequiredFields=$primaryAddressRequiredFields" +
                    ", renderBasicUi=$renderBasicUi" +
                    ", reassignLeadStrategy=$reassignLeadStrategy" +
                    ", requirementRequiredFields=$requirementRequiredFields" +
                    ", teamBasedAccess=$teamBasedAccess" +
                    ", teamManagement=$teamManagement" +
                    ", phoneVerification=$phoneVerification" +
                    ", allowLeadAssets=$allowLeadAssets" +
                    ", postSalesConfiguration=$postSalesConfiguration" +
                    ", webTrackingConfiguration=$webTrackingConfiguration" +
                    ", bookingFormConfiguration=$bookingFormConfiguration" +
                    ", leadMergeAccess=$leadMergeAccess" +
                    ", isEditablePriEmail=$isEditablePriEmail" +
                    ", isEditablePriPhone=$isEditablePriPhone" +
                    ", isEditableSecondaryPhone=$isEditableSecondaryPhone" +
                    ", isEditableSecondaryEmail=$isEditableSecondaryEmail)"
        }

        /**
         * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson
         * uses it, and absent keys keep null.
         */
        data class CustomUi(
            @SerializedName("sales")
            var sales: Boolean? = null,
            @SerializedName("post_sales")
            var postSales: Boolean? = null
        )

        /**
         * The range is held as strings, not numbers. With the defaults, a payload of {"start":"7"}
         * yields start "7" and end "60". Both defaults apply to follow-ups and site visits when
         * that key is present but partial.
         */
        data class CalendarDayConfiguration(
            @SerializedName("start")
            var start: String = "0",
            @SerializedName("end")
            var end: String = "60"
        )


        /**
         * This stays null when "required_fields" is missing.
         */
        data class BookingFormConfiguration(
            @SerializedName("required_fields")
            var requiredFields: RequiredFields? = null
        )
    }
}
