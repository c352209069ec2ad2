/*
 * Holds one project tower as read from JSON under the keys named in Gson's @SerializedName; every
 * field is a nullable String that defaults to null, so a missing key stays null and counts arrive
 * as text.
 */
package com.renrovio.selldo.productsAndServices.towers.model

import com.google.gson.annotations.SerializedName

data class ModelProjectTower(
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("project_id")
    var projectId: String? = null,
    @SerializedName("project_name")
    var projectName: String? = null,
    @SerializedName("total_floors")
    var totalFloors: String? = null,
    @SerializedName("total_units")
    var totalUnits: String? = null,
    @SerializedName("developer_name")
    var developerName: String? = null,
    @SerializedName("unit_configuration_count")
    var unitConfigCount: String? = null
)
