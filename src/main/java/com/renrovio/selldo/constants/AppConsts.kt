/*
 * Collects the app's shared constants in one singleton object: key strings for passing and storing
 * values, fragment tag strings, integer result and event codes, action label strings, date-format
 * patterns and fixed identifier strings. Almost every member is a const val, so its value is
 * copied into each call site at compile time. The two var members are instead read from the object
 * at run time and can be reassigned by any code that reaches them. The nested enum turns its entry
 * names into lower-case collapse-key text through a toString override.
 */
package com.renrovio.selldo.constants

import java.util.Locale

/**
 * A Kotlin object, so there is exactly one instance, created on first access, and members are read
 * as AppConsts.NAME without construction.
 */
object AppConsts {
    /**
     * Mutable, unlike the constants below: 1000 * 60 * 60 = 3,600,000, which read as milliseconds
     * is one hour. Because this is a var and not a const val, callers read the current value at
     * run time, and an assignment anywhere changes what every later reader sees.
     */
    var GPS_INTERVAL = 1000 * 60 * 60
    /**
     * Also a var, so this label is not inlined into callers; each use reads whatever value was
     * last assigned.
     */
    var ACTION_BOOKINGS : String = "Bookings"

    const val ACTION_LEAD_PREVIEW = "Lead Preview"
    /**
     * The custom-field values carry only a custom_ prefix; the prefix on the constant names does
     * not appear in the strings themselves.
     */
    const val APARNA_CUSTOM_BUDGET_SCORE = "custom_budget_score"
    /**
     * Holds the same text as the custom PAN key four lines below, so an equality check on the
     * string cannot tell which of the two names supplied it.
     */
    const val APARNA_CUSTOM_PAN_NUMBER = "custom_pan"
    const val APARNA_CUSTOM_GST_NUMBER = "custom_gst_number"
    const val APARNA_CUSTOM_AADHAR_NUMBER = "custom_aadhar"
    const val APARNA_CUSTOM_FATHER_NAME = "custom_father_name"
    const val APARNA_CUSTOM_PAN = "custom_pan"
    const val APARNA_CUSTOM_NATIONALITY = "custom_nationality"
    const val APARNA_CUSTOM_MARITAL_STATUS = "custom_marital_status"
    const val APARNA_CUSTOM_GENDER = "custom_gender"
    const val APARNA_CUSTOM_AGE = "custom_age"
    const val APARNA_CUSTOM_BP_CATEGORY_TYPE = "custom_bp_category_type"
    const val APARNA_CUSTOM_SALES_ORDER_NUMBER = "custom_sales_order_number"
    const val APARNA_CUSTOM_SALES_TYPE = "custom_sales_type"

