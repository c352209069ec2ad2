/*
 * Shows a modal that lets the user filter and sort the floor plan list, then passes the chosen
 * values back through a callback. init() builds a left column of field labels and inflates the
 * values panel for the first field only; touching another field inflates its panel and updates
 * selectedFilterColumnId. An observer on that value highlights the active label and shows only the
 * matching values panel. Values are preselected from the parent list's appliedFilter. On Apply,
 * onClick reads every inflated panel into FilterAttributes, and applyFloorPlanFilter turns them
 * into a FloorPlanListFilter for applyFilter.
 */
package com.renrovio.selldo.productsAndServices.floorPlan.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * applyFilter defaults to a no-op, so an instance built without it still opens and closes but
 * reports nothing.
 */
class FloorPlanListFilterModelFragment(val applyFilter: (floorPlanListFilter: FloorPlanListFragment.FloorPlanListFilter) -> Unit = {}):
BaseModalFragment(), FilterFieldUtils, View.OnClickListener {

    // Assigned in init(), so any method that touches views must run after init().
    private lateinit var dataBind: FragmentFilterModalBinding
    // Taken from parentFragment in init(); the cast throws unless this modal is shown as a child
    // of a FloorPlanListFragment.
    lateinit var floorPlanListFragment: FloorPlanListFragment
    // Read from preferences in init(); when it is null, the Type list stays empty.
    private var inventoryResponse: InventoryConstantResponse? = null

    // Replaced with a new instance on every Apply or Clear All, so values from an earlier apply
    // never carry over.
    var floorPlanListFilter = FloorPlanListFragment.FloorPlanListFilter()
    // Holds the key of the field whose values are shown, for example "project"; handleViews()
    // observes it to drive highlighting and visibility.
    private val selectedFilterColumnId: MutableLiveData<String> = MutableLiveData()

    // These keys match the first element of each triple in getFloorPlanSearchAttributes() and the
    // keys that applyFloorPlanFilter() maps to FloorPlanListFilter fields.
    companion object {
        const val FILTER_FLOOR_PLAN = "floor_plan"
        const val FILTER_TYPE = "type"
        const val FILTER_PROJECT = "project"
        const val FILTER_TOWER = "tower"
        const val FILTER_SORT_BY = "sort_by"
        const val FILTER_ORDER = "order_by"
    }

    // Stays null if ApiClient.getClient() returns null; each API search then gets a null body and
    // shows an empty list.
    private var apiInterface: ApiInterface? = null
    init {
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its applyFilter callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupBindings() {
    }

    override fun init() {
        floorPlanListFragment = parentFragment as FloorPlanListFragment
        // Must come before any dataBind use below and in handleViews().
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        inventoryResponse = ConstantUtils.getInventoryConstantsPreference(context)

        val floorPlanSearchAttributes = getFloorPlanSearchAttributes()
        // Labels that repeat are dropped, keeping the first triple with that label; the six labels
        // here are all distinct, so all six fields are kept.
        val uniqueList = HashSet<String>() // To track unique filter labels
        val filteredList = floorPlanSearchAttributes.filter { item ->
            item.second.let { uniqueList.add(it) }
        }

        for (filterMap in filteredList) {
            val layout = inflateFilterFieldLayout(activity, filterMap)
            dataBind.linearFilterFields.addView(layout)
        }

        // Only the first field's values panel is built up front; other panels are added when their
        // field is touched, through inflateValuesLayout().
        filteredList.firstOrNull()?.let {
            val valueLayout = inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, it)
            dataBind.linearFilterFieldCriteria.addView(valueLayout)
        }
        // Setting this after the panel exists lets the observer find the panel by tag and
        // highlight "floor_plan", the first key.
        selectedFilterColumnId.value = filteredList.firstOrNull()?.first
    }

    override fun handleViews() {
        dataBind.textTitle.setText(getString(R.string.title_filter_floor_plan_by))

        // Each change clears every label background, colours the label tagged with the new key,
        // and hides every values panel except the one tagged with it.
        selectedFilterColumnId.observe(viewLifecycleOwner) {
            dataBind.linearFilterFields.children.iterator().forEach { field ->
                field.setBackgroundColor(Color.TRANSPARENT)
            }
            dataBind.linearFilterFields.findViewWithTag<View>(it)?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.selectedColor))

            val valueTag = dataBind.linearFilterFieldCriteria.findViewWithTag<View>(it)
            dataBind.linearFilterFieldCriteria.children.iterator().forEach { field ->
                field.visibility = if (field == valueTag) View.VISIBLE else View.GONE
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    // Called by the shared filter-field code to get the adapter for a LIST field.
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        return getAdapterData(filterMap.first)
    }

    // Builds (id, label) pairs for the local lists; any other key, such as the API-backed ones,
    // gets an empty list.
    private fun getAdapterData(key: String): FilterValuesAdapter {
        val listItems = ArrayList<Pair<String, String>>()
        when(key) {
            FILTER_TYPE -> {
                // Each comma-separated type serves as both id and label, so "1BHK,2BHK" becomes
                // ("1BHK","1BHK") and ("2BHK","2BHK").
                inventoryResponse?.unitConfType?.split(",")?.let { list ->
                    if (list.isNotEmpty()) listItems.addAll(list.map { it to it })
                }
            }
            FILTER_SORT_BY -> {
                listItems.addAll(ConstantUtils.getFloorPlanSortBy().map { it.key to it.value })
            }
            FILTER_ORDER -> {
                listItems.addAll(ConstantUtils.getProjectSortOrder().map { it.key to it.value })
            }
        }

        return FilterValuesAdapter(listItems, key, isSingleSelectionFilter(key))
    }

    // Preselects adapter items that match the filter already applied on the parent list, so a
    // reopened modal shows the current choices.
    override fun populateFilterAttributes(filterMap: Triple<String, String, FilterConsts.FilterLayout>, adapter: RecyclerView.Adapter<*>?, dateRangeViews: Pair<EditText, EditText>?, rangeViews: Pair<CurrencyEditText, CurrencyEditText>?, inputFields: EditText?) {
        val appliedFilter = floorPlanListFragment.appliedFilter
        val filterAdapter = adapter as FilterValuesAdapter?
        val adapterData = filterAdapter?.listItems
        val id = when(filterMap.first) {
            FILTER_TYPE -> {
                if (appliedFilter.containsKey(FILTER_TYPE)) {
                    val type = appliedFilter[FILTER_TYPE].toString()
                    inputFields?.setText(type)
                    type
                }
                else null
            }
            // Project, floor plan and, through the else branch, tower are never preselected, so
            // their API lists open with nothing selected.
            FILTER_PROJECT -> null
            FILTER_FLOOR_PLAN -> null
            FILTER_SORT_BY -> {
                // The stored value is read from "sort_field" rather than "sort_by"; when no value
                // is stored, "created_at" is preselected.
                val value = if (appliedFilter.containsKey("sort_field")) appliedFilter["sort_field"].toString() else "created_at"
                inputFields?.setText(value)
                value
            }
            FILTER_ORDER -> {
                // When no order is stored, "1" is preselected.
                val value = if (appliedFilter.containsKey("sort_order")) appliedFilter["sort_order"].toString() else "1"
                inputFields?.setText(value)
                value
            }
            else -> null
        }

        // The id may hold several comma-separated values; each one is matched against the
        // adapter's ids, and values with no match are skipped.
        id?.split(",")?.map {
            val item = adapterData?.firstOrNull { del -> del.first == it }
            if (item != null) filterAdapter?.setSelectedItem(item)
        }
    }

    // Returns an adapter right away and fills it later, once the request finishes.
    override fun searchListDataFromApi(search: String, filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {

        val listItems = ArrayList<Pair<String, String>>()
        // A search runs only after three or more characters; shorter text, or a key with no branch
        // here, returns the empty adapter at the end.
        if (search.length > 2) {
            when(filterMap.first) {
                FILTER_PROJECT -> {
                    val filterListAdapter = FilterValuesAdapter(ArrayList(), filterMap.first, isSingleSelectionFilter(filterMap.first))
                    // The request runs on the IO dispatcher, capped at 30 results; an IOException
                    // or a null body gives an empty list instead of an error.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result = try {
                            apiInterface?.getInventoryProjects(search, 30)?.body()
                        } catch (e: IOException) {
                            null
                        } ?: ArrayList()

                        // The adapter is updated on the main thread; the job belongs to the
                        // fragment's lifecycleScope, so it is cancelled if the fragment is
                        // destroyed first.
                        withContext(Dispatchers.Main) {
                            val listItems = ArrayList<Pair<String, String>>()
                            listItems.addAll(result.map { it.id to it.name })
                            filterListAdapter.updateData(listItems)
                        }
                    }
                    return filterListAdapter
                }
                FILTER_TOWER -> {
                    val filterListAdapter = FilterValuesAdapter(ArrayList(), filterMap.first, isSingleSelectionFilter(filterMap.first))
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result = try {
                            apiInterface?.getInventoryProjectTowers(search, 30)?.body()
                        } catch (e: IOException) {
                            null
                        } ?: ArrayList()

                        withContext(Dispatchers.Main) {
                            val listItems = ArrayList<Pair<String, String>>()
                            listItems.addAll(result.map { it.id to it.name })
                            filterListAdapter.updateData(listItems)
                        }
                    }
                    return filterListAdapter
                }
                FILTER_FLOOR_PLAN -> {
                    val filterListAdapter = FilterValuesAdapter(ArrayList(), filterMap.first, isSingleSelectionFilter(filterMap.first))
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result = try {
                            apiInterface?.getInventoryUnitConfigurations(search, 30)?.body()
                        } catch (e: IOException) {
                            null
                        } ?: ArrayList()

                        withContext(Dispatchers.Main) {
                            val listItems = ArrayList<Pair<String, String>>()
                            listItems.addAll(result.map { it.id to it.name })
                            filterListAdapter.updateData(listItems)
                        }
                    }
                    return filterListAdapter
                }
            }
        }
        return FilterValuesAdapter(listItems, filterMap.first, isSingleSelectionFilter(filterMap.first))
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // Apply and Clear All take the same path: Clear All sends an empty list, so every
            // field of the new FloorPlanListFilter keeps its default.
            R.id.button_apply, R.id.button_clear_all -> {
                val filterList = ArrayList<FilterAttributes>()
                if (v.id == R.id.button_apply) {
                    // Only panels that were inflated are read, so a field the user never opened
                    // adds nothing.
                    dataBind.linearFilterFieldCriteria.children.forEach { it ->
                        when (it.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.LIST -> {
                                setListAttributes(it)?.let { filterList.add(it) }
                            }
                            FilterConsts.FilterLayout.API_LIST -> {
                                setListAttributes(it)?.let { filterList.add(it) }
                            }
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // The panel's tag serves as the attribute key.
                                it.tag?.toString()?.let { tagValue ->
                                    val editText = it.findViewById<EditText>(R.id.input_value)?.text
                                    editText?.let { editable -> filterList.add(FilterAttributes(tagValue, editable.toString())) }
                                }
                            }
                            FilterConsts.FilterLayout.RANGE -> {
                                // The tag holds the minimum and maximum keys separated by a comma;
                                // for the tag "min_x,max_x", the minimum goes under "min_x" and
                                // the maximum under "max_x".
                                val tag = it.tag?.toString()
                                tag?.let { tagValue ->
                                    val minValue = it.findViewById<CurrencyEditText>(R.id.input_min_value)?.valueString
                                    minValue?.let {value -> filterList.add(FilterAttributes(tagValue.substringBefore(","), value)) }
                                    val maxValue = it.findViewById<CurrencyEditText>(R.id.input_max_value)?.valueString
                                    maxValue?.let {value -> filterList.add(FilterAttributes(tagValue.substringAfter(","), value)) }
                                }
                            }
                        }
                    }
                }

                applyFloorPlanFilter(filterList)
                // Called after the callback, so the parent already holds the new filter when the
                // modal closes.
                dismiss()
            }
            R.id.image_button_close -> {
                dismiss()
            }
            else -> {}
        }
    }

    // Gets the current selection of a list panel from its FilterValuesAdapter; the view must be a
    // LinearLayout whose list_values RecyclerView has that adapter type.
    private fun setListAttributes(it: View): FilterAttributes? {
       return (it as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter.let { adapter ->
            (adapter as FilterValuesAdapter).filterAttribute
        }
    }

    private fun applyFloorPlanFilter(filterList: ArrayList<FilterAttributes>) {
        floorPlanListFilter = FloorPlanListFragment.FloorPlanListFilter()
        filterList.forEach { filter ->
            val value = filter.value ?: ""
            // Keys with no matching field are ignored; if one key appears twice, the later value
            // wins.
            when(filter.key) {
                FILTER_SORT_BY -> floorPlanListFilter.sortBy = value
                FILTER_FLOOR_PLAN -> floorPlanListFilter.floorPlan = value
                FILTER_PROJECT -> floorPlanListFilter.project = value
                FILTER_TYPE -> floorPlanListFilter.type = value
                FILTER_TOWER -> floorPlanListFilter.projectTower = value
                FILTER_ORDER -> floorPlanListFilter.orderBy = value
            }
        }
        applyFilter(floorPlanListFilter)
    }

    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        // The key is set before the panel is inflated, so the observer runs first; the new panel
        // is added only when inflateFilterValuesLayout returns one.
        selectedFilterColumnId.value = filterMap.first
        inflateFilterValuesLayout(
            activity,
            dataBind.linearFilterFieldCriteria,
            filterMap
        )?.let {
            dataBind.linearFilterFieldCriteria.addView(it)
        }
    }

    // All six keys in this fragment are listed, so every list here allows only one selection.
    private fun isSingleSelectionFilter(key: String): Boolean {
        val listOfSingleFilters = arrayListOf(FILTER_FLOOR_PLAN, FILTER_PROJECT, FILTER_TOWER, FILTER_TYPE, FILTER_SORT_BY, FILTER_ORDER)
        return listOfSingleFilters.contains(key)
    }

    // Each triple holds the key, the label and the kind of values panel; this order sets the order
    // of the labels, and the first one is the field shown when the modal opens.
    private fun getFloorPlanSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {
        return arrayListOf(
            Triple("floor_plan", "Floor plan", FilterConsts.FilterLayout.API_LIST),
            Triple("project", "Project", FilterConsts.FilterLayout.API_LIST),
            Triple("tower", "Project Tower", FilterConsts.FilterLayout.API_LIST),
            Triple("type", "Type", FilterConsts.FilterLayout.LIST),
            Triple("sort_by", "Sort by", FilterConsts.FilterLayout.LIST),
            Triple("order_by", "Arrange in Order", FilterConsts.FilterLayout.LIST))
    }

    override fun layoutId() = R.layout.fragment_filter_modal
}
