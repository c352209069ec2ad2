/*
 * Builds a modal filter panel for WhatsApp conversations, listing six lead and message criteria
 * and turning the user's entries into the parent fragment's filter object. On start it adds one
 * row per criterion and the criteria view for the first row. A LiveData holding the selected
 * column id highlights the matching row and shows only its criteria view. Tapping a row inflates
 * that criterion's view, and `populateFilterAttributes` prefills it from the parent's current
 * filter. Apply walks every inflated criteria view by layout type, builds `FilterAttributes`,
 * writes them into a fresh parent filter and sends it to the registered listener in an Intent.
 * Clear all sends an empty filter.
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

class ConversationsWhatsappsFilterModalFragment : BaseModalFragment(),
    FilterFieldUtils,
    View.OnClickListener {
    private val apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Set through `setApplyFilterListener`; if it is never set, applying still updates the
     * parent's filter but nothing receives the Intent.
     */
    private var applyFilterClickListener: FilterClickListener? = null
    /**
     * Null when the modal is not hosted by a `ConversationsWhatsappsFragment`; then no filter
     * values are read or written.
     */
    private var conversationWhatsappsFragment: ConversationsWhatsappsFragment? = null
    private lateinit var dataBind: FragmentFilterModalBinding
    private var leadRepository: LeadRepository? = null
    /**
     * Column id of the focused criterion; the observer in `handleViews` uses it to pick the
     * highlighted row and the visible criteria view.
     */
    private val selectedFilterColumnId = MutableLiveData<String>()

    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    override fun init() {
        conversationWhatsappsFragment = parentFragment as? ConversationsWhatsappsFragment
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        // The list comes back sorted by label, so rows read Date Range, Direction, Lead Email,
        // Lead Id, Lead Name, Lead Phone; `distinctBy` drops any later entry with the same label.
        val filterMap = getConversationWhatsappSearchAttributes().distinctBy { it.second }
        filterMap.forEach { filter ->
            dataBind.linearFilterFields.addView(
                inflateFilterFieldLayout(
                    activity,
                    filter
                )
            )
        }
        // Only the first criterion, Date Range after sorting, gets its criteria view up front; the
        // others are inflated when their row is tapped.
        filterMap.firstOrNull()?.let {
            dataBind.linearFilterFieldCriteria.addView(
                inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, it)
            )
        }
        selectedFilterColumnId.value = filterMap.firstOrNull()?.first

    }

    override fun setupBindings() {
    }

    override fun handleViews() {
        dataBind.textTitle.text = getString(R.string.title_filter_conversation_whatsapp_by)
        // Runs on each change of the selected id: every row is reset to transparent, then the row
        // tagged with that id is coloured, and among the criteria views only the one with the same
        // tag stays visible.
        selectedFilterColumnId.observe(viewLifecycleOwner) { selectedColumnId ->
            dataBind.linearFilterFields.children.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            // The lookup matches by tag, so a row or criteria view not tagged with its column id
            // is never highlighted or shown.
            dataBind.linearFilterFields.findViewWithTag<View>(selectedColumnId)
                ?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedColor))
            val viewToShow = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(
                selectedColumnId
            )
            dataBind.linearFilterFieldCriteria.children.forEach {
                it.visibility = if (it == viewToShow) View.VISIBLE else View.GONE
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    /**
     * Supplies the values for list-type criteria; only Direction has any.
     */
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        return getAdapterData(filterMap.first)
    }

    /**
     * Returns no adapter, so list criteria on this screen are not searched against the server.
     */
    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*>? {
        return null
    }

    /**
     * Prefills a freshly inflated criteria view from the parent's current filter. Text criteria
     * are written into the single input, the date range is split back into its two fields, and
     * list criteria select every item whose key appears in the comma-separated value.
     */
    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?,
    ) {
        val conversationCallFilter = conversationWhatsappsFragment?.conversationWhatsappFilter
        val listItems = (adapter as FilterValuesAdapter?)?.listItems
        val filterValue: String? = when (filterMap.first) {
            FILTER_LEAD_ID -> conversationCallFilter?.leadId.also {
                inputFields?.setText(it)
            }

            FILTER_DIRECTION -> conversationCallFilter?.direction

            // The stored form is `actual=<from>to<to>`, as built in `setDateRangeAttributes`: for
            // `actual=AtoB` the second field gets `B` and the first gets `A`.
            FILTER_DATE_RANGE -> conversationCallFilter?.dateRange.also {
                dateRangeViews?.second?.setText(it?.substringAfter("to"))
                dateRangeViews?.first?.setText(it?.substringAfter("=")?.substringBefore("to"))
            }

            FILTER_LEAD_EMAIL -> conversationCallFilter?.leadEmail.also {
                inputFields?.setText(it)
            }

            FILTER_LEAD_PHONE -> conversationCallFilter?.leadPhone.also {
                inputFields?.setText(it)
            }

            FILTER_LEAD_NAME -> conversationCallFilter?.leadName.also {
                inputFields?.setText(it)
            }

            else -> null
        }
        // For example, a direction of `sent` selects the `Outgoing - Sent` entry; values that
        // match no item are ignored.
        filterValue?.split(",")?.forEach { value ->
            listItems?.find { it.first == value }?.apply {
                adapter?.setSelectedItem(this)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_apply, R.id.button_clear_all -> {
                val filterAttributeList = arrayListOf<FilterAttributes?>()
                if (view.id == R.id.button_apply) {
                    // Only criteria views already inflated are read, and each one's layout type,
                    // stored under `TAG_FILTER_LAYOUT`, decides how its values are collected.
                    dataBind.linearFilterFieldCriteria.children.forEach { filterView ->
                        when (filterView.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.LIST -> setListAttributes(filterView).apply {
                                filterAttributeList.add(this)
                            }

                            // A null result means a half-filled date range; the `return` leaves
                            // the modal open without applying or dismissing, so the user can
                            // finish the dates.
                            FilterConsts.FilterLayout.DATE_RANGE -> setDateRangeAttributes(
                                filterView
                            )?.apply {
                                filterAttributeList.add(this)
                            } ?: return
                            // An empty input still adds an attribute with an empty value, which
                            // clears that field when applied.
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                filterView.tag?.toString()?.let { filterColumnId ->
                                    filterView.findViewById<EditText>(R.id.input_value)?.text?.let {
                                        filterAttributeList.add(FilterAttributes(filterColumnId, it.toString()))
                                    }
                                }
                            }
                            // The view's tag holds two column ids separated by a comma: for a tag
                            // `a,b` the minimum is stored under `a` and the maximum under `b`.
                            FilterConsts.FilterLayout.RANGE -> {
                                filterView.tag?.toString()?.let { filterColumnId ->
                                    filterView.findViewById<CurrencyEditText>(R.id.input_min_value)?.valueString?.let {minValue ->
                                        filterAttributeList.add(FilterAttributes(filterColumnId.substringBefore(","), minValue))
                                    }
                                    filterView.findViewById<CurrencyEditText>(R.id.input_max_value)?.valueString?.let {maxValue ->
                                        filterAttributeList.add(FilterAttributes(filterColumnId.substringAfter(","), maxValue))
                                    }
                                }
                            }
                        }
                    }
                    // Logs the keys of all collected attributes, joined with commas, before
                    // applying.
                    AnalyticsConsts.setAnalyticsData(
                        "action_conversation_whatsapp_filter",
                        "param_conversation_whatsapp_filter_type" to filterAttributeList.map { it?.key }
                            .joinToString(",")
                    )
                }
                // Clear all reaches this with an empty list, which leaves the parent with a fresh,
                // empty filter.
                applyConversationWhatsappFilter(filterAttributeList)
                dismiss()
            }

            R.id.image_button_close -> {
                dismiss()
            }
        }
    }

    fun setApplyFilterListener(listener: FilterClickListener) {
        this.applyFilterClickListener = listener
    }

    /**
     * Asks the criterion's `FilterValuesAdapter` for the attribute built from its selection; the
     * view must be a `LinearLayout` containing `list_values` with that adapter, or the casts
     * throw.
     */
    private fun setListAttributes(viewGroup: View): FilterAttributes? {
        return ((viewGroup as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter as FilterValuesAdapter).getFilterAttribute()
    }

    // Returns null when only one of the two dates is filled in, after warning the user.
    private fun setDateRangeAttributes(viewGroup: View?): FilterAttributes? {
        // Both dates are read as plain text from the `input_from` and `input_to` fields.
        val from = viewGroup?.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val to = viewGroup?.findViewById<TextView>(R.id.input_to)?.text?.toString()
        return when {
            from.isNullOrBlank() && to.isNullOrBlank() -> FilterAttributes()
            ((from.isNullOrBlank() || to.isNullOrBlank()) && (from?.isNotBlank() == true || to?.isNotBlank() == true)) -> {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_add_dates),
                    SellDoSnackBar.WARNING
                )
                // Refocuses the date-range criterion so the incomplete field is the one shown.
                viewGroup?.tag?.toString()?.apply {
                    selectedFilterColumnId.postValue(this)
                }
                null
            }
            else -> viewGroup?.tag?.toString()
                ?.let { FilterAttributes(it, "actual=${from}to${to}") } ?: FilterAttributes()
        }
    }

    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        // The selection is set before inflating, so the tapped row is highlighted even when
        // `inflateFilterValuesLayout` returns no new view and nothing is added.
        selectedFilterColumnId.value = filterMap.first
        inflateFilterValuesLayout(
            activity, dataBind.linearFilterFieldCriteria, filterMap
        )
            ?.let {
                dataBind.linearFilterFieldCriteria.addView(it)
            }
    }

    /**
     * Builds a list adapter for a criterion key; any key other than Direction gets an empty list.
     * Each pair holds the stored value first and the label shown to the user second.
     */
    private fun getAdapterData(key: String): FilterValuesAdapter {
        val adapterValues = arrayListOf<Pair<String, String>>().apply {
            when (key) {
                FILTER_DIRECTION -> {
                    add(Pair("all", "All"))
                    add(Pair("queued", "Outgoing - Queued"))
                    add(Pair("sent", "Outgoing - Sent"))
                    add(Pair("read", "Outgoing - Read"))
                    add(Pair("delivered", "Outgoing - Delivered"))
                    add(Pair("received", "Incoming"))
                }
            }
        }
        return FilterValuesAdapter(adapterValues, key, isSingleSelectionFilter(key))
    }

    /**
     * Only Direction lets the user select a single value.
     */
    private fun isSingleSelectionFilter(key: String): Boolean {
        return arrayListOf(FILTER_DIRECTION).contains(key)
    }

    /**
     * Each entry holds the column id, the row label and the layout type of the criteria view.
     */
    private fun getConversationWhatsappSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {
        return arrayListOf(
            Triple(FILTER_LEAD_ID, "Lead Id", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_NAME, "Lead Name", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_EMAIL, "Lead Email", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_LEAD_PHONE, "Lead Phone", FilterConsts.FilterLayout.SINGLE_INPUT),
            Triple(FILTER_DIRECTION, "Direction", FilterConsts.FilterLayout.LIST),
            Triple(FILTER_DATE_RANGE, "Date Range", FilterConsts.FilterLayout.DATE_RANGE)
        ).sortedBy {
            it.second
        }
    }

    /**
     * Criteria whose views were never opened were not read on Apply, so their previous values are
     * copied back into the new filter; the set of shown keys comes from the tags of the inflated
     * criteria views.
     */
    private fun keepUninflatedFilterValues(previousFilter: ConversationsWhatsappsFragment.ConversationWhatsappFilter) {
        val filter = conversationWhatsappsFragment?.conversationWhatsappFilter ?: return
        val shownKeys = dataBind.linearFilterFieldCriteria.children.mapNotNull { it.tag?.toString() }.toSet()
        if (FILTER_LEAD_ID !in shownKeys) filter.leadId = previousFilter.leadId
        if (FILTER_LEAD_NAME !in shownKeys) filter.leadName = previousFilter.leadName
        if (FILTER_LEAD_EMAIL !in shownKeys) filter.leadEmail = previousFilter.leadEmail
        if (FILTER_LEAD_PHONE !in shownKeys) filter.leadPhone = previousFilter.leadPhone
        if (FILTER_DIRECTION !in shownKeys) filter.direction = previousFilter.direction
        if (FILTER_DATE_RANGE !in shownKeys) filter.dateRange = previousFilter.dateRange
    }

    private fun applyConversationWhatsappFilter(filterAttributeList: ArrayList<FilterAttributes?>) {
        // The filter is replaced with a fresh one before copying values in. On Apply, fields whose
        // criteria view was never inflated keep their previous values; any other field absent
        // from the list ends up cleared. Clear all passes an empty list and relies on this reset.
        val previousFilter = conversationWhatsappsFragment?.conversationWhatsappFilter
        conversationWhatsappsFragment?.conversationWhatsappFilter = ConversationsWhatsappsFragment.ConversationWhatsappFilter()
        if (filterAttributeList.isNotEmpty() && previousFilter != null) {
            keepUninflatedFilterValues(previousFilter)
        }
        var conversationCallFilter: ConversationsWhatsappsFragment.ConversationWhatsappFilter? = null
        // Each attribute overwrites one field of the new filter, and a null value is stored as an
        // empty string. Attributes with an unknown or null key, such as the empty one from a blank
        // date range, change nothing.
        filterAttributeList.forEach { filterAttributes ->
            conversationCallFilter = null
            when (filterAttributes?.key) {

                FILTER_LEAD_ID -> {
                    conversationCallFilter = conversationWhatsappsFragment?.conversationWhatsappFilter.apply {
                        this?.leadId = filterAttributes.value ?: ""
                    }
                }

                FILTER_DIRECTION -> {
                    conversationCallFilter = conversationWhatsappsFragment?.conversationWhatsappFilter.apply {
                        this?.direction = filterAttributes.value ?: ""
                    }
                }

                FILTER_DATE_RANGE -> {
                    conversationCallFilter = conversationWhatsappsFragment?.conversationWhatsappFilter.apply {
                        this?.dateRange = filterAttributes.value ?: ""
                    }
                }

                FILTER_LEAD_EMAIL -> {
                    conversationCallFilter = conversationWhatsappsFragment?.conversationWhatsappFilter.apply {
                        this?.leadEmail = filterAttributes.value ?: ""
                    }
                }

                FILTER_LEAD_PHONE -> {
                    conversationCallFilter = conversationWhatsappsFragment?.conversationWhatsappFilter.apply {
                        this?.leadPhone = filterAttributes.value ?: ""
                    }
                }

                FILTER_LEAD_NAME -> {
                    conversationCallFilter = conversationWhatsappsFragment?.conversationWhatsappFilter.apply {
                        this?.leadName = filterAttributes.value ?: ""
                    }
                }
            }
        }
        // The extra holds the parent's updated filter object under
        // `key_conversation_whatsapp_filter`.
        val intent = Intent().apply {
            putExtra(
                "key_conversation_whatsapp_filter",
                conversationWhatsappsFragment?.conversationWhatsappFilter
                    ?: conversationCallFilter

            )
        }
        applyFilterClickListener?.onFilterApplied(intent)
    }

    /**
     * The key constants are the column ids shared by the row list, the prefill mapping, the apply
     * mapping and the view tags, so a key must match in all of these.
     */
    companion object {
        private const val FILTER_LEAD_ID = "lead_id"
        private const val FILTER_LEAD_NAME = "lead_name"
        private const val FILTER_LEAD_EMAIL = "lead_email"
        private const val FILTER_LEAD_PHONE = "lead_phone"
        private const val FILTER_DIRECTION = "direction"
        private const val FILTER_DATE_RANGE = "date_range"
        @JvmStatic
        fun newInstance() = ConversationsWhatsappsFilterModalFragment()
    }
}
