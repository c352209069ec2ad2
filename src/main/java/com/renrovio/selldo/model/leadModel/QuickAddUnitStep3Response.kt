/*
 * Describes the JSON body returned for the third step of quick-adding a unit, which Gson fills by
 * reflection. Each field is bound to one JSON key through @SerializedName, so Kotlin names may
 * differ from the wire names. Keys absent from the JSON leave their field at null, and keys with
 * no matching field are skipped. Nested objects flow into the inner classes: contact leads to
 * Contact, which in turn holds Phone and AlternatePhone. Fields typed Any? take whatever JSON
 * shape arrives, while the empty inner classes accept an object but keep none of its contents.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

/**
 * Response model for Quick Add Unit - Step 3
 */
class QuickAddUnitStep3Response {
    /**
     * Typed as Int?, so Gson accepts a JSON number like 4521 or a numeric string like "4521". A
     * fraction such as 4521.5, or a non-numeric string, fails the whole parse rather than leaving
     * this null.
     */
    @SerializedName("lead_crm_id")
    val leadCrmId: Int? = null

    @SerializedName("_id")
    val id: String? = null

    /**
     * Any? lets the server send a number, string or object here. Gson reads a bare number into a
     * Double by default, so 3 arrives as 3.0, and callers comparing against an Int must convert
     * first.
     */
    @SerializedName("unit_index")
    val unitIndex: Any? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("assigned_to")
    val assignedTo: String? = null

    /**
     * Timestamps are kept as the raw JSON text; nothing in this class parses them into dates.
     */
    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("updated_at")
    val updatedAt: String? = null

    @SerializedName("project_id")
    val projectId: String? = null

    @SerializedName("project_name")
    val projectName: String? = null

    @SerializedName("developer_id")
    val developerId: String? = null

    @SerializedName("developer_name")
    val developerName: String? = null

    @SerializedName("city")
    val city: String? = null

    @SerializedName("locality")
    val locality: String? = null

    @SerializedName("address")
    val address: String? = null

    @SerializedName("country")
    val country: String? = null

    @SerializedName("state")
    val state: String? = null

    @SerializedName("project_tower_id")
    val projectTowerId: String? = null

    @SerializedName("project_tower_name")
    val projectTowerName: String? = null

    @SerializedName("unit_configuration_id")
    val unitConfigurationId: String? = null

    @SerializedName("unit_configuration_name")
    val unitConfigurationName: String? = null

    /**
     * The area values are Double?, so both 850 and 850.5 from the JSON fit without error.
     */
    @SerializedName("carpet")
    val carpet: Double? = null

    @SerializedName("saleable")
    val saleable: Double? = null

    @SerializedName("covered_area")
    val coveredArea: Double? = null

    /**
     * base_price is Int? here but String? in the step 4 response, so the same value, such as
     * 5000000, is a number here and text there. A value past Int range, such as 3000000000, fails
     * parsing in this class.
     */
    @SerializedName("base_price")
    val basePrice: Int? = null

    @SerializedName("base_rate")
    val baseRate: Double? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("project_status")
    val projectStatus: Any? = null

    @SerializedName("category")
    val category: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("model")
    val model: String? = null

    @SerializedName("floor")
    val floor: Int? = null

    @SerializedName("bedrooms")
    val bedrooms: Any? = null

    @SerializedName("bathrooms")
    val bathrooms: Any? = null

    @SerializedName("suitable_for")
    val suitableFor: String? = null

    @SerializedName("property_purpose")
    val propertyPurpose: String? = null

    @SerializedName("furnishing")
    val furnishing: String? = null

    @SerializedName("is_negotiable")
    val isNegotiable: Boolean? = null

    @SerializedName("ownership")
    val ownership: Any? = null

    @SerializedName("release_at")
    val releaseAt: Any? = null

    @SerializedName("resale")
    val resale: Boolean? = null

    @SerializedName("registration_date")
    val registrationDate: Any? = null

    @SerializedName("docs_verified")
    val docsVerified: Boolean? = null

    @SerializedName("construction_status")
    val constructionStatus: String? = null

    @SerializedName("flooring")
    val flooring: String? = null

    @SerializedName("parking")
    val parking: String? = null

    @SerializedName("facing")
    val facing: String? = null

    @SerializedName("loading")
    val loading: Any? = null

    @SerializedName("entrance")
    val entrance: String? = null

    @SerializedName("owner_count")
    val ownerCount: Int? = null

    @SerializedName("maintenance_amount")
    val maintenanceAmount: Any? = null

    @SerializedName("brokerage_type")
    val brokerageType: Any? = null

    @SerializedName("brokerage_value")
    val brokerageValue: Any? = null

    @SerializedName("date_of_possession")
    val dateOfPossession: String? = null

    @SerializedName("seller_type")
    val sellerType: String? = null

    @SerializedName("possession_status")
    val possessionStatus: String? = null

    @SerializedName("seller_id")
    val sellerId: String? = null

    @SerializedName("broker")
    val broker: String? = null

    @SerializedName("team")
    val team: String? = null

    @SerializedName("completed_floor")
    val completedFloor: Any? = null

    @SerializedName("stage_changed_from_tower")
    val stageChangedFromTower: Boolean? = null

