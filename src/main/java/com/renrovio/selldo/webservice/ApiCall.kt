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
 * Runs each request off the main thread and reports to one listener. Every public method here only
 * picks a request code, any extra listener values and the repository call. The listener tells
 * results apart only by that code and those values, so codes must stay distinct among the calls
 * one listener can receive. The same number is reused across groups: 101 serves salutations, lead
 * details, conversation calls, stats, the price quote HTML and report configurations.
 */
class ApiCall(internal val apiListener: ApiListener) {

    /**
     * Built once per instance from the same listener, so every launch below sends its uncaught
     * failures to the handler tied to this listener.
     */
    private val exceptionHandler: CoroutineExceptionHandler = AppUtils.exceptionHandler(apiListener)

    // Notifies the listener, runs the call on IO and reports its result with the same request code
    private fun <T> apiCall(
        requestCode: Int,
        vararg listenerParams: Any?,
        call: suspend () -> T
    ) {
        // Called on the caller's thread before the coroutine starts, so the listener hears of the
        // request before any network work begins, even if the call then fails at once.
        apiListener.onStarted(requestCode, *listenerParams)
        // A fresh scope per call. Nothing here keeps or cancels the job, so the listener must
        // accept a result arriving after the caller has moved on.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // Runs on an IO thread, so the repository call may block here. Any throwable from
            // call becomes a failure result instead of propagating.
            runCatching { call.invoke() }
                .also {
                    // Callbacks always run on the main thread, whatever dispatcher ran call.
                    withContext(Dispatchers.Main) {
                        val response = it.getOrNull()

                        // A successful call that returns null fires neither onSuccess nor onFailure.
                        // listenerParams is spread, so each extra value arrives as its own argument
                        // after the response. Those values let the listener match this result to
                        // the request that started it.
                        response?.also { data ->
                            if (it.isSuccess)
                                apiListener.onSuccess(data, requestCode, *listenerParams)
                        }
                        it.exceptionOrNull()?.also { exc ->
                            val errorMsg = when (exc) {
                                is UnknownHostException -> SellDoApplication.context.getString(R.string.error_unknown_hostname)
                                is ApiException -> exc.message ?: ""
                                else -> exc.localizedMessage ?: ""
                            }
                            // Failure is reported before any login redirect. An exception without a
                            // message gives an empty string here.
                            apiListener.onFailure(errorMsg, requestCode)

                            //common error handler
                            if (errorMsg.contains(SellDoApplication.context.getString(R.string.error_access_denied)) ||
                                errorMsg.contains(SellDoApplication.context.getString(R.string.error_need_to_signin))
                            ) {
                                AppUtils.redirectToLoginScreen(SellDoApplication.context)
                            }
                        }
                    }
                }
        }
    }

    //Lead Details Screen
    fun addLead(leadRepository: LeadRepository, leadJsonObject: JsonObject) =
        apiCall(107) { leadRepository.addLead(leadJsonObject) }

    fun editLead(leadRepository: LeadRepository, leadId: String, leadJsonObject: JsonObject) =
        apiCall(161) {
            leadRepository.editLead(leadId, leadJsonObject)
        }

    fun getSalutations(repository: GeneralRepository) =
        apiCall(101) { repository.getSalutations() }

    fun getSourceBasedOnCampaigns(repository: GeneralRepository, id: String) =
        apiCall(115) {
            repository.getSourceBasedOnCampaign(
                id
            )
        }

    fun getSubSource(repository: GeneralRepository, sourceId: String) =
        apiCall(106) {
            repository.getSubSource(sourceId)
        }

    /**
     * Shares code 101 with getSalutations, so a listener that asks for both must tell the results
     * apart by the response itself.
     */
    fun getLeadDetails(repository: LeadRepository, leadId: String) =
        apiCall(101) { repository.getLeadDetails(leadId) }

    /**
     * isShowLoader goes only to the listener, not to the repository. The listener uses it to
     * decide how to present request 102.
     */
    fun getLeadActivities(
        repository: LeadRepository,
        leadId: String,
        map: Map<String, Any>,
        isShowLoader: Boolean = false
    ) =
        apiCall(
            102,
            isShowLoader
        ) { repository.getLeadActivities(leadId, map) }

    /**
     * The conversation lists use codes 101 to 106, one per conversation type. Each passes
     * filterType, params, retrieveLeadData and page to the repository in the same order.
     */
    fun getConversationsCalls(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(101) {
            repository.getConversationsCalls(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    fun getConversationsEmails(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(102) {
            repository.getConversationsEmails(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    fun getConversationsSiteVisits(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(104) {
            repository.getConversationsSiteVisits(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    fun getConversationsFollowups(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(103) {
            repository.getConversationsFollowups(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    fun getConversationsSms(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(106) {
            repository.getConversationsSms(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    fun getConversationsWhatsapps(
        repository: ConversationsRepository,
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int
    ) =
        apiCall(105) {
            repository.getConversationsWhatsapps(
                filterType,
                params,
                retrieveLeadData,
                page
            )
        }

    fun getLeadDocuments(repository: LeadRepository, leadId: String) =
        apiCall(103) {
            repository.getLeadDocuments(leadId)
        }

    fun getFilterSubSource(repository: LeadRepository) =
        apiCall(105) {
            repository.getFilterSubSource()
        }

    fun getFilterMediumValue(repository: LeadRepository) =
        apiCall(106) {
            repository.getMediumValue()
        }

    fun uploadLeadDocuments(
        repository: LeadRepository,
        leadAssetId: RequestBody,
        attachment: MultipartBody.Part
    ) = apiCall(104) {
        repository.uploadLeadDocuments(leadAssetId, attachment)
    }

    //Dashboard
    fun getStats(repository: DashboardRepository, userId: String?, isRefresh: Boolean) =
        apiCall(101) {
            // Here isRefresh picks the repository call and does not go to the listener.
            // getTodaysPerformance does the reverse.
            com.renrovio.selldo.webservice.getStats(isRefresh, repository, userId!!)
        }

    /**
     * isRefresh is passed to the listener only; the repository call does not take it.
     */
    fun getTodaysPerformance(repository: DashboardRepository, userId: String?, isRefresh: Boolean) =
        apiCall(102, isRefresh) {
            repository.getTodaysPerformance(userId!!)
        }

    fun getTodaysAgenda(
        repository: DashboardRepository,
        isRefresh: Boolean,
        page: Int,
        userId: String,
        filterBy: String
    ) =
        apiCall(103, isRefresh) {
            repository.getTodaysAgenda(page, userId, filterBy)
        }

    fun getTodaysAgendaCount(
        repository: DashboardRepository,
        isRefresh: Boolean,
        userId: String,
        filterBy: String
    ) =
        apiCall(105, isRefresh) {
            repository.getTodaysAgendaCount(userId, filterBy)
        }

    // Get Pipeline Data
    fun getPipelineData(repository: DashboardRepository, userId: String, isRefresh: Boolean) {
        // Unlike apiCall, this sends onStarted with no extra values and hands this ApiCall to
        // loadPipelineData, which reports the result; nothing here calls onSuccess.
        apiListener.onStarted(104)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            loadPipelineData(repository, userId, this@ApiCall, isRefresh)
        }
    }

    /**
     * Uses 104, the same code as getPipelineData, so the listener handles both results in one
     * branch.
     */
    fun getPipeLine(repository: DashboardRepository, params: HashMap<String, String>) =
        apiCall(104) {
            repository.getPipelineData(params)
        }

    // C2C call
    fun placeC2cCall(
        leadRepository: LeadRepository,
        leadId: String,
        map: Map<String, Any?>
    ) =
        apiCall(116) {
            leadRepository.placeC2cCall(leadId, map)
        }

    // Manage Leads
    fun mergeLead(repository: LeadRepository, leadId: String, map: HashMap<String, String>) =
        apiCall(117) {
            repository.mergeLead(leadId, map)
        }

    fun pullToSales(repository: LeadRepository, leadId: String) =
        apiCall(170) {
            repository.pullToSales(leadId)
        }

    fun getSearchForMergeLead(repository: LeadRepository, leadId: String) =
        apiCall(118) {
            repository.getSearchForMergeLead(leadId)
        }

    fun getSearchLead(repository: LeadRepository, search: String) =
        apiCall(181) {
            repository.getSearchLead(search)
        }

    fun getSearchLeadArray(repository: LeadRepository, search: String) =
        apiCall(182) {
            repository.getSearchLeadArray(search)
        }

    fun getFilterLeadsToBeMerge(
        repository: LeadRepository,
        apiParams: HashMap<String, String>,
        page: Int,
        perPage: Int
    ) =
        apiCall(119) {
            repository.getFilterLeadsToBeMerge(apiParams, page, perPage)
        }

    fun getTeamPerformance(
        repository: DashboardRepository,
        apiParams: ArrayList<String>,
        isRefresh: Boolean
    ) {
        // Same pattern as getPipelineData under code 106: TeamPerformanceCall reports back through
        // this ApiCall.
        apiListener.onStarted(106)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            TeamPerformanceCall(repository, apiParams, this@ApiCall, isRefresh)()
        }
    }

    fun addNoteData(repository: LeadRepository, leadId: String, note: String) =
        apiCall(108) { repository.addNoteData(leadId, note) }

    fun addVoiceNoteData(
        repository: LeadRepository,
        leadId: String,
        noteLeadId: RequestBody,
        note: RequestBody,
        voiceNote: MultipartBody.Part,
        voiceNoteDuration: RequestBody
    ) =
        apiCall(204) {
            repository.addVoiceNoteData(
                leadId,
                noteLeadId,
                note,
                voiceNote,
                voiceNoteDuration
            )
        }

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
        apiCall(109) {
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
     * Variant without a recording file. It shares code 109 with the multipart variant above, so
     * the listener handles both the same way.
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
        apiCall(109) {
            repository.offlineCallCreateData(
                direction,
                status,
                createdAt,
                leadId,
                duration,
                notes
            )
        }

    fun addConductedSiteVisit(
        repository: LeadRepository,
        leadId: String,
        siteVisit: JsonObject
    ) =
        apiCall(110) {
            repository.addConductedSiteVisitData(leadId, siteVisit)
        }

    fun getSmsTemplate(repository: LeadRepository) =
        apiCall(111) {
            repository.getSmsTemplateData()
        }

    fun getWhatsappTemplate(repository: LeadRepository) =
        apiCall(112) {
            repository.getWhatsappTemplateData()
        }

    fun getWhatsAppMessagePreview(
        repository: LeadRepository, clientId: String,
        whatsAppMessagePreviewRequest: WhatsAppMessagePreviewRequest
    ) =
        apiCall(205) {
            repository.getWhatsAppMessagePreview(clientId, whatsAppMessagePreviewRequest)
        }

    fun getWhatsAppPropertiesContentPreview(
        repository: LeadRepository, clientId: String,
        parameters: Map<String, Any>
    ) =
        apiCall(206) {
            repository.getWhatsAppPropertiesContentPreview(clientId, parameters)
        }

    fun sendSms(repository: LeadRepository, leadId: String, map: Map<String, String>) =
        apiCall(113) {
            repository.sendSmsData(leadId, map)
        }

    fun sendWhatsapp(repository: LeadRepository, leadId: String, map: Map<String, String>) =
        apiCall(114) {
            repository.sendWhatsappData(leadId, map)
        }

    /**
     * teamId and projectId default to null ahead of the required salesId. Callers that skip them
     * must pass salesId by name.
     */
    fun reassignLead(
        repository: LeadRepository,
        leadId: String,
        teamId: String? = null,
        projectId: String? = null,
        salesId: String
    ) =
        apiCall(115) {
            repository.reassignLeadData(leadId, teamId, projectId, salesId)
        }

    fun scheduleFollowUp(repository: LeadRepository, leadId: String, map: Map<String, String>) =
        apiCall(120) {
            repository.scheduleFollowUp(leadId, map)
        }

    fun getScheduledEvents(repository: LeadRepository, type: String, scheduledOn: String, endsOn: String) =
        apiCall(121) {
            repository.getScheduledEvents(type, scheduledOn, endsOn)
        }

    fun getScheduledFollowupsCount(repository: LeadRepository, scheduledDate: String) =
        apiCall(187) {
            repository.getScheduledFollowupsCount(scheduledDate)
        }

    fun scheduleSiteVisit(repository: LeadRepository, leadId: String, siteVisit: JsonObject) =
        apiCall(122) {
            repository.scheduleSiteVisit(leadId, siteVisit)
        }


    fun updateSiteVisit(
        repository: LeadRepository,
        leadId: String,
        siteVisitId: String,
        siteVisit: JsonObject
    ) =
        apiCall(123) {
            repository.updateSiteVisit(leadId, siteVisitId, siteVisit)
        }

    fun cancelFollowup(
        repository: LeadRepository,
        leadId: String,
        followupId: String,
        param: Map<String, String>
    ) =
        apiCall(165) { repository.cancelFollowup(leadId, followupId, param) }


    // Interested Products
    fun removeInterestedProject(
        repository: LeadRepository,
        leadId: String,
        productId: String,
        status: String = "false"
    ) =
        apiCall(146) {
            // status defaults to the string "false", not a Boolean, and is forwarded as given.
            repository.removeInterestedProduct(
                leadId,
                productId,
                status
            )
        }

    fun editInterestedProduct(
        repository: LeadRepository,
        leadId: String,
        productId: String,
        stage: String,
        closeDate: String,
        value: String
    ) =
        apiCall(147) {
            repository.editInterestedProduct(
                leadId,
                productId,
                stage,
                closeDate,
                value
            )
        }

    fun addInterestedProjects(
        repository: LeadRepository,
        leadId: String,
        interestedPropertyIds: List<String>
    ) = apiCall(148) {
        repository.addInterestedProjects(
            leadId,
            interestedPropertyIds
        )
    }

    /**
     * Accepts a single salesId, a list salesIds, or neither, all defaulting to null. Whichever are
     * given are forwarded; there is no check here that any is set.
     */
    fun pushToSales(
        repository: LeadRepository,
        leadId: String,
        teamId: String? = null,
        projectId: String? = null,
        salesId: String? = null,
        salesIds: List<String>? = null
    ) =
        apiCall(149) {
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
        apiCall(150) {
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

    fun getUnitInventoryDetail(repository: LeadRepository, unitId: String) =
        apiCall(151) {
            repository.getUnitInventoryDetail(unitId)
        }

    fun getFloorPlanInventoryDetail(repository: LeadRepository, floorPlanId: String) =
        apiCall(152) {
            repository.getFloorPlanInventoryDetail(floorPlanId)
        }

    //Properties/Unit Configurations/Developer Addition/Class Unit Configuration

    fun addQuickUnitStage1(repository: LeadRepository, parameters: HashMap<String, String>) =
        apiCall(124) {
            repository.addQuickUnitStage1(parameters)
        }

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
     * Code 206 is also used by getWhatsAppPropertiesContentPreview, so the two results cannot be
     * told apart by code on one listener.
     */
    fun getProjectAmenities(repository: LeadRepository, parameters: HashMap<String, String>) =
        apiCall(206) {
            repository.getProjectAmenities(parameters)
        }

    fun uploadLeadPdfDocument(
        repository: LeadRepository,
        unitId: RequestBody,
        attachment: MultipartBody.Part
    ) = apiCall(207) {
        repository.uploadLeadPdfDocument(unitId, attachment)
    }


    fun addQuickUnitYoutubeUrls(
        repository: LeadRepository,
        unitId: String,
        params: ArrayList<String>
    ) =
        apiCall(208) {
            repository.addQuickUnitYoutubeUrls(unitId, params)
        }

    fun getProjectUnitName(repository: LeadRepository, parameters: Map<String, String>) =
        apiCall(209) {
            repository.getProjectUnitName(parameters)
        }

    fun deleteInventoryImages(repository: LeadRepository, imageId: String) =
        apiCall(210) {
            repository.deleteInventoryImages(imageId)
        }

    fun deleteAsset(leadRepository: LeadRepository, assetId: String) =
        apiCall(211){
            leadRepository.deleteAsset(assetId)
        }

    /**
     * Shares code 125 with addQuickUnitStage2, so one listener branch receives both results.
     */
    fun quickAddUnitStep3(
        repository: LeadRepository,
        projectTowerId: String,
        unitId: String,
        parameters: Map<String, String>
    ) =
        apiCall(125) {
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
        apiCall(126) {
            // file may be null and is passed on as is.
            repository.quickAddUnitInventoryImagesData(
                file,
                imageType,
                imageableId,
                imageableClass
            )
        }

    fun quickAddUnitStep4(
        repository: LeadRepository,
        unitId: String,
        parameters: Map<String, Any>
    ) =
        apiCall(127) {
            repository.quickAddUnitStep4Data(unitId, parameters)
        }

    fun addDeveloper(repository: LeadRepository, map: HashMap<String, String>) =
        apiCall(128) {
            repository.addDeveloperData(map)
        }

    fun addProject(repository: LeadRepository, parameters: Map<String, String>) =
        apiCall(129) {
            repository.addProjectData(parameters)
        }

    fun addProjectTower(
        repository: LeadRepository,
        projectTowerName: String,
        projectTowerProjectId: String,
        projectTowerTotalFloors: String
    ) =
        apiCall(130) {
            repository.addProjectTowerData(
                projectTowerName,
                projectTowerProjectId,
                projectTowerTotalFloors
            )
        }

    /**
     * The query and the search field travel as one list. The listener therefore receives a single
     * extra argument and finds the query at index 0 and the field at index 1, which ties the
     * result to the search that produced it.
     */
    fun getInventoryDevelopers(
        repository: LeadRepository,
        query: String,
        inputSearch: EditText?
    ) =
        apiCall(131, arrayListOf(query, inputSearch)) {
            repository.getInventoryDevelopersData(query)
        }

    /**
     * Same list wrapping as getInventoryDevelopers: query at index 0, field at index 1.
     */
    fun getInventoryProjects(
        repository: LeadRepository,
        query: String,
        developerId: String,
        inputSearch: EditText?
    ) =
        apiCall(132, arrayListOf(query, inputSearch)) {
            repository.getInventoryProjectsData(query, developerId)
        }

    fun getInventoryProjectDetail(repository: LeadRepository, projectId: String) =
        apiCall(133) {
            repository.getInventoryProjectDetailData(projectId)
        }

    /**
     * Only the query is wrapped here, while the overload below also adds the field. Both use code
     * 134, so a listener reading index 1 must allow the list to hold one element.
     */
    fun getInventoryProjectTowers(
        repository: LeadRepository,
        query: String
    ) =
        apiCall(134, arrayListOf(query)) {
            repository.getInventoryProjectTowersData(query)
        }

    /**
     * The field is non-null here, unlike in the developer and project lookups.
     */
    fun getInventoryProjectTowers(
        repository: LeadRepository,
        query: String,
        projectId: String,
        inputSearch: EditText
    ) =
        apiCall(134, arrayListOf(query, inputSearch)) {
            repository.getInventoryProjectTowersData(query, projectId)
        }

    fun getInventoryProjectTowerDetail(repository: LeadRepository, projectTowerId: String) =
        apiCall(135) {
            repository.getInventoryProjectTowerDetailData(projectTowerId)
        }

    fun getBookings(repository: LeadRepository, leadId: String) =
        apiCall(136) {
            repository.getBookingsData(leadId)
        }

    fun updateCustomLeadStage(
        repository: LeadRepository,
        leadId: String,
        stageStatus: String,
        stage: String
    ) =
        apiCall(137) {
            repository.updateCustomLeadStageData(leadId, stageStatus, stage)
        }

    /*  Edit Booked Details: Will get  the data of  theBooking Parameters*/
    fun editBookedDetails(repository: LeadRepository, leadId: String, bookedId: String) =
        apiCall(138) {
            repository.editBookedDetailsData(leadId, bookedId)
        }

    fun updateBookingDetail(
        repository: LeadRepository,
        leadId: String,
        bookedId: String,
        parameters: Map<String, Any>
    ) =
        apiCall(139) {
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
        apiCall(173) {
            repository.addBookingAgreement(bookedId, body)
        }

    /*  Add Booking Loan*/
    fun addBookingLoan(
        repository: LeadRepository,
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ) =
        apiCall(174) {
            repository.addBookingLoan(bookedId, body)
        }

    /*  Update  Booked Details Loan Details*/
    fun updateBookingLoan(
        repository: LeadRepository,
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ) =
        apiCall(174) {
            // Same code 174 as addBookingLoan, so the listener treats add and update results
            // alike.
            repository.updateBookingLoan(bookedId, body)
        }

    /*  Update  Booked Details Agreement Details*/
    fun updateBookingAgreement(
        repository: LeadRepository,
        bookedId: String,
        body: BookingDetailPostBody.BookingDetail
    ) =
        apiCall(173) {
            // Same code 173 as addBookingAgreement, so add and update results arrive in one
            // branch.
            repository.updateBookingAgreement(bookedId, body)
        }

    /* To get the Detail of the property Owners */
    fun getPropertyOwnerDetail(repository: LeadRepository, ownerId: String) =
        apiCall(140) {
            repository.getPropertyOwnerDetailData(ownerId)
        }

    fun getPropertyOwner(repository: LeadRepository, params: HashMap<String, String>) =
        apiCall(141) {
            repository.getPropertyOwnerData(params)
        }

    /*   To get the Schemes*/
    fun getSchemes(repository: LeadRepository, projectTowerId: String) =
        apiCall(142) {
            repository.getSchemesData(projectTowerId)
        }

    /*  To get the  Payment Schedule*/
    fun getPaymentSchedule(
        repository: LeadRepository,
        projectTowerId: String,
        selectedSchemeId: String
    ) =
        apiCall(143) {
            repository.getPaymentScheduleData(projectTowerId, selectedSchemeId)
        }

    /**
     * Code 182 is also used by getSearchLeadArray.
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
        apiCall(144) {
            repository.addBookingDetailData(
                leadId,
                parameters,
                bedroomPreferences,
                costDetails
            )
        }

    /**
     * Overload without cost details. It uses the same code 144 as the overload above.
     */
    fun addBookingDetail(
        repository: LeadRepository,
        leadId: String,
        parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ) =
        apiCall(144) {
            repository.addBookingDetailData(leadId, parameters, bedroomPreferences)
        }

    /*  Update Booking From Booking Form*/
    fun updateBookingDetail(
        repository: LeadRepository, leadId: String, bookedId: String, parameters: Map<String, String>,
        bedroomPreferences: ArrayList<String>
    ) =
        apiCall(145) {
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
        apiCall(153) {
            repository.updateBrokerageAndTaxData(bookedId, brokerageId, parameters)
        }

    /*  Add Brokerage and Tax Details API Call: Done to Add Brokerage Details*/
    fun addBrokerageAndTax(
        repository: LeadRepository,
        bookedId: String,
        parameters: Map<String, String>
    ) =
        apiCall(154) {
            repository.addBrokerageAndTaxData(bookedId, parameters)
        }

    fun getBrokerageDetail(
        repository: LeadRepository,
        bookedId: String,
        page: Int,
        perPage: Int
    ) =
        apiCall(155) {
            repository.getBrokerageDetailData(bookedId, page, perPage)
        }

    /*  Remove Brokerage Detail Based on the Id*/
    fun removeBrokerageDetail(
        repository: LeadRepository,
        bookedId: String,
        brokerageId: String
    ) =
        apiCall(156) {
            repository.removeBrokerageDetailData(bookedId, brokerageId)
        }

    fun getCostDetailHtml(repository: LeadRepository, unitId: String, schemeId: String) =
        apiCall(157) {
            repository.getCostDetailHtmlData(unitId, schemeId)
        }

    fun getPaymentScheduleHtml(
        repository: LeadRepository,
        unitId: String,
        paymentScheduleId: String,
        schemeId: String
    ) =
        apiCall(158) {
            repository.getPaymentScheduleHtmlData(unitId, paymentScheduleId, schemeId)
        }

    fun updateLeadStageReason(
        repository: LeadRepository,
        leadId: String,
        leadStageChangePost: LeadStageChangePost
    ) =
        apiCall(159) {
            repository.updateLeadStageReasonData(leadId, leadStageChangePost)
        }

    /*  Generate OTP Verification Site Visit*/
    fun generateOtpVerificationCodeSiteVisit(
        repository: LeadRepository,
        leadId: String,
        siteVisitId: String,
        parameters: Map<String, String>
    ) =
        apiCall(160) {
            repository.generateOtpVerificationCodeSiteVisitData(leadId, siteVisitId, parameters)
        }

    fun matchProjectUnits(
        repository: LeadRepository,
        params: HashMap<String, String>,
        bedrooms: ArrayList<String>
    ) =
        apiCall(162) {
            repository.matchProjectUnitsData(params, bedrooms)
        }

    /**
     * Here listenerParams are spread into apiCall, so each value reaches the listener as its own
     * argument, not wrapped in a list as in the inventory lookups.
     */
    fun getCityOrLocality(
        repository: LeadRepository,
        city: String,
        locality: String,
        localityBy: String,
        vararg listenerParams: Any?
    ) =
        apiCall(
            163,
            *listenerParams
        ) { repository.getCityOrLocalityData(city, locality, localityBy) }

    fun changeManagerRole(repository: DashboardRepository, workAsManager: Boolean) =
        apiCall(107) {
            repository.changeManagerRole(workAsManager)
        }

    fun getEmailTemplate(repository: GeneralRepository) =
        apiCall(102) { repository.getEmailTemplate() }

    fun getEmailTemplateFromProduct(repository: GeneralRepository, productId: String, type: String) =
        apiCall(103) {
            repository.getEmailTemplateFromProduct(productId, type)
        }

    fun getEmailTemplateDetail(repository: GeneralRepository, templateId: String) =
        apiCall(104) {
            repository.getEmailTemplateDetail(templateId)
        }

    fun composeEmail(
        repository: GeneralRepository,
        leadId: String,
        map: HashMap<String, String>,
        ccs: ArrayList<String>,
        bccs: ArrayList<String>
    ) =
        apiCall(105) { repository.composeEmail(leadId, map, ccs, bccs) }

    fun getEmailAttachment(repository: TaskRepository) =
        apiCall(1110) { repository.getAttachment() }

    fun getEmailAttachmentByFolder(repository: TaskRepository, folderName: String) =
        apiCall(1111) {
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
        apiListener.onStarted(101)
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
        apiListener.onStarted(106)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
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
        apiListener.onStarted(102)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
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
        apiListener.onStarted(103)
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            SendCostTemplateRequest(repository, unitId, params, this@ApiCall)()
        }
    }

    /**
     * Overload keyed by tower, scheme, model and lead instead of unit. Both variants start with
     * code 103, so the listener cannot tell which one ran.
     */
    fun sendCostTemplate(
        repository: BookingFormRepository, projectTowerId: String, selectedSchemeId: String, modelId: String, leadId: String,
        map: HashMap<String, String>
    ) {
        apiListener.onStarted(103)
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
        apiCall(104) {
            repository.getPriceQuote(unitId, leadId)
        }

    /* Add The Price Quote*/
    fun addPriceQuote(
        repository: BookingFormRepository,
        map: HashMap<String, String>
    ) =
        apiCall(105) { repository.addPriceQuote(map) }

    /*Get Bucket Count*/
    fun getSearchCriteriaCount(
        repository: DashboardRepository,
        bucketDetail: ClientHandler.BucketDetails,
        searchCriteriaId: String,
        today: Boolean
    ) =
        apiCall(108, bucketDetail) {
            // Several bucket counts can be in flight at once under code 108. bucketDetail travels
            // with the request, so each count lands in its own bucket.
            repository.getSearchCriteriaCount(searchCriteriaId, today)
        }

    /**
     * Same matching by bucketDetail under code 109. Every date filter is optional, and null ones
     * are forwarded as null.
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
            109,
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
        apiCall(166) {
            repository.getInventoryUnitConfigurationsData(query)
        }

    // Add Channel Partner
    fun addChannelPartner(
        repository: GeneralRepository,
        map: HashMap<String, String>
    ) =
        apiCall(107) { repository.addChannelPartner(map) }

    /**
     * Any extra values are spread, giving the listener one argument per value to place the result.
     */
    fun getChannelPartner(
        repository: GeneralRepository,
        query: String,
        vararg listenerParams: Any?
    ) =
        apiCall(
            108,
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
        apiCall(167) {
            repository.submitCallFeedbackAndNoteData(
                leadId,
                callId,
                callNotes,
                callFeedback
            )
        }

    /**
     * Positional arguments after query fill department and isActive first. To pass listener
     * values, callers must set those too or pass listenerParams by name with a spread.
     */
    fun getTeamMembers(
        repository: LeadRepository,
        query: String,
        department: String? = null,
        isActive: Boolean = true,
        vararg listenerParams: Any?
    ) =
        apiCall(168, *listenerParams) {
            repository.getTeamMembersData(query, department, isActive = isActive)
        }

    /*  Channel Partners and the Search item is Comes */
    fun getChannelPartners(
        repository: LeadRepository,
        query: String,
        vararg listenerParams: Any?
    ) =
        apiCall(186, *listenerParams) {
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
        apiCall(171, *listenerParams) {
            // listenerParams is a plain array rather than a vararg, so it can follow the defaulted
            // parameters. It is spread, giving the listener one argument per element and none when
            // empty.
            repository.getProjectsData(
                query,
                department,
                extraParams = extraParams,
                active = active
            )
        }

    /**
     * Nine defaulted parameters come before the vararg, so listener values must be passed by name
     * or after all of them.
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
        apiCall(169, *listenerParams) {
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

    fun getCallDetail(repository: LeadRepository, leadId: String, callId: String) =
        apiCall(172) {
            repository.getCallDetail(leadId, callId)
        }

    fun getSiteVisitType(repository: LeadRepository) =
        apiCall(175) {
            repository.getSiteVisitTypeData()
        }

    fun agentLogin(repository: GeneralRepository, agentLoginRequest: AgentLoginRequest) =
        apiCall(109) {
            repository.agentLogin(agentLoginRequest)
        }

    fun agentLogout(repository: GeneralRepository, user: String) =
        apiCall(110) {
            repository.agentLogout(user)
        }

    fun endC2cCall(repository: GeneralRepository, userId: String) =
        apiCall(111) {
            repository.endC2cCall(userId)
        }

    fun getCallGroups(repository: LeadRepository, leadId: String, callLeadId: String, callVia: String) =
        apiCall(188) {
            repository.getCallGroups(leadId,callLeadId, callVia)
        }

    fun showAccessibleLeads(
        repository: DashboardRepository,
        salesId: String,
        accessibleLeads: Boolean
    ) =
        apiCall(110) {
            repository.showAccessibleLeads(salesId, accessibleLeads)
        }

    /*Follow up Conduct API Call :*/
    fun conductFollowUp(repository: ConversationsRepository, leadId: String, followupId: String) =
        apiCall(107) {
            repository.conductFollowUp(leadId, followupId)
        }

    // Get All The Project Units
    fun getProjectUnits(
        repository: BookingFormRepository,
        leadId: String,
        unitSearchText: String
    ) = apiCall(107) { repository.getProjectUnits(leadId, unitSearchText) }

    fun getApplicantDetails(
        repository: LeadRepository, leadId: String, bookedId: String
    ) = apiCall(199) {
        repository.getApplicantDetails(leadId, bookedId)
    }

    fun addApplicant(repository: LeadRepository, applicant: Applicant) = apiCall(200){
        repository.addApplicant(applicant)
    }

    fun updateApplicant(repository: LeadRepository, applicantId:String, applicant: Applicant) = apiCall(201){
        repository.updateApplicant(applicantId, applicant)
    }

    fun getProject(repository: LeadRepository, page: Int, map: Map<String, Any>) =
        apiCall(202) {
            repository.getProjects(
                page,
                map
            )
        }

    fun getProjectForCurrentUser(
        repository: LeadRepository,
        userId: String,
        userDepartment: String
    ) = apiCall(203) {
        repository.getProjectForCurrentUser(userId, userDepartment)
    }

    fun getTaskDetails(repository: TaskRepository, taskId: String, salesId: String) =
        apiCall(1106) {
            // The repository takes salesId before taskId, the reverse of this method's own
            // parameter order.
            repository.getTaskDetail(salesId, taskId)

        }

    fun logClockInOutWithLocationAndTime(
        repository: DashboardRepository,
        clockInClockOutRequest: ModelClockInClockOutRequest
    ) =
        apiCall(113) {
            repository.logClockInOutWithLocationAndTime(
                clockInClockOutRequest
            )
        }

    fun getNotifications(repository: DashboardRepository, currentUserId: String) =
        apiCall(111) { repository.getNotifications(currentUserId) }

    fun deleteNotification(
        repository: DashboardRepository,
        clientId: String,
        notificationId: String
    ) =
        apiCall(112) {
            repository.deleteNotification(
                clientId,
                notificationId
            )
        }

    fun getCurrentAddressUsingLatLng(
        repository: GeneralRepository, googleTextSearchModelRequest: ModelCurrentAddressUsingLatLngRequest
    ) = apiCall(114) {
        repository.getCurrentAddressUsingLatLng(googleTextSearchModelRequest)
    }

    fun getClockInClockOutType(repository: DashboardRepository) =
        apiCall(115) {
            repository.getClockInClockOutType()
        }

    //Get Star/Unstar Activity here
    fun getStarUnstarActivity(repository: ConversationsRepository, leadId: String, activityId: String) =
        apiCall(108) {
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
            // Custom report codes 100 to 104 overlap the lead and dashboard codes, so their
            // listener must not also receive those calls.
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

    fun getCustomDashboard(
        customDashboardRepository: CustomDashboardRepository,
        customDashboardId: String
    ) =
        apiCall(2002) { customDashboardRepository.getCustomDashboard(customDashboardId) }

    /**
     * Refresh has its own code 2005, so the listener can tell a forced refresh from a first load
     * under 2002.
     */
    fun refreshCustomDashboard(
        customDashboardRepository: CustomDashboardRepository,
        customDashboardId: String
    ) =
        apiCall(2005) { customDashboardRepository.refreshCustomDashboard(customDashboardId) }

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
     * CP dashboard calls use 1001 to 1006, which overlap the CP agenda codes 1001 to 1003. One
     * listener receiving both sets could not separate them by code.
     */
    fun getCpSources(cpDashboardRepository: CpDashboardRepository) = apiCall(1002) {cpDashboardRepository.getCpSource()  }

    fun getCpSalesPerson(cpDashboardRepository: CpDashboardRepository, teamId: String?) = apiCall(1003) {cpDashboardRepository.getCpSalesPerson(teamId)  }

    fun getStatsOverview(cpDashboardRepository: CpDashboardRepository, modelStatsOverviewRequest : ModelStatsOverviewRequest) = apiCall(1004) {cpDashboardRepository.getStatsOverview(modelStatsOverviewRequest)}

    fun getCpStats(cpDashboardRepository: CpDashboardRepository, modelGetStatsRequest: ModelGetStatsRequest) = apiCall(1005) {cpDashboardRepository.getCpStats(modelGetStatsRequest)  }

    fun getCpConfigs(cpDashboardRepository: CpDashboardRepository) = apiCall(1006) {
        cpDashboardRepository.getCpConfigurations()
    }


    //--------------------------------------------------------------CP Agenda------------------------------------------------------------------------

    fun getCpAgendaCount(cpAgendaRepository: CpAgendaRepository, date: String) = apiCall(1001) {
        // Agenda codes restart at 1001, the same numbers as the CP dashboard calls.
        cpAgendaRepository.getCpAgendaCount(date)
    }

    /**
     * params is forwarded as given; nothing here adds paging or defaults.
     */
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
        // Developer, floor plan, tower and unit lists all use code 1001, so each needs its own
        // listener.
        developerRepo.getDeveloperList(map
            ,pageNumber,
            path
        )
    }
    // --------------------------------------------------FloorPlan------------------------------------------------------

    fun getFloorPlanList(floorPlanRepository: FloorPlanRepository,map: HashMap<String, String> ,page: Int,) = apiCall(1001){
        floorPlanRepository.getFloorPlanList(map, page)
    }


    //----------------------------------------------------Project Towers------------------------------------------
    fun getProjectTowerList(towerListRepository: TowerListRepository,map: HashMap<String, String> ,page: Int,) = apiCall(1001){
        towerListRepository.getAllUnits(map, page)
    }

    //----------------------------------------------------Unit List------------------------------------------
    fun getUnitLIst(unitListRepository: UnitListRepository,map: HashMap<String, String> ,page: Int,) = apiCall(1001){
        unitListRepository.getAllUnits(map, page)
    }

}