    //Fragment tags
    const val TAG_TASK_LIST_FRAGMENT = "tag_task_list_fragment"
    /**
     * Each tag in this block is a separate string, so a lookup by one tag cannot return a fragment
     * registered under another; a new tag needs a value not already used here.
     */
    const val TAG_TODAYS_AGENDA_AND_TASK_FRAGMENT = "tag_todays_agenda_and_task_fragment"
    const val TAG_LEAD_DETAIL_WIDGET_FRAGMENT = "tag_lead_detail_widget_fragment"
    /**
     * The capital L here and in the developer-list tag is part of the value, and string comparison
     * is case-sensitive, so an all-lower-case spelling would not match.
     */
    const val TAG_PROJECT_LIST_FRAGMENT = "tag_project_List_fragment"
    const val TAG_LEAD_TAGS_EDIT_FRAGMENT = "tag_lead_tags_edit_fragment"
    const val TAG_DEVELOPER_LIST_FRAGMENT = "tag_developer_List_fragment"
    const val TAG_LEAD_DETAIL_ACTIVITY_FRAGMENT = "tag_lead_detail_activity_fragment"
    const val TAG_LEAD_DETAIL_PERSONAL_INFO_FRAGMENT = "tag_lead_detail_personal_info_fragment"
    const val TAG_LEAD_DETAIL_GENERAL_INFO_FRAGMENT = "tag_lead_detail_general_info_fragment"
    const val TAG_LEAD_DETAIL_REQUIREMENT_INFO_FRAGMENT =
        "tag_lead_detail_requirement_info_fragment"
    const val TAG_LEAD_DETAIL_CAMPAIGN_INFO_FRAGMENT = "tag_lead_detail_campaign_info_fragment"
    const val TAG_LEAD_DETAIL_TASK_INFO_FRAGMENT = "tag_lead_detail_task_info_fragment"
    const val TAG_LEAD_DETAIL_INTERESTED_PROJECT_FRAGMENT =
        "tag_lead_detail_interested_project_fragment"
    const val TAG_LEAD_DETAIL_CONTACT_INFO_FRAGMENT = "tag_lead_detail_contact_info_fragment"
    const val TAG_CONVERSATIONS_CALLS_FRAGMENT = "tag_conversations_calls_fragment"
    const val TAG_CONVERSATIONS_EMAILS_FRAGMENT = "tag_conversations_emails_fragment"
    const val TAG_CONVERSATIONS_SMS_FRAGMENT = "tag_conversations_sms_fragment"
    const val TAG_CONVERSATIONS_WHATSAPPS_FRAGMENT = "tag_conversations_whatsapps_fragment"
    const val TAG_CONVERSATIONS_SITE_VISITS_FRAGMENT = "tag_conversations_site_visits_fragment"
    const val TAG_CONVERSATIONS_FOLLOWUPS_FRAGMENT = "tag_conversations_followups_fragment"
    const val TAG_USER_PROFILE_FRAGMENT = "tag_user_profile_fragment"
    const val TAG_ANA_FRAGMENT = "tag_attendance_and_availability_fragment"
    const val TAG_SCAN_QR_CODE_FRAGMENT = "tag_scan_qr_code_fragment"
    const val TAG_APP_SETTINGS_FRAGMENT = "tag_app_settings_fragment"
    const val TAG_FRESHDESK_SUPPORT_FRAGMENT = "tag_freshdesk_support_fragment"
    const val TAG_DASHBOARD_FRAGMENT = "tag_dashboard_fragment"
    const val TAG_ADMIN_DASHBOARD_FRAGMENT = "tag_admin_dashboard_fragment"
    const val TAG_PIPELINE_STAGES_FRAGMENT = "tag_pipeline_stages_fragment"
    const val TAG_TEAM_PERFORMANCE_FRAGMENT = "tag_team_performance_fragment"
    const val TAG_CUSTOM_REPORT_FRAGMENT = "tag_custom_report_fragment"
    const val TAG_CUSTOM_DASHBOARD_FRAGMENT = "tag_custom_dashboard_fragment"
    const val TAG_LEAD_LIST_FRAGMENT = "tag_lead_list_fragment"
    const val TAG_LEAD_FILTER_MODAL_FRAGMENT = "tag_lead_filter_modal_fragment"
    const val TAG_LEAD_SEARCH_MODAL_FRAGMENT = "tag_lead_search_modal_fragment"
    const val TAG_LEAD_SORT_MODAL_FRAGMENT = "tag_lead_sort_modal_fragment"
    const val TAG_SV_EXPERIENCE_REPORT_FRAGMENT = "tag_sv_experience_report_fragment"
    const val TAG_TASK_FILTER_FRAGMENT = "tag_task_filter_fragment"
    /**
     * Differs from the task filter tag above only by the _modal part; the two are separate strings
     * and cannot stand in for each other.
     */
    const val TAG_TASK_FILTER_MODAL_FRAGMENT = "tag_task_filter_modal_fragment"
    const val TAG_INVENTORY_FILTER_MODAL_FRAGMENT = "tag_inventory_filter_modal_fragment"
    const val TAG_STATS_FRAGMENT = "tag_stats_fragment"
    /**
     * These constant names say CONVERSATIONS, but the values use the singular conversation_, so
     * searching the code by value needs the singular form.
     */
    const val TAG_CONVERSATIONS_PIPELINE_FILTER_MODAL_FRAGMENT =
        "tag_conversation_pipeline_filter_modal_fragment"
    const val TAG_CONVERSATIONS_CALLS_FILTER_MODAL_FRAGMENT =
        "tag_conversation_calls_filter_modal_fragment"
    const val TAG_CONVERSATIONS_EMAILS_FILTER_MODAL_FRAGMENT =
        "tag_conversation_emails_filter_modal_fragment"
    const val TAG_CONVERSATIONS_SMS_FILTER_MODAL_FRAGMENT =
        "tag_conversation_sms_filter_modal_fragment"
    const val TAG_CONVERSATIONS_WHATSAPP_FILTER_MODAL_FRAGMENT =
        "tag_conversation_whatsapp_filter_modal_fragment"
    const val TAG_CONVERSATIONS_SITE_VISITS_FILTER_MODAL_FRAGMENT =
        "tag_conversation_site_visits_filter_modal_fragment"
    const val TAG_CONVERSATIONS_FOLLOWUPS_FILTER_MODAL_FRAGMENT =
        "tag_conversation_followups_filter_modal_fragment"
    const val TAG_ANALYTICS_INFO_FRAGMENT = "tag_analytics_info_fragment"
    const val TAG_QUICK_UNIT_ADD_FRAGMENT = "tag_quick_unit_add_fragment"
    const val TAG_QUICK_UNIT_ADD_PROJECT_BOTTOM_SHEET_FRAGMENT =
        "tag_quick_unit_add_project_bottom_sheet_fragment"
    const val TAG_QUICK_UNIT_ADD_DEVELOPER_BOTTOM_SHEET_FRAGMENT =
        "tag_quick_unit_add_developer_bottom_sheet_fragment"
    const val TAG_ADD_LEAD_ADD_CHANNEL_PARTNER_BOTTOM_SHEET_FRAGMENT =
        "tag_add_lead_add_channel_partner_bottom_sheet_fragment"
    const val TAG_QUICK_UNIT_ADD_PROJECT_DETAIL_FRAGMENT =
        "tag_quick_unit_add_project_detail_fragment"
    const val TAG_QUICK_UNIT_ADD_PROJECT_TOWER_BOTTOM_SHEET_FRAGMENT =
        "tag_quick_unit_add_project_tower_bottom_sheet_fragment"
    const val TAG_QUICK_UNIT_ADD_OTHER_DETAIL_FRAGMENT = "tag_quick_unit_add_other_detail_fragment"
    const val TAG_QUICK_UNIT_ADD_PHOTOS_FRAGMENT = "tag_quick_unit_add_photos_fragment"
    const val TAG_PROPERTY_SHARE_FRAGMENT = "tag_property_share_fragment"

    /**
     * A different string from the sv experience report tag earlier in the block, so the two names
     * do not find each other's fragment.
     */
    const val TAG_SITE_VISIT_EXPERIENCE_FRAGMENT = "tag_site_visit_experience_fragment"
    const val TAG_TODAYS_PERFORMANCE_FRAGMENT = "tag_todays_performance_fragment"

