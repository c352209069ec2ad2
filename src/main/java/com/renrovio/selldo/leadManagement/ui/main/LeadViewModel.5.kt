package com.renrovio.selldo.leadManagement.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.model.leadModel.MediumValueResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.Event
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LeadViewModel : ViewModel() {
    /**
     * Every lateinit field here must be set before the method that reads it runs, or access
     * throws.
     */
    private lateinit var leadRepository: LeadRepository
    internal lateinit var apiListener: ApiListener
    private var selectedPurpose: PURPOSE? = null

    /**
     * Page number sent with each lead list request, starting at 1.
     */
    private var page = 1

    private lateinit var _addLeadResponse: MutableLiveData<LeadDetailBasicResponse>

    private lateinit var _leadList: MutableLiveData<Event<LeadListResponse>>
    private lateinit var _leadCount: MutableLiveData<Event<MatchProjectUnitResponse>>
    private lateinit var _subSourceList: MutableLiveData<FilterSubSourceResponse>
    private lateinit var _teamList: MutableLiveData<ArrayList<TeamResponse>>
    private lateinit var _mediumValueList: MutableLiveData<MediumValueResponse>

    private lateinit var leadListCriteria: MutableLiveData<LeadListCriteria>

    private var possessionList: ArrayList<Constants.Possession>? = null
    private var bhkList: ArrayList<Constants.PropertyLabelValue>? = null
    private var bathRoomList: ArrayList<Constants.PropertyLabelValue>? = null
    private var transactionTypeList: ArrayList<Constants.PropertyLabelValue>? = null
    private var fundingSourceList: ArrayList<Constants.PropertyLabelValue>? = null
    private var propertyTypeList: ArrayList<Constants.PropertyLabelValue>? = null
    private var furnishingList: ArrayList<Constants.PropertyLabelValue>? = null
    private var facingList: ArrayList<Constants.PropertyLabelValue>? = null

    private lateinit var exceptionHandler: CoroutineExceptionHandler

    enum class PURPOSE(val key: String) {
        BUYERS("buyers"), SELLERS("sellers")
    }

    /**
     * Exact, case-sensitive match against the full bracketed parameter name. Any other key counts
     * as multi-select.
     */
    private fun isSingleSelectionFilter(key: String): Boolean {
        val singleSelectionFilters = arrayListOf(
            "search_criterium[lead_attributes][touched]",
            "search_criterium[lead_attributes][stage]",
            "search_criterium[lead_attributes][status]",
            "search_criterium[lead_attributes][accessible_leads]",
            "search_criterium[lead_attributes][stage_change_reason]",
            "search_criterium[campaign_responses][s]",
            "search_criterium[campaign_responses][ss]",
            "search_criterium[campaign_responses][m_t]",
            "search_criterium[campaign_responses][m_v]",
            "search_criterium[lead_attributes][country]",
            "search_criterium[campaign_responses][is_new]",
            "search_criterium[lead_attributes][purpose]",
            "search_criterium[lead_attributes][transaction_type]",
            "search_criterium[lead_attributes][funding_source]",
            "search_criterium[lead_attributes][furnishing]",
            "search_criterium[lead_attributes][location]",
            "search_criterium[lead_attributes][is_original]",
            "search_criterium[date_range_field]",
        )
        return singleSelectionFilters.contains(key)
    }

    /**
     * Replaces every cached option list on each call. A getter's result, even null, overwrites the
     * previous list.
     */
    fun initLists(constantsResponse: ConstantsResponse) {
        possessionList = ConstantUtils.getPossession(constantsResponse)
        bhkList = ConstantUtils.getBedroomTypes(constantsResponse)
        bathRoomList = ConstantUtils.getPropertyBathrooms(constantsResponse)
        propertyTypeList = ConstantUtils.getPropertyTypes(constantsResponse)
        transactionTypeList = ConstantUtils.getTransactionType(constantsResponse)
        fundingSourceList = ConstantUtils.getFundingSource(constantsResponse)
        furnishingList = ConstantUtils.getPropertyFurnishing(constantsResponse)
        facingList = ConstantUtils.getPropertyFacing(constantsResponse)
    }

    // Notifies the listener, then runs the repository call in the view model scope
    private fun <T> apiCall(
        requestCode: Int,
        listenerParams: Array<out Any?> = arrayOf(),
        call: suspend () -> T,
        onSuccess: ((T) -> Unit)? = null
    ) {
        // onStarted always fires before the request starts, and runs even if launching fails
        // afterwards.
        apiListener.onStarted(requestCode, listenerParams)
        // The scope runs on the main dispatcher, so onSuccess may assign LiveData.value directly.
        // If call throws, exceptionHandler receives it and neither success callback runs.
        // exceptionHandler and apiListener must be assigned before the first request.
        viewModelScope.launch(exceptionHandler) {
            val response = call.invoke()
            // The listener hears of success before onSuccess publishes the result, so observers
            // see the new value only after onSuccess.
            apiListener.onSuccess(requestCode, listenerParams)
            onSuccess?.invoke(response)
        }
    }

    fun getLeadList() {
        // With no criteria value, filters is null, the purpose filter is dropped, and the
        // repository receives null.
        val filters = leadListCriteria.value?.toMap()
        // Only a chosen purpose adds listed_by, sent as the enum's key, for example "buyers".
        selectedPurpose?.let { filters?.put("search_criterium[listed_by]", it.key) }

        // The request code lets apiListener tell which request started or succeeded. Each method
        // uses its own code.
        apiCall(
            requestCode = 100,
            call = {
                leadRepository.getLeadList(filters, page)
            },
            onSuccess = { _leadList.value = Event(it) }
        )
    }

    /**
     * Builds the same filters as getLeadList but sends no page, and publishes through a separate
     * LiveData.
     */
    fun getLeadCount() {
        val filters = leadListCriteria.value?.toMap()
        selectedPurpose?.let { filters?.put("search_criterium[listed_by]", it.key) }
        apiCall(
            requestCode = 192,
            call = {
                leadRepository.getLeadCount(filters)
            },
            onSuccess = { _leadCount.value = Event(it) }
        )
    }

    fun getFilterSubSource() {
        apiCall(
            requestCode = 105,
            call = {
                leadRepository.getFilterSubSource()
            },
            onSuccess = { _subSourceList.value = it }
        )
    }


    fun getTeams(teamId: String) {
        apiCall(
            requestCode = 168,
            call = {
                leadRepository.getTeamMembersData("", teamId = teamId)
            },
            onSuccess = { _teamList.value = it }
        )
    }

    fun getFilterMediumValues(mediumId: String) {
        apiCall(
            requestCode = 106,
            call = {
                leadRepository.getMediumValue(mediumId)
            },
            onSuccess = { _mediumValueList.value = it }
        )
    }

    fun addLead(leadJsonObject: JsonObject) {
        apiCall(
            requestCode = 107,
            call = {
                leadRepository.addLead(leadJsonObject)
            },
            onSuccess = { _addLeadResponse.value = it }
        )
    }
}
