/*
 * Supplies the string names for analytics events and their parameters, plus two helpers that
 * report to the analytics instance held by SellDoApplication. setAnalyticsData turns an event name
 * and optional key/value pairs into a Bundle that always starts with the current user's sales id,
 * then logs it as one event. setCurrentScreen reports the screen name for an activity through the
 * same instance. Both helpers read the application's context and analytics instance when called
 * instead of taking them as arguments, so they depend on that shared state being ready whenever an
 * event is logged.
 */
package com.renrovio.selldo.constants

import android.app.Activity
import android.os.Bundle
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.utils.ConstantUtils
import kotlin.Pair

/**
 * ACTION_ values work as event names and PARAM_ values as Bundle keys, and they are sent exactly
 * as written. Changing a value changes what is recorded and separates new data from anything
 * logged under the old string. Renaming only the constant changes nothing that is sent.
 */
object AnalyticsConsts {

    // Constants for Action Events
    const val ACTION_NOTIFICATION_CLICK = "action_notification_click"
    const val ACTION_AGENDA_FILTER = "action_agenda_filter"
    const val ACTION_SITE_VISIT_MARK_AS_CONDUCTED = "action_site_visit_mark_as_conducted"
    const val ACTION_PREVIOUSLY_CONDUCTED_SITE_VISIT = "action_previously_conducted_site_visit"
    const val ACTION_VIEW_FEEDBACK_AND_NOTES = "action_view_feedback_and_notes"
    const val ACTION_CANCEL_AND_SCHEDULE_NEW_FOLLOW_UP = "action_cancel_and_schedule_new_follow_up"
    const val ACTION_CANCEL_FOLLOW_UP = "action_cancel_follow_up"
    const val ACTION_CANCEL_SITE_VISIT = "action_cancel_site_visit"
    const val ACTION_CALL_SUMMARY_FEEDBACK = "action_call_summary_feedback"
    const val ACTION_BOOK_INVENTORY = "action_book_inventory"
    const val ACTION_STATS_BUCKET_CLICK = "action_stats_bucket_click"
    const val ACTION_SIGN_IN = "action_sign_in"
    const val ACTION_SIGN_OUT = "action_sign_out"
    const val ACTION_PULL_TO_SALES = "action_pull_to_sales"
    const val ACTION_PUSH_TO_SALES = "action_push_to_sales"
    /**
     * The value's word order differs from the constant's name, so event data carries
     * action_add_voice_note, not action_voice_add_note.
     */
    const val ACTION_VOICE_ADD_NOTE = "action_add_voice_note"
    const val ACTION_PIPELINE_STAGE_CLICK = "action_pipeline_stage_click"

    const val ACTION_LEAD_WIDGET_REARRANGE = "action_lead_widget_rearrange"
    const val ACTION_ENABLE_DISABLE_APP_NOTIFICATION = "action_enable_disable_app_notification"


    // Constants for Sub-Actions - Call
    const val ACTION_CALL_DIAL_PAD = "action_call_dial_pad"
    const val ACTION_CALL_PLAY_RECORDING = "action_call_play_recording"
    const val ACTION_CALL_C2C = "action_call_c2c"
    const val ACTION_CALL_OFFLINE = "action_call_offline"

    // Constants for Sub-Actions - SMS
    const val ACTION_SMS = "action_sms"

    // Constants for Sub-Actions - Whatsapp
    const val ACTION_WHATSAPP = "action_whatsapp"
    const val ACTION_WHATSAPP_PHONE = "action_whatsapp_phone"
    const val ACTION_WHATSAPP_WEB_PHONE = "action_whatsapp_web_phone"

    // Constants for Sub-Actions - Email
    const val ACTION_SEND_EMAIL = "action_send_email"


    //QUICK_ADD_INVENTOR
    const val ACTION_QUICK_ADD_INVENTORY_STEP1 = "action_quick_add_inventory_step1"
    const val ACTION_QUICK_ADD_INVENTORY_STEP2 = "action_quick_add_inventory_step2"
    const val ACTION_QUICK_ADD_INVENTORY_STEP3 = "action_quick_add_inventory_step3"
    const val ACTION_QUICK_ADD_INVENTORY_STEP4 = "action_quick_add_inventory_step4"