    //News events
    const val CODE_RECREATE_ACTIVITY = 102
    /**
     * The integer codes in this file are 101, 102, 110, 111, 112 and 1000, all distinct, so one
     * handler can branch on them without two codes colliding.
     */
    const val CODE_EXCEPTION = 1000
    const val CODE_SCHEDULED_EVENT = 101
    const val KEY_SCHEDULE_EVENT = "key_schedule_event"
    const val KEY_SCHEDULE_DATE = "key_schedule_date"

    //Firebase
    const val CODE_REFRESH_LIST = 111
    /**
     * Not the same string as the FCM collapse-key key further down; a value stored under one is
     * not found under the other.
     */
    const val KEY_COLLAPSE_KEY = "key_collapse_key"
    const val KEY_NOTIFICATION_TITLE = "key_notification_title"
    const val KEY_NOTIFICATION_BODY = "key_notification_body"
    const val KEY_GOOGLE_MAP_KEY = "google_map_key"
    const val KEY_IS_PHONE_EMAIL = "key_is_phone_email"
    const val KEY_EMAIL_SUBJECT = "key_email_subject"
    const val KEY_EMAIL_DATE = "key_email_date"
    const val KEY_EMAIL_BY = "key_email_by"
    const val KEY_TEMPLATE_CONTENT = "key_template_content"
    /**
     * Its value differs from the scheduled-followup argument key in the Dashboard block, so the
     * two cannot be mixed.
     */
    const val KEY_SCHEDULED_FOLLOWUP = "key_scheduled_followup"
    const val KEY_IS_LEFT_TO_RIGHT = "key_is_left_to_right"
    const val KEY_IS_REPLAY_ALL = "key_is_replay_all"
    const val CODE_ADD_PRICE_QUOTE = 110
    const val KEY_DISCOUNT_PRICE_QUOTE = "key_discount_price_quote"
    const val CODE_PAYMENT_ADJUSTMENT = 112
    const val KEY_PAYMENT_ADJUSTMENT = "key_payment_adjustment"

    const val ALL_LEADS = "all_leads"
    const val INVENTORY_RESALE = "resale"
    const val INVENTORY_AVAILABLE = "available"

    /**
     * Kept as text. Its value, 25,000,000,000, exceeds Int.MAX_VALUE (2,147,483,647), so toInt()
     * on it throws NumberFormatException; toLong() or a wider type is needed.
     */
    const val MAX_BUDGET = "25000000000"
    /**
     * Zero as text, so callers parse it the same way as the maximum above.
     */
    const val MIN_BUDGET = "0"

    /**
     * Equals ACTION_EDIT, ACTION_TASK_EDIT and ACTION_EDIT_PRODUCT, all "Edit", so a when on the
     * label text takes whichever of those branches is listed first.
     */
    const val BOOKING_EDIT = "Edit"
    const val BOOKING_LOAN_DETAIL = "Loan Detail"
    const val BOOKING_AGREEMENT_DETAIL = "Agreement Detail"


    /**
     * Its value "key_project" is different from the "key_project_id" used by KEY_PROJECT_ID below.
     */
    const val KEY_SEARCH_PROJECT = "key_project"
    const val KEY_SEARCH_PROPERTY_FILTER = "key_search_property_activity"
    const val KEY_SELECTED_POSITION = "key_selected_position"
    const val KEY_TOTAL_PROPERTIES = "key_total_properties"

    const val KEY_TASK = "key_task"
    const val KEY_NEW_ADD_TASK = "key_new_add_task"
    const val KEY_IS_UNIT = "key_is_unit"
    const val KEY_PROJECT_ID = "key_project_id"
    const val KEY_UNIT_ID = "key_unit_id"
    /**
     * The only key in this group whose value lacks the key_ prefix; code reading it must use this
     * exact text.
     */
    const val KEY_BOOKED_STATUS = "booked_status"
    const val KEY_USER_ID = "key_user_id"
    const val KEY_IS_BOOKING_LIST_EMPTY = "key_is_booking_list_empty"
    /**
     * KEY_ and ARG_ constants with similar names hold different strings: this is
     * "key_booking_scheme_id", while ARG_BOOKING_SCHEME_ID is "arg_booking_scheme_id". A value
     * written under one is not read back through the other.
     */
    const val KEY_BOOKING_SCHEME_ID = "key_booking_scheme_id"
    const val ARG_PAYMENT_ADJUSTMENT_LIST_SIZE =
        "arg_payment_adjustment_list_size"
    const val KEY_BOOKING_PAYMENT_SCHEDULE_ID =
        "key_booking_payment_schedule_id"
    const val ARG_PAYMENT_ADJUSTMENT_RESET =
        "arg_payment_adjustment_reset"
    const val KEY_ADD_INVENTORY_FILTER_TAB = "key_add_inventory_filter_tab"
    const val KEY_PROJECT_NAME = "key_project_name"

    /**
     * A fixed 24-character identifier. Since it is a const val, compiled callers hold their own
     * copy of the text and see a change only after they are rebuilt.
     */
    const val INFRA_MANTRA_PROD_ID = "60d062f3a6bbc92d376e7244"

