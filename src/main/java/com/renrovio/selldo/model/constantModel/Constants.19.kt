package com.renrovio.selldo.model.constantModel

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Only groups nested types, which are not inner, so they need no Constants instance.
 */
class Constants {
    data class CurrentUser(
        @SerializedName("id")
        private var id: String,
        @SerializedName("name")
        private var name: String,
        @SerializedName("first_name")
        private var firstName: String?,
        @SerializedName("last_name")
        private var lastName: String?,

        @SerializedName("time_zone")
        private var timeZone: String?,
        @SerializedName("staff_ids")
        private var staffIds: List<Any?>?,

        @SerializedName("role")
        private var role: String,
        @SerializedName("team_id")
        private var teamId: String,
        @SerializedName("department")
        private var department: String?,
        @SerializedName("work_as_manager")
        private var workAsManager: Boolean,
        @SerializedName("roaster")
        private var roaster: String?,
        @SerializedName("accessible_teams")
        private var accessibleTeams: List<Any?>?,

        @SerializedName("allow_to_manage_leads")
        private var allowToManageLeads: Boolean,
        @SerializedName("allow_creating_leads")
        private var allowCreatingLeads: Boolean?,
        @SerializedName("assign_leads")
        private var assignLeads: Boolean?,
        @SerializedName("roaster_sub_state")
        private var roasterSubState: Any?,
        @SerializedName("custom_role_can_manage_tasks")
        private var customRoleCanManageTasks: Boolean?,
        @SerializedName("gps_tracking_enabled")
        private var gpsTrackingEnabled: Boolean,
        @SerializedName("call_availabilities")
        private var callAvailabilities: CallAvailabilities?,

        @SerializedName("voip_credentials")
        private var voipCredentials: VoipCredentials?,

        @SerializedName("industry")
        private var industry: String,
        @SerializedName("custom_reassignment_access")
        private var customReassignmentAccess: String,
        @SerializedName("custom_emp_code")
        private var customEmpCode: String,
        @SerializedName("email")
        private var email: String?,
        @SerializedName("phone")
        private var phone: String?,
        @SerializedName("secondary_phone")
        private var secondaryPhone: String?,
        @SerializedName("manage_tasks")
        private var isManageTasks: Boolean?,
        @SerializedName("phone_codes")
        private var phoneCodes: PhoneCodes?,
        @SerializedName("custom_dial_grp")
        private var customDialGrp: ArrayList<String>,
        @SerializedName("custom_new_lead_creation_access")
        private var customLeadCreationAccess: String?,
        @SerializedName("primary_dashboard_details")
        private var primaryDashboardDetails: PrimaryDashboardDetails,
        @SerializedName("custom_queue_name")
        private var customQueueName: String,
        @SerializedName("accessible_leads")
        private var accessibleLeads: Boolean?,
        @SerializedName("show_accessible_leads_option")
        private var showAccessibleLeadsOption: Boolean?,
        @SerializedName("check_in_status")
        private var checkInOutStatus: String?,
        @SerializedName("clock_in_time")
        private var clockInTime: String?,
    ) {
        // Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses,
        // and a key absent from the JSON keeps "0". An explicit JSON null still overwrites it with
        // null despite the non-null type.
        data class CallAvailabilities(
            @SerializedName("start_hour") var startHour: String = "0",
            @SerializedName("end_hour") var endHour: String = "0",
            @SerializedName("start_minute") var startMinute: String = "0",
            @SerializedName("end_minute") var endMinute: String = "0",
            @SerializedName("available") var available: String = "0"
        )
    }
}
