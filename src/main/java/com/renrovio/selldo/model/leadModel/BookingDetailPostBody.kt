/*
 * Models a booking as Gson-mapped JSON, with @SerializedName tying each Kotlin property to its
 * snake_case key. BookingDetailPostBody wraps one BookingDetail under "booking_detail", and
 * BookingDetail holds nested address, cost and cancellation objects. All nested classes are inner,
 * so each is created from an existing outer instance, for example body.BookingDetail() and then
 * detail.Address(). The outer body must therefore exist before the detail, and the detail before
 * its parts. Every property is a mutable var that starts as null, so callers set only the keys
 * they need before the object is written out.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BookingDetailPostBody {

    /**
     * This is the only top-level key, so the JSON takes the form {"booking_detail": {...}} with
     * the whole booking beneath it.
     */
    @SerializedName("booking_detail")
    var bookingDetail: BookingDetail? = null

    inner class BookingDetail {
        @SerializedName("project_unit_id")
        var projectUnitId: String? = null

        @SerializedName("campaign_id")
        var campaignId: String? = null

        @SerializedName("campaign")
        var campaign: String? = null

        /**
         * List properties become JSON arrays of strings. An empty list writes [], while null
         * leaves the key to the Gson instance's null handling.
         */
        @SerializedName("applicants")
        var applicants: List<String>? = null

        @SerializedName("booking_date")
        var bookingDate: String? = null

        @SerializedName("offer")
        var offer: String? = null

        @SerializedName("floor_number")
        var floorNumber: String? = null

        @SerializedName("scheme_id")
        var schemeId: String? = null

        @SerializedName("parking_number")
        var parkingNumber: String? = null

        @SerializedName("custom_agreement_date")
        var customAgreementDate: String? = null

        @SerializedName("building_name")
        var buildingName: String? = null

        @SerializedName("calculated_agreement_value")
        var calculatedAgreementValue: String? = null

        @SerializedName("unit_number")
        var unitNumber: String? = null

        /**
         * Each entry becomes an object with amount, remark and name. Because amount is a String,
         * it is written as a quoted value rather than a JSON number.
         */
        @SerializedName("cost_details")
        var costDetails: ArrayList<CostDetails>? = null

        @SerializedName("unit_type")
        var unitType: String? = null

        /**
         * Prices, rates and areas in this class are Strings, so nothing here checks or formats
         * them as numbers. For example, totalPrice "4500000" is emitted as "4500000" in quotes.
         */
        @SerializedName("total_price")
        var totalPrice: String? = null

        @SerializedName("other_area_preferences")
        var otherAreaPreferences: List<String>? = null

        @SerializedName("basic_rate")
        var basicRate: String? = null

        @SerializedName("bedroom_preferences")
        var bedroomPreferences: List<String>? = null

        @SerializedName("carpet_area")
        var carpetArea: String? = null

        @SerializedName("saleable_area")
        var saleableArea: String? = null

        @SerializedName("client_id")
        var clientId: String? = null

        @SerializedName("custom_gym_access")
        var customGymAccess: String? = null

        @SerializedName("payment_schedule_id")
        var paymentScheduleId: String? = null

        @SerializedName("effective_rate")
        var effectiveRate: String? = null

        @SerializedName("contact_phone")
        var contactPhone: String? = null

        @SerializedName("booking_name")
        var bookingName: String? = null

        @SerializedName("project_id")
        var projectId: String? = null

        /**
         * Address and AddressAttributes declare the same seven keys but are separate inner types.
         * A value of one can't be assigned to the other, and each is written under its own key.
         */
        @SerializedName("address")
        var address: Address? = null

        @SerializedName("email")
        var email: String? = null

        @SerializedName("project_unit_status")
        var projectUnitStatus: String? = null

        @SerializedName("phone")
        var phone: String? = null

        @SerializedName("booking_amount")
        var bookingAmount: String? = null

        @SerializedName("_id")
        var id: String? = null

        @SerializedName("stage")
        var stage: String? = null

        @SerializedName("unit_status")
        var unitStatus: String? = null

        @SerializedName("lead_id")
        var leadId: String? = null

        /**
         * Typed with a class nested in BookingDetailResponse, so any edit to that model also
         * changes what this body writes under agreement_detail.
         */
        @SerializedName("agreement_detail")
        var agreementDetail: BookingDetailResponse.AgreementDetail? = null

        @SerializedName("cancel_activities")
        var cancelActivities: CancelActivities? = null

        @SerializedName("booking_cancellation_reason")
        var bookingCancellationReason: String? = null

        @SerializedName("receipts")
        var receipts: List<String>? = null

        /**
         * loan_detail is shared the same way, so its shape follows
         * BookingDetailResponse.LoanDetail.
         */
        @SerializedName("loan_detail")
        var loanDetail: BookingDetailResponse.LoanDetail? = null

        @SerializedName("primary_applicant_id")
        var primaryApplicantId: String? = null

        @SerializedName("primary_post_sales_id")
        var primaryPostSalesId: String? = null

        @SerializedName("sales_id")
        var salesId: String? = null

        @SerializedName("address_attributes")
        var addressAttributes: AddressAttributes? = null

        @SerializedName("booking_cancellation_note")
        var bookingCancellationNote: String? = null

        /**
         * This is the only numeric id. Unlike the String ids around it, it is written as a JSON
         * number, and parsing a non-integer value into it fails.
         */
        @SerializedName("booking_detail_id")
        var bookingDetailId: Int? = null

        @SerializedName("team_id")
        var teamId: String? = null

        @SerializedName("source")
        var source: String? = null

        @SerializedName("pan_number")
        var panNumber: String? = null

        /**
         * Declared Any?, so Gson writes whatever runtime value is stored here. When parsing, it
         * yields a String, Double, list or map depending on the JSON. The same holds for
         * occupation, sonDaughterWifeOf and currentAddress.
         */
        @SerializedName("aadhar_number")
        var aadharNumber: Any? = null

        @SerializedName("occupation")
        var occupation: Any? = null

        @SerializedName("son_daughter_wife_of")
        var sonDaughterWifeOf: Any? = null

        @SerializedName("current_address")
        var currentAddress: Any? = null

        @SerializedName("sub_source")
        var subSource: String? = null

        inner class AddressAttributes {
            @SerializedName("address_type")
            var addressType: String? = null

            @SerializedName("address1")
            var address1: String? = null

            @SerializedName("address2")
            var address2: String? = null

            @SerializedName("city")
            var city: String? = null

            @SerializedName("state")
            var state: String? = null

            @SerializedName("country")
            var country: String? = null

            @SerializedName("zip")
            var zip: String? = null

        }

        /**
         * The annotation fixes the keys as followups and site_visits, so the is prefix on the
         * property names never appears in the JSON.
         */
        inner class CancelActivities {
            @SerializedName("followups")
            var isFollowups: Boolean? = null

            @SerializedName("site_visits")
            var isSiteVisits: Boolean? = null

        }

        inner class CostDetails {
            @SerializedName("amount")
            var amount: String? = null

            @SerializedName("remark")
            var remark: String? = null

            @SerializedName("name")
            var name: String? = null

        }

        inner class Address {
            @SerializedName("address_type")
            var addressType: String? = null

            @SerializedName("address1")
            var address1: String? = null

            @SerializedName("address2")
            var address2: String? = null

            @SerializedName("city")
            var city: String? = null

            @SerializedName("state")
            var state: String? = null

            @SerializedName("country")
            var country: String? = null

            @SerializedName("zip")
            var zip: String? = null

            }


    }
}
