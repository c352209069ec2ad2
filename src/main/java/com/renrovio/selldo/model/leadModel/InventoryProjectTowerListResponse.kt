/*
 * Holds one tower list entry, id and name defaulting to empty strings when keys are absent, plus
 * cost objects mapped to empty nested classes. toString serializes it with a new Gson, omitting
 * null fields.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class InventoryProjectTowerListResponse {

    @SerializedName("customized_additional_costs")
    var customizedAdditionalCosts: CustomizedAdditionalCosts? = null

    @SerializedName("customized_extra_costs")
    var customizedExtraCosts: CustomizedExtraCosts? = null

    @SerializedName("customized_taxes")
    var customizedTaxes: CustomizedTaxes? = null

    @SerializedName("customized_tds")
    var customizedTds: CustomizedTds? = null

    @SerializedName("_id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    override fun toString(): String {
        return Gson().toJson(this)
    }

    class CustomizedAdditionalCosts()
    class CustomizedExtraCosts()
    class CustomizedTaxes()
    class CustomizedTds()
}
