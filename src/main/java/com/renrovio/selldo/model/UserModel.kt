/*
 * Holds one user record as a mutable set of nullable fields, each tied by its annotation to a
 * snake_case JSON key so Gson can read or write it. Profile data, role and team flags, and
 * password or one-time-code inputs all share this one class.
 */
package com.renrovio.selldo.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, which Gson
 * uses, leaving null any key the JSON omits. The Any-typed fields receive Gson's generic forms,
 * such as Double for a number or a map for an object.
 */
data class UserModel(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("accessible_teams")
    var accessibleTeams: List<Any?>? = null,
    @SerializedName("allow_to_manage_leads")
    var allowToManageLeads: Boolean? = null,
    @SerializedName("assign_leads")
    var assignLeads: Boolean? = null,
    @SerializedName("department")
    var department: String? = null,
    @SerializedName("current_password")
    var currentPassword: String? = null,
    @SerializedName("custom_role_can_manage_tasks")
    var isCustomRoleCanManageTasks: Boolean? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("manager_id")
    var managerId: Any? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("otp_attempt")
    var otpAttempt: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("password_confirmation")
    var passwordConfirmation: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("resend_otp")
    var resendOtp: Boolean? = null,
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("roaster")
    var roaster: String? = null,
    @SerializedName("team_id")
    var teamId: String? = null,
    @SerializedName("time_zone")
    var timeZone: String? = null,
    @SerializedName("work_as_manager")
    var isWorkAsManager: Boolean? = null
)
