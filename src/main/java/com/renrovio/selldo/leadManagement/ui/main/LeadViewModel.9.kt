package com.renrovio.selldo.leadManagement.ui.main

import androidx.lifecycle.ViewModel

class LeadViewModel: ViewModel() {

    /**
     * No field has a default, so every filter must be passed, even as null; as a data class, two
     * criteria with equal pairs compare equal, and copy() can change one filter while keeping the
     * rest.
     */
    data class LeadListCriteria(
        val searchCriteriumId: Pair<String, String>?,
        val searchCriteriumName: Pair<String, String>?,
        val searchCriteriumListedBy: Pair<String, String>?,
        val dateRange: Pair<String, String>?,
        val project: Pair<String, String>?,
        val touchedLead: Pair<String, String>?,
        val pipelineStage: Pair<String, String>?,
        val status: Pair<String, String>?,
        val secondaryLeads: Pair<String, String>?,
        val stageReason: Pair<String, String>?,
        val campaigns: Pair<String, String>?,
        val source: Pair<String, String>?,
        val subSource: Pair<String, String>?,
        val mediumType: Pair<String, String>?,
        val mediumValue: Pair<String, String>?,
        val country: Pair<String, String>?,
        val campaignResponse: Pair<String, String>?,
        val interestedIn: Pair<String, String>?,
        val minBudget: Pair<String, String>?,
        val maxBudget: Pair<String, String>?,
        val propertyType: Pair<String, String>?,
        val bedroomPreference: Pair<String, String>?,
        val bathRooms: Pair<String, String>?,
        val furnishing: Pair<String, String>?,
        val facing: Pair<String, String>?,
        val locationPreference: Pair<String, String>?,
        val purpose: Pair<String, String>?,
        val transactionType: Pair<String, String>?,
        val fundingSource: Pair<String, String>?,
        val team: Pair<String, String>?,
        val sales: Pair<String, String>?,
        val sort: Pair<String, String>?,
        val search: Pair<String, String>?,
        val leadType: Pair<String, String>?
    )

    /**
     * key holds the lowercase text apart from the constant name, so renaming a constant leaves key
     * unchanged; compare text against key, not name.
     */
    enum class PURPOSE(val key: String) {
        BUYERS("buyers"),
        SELLERS("sellers")
    }
}
