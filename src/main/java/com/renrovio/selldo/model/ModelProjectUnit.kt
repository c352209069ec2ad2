/*
 * Carries one project unit from JSON through Gson, whose SerializedName annotations map keys such
 * as "_id" onto differently named properties.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so keys missing from the JSON stay null.
 */
data class ModelProjectUnit(

	@SerializedName("_id")
	var Id : String? = null,

	@SerializedName("custom_aparna_unitcode")
	var customAparnaUnitcode : String? = null,

	@SerializedName("name")
	var name : String? = null,

	@SerializedName("project_name")
	var projectName : String? = null,

	@SerializedName("project_tower_name")
	var projectTowerName : String? = null,

	@SerializedName("unit_configuration_name")
	var unitConfigurationName : String? = null,

	@SerializedName("model")
	var model : String? = null

)
