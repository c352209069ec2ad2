/*
 * Wraps ApiInterface endpoints for leads, inventory, bookings, messaging, site visits and
 * scheduling in suspend methods. Each method hands a single interface call to the inherited
 * apiRequest and returns what apiRequest yields. The only state is the constructor's apiInterface,
 * a val that is read on every call and never reassigned. Arguments reach the interface as given,
 * apart from reordering, binding by parameter name, or a fixed value added such as the literal
 * true in getSchemesData. The companion object keeps page sizes used as parameter defaults and a
 * block of distinct Int API_ codes.
 */
package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.LeadTagsPostBody
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonObject
import java.util.HashMap
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.model.leadModel.LeadDocumentUploadResponse
import com.renrovio.selldo.model.leadModel.LeadDocumentsResponse
import com.renrovio.selldo.model.leadModel.MediumValueResponse
import com.renrovio.selldo.model.leadModel.SearchLeadResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.renrovio.selldo.model.leadModel.AddNoteResponse
import com.renrovio.selldo.model.leadModel.OfflineCallResponse
import com.renrovio.selldo.model.leadModel.SearchLeadResp
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.SmsTemplateResponse
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.model.WhatsAppMessageContentPreviewResp
import com.renrovio.selldo.model.WhatsAppMessagePreviewRequest
import com.renrovio.selldo.model.WhatsAppMessagePreviewResp
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse
import com.renrovio.selldo.model.leadModel.SendSmsResponse
import com.renrovio.selldo.model.leadModel.SendWhatsappResponse
import com.google.gson.JsonElement
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.PushToSalesResponse
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep2Response
import com.renrovio.selldo.model.leadModel.SearchInventoryResponse
import com.renrovio.selldo.model.leadModel.AddProjectResponse
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectListResponse
import com.renrovio.selldo.model.leadModel.QuickAddUnitInventoryImagesResp
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep3Response
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep4Response
import com.renrovio.selldo.model.leadModel.BookedDetailResponse
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse
import com.renrovio.selldo.model.leadModel.PaymentScheduleResponse
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.leadDetails.model.AddBrokerageResponse
import com.renrovio.selldo.leadDetails.model.BrokerageDetailListResponse
import com.renrovio.selldo.leadDetails.model.RemoveBrokerageDetailResponse
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.leadModel.LeadStageChangePost
import com.renrovio.selldo.model.leadModel.OtpVerificationCodeResponse
import okhttp3.ResponseBody
import com.renrovio.selldo.model.leadModel.InventoryUnitConfigurationListResponse
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.model.WhatsAppReplyPost
import com.renrovio.selldo.leadDetails.model.Applicant
import com.renrovio.selldo.leadDetails.model.CoApplicantModel
import com.renrovio.selldo.model.AnalyticsInfoRes
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadDetailCampaignResponse
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs

/**
 * Every call goes through apiRequest from SafeApiRequest. Because apiInterface may be null, each
 * block then yields null without any network call; apiRequest turns that into an ApiException, so
 * every method returns a non-null response.
 */
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {
    /**
     * Pages through leads with the given filters. perPage defaults to PER_PAGE_LEADS, so
     * getLeadList(filters, 2) asks for page 2 with 15 leads per page.
     */
    suspend fun getLeadList(filterParams: HashMap<String, String>,page: Int, perPage: Int = PER_PAGE_LEADS): LeadListResponse =
        apiRequest {
            apiInterface?.getLeadList(filterParams,page,perPage)
        }

    /**
     * Returns MatchProjectUnitResponse, the same type matchProjectUnitsData returns, so counts are
     * read through that model rather than a lead model.
     */
    suspend fun getLeadCount(filterParams: HashMap<String, String>): MatchProjectUnitResponse =
        apiRequest {
            apiInterface?.getLeadCount(filterParams)
        }

    /**
     * Sends the lead as a raw Gson JsonObject, so field names and value types are whatever the
     * caller builds; nothing is checked here.
     */
    suspend fun addLead(leadJsonObject: JsonObject): LeadDetailBasicResponse =
        apiRequest {
            apiInterface?.addLead(leadJsonObject)
        }

    /**
     * Like addLead, but names the target lead by leadId; both return LeadDetailBasicResponse.
     */
    suspend fun editLead(
        leadId: String,
        leadJsonObject: JsonObject
    ): LeadDetailBasicResponse =
        apiRequest {
            apiInterface?.editLead(leadId, leadJsonObject)
        }

    /**
     * Tags go in a typed LeadTagsPostBody rather than a JsonObject, and the response is the same
     * lead model the other lead calls return.
     */
    suspend fun addLeadTags(
        leadId: String,
        leadTagsPostBody: LeadTagsPostBody
    ): LeadDetailBasicResponse =
        apiRequest {
            apiInterface?.addLeadTags(leadId, leadTagsPostBody)
        }

    /**
     * Takes only the lead id; the response model is shared with addLead, editLead and addLeadTags,
     * so callers handle reads and writes with the same model.
     */
    suspend fun getLeadDetails(
        leadId: String
    ): LeadDetailBasicResponse =
        apiRequest {
            apiInterface?.getLeadDetails(leadId)
        }

    /**
     * Holds page sizes used as defaults by the methods below and a block of Int API_ codes; none
     * of this class's methods reads an API_ code itself.
     */
    companion object {
        /**
         * Each API_ constant holds a distinct value, and together they fill 100 to 212 with no
         * gaps; a new code needs an unused value such as 213 to stay distinct.
         */
        const val API_GET_LEAD_LIST = 100
        /**
         * Default perPage for getLeadList and getLeadListByProjectSiteVisit.
         */
        const val PER_PAGE_LEADS = 15
        /**
         * A page size of 10 listed among the codes; it is not an API_ code, so it may share a
         * value with the other page sizes.
         */
        const val PER_PAGE_INVENTORY_DATA = 10
        /**
         * Default perPage for getSalesPersonData.
         */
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
        /**
         * Numbered 191 though it sits after 182; the values 183 to 190 appear further down, so
         * line order here does not follow value.
         */
        const val API_GET_PAYMENT_SCHEMES = 191

        const val API_WHATSAPP_REPLY = 183
        /**
         * Values are not in line order here: 185 comes before 184 on the next line.
         */
        const val API_ANALYTICS_INFO = 185
        const val API_BULK_PROPERTY_SHARE = 184
        const val API_GET_CHANNEL_PARTNERS = 186
        const val API_GET_FOLLOWUP_COUNT = 187
        const val API_CALL_GROUPS = 188
        const val API_EDIT_LEAD_TAGS = 189
        const val API_CALL_LEAD_STAGE_REASON = 190
        /**
         * 191 is skipped here because API_GET_PAYMENT_SCHEMES already holds it above.
         */
        const val API_GET_LEAD_COUNT = 192
        const val API_GET_INTERESTED = 193
        const val API_GET_FURNISHING = 194
        const val API_GET_FUNDING_SOURCE = 195
        const val API_GET_TRANSACTION_TYPE = 196
        const val API_GET_LOCATION_PREFS = 197
        const val API_GET_CAMPAIGN_RESPONSES = 198
        const val API_GET_CO_APPLICANTS = 199
        const val API_ADD_APPLICANT = 200
        const val API_UPDATE_APPLICANT = 201

        const val API_GET_ALL_PROJECTS = 202
        const val API_GET_PROJECT_FOR_CURRENT_USER = 203
        const val API_ADD_VOICE_NOTE = 204
        const val API_GET_WHATS_APP_MESSAGE_PREVIEW = 205
        const val API_GET_WHATS_APP_MESSAGE_CONTENT_PREVIEW = 206
        /**
         * Takes 212, the highest code, while 207 to 211 follow it.
         */
        const val API_GET_PROJECT_AMENITIES = 212
        const val API_GET_PDF_DOCUMENT = 207
        const val API_GET_UPLOAD_YOU_TUBE_URL = 208
        const val API_GET_PROJECT_UNIT_NAME = 209
        const val API_GET_DELETE_IMAGE = 210
        const val API_GET_DELETE_ASSET = 211

    }

    // Lead-related API calls that go through apiRequest.
    // Each request lambda yields null when the API interface is not available.


    suspend fun getLeadActivities(leadId:String,map: Map<String, Any>): LeadDetailActivitiesResponse{
        // The map is forwarded with leadId as it is; its values are Any, so how each one is sent
        // depends on ApiInterface.
        return apiRequest { apiInterface?.getLeadActivities(leadId,map) }
    }

    /**
     * What a null lambda result becomes here is decided inside apiRequest.
     */
    suspend fun getLeadDocuments(leadId:String): ArrayList<LeadDocumentsResponse>{
        return apiRequest { apiInterface?.getLeadDocuments(leadId) }
    }

    /**
     * Takes no arguments, so the same sub-source request is made whatever lead is on screen.
     */
    suspend fun getFilterSubSource(): FilterSubSourceResponse{
        return apiRequest { apiInterface?.getLeadFilterSubSource() }
    }
    /**
     * Returns one MediumValueResponse for the given mediumId.
     */
    suspend fun getMediumValue(mediumId:String): MediumValueResponse{
        return apiRequest { apiInterface?.getMediumValue(mediumId) }
    }

    /**
     * Takes the search text, not a medium id, and returns a list of TeamResponse, not
     * MediumValueResponse.
     */
    suspend fun getFilterMediumValue(query: String): ArrayList<TeamResponse>{
        return apiRequest { apiInterface?.getFilterMediumValue(query) }
    }
    /**
     * Multipart upload: the lead asset id travels as a RequestBody part and the file as a
     * MultipartBody.Part, both built by the caller.
     */
    suspend fun uploadLeadDocuments(leadAssetId: RequestBody, attachment: MultipartBody.Part): LeadDocumentUploadResponse{
        return apiRequest { apiInterface?.uploadLeadDocument(leadAssetId,attachment) }
    }
    /**
     * The only map in this class with nullable values, so entries may carry null through to
     * placeC2cCall.
     */
    suspend fun placeC2cCall(leadId: String, map: Map<String, Any?>):CallResponse{
        return apiRequest { apiInterface?.placeC2cCall(leadId,map) }
    }
    /**
     * Merges using a HashMap of string options for leadId; the merged result comes back as the
     * lead model.
     */
    suspend fun mergeLead(leadId: String, map: HashMap<String, String>): LeadDetailBasicResponse{
        return apiRequest { apiInterface?.mergeLead(leadId,map) }
    }

    /**
     * Takes only leadId, unlike pushToSales, which also takes team, project and sales person
     * choices.
     */
    suspend fun pullToSales(leadId: String): LeadDetailBasicResponse{
        return apiRequest { apiInterface?.pullToSales(leadId) }
    }
    /**
     * Returns a list of SearchLeadResponse for a leadId, while getSearchLead returns a single
     * SearchLeadResponse for free text.
     */
    suspend fun getSearchForMergeLead(leadId:String): ArrayList<SearchLeadResponse>{
        return apiRequest { apiInterface?.getSearchForMergeLead(leadId) }
    }
    /**
     * One object of the same model that getSearchForMergeLead returns in a list.
     */
    suspend fun getSearchLead(search: String): SearchLeadResponse{
        return apiRequest { apiInterface?.getSearchLead(search) }
    }

    // Every request goes through apiRequest; without an ApiInterface the call yields a null response.

    suspend fun getSearchLeadArray(search:String):SearchLeadResp {
        // Takes the same kind of search text as getSearchLead but returns a different response
        // model, SearchLeadResp.
        return apiRequest { apiInterface?.getSearchLeadArray(search) }
    }

    /**
     * Arguments bind by name (params, pageNumber, per_page), so their order in ApiInterface can
     * change without swapping page and page size here; unlike getLeadList, perPage has no default.
     */
    suspend fun getFilterLeadsToBeMerge(apiParams: HashMap<String, String>, page:Int, perPage:Int): LeadListResponse {
        return apiRequest { apiInterface?.getFilterLeadsToBeMerge(params = apiParams,pageNumber=page,per_page=perPage) }
    }

    // The lead id is sent both as path id and as note lead id
    suspend fun addNoteData(leadId: String, note:String): AddNoteResponse {
        return apiRequest { apiInterface?.addNote(leadId,leadId,note)}
    }

    /**
     * Unlike addNoteData, every text part is a RequestBody built by the caller and the audio is a
     * MultipartBody.Part; leadId stays a plain String.
     */
    suspend fun addVoiceNoteData(leadId: String,noteLeadId: RequestBody, note: RequestBody, voiceNote: MultipartBody.Part, voiceNoteDuration: RequestBody): AddNoteResponse
    {
        return apiRequest { apiInterface?.addVoiceNote(leadId,noteLeadId,note,voiceNote,voiceNoteDuration)}
    }

    /**
     * Six Strings go positionally in the declared order, so createdAt, duration and the rest must
     * not be mixed up; a swap still compiles.
     */
    suspend fun offlineCallCreateData(
        direction: String, status: String, createdAt: String, leadId: String,
        duration: String, notes: String
    ): OfflineCallResponse {
        return apiRequest { apiInterface?.offlineCallCreate( direction, status, createdAt, leadId, duration, notes) }
    }
    /**
     * This overload also sends a recording file and total_duration alongside duration;
     * recording_file is passed through unchanged.
     */
    suspend fun offlineCallCreateData(recording_file: MultipartBody.Part,total_duration:String,
	direction: String, status: String, createdAt: String, leadId: String,
	duration: String, notes: String): OfflineCallResponse {
        // Calls OfflineCallCreate, a separate ApiInterface method from offlineCallCreate whose
        // name differs only in the case of its first letter; the six fields of the other overload
        // follow in the same order.
        return apiRequest { apiInterface?.OfflineCallCreate(recording_file,total_duration, direction, status, createdAt, leadId, duration, notes) }
    }

    /**
     * The conducted visit is a raw JsonObject, and the result is the same SiteVisitModel that
     * scheduleSiteVisit and updateSiteVisit return.
     */
    suspend fun addConductedSiteVisitData(leadId:String,siteVisit:JsonObject): SiteVisitModel {
        return apiRequest { apiInterface?.addConductedSiteVisit(leadId,siteVisit) }
    }
    //template sms api
    suspend fun getSmsTemplateData(): ArrayList<SmsTemplateResponse> {
        // Returns a list of SmsTemplateResponse and takes no filter parameter.
        return apiRequest { apiInterface?.getSmsTemplate() }
    }
    //whatsapp
    suspend fun getWhatsappTemplateData(): ArrayList<SmsTemplateResponse> {
        // Calls getWhatsppTemplate, with the name spelled as it is there, and reuses
        // SmsTemplateResponse as the element type for WhatsApp templates.
        return apiRequest { apiInterface?.getWhatsppTemplate() }
    }


    // Preview/content
    suspend fun getWhatsAppMessagePreview(
        clientId: String,
        whatsAppMessagePreviewRequest: WhatsAppMessagePreviewRequest
    ): WhatsAppMessagePreviewResp =
        apiRequest {
            // Takes clientId plus a typed request body; getWhatsAppPropertiesContentPreview takes
            // the same clientId with a free-form map instead.
            apiInterface?.getWhatsAppMessagePreview(
                clientId,
                whatsAppMessagePreviewRequest
            )
        }

    /**
     * The map values are Any, so what is sent for each key depends on how ApiInterface serialises
     * them.
     */
    suspend fun getWhatsAppPropertiesContentPreview(
        clientId: String,
        parameters: Map<String, Any>
    ): WhatsAppMessageContentPreviewResp =
        apiRequest {
            apiInterface?.getWhatsAppPropertiesContentPreview(
                clientId,
                parameters
            )
        }

    // Messaging
    suspend fun sendSmsData(leadId: String, map: Map<String, String>): SendSmsResponse =
        apiRequest { apiInterface?.sendSms(leadId, map) }

    /**
     * Like sendSmsData, takes leadId and a string map; the two differ only in endpoint and
     * response type.
     */
    suspend fun sendWhatsappData(leadId: String, map: Map<String, String>): SendWhatsappResponse =
        apiRequest { apiInterface?.sendWhatsapp(leadId, map) }

    /**
     * teamId and projectId default to null, but salesId has no default and comes last, so a call
     * that leaves out team and project must name it, as in reassignLeadData("L1", salesId = "S1").
     * Nulls go through unchanged.
     */
    suspend fun reassignLeadData(
        leadId: String,
        teamId: String? = null,
        projectId: String? = null,
        salesId: String?
    ): LeadDetailBasicResponse =
        apiRequest { apiInterface?.reassignLead(leadId, teamId, projectId, salesId) }

    /**
     * Returns a raw JsonElement, so callers parse the events themselves; all three Strings pass
     * positionally, so type, scheduledOn and endsOn must be given in that order.
     */
    suspend fun getScheduledEvents(
        type: String,
        scheduledOn: String,
        endsOn: String
    ): JsonElement =
        apiRequest {
            apiInterface?.getScheduledEvents(
                type,
                scheduledOn,
                endsOn
            )
        }


    // Scheduling
    suspend fun getScheduledFollowupsCount(scheduledDate: String): SearchCriteriaCountResponse =
        apiRequest { apiInterface?.getScheduledFollowupsCount(scheduledDate) }

    /**
     * The result type is nested in ConversationFollowupsResponse, the same one cancelFollowup
     * returns.
     */
    suspend fun scheduleFollowUp(
        leadId: String,
        map: Map<String, String>
    ): ConversationFollowupsResponse.FollowupResult =
        apiRequest { apiInterface?.scheduleFollowUp(leadId, map) }

    /**
     * Same shape as addConductedSiteVisitData: a JsonObject goes in and a SiteVisitModel comes
     * out.
     */
    suspend fun scheduleSiteVisit(
        leadId: String,
        siteVisit: JsonObject
    ): SiteVisitModel =
        apiRequest { apiInterface?.scheduleSiteVisit(leadId, siteVisit) }

    /**
     * Needs siteVisitId in addition to leadId; both ids are Strings passed positionally, so
     * swapping them still compiles.
     */
    suspend fun updateSiteVisit(
        leadId: String,
        siteVisitId: String,
        siteVisit: JsonObject
    ): SiteVisitModel =
        apiRequest { apiInterface?.updateSiteVisit(leadId, siteVisitId, siteVisit) }

    /**
     * Each method passes exactly one ApiInterface call to apiRequest as a lambda and returns its
     * result unchanged.
     */



    suspend fun cancelFollowup(
        leadId: String,
        followupId:String,
        param:Map<String,String>
    ): ConversationFollowupsResponse.FollowupResult {
        // Takes the followup id and a string map besides leadId, and returns the same
        // FollowupResult as scheduleFollowUp.
        return apiRequest { apiInterface?.cancelFollowup(leadId,followupId,param) }
    }

    /**
     * Calls deleteInterestedProduct with status passed through, and returns a single
     * InterestedProjectsItem.
     */
    suspend fun removeInterestedProduct(leadId: String, productId: String, status: String):
            LeadDetailBasicResponse.InterestedProjectsItem {
        return apiRequest { apiInterface?.deleteInterestedProduct(leadId, productId, status) }
    }

    /**
     * The five Strings go positionally in the order shown, so stage, closeDate and value must be
     * given in that order; any mix-up still compiles.
     */
    suspend fun editInterestedProduct(
        leadId: String,
        productId: String,
        stage: String,
        closeDate: String,
        value: String
    ):
            LeadDetailBasicResponse.InterestedProjectsItem {
        return apiRequest {
            apiInterface?.editInterestedProduct(
                leadId,
                productId,
                stage,
                closeDate,
                value
            )
        }
    }

    /**
     * Sends the property ids as a List and gets back a List of InterestedProjectsItem rather than
     * one item.
     */
    suspend fun addInterestedProjects(leadId: String, interestedPropertyIds: List<String>):
            List<LeadDetailBasicResponse.InterestedProjectsItem> {
        return apiRequest { apiInterface?.addInterestedProjects(leadId, interestedPropertyIds) }
    }

    /**
     * Every target argument defaults to null, so pushToSales("L1") passes the lead id and four
     * nulls. salesId and salesIds both go through, and nothing here chooses between them.
     */
    suspend fun pushToSales(leadId: String, teamId: String?=null, projectId: String?=null,
                            salesId: String?=null, salesIds: List<String>? =null): PushToSalesResponse {
        return apiRequest { apiInterface?.pushToSales(leadId, teamId, projectId, salesId,salesIds) }
    }


    /**
     * Six filter lists ride alongside the params map and the paging values. All are
     * ArrayList<String>, so their positional order must match the declaration; a swap still
     * compiles.
     */
    suspend fun searchInventory(
        params: HashMap<String, String>,
        page:Int,
        perPage:Int,
        bedrooms: ArrayList<String>,
        baths: ArrayList<String>,
        postedBy: ArrayList<String>,
        amenities: ArrayList<String>,
        projectStatus:ArrayList<String>,
        type:ArrayList<String>
    ): SearchInventoryResponse {
        return apiRequest { apiInterface?.searchInventory(params,page, perPage, bedrooms, baths,
            postedBy, amenities, projectStatus, type) }
    }

    /**
     * Unit and floor plan lookups return the same InventoryDetailResponse and differ only in which
     * ApiInterface call receives the id.
     */
    suspend fun getUnitInventoryDetail(unitId: String): InventoryDetailResponse {
        return apiRequest { apiInterface?.getInventoryDetail(unitId) }
    }

    /**
     * Passes a floor plan id, not a unit id, to getInventoryDetailFloorPlan.
     */
    suspend fun getFloorPlanInventoryDetail(floorPlanId: String): InventoryDetailResponse {
        return apiRequest { apiInterface?.getInventoryDetailFloorPlan(floorPlanId) }
    }

    /**
     * Step 2 takes only a string map; steps 3 and 4 below also need a unitId.
     */
    suspend fun quickAddUnitStep2Data(parameters: Map<String, String>): QuickAddUnitStep2Response {
        return apiRequest { apiInterface?.quickAddUnitStep2(parameters) }
    }


    /**
     * The one quick-add step that needs projectTowerId as well as unitId, both Strings passed
     * positionally.
     */
    suspend fun quickAddUnitStep3Data(projectTowerId: String, unitId: String, parameters: Map<String, String>): QuickAddUnitStep3Response{
        return apiRequest { apiInterface?.quickAddUnitStep3(projectTowerId, unitId, parameters) }
    }

    /**
     * file is nullable and a null passes through unchanged; the other three parts are RequestBody
     * values built by the caller.
     */
    suspend fun quickAddUnitInventoryImagesData(file: MultipartBody.Part?,
                                                imageType: RequestBody,
                                                imageableId: RequestBody,
                                                imageableClass: RequestBody) : QuickAddUnitInventoryImagesResp {
        return apiRequest { apiInterface?.quickAddUnitInventoryImages(file, imageType, imageableId, imageableClass) }
    }

    /**
     * Unlike steps 2 and 3, the parameter map takes Any values.
     */
    suspend fun quickAddUnitStep4Data(unitId: String, parameters: Map<String, Any>): QuickAddUnitStep4Response{
        return apiRequest { apiInterface?.quickAddUnitStep4(unitId, parameters) }
    }

    /**
     * Returns AddDeveloperResponse, which is nested inside AddProjectTowerResponse.
     */
    suspend fun addDeveloperData(map: HashMap<String, String>): AddProjectTowerResponse.AddDeveloperResponse {
        return apiRequest { apiInterface?.addDeveloper(map) }
    }

    /**
     * Adds a project from a string map; its response model differs from the one
     * addProjectTowerData returns.
     */
    suspend fun addProjectData(parameters: Map<String, String>): AddProjectResponse {
        return apiRequest { apiInterface?.addProject(parameters) }
    }

    /**
     * Total floors travels as a String, so any numeric check falls to the caller.
     */
    suspend fun addProjectTowerData(projectTowerName: String, projectTowerProjectId: String, projectTowerTotalFloors: String): AddProjectTowerResponse {
        return apiRequest { apiInterface?.addProjectTower(projectTowerName, projectTowerProjectId, projectTowerTotalFloors) }
    }

    /**
     * pageLimit defaults to 10, and the query string passes unchanged, including an empty one.
     */
    suspend fun getInventoryDevelopersData(query: String, pageLimit: Int = 10): ArrayList<InventoryDeveloperListResponse> {
        return apiRequest { apiInterface?.getInventoryDevelopers(query, pageLimit) }
    }

    /**
     * Narrows the project search by developerId; pageLimit defaults to 10.
     */
    suspend fun getInventoryProjectsData(query: String, developerId: String, pageLimit: Int = 10): ArrayList<InventoryProjectListResponse> {
        return apiRequest { apiInterface?.getInventoryProjects(query, developerId, pageLimit) }
    }

    /**
     * projectId is passed by name.
     */
    suspend fun getInventoryProjectDetailData(projectId: String): InventoryProjectDetailResponse {
        return apiRequest { apiInterface?.getInventoryProjectDetail(projectId = projectId) }
    }

    // Repository calls for inventory project towers, bookings, booking details, agreements and loans,
    // each of which sends a request through apiRequest.

    suspend fun getInventoryProjectTowersData(query:String, projectId:String): ArrayList<InventoryProjectTowerListResponse> {
        // This overload and the next share a name. A call with two Strings, such as ("A", "p1"),
        // picks this one and scopes the towers to project p1.
        return apiRequest {apiInterface?.getInventoryProjectTowers(query,projectId)}
    }
    /**
     * A call with one String, such as ("A"), picks this overload and sends pageLimit 30; a call
     * with an Int second argument also lands here.
     */
    suspend fun getInventoryProjectTowersData(query:String, pageLimit:Int = 30): ArrayList<InventoryProjectTowerListResponse> {
        return apiRequest {apiInterface?.getInventoryProjectTowers(query,pageLimit)}
    }
    /**
     * Fetches the detail for a single tower by its id.
     */
    suspend fun getInventoryProjectTowerDetailData(projectTowerId:String): InventoryProjectTowerDetailResponse {
        return apiRequest {apiInterface?.getInventoryProjectTowerDetail(projectTowerId)}
    }

    /**
     * Lists the bookings of one lead.
     */
    suspend fun getBookingsData(leadId:String): ArrayList<BookedDetailResponse> {
        return apiRequest {apiInterface?.getBookings(leadId)}
    }
    /**
     * stageStatus and stage are both Strings passed positionally after leadId, so their order must
     * match.
     */
    suspend fun updateCustomLeadStageData(leadId:String,stageStatus:String,stage:String): LeadDetailBasicResponse {
        return apiRequest {apiInterface?.updateCustomLeadStage(leadId,stageStatus,stage)}
    }

    /**
     * Sends only leadId and bookedId, with no body, and returns one BookingDetail.
     */
    suspend fun editBookedDetailsData(leadId:String,bookedId:String):BookingDetailResponse.BookingDetail{
        return apiRequest {apiInterface?.editBookedDetails(leadId,bookedId)}
    }

    /**
     * A three-argument overload with an Any map; the four-argument one below takes a string map
     * plus bedroom preferences. Both return BookingDetailResponse.
     */
    suspend fun updateBookingDetailData(leadId:String,bookedId:String,parameters:Map<String,Any>):BookingDetailResponse{
        return apiRequest {apiInterface?.updateBookingDetail(leadId,bookedId,parameters)}
    }

    /**
     * The agreement and loan calls share the BookingDetailPostBody.BookingDetail body type and are
     * told apart only by endpoint and return type.
     */
    suspend fun addBookingAgreement(bookedId:String,body: BookingDetailPostBody.BookingDetail): BookingDetailResponse.AgreementDetail{
        return apiRequest {apiInterface?.addBookingAgreement(bookedId,body)}
    }

    /**
     * Returns LoanDetail while accepting the same body type as addBookingAgreement.
     */
    suspend fun addBookingLoan(bookedId:String,body: BookingDetailPostBody.BookingDetail): BookingDetailResponse.LoanDetail{
        return apiRequest {apiInterface?.addBookingLoan(bookedId,body)}
    }

    /**
     * Uses bookedId to pick the loan to update; no separate loan id is taken.
     */
    suspend fun updateBookingLoan(bookedId:String,body: BookingDetailPostBody.BookingDetail): BookingDetailResponse.LoanDetail{
        return apiRequest {apiInterface?.updateBookingLoan(bookedId,body)}
    }

    // Remote calls for booking agreements, property owners, schemes, payment schedules and
    // booking details. Each call goes through the inherited apiRequest helper.

    suspend fun updateBookingAgreement(
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ): BookingDetailResponse.AgreementDetail {
        // Pairs with addBookingAgreement: same arguments and the same AgreementDetail result, but
        // the update endpoint.
        return apiRequest { apiInterface?.updateBookingAgreement(bookedId, body) }
    }

    suspend fun getPropertyOwnerDetailData(
        ownerId: String
    ): LeadDetailBasicResponse {
        // Property owner details come back as the lead model LeadDetailBasicResponse.
        return apiRequest { apiInterface?.getPropertyOwnerDetail(ownerId) }
    }

    /**
     * Owner lists reuse LeadListResponse and take no paging arguments besides what the map
     * carries.
     */
    suspend fun getPropertyOwnerData(params: HashMap<String, String>): LeadListResponse {
        return apiRequest { apiInterface?.getPropertyOwner(params) }
    }

    suspend fun getSchemesData(projectTowerId: String): ArrayList<SchemeResponse> {
        // Always sends true as the second argument; callers cannot choose another value.
        return apiRequest { apiInterface?.getSchemes(projectTowerId, true) }
    }

    suspend fun getPaymentScheduleData(projectTowerId: String, selectedSchemeId: String):
            ArrayList<PaymentScheduleResponse> {
        // Takes the same two arguments as getPaymentSchemes but returns a list of
        // PaymentScheduleResponse.
        return apiRequest { apiInterface?.getPaymentSchedule(projectTowerId, selectedSchemeId) }
    }

    suspend fun getPaymentSchemes(projectTowerId: String, selectedSchemeId: String):
            SchemeResponse {
        // Returns one SchemeResponse, while getSchemesData returns a list of them for a tower.
        return apiRequest { apiInterface?.getPaymentSchemes(projectTowerId, selectedSchemeId) }
    }

    /**
     * With four arguments Kotlin picks this overload: the map takes Any values, and costDetails
     * are sent as well.
     */
    suspend fun addBookingDetailData(
        leadId: String,
        parameters: HashMap<String, Any>,
        bedroomPreferences: ArrayList<String>,
        costDetails: ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>
    ): BookingDetailResponse {
        return apiRequest {
            apiInterface?.addBookingDetail(
                leadId, parameters, bedroomPreferences, costDetails
            )
        }
    }

    /**
     * With three arguments this overload applies: a string map only, with no cost details.
     */
    suspend fun addBookingDetailData(
        leadId: String,
        parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ): BookingDetailResponse {
        return apiRequest {
            apiInterface?.addBookingDetail(leadId, parameters, bedroomPreferences)
        }
    }

    /**
     * Needs bookedId because it updates rather than adds; the map and bedroom list match the
     * three-argument add.
     */
    suspend fun updateBookingDetailData(
        leadId: String,
        bookedId: String,
        parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ): BookingDetailResponse {
        return apiRequest {
            apiInterface?.updateBookingDetail(
                leadId, bookedId, parameters, bedroomPreferences
            )
        }
    }


   /**
    * The update takes both bookedId and brokerageId; the add below takes only bookedId.
    */
   suspend fun updateBrokerageAndTaxData(bookedId:String,brokerageId:String,parameters: Map<String, String>): AddBrokerageResponse {
    return apiRequest { apiInterface?.updateBrokerageAndTax(bookedId,brokerageId,parameters) }
  }

  /**
   * Adds a brokerage and tax entry to a booking from a string map.
   */
  suspend fun addBrokerageAndTaxData(bookedId:String,parameters: Map<String, String>): AddBrokerageResponse {
    return apiRequest { apiInterface?.addBrokerageAndTax(bookedId,parameters) }
  }

  /**
   * page and perPage have no defaults, so callers always choose both.
   */
  suspend fun getBrokerageDetailData(bookedId:String,page: Int, perPage:Int) : BrokerageDetailListResponse{
    return apiRequest { apiInterface?.getBrokerageDetail(bookedId, page, perPage) }
  }

  /**
   * Both ids are Strings passed positionally; swapping bookedId and brokerageId still compiles.
   */
  suspend fun removeBrokerageDetailData(bookedId:String, brokerageId:String): RemoveBrokerageDetailResponse {
    return apiRequest { apiInterface?.removeBrokerageDetail(bookedId, brokerageId) }
  }

  /**
   * Returns an OkHttp ResponseBody, a one-shot stream that the caller must read once and close.
   */
  suspend fun getCostDetailHtmlData(unitId:String,schemeId:String): ResponseBody {
    return apiRequest { apiInterface?.getCostDetailHtml(unitId, schemeId) }
  }

  /**
   * Three Strings go positionally as unitId, paymentScheduleId and schemeId; the result is a
   * ResponseBody, as with getCostDetailHtmlData.
   */
  suspend fun getPaymentScheduleHtmlData(unitId:String,paymentScheduleId:String,schemeId:String): ResponseBody {
    return apiRequest { apiInterface?.getPaymentScheduleHtml(unitId, paymentScheduleId,schemeId) }
  }

  /**
   * The stage change goes in a typed LeadStageChangePost, and the updated lead comes back.
   */
  suspend fun updateLeadStageReasonData(leadId:String, leadStageChangePost: LeadStageChangePost): LeadDetailBasicResponse {
    return apiRequest { apiInterface?.updateLeadStageReason(leadId,leadStageChangePost) }
  }

  /**
   * The presales and sales variants take the same stage string and return the same list type; only
   * the endpoint differs.
   */
  suspend fun leadStageReasonPresales(stage:String): ArrayList<SalutationResponse> {
    return apiRequest { apiInterface?.leadStageReasonPresales(stage) }
  }

  /**
   * Sales counterpart of leadStageReasonPresales, with the same argument and result type.
   */
  suspend fun leadStageReasonSales(stage:String): ArrayList<SalutationResponse> {
    return apiRequest { apiInterface?.leadStageReasonSales(stage) }
  }

  /**
   * Needs both leadId and siteVisitId plus a string map.
   */
  suspend fun generateOtpVerificationCodeSiteVisitData(leadId:String,siteVisitId:String,parameters: Map<String, String>): OtpVerificationCodeResponse {
    return apiRequest { apiInterface?.generateOtpVerificationCodeSiteVisit(leadId, siteVisitId,parameters) }
  }

    // Suspending lead-data requests that wrap calls to the API interface: matching
    // project units, city and locality lookups, inventory configurations, call
    // feedback, team members, channel partners, projects and sales persons.

    suspend fun matchProjectUnitsData(params:HashMap<String, String>, bedrooms:ArrayList<String>): MatchProjectUnitResponse {
        // Bedrooms go as a separate list next to the params map.
        return apiRequest { apiInterface?.matchProjectUnits(params,bedrooms) }
    }

    /**
     * Returns a raw JsonElement; city, locality and localityBy are all Strings sent in that order.
     */
    suspend fun getCityOrLocalityData(city :String,locality:String,localityBy:String): JsonElement {
        return apiRequest { apiInterface?.getCityOrLocality(city,locality,localityBy) }
    }
    /**
     * pageLimit defaults to 10.
     */
    suspend fun getInventoryUnitConfigurationsData(query :String,pageLimit:Int = 10): ArrayList<InventoryUnitConfigurationListResponse> {
        return apiRequest { apiInterface?.getInventoryUnitConfigurations(query,pageLimit) }
    }

    /**
     * Four Strings go positionally in the order leadId, callId, callNotes, callFeedback; swapping
     * notes and feedback still compiles.
     */
    suspend fun submitCallFeedbackAndNoteData(leadId :String,
                                              callId : String,
                                              callNotes : String,
                                              callFeedback : String): CallResponse {
        return apiRequest { apiInterface?.submitCallFeedbackAndNote(leadId, callId, callNotes, callFeedback) }
    }

    /**
     * Only query is required: getTeamMembersData("x") sends null department, teamId and isActive
     * with perPage 10.
     */
    suspend fun getTeamMembersData(
                                   query:String,
                                   department: String? = null,
                                   teamId: String? = null,
                                   perPage: Int = 10,
                                   isActive: Boolean? = null) : ArrayList<TeamResponse> {
        return apiRequest { apiInterface?.getTeamMembers(  query,  department,  teamId, perPage, isActive) }
    }

    /**
     * Reuses TeamResponse as the element type for channel partners.
     */
    suspend fun getChannelPartners(query: String): ArrayList<TeamResponse> {
        return apiRequest { apiInterface?.getChannelPartners(query) }
    }

    /**
     * Parameters reach getProjects in a different order, with perPage second. isActive defaults to
     * true and cannot be null, while active defaults to null; both are sent.
     */
    suspend fun getProjectsData(
        query: String,
        department: String?     = null,
        isActive:   Boolean     = true,
        perPage:    Int         = 10,
        extraParams: String?    = null,
        active:     Boolean?    = null
    ): ArrayList<TeamResponse> {
        return apiRequest {
            apiInterface?.getProjects(
                query,
                perPage,
                department,
                isActive,
                extraParams,
                active
            )
        }
    }


    /**
     * Every parameter is optional, so getSalesPersonData() sends nulls everywhere except perPage,
     * which is set to PER_PAGE_USER, 10.
     */
    suspend fun getSalesPersonData(
        query: String? = null,
        teamId: String? = null,
        projectId: String? = null,
        perPage: Int = PER_PAGE_USER,
        department: String? = null,
        currentUserId: String? = null,
        department1: String? = null,
        department2: String? = null,
        isActive: Boolean? = null,
        showAvailability: Boolean? = null): ArrayList<UserListResponse> {
        return apiRequest {
            // The getUsers order differs from this signature. department is sent as the named
            // department argument, and department1 and department2 fill the positional slots after
            // currentUserId. Keep the names when reordering.
            apiInterface?.getUsers(
                query,
                teamId,
                projectId,
                perPage,
                currentUserId,
                department1,
                department2,
                department = department,
                isActive = isActive,
                showAvailibility = showAvailability
            )
        }
    }

    // Network calls for site visits, lead stage capture, WhatsApp replies and property sharing.
    // Each call is wrapped in apiRequest and delegates to the ApiInterface.


    suspend fun getCallDetail(
            leadId: String,
            callId: String
    ) = apiRequest {
        // No return type is declared, so it is inferred from apiRequest over getCallDetail's
        // result; changing that ApiInterface method changes this signature.
        apiInterface?.getCallDetail(leadId, callId)
    }

    // Site Visits
    suspend fun getSiteVisitTypeData() = apiRequest {
        // Takes no arguments; the return type is inferred in the same way as for getCallDetail.
        apiInterface?.getSiteVisitTypeData()
    }

    /**
     * perPage defaults to PER_PAGE_LEADS, 15, as in getLeadList.
     */
    suspend fun getLeadListByProjectSiteVisit(projectId: String, page: Int, perPage: Int = PER_PAGE_LEADS) =
            apiRequest {
                apiInterface?.getLeadListByProjectSiteVisit(projectId, page, perPage)
            }

    /**
     * Needs both leadId and siteVisitId.
     */
    suspend fun getSiteVisitExperienceReport(leadId: String, siteVisitId: String) = apiRequest {
        apiInterface?.getSiteVisitExperienceReport(leadId, siteVisitId)
    }

    /**
     * Takes the same two ids, in the same order, as getSiteVisitExperienceReport.
     */
    suspend fun getSiteVisitDetails(leadId: String, siteVisitId: String) = apiRequest {
        apiInterface?.getSiteVisitDetails(leadId, siteVisitId)
    }

    /**
     * Takes projectId, not leadId, together with siteVisitId.
     */
    suspend fun getSiteVisitStages(projectId: String, siteVisitId: String) = apiRequest {
        apiInterface?.getSiteVisitStages(projectId, siteVisitId)
    }

    /**
     * The three String ids go positionally, so a swap still compiles.
     */
    suspend fun captureLeadStage(leadId: String, siteVisitId: String, siteStageId: String) = apiRequest {
        apiInterface?.captureLeadStage(leadId, siteVisitId, siteStageId)
    }

    // WhatsApp reply
    suspend fun sendWhatsappReply(
            leadId: String,
            whatsappReplyPost: WhatsAppReplyPost
    ) = apiRequest {
        // The reply content goes in a typed WhatsAppReplyPost.
        apiInterface?.sendWhatsappReply(leadId, whatsappReplyPost)
    }

    /**
     * projectUnitIds is one String and passes through unchanged; no joining or splitting of ids
     * happens here.
     */
    suspend fun getPropertyShareUrl(
            leadId: String,
            projectUnitIds: String
    ) = apiRequest {
        apiInterface?.getPropertyShareUrl(leadId, projectUnitIds)
    }

    /**
     * urlId and notifyVia are plain Strings passed through unchanged.
     */
    suspend fun shareProperties(
            leadId: String,
            urlId: String,
            notifyVia: String
    ) = apiRequest {
        apiInterface?.shareProperties(leadId, urlId, notifyVia)
    }


    // ── Lead detail ────────────────────────────────────────────────────────
    suspend fun getAnalyticsInfo(leadId: String, campaignId: String): AnalyticsInfoRes =
        apiRequest { apiInterface?.getAnalyticsInfo(leadId, campaignId) }

    /**
     * perPage defaults to the literal 15, not to PER_PAGE_LEADS, so changing that constant leaves
     * this default alone.
     */
    suspend fun getCampaignResponses(leadId: String, page: Int, perPage: Int = 15): LeadDetailCampaignResponse =
        apiRequest { apiInterface?.getCampaignResponses(leadId, page, perPage) }

    // The third API parameter is left at its default value
    suspend fun getCallGroups(leadId: String, callLeadId: String, callVia: String): CallResponse =
        apiRequest { apiInterface?.getCallGroups(leadId, callLeadId, custom_call_via = callVia) }


    // ── Dropdown options ───────────────────────────────────────────────────
    suspend fun getInterestedIn(): ArrayList<Constants.FollowupCancellationReasonResponse> =
        apiRequest { apiInterface?.getInterestedIn() }

    /**
     * The dropdown calls here share the FollowupCancellationReasonResponse element type from
     * Constants and take no arguments.
     */
    suspend fun getFundingSource(): ArrayList<Constants.FollowupCancellationReasonResponse> =
        apiRequest { apiInterface?.getFundingSource() }

    suspend fun getTransactionType(): ArrayList<Constants.FollowupCancellationReasonResponse> =
        apiRequest { apiInterface?.getTransactionType() }

    /**
     * Calls getFurnishingIn; no getFurnishingType method is called.
     */
    suspend fun getFurnishingType(): ArrayList<Constants.FollowupCancellationReasonResponse> =
        apiRequest { apiInterface?.getFurnishingIn() }

    /**
     * Unlike the other dropdown calls, takes a query and returns LeadLocationPrefs.
     */
    suspend fun getLocationPrefs(query: String): ArrayList<LeadLocationPrefs> =
        apiRequest { apiInterface?.getLocationPrefs(query) }

    // ── Booking / Applicants ───────────────────────────────────────────────
    suspend fun getApplicantDetails(leadId: String, bookedId: String): BookingDetailResponse.BookingDetail =
        apiRequest { apiInterface?.getApplicants(leadId, bookedId) }

    /**
     * The Applicant sent is also the type returned.
     */
    suspend fun addApplicant(applicant: Applicant): Applicant =
        apiRequest { apiInterface?.addApplicant(applicant) }

    /**
     * Returns CoApplicantModel, not Applicant, although an Applicant is sent.
     */
    suspend fun updateApplicant(applicantId: String, applicant: Applicant): CoApplicantModel =
        apiRequest { apiInterface?.updateApplicant(applicantId, applicant) }


    /**
     * Fetches a page of projects from the cloud.
     */
    suspend fun getProjects(page: Int, map: Map<String, Any>) = apiRequest {
        // The repository takes page first but passes it second; getProjectsData calls a different
        // getProjects that takes a query.
        apiInterface?.getProjects(map, page)
    }

    /**
     * userId and userDepartment are both Strings sent positionally.
     */
    suspend fun getProjectForCurrentUser(
        userId: String,
        userDepartment: String
    ) = apiRequest {
        apiInterface?.getProjectForCurrentUser(userId, userDepartment)
    }

    /**
     * Adds the first stage of a quick project unit
     */
    suspend fun addQuickUnitStage1(
        params: HashMap<String, String>
    ) =
        apiRequest { apiInterface?.addQuickUnitStage1(parameters = params) }

    /**
     * Arguments after unitId bind by name, so developerId and projectTowerId reach the right slots
     * even though this signature lists projectTowerId first.
     */
    suspend fun addQuickUnitStage2(
        unitId: String,
        projectTowerId: String,
        developerId: String,
        published: String,
        params: ArrayList<String>
    ) =
        apiRequest {
            // params are sent as the amenities.
            apiInterface?.addQuickUnitStage2(
                unitId,
                developerId = developerId, projectTowerId = projectTowerId,
                published = published,
                amenities = params
            )
        }

    /**
     * Returns project amenities
     */
    suspend fun getProjectAmenities(params: HashMap<String, String>) = apiRequest {
        // The map binds by name as parameters.
        apiInterface?.getProjectAmenities(parameters = params)
    }

    /*
    * Upload a PDF document for a lead
    * */
    suspend fun uploadLeadPdfDocument(unitId: RequestBody, attachment: MultipartBody.Part) =
        apiRequest {
            // Parts are built by the caller: unitId goes as a RequestBody and the PDF as a
            // MultipartBody.Part.
            apiInterface?.uploadLeadPdfDocument(unitId, attachment)
        }

    /**
     * The list binds by name as urls.
     */
    suspend fun addQuickUnitYoutubeUrls(unitId: String, params: ArrayList<String>) =
        apiRequest { apiInterface?.addQuickUnitYoutubeUrls(unitId, urls = params) }

    /**
     * Passes the string map through to getProjectUnitName.
     */
    suspend fun getProjectUnitName(parameters: Map<String, String>) =
        apiRequest { apiInterface?.getProjectUnitName(parameters) }

    /**
     * Deletes an inventory image by its id; deleteAsset below removes an asset by its own id.
     */
    suspend fun deleteInventoryImages(imageId: String) =
        apiRequest { apiInterface?.deleteInventoryImages(imageId) }

    /**
     * Like the other methods without a declared return type, its type is inferred from apiRequest.
     */
    suspend fun deleteAsset(assetId: String) =
        apiRequest { apiInterface?.deleteAsset(assetId) }
}