    // BCP
    const val ACTION_CP_DASHBOARD_OPEN = "action_cp_dashboard_open"
    const val ACTION_CP_DASHBOARD_DATE_CHANGE = "action_cp_dashboard_date_change"
    const val ACTION_CP_DASHBOARD_REFRESH = "action_cp_dashboard_refresh"
    const val ACTION_COPY_EMAIL = "action_copy_email"
    const val ACTION_EDIT_LEAD = "action_edit_lead"
    const val ACTION_REASSIGN_LEAD = "action_reassign_lead"
    const val ACTION_ADD_CHANNEL_PARTNER = "action_add_channel_partner"




    // Constants for Sub-Actions - Document
    const val ACTION_UPLOAD_DOCUMENT = "action_upload_document"
    const val ACTION_DOWNLOAD_DOCUMENT = "action_download_document"

    // Constants for Sub-Actions - Add Lead
    const val ACTION_SCHEDULE_FOLLOW_UP = "action_schedule_follow_up"

    //Dashboard
    const val ACTION_TASK_FILTER = "action_task_filter"
    const val ACTION_ADD_TASK = "action_add_task"
    const val ACTION_EDIT_TASK = "action_edit_task"
    const val ACTION_TOGGLES_TASK_STATUS = "action_toggles_task_status"
    const val ACTION_CONVERSATION_FOLLOWUP_FILTER = "action_conversation_followup_filter"
    const val ACTION_CONVERSATION_WHATSAPP_FILTER = "action_conversation_whatsapp_filter"
    const val ACTION_CONVERSATION_SITE_VISIT_FILTER = "action_conversation_site_visit_filter"
    const val ACTION_CONVERSATION_EMAIL_FILTER = "action_conversation_email_filter"
    const val ACTION_CONVERSATION_CALL_FILTER = "action_conversation_call_filter"
    const val ACTION_CONVERSATION_SMS_FILTER = "action_conversation_sms_filter"
    const val ACTION_DASHBOARD_REFRESH = "action_dashboard_refresh"
    const val ACTION_DASHBOARD_NOTIFICATION = "action_dashboard_notification"
    const val ACTION_DASHBOARD_TASK_FILTER = "action_dashboard_task_filter"
    const val ACTION_DASHBOARD_TEAM_PERFORMANCE_FILTER =
        "action_dashboard_team_performance_filter"


    //IP
    const val ACTION_IP_ADD_INVENTORY = "action_ip_add_inventory"
    const val ACTION_IP_REMOVE_PRODUCT = "action_ip_remove_product"
    const val ACTION_IP_EDIT_PRODUCT = "action_ip_edit_product"
    const val ACTION_IP_SEND_BROCHURE = "action_ip_send_brochure"
    const val ACTION_IP_OPEN_MAP = "action_ip_open_map"
    /**
     * The action_ip_ prefix keeps this event separate from action_schedule_site_visit further
     * down.
     */
    const val ACTION_IP_SCHEDULE_SITE_VISIT = "action_ip_schedule_site_visit"

    //Site Visit
    const val ACTION_SCHEDULE_SITE_VISIT = "action_schedule_site_visit"

    // Profile
    const val ACTION_EDIT_USER_PROFILE = "action_edit_user_profile"
    const val ACTION_EDIT_USER_PASSWORD = "action_edit_user_password"

    // Filter
    const val ACTION_LEAD_SORT = "action_lead_sort"
    const val ACTION_LEAD_FILTER = "action_lead_filter"

    // Search
    const val ACTION_LEAD_SEARCH = "action_lead_search"
    const val ACTION_LEAD_PROPERTY_SEARCH = "action_lead_property_search"
    const val ACTION_LEAD_LIST_SEARCH = "action_lead_list_search"
    const val ACTION_LEAD_SEARCH_FROM_HISTORY = "action_lead_search_from_history"

    // Custom Report
    const val ACTION_CUSTOM_REPORT_OPEN = "action_custom_report_open"
    const val ACTION_CUSTOM_REPORT_SEARCH = "action_custom_report_search"
    const val ACTION_CUSTOM_REPORT_FILTER = "action_custom_report_filter"
    const val ACTION_CUSTOM_REPORT_SORT = "action_custom_report_sort"
    const val ACTION_CUSTOM_REPORT_DATE_CHANGE = "action_custom_report_date_change"
    const val ACTION_ADD_INTERESTED_PRODUCT = "action_add_interested_product"


