/*
 * Shows a modal that builds the site-visit filter held by the parent
 * ConversationsSiteVisitsFragment. init adds one field row per filter key and inflates the
 * criteria panel for the first key. Touching a row inflates that key's panel, and
 * selectedFilterColumnId decides which row is highlighted and which panel is visible. List values
 * come from fixed pairs, cached constants, the sub-source and site-visit-type responses requested
 * in init, or a medium-value search for two or more typed characters. Apply reads every inflated
 * panel into FilterAttributes, writes them into a fresh parent filter and sends it in an Intent
 * through filterClickListener; Clear All sends an empty filter.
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
import com.renrovio.selldo.model.leadModel.SiteVisitTypeResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.AppUtils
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
 * Acts as its own FilterFieldUtils callback for rows and panels, its own click listener for the
 * three buttons, and its own ApiListener for every ApiCall it starts, so all responses arrive in
 * onSuccess or onFailure and are told apart by request code.
 */
class ConversationsSiteVisitsFilterModalFragment : BaseModalFragment(), FilterFieldUtils,
    View.OnClickListener,
    ApiListener {
    /**
     * Each key is used in three places: as the first element of a field triple, as the tag looked
     * up on criteria panels, and as the FilterAttributes key matched in
     * applyConversationSiteVisitFilter. Changing one value therefore changes all three.
     */
    companion object {
        private const val FILTER_LEAD_ID = "lead_id"
        private const val FILTER_LEAD_NAME = "lead_name"
        private const val FILTER_LEAD_EMAIL = "lead_email"
        private const val FILTER_LEAD_PHONE = "lead_phone"
        private const val FILTER_SITE_VISIT_TYPE = "site_visit_type"
        private const val FILTER_DATE_RANGE = "date_range"
        private const val FILTER_DIRECTION = "direction"
        private const val FILTER_CONFIRMATION = "confirmation"
        private const val FILTER_SOURCE = "source"
        private const val FILTER_SUB_SOURCE = "sub_source"
        private const val FILTER_INITIATED_BY = "initiated_by"
        private const val FILTER_MEDIUM_VALUE = "medium_value"
        private const val FILTER_MEDIUM_TYPE = "medium_type"
        private const val FILTER_DATE_RANGE_FOR = "date_range_for"
        private const val FILTER_CAMPAIGN = "campaign_id"
        private const val FILTER_PENDING_FEEDBACK = "pending_feedback"
        private const val FILTER_VERIFIED_THROUGH = "verified_through"
        private const val FILTER_TEAM = "team"
        private const val FILTER_SALES_PERSON = "sales_person"

        /**
         * Takes no arguments; the modal reads its starting values from the parent fragment in
         * init.
         */
        @JvmStatic
        fun newInstance(): ConversationsSiteVisitsFilterModalFragment {
            return ConversationsSiteVisitsFilterModalFragment()
        }
    }
    /**
     * Nullable because getClient() is called with a safe call; LeadRepository receives the value
     * as it is.
     */
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var dataBind: FragmentFilterModalBinding
    private lateinit var leadRepository: LeadRepository
    /**
     * The parent whose conversationSiteVisitFilter is read to pre-select values and is replaced on
     * Apply or Clear All.
     */
    private var conversationsSiteVisitsFragment: ConversationsSiteVisitsFragment? = null
    /**
     * Sub-source names from the FilterSubSourceResponse handled under 105; each name serves as
     * both value and label in getAdapterData.
     */
    private val subSources: ArrayList<String> = ArrayList()
    /**
     * Latest medium-value search results as (id, text) pairs. They are rebuilt on each 106
     * response and cleared when an API_LIST row is touched.
     */
    private val apiList: ArrayList<Pair<String, String>> = ArrayList()
    private var constantsResponse: ConstantsResponse? = null
    /**
     * (id, text) pairs from the response handled under 175, copied into the site-visit-type
     * adapter; this list stays empty until that response arrives.
     */
    private val siteVisitTypeList: ArrayList<Pair<String, String>> = ArrayList()
    /**
     * Read from the parent in init and used in the modal title and in the site-visit-type field
     * label.
     */
    private var siteVisitTitle = ""

    /**
     * Key of the column currently shown; every change re-highlights the field rows and leaves only
     * the matching criteria panel visible.
     */
    private val selectedFilterColumnId: MutableLiveData<String> = MutableLiveData()

    /**
     * Receives the result Intent from applyConversationSiteVisitFilter. With no listener set,
     * Apply and Clear All still rewrite the parent filter but notify nobody.
     */
    private var filterClickListener: FilterClickListener? = null

    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    override fun setupBindings() {

    }

    /**
     * Requires the parent to be a ConversationsSiteVisitsFragment, because the plain cast that
     * reads siteVisitTitle throws otherwise. siteVisitTitle is read before the attribute list is
     * built because one label embeds it.
     */
    override fun init() {
        conversationsSiteVisitsFragment = parentFragment as? ConversationsSiteVisitsFragment
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(context)
        siteVisitTitle = (parentFragment as ConversationsSiteVisitsFragment).siteVisitTitle

        val conversationSiteVisitSearchAttributes = getConversationSiteVisitSearchAttributes()

        // HashSet.add returns false for a label already seen, so the filter keeps only the first
        // triple for each label.
        val uniqueIds = HashSet<String>()
        val filteredList = conversationSiteVisitSearchAttributes.filter { uniqueIds.add(it.second) }.toMutableList()

        for (filterMap in filteredList) {
            // One field row per remaining triple, in label order.
            dataBind.linearFilterFields.addView(inflateFilterFieldLayout(activity, filterMap))
        }

        // Only the first column's panel is inflated up front; other panels appear once their row
        // is touched, and keepUninflatedFilterValues relies on that.
        val filterMap = filteredList.firstOrNull()

        filterMap?.let {
            val fieldLayout = inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, it)
            dataBind.linearFilterFieldCriteria.addView(fieldLayout)
        }

        // The empty string is used when the list is empty, so no row or panel matches the tag and
        // every panel is hidden.
        selectedFilterColumnId.value = filterMap?.first ?: ""

        // Both requests finish asynchronously; a list panel built before its response arrives gets
        // an empty list.
        getSubSource()
        getSiteVisitType()
    }

    override fun handleViews() {
        dataBind.textTitle.text = getString(R.string.title_filter_conversation_site_visit_by, siteVisitTitle)
        // LiveData gives the latest key to this observer once it is active, so the key set in init
        // takes effect whichever runs first. Any panel whose tag differs from the key is hidden.
        selectedFilterColumnId.observe(viewLifecycleOwner) {
            for (view in dataBind.linearFilterFields.children) {
                view.setBackgroundColor(Color.TRANSPARENT)
            }

            val columnLayout = dataBind.linearFilterFields.findViewWithTag<View>(it)
            columnLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedColor))

            val criteriaLayout = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(it)
            for (view in dataBind.linearFilterFieldCriteria.children) {
                view.visibility = if (view == criteriaLayout) View.VISIBLE else View.GONE
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    /**
     * Clearing apiList when an API_LIST column is touched drops the results of an earlier medium
     * search before its panel is shown again.
     */
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        if (filterMap.third == FilterConsts.FilterLayout.API_LIST) apiList.clear()
        inflateValuesLayout(filterMap)
    }

    /**
     * Builds a new adapter from getAdapterData on every call, so it reflects whatever the caches
     * hold at that moment.
     */
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        return getAdapterData(filterMap.first)
    }

    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*> {
        // Starts from the medium value already stored in the parent filter, so a search of zero or
        // one character shows the current selection as the only item. The pair is (value, id)
        // because populateFilterAttributes matches stored mediumValue against first.
        val mediumValues: ArrayList<Pair<String, String>> = ArrayList()

        conversationsSiteVisitsFragment?.conversationSiteVisitFilter?.let {
            if (!it.mediumId.isNullOrBlank()) {
                mediumValues.add(Pair(it.mediumValue, it.mediumId))
            }
        }

        // Searches of at least two characters request medium values for the typed text. The
        // adapter goes back empty and onSuccess fills it under request code 106.
        if (search.length > 1 && filterMap.first == FILTER_MEDIUM_VALUE) {
            // Drops the stored selection so the returned adapter holds only what the search
            // response adds later.
            mediumValues.clear()
            return FilterValuesAdapter(mediumValues, filterMap.first, isSingleSelectionFilter(filterMap.first))
                .also { ApiCall(this).getFilterMediumValue(leadRepository, search, it) }
        }

        return FilterValuesAdapter(mediumValues, filterMap.first, isSingleSelectionFilter(filterMap.first))
    }

    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        // Pre-fills a panel from the parent's current filter. Text inputs get their stored text
        // directly, and list adapters get each stored value selected further down.
        val filterAttributes: ConversationsSiteVisitsFragment.ConversationSiteVisitFilter? = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
        val selectedValue = when (filterMap.first) {
            FILTER_LEAD_ID -> {
                val value = filterAttributes?.leadId
                inputFields?.setText(value)
                value
            }

            FILTER_LEAD_NAME -> {
                val value = filterAttributes?.leadName
                inputFields?.setText(value)
                value
            }

            FILTER_LEAD_EMAIL -> {
                val value = filterAttributes?.leadEmail
                inputFields?.setText(value)
                value
            }

            FILTER_LEAD_PHONE -> {
                val value = filterAttributes?.leadPhone
                inputFields?.setText(value)
                value
            }

            FILTER_DIRECTION -> {
                filterAttributes?.direction
            }

            FILTER_CONFIRMATION -> {
                filterAttributes?.confirmation
            }

            FILTER_SOURCE -> {
                filterAttributes?.source
            }

            FILTER_SUB_SOURCE -> {
                filterAttributes?.subSource
            }

            FILTER_INITIATED_BY -> {
                filterAttributes?.initiatedBy
            }

            FILTER_MEDIUM_VALUE -> {
                filterAttributes?.mediumValue
            }

            FILTER_MEDIUM_TYPE -> {
                filterAttributes?.mediumType
            }

            FILTER_SITE_VISIT_TYPE -> {
                filterAttributes?.sitVisitType
            }

            // Stored ranges have the form actual=<from>to<to>, as built by setDateRangeAttributes.
            // For actual=AtoB, the to field gets B and the from field gets A.
            FILTER_DATE_RANGE -> {
                val value = filterAttributes?.dateRange
                dateRangeViews?.second?.setText(value?.substringAfter("to"))
                dateRangeViews?.first?.setText(value?.substringAfter("=")?.substringBefore("to"))
                value
            }

            FILTER_DATE_RANGE_FOR -> {
                filterAttributes?.dateRangeFor
            }

            FILTER_CAMPAIGN -> {
                filterAttributes?.campaigns
            }
            FILTER_PENDING_FEEDBACK -> {
                filterAttributes?.pendingFeedback
            }
            FILTER_VERIFIED_THROUGH -> {
                filterAttributes?.verifiedThrough
            }
            FILTER_SALES_PERSON -> {
                filterAttributes?.salesId
            }
            FILTER_TEAM -> {
                filterAttributes?.teamId
            }
            else -> null
        }

        // Multi-select values are stored comma-joined, so "a,b" selects the item whose first is a
        // and the item whose first is b. Values with no matching item are skipped, and a null
        // adapter, as for text inputs, selects nothing.
        selectedValue?.let {
            val selectedValueList = it.split(",")
            for (value in selectedValueList) {
                adapter?.let { itAdapter ->
                    val filteredValue = (adapter as FilterValuesAdapter).getListItems().find { pair -> pair.first == value }
                    filteredValue?.let { itFilteredValue ->
                        (itAdapter as FilterValuesAdapter).setSelectedItem(itFilteredValue)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Apply and Clear All share one path. Clear All passes an empty list with isApply
            // false, while Apply collects attributes from each inflated panel; both then rewrite
            // the parent filter and dismiss the modal.
            R.id.button_apply, R.id.button_clear_all -> {
                val filterAttributeList: ArrayList<FilterAttributes> = ArrayList()

                if (v.id == R.id.button_apply) {
                    // Only panels inflated in this session are children here. TAG_FILTER_LAYOUT
                    // gives each panel's kind, and the plain tag holds its filter key.
                    dataBind.linearFilterFieldCriteria.children.forEach {
                        val tag = it.getTag(R.id.TAG_FILTER_LAYOUT)
                        if (tag == FilterConsts.FilterLayout.LIST) {
                            setListAttributes(it)?.let { attributes -> filterAttributeList.add(attributes) }
                        } else if (tag == FilterConsts.FilterLayout.API_LIST) {
                            setListAttributes(it)?.let { attributes -> filterAttributeList.add(attributes) }
                        } else if (tag == FilterConsts.FilterLayout.DATE_RANGE) {
                            // forEach is inline, so this return leaves onClick itself. A
                            // half-filled date range therefore skips analytics, applying and
                            // dismissing, and the modal stays open on the date panel.
                            val dateRangeAttributes = setDateRangeAttributes(it) ?: return
                            filterAttributeList.add(dateRangeAttributes)
                        } else if (tag == FilterConsts.FilterLayout.SINGLE_INPUT) {
                            // An empty text box still adds an attribute with an empty value, which
                            // sets that field to empty in the parent filter.
                            it.tag?.toString()?.let { key ->
                                it.findViewById<EditText?>(R.id.input_value)?.text?.let { value ->
                                    filterAttributeList.add(FilterAttributes(key, value.toString()))
                                }
                            }
                        } else if (tag == FilterConsts.FilterLayout.RANGE) {
                            // RANGE panels carry "minKey,maxKey" in their tag, so tag a,b stores
                            // the minimum under a and the maximum under b.
                            it.tag?.toString()?.let { key ->
                                it.findViewById<CurrencyEditText?>(R.id.input_min_value)
                                    ?.getValueString()?.let { value ->
                                        filterAttributeList.add(FilterAttributes(key.substringBefore(","), value))
                                    }
                                it.findViewById<CurrencyEditText?>(R.id.input_max_value)
                                    ?.getValueString()?.let { value ->
                                        filterAttributeList.add(FilterAttributes(key.substringAfter(","), value))
                                    }
                            }
                        }
                    }
                    // Comma-joined keys of the collected attributes, for example
                    // lead_id,direction, logged as the filter type.
                    val filterType =
                        filterAttributeList.map { it.key }.joinToString(",")

                    AnalyticsConsts.setAnalyticsData(
                        "action_conversation_site_visit_filter", *arrayOf(
                            Pair(
                                "param_conversation_site_visit_filter_type",
                                filterType
                            )
                        )
                    )
                }

                applyConversationSiteVisitFilter(filterAttributeList, v.id == R.id.button_apply)
                dismiss()
            }

            R.id.image_button_close -> {
                dismiss()
            }
        }
    }

    fun setApplyFilterListener(listener: FilterClickListener) {
        filterClickListener = listener
    }

    /**
     * Reads a list panel's selection back from its adapter. The panel root must be a LinearLayout
     * holding a list_values RecyclerView backed by a FilterValuesAdapter, and a null result means
     * the panel adds nothing.
     */
    private fun setListAttributes(view: View): FilterAttributes? {
        val recyclerView: RecyclerView =
            (view as LinearLayout).findViewById<RecyclerView>(R.id.list_values)
        return (recyclerView.adapter as FilterValuesAdapter).getFilterAttribute()
    }

    /**
     * Returns an attribute built with no arguments when both dates are blank and null when exactly
     * one is blank. Otherwise it returns the panel's key with value actual=<from>to<to>; for
     * example, from A and to B give actual=AtoB.
     */
    private fun setDateRangeAttributes(view: View?): FilterAttributes? {
        val from = view?.findViewById<TextView?>(R.id.input_from)?.text?.toString()
        val to = view?.findViewById<TextView?>(R.id.input_to)?.text?.toString()

        if (from.isNullOrBlank() && to.isNullOrBlank())
            return FilterAttributes()
        else if (from.isNullOrBlank() || to.isNullOrBlank()) {
            SellDoSnackBar.showSnackBar(
                context, dataBind.rootFilterModal, getString(R.string.warning_add_dates),
                SellDoSnackBar.WARNING
            )
            // Switches the visible column to this date panel so the warning is shown next to the
            // field it concerns; postValue delivers the key on the main thread afterwards.
            view?.tag?.toString()?.let { selectedFilterColumnId.postValue(it) }
            return null
        } else {
            // A panel without a tag falls back to the attribute built with no arguments.
            return view?.tag?.toString()?.let { FilterAttributes(it, "actual=" + from + "to" + to ) } ?: return FilterAttributes()
        }
    }

    /**
     * The key is set before the panel is added. If no panel with this tag exists yet, the observer
     * hides all existing panels and the new one keeps its own visibility; on a later touch the
     * existing panel is found by its tag and shown.
     */
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        selectedFilterColumnId.value = filterMap.first
        val filterValuesLayout: View? = inflateFilterValuesLayout(
            activity,
            dataBind.linearFilterFieldCriteria, filterMap
        )
        filterValuesLayout?.let { dataBind.linearFilterFieldCriteria.addView(it) }
    }

    /**
     * Each pair is (stored value, shown label). populateFilterAttributes matches stored values
     * against first, so first is what the filter stores.
     */
    private fun getAdapterData(key: String): FilterValuesAdapter {
        val itemList: ArrayList<Pair<String, String>> = ArrayList()
        when (key) {
            FILTER_DIRECTION -> {
                itemList.add(Pair("all", "All"))
                itemList.add(Pair("scheduled", "Scheduled"))
                itemList.add(Pair("conducted", "Conducted"))
                itemList.add(Pair("missed", "Did not visit"))
                itemList.add(Pair("dropped", "Customer Not Interested (Dropped)"))
                itemList.add(Pair("pending", "Pending"))
                itemList.add(Pair("cancelled", "Lead lost/Unqualified (Cancelled)"))
            }

            FILTER_CONFIRMATION -> {
                itemList.add(Pair("true", "Confirmed"))
                itemList.add(Pair("false", "Tentative"))
            }

            FILTER_SITE_VISIT_TYPE -> {
                itemList.addAll(siteVisitTypeList)
            }

            FILTER_DATE_RANGE_FOR -> {
                itemList.add(Pair("created_at", "Created At"))
                itemList.add(Pair("scheduled_on", "Scheduled On"))
                itemList.add(Pair("conducted_on", "Conducted On"))
            }

            FILTER_INITIATED_BY -> {
                constantsResponse?.let {
                    // map is used only to add one (id, name) pair per invitee; a null invitee list
                    // or missing constants add nothing.
                    ConstantUtils.getAllInvitees(it)?.map { teamInvitee ->
                        itemList.add(
                            Pair(
                                AppUtils.getDefaultString(teamInvitee.id),
                                AppUtils.getDefaultString(teamInvitee.name)
                            )
                        )
                    }
                }
            }

            FILTER_MEDIUM_TYPE -> {
                itemList.addAll(ConstantUtils.getMediumType().toList())
            }

            FILTER_PENDING_FEEDBACK -> {
                itemList.add(Pair("true", "Pending Feedback"))
            }

            FILTER_VERIFIED_THROUGH -> {
                itemList.add(Pair("0", "Manually"))
                itemList.add(Pair("1", "1-level OTP"))
                itemList.add(Pair("2", "2-level OTP"))
            }

            FILTER_CAMPAIGN -> {
                itemList.addAll(ConstantUtils.getCampaigns(constantsResponse)
                    .map { Pair(it.id, it.name) })
            }

            FILTER_SOURCE -> {
                itemList.addAll(ConstantUtils.getCampaignSources(constantsResponse)
                    .map { Pair(it.id, it.text) })
            }

            FILTER_SUB_SOURCE -> {
                // Sub sources have no separate id, so each name is both value and label.
                itemList.addAll(subSources.map { Pair(it, it) })
            }

            // Sales person and team get an adapter with no items.
            FILTER_SALES_PERSON -> {

            }

            FILTER_TEAM -> {

            }
        }

        return FilterValuesAdapter(itemList, key, isSingleSelectionFilter(key))
    }

    /**
     * Keys listed here get a single-choice adapter. Other list keys allow several values, which is
     * why stored values may be comma-joined.
     */
    private fun isSingleSelectionFilter(key: String): Boolean {
        return listOf(
            FILTER_DIRECTION,
            FILTER_CONFIRMATION,
            FILTER_SITE_VISIT_TYPE,
            FILTER_DATE_RANGE_FOR,
            FILTER_SUB_SOURCE,
            FILTER_MEDIUM_TYPE,
            FILTER_MEDIUM_VALUE
        ).contains(key)
    }

    /**
     * Sixteen columns, sorted by label with case-sensitive String ordering. siteVisitTitle must
     * already be set because the site-visit-type label is built from it.
     */
    private fun getConversationSiteVisitSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {
        val list = arrayListOf(
            Triple(FILTER_LEAD_ID, "Lead Id", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_NAME, "Lead Name", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_EMAIL, "Lead Email", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_PHONE, "Lead Phone", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_DIRECTION, "Direction", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_CONFIRMATION, "Confirmation", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_DATE_RANGE_FOR, "Date Range For", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_INITIATED_BY, "Initiated By", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SITE_VISIT_TYPE, "$siteVisitTitle Type", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_DATE_RANGE, "Date Range", FilterConsts.FilterLayout.DATE_RANGE),
            Triple(FILTER_CAMPAIGN, "Campaign", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SOURCE, "Source", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_SUB_SOURCE, "Sub Source", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_MEDIUM_TYPE, "Medium Type", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_MEDIUM_VALUE, "Medium Value", FilterConsts.FilterLayout.API_LIST),
            Triple(FILTER_PENDING_FEEDBACK, "Pending Feedback", FilterConsts.FilterLayout.LIST)
        )
        return list.sortedBy { it.second }
    }

    private fun applyConversationSiteVisitFilter(filterAttributeList: ArrayList<FilterAttributes>, isApply: Boolean) {
        var filterAttribute: ConversationsSiteVisitsFragment.ConversationSiteVisitFilter? = null
        // The parent's filter is replaced with a fresh object first. On Apply, fields whose
        // criteria layout was never inflated keep their previous values; any other field not
        // present in filterAttributeList drops back to its default, and Clear All resets
        // everything.
        val previousFilter = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
        conversationsSiteVisitsFragment?.conversationSiteVisitFilter =
            ConversationsSiteVisitsFragment.ConversationSiteVisitFilter()
        if (isApply && previousFilter != null) {
            keepUninflatedFilterValues(previousFilter)
        }

        // Each attribute overwrites its field on the fresh object. If a key appears twice the
        // later value wins, and a key that matches no branch changes nothing.
        for (attribute in filterAttributeList) {
            when (attribute.key) {
                FILTER_LEAD_ID -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.leadId = attribute.value ?: ""
                }

                FILTER_LEAD_NAME -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.leadName = attribute.value ?: ""
                }

                FILTER_LEAD_EMAIL -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.leadEmail = attribute.value ?: ""
                }

                FILTER_LEAD_PHONE -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.leadPhone = attribute.value ?: ""
                }

                FILTER_DIRECTION -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.direction = attribute.value ?: ""
                }

                FILTER_CONFIRMATION -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.confirmation = attribute.value ?: ""
                }

                FILTER_SOURCE -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.source = attribute.value ?: ""
                }

                FILTER_SUB_SOURCE -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.subSource = attribute.value ?: ""
                }

                FILTER_INITIATED_BY -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.initiatedBy = attribute.value ?: ""
                }

                FILTER_MEDIUM_VALUE -> {
                    // Medium value is the only field that also stores the attribute's id, kept as
                    // mediumId so searchListDataFromApi can show the current selection.
                    conversationsSiteVisitsFragment?.conversationSiteVisitFilter?.mediumId =
                        attribute.id ?: ""
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.mediumValue = attribute.value ?: ""
                }

                FILTER_MEDIUM_TYPE -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.mediumType = attribute.value ?: ""
                }

                FILTER_SITE_VISIT_TYPE -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.sitVisitType = attribute.value ?: ""
                }

                FILTER_DATE_RANGE -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.dateRange = attribute.value ?: ""
                }

                FILTER_DATE_RANGE_FOR -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.dateRangeFor = attribute.value ?: ""
                }

                FILTER_CAMPAIGN -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.campaigns = attribute.value ?: ""
                }
                FILTER_PENDING_FEEDBACK -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.pendingFeedback = attribute.value ?: ""
                }
                FILTER_VERIFIED_THROUGH -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.verifiedThrough = attribute.value ?: ""
                }
                FILTER_TEAM -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.teamId = attribute.value ?: ""
                }
                FILTER_SALES_PERSON -> {
                    filterAttribute = conversationsSiteVisitsFragment?.conversationSiteVisitFilter
                    filterAttribute?.salesId = attribute.value ?: ""
                }
            }
        }

        // Carries the rebuilt filter under key_conversation_site_visit_filter to the listener set
        // through setApplyFilterListener.
        val intent = Intent()
        intent.putExtra(
            "key_conversation_site_visit_filter",
            conversationsSiteVisitsFragment?.conversationSiteVisitFilter ?: filterAttribute
        )
        filterClickListener?.onFilterApplied(intent)
    }

    /**
     * Copies back from the previous filter every field whose key has no inflated panel, because
     * onClick only collected values from inflated panels. verifiedThrough, teamId and salesId are
     * not copied, so Apply leaves them at the fresh object's defaults.
     */
    private fun keepUninflatedFilterValues(previousFilter: ConversationsSiteVisitsFragment.ConversationSiteVisitFilter) {
        val filter = conversationsSiteVisitsFragment?.conversationSiteVisitFilter ?: return
        // Panel tags are the filter keys; a column the user never opened has no panel and so
        // contributes no key.
        val shownKeys = dataBind.linearFilterFieldCriteria.children.mapNotNull { it.tag?.toString() }.toSet()
        if (FILTER_LEAD_ID !in shownKeys) filter.leadId = previousFilter.leadId
        if (FILTER_LEAD_NAME !in shownKeys) filter.leadName = previousFilter.leadName
        if (FILTER_LEAD_EMAIL !in shownKeys) filter.leadEmail = previousFilter.leadEmail
        if (FILTER_LEAD_PHONE !in shownKeys) filter.leadPhone = previousFilter.leadPhone
        if (FILTER_DIRECTION !in shownKeys) filter.direction = previousFilter.direction
        if (FILTER_CONFIRMATION !in shownKeys) filter.confirmation = previousFilter.confirmation
        if (FILTER_DATE_RANGE_FOR !in shownKeys) filter.dateRangeFor = previousFilter.dateRangeFor
        if (FILTER_INITIATED_BY !in shownKeys) filter.initiatedBy = previousFilter.initiatedBy
        if (FILTER_SITE_VISIT_TYPE !in shownKeys) filter.sitVisitType = previousFilter.sitVisitType
        if (FILTER_DATE_RANGE !in shownKeys) filter.dateRange = previousFilter.dateRange
        if (FILTER_CAMPAIGN !in shownKeys) filter.campaigns = previousFilter.campaigns
        if (FILTER_SOURCE !in shownKeys) filter.source = previousFilter.source
        if (FILTER_SUB_SOURCE !in shownKeys) filter.subSource = previousFilter.subSource
        if (FILTER_MEDIUM_TYPE !in shownKeys) filter.mediumType = previousFilter.mediumType
        // Medium id and value are copied together so the stored selection and its id stay paired.
        if (FILTER_MEDIUM_VALUE !in shownKeys) {
            filter.mediumId = previousFilter.mediumId
            filter.mediumValue = previousFilter.mediumValue
        }
        if (FILTER_PENDING_FEEDBACK !in shownKeys) filter.pendingFeedback = previousFilter.pendingFeedback
    }

    /**
     * The result is read in onSuccess as a FilterSubSourceResponse under 105, the only code for
     * which a progress dialog is shown and dismissed.
     */
    private fun getSubSource() {
        ApiCall(this).getFilterSubSource(leadRepository)
    }

    /**
     * The result is read in onSuccess as SiteVisitTypeResponse items under 175; no progress dialog
     * appears because onStarted reacts only to 105.
     */
    private fun getSiteVisitType() {
        ApiCall(this).getSiteVisitType(leadRepository)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Shows the progress dialog only for 105 and only when none is already showing.
        if (requestCode == 105) {
            if (!GifProgress.getInstance().isDialogShowing)
                GifProgress.getInstance().showProgress(context)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            105 -> {
                GifProgress.getInstance().dismissProgress()
                val filterSubSourceResponse: FilterSubSourceResponse? =
                    response as? FilterSubSourceResponse
                // addAll appends, so sub sources accumulate if this response arrives more than
                // once.
                filterSubSourceResponse?.subSources?.let { subSources.addAll(it) }
            }

            175 -> {
                // Cleared first so a repeated response replaces the list instead of appending to
                // it.
                siteVisitTypeList.clear()
                if (response is ArrayList<*>) {
                    for (siteVisitType in response as ArrayList<SiteVisitTypeResponse>)
                        siteVisitTypeList.add(Pair(siteVisitType.id, siteVisitType.text))
                }
            }

            106 -> {
                // param carries the adapter returned by searchListDataFromApi. It receives a copy
                // of apiList, so clearing apiList later leaves the adapter's data unchanged.
                apiList.clear()
                if (response is ArrayList<*>) {
                    for (teams in response as ArrayList<TeamResponse>)
                        apiList.add(Pair(teams.id, teams.text))
                }
                (param.firstOrNull() as? FilterValuesAdapter)?.updateData(ArrayList(apiList))
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Dismisses the progress dialog for any failed request, even one that never showed it,
        // then shows the failure message as an error snackbar.
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(context, dataBind.rootFilterModal, message, SellDoSnackBar.ERROR)
    }
}
