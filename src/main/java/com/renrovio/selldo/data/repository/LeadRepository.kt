package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.LeadTagsPostBody
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonObject
import java.util.HashMap

/**
 * Every call goes through apiRequest from SafeApiRequest. Because apiInterface may be null, each
 * block then yields null without any network call. That is why every method returns a nullable
 * response.
 */
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {
    /**
     * Page size defaults to PER_PAGE_LEADS (15), so page 3 with the default asks for the slice
     * holding leads 31 to 45. The filterParams map is passed to the API as given, without copying
     * or checking it here.
     */
    suspend fun getLeadList(filterParams: HashMap<String, String>,page: Int, perPage: Int = PER_PAGE_LEADS): LeadListResponse? =
        apiRequest {
            apiInterface?.getLeadList(filterParams,page,perPage)
        }

    /**
     * The count is read into a MatchProjectUnitResponse rather than a dedicated count type.
     * Callers must read the count from that shape.
     */
    suspend fun getLeadCount(filterParams: HashMap<String, String>): MatchProjectUnitResponse? =
        apiRequest {
            apiInterface?.getLeadCount(filterParams)
        }

    suspend fun addLead(leadJsonObject: JsonObject): LeadDetailBasicResponse? =
        apiRequest {
            apiInterface?.addLead(leadJsonObject)
        }

    /**
     * leadId picks the lead to change and leadJsonObject carries the new field values. Both go to
     * the API unchanged.
     */
    suspend fun editLead(
        leadId: String,
        leadJsonObject: JsonObject
    ): LeadDetailBasicResponse? =
        apiRequest {
            apiInterface?.editLead(leadId, leadJsonObject)
        }

    /**
     * Tags are sent as a typed LeadTagsPostBody, not a raw JsonObject. The reply has the same
     * lead-detail shape as addLead and editLead.
     */
    suspend fun addLeadTags(
        leadId: String,
        leadTagsPostBody: LeadTagsPostBody
    ): LeadDetailBasicResponse? =
        apiRequest {
            apiInterface?.addLeadTags(leadId, leadTagsPostBody)
        }

    suspend fun getLeadDetails(
        leadId: String
    ): LeadDetailBasicResponse? =
        apiRequest {
            apiInterface?.getLeadDetails(leadId)
        }

    /**
     * The API_* integers are plain identifiers that callers use to tell apart which request a
     * result or error belongs to. The PER_PAGE_* values are page sizes.
     */
    companion object {
        const val API_GET_LEAD_LIST = 100
        /**
         * This is the default page size for getLeadList, used whenever a caller omits perPage.
         */
        const val PER_PAGE_LEADS = 15
        /**
         * This page size is declared here but is not read by any method of this class.
         */
        const val PER_PAGE_INVENTORY_DATA = 10
        const val PER_PAGE_USER = 10
        const val API_GET_LEAD_DETAIL = 101
        const val API_GET_LEAD_ACTIVITIES = 102
        const val API_GET_LEAD_DOCUMENTS = 103
        const val API_UPLOAD_LEAD_DOCUMENTS = 104
        const val API_FILTER_SUB_SOURCE = 105
        const val API_FILTER_MEDIUM_VALUE = 106
        const val API_ADD_LEAD = 107
        const val API_ADD_NOTE = 108
        const val API_ADD_OFFLINE_CALL_LOG = 109
        const val API_ADD_CONDUCTED_SITE_VISIT = 110
        const val API_GET_SMS_TEMPLATE = 111
        const val API_GET_WHATSAPP_TEMPLATE = 112
        const val API_SEND_SMS = 113
        const val API_SEND_WHATSAPP = 114
        const val API_REASSIGN_LEAD = 115
        const val API_PLACE_C2C_CALL = 116
        const val API_MERGE_LEAD = 117
        const val API_GET_SEARCH_MERGE_LEAD = 118
        const val API_GET_FILTER_MERGE_LEAD = 119
        const val API_SCHEDULE_FOLLOW_UP = 120
        const val API_GET_SCHEDULED_EVENTS = 121
        const val API_SCHEDULE_SITE_VISIT = 122
        const val API_UPDATE_SITE_VISIT = 123
        const val API_QUICK_ADD_UNIT_STEP_2 = 124
        const val API_QUICK_ADD_UNIT_STEP_3 = 125
        const val API_QUICK_ADD_UNIT_INVENTORY_IMAGES = 126
        const val API_QUICK_ADD_UNIT_STEP_4 = 127
        const val API_ADD_DEVELOPER = 128
        const val API_ADD_PROJECT = 129
        const val API_ADD_PROJECT_TOWER = 130
        const val API_GET_DEVELOPERS = 131
        const val API_GET_INVENTORY_PROJECTS = 132
        const val API_GET_PROJECT_DETAIL = 133
        const val API_GET_PROJECT_TOWERS = 134
        const val API_GET_PROJECT_TOWER_DETAIL = 135
        const val API_GET_BOOKINGS = 136
        const val API_UPDATE_CUSTOM_LEAD_STAGE = 137
        const val API_EDIT_BOOKED_DETAILS = 138
        const val API_UPDATE_BOOKING_DETAILS = 139
        const val API_GET_PROPERTY_OWNER_DETAILS = 140
        const val API_GET_PROPERTY_OWNER = 141
        const val API_GET_SCHEMES_DATA = 142
        const val API_GET_PAYMENT_SCHEDULE_DATA = 143
        const val API_ADD_BOOKING_DETAIL = 144
        const val API_UPDATE_BOOKING_DETAIL = 145
        const val API_REMOVE_INTERESTED_PROJECT = 146
        const val API_EDIT_INTERESTED_PROJECT = 147
        const val API_ADD_INTERESTED_PROJECTS = 148
        const val API_PUSH_TO_SALES = 149
        const val API_SEARCH_INVENTORY = 150
        const val API_UNIT_INVENTORY_DETAIL = 151
        const val API_FLOOR_PLAN_INVENTORY_DETAIL = 152
        const val API_UPDATE_BROKERAGE_AND_TAX = 153
        const val API_ADD_BROKERAGE_AND_TAX = 154
        const val API_GET_BROKERAGE_DETAIL = 155

        const val API_REMOVE_BROKERAGE_DETAIL = 156
        const val API_GET_COST_DETAIL_HTML = 157
        const val API_GET_PAYMENT_SCHEDULE_HTML = 158
        const val API_UPDATE_LEAD_STAGE_REASON = 159
        const val API_GENERATE_OTP_VERIFICATION_CODE_SV = 160
        const val API_EDIT_LEAD = 161
        const val API_GET_MATCH_PROJECT_UNITS = 162
        const val API_GET_CITY_LOCALITY = 163
        const val API_CANCEL_SITE_VISIT = 164
        const val API_CANCEL_FOLLOWUP = 165
        const val API_GET_INVENTORY_UNIT_CONFIG = 166
        const val API_SUBMIT_CALL_FEEDBACK_AND_NOTE = 167
        const val API_GET_TEAM_MEMBERS = 168
        const val API_GET_SALES_PERSON = 169
        const val API_PULL_TO_SALES = 170
        const val API_GET_PROJECTS = 171
        const val API_GET_CALL_DETAIL = 172
        const val API_ADD_BOOKING_AGREEMENT = 173
        const val API_ADD_BOOKING_LOAN = 174
        const val API_GET_SITE_VISIT_TYPE = 175
        const val API_GET_SITE_VISIT_PROJECT_LEAD_LIST = 176
        const val API_GET_SITE_VISIT_EXPERIENCE_REPORT = 177

        const val API_GET_SITE_VISIT_STAGES = 178
        const val API_CAPTURE_LEAD_STAGE = 179
        const val API_GET_SITE_VISIT_DETAILS = 180
        const val API_GET_SEARCH_LEAD = 181
        const val API_GET_SEARCH_LEAD_ARRAY = 182
        const val API_GET_PAYMENT_SCHEMES = 182

        const val API_WHATSAPP_REPLY = 183
        const val API_ANALYTICS_INFO = 185
        const val API_BULK_PROPERTY_SHARE = 184
        const val API_GET_CHANNEL_PARTNERS = 186
        const val API_GET_FOLLOWUP_COUNT = 187
        const val API_CALL_GROUPS = 188
        const val API_EDIT_LEAD_TAGS = 189
        const val API_CALL_LEAD_STAGE_REASON = 190
        const val API_GET_LEAD_COUNT = 192
        const val API_GET_INTERESTED = 193
        const val API_GET_FURNISHING = 194
        const val API_GET_FUNDING_SOURCE = 195
        const val API_GET_TRANSACTION_TYPE = 196
        const val API_GET_LOCATION_PREFS = 197
        const val API_GET_CAMPAIGN_RESPONSES = 198
        const val API_GET_CO_APPLICANTS = 199
        const val API_ADD_APPLICANT = 200
        const val APU_UPDATE_APPLICANT = 201

        const val API_GET_ALL_PROJECTS = 202
        const val API_GET_PROJECT_FOR_CURRENT_USER = 203
        const val API_ADD_VOICE_NOTE = 204
        const val API_GET_WHATS_APP_MESSAGE_PREVIEW = 205
        const val API_GET_WHATS_APP_MESSAGE_CONTENT_PREVIEW = 206
        const val API_GET_PROJECT_AMENITIES = 206
        const val API_GET_PDF_DOCUMENT = 207
        const val API_GET_UPLOAD_YOU_TUBE_URL = 208
        const val API_GET_PROJECT_UNIT_NAME = 209
        const val API_GET_DELETE_IMAGE = 210
        const val API_GET_DELETE_ASSET = 211

    }
}
