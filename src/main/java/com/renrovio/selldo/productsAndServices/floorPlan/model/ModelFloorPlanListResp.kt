/*
 * Holds one floor plan entry as parsed by Gson, mapping snake_case JSON keys onto properties;
 * every field is nullable with a null default, so an absent key simply stays null.
 */
package com.renrovio.selldo.productsAndServices.floorPlan.model

import com.google.gson.annotations.SerializedName

data class ModelFloorPlanListResp(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("saleable")
    var saleable: Double? = null,
    @SerializedName("carpet")
    var carpet: Double? = null,
    @SerializedName("project_id")
    var projectId: String? = null,
    @SerializedName("project_name")
    var projectName: String? = null,
    @SerializedName("project_tower_id")
    var projectTowerId: String? = null,
    @SerializedName("project_tower_name")
    var projectTowerName: String? = null,
    @SerializedName("type")
    var type: String? = null
)
