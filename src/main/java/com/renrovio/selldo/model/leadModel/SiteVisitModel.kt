/*
 * Describes the JSON shape of a site-visit record for Gson: an outer wrapper holds one SiteVisit
 * under the key site_visit, and SiteVisit nests small types for campaign, participant, GPS and QR
 * data. Gson fills each var by its @SerializedName key and keeps the default for any key the JSON
 * lacks. Every type is Serializable, so a parsed object graph can also go through Java
 * serialization.
 */
package com.renrovio.selldo.model.leadModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SiteVisitModel(
    @SerializedName("site_visit")
    var siteVisit: SiteVisit? = null
) : Serializable {
    /**
     * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and
     * Gson starts from these defaults: a missing sent_verification gives isSentVerification false
     * and a missing type gives "site_visit". Any? fields take whatever JSON shape arrives, as
     * maps, lists, strings, booleans or Double, so 42 under booking_detail_id reads back as 42.0
     * while 42 under lead_crm_id becomes the Int 42. title is transient, so Gson neither reads nor
     * writes it and Java serialization skips it, yet it still counts in equals and hashCode.
     */
    @Keep
    data class SiteVisit(
        @SerializedName("active")
        var active: String? = null,
        @SerializedName("agenda")
        var agenda: String? = null,
        @SerializedName("billing_status")
        var billingStatus: String? = null,
        @SerializedName("allow_calendar_resync")
        var allowCalendarResync: Any? = null,
        @SerializedName("asset_data")
        var assetData: List<Any>? = null,
        @SerializedName("booking_detail_crm_id")
        var bookingDetailCrmId: Any? = null,
        @SerializedName("booking_detail_id")
        var bookingDetailId: Any? = null,
        @SerializedName("campaign_info")
        var campaignInfo: CampaignInfo? = null,
        @SerializedName("channel_partner_id")
        var channelPartnerId: Any? = null,
        @SerializedName("client_id")
        var clientId: String? = null,
        @SerializedName("conducted_on")
        var conductedOn: String? = null,
        @SerializedName("confirmed")
        var confirmed: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("currently_in")
        var currentlyIn: String? = null,
        @SerializedName("custom_as")
        var customAs: Any? = null,
        @SerializedName("custom_lead")
        var customLead: Any? = null,
        @SerializedName("custom_sv_conducted_status")
        var customSvConductedStatus: Any? = null,
        @SerializedName("custom_test_kt")
        var customTestKt: Any? = null,
        @SerializedName("drip_marketing_instance_id")
        var dripMarketingInstanceId: Any? = null,
        @SerializedName("ends_on")
        var endsOn: String? = null,
        @SerializedName("external_calendar_reference")
        var externalCalendarReference: ExternalCalendarReference? = null,
        @SerializedName("external_participants")
        var externalParticipants: List<Any>? = null,
        @SerializedName("extras")
        var extras: Extras? = null,
        @SerializedName("google_calendar_invite")
        var googleCalendarInvite: String? = null,
        @SerializedName("gps_tracking")
        var gpsTracking: GpsTracking? = null,
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("initiated_by")
        var initiatedBy: String? = null,
        @SerializedName("interested_property_id")
        var interestedPropertyId: Any? = null,
        @SerializedName("is_complete")
        var isComplete: Boolean? = null,
        @SerializedName("is_default")
        var isDefault: Boolean? = null,
        @SerializedName("job_id")
        var jobId: String? = null,
        @SerializedName("lead_crm_id")
        var leadCrmId: Int? = null,
        @SerializedName("lead_id")
        var leadId: String? = null,
        @SerializedName("lead_verification_code")
        var leadVerificationCode: String? = null,
        @SerializedName("ms365_calendar_invite")
        var ms365CalendarInvite: String? = null,
        @SerializedName("notes")
        var notes: String? = null,
        @SerializedName("number_of_calls_to_drive_sv")
        var numberOfCallsToDriveSv: Int? = null,
        @SerializedName("otp_verification_code")
        var otpVerificationCode: OtpVerificationCode? = null,
        @SerializedName("participants")
        var participants: Any? = null,
        @SerializedName("pickup")
        var pickup: Boolean? = null,
        @SerializedName("pickup_location")
        var pickupLocation: String? = null,
        @SerializedName("pickup_time")
        var pickupTime: String? = null,
        @SerializedName("project_id")
        var projectId: String? = null,
        @SerializedName("qr_image")
        var qrImage: QrImage? = null,
        @SerializedName("revisited")
        var revisited: Boolean? = null,
        @SerializedName("sales_id")
        var salesId: String? = null,
        @SerializedName("sales_verification_code")
        var salesVerificationCode: String? = null,
        @SerializedName("scheduled_on")
        var scheduledOn: String? = null,
        @SerializedName("sent_verification")
        var isSentVerification: Boolean = false,
        @SerializedName("sitevisit_type")
        var sitevisitType: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("team_id")
        var teamId: String? = null,
        @Transient
        var title: String? = null,
        @SerializedName("type")
        var type: String = "site_visit",
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("verified_through")
        var verifiedThrough: Any? = null,
        @SerializedName("zoom_calendar_invite")
        var zoomCalendarInvite: String? = null,
        @SerializedName("asset_ids")
        var assetIds: List<String>? = null,
        @SerializedName("feedback")
        var feedback: String? = null,
        @SerializedName("otp_verified")
        var otpVerified: Boolean? = null,
        @SerializedName("verification")
        var verification: Boolean? = null,
        @SerializedName("assigned_to")
        var assignedTo: String? = null,
        @SerializedName("participant_ids")
        var participantIds: String? = null
    ) : Serializable {
        // Keys map one to one. forced_assigment, form_id, mcid, routing_request_id, rule_id, suid
        // and uuid are Any?, so a JSON number there arrives as Double and an object arrives as a
        // map.
        @Keep
        data class CampaignInfo(
            @SerializedName("forced_assigment")
            var forcedAssigment: Any? = null,
            @SerializedName("form_id")
            var formId: Any? = null,
            @SerializedName("id")
            var id: String? = null,
            @SerializedName("mcid")
            var mcid: Any? = null,
            @SerializedName("medium_type")
            var mediumType: String? = null,
            @SerializedName("medium_value")
            var mediumValue: String? = null,
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("project_id")
            var projectId: String? = null,
            @SerializedName("routing_request_id")
            var routingRequestId: Any? = null,
            @SerializedName("rule_id")
            var ruleId: Any? = null,
            @SerializedName("source")
            var source: String? = null,
            @SerializedName("sub_source")
            var subSource: String? = null,
            @SerializedName("suid")
            var suid: Any? = null,
            @SerializedName("uuid")
            var uuid: Any? = null,
            @SerializedName("when")
            var whenX: String? = null
        ) : Serializable

        // Has no fields, so Gson builds an empty instance and drops every key inside
        // external_calendar_reference. As a plain class it compares by identity, which makes two
        // otherwise equal SiteVisit values unequal whenever both hold one.
        @Keep
        class ExternalCalendarReference : Serializable

        // Holds the sales owner and the participants, each as an id and text pair. participants
        // stays null when the key is absent and becomes an empty list for [].
        @Keep
        data class Extras(
            @SerializedName("sales_id")
            var salesId: SalesId? = null,
            @SerializedName("participants")
            var participants: List<Participant>? = null
        ) : Serializable {
            /**
             * Has the same id and text shape as Participant but is a separate data class, so a
             * SalesId never equals a Participant even with identical values.
             */
            @Keep
            data class SalesId(
                @SerializedName("id")
                var id: String? = null,
                @SerializedName("text")
                var text: String? = null
            ) : Serializable

            /**
             * One entry of extras.participants; both id and text may be null when the JSON omits
             * them.
             */
            @Keep
            data class Participant(
                @SerializedName("id")
                var id: String? = null,
                @SerializedName("text")
                var text: String? = null
            ) : Serializable
        }

        // Latitude and longitude are kept as the strings the JSON gives, so they must be parsed
        // before any numeric use. A JSON number in these keys is still read as its text, for
        // example 19.07 becomes "19.07".
        @Keep
        data class GpsTracking(
            @SerializedName("latitude")
            var latitude: String? = null,
            @SerializedName("longitude")
            var longitude: String? = null,
            @SerializedName("address")
            var address: String? = null,
            @SerializedName("message")
            var message: String? = null,
        ) : Serializable

        // Like ExternalCalendarReference it carries no fields, so any content under
        // otp_verification_code is discarded and equality is by identity.
        @Keep
        class OtpVerificationCode : Serializable

        // Only url is read from the qr_image object; any other key inside it is ignored.
        @Keep
        data class QrImage(
            @SerializedName("url")
            var url: String? = null
        ) : Serializable
    }
}
