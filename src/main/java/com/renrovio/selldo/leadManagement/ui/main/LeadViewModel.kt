/*
 * Holds the state and network calls behind the lead list, its filter screen, lead add and edit,
 * property sharing and campaign responses. Filters travel as key/value pairs: getSearchAttributes
 * picks which filter keys the screen offers, getAdapterData builds the option list for one key,
 * and setFilterAttributes folds the chosen FilterAttributes into a LeadListCriteria held in
 * leadListCriteria. getLeadList and getLeadCount flatten that criteria with toMap into the request
 * map. Every request goes through apiCall, which notifies apiListener, runs a LeadRepository call
 * in viewModelScope and writes the result into a private MutableLiveData that is exposed
 * read-only. Several option lists stay empty until their fetch methods (getInterested, getTeams,
 * getFilterMediumValues and others) have succeeded, so those fetches must come before
 * getAdapterData for the matching keys.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrovio.selldo.constants.FilterConsts.FilterLayout
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadManagement.LeadAdapter
import com.renrovio.selldo.model.AnalyticsInfoRes
import com.renrovio.selldo.model.LeadTagsPostBody
import com.renrovio.selldo.model.PropertyShareRes
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.WhatsAppReplyPost
import com.renrovio.selldo.model.WhatsAppReplyRes
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadDetailCampaignResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.model.leadModel.MediumValueResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.Event
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * apiListener gets onStarted for every request made through apiCall and is also the target of
 * exceptionHandler, so one listener sees both the start and the coroutine failures of each call.
 */
class LeadViewModel(private val leadRepository: LeadRepository, internal val apiListener: ApiListener) : ViewModel() {
    /**
     * Replaced as a whole by setFilterAttributes and never edited field by field here. While its
     * value is null, getLeadList and getLeadCount send an empty filter map and
     * populateFilterAttributes has nothing to restore.
     */
    var leadListCriteria : MutableLiveData<LeadListCriteria> = MutableLiveData()

    /**
     * When set, getLeadList and getLeadCount add its key under search_criterium[listed_by] at
     * request time, overriding any listed_by pair held in leadListCriteria.
     */
    var selectedPurpose: PURPOSE? = null

    /**
     * Read by getAdapterData for the stage change reason filter, with each entry's id as the
     * option id and its text as the label; the options stay empty until a list is posted here.
     */
    var stageChangeReasonList = MutableLiveData<ArrayList<SalutationResponse>>()
    var leadStageValue: String = ""
    var salesId: String = ""


    val selectedFilterColumnId = MutableLiveData<String>()

    /**
     * One-based page counter shared by loadMoreLead and loadMoreCampaign; resetLeadList sets it
     * back to 1. Because both loaders advance the same field, paging one list also moves the page
     * the other will request next.
     */
    var page = 1


    var possessionList = ArrayList<Constants.Possession>()



    /**
     * Built from apiListener, so an uncaught failure in any coroutine launched by apiCall reaches
     * the same listener that received onStarted.
     */
    private val exceptionHandler: CoroutineExceptionHandler = AppUtils.exceptionHandler(apiListener)

    /**
     * The key is the value sent as search_criterium[listed_by]; for example BUYERS sends "buyers".
     */
    enum class PURPOSE(val key: String) {
        BUYERS("buyers"),
        SELLERS("sellers")
    }



    /**
     * Guard shared by both infinite-scroll loaders, set true when a next page is requested.
     * getCampaignResponses clears it on success; the lead list path in this class does not clear
     * it, so unless other code resets it, loadMoreLead will not request again.
     */
    var isLoading = false
    private val _index = MutableLiveData<Int>()
    fun setIndex(index: Int) {
        _index.value = index
    }

    /**
     * Backing list for LeadAdapter. Entries are nullable because loadMoreLead appends null as a
     * placeholder row while the next page loads; resetLeadList empties it.
     */
    var leads: ArrayList<LeadDetailBasicResponse?> = ArrayList()
    var clientHandler: ClientHandler? = null;
    var industryHandler: IndustryHandler? = null;

    val leadStagesList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    var stageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    var preSalesStageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    var salesStageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();

    /**
     * Looked up by id or by name in getDefaultSearchCriteria; while it is empty that method
     * returns an empty list.
     */
    val searchCriteriaList: ArrayList<Constants.DefaultSearchCriterium> = ArrayList()

    /**
     * Cleared together with selectedMediumType by resetLeadList.
     */
    var selectedTeam: String? = null

    var selectedMediumType: String? = null

    /**
     * Shared by addLead, editLead and addLeadTags, so an observer sees the latest result of the
     * three without a sign of which call produced it. It is not wrapped in Event, unlike leadList.
     */
    private var _addLeadResponse: MutableLiveData<LeadDetailBasicResponse> = MutableLiveData();
    val addLeadResponse: LiveData<LeadDetailBasicResponse> get() = _addLeadResponse

    private var _leadBasicDetailResponse = MutableLiveData<LeadDetailBasicResponse>();
    val leadBasicDetailResponse: LiveData<LeadDetailBasicResponse> get() = _leadBasicDetailResponse

    /**
     * Each successful getLeadList page is posted wrapped in Event; the page number is not part of
     * the value.
     */
    private var _leadList = MutableLiveData<Event<LeadListResponse>>()
    val leadList: LiveData<Event<LeadListResponse>> get() = _leadList

    private var _leadCount = MutableLiveData<Event<MatchProjectUnitResponse>>()
    val leadCount: LiveData<Event<MatchProjectUnitResponse>> get() = _leadCount

    private var _shortUrl = MutableLiveData<Event<PropertyShareRes>>()
    val shortUrl: LiveData<Event<PropertyShareRes>> get() = _shortUrl

