/*
 * Holds one unit record decoded from JSON by Gson, which matches each SerializedName key to its
 * property. Dates stay as raw strings, and nothing here parses or checks them. Because every
 * constructor parameter has a default, Kotlin also gives the class a no-argument constructor, so
 * keys absent from the JSON keep those defaults.
 */
package com.renrovio.selldo.productsAndServices.units.model

import com.google.gson.annotations.SerializedName

/**
 * For example, {"_id":"a1","floor":3,"bedrooms":2} gives Id "a1", floor 3 and bedrooms 2.0, since
 * bedrooms is a Double. Every other nullable field stays null and interestedLeadIds stays an empty
 * list. As a data class, equals and copy cover all of these fields.
 */
data class ModelUnitListResp(
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("project_id")
    var projectId: String? = null,
    @SerializedName("project_name")
    var projectName: String? = null,
    @SerializedName("developer_id")
    var developerId: String? = null,
    @SerializedName("developer_name")
    var developerName: String? = null,
    @SerializedName("project_tower_id")
    var projectTowerId: String? = null,
    @SerializedName("project_tower_name")
    var projectTowerName: String? = null,
    @SerializedName("unit_configuration_id")
    var unitConfigurationId: String? = null,
    @SerializedName("unit_configuration_name")
    var unitConfigurationName: String? = null,
    @SerializedName("floor")
    var floor: Int? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("calculated_agreement_value")
    var calculatedAgreementValue: Double? = null,
    @SerializedName("calculated_total_price")
    var calculatedTotalPrice: Double? = null,
    @SerializedName("posted_by")
    var postedBy: String? = null,
    @SerializedName("posted_on")
    var postedOn: String? = null,
    @SerializedName("possession_status")
    var possessionStatus: String? = null,
    @SerializedName("interested_lead_ids")
    var interestedLeadIds: ArrayList<String> = ArrayList(),
    @SerializedName("date_of_possession")
    var dateOfPossession: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("saleable")
    var saleable: Double? = null,
    @SerializedName("carpet")
    var carpet: Double? = null,
    @SerializedName("measure")
    var measure: String? = null,
    @SerializedName("bedrooms")
    var bedrooms: Double? = null,
    @SerializedName("bathrooms")
    var bathrooms: Double? = null,
    @SerializedName("property_purpose")
    var propertyPurpose: String? = null
)