    //Developer list
    const val MERAKI_HABITATS_LLP = "634fdb53c82561319ab4ffa3"
    /**
     * Each identifier in this block must stay exactly as written, case included, because Kotlin
     * string equality is case-sensitive.
     */
    const val DRA_AADITYA_SOUTH_CITY_PROJECTS = "5ba883447c0dac3321d9f483"
    const val OUR_NEST = "6606c64b58f1e7cf380575e0"
    const val MANTRA_PROPERTIES = "61308226c825611742c8c18f"
    const val MAJESTIQUE = "62172f47ed23e9479e29733f"
    const val SMC_REALTY_ID = "5e2ea54d7c0dac3c463fd74d"
    const val AKSHAYA_PROD_ID = "56f00a8a3bb2f81f2500002c"
    const val AKSHAYA_ESTATE_REALTY_PROD_ID = "64a7bcdaa6bbc924d805ce92"
    const val ADITYARAM_PROPERTIES_PVT_LTD = "5fda0d81c82561327c76cfa7"
    const val PLANET_PROPERTIES_PROD_ID = "651c077e0d185148dc0cc4ce"
    const val CASA_PROD_ID = "608aa55d4443ae13507afe57"
    const val MERA_REALTY_PVT_LTD_PROD_ID = "641aaf0ec364e76941bffa55"
    const val TEST_QA_ID = "598480165a9db32837000042"
    const val TEST_QE_ID = "64a2be1db0834560eaa19563"
    const val RENROVIO_DEMO_PROD = "531de108a7a03997c3000002"
    const val OM_SREE_BUILDERS_PROD_ID = "648312e68eb6d81861c9a038"
    const val ARUN_EXCELLO_PROD_ID = "5fbb942fc825611dbbed4ebb"
    const val HI_LIVING_HOMES = "65a11dc1a3d855913d645b57"
    const val PRAGATI_RESORTS = "5dbfdde7923d4a5dbab18445"

    const val SOMANI_REALTORS_ID = "63d8b88b4443ae5290341327"

    const val PRARAMBH_BUILDCON_ID = "6230cc494443ae46c02d3580"

    //Property Usage
    const val VALUE_PER_SQ_FT = "6644b9c40d18513f74ee8256"

    /**
     * The value declared just above, under the Property Usage comment, has the same 24-character
     * identifier shape as the developer IDs, not a numeric rate, whatever its name suggests.
     */
    const val SOUTH_INDIA_SHELTERS = "64e89aea8eb6d8367c1e11b8"
    const val FIA_DEVELOPERS_PROD = "631f44648eb6d83a5d48634a"
    const val GOLDEN_CREEK_HOMES = "64f068c0a6bbc96c59f921f2"

    const val LAXMI_GOLDORNA_HOUSE_LTD = "65424d645d8def993392ba9f"

    const val DAC_DEVELOPERS = "636b7ea84443ae5710ca2a22"
    const val DOWNTOWN = "6605836458f1e7b2dde8b12d"
    const val CYBERCITY = "66e31c9b58f1e76be4c50521"
    const val RIDDHI_INDUSTRIES = "62fcdc68b0834535fbef6310"
    const val SandP = "66de8e8058f1e7040afb489f"
    const val FLOOR_ASSIST_ID = "651e4d445d8def8248722e67"

    const val APARNA_CONSTRUCTIONS_ID = "6405e0c9a6bbc90373e51161"
    const val MORYA = "5a7aacb0923d4a01bc1e651c"
    /**
     * These values carry only the custom_ prefix; custom_budget here is a different key from
     * custom_budget_score near the top of the file.
     */
    const val MORYA_CUSTOM_BUDGET = "custom_budget"
    const val MORYA_CUSTOM_PINCODE = "custom_pincode"
    const val MORYA_CUSTOM_LEAD_QUALITY = "custom_lead_quality"
    const val MORYA_CUSTOM_SOURCE_OF_ENQUIRY = "custom_source_of_enquiry"
    const val MORYA_CUSTOM_PROFESSION = "custom_profession"
    const val MORYA_CUSTOM_LOCATION = "custom_location"

    const val ANANDA_HOMES = "62c2de1bc8256120eb62e890"


    const val DRA_PROJECTS_CUSTOM_QUALIFIED_PROJECT = "custom_qualified_project"

    /**
     * Lower-case snake-case values; they match only text spelled the same way.
     */
    const val CLOCK_IN = "clock_in"
    const val CLOCK_OUT = "clock_out"
    const val ADD_CO_APPLICANT = "Add Co Applicant Details"
    /**
     * The four KEY_IP_ keys share the key_ip_ prefix but are separate strings.
     */
    const val KEY_IP_ID = "key_ip_id"
    const val KEY_IP_CLOSE_DATE = "key_ip_close_date"
    const val KEY_IP_STAGE = "key_ip_stage"
    const val KEY_IP_VALUE = "key_ip_value"

    //Demo project
    const val RENROVIO_DEVELOPERS_ID = "587ddb2b5a9db31da9000002"

    /**
     * Search-criteria IDs come in pairs, one with a _STAGING suffix and one without; the two
     * members of each pair hold different strings and are not interchangeable.
     */
    const val SOMANI_SEARCH_CRITERIA_ID_STAGING = "5b924db78e7b6d230ba57997"
    const val REVANTAGE_SEARCH_CRITERIA_ID_STAGING = "63f358c30c73921581612420"
    const val REVANTAGE_SEARCH_CRITERIA_ID = "63649944ed23e96bde5ffc79"
    const val SMC_SEARCH_CRITERIA_ID_STAGING = "5e846c2c0c73921ea04d8d66"

    const val SOMANI_SEARCH_CRITERIA_ID = "63e9ef254443ae31304677d7"
    const val SMC_SEARCH_CRITERIA_ID = "5e2ea54e7c0dac3c463fd776"

    //Accounting
    const val KEY_PAYMENT_SCHEDULE_URL = "key_payment_schedule_url"
    const val KEY_COST_DETAILS_URL = "key_cost_details_url"

    /**
     * Both tab values contain a space, not an underscore.
     */
    const val UNIT_TAB = "unit tab"
    const val FLOOR_PLAN_TAB = "floor plan tab"
    const val KEY_BOOKING_DETAIL_TAB_POSITION = "key_booking_detail_tab_position"

