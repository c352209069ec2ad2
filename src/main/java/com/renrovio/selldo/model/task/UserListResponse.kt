/*
 * Holds one user record as Gson reads it from JSON, mapping snake_case keys such as team_id onto
 * camelCase properties; every property is nullable and stays null when its key is absent.
 */
package com.renrovio.selldo.model.task

import com.google.gson.annotations.SerializedName

data class UserListResponse(

	@field:SerializedName("allow_to_manage_leads")
	var allowToManageLeads: Boolean? = null,

	@field:SerializedName("assign_leads")
	var assignLeads: Boolean? = null,

	@field:SerializedName("department")
	var department: String? = null,

	@field:SerializedName("email")
	var email: String? = null,

	@field:SerializedName("id")
	var id: String? = null,

	@field:SerializedName("team_id")
	var teamId: String? = null,

	@field:SerializedName("text")
	var text: String? = null
)
