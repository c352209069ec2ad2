/*
 * Shows a filter sheet for SMS conversations: a column of field rows and, for the selected field,
 * one criteria view (text input, value list, date range or min/max range). init builds the rows
 * from a label-sorted, label-deduplicated field list and inflates criteria for the first field
 * only. The selectedFilterColumnId LiveData then drives which row is highlighted and which
 * criteria view is visible. Other criteria views are inflated when their field is touched and are
 * pre-filled from the parent ConversationsSmsFragment's current conversationSmsFilter. Apply
 * collects values from every inflated criteria view, writes them into a fresh filter on the parent
 * and hands it to the listener in an Intent; Clear All does the same with an empty list.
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
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable

/**
 * Pre-filling and applying both read and write the parent ConversationsSmsFragment's
 * conversationSmsFilter; with any other parent those steps do nothing and the listener receives an
 * Intent whose filter extra is null.
 */
class ConversationsSmsFilterModalFragment : BaseModalFragment(), FilterFieldUtils, View.OnClickListener {

    /**
     * Filter keys; each one is also the plain view tag of its field row and its criteria view, and
     * the key of the FilterAttributes built on Apply.
     */
    private val FILTER_LEAD_ID = "lead_id"
    private val FILTER_LEAD_EMAIL = "lead_email"
    private val FILTER_LEAD_PHONE = "lead_phone"
    private val FILTER_LEAD_NAME = "lead_name"

    /**
     * FILTER_SMS_TYPE holds the string sms_filter, which is also the value isSingleSelectionFilter
     * checks for.
     */
    private val FILTER_DIRECTION = "direction"
    private val FILTER_STATUS = "status"
    private val FILTER_SMS_TYPE = "sms_filter"
    private val FILTER_DATE_RANGE = "date_range"

    /**
     * Set in init from the parent fragment; stays null when the parent is not a
     * ConversationsSmsFragment.
     */
    private var conversationSmsFragment: ConversationsSmsFragment? = null

    private lateinit var dataBind: FragmentFilterModalBinding
    private var leadRepository: LeadRepository? = null
    private var apiInterface: ApiInterface? = null

    /**
     * Runs at construction, before init, so apiInterface is already set when init builds the
     * LeadRepository; if ApiClient.getClient() returns null, apiInterface stays null.
     */
    init {
        val retrofitClient = ApiClient.getClient()
        apiInterface = retrofitClient?.create(ApiInterface::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConversationsSmsFilterModalFragment {
            return ConversationsSmsFilterModalFragment()
        }
    }

    /**
     * Key of the field whose criteria are shown; every new value triggers the observer in
     * handleViews to re-highlight rows and toggle criteria visibility.
     */
    private val selectedFilterColumnId = MutableLiveData<String>()

    /**
     * Receives the result Intent on Apply or Clear All; without a listener the parent's filter is
     * still replaced but nothing is notified.
     */
    private var applyFilterClickListener: FilterClickListener? = null

    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    /**
     * Example: after sorting, Date Range comes first, so its criteria view is inflated up front
     * and date_range becomes the selected key.
     */
    override fun init() {
        conversationSmsFragment =
            getParentFragment() as? ConversationsSmsFragment
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        val searchAttributes = getConversationSmsSearchAttributes()

        // Keep only one field per label
        val seenFirstValues = HashSet<String>()
        val filterFields = ArrayList<Triple<String, String, FilterConsts.FilterLayout>>()

        for (attribute in searchAttributes) {
            // HashSet.add returns false for a label already seen, so after sorting the first field
            // carrying a label wins and later duplicates are dropped.
            if (seenFirstValues.add(attribute.second)) {
                filterFields.add(attribute)
            }
        }

        for (filterField in filterFields) {
            dataBind.linearFilterFields.addView(inflateFilterFieldLayout(activity, filterField))
        }

        // Only the first field's criteria are inflated here; the rest are added on first touch
        // through fieldTouchListener. An empty field list adds nothing and leaves the selected key
        // null.
        filterFields.firstOrNull()?.let {
            dataBind.linearFilterFieldCriteria.addView(inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, it))
        }

        this.selectedFilterColumnId.value = filterFields.firstOrNull()?.first
    }

    override fun setupBindings() {
    }

    override fun handleViews() {
        dataBind.textTitle.text = getString(R.string.title_filter_conversation_sms_by)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime. When no criteria
        // view carries the selected tag, criteriaToBeShown is null and every criteria view is
        // hidden.
        selectedFilterColumnId.observe(viewLifecycleOwner) { filterField ->
            for (filterLayout in dataBind.linearFilterFields.children) {
                filterLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            dataBind.linearFilterFields.findViewWithTag<View>(filterField)?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.selectedColor)
            )

            val criteriaToBeShown = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(filterField)
            for (criteria in dataBind.linearFilterFieldCriteria.children) {
                if (criteria == criteriaToBeShown) {
                    criteria.visibility = View.VISIBLE
                } else {
                    criteria.visibility = View.GONE
                }
            }
        }

        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    fun setApplyFilterListener(listener: FilterClickListener) {
        this.applyFilterClickListener = listener
    }