    // account, acc_booking options
    const val KEY_CLIENT_ID = "key_client_id"
    /**
     * Separate strings from the KEY_OBJ_ version on the next line, so each must be read with the
     * same name it was written with.
     */
    const val KEY_FLOOR_PLAN_FILTER = "key_floor_plan_filter"
    const val KEY_OBJ_FLOOR_PLAN_FILTER = "key_obj_floor_plan_filter"
    const val ACTION_SAVE = "Save"
    const val ACTION_MARK_AS_CONDUCTED = "Mark as conducted"
    const val ACTION_MARK_DID_NOT_VISIT = "Mark did not visit"
    const val ACTION_MARK_NOT_INTERESTED = "Mark not interested"
    const val ACTION_RESCHEDULE = "Reschedule"
    const val ACTION_CANCEL_FOLLOWUP = "Cancel Followup"
    /**
     * Unlike its neighbours it has no ACTION_ prefix, but it is the same kind of label string.
     */
    const val CANCEL_BOOKING = "Cancel Booking"
    const val ACTION_PUSH_TO_SALES = "Push To Sales"
    const val ACTION_PULL_TO_SALES = "Pull To Sales"
    const val ACTION_LOG_OFFLINE_CALL = "Log Offline Call"
    const val ACTION_EXPERIENCE_REPORT = "Site Visit Experience Report"

    /**
     * SMS codes start at 0 while call codes start at 1: 1 means incoming in both sets, but 0 is
     * outgoing only for SMS and 2 is outgoing only for calls, so the two sets cannot be swapped.
     */
    const val SMS_OUTGOING = 0
    const val SMS_INCOMING = 1
    /**
     * SMS and WhatsApp direction strings are identical and capitalised, unlike the lower-case
     * email direction values further down.
     */
    const val SMS_DIRECTION_OUTGOING = "Outgoing"
    const val SMS_DIRECTION_INCOMING = "Incoming"
    const val WHATSAPP_DIRECTION_OUTGOING = "Outgoing"
    const val WHATSAPP_DIRECTION_INCOMING = "Incoming"
    const val CALL_INCOMING = 1
    const val CALL_OUTGOING = 2
    /**
     * Call status values are lower-case snake case.
     */
    const val NOT_ANSWERED = "not_answered"
    const val ANSWERED = "answered"
    const val RECEIVED = "received"

    // Action string constants
    const val ACTION_CALL = "Call"
    /**
     * The same text as ACTION_LEAD_EMAIL and FILTER_EMAIL; likewise ACTION_CALL equals
     * ACTION_LEAD_CALL and FILTER_CALL.
     */
    const val ACTION_EMAIL = "Email"
    const val ACTION_SMS_DETAILS = "Sms Details"
    const val ACTION_SEND_SMS = "SMS"
    const val ACTION_WHATSAPP_DETAILS = "Whatsapp Details"
    /**
     * "WhatsApp" here and "Whatsapp" in ACTION_WHATS_APP differ in case, so one does not equal the
     * other.
     */
    const val ACTION_SEND_WHATSAPP = "WhatsApp"
    const val ACTION_DOCUMENTS = "Documents"
    const val ACTION_READ_MORE = "Read More"
    const val ACTION_CONFIRM = "Confirm"
    const val ACTION_EDIT = "Edit"

    //Tasks
    const val ACTION_TASK_MARK_AS_COMPLETED = "Mark as Completed"

    /**
     * The task edit and view labels below share their text with other labels: "Edit" with the
     * other edit actions and "View" with ACTION_WHATSAPP_VIEW.
     */
    const val ACTION_TASK_MARK_AS_ARCHIVED = "Mark as Archived"

    const val ACTION_TASK_EDIT = "Edit"

    const val ACTION_TASK_VIEW = "View"


    const val KEY_FCM_COLLAPSE_KEY = "key_fcm_collapse_key"
    const val KEY_FCM_LEAD_ID = "key_fcm_lead_id"
    const val KEY_FCM_ENTITY_ID = "key_fcm_entity_id"
    const val KEY_LEAD_ID = "key_lead_id"
    const val KEY_LEAD_READABLE_ID = "key_lead_readable_id"
    const val KEY_IS_FROM_SHORTCUT = "key_is_from_shortcut"
    const val KEY_IS_WHATSAPP = "key_is_whatsapp"
    const val KEY_IS_NOTE_MANDATORY = "key_is_note_mandatory"
    const val KEY_IS_SEARCH_LEAD = "key_is_search_lead"
    const val KEY_GPS_RECEIVER = "key_gps_receiver"
    const val KEY_PHONE_NUMBER = "key_phone_number"
    /**
     * The value drops the "is" of the name: it is "key_2fa_sms", and the email version is
     * "key_2fa_email".
     */
    const val KEY_IS_2FA_FOR_SMS = "key_2fa_sms"
    const val KEY_IS_2FA_FOR_EMAIL = "key_2fa_email"
    const val KEY_IS_REFRESH_LEAD_LIST = "key_is_refresh_lead_list"
    const val KEY_OBJ_CONVERSATION_EMAIL = "key_obj_conversation_email"
    const val KEY_OBJ_CONVERSATION_SMS = "key_obj_conversation_sms"
    const val KEY_OBJ_CONVERSATION_WHATSAPP = "key_obj_conversation_whatsapp"
    /**
     * The KEY_OBJ_ filter keys and the plain KEY_ filter keys just below are different strings,
     * for example "key_obj_conversation_email_filter" against "key_conversation_email_filter".
     */
    const val KEY_OBJ_CONVERSATION_FOLLOWUP_FILTER = "key_obj_conversation_followup_filter"
    const val KEY_OBJ_CONVERSATION_EMAIL_FILTER = "key_obj_conversation_email_filter"
    const val KEY_CONVERSATION_SMS_FILTER = "key_conversation_sms_filter"
    const val KEY_CONVERSATION_WHATSAPP_FILTER = "key_conversation_whatsapp_filter"
    const val KEY_CONVERSATION_CALL_FILTER = "key_conversation_call_filter"
    const val KEY_CONVERSATION_SITE_VISIT_FILTER = "key_conversation_site_visit_filter"
    const val KEY_CONVERSATION_FOLLOWUP_FILTER = "key_conversation_followup_filter"
    const val KEY_CONVERSATION_EMAIL_FILTER = "key_conversation_email_filter"
    /**
     * The values of this key and the next leave out the conversation part of their names.
     */
    const val KEY_CONVERSATION_DEVELOPER_LIST = "key_developer_list_filter"
    const val KEY_CONVERSATION_PROJECT_LIST = "key_project_list_filter"
    const val KEY_OBJ_EMAIL = "key_obj_email"
    const val KEY_OBJ_PHONE = "key_obj_phone"
    const val KEY_OBJ_WHATSAPP = "key_obj_whatsapp"
    const val KEY_OBJ_EMAIL_LIST = "key_obj_email_list"
    const val KEY_OBJ_INVENTORY_FILTER = "key_obj_inventory_filter"

