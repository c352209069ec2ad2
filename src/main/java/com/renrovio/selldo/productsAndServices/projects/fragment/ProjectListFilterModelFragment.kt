/*
 * Shows a modal panel where the user picks filters and sort options for the project list, then
 * reports the choice back through the applyFilter callback. init builds the list of fields, adds
 * one row per field to linearFilterFields, and adds the values panel for the first field to
 * linearFilterFieldCriteria. The selectedFilterColumnId LiveData holds the key of the active
 * field; its observer highlights that row and shows only the panel tagged with the same key. The
 * FilterFieldUtils callbacks supply each panel's adapter, either static values or API search
 * results, and preselect values taken from the parent ProjectListFragment. On Apply, onClick reads
 * every inflated panel into FilterAttributes and maps them onto a fresh ProjectListFilter.
 */
package com.renrovio.selldo.productsAndServices.projects.fragment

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
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectListResponse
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

/**
 * applyFilter gets the built filter plus a flag that is true only for Clear All. Its default does
 * nothing, so an instance the system re-creates without arguments has no way to report back, which
 * is why onCreate closes it.
 */
class ProjectListFilterModelFragment(val applyFilter: (ProjectListFragment.ProjectListFilter, Boolean) -> Unit = { _, _ -> }) :
    BaseModalFragment(), FilterFieldUtils, View.OnClickListener {
    // These keys are the first element of each field Triple, the tag that ties a field row to its
    // values panel, and the key of each collected FilterAttributes that applyProjectFilter matches
    // on.
    companion object {
        const val FILTER_SORT_BY = "sort_by"
        const val FILTER_ARRANGE_ORDER = "arrange_order"
        const val FILTER_CONSTRUCTION_STATUS = "construction_status"
        const val FILTER_TYPE = "project_type"
        const val FILTER_STATUS = "project_status"
        const val FILTER_PROJECT_NAME = "project"
        const val FILTER_DEVELOPER_NAME = "developer_name"

    }
    private lateinit var dataBind: FragmentFilterModalBinding
    lateinit var projectListFragment: ProjectListFragment
    private var apiInterface: ApiInterface? = null
    private var leadRepository: LeadRepository? = null
    // Replaced with a new instance on every Apply or Clear All, so values from an earlier pass
    // never carry over.
    var projectListFilter = ProjectListFragment.ProjectListFilter()
    private var inventoryResponse: InventoryConstantResponse? = null
    private var constantsResponse: ConstantsResponse? = null
    // Holds the key of the field whose values panel is on screen. LiveData keeps the last value,
    // so an observer that registers later still receives it.
    private val selectedFilterColumnId = MutableLiveData<String>()
    // Runs at construction, before init(). If ApiClient.getClient() returns null, apiInterface
    // stays null and every API search below ends with an empty list.
    init {
        val retrofit = ApiClient.getClient()
        apiInterface = retrofit?.create(ApiInterface::class.java)
    }


    override fun layoutId() = R.layout.fragment_filter_modal

    override fun init() {
        // Throws ClassCastException unless this modal is a child fragment of ProjectListFragment;
        // appliedFilterData is read from that parent later.
        projectListFragment = parentFragment as ProjectListFragment
        dataBind = setDataBinding(getViewDataBinding() as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(context)
        inventoryResponse = ConstantUtils.getInventoryConstantsPreference(context)
        val fieldsList = getProjectSearchAttributes()
        // Fields with the same label collapse to the first one, keeping the order from
        // getProjectSearchAttributes.
        val uniqueFieldsList = fieldsList.distinctBy { it.second }

        for (item in uniqueFieldsList) {
            dataBind.linearFilterFields.addView(inflateFilterFieldLayout(activity, item))
        }
        // populate 1st field values
        uniqueFieldsList.firstOrNull()?.let {
            // Only the first field's values panel is built here. The others are added the first
            // time their row is tapped, through inflateValuesLayout.
            dataBind.linearFilterFieldCriteria.addView(
                inflateFilterValuesLayout(
                    activity,
                    dataBind.linearFilterFieldCriteria, it
                )
            )
        }
        // Null when the field list is empty; in that case the observer finds no tagged view and
        // hides every panel.
        selectedFilterColumnId.value = uniqueFieldsList.firstOrNull()?.first
    }

    override fun handleViews() {
        dataBind.textTitle.text = getString(R.string.title_filter_projects_by)
        // Example: the value "project_type" clears every row's background, highlights the row
        // tagged "project_type", and shows only that panel. The other panels are set to GONE but
        // stay attached, so their selections survive and are still read on Apply.
        selectedFilterColumnId.observe(viewLifecycleOwner) {
            dataBind.linearFilterFields.children.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            dataBind.linearFilterFields.findViewWithTag<View>(it)?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.selectedColor
                )
            )

            val layoutToShow =
                dataBind.linearFilterFieldCriteria.findViewWithTag<View?>(it)
            dataBind.linearFilterFieldCriteria.children.forEach {
                if (it == layoutToShow) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    // Called when a field row is tapped. It switches the active field and adds that field's panel
    // if one is returned.
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        return getAdapterData(filterMap.first)
    }

    // to add all filter values into list
    private fun getAdapterData(key: String): FilterValuesAdapter {
        val items: ArrayList<Pair<String, String>> = ArrayList()
        // Keys with no branch here, such as "project" and "developer_name", get an empty adapter.
        // Their values come from searchListDataFromApi.
        when (key) {
            FILTER_SORT_BY -> {
                ConstantUtils.getProjectSortBy().forEach {
                    items.add(Pair(it.key, it.value))
                }
            }

            FILTER_ARRANGE_ORDER -> {
                ConstantUtils.getProjectSortOrder().forEach {
                    items.add(Pair(it.key, it.value))
                }
            }

            FILTER_CONSTRUCTION_STATUS -> {
                // projectStatus is a comma-separated string, and each piece serves as both id and
                // label. No trimming is done, so "A, B" gives "A" and " B". A null response or
                // field adds nothing.
                inventoryResponse?.projectStatus?.split(",")?.forEach {
                    items.add(Pair(it, it))
                }
            }

            FILTER_TYPE -> {
                inventoryResponse?.projectType?.split(",")?.forEach {
                    items.add(Pair(it, it))
                }
            }

            FILTER_STATUS -> {
                ConstantUtils.getProjectStatus().forEach {
                    items.add(Pair(it.key, it.value))
                }
            }

        }
        // Every key this method handles appears in isSingleSelectionFilter, so each adapter built
        // here is single-select.
        return FilterValuesAdapter(
            items,
            key,
            isSingleSelectionFilter(key)
        )
    }

    // Preselects the values already applied on the parent list and, when an input field is given,
    // writes the same text into it. When the parent has no value, sort_by falls back to
    // "created_at", arrange order to "1" and status to "true".
    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?
    ) {
        val filterAdapter =
            (adapter as FilterValuesAdapter?)
        val filterItemList = filterAdapter?.getListItems()
        val appliedFilterData = projectListFragment.appliedFilterData
        val filterKeyValue = when (filterMap.first) {
            FILTER_SORT_BY -> if (appliedFilterData.containsKey("sort_field"))
                appliedFilterData["sort_field"].toString()
                    .also { inputFields?.setText(it) }
            else "created_at".also { inputFields?.setText(it) }

            FILTER_ARRANGE_ORDER -> if (appliedFilterData.containsKey("sort_order"))
                appliedFilterData["sort_order"].toString()
                    .also { inputFields?.setText(it) }
            else "1".also { inputFields?.setText(it) }

            FILTER_CONSTRUCTION_STATUS ->
                appliedFilterData["construction_status"].toString()
                    .also { inputFields?.setText(it) }

            FILTER_TYPE ->
                if (appliedFilterData.containsKey("type"))
                    appliedFilterData["type"].toString()
                        .also { inputFields?.setText(it) }
                else null

            FILTER_STATUS ->
                if (appliedFilterData.containsKey("status"))
                    appliedFilterData["status"].toString()
                        .also { inputFields?.setText(it) }
                else "true".also { inputFields?.setText("true")}

            else -> null
        }
        // The stored value may hold several ids separated by commas. Each piece selects the
        // adapter item with that exact id, so "true" selects the item keyed "true", and pieces
        // with no match are skipped.
        if (filterKeyValue != null) {
            filterKeyValue.split(",").forEach {
                val selectedItem = filterItemList?.firstOrNull { item -> item.first == it }
                selectedItem?.let { it1 ->
                    filterAdapter?.setSelectedItem(
                        it1
                    )
                }
            }
        }
    }
    // Returns its adapter at once; the API results fill it later. Fewer than three characters, or
    // a key without an API branch, gives an empty adapter and sends no request.
    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*> {
        return if (search.length > 2) {
            when (filterMap.first) {
                FILTER_PROJECT_NAME -> {
                    val adapter = FilterValuesAdapter(
                        ArrayList(),
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    // Runs in lifecycleScope, so the request is cancelled when the fragment is
                    // destroyed. Each search asks the API for at most 20 results.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // A thrown network or parsing error is treated as no response, which
                        // leaves the list empty instead of crashing.
                        val response = try {
                            apiInterface?.getInventoryProjects(search, 20)
                        } catch (e: Exception) {
                            null
                        }

                        val inventoryList: ArrayList<InventoryProjectListResponse>? =
                            response?.body()

                        val listData = inventoryList ?: listOf()
                        // The adapter is updated on the main thread because it drives a
                        // RecyclerView. Each row uses the project id as value and the name as
                        // label.
                        withContext(Dispatchers.Main) {
                            val data = arrayListOf<Pair<String, String>>()
                            for (item in listData) {
                                data.add(Pair(item.id, item.name))
                            }
                            adapter.updateData(data)
                        }
                    }
                    return adapter
                }

                FILTER_DEVELOPER_NAME -> {
                    val adapter = FilterValuesAdapter(
                        ArrayList(),
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    // Same flow as the project search, run against the developers endpoint.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val response = try {
                            apiInterface?.getInventoryDevelopers(search, 20)
                        } catch (e: Exception) {
                            null
                        }

                        val developerList: ArrayList<InventoryDeveloperListResponse>? =
                            response?.body()

                        val listData = developerList ?: listOf()
                        withContext(Dispatchers.Main) {
                            val data = arrayListOf<Pair<String, String>>()
                            for (item in listData) {
                                data.add(Pair(item.id, item.name))
                            }
                            adapter.updateData(data)
                        }
                    }
                    return adapter
                }

                else -> FilterValuesAdapter(
                    ArrayList(),
                    filterMap.first,
                    isSingleSelectionFilter(filterMap.first)
                )
            }
        } else {
            FilterValuesAdapter(
                ArrayList(),
                filterMap.first,
                isSingleSelectionFilter(filterMap.first)
            )
        }
    }
    // Apply and Clear All both send a result and then dismiss; Close only dismisses. Clear All
    // sends an empty attribute list with the clear flag set.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_apply, R.id.button_clear_all -> {
                val filterAttributes = ArrayList<FilterAttributes>()
                if (view.id == R.id.button_apply) {
                    // Panels are read whether hidden or visible. Fields whose panel was never
                    // opened have no view here, so they add nothing except through the first
                    // panel, which always exists.
                    dataBind.linearFilterFieldCriteria.children.forEach {
                        // The layout type stored under TAG_FILTER_LAYOUT decides how a panel's
                        // value is read. Both list kinds read the selection from their adapter.
                        when (it.getTag(R.id.TAG_FILTER_LAYOUT)) {
                            FilterConsts.FilterLayout.LIST -> {
                                setListAttributes(it)?.let { filterAttributes.add(it) }
                            }
                            FilterConsts.FilterLayout.API_LIST -> {
                                setListAttributes(it)?.let { filterAttributes.add(it) }
                            }
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // A single-input panel uses its plain tag as the attribute key and
                                // the text of input_value as the value, even when that text is
                                // empty.
                                it.tag?.toString()?.let { key ->
                                    it.findViewById<EditText?>(R.id.input_value)?.text?.toString()
                                        ?.let { value ->
                                            filterAttributes.add(FilterAttributes(key, value))
                                        }
                                }
                            }
                            FilterConsts.FilterLayout.RANGE -> {
                                // A range panel's tag holds two keys separated by a comma. With
                                // the tag "a,b", the min field's value is stored under "a" and the
                                // max field's value under "b".
                                val keys = it.tag?.toString()
                                keys?.run {
                                    it.findViewById<CurrencyEditText?>(R.id.input_min_value)?.valueString?.let { value ->
                                        filterAttributes.add(
                                            FilterAttributes(
                                                substringBefore(","),
                                                value
                                            )
                                        )
                                    }
                                    it.findViewById<CurrencyEditText?>(R.id.input_max_value)?.valueString?.let { value ->
                                        filterAttributes.add(
                                            FilterAttributes(
                                                substringAfter(","), value
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    }
                    applyProjectFilter(filterAttributes)
                } else {
                    applyProjectFilter(filterAttributes, true)
                }
                dismiss()
            }

            R.id.image_button_close -> dismiss()
        }
    }

    // Keys not matched below are ignored, and a null value becomes "". If a key appears twice, the
    // later attribute wins.
    private fun applyProjectFilter(
        filterAttributes: ArrayList<FilterAttributes>,
        clearAllFilter: Boolean = false
    ) {
        projectListFilter = ProjectListFragment.ProjectListFilter()

        filterAttributes.forEach {
            when (it.key) {
                FILTER_SORT_BY -> projectListFilter.sort_by = it.value ?: ""
                FILTER_ARRANGE_ORDER -> projectListFilter.order = it.value ?: ""
                FILTER_PROJECT_NAME -> projectListFilter.project = it.value ?: ""
                FILTER_CONSTRUCTION_STATUS -> projectListFilter.constuction_status = it.value ?: ""
                FILTER_DEVELOPER_NAME -> projectListFilter.developer = it.value ?: ""
                FILTER_TYPE -> projectListFilter.pro_type = it.value ?: ""
                FILTER_STATUS -> projectListFilter.pro_status = it.value ?: ""

            }
        }
        applyFilter.invoke(projectListFilter, clearAllFilter)
    }

    // Throws unless the panel is a LinearLayout whose list_values adapter is a
    // FilterValuesAdapter. A null attribute, meaning no usable selection, is skipped by the
    // caller.
    private fun setListAttributes(view: View): FilterAttributes? {
        return (view as LinearLayout).findViewById<RecyclerView>(R.id.list_values).adapter.let {
            (it as FilterValuesAdapter).getFilterAttribute()
        }
    }

    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        // The active field is switched before the panel is added, so the observer runs first. A
        // panel added afterwards keeps its default visibility until the next change.
        selectedFilterColumnId.value = filterMap.first
        // add the values layout of the selected field
        dataBind.linearFilterFieldCriteria.run {
            // When inflateFilterValuesLayout returns null, nothing is added, but the selection
            // above still shows any panel already tagged with this key.
            inflateFilterValuesLayout(
                activity,
                this, filterMap
            )?.let {
                addView(it)
            }
        }
    }

    // filters that allow a single selection
    private fun isSingleSelectionFilter(key: String): Boolean {
        // Every key declared in the companion object is listed, so all filters here allow only one
        // selected value.
        val list = arrayListOf(
            FILTER_CONSTRUCTION_STATUS,
            FILTER_TYPE,
            FILTER_SORT_BY,
            FILTER_ARRANGE_ORDER,
            FILTER_PROJECT_NAME,
            FILTER_DEVELOPER_NAME,
            FILTER_STATUS
        )
        return list.contains(key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its applyFilter callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupBindings() {

    }

    // Order here sets the order of the rows, and Project always comes first, so its panel is the
    // one shown on open. Developer appears only when both inventoryEnabled and ipcMode are true;
    // the construction, type and status fields need inventoryEnabled; the two sort fields are
    // always last. All labels differ, so distinctBy in init removes nothing from this list.
    private fun getProjectSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {
        val fields = ArrayList<Triple<String, String, FilterConsts.FilterLayout>>()
        fields.add(
            Triple(
                FILTER_PROJECT_NAME,
                "Project",
                FilterConsts.FilterLayout.API_LIST
            )
        )
        if (constantsResponse?.constants?.inventoryEnabled == true) {
            if (constantsResponse?.constants?.ipcMode == true) {
                fields.add(
                    Triple(
                        FILTER_DEVELOPER_NAME,
                        "Developer",
                        FilterConsts.FilterLayout.API_LIST
                    )
                )
            }
            fields.add(
                Triple(
                    FILTER_CONSTRUCTION_STATUS,
                    "Construction Status",
                    FilterConsts.FilterLayout.LIST
                )
            )
            fields.add(
                Triple(
                    FILTER_TYPE,
                    "Project Type",
                    FilterConsts.FilterLayout.LIST
                )
            )
            fields.add(
                Triple(
                    FILTER_STATUS,
                    "Project Status",
                    FilterConsts.FilterLayout.LIST
                )
            )
        }
        fields.add(
            Triple(
                FILTER_SORT_BY,
                "Sort By",
                FilterConsts.FilterLayout.LIST
            )
        )
        fields.add(
            Triple(
                FILTER_ARRANGE_ORDER,
                "Arrange in Order",
                FilterConsts.FilterLayout.LIST
            )
        )
        return fields
    }
}
