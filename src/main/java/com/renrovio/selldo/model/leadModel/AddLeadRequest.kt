/*
 * Defines the JSON body for adding a lead as Gson-mapped Kotlin classes. The outer AddLeadRequest
 * carries one Lead plus site-visit and activity fields, and each nested class maps one JSON object
 * through its @SerializedName keys. Every property is a nullable var that defaults to null, so a
 * caller can create an empty instance and fill in only what it has. With Gson's default settings,
 * null properties are left out of the output. Nested classes are not inner classes, so they can be
 * built without an AddLeadRequest instance.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class rather than a data class, so two requests compare by identity and there is no
 * copy(). The key conducted_sv_gps_tracking maps to the property conductedSvGpsLocation, so the
 * Kotlin name and the JSON key differ here.
 */
class AddLeadRequest (
    @SerializedName("lead")
    var lead: Lead? = null,

    @SerializedName("project_for_sv")
    var projectForSv: List<String>? = null,
    @SerializedName("conducted_on_for_sv")
    var conductedOnForSv: String? = null,
    @SerializedName("activities_data")
    var activitiesData: ActivitiesData? = null,
    @SerializedName("conducted_sv_gps_tracking")
    var conductedSvGpsLocation: SiteVisitModel.SiteVisit.GpsTracking? = null,
){

    /**
     * pushToSalesId here is separate from ActivitiesData.pushToSalesId, and setting one does not
     * fill the other. The Any-typed properties are serialized by their runtime type. When JSON is
     * read back into them, Gson yields strings, Double numbers, Booleans, lists or maps. For list
     * properties, an empty list is written as [] while null is omitted.
     */
    data class Lead(
        @SerializedName("first_name")
        var firstName: String? = null,
        @SerializedName("last_name")
        var lastName: String? = null,
        @SerializedName("salutation")
        var salutation: String? = null,
        @SerializedName("time_zone")
        var timeZone: String? = null,
        @SerializedName("country_name")
        var countryName: String? = null,
        @SerializedName("channel_partner_id")
        var channelPartnerId: String? = null,
        @SerializedName("user_created_tags")
        var userCreatedTags: List<String>? = null,
        @SerializedName("nri")
        var nri: Boolean? = null,
        @SerializedName("received_from")
        var receivedFrom: ReceivedFrom? = null,
        @SerializedName("primary_email")
        var primaryEmail: PrimaryEmail? = null,
        @SerializedName("primary_phone")
        var primaryPhone: PrimaryPhone? = null,
        @SerializedName("secondary_emails")
        var secondaryEmails: List<SecondaryEmail>? = null,
        @SerializedName("secondary_phones")
        var secondaryPhones: List<SecondaryPhone>? = null,
        @SerializedName("requirement")
        var requirement: Requirement? = null,
        @SerializedName("addresses_fields")
        var addressesFields: List<AddressesField>? = null,
        @SerializedName("lead_profile")
        var leadProfile: LeadProfile? = null,
        @SerializedName("removed_ids")
        var removedIds: RemovedIds? = null,
        @SerializedName("interested_project_ids")
        var interestedProjectIds: List<String>? = null,
        @SerializedName("sales_id")
        var salesId: String? = null,
        @SerializedName("currently_in")
        var currentlyIn: String? = null,
        @SerializedName("push_to_sales")
        var pushToSales: Boolean? = null,
        @SerializedName("push_to_sales_id")
        var pushToSalesId: String? = null,
        @SerializedName("team_id")
        var teamId: String? = null,

        @SerializedName("portal_stage")
        var portalStage: Any? = null,
        @SerializedName("custom_portal_stage_smoothix")
        var customPortalStageSmoothix: Any? = null,
        @SerializedName("custom_portal_stage_muesli")
        var customPortalStageMuesli: Any? = null,
        @SerializedName("custom_portal_stage_ragi_bites")
        var customPortalStageRagiBites: Any? = null,
        @SerializedName("custom_preference")
        var customPreference: List<Any?>? = null,
        @SerializedName("custom_preferences")
        var customPreferences: List<Any?>? = null,
        @SerializedName("custom_customer_type")
        var customCustomerType: Any? = null,
        @SerializedName("custom_disposition")
        var customDisposition: Any? = null,
        @SerializedName("custom_company_name")
        var customCompanyName: Any? = null,
        @SerializedName("custom_vehicle_number")
        var customVehicleNumber: String? = null,
        @SerializedName("custom_test")
        var customTest: Any? = null,
        @SerializedName("stage")
        var stage: String? = null,
        @SerializedName("sso_project_id")
        var ssoProjectId: String? = null,
        @SerializedName("enquiry_source")
        var enquirySource: String? = null
    )

    /**
     * note is wrapped in its own object, so the JSON shape is {"note":{"content":"..."}} rather
     * than a bare string under note.
     */
    data class ActivitiesData(
        @SerializedName("note")
        var note: Note? = null,
        @SerializedName("push_to_sales_id")
        var pushToSalesId: String? = null
    )

    /**
     * Single-field wrapper that gives the note text its content key.
     */
    data class Note(
        @SerializedName("content")
        var content: String? = null
    )

    /**
     * Each entry carries its own _id and primary flag, so several addresses can go in
     * addressesFields with one flagged as primary. No code here limits how many entries set
     * primary to true.
     */
    data class AddressesField(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("address1")
        var address1: String? = null,
        @SerializedName("address2")
        var address2: String? = null,
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("address_type")
        var addressType: String? = null,
        @SerializedName("zip")
        var zip: String? = null,
        @SerializedName("primary")
        var primary: Boolean? = null
    )

    /**
     * Implements java.io.Serializable, as do Income, LoanDetail, ProfessionalDetails and Url.
     * LeadProfile, which holds lists of them, does not, so only these entries can be written with
     * Java serialization on their own.
     */
    data class EducationDetails(
        @SerializedName("degree")
        var degree: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("type")
        var type: String? = null
    ) : Serializable

    /**
     * The income amount is kept as a String, so no numeric parsing or range check happens when it
     * is set or serialized.
     */
    data class Income(
        @SerializedName("income")
        var income: String? = null,
        @SerializedName("type")
        var type: String? = null
    ) : Serializable

    /**
     * married is a Boolean?, so it has three states: true, false, or null, which is dropped from
     * the JSON. age, birthday and anniversary are free strings whose formats are not checked here.
     */
    data class LeadProfile(
        @SerializedName("gender")
        var gender: String? = null,
        @SerializedName("married")
        var married: Boolean? = null,
        @SerializedName("anniversary")
        var anniversary: String? = null,
        @SerializedName("age")
        var age: String? = null,
        @SerializedName("birthday")
        var birthday: String? = null,
        @SerializedName("industry")
        var industry: String? = null,
        @SerializedName("urls")
        var urls: List<Url>? = null,
        @SerializedName("incomes")
        var incomes: List<Income>? = null,
        @SerializedName("loan_details")
        var loanDetails: List<LoanDetail>? = null,
        @SerializedName("educational_details")
        var educationalDetails: List<EducationDetails>? = null,
        @SerializedName("professional_details")
        var professionalDetails: List<ProfessionalDetails>? = null
    )

    /**
     * amount is a String like Income.income, so values such as "2500000" pass through unchanged to
     * the JSON.
     */
    data class LoanDetail(
        @SerializedName("amount")
        var amount: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("type")
        var type: String? = null
    ) : Serializable
    /**
     * Unlike SecondaryEmail, this has no _id field.
     */
    data class PrimaryEmail(
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("email_type")
        var emailType: String? = null
    )

    /**
     * The phone is split into country_code, dial_code and ph_number strings. For example, a dial
     * code and a local number are sent as two separate fields, never combined here.
     */
    data class PrimaryPhone(
        @SerializedName("country_code")
        var countryCode: String? = null,
        @SerializedName("dial_code")
        var dialCode: String? = null,
        @SerializedName("phone_type")
        var phoneType: String? = null,
        @SerializedName("ph_number")
        var phNumber: String? = null
    )

    /**
     * Same shape as EducationDetails with designation in place of degree, and likewise
     * Serializable.
     */
    data class ProfessionalDetails(
        @SerializedName("designation")
        var designation: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("type")
        var type: String? = null
    ) : Serializable

    /**
     * Groups the lead's origin fields, all strings, under the received_from object.
     */
    data class ReceivedFrom(
        @SerializedName("campaign_id")
        var campaignId: String? = null,
        @SerializedName("source")
        var source: String? = null,
        @SerializedName("sub_source")
        var subSource: String? = null,
        @SerializedName("project_id")
        var projectId: String? = null
    )

    /**
     * Elements are Any?, so Gson writes each one by its runtime type. A list holding strings
     * produces a JSON array of strings, and null lists are omitted.
     */
    data class RemovedIds(
        @SerializedName("email")
        var email: List<Any?>? = null,
        @SerializedName("phone")
        var phone: List<Any?>? = null,
        @SerializedName("address")
        var address: List<Any?>? = null
    )

    /**
     * Budget and possession bounds are strings, and min and max values are not compared with each
     * other here. Multi-choice fields such as bhk and facing are lists, while purpose,
     * funding_source and transaction_type hold a single string.
     */
    data class Requirement(
        @SerializedName("purpose")
        var purpose: String? = null,
        @SerializedName("min_budget")
        var minBudget: String? = null,
        @SerializedName("max_budget")
        var maxBudget: String? = null,
        @SerializedName("min_possession")
        var minPossession: String? = null,
        @SerializedName("max_possession")
        var maxPossession: String? = null,
        @SerializedName("property_types")
        var propertyTypes: List<String>? = null,
        @SerializedName("bhk")
        var bhk: List<String>? = null,
        @SerializedName("bathrooms")
        var bathrooms: List<String>? = null,
        @SerializedName("locations")
        var locations: List<String>? = null,
        @SerializedName("funding_source")
        var fundingSource: String? = null,
        @SerializedName("property_purpose")
        var propertyPurpose: List<String>? = null,
        @SerializedName("furnishing")
        var furnishing: List<String>? = null,
        @SerializedName("facing")
        var facing: List<String>? = null,
        @SerializedName("transaction_type")
        var transactionType: String? = null,
        @SerializedName("area")
        var area: String? = null
    )

    /**
     * Holds the same email and email_type keys as PrimaryEmail plus an _id. Field order does not
     * affect how a JSON consumer reads the keys.
     */
    data class SecondaryEmail(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("email_type")
        var emailType: String? = null,
        @SerializedName("email")
        var email: String? = null
    )

    /**
     * Holds the same four phone fields as PrimaryPhone, plus an _id.
     */
    data class SecondaryPhone(
        @SerializedName("_id")
        var id: String? = null,
        @SerializedName("phone_type")
        var phoneType: String? = null,
        @SerializedName("country_code")
        var countryCode: String? = null,
        @SerializedName("dial_code")
        var dialCode: String? = null,
        @SerializedName("ph_number")
        var phNumber: String? = null
    )

    /**
     * Serializable, so a profile link can be written with Java serialization on its own, apart
     * from LeadProfile.
     */
    data class Url(
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("type")
        var type: String? = null
    ) : Serializable
}