    /**
     * StageChangedOn declares no fields, so Gson builds an empty instance from any JSON object at
     * this key and drops its contents. A JSON string or array here makes parsing fail.
     */
    @SerializedName("stage_changed_on")
    val stageChangedOn: StageChangedOn? = null

    @SerializedName("project_unit_stage")
    val projectUnitStage: String? = null

    @SerializedName("brochure_sent")
    val brochureSent: Boolean? = null

    /**
     * Elements are untyped: objects come back as maps and numbers as Double, so callers must cast
     * each entry.
     */
    @SerializedName("brochure_template_ids")
    val brochureTemplateIds: List<Any?>? = null

    @SerializedName("price_quote_sent")
    val priceQuoteSent: Boolean? = null

    @SerializedName("price_quote_template_ids")
    val priceQuoteTemplateIds: List<Any?>? = null

    /**
     * The customized tax and cost blocks all map to empty inner classes, so parsing keeps only
     * whether each was null or an object.
     */
    @SerializedName("customized_taxes")
    val customizedTaxes: CustomizedTaxes? = null

    @SerializedName("customized_additional_costs")
    val customizedAdditionalCosts: CustomizedAdditionalCosts? = null

    @SerializedName("client_id")
    val clientId: String? = null

    @SerializedName("customized_extra_costs")
    val customizedExtraCosts: CustomizedExtraCosts? = null

    @SerializedName("customized_tds")
    val customizedTds: CustomizedTds? = null

    @SerializedName("costs")
    val costs: List<Any?>? = null

    @SerializedName("sync_data")
    val syncData: Boolean? = null

    @SerializedName("sales_id")
    val salesId: Any? = null

    @SerializedName("job_id")
    val jobId: Any? = null

    @SerializedName("calculated_total_price")
    val calculatedTotalPrice: Any? = null

    @SerializedName("calculated_costs")
    val calculatedCosts: CalculatedCosts? = null

    @SerializedName("calculated_agreement_value")
    val calculatedAgreementValue: Double? = null

    @SerializedName("posted_by")
    val postedBy: String? = null

    @SerializedName("transaction_type")
    val transactionType: String? = null

    /**
     * The only nested type here that carries data; its fields come from the JSON object under
     * contact.
     */
    @SerializedName("contact")
    val contact: Contact? = null

    @SerializedName("interested_property_id")
    val interestedPropertyId: Any? = null

    @SerializedName("copy_payment_schedule")
    val copyPaymentSchedule: Boolean? = null

    @SerializedName("security_amount")
    val securityAmount: Any? = null

    @SerializedName("customized_grace_period")
    val customizedGracePeriod: Any? = null

    @SerializedName("customized_interest_percentage")
    val customizedInterestPercentage: Any? = null

    @SerializedName("amenities")
    val amenities: Amenities? = null

    @SerializedName("configuration_type")
    val configurationType: String? = null

    @SerializedName("sub_type")
    val subType: String? = null

    @SerializedName("terrace_area")
    val terraceArea: Int? = null

    @SerializedName("verification_date")
    val verificationDate: Any? = null

    @SerializedName("property_inspected")
    val propertyInspected: Boolean? = null

    @SerializedName("unit_facing_direction")
    val unitFacingDirection: String? = null

    inner class StageChangedOn

    /**
     * Phone and AlternatePhone declare the same three keys yet stay separate types, so code taking
     * one cannot be handed the other without copying fields.
     */
    inner class Phone {
        @SerializedName("dial_code")
        val dialCode: String? = null

        @SerializedName("country_code")
        val countryCode: String? = null

        @SerializedName("ph_number")
        val phNumber: String? = null
    }

    inner class AlternatePhone {
        @SerializedName("dial_code")
        val dialCode: String? = null

        @SerializedName("country_code")
        val countryCode: String? = null

        @SerializedName("ph_number")
        val phNumber: String? = null
    }

    /**
     * Each field again stays null when its key is missing from the contact object.
     */
    inner class Contact {
        @SerializedName("salutation")
        val salutation: String? = null

        @SerializedName("first_name")
        val firstName: String? = null

        @SerializedName("last_name")
        val lastName: String? = null

        @SerializedName("email")
        val email: String? = null

        @SerializedName("pan")
        val pan: String? = null

        @SerializedName("designation")
        val designation: String? = null

        /**
         * birthdate is Any?, so its shape (string, number or object) depends on what the server
         * sends.
         */
        @SerializedName("birthdate")
        val birthdate: Any? = null

        @SerializedName("phone")
        val phone: Phone? = null

        @SerializedName("alternate_phone")
        val alternatePhone: AlternatePhone? = null

        /**
         * This _id belongs to the contact and is separate from the unit's own _id on the outer
         * class.
         */
        @SerializedName("_id")
        val id: String? = null

        @SerializedName("occupation")
        val occupation: Any? = null

        @SerializedName("alternate_email")
        val alternateEmail: String? = null

        @SerializedName("created_at")
        val createdAt: String? = null

        @SerializedName("updated_at")
        val updatedAt: String? = null
    }

    /**
     * These inner classes have no fields; matching keys deserialize without error, but their
     * contents are discarded.
     */
    inner class Amenities

    inner class CustomizedTaxes

    inner class CustomizedAdditionalCosts

    inner class CustomizedExtraCosts

    inner class CustomizedTds

    inner class CalculatedCosts
}
