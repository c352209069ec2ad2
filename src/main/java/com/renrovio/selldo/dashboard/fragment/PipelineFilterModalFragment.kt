/*
 * Lets the user filter the parent PipelineStagesFragment's pipeline by response type and by date
 * range, and writes the chosen values back to that parent. init builds the field rows and the
 * first values panel. The selectedFilterColumnId LiveData then decides which row is highlighted
 * and which values panel is visible. The FilterFieldUtils callbacks inflate further panels on
 * touch and prefill them from the parent's current pipelineDateFilter. Apply reads every inflated
 * panel into FilterAttributes, rebuilds the parent's filter, and hands it to the listener inside
 * an Intent.
 */
package com.renrovio.selldo.dashboard.fragment

import android.content.Intent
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

class PipelineFilterModalFragment : BaseModalFragment(), FilterFieldUtils,
    View.OnClickListener {

    companion object {
        /**
         * These keys serve three purposes: view tags for the field and values layouts,
         * FilterAttributes keys, and cases in the when blocks.
         */
        private const val FILTER_PIPELINE_RESPONSES = "pipeline_responses"
        private const val FILTER_DATE_RANGE = "date_range"

        @JvmStatic
        fun newInstance(): PipelineFilterModalFragment = PipelineFilterModalFragment()
    }

    /**
     * Set in init by a safe cast, so it is null when the host is not a PipelineStagesFragment;
     * then nothing is prefilled or written back.
     */
    private var conversationSmsFragment: PipelineStagesFragment? = null
    private lateinit var dataBind: FragmentFilterModalBinding
    private var leadRepository: LeadRepository? = null
    private var applyFilterClickListener: FilterClickListener? = null

    /**
     * Holds the key (first element of the field triple) of the field whose values panel is shown;
     * the observer in handleViews reacts to each change.
     */
    private val selectedFilterColumnId: MutableLiveData<String> = MutableLiveData()
    private var apiInterface: ApiInterface? = null
    
    /**
     * Runs at construction, before init(); apiInterface stays null if getClient returns null.
     */
    init {
        val retrofitClient = ApiClient.getClient()
        apiInterface = retrofitClient?.create(ApiInterface::class.java);
    }
    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    override fun init() {
        conversationSmsFragment = parentFragment as? PipelineStagesFragment
        dataBind = viewDataBinding.let {
            setDataBinding(it as FragmentFilterModalBinding)
        }
        leadRepository = LeadRepository(apiInterface)
        // Fields whose labels repeat are dropped, keeping the first.
        val filterList = getPipelineSearchAttributes().distinctBy {
            it.second
        }
        filterList.forEach {
            dataBind.linearFilterFields.addView(inflateFilterFieldLayout(activity, it))
        }
        // Only the first field's values panel is inflated up front; the others are added when
        // their row is touched.
        filterList.firstOrNull()?.let {
            dataBind.linearFilterFieldCriteria.addView(
                inflateFilterValuesLayout(
                    activity,
                    dataBind.linearFilterFieldCriteria,
                    it
                )
            )
        }
        // LiveData hands its current value to an observer when it becomes active, so this
        // selection still takes effect once handleViews observes it.
        selectedFilterColumnId.value = filterList.firstOrNull()?.first
    }

    override fun setupBindings() {
    }

    override fun handleViews() {
        dataBind.textTitle.text = getString(R.string.title_filter_conversation_pipeline_by)
        selectedFilterColumnId.observe(viewLifecycleOwner) { id ->
            //remove selected colors on fields
            dataBind.linearFilterFields.children.forEach {
                // Colour 0 is fully transparent, which clears any earlier highlight.
                it.setBackgroundColor(0)
            }
            //set selected color on highlighted field

            val selectedField = dataBind.linearFilterFields.findViewWithTag<View>(id)
            selectedField?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedColor))
            // If no panel carries this tag, the loop below hides every panel.
            val selectedValues = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(id)
            //show only the values layout of the selected field
            dataBind.linearFilterFieldCriteria.children.forEach {
                if (it == selectedValues) it.visibility = View.VISIBLE
                else it.visibility = View.GONE
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    /**
     * Called when a field row is touched; it selects that field and adds its values panel.
     */
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>):
            RecyclerView.Adapter<*>? {
        return getAdapterData(filterMap.first)
    }

    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        // The parent's current filter is the source of the prefilled values.
        val filterAttr = conversationSmsFragment?.pipelineDateFilter
        val rvAdapter = adapter as FilterValuesAdapter?
        val allFilters = rvAdapter?.listItems
        val value: String? = when (filterMap.first) {
            FILTER_PIPELINE_RESPONSES -> {
                filterAttr?.pipelineResponse
            }
            FILTER_DATE_RANGE -> {
                val range = filterAttr?.dateRange
                // The stored range has the form "actual=AtoB". substringAfter("to") yields B for
                // the "to" box, and the next line takes the text between "=" and "to", which is A.
                dateRangeViews?.second?.setText(range?.substringAfter("to"))
                dateRangeViews?.first?.setText(range?.substringAfter("=")?.substringBefore("to"))
                range
            }

            else -> {
                null
            }
        }
        // A stored value such as "false" is matched against the adapter items' first elements and
        // selects "New Responses". A date range has no list adapter, so nothing is selected for
        // it.
        value?.split(",")?.forEach { item ->
            val foundItem = allFilters?.find { it.first == item }
            foundItem?.let { found ->
                adapter?.let {
                    rvAdapter?.setSelectedItem(found)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Clear all skips collection and applies an empty list, which resets the parent's filter.
        if (id == R.id.button_apply || id == R.id.button_clear_all) {
            val filterList: ArrayList<FilterAttributes?> = ArrayList()
            if (id == R.id.button_apply) {
                dataBind.linearFilterFieldCriteria.children.forEach {
                    // Each values panel carries its layout kind under TAG_FILTER_LAYOUT and its
                    // field key as its plain tag.
                    val filterLayout = it.getTag(R.id.TAG_FILTER_LAYOUT)
                    when (filterLayout) {
                        FilterConsts.FilterLayout.LIST -> {//get value from list adapter
                            // A null result is still added; applyPipelineFilter's else branch
                            // ignores it.
                            filterList.add(setListAttributes(it))
                        }
                        FilterConsts.FilterLayout.DATE_RANGE -> {
                            // A null result means only one date was entered. The return aborts the
                            // whole apply, so the modal stays open with the warning shown.
                            val dateAttribute = setDateRangeAttributes(it)
                            dateAttribute?.let {
                                filterList.add(it)
                            } ?: return
                        }
                        // The input panel's tag is used directly as the attribute key.
                        FilterConsts.FilterLayout.SINGLE_INPUT -> {//get value from input field
                            it.tag?.toString()?.let { key ->
                                val attr = it.findViewById<EditText>(R.id.input_value)?.text?.let { val1 ->
                                    FilterAttributes(key, val1.toString())
                                }
                                attr?.let(filterList::add)
                            }
                        }
                        FilterConsts.FilterLayout.RANGE -> {
                            // A range panel's tag holds two keys, "minKey,maxKey": the min box is
                            // stored under the part before the comma and the max box under the
                            // part after it.
                            it.tag?.toString()?.let { keys ->
                                it.findViewById<CurrencyEditText>(R.id.input_min_value)?.valueString?.let { val1 ->
                                    filterList.add(
                                        FilterAttributes(
                                            key = keys.substringBefore(","),
                                            value = val1
                                        )
                                    )
                                }
                                it.findViewById<CurrencyEditText>(R.id.input_max_value)?.valueString?.let { key ->
                                    filterList.add(
                                        FilterAttributes(
                                            key = keys.substringAfter(","),
                                            value = key
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // The fields are sorted by label, so "Date Range" opens first, and the response
                // panel exists only if its row was touched. When it was not, the existing response
                // value is carried over so that applying dates does not drop it.
                if (dataBind.linearFilterFieldCriteria.findViewWithTag<View>(FILTER_PIPELINE_RESPONSES) == null) {
                    conversationSmsFragment?.pipelineDateFilter?.pipelineResponse
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { filterList.add(FilterAttributes(FILTER_PIPELINE_RESPONSES, it)) }
                }
                // Keys are joined in panel order for analytics; a null entry contributes the text
                // "null".
                val keys = filterList.map { it?.key }.joinToString(",")
                AnalyticsConsts.setAnalyticsData(
                    "action_conversation_sms_filter",
                    Pair("param_conversation_sms_filter_type", keys)
                )
            }
            // Runs for both Apply and Clear all; dismissal follows only after the parent has been
            // updated.
            applyPipelineFilter(filterList)
            dismiss()
        } else if (id == R.id.image_button_close) {
            dismiss()
        }
    }

    fun setApplyFilterListener(listener: FilterClickListener) {
        this.applyFilterClickListener = listener
    }

    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*>? {
        // Every key falls through to null, so no list is searched remotely.
        when (filterMap.first) {
            else -> {
                return null
            }
        }
    }

    /**
     * The cast assumes the panel is a LinearLayout holding list_values backed by a
     * FilterValuesAdapter; any other adapter type throws.
     */
    private fun setListAttributes(view: View): FilterAttributes? {
        val adapter: FilterValuesAdapter =
            (view as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter as FilterValuesAdapter
        return adapter.getFilterAttribute()
    }

    private fun setDateRangeAttributes(view: View): FilterAttributes? {
        val rangeFrom = view.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val rangeTo = view.findViewById<TextView>(R.id.input_to)?.text?.toString()
        // The three branches cover both dates blank, exactly one date filled, and both dates
        // filled.
        return when {
            rangeFrom.isNullOrBlank() && rangeTo.isNullOrBlank() -> {//none of the values present
                // A default attribute is returned when both dates are blank, so apply continues
                // without a date filter.
                FilterAttributes()
            }
            rangeFrom.isNullOrBlank() && !rangeTo.isNullOrBlank() ||
                    rangeTo.isNullOrBlank() && !rangeFrom.isNullOrBlank() -> {//one value present
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_add_dates),
                    SellDoSnackBar.WARNING
                )
                view.tag?.toString()?.let {
                    // Reselects the date field so its panel becomes visible next to the warning;
                    // postValue delivers the change asynchronously on the main thread.
                    selectedFilterColumnId.postValue(it)
                }
                null
            }
            else -> {//both values present
                view.tag?.toString()?.let {
                    // Dashes become slashes, so "A-B" and "C-D" are stored as "actual=A/BtoC/D",
                    // the form that populateFilterAttributes splits.
                    FilterAttributes(it, "actual=${rangeFrom?.replace("-", "/")}to${
                        rangeTo?.replace(
                            "-",
                            "/"
                        )
                    }")
                } ?: FilterAttributes()
            }
        }
    }

    /**
     * The panel is added only when inflateFilterValuesLayout returns one.
     */
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        selectedFilterColumnId.value = filterMap.first
        val newNode =
            inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, filterMap)
        newNode?.let {
            dataBind.linearFilterFieldCriteria.addView(newNode)
        }
    }

    private fun getAdapterData(listType: String): FilterValuesAdapter {
        val items = ArrayList<Pair<String, String>>()
        if (listType == FILTER_PIPELINE_RESPONSES) {
            // The first element is the value stored in the filter and matched when prefilling; the
            // second is the label shown.
            items.add(Pair("all", "All Responses"))
            items.add(Pair("false", "New Responses"))
            items.add(Pair("true", "Re-engaged Responses"))
        }
        // Response type allows only one choice at a time.
        return FilterValuesAdapter(items, listType, isSingleSelectionFilter(listType))
    }

    private fun isSingleSelectionFilter(filter: String): Boolean {
        val singleSelectFilters = arrayListOf(FILTER_PIPELINE_RESPONSES)
        return singleSelectFilters.contains(filter)
    }

    private fun getPipelineSearchAttributes()
            : List<Triple<String, String, FilterConsts.FilterLayout>> {
        val leadSearchAttributes = ArrayList<Triple<String, String, FilterConsts.FilterLayout>>()
        leadSearchAttributes.add(
            Triple(
                FILTER_PIPELINE_RESPONSES,
                "Response Type",
                FilterConsts.FilterLayout.LIST
            )
        )
        leadSearchAttributes.add(Triple(FILTER_DATE_RANGE, "Date Range", FilterConsts.FilterLayout.DATE_RANGE))

        // Sorting by label places "Date Range" before "Response Type", which makes the date range
        // the initially shown field.
        return leadSearchAttributes.sortedBy {
            it.second
        }
    }

    private fun applyPipelineFilter(filterList: ArrayList<FilterAttributes?>) {
        // A fresh filter replaces the old one on every apply, so any field missing from the list
        // ends up at its defaults.
        conversationSmsFragment?.pipelineDateFilter = PipelineStagesFragment.PipelineDateFilter()
        filterList.forEach {
            when (it?.key) {
                FILTER_PIPELINE_RESPONSES -> {
                    // A missing value is stored as an empty string rather than null.
                    conversationSmsFragment?.pipelineDateFilter?.pipelineResponse = it?.value ?: ""
                }
                FILTER_DATE_RANGE -> {
                    conversationSmsFragment?.pipelineDateFilter?.dateRange = it?.value ?: ""
                }
                else -> {}
            }
        }
        val intent = Intent()
        intent.putExtra(
            "key_conversation_sms_filter",
            conversationSmsFragment?.pipelineDateFilter
        )
        // When no listener has been set, the parent's filter is still replaced but nobody is
        // notified.
        applyFilterClickListener?.onFilterApplied(intent)
    }
}