    // Floor Plan
    const val ACTION_FLOOR_PLAN_FILTER = "action_floor_plan_filter"

    //ACTIVITY
    const val ACTION_ACTIVITY_EMAIL_REPLY = "action_activity_email_reply"
    const val ACTION_ACTIVITY_EMAIL_REPLY_ALL = "action_activity_email_reply_all"
    const val ACTION_ACTIVITY_EMAIL_READ_MORE = "action_activity_email_read_more"
    const val ACTION_ACTIVITY_FOLLOW_UP_CALL = "action_activity_follow_up_call"
    const val ACTION_ACTIVITY_FOLLOW_UP_EMAIL = "action_activity_follow_up_email"
    const val ACTION_ACTIVITY_FOLLOW_UP_VIEW_AGENDA = "action_activity_follow_up_view_agenda"
    const val ACTION_ACTIVITY_FOLLOW_UP_CANCEL = "action_activity_follow_up_cancel"
    const val ACTION_ACTIVITY_CALL_VIEW_NOTE = "action_activity_call_view_note"
    const val ACTION_ACTIVITY_WHATSAPP_VIEW = "action_activity_whatsapp_view"
    const val ACTION_ACTIVITY_WHATSAPP_REPLY = "action_activity_whatsapp_reply"
    const val ACTION_ACTIVITY_SITE_VISIT_VIEW_AGENDA = "action_activity_site_visit_view_agenda"
    const val ACTION_ACTIVITY_SITE_VISIT_NOT_INTERESTED =
        "action_activity_site_visit_not_interested"
    const val ACTION_ACTIVITY_SITE_VISIT_VIEW_NOTES = "action_activity_site_visit_view_notes"
    const val ACTION_ACTIVITY_SITE_VISIT_RESCHEDULE = "action_activity_site_visit_reschedule"
    const val ACTION_ACTIVITY_SITE_VISIT_DID_NOT_VISIT = "action_activity_site_visit_did_not_visit"


    //INVENTORY
    const val ACTION_ADD_INVENTORY_PROJECT_TOWER = "action_add_inventory_project_tower"
    const val ACTION_ADD_INVENTORY_PROJECT = "action_add_inventory_project"
    const val ACTION_ADD_INVENTORY_DEVELOPER = "action_add_inventory_developer"
    const val ACTION_UPDATE_INVENTORY = "action_update_inventory"


    // Constants for Parameters - General
    private const val PARAM_SALES_ID = "param_sales_id"
    /**
     * This key and PARAM_FLOW are sent without the param_ prefix that most other keys carry, so
     * event data shows client_detail and flow.
     */
    const val PARAM_CLIENT_DETAIL = "client_detail"
    const val PARAM_FLOW = "flow"

    // Constants for Parameters - Call
    const val PARAM_STAT_BUCKET = "param_stat_bucket"
    const val PARAM_FILTER_NAME = "param_filter_name"
    const val PARAM_FOLLOW_UP_TYPE = "param_follow_up_type"

    // Constants for Parameters - Email
    const val PARAM_EMAIL_TYPE = "param_email_type"

    // Constants for Parameters - Task
    const val PARAM_TASK_FILTER_TYPE = "param_task_filter_type"

    //Dashboard
    const val PARAM_CONVERSATION_FOLLOWUP_FILTER_TYPE =
        "param_conversation_followup_filter_type"
    /**
     * Each conversation filter event above has a key here whose name mirrors it; for example,
     * ACTION_CONVERSATION_SMS_FILTER and PARAM_CONVERSATION_SMS_FILTER_TYPE both carry the sms
     * part.
     */
    const val PARAM_CONVERSATION_WHATSAPP_FILTER_TYPE =
        "param_conversation_whatsapp_filter_type"
    const val PARAM_CONVERSATION_SITE_VISIT_FILTER_TYPE =
        "param_conversation_site_visit_filter_type"
    const val PARAM_CONVERSATION_EMAIL_FILTER_TYPE =
        "param_conversation_email_filter_type"
    const val PARAM_CONVERSATION_CALL_FILTER_TYPE =
        "param_conversation_call_filter_type"
    const val PARAM_CONVERSATION_SMS_FILTER_TYPE =
        "param_conversation_sms_filter_type"
    const val PARAM_DASHBOARD_SCREEN = "param_dashboard_screen"


