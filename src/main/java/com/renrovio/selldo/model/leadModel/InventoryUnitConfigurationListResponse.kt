/*
 * Holds one unit configuration: id, name, model and a list of name/value attribute pairs, with
 * cost objects mapped to empty nested classes. toString serializes it with a new Gson.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class InventoryUnitConfigurationListResponse {

    @SerializedName("customized_additional_costs")
    var customizedAdditionalCosts: CustomizedAdditionalCosts? = null

    @SerializedName("customized_extra_costs")
    var customizedExtraCosts: CustomizedExtraCosts? = null

    @SerializedName("customized_taxes")
    var customizedTaxes: CustomizedTaxes? = null

    @SerializedName("data_attributes")
    var dataAttributes: List<DataAttribute>? = null

    @SerializedName("model")
    var model: String? = null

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
    /**
     * Pairs key n with untyped value v; {"n":"floor","v":3} gives n = "floor" and v = 3.0.
     */
    class DataAttribute() {
        @SerializedName("v")
        var v: Any? = null

        @SerializedName("n")
        var n: String = ""
    }
}
