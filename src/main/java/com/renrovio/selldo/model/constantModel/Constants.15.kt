package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

// Client configuration types for enabled features and GPS settings.
class Constants {

    /**
     * A response without a "gps" key leaves gps null rather than a GpsConfiguration with its
     * defaults, so readers must handle the missing case.
     */
    data class ClientConfiguration(
        @SerializedName("gps")
        val gps: GpsConfiguration? = null) {

        /**
         * Every flag has a default, so Kotlin gives this class a no-argument constructor and Gson
         * keeps the defaults for absent keys. A null flag means the key was not sent, which
         * differs from false. Only the last two flags default to false.
         */
        data class FeaturesEnabled(
            @SerializedName("auth_2fa")
            var auth2fa: Boolean? = null,

            @SerializedName("brokerage")
            var brokerage: Boolean? = null,

            @SerializedName("bulk_sharing_property")
            var bulkSharingProperty: Boolean? = null,

            @SerializedName("calendar_slots")
            var calendarSlots: Boolean? = null,

            @SerializedName("google_account_connection")
            var googleAccountConnection: Boolean? = null,

            @SerializedName("gps_tracking")
            var gpsTracking: Boolean? = null,

            @SerializedName("ip_restriction")
            var ipRestriction: Boolean? = null,

            @SerializedName("loans_integration")
            var loansIntegration: Boolean? = null,

            @SerializedName("ms365_account_connection")
            var ms365AccountConnection: Boolean? = null,

            @SerializedName("multiple_outbound_phone")
            var multipleOutboundPhone: Boolean? = null,

            @SerializedName("seller")
            var seller: Boolean? = null,

            @SerializedName("share_payment_link")
            var sharePaymentLink: Boolean? = null,

            @SerializedName("site_visit_experience")
            var siteVisitExperience: Boolean? = null,

            @SerializedName("unlimited_calling")
            var unlimitedCalling: Boolean? = null,

            @SerializedName("zoomus_integration")
            var zoomusIntegration: Boolean? = null,

            @SerializedName("deal_management")
            var dealManagement: Boolean? = null,

            @SerializedName("enable_voice_note_on_lead")
            var enableVoiceNoteOnLead: Boolean? = false,
            @SerializedName("attendance")
            var attendance: Boolean? = false

        )

        /**
         * Absent keys keep force off and frequency at "1". Frequency is held as text, so users
         * must parse it.
         */
        data class GpsConfiguration(
            @SerializedName("force")
            var force: Boolean = false,

            @SerializedName("frequency")
            var frequency: String = "1"
        )
    }

}
