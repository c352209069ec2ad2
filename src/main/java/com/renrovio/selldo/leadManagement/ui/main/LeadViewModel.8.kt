package com.renrovio.selldo.leadManagement.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap

/**
 * Keeps the lead list criteria and search query across configuration changes, together with the
 * dashboard counts used by the lead screens.
 */
class LeadViewModel : ViewModel() {

    /**
     * Written by getLeadMainData and setMain, and read back through getNewLeadCount. Neither
     * writer posts to observers.
     */
    private var leadViewModel: List<DashBoardMainData>? = null
    /**
     * Observers get an empty list here only when the repository returns no counts. A non-empty
     * result is stored in leadViewModel and never posted.
     */
    private var dashBoardData: MutableLiveData<ArrayList<LeadApiResponse>> = MutableLiveData()
    private var leadListCriteria: LeadListCriteria? = null
    /**
     * Starts empty, so getQuery never returns null.
     */
    private var query = ""

    fun setQuery(str: String)
    {
        query = str
    }

    fun getQuery():String
    {
        return query;
    }

    fun setLeadListCriteria(leadListCriteria1: LeadListCriteria){
        leadListCriteria = leadListCriteria1
    }

    fun getLeadListCriteria():LeadListCriteria?{
        return leadListCriteria
    }

    /**
     * Replaces the stored counts with a fresh repository result each time it is called.
     */
    fun getLeadMainData(context: Context, isProgressDialog : Boolean) {
        leadViewModel = LeadRepository(context).getNewLeadCount()
        if((leadViewModel as ArrayList).isNullOrEmpty()){
            // postValue may be called off the main thread. If several posts arrive before the main
            // thread runs, observers see only the last one.
            dashBoardData.postValue(ArrayList())
        }
    }



    fun getNewLeadLiveData() : MutableLiveData<ArrayList<LeadApiResponse>>{
        return dashBoardData
    }

    /**
     * Returns whatever was stored last, whether from getLeadMainData or setMain, and null before
     * either runs.
     */
    fun getNewLeadCount(context: Context): List<DashBoardMainData>? {

        return leadViewModel
    }




    fun setMain(dataCount: List<DashBoardMainData>) {
        leadViewModel = dataCount
    }

    /**
     * Each field pairs a request parameter name (first) with its value (second). A null pair
     * leaves that parameter out.
     */
    class LeadListCriteria(var searchCriteriumId: Pair<String, String?>?=null,
                           var searchCriteriumName : Pair<String, String?>?=null,
                           var searchCriteriumListedBy : Pair<String, String?>?=null,
                           var dateRange : Pair<String, String?>?=null,
                           var project : Pair<String, String?>?=null,
                           var touchedLead : Pair<String, String?>?=null,
                           var pipelineStage : Pair<String, String?>?=null,
                           var status : Pair<String, String?>?=null,
                           var secondaryLeads : Pair<String, String?>?=null,
                           var stageReason : Pair<String, String?>?=null,
                           var campaigns : Pair<String, String?>?=null,
                           var source : Pair<String, String?>?=null,
                           var subSource : Pair<String, String?>?=null,
                           var mediumType : Pair<String, String?>?=null,
                           var mediumValue : Pair<String, String?>?=null,
                           var country : Pair<String, String?>?=null,
                           var campaignResponse : Pair<String, String?>?=null,
                           var interestedIn : Pair<String, String?>?=null,
                           var minBudget : Pair<String, String?>?=null,
                           var maxBudget : Pair<String, String?>?=null,
                           var propertyType : Pair<String, String?>?=null,
                           var bedroomPreference : Pair<String, String?>?=null,
                           var bathRooms : Pair<String, String?>?=null,
                           var furnishing : Pair<String, String?>?=null,
                           var facing : Pair<String, String?>?=null,
                           var locationPreference : Pair<String, String?>?=null,
                           var purpose : Pair<String, String?>?=null,
                           var transactionType : Pair<String, String?>?=null,
                           var fundingSource : Pair<String, String?>?=null,
                           var team : Pair<String, String?>?=null,
                           var sales : Pair<String, String?>?=null,
                           var sort : Pair<String, String?>?=null,
                           var search : Pair<String, String?>?=null,
                           var leadType : Pair<String, String?>?=null
                           ) {

        // Builds a fresh map on each call, with no defined key order. A pair with a null value
        // still adds its key, so Pair("sort", null) gives {"sort"=null}. When two fields share a
        // key, the later line wins.
        fun toMap(): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            searchCriteriumId?.first?.let { map.put(it, searchCriteriumId?.second) }
            searchCriteriumName?.first?.let { map.put(it, searchCriteriumName?.second) }
            searchCriteriumListedBy?.first?.let { map.put(it, searchCriteriumListedBy?.second) }
            dateRange?.first?.let { map.put(it, dateRange?.second) }
            project?.first?.let { map.put(it, project?.second) }
            touchedLead?.first?.let { map.put(it, touchedLead?.second) }
            pipelineStage?.first?.let { map.put(it, pipelineStage?.second) }
            status?.first?.let { map.put(it, status?.second) }
            secondaryLeads?.first?.let { map.put(it, secondaryLeads?.second) }
            stageReason?.first?.let { map.put(it, stageReason?.second) }
            campaigns?.first?.let { map.put(it, campaigns?.second) }
            source?.first?.let { map.put(it, source?.second) }
            subSource?.first?.let { map.put(it, subSource?.second) }
            mediumType?.first?.let { map.put(it, mediumType?.second) }
            mediumValue?.first?.let { map.put(it, mediumValue?.second) }
            country?.first?.let { map.put(it, country?.second) }
            campaignResponse?.first?.let { map.put(it, campaignResponse?.second) }
            interestedIn?.first?.let { map.put(it, interestedIn?.second) }
            minBudget?.first?.let { map.put(it, minBudget?.second) }
            maxBudget?.first?.let { map.put(it, maxBudget?.second) }
            propertyType?.first?.let { map.put(it, propertyType?.second) }
            bedroomPreference?.first?.let { map.put(it, bedroomPreference?.second) }
            bathRooms?.first?.let { map.put(it, bathRooms?.second) }
            furnishing?.first?.let { map.put(it, furnishing?.second) }
            facing?.first?.let { map.put(it, facing?.second) }
            locationPreference?.first?.let { map.put(it, locationPreference?.second) }
            purpose?.first?.let { map.put(it, purpose?.second) }
            transactionType?.first?.let { map.put(it, transactionType?.second) }
            fundingSource?.first?.let { map.put(it, fundingSource?.second) }
            team?.first?.let { map.put(it, team?.second) }
            sales?.first?.let { map.put(it, sales?.second) }
            sort?.first?.let { map.put(it, sort?.second) }
            search?.first?.let { map.put(it, search?.second) }
            leadType?.first?.let { map.put(it, leadType?.second) }

            return map
        }

    }
}
