/*
 * Holds one user record for Gson, mapping snake_case JSON keys like team_id to camelCase
 * properties.
 */
package com.renrovio.selldo.cpDashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null.
 */
data class ModelCpUsers (
@SerializedName("id") var id: String? = null,
@SerializedName("text") var text: String? = null,
@SerializedName("department") var department: String? = null,
@SerializedName("allow_to_manage_leads") var allowToManageLeads: Boolean? = null,
@SerializedName("email") var email: String? = null,
@SerializedName("assign_leads") var assignLeads: Boolean? = null,
@SerializedName("team_id") var teamId: String? = null
)
