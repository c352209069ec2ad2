/*
 * Turns repository suspend calls into listener callbacks keyed by an integer request code. Almost
 * every public method picks a code, optional extra values and a lambda, and hands them to the
 * private apiCall. apiCall sends onStarted at once, runs the lambda on an IO coroutine, then
 * switches to the main thread to deliver onSuccess or onFailure with the same code. A few methods
 * send onStarted themselves and pass this ApiCall to a helper that reports later. The listener is
 * the only shared state and no job is tracked, so requests may overlap and finish in any order;
 * codes plus extra values are how results are matched.
 */
package com.renrovio.selldo.webservice

import android.widget.EditText
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.cpDashboard.model.ModelGetStatsRequest
import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewRequest
import com.renrovio.selldo.cpDashboard.model.ModelTodayAgendaRequest
import com.renrovio.selldo.cpDashboard.repository.CpAgendaRepository
import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository
import com.renrovio.selldo.customDashboard.repository.CustomDashboardRepository
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customReports.model.ModelCustomReportPreviewReq
import com.renrovio.selldo.customReports.model.deleteCustomReport
import com.renrovio.selldo.customReports.repository.CustomReportRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.leadDetails.model.Applicant
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.AgentLoginRequest
import com.renrovio.selldo.model.WhatsAppMessagePreviewRequest
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutRequest
import com.renrovio.selldo.model.clockInClockOut.ModelCurrentAddressUsingLatLngRequest
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.LeadStageChangePost
import com.renrovio.selldo.productsAndServices.developers.repository.DeveloperRepo
import com.renrovio.selldo.productsAndServices.floorPlan.repositoriy.FloorPlanRepository
import com.renrovio.selldo.productsAndServices.towers.repository.TowerListRepository
import com.renrovio.selldo.productsAndServices.units.repository.UnitListRepository
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.google.gson.JsonObject
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.data.network.ApiException
import java.net.UnknownHostException

/**
 * One instance wraps one listener and may start any number of requests; each call stands alone,
 * and the instance keeps no per-request state between them. The listener is internal, so module
 * code that is handed this ApiCall can reach it.
 */
class ApiCall(internal val apiListener: ApiListener) {

    /**
     * Built once from the listener and attached to every coroutine launched here. In apiCall it
     * only sees what escapes runCatching, such as an exception thrown by a listener callback
     * inside withContext. In the helper-driven methods it sees anything the helper throws.
     */
    private val exceptionHandler: CoroutineExceptionHandler = AppUtils.exceptionHandler(apiListener)

