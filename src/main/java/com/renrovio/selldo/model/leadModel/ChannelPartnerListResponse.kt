/*
 * Maps a JSON reply holding a channel_partners array onto nested Kotlin classes through Gson's
 * @SerializedName keys. Each ChannelPartnersItem carries a Contact, and each Contact holds a Phone
 * and an AlternatePhone split into dial code, country code and number. These classes are nested
 * without inner, so they need no outer instance. Every property is a val, so Kotlin code can only
 * read the parsed values. A reflective reader such as Gson writes the backing fields directly.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ChannelPartnerListResponse {
    @SerializedName("channel_partners")
    val channelPartners: ArrayList<ChannelPartnersItem> = ArrayList()

    class Contact{
        // birthdate, updatedAt and createdAt are Any? here, while ChannelPartnersItem types its
        // createdAt as String. Parsed values arrive as a String, Double or map depending on the
        // JSON, so readers must check the type before use.
        @SerializedName("birthdate")
        val birthdate: Any? = null

        @SerializedName("_id")
        val id: String? = null

        @SerializedName("updated_at")
        val updatedAt: Any? = null

        @SerializedName("created_at")
        val createdAt: Any? = null

        @SerializedName("occupation")
        val occupation: Any? = null

        @SerializedName("last_name")
        val lastName: String? = null

        @SerializedName("alternate_email")
        val alternateEmail: String? = null

        @SerializedName("designation")
        val designation: String? = null

        @SerializedName("alternate_phone")
        val alternatePhone: AlternatePhone? = null

        @SerializedName("first_name")
        val firstName: String? = null

        @SerializedName("pan")
        val pan: String? = null

        @SerializedName("phone")
        val phone: Phone? = null

        @SerializedName("salutation")
        val salutation: String? = null

        @SerializedName("email")
        val email: String? = null
    }

    /**
     * AlternatePhone has the same three keys as Phone but is a distinct type, so an alternate
     * number can't be passed where a Phone is expected.
     */
    class AlternatePhone{
        @SerializedName("dial_code")
        val dialCode: String? = null

        @SerializedName("country_code")
        val countryCode: String? = null

        @SerializedName("ph_number")
        val phNumber: String? = null
    }

    class Phone {
        @SerializedName("dial_code")
        val dialCode: String? = null

        @SerializedName("country_code")
        val countryCode: String? = null

        @SerializedName("ph_number")
        val phNumber: String? = null
    }

    class ChannelPartnersItem{
        @SerializedName("source_of_recruitment")
        val sourceOfRecruitment: String? = null

        @SerializedName("client_id")
        val clientId: String? = null

        /**
         * Under Gson's handling of untyped values, a JSON number here parses as a Double, so
         * 2500000 becomes 2500000.0. maxBudget behaves the same way.
         */
        @SerializedName("min_budget")
        val minBudget: Any? = null

        @SerializedName("contact")
        val contact: Contact? = null

        @SerializedName("location")
        val location: Any? = null

        @SerializedName("birthday")
        val birthday: Any? = null

        @SerializedName("created_at")
        val createdAt: String? = null

        @SerializedName("name")
        val name: String? = null

        @SerializedName("updated_at")
        val updatedAt: String? = null

        @SerializedName("channel_partner_type")
        val channelPartnerType: String? = null

        @SerializedName("is_location_specific")
        val isLocationSpecific: Boolean? = null

        @SerializedName("date_of_joining")
        val dateOfJoining: Any? = null

        @SerializedName("is_individual")
        val isIndividual: Boolean? = null

        @SerializedName("max_budget")
        val maxBudget: Any? = null

        @SerializedName("code")
        val code: String? = null

        @SerializedName("_id")
        val id: String? = null

        @SerializedName("is_fulltime")
        val isFulltime: Boolean? = null

        @SerializedName("sales_id")
        val salesId: Any? = null

        /**
         * Elements are untyped, so each id comes back as whatever the JSON holds. The list itself
         * stays null when the key is absent.
         */
        @SerializedName("project_ids")
        val projectIds: List<Any?>? = null

        @SerializedName("anniversary")
        val anniversary: Any? = null

        @SerializedName("rera_number")
        val reraNumber: String? = null

        }
}
