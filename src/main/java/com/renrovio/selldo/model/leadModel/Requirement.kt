/*
 * Maps a requirement JSON object through Gson, with each @field:SerializedName placing the JSON
 * key on the backing field that Gson reads and writes. Lists, strings and budgets stay null when
 * their key is absent. The class is Serializable so it can be passed whole between components.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Requirement : Serializable {
    @field:SerializedName("_id")
    var id: String? = null

    @field:SerializedName("bathrooms")
    var bathrooms: ArrayList<String>? = null

    @field:SerializedName("purpose")
    var purpose: String? = null

    /**
     * Defaults to -10 and keeps that value when max_possession is missing, because Gson starts
     * from the class's no-argument constructor.
     */
    @field:SerializedName("max_possession")
    var maxPossession = -10

    @field:SerializedName("min_possession")
    var minPossession = -10

    @field:SerializedName("locations")
    var locations: ArrayList<String>? = null

    @field:SerializedName("transaction_type")
    var transactionType: String? = null

    /**
     * Nullable so that a missing budget stays distinct from 0.
     */
    @field:SerializedName("max_budget")
    var maxBudget: Double? = null

    @field:SerializedName("bhk")
    var bhk: ArrayList<String>? = null

    @field:SerializedName("furnishing")
    var furnishing: ArrayList<String>? = null

    @field:SerializedName("property_purpose")
    var propertyPurpose: List<String>? = null

    @field:SerializedName("interested_in_resale")
    var interestedInResale: String? = null

    @field:SerializedName("funding_source")
    var fundingSource: String? = null

    @field:SerializedName("updated_at")
    var updatedAt: String? = null

    @field:SerializedName("created_at")
    var createdAt: String? = null

    @field:SerializedName("facing")
    var facing: ArrayList<String>? = null

    @field:SerializedName("property_types")
    var propertyTypes: ArrayList<String>? = null

    @field:SerializedName("area")
    var area: String? = null

    @field:SerializedName("min_budget")
    var minBudget: Double? = null
}