    /**
     * Differs from KEY_OBJ_INVENTORY_FILTER above, so a value stored under one is not found under
     * the other.
     */
    const val ARG_INVENTORY_FILTER = "arg_inventory_filter"
    const val KEY_LEAD_RESPONSE = "key_lead_response"
    /**
     * The value omits "lead": it is "key_obj_basic_response".
     */
    const val KEY_OBJ_LEAD_BASIC_RESPONSE = "key_obj_basic_response"
    const val KEY_OBJ_PROJECT_DETAILS = "key_obj_project_details"
    const val KEY_OBJ_UNIT_DETAIL_RESPONSE = "key_obj_unit_detail_response"
    const val KEY_OBJ_INTERESTED_PRODUCT = "key_obj_interested_product"
    const val KEY_OBJ_UNIT_FILTER = "key_obj_unit_filter"
    /**
     * Separate from KEY_OBJ_UNIT_FILTER on the line above; the two keys do not alias.
     */
    const val KEY_UNIT_FILTER = "key_unit_filter"
    /**
     * The value omits "response": it is "key_obj_edit_booking".
     */
    const val KEY_OBJ_EDIT_BOOKING_RESPONSE = "key_obj_edit_booking"
    const val KEY_OBJ_UNIT_OF_INTEREST = "key_obj_unit_of_interest"
    const val KEY_OBJ_SITE_VISIT = "key_obj_site_visit"

    const val BROKERAGE = "Brokerage"
    const val TAX = "Tax"


    /**
     * Lower case, so it differs from the capitalised "View" action labels.
     */
    const val VIEW_DOCUMENT = "view"

    //Broadcast
    const val KEY_CALL_ID = "key_call_id"
    const val KEY_EMAIL_ID = "key_email_id"

    //flavors
    const val JSON_KEY_PRODUCTION = "production"

    const val REVANTAGE_ADVISORY_ID = "62f0ec70a6bbc909e652000d"

    const val KEY_LEAD_STRATEGY = "key_lead_strategy"

    //Conversation fragment and button actions
    const val ACTION_EDIT_LEAD = "Edit "
    /**
     * These labels end with a space, so "Edit " and the other "Edit" labels are unequal, and
     * trimmed or retyped text without the space will not match.
     */
    const val ACTION_REASSIGN_LEAD = "Reassign "
    const val ACTION_SCHEDULE_SITE_VISIT = "Schedule "
    const val ACTION_ADD_CONDUCTED_SITE_VISIT = "Conducted "
    const val ACTION_MERGE_LEADS = "Merge "
    /**
     * These two have no trailing space, unlike the labels above, and equal ACTION_CALL and
     * ACTION_EMAIL.
     */
    const val ACTION_LEAD_CALL = "Call"
    const val ACTION_LEAD_EMAIL = "Email"

    const val FILTER_CALL = "Call"
    const val FILTER_EMAIL = "Email"
    const val FILTER_SMS = "Sms"
    const val FILTER_WHATSAPP = "Whatsapp"
    const val FILTER_FOLLOWUP = "Followup"
    /**
     * Filter values mix cases ("Sms", "SiteVisit") and FILTER_NOTES holds the singular "Note";
     * matches must use the exact text.
     */
    const val FILTER_SITE_VISIT = "SiteVisit"
    const val FILTER_WALKTHROUGH = "Walkthrough"
    const val FILTER_NOTES = "Note"
    const val FILTER_FEED = "Feed"
    const val FILTER_STAR = "Starred"
    /**
     * The name starts with IS_ but the value does not.
     */
    const val IS_ALLOWED_DUPLICATE_AT_PROJECT_LEVEL = "allow_duplicates_at_project_level"
    const val NO_DUPLICATE_LEADS = "no_duplicate_leads"

    //Conversation action
    const val ACTION_WHATSAPP_VIEW = "View"
    /**
     * The same text as ACTION_REPLY in the email block.
     */
    const val ACTION_WHATSAPP_REPLY = "Reply"
    const val ACTION_SEND_BROCHURE = "Send Brochure"
    const val ACTION_CP_ATTRIBUTION_FORM = "CP Attribution Form"

    const val CP_ATTRIBUTION_FORM_LINK =
        "http://forms.example/cp-attribution/form.php"

