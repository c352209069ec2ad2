/*
 * Holds the state and network calls for the site-visit experience screens: a paged lead list per
 * project, an experience report, visit details, the list of visit stages and stage capture. Each
 * public fetch goes through apiCall, which tells apiListener when a request starts, runs the
 * repository call in viewModelScope, and on the main thread publishes the result to a LiveData or
 * StateFlow and then notifies the listener. Paging uses page, totalLeadCount, isLoading and leads.
 * The screen scrolls, loadMoreSvLead advances page, and resetSvLeadList starts the count again.
 */
package com.renrovio.selldo.siteVisitExperience

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.QrCodeScanResponse
import com.renrovio.selldo.model.SiteVisitExperienceReportResponse
import com.renrovio.selldo.model.SiteVisitStagesResponse
import com.renrovio.selldo.model.leadModel.SiteVisitProjectLeads
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.Event
import com.google.gson.JsonElement
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SiteVisitExperienceViewModel(
    private val leadRepository: LeadRepository?, internal var apiListener: ApiListener?
) : ViewModel() {

    /**
     * One-based page number sent with the next lead-list request. It starts at 1 and is raised
     * only by loadMoreSvLead.
     */
    var page = 1
    /**
     * Total number of leads the server can return. Paging stops once the adapter holds this many
     * items.
     */
    var totalLeadCount = 0
    /**
     * Guards against starting a second page load while one is running. Only loadMoreSvLead sets it
     * here.
     */
    var isLoading = false
    /**
     * Lead rows backing the adapter. A null entry acts as the loading placeholder appended before
     * a page is fetched.
     */
    var leads: ArrayList<SiteVisitProjectLeads.Result?> =
        ArrayList<SiteVisitProjectLeads.Result?>()

    private val _svProjectLeadList = MutableLiveData<SiteVisitProjectLeads>()
    val svProjectLeadList: LiveData<SiteVisitProjectLeads>
        get() = _svProjectLeadList

    private val _svExperienceReportList = MutableStateFlow(SiteVisitExperienceReportResponse())
    val svExperienceReportList: StateFlow<SiteVisitExperienceReportResponse>
        get() = _svExperienceReportList

    private val _siteVisitStages = MutableLiveData<Event<ArrayList<SiteVisitStagesResponse>>>()
    val siteVisitStages: LiveData<Event<ArrayList<SiteVisitStagesResponse>>>
        get() = _siteVisitStages

    private val _siteVisitDetails = MutableLiveData<Event<JsonElement>>()
    val siteVisitDetails: LiveData<Event<JsonElement>>
        get() = _siteVisitDetails

    private val _capturedSiteVisitStage = MutableLiveData<Event<JsonElement>>()
    val capturedSiteVisitStage: LiveData<Event<JsonElement>>
        get() = _capturedSiteVisitStage

    val siteVisitStageFinish = SiteVisitStagesResponse().apply {
        this.name = "Finish"
        this.id = "finish"
    }

    var qrCodeScanResponse = MutableStateFlow<QrCodeScanResponse?>(null)

    /**
     * Call before loading a new project's leads so paging starts again from page 1 with an empty
     * list.
     */
    fun resetSvLeadList() {
        page = 1
        totalLeadCount = 0
        leads.clear()
    }

    fun loadMoreSvLead(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPosition: Int,
        projectId: String,
        adapter: SiteVisitLeadAdapter?
    ) {
        if (!isLoading) {
            // Loads only when more leads exist and the last visible row reaches the end. For
            // example, with totalLeadCount 45, totalItemCount 20, 5 visible and the first at 15,
            // 5+15=20>=20 and 20<45, so the next page is fetched.
            if (totalItemCount < totalLeadCount && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                isLoading = true
                // The null row appended here is announced to the adapter at its last index,
                // leads.size-1.
                leads.add(null)

                adapter?.notifyItemInserted(
                    leads.size -1
                )
                // The page is raised before the request because getLeadListByProjectSiteVisit
                // reads page when it runs.
                page++
                getLeadListByProjectSiteVisit(projectId)
            }
        }
    }

    /**
     * Null whenever apiListener is null, and in that case apiCall launches nothing.
     */
    private val exceptionHandler get() = apiListener?.let { AppUtils.exceptionHandler(it) }
    private fun <T : Any> apiCall(
        requestCode: Int,
        listenerParams: Array<Any?> = emptyArray(),
        call: suspend () -> T?,
        onSuccess: ((T) -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // onStarted fires before the null check on exceptionHandler, so it is sent even when no
        // request is launched.
        apiListener?.onStarted(requestCode, listenerParams)
        exceptionHandler?.let {
            viewModelScope.launch(it) {
                try {
                    val apiResponse = call()
                    // Results are delivered on the main thread because LiveData.value must be set
                    // there.
                    withContext(Dispatchers.Main) {
                        // A null response, for example when leadRepository is null, triggers
                        // neither onSuccess nor the listener.
                        apiResponse?.let { response ->
                            onSuccess?.let { it(response) }
                            apiListener?.onSuccess(response, requestCode, listenerParams)
                        }
                    }

                } catch (e: UnknownHostException) {
                    // A host lookup failure reports only to the listener, and onFailure is not
                    // called.
                    withContext(Dispatchers.Main) {
                        apiListener?.onFailure(
                            SellDoApplication.context.getString(R.string.error_unknown_hostname),
                            requestCode
                        )
                    }
                } catch (e: ApiException) {
                    withContext(Dispatchers.Main) {
                        // onFailure runs for every ApiException, even one with a null message,
                        // before the listener is told.
                        onFailure?.let { it() }
                        e.message?.let {
                            apiListener?.onFailure(it, requestCode)
                            // A message containing the access-denied or sign-in text sends the
                            // user to the login screen after the failure is reported.
                            if (it.contains(SellDoApplication.context.getString(R.string.error_access_denied))) {
                                AppUtils.redirectToLoginScreen(SellDoApplication.context)
                            } else if (it.contains(SellDoApplication.context.getString(R.string.error_need_to_signin))) {
                                AppUtils.redirectToLoginScreen(SellDoApplication.context)
                            }
                        }
                    }
                }
            }
        }

    }

    //Get Lead Lists
    fun getLeadListByProjectSiteVisit(projectId: String) = apiCall(
        requestCode = LeadRepository.API_GET_SITE_VISIT_PROJECT_LEAD_LIST,
        call = { leadRepository?.getLeadListByProjectSiteVisit(projectId, page) },
        onSuccess = {
            _svProjectLeadList.value = it
        },
        onFailure = {
            if (page < 2) {
                // A failure on the first page clears the list. On a later page the leads already
                // loaded are kept.
                _svProjectLeadList.value = null
            }
        })

    /**
     * StateFlow keeps the latest report, so new collectors get it at once.
     */
    fun getSiteVisitExperienceReport(leadId: String, siteVisitId: String) = apiCall(
        requestCode = LeadRepository.API_GET_SITE_VISIT_EXPERIENCE_REPORT,
        call = { leadRepository?.getSiteVisitExperienceReport(leadId, siteVisitId) },
        onSuccess = {
            _svExperienceReportList.value = it
        }
    )

    fun getSiteVisitDetails(leadId: String, siteVisitId: String) =
        apiCall(requestCode = LeadRepository.API_GET_SITE_VISIT_DETAILS,
            call = { leadRepository?.getSiteVisitDetails(leadId, siteVisitId) },
            onSuccess = {
                _siteVisitDetails.value = Event(it)
            })

    fun getSiteVisitStages(projectId: String, siteVisitId: String, leadId: String) = apiCall(
        requestCode = LeadRepository.API_GET_SITE_VISIT_STAGES,
        call = { leadRepository?.getSiteVisitStages(projectId, siteVisitId) },
        onSuccess = {
            val response = if (it.isNotEmpty()) {
                // Each item is updated in place by apply, so the original list it is returned with
                // the visit and lead ids set.
                it.map { item ->
                    item.apply {
                        this.siteVisitId = siteVisitId
                        this.leadId = leadId
                    }
                }
                it
            } else {
                // An empty stage list is given one Finish stage tied to this visit and lead, so
                // the flow always has a step.
                it.add(
                    SiteVisitStagesResponse().apply {
                        this.name = siteVisitStageFinish.name
                        this.id = siteVisitStageFinish.id
                        this.siteVisitId = siteVisitId
                        this.leadId = leadId
                    }
                )
                it
            }
            _siteVisitStages.value = Event(response)
        })

    fun captureLeadStage(leadId: String, siteVisitId: String, siteStageId: String) =
        apiCall(requestCode = LeadRepository.API_CAPTURE_LEAD_STAGE,
            call = { leadRepository?.captureLeadStage(leadId, siteVisitId, siteStageId) },
            onSuccess = {
                _capturedSiteVisitStage.value = Event(it)
            })
}
