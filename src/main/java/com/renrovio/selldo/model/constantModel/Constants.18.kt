package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName

class Constants {

    // Profile, team and call settings of the signed-in user
    data class CurrentUser(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("first_name")
        var firstName: String? = null,
        @SerializedName("last_name")
        var lastName: String? = null,
        @SerializedName("time_zone")
        var timeZone: String? = null,
        @SerializedName("staff_ids")
        var staffIds: List<Any?>? = null,
        @SerializedName("role")
        var role: String = "",
        @SerializedName("team_id")
        var teamId: String = "",
        @SerializedName("department")
        var department: String? = null,
        @SerializedName("work_as_manager")
        var workAsManager: Boolean = false,
        @SerializedName("roaster")
        var roaster: String? = null,
        @SerializedName("accessible_teams")
        var accessibleTeams: List<Any?>? = null,
        @SerializedName("allow_to_manage_leads")
        var allowToManageLeads: Boolean = false,
        @SerializedName("allow_creating_leads")
        var allowCreatingLeads: Boolean? = null,
        @SerializedName("assign_leads")
        var assignLeads: Boolean? = null,
        @SerializedName("roaster_sub_state")
        var roasterSubState: Any? = null,
        @SerializedName("custom_role_can_manage_tasks")
        var customRoleCanManageTasks: Boolean? = null,
        @SerializedName("gps_tracking_enabled")
        var gpsTrackingEnabled: Boolean = false,
        @SerializedName("call_availabilities")
        var callAvailabilities: CallAvailabilities? = null,
        @SerializedName("voip_credentials")
        var voipCredentials: VoipCredentials? = null,
        @SerializedName("industry")
        var industry: String = "",
        @SerializedName("custom_reassignment_access")
        var customReassignmentAccess: String = "",
        @SerializedName("custom_emp_code")
        var customEmpCode: String = "",
        @SerializedName("email")
        var email: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("secondary_phone")
        var secondaryPhone: String? = null,
        @SerializedName("manage_tasks")
        var isManageTasks: Boolean? = null,
        @SerializedName("phone_codes")
        var phoneCodes: PhoneCodes? = null,
        @SerializedName("custom_dial_grp")
        var customDialGrp: ArrayList<String> = arrayListOf(),
        @SerializedName("custom_new_lead_creation_access")
        var customLeadCreationAccess: String? = null,
        @SerializedName("primary_dashboard_details")
        var primaryDashboardDetails: PrimaryDashboardDetails = PrimaryDashboardDetails(),
        @SerializedName("custom_queue_name")
        var customQueueName: String = "",
        @SerializedName("accessible_leads")
        var accessibleLeads: Boolean? = false,
        @SerializedName("show_accessible_leads_option")
        var showAccessibleLeadsOption: Boolean? = false,
        @SerializedName("check_in_status")
        var checkInOutStatus: String? = null,
        @SerializedName("clock_in_time")
        var clockInTime: String? = null

)}