    /**
     * List fields get a fixed set of local values from getAdapterData rather than a remote search.
     */
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*>? {
        return getAdapterData(filterMap.first)
    }

    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*>? {
        return null

    }

    /**
     * Pre-fills a newly inflated criteria view from the parent's current filter, then marks the
     * list items whose value appears in the stored comma-separated string. Example: a stored
     * status of "fail,error" splits into two values and selects both the Fail and the Error items;
     * values with no matching item are ignored.
     */
    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        val conversationSmsFilter =
            conversationSmsFragment?.conversationSmsFilter
        val itemsList = (adapter as FilterValuesAdapter?)?.listItems
        val filterAttributes = when (filterMap.first) {
            FILTER_LEAD_ID -> {
                val leadId = conversationSmsFilter?.leadId
                inputFields?.setText(leadId)
                leadId
            }

            FILTER_LEAD_NAME -> {
                val leadName = conversationSmsFilter?.leadName
                inputFields?.setText(leadName)
                leadName
            }

            FILTER_LEAD_EMAIL -> {
                val leadEmail = conversationSmsFilter?.leadEmail
                inputFields?.setText(leadEmail)
                leadEmail
            }

            FILTER_LEAD_PHONE -> {
                val leadPhone = conversationSmsFilter?.leadPhone
                inputFields?.setText(leadPhone)
                leadPhone
            }

            FILTER_DIRECTION -> {
                conversationSmsFilter?.direction
            }

            FILTER_STATUS -> {
                conversationSmsFilter?.status
            }

            FILTER_SMS_TYPE -> {
                conversationSmsFilter?.smsType
            }

            FILTER_DATE_RANGE -> {
                // Stored as "actual=<from>to<to>"
                val dateRangeString = conversationSmsFilter?.dateRange
                // Example: "actual=XtoY" gives Y for the second view (text after the first "to")
                // and X for the first (text after "=", then before "to").
                dateRangeViews?.second?.setText(dateRangeString
                    ?.substringAfter("to"))
                dateRangeViews?.first?.setText(
                    dateRangeString?.substringAfter("=")
                        ?.substringBefore("to"))
                dateRangeString
            }

            else -> null
        }
        filterAttributes?.split(",")?.forEach { item ->
            itemsList?.find {
                it.first == item
            }?.let { selectedItem -> adapter?.let { (it as FilterValuesAdapter).setSelectedItem(selectedItem) } }
        }

    }

    /**
     * Touching a field row selects it and adds its criteria view when inflateFilterValuesLayout
     * returns one.
     */
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    /**
     * Apply and Clear All share one path. Clear All passes an empty list, which resets every field
     * to its default. Apply first gathers attributes from each inflated criteria view, including
     * views currently hidden because another field is selected.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.button_apply, R.id.button_clear_all -> {
                val filterAttributesList = ArrayList<FilterAttributes?>()
                if (view?.id == R.id.button_apply) {
                    for (criteria in dataBind.linearFilterFieldCriteria.children) {
                        // The layout kind is stored under TAG_FILTER_LAYOUT, separately from the
                        // plain tag that holds the filter key.
                        when (criteria.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.LIST -> {
                                filterAttributesList.add(setListAttributes(criteria))
                            }
                            FilterConsts.FilterLayout.DATE_RANGE -> {
                                // A null result means only one date was filled in; this return
                                // leaves onClick entirely, so nothing is applied and the sheet
                                // stays open on the date range criteria.
                                filterAttributesList.add(setDateRangeAttributes(criteria) ?: return)
                            }
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // An empty input still yields an attribute with an empty value, so
                                // applying it clears that field on the parent's filter.
                                criteria.tag?.toString()?.let { filterField ->
                                    criteria.findViewById<EditText>(R.id.input_value)?.text?.toString()?.let {
                                        filterAttributesList.add(FilterAttributes(filterField, it))
                                    }
                                }
                            }
                            FilterConsts.FilterLayout.RANGE -> {
                                // A range view's tag holds two keys separated by a comma: the part
                                // before the comma goes with the minimum value and the part after
                                // with the maximum.
                                criteria.tag?.toString()?.let { filterField ->
                                    criteria.findViewById<CurrencyEditText>(R.id.input_min_value)?.valueString?.let {
                                        filterAttributesList.add(FilterAttributes(filterField.substringBefore(","), it))
                                    }
                                    criteria.findViewById<CurrencyEditText>(R.id.input_max_value)?.valueString?.let {
                                        filterAttributesList.add(FilterAttributes(filterField.substringAfter(","), it))
                                    }
                                }
                            }
                            else -> {}
                        }
                    }

                    // Logs the applied keys as one comma-joined string; a null attribute appears
                    // in it as "null".
                    AnalyticsConsts.setAnalyticsData(
                        "action_conversation_sms_filter",
                        Pair("param_conversation_sms_filter_type", filterAttributesList.map { it?.key }.joinToString(",")))

                }


                // The listener is notified before dismiss, and it sees the parent's filter already
                // replaced.
                applyConversationSmsFilter(filterAttributesList)
                dismiss()
            }
            R.id.image_button_close -> dismiss()

            else -> {}

        }
    }

    /**
     * Returns an attribute whose value is "actual=<from>to<to>" when both dates are filled, for
     * example from X and to Y give "actual=XtoY". Returns an empty FilterAttributes when both
     * dates are blank or the view has no tag, and null when only one date is filled.
     */
    private fun setDateRangeAttributes(view: View?): FilterAttributes? {
        val fromDate = view?.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val toDate = view?.findViewById<TextView>(R.id.input_to)?.text?.toString()
        var filterAttributes = FilterAttributes()
        if (fromDate.isNullOrBlank() && toDate.isNullOrBlank()) {
            return filterAttributes
        } else if ((!fromDate.isNullOrBlank() && !toDate.isNullOrBlank()) || (fromDate.isNullOrBlank() && toDate.isNullOrBlank())) {
            val filterField = view?.tag?.toString()
            if (filterField != null) {
                filterAttributes = FilterAttributes(filterField, "actual=$fromDate" + "to" + "$toDate")
                return filterAttributes
            }
        } else {
            // Only one of the two dates was entered
            SellDoSnackBar.showSnackBar(context, dataBind.rootFilterModal, getString(R.string.warning_add_dates), SellDoSnackBar.WARNING)
            view?.tag?.toString()?.let {
                // postValue switches the sheet to the date range criteria so the missing date can
                // be entered; the value is delivered on the main thread after this click has
                // returned.
                this.selectedFilterColumnId.postValue(it)
            }
            return null
        }
        return filterAttributes
    }

    /**
     * The key is set before the view is added; LiveData delivers setValue to an active observer at
     * once, so that show/hide pass runs before the new view is in the container.
     */
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        this.selectedFilterColumnId.value = filterMap.first
        val inflatedView = inflateFilterValuesLayout(
            activity,
            dataBind.linearFilterFieldCriteria,
            filterMap
        )
        if (inflatedView != null) {
            dataBind.linearFilterFieldCriteria.addView(inflatedView)
        }
    }

    /**
     * The first element of each pair is what gets stored and matched in populateFilterAttributes,
     * and the second is the label. Direction stores "1" for Incoming and "0" for Outgoing. Any
     * other type gets an adapter with an empty list.
     */
    private fun getAdapterData(type: String): FilterValuesAdapter? {
        val itemsList = arrayListOf<Pair<String, String>>()
        when (type) {
            FILTER_SMS_TYPE -> {
                itemsList.add(Pair("transactional", "Transactional"))
                itemsList.add(Pair("promotional", "Promotional"))
            }

            FILTER_DIRECTION -> {
                itemsList.add(Pair("all", "All"))
                itemsList.add(Pair("1", "Incoming"))
                itemsList.add(Pair("0", "Outgoing"))
            }

            FILTER_STATUS -> {
                itemsList.add(Pair("received", "Received"))
                itemsList.add(Pair("fail", "Fail"))
                itemsList.add(Pair("sending", "Sending"))
                itemsList.add(Pair("success", "Success"))
                itemsList.add(Pair("error", "Error"))
            }
        }
        return FilterValuesAdapter(itemsList, type, isSingleSelectionFilter(type))
    }


    /**
     * Direction and SMS type get single-selection adapters; Status is not in this list, so its
     * adapter allows several selections, which populateFilterAttributes restores by splitting on
     * commas.
     */
    private fun isSingleSelectionFilter(filterField: String): Boolean {
        val singleSelectionFilters = arrayListOf("direction", "sms_filter")
        return singleSelectionFilters.contains(filterField)
    }

    /**
     * The casts assume the criteria view is a LinearLayout whose list_values RecyclerView is
     * backed by a FilterValuesAdapter, and they throw otherwise.
     */
    private fun setListAttributes(view: View): FilterAttributes? {
        val attributes: FilterAttributes?
        ((view as LinearLayout).findViewById<RecyclerView>(R.id.list_values)
            .adapter as FilterValuesAdapter).also {
            attributes = it.getFilterAttribute()

        }
        return attributes
    }

    private fun getConversationSmsSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>>
    {
        // Each Triple is (filter key, label shown on the row, criteria layout kind).
        val searchAttributes = arrayListOf(
            Triple(FILTER_LEAD_ID, "Lead Id", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_NAME, "Lead Name", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_EMAIL, "Lead Email", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_PHONE, "Lead Phone", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_DIRECTION, "Direction", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_STATUS, "Status", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SMS_TYPE, "SMS Type", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_DATE_RANGE, "Date Range", FilterConsts.FilterLayout.DATE_RANGE)
        )
        // Sorting by label is case-sensitive, so the order is Date Range, Direction, Lead Email,
        // Lead Id, Lead Name, Lead Phone, SMS Type, Status, since "M" sorts before "t".
        return searchAttributes.sortedBy {
            it.second
        }

    }

    /**
     * Runs right after the parent's filter is replaced. It copies each previous value whose key
     * has no inflated criteria view; keys that do have a view stay at their default until the
     * attribute loop sets them. Example: if only Date Range and Status were opened, the lead
     * fields, direction and SMS type carry over unchanged.
     */
    private fun keepUninflatedFilterValues(previousFilter: ConversationsSmsFragment.ConversationSmsFilter) {
        val filter = conversationSmsFragment?.conversationSmsFilter ?: return
        val shownKeys = dataBind.linearFilterFieldCriteria.children.mapNotNull { it.tag?.toString() }.toSet()
        if (FILTER_LEAD_ID !in shownKeys) filter.leadId = previousFilter.leadId
        if (FILTER_LEAD_NAME !in shownKeys) filter.leadName = previousFilter.leadName
        if (FILTER_LEAD_EMAIL !in shownKeys) filter.leadEmail = previousFilter.leadEmail
        if (FILTER_LEAD_PHONE !in shownKeys) filter.leadPhone = previousFilter.leadPhone
        if (FILTER_DIRECTION !in shownKeys) filter.direction = previousFilter.direction
        if (FILTER_STATUS !in shownKeys) filter.status = previousFilter.status
        if (FILTER_SMS_TYPE !in shownKeys) filter.smsType = previousFilter.smsType
        if (FILTER_DATE_RANGE !in shownKeys) filter.dateRange = previousFilter.dateRange
    }

    private fun applyConversationSmsFilter(filterAttributes: ArrayList<FilterAttributes?>) {
        // A new filter object replaces the old one. On Apply, fields whose criteria view was never
        // inflated keep their previous values; any other field missing from the list falls back
        // to its default. Null values are stored as "".
        val previousFilter = conversationSmsFragment?.conversationSmsFilter
        conversationSmsFragment?.conversationSmsFilter = ConversationsSmsFragment.ConversationSmsFilter()
        // An empty list from Clear All skips the carry-over, so every field stays at its default.
        if (filterAttributes.isNotEmpty() && previousFilter != null) {
            keepUninflatedFilterValues(previousFilter)
        }
        for (attributes in filterAttributes) {
            // Null entries, and attributes with keys not matched here, change nothing.
            when(attributes?.key) {
                FILTER_LEAD_ID -> {
                    conversationSmsFragment?.conversationSmsFilter?.leadId = attributes?.value ?: ""
                }
                FILTER_LEAD_NAME -> {
                    conversationSmsFragment?.conversationSmsFilter?.leadName = attributes?.value ?: ""
                }
                FILTER_LEAD_EMAIL -> {
                    conversationSmsFragment?.conversationSmsFilter?.leadEmail = attributes?.value ?: ""
                }
                FILTER_LEAD_PHONE -> {
                    conversationSmsFragment?.conversationSmsFilter?.leadPhone = attributes?.value ?: ""
                }
                FILTER_DIRECTION -> {
                    conversationSmsFragment?.conversationSmsFilter?.direction = attributes?.value ?: ""
                }
                FILTER_STATUS -> {
                    conversationSmsFragment?.conversationSmsFilter?.status = attributes?.value ?: ""
                }
                FILTER_SMS_TYPE -> {
                    conversationSmsFragment?.conversationSmsFilter?.smsType = attributes?.value ?: ""
                }
                FILTER_DATE_RANGE -> {
                    conversationSmsFragment?.conversationSmsFilter?.dateRange = attributes?.value ?: ""
                }
            }
        }
        // The filter is passed under "key_conversation_sms_filter" as a Serializable extra.
        val result = Intent().apply {
            this.putExtra("key_conversation_sms_filter", conversationSmsFragment?.conversationSmsFilter as Serializable?)
        }
        this.applyFilterClickListener?.onFilterApplied(result)
    }
}
