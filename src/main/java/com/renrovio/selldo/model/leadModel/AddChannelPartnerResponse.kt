/*
 * Gson reads a channel partner JSON object into AddChannelPartnerResponse, filling each field by
 * reflection from the key named in its @SerializedName. The nested contact object goes into
 * Contact, and its phone and alternate_phone objects go into Phone and AlternatePhone. Keys absent
 * from the JSON leave their fields null, and toString turns the whole tree back into JSON.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class AddChannelPartnerResponse {
    /**
     * Fields typed Any? take whatever JSON shape arrives: Gson gives a String, a Double for any
     * number, a Boolean, a map for an object, a list for an array, or null.
     */
    @SerializedName("anniversary")
    val anniversary: Any? = null

    @SerializedName("birthday")
    val birthday: Any? = null

    @SerializedName("channel_partner_type")
    val channelPartnerType: Any? = null

    @SerializedName("client_id")
    val clientId: String? = null

    @SerializedName("code")
    val code: String? = null

    @SerializedName("contact")
    val contact: Contact? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("date_of_joining")
    val dateOfJoining: Any? = null

    /**
     * Filled from the JSON key _id; a plain id key would not match.
     */
    @SerializedName("_id")
    val id: String? = null

    @SerializedName("is_fulltime")
    val isFulltime: Any? = null

    @SerializedName("is_individual")
    val isIndividual: Any? = null

    @SerializedName("is_location_specific")
    val isLocationSpecific: Any? = null

    @SerializedName("location")
    val location: Any? = null

    @SerializedName("max_budget")
    val maxBudget: Any? = null

    @SerializedName("min_budget")
    val minBudget: Any? = null

    @SerializedName("name")
    val name: String? = null

    /**
     * The elements are untyped, so each array entry arrives in Gson's generic form; for example,
     * the number 5 becomes 5.0.
     */
    @SerializedName("project_ids")
    val projectIds: List<Any?>? = null

    @SerializedName("property_type")
    val propertyType: List<Any?>? = null

    @SerializedName("rera_number")
    val reraNumber: Any? = null

    @SerializedName("sales_id")
    val salesId: Any? = null

    @SerializedName("source_of_recruitment")
    val sourceOfRecruitment: Any? = null

    @SerializedName("updated_at")
    val updatedAt: String? = null


    /**
     * Builds a new Gson on each call and serializes this object along with its nested Contact,
     * Phone and AlternatePhone. Gson leaves out null fields by default, so a response with nothing
     * filled prints as {}.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }



    class Contact {
        @SerializedName("alternate_email")
        val alternateEmail: String? = null

        @SerializedName("alternate_phone")
        val alternatePhone: AlternatePhone? = null

        @SerializedName("birthdate")
        val birthdate: Any? = null

        @SerializedName("created_at")
        val createdAt: Any? = null

        @SerializedName("designation")
        val designation: String? = null

        @SerializedName("email")
        val email: String? = null

        @SerializedName("first_name")
        val firstName: String? = null

        @SerializedName("_id")
        val id: String? = null

        @SerializedName("last_name")
        val lastName: String? = null

        @SerializedName("occupation")
        val occupation: Any? = null

        @SerializedName("pan")
        val pan: String? = null

        @SerializedName("phone")
        val phone: Phone? = null

        @SerializedName("salutation")
        val salutation: String? = null

        @SerializedName("updated_at")
        val updatedAt: Any? = null
    }

    /**
     * Phone and AlternatePhone share the same three keys but stay separate types, so Contact.phone
     * and Contact.alternatePhone map independently.
     */
    class Phone {
        @SerializedName("country_code")
        val countryCode: String? = null

        @SerializedName("dial_code")
        val dialCode: String? = null

        @SerializedName("ph_number")
        val phNumber: String? = null
    }

    class AlternatePhone {
        @SerializedName("country_code")
        val countryCode: String? = null

        @SerializedName("dial_code")
        val dialCode: String? = null

        @SerializedName("ph_number")
        val phNumber: String? = null
    }
}
