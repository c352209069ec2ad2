/*
 * Holds one inventory configuration record that Gson reads from JSON, with each property bound to
 * a snake_case key through @SerializedName. Every constructor parameter has a default, so Kotlin
 * generates a parameterless constructor on the JVM, and Gson can build the object with keys that
 * are absent from the JSON keeping those defaults. Booleans then stay false, strings stay null and
 * the role list stays empty. The nested item class models the entries of the allowed property
 * types array. The toString override turns the record back into JSON text.
 */
package com.renrovio.selldo.model.inventoryContantModel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class InventoryConstantResponse(


    @SerializedName("parking")
    val parking: String? = null,

    @SerializedName("amenities")
    val amenities: Any? = null,

    @SerializedName("suitable_for")
    val suitableFor: String? = null,

    @SerializedName("unit_conf_costs")
    val unitConfCosts: String? = null,

    @SerializedName("unit_facing")
    val unitFacing: String? = null,

    @SerializedName("unit_posted_by")
    val unitPostedBy: String? = null,

    @SerializedName("price_quotes")
    val priceQuotes: Boolean = false,

    @SerializedName("project_status")
    val projectStatus: String? = null,

    @SerializedName("unit_sub_type")
    val unitSubType: String? = null,

    @SerializedName("project_assoc_type")
    val projectAssocType: String? = null,

    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("negotiation_and_approval")
    val negotiationAndApproval: Boolean = false,

    @SerializedName("show_sales_details")
    val showSalesDetails: Boolean = false,

    @SerializedName("security")
    val security: String? = null,

    @SerializedName("manage_project_units")
    val manageProjectUnits: Boolean = false,

    @SerializedName("ipc_mode")
    val ipcMode: Boolean = false,

    @SerializedName("resale_hide_address1")
    val resaleHideAddress1: Boolean = false,

    @SerializedName("unit_conf_type")
    val unitConfType: String? = null,

    @SerializedName("unit_band")
    val unitBand: String? = null,

    @SerializedName("project_stage")
    val projectStage: String? = null,

    @SerializedName("allowed_property_types")
    val allowedPropertyTypes: List<AllowedPropertyTypesItem?>? = null,

    @SerializedName("resale_hide_project_tower")
    val resaleHideProjectTower: Boolean = false,

    @SerializedName("unit_transaction_type")
    val unitTransactionType: String? = null,

    @SerializedName("client_configuration_id")
    val clientConfigurationId: String? = null,

    @SerializedName("image_type")
    val imageType: String? = null,

    @SerializedName("unit_available_reasons")
    val unitAvailableReasons: String? = null,

    @SerializedName("project_type")
    val projectType: String? = null,

    @SerializedName("amenities_manual_entry")
    val amenitiesManualEntry: Boolean = false,

    @SerializedName("unit_configuration_regions")
    val unitConfigurationRegions: String? = null,

    @SerializedName("approval")
    val approval: String? = null,

    @SerializedName("unit_status")
    val unitStatus: String? = null,

    @SerializedName("project_tower_approval")
    val projectTowerApproval: String? = null,

    @SerializedName("unit_seller_type")
    val unitSellerType: String? = null,

    @SerializedName("unit_conf_bedrooms")
    val unitConfBedrooms: String? = null,

    @SerializedName("unit_category")
    val unitCategory: String? = null,

    @SerializedName("approved_banks")
    val approvedBanks: String? = null,

    @SerializedName("project_transaction_type")
    val projectTransactionType: String? = null,

    @SerializedName("show_lead_details")
    val showLeadDetails: Boolean = false,

    @SerializedName("available_to_roles")
    val availableToRoles: ArrayList<String?> = ArrayList(),

    @SerializedName("project_unit_costs")
    val projectUnitCosts: String? = null,

    @SerializedName("unit_conf_bathrooms")
    val unitConfBathrooms: String? = null,

    @SerializedName("elevators")
    val elevators: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("auto_calculate_areas")
    val autoCalculateAreas: Boolean = false,

    @SerializedName("resale_hide_project")
    val resaleHideProject: Boolean = false,

    @SerializedName("allow_third_party_inventory")
    val allowThirdPartyInventory: Boolean = false
)
{
// Nested, not inner, so Gson can build instances without an outer InventoryConstantResponse; each
// array entry maps id and text, and either stays null when its key is absent.
data class AllowedPropertyTypesItem(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("text")
    val text: String? = null
)
    // Replaces the data class string form with JSON that uses the serialized key names, so the
    // output can be read back with the same mapping.
    override fun toString(): String {
        /**
         * A fresh Gson is built on each call, and by default it leaves null properties out of the
         * output, so an unset parking field produces no parking key.
         */
        return Gson().toJson(this)
    }
}