    //Edit lead fragment
    const val ARG_PROJECT_ID = "arg_project_id"
    const val ARG_SALES_PERSON_ID = "arg_sales_person_id"
    const val ARG_LEAD_ID = "arg_lead_id"
    const val ARG_IS_EDIT_BOOKING = "arg_is_edit_booking"
    const val ARG_EDIT_BOOKING = "arg_edit_booking"
    const val ARG_BOOKING_SCHEME_ID = "arg_booking_scheme_id"
    const val ARG_BOOKING_PAYMENT_SCHEDULE_ID = "arg_booking_payment_schedule_id"
    const val ARG_PAYMENT_ADJUSTMENT = "arg_payment_adjustment"

    //Lead preview
    const val ARG_UNIT_BOOKING = "arg_unit_booking"

    //Unit detail
    const val ARG_UNIT_ID = "arg_unit_id"
    const val ARG_UNIT_DETAIL = "arg_unit_detail"
    const val ARG_PIPELINE_STAGE_NAME = "arg_pipeline_stage_name"
    const val ARG_SALES_ID = "arg_sales_id"
    const val ARG_MESSAGE = "arg_message"
    const val ARG_REFRESH_LIST = "arg_refresh_list"
    const val ARG_TASK_ID = "arg_task_id"
    const val ARG_DATE_RANGE = "arg_date_range"
    const val ARG_SEARCH_CRITERIA_NAME = "arg_search_criteria_name"
    const val ARG_SEARCH_CRITERIA_ID = "arg_search_criteria_id"
    /**
     * Has no KEY_ or ARG_ prefix in either its name or its value.
     */
    const val IS_SEARCH_ACTIVE = "is_search_active"
    const val KEY_EXCLUDED_PROJECT_ID = "key_excluded_project_id"

    //Quick Unit Add
    const val ARG_QUICK_UNIT_ADD_PROJECT_DETAIL = "arg_quick_unit_add_project_detail"
    const val ARG_ADDED_TASK_DETAIL = "arg_added_task_detail"
    const val ARG_QUICK_UNIT_ADD_NEXT_BUTTON_PRESSED =
        "arg_quick_unit_add_next_button_pressed"
    const val ARG_QUICK_UNIT_ADD_PHOTOS = "arg_quick_unit_add_photos"

    //Dashboard
    const val ARG_BASIC_DETAIL = "arg_basic_detail"
    /**
     * Differs from KEY_SCHEDULED_FOLLOWUP, so an argument set under this key is not read through
     * that one.
     */
    const val ARG_SCHEDULED_FOLLOWUP = "arg_scheduled_followup"
    const val ARG_TASK_DETAIL = "arg_task_detail"
    const val ARG_FLOOR_PLAN_INVENTORY_FILTER = "arg_floor_plan_inventory_filter"
    const val ARG_UNIT_INVENTORY_FILTER = "arg_unit_inventory_filter"

    //Action lead preview
    const val ACTION_EDIT_PRODUCT = "Edit"

    const val ACTION_REMOVE_PRODUCT = "Remove"
    const val CO_APPLICANT_EDIT = "Edit applicant"
    const val CO_APPLICANT_DELETE = "Delete applicant"

    //Conversation email
    const val ACTION_VIEW_NOTES = "View Notes"
    const val ACTION_FEEDBACK_STATUS_NOTES = "Feedback Status & Notes"
    const val ACTION_SUBMIT_FEEDBACK = "Submit Feedback"
    const val ACTION_SUBMIT_NOTES = "Submit Notes"
    const val ACTION_REPLY = "Reply"
    const val ACTION_REPLY_ALL = "Reply All"

    //Conversation sms
    const val ACTION_ADD_NOTE = "Add Note"

    //Conversation Whatsapp
    const val ACTION_WHATS_APP = "Whatsapp"
    const val ACTION_VIEW_AGENDA = "View Agenda"


    //Task
    const val ACTION_ADD_INVENTORY = "Add Inventory"
    const val ACTION_OPEN_MAP = "Open in Map"

    /**
     * Email directions are lower case, unlike the capitalised SMS and WhatsApp direction strings.
     */
    const val EMAIL_INBOX = "incoming"
    const val EMAIL_OUTBOX = "outgoing"
    const val EMAIL_UNREAD = "unread"
    const val FEEDBACK_MAIL = "feedback@app.example"
    const val SUPPORT_MAIL = "support@app.example"

