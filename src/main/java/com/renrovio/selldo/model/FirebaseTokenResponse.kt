/*
 * Holds the user profile that Gson reads from JSON, with each property bound by @SerializedName to
 * its snake_case key. Absent string and list keys stay null, and absent flags stay false.
 */
package com.renrovio.selldo.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FirebaseTokenResponse(
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("work_as_manager")
    var isWorkAsManager: Boolean = false,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("team_id")
    var teamId: String? = null,
    @SerializedName("time_zone")
    var timeZone: String? = null,
    @SerializedName("roaster")
    var roaster: String? = null,
    @SerializedName("custom_role_can_manage_tasks")
    var isCustomRoleCanManageTasks: Boolean = false,
    @SerializedName("allow_to_manage_leads")
    var isAllowToManageLeads: Boolean = false,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("department")
    var department: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("accessible_teams")
    var accessibleTeams: List<Any>? = null
) {

    /**
     * Writes the object back to JSON with a new Gson instance, so the output uses the same
     * snake_case keys as the input.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
