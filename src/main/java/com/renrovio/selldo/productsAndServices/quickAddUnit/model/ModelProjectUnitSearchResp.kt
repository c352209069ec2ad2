/*
 * Gson model for one unit search result, mapping snake_case JSON keys like _id to properties;
 * every field stays null when its key is missing.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.model

import com.google.gson.annotations.SerializedName

data class ModelProjectUnitSearchResp(
    @SerializedName("_id") var Id:String? = null,
    @SerializedName("name") var name:String? = null,
    @SerializedName("project_name") var projectName:String? = null,
    @SerializedName("project_tower_name") var projectTowerName:String? = null,
    @SerializedName("unit_configuration_name") var unitConfigurationName:String? = null,
    @SerializedName("model") var model:String? = null
)
