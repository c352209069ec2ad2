package com.renrovio.selldo.leadManagement.ui.main

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrovio.selldo.constants.FilterConsts.FilterLayout
import com.renrovio.selldo.leadManagement.LeadAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.AppUtils
import com.google.gson.Gson

class LeadViewModel : ViewModel() {
    /**
     * Both lookups in getDefaultSearchCriteria read this list. While it is empty they return no
     * attributes.
     */
    val searchCriteriaList: ArrayList<Constants.DefaultSearchCriterium> = ArrayList()

    var leadListCriteria = MutableLiveData<LeadListCriteria>()
    private var leads = ArrayList<LeadDetailBasicResponse?>()
    private var page: Int = 0

    private var isLoading = false
    private var selectedMediumType: String? = null
    private var selectedTeam: String? = null

    fun getDefaultSearchCriteria(
        searchCriteriaId: String,
        searchCriteriaName: String,
        showAccessibleLeads: Boolean
    ): ArrayList<FilterAttributes> {
        val filterAttributes = ArrayList<FilterAttributes>()

        // A non-empty id is looked up by id, otherwise by name. If searchCriteriaList holds no
        // match, the returned list is empty.
        if (searchCriteriaId.isNotEmpty()) {
            // Search by ID
            val searchCriterium =
                searchCriteriaList.firstOrNull { it.id == searchCriteriaId }

            searchCriterium?.let {
                // Inside this branch searchCriteriaId is non-empty, so selectedSearch is always
                // searchCriteriaId.
                val selectedSearch =
                    if (searchCriteriaId.isEmpty()) it.id else searchCriteriaId

                filterAttributes.add(
                    FilterAttributes(
                        "search_criterium[id]",
                        selectedSearch
                    )
                )

                // With accessible leads, the output is id, accessible_leads, name in that order.
                // Otherwise it is id, name.
                if (showAccessibleLeads) {
                    filterAttributes.add(
                        FilterAttributes(
                            "search_criterium[lead_attributes][accessible_leads]",
                            "all_leads"
                        )
                    )
                    filterAttributes.add(
                        FilterAttributes(
                            "search_criterium[name]",
                            it.name
                        )
                    )
                } else
                    filterAttributes.add(
                        FilterAttributes(
                            "search_criterium[name]",
                            it.name
                        )
                    )
            }

        } else {
            // Search by Name
            val searchCriterium = searchCriteriaList.firstOrNull { it.name == searchCriteriaName }

            searchCriterium?.let {
                filterAttributes.add(
                    FilterAttributes(
                        "search_criterium[id]",
                        it.id
                    )
                )

                if (showAccessibleLeads) {
                    filterAttributes.add(
                        FilterAttributes(
                            "search_criterium[lead_attributes][accessible_leads]",
                            "all_leads"
                        )
                    )
                    // The criterium matched on name == searchCriteriaName, so this value equals
                    // it.name.
                    filterAttributes.add(
                        FilterAttributes(
                            "search_criterium[name]",
                            searchCriteriaName
                        )
                    )
                } else
                    filterAttributes.add(
                        FilterAttributes(
                            "search_criterium[name]",
                            it.name
                        )
                    )
            }
        }

        return filterAttributes
    }

    fun resetLeadList() {
        // The reset value is 1 while the field starts at 0. Both paging methods increment before
        // use, so the next request after a reset is page 2.
        page = 1
        leads.clear()
        selectedMediumType = null
        selectedTeam = null
    }

