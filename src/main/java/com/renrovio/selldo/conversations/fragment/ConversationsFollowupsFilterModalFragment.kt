/*
 * Shows a modal where the user builds a filter for the parent conversation followups list and
 * hands the result back through a FilterClickListener. init builds one row per field from a fixed
 * list sorted by label, inflates the values layout of the first field and starts the sub source
 * request. handleViews observes selectedFilterColumnId, so the chosen row is highlighted and only
 * its values layout is visible. populateFilterAttributes preselects values from the parent's
 * current conversationFollowupFilter. On Apply, onClick reads every inflated values layout into
 * FilterAttributes, and applyConversationFollowupFilter writes them into a fresh filter on the
 * parent before notifying the listener; server results arrive through the ApiListener callbacks
 * under request codes 105 (sub sources) and 106 (medium values).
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

/**
 * Acts as its own click listener for the close, apply and clear buttons, and as the ApiListener
 * for each request it starts through ApiCall(this).
 */
class ConversationsFollowupsFilterModalFragment : BaseModalFragment(),
    FilterFieldUtils, View.OnClickListener, ApiListener {

    /**
     * The parent list fragment, or null when the modal is hosted elsewhere. Every read and write
     * of the filter goes through it, so without it nothing is preselected and the extra sent on
     * apply is null.
     */
    private var conversationsFollowupsFragment: ConversationsFollowupsFragment? = null
    /**
     * Constants read from preferences in init; the source and campaign lists are built from it.
     */
    private var constantsResponse: ConstantsResponse? = null

    private lateinit var leadRepository: LeadRepository

    private lateinit var dataBind: FragmentFilterModalBinding
    /**
     * May be null when ApiClient gives no client; it is passed as is into LeadRepository.
     */
    private var apiInterface =
        ApiClient.getClient()?.create(ApiInterface::class.java)

    /**
     * Filled by the request 105 response. A sub source values layout inflated before that response
     * arrives has no items.
     */
    private val subSources = ArrayList<String>()

    /**
     * Latest medium value results as (id, text) pairs; cleared on each 106 response and whenever
     * an API_LIST field is touched.
     */
    private val apiList = ArrayList<Pair<String, String>>()

    /**
     * Key of the field whose row is highlighted and whose values layout is visible; the observer
     * in handleViews reacts to every change.
     */
    private val selectedFilterColumnId = MutableLiveData<String>()

    /**
     * Set by the host through setApplyFilterListener. When null, applying still replaces the
     * parent's filter, but nobody receives the Intent.
     */
    private var applyFilterClickListener: FilterClickListener? = null

    companion object {
        /**
         * Filter keys. They tag the field and values views, serve as FilterAttributes keys and
         * select the matching ConversationFollowupFilter field. team and sales_person are handled
         * when preselecting and applying but have no entry in the field list.
         */
        private const val FILTER_SUB_SOURCE = "sub_source"
        private const val FILTER_FOLLOWUP_TYPE = "followup_type"
        private const val FILTER_DIRECTION = "direction"
        private const val FILTER_SOURCE = "source"
        private const val FILTER_MEDIUM_VALUE = "medium_value"
        private const val FILTER_TEAM = "team"
        private const val FILTER_LEAD_ID = "lead_id"
        private const val FILTER_DATE_RANGE = "date_range"
        private const val FILTER_MEDIUM_TYPE = "medium_type"
        private const val FILTER_LEAD_EMAIL = "lead_email"
        private const val FILTER_LEAD_PHONE = "lead_phone"
        private const val FILTER_LEAD_NAME = "lead_name"
        private const val FILTER_DATE_RANGE_FOR = "date_range_for"
        private const val FILTER_CAMPAIGN = "campaign_id"
        private const val FILTER_SALES_PERSON = "sales_person"

        @JvmStatic
        fun newInstance(): ConversationsFollowupsFilterModalFragment {
            return ConversationsFollowupsFilterModalFragment()
        }
    }

    override fun layoutId() = R.layout.fragment_filter_modal

    override fun init() {
        conversationsFollowupsFragment =
            parentFragment as? ConversationsFollowupsFragment
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(context)
        // get filter field
        val filterMapEntries = getConversationFollowupSearchAttributes()

        // Entries are deduplicated by label, not by key: of two entries sharing a label, only the
        // first after sorting is kept. All 13 current labels differ, so nothing is dropped.
        val seen = HashSet<String>()
        val uniqueFilterMapItems =
            arrayListOf<Triple<String, String, FilterConsts.FilterLayout>>().apply {
                filterMapEntries.forEach {
                    if (seen.add(it.second)) {
                        add(it)
                    }
                }
            }

        // inflate filter field
        for (field in uniqueFilterMapItems) {
            // handleViews highlights a row by looking it up with the field key as its tag.
            val filterField = inflateFilterFieldLayout(activity, field)
            dataBind.linearFilterFields.addView(filterField)
        }

        // inflate values layout
        // inflate first value
        uniqueFilterMapItems.firstOrNull()?.let { mapItem ->
            val values = inflateFilterValuesLayout(
                activity,
                dataBind.linearFilterFieldCriteria,
                mapItem
            )
            // Only the first field's values layout exists at start. Because the list is sorted by
            // label, that field is Campaign (campaign_id, a LIST); the others are added when
            // touched.
            dataBind.linearFilterFieldCriteria.addView(values)
        }
        // set selected filter field id as first
        uniqueFilterMapItems.firstOrNull()?.first.let { selectedFilterColumnId.value = it }

        // get sub source
        getSubSource()
    }

    /**
     * Nothing to bind; all wiring happens in init and handleViews.
     */
    override fun setupBindings() {
    }

    override fun handleViews() {
        dataBind.textTitle.text =
            getString(R.string.title_filter_conversation_followup_by)
        // On each change, every row background is cleared first, so only one row stays
        // highlighted. Only the values layout tagged with the new key is shown; if none has that
        // tag yet, every values layout is hidden.
        selectedFilterColumnId.observe(viewLifecycleOwner, {
            // set selected value
            // clear selection
            for (view in dataBind.linearFilterFields.children) {
                view.setBackgroundColor(Color.TRANSPARENT)
            }
            dataBind.linearFilterFields.findViewWithTag<View>(it)?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selectedColor
                )
            )
            // show selected filter value view
            val childLayout =
                dataBind.linearFilterFieldCriteria.findViewWithTag<View>(it)
            dataBind.linearFilterFieldCriteria.children.forEach { vy ->
                if (vy == childLayout)
                    vy.visibility = View.VISIBLE
                else
                    vy.visibility = View.GONE
            }
        })
        // One handler serves all three buttons; see onClick.
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    /**
     * Builds a new adapter from getAdapterData for the field's key each time it is asked.
     */
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*>? {

        return getAdapterData(filterMap.first)
    }

    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        // Clearing apiList before an API_LIST field's values layout is inflated drops the medium
        // values of an earlier search.
        if (filterMap.third == FilterConsts.FilterLayout.API_LIST) {
            apiList.clear()
        }
        // inflate values layout
        inflateValuesLayout(filterMap)
    }

    // preselect the values of a filter from the current conversation followup filter
    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        // keyAttributes becomes the stored value for this field, and the selection step below
        // splits it on commas. Text and date fields also get their views filled directly.
        var keyAttributes: String? = null
        val filterData =
            conversationsFollowupsFragment?.conversationFollowupFilter
        @Suppress("UNCHECKED_CAST")
        val adapterItems = (adapter as FilterValuesAdapter?)?.listItems

        when (filterMap.first) {
            FILTER_SUB_SOURCE -> keyAttributes = filterData?.subSource
            FILTER_FOLLOWUP_TYPE -> keyAttributes = filterData?.followupType
            FILTER_DIRECTION -> keyAttributes = filterData?.direction
            FILTER_SOURCE -> keyAttributes = filterData?.source
            FILTER_MEDIUM_VALUE -> keyAttributes = filterData?.mediumValue
            FILTER_TEAM -> keyAttributes = filterData?.teamId
            FILTER_LEAD_ID -> keyAttributes = filterData?.leadId
                .also { inputFields?.setText(it) }
            // The stored range has the form written by setDateRangeAttributes,
            // actual=<from>to<to>. For actual=AtoB, the from view gets A (after '=', before 'to')
            // and the to view gets B (after 'to').
            FILTER_DATE_RANGE ->
                keyAttributes = filterData?.dateRange.also {
                    dateRangeViews?.second?.setText(it?.substringAfter("to"))
                    dateRangeViews?.first?.setText(it?.substringAfter("=")?.substringBefore("to"))
                }

            FILTER_MEDIUM_TYPE -> keyAttributes = filterData?.mediumType

            FILTER_LEAD_EMAIL -> keyAttributes = filterData?.leadEmail
                .also { inputFields?.setText(it) }
            FILTER_LEAD_PHONE -> keyAttributes = filterData?.leadPhone
                .also { inputFields?.setText(it) }
            FILTER_LEAD_NAME -> keyAttributes = filterData?.leadName
                .also { inputFields?.setText(it) }
            FILTER_DATE_RANGE_FOR -> keyAttributes = filterData?.dateRangeFor
            FILTER_CAMPAIGN -> keyAttributes = filterData?.campaigns
            FILTER_SALES_PERSON -> keyAttributes = filterData?.salesId
        }
        // Handle MULTI SELECTING item from Adapter CASE
        keyAttributes?.split(",")?.forEach {
            // Each comma part is matched against the first value (the key) of the adapter items;
            // parts with no match are skipped. For campaigns stored as c1,c2, both items are
            // selected.
            adapterItems?.find { pair ->
                pair.first == it
            }?.let { result ->
                (adapter as? FilterValuesAdapter)?.setSelectedItem(result)
            }
        }
    }

    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*> {
        val holderList = ArrayList<Pair<String, String>>()
        // Added Api holder list in empty case

        conversationsFollowupsFragment?.conversationFollowupFilter?.let {
            // Seeds the list with the applied medium as (mediumValue, mediumId). A match on the
            // pair's first value against mediumValue, as populateFilterAttributes does, can then
            // find it before any search.
            if (it.mediumId.isNotBlank())
                holderList.add(Pair(it.mediumValue, it.mediumId))
        }
        // Only searches of two or more characters query the server. The list then starts empty and
        // onSuccess fills it with the request 106 results for the typed text.
        if (search.length > 1) {
            // Only medium_value searches the server. For any other key, and for shorter text, the
            // seeded holder list is returned.
            when (filterMap.first) {
                FILTER_MEDIUM_VALUE -> {
                    // Clearing drops the seeded entry so the list holds only server results. The
                    // adapter is created first and passed to the request, so onSuccess updates
                    // this same instance.
                    holderList.clear()
                    return FilterValuesAdapter(holderList, filterMap.first, isSingleSelectionFilter(filterMap.first))
                        .also { ApiCall(this).getFilterMediumValue(leadRepository, search, it) }
                }
            }
        }
        // Passing holder list in filter adapter
        return FilterValuesAdapter(
            holderList, filterMap.first, isSingleSelectionFilter(filterMap.first)
        )
    }

    /**
     * Apply and Clear All share one path. Clear All passes an empty list, which leaves the parent
     * with a default filter and keeps no earlier values; Apply collects attributes from each
     * inflated values layout.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_apply, R.id.button_clear_all -> {
                val filterAttributes = arrayListOf<FilterAttributes?>()
                if (v?.id == R.id.button_apply) {
                    // Only values layouts that were inflated are read. Their kind comes from the
                    // TAG_FILTER_LAYOUT tag and their key from the view's plain tag.
                    for (view in dataBind.linearFilterFieldCriteria.children) {
                        when (view.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // A layout without a key or without an input view is skipped; an
                                // empty text still yields an attribute, with an empty value.
                                val key = view.tag?.toString() ?: continue
                                val value =
                                    view.findViewById<EditText>(R.id.input_value)?.text?.toString()
                                        ?: continue
                                filterAttributes += FilterAttributes(key, value)
                            }
                            FilterConsts.FilterLayout.DATE_RANGE -> {
                                // A null result means only one date was filled. The return leaves
                                // onClick before applying or dismissing and discards the
                                // attributes collected so far, so the modal stays open on the date
                                // field.
                                filterAttributes += setDateRangeAttributes(view) ?: return
                            }

                            FilterConsts.FilterLayout.LIST -> {
                                // May add null when the adapter yields no attribute;
                                // applyConversationFollowupFilter skips entries that are null or
                                // have a null key.
                                filterAttributes += setListAttributes(view)
                            }

                            FilterConsts.FilterLayout.API_LIST -> {
                                filterAttributes += setListAttributes(view)
                            }

                            FilterConsts.FilterLayout.RANGE -> {
                                // The RANGE tag holds two keys separated by a comma. For a tag
                                // 'a,b', the from value is stored under a and the to value under
                                // b, each only when its view gives a value.
                                var key = view.tag?.toString() ?: continue
                                val from =
                                    view.findViewById<CurrencyEditText>(R.id.input_min_value)?.valueString
                                val to =
                                    view.findViewById<CurrencyEditText>(R.id.input_max_value)?.valueString
                                from?.let {
                                    filterAttributes += (FilterAttributes(
                                        key.substringBefore(
                                            ","
                                        ), it
                                    ))
                                }
                                to?.let {
                                    filterAttributes += (FilterAttributes(
                                        key.substringAfter(
                                            ","
                                        ), it
                                    ))
                                }
                            }
                        }
                    }
                    // send filter triggered event for analytics
                    AnalyticsConsts.setAnalyticsData(
                        "action_conversation_followup_filter",
                        *arrayOf("param_conversation_followup_filter_type" to filterAttributes.map { it?.key }
                            .joinToString(","))
                    )
                }
                // Runs for both buttons, then the modal closes; for Apply, this point is reached
                // only when no date range was half filled.
                applyConversationFollowupFilter(filterAttributes)
                dismiss()
            }
            R.id.image_button_close -> dismiss()
        }
    }

    /**
     * The host must call this before Apply or Clear All for the result to be delivered.
     */
    fun setApplyFilterListener(listener: FilterClickListener) {
        applyFilterClickListener = listener
    }

    /**
     * Expects a LIST or API_LIST values layout: a LinearLayout holding a list_values RecyclerView
     * whose adapter is a FilterValuesAdapter. Any other view fails the casts with an exception.
     */
    private fun setListAttributes(view: View?): FilterAttributes? {
        val key = (view as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter

        return (key as FilterValuesAdapter).getFilterAttribute()
    }

    /**
     * Three outcomes. Both dates blank gives an empty FilterAttributes(). Both filled gives the
     * view's key with 'actual=<from>to<to>', the form populateFilterAttributes parses back.
     * Exactly one filled warns and returns null, so onClick aborts.
     */
    private fun setDateRangeAttributes(view: View): FilterAttributes? {
        val from = view.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val to = view.findViewById<TextView>(R.id.input_to)?.text?.toString()

        if (from.isNullOrBlank() && to.isNullOrBlank()) {
            return FilterAttributes()
        }
        else if (!from.isNullOrBlank() && !to.isNullOrBlank()){
            // add date range
            var key = view.tag?.toString() ?: return FilterAttributes()
            // For from A and to B, the value is actual=AtoB.
            var value = "actual=${from}to${to}"
            return FilterAttributes(key, value)
        } else {
            // only one of the two dates is filled
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.rootFilterModal,
                getString(R.string.warning_add_dates),
                SellDoSnackBar.WARNING
            )
            // Switches the modal to the date field so the user sees which input is incomplete.
            // postValue applies the change on the main thread after this click handler returns.
            view.tag?.toString()?.let { selectedFilterColumnId.postValue(it) }
            return null
        }
    }

    // inflate value fields in Filter fragment as per filter type
    private fun inflateValuesLayout(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ) {
        // The key is set before the layout is added. While the observer is active, it runs first
        // and either shows an existing layout with this tag or hides every existing one.
        selectedFilterColumnId.value = filterMap.first
        inflateFilterValuesLayout(
            activity,
            dataBind.linearFilterFieldCriteria,
            filterMap
        )?.let {
            // Only a non-null layout is added, so earlier layouts stay in place and the criteria
            // container keeps one layout per opened field.
            dataBind.linearFilterFieldCriteria.addView(it)
        }
    }

    /**
     * Builds the (key, label) items for list fields. team and sales_person get empty lists, and
     * keys with no case here, such as medium_value, also get an empty list.
     */
    private fun getAdapterData(key: String): FilterValuesAdapter {
        val adapterData = ArrayList<Pair<String, String>>()
        when (key) {
            // Sub sources use the same text as both key and label.
            FILTER_SUB_SOURCE -> adapterData.addAll(subSources.map {
                Pair(it, it)
            })
            FILTER_FOLLOWUP_TYPE -> {
                adapterData.add(Pair("call", "Call"))
                adapterData.add(Pair("email", "Email"))
            }
            FILTER_DIRECTION -> {
                adapterData.add(Pair("all", "All"))
                adapterData.add(Pair("scheduled", "Scheduled"))
                adapterData.add(Pair("conducted", "Conducted"))
                adapterData.add(Pair("pending", "Pending"))
                adapterData.add(Pair("cancelled", "Cancelled"))
                adapterData.add(Pair("missed", "Missed"))
            }
            FILTER_SOURCE -> {
                // Source items pair each campaign source's id with its text from the cached
                // constants.
                adapterData.addAll(ConstantUtils.getCampaignSources(constantsResponse).map {
                    Pair(it.id, it.text)
                })
            }
            FILTER_TEAM -> {
            }
            // The medium types from ConstantUtils are turned into an array of pairs before being
            // added.
            FILTER_MEDIUM_TYPE -> adapterData.addAll(ConstantUtils.getMediumType().toList().toTypedArray())
            FILTER_DATE_RANGE_FOR -> {
                adapterData.add(Pair("created_at", "Created At"))
                adapterData.add(Pair("scheduled_on", "Scheduled On"))
                adapterData.add(Pair("acted_on", "Conducted On"))
            }
            FILTER_CAMPAIGN -> {
                adapterData.addAll(ConstantUtils.getCampaigns(constantsResponse)
                    .map {
                        Pair(it.id, it.name)
                    })
            }
            FILTER_SALES_PERSON -> {
            }
        }
        return FilterValuesAdapter(
            adapterData, key, isSingleSelectionFilter(key)
        )
    }

    /**
     * These keys allow one selected value. Every other key is multi-select, and
     * populateFilterAttributes preselects it by splitting the stored value on commas.
     */
    private fun isSingleSelectionFilter(key: String): Boolean {
        return arrayListOf(
            FILTER_DIRECTION, FILTER_FOLLOWUP_TYPE, FILTER_DATE_RANGE_FOR,
            FILTER_SUB_SOURCE,
            FILTER_MEDIUM_TYPE,
            FILTER_MEDIUM_VALUE
        ).contains(key)
    }

    /**
     * Returns the 13 fields in label order, so the on-screen row order follows the labels and not
     * this listing; Campaign comes first and Sub Source last.
     */
    private fun getConversationFollowupSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {
        return arrayListOf(
            Triple(FILTER_LEAD_ID, "Lead Id", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_NAME, "Lead Name", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_EMAIL, "Lead Email", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_PHONE, "Lead Phone", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_DIRECTION, "Direction", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_DATE_RANGE_FOR, "Date Range For", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_FOLLOWUP_TYPE, "Followup Type", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_DATE_RANGE, "Date Range", FilterConsts.FilterLayout.DATE_RANGE),
            Triple(FILTER_CAMPAIGN, "Campaign", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SOURCE, "Source", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SUB_SOURCE, "Sub Source", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_MEDIUM_TYPE, "Medium Type", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_MEDIUM_VALUE, "Medium Value", FilterConsts.FilterLayout.API_LIST),

            ).sortedBy { it.second }
    }

    private fun applyConversationFollowupFilter(attributes: ArrayList<FilterAttributes?>) {
        // The parent's filter is replaced with a new default object before the loop. On Apply,
        // fields whose value layout was never inflated keep their previous values; any other
        // field absent from attributes is cleared.
        val previousFilter = conversationsFollowupsFragment?.conversationFollowupFilter
        // The local val shadows the property but refers to the same fragment. apply swaps in a
        // default ConversationFollowupFilter, which the branches below then fill.
        val conversationsFollowupsFragment: ConversationsFollowupsFragment? =
            conversationsFollowupsFragment.apply {
                this?.conversationFollowupFilter = ConversationsFollowupsFragment.ConversationFollowupFilter()
            }
        // Skipped for Clear All, whose list is empty, so nothing is carried over; also skipped
        // when there was no earlier filter.
        if (attributes.isNotEmpty() && previousFilter != null) {
            keepUninflatedFilterValues(previousFilter)
        }
        // Points at the parent's new filter once any known key is applied. If none is, the
        // fallback in putExtra sends that same object, so both paths return the parent's filter.
        var conversationsFollowupsFilter: ConversationsFollowupsFragment.ConversationFollowupFilter? =
            null
        for (attr in attributes) {
            // Null entries and entries with a null key are skipped; their field keeps its default
            // or carried-over value.
            if (attr?.key != null) {
                when (attr.key) {
                    FILTER_SUB_SOURCE -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.subSource = attr.value ?: ""
                        }
                    FILTER_FOLLOWUP_TYPE -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.followupType = attr.value ?: ""
                        }
                    FILTER_DIRECTION -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.direction = attr.value ?: ""
                        }
                    FILTER_SOURCE -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.source = attr.value ?: ""
                        }
                    FILTER_DATE_RANGE -> {
                        conversationsFollowupsFilter =
                            conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                                this?.dateRange = attr.value ?: ""
                            }
                    }
                    FILTER_DATE_RANGE_FOR -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.dateRangeFor = attr.value ?: ""
                        }
                    FILTER_LEAD_ID -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.leadId = attr.value ?: ""
                        }
                    FILTER_TEAM -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.teamId = attr.value ?: ""
                        }
                    FILTER_SALES_PERSON -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.salesId = attr.value ?: ""
                        }
                    FILTER_CAMPAIGN -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.campaigns = attr.value ?: ""
                        }
                    FILTER_MEDIUM_TYPE -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.mediumType = attr.value ?: ""
                        }
                    FILTER_MEDIUM_VALUE -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            // Medium value is the only field that stores both the id and the text
                            // of the chosen item.
                            this?.mediumId = attr.id ?: ""
                            this?.mediumValue = attr.value ?: ""
                        }
                    FILTER_LEAD_EMAIL -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.leadEmail = attr.value ?: ""
                        }
                    FILTER_LEAD_PHONE -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.leadPhone = attr.value ?: ""
                        }
                    FILTER_LEAD_NAME -> conversationsFollowupsFilter =
                        conversationsFollowupsFragment?.conversationFollowupFilter.apply {
                            this?.leadName = attr.value ?: ""
                        }
                }
            }
        }
        // send filter back to the listener
        val returnIntent = Intent()
        // The filter reaches the listener as an Intent extra under
        // key_conversation_followup_filter.
        returnIntent.putExtra(
            "key_conversation_followup_filter",
            conversationsFollowupsFilter ?: conversationsFollowupsFragment?.conversationFollowupFilter
        )
        // Yields Unit whether or not a listener is set.
        return applyFilterClickListener?.onFilterApplied(returnIntent) ?: Unit
    }

    /**
     * A field counts as shown when a values layout tagged with its key exists in the criteria
     * container; only the other fields get their previous values copied into the parent's new
     * filter. If only Campaign and Direction were opened, the stored lead name survives Apply,
     * while direction comes only from its list.
     */
    private fun keepUninflatedFilterValues(previousFilter: ConversationsFollowupsFragment.ConversationFollowupFilter) {
        // Returns without copying when the parent or its filter is missing.
        val filter = conversationsFollowupsFragment?.conversationFollowupFilter ?: return
        val shownKeys = dataBind.linearFilterFieldCriteria.children.mapNotNull { it.tag?.toString() }.toSet()
        if (FILTER_LEAD_ID !in shownKeys) filter.leadId = previousFilter.leadId
        if (FILTER_LEAD_NAME !in shownKeys) filter.leadName = previousFilter.leadName
        if (FILTER_LEAD_EMAIL !in shownKeys) filter.leadEmail = previousFilter.leadEmail
        if (FILTER_LEAD_PHONE !in shownKeys) filter.leadPhone = previousFilter.leadPhone
        if (FILTER_DIRECTION !in shownKeys) filter.direction = previousFilter.direction
        if (FILTER_DATE_RANGE_FOR !in shownKeys) filter.dateRangeFor = previousFilter.dateRangeFor
        if (FILTER_FOLLOWUP_TYPE !in shownKeys) filter.followupType = previousFilter.followupType
        if (FILTER_DATE_RANGE !in shownKeys) filter.dateRange = previousFilter.dateRange
        if (FILTER_CAMPAIGN !in shownKeys) filter.campaigns = previousFilter.campaigns
        if (FILTER_SOURCE !in shownKeys) filter.source = previousFilter.source
        if (FILTER_SUB_SOURCE !in shownKeys) filter.subSource = previousFilter.subSource
        if (FILTER_MEDIUM_TYPE !in shownKeys) filter.mediumType = previousFilter.mediumType
        // mediumId and mediumValue are copied together so the id and the text stay a matching
        // pair.
        if (FILTER_MEDIUM_VALUE !in shownKeys) {
            filter.mediumId = previousFilter.mediumId
            filter.mediumValue = previousFilter.mediumValue
        }
    }

    /**
     * Starts request 105; its progress and result arrive through onStarted and onSuccess.
     */
    private fun getSubSource() {
        ApiCall(this).getFilterSubSource(leadRepository)
    }

    /**
     * Only request 105 shows the progress dialog, and not a second one if a dialog is already
     * showing; the medium value search runs without it.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // sub source request
            105 -> {
                if (!GifProgress.instance.isDialogShowing) {
                    GifProgress.instance.showProgress(context)
                }
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // sub source request
            105 -> {
                // Progress is dismissed before the type check, so a response of another type still
                // hides it. subSources is appended to, not replaced.
                GifProgress.instance.dismissProgress()
                if (response is FilterSubSourceResponse) {
                    subSources.addAll(response.subSources)
                }
            }
            // medium value request
            106 -> {
                // apiList is cleared first so each search shows only its own results. The adapter
                // passed as the first param when the request started receives a copy of the list,
                // so later clears of apiList leave it untouched.
                apiList.clear()
                if (response is ArrayList<*>) {
                    // The list is cast unchecked to TeamResponse and mapped to (id, text) pairs; a
                    // response that is not an ArrayList leaves the list empty.
                    val teams = (response as ArrayList<TeamResponse>)
                    apiList.addAll(teams.map {
                        Pair(it.id, it.text)
                    })
                }
                (param.firstOrNull() as? FilterValuesAdapter)?.updateData(ArrayList(apiList))

            }
        }
    }

    /**
     * Every request code is handled alike: any progress dialog is hidden, and the message is shown
     * as an error snackbar on the modal.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.instance.dismissProgress()
        SellDoSnackBar.showSnackBar(
            context,
            dataBind.rootFilterModal,
            message,
            SellDoSnackBar.ERROR
        )
    }
}
