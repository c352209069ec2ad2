/*
 * Shows a modal sheet where the user picks a sort field for the lead list, and passes that choice
 * to the shared LeadViewModel. init() builds the view model scoped to the hosting HomeActivity,
 * observes the list criteria to set the title, and inflates one list-type values layout for
 * "search_criterium[date_range_field]". The FilterFieldUtils callbacks feed that layout:
 * setListAdapter supplies its adapter from the view model, and populateFilterAttributes hands the
 * adapter back. On apply, the chosen attribute is read from the adapter and sent through
 * setFilterAttributes before the sheet dismisses.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentLeadSortModalBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

class LeadSortModalFragment : BaseModalFragment(), FilterFieldUtils, View.OnClickListener, ApiListener {

    private lateinit var dataBind: FragmentLeadSortModalBinding
    private lateinit var viewModel: LeadViewModel
    private lateinit var leadRepository: LeadRepository
    private var apiInterface: ApiInterface? = null

    /**
     * The cast assumes the parent is always a LeadFragment; any other parent throws
     * ClassCastException when the title observer reads leadTitle.
     */
    private val leadFragment: LeadFragment
        get() = ((parentFragment) as LeadFragment)

    /**
     * Runs at construction, before init(); if ApiClient.getClient() returns null, apiInterface
     * stays null and that null is passed to LeadRepository.
     */
    init {
        val apiClient = ApiClient.getClient()
        apiInterface = apiClient?.create(ApiInterface::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_lead_sort_modal

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentLeadSortModalBinding)
        leadRepository = LeadRepository(apiInterface)
        val factory = LeadViewModelFactory(leadRepository, this)
        // Scoping to the activity shares leadListCriteria and the filter attributes with the lead
        // list; the cast requires the host to be HomeActivity.
        viewModel = ViewModelProvider(activity as HomeActivity, factory).get(LeadViewModel::class.java)
        // The title uses the readable name of the current criterium, with "lead" replaced
        // case-insensitively by the parent's leadTitle; a null name passes null into the format
        // string.
        viewModel.leadListCriteria.observe(viewLifecycleOwner) { filters ->
            dataBind.textTitle.text = getString(
                R.string.label_sort, filters.searchCriteriumName?.second?.let { AppUtils.getReadableName(it) }?.replace("lead", leadFragment.leadTitle, true)
            )
        }
        // Only one values layout is added here, so apply yields at most one attribute.
        dataBind.linearSortFieldCriteria.addView(
            inflateFilterValuesLayout(
                activity,
                dataBind.linearSortFieldCriteria,
                Triple("search_criterium[date_range_field]", "Sort", FilterConsts.FilterLayout.LIST)
            )
        )
    }

    override fun handleViews() {
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.button_apply, R.id.button_clear_all -> {
                // Clear all applies an empty attribute list
                var listFilterAttributes = mutableListOf<FilterAttributes?>()
                if (view?.id == R.id.button_apply) {
                    // Keeps only children tagged as LIST layouts and takes each adapter's current
                    // filterAttribute, which may be null.
                    listFilterAttributes = dataBind.linearSortFieldCriteria.children.filter {
                        it.getTag(R.id.TAG_FILTER_LAYOUT) == FilterConsts.FilterLayout.LIST
                    }.map { setListAttributes(it) }.toMutableList()
                    // The keys are sent comma-joined; a null attribute is written as "null".
                    AnalyticsConsts.setAnalyticsData(
                        "action_lead_sort",
                        Pair("param_lead_filter_type", listFilterAttributes.map { it?.key }.joinToString(","))
                    )
                }
                // Clear all reaches this call with an empty list, so it resets through the same
                // path as apply.
                viewModel.setFilterAttributes(listFilterAttributes)
                dismiss()
            }
            R.id.image_button_close -> {
                dismiss()
            }
        }
    }

    private fun setListAttributes(linearLayout: View): FilterAttributes? {
        // Expects a LinearLayout containing a RecyclerView with id list_values whose adapter is a
        // FilterValuesAdapter; otherwise a cast throws.
        val recyclerView = (linearLayout as LinearLayout).findViewById<RecyclerView>(R.id.list_values)
        val filterValuesAdapter = recyclerView.adapter as FilterValuesAdapter
        return filterValuesAdapter.filterAttribute
    }

    /**
     * These ApiListener callbacks are empty, so this sheet does nothing with request results even
     * though it is passed to the factory as the listener.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
    }

    override fun onFailure(message: String, requestCode: Int) {
    }

    /**
     * Naming super<FilterFieldUtils> selects the interface's default bodies for both inflate
     * methods.
     */
    override fun inflateFilterFieldLayout(fragmentActivity: FragmentActivity?, filterMap: Triple<String, String, FilterConsts.FilterLayout>): View? {
        return super<FilterFieldUtils>.inflateFilterFieldLayout(fragmentActivity, filterMap)
    }

    override fun inflateFilterValuesLayout(fragmentActivity: FragmentActivity?, viewGroup: LinearLayout?, filterMap: Triple<String, String, FilterConsts.FilterLayout>, searchText: String?): View? {
        return super<FilterFieldUtils>.inflateFilterValuesLayout(fragmentActivity, viewGroup, filterMap, searchText)
    }

    override fun setupBindings() {}

    /**
     * Returning null means this sheet gives no search-driven adapter.
     */
    override fun searchListDataFromApi(search: String, filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*>? = null

    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        // The adapter is looked up by the field key, here "search_criterium[date_range_field]".
        return viewModel.getAdapterData(requireActivity(), filterMap.first)
    }

    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
    }

    override fun populateFilterAttributes(filterMap: Triple<String, String, FilterConsts.FilterLayout>, adapter: RecyclerView.Adapter<*>?, dateRangeViews: Pair<EditText, EditText>?, rangeViews: Pair<CurrencyEditText, CurrencyEditText>?, inputFields: EditText?) {
        // Only the key, the adapter and the date range views are forwarded; rangeViews and
        // inputFields are dropped.
        viewModel.populateFilterAttributes(filterMap.first, adapter as FilterValuesAdapter?, dateRangeViews)
    }

    companion object {
        @JvmStatic
        fun newInstance() = LeadSortModalFragment()
    }
}
