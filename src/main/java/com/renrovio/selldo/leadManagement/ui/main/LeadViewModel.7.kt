package com.renrovio.selldo.leadManagement.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.constantModel.Constants.FollowupCancellationReasonResponse
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import com.renrovio.selldo.utils.Event

class LeadViewModel : ViewModel() {

    companion object {
        //function ids for this class
        const val function_leadStageReasonPresales = 190
        const val function_leadStageReasonSale = 190
        const val function_getInterested = 193
        const val function_getFurnishing = 194
        const val function_getFundingResponse = 195
        const val function_getTransactionResponse = 196
        const val function_getLocationPrefs = 197
    }

    /**
     * LeadRepository is referenced without construction, so every LeadViewModel shares the same
     * repository.
     */
    private val leadRepository = LeadRepository
    /**
     * Stage reasons are wrapped in Event, unlike the other lists here. Observers of this stream
     * must unwrap each value rather than read the list directly.
     */
    private var _leadStageReasonSalePresale = MutableLiveData<Event<ArrayList<SalutationResponse>>>()
    val leadStageReasonSalePresale : LiveData<Event<ArrayList<SalutationResponse>>> get() = _leadStageReasonSalePresale

    fun leadStageReasonPresales(stage: String) {
        apiCall(function_leadStageReasonPresales, call = suspend { leadRepository.leadStageReasonPresales(stage) }) {
            // LiveData.value may only be set on the main thread, so apiCall must deliver this
            // block there.
            _leadStageReasonSalePresale.value = Event(it)
        }
    }

    fun leadStageReasonSales(stage: String) {
        apiCall(function_leadStageReasonSale, call = suspend { leadRepository.leadStageReasonSales(stage) }) {
            _leadStageReasonSalePresale.value = Event(it)
        }
    }

    private var _interestedResponse = MutableLiveData<ArrayList<FollowupCancellationReasonResponse>>()
    private val interestedResponse : LiveData<ArrayList<FollowupCancellationReasonResponse>>
        get() = _interestedResponse

    fun getInterested() {
        apiCall(function_getInterested, call = suspend { leadRepository.getInterestedIn() }) {
            _interestedResponse.value = it
        }
    }

    private var _fundingResponse = MutableLiveData<ArrayList<FollowupCancellationReasonResponse>>()
    private val fundingResponse : LiveData<ArrayList<FollowupCancellationReasonResponse>>
        get() = _fundingResponse

    fun getFundingResponse_2() {
        apiCall(function_getFundingResponse, call = suspend { leadRepository.getFundingSource() }) {
            _fundingResponse.value = it
        }
    }

    private var _transactionResponse = MutableLiveData<ArrayList<FollowupCancellationReasonResponse>>()
    private val transactionTypeResponse : LiveData<ArrayList<FollowupCancellationReasonResponse>>
        get() = _transactionResponse

    fun getTransactionTypeResponse_2() {
        apiCall(function_getTransactionResponse, call = suspend { leadRepository.getTransactionType() }) {
            _transactionResponse.value = it
        }
    }

    private var _furnishingResponse = MutableLiveData<ArrayList<FollowupCancellationReasonResponse>>()
    private val furnishingResponse : LiveData<ArrayList<FollowupCancellationReasonResponse>>
        get() = _furnishingResponse

    fun getFurnishingResponse_2() {
        apiCall(function_getFurnishing, call = suspend { leadRepository.getFurnishingType() }) {
            _furnishingResponse.value = it
        }
    }

    private var _locationPrefsResponse = MutableLiveData<ArrayList<LeadLocationPrefs>>()
    private val locationPrefsResponse : LiveData<ArrayList<LeadLocationPrefs>>
        get() = _locationPrefsResponse

    /**
     * Each result replaces the previous list, whichever query produced it.
     */
    fun getLocationPrefsResponse(query: String) {
        apiCall(function_getLocationPrefs, call = suspend { leadRepository.getLocationPrefs(query) }) {
            _locationPrefsResponse.value = it
        }
    }

    /**
     * Every filter is a Pair of two strings. None of the 34 parameters has a default, so all must
     * be supplied when building criteria.
     */
    class LeadListCriteria (
        private var searchCriteriumId: Pair<String,String>,
        private var searchCriteriumName: Pair<String,String>,
        private var searchCriteriumListedBy: Pair<String,String>,
        private var dateRange: Pair<String,String>,
        private var project: Pair<String,String>,
        private var touchedLead: Pair<String,String>,
        private var pipelineStage: Pair<String,String>,
        private var status: Pair<String,String>,
        private var secondaryLeads: Pair<String,String>,
        private var stageReason: Pair<String,String>,
        private var campaigns: Pair<String,String>,
        private var source: Pair<String,String>,
        private var subSource: Pair<String,String>,
        private var mediumType: Pair<String,String>,
        private var mediumValue: Pair<String,String>,
        private var country: Pair<String,String>,
        private var campaignResponse: Pair<String,String>,
        private var interestedIn: Pair<String,String>,
        private var minBudget: Pair<String,String>,
        private var maxBudget: Pair<String,String>,
        private var propertyType: Pair<String,String>,
        private var bedroomPreference: Pair<String,String>,
        private var bathRooms: Pair<String,String>,
        private var furnishing: Pair<String,String>,
        private var facing: Pair<String,String>,
        private var locationPreference: Pair<String,String>,
        private var purpose: Pair<String,String>,
        private var transactionType: Pair<String,String>,
        private var fundingSource: Pair<String,String>,
        private var team: Pair<String,String>,
        private var sales: Pair<String,String>,
        private var sort: Pair<String,String>,
        private var search: Pair<String,String>,
        private var leadType: Pair<String,String>
    )
}