    // Notifies the listener, runs the call on IO and reports its result with the same request code
    private fun <T> apiCall(
        requestCode: Int,
        vararg listenerParams: Any?,
        call: suspend () -> T
    ) {
        // Called synchronously on the caller's thread before the coroutine exists, so a loader
        // shown here is up before any result can arrive. It receives the same extra values that
        // later reach onSuccess.
        apiListener.onStarted(requestCode, *listenerParams)
        // A fresh scope per call. Nothing here keeps or cancels the job, so the listener must
        // accept a result arriving after the caller has moved on.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // Runs on an IO thread, so the repository call may block here. Any throwable from
            // call becomes a failure result instead of propagating.
            runCatching { call.invoke() }
                .also {
                    // Callbacks run on the main thread, so the listener may update views; the IO
                    // coroutine suspends until they return.
                    withContext(Dispatchers.Main) {
                        // Null both on failure and on a success that returned null.
                        val response = it.getOrNull()

                        // A successful call that returns null fires neither onSuccess nor onFailure.
                        // listenerParams is spread, so each extra value arrives as its own argument
                        // after the response. Those values let the listener match this result to
                        // the request that started it.
                        response?.also { data ->
                            if (it.isSuccess)
                                apiListener.onSuccess(data, requestCode, *listenerParams)
                        }
                        // The failure text is chosen by type. An UnknownHostException maps to a
                        // fixed string resource, an ApiException gives its message, and anything
                        // else gives its localized message; a missing message becomes empty text.
                        // For example, getTodaysPerformance with a null userId throws a
                        // NullPointerException inside the lambda. It lands here rather than
                        // crashing, and the listener gets onFailure with that exception's text, or
                        // empty text if it has none.
                        it.exceptionOrNull()?.also { exc ->
                            val errorMsg = when (exc) {
                                is UnknownHostException -> SellDoApplication.context.getString(R.string.error_unknown_hostname)
                                is ApiException -> exc.message ?: ""
                                else -> exc.localizedMessage ?: ""
                            }
                            // Only the message and the code reach onFailure. The extra values that
                            // went to onStarted are not passed, so a listener that matches
                            // requests by those values cannot do so for failures.
                            apiListener.onFailure(errorMsg, requestCode)

                            //common error handler
                            if (errorMsg.contains(SellDoApplication.context.getString(R.string.error_access_denied)) ||
                                errorMsg.contains(SellDoApplication.context.getString(R.string.error_need_to_signin))
                            ) {
                                // Runs after onFailure, so the listener sees the failure before
                                // the login redirect starts. Both checks are substring matches
                                // against string resources, so the server's message must contain
                                // that text exactly as the resources hold it.
                                AppUtils.redirectToLoginScreen(SellDoApplication.context)
                            }
                        }
                    }
                }
        }
    }

    //Lead Details Screen
    fun addLead(leadRepository: LeadRepository, leadJsonObject: JsonObject) =
        apiCall(LeadRepository.API_ADD_LEAD) { leadRepository.addLead(leadJsonObject) }

    /**
     * Reports under API_EDIT_LEAD rather than addLead's code; leadId and the JSON body are
     * forwarded in that order with no checks.
     */
    fun editLead(leadRepository: LeadRepository, leadId: String, leadJsonObject: JsonObject) =
        apiCall(LeadRepository.API_EDIT_LEAD) {
            leadRepository.editLead(leadId, leadJsonObject)
        }

    /**
     * No arguments and no extra values, so the listener gets only the code with the result.
     */
    fun getSalutations(repository: GeneralRepository) =
        apiCall(GeneralRepository.API_GET_SALUTATION) { repository.getSalutations() }

    /**
     * Forwards the id unchanged to the repository's singular getSourceBasedOnCampaign; the id is
     * not checked for blank values here.
     */
    fun getSourceBasedOnCampaigns(repository: GeneralRepository, id: String) =
        apiCall(GeneralRepository.API_GET_SOURCE_BASED_ON_CAMPAIGN) {
            repository.getSourceBasedOnCampaign(
                id
            )
        }

    /**
     * The source id picks which sub-sources are requested; nothing in this class caches results,
     * so each call is a fresh request.
     */
    fun getSubSource(repository: GeneralRepository, sourceId: String) =
        apiCall(GeneralRepository.API_GET_SUB_SOURCE) {
            repository.getSubSource(sourceId)
        }

    /**
     * Repeated calls while one is pending each launch their own coroutine, and each reports
     * separately under the same code.
     */
    fun getLeadDetails(repository: LeadRepository, leadId: String) =
        apiCall(LeadRepository.API_GET_LEAD_DETAIL) { repository.getLeadDetails(leadId) }

    /**
     * isShowLoader goes only to the listener, as the sole extra value of onStarted and onSuccess,
     * and defaults to false. The repository gets just leadId and the query map.
     */
    fun getLeadActivities(
        repository: LeadRepository,
        leadId: String,
        map: Map<String, Any>,
        isShowLoader: Boolean = false
    ) =
        apiCall(
            LeadRepository.API_GET_LEAD_ACTIVITIES,
            isShowLoader
        ) { repository.getLeadActivities(leadId, map) }

    /**
     * The six conversation list methods share this shape and differ only in repository method and
     * code. filterType, params, retrieveLeadData and page pass through unchanged, and no extra
     * value reaches the listener, so pages are matched only by code.
     */
    fun getConversationsCalls(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(ConversationsRepository.API_GET_CONVERSATIONS_CALLS_LIST) {
            repository.getConversationsCalls(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    /**
     * Same shape as getConversationsCalls, for the email list code.
     */
    fun getConversationsEmails(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(ConversationsRepository.API_GET_CONVERSATIONS_EMAILS_LIST) {
            repository.getConversationsEmails(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    /**
     * Same shape, for site visits; a page requested twice launches two independent requests.
     */
    fun getConversationsSiteVisits(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(ConversationsRepository.API_GET_CONVERSATIONS_SITE_VISITS_LIST) {
            repository.getConversationsSiteVisits(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    /**
     * Same shape, for followups; the listener matches the result by its code only.
     */
    fun getConversationsFollowups(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(ConversationsRepository.API_GET_CONVERSATIONS_FOLLOWUPS_LIST) {
            repository.getConversationsFollowups(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    /**
     * Same shape, for SMS under its own list code.
     */
    fun getConversationsSms(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(ConversationsRepository.API_GET_CONVERSATIONS_SMS_LIST) {
            repository.getConversationsSms(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    /**
     * Same shape, for WhatsApp messages.
     */
    fun getConversationsWhatsapps(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(ConversationsRepository.API_GET_CONVERSATIONS_WHATSAPP_LIST) {
            repository.getConversationsWhatsapps(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    /**
     * Fetches the document list of one lead; the only input is the lead id and no extra value is
     * sent.
     */
    fun getLeadDocuments(repository: LeadRepository, leadId: String) =
        apiCall(LeadRepository.API_GET_LEAD_DOCUMENTS) {
            repository.getLeadDocuments(leadId)
        }

    /**
     * Takes no input and forwards straight to the repository.
     */
    fun getFilterSubSource(repository: LeadRepository) =
        apiCall(LeadRepository.API_FILTER_SUB_SOURCE) {
            repository.getFilterSubSource()
        }

    // The adapter goes to the listener with the result, so each response fills the list it was
    // asked for.
    fun getFilterMediumValue(repository: LeadRepository, query: String, adapter: FilterValuesAdapter) =
        apiCall(LeadRepository.API_FILTER_MEDIUM_VALUE, adapter) {
            repository.getFilterMediumValue(query)
        }

    /**
     * Both parts are built by the caller as multipart pieces; this method sends them as given and
     * reports under the upload code.
     */
    fun uploadLeadDocuments(
        repository: LeadRepository,
        leadAssetId: RequestBody,
        attachment: MultipartBody.Part
    ) = apiCall(LeadRepository.API_UPLOAD_LEAD_DOCUMENTS) {
        repository.uploadLeadDocuments(leadAssetId, attachment)
    }

    //Dashboard
    fun getStats(repository: DashboardRepository, userId: String?, isRefresh: Boolean) =
        apiCall(DashboardRepository.API_GET_STATS) {
            // Here isRefresh picks the repository call and does not go to the listener.
            // getTodaysPerformance does the reverse.
            com.renrovio.selldo.webservice.getStats(isRefresh, repository, userId!!)
        }

    /**
     * isRefresh reaches the listener and not the repository. A null userId fails at userId!!
     * inside the lambda, so it surfaces as onFailure after onStarted rather than as a crash.
     */
    fun getTodaysPerformance(repository: DashboardRepository, userId: String?, isRefresh: Boolean) =
        apiCall(DashboardRepository.API_GET_TODAYS_PERFORMANCE, isRefresh) {
            repository.getTodaysPerformance(userId!!)
        }

    /**
     * isRefresh is the only extra value sent to onStarted and onSuccess. page, userId and filterBy
     * go to the repository, so every page request reports under the same code.
     */
    fun getTodaysAgenda(
        repository: DashboardRepository,
        isRefresh: Boolean,
        page: Int,
        userId: String,
        filterBy: String
    ) =
        apiCall(DashboardRepository.API_GET_TODAYS_AGENDA, isRefresh) {
            repository.getTodaysAgenda(page, userId, filterBy)
        }

    /**
     * Same split as getTodaysAgenda without paging: isRefresh goes to the listener, and userId and
     * filterBy go to the repository.
     */
    fun getTodaysAgendaCount(
        repository: DashboardRepository,
        isRefresh: Boolean,
        userId: String,
        filterBy: String
    ) =
        apiCall(DashboardRepository.API_GET_TODAYS_AGENDA_COUNT, isRefresh) {
            repository.getTodaysAgendaCount(userId, filterBy)
        }

    // Get Pipeline Data
    fun getPipelineData(repository: DashboardRepository, userId: String, isRefresh: Boolean) {
        // Unlike apiCall, this sends onStarted with no extra values and hands this ApiCall to
        // loadPipelineData, which reports the result; nothing here calls onSuccess.
        apiListener.onStarted(DashboardRepository.API_GET_PIPELINE_DATA)
        // No runCatching wraps this coroutine, so anything loadPipelineData throws goes to
        // exceptionHandler instead of onFailure.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // isRefresh goes to the helper here, not to onStarted, which got no extra values.
            loadPipelineData(repository, userId, this@ApiCall, isRefresh)
        }
    }

    /**
     * Reports under the same code as getPipelineData, but through apiCall, so here onSuccess comes
     * from this class. A listener seeing that code cannot tell which of the two methods started
     * the request.
     */
    fun getPipeLine(repository: DashboardRepository, params: HashMap<String, String>) =
        apiCall(DashboardRepository.API_GET_PIPELINE_DATA) {
            repository.getPipelineData(params)
        }

    // C2C call
    fun placeC2cCall(
        leadRepository: LeadRepository,
        leadId: String,
        map: Map<String, Any?>
    ) =
        apiCall(LeadRepository.API_PLACE_C2C_CALL) {
            // The map allows null values and is forwarded as is; no nulls are filtered out here.
            leadRepository.placeC2cCall(leadId, map)
        }

    // Manage Leads
    fun mergeLead(repository: LeadRepository, leadId: String, map: HashMap<String, String>) =
        apiCall(LeadRepository.API_MERGE_LEAD) {
            // leadId and the String map go to the repository unchanged.
            repository.mergeLead(leadId, map)
        }

    fun pullToSales(repository: LeadRepository, leadId: String) =
        apiCall(LeadRepository.API_PULL_TO_SALES) {
            // Takes only the lead id; the request starts at once with no confirmation step in this
            // class.
            repository.pullToSales(leadId)
        }

    fun getSearchForMergeLead(repository: LeadRepository, leadId: String) =
        apiCall(LeadRepository.API_GET_SEARCH_MERGE_LEAD) {
            // Only the code identifies the result, so overlapping merge searches cannot be told
            // apart by the listener.
            repository.getSearchForMergeLead(leadId)
        }

    fun getSearchLead(repository: LeadRepository, search: String) =
        apiCall(LeadRepository.API_GET_SEARCH_LEAD) {
            // getSearchLead and getSearchLeadArray send the same search text under different code
            // names, so the listener can parse each response shape in its own branch.
            repository.getSearchLead(search)
        }

    fun getSearchLeadArray(repository: LeadRepository, search: String) =
        apiCall(LeadRepository.API_GET_SEARCH_LEAD_ARRAY) {
            repository.getSearchLeadArray(search)
        }

    /**
     * page and perPage are forwarded as given; nothing here checks their range.
     */
    fun getFilterLeadsToBeMerge(
        repository: LeadRepository,
        apiParams: HashMap<String, String>,
        page: Int,
        perPage: Int
    ) =
        apiCall(LeadRepository.API_GET_FILTER_MERGE_LEAD) {
            repository.getFilterLeadsToBeMerge(apiParams, page, perPage)
        }

    fun getTeamPerformance(
        repository: DashboardRepository,
        apiParams: ArrayList<String>,
        isRefresh: Boolean
    ) {
        // Same pattern as getPipelineData under code 106: TeamPerformanceCall reports back through
        // this ApiCall.
        apiListener.onStarted(DashboardRepository.API_GET_TEAM_PERFORMANCE_DATA)
        // Without runCatching here, a throw from TeamPerformanceCall reaches exceptionHandler and
        // not onFailure.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // The second pair of parentheses invokes the value built by the first; dropping it
            // would build that value without running the request.
            TeamPerformanceCall(repository, apiParams, this@ApiCall, isRefresh)()
        }
    }

    /**
     * Sends the note as a plain String, unlike addVoiceNoteData, whose note travels as a request
     * body.
     */
    fun addNoteData(repository: LeadRepository, leadId: String, note: String) =
        apiCall(LeadRepository.API_ADD_NOTE) { repository.addNoteData(leadId, note) }

    /**
     * leadId travels as a plain String, while noteLeadId, note and duration are request bodies and
     * the recording a multipart part, all built by the caller. This member calls the repository
     * directly, not the top-level function of the same name.
     */
    fun addVoiceNoteData(
        repository: LeadRepository,
        leadId: String,
        noteLeadId: RequestBody,
        note: RequestBody,
        voiceNote: MultipartBody.Part,
        voiceNoteDuration: RequestBody
    ) =
        apiCall(LeadRepository.API_ADD_VOICE_NOTE) {
            repository.addVoiceNoteData(
                leadId,
                noteLeadId,
                note,
                voiceNote,
                voiceNoteDuration
            )
        }

    /**
     * The overload with a recording part also takes total_duration beside duration. Both overloads
     * report under API_ADD_OFFLINE_CALL_LOG, so the listener handles them in one branch.
     */
    fun addOfflineCall(
        repository: LeadRepository,
        recording_file: MultipartBody.Part,
        total_duration: String,
        direction: String,
        status: String,
        createdAt: String,
        leadId: String,
        duration: String,
        notes: String
    ) =
        apiCall(LeadRepository.API_ADD_OFFLINE_CALL_LOG) {
            repository.offlineCallCreateData(
                recording_file,
                total_duration,
                direction,
                status,
                createdAt,
                leadId,
                duration,
                notes
            )
        }

    /**
     * Overload without a recording; the repository call of the same name gets six values here
     * against eight in the recording overload.
     */
    fun addOfflineCall(
        repository: LeadRepository,
        direction: String,
        status: String,
        createdAt: String,
        leadId: String,
        duration: String,
        notes: String
    ) =
        apiCall(LeadRepository.API_ADD_OFFLINE_CALL_LOG) {
            repository.offlineCallCreateData(
                direction,
                status,
                createdAt,
                leadId,
                duration,
                notes
            )
        }

    /**
     * The site visit body is a JsonObject built by the caller and forwarded without checks.
     */
    fun addConductedSiteVisit(
        repository: LeadRepository,
        leadId: String,
        siteVisit: JsonObject
    ) =
        apiCall(LeadRepository.API_ADD_CONDUCTED_SITE_VISIT) {
            repository.addConductedSiteVisitData(leadId, siteVisit)
        }

    /**
     * Template lists take no input; SMS and WhatsApp templates are fetched under separate code
     * names.
     */
    fun getSmsTemplate(repository: LeadRepository) =
        apiCall(LeadRepository.API_GET_SMS_TEMPLATE) {
            repository.getSmsTemplateData()
        }

    fun getWhatsappTemplate(repository: LeadRepository) =
        apiCall(LeadRepository.API_GET_WHATSAPP_TEMPLATE) {
            repository.getWhatsappTemplateData()
        }

    /**
     * This preview uses a typed request object and the client id, while
     * getWhatsAppPropertiesContentPreview takes a loose map instead.
     */
    fun getWhatsAppMessagePreview(
        repository: LeadRepository, clientId: String,
        whatsAppMessagePreviewRequest: WhatsAppMessagePreviewRequest
    ) =
        apiCall(LeadRepository.API_GET_WHATS_APP_MESSAGE_PREVIEW) {
            repository.getWhatsAppMessagePreview(clientId, whatsAppMessagePreviewRequest)
        }

    fun getWhatsAppPropertiesContentPreview(
        repository: LeadRepository, clientId: String,
        parameters: Map<String, Any>
    ) =
        apiCall(LeadRepository.API_GET_WHATS_APP_MESSAGE_CONTENT_PREVIEW) {
            repository.getWhatsAppPropertiesContentPreview(clientId, parameters)
        }

    /**
     * The message fields arrive as a String map and go with the lead id to the repository;
     * sendWhatsapp takes the same shape.
     */
    fun sendSms(repository: LeadRepository, leadId: String, map: Map<String, String>) =
        apiCall(LeadRepository.API_SEND_SMS) {
            repository.sendSmsData(leadId, map)
        }

    fun sendWhatsapp(repository: LeadRepository, leadId: String, map: Map<String, String>) =
        apiCall(LeadRepository.API_SEND_WHATSAPP) {
            repository.sendWhatsappData(leadId, map)
        }

    /**
     * teamId and projectId have defaults but sit before the required salesId. Callers that skip
     * them must name salesId, as in reassignLead(repo, id, salesId = s), and the nulls are
     * forwarded as they are.
     */
    fun reassignLead(
        repository: LeadRepository,
        leadId: String,
        teamId: String? = null,
        projectId: String? = null,
        salesId: String
    ) =
        apiCall(LeadRepository.API_REASSIGN_LEAD) {
            repository.reassignLeadData(leadId, teamId, projectId, salesId)
        }

    /**
     * Followup fields come as a String map with the lead id, forwarded without checks.
     */
    fun scheduleFollowUp(repository: LeadRepository, leadId: String, map: Map<String, String>) =
        apiCall(LeadRepository.API_SCHEDULE_FOLLOW_UP) {
            repository.scheduleFollowUp(leadId, map)
        }

    /**
     * type, scheduledOn and endsOn go to the repository as strings; no date parsing or range check
     * happens here.
     */
    fun getScheduledEvents(repository: LeadRepository, type: String, scheduledOn: String, endsOn: String) =
        apiCall(LeadRepository.API_GET_SCHEDULED_EVENTS) {
            repository.getScheduledEvents(type, scheduledOn, endsOn)
        }

    /**
     * Takes one date string and reports the count under its own code.
     */
    fun getScheduledFollowupsCount(repository: LeadRepository, scheduledDate: String) =
        apiCall(LeadRepository.API_GET_FOLLOWUP_COUNT) {
            repository.getScheduledFollowupsCount(scheduledDate)
        }

    /**
     * scheduleSiteVisit sends only the lead id and body; updateSiteVisit also needs the visit id
     * and reports under its own code.
     */
    fun scheduleSiteVisit(repository: LeadRepository, leadId: String, siteVisit: JsonObject) =
        apiCall(LeadRepository.API_SCHEDULE_SITE_VISIT) {
            repository.scheduleSiteVisit(leadId, siteVisit)
        }


    fun updateSiteVisit(
        repository: LeadRepository,
        leadId: String,
        siteVisitId: String,
        siteVisit: JsonObject
    ) =
        apiCall(LeadRepository.API_UPDATE_SITE_VISIT) {
            repository.updateSiteVisit(leadId, siteVisitId, siteVisit)
        }

    /**
     * Calls the repository directly, not the top-level cancelFollowup function in this package.
     */
    fun cancelFollowup(
        repository: LeadRepository,
        leadId: String,
        followupId: String,
        param: Map<String, String>
    ) =
        apiCall(LeadRepository.API_CANCEL_FOLLOWUP) { repository.cancelFollowup(leadId, followupId, param) }


    // Interested Products
    fun removeInterestedProject(
        repository: LeadRepository,
        leadId: String,
        productId: String,
        status: String = "false"
    ) =
        apiCall(LeadRepository.API_REMOVE_INTERESTED_PROJECT) {
            // status defaults to the text "false", a String and not a Boolean, and is forwarded to
            // removeInterestedProduct.
            repository.removeInterestedProduct(
                leadId,
                productId,
                status
            )
        }

    /**
     * stage, closeDate and value are all strings passed through; no date or number formatting
     * happens here.
     */
    fun editInterestedProduct(
        repository: LeadRepository,
        leadId: String,
        productId: String,
        stage: String,
        closeDate: String,
        value: String
    ) =
        apiCall(LeadRepository.API_EDIT_INTERESTED_PROJECT) {
            repository.editInterestedProduct(
                leadId,
                productId,
                stage,
                closeDate,
                value
            )
        }

    /**
     * The id list is sent as given; an empty list still starts a request.
     */
    fun addInterestedProjects(
        repository: LeadRepository,
        leadId: String,
        interestedPropertyIds: List<String>
    ) = apiCall(LeadRepository.API_ADD_INTERESTED_PROJECTS) {
        repository.addInterestedProjects(
            leadId,
            interestedPropertyIds
        )
    }

    /**
     * Every assignee argument is optional. salesId and salesIds are both forwarded, so the caller
     * decides whether to send one person, a list, or neither.
     */
    fun pushToSales(
        repository: LeadRepository,
        leadId: String,
        teamId: String? = null,
        projectId: String? = null,
        salesId: String? = null,
        salesIds: List<String>? = null
    ) =
        apiCall(LeadRepository.API_PUSH_TO_SALES) {
            repository.pushToSales(
                leadId,
                teamId,
                projectId,
                salesId, salesIds
            )
        }

    //All Project Inventory
    fun searchInventory(
        repository: LeadRepository,
        params: HashMap<String, String>,
        page: Int,
        perPage: Int,
        bedrooms: ArrayList<String> = arrayListOf(),
        baths: ArrayList<String> = arrayListOf(),
        postedBy: ArrayList<String> = arrayListOf(),
        amenities: ArrayList<String> = arrayListOf(),
        projectStatus: ArrayList<String> = arrayListOf(),
        type: ArrayList<String> = arrayListOf()
    ) =
        apiCall(LeadRepository.API_SEARCH_INVENTORY) {
            // Every filter list defaults to a new empty list, so omitted filters reach the
            // repository as empty lists rather than null.
            repository.searchInventory(
                params,
                page,
                perPage,
                bedrooms,
                baths,
                postedBy,
                amenities,
                projectStatus,
                type
            )
        }

    /**
     * Unit and floor plan details use separate code names and take a single id each.
     */
    fun getUnitInventoryDetail(repository: LeadRepository, unitId: String) =
        apiCall(LeadRepository.API_UNIT_INVENTORY_DETAIL) {
            repository.getUnitInventoryDetail(unitId)
        }

    fun getFloorPlanInventoryDetail(repository: LeadRepository, floorPlanId: String) =
        apiCall(LeadRepository.API_FLOOR_PLAN_INVENTORY_DETAIL) {
            repository.getFloorPlanInventoryDetail(floorPlanId)
        }

    //Properties/Unit Configurations/Developer Addition/Class Unit Configuration

    fun addQuickUnitStage1(repository: LeadRepository, parameters: HashMap<String, String>) =
        apiCall(124) {
            // Reports under the literal code 124, not a named constant, so the listener must
            // compare against that number.
            repository.addQuickUnitStage1(parameters)
        }

    /**
     * Second stage under the literal code 125; published is a String, and params is a list passed
     * alongside the ids.
     */
    fun addQuickUnitStage2(
        repository: LeadRepository,
        unitId: String,
        projectTowerId: String,
        developerId: String,
        published: String,
        params: ArrayList<String>
    ) =
        apiCall(125) {
            repository.addQuickUnitStage2(unitId, projectTowerId, developerId, published, params)
        }

    /**
     * Reports under the literal code 206, with the String map forwarded unchanged.
     */
    fun getProjectAmenities(repository: LeadRepository, parameters: HashMap<String, String>) =
        apiCall(206) {
            repository.getProjectAmenities(parameters)
        }

    /**
     * unitId arrives as a RequestBody part, unlike the String unitId of the other unit calls, and
     * travels with the attachment in one multipart request.
     */
    fun uploadLeadPdfDocument(
        repository: LeadRepository,
        unitId: RequestBody,
        attachment: MultipartBody.Part
    ) = apiCall(LeadRepository.API_GET_PDF_DOCUMENT) {
        repository.uploadLeadPdfDocument(unitId, attachment)
    }


    /**
     * The URL list is forwarded unchanged with the unit id; no URL validation happens here.
     */
    fun addQuickUnitYoutubeUrls(
        repository: LeadRepository,
        unitId: String,
        params: ArrayList<String>
    ) =
        apiCall(LeadRepository.API_GET_UPLOAD_YOU_TUBE_URL) {
            repository.addQuickUnitYoutubeUrls(unitId, params)
        }

    fun getProjectUnitName(repository: LeadRepository, parameters: Map<String, String>) =
        apiCall(LeadRepository.API_GET_PROJECT_UNIT_NAME) {
            repository.getProjectUnitName(parameters)
        }

    /**
     * deleteInventoryImages removes an image by id, while deleteAsset takes an asset id under a
     * different code name.
     */
    fun deleteInventoryImages(repository: LeadRepository, imageId: String) =
        apiCall(LeadRepository.API_GET_DELETE_IMAGE) {
            repository.deleteInventoryImages(imageId)
        }

    fun deleteAsset(leadRepository: LeadRepository, assetId: String) =
        apiCall(LeadRepository.API_GET_DELETE_ASSET){
            leadRepository.deleteAsset(assetId)
        }

    /**
     * Step 3 needs both the tower id and the unit id, in that order, plus a String map.
     */
    fun quickAddUnitStep3(
        repository: LeadRepository,
        projectTowerId: String,
        unitId: String,
        parameters: Map<String, String>
    ) =
        apiCall(LeadRepository.API_QUICK_ADD_UNIT_STEP_3) {
            repository.quickAddUnitStep3Data(
                projectTowerId,
                unitId,
                parameters
            )
        }

    //  This is for the Quick add unit screen : For the Images in the form of the Parts
    fun quickAddUnitInventoryImages(
        repository: LeadRepository,
        file: MultipartBody.Part?,
        imageType: RequestBody,
        imageableId: RequestBody,
        imageableClass: RequestBody
    ) =
        apiCall(LeadRepository.API_QUICK_ADD_UNIT_INVENTORY_IMAGES) {
            // file may be null and is passed on as null; the other three parts are required.
            repository.quickAddUnitInventoryImagesData(
                file,
                imageType,
                imageableId,
                imageableClass
            )
        }

    /**
     * Step 4 takes a map with Any values, unlike the String map of step 3.
     */
    fun quickAddUnitStep4(
        repository: LeadRepository,
        unitId: String,
        parameters: Map<String, Any>
    ) =
        apiCall(LeadRepository.API_QUICK_ADD_UNIT_STEP_4) {
            repository.quickAddUnitStep4Data(unitId, parameters)
        }

    fun addDeveloper(repository: LeadRepository, map: HashMap<String, String>) =
        apiCall(LeadRepository.API_ADD_DEVELOPER) {
            repository.addDeveloperData(map)
        }

    fun addProject(repository: LeadRepository, parameters: Map<String, String>) =
        apiCall(LeadRepository.API_ADD_PROJECT) {
            repository.addProjectData(parameters)
        }

    /**
     * Tower fields, including total floors, go as strings; the floor count gets no numeric check
     * here.
     */
    fun addProjectTower(
        repository: LeadRepository,
        projectTowerName: String,
        projectTowerProjectId: String,
        projectTowerTotalFloors: String
    ) =
        apiCall(LeadRepository.API_ADD_PROJECT_TOWER) {
            repository.addProjectTowerData(
                projectTowerName,
                projectTowerProjectId,
                projectTowerTotalFloors
            )
        }

    /**
     * arrayListOf(query, inputSearch) is one extra value, not two. onStarted and onSuccess receive
     * a single ArrayList whose item 0 is the query and item 1 is the EditText or null, so the
     * listener can compare the response's query with the field.
     */
    fun getInventoryDevelopers(
        repository: LeadRepository,
        query: String,
        inputSearch: EditText?
    ) =
        apiCall(LeadRepository.API_GET_DEVELOPERS, arrayListOf(query, inputSearch)) {
            repository.getInventoryDevelopersData(query)
        }

    /**
     * Same two-item list as getInventoryDevelopers; developerId narrows the search but is not sent
     * to the listener.
     */
    fun getInventoryProjects(
        repository: LeadRepository,
        query: String,
        developerId: String,
        inputSearch: EditText?
    ) =
        apiCall(LeadRepository.API_GET_INVENTORY_PROJECTS, arrayListOf(query, inputSearch)) {
            repository.getInventoryProjectsData(query, developerId)
        }

    fun getInventoryProjectDetail(repository: LeadRepository, projectId: String) =
        apiCall(LeadRepository.API_GET_PROJECT_DETAIL) {
            repository.getInventoryProjectDetailData(projectId)
        }

    /**
     * This overload sends the one-item list [query], while the overload with inputSearch sends
     * [query, inputSearch], both under API_GET_PROJECT_TOWERS. The list size tells the listener
     * which one was used.
     */
    fun getInventoryProjectTowers(
        repository: LeadRepository,
        query: String
    ) =
        apiCall(LeadRepository.API_GET_PROJECT_TOWERS, arrayListOf(query)) {
            repository.getInventoryProjectTowersData(query)
        }

    fun getInventoryProjectTowers(
        repository: LeadRepository,
        query: String,
        projectId: String,
        inputSearch: EditText
    ) =
        apiCall(LeadRepository.API_GET_PROJECT_TOWERS, arrayListOf(query, inputSearch)) {
            repository.getInventoryProjectTowersData(query, projectId)
        }

    fun getInventoryProjectTowerDetail(repository: LeadRepository, projectTowerId: String) =
        apiCall(LeadRepository.API_GET_PROJECT_TOWER_DETAIL) {
            repository.getInventoryProjectTowerDetailData(projectTowerId)
        }

    /**
     * Fetches the bookings of one lead; editBookedDetails fetches a single booking by lead and
     * booking id.
     */
    fun getBookings(repository: LeadRepository, leadId: String) =
        apiCall(LeadRepository.API_GET_BOOKINGS) {
            repository.getBookingsData(leadId)
        }

    /**
     * stageStatus and stage both go to the repository as strings, in that order, after the lead
     * id.
     */
    fun updateCustomLeadStage(
        repository: LeadRepository,
        leadId: String,
        stageStatus: String,
        stage: String
    ) =
        apiCall(LeadRepository.API_UPDATE_CUSTOM_LEAD_STAGE) {
            repository.updateCustomLeadStageData(leadId, stageStatus, stage)
        }

    /*  Edit Booked Details: Will get  the data of  theBooking Parameters*/
    fun editBookedDetails(repository: LeadRepository, leadId: String, bookedId: String) =
        apiCall(LeadRepository.API_EDIT_BOOKED_DETAILS) {
            repository.editBookedDetailsData(leadId, bookedId)
        }

    /**
     * This overload sends a map with Any values under API_UPDATE_BOOKING_DETAILS. The
     * bedroom-preferences overload reports under API_UPDATE_BOOKING_DETAIL, so the two results
     * arrive under different code names.
     */
    fun updateBookingDetail(
        repository: LeadRepository,
        leadId: String,
        bookedId: String,
        parameters: Map<String, Any>
    ) =
        apiCall(LeadRepository.API_UPDATE_BOOKING_DETAILS) {
            repository.updateBookingDetailData(
                leadId,
                bookedId,
                parameters
            )
        }


    /*  Add booking Agreement*/
    fun addBookingAgreement(
        repository: LeadRepository,
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ) =
        apiCall(LeadRepository.API_ADD_BOOKING_AGREEMENT) {
            // The agreement and loan calls each send one BookingDetail body keyed by the booking
            // id.
            repository.addBookingAgreement(bookedId, body)
        }

    /*  Add Booking Loan*/
    fun addBookingLoan(
        repository: LeadRepository,
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ) =
        apiCall(LeadRepository.API_ADD_BOOKING_LOAN) {
            repository.addBookingLoan(bookedId, body)
        }

    /*  Update  Booked Details Loan Details*/
    fun updateBookingLoan(
        repository: LeadRepository,
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ) =
        apiCall(LeadRepository.API_ADD_BOOKING_LOAN) {
            repository.updateBookingLoan(bookedId, body)
        }

    /*  Update  Booked Details Agreement Details*/
    fun updateBookingAgreement(
        repository: LeadRepository,
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ) =
        apiCall(LeadRepository.API_ADD_BOOKING_AGREEMENT) {
            repository.updateBookingAgreement(bookedId, body)
        }

    /* To get the Detail of the property Owners */
    fun getPropertyOwnerDetail(repository: LeadRepository, ownerId: String) =
        apiCall(LeadRepository.API_GET_PROPERTY_OWNER_DETAILS) {
            // Fetches one owner's detail by id; getPropertyOwner searches with a String map
            // instead.
            repository.getPropertyOwnerDetailData(ownerId)
        }

    fun getPropertyOwner(repository: LeadRepository, params: HashMap<String, String>) =
        apiCall(LeadRepository.API_GET_PROPERTY_OWNER) {
            repository.getPropertyOwnerData(params)
        }

    /*   To get the Schemes*/
    fun getSchemes(repository: LeadRepository, projectTowerId: String) =
        apiCall(LeadRepository.API_GET_SCHEMES_DATA) {
            repository.getSchemesData(projectTowerId)
        }

    /*  To get the  Payment Schedule*/
    fun getPaymentSchedule(
        repository: LeadRepository,
        projectTowerId: String,
        selectedSchemeId: String
    ) =
        apiCall(LeadRepository.API_GET_PAYMENT_SCHEDULE_DATA) {
            repository.getPaymentScheduleData(projectTowerId, selectedSchemeId)
        }

    /**
     * Takes the same tower and scheme ids as getPaymentSchedule but calls a different repository
     * method and reports under the literal code 182.
     */
    fun getPaymentSchemes(
        repository: LeadRepository,
        projectTowerId: String,
        selectedSchemeId: String
    ) =
        apiCall(182) {
            repository.getPaymentSchemes(
                projectTowerId,
                selectedSchemeId
            )
        }

    /* Add Booking*/
    fun addBookingDetail(
        repository: LeadRepository, leadId: String, parameters: HashMap<String, Any>,
        bedroomPreferences: ArrayList<String>, costDetails: ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>
    ) =
        apiCall(LeadRepository.API_ADD_BOOKING_DETAIL) {
            // This overload adds cost details and takes a map with Any values. The other overload
            // omits them and takes a String map, and both report under API_ADD_BOOKING_DETAIL.
            repository.addBookingDetailData(
                leadId,
                parameters,
                bedroomPreferences,
                costDetails
            )
        }

    fun addBookingDetail(
        repository: LeadRepository,
        leadId: String,
        parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ) =
        apiCall(LeadRepository.API_ADD_BOOKING_DETAIL) {
            repository.addBookingDetailData(leadId, parameters, bedroomPreferences)
        }

    /*  Update Booking From Booking Form*/
    fun updateBookingDetail(
        repository: LeadRepository, leadId: String, bookedId: String, parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ) =
        apiCall(LeadRepository.API_UPDATE_BOOKING_DETAIL) {
            // leadId, bookedId, the String map and the bedroom list are forwarded in that order.
            repository.updateBookingDetailData(
                leadId,
                bookedId,
                parameters,
                bedroomPreferences
            )
        }

    /*  Update Brokerage and Tax Details API Call: Done to Edit Brokerage Details*/
    fun updateBrokerageAndTax(
        repository: LeadRepository,
        bookedId: String,
        brokerageId: String,
        parameters: Map<String, String>
    ) =
        apiCall(LeadRepository.API_UPDATE_BROKERAGE_AND_TAX) {
            // Needs both the booking id and the brokerage id; addBrokerageAndTax has no brokerage
            // id.
            repository.updateBrokerageAndTaxData(bookedId, brokerageId, parameters)
        }

    /*  Add Brokerage and Tax Details API Call: Done to Add Brokerage Details*/
    fun addBrokerageAndTax(
        repository: LeadRepository,
        bookedId: String,
        parameters: Map<String, String>
    ) =
        apiCall(LeadRepository.API_ADD_BROKERAGE_AND_TAX) {
            repository.addBrokerageAndTaxData(bookedId, parameters)
        }

    /**
     * Brokerage entries are paged; page and perPage pass through unchecked.
     */
    fun getBrokerageDetail(
        repository: LeadRepository,
        bookedId: String,
        page: Int,
        perPage: Int
    ) =
        apiCall(LeadRepository.API_GET_BROKERAGE_DETAIL) {
            repository.getBrokerageDetailData(bookedId, page, perPage)
        }

    /*  Remove Brokerage Detail Based on the Id*/
    fun removeBrokerageDetail(
        repository: LeadRepository,
        bookedId: String,
        brokerageId: String
    ) =
        apiCall(LeadRepository.API_REMOVE_BROKERAGE_DETAIL) {
            repository.removeBrokerageDetailData(bookedId, brokerageId)
        }

    /**
     * Both HTML calls need the unit and scheme ids; the payment schedule call adds the schedule id
     * between them.
     */
    fun getCostDetailHtml(repository: LeadRepository, unitId: String, schemeId: String) =
        apiCall(LeadRepository.API_GET_COST_DETAIL_HTML) {
            repository.getCostDetailHtmlData(unitId, schemeId)
        }

    fun getPaymentScheduleHtml(
        repository: LeadRepository,
        unitId: String,
        paymentScheduleId: String,
        schemeId: String
    ) =
        apiCall(LeadRepository.API_GET_PAYMENT_SCHEDULE_HTML) {
            repository.getPaymentScheduleHtmlData(unitId, paymentScheduleId, schemeId)
        }

    /**
     * The stage change and its reason travel together in one LeadStageChangePost object.
     */
    fun updateLeadStageReason(
        repository: LeadRepository,
        leadId: String,
        leadStageChangePost: LeadStageChangePost
    ) =
        apiCall(LeadRepository.API_UPDATE_LEAD_STAGE_REASON) {
            repository.updateLeadStageReasonData(leadId, leadStageChangePost)
        }

    /*  Generate OTP Verification Site Visit*/
    fun generateOtpVerificationCodeSiteVisit(
        repository: LeadRepository,
        leadId: String,
        siteVisitId: String,
        parameters: Map<String, String>
    ) =
        apiCall(LeadRepository.API_GENERATE_OTP_VERIFICATION_CODE_SV) {
            // Needs the lead id and the site visit id; the String map goes with them unchanged.
            repository.generateOtpVerificationCodeSiteVisitData(leadId, siteVisitId, parameters)
        }

    /**
     * Bedroom filters are a separate list beside the String map.
     */
    fun matchProjectUnits(
        repository: LeadRepository,
        params: HashMap<String, String>,
        bedrooms: ArrayList<String>
    ) =
        apiCall(LeadRepository.API_GET_MATCH_PROJECT_UNITS) {
            repository.matchProjectUnitsData(params, bedrooms)
        }

    /**
     * The vararg is spread again into apiCall, so each value the caller passes reaches onStarted
     * and onSuccess as its own argument. For example, getCityOrLocality(repo, c, l, by, field)
     * gives the listener field right after the response.
     */
    fun getCityOrLocality(
        repository: LeadRepository,
        city: String,
        locality: String,
        localityBy: String,
        vararg listenerParams: Any?
    ) =
        apiCall(
            LeadRepository.API_GET_CITY_LOCALITY,
            *listenerParams
        ) { repository.getCityOrLocalityData(city, locality, localityBy) }

    /**
     * Calls the repository directly, not the top-level changeManagerRole function; the flag is
     * forwarded as is.
     */
    fun changeManagerRole(repository: DashboardRepository, workAsManager: Boolean) =
        apiCall(DashboardRepository.API_CHANGE_MANAGER_ROLE) {
            repository.changeManagerRole(workAsManager)
        }

    fun getEmailTemplate(repository: GeneralRepository) =
        apiCall(GeneralRepository.API_GET_EMAIL_TEMPLATE) { repository.getEmailTemplate() }

    /**
     * Templates for one product take its id and a type string; getEmailTemplateDetail fetches one
     * template by id.
     */
    fun getEmailTemplateFromProduct(repository: GeneralRepository, productId: String, type: String) =
        apiCall(GeneralRepository.API_GET_EMAIL_TEMPLATE_FROM_PRODUCT) {
            repository.getEmailTemplateFromProduct(productId, type)
        }

    fun getEmailTemplateDetail(repository: GeneralRepository, templateId: String) =
        apiCall(GeneralRepository.API_GET_EMAIL_TEMPLATE_DETAIL) {
            repository.getEmailTemplateDetail(templateId)
        }

    /**
     * cc and bcc addresses travel as separate lists next to the field map, and empty lists are
     * still forwarded.
     */
    fun composeEmail(
        repository: GeneralRepository,
        leadId: String,
        map: HashMap<String, String>,
        ccs: ArrayList<String>,
        bccs: ArrayList<String>
    ) =
        apiCall(GeneralRepository.API_SEND_EMAIL) { repository.composeEmail(leadId, map, ccs, bccs) }

    /**
     * Attachments come from TaskRepository, not from GeneralRepository like the other email calls;
     * the folder variant adds a folder name.
     */
    fun getEmailAttachment(repository: TaskRepository) =
        apiCall(TaskRepository.API_GET_ATTACHMENT) { repository.getAttachment() }

    fun getEmailAttachmentByFolder(repository: TaskRepository, folderName: String) =
        apiCall(TaskRepository.API_GET_ATTACHMENT_BY_FOLDER) {
            repository.getAttachmentByFolder(
                folderName
            )
        }

    /*  Cost Detail HTML Page */
    fun getPriceQuoteCostDetailHtml(
        repository: BookingFormRepository,
        unitId: String,
        bookingSchemeId: String
    ) {
        // loadPriceQuoteCostDetailHtml receives this ApiCall and delivers the result; only
        // onStarted with code 101 is sent from here.
        apiListener.onStarted(BookingFormRepository.API_GET_PRICE_QUOTE_COST_DETAIL_HTML)
        // As with the pipeline call, a throw from the helper goes to exceptionHandler, since there
        // is no runCatching here.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            loadPriceQuoteCostDetailHtml(repository, unitId, bookingSchemeId, this@ApiCall)
        }
    }

    /*  Get the Scheme Breakage Detail*/
    fun getSchemeDetailHtml(
        repository: BookingFormRepository,
        unitId: String,
        bookingSchemeId: String
    ) {
        // Same helper-driven pattern, started under code 106.
        apiListener.onStarted(BookingFormRepository.API_GET_SCHEME_QUOTE_COST_HTML)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // loadSchemeDetailHtml gets only the repository and the two ids; no reference to this
            // ApiCall or its listener is passed.
            loadSchemeDetailHtml(repository, unitId, bookingSchemeId)
        }
    }


    /*  Get the Scheme discounted  Breakage Detail*/
    fun getDiscountedPriceQuoteCostDetailHtml(
        repository: BookingFormRepository,
        unitId: String,
        schemeId: String,
        params: HashMap<String, String>
    ) {
        // Same helper-driven pattern, started under code 102.
        apiListener.onStarted(BookingFormRepository.API_GET_DISCOUNTED_PRICE_QUOTE_COST_DETAIL_HTML)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // This helper is likewise given no ApiCall; params is passed through to it.
            loadDiscountedPriceQuoteCostDetailHtml(
                repository,
                unitId,
                schemeId,
                params
            )
        }
    }

    /*    Cost Template From the Cost Detail  */
    fun sendCostTemplate(
        repository: BookingFormRepository,
        unitId: String,
        params: HashMap<String, String>
    ) {
        // Started under code 103; SendCostTemplateRequest reports the result.
        apiListener.onStarted(BookingFormRepository.API_SEND_COST_TEMPLATE)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // The trailing () runs the request object right after it is built, as with
            // TeamPerformanceCall.
            SendCostTemplateRequest(repository, unitId, params, this@ApiCall)()
        }
    }

    /**
     * Overload for a scheme: the tower, scheme, model and lead ids plus the map go to
     * SchemeSendCostTemplateRequest, which gets this ApiCall. onStarted uses the same code as the
     * unit overload.
     */
    fun sendCostTemplate(
        repository: BookingFormRepository, projectTowerId: String, selectedSchemeId: String, modelId: String, leadId: String,
        map: HashMap<String, String>
    ) {
        apiListener.onStarted(BookingFormRepository.API_SEND_COST_TEMPLATE)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            SchemeSendCostTemplateRequest(
                repository,
                projectTowerId,
                selectedSchemeId,
                modelId,
                leadId,
                map,
                this@ApiCall
            )()
        }
    }


    /*  Get The Price Quote*/
    fun getPriceQuote(repository: BookingFormRepository, unitId: String, leadId: String) =
        apiCall(BookingFormRepository.API_GET_PRICE_QUOTE) {
            // Requests the price quote for one unit and lead; addPriceQuote posts a String map
            // instead.
            repository.getPriceQuote(unitId, leadId)
        }

    /* Add The Price Quote*/
    fun addPriceQuote(
        repository: BookingFormRepository,
        map: HashMap<String, String>
    ) =
        apiCall(BookingFormRepository.API_ADD_PRICE_QUOTE) { repository.addPriceQuote(map) }

    /*Get Bucket Count*/
    fun getSearchCriteriaCount(
        repository: DashboardRepository,
        bucketDetail: ClientHandler.BucketDetails,
        searchCriteriaId: String,
        today: Boolean
    ) =
        apiCall(DashboardRepository.API_GET_SEARCH_CRITERIA_COUNT, bucketDetail) {
            // bucketDetail is the only extra value, so the listener learns which bucket a count
            // belongs to even when several counts load at once under the same code. today goes
            // only to the repository.
            repository.getSearchCriteriaCount(searchCriteriaId, today)
        }

    /**
     * The manager variant makes every date filter nullable with a default of null, and
     * bucketDetail again goes to the listener.
     */
    fun getSearchCriteriaCountForManagerRole(
        repository: DashboardRepository,
        bucketDetail: ClientHandler.BucketDetails,
        searchCriteriaId: String,
        today: Boolean? = null,
        endsOn: String? = null,
        startsOn: String? = null,
        dateRangeType: String? = null
    ) =
        apiCall(
            DashboardRepository.API_GET_SEARCH_CRITERIA_COUNT_MANAGER_ROLE,
            bucketDetail
        ) {
            repository.getSearchCriteriaCountForManagerRole(
                searchCriteriaId,
                today,
                endsOn,
                startsOn,
                dateRangeType
            )
        }

    /*  This is to Get Unit Configurations List*/
    fun getInventoryUnitConfigurations(repository: LeadRepository, query: String) =
        apiCall(LeadRepository.API_GET_INVENTORY_UNIT_CONFIG) {
            // The search text is the only input.
            repository.getInventoryUnitConfigurationsData(query)
        }

    // Add Channel Partner
    fun addChannelPartner(
        repository: GeneralRepository,
        map: HashMap<String, String>
    ) =
        apiCall(GeneralRepository.API_ADD_CHANNEL_PARTNER) { repository.addChannelPartner(map) }

    /**
     * This one uses GeneralRepository, while getChannelPartners calls LeadRepository under a
     * different code name. Both spread the caller's extra values to the listener.
     */
    fun getChannelPartner(
        repository: GeneralRepository,
        query: String,
        vararg listenerParams: Any?
    ) =
        apiCall(
            GeneralRepository.API_GET_CHANNEL_PARTNER,
            *listenerParams
        ) { repository.getChannelPartner(query) }

    /*  This is for the Call Feedback and the Call Note*/
    fun submitCallFeedbackAndNote(
        repository: LeadRepository,
        leadId: String,
        callId: String,
        callNotes: String,
        callFeedback: String
    ) =
        apiCall(LeadRepository.API_SUBMIT_CALL_FEEDBACK_AND_NOTE) {
            // The note and the feedback go as two strings after the lead and call ids.
            repository.submitCallFeedbackAndNoteData(
                leadId,
                callId,
                callNotes,
                callFeedback
            )
        }

    /**
     * listenerParams comes after defaulted parameters, so positional extra values first fill
     * department and isActive. To pass only extra values, the caller names them, as in
     * listenerParams = *arrayOf(x). isActive defaults to true.
     */
    fun getTeamMembers(
        repository: LeadRepository,
        query: String,
        department: String? = null,
        isActive: Boolean = true,
        vararg listenerParams: Any?
    ) =
        apiCall(LeadRepository.API_GET_TEAM_MEMBERS, *listenerParams) {
            repository.getTeamMembersData(query, department, isActive = isActive)
        }

    /*  Channel Partners and the Search item is Comes */
    fun getChannelPartners(
        repository: LeadRepository,
        query: String,
        vararg listenerParams: Any?
    ) =
        apiCall(LeadRepository.API_GET_CHANNEL_PARTNERS, *listenerParams) {
            repository.getChannelPartners(query)
        }

    /* Get Projects */
    fun getProjects(
        repository: LeadRepository,
        query: String,
        department: String? = null,
        listenerParams: Array<Any?> = arrayOf(),
        extraParams: String? = null,
        active: Boolean? = null
        ) =
        apiCall(LeadRepository.API_GET_PROJECTS, *listenerParams) {
            // listenerParams here is a plain Array, empty by default, that is spread into apiCall;
            // extraParams and active go to the repository by name.
            repository.getProjectsData(
                query,
                department,
                extraParams = extraParams,
                active = active
            )
        }

    /**
     * Every filter is optional and comes before the vararg, so callers pass filters by name; all
     * of them, null or not, go to getSalesPersonData.
     */
    fun getSalesPerson(
        repository: LeadRepository,
        query: String? = null,
        teamId: String? = null,
        projectId: String? = null,
        department: String? = null,
        currentUserId: String? = null,
        department1: String? = null,
        department2: String? = null,
        isActive: Boolean? = null,
        showAvailability: Boolean? = null,
        vararg listenerParams: Any?
    ) =
        apiCall(LeadRepository.API_GET_SALES_PERSON, *listenerParams) {
            repository.getSalesPersonData(
                query,
                teamId,
                projectId,
                department = department,
                currentUserId = currentUserId,
                department1 = department1,
                department2 = department2, isActive = isActive, showAvailability = showAvailability
            )
        }

    /**
     * Fetches one call record by lead and call id.
     */
    fun getCallDetail(repository: LeadRepository, leadId: String, callId: String) =
        apiCall(LeadRepository.API_GET_CALL_DETAIL) {
            repository.getCallDetail(leadId, callId)
        }

    fun getSiteVisitType(repository: LeadRepository) =
        apiCall(LeadRepository.API_GET_SITE_VISIT_TYPE) {
            repository.getSiteVisitTypeData()
        }

    /**
     * Calls the repository directly, not the top-level agentLogin function.
     */
    fun agentLogin(repository: GeneralRepository, agentLoginRequest: AgentLoginRequest) =
        apiCall(GeneralRepository.API_AGENT_LOGIN) {
            repository.agentLogin(agentLoginRequest)
        }

    fun agentLogout(repository: GeneralRepository, user: String) =
        apiCall(GeneralRepository.API_AGENT_LOGOUT) {
            repository.agentLogout(user)
        }

    /**
     * Takes the user id and reports under API_END_C2C_CALL; nothing here ties it to an earlier
     * placeC2cCall request.
     */
    fun endC2cCall(repository: GeneralRepository, userId: String) =
        apiCall(GeneralRepository.API_END_C2C_CALL) {
            repository.endC2cCall(userId)
        }

    /**
     * leadId, callLeadId and callVia are sent in that order.
     */
    fun getCallGroups(repository: LeadRepository, leadId: String, callLeadId: String, callVia: String) =
        apiCall(LeadRepository.API_CALL_GROUPS) {
            repository.getCallGroups(leadId,callLeadId, callVia)
        }

    /**
     * salesId and the accessibleLeads flag go to the repository unchanged.
     */
    fun showAccessibleLeads(
        repository: DashboardRepository,
        salesId: String,
        accessibleLeads: Boolean
    ) =
        apiCall(DashboardRepository.API_ACCESSIBLE_LEADS) {
            repository.showAccessibleLeads(salesId, accessibleLeads)
        }

    /*Follow up Conduct API Call :*/
    fun conductFollowUp(repository: ConversationsRepository, leadId: String, followupId: String) =
        apiCall(ConversationsRepository.API_GET_CONDUCTED_FOLLOWUP_RESPONSE) {
            // Calls ConversationsRepository directly, not the top-level conductFollowUp function.
            repository.conductFollowUp(leadId, followupId)
        }

    // Get All The Project Units
    fun getProjectUnits(
        repository: BookingFormRepository,
        leadId: String,
        unitSearchText: String
    ) = apiCall(BookingFormRepository.API_GET_PROJECT_UNITS) { repository.getProjectUnits(leadId, unitSearchText) }

    /**
     * Reports applicants of one booking under API_GET_CO_APPLICANTS; addApplicant and
     * updateApplicant each send one Applicant object.
     */
    fun getApplicantDetails(
        repository: LeadRepository, leadId: String, bookedId: String
    ) = apiCall(LeadRepository.API_GET_CO_APPLICANTS) {
        repository.getApplicantDetails(leadId, bookedId)
    }

    fun addApplicant(repository: LeadRepository, applicant: Applicant) = apiCall(LeadRepository.API_ADD_APPLICANT){
        repository.addApplicant(applicant)
    }

    fun updateApplicant(repository: LeadRepository, applicantId:String, applicant: Applicant) = apiCall(LeadRepository.API_UPDATE_APPLICANT){
        repository.updateApplicant(applicantId, applicant)
    }

    /**
     * Distinct from getProjects: this takes a page and a map with Any values, and calls
     * repository.getProjects under API_GET_ALL_PROJECTS.
     */
    fun getProject(repository: LeadRepository, page: Int, map: Map<String, Any>) =
        apiCall(LeadRepository.API_GET_ALL_PROJECTS) {
            repository.getProjects(
                page,
                map
            )
        }

    /**
     * userId and userDepartment go to the repository in that order.
     */
    fun getProjectForCurrentUser(
        repository: LeadRepository,
        userId: String,
        userDepartment: String
    ) = apiCall(LeadRepository.API_GET_PROJECT_FOR_CURRENT_USER) {
        repository.getProjectForCurrentUser(userId, userDepartment)
    }

    /**
     * The ids reach getTaskDetail as salesId then taskId, the reverse of this method's own
     * parameter order, so callers follow this signature and not the repository's.
     */
    fun getTaskDetails(repository: TaskRepository, taskId: String, salesId: String) =
        apiCall(TaskRepository.API_GET_TASK_DETAIL) {
            repository.getTaskDetail(salesId, taskId)

        }

    /**
     * The request object is built by the caller and sent as is.
     */
    fun logClockInOutWithLocationAndTime(
        repository: DashboardRepository,
        clockInClockOutRequest: ModelClockInClockOutRequest
    ) =
        apiCall(DashboardRepository.API_CLOCK_IN_CLOCK_OUT) {
            repository.logClockInOutWithLocationAndTime(
                clockInClockOutRequest
            )
        }

    /**
     * Notifications are fetched by user id; deleteNotification needs the client id and the
     * notification id.
     */
    fun getNotifications(repository: DashboardRepository, currentUserId: String) =
        apiCall(DashboardRepository.API_GET_NOTIFICATIONS) { repository.getNotifications(currentUserId) }

    fun deleteNotification(
        repository: DashboardRepository,
        clientId: String,
        notificationId: String
    ) =
        apiCall(DashboardRepository.API_DELETE_NOTIFICATIONS) {
            repository.deleteNotification(
                clientId,
                notificationId
            )
        }

    /**
     * The typed location request goes through GeneralRepository, and the result is reported like
     * any other call.
     */
    fun getCurrentAddressUsingLatLng(
        repository: GeneralRepository, googleTextSearchModelRequest: ModelCurrentAddressUsingLatLngRequest
    ) = apiCall(GeneralRepository.API_GET_CURRENT_ADDRESS_USING_LAT_LNG) {
        repository.getCurrentAddressUsingLatLng(googleTextSearchModelRequest)
    }

    fun getClockInClockOutType(repository: DashboardRepository) =
        apiCall(DashboardRepository.API_FETCH_CLOCK_IN_OUT_STATUS_TYPE) {
            repository.getClockInClockOutType()
        }

    //Get Star/Unstar Activity here
    fun getStarUnstarActivity(repository: ConversationsRepository, leadId: String, activityId: String) =
        apiCall(ConversationsRepository.API_GET_STAR_UN_STAR_RESPONSE) {
            // Sends the lead and activity ids; no star state is passed from here.
            repository.getStarUnstarActivity(leadId,activityId)
        }
    //---------------------------------------------------------Custom Reports-------------------------------------------------------

    fun getCustomReports(
        reportRepository: CustomReportRepository,
        pageNumber: Int,
        sortDirection: String,
        isFilterApplied: Boolean,
        searchParams: Map<String, String>
    ) =
        apiCall(100) {
            // The custom report codes are the literals 100 to 104, in the order of these methods,
            // so a listener used here must not also serve other calls with codes in that range.
            // The page, sort direction, filter flag and search map pass through.
            reportRepository.getCustomReports(
                pageNumber,
                sortDirection,
                isFilterApplied,
                searchParams
            )
        }

    fun getCustomReportConfigurations(reportRepository: CustomReportRepository) =
        apiCall(101) { reportRepository.getCustomReportConfigurations() }

    fun getCustomReport(reportRepository: CustomReportRepository, customReportId: String) =
        apiCall(102) { reportRepository.getCustomReport(customReportId) }

    fun getCustomReportPreview(
        reportRepository: CustomReportRepository,
        modelCustomReportPreviewReq: ModelCustomReportPreviewReq
    ) =
        apiCall(103) {
            reportRepository.getCustomReportPreview(modelCustomReportPreviewReq)
        }

    /**
     * Takes the report id and a deleteCustomReport body and forwards both.
     */
    fun deleteCustomReport(
        reportRepository: CustomReportRepository,
        customReportId: String, deleteCustomReport: deleteCustomReport
    ) =
        apiCall(104) {
            reportRepository.deleteCustomReport(
                customReportId,
                deleteCustomReport
            )
        }

    //---------------------------------------------------------Custom Dashboard----------------------------------------------------

    fun getCustomDashboardList(customDashboardRepository: CustomDashboardRepository) =
        apiCall(2001) { customDashboardRepository.getCustomDashboardList() }

    /**
     * The dashboard codes are literals: 2001 for the list, 2002 for one dashboard, 2005 for
     * refresh, 2003 for search-list dashlets and 2004 for report dashlets.
     */
    fun getCustomDashboard(
        customDashboardRepository: CustomDashboardRepository,
        customDashboardId: String
    ) =
        apiCall(2002) { customDashboardRepository.getCustomDashboard(customDashboardId) }

    fun refreshCustomDashboard(
        customDashboardRepository: CustomDashboardRepository,
        customDashboardId: String
    ) =
        apiCall(2005) { customDashboardRepository.refreshCustomDashboard(customDashboardId) }

    /**
     * dashletType and the id list go to the repository unchanged.
     */
    fun getCustomDashboardForSearchList(
        customDashboardRepository: CustomDashboardRepository,
        dashletType: String,
        dashletIds: ArrayList<String>
    ) =
        apiCall(2003) {
            customDashboardRepository.getCustomDashboardForSearchList(
                dashletType,
                dashletIds
            )
        }

    fun getCustomDashboardForReport(
        customDashboardRepository: CustomDashboardRepository,
        dashletType: String,
        dashletIds: ArrayList<String>
    ) =
        apiCall(2004) {
            customDashboardRepository.getCustomDashboardForReport(
                dashletType,
                dashletIds
            )
        }


    //---------------------------------------------------------Cp Dashboard-------------------------------------------------------------------------

    fun getCpProjects(cpDashboardRepository: CpDashboardRepository) = apiCall(1001) {cpDashboardRepository.getCpProjects()  }

    /**
     * The CP dashboard codes run from 1001 to 1006, and the CP agenda calls reuse 1001 to 1003, so
     * one listener must not serve both groups.
     */
    fun getCpSources(cpDashboardRepository: CpDashboardRepository) = apiCall(1002) {cpDashboardRepository.getCpSource()  }

    /**
     * teamId may be null and is forwarded as null.
     */
    fun getCpSalesPerson(cpDashboardRepository: CpDashboardRepository, teamId: String?) = apiCall(1003) {cpDashboardRepository.getCpSalesPerson(teamId)  }

    fun getStatsOverview(cpDashboardRepository: CpDashboardRepository, modelStatsOverviewRequest : ModelStatsOverviewRequest) = apiCall(1004) {cpDashboardRepository.getStatsOverview(modelStatsOverviewRequest)}

    fun getCpStats(cpDashboardRepository: CpDashboardRepository, modelGetStatsRequest: ModelGetStatsRequest) = apiCall(1005) {cpDashboardRepository.getCpStats(modelGetStatsRequest)  }

    fun getCpConfigs(cpDashboardRepository: CpDashboardRepository) = apiCall(1006) {
        cpDashboardRepository.getCpConfigurations()
    }


    //--------------------------------------------------------------CP Agenda------------------------------------------------------------------------

    fun getCpAgendaCount(cpAgendaRepository: CpAgendaRepository, date: String) = apiCall(1001) {
        // Requests the agenda count for a date string under 1001, the same number as
        // getCpProjects.
        cpAgendaRepository.getCpAgendaCount(date)
    }

    fun getCpTasks(cpAgendaRepository: CpAgendaRepository, salesId: String, params : HashMap<String, String>) = apiCall(1002) {
            cpAgendaRepository.getCpTasks(salesId, params)
    }

    fun getCpTodayAgenda(cpAgendaRepository: CpAgendaRepository, modelCpTodayAgendaRequest: ModelTodayAgendaRequest) = apiCall(1003) {
            cpAgendaRepository.getCpTodayAgenda(modelCpTodayAgendaRequest)
    }

    //------------------------------------------------------------Developer Addition--------------------------------------------------------------------------

    fun getDeveloperList(
        developerRepo: DeveloperRepo,
        map: HashMap<String, String>,
        pageNumber: Int,
        path: String,
    ) = apiCall(1001) {
        // The developer, floor plan, tower and unit lists all report under 1001, so each needs a
        // listener of its own or requests that never overlap.
        developerRepo.getDeveloperList(map
            ,pageNumber,
            path
        )
    }
    // --------------------------------------------------FloorPlan------------------------------------------------------

    fun getFloorPlanList(floorPlanRepository: FloorPlanRepository,map: HashMap<String, String> ,page: Int,) = apiCall(1001){
        // The map and page are forwarded unchanged.
        floorPlanRepository.getFloorPlanList(map, page)
    }


    //----------------------------------------------------Project Towers------------------------------------------
    fun getProjectTowerList(towerListRepository: TowerListRepository,map: HashMap<String, String> ,page: Int,) = apiCall(1001){
        towerListRepository.getTowerList(map, page)
    }

    //----------------------------------------------------Unit List------------------------------------------
    fun getUnitLIst(unitListRepository: UnitListRepository,map: HashMap<String, String> ,page: Int,) = apiCall(1001){
        unitListRepository.getAllUnits(map, page)
    }

}