    // Constants for Parameters - Site Visit
    const val PARAM_SITE_VISIT_TYPE = "param_site_visit_type"
    const val PARAM_SITE_VISIT_CANCEL_STATUS = "param_site_visit_cancel_status"

    // Constants for Parameters - Lead
    const val PARAM_LEAD_FILTER_TYPE = "param_lead_filter_type"
    const val PARAM_LEAD_SEARCH_TEXT = "param_lead_search_text"
    const val PARAM_LEAD_LIST_SEARCH_TEXT = "param_lead_list_search_text"
    /**
     * These two keys also lack the param_ prefix, so they appear in event data as lead_name and
     * lead_id_phone_email.
     */
    const val PARAM_LEAD_SEARCH_NAME = "lead_name"
    const val PARAM_LEAD_SEARCH_MEI = "lead_id_phone_email"
    /**
     * Although it is listed among the lead parameters, this is an event name carrying the action_
     * prefix.
     */
    const val ACTION_SEND_COST_SHEET = "action_send_cost_sheet"

    // Custom Report
    const val ACTION_SALES_PERSON_FILTER = "action_sales_person_filter"

    // Floor Plan
    const val PARAM_FLOOR_PLAN_FILTER_TYPE = "param_floor_plan_filter_type"

    //Inventory
    const val PARAM_UNIT_FILTER_TYPE = "param_unit_filter_type"
    const val ACTION_UNIT_FILTER = "action_unit_filter"

    //PRICE QUOTE
    const val ACTION_ADD_PRICE_QUOTE = "action_add_price_quote"
    const val ACTION_PRICE_QUOTE_DISCOUNT = "action_price_quote_discount"
    const val ACTION_MERGE_LEAD = "action_merge_lead"
    const val ACTION_MATCH_PROPERTY_SEARCH = "action_match_property_search"
    const val ACTION_LEAD_STAGE_CHANGE = "action_lead_stage_change"
    /**
     * This is a parameter key grouped with event names, so it belongs in a pair rather than in
     * logAction.
     */
    const val PARAM_PIPELINE_STAGE = "param_pipeline_stage"
    const val ACTION_LEAD_BACK_TO_TOP = "action_lead_back_to_top"
    const val ACTION_SWITCH_BETWEEN_LIGHT_DARK_THEME = "action_switch_between_light_dark_theme"
    const val ACTION_LEAD_INDEXING_OPEN = "action_lead_indexing_open"
    const val ACTION_LEAD_INDEXING_APPLY = "action_lead_indexing_apply"
    const val ACTION_LEAD_INDEXING_RESET = "action_lead_indexing_reset"
    const val ACTION_ADD_NOTE = "action_add_note"
    const val ACTION_ADD_LEAD = "action_add_lead"

    /**
     * Logs one event named logAction whose parameters are the current user's sales id plus each
     * pair in paramPairs, all stored as strings. The pairs are kotlin.Pair values, so callers can
     * write PARAM_FLOW to "x".
     */
    fun setAnalyticsData(logAction: String, vararg paramPairs: Pair<String, String>) {
        // A fresh Bundle for each call keeps the parameters of one event out of the next.
        val bundle = Bundle()
        // This is written before the caller's pairs, so an event logged with zero pairs still
        // carries the sales id. A pair keyed param_sales_id would replace it, because putString
        // keeps one value per key.
        bundle.putString(
            PARAM_SALES_ID,
            ConstantUtils.getCurrentUserSalesId(SellDoApplication.context)
        )
        // Pairs are applied in argument order, and a repeated key keeps its last value. For
        // example, passing PARAM_FLOW to "a" and then PARAM_FLOW to "b" logs flow = b.
        for (item in paramPairs) {
            bundle.putString(item.first, item.second)
        }
        // The event name goes to logEvent unchanged, with no prefix added or check applied to
        // logAction.
        SellDoApplication.getAnalyticsInstance().logEvent(logAction, bundle)
    }

    /**
     * Reports className as the current screen name for the given activity through the same
     * analytics instance used by setAnalyticsData.
     */
    fun setCurrentScreen(activity: Activity?, className: String) {
        // With a null activity the let block is skipped, so nothing is reported and the call
        // returns without effect.
        activity?.let {
            // The third argument is passed as null, so only the activity and className are
            // supplied.
            SellDoApplication.getAnalyticsInstance().setCurrentScreen(it, className, null)
        }
    }
}
