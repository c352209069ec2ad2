/*
 * Shows a modal for filtering conversation emails by lead fields, direction, date range, campaign,
 * source, sub source and medium, and writes the choices into the parent
 * ConversationsEmailsFragment's conversationEmailFilter. init adds a row for each attribute,
 * builds the criteria panel for the first one, and starts the sub source request. handleViews
 * links the selected-key LiveData to row highlighting and to showing a single criteria panel.
 * Touching a row inflates that row's panel, which populateFilterAttributes pre-fills from the
 * stored filter. Apply reads every inflated panel, keeps stored values for panels never opened,
 * and hands the result to the FilterClickListener in an Intent, while clear all sends an empty
 * filter.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.FilterConsts.FilterLayout
import com.renrovio.selldo.constants.FilterConsts.FilterLayout.API_LIST
import com.renrovio.selldo.constants.FilterConsts.FilterLayout.DATE_RANGE
import com.renrovio.selldo.constants.FilterConsts.FilterLayout.LIST
import com.renrovio.selldo.constants.FilterConsts.FilterLayout.RANGE
import com.renrovio.selldo.constants.FilterConsts.FilterLayout.SINGLE_INPUT
import com.renrovio.selldo.conversations.utils.ConversationUtils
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
 * FilterFieldUtils callbacks (row touch, adapters, pre-fill, API search) and ApiListener callbacks
 * (request start, success, failure) all land on this one fragment, so the ApiCall objects created
 * here report back to it.
 */
