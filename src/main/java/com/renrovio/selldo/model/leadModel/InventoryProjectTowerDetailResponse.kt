/*
 * Describes one tower's detail JSON for Gson, mapping each snake_case key to a read-only nullable
 * property. Identity, project link and stage arrive as strings, total floors as an Int, and most
 * cost, date and area fields as Any?, keeping their JSON shape as parsed. The customized cost,
 * tax, TDS and stage-change objects map to inner classes that declare no properties, so their
 * contents are dropped.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class InventoryProjectTowerDetailResponse {

    @SerializedName("client_id")
    val clientId: String? = null

    @SerializedName("completed_floor")
    val completedFloor: Any? = null

    @SerializedName("completion_date")
    val completionDate: Any? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("customized_additional_costs")
    val customizedAdditionalCosts: CustomizedAdditionalCosts? = null

    @SerializedName("customized_extra_costs")
    val customizedExtraCosts: CustomizedExtraCosts? = null

    @SerializedName("customized_gov_costs")
    val customizedGovCosts: List<Any?>? = null

    @SerializedName("customized_grace_period")
    val customizedGracePeriod: Any? = null

    @SerializedName("customized_interest_percentage")
    val customizedInterestPercentage: Any? = null

    @SerializedName("customized_taxes")
    val customizedTaxes: CustomizedTaxes? = null

    @SerializedName("customized_tds")
    val customizedTds: CustomizedTds? = null

    @SerializedName("floor_rise")
    val floorRise: List<Any?>? = null

    @SerializedName("floor_rise_rate")
    val floorRiseRate: Any? = null

    @SerializedName("floor_rise_type")
    val floorRiseType: Any? = null

    @SerializedName("_id")
    val id: String? = null

    @SerializedName("maintenance")
    val maintenance: Any? = null

    @SerializedName("max_discount")
    val maxDiscount: Any? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("possession_date")
    val possessionDate: Any? = null

    @SerializedName("project_id")
    val projectId: String? = null

    @SerializedName("project_name")
    val projectName: String? = null

    @SerializedName("project_tower_approval")
    val projectTowerApproval: Any? = null

    @SerializedName("project_tower_stage")
    val projectTowerStage: String? = null

    /**
     * rate, maintenance, max_discount and the other Any? fields hold a Double when sent as
     * numbers, so 4500 reads as 4500.0, but a String when sent as text.
     */
    @SerializedName("rate")
    val rate: Any? = null

    @SerializedName("reference_id")
    val referenceId: Any? = null

    @SerializedName("stage_changed_on")
    val stageChangedOn: StageChangedOn? = null

    @SerializedName("total_builtup_area")
    val totalBuiltupArea: Any? = null

    /**
     * Only total_floors is typed Int?; total_units and units_per_floor are Any?, so they need a
     * null check and a cast before any comparison.
     */
    @SerializedName("total_floors")
    val totalFloors: Int? = null

    @SerializedName("total_plot_area")
    val totalPlotArea: Any? = null

    @SerializedName("total_units")
    val totalUnits: Any? = null

    @SerializedName("units_per_floor")
    val unitsPerFloor: Any? = null

    @SerializedName("updated_at")
    val updatedAt: String? = null

    inner class CustomizedAdditionalCosts

    inner class CustomizedExtraCosts

    inner class CustomizedTaxes

    inner class CustomizedTds

    inner class StageChangedOn

}
