/*
 * Runs a modal filter dialog for project towers, with a column of four filter fields beside a
 * panel of value lists. The LiveData holding the selected column key drives the screen: its
 * observer highlights the field whose tag matches and shows only the value layout with that tag.
 * Tower and project values come from blocking API searches, while sort and order values are fixed
 * lists. Apply reads each value list adapter's selection into a ProjectTowerFilter and hands it to
 * the constructor callback; Clear All hands over an empty one. handleViews relies on dataBind
 * being set by init.
 */
package com.renrovio.selldo.productsAndServices.towers.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.runBlocking
import java.io.IOException

/**
 * The callback defaults to a no-op, so a dialog built without one applies nothing.
 */
class ProjectTowerFilterFragment (val applyFilter :(ProjectTowerListingFragment.ProjectTowerFilter) -> Unit = {}) :
    BaseModalFragment(), FilterFieldUtils, View.OnClickListener{

    // These keys serve as field view tags, as selected column ids and as the FilterAttributes keys
    // matched in applyProjectTowerFilter.
    companion object{
        const val FILTER_PROJECT_TOWER="project_tower"
        const val FILTER_PROJECT="project"
        const val FILTER_SORT_BY="sort_by"
        const val FILTER_ORDER_BY="order_by"

    }

    // init sets this by casting parentFragment, which throws unless the dialog is a child of a
    // ProjectTowerListingFragment.
    lateinit var towerListFragment: ProjectTowerListingFragment
    // Each change reruns the observer registered in handleViews.
    private val selectedFilterColumnId = MutableLiveData<String>()
    private lateinit var dataBind: FragmentFilterModalBinding
    // This is null when ApiClient.getClient returns null, and then every search produces an empty
    // list.
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    lateinit var towerFilter :ProjectTowerListingFragment.ProjectTowerFilter

    override fun layoutId(): Int = R.layout.fragment_filter_modal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its applyFilter callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupBindings() {}

    override fun init() {
        towerListFragment=parentFragment as ProjectTowerListingFragment
        dataBind = viewDataBinding as FragmentFilterModalBinding
        // Duplicates are removed by display label; the four labels are distinct, so all four
        // fields stay.
        val searchList = getProjectTowerSearchAttributes().distinctBy { it.second }
        for (filterMap in searchList) {
            dataBind.linearFilterFields.addView(inflateFilterFieldLayout(activity, filterMap))
        }
        // Only the first field's value layout is inflated here; the others are added when their
        // field is touched.
        searchList.firstOrNull()?.let {
            dataBind.linearFilterFieldCriteria.addView(
                inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, it)
            )
        }
        // The observer is registered later in handleViews, so it receives this latest value
        // ("project_tower") once it is active.
        selectedFilterColumnId.value = searchList.firstOrNull()?.first
    }

    override fun handleViews() {
        dataBind.textTitle.text=getString(R.string.title_filter_tower_by)
        // For example, the key "project" highlights the field tagged "project", clears the other
        // fields and leaves only the criteria child tagged "project" visible; if no child has that
        // tag yet, every child is hidden.
        selectedFilterColumnId.observe(viewLifecycleOwner) { columnKey ->
            dataBind.linearFilterFields.children.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            dataBind.linearFilterFields.findViewWithTag<View>(columnKey)?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.selectedColor)
            )

            val selectedFilterCriteria = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(columnKey)
            dataBind.linearFilterFieldCriteria.children.forEach {
                it.visibility = if (it == selectedFilterCriteria) View.VISIBLE else View.GONE
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    // The key is set before adding the view. When inflateFilterValuesLayout returns null, nothing
    // is added and the visibility set by the observer stands.
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        selectedFilterColumnId.value = filterMap.first
        val valuesLayoutView = inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, filterMap)
        if (valuesLayoutView != null) {
            dataBind.linearFilterFieldCriteria.addView(valuesLayoutView)
        }
    }

    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> = getAdapterData(filterMap.first)

    override fun searchListDataFromApi(search: String, filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        val dataList = arrayListOf<Pair<String, String>>()
        // The blocking calls fill dataList; the returned adapter is built from it below
        if (search.length>2){
            if (filterMap.first == FILTER_PROJECT_TOWER) {
                runBlocking {
                    val towerList = try {
                        apiInterface?.getInventoryProjectTowers(search, 20)?.body()
                    } catch (e: IOException) {
                        null
                    }
                    dataList.clear()
                    // Each result becomes an (id, name) pair, so the selection reports the id.
                    towerList?.map { Pair(it.id, it.name) }?.let { dataList.addAll(it) }

                    FilterValuesAdapter(dataList, filterMap.first, isSingleSelectionFilter(filterMap.first))
                }
            }else if (filterMap.first == FILTER_PROJECT) {
                runBlocking {
                    val projectList = try {
                        apiInterface?.getInventoryProjects(search, 20)?.body()
                    } catch (e: IOException) {
                        null
                    }
                    dataList.clear()
                    projectList?.map { Pair(it.id, it.name) }?.let { dataList.addAll(it) }

                    FilterValuesAdapter(dataList, filterMap.first, isSingleSelectionFilter(filterMap.first))
                }
            }
        }
        return FilterValuesAdapter(dataList, filterMap.first, isSingleSelectionFilter(filterMap.first))
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.button_apply, R.id.button_clear_all -> {
                val filtersList = arrayListOf<FilterAttributes>()
                // Clear All skips collection, so the callback receives a filter with only default
                // values.
                if (v?.id == R.id.button_apply){
                    dataBind.linearFilterFieldCriteria.children.forEach { criteriaView ->
                        when(criteriaView.getTag(R.id.TAG_FILTER_LAYOUT)){
                            FilterConsts.FilterLayout.LIST -> {
                                setListAttributes(criteriaView)?.let { filtersList.add(it) }
                            }

                            FilterConsts.FilterLayout.API_LIST -> {
                                setListAttributes(criteriaView)?.let { filtersList.add(it) }
                            }
                            else -> {}
                        }
                    }
                }
                applyProjectTowerFilter(filtersList)

                dismiss()
            }
            R.id.image_button_close -> {
                dismiss()
            }
        }
    }

    private fun applyProjectTowerFilter(list: ArrayList<FilterAttributes>) {
        // A fresh filter is built on every apply, so keys with no selection keep the
        // ProjectTowerFilter defaults. A null value becomes an empty string, unknown keys are
        // ignored and a repeated key keeps its last value.
        this.towerFilter = ProjectTowerListingFragment.ProjectTowerFilter()
        list.forEach {
            it.key?.let { key ->
                when(key){
                    FILTER_PROJECT_TOWER ->  towerFilter.project_tower=it.value.orEmpty()
                    FILTER_PROJECT ->  towerFilter.project=it.value.orEmpty()
                    FILTER_SORT_BY ->  towerFilter.sort_by=it.value.orEmpty()
                    FILTER_ORDER_BY ->  towerFilter.order_by=it.value.orEmpty()
                    else -> {}
                }
            }
        }
        applyFilter(towerFilter)
    }
    private fun setListAttributes(criteriaView: View): FilterAttributes? {
        // This casts the view to a LinearLayout that contains list_values backed by a
        // FilterValuesAdapter, and it throws otherwise.
        val filterListAdapter = (criteriaView as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter as FilterValuesAdapter
        return filterListAdapter.getFilterAttribute()
    }

    // Preselection uses the parent's appliedFilter and covers only sort and order. For example,
    // sort_field "name" selects the item whose id is "name"; with no entry the defaults are
    // "created_at" and "1". Entries are split on commas, so several ids could be marked. Tower and
    // project leave selectedEntries null and mark nothing.
    override fun populateFilterAttributes(filterMap: Triple<String, String, FilterConsts.FilterLayout>, adapter: RecyclerView.Adapter<*>?, dateRangeViews: Pair<EditText, EditText>?, rangeViews: Pair<CurrencyEditText, CurrencyEditText>?, inputFields: EditText?) {

        val taskFilterValuesAdapter = adapter as FilterValuesAdapter?
        val filterData = taskFilterValuesAdapter?.getListItems()
        val appliedFilter= towerListFragment.appliedFilter
        var selectedEntries: String? =null
        if (filterMap.first == FILTER_SORT_BY) {
            if(appliedFilter.containsKey("sort_field")) {
                selectedEntries = appliedFilter["sort_field"].toString()
                inputFields?.setText(selectedEntries)
            }else {
                selectedEntries = "created_at"
                inputFields?.setText(selectedEntries)
            }
        } else if (filterMap.first == FILTER_ORDER_BY) {
            if(appliedFilter.containsKey("sort_order")) {
                selectedEntries = appliedFilter["sort_order"].toString()
                inputFields?.setText(selectedEntries)
            }else {
                selectedEntries = "1"
                inputFields?.setText(selectedEntries)
            }
        }
        selectedEntries?.split(",")?.forEach { selectedFilter ->
            filterData?.firstOrNull { it.first == selectedFilter }?.let { filterData ->
                taskFilterValuesAdapter?.setSelectedItem(filterData)
            }
        }
    }

    // Every key the dialog defines is single-selection.
    private fun isSingleSelectionFilter(key: String): Boolean {
        return key in arrayListOf(FILTER_PROJECT, FILTER_PROJECT_TOWER,FILTER_SORT_BY, FILTER_ORDER_BY)
    }

    private fun getAdapterData(key: String): FilterValuesAdapter {
        val dataList = arrayListOf<Pair<String, String>>()
        if (key == FILTER_SORT_BY) {
            // The shared project sort options are used, with "total_floors" appended after them.
            val entries: List<Pair<String, String>> = ConstantUtils.projectSortBy.map { Pair(it.key, it.value) }
            dataList.addAll(entries)
            dataList.add(Pair("total_floors","Total Floors"))
        } else if (key == FILTER_ORDER_BY) {
            val entries: List<Pair<String, String>> = ConstantUtils.projectSortOrder.map { Pair(it.key, it.value) }
            dataList.addAll(entries)
         }
        // Any other key gets an empty adapter; the API-backed fields are filled through
        // searchListDataFromApi instead.
        return FilterValuesAdapter(dataList, key, isSingleSelectionFilter(key))
    }

    // This order sets the column order and makes project tower the field selected first.
    private fun getProjectTowerSearchAttributes() = arrayListOf(
        Triple(FILTER_PROJECT_TOWER,"Project Tower", FilterConsts.FilterLayout.API_LIST),
        Triple(FILTER_PROJECT, "Project", FilterConsts.FilterLayout.API_LIST),
        Triple(FILTER_SORT_BY, "Sort By", FilterConsts.FilterLayout.LIST),
        Triple(FILTER_ORDER_BY, "Arrange In Order", FilterConsts.FilterLayout.LIST),
    )

   }