    /*apis constants */
    const val API_DATE_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ssZ"
    /**
     * Offset letters format differently: Z in formats 1 and 6 writes +0530, while XXX here writes
     * +05:30 and writes a bare Z for a zero offset, where Z gives +0000.
     */
    const val API_DATE_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    /**
     * Uses slashes, a space before the time and another before the offset, so dash-separated text
     * does not match it.
     */
    const val API_DATE_FORMAT_3 = "yyyy/MM/dd HH:mm:ss Z"
    const val API_DATE_FORMAT_4 = "yyyy-MM-dd"
    /**
     * Day comes first here and month first in format 7, so the same digits read as different days
     * under the two patterns.
     */
    const val API_DATE_FORMAT_5 = "dd/MM/yyyy"
    const val API_DATE_FORMAT_6 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    const val API_DATE_FORMAT_7 = "MM/dd/yyyy"
    /**
     * Has no seconds and no offset, so text parsed with it takes its zone from the formatter.
     */
    const val API_DATE_FORMAT_8 = "yyyy-MM-dd'T'HH:mm"
    /**
     * The quoted 'Z' is a literal letter, not an offset: formatting always prints Z whatever zone
     * the formatter uses, and parsing ignores the letter's meaning.
     */
    const val API_DATE_FORMAT_10 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /*Display date format */
    const val DISPLAY_DATE_FORMAT = "dd-MM-yyyy"
    /**
     * MMM prints a month abbreviation whose text depends on the formatter's locale.
     */
    const val DISPLAY_DATE_FORMAT_2 = "MMM dd, yyyy"
    const val DISPLAY_DATE_FORMAT_3 = "dd MMM"
    /**
     * hh counts 01 to 12 and needs the a marker to tell morning from afternoon; HH in the last
     * display pattern counts 00 to 23. A time of 13:05 prints as 01:05 PM here.
     */
    const val DISPLAY_TIME_FORMAT = "hh:mm a"
    const val DISPLAY_DATE_TIME_FORMAT_1 = "MMM dd, yyyy hh:mm a"
    const val DISPLAY_DATE_TIME_FORMAT_2 = "dd-MM-yyyy, hh:mm a"
    const val DISPLAY_DATE_TIME_FORMAT_3 = "dd-MM-yyyy hh:mm aaa"
    const val DISPLAY_DATE_TIME_FORMAT_4 = "dd/MM/yyyy hh:mm a"
    const val DISPLAY_DATE_TIME_FORMAT_5 = "MMM dd, yyyy (hh:mm a)"
    const val DISPLAY_DATE_TIME_FORMAT_6 = "dd/MM/yyyy HH:mm:ss"
    /**
     * A custom zone ID in GMT+hh:mm form; TimeZone.getTimeZone reads it as a fixed offset of 5 h
     * 30 min (19,800,000 ms) with no daylight-saving changes.
     */
    const val TIME_ZONE = "GMT+05:30"

    //Status
    const val STATUS_VIP = "vip"
    /**
     * Status values are lower case.
     */
    const val STATUS_BOOKED = "booked"
    const val STATUS_HOLD = "hold"

    /*Notification*/
    const val LOCAL_NOTIFICATION = 1
    /**
     * Notification source codes: 1 for local and 2 for API, distinct so the two can be told apart.
     */
    const val API_NOTIFICATION = 2

    const val SAGAR_DEVELOPERS = "6541ef75b08345469ae3ddba"
    const val BRAD_REALTY = "5e0601495e3c30481f214d05"

    const val APARNA_CONSTRUCTION_ID_STAGING = "645cb426b08345117c8367f2"
    /**
     * A different string from the staging ID above it; each is used as written.
     */
    const val APARNA_CONSTRUCTION_SEARCH_ID = "6405e1e0a6bbc904c1e50c8e"

    const val KASHISH_PARK_REALTORS_ID = "630daae5c8256165d71f49c5"

    const val HALLMARK_BUILDERS = "5ed0f4ce7c0dac1fb53d50f0"

    const val ROMELL_REAL_ESTATE_ID = "617bea7aa6bbc905f185b0cf"


    const val RENROVIO_CUSTOM_JS_ID = "5b9247c58e7b6d230ba577aa"
    const val RENROVIO_CUSTOM_JS_SEARCH_ID = "5b9247c58e7b6d230ba577d4"

    const val TITLE_CALL_ACTIONS = "Call Actions"
    const val TITLE_EMAIL_ACTIONS = "Email Actions"
    const val TITLE_SMS_ACTIONS = "SMS Actions"
    const val TITLE_WHATSAPP_ACTIONS = "Whatsapp Actions"

    // Attendance
    const val STOP_GPS = "stop"
    /**
     * GPS commands are the lower-case words "start" and "stop".
     */
    const val START_GPS = "start"
    const val TITLE_SITE_VISIT_ACTIONS = "Site Visit Actions"
    const val TITLE_BOOKED_ACTIONS = "Booked Actions"
    const val TITLE_CO_APPLICANTS_ACTIONS = "Co Applicants Actions"
    const val TITLE_FOLLOWUP_ACTIONS = "Followup Actions"
    /**
     * Lower case, like VIEW_DOCUMENT.
     */
    const val DOWNLOAD_DOCUMENT = "download"

    const val ASSET_TREE_HOMES = "642d8964c364e76e0589e8a9"

    /**
     * Two separate identifiers that differ only by the V2 or V3 suffix in their names.
     */
    const val PULSE_HYBRID_STAGING_V2 = "65a103a2b08345d8f360b951"
    const val PULSE_HYBRID_STAGING_V3 = "65cdc142fa4da1c82ceaebfd"

    // Push notification collapse keys, compared in lower case
    enum class CollapseKey {
        /**
         * Entries are written in upper case; the text used for comparison comes from toString
         * below, so FOLLOWUP_REMINDER yields "followup_reminder".
         */
        FOLLOWUP_REMINDER,
        PUSH_TO_SALES,
        REASSIGN,
        LEAD_REENGAGED,
        SITEVISIT_REMINDER,
        SITEVISIT_CONDUCTED,
        NEW_LEAD,
        INCOMING_CALL,
        ANSWERED_CALL,
        CLIENT_CONFIGURATION_UPDATED,
        SECONDARY_SALES_ADDED,
        DIAL_NUMBER,
        SEND_SMS,
        /**
         * The semicolon after the last entry is required because the enum body goes on to declare
         * a member.
         */
        APP_UPDATE;

        /**
         * Overrides only the printed text. name and valueOf still use the upper-case entry name,
         * so valueOf("followup_reminder") throws IllegalArgumentException; matching incoming
         * lower-case text needs a comparison against toString() or an upper-cased lookup.
         */
        override fun toString(): String {
            return super.toString().lowercase(Locale.ROOT)
        }
    }
}
