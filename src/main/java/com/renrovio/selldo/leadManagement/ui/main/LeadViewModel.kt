package com.renrovio.selldo.leadManagement.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.AnalyticsInfoRes
import com.renrovio.selldo.model.PropertyShareRes
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.WhatsAppReplyRes
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadDetailCampaignResponse
import com.renrovio.selldo.model.leadModel.LeadListResponse
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import com.renrovio.selldo.model.leadModel.MatchProjectUnitResponse
import com.renrovio.selldo.model.leadModel.MediumValueResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ArrayList

/**
 * State for the lead list, filter and detail screens. Private LiveData fields are written here and
 * exposed read-only through getters.
 */
class LeadViewModel(private val leadRepository: LeadRepository, internal val apiListener: ApiListener) : ViewModel() {
    var leadListCriteria : MutableLiveData<LeadListCriteria> = MutableLiveData()

    var selectedPurpose: PURPOSE? = null

    var stageChangeReasonList = MutableLiveData<ArrayList<SalutationResponse?>?>()
    /**
     * Both default to an empty string rather than null, so emptiness is the only "unset" signal.
     */
    var leadStageValue: String = ""
    var salesId: String = ""


    val selectedFilterColumnId = MutableLiveData<String>()

    /**
     * Paging is one-based, starting at 1.
     */
    var page = 1


    var possessionList = ArrayList<Constants.Possession>()



    /**
     * Created once per ViewModel from apiListener.
     */
    private val exceptionHandler: CoroutineExceptionHandler = AppUtils.exceptionHandler(apiListener)

    /**
     * key holds the lower-case string value, which differs from the constant name.
     */
    enum class PURPOSE(val key: String) {
        BUYERS("buyers"),
        SELLERS("sellers")
    }



    /**
     * A plain flag, not LiveData, so changing it notifies no observer.
     */
    var isLoading = false
    /**
     * Written through setIndex. The same value set twice is still posted again.
     */
    private val _index = MutableLiveData<Int>()
    fun setIndex(index: Int) {
        _index.value = index
    }

    var leads: ArrayList<LeadDetailBasicResponse> = ArrayList()
    var clientHandler: ClientHandler? = null;
    var industryHandler: IndustryHandler? = null;

    /**
     * The reference is fixed (val), so the contents must be changed in place. The other stage
     * lists below are var and can be replaced.
     */
    val leadStagesList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    var stageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    var preSalesStageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    var salesStageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();

    val searchCriteriaList: ArrayList<Constants.DefaultSearchCriterium> = ArrayList()

    var selectedTeam: String? = null

    var selectedMediumType: String? = null

    /**
     * These backing fields are var, but reassigning one would detach observers already attached
     * through its getter. Only set values on them.
     */
    private var _addLeadResponse: MutableLiveData<LeadDetailBasicResponse> = MutableLiveData();
    val addLeadResponse: LiveData<LeadDetailBasicResponse> get() = _addLeadResponse

    private var _leadBasicDetailResponse = MutableLiveData<LeadDetailBasicResponse>();
    val leadBasicDetailResponse: LiveData<LeadDetailBasicResponse> get() = _leadBasicDetailResponse

    /**
     * Unlike leadBasicDetailResponse, these results are wrapped in Event, and both the Event and
     * its payload may be null.
     */
    private var _leadList = MutableLiveData<Event<LeadListResponse?>?>()
    val leadList: LiveData<Event<LeadListResponse?>?> get() = _leadList

    private var _leadCount = MutableLiveData<Event<MatchProjectUnitResponse?>?>()
    val leadCount: LiveData<Event<MatchProjectUnitResponse?>?> get() = _leadCount

    private var _shortUrl = MutableLiveData<Event<PropertyShareRes?>?>()
    val shortUrl: LiveData<Event<PropertyShareRes?>?> get() = _shortUrl

    private var _shareUrlRes = MutableLiveData<Event<PropertyShareRes?>?>()
    val shareUrlRes: LiveData<Event<PropertyShareRes?>?> get() = _shareUrlRes

    private var _whatsappReplyRes = MutableLiveData<Event<WhatsAppReplyRes?>?>()
    val whatsappReplyRes: LiveData<Event<WhatsAppReplyRes?>?> get() = _whatsappReplyRes

    private var _subSourceList = MutableLiveData<FilterSubSourceResponse?>()

    private var _teamList = MutableLiveData<ArrayList<TeamResponse>?>()

    private var _mediumValueList = MutableLiveData<MediumValueResponse?>()
    val mediumValueList: LiveData<MediumValueResponse?> get() = _mediumValueList

    /**
     * Public and reassignable despite the underscore. statusValue re-reads this field on every
     * get(), so assigning a new MutableLiveData leaves earlier observers on the old instance.
     */
    var _statusValue = MutableLiveData<String?>()
    val statusValue: LiveData<String?> get() = _statusValue

    /**
     * Same rule as _statusValue: replace the value, never the MutableLiveData, or existing
     * observers of selectedItem stop receiving updates.
     */
    var _selectedItem = MutableLiveData<Pair<String, String>?>()
    val selectedItem: LiveData<Pair<String, String>?> get() = _selectedItem

    var pipelineStageList: ArrayList<Constants.LeadStages.StageDetails> = ArrayList();
    var salesList: ArrayList<UserModel> = ArrayList()

    private var _analyticsInfo = MutableLiveData<Event<AnalyticsInfoRes?>?>()

    var bhkList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var bathRoomList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    private var _campaignResponse = MutableLiveData<LeadDetailCampaignResponse?>()

    var transactionTypeList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var fundingSourceList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var propertyTypeList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    var furnishingList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    private var _leadStageReasonSalePresale = MutableLiveData<Event<java.util.ArrayList<SalutationResponse>?>?>()

    var facingList: ArrayList<Constants.PropertyLabelValue> = ArrayList()

    private var _interestedResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _fundingResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _transactionResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _furnishingResponse = MutableLiveData<ArrayList<Constants.FollowupCancellationReasonResponse>?>()
    private var _locationPrefsResponse = MutableLiveData<ArrayList<LeadLocationPrefs>?>()

    // Request parameter keys for the lead search and filter criteria
    companion object{
        // Despite the name SORT, this key targets the date_range_field parameter, the field a date
        // range applies to.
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

        // Holds two parameter names joined by a comma, min_budget first and max_budget second. It
        // is not a single key, so code that needs either name must split on the comma.
        const val FILTER_BUDGET = "search_criterium[lead_attributes][min_budget]," +
                "search_criterium[lead_attributes][max_budget]"

        const val FILTER_SECONDARY_ACCESS_LEADS = "search_criterium[lead_attributes][accessible_leads]"

        const val FILTER_INTERESTED_IN = "search_criterium[lead_attributes][property_purpose]"

        const val FILTER_SEARCH_CRITERIA_ID = "search_criterium[id]"

        const val FILTER_SEARCH_CRITERIA_NAME = "search_criterium[name]"

        const val FILTER_SEARCH_CRITERIA_LISTED_BY = "search_criterium[listed_by]"

        // The index is fixed at 0, so this key only addresses the first project entry.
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

    }

}