    private var _shareUrlRes = MutableLiveData<Event<PropertyShareRes>>()
    val shareUrlRes: LiveData<Event<PropertyShareRes>> get() = _shareUrlRes

    private var _whatsappReplyRes = MutableLiveData<Event<WhatsAppReplyRes>>()
    val whatsappReplyRes: LiveData<Event<WhatsAppReplyRes>> get() = _whatsappReplyRes

    /**
     * Filled by getFilterSubSource and read by getAdapterData for Sub Source, where each sub
     * source string serves as both id and label.
     */
    private var _subSourceList = MutableLiveData<FilterSubSourceResponse?>()

    /**
     * Filled by getTeams and read by getAdapterData for the Team filter as id/text pairs.
     */
    private var _teamList = MutableLiveData<ArrayList<TeamResponse>?>()

    /**
     * Filled by getFilterMediumValues; getAdapterData turns each raw value into an option labelled
     * through AppUtils.getReadableName.
     */
    private var _mediumValueList = MutableLiveData<MediumValueResponse?>()
    val mediumValueList: LiveData<MediumValueResponse?> get() = _mediumValueList

    /**
     * Holds one comma-separated string that getAdapterData expands into Status options; it is
     * public and mutable so callers can post it directly.
     */
    var _statusValue = MutableLiveData<String?>()
    val statusValue: LiveData<String?> get() = _statusValue

    /**
     * Receives the pair the user picks in any FilterValuesAdapter built by getAdapterData; one
     * LiveData serves every filter key, so observers must know which filter is open.
     */
    var _selectedItem = MutableLiveData<Pair<String, String>?>()
    val selectedItem: LiveData<Pair<String, String>?> get() = _selectedItem

    /**
     * Source of the Pipeline Stage options, mapped value to id and label to display text; nothing
     * in this class fills it.
     */
    var pipelineStageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    /**
     * Source of the Sales options; each user's id and name pass through AppUtils.getDefaultString
     * before use.
     */
    var salesList: ArrayList<UserModel> = ArrayList()

    private var _analyticsInfo = MutableLiveData<Event<AnalyticsInfoRes>>()
    /**
     * Read-only view of the result; getAnalyticsInfo(leadId, campaignId) starts the request.
     */
    val analyticsInfo: LiveData<Event<AnalyticsInfoRes>> get() = _analyticsInfo

    /**
     * This and the following property lists are replaced by initLists from the constants response
     * and stay empty until it runs.
     */
    var bhkList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var bathRoomList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    /**
     * Overwritten with the latest page by each successful getCampaignResponses call.
     */
    private var _campaignResponse = MutableLiveData<LeadDetailCampaignResponse?>()

    var transactionTypeList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var fundingSourceList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var propertyTypeList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var furnishingList: ArrayList<Constants.PropertyLabelValue> = ArrayList()


    var facingList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    /**
     * These back the Interested In, Funding Source, Transaction Type, Furnishing and Location
     * Preference options, each filled by its own fetch method; until that fetch succeeds, the
     * matching getAdapterData branch adds nothing.
     */
    private var _interestedResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _fundingResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _transactionResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _furnishingResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _locationPrefsResponse = MutableLiveData<ArrayList<LeadLocationPrefs>?>()

    // Request parameter keys for the lead search and filter criteria
    companion object{
        // Each key here is also written out as a literal in getSearchAttributes,
        // setFilterAttributes, populateFilterAttributes, getAdapterData and
        // isSingleSelectionFilter, so changing one key means changing those literals as well.
        const val SORT = "search_criterium[date_range_field]"


        const val FILTER_DATE_RANGE = "search_criterium[date_range]"

        const val FILTER_SOURCE = "search_criterium[campaign_responses][s]"

        const val FILTER_SUB_SOURCE = "search_criterium[campaign_responses][ss]"

        const val FILTER_PURPOSE = "search_criterium[lead_attributes][purpose]"

        const val FILTER_TRANSACTION_TYPE = "search_criterium[lead_attributes][transaction_type]"

        const val FILTER_PROPERTY_TYPE = "search_criterium[lead_attributes][property_type]"

        const val FILTER_COUNTRY = "search_criterium[lead_attributes][country]"

        const val FILTER_FURNISHING = "search_criterium[lead_attributes][furnishing]"

        const val FILTER_BEDROOM_PREFERENCE = "search_criterium[lead_attributes][bhk]"

        const val FILTER_FUNDING_SOURCE = "search_criterium[lead_attributes][funding_source]"

        const val FILTER_TEAM = "search_criterium[lead_attributes][team_id]"

        const val FILTER_SALES = "search_criterium[primary_sales_person_ids]"

        // Two keys joined by a comma describe a single RANGE filter; setFilterAttributes splits it
        // at the comma into the min and max keys, and populateFilterAttributes joins the two
        // stored values back with a comma.
        const val FILTER_BUDGET = "search_criterium[lead_attributes][min_budget]," +
                "search_criterium[lead_attributes][max_budget]"

        const val FILTER_SECONDARY_ACCESS_LEADS = "search_criterium[lead_attributes][accessible_leads]"

        const val FILTER_INTERESTED_IN = "search_criterium[lead_attributes][property_purpose]"

        const val FILTER_SEARCH_CRITERIA_ID = "search_criterium[id]"

        const val FILTER_SEARCH_CRITERIA_NAME = "search_criterium[name]"

        const val FILTER_SEARCH_CRITERIA_LISTED_BY = "search_criterium[listed_by]"

        const val FILTER_PROJECTS = "search_criterium[projects][0][id]"

        const val FILTER_LEAD_TYPE = "search_criterium[lead_attributes][is_original]"

        const val FILTER_BATHROOMS = "search_criterium[lead_attributes][bathrooms]"

        const val FILTER_LOCATION_PREFERENCE = "search_criterium[lead_attributes][location]"

        const val FILTER_PIPELINE_STAGE = "search_criterium[lead_attributes][stage]"

        const val FILTER_STATUS = "search_criterium[lead_attributes][status]"

        const val FILTER_TOUCHED_LEADS = "search_criterium[lead_attributes][touched]"

        const val FILTER_MEDIUM_TYPE = "search_criterium[campaign_responses][m_t]"

        const val FILTER_MEDIUM_VALUE = "search_criterium[campaign_responses][m_v]"

        const val FILTER_FACING = "search_criterium[lead_attributes][facing]"

        const val FILTER_CAMPAIGN = "search_criterium[campaign_responses][cm]"
        const val SEARCH = "search_criterium[search]"

        const val FILTER_STAGE_CHANGE_REASON = "search_criterium[lead_attributes][stage_change_reason]"

        const val FILTER_CAMPAIGN_RESPONSE = "search_criterium[campaign_responses][is_new]"


        //function ids for this class
        const val function_leadStageReasonPresales = 190
        // These numbers are passed as request codes to apiListener.onStarted by the stage reason,
        // option and location fetches, next to the LeadRepository API codes used by the other
        // calls.
        const val function_leadStageReasonSale = 190
        const val function_getInterested = 193
        const val function_getFurnishing = 194
        const val function_getFundingResponse = 195
        const val function_getTransactionResponse = 196
        const val function_getLocationPrefs = 197
    }

