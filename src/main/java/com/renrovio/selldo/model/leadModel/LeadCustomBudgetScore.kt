/*
 * Holds a lead budget score read by Gson: four custom range strings plus a name and id. Every
 * parameter has a default, so absent keys stay null.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

data class LeadCustomBudgetScore(


	@field:SerializedName("custom_budget_range_a")
	var customBudgetRangeA: String? = null,

	@field:SerializedName("custom_budget_range_b")
	var customBudgetRangeB: String? = null,

	@field:SerializedName("custom_budget_range_c")
	var customBudgetRangeC: String? = null,

	@field:SerializedName("custom_budget_range_d")
	var customBudgetRangeD: String? = null,

	@field:SerializedName("name")
	var name: String? = null,

	@field:SerializedName("id")
	var id: String? = null
)
