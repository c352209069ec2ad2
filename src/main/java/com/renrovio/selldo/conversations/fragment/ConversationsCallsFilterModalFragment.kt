/*
 * Shows a modal where the user builds a filter for the parent conversation call list one column at
 * a time, then writes the result back into the parent's conversationCallFilter. init builds the
 * column list, adds a field row for each column and the values layout of the first column, and
 * starts the sub source request. From then on, selectedFilterColumnId decides which row is
 * highlighted and which values layout is visible. A touched column gets a values layout: its
 * options come from getAdapterData or from a medium value search answered in onSuccess, and
 * populateFilterAttributes preselects what the current filter holds. Apply reads every inflated
 * values layout into FilterAttributes, applyConversationCallFilter rebuilds the filter from them
 * and keeps columns that were never opened, and the listener receives the filter in an Intent.
 */
package com.renrovio.selldo.conversations.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

import java.io.Serializable

/**
 * Implements FilterFieldUtils callbacks to build and fill the column layouts, and ApiListener
 * callbacks for the sub source and medium value requests. The click listener handles close, Apply
 * and Clear All.
 */
class ConversationsCallsFilterModalFragment : BaseModalFragment(), FilterFieldUtils,
    View.OnClickListener, ApiListener {

    /**
     * Null when the parent fragment is of another type. Reads of the current filter then give
     * null, and applying changes no filter, though the listener still gets an Intent whose extra
     * is null.
     */
    private var conversationCallFragment: ConversationsCallsFragment? = null
    private lateinit var dataBind: FragmentFilterModalBinding
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository
    private var constantsResponse: ConstantsResponse? = null
    private var filterClickListener: FilterClickListener? = null
    /**
     * Sub source names received from the request started in init. getAdapterData copies whatever
     * has arrived by the time the sub source list is built.
     */
    private val subSources = ArrayList<String>()
    /**
     * Latest medium value search result as (id, text) pairs. It is cleared when an API_LIST column
     * is touched and again before each result is stored.
     */
    private val apiList = ArrayList<Pair<String, String>>()

    /**
     * Key of the column on display. The observer in handleViews highlights that column's field row
     * and shows only its values layout.
     */
    private val selectedFilterColumnId = MutableLiveData<String>()

    companion object {

        // Column keys. Each is compared with view tags, used as the FilterAttributes key read back
        // in applyConversationCallFilter, and passed as the adapter type.
        private const val FILTER_SUB_SOURCE = "sub_source"
        private const val FILTER_DATE_RANGE = "date_range"
        private const val FILTER_MEDIUM_VALUE = "medium_value"
        private const val FILTER_LEAD_ID = "lead_id"
        private const val FILTER_LEAD_NAME = "lead_name"
        private const val FILTER_LEAD_EMAIL = "lead_email"
        private const val FILTER_LEAD_PHONE = "lead_phone"
        private const val FILTER_DIRECTION = "direction"
        private const val FILTER_STATUS = "status"
        private const val FILTER_CALL_TYPE = "call_type"
        private const val FILTER_SOURCE = "source"
        private const val FILTER_CAMPAIGN = "campaign_id"
        private const val FILTER_MEDIUM_TYPE = "medium_type"
        private const val FILTER_SALES_PERSON = "sales_person"
        private const val FILTER_TEAM = "team"
        private const val FILTER_PENDING_FEEDBACK = "pending_feedback"

        @JvmStatic
        fun newInstance(): ConversationsCallsFilterModalFragment {
            return ConversationsCallsFilterModalFragment()
        }
    }

    override fun init() {
        conversationCallFragment = parentFragment as? ConversationsCallsFragment
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(context)

        // The columns come sorted by label, so the first one is "Call Type". It sorts before
        // "Campaign" because 'l' precedes 'm'.
        val filterList = getConversationCallSearchAttributes()
        val uniqueFilters = ArrayList<Triple<String, String, FilterConsts.FilterLayout>>()
        val uniqueFilterSet = HashSet<String>()

        // Duplicates are dropped by label, not by key, and the first entry with a given label
        // wins.
        for (filter in filterList) {
            if (uniqueFilterSet.add(filter.second)) {
                uniqueFilters.add(filter)
            }
        }

        for (filterMap in uniqueFilters) {
            val filterFieldLayout = inflateFilterFieldLayout(activity, filterMap)
            dataBind.linearFilterFields.addView(filterFieldLayout)
        }

        // Only the first column's values layout is inflated up front; the others are inflated when
        // touched. This matters on Apply, because columns without a layout keep their previous
        // values.
        uniqueFilters.firstOrNull()?.let {
            dataBind.linearFilterFieldCriteria.addView(
                inflateFilterValuesLayout(
                    activity,
                    dataBind.linearFilterFieldCriteria,
                    it
                )
            )
        }
        // LiveData holds this value, so the observer in handleViews receives it once active, even
        // if it is registered after init.
        selectedFilterColumnId.value = uniqueFilters.firstOrNull()?.first
        // The result is handled in onSuccess, which accepts a FilterSubSourceResponse under
        // request code 105.
        getSubSource()
    }

    override fun setupBindings() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    override fun handleViews() {
        dataBind.textTitle.text = getString(R.string.title_filter_conversation_call_by)
        // Runs on each new key. It resets every field row's background, then highlights the row
        // whose tag equals the key.
        selectedFilterColumnId.observe(viewLifecycleOwner) {
            for (view in dataBind.linearFilterFields.children) {
                view.setBackgroundColor(Color.TRANSPARENT)
            }

            dataBind.linearFilterFields.findViewWithTag<View?>(it)?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.selectedColor)
            )

            // findViewWithTag can also return a nested view. A child stays visible only if it is
            // the very view found, so a values layout is shown only when its own tag is the key.
            // If no child carries the key, every values layout is hidden.
            val findViewWithTag = dataBind.linearFilterFieldCriteria.findViewWithTag<View?>(it)
            dataBind.linearFilterFieldCriteria.children.forEach { item ->
                item.visibility = if (item == findViewWithTag) View.VISIBLE else View.GONE
            }
        }

        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        // An API_LIST column drops the previous search result before its layout is built.
        if (filterMap.third == FilterConsts.FilterLayout.API_LIST) {
            apiList.clear()
        }
        // The key is selected before the new layout is added, so the observer hides the existing
        // values layouts, and the freshly added layout appears with its own visibility.
        inflateValuesLayout(filterMap)
    }

    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*>? {
        // List columns get their fixed or cached options from getAdapterData, selected by column
        // key.
        return getAdapterData(filterMap.first)
    }

    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>, adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        // Reads the filter the parent currently holds, so reopening the modal shows what was last
        // applied.
        val filter = conversationCallFragment?.conversationCallFilter
        val filterSelectedItems = (adapter as FilterValuesAdapter?)?.listItems
        // Each branch returns the stored comma separated value for its column. The four lead
        // columns also write that value into their text field as a side effect.
        val selectedItems: String? = when (filterMap.first) {
            FILTER_MEDIUM_VALUE -> filter?.mediumValue
            FILTER_CAMPAIGN -> filter?.campaigns
            FILTER_MEDIUM_TYPE -> filter?.mediumType
            FILTER_LEAD_ID -> filter?.leadId.also { inputFields?.setText(it) }
            FILTER_LEAD_EMAIL -> filter?.leadEmail.also { inputFields?.setText(it) }
            FILTER_LEAD_PHONE -> filter?.leadPhone.also { inputFields?.setText(it) }
            FILTER_LEAD_NAME -> filter?.leadName.also { inputFields?.setText(it) }
            FILTER_SOURCE -> filter?.source
            FILTER_STATUS -> filter?.status
            FILTER_SUB_SOURCE -> filter?.subSource
            FILTER_DIRECTION -> filter?.direction
            FILTER_CALL_TYPE -> filter?.callType
            FILTER_PENDING_FEEDBACK -> filter?.pendingFeedback
            // The range is stored as "actual=<from>to<to>". For "actual=XtoY", the to field gets Y
            // (text after the first "to") and the from field gets X (text between "=" and "to").
            FILTER_DATE_RANGE -> {
                val dateRange = filter?.dateRange
                dateRangeViews?.second?.setText(dateRange?.substringAfter("to"))
                dateRangeViews?.first?.setText(
                    dateRange?.substringAfter("=")
                        ?.substringBefore("to")
                )
                dateRange
            }

            else -> null
        }
        // A stored value of "a,b" selects each adapter row whose first element is "a" or "b".
        // Values without a matching row are ignored. Text field columns have no adapter, so
        // nothing happens for them.
        selectedItems?.split(",")?.forEach { selectedValue ->
            val selectedItem =
                filterSelectedItems?.find { item -> item.first == selectedValue }
            selectedItem?.let { item -> (adapter as FilterValuesAdapter?)?.setSelectedItem(item) }
        }
    }

    /**
     * The list starts with the already applied medium pair so it stays visible. For the medium
     * value column with more than one typed character, the list starts empty and the request 106
     * success handler fills it with the results for the typed text.
     */
    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*>? {
        val filterData = ArrayList<Pair<String, String>>()
        val filter = conversationCallFragment?.conversationCallFilter

        if (filter!=null)
        {
            // A blank mediumId means no medium value was applied, so nothing is prepended.
            if (filter.mediumId.isNotBlank())
            {
                filterData.add(Pair(filter.mediumValue, filter.mediumId))
            }
        }

        // Searching starts at two characters. A single typed character keeps showing only the
        // applied pair.
        if (search.length > 1) {
            if (filterMap.first == FILTER_MEDIUM_VALUE) {
                val apiCall = ApiCall(this)
                filterData.clear()
                // The empty adapter is created first and then handed to the request, so the
                // success handler can find it as the first extra parameter and push the results
                // into it.
                return FilterValuesAdapter(filterData, filterMap.first, isSingleSelectionFilter(filterMap.first))
                    .also { apiCall.getFilterMediumValue(leadRepository, search, it) }
            }
        }
        return FilterValuesAdapter(
            filterData,
            filterMap.first,
            isSingleSelectionFilter(filterMap.first)
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Closing dismisses the modal without touching the filter.
            R.id.image_button_close -> dismiss()
            R.id.button_apply,
            R.id.button_clear_all -> {
                val filterAttributes = ArrayList<FilterAttributes?>()
                // Clear All skips this loop, so the list reaching applyConversationCallFilter
                // stays empty.
                if (view?.id == R.id.button_apply) {
                    // Only values layouts that were inflated are read. The layout type comes from
                    // the TAG_FILTER_LAYOUT tag and the column key from the plain tag.
                    for (view in dataBind.linearFilterFieldCriteria.children) {
                        when (view.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            // A null attribute from the adapter is still added;
                            // applyConversationCallFilter ignores it because its key is null.
                            FilterConsts.FilterLayout.LIST -> filterAttributes.add(
                                setListAttributes(
                                    view
                                )
                            )

                            FilterConsts.FilterLayout.API_LIST -> filterAttributes.add(
                                setListAttributes(
                                    view
                                )
                            )

                            FilterConsts.FilterLayout.DATE_RANGE -> {
                                // A null result means only one date was entered. Returning here
                                // leaves the modal open with the warning, with no analytics event
                                // and no change to the filter.
                                val dateRangeAttributes = setDateRangeAttributes(view) ?: return
                                filterAttributes.add(dateRangeAttributes)
                            }

                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // Layouts without a tag are skipped. Empty text is still added as
                                // an empty value, which clears that column on apply.
                                val tag = view.tag ?: continue
                                val editTextInput = view.findViewById<EditText>(R.id.input_value)
                                editTextInput?.text?.let { input ->
                                    filterAttributes.add(
                                        FilterAttributes(
                                            tag.toString(),
                                            input.toString()
                                        )
                                    )
                                }
                            }

                            // The tag holds two keys as "minKey,maxKey". The minimum is stored
                            // under the part before the comma and the maximum under the part after
                            // it.
                            FilterConsts.FilterLayout.RANGE -> {
                                val tag = view.tag ?: continue
                                val minInput: CurrencyEditText? =
                                    view.findViewById(R.id.input_min_value)
                                minInput?.valueString?.let { input ->
                                    filterAttributes.add(
                                        FilterAttributes(
                                            tag.toString().substringBefore(","),
                                            input
                                        )
                                    )
                                }
                                val maxInput: CurrencyEditText? =
                                    view.findViewById(R.id.input_max_value)
                                maxInput?.valueString?.let { input ->
                                    filterAttributes.add(
                                        FilterAttributes(
                                            tag.toString().substringAfter(","),
                                            input
                                        )
                                    )
                                }
                            }

                            else -> {}
                        }
                    }

                    // Keys are joined in layout order; attributes keyed status then lead_id give
                    // "status,lead_id".
                    val filterTypes = filterAttributes.map { it?.key }.joinToString(",")
                    AnalyticsConsts.setAnalyticsData(
                        "action_conversation_call_filter",
                        Pair("param_conversation_call_filter_type", filterTypes)
                    )
                }
                // Runs for both buttons, then the modal closes.
                applyConversationCallFilter(filterAttributes)
                dismiss()
            }
        }
    }

    /**
     * Must be called before Apply or Clear All for the change to be reported. The parent's filter
     * field is updated either way.
     */
    fun setApplyFilterListener(listener: FilterClickListener) {
        this.filterClickListener = listener
    }

    private fun setListAttributes(view: View): FilterAttributes? {
        // Expects a LinearLayout that holds list_values with a FilterValuesAdapter. Any other
        // view, a missing list or another adapter type throws.
        val recyclerView: RecyclerView = (view as LinearLayout).findViewById(R.id.list_values)
        return (recyclerView.adapter as FilterValuesAdapter).getFilterAttribute()
    }

    private fun setDateRangeAttributes(view: View): FilterAttributes? {
        val fromDateInput = view.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val toDateInput = view.findViewById<TextView>(R.id.input_to)?.text?.toString()

        // With both dates blank there is no date filter. An argument-less attribute lets Apply
        // continue, and since this layout was inflated, the earlier range is not copied back.
        if (fromDateInput.isNullOrBlank() && toDateInput.isNullOrBlank()) {
            return FilterAttributes()
        } else if (fromDateInput.isNullOrBlank() || toDateInput.isNullOrBlank()) {
            // Exactly one date is blank, so the user is warned and the date column is selected
            // again.
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootFilterModal,
                getString(R.string.warning_add_dates),
                SellDoSnackBar.WARNING
            )
            // postValue delivers the key on a later main thread pass, after the click handling has
            // returned.
            view.tag?.let { tag -> selectedFilterColumnId.postValue(tag.toString()) }
            return null
        } else {
            // Example: from X and to Y give "actual=XtoY", the format populateFilterAttributes
            // splits back apart.
            view.tag?.let { tag ->
                return FilterAttributes(
                    tag.toString(), "actual=" +
                            "${fromDateInput}to${toDateInput}"
                )
            }
        }
        // Reached only when the layout carries no tag.
        return FilterAttributes()
    }

    private fun inflateValuesLayout(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ) {
        selectedFilterColumnId.value = filterMap.first
        val filterValuesLayout =
            inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, filterMap)
        // A null layout is not added, and the key selected above stays in effect.
        filterValuesLayout?.let { dataBind.linearFilterFieldCriteria.addView(it) }
    }

    /**
     * Rows are (value stored in the filter, label shown). Keys not handled here get an empty
     * adapter.
     */
    private fun getAdapterData(type: String): FilterValuesAdapter {
        val data = ArrayList<Pair<String, String>>()
        when (type) {
            FILTER_SUB_SOURCE -> {
                // Each sub source name is both value and label. Only names received by this point
                // are listed, because the list is copied now.
                data.addAll(subSources.map { Pair(it, it) })
            }

            FILTER_PENDING_FEEDBACK -> {
                data.add(Pair("true", "Pending Feedback"))
            }

            FILTER_CALL_TYPE -> {
                // Call type stores "true" for Offline and "false" for Sell Do Calls.
                data.add(Pair("true", "Offline"))
                data.add(Pair("false", "Sell Do Calls"))
            }

            FILTER_DIRECTION -> {
                // Direction stores "all", "1" or "2", not the label.
                data.add(Pair("all", "All"))
                data.add(Pair("1", "Inbound"))
                data.add(Pair("2", "OutBound"))
            }

            FILTER_SOURCE -> {
                data.addAll(ConstantUtils.getCampaignSources(constantsResponse)
                    .map { Pair(it.id, it.text) }.toList())
            }

            FILTER_STATUS -> {
                data.add(Pair("answered", "Answered"))
                data.add(Pair("not_answered", "Not Answered"))
            }

            FILTER_MEDIUM_TYPE -> {
                data.addAll(ConstantUtils.getMediumType().toList())
            }

            FILTER_CAMPAIGN -> {
                data.addAll(ConstantUtils.getCampaigns(constantsResponse)
                    .map { Pair(it.id, it.name) }.toList())
            }

            else -> {}
        }
        return FilterValuesAdapter(data, type, isSingleSelectionFilter(type))
    }

    /**
     * The columns listed here allow one choice. Campaign, source and pending feedback allow
     * several, stored comma separated.
     */
    private fun isSingleSelectionFilter(type: String): Boolean {
        return arrayListOf(
            FILTER_DIRECTION,
            FILTER_STATUS,
            FILTER_CALL_TYPE,
            FILTER_SUB_SOURCE,
            FILTER_MEDIUM_TYPE,
            FILTER_MEDIUM_VALUE,
        ).contains(type)
    }

    private fun getConversationCallSearchAttributes():
            List<Triple<String, String, FilterConsts.FilterLayout>> {
        // The result is sorted by label, which sets the order of the field rows and picks which
        // column init opens first.
        return arrayListOf(
            Triple(FILTER_LEAD_ID, "Lead Id", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_NAME, "Lead Name", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_EMAIL, "Lead Email", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_PHONE, "Lead Phone", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_DIRECTION, "Direction", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_STATUS, "Status", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_CALL_TYPE, "Call Type", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_DATE_RANGE, "Date Range", FilterConsts.FilterLayout.DATE_RANGE),
            Triple(FILTER_CAMPAIGN, "Campaign", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SOURCE, "Source", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SUB_SOURCE, "Sub Source", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_MEDIUM_TYPE, "Medium Type", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_MEDIUM_VALUE, "Medium Value", FilterConsts.FilterLayout.API_LIST),
            Triple(FILTER_PENDING_FEEDBACK, "Pending Feedback", FilterConsts.FilterLayout.LIST),
        ).sortedBy { it.second }
    }

    /**
     * The filter is replaced, not merged. On Apply, columns whose values layout was never inflated
     * keep their previous values; any other column missing from filterAttributes ends up cleared,
     * and Clear All passes an empty list for exactly that effect.
     */
    private fun applyConversationCallFilter(filterAttributes: ArrayList<FilterAttributes?>) {
        // Captured before the replacement so that columns never opened can be copied back from it.
        val previousFilter = conversationCallFragment?.conversationCallFilter
        conversationCallFragment?.conversationCallFilter =
            ConversationsCallsFragment.ConversationCallFilter()
        // The copy is skipped when nothing was read or when there was no earlier filter.
        if (filterAttributes.isNotEmpty() && previousFilter != null) {
            keepUninflatedFilterValues(previousFilter)
        }

        for (attribute in filterAttributes) {
            // A missing value becomes an empty string, which leaves that column cleared.
            val value = attribute?.value ?: ""
            when (attribute?.key) {
                FILTER_LEAD_ID -> conversationCallFragment?.conversationCallFilter?.leadId = value
                // Medium value keeps both the attribute id and its value. searchListDataFromApi
                // rebuilds its first row from this pair.
                FILTER_MEDIUM_VALUE -> {
                    conversationCallFragment?.conversationCallFilter?.mediumId = attribute?.id ?: ""
                    conversationCallFragment?.conversationCallFilter?.mediumValue = value
                }

                FILTER_CAMPAIGN -> conversationCallFragment?.conversationCallFilter?.campaigns =
                    value

                FILTER_MEDIUM_TYPE -> conversationCallFragment?.conversationCallFilter?.mediumType =
                    value

                FILTER_DATE_RANGE -> conversationCallFragment?.conversationCallFilter?.dateRange =
                    value

                FILTER_LEAD_EMAIL -> conversationCallFragment?.conversationCallFilter?.leadEmail =
                    value

                FILTER_LEAD_PHONE -> conversationCallFragment?.conversationCallFilter?.leadPhone =
                    value

                FILTER_LEAD_NAME -> conversationCallFragment?.conversationCallFilter?.leadName =
                    value

                FILTER_SOURCE -> conversationCallFragment?.conversationCallFilter?.source =
                    value

                FILTER_STATUS -> conversationCallFragment?.conversationCallFilter?.status = value
                FILTER_SUB_SOURCE -> conversationCallFragment?.conversationCallFilter?.subSource =
                    value

                FILTER_DIRECTION -> conversationCallFragment?.conversationCallFilter?.direction =
                    value

                FILTER_CALL_TYPE -> conversationCallFragment?.conversationCallFilter?.callType =
                    value

                FILTER_PENDING_FEEDBACK -> conversationCallFragment?.conversationCallFilter?.pendingFeedback =
                    value
            }
        }
        // The cast requires ConversationCallFilter to be Serializable. A non-null filter that is
        // not Serializable would throw ClassCastException.
        val intent = Intent().apply {
            putExtra(
                "key_conversation_call_filter",
                conversationCallFragment?.conversationCallFilter as Serializable?
            )
        }
        // The parent's filter has already been replaced, so skipping the listener only skips the
        // notification.
        if (filterClickListener != null) {
            filterClickListener?.onFilterApplied(intent)
        }
    }

    private fun keepUninflatedFilterValues(previousFilter: ConversationsCallsFragment.ConversationCallFilter) {
        val filter = conversationCallFragment?.conversationCallFilter ?: return
        // A column counts as shown when a child of linearFilterFieldCriteria has its key as tag
        // text. The first column opened by init is therefore always shown.
        val shownKeys = dataBind.linearFilterFieldCriteria.children.mapNotNull { it.tag?.toString() }.toSet()
        // Example: the previous status was "answered" and only the call type and direction layouts
        // were inflated. Status is copied back as "answered", while call type and direction take
        // what Apply read.
        if (FILTER_LEAD_ID !in shownKeys) filter.leadId = previousFilter.leadId
        if (FILTER_LEAD_NAME !in shownKeys) filter.leadName = previousFilter.leadName
        if (FILTER_LEAD_EMAIL !in shownKeys) filter.leadEmail = previousFilter.leadEmail
        if (FILTER_LEAD_PHONE !in shownKeys) filter.leadPhone = previousFilter.leadPhone
        if (FILTER_DIRECTION !in shownKeys) filter.direction = previousFilter.direction
        if (FILTER_STATUS !in shownKeys) filter.status = previousFilter.status
        if (FILTER_CALL_TYPE !in shownKeys) filter.callType = previousFilter.callType
        if (FILTER_DATE_RANGE !in shownKeys) filter.dateRange = previousFilter.dateRange
        if (FILTER_CAMPAIGN !in shownKeys) filter.campaigns = previousFilter.campaigns
        if (FILTER_SOURCE !in shownKeys) filter.source = previousFilter.source
        if (FILTER_SUB_SOURCE !in shownKeys) filter.subSource = previousFilter.subSource
        if (FILTER_MEDIUM_TYPE !in shownKeys) filter.mediumType = previousFilter.mediumType
        // Medium id and value are restored together so the pair stays consistent.
        if (FILTER_MEDIUM_VALUE !in shownKeys) {
            filter.mediumId = previousFilter.mediumId
            filter.mediumValue = previousFilter.mediumValue
        }
        if (FILTER_PENDING_FEEDBACK !in shownKeys) filter.pendingFeedback = previousFilter.pendingFeedback
    }

    private fun getSubSource() {
        // A new ApiCall reports to this fragment's ApiListener callbacks.
        val apiCall = ApiCall(this)
        apiCall.getFilterSubSource(leadRepository)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // The progress dialog is shown only for request 105, and only if it is not already
        // showing, so repeated starts open one dialog.
        if (requestCode == 105) {
            if (!GifProgress.getInstance().isDialogShowing) {
                GifProgress.getInstance().showProgress(context)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        if (requestCode == 105) {
            // Request 105 dismisses the progress it opened in onStarted.
            GifProgress.getInstance().dismissProgress()
            if (response is FilterSubSourceResponse) {
                // Names are appended to what is already held, not replaced.
                subSources.addAll(response.subSources)
            }
        } else if (requestCode == 106) {
            // Request 106 is the medium value search. Its rows are mapped to (id, text) pairs, and
            // a copy is passed to the adapter, so clearing apiList later does not empty the
            // adapter's list.
            apiList.clear()
            if (response is ArrayList<*>) {
                val data = response as ArrayList<TeamResponse>
                apiList.addAll(data.map { Pair(it.id, it.text) }.toList())
            }
            (param.firstOrNull() as? FilterValuesAdapter)?.updateData(ArrayList(apiList))
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Run on the UI thread because the snackbar and dialog touch views. The progress is
        // dismissed for every request code, and nothing happens when the fragment has no activity.
        activity?.runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                context, dataBind.rootFilterModal, message, SellDoSnackBar.ERROR
            )
        }
    }
}