class ConversationsEmailsFilterModalFragment : BaseModalFragment(),
    FilterFieldUtils, View.OnClickListener, ApiListener {
    /**
     * Resolved with as?, so it is null when the parent is some other fragment, and every read or
     * write of the filter below then does nothing.
     */
    private var conversationsEmailsFragment: ConversationsEmailsFragment? = null
    private lateinit var dataBind: FragmentFilterModalBinding
    private lateinit var leadRepository: LeadRepository
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var filterClickListener: FilterClickListener? = null
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Filled by the sub source response in onSuccess and read by getAdapterData. If the sub source
     * panel is opened before that response arrives, its list is empty.
     */
    private val subSources: ArrayList<String> = ArrayList<String>()
    /**
     * Holds the latest medium value search results as (id, text) pairs. It is cleared when an
     * API_LIST row is touched and again before each search response is added.
     */
    private var apiList: ArrayList<Pair<String, String>> = ArrayList<Pair<String, String>>()

    /**
     * Key (the first element of an attribute triple) of the row being shown. Rows and criteria
     * panels are found by a view tag equal to this key, so keys, tags and companion constants must
     * match.
     */
    private val selectedFilterColumnId: MutableLiveData<String?> = MutableLiveData<String?>()

    /**
     * Runs the setup: dedupe the attributes, add one row per attribute, inflate only the first
     * criteria panel, mark it selected, then request sub sources.
     */
    override fun init() {
        conversationsEmailsFragment = (parentFragment as? ConversationsEmailsFragment)
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(context)
        val filterAttributes: MutableList<Triple<String, String, FilterLayout>> = conversationEmailSearchAttributes

        // Attributes are deduplicated by display label (second), not by key. The first occurrence
        // in sorted order wins.
        val uniqueValues = HashSet<String?>()
        val filteredSearchAttributes = ArrayList<Triple<String, String, FilterLayout>>()

        for (attribute in filterAttributes) {
            if (uniqueValues.add(attribute.second)) { // Add only if second value is unique
                filteredSearchAttributes.add(attribute)
            }
        }

        for (searchAttribute in filteredSearchAttributes) {
            dataBind.linearFilterFields.addView(
                inflateFilterFieldLayout(
                    activity,
                    searchAttribute
                )
            )
        }

        // After sorting by label, the first attribute is "Campaign" (key campaign_id), so that
        // panel is the one built and shown on open. No panel is built when the list is empty.
        val firstAttribute: Triple<String, String, FilterLayout>? = filteredSearchAttributes.firstOrNull()

        if (firstAttribute != null) {
            val criteriaLayout = inflateFilterValuesLayout(
                activity,
                dataBind.linearFilterFieldCriteria,
                firstAttribute
            )
            dataBind.linearFilterFieldCriteria.addView(criteriaLayout)
        }
        // If the observer in handleViews is registered after this call, LiveData still delivers
        // this latest value to it once the owner is active.
        selectedFilterColumnId.setValue(filteredSearchAttributes.firstOrNull()?.first)


        // Request 105; its result fills subSources in onSuccess, and its progress dialog is shown
        // by onStarted.
        getSubSource()
    }

    override fun handleViews() {

        dataBind.textTitle.setText(getString(R.string.title_filter_conversation_email_by))
        // On each key change, every row loses its highlight and only the row tagged with the key
        // gets selectedColor. Then every criteria panel is hidden except the one tagged with the
        // key, so opened panels stay attached and keep their input.
        selectedFilterColumnId.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(s: String?) {
                for (view in dataBind.linearFilterFields.children) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
                val selectedFilterField: View? = dataBind.linearFilterFields.findViewWithTag<View?>(s)
                selectedFilterField?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.selectedColor
                    )
                )
                // findViewWithTag returns null for a key whose panel was never inflated, and in
                // that case every panel is hidden.
                val selectedFilterValues: View? = dataBind.linearFilterFieldCriteria.findViewWithTag<View?>(s)
                for (view in dataBind.linearFilterFieldCriteria.children) {
                    if (view == selectedFilterValues) view.visibility =
                        View.VISIBLE else view.visibility =
                        View.GONE
                }
            }
        })

        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    /**
     * Called when a row is touched. For an API_LIST row, earlier medium search results are dropped
     * before its panel is inflated.
     */
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterLayout>) {
        if (filterMap.third== FilterLayout.API_LIST){
            apiList.clear()
        }

        inflateValuesLayout(filterMap)
    }

    /**
     * List panels get their values from getAdapterData, keyed by the attribute key.
     */
    override fun setListAdapter(filterMap: Triple<String, String, FilterLayout>): Adapter<*>? {
        return getAdapterData(filterMap.first)
    }

    /**
     * Pre-fills a newly inflated panel from the filter stored on the parent. Text-based panels get
     * their EditTexts set, and list panels get items re-selected from the stored comma-separated
     * value.
     */
    override fun populateFilterAttributes(filterMap: Triple<String, String, FilterLayout>,
        adapter: Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?) {
        val  conversationEmailFilter = conversationsEmailsFragment?.conversationEmailFilter
        val listItems = (adapter as FilterValuesAdapter?)?.listItems
        val filterValues = when (filterMap.first) {
            FILTER_SOURCE -> conversationEmailFilter?.source
            FILTER_SUB_SOURCE -> conversationEmailFilter?.subSource
            FILTER_DIRECTION -> conversationEmailFilter?.direction

            FILTER_MEDIUM_TYPE -> conversationEmailFilter?.mediumType
            FILTER_MEDIUM_VALUE ->{
                val mediumValue = conversationEmailFilter?.mediumValue
                mediumValue}
            FILTER_CAMPAIGN -> conversationEmailFilter?.campaigns
            FILTER_DATE_RANGE ->{
                val dateRange = conversationEmailFilter?.dateRange
                // Stored ranges have the form "actual=" + from + "to" + to, as built in
                // setDateRangeAttributes. For example, "actual=AtoB" gives "A" for the from field
                // (after "=", before "to") and "B" for the to field (after "to").
                dateRangeViews?.second?.setText(dateRange?.substringAfter("to"))
                dateRangeViews?.first?.setText(dateRange?.substringAfter("=")?.substringBefore("to"))
                dateRange}
            FILTER_LEAD_NAME ->{
                val leadName = conversationEmailFilter?.leadName
                inputFields?.setText(leadName)
                leadName}
            FILTER_LEAD_EMAIL ->{
                val leadEmail = conversationEmailFilter?.leadEmail
                inputFields?.setText(leadEmail)
                leadEmail}
            FILTER_LEAD_PHONE -> {
                val leadPhone = conversationEmailFilter?.leadPhone
                inputFields?.setText(leadPhone)
                leadPhone}
            FILTER_LEAD_ID ->{
            val leadId = conversationEmailFilter?.leadId
            inputFields?.setText(leadId)
            leadId
            }

            else -> null
        }
        // Each comma-separated part selects the adapter item whose first (id) equals it. For
        // example, source "x,y" selects items x and y. Parts with no matching item are skipped,
        // and for text panels the adapter is null, so nothing is selected.
        filterValues?.split(",")?.forEach { filterValue ->

            listItems?.firstOrNull { it.first == filterValue }?.let {
                adapter?.let { adpt ->
                    val filterAdapter = adpt as FilterValuesAdapter
                    filterAdapter.setSelectedItem(it)
                }
            }
        }
    }


    override fun setupBindings() {
    }

    /**
     * Builds the adapter for an API-backed list while the user types. The previously chosen medium
     * is seeded as a single entry when a mediumId is stored.
     */
    override fun searchListDataFromApi(search: String, filterMap: Triple<String, String, FilterLayout>): RecyclerView.Adapter<*>? {
        val apiAdapterList = ArrayList<Pair<String, String>>()
        val  conversationEmailFilter = conversationsEmailsFragment?.conversationEmailFilter

        if (conversationEmailFilter != null && conversationEmailFilter.mediumId.isNotBlank()) {
            apiAdapterList.add(
                Pair(
                    conversationEmailFilter.mediumValue, conversationEmailFilter.mediumId
                )
            )
        }
        // A search of two or more characters returns an empty adapter, which onSuccess fills with
        // the request 106 results for this text. A search of one character or less keeps only the
        // previously chosen medium.
        if (search.length > 1 && filterMap.first == FILTER_MEDIUM_VALUE) {
            val apiCall = ApiCall(this@ConversationsEmailsFilterModalFragment)
            apiAdapterList.clear()
            // The adapter is passed into getFilterMediumValue so that onSuccess for request 106
            // receives it as the first obj and can call updateData on it.
            return FilterValuesAdapter(apiAdapterList, filterMap.first, isSingleSelectionFilter(filterMap.first))
                .also { apiCall.getFilterMediumValue(leadRepository, search, it) }
        }
        return FilterValuesAdapter(apiAdapterList, filterMap.first, isSingleSelectionFilter(filterMap.first))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    /**
     * Apply and clear all share one path. Only apply reads the panels, so clear all passes an
     * empty list and the filter is reset. Close only dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.button_clear_all, R.id.button_apply -> {
                val listFilterAttributes: ArrayList<FilterAttributes?> = ArrayList<FilterAttributes?>()
                if (v.getId() == R.id.button_apply) {
                    for (childView in dataBind.linearFilterFieldCriteria.children) {
                        // Each inflated criteria panel carries its layout type under
                        // TAG_FILTER_LAYOUT. LIST, DATE_RANGE, SINGLE_INPUT and RANGE panels are
                        // read, and panels with any other layout tag add nothing.
                        val filterLayout: Any? = childView.getTag(R.id.TAG_FILTER_LAYOUT)
                        if (filterLayout == LIST) {
                            val filterAttribute = setListAttributes(childView)
                            listFilterAttributes.add(filterAttribute)
                        } else if (filterLayout == DATE_RANGE) {
                            // A half-filled date range returns from onClick entirely, so nothing
                            // is applied and the modal stays open, now showing the date range
                            // panel.
                            val filterAttribute: FilterAttributes = setDateRangeAttributes(childView) ?: return
                            listFilterAttributes.add(filterAttribute)
                        } else if (filterLayout == SINGLE_INPUT) {
                            // The panel's plain tag is the attribute key. Empty input is still
                            // added, with value "".
                            val fieldKey = childView.tag?.toString()
                            val fieldValue = childView.findViewById<EditText>(R.id.input_value)?.text?.toString()
                            if (fieldKey != null && fieldValue != null) {
                                listFilterAttributes.add(FilterAttributes(fieldKey, fieldValue))
                            }
                        } else if (filterLayout == RANGE) {
                            // A RANGE panel's tag holds two keys as "minKey,maxKey". The min input
                            // is stored under the part before the comma and the max input under
                            // the part after it, and each is added only when its valueString is
                            // non-null.
                            val tag = childView.tag
                            if (tag != null) {
                                val columnId = tag.toString()
                                val minValue = childView.findViewById<CurrencyEditText>(R.id.input_min_value)
                                if (minValue != null) {
                                    val minValueString = minValue.valueString
                                    if (minValueString != null) {
                                        listFilterAttributes.add(FilterAttributes(columnId.substringBefore(","), minValueString))
                                    }
                                }
                                val maxValue = childView.findViewById<CurrencyEditText>(R.id.input_max_value)
                                if (maxValue != null) {
                                    val maxValueString = maxValue.valueString
                                    if (maxValueString != null) {
                                        listFilterAttributes.add(FilterAttributes(columnId.substringAfter(","), maxValueString))
                                    }
                                }
                            }
                        }
                    }
                    // Analytics receives the collected keys joined by commas, for example
                    // "direction,source". Null attributes become "null".
                    val filterApplied = listFilterAttributes.map { it?.key  }.joinToString(",")
                    AnalyticsConsts.setAnalyticsData("action_conversation_email_filter", "param_conversation_email_filter_type" to filterApplied)

                }
                // Applying runs before dismiss, so the listener gets the filter while the modal is
                // still attached.
                applyConversationEmailFilter(listFilterAttributes)

                dismiss()
            }
            R.id.image_button_close -> dismiss()
        }
    }

    /**
     * Must be set before apply or clear all, otherwise the rebuilt filter is stored on the parent
     * but no listener is notified.
     */
    fun setApplyFilterListener(filterClickListener: FilterClickListener) {
        this.filterClickListener = filterClickListener
    }

    /**
     * Assumes a LIST panel is a LinearLayout holding list_values, backed by a FilterValuesAdapter.
     * The selected values come from the adapter's getFilterAttribute.
     */
    private fun setListAttributes(childView: View): FilterAttributes? {
        val recyclerListValues: RecyclerView = (childView as LinearLayout).findViewById<RecyclerView>(R.id.list_values)
        return (recyclerListValues.adapter as FilterValuesAdapter).getFilterAttribute()
    }

    /**
     * Returns an empty attribute when both dates are blank, null when only one is filled (after a
     * warning), and otherwise an attribute keyed by the panel tag.
     */
    private fun setDateRangeAttributes(childView: View?): FilterAttributes? {
        val from = childView?.findViewById<TextView?>(R.id.input_from)?.text?.toString()
        val to = childView?.findViewById<TextView?>(R.id.input_to)?.text?.toString()
        // Both blank: an attribute built with no arguments. Its key matches no branch in
        // applyConversationEmailFilter, so any stored range is cleared.
        if ((from == null || from.isBlank()) && (to == null || to.isBlank())) {
            return FilterAttributes()
        } else if ((from == null || from.isBlank()).not() && (to == null || to.isBlank())) {
            // 2 is the snack bar type used for this warning
            SellDoSnackBar.showSnackBar(context, dataBind.rootFilterModal, getString(R.string.warning_add_dates),
                SellDoSnackBar.WARNING)
            // Brings the date range panel back into view so the user can see which field needs the
            // missing date.
            childView?.tag?.toString()?.let { selectedFilterColumnId.postValue(it) }
            return null
        } else if ((to == null || to.isBlank()).not() && (from == null || from.isBlank())) {
            SellDoSnackBar.showSnackBar(context, dataBind.rootFilterModal, getString(R.string.warning_add_dates),
                SellDoSnackBar.WARNING)
            childView?.tag?.toString()?.let { selectedFilterColumnId.postValue(it) }

            return null
        } else {
            // Example: from "A" and to "B" give "actual=AtoB", the form populateFilterAttributes
            // parses back.
            return childView?.tag?.toString()?.let { FilterAttributes(it, "actual="+"$from"+"to"+"$to") }
                ?: FilterAttributes()
        }
    }

    /**
     * The key is set before the panel is added. With a main-thread setValue the observer runs at
     * once, so its show/hide pass only covers panels added earlier.
     */
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterLayout>) {
        selectedFilterColumnId.setValue(filterMap.first)
        val filterValues = inflateFilterValuesLayout(
            activity,
            dataBind.linearFilterFieldCriteria,
            filterMap)
        if (filterValues != null) {
            dataBind.linearFilterFieldCriteria.addView(filterValues)
        }
    }

    /**
     * Builds the fixed value lists for LIST panels as (id, label) pairs. Keys with no branch (lead
     * fields, date range, medium value) get an empty adapter.
     */
    private fun getAdapterData(filterValue: String): FilterValuesAdapter {
        val values : ArrayList<Pair<String, String>>  = ArrayList<Pair<String, String>>()

        when (filterValue) {
            FILTER_SOURCE -> for (item in ConstantUtils.getCampaignSources(constantsResponse)) {
                values.add(Pair(item.id, item.text))
            }
            // Sub sources have no separate id, so each string is both id and label.
            FILTER_SUB_SOURCE -> for (item in subSources) {
                values.add(Pair(item, item))
            }
            FILTER_MEDIUM_TYPE -> values.addAll(ConstantUtils.getMediumType().toList())
            FILTER_CAMPAIGN -> for (item in ConstantUtils.getCampaigns(constantsResponse)) {
                values.add(Pair(item.id, item.name))
            }
            FILTER_DIRECTION -> values.addAll(ConversationUtils.getEmailDirection())
        }
        // Selection mode comes from isSingleSelectionFilter, so direction and sub source allow one
        // choice while source and campaign allow several.
        return FilterValuesAdapter(values, filterValue, isSingleSelectionFilter(filterValue))
    }

    /**
     * Direction, sub source, medium type and medium value are single-choice, and any other key is
     * multi-choice.
     */
    private fun isSingleSelectionFilter(filterValue: String?): Boolean {
        return arrayListOf(FILTER_DIRECTION, FILTER_SUB_SOURCE, FILTER_MEDIUM_TYPE, FILTER_MEDIUM_VALUE).contains(filterValue)
    }

    /**
     * These constants are used as attribute keys, as view tags, and as FilterAttributes keys
     * matched in applyConversationEmailFilter.
     */
    companion object {
        private const val FILTER_LEAD_ID = "lead_id"
        private const val FILTER_LEAD_NAME = "lead_name"
        private const val FILTER_LEAD_EMAIL = "lead_email"
        private const val FILTER_LEAD_PHONE = "lead_phone"
        private const val FILTER_DIRECTION = "direction"
        private const val FILTER_SOURCE = "source"
        private const val FILTER_SUB_SOURCE = "sub_source"
        private const val FILTER_MEDIUM_TYPE = "medium_type"
        private const val FILTER_CAMPAIGN = "campaign_id"
        private const val FILTER_SALES_PERSON = "sales_person"
        private const val FILTER_TEAM = "team"
        private const val FILTER_DATE_RANGE = "date_range"
        private const val FILTER_MEDIUM_VALUE = "medium_value"
        @JvmStatic
        fun newInstance(): ConversationsEmailsFilterModalFragment {
            return ConversationsEmailsFilterModalFragment()
        }
    }

    /**
     * A new list is built on every access and returned sorted by display label, which sets the
     * order of the rows on screen.
     */
    private val conversationEmailSearchAttributes: MutableList<Triple<String, String, FilterLayout>>
        get() {
            val searchAttributes: MutableList<Triple<String, String, FilterLayout>> = mutableListOf<Triple<String, String, FilterLayout>>(
                Triple<String, String, FilterLayout>(
                    FILTER_LEAD_ID,
                    "Lead Id",
                    SINGLE_INPUT
                ),
                Triple<String, String, FilterLayout>(
                    FILTER_LEAD_NAME,
                    "Lead Name",
                    SINGLE_INPUT
                ),
                Triple<String, String, FilterLayout>(
                    FILTER_LEAD_EMAIL,
                    "Lead Email",
                    SINGLE_INPUT
                ),
                Triple<String, String, FilterLayout>(
                    FILTER_LEAD_PHONE,
                    "Lead Phone",
                    SINGLE_INPUT
                ),
                Triple<String, String, FilterLayout>(
                    FILTER_DIRECTION,
                    "Direction",
                    LIST
                ), Triple<String, String, FilterLayout>(
                    FILTER_DATE_RANGE,
                    "Date Range",
                    DATE_RANGE
                ),
                Triple<String, String, FilterLayout>(
                    FILTER_CAMPAIGN,
                    "Campaign",
                    LIST
                ),Triple<String, String, FilterLayout>(
                    FILTER_SOURCE,
                    "Source",
                    LIST
                ), Triple<String, String, FilterLayout>(
                    FILTER_SUB_SOURCE,
                    "Sub Source",
                    LIST
                ),
                Triple<String, String, FilterLayout>(
                    FILTER_MEDIUM_TYPE,
                    "Medium Type",
                    LIST
                ),

                Triple<String, String, FilterLayout>(
                    FILTER_MEDIUM_VALUE,
                    "Medium Value",
                    API_LIST
                )

            )

            // Sorted order: Campaign, Date Range, Direction, Lead Email, Lead Id, Lead Name, Lead
            // Phone, Medium Type, Medium Value, Source, Sub Source.
            return searchAttributes.sortedBy { it.second }.toMutableList()

        }

    private fun applyConversationEmailFilter(listFilterAttributes: ArrayList<FilterAttributes?>) {
        // The filter is rebuilt from a fresh object. On apply, fields whose criteria layout was
        // never inflated keep their previous values, and the collected attributes are set on top.
        // Clear all passes an empty list, so nothing is kept. Keys with no matching branch are
        // dropped, and a null value is stored as "".
        val previousFilter = conversationsEmailsFragment?.conversationEmailFilter
        // A fresh filter replaces the parent's before anything is copied, so fields set by neither
        // the keep step nor the loop end up at the fresh object's defaults.
        conversationsEmailsFragment?.conversationEmailFilter = ConversationsEmailsFragment.ConversationEmailFilter()
        if (listFilterAttributes.isNotEmpty() && previousFilter != null) {
            keepUninflatedFilterValues(previousFilter)
        }
        listFilterAttributes.forEach {
            when (it?.key) {

                FILTER_LEAD_ID -> conversationsEmailsFragment?.conversationEmailFilter?.leadId = it.value ?: ""
                FILTER_LEAD_NAME -> conversationsEmailsFragment?.conversationEmailFilter?.leadName = it.value ?: ""

                FILTER_LEAD_EMAIL -> conversationsEmailsFragment?.conversationEmailFilter?.leadEmail = it.value ?: ""

                FILTER_LEAD_PHONE -> conversationsEmailsFragment?.conversationEmailFilter?.leadPhone = it.value ?: ""

                FILTER_DIRECTION -> conversationsEmailsFragment?.conversationEmailFilter?.direction = it.value ?: ""

                FILTER_SOURCE -> conversationsEmailsFragment?.conversationEmailFilter?.source = it.value ?: ""

                FILTER_SUB_SOURCE -> conversationsEmailsFragment?.conversationEmailFilter?.subSource = it.value ?: ""

                FILTER_MEDIUM_TYPE -> conversationsEmailsFragment?.conversationEmailFilter?.mediumType = it.value ?: ""

                FILTER_MEDIUM_VALUE -> {
                    conversationsEmailsFragment?.conversationEmailFilter?.mediumId = it.id ?: ""
                    conversationsEmailsFragment?.conversationEmailFilter?.mediumValue = it.value ?: ""
                }

                FILTER_CAMPAIGN -> conversationsEmailsFragment?.conversationEmailFilter?.campaigns = it.value ?: ""

                FILTER_DATE_RANGE -> conversationsEmailsFragment?.conversationEmailFilter?.dateRange = it.value ?: ""

            }
        }

        val resultIntent = Intent()
        // The whole rebuilt filter is sent as a Serializable extra under
        // "key_conversation_email_filter". The listener receives the same object that is stored on
        // the parent.
        resultIntent.putExtra("key_conversation_email_filter", conversationsEmailsFragment?.conversationEmailFilter as Serializable?)
        filterClickListener?.onFilterApplied(resultIntent)
    }

    /**
     * Copies stored values for every filter field whose criteria panel is not attached. For
     * example, if only the source panel was opened, every field except source keeps its previous
     * value.
     */
    private fun keepUninflatedFilterValues(previousFilter: ConversationsEmailsFragment.ConversationEmailFilter) {
        val filter = conversationsEmailsFragment?.conversationEmailFilter ?: return
        // Panel tags are the attribute keys, so this set lists exactly the panels opened during
        // this modal session.
        val shownKeys = dataBind.linearFilterFieldCriteria.children.mapNotNull { it.tag?.toString() }.toSet()
        if (FILTER_LEAD_ID !in shownKeys) filter.leadId = previousFilter.leadId
        if (FILTER_LEAD_NAME !in shownKeys) filter.leadName = previousFilter.leadName
        if (FILTER_LEAD_EMAIL !in shownKeys) filter.leadEmail = previousFilter.leadEmail
        if (FILTER_LEAD_PHONE !in shownKeys) filter.leadPhone = previousFilter.leadPhone
        if (FILTER_DIRECTION !in shownKeys) filter.direction = previousFilter.direction
        if (FILTER_SOURCE !in shownKeys) filter.source = previousFilter.source
        if (FILTER_SUB_SOURCE !in shownKeys) filter.subSource = previousFilter.subSource
        if (FILTER_MEDIUM_TYPE !in shownKeys) filter.mediumType = previousFilter.mediumType
        if (FILTER_MEDIUM_VALUE !in shownKeys) {
            filter.mediumId = previousFilter.mediumId
            filter.mediumValue = previousFilter.mediumValue
        }
        if (FILTER_CAMPAIGN !in shownKeys) filter.campaigns = previousFilter.campaigns
        if (FILTER_DATE_RANGE !in shownKeys) filter.dateRange = previousFilter.dateRange
    }

    /**
     * Issues request 105, whose callbacks are onStarted, onSuccess and onFailure on this fragment.
     */
    private fun getSubSource() {
        val apiCall = ApiCall(this)
        apiCall.getFilterSubSource(leadRepository)
    }
    override fun onStarted(requestCode: Int, vararg obj: Any?) {
        // 105: sub source request
        if (requestCode == 105)
            // The progress dialog is shared, so it is shown only when not already visible, which
            // avoids stacking a second one.
            if(!GifProgress.getInstance().isDialogShowing) {
                GifProgress.getInstance().showProgress(context)
            }
    }

    /**
     * Dispatches on the request code. Request 105 closes the progress dialog and stores sub
     * sources, and request 106 refreshes the adapter passed as obj.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg obj: Any?) {
        when(requestCode){
            // sub source request
            105 ->{
                GifProgress.getInstance().dismissProgress()
                if (response is FilterSubSourceResponse)
                    // The sub sources are added to any already held, so a second response would
                    // add its entries again.
                    subSources.addAll(response.subSources)
            }

            // medium value request
            106 -> {
                // Results replace the earlier ones. The adapter gets a copy of the list, so a
                // later clear of apiList does not empty the list it shows.
                apiList.clear()

                (response as? ArrayList<TeamResponse>)?.let { teamResponseList ->
                    apiList.addAll(teamResponseList.map { Pair(it.id, it.text) })
                }
                (obj.firstOrNull() as? FilterValuesAdapter)?.updateData(ArrayList(apiList))

            }
        }
    }

    /**
     * The shared progress dialog is closed on any failure, whatever the request code, and the
     * message is shown as an error snack bar in the modal.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        // 3 is the snack bar type used for failures
        SellDoSnackBar.showSnackBar(context, dataBind.rootFilterModal, message, SellDoSnackBar.ERROR)
    }

}
