/*
 * Builds the lead filter modal: a column of filter fields, each tagged with its filter key, beside
 * a column of value panes carrying the same tags, with only the pane for the selected key shown.
 * init prepares the LeadViewModel shared with the hosting activity and loads its lookup lists,
 * adds one row per distinct filter label, and inflates only the first pane; later panes are
 * inflated when a field is touched through the FilterFieldUtils callbacks. selectedFilterColumnId
 * is the shared state that drives row highlighting and pane visibility. Dependent filters (status,
 * stage change reason, medium value, sales person) read the value picked in another pane before
 * building their own. Apply turns every inflated pane into FilterAttributes and hands them to the
 * view model, while clear all hands over an empty list.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadLocationPrefs
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.launch

/**
 * Implements FilterFieldUtils so the inflate helpers can call back for adapters, touches and value
 * capture, and ApiListener so it can be passed to LeadViewModelFactory.
 */
class LeadFilterModalFragment : BaseModalFragment(), FilterFieldUtils, View.OnClickListener,
    ApiListener {

    private lateinit var dataBind: FragmentFilterModalBinding

    private lateinit var leadRepository: LeadRepository

    private lateinit var viewModel: LeadViewModel

    /**
     * Created when the fragment is constructed; if ApiClient.getClient() returns null, the
     * safe-call chain leaves this null and both the repository and the location search get null.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    /**
     * Holds the status of the pipeline stage whose label matched the last selected item; it is
     * only assigned on a match, so it keeps its previous value when a later selection matches no
     * stage.
     */
    private var status: String = ""

    /**
     * The modal must be shown as a child of a LeadFragment, because this cast throws on any other
     * parent.
     */
    private val leadFragment get() = (parentFragment as LeadFragment)
    override fun layoutId(): Int = R.layout.fragment_filter_modal

    override fun setupBindings() {}

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        // Scoped to HomeActivity, so the view model outlives this modal and keeps filter state
        // between openings; the factory, with this repository and listener, is only used if no
        // instance exists yet for that activity.
        viewModel = ViewModelProvider(
            activity as HomeActivity,
            LeadViewModelFactory(leadRepository, this)
        )[LeadViewModel::class.java].apply {
            getFilterSubSource()
            getInterested()
            getFundingResponse()
            getTransactionTypeResponse()
            getFurnishingResponse()
        }
        //Set Title to the filter table based on selected choice
        viewModel.leadListCriteria.observe(viewLifecycleOwner) {
            dataBind.textTitle.text = getString(
                R.string.label_filter,
                it.searchCriteriumName?.second?.let { name -> AppUtils.getReadableName(name) }
                    ?.replace("lead", leadFragment.leadTitle, true)
            )
        }

        // True only when the role is "manager" and the current user also has workAsManager set; a
        // null constants object makes it false.
        val isHierarchyUser =
            ConstantUtils.getCurrentUserRole(
                context,
                constants = leadFragment.constants
            ) == "manager" &&
                    leadFragment.constants?.let {
                        ConstantUtils.getCurrentUser(it)
                    }?.workAsManager == true

        val isSellerEnabled = leadFragment.constants?.constants?.clientConfiguration?.featuresEnabled?.seller ?: false

        val viewList = viewModel.getSearchAttributes(
            isHierarchyUser,
            isSellerEnabled,
            leadFragment.constants
        )
        // HashSet.add returns false for a label already seen, so only the first triple with each
        // label survives, e.g. two entries both labelled "Team" leave one row.
        val uniqueViews = HashSet<String>()
        val filteredData = viewList.filter { uniqueViews.add(it.second) }.toCollection(ArrayList())
        // The list lives in the activity-scoped view model, so it is cleared before refilling to
        // avoid duplicate stages each time the modal opens.
        viewModel.pipelineStageList.apply {
            clear()
            addAll(getPipelineStageList())
        }
        // Teams are requested only when the current user has a team id.
        leadFragment.constants?.let {
            ConstantUtils.getCurrentUser(it)
        }?.teamId?.let {
            viewModel.getTeams(it)
        }
        filteredData.forEach { filterSelArray ->
            dataBind.linearFilterFields.addView(
                inflateFilterFieldLayout(
                    activity,
                    filterSelArray
                )
            )
        }
        // Only the first field gets its value pane now; the others are inflated on first touch, so
        // Apply sees only panes the user has opened plus this one.
        filteredData.firstOrNull()?.let {
            val filterValueView = inflateFilterValuesLayout(
                activity,
                dataBind.linearFilterFieldCriteria,
                it
            )
            dataBind.linearFilterFieldCriteria.addView(filterValueView)
        }
        // Selecting the first key lets the observer in handleViews highlight its row; with no
        // filters this sets null and nothing is highlighted.
        viewModel.selectedFilterColumnId.value = filteredData.firstOrNull()?.first
        // Triple equality compares all three parts, so this is -1 when the stage filter is absent,
        // and the status row below is then inserted at index 0.
        val pipelineStagePos =
            filteredData.indexOf(Triple("search_criterium[lead_attributes][stage]", "Pipeline Stage", FilterConsts.FilterLayout.LIST))
        // On each selection, any existing status row is removed and, when a stage status is known,
        // re-added right after the stage row, so at most one status row exists.
        viewModel.selectedItem.observe(viewLifecycleOwner) {
            for (stageValue in viewModel.pipelineStageList) {
                if (it?.second == stageValue.label) {
                    status = stageValue.status
                    break
                }
            }
            if(status.isNotBlank()){
                dataBind.linearFilterFields.removeView(dataBind.linearFilterFields.findViewWithTag("search_criterium[lead_attributes][status]"))
                inflateFilterFieldLayout(
                    activity,
                    Triple(
                        "search_criterium[lead_attributes][status]",
                        "Status",
                        FilterConsts.FilterLayout.LIST
                    )
                ).let {
                    dataBind.linearFilterFields.addView(
                        it,
                        pipelineStagePos+1
                    )
                }
            } else {
                dataBind.linearFilterFields.removeView(dataBind.linearFilterFields.findViewWithTag("search_criterium[lead_attributes][status]"))
            }
        }
    }

    /**
     * A key with no inflated pane finds null here, so every pane is hidden; a key with a pane
     * shows just that one.
     */
    override fun handleViews() {
        viewModel.selectedFilterColumnId.observe(viewLifecycleOwner) { viewTag ->
            for (linearFilterFields in dataBind.linearFilterFields.children) {
                // Every row is reset to transparent first so only the newly selected row stays
                // highlighted.
                linearFilterFields.setBackgroundColor(0)
            }
            dataBind.linearFilterFields.findViewWithTag<View>(viewTag)?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.selectedColor)
            )
            val filterFieldsValues =
                dataBind.linearFilterFieldCriteria.findViewWithTag<View>(viewTag)
            dataBind.linearFilterFieldCriteria.children.forEach { field ->
                field.visibility = if (field == filterFieldsValues) View.VISIBLE else View.GONE
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    /**
     * Close dismisses without touching the view model; clear all skips collection, so
     * setFilterAttributes receives an empty list.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_button_close -> dismiss()
            R.id.button_apply, R.id.button_clear_all -> {
                val filterData = arrayListOf<FilterAttributes?>()
                if (view.id == R.id.button_apply) {
                    // Each pane's layout type, stored under TAG_FILTER_LAYOUT, selects how its
                    // value is read; unknown types contribute nothing.
                    dataBind.linearFilterFieldCriteria.children.forEach { fieldView ->
                        when (fieldView.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.LIST, FilterConsts.FilterLayout.API_LIST -> {
                                filterData.add(setListAttributes(fieldView))
                            }
                            FilterConsts.FilterLayout.DATE_RANGE -> {
                                filterData.add(
                                    setDateRangeAttributes(fieldView) ?: return
                                )
                            }
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // Skips only this field when the tag or input is missing, unlike
                                // the date case above.
                                val key = fieldView.tag?.toString() ?: return@forEach
                                val value = fieldView.findViewById<EditText>(R.id.input_value)
                                    ?.text?.toString() ?: return@forEach
                                filterData.add(
                                    FilterAttributes(key, value)
                                )
                            }
                            FilterConsts.FilterLayout.RANGE -> {
                                // The tag holds two parameter names joined by a comma; a tag "a,b"
                                // sends the minimum under "a" and the maximum under "b".
                                val key = fieldView.tag?.toString() ?: return@forEach
                                val minInput = fieldView.findViewById<CurrencyEditText>(R.id.input_min_value)
                                    ?.valueString
                                // A minimum equal to "0" is not sent.
                                if (minInput != null && minInput != "0") {
                                    filterData.add(
                                        FilterAttributes(
                                            key.substringBefore(","),
                                            minInput
                                        )
                                    )
                                }
                                val maxInput = fieldView.findViewById<CurrencyEditText>(R.id.input_max_value)
                                    ?.valueString
                                // A maximum equal to this literal is not sent.
                                if (maxInput != null && maxInput != "25000000000") {
                                    filterData.add(
                                        FilterAttributes(
                                            key.substringAfter(","),
                                            maxInput
                                        )
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    // Add analytics for filter data
                    AnalyticsConsts.setAnalyticsData(
                        "action_lead_filter",
                        Pair(
                            "param_lead_filter_type",
                            filterData.map { it?.key }.joinToString(",")
                        )
                    )
                }
                viewModel.setFilterAttributes(filterData)
                dismiss()
            }
        }
    }


    /**
     * Copies the department's stages, including all stages, into a fresh list that init puts into
     * the view model.
     */
    private fun getPipelineStageList(): ArrayList<Constants.LeadStages.StageDetails>{
        val listPipelineStage = arrayListOf<Constants.LeadStages.StageDetails>()
        listPipelineStage.addAll( ConstantUtils.getLeadStagesByDepartment(
            activity,
            leadFragment.constants,
            includeAllStages = true
        ))
        return listPipelineStage
    }
    /**
     * Expects the pane root to be a LinearLayout whose list_values RecyclerView holds a
     * FilterValuesAdapter; the casts throw otherwise, and the result is that adapter's current
     * filterAttribute.
     */
    private fun setListAttributes(fieldView: View): FilterAttributes? {
        val adapter = (fieldView as LinearLayout)
            .findViewById<RecyclerView>(R.id.list_values)?.adapter
        return (adapter as FilterValuesAdapter).filterAttribute
    }

    /**
     * Both dates empty gives an empty FilterAttributes, one date empty warns, selects this field
     * and returns null, and both filled gives the tag key with "actual=AtoB" for dates A and B.
     */
    private fun setDateRangeAttributes(fieldView: View): FilterAttributes? {
        val fromDate = fieldView.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val toDate = fieldView.findViewById<TextView>(R.id.input_to)?.text?.toString()
        return if (fromDate.isNullOrBlank() && toDate.isNullOrBlank()) {
            FilterAttributes()
        } else if (fromDate.isNullOrBlank() || toDate.isNullOrBlank()) {
            // Only one of the two dates is filled
            SellDoSnackBar.showSnackBar(
                context, dataBind.rootFilterModal,
                getString(R.string.warning_add_dates),
                SellDoSnackBar.WARNING
            )
            fieldView.tag?.toString()?.let {
                // postValue delivers on a later main-thread pass, so the incomplete field is
                // highlighted after the click handling returns.
                viewModel.selectedFilterColumnId.postValue(it)
            }
            null
        } else {
            FilterAttributes(
                fieldView.tag?.toString() ?: return FilterAttributes(),
                "actual=${fromDate}to${toDate}",
            )
        }
    }

    /**
     * The key is selected before the pane is added, so the observer hides the other panes; when
     * the helper returns null nothing is added.
     */
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        viewModel.selectedFilterColumnId.value = filterMap.first
        val filterValueView = inflateFilterValuesLayout(
            activity,
            dataBind.linearFilterFieldCriteria, filterMap
        )
        filterValueView?.let {
            dataBind.linearFilterFieldCriteria.addView(it)
        }
    }

    /**
     * These ApiListener callbacks do nothing here; results reach the modal through the view
     * model's LiveData.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
    }

    override fun onFailure(message: String, requestCode: Int) {
    }

    /**
     * When the first three branches don't inflate anything themselves, control falls to the final
     * else, which inflates the touched pane.
     */
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        // Some filters depend on the values selected in other filters
        if (filterMap.first == "search_criterium[lead_attributes][status]") {
            // The current stage status is pushed in before observing; each emission of statusValue
            // removes the old status pane, and the final else below inflates it again.
            viewModel._statusValue.value = status
            viewModel.statusValue.observe(viewLifecycleOwner) {
                // Removing the list of values view tags to inflate a new layout
                val filterValuesList =
                    dataBind.linearFilterFieldCriteria.findViewWithTag<View>(filterMap.first)
                dataBind.linearFilterFieldCriteria.removeView(filterValuesList)
            }
        }

        // Reads the stage pane's selection, so the stage pane must have been opened and a value
        // chosen first; otherwise a warning is shown and nothing is inflated.
        if (filterMap.first == "search_criterium[lead_attributes][stage_change_reason]") {
            val stageAttributes = dataBind.linearFilterFieldCriteria.children.firstOrNull {
                it.tag == "search_criterium[lead_attributes][stage]"
            }?.let { setListAttributes(it) }
            if (stageAttributes?.value.isNullOrEmpty()) {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_select_pipeline_stage),
                    SellDoSnackBar.WARNING
                )
                return
            }
            stageAttributes?.value?.let {
                // Departments other than "pre_sales" and "sales" send no request, so the reasons
                // list is not refreshed.
                when {
                    ConstantUtils.getCurrentUserDepartment(context) == "pre_sales" -> {
                        viewModel.leadStageReasonPresales(it)
                    }
                    ConstantUtils.getCurrentUserDepartment(context) == "sales" -> {
                        viewModel.leadStageReasonSales(it)
                    }
                }
            }
            // On a result the list is stored even when empty, after a warning, and the pane is
            // removed and rebuilt so it shows the new reasons; the final else below has already
            // inflated a pane in the meantime.
            viewModel.leadStageReasonSalePresale.observe(viewLifecycleOwner, EventObserver {
                if (it.isEmpty()) {
                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.rootFilterModal,
                        getString(R.string.warning_stage_change_reason_not_available),
                        SellDoSnackBar.WARNING
                    )
                }
                viewModel.stageChangeReasonList.value = it

                // Removing the list of values view tags to inflate a new layout
                val filterValuesList =
                    dataBind.linearFilterFieldCriteria.findViewWithTag<View>(filterMap.first)
                dataBind.linearFilterFieldCriteria.removeView(filterValuesList)

                inflateValuesLayout(filterMap)
            })
        }

        if (filterMap.first == "search_criterium[campaign_responses][m_v]") {
            val mediumTypeAttributes = dataBind.linearFilterFieldCriteria.children.firstOrNull {
                it.tag == "search_criterium[campaign_responses][m_t]"
            }?.let { setListAttributes(it) }
            if (mediumTypeAttributes?.value.isNullOrEmpty()) {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_select_medium_type),
                    SellDoSnackBar.WARNING
                )
                return
            }
            // An unchanged medium type reuses the already fetched values without a new request.
            if (viewModel.selectedMediumType == mediumTypeAttributes?.value) {
                inflateValuesLayout(filterMap)
            } else {
                viewModel.selectedMediumType = mediumTypeAttributes?.value
                // The previous type's values, handed to a new observer at once, are not shown.
                val previousMediumValues = viewModel.mediumValueList.value
                mediumTypeAttributes?.value?.let { mediumType ->
                    viewModel.getFilterMediumValues(mediumType)
                }
                // Earlier observers are dropped so only one observer rebuilds this pane.
                viewModel.mediumValueList.removeObservers(viewLifecycleOwner)
                viewModel.mediumValueList.observe(viewLifecycleOwner) {
                    if (it === previousMediumValues) return@observe
                    // Removing the list of values view tags to inflate a new layout
                    val filterValuesList =
                        dataBind.linearFilterFieldCriteria.findViewWithTag<View>(filterMap.first)
                    dataBind.linearFilterFieldCriteria.removeView(filterValuesList)

                    inflateValuesLayout(filterMap)
                }
            }
        } else if (filterMap.first == "search_criterium[primary_sales_person_ids]") {
            // Uses the team pane's selection when present; without a team, users are limited to
            // the hierarchy's sales ids, and a null id list yields no users.
            val teamAttributes = dataBind.linearFilterFieldCriteria.children.firstOrNull {
                it.tag == "search_criterium[lead_attributes][team_id]"
            }?.let { setListAttributes(it) }
            val salesPersons =
                if (teamAttributes?.value.isNullOrEmpty()) {
                    val salesIds =
                        leadFragment.constants?.constants?.hierarchyNodeData?.salesIds
                    leadFragment.constants?.constants?.users?.filter { salesIds != null && it.id in salesIds }
                } else {
                    ConstantUtils.getUsersFromTeam(
                        leadFragment.constants,
                        teamAttributes?.value ?: ""
                    )
                }
            // The shared sales list is replaced only when a user list was found.
            salesPersons?.let {
                viewModel.salesList.clear()
                viewModel.salesList.addAll(it)
            }

            // An unchanged team (including none both times) inflates directly; a changed team
            // first removes the old pane so it is rebuilt with the new users.
            if (viewModel.selectedTeam == teamAttributes?.value) {
                inflateValuesLayout(filterMap)
            } else {
                viewModel.selectedTeam = teamAttributes?.value

                // Removing the list of values view tags to inflate a new layout
                val filterValuesList =
                    dataBind.linearFilterFieldCriteria.findViewWithTag<View>(filterMap.first)
                dataBind.linearFilterFieldCriteria.removeView(filterValuesList)

                inflateValuesLayout(filterMap)
            }
        } else {
            inflateValuesLayout(filterMap)
        }
    }

    /**
     * getAdapterData must return non-null for every key routed here, since !! throws otherwise;
     * hidden campaigns and sources are removed from its items in place first.
     */
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>) =
        viewModel.getAdapterData(requireContext(), filterMap.first, leadFragment.constants)?.apply {
            handleCustomFilterList(filterMap.first, this.listItems)
        }!!

    /**
     * Holds the latest location search response, set from the coroutine in searchListDataFromApi.
     */
    var _locationPrefsResponse = MutableLiveData<ArrayList<LeadLocationPrefs>>()
    val locationPrefsResponse: LiveData<ArrayList<LeadLocationPrefs>>
        get() = _locationPrefsResponse


    /**
     * Returns an adapter over an empty list right away and fills that same list when the location
     * response arrives; a failed or null call is caught by runCatching and leaves the list
     * unchanged.
     */
    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*> {
        val list = arrayListOf<Pair<String, String>>()
        list.clear()
        lifecycleScope.launch {
            runCatching { apiInterface?.getLocationPrefs(search) }.getOrNull()
                ?.body()?.let { _locationPrefsResponse.value = it }
        }
        // The adapter keeps a reference to this list, which is filled once the response arrives
        locationPrefsResponse.removeObservers(this)
        // The fragment itself is the owner here, and on registration the observer gets any
        // previous response, so the list can hold the last search's results until the new one
        // lands.
        locationPrefsResponse.observe(this) {
            list.run {
                clear()
                // Entries with the same text keep only the first, e.g. two prefs named "X" with
                // different ids keep the first id.
                val items = it.distinctBy { pref -> pref.text }
                for (i in 0 until items.size) {
                    add(Pair(items[i].id,items[i].text))

                }
            }
        }

        val uniqueViews = java.util.HashSet<String>()
        val filteredData = list.filter { uniqueViews.add(it.second) }.toCollection(java.util.ArrayList())

        return FilterValuesAdapter(
            list,
            filterMap.first,
            true
        )
    }


    /**
     * Campaigns are hidden by label and sources by value, matching each entry of the client's hide
     * lists.
     */
    private fun handleCustomFilterList(
        filterKey: String,
        listItems: ArrayList<Pair<String, String>>
    ) {
        if (filterKey == "search_criterium[campaign_responses][cm]")
            leadFragment.clientHandler?.lead?.addLead?.hideFromCampaign?.forEach { tagName ->
                listItems.removeAll { it.second == tagName }
            }
        if (filterKey == "search_criterium[campaign_responses][s]")
            leadFragment.clientHandler?.lead?.addLead?.hideFromSource?.forEach { tagValue ->
                listItems.removeAll { it.first == tagValue }
            }
    }

    /**
     * Passes the captured views to the view model; a non-null adapter of any type other than
     * FilterValuesAdapter makes the cast throw.
     */
    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        viewModel.populateFilterAttributes(
            filterMap.first,
            adapter = adapter as FilterValuesAdapter?,
            dateRangeViews,
            rangeViews,
            inputFields
        )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment LeadFilterModalFragment.
         */
        @JvmStatic
        fun newInstance() =
            LeadFilterModalFragment()
    }
}
