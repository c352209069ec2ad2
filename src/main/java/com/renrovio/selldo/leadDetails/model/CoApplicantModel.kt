/*
 * Describes one applicant on a booking as a Gson-mapped bean. Every property is mutable and
 * nullable except isPrimaryApplicant, which starts false. Contact fields reuse the nested email
 * and phone types of AddLeadRequest. The _id key fills applicantId, and project_id fills
 * projectUId.
 */
package com.renrovio.selldo.leadDetails.model

import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.google.gson.annotations.SerializedName

class CoApplicantModel {
    @SerializedName("aadhar_number")
    var aadharNumber: String? = null

    @SerializedName("address")
    var address: Address? = null
    @SerializedName("age")
    var age: String? = null
    @SerializedName("_id")
    var applicantId: String? = null
    @SerializedName("birthday")
    var birthday: String? = null
    @SerializedName("booking_detail_id")
    var bookingDetailId: String? = null
    @SerializedName("client_id")
    var clientId: String? = null
    /**
     * Holds the co_booking_detail_ids list, separate from the single bookingDetailId above, and
     * stays null until set or parsed.
     */
    @SerializedName("co_booking_detail_ids")
    var coApplicantBookingIds: ArrayList<String>? = null

    @SerializedName("current_address")
    var currentAddress: String? = null
    /**
     * first_name and last_name keep snake_case Kotlin names, unlike the camelCase properties
     * around them, so callers must spell them this way.
     */
    @SerializedName("first_name")
    var first_name: String? = null
    @SerializedName("is_primary")
    var isPrimaryApplicant = false
    @SerializedName("last_name")
    var last_name: String? = null
    @SerializedName("occupation")
    var occupation: String? = null
    @SerializedName("pan_number")
    var panNumber: String? = null
    @SerializedName("primary_email")
    var primaryEmail: AddLeadRequest.PrimaryEmail? = null
    @SerializedName("primary_phone")
    var primaryPhone: AddLeadRequest.PrimaryPhone? = null
    @SerializedName("project_id")
    var projectUId: String? = null
    @SerializedName("salutation")
    var salutation: String? = null

    @SerializedName("secondary_emails")
    var secondaryEmails: List<AddLeadRequest.SecondaryEmail>? = null

    @SerializedName("secondary_phones")
    var secondaryPhones: List<AddLeadRequest.SecondaryPhone>? = null
    @SerializedName("son_daughter_wife_of")
    var sonDaughterWifeOf: String? = null
}
