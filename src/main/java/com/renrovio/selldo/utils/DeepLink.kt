/*
 * Supplies deep-link route strings, most built on the shared "/client/0" prefix, and other screen
 * keys, plus helpers that read a lead id from an external URL path and build a task-details route
 * from it.
 */
package com.renrovio.selldo.utils

class DeepLink {
    companion object {
        const val DEEP_LINK_LOADING_DELAY: Long = 1400
        /**
         * The derived routes are built once from this prefix when the companion initialises, so
         * later changes to it do not reach them.
         */
        private var COMMON = "/client/0"
        var OPEN_EMAILS = "$COMMON/emails"
        val OPEN_CALLS = "$COMMON/calls"
        var OPEN_SMSes = "$COMMON/smses"
        var OPEN_SITE_VISIT = "$COMMON/site_visits/all"
        var OPEN_FOLLOW_UP = "$COMMON/followups/all"
        var OPEN_WHATS_APP = "$COMMON/whatsapps/all"
        var OPEN_PUSHED_TO_SALES = "/client/0/push_to_sales_feeds/all"
        var OPEN_TASKS = "$COMMON/tasks/all"
        var ADD_NEW_LEAD = "NewLead"
        var EDIT_TASK = "EditTask"
        const val SEND_EMAIL = "SendEmail"
        const val LOG_OFFLINE_CALL = "OfflineCallRecord"
        const val SCHEDULE_FOLLOW_UP = "ScheduleFollowup"
        const val SCHEDULE_SITE_VISIT = "ScheduleSiteVisit"
        const val ADD_CONDUCTED_SITE_VISIT = "ScheduleSiteVisit#history_conducted"
        const val REASSIGN_LEAD = "ReassignLead"
        const val SEND_SMS = "SendSms"
        const val UPLOAD_DOCUMENTS = "Assets"
        const val BOOKING_LIST = "BookingDetails"

        fun viewTask(path: String): String {
            return "$COMMON/task/${getLeadId(path)}/details"
        }

        /**
         * Takes the fifth "/" segment, e.g. "/client/0/task/123" splits into "", "client", "0",
         * "task", "123" and gives "123"; a null path or fewer than five segments gives "0".
         */
        fun getLeadId(externalUrlPath: String?): String? {
            val array = externalUrlPath?.split("/")
            return if (array != null && array.size > 4) {
                array[4]
            } else
                "0"
        }
    }
}
