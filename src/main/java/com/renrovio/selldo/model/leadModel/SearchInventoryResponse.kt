/*
 * Gson maps one page of an inventory search onto SearchInventoryResponse: page, perPage and total,
 * plus a list of Result units, each with location, pricing, size and status fields. toString turns
 * the whole object, nested results included, back into JSON.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SearchInventoryResponse {
    /**
     * Creates a new Gson on each call, and Gson's default settings leave out null-valued fields,
     * so absent optional data does not appear in the string.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    @SerializedName("page")
    var page: String? = null

    @SerializedName("per_page")
    var perPage: Int? = null

    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName("total")
    var total: Int=0

    /**
     * Starts empty, so the list can be looped over even when the response lacks "results".
     */
    @SerializedName("results")
    var results: ArrayList<Result> = ArrayList()


    /**
     * These four classes have no fields, so Gson accepts a JSON object for them but drops
     * everything inside it.
     */
    class CustomizedAdditionalCosts

    class CustomizedExtraCosts

    class CustomizedTaxes

    class CustomizedTds


    class Result {
        @SerializedName("address1")
        var address1: String? = null

        @SerializedName("address2")
        var address2: String? = null

        @SerializedName("base_price")
        var basePrice:  Double? = null

        @SerializedName("base_rate")
        var baseRate: Double? = null

        /**
         * A Double, so fractional counts such as 2.5 are kept.
         */
        @SerializedName("bathrooms")
        var bathrooms:  Double = 0.0

        @SerializedName("bedrooms")
        var bedrooms: Double = 0.0

        @SerializedName("created_at")
        var createdAt: String = ""

        @SerializedName("customized_additional_costs")
        var customizedAdditionalCosts: CustomizedAdditionalCosts? = null

        @SerializedName("customized_extra_costs")
        var customizedExtraCosts: CustomizedExtraCosts? = null

        @SerializedName("customized_taxes")
        var customizedTaxes: CustomizedTaxes? = null

        @SerializedName("customized_tds")
        var customizedTds: CustomizedTds? = null

        /**
         * Kept as the raw string from the JSON; Gson does no date parsing here.
         */
        @SerializedName("date_of_possession")
        var dateOfPossession: String = ""

        @SerializedName("developer_name")
        var developerName: String = ""

        @SerializedName("floor")
        var floor: Int = 0

        @SerializedName("image")
        var image: Any? = null

        @SerializedName("measure_label")
        var measureLabel: String? = null

        @SerializedName("model")
        var model: String? = null

        @SerializedName("name")
        var name: String = ""

        @SerializedName("project_name")
        var projectName: String = ""

        @SerializedName("project_tower_name")
        var projectTowerName: String? = null

        @SerializedName("project_tower_total_floors")
        var projectTowerTotalFloors: Int? = null

        @SerializedName("resale")
        var resale: Boolean? = null

        @SerializedName("saleable")
        var saleable: Double = 0.0

        @SerializedName("status")
        var status: String = ""

        @SerializedName("unit_configuration_name")
        var unitConfigurationName: String? = null

        @SerializedName("_id")
        var id: String = ""

        @SerializedName("locality")
        var locality:String=""

        /**
         * Falls back to "N/A" when the response has no "property_purpose".
         */
        @SerializedName("property_purpose")
        var propertyPurpose:String="N/A"

        @SerializedName("image_count")
        var imageCount:Int? =null

        @SerializedName("city")
        var city:String=""

        @SerializedName("state")
        var state:String=""

        @SerializedName("country")
        var country:String=""

        @SerializedName("carpet")
        var carpet:Double? =null

        /**
         * Defaults to false when absent, and toString writes it out like any other field.
         */
        @SerializedName("isChecked")
        var isChecked:Boolean = false

    }
}