    fun loadMoreCampaign(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPosition: Int,
        leadId: String
    ) {
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && totalItemCount > visibleItemCount
            && firstVisibleItemPosition >= 0
        ) {
            // There is no in-flight guard here. Every call that meets the condition pre-increments
            // page and requests again.
            getCampaignResponses(leadId, ++page)
        }
    }

    fun loadMoreLead(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPosition: Int,
        adapter: LeadAdapter?
    ) {
        // Fires once the last item is on screen and the list is longer than one screen. Example:
        // visible 10, first 15, total 25 gives 25 >= 25, so it loads; total 8 with visible 8 never
        // pages. isLoading blocks further triggers until it is cleared.
        if (!isLoading && totalItemCount > visibleItemCount && visibleItemCount + firstVisibleItemPosition >= totalItemCount
            && firstVisibleItemPosition >= 0
        ) {
            isLoading = true
            // The null entry is a placeholder row appended at the end. Its index, leads.size - 1,
            // is the position reported to the adapter below, so the add must come before that
            // notify.
            leads.add(null)
            // page is advanced before the fetch, so the request asks for the next page. After
            // resetLeadList sets page to 1, the first load-more asks for page 2.
            page++
            getLeadList_2()
            // The adapter is optional. With null, the placeholder is still added but no row insert
            // is reported.
            adapter?.notifyItemInserted(leads.size - 1)
        }
    }

    fun getSearchAttributes(
        isManager: Boolean,
        isSellerEnabled: Boolean,
        constants: ConstantsResponse? = null
    ): List<Triple<String, String, FilterLayout>> {

        // With no constants or client, the id defaults to "0" for the client checks.
        val isPlanetProperties =
            AppUtils.isPlanetProperties(constants?.constants?.client?.id ?: "0")
        val isLaxmiGoldornaHouse =
            AppUtils.isLaxmiGoldornaHouse(constants?.constants?.client?.id ?: "0")

        val interestedIn = Triple(
            "search_criterium[lead_attributes][property_purpose]",
            "Interested In",
            FilterLayout.LIST
        )

        val managerFilters = arrayListOf(
            Triple(
                "search_criterium[lead_attributes][team_id]",
                "Team",
                FilterLayout.LIST
            ),
            Triple(
                "search_criterium[primary_sales_person_ids]",
                "Sales",
                FilterLayout.LIST
            )
        )

        var filters = arrayListOf<Triple<String, String, FilterLayout>>()

        val hasDealManagement =
            constants?.constants?.clientConfiguration?.featuresEnabled?.dealManagement ?: false

        if (hasDealManagement) {
            filters.add(
                Triple(
                    "search_criterium[lead_attributes][accessible_leads]",
                    "Accessible Leads",
                    FilterLayout.LIST
                )
            )
        }

        filters.add(
            Triple(
                "search_criterium[date_range]",
                "Date Range",
                FilterLayout.DATE_RANGE
            )
        )

        filters.add(
            Triple(
                "search_criterium[date_range_field]",
                "Sort By",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[projects][0][id]",
                "Project",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][touched]",
                "Touched Leads",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][stage]",
                "Pipeline Stage",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][stage_change_reason]",
                "Stage Change Reason",
                FilterLayout.LIST
            )
        )

        if (!isPlanetProperties && !isLaxmiGoldornaHouse) {
            filters.add(
                Triple(
                    "search_criterium[campaign_responses][cm]",
                    "Campaign",
                    FilterLayout.LIST
                )
            )
            filters.add(
                Triple(
                    "search_criterium[campaign_responses][s]",
                    "Source",
                    FilterLayout.LIST
                )
            )
            filters.add(
                Triple(
                    "search_criterium[campaign_responses][ss]",
                    "Sub Source",
                    FilterLayout.LIST
                )
            )
        } else {
            val hideFilters =
                constants?.constants?.clientConfiguration?.hideCampaignsForRoles
            // A null role becomes the string "null" here, which is then compared against the
            // hidden-roles list.
            val currentRole = constants?.constants?.currentUser?.role.toString()

            Log.d("TAG", "getSearchAttributes: ${Gson().toJson(hideFilters)}")

            // In this branch the campaign, source and sub-source filters appear only when
            // hideCampaignsForRoles is present and lacks the current role. A null list hides them.
            if (hideFilters != null && !hideFilters.contains(currentRole)) {
                filters.add(
                    Triple(
                        "search_criterium[campaign_responses][cm]",
                        "Campaign",
                        FilterLayout.LIST
                    )
                )
                filters.add(
                    Triple(
                        "search_criterium[campaign_responses][s]",
                        "Source",
                        FilterLayout.LIST
                    )
                )
                filters.add(
                    Triple(
                        "search_criterium[campaign_responses][ss]",
                        "Sub Source",
                        FilterLayout.LIST
                    )
                )
            }
        }

        filters.add(
            Triple(
                "search_criterium[campaign_responses][m_t]",
                "Medium Type",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[campaign_responses][m_v]",
                "Medium Value",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][country]",
                "Country",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[campaign_responses][is_new]",
                "Campaign Response",
                FilterLayout.LIST
            )
        )

        filters.add(interestedIn)

        /**
         * Show budget as range using min/max
         */
        filters.add(
            Triple(
                "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]",
                "Budget",
                FilterLayout.RANGE
            )
        )
        filters.add(
            Triple(
                "search_criterium[lead_attributes][property_type]",
                "Property Type",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][bhk]",
                "Bedroom Preference",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][bathrooms]",
                "Bathrooms",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][furnishing]",
                "Furnishing",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][facing]",
                "Facing",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][location]",
                "Location Preference",
                FilterLayout.API_LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][purpose]",
                "Purpose",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][transaction_type]",
                "Transaction Type",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][funding_source]",
                "Funding Source",
                FilterLayout.LIST
            )
        )

        filters.add(
            Triple(
                "search_criterium[lead_attributes][is_original]",
                "Lead Type",
                FilterLayout.LIST
            )
        )

        // Lead Type is added above and taken out again unless this check passes. remove matches by
        // Triple equality, so the key, label and layout must be identical to the added entry.
        if (!AppUtils.testForAparnaUsingTestQA(constants?.constants?.client?.id ?: "0"))
            filters.remove(
                Triple(
                    "search_criterium[lead_attributes][is_original]",
                    "Lead Type",
                    FilterLayout.LIST
                )
            )

        // Manager-only filters are appended after all others, so they always come last.
        if (isManager) {
            filters.addAll(managerFilters)
        }
        if (!isSellerEnabled) {
            // Removes the same interestedIn instance added earlier. Without seller support there
            // is no Interested In filter.
            filters.remove(interestedIn)
        }

        return filters
    }

    fun setFilterAttributes(filterAttributeList: ArrayList<FilterAttributes>) {
        val leadListCriteria = LeadListCriteria()
        val oldLeadListCriteria = this.leadListCriteria.value
        leadListCriteria.apply {
            // Only id, name and sales fall back to the previous criteria when absent from
            // filterAttributeList. Every other field becomes null, so a filter missing from the
            // new list is cleared.
            searchCriteriumId = findSearchCriteria(
                filterAttributeList,
                "search_criterium[id]"
            ) ?: oldLeadListCriteria?.searchCriteriumId
            searchCriteriumName = findSearchCriteria(
                filterAttributeList,
                "search_criterium[name]"
            ) ?: oldLeadListCriteria?.searchCriteriumName
            searchCriteriumListedBy = findSearchCriteria(
                filterAttributeList,
                "search_criterium[listed_by]"
            )
            dateRange =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[date_range]"
                )
            project =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[projects][0][id]"
                )
            touchedLead =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[lead_attributes][touched]"
                )
            pipelineStage =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[lead_attributes][stage]"
                )
            status =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[lead_attributes][status]"
                )
            stageReason =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[lead_attributes][stage_change_reason]"
                )
            secondaryLeads =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[lead_attributes][accessible_leads]"
                )
            campaigns =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[campaign_responses][cm]"
                )
            source = findSearchCriteria(
                filterAttributeList,
                "search_criterium[campaign_responses][s]"
            )
            subSource =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[campaign_responses][ss]"
                )
            mediumType =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[campaign_responses][m_t]"
                )
            mediumValue =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[campaign_responses][m_v]"
                )
            country =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[lead_attributes][country]"
                )
            campaignResponse =
                findSearchCriteria(
                    filterAttributeList,
                    "search_criterium[campaign_responses][is_new]"
                )
            // The budget filter uses one comma-joined key for min and max. The halves are split
            // below with substringBefore and substringAfter on the comma.
            interestedIn = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][property_purpose]"
            )

            /**
             * Show budget as range using min/max
             */
            minBudget = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]".substringBefore(
                    ","
                )
            )

            maxBudget = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]".substringAfter(
                    ","
                )
            )

            propertyType = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][property_type]"
            )
            bedroomPreference = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][bhk]"
            )
            bathRooms = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][bathrooms]"
            )
            furnishing = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][furnishing]"
            )
            facing = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][facing]"
            )
            locationPreference = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][location]"
            )
            purpose = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][purpose]"
            )
            transactionType = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][transaction_type]"
            )
            fundingSource = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][funding_source]"
            )
            team = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][team_id]"
            )
            sales = findSearchCriteria(
                filterAttributeList,
                "search_criterium[primary_sales_person_ids]"
            ) ?: oldLeadListCriteria?.sales

            // The Sort By filter is keyed on date_range_field. Its selection lands in sort, not
            // dateRange.
            sort = findSearchCriteria(filterAttributeList, "search_criterium[date_range_field]")
            search = findSearchCriteria(filterAttributeList, "search_criterium[search]")
            leadType = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][is_original]"
            )
        }
        // A new LeadListCriteria is built on every call and then set on the LiveData, so observers
        // always receive a fresh object. LiveData.setValue must run on the main thread.
        setLeadListCriteria(leadListCriteria)
    }

    private fun setLeadListCriteria(leadListCriteria: LeadListCriteria) {
        this.leadListCriteria.value = leadListCriteria
    }

    // First attribute whose key contains searchKey, as a key/value pair; null entries are skipped.
    private fun findSearchCriteria(
        filterAttributeList: java.util.ArrayList<FilterAttributes>,
        searchKey: String
    ): Pair<String, String>? {
        // Matching is by substring, not equality, and the first hit wins. A combined key such as
        // the comma-joined min/max budget key therefore matches a lookup for either half, and list
        // order decides which attribute is used when several keys contain searchKey.
        return filterAttributeList.find { it?.key?.contains(searchKey) == true }?.let {
            Pair(
                it.key,
                it.value
            )
        }
    }

    /**
     * Each field keeps the full request key with its value. Null means the filter is not applied.
     */
    data class LeadListCriteria(
        var searchCriteriumId: Pair<String, String>? = null,
        var searchCriteriumName: Pair<String, String>? = null,
        var searchCriteriumListedBy: Pair<String, String>? = null,
        var dateRange: Pair<String, String>? = null,
        var project: Pair<String, String>? = null,
        var touchedLead: Pair<String, String>? = null,
        var pipelineStage: Pair<String, String>? = null,
        var status: Pair<String, String>? = null,
        var secondaryLeads: Pair<String, String>? = null,
        var stageReason: Pair<String, String>? = null,
        var campaigns: Pair<String, String>? = null,
        var source: Pair<String, String>? = null,
        var subSource: Pair<String, String>? = null,
        var mediumType: Pair<String, String>? = null,
        var mediumValue: Pair<String, String>? = null,
        var country: Pair<String, String>? = null,
        var campaignResponse: Pair<String, String>? = null,
        var interestedIn: Pair<String, String>? = null,
        var minBudget: Pair<String, String>? = null,
        var maxBudget: Pair<String, String>? = null,
        var propertyType: Pair<String, String>? = null,
        var bedroomPreference: Pair<String, String>? = null,
        var bathRooms: Pair<String, String>? = null,
        var furnishing: Pair<String, String>? = null,
        var facing: Pair<String, String>? = null,
        var locationPreference: Pair<String, String>? = null,
        var purpose: Pair<String, String>? = null,
        var transactionType: Pair<String, String>? = null,
        var fundingSource: Pair<String, String>? = null,
        var team: Pair<String, String>? = null,
        var sales: Pair<String, String>? = null,
        var sort: Pair<String, String>? = null,
        var search: Pair<String, String>? = null,
        var leadType: Pair<String, String>? = null, //is_original
    )
}