    private var query = ""

    fun setQuery(str: String)
    {
        query = str
    }
    fun getQuery():String
    {
        return query;
    }

    /**
     * Turns a saved search criterium from searchCriteriaList into FilterAttributes: a non-empty id
     * selects by id, otherwise the name selects. The result is in the order id, then
     * accessible_leads set to "all_leads" when showAccessibleLeads is true, then name; with no
     * match it is empty. Example: id "7" matching an entry named "Hot", with the flag on, gives
     * [id=7, accessible_leads=all_leads, name=Hot].
     */
    fun getDefaultSearchCriteria(
        searchCriteriaId: String,
        searchCriteriaName: String,
        showAccessibleLeads: Boolean
    ): ArrayList<FilterAttributes> {
        val filterAttributes = ArrayList<FilterAttributes>()

        // An empty id switches to matching by name, so a caller that only knows the name still
        // gets the stored id back.
        if (searchCriteriaId.isNotEmpty()) {
            // Search by ID
            val searchCriterium =
                searchCriteriaList.firstOrNull { it.id == searchCriteriaId }

            searchCriterium?.let {
                val selectedSearch =
                    if (searchCriteriaId.isEmpty()) it.id else searchCriteriaId

                filterAttributes.add(
                    FilterAttributes(
                        "search_criterium[id]",
                        selectedSearch
                    )
                )

                // The flag only decides whether accessible_leads is inserted between the id and
                // the name.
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

            // In the name path, the id sent is the one stored with the matched entry.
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

        // Returned to the caller, who can pass it to setFilterAttributes to make it the active
        // criteria.
        return filterAttributes
    }

    /**
     * Prepares a fresh first-page load. isLoading, leadListCriteria and selectedPurpose are left
     * as they are, so active filters survive a reset.
     */
    fun resetLeadList() {
        page = 1
        leads.clear()
        selectedMediumType = null
        selectedTeam = null
    }

    /**
     * Scroll callback for the campaign response list; it requests the next page when the last item
     * is visible and no request is pending.
     */
    fun loadMoreCampaign(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPosition: Int,
        leadId: String
    ) {
        // Example: 10 visible, first visible 15, total 25 gives 25 >= 25 and 25 > 10, so the next
        // page loads. totalItemCount > visibleItemCount stops paging when the whole list fits on
        // screen, such as 8 visible of 8 total.
        if (!isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && totalItemCount > visibleItemCount
            && firstVisibleItemPosition >= 0
        ) {
            // isLoading blocks further pages until the requested one has arrived.
            isLoading = true
            // Pre-increment, so the page requested is the new one; from page 1 this asks for page
            // 2 and leaves page at 2.
            getCampaignResponses(leadId, ++page)
        }
    }

    /**
     * Scroll callback for the lead list with the same trigger as loadMoreCampaign; it also shows a
     * loading row while the next page is fetched.
     */
    fun loadMoreLead(
        visibleItemCount: Int,
        totalItemCount: Int,
        firstVisibleItemPosition: Int,
        adapter: LeadAdapter?
    ) {
        if (!isLoading && totalItemCount > visibleItemCount && visibleItemCount + firstVisibleItemPosition >= totalItemCount
            && firstVisibleItemPosition >= 0
        ) {
            isLoading = true
            // The null row goes into leads before the request, and the adapter is told after, so
            // position leads.size - 1 is that placeholder; it stays in leads until other code
            // removes it.
            leads.add(null)
            // getLeadList reads page when its call runs, so incrementing first makes it fetch the
            // next page.
            page++
            getLeadList()
            adapter?.notifyItemInserted(leads.size - 1)
        }
    }

    /**
     * Builds the ordered filter menu as (request key, label, layout) triples. Order follows
     * insertion: accessible leads when deal management is on, then date range, sort, project and
     * so on, with the manager-only Team and Sales last. Client checks in AppUtils take the client
     * id, which falls back to "0" when constants are absent.
     */
    fun getSearchAttributes(
        isManager: Boolean,
        isSellerEnabled: Boolean,
        constants: ConstantsResponse? = null
    ): List<Triple<String, String, FilterLayout>> {

        // With constants null, both client checks receive "0".
        val isPlanetProperties =
            AppUtils.isPlanetProperties(constants?.constants?.client?.id ?: "0")
        val isLaxmiGoldornaHouse =
            AppUtils.isLaxmiGoldornaHouse(constants?.constants?.client?.id ?: "0")

        // Kept in a value so the remove below can match it when sellers are disabled.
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

        // Order in this list is the order the filter screen receives.
        var filters = arrayListOf<Triple<String, String, FilterLayout>>()

        // A missing configuration at any level counts as disabled, so Accessible Leads is left
        // out.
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

        // For clients other than the two checked above, Campaign, Source and Sub Source are always
        // offered.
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
            // A null role becomes the string "null" through toString and is compared against the
            // list as such.
            val currentRole = constants?.constants?.currentUser?.role.toString()

            // Logs the hidden-roles list as JSON at debug level.
            Log.d("TAG", "getSearchAttributes: ${Gson().toJson(hideFilters)}")

            // For the two checked clients a null list hides the three filters. Example: list
            // ["sales"] with role "admin" shows them, while role "sales" hides them.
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

        // Interested In comes after Campaign Response and before Budget unless removed below.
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

        // The remove works through Triple equality: the new Triple equals the added one because
        // all three fields match, so editing the label or layout in only one of the two places
        // would leave Lead Type in the menu.
        if (!AppUtils.testForAparnaUsingTestQA(constants?.constants?.client?.id ?: "0"))
            filters.remove(
                Triple(
                    "search_criterium[lead_attributes][is_original]",
                    "Lead Type",
                    FilterLayout.LIST
                )
            )

        // Manager filters are appended after all others, so Team and Sales always come last.
        if (isManager) {
            filters.addAll(managerFilters)
        }
        // Removal by equality takes Interested In out wherever it sits.
        if (!isSellerEnabled) {
            filters.remove(interestedIn)
        }

        return filters
    }

    /**
     * Replaces leadListCriteria with criteria built from the given list. id, name and sales keep
     * their previous values when the list lacks them; every other field comes from the list alone,
     * so a filter omitted from the list is cleared.
     */
    fun setFilterAttributes(filterAttributeList: List<FilterAttributes?>) {
        // A fresh object is posted rather than the old one edited, so observers see a new value
        // even when little changed.
        val leadListCriteria = LeadListCriteria()
        val oldLeadListCriteria = this.leadListCriteria.value
        leadListCriteria.apply {
            // The fallback applies only when findSearchCriteria returns null because the key is
            // absent; a present key replaces the old pair whatever its value.
            searchCriteriumId = findSearchCriteria(
                filterAttributeList,
                "search_criterium[id]"
            ) ?: oldLeadListCriteria?.searchCriteriumId
            searchCriteriumName = findSearchCriteria(
                filterAttributeList,
                "search_criterium[name]"
            ) ?: oldLeadListCriteria?.searchCriteriumName
            // No fallback here; the listed_by from selectedPurpose is added later at request time
            // instead.
            searchCriteriumListedBy = findSearchCriteria(
                filterAttributeList,
                "search_criterium[listed_by]"
            )
            // These lookups have no fallback, so a value survives only if the caller passes it
            // again.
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

            // The combined budget key is split at the comma into its min and max keys. Because
            // findSearchCriteria matches by contains, one attribute keyed with the whole combined
            // string satisfies both lookups, giving minBudget and maxBudget the same pair.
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
            // Sales, like id and name, keeps the previous value when absent from the list.
            sales = findSearchCriteria(
                filterAttributeList,
                "search_criterium[primary_sales_person_ids]"
            ) ?: oldLeadListCriteria?.sales

            sort = findSearchCriteria(filterAttributeList, "search_criterium[date_range_field]")
            search = findSearchCriteria(filterAttributeList, "search_criterium[search]")
            leadType = findSearchCriteria(
                filterAttributeList,
                "search_criterium[lead_attributes][is_original]"
            )
        }
        // Assigning value notifies active observers at once, which LiveData only allows on the
        // main thread.
        setLeadListCriteria(leadListCriteria)
    }

    private fun setLeadListCriteria(leadListCriteria: LeadListCriteria) {
        this.leadListCriteria.value = leadListCriteria
    }

    // First attribute whose key contains searchKey, as a key/value pair; null entries are skipped.
    private fun findSearchCriteria(
        filterAttributeList: List<FilterAttributes?>,
        searchKey: String
    ): Pair<String, String>? {
        // contains means an attribute key longer than searchKey still matches; the first match in
        // list order wins and later duplicates are ignored. Example: searching the min budget key
        // matches an attribute keyed with the combined min,max string.
        return filterAttributeList.find { it?.key?.contains(searchKey) == true }?.let {
            Pair(
                it.key,
                it.value
            )
        }
    }

    // Restores the stored value of the criterion named by key into the filter inputs.
    fun populateFilterAttributes(
        key: String,
        adapter: FilterValuesAdapter?,
        dateRangeViews: Pair<EditText?, EditText?>?,
        rangeViews: Pair<CurrencyEditText?, CurrencyEditText?>? = null,
        inputFields: EditText? = null
    ) {
        // With no criteria every branch below yields null, except the budget branch, which builds
        // a pair with "null" text in it.
        val criteria = this.leadListCriteria.value
        val criterionListItems = adapter?.listItems
        // Each key selects its stored pair; an unknown key gives null and nothing is restored.
        val criterion: Pair<String?, String?>? = when (key) {
            "search_criterium[date_range]" -> {
                criteria?.dateRange
            }
            "search_criterium[projects][0][id]" -> {
                criteria?.project
            }
            "search_criterium[lead_attributes][touched]" -> {
                criteria?.touchedLead
            }
            "search_criterium[lead_attributes][stage]" -> {
                criteria?.pipelineStage
            }
            "search_criterium[lead_attributes][status]" -> {
                criteria?.status
            }
            "search_criterium[lead_attributes][accessible_leads]" -> {
                criteria?.secondaryLeads
            }
            "search_criterium[lead_attributes][stage_change_reason]" -> {
                criteria?.stageReason
            }
            "search_criterium[campaign_responses][cm]" -> {
                criteria?.campaigns
            }
            "search_criterium[campaign_responses][s]" -> {
                criteria?.source
            }
            "search_criterium[campaign_responses][ss]" -> {
                criteria?.subSource
            }
            "search_criterium[campaign_responses][m_t]" -> {
                criteria?.mediumType
            }
            "search_criterium[campaign_responses][m_v]" -> {
                criteria?.mediumValue
            }
            "search_criterium[lead_attributes][country]" -> {
                criteria?.country
            }
            "search_criterium[campaign_responses][is_new]" -> {
                criteria?.campaignResponse
            }
            "search_criterium[lead_attributes][property_purpose]" -> {
                criteria?.interestedIn
            }
            "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]" -> {
                // Rebuilds the combined value from the two stored halves; a missing half becomes
                // the text "null" through String?.plus, so a stored max of 500 alone gives
                // "null,500".
                Pair(
                    "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]",
                    criteria?.minBudget?.second + "," + criteria?.maxBudget?.second
                )
            }
            "search_criterium[lead_attributes][property_type]" -> {
                criteria?.propertyType
            }
            "search_criterium[lead_attributes][bhk]" -> {
                criteria?.bedroomPreference
            }
            "search_criterium[lead_attributes][bathrooms]" -> {
                criteria?.bathRooms
            }
            "search_criterium[lead_attributes][furnishing]" -> {
                criteria?.furnishing
            }
            "search_criterium[lead_attributes][facing]" -> {
                criteria?.facing
            }
            "search_criterium[lead_attributes][location]" -> {
                criteria?.locationPreference
            }
            "search_criterium[lead_attributes][purpose]" -> {
                criteria?.purpose
            }
            "search_criterium[lead_attributes][transaction_type]" -> {
                criteria?.transactionType
            }
            "search_criterium[lead_attributes][funding_source]" -> {
                criteria?.fundingSource
            }
            "search_criterium[lead_attributes][team_id]" -> {
                criteria?.team
            }
            "search_criterium[primary_sales_person_ids]" -> {
                criteria?.sales
            }
            "search_criterium[date_range_field]" -> {
                criteria?.sort
            }
            "search_criterium[search]" -> {
                criteria?.search
            }

            "search_criterium[lead_attributes][is_original]" -> {
                criteria?.leadType
            }

            else -> null
        }
        if(criterion  != null) {
            // The comma split restores multi-select values: "a,b" selects the adapter items whose
            // id is "a" and "b", and values missing from the adapter are skipped.
            criterion.second?.split(",")?.forEach {
                criterionListItems?.find { item-> item.first == it }?.apply {
                    adapter?.setSelectedItem(this)
                }
            }
        }

        // Start date is the text between the first "=" and the first "to", end date is the text
        // after the first "to"; for "x=AtoB" that gives A and B. If there is no "=",
        // substringAfter returns the whole value, so the start field also gets any text before
        // "to".
        if (criterion?.first == "search_criterium[date_range]") {
            dateRangeViews?.second?.setText(criterion.second?.substringAfter("to"))
            dateRangeViews?.first?.setText(criterion.second?.substringAfter("=")?.substringBefore("to"))
        }

        // Location is free text, so the stored value goes into the input field as it stands.
        if (criterion?.first == "search_criterium[lead_attributes][location]") {
            inputFields?.setText(criterion.second)
        }

        if (criterion?.first == "search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]") {
            val minBudget = criterion.second?.substringBefore(",")
            val maxBudget = criterion.second?.substringAfter(",")
            // isDigitsOnly rejects the "null" text of a missing half, so that field is left
            // untouched; an empty string passes and clears the field.
            if(minBudget != null && TextUtils.isDigitsOnly(minBudget)) {
                rangeViews?.first?.setText(minBudget)
            }
            if(maxBudget != null && TextUtils.isDigitsOnly(maxBudget)) {
                rangeViews?.second?.setText(maxBudget)
            }
        }
    }

    // Functions
    fun getAdapterData(
        context: Context,
        key: String,
        constants: ConstantsResponse? = null
    ): FilterValuesAdapter {
        // Options for the given filter key as (id, label) pairs. Keys with no branch below, such
        // as date range, budget and search, produce an empty adapter; many branches read LiveData
        // filled by earlier fetches and add nothing while it is still null.
        val adapterData = ArrayList<Pair<String, String>>()

        when (key) {
            "search_criterium[campaign_responses][m_t]" -> {
                adapterData.addAll(ConstantUtils.mediumType.toList().toTypedArray())
            }

            "search_criterium[campaign_responses][m_v]" -> {
                // Medium values come from getFilterMediumValues; each raw value is the id and its
                // readable form the label.
                _mediumValueList.value?.mediumValue?.map {
                    Pair(it, AppUtils.getReadableName(it))
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[date_range_field]" -> {
                // Sort options depend on the name of the active search criterium; without one this
                // filter gets no options.
                leadListCriteria.value?.searchCriteriumName?.second?.let { second ->
                    val filterValues = ConstantUtils.getSortByOptions(second)
                    adapterData.addAll(filterValues.map {
                        Pair(it.key, it.value)
                    })

                    // Reads the stored constants through context here, not the constants
                    // parameter, so a null parameter does not affect this branch.
                    val constantsPref = ConstantUtils.getConstantsPreference(context)
                    val clientId = constantsPref?.constants?.client?.id ?: "0"
                    val showFloorAssistRequiredFields = constantsPref?.constants
                        ?.clientConfiguration?.customUi?.sales ?: false

                    // When any of these client checks passes, two campaign response sort orders
                    // follow the standard ones, keyed as field then direction, where 1 is oldest
                    // first and -1 is newest first.
                    if (AppUtils.isRevantageAdvisory(
                            clientId,
                            showFloorAssistRequiredFields
                        ) ||
                        AppUtils.isInfraMantra(clientId) ||
                        AppUtils.isRomellRealEstate(
                            clientId,
                            showFloorAssistRequiredFields
                        ) ||
                        AppUtils.isMeraRealtyPvtLtd(clientId) ||
                        AppUtils.isFloorAssist(
                            (constantsPref?.constants?.client?.id
                                ?: "0"),
                            constantsPref?.constants?.clientConfiguration?.customUi?.sales
                                ?: false
                        )
                    ) {
                        adapterData.add(Pair<String, String>("campaign_responses.created_at.1", "Campaign Response Oldest First"))
                        adapterData.add(Pair<String, String>("campaign_responses.created_at.-1", "Campaign Response Newest First"))
                    }
                }
            }

            "search_criterium[lead_attributes][funding_source]" -> {
                // Funding options are empty until getFundingResponse has succeeded.
                _fundingResponse.value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][team_id]" -> {
                // Team options are empty until getTeams has succeeded.
                _teamList.value?.map {
                    Pair(it.id, it.text)
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][facing]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPropertyFacing(constants)))
            }

            "search_criterium[campaign_responses][is_new]" -> {
                adapterData.addAll(ConstantUtils.campaignResponse.toList().toTypedArray())
            }

            "search_criterium[lead_attributes][is_original]" -> {
                adapterData.addAll(ConstantUtils.leadType.toList().toTypedArray())
            }

            "search_criterium[lead_attributes][bhk]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getBedroomTypes(constants)))
            }

            "search_criterium[lead_attributes][stage]" -> {
                // Pipeline Stage options use each stage's value as id and its label as display
                // text.
                pipelineStageList.map { Pair(it.value, it.label) }
                    .let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][touched]" -> {
                adapterData.addAll(ConstantUtils.touchedLead.toList().toTypedArray())
            }

