/*
 * Receives the unit record from the second quick-add step, which Gson maps from JSON using the key
 * named in each annotation. Most values are typed Any?, so Gson picks their runtime type from the
 * JSON itself: objects become maps, arrays become lists, and numbers become Double. A few keys are
 * typed as Boolean, Double, a list or one of the empty inner classes at the end, and those only
 * hold a value when the JSON has that shape. Code reading the Any? values has to check or cast
 * them before use.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these val fields through reflection, so a null default only remains when its key is
 * absent or explicitly null in the JSON.
 */
class QuickAddUnitStep2Response {
@SerializedName("price_quote_sent")
val priceQuoteSent: Boolean? = null

/**
 * Typed Any?, so a numeric id such as 42 comes back as the Double 42.0 and a text id as a String;
 * check which it is before comparing.
 */
@SerializedName("client_id")
val clientId: Any? = null

@SerializedName("category")
val category: Any? = null

@SerializedName("project_name")
val projectName: Any? = null

@SerializedName("type")
val type: Any? = null

@SerializedName("saleable")
val saleable: Any? = null

@SerializedName("bedrooms")
val bedrooms: Any? = null

@SerializedName("flooring")
val flooring: Any? = null

@SerializedName("developer_id")
val developerId: Any? = null

@SerializedName("city")
val city: Any? = null

@SerializedName("locality")
val locality: Any? = null

@SerializedName("property_purpose")
val propertyPurpose: Any? = null

@SerializedName("entrance")
val entrance: Any? = null

/**
 * Each element keeps Gson's generic form, so a cost object arrives as a map of its keys rather
 * than as a typed class.
 */
@SerializedName("costs")
val costs: List<Any?>? = null

@SerializedName("posted_by")
val postedBy: Any? = null

@SerializedName("covered_area")
val coveredArea: Any? = null

@SerializedName("docs_verified")
val docsVerified: Boolean? = null

@SerializedName("owner_count")
val ownerCount: Any? = null

/**
 * The property name does not spell out the key; Kotlin code must use this name as written, while
 * the JSON key stays customized_interest_percentage.
 */
@SerializedName("customized_interest_percentage")
val customizedAnyerestPercentage: Any? = null

@SerializedName("date_of_possession")
val dateOfPossession: Any? = null

/**
 * Declared with the empty CustomizedTaxes class, so the keys inside this JSON object are dropped
 * and only its presence or absence can be checked.
 */
@SerializedName("customized_taxes")
val customizedTaxes: CustomizedTaxes? = null

@SerializedName("resale")
val resale: Boolean? = null

@SerializedName("job_id")
val jobId: Any? = null

@SerializedName("maintenance_amount")
val maintenanceAmount: Any? = null

@SerializedName("sales_id")
val salesId: Any? = null

@SerializedName("amenities")
val amenities: Amenities? = null

@SerializedName("seller_type")
val sellerType: Any? = null

@SerializedName("sub_type")
val subType: Any? = null

@SerializedName("project_status")
val projectStatus: Any? = null

@SerializedName("unit_index")
val unitIndex: Any? = null

@SerializedName("state")
val state: Any? = null

@SerializedName("seller_id")
val sellerId: Any? = null

@SerializedName("customized_extra_costs")
val customizedExtraCosts: CustomizedExtraCosts? = null

@SerializedName("bathrooms")
val bathrooms: Any? = null

@SerializedName("calculated_total_price")
val calculatedTotalPrice: Any? = null

@SerializedName("release_at")
val releaseAt: Any? = null

@SerializedName("name")
val name: Any? = null

@SerializedName("price_quote_template_ids")
val priceQuoteTemplateIds: List<Any?>? = null

@SerializedName("customized_additional_costs")
val customizedAdditionalCosts: CustomizedAdditionalCosts? = null

@SerializedName("assigned_to")
val assignedTo: Any? = null

@SerializedName("model")
val model: Any? = null

@SerializedName("base_rate")
val baseRate: Any? = null

@SerializedName("stage_changed_from_tower")
val stageChangedFromTower: Boolean? = null

/**
 * Unlike most numeric keys here, carpet is typed Double, so a JSON number such as 1200 reads as
 * 1200.0, and a value that is not a number makes parsing fail.
 */
@SerializedName("carpet")
val carpet: Double? = null

@SerializedName("brokerage_value")
val brokerageValue: Any? = null

@SerializedName("verification_date")
val verificationDate: Any? = null

@SerializedName("project_tower_name")
val projectTowerName: Any? = null

@SerializedName("status")
val status: Any? = null

@SerializedName("project_unit_stage")
val projectUnitStage: Any? = null

@SerializedName("security_amount")
val securityAmount: Any? = null

@SerializedName("calculated_costs")
val calculatedCosts: CalculatedCosts? = null

@SerializedName("facing")
val facing: Any? = null

@SerializedName("completed_floor")
val completedFloor: Any? = null

@SerializedName("brochure_template_ids")
val brochureTemplateIds: List<Any?>? = null

@SerializedName("calculated_agreement_value")
val calculatedAgreementValue: Any? = null

@SerializedName("brochure_sent")
val brochureSent: Boolean? = null

@SerializedName("base_price")
val basePrice: Any? = null

@SerializedName("parking")
val parking: Any? = null

@SerializedName("terrace_area")
val terraceArea: Any? = null

@SerializedName("sync_data")
val syncData: Boolean? = null

@SerializedName("broker")
val broker: Any? = null

@SerializedName("loading")
val loading: Any? = null

@SerializedName("interested_property_id")
val interestedPropertyId: Any? = null

@SerializedName("ownership")
val ownership: Any? = null

/**
 * Bound to the underscored key _id, so a plain id key in the JSON is not read into this property.
 */
@SerializedName("_id")
val id: Any? = null

@SerializedName("unit_facing_direction")
val unitFacingDirection: Any? = null

@SerializedName("suitable_for")
val suitableFor: Any? = null

@SerializedName("team")
val team: Any? = null

@SerializedName("construction_status")
val constructionStatus: Any? = null

@SerializedName("customized_grace_period")
val customizedGracePeriod: Any? = null

@SerializedName("brokerage_type")
val brokerageType: Any? = null

@SerializedName("developer_name")
val developerName: Any? = null

@SerializedName("project_tower_id")
val projectTowerId: Any? = null

@SerializedName("furnishing")
val furnishing: Any? = null

@SerializedName("is_negotiable")
val isNegotiable: Boolean? = null

@SerializedName("stage_changed_on")
val stageChangedOn: StageChangedOn? = null

@SerializedName("address")
val address: Any? = null

@SerializedName("copy_payment_schedule")
val copyPaymentSchedule: Boolean? = null

@SerializedName("configuration_type")
val configurationType: Any? = null

@SerializedName("floor")
val floor: Any? = null

@SerializedName("customized_tds")
val customizedTds: CustomizedTds? = null

@SerializedName("country")
val country: Any? = null

@SerializedName("property_inspected")
val propertyInspected: Boolean? = null

@SerializedName("transaction_type")
val transactionType: Any? = null

@SerializedName("lead_crm_id")
val leadCrmId: Any? = null

@SerializedName("registration_date")
val registrationDate: Any? = null

@SerializedName("unit_configuration_id")
val unitConfigurationId: Any? = null

@SerializedName("unit_configuration_name")
val unitConfigurationName: Any? = null

@SerializedName("possession_status")
val possessionStatus: Any? = null

@SerializedName("updated_at")
val updatedAt: Any? = null

@SerializedName("created_at")
val createdAt: Any? = null

@SerializedName("project_id")
val projectId: Any? = null

/**
 * None of these nested classes declares a field, so every key typed with one keeps none of the
 * object's contents.
 */
inner class CustomizedTaxes

inner class Amenities

inner class CustomizedExtraCosts

inner class CalculatedCosts

inner class StageChangedOn

inner class CustomizedAdditionalCosts

inner class CustomizedTds
}