            "search_criterium[lead_attributes][country]" -> {
                // Country names serve as both id and label; null constants give no options.
                adapterData.addAll(constants?.let { ConstantUtils.getCountries(it) }?.map {
                    Pair(it, it)
                } ?: emptyList())
            }

            "search_criterium[lead_attributes][bathrooms]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPropertyBathrooms(constants)))
            }

            "search_criterium[lead_attributes][property_purpose]" -> {
                // Reads through the private interestedResponse getter; empty until getInterested
                // has succeeded.
                interestedResponse.value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][stage_change_reason]" -> {
                // Each stage change reason's id is sent and its text shown.
                stageChangeReasonList.value?.map {
                    Pair(it.id, it.text)
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[campaign_responses][s]" -> {
                ConstantUtils.getCampaignSources(constants).map {
                    Pair(it.id, it.text)
                }.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][furnishing]" -> {
                _furnishingResponse.value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[campaign_responses][cm]" -> {
                val campaigns = ConstantUtils.getCampaigns(constants)
                // For one client check the campaign list is narrowed to three campaigns found by
                // exact name, in that fixed order; names not found are skipped, so the list can be
                // shorter.
                val aparna = AppUtils.testForAparnaUsingTestQA(
                    constants?.constants?.client?.id ?: "0"
                )
                /**Campaign list modification for Aparna**/
                if (aparna) {
                    val campaignForAparna = ArrayList<Constants.Campaign>()

                    campaigns.firstOrNull { it.name == "Direct Walkin" }
                        ?.let { campaignForAparna.add(it) }

                    campaigns.firstOrNull { it.name == "Convox" }
                        ?.let { campaignForAparna.add(it) }

                    campaigns.firstOrNull { it.name == "Web Banners" }
                        ?.let { campaignForAparna.add(it) }

                    // Campaign id is sent and campaign name shown, in both arms.
                    campaignForAparna.map {
                        Pair(it.id, it.name)
                    }.let { adapterData.addAll(it) }
                } else
                    campaigns.map {
                        Pair(it.id, it.name)
                    }.let { adapterData.addAll(it) }
            }

            "search_criterium[campaign_responses][ss]" -> {
                // Sub source strings act as both id and label; empty until getFilterSubSource has
                // succeeded.
                _subSourceList.value?.subSources?.map {
                    Pair(it, it)
                }?.let {
                    adapterData.addAll(it)
                }
            }

            "search_criterium[lead_attributes][status]" -> {
                // _statusValue is wrapped in a one-element list and expanded by
                // AppUtils.getListFromCommaSeparatedString; each resulting string is both id and
                // label.
                _statusValue.value?.let {
                    AppUtils.getListFromCommaSeparatedString(arrayListOf(it))
                }?.map {
                    Pair(it, it)
                }?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][transaction_type]" -> {
                _transactionResponse.value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][property_type]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPropertyTypes(constants)))
            }

            "search_criterium[lead_attributes][location]" -> {
                // Location options come from the latest getLocationPrefsResponse result.
                locationPrefsResponse.value?.map {
                    Pair(it.id, it.text)
                }?.toList()?.let { adapterData.addAll(it) }
            }

            "search_criterium[projects][0][id]" -> {
                adapterData.addAll(constants?.let { ConstantUtils.getProjects(it) }?.map {
                    Pair(it.id, it.name)
                } ?: emptyList())
            }

            "search_criterium[lead_attributes][accessible_leads]" -> {
                adapterData.addAll(ConstantUtils.secondaryAccessLeadsType.toList().toTypedArray())
            }

            "search_criterium[primary_sales_person_ids]" -> {
                // getDefaultString is applied to both the id and the name of each sales user.
                salesList.map {
                    Pair(
                        AppUtils.getDefaultString(it.id),
                        AppUtils.getDefaultString(it.name)
                    )
                }.let { adapterData.addAll(it) }
            }

            "search_criterium[lead_attributes][purpose]" -> {
                adapterData.addAll(Constants.getList(ConstantUtils.getPurpose(constants)))
                // The "seller" option is appended after the constants' purposes only when the
                // seller feature flag is true; null counts as false.
                if (constants?.constants?.clientConfiguration?.featuresEnabled?.seller == true) {
                    adapterData.add(Pair("seller", "Seller"))
                }
            }
        }

        // The adapter's selection callback posts the picked pair to _selectedItem.
        return FilterValuesAdapter(
            adapterData, key, isSingleSelectionFilter(key)
        ) {
            _selectedItem.value = it
        }
    }

    /**
     * Keys not listed, such as project, campaign, bhk, property type, bathrooms, facing, team,
     * sales and property purpose, allow several selections, which populateFilterAttributes
     * restores by splitting on commas.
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
     * Call before reading possessionList, bhkList and the other property lists, which are empty
     * until then.
     */
    fun initLists(constantsResponse: ConstantsResponse?) {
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
    private fun <T : Any> apiCall(
        requestCode: Int,
        listenerParams: Array<Any?> = arrayOf(),
        call: suspend () -> T?,
        onSuccess: ((T) -> Unit)? = null
    ) {
        // onStarted runs before the coroutine is launched, so the listener sees the start even
        // when the call fails at once.
        apiListener.onStarted(requestCode, listenerParams)
        // The scope runs on the main dispatcher, so onSuccess may assign LiveData.value directly.
        // If call throws, runApiCall reports the failure to the listener; anything else reaches
        // exceptionHandler and neither success callback runs.
        viewModelScope.launch(exceptionHandler) {
            // The result of call is cast back to T for onSuccess; when onSuccess is null the
            // result is dropped.
            @Suppress("UNCHECKED_CAST")
            runApiCall(call, { onSuccess?.invoke(it as T) }, requestCode, listenerParams)
        }
    }

    fun getLeadList() {
        // With no criteria value, filters is null, the purpose filter is dropped, and the
        // repository receives an empty map. Keys whose value is null are not sent.
        val filters = leadListCriteria.value?.toMap()
        // put changes the fresh map from toMap, not the stored criteria, so the purpose never
        // persists in leadListCriteria.
        selectedPurpose?.let { filters?.put("search_criterium[listed_by]", it.key) }

        // page is read when the lambda runs inside the coroutine, so loadMoreLead's increment is
        // what moves the request to the next page.
        apiCall(
            requestCode = LeadRepository.API_GET_LEAD_LIST,
            call = {
                leadRepository.getLeadList(HashMap(filters.orEmpty().filterValues { it != null }.mapValues { it.value!! }), page)
            },
            onSuccess = { _leadList.value = Event(it) }
        )
    }

    /**
     * Sends the same filters and purpose as getLeadList but no page number.
     */
    fun getLeadCount() {
        val filters = leadListCriteria.value?.toMap()
        selectedPurpose?.let { filters?.put("search_criterium[listed_by]", it.key) }
        apiCall(
            requestCode = LeadRepository.API_GET_LEAD_COUNT,
            call = {
                leadRepository.getLeadCount(HashMap(filters.orEmpty().filterValues { it != null }.mapValues { it.value!! }))
            },
            onSuccess = { _leadCount.value = Event(it) }
        )
    }

    /**
     * The result feeds the Sub Source options in getAdapterData.
     */
    fun getFilterSubSource() {
        apiCall(
            requestCode = LeadRepository.API_FILTER_SUB_SOURCE,
            call = {
                leadRepository.getFilterSubSource()
            },
            onSuccess = { _subSourceList.value = it }
        )
    }


    /**
     * Passes an empty first argument with the given teamId; the result feeds the Team filter
     * options.
     */
    fun getTeams(teamId: String) {
        apiCall(
            requestCode = LeadRepository.API_GET_TEAM_MEMBERS,
            call = {
                leadRepository.getTeamMembersData("", teamId = teamId)
            },
            onSuccess = { _teamList.value = it }
        )
    }

    /**
     * The result feeds the Medium Value options.
     */
    fun getFilterMediumValues(mediumId: String) {
        apiCall(
            requestCode = LeadRepository.API_FILTER_MEDIUM_VALUE,
            call = {
                leadRepository.getMediumValue(mediumId)
            },
            onSuccess = { _mediumValueList.value = it }
        )
    }

    /**
     * The response goes to addLeadResponse, the same LiveData used by edit and tag updates.
     */
    fun addLead(leadJsonObject: JsonObject) {
        apiCall(
            requestCode = LeadRepository.API_ADD_LEAD,
            call = {
                leadRepository.addLead(leadJsonObject)
            },
            onSuccess = { _addLeadResponse.value = it }
        )
    }

    /**
     * Posts to the same LiveData as addLead, so one observer handles both outcomes.
     */
    fun editLead(leadId: String, leadJsonObject: JsonObject) {

        apiCall(
            requestCode = LeadRepository.API_EDIT_LEAD,
            call = { leadRepository.editLead(leadId, leadJsonObject) },
            onSuccess = { _addLeadResponse.value = it }
        )
    }

    /**
     * Tag updates are reported through addLeadResponse as well.
     */
    fun addLeadTags(leadId: String, leadTagsPostBody: LeadTagsPostBody) {

        apiCall(
            requestCode = LeadRepository.API_EDIT_LEAD_TAGS,
            call = { leadRepository.addLeadTags(leadId, leadTagsPostBody) },
            onSuccess = { _addLeadResponse.value = it }
        )
    }


    /**
     * Each success overwrites leadBasicDetailResponse, so it always holds the most recent lead
     * fetched.
     */
    fun getLeadDetails(leadId: String) {

        apiCall(
            requestCode = LeadRepository.API_GET_LEAD_DETAIL,
            call = { leadRepository.getLeadDetails(leadId) },
            onSuccess = { _leadBasicDetailResponse.value = it }
        )
    }

    /**
     * The reply result is posted once per success, wrapped in Event.
     */
    fun sendWhatsappReply(leadId: String, whatsappReplyPost: WhatsAppReplyPost) {

        apiCall(
            requestCode = LeadRepository.API_WHATSAPP_REPLY,
            call = { leadRepository.sendWhatsappReply(leadId, whatsappReplyPost) },
            onSuccess = { _whatsappReplyRes.value = Event(it) }
        )
    }

    /**
     * The result is posted to shortUrl.
     */
    fun getPropertyShareUrl(leadId: String, projectUnitIds: String) {

        apiCall(
            requestCode = LeadRepository.API_BULK_PROPERTY_SHARE,
            call = { leadRepository.getPropertyShareUrl(leadId, projectUnitIds) },
            onSuccess = { _shortUrl.value = Event(it) }
        )
    }

    /**
     * Shares the request code API_BULK_PROPERTY_SHARE with getPropertyShareUrl; its result goes to
     * shareUrlRes rather than shortUrl.
     */
    fun shareProperties(leadId: String, urlId: String, notifyVia: String) {

        apiCall(
            requestCode = LeadRepository.API_BULK_PROPERTY_SHARE,
            call = { leadRepository.shareProperties(leadId, urlId, notifyVia) },
            onSuccess = { _shareUrlRes.value = Event(it) }
        )
    }


    /**
     * Each success posts a new Event to analyticsInfo.
     */
    fun getAnalyticsInfo(leadId: String, campaignId: String) {

        apiCall(
            requestCode = LeadRepository.API_ANALYTICS_INFO,
            call = { leadRepository.getAnalyticsInfo(leadId, campaignId) },
            onSuccess = { _analyticsInfo.value = Event(it) }
        )
    }


    /**
     * The page parameter shadows the property and is sent as given. Only success clears isLoading;
     * after a failure it stays true and loadMoreCampaign makes no further requests.
     */
    fun getCampaignResponses(leadId: String, page: Int) {

        apiCall(
            requestCode = LeadRepository.API_GET_CAMPAIGN_RESPONSES,
            call = { leadRepository.getCampaignResponses(leadId, page) },
            onSuccess = { _campaignResponse.value = it; isLoading = false }
        )
    }

    /**
     * Both stage reason fetches post here, so an observer cannot tell a sales result from a
     * presales one by the value alone.
     */
    private var _leadStageReasonSalePresale = MutableLiveData<Event<ArrayList<SalutationResponse>>>()
    val leadStageReasonSalePresale : LiveData<Event<ArrayList<SalutationResponse>>> get() = _leadStageReasonSalePresale

    /**
     * The result is posted wrapped in Event to leadStageReasonSalePresale.
     */
    fun leadStageReasonPresales(stage: String) {
        apiCall(function_leadStageReasonPresales, call = suspend { leadRepository.leadStageReasonPresales(stage) }) {
            _leadStageReasonSalePresale.value = Event(it)
        }
    }

    fun leadStageReasonSales(stage: String) {
        apiCall(function_leadStageReasonSale, call = suspend { leadRepository.leadStageReasonSales(stage) }) {
            _leadStageReasonSalePresale.value = Event(it)
        }
    }

    /**
     * Private read view used by getAdapterData for the Interested In options.
     */
    private val interestedResponse : LiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>
        get() = _interestedResponse

    /**
     * The result feeds the Interested In options.
     */
    fun getInterested() {
        apiCall(function_getInterested, call = suspend { leadRepository.getInterestedIn() }) {
            _interestedResponse.value = it
        }
    }

    /**
     * The result feeds the Funding Source options.
     */
    fun getFundingResponse() {
        apiCall(function_getFundingResponse, call = suspend { leadRepository.getFundingSource() }) {
            _fundingResponse.value = it
        }
    }

    /**
     * The result feeds the Transaction Type options.
     */
    fun getTransactionTypeResponse() {
        apiCall(function_getTransactionResponse, call = suspend { leadRepository.getTransactionType() }) {
            _transactionResponse.value = it
        }
    }

    /**
     * The result feeds the Furnishing options.
     */
    fun getFurnishingResponse() {
        apiCall(function_getFurnishing, call = suspend { leadRepository.getFurnishingType() }) {
            _furnishingResponse.value = it
        }
    }

    /**
     * Private read view used by getAdapterData for the Location Preference options.
     */
    private val locationPrefsResponse : LiveData<ArrayList<LeadLocationPrefs>?>
        get() = _locationPrefsResponse

    /**
     * Each call replaces the previous location list with the results for this query.
     */
    fun getLocationPrefsResponse(query: String) {
        apiCall(function_getLocationPrefs, call = suspend { leadRepository.getLocationPrefs(query) }) {
            _locationPrefsResponse.value = it
        }
    }

    /**
     * Each field pairs a request key with its value. A null pair means the filter is absent; a
     * pair with a null value still enters toMap but is dropped by getLeadList and getLeadCount
     * before sending.
     */
    data class LeadListCriteria(var searchCriteriumId: Pair<String, String?>?=null,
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

        // Builds the request map from each present pair's own key, so the key sent is whatever the
        // pair carries. When minBudget and maxBudget both hold the combined key, only one entry
        // results, because the second put overwrites the first.
        fun toMap(): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            // The key is read from the pair, not fixed per field, so a field can carry any key the
            // caller stored in it.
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
            // Later puts overwrite earlier ones with the same key, so for a shared key the field
            // further down wins.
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

            // The map is new on each call, so callers such as getLeadList may add entries without
            // changing the criteria.
            return map
        }

    }
}
