/*
 * Shows a modal where the user builds an inventory filter, for units or for floor plans depending
 * on the tab passed in the arguments. init reads the filter already in force and the option lists
 * stored as constants, then lays out one row per filter field (de-duplicated and sorted by label)
 * and the value panel of the first field. Touching a row inflates that field's value panel. The
 * selectedFilterColumnId LiveData then highlights the row and shows only its panel. Server-backed
 * fields start a search through ApiCall once two or more characters are typed, and onSuccess feeds
 * the results into the most recent search adapter. Apply reads every inflated panel into
 * FilterAttributes, copies them into a fresh filter object and hands it in an Intent to the
 * listener given to setApplyFilterListener, while Clear All hands over an empty filter; init must
 * run before handleViews because handleViews uses the binding that init sets.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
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
import com.renrovio.selldo.leadDetails.model.FloorPlanInventoryFilter
import com.renrovio.selldo.leadDetails.model.UnitInventoryFilter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.leadModel.InventoryDeveloperListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectListResponse
import com.renrovio.selldo.model.leadModel.InventoryProjectTowerListResponse
import com.renrovio.selldo.model.leadModel.InventoryUnitConfigurationListResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonElement

/**
 * Implements FilterFieldUtils for building and filling the field rows and value panels,
 * View.OnClickListener for the close, apply and clear buttons, and ApiListener for search
 * responses. All three roles share the option lists, the stored filter objects and the selected
 * column below.
 */
class InventoryFilterModalFragment : BaseModalFragment(), FilterFieldUtils,
    View.OnClickListener, ApiListener {
    private lateinit var dataBind: FragmentFilterModalBinding
    private lateinit var leadRepository: LeadRepository
    /**
     * Built once when the fragment is constructed; init wraps it in the LeadRepository that every
     * ApiCall search uses, and it is null whenever ApiClient.getClient() returns null.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Only one of these two is used, chosen by filterTab. Both are read to pre-select values and
     * to seed the short-search lists, but neither is changed here, because apply builds a
     * brand-new filter object.
     */
    private var unitInventoryFilter: UnitInventoryFilter? = null
    private var floorPlanInventoryFilter: FloorPlanInventoryFilter? = null
    private var inventoryConstantsResponse: InventoryConstantResponse? = null
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Exactly "unit tab" selects unit mode everywhere in this class; any other text, including
     * this empty default when the argument is missing, selects floor plan mode.
     */
    private var filterTab = ""
    private var filterClickListener: FilterClickListener? = null
    /**
     * These four lists are rebuilt on every searchListDataFromApi call from the comma-separated
     * ids and names in the stored filter, so a short search lists what is already chosen.
     */
    private val developerList = ArrayList<Pair<String, String>>()
    private val projectList = ArrayList<Pair<String, String>>()
    private val projectTowerList = ArrayList<Pair<String, String>>()
    private val unitConfiguration = ArrayList<Pair<String, String>>()
    /**
     * Fixed (id, label) pairs filled by getStatusList in init.
     */
    private val statusList = ArrayList<Pair<String, String>>()
    /**
     * Bedroom and bathroom options whose id and label are the same text, built in init from the
     * inventory constants.
     */
    private val bhkList = ArrayList<Pair<String, String>>()
    private val bathList = ArrayList<Pair<String, String>>()
    /**
     * Filled from the general constants in init; stays empty when no constants are stored in
     * preferences.
     */
    private val possessionList = ArrayList<Constants.Possession>()
    private val projectUnitAreasList = ArrayList<Constants.ProjectUnitAreas>()
    /**
     * These lists are replaced, not appended, when the general constants exist, and otherwise keep
     * their empty defaults.
     */
    private var bedroomTypeList = ArrayList<Constants.PropertyLabelValue>()
    private var unitTypeList = ArrayList<Constants.PropertyLabelValue>()
    private var unitConfBedroomList = ArrayList<String>()
    private var unitConfBathroomList = ArrayList<String>()
    private var propertyFurnishingList = ArrayList<Constants.PropertyLabelValue>()
    private var propertyFacingList = ArrayList<Constants.PropertyLabelValue>()
    private var propertyOwnershipList = ArrayList<Constants.PropertyLabelValue>()
    private var buildingAgeList = ArrayList<Constants.PropertyLabelValue>()
    /**
     * Holds (label, operator code) pairs; getAdapterData swaps them so the code becomes the item
     * id.
     */
    private val floorRangeList = ArrayList<Pair<String, String>>()
    /**
     * Plain strings from the inventory constants; getAdapterData pairs each one with itself.
     */
    private var postedByList = ArrayList<String>()
    private var amenitiesList = ArrayList<Pair<String, String>>()
    private var projectStatusList = ArrayList<String>()
    /**
     * Latest server search results as (id, label) pairs. It is cleared at the start of every
     * onSuccess and whenever an API_LIST field is touched.
     */
    private var apiList = ArrayList<Pair<String, String>>()
    /**
     * The adapter of the last search with two or more characters; onSuccess pushes the results
     * into it.
     */
    private var searchAdapter: FilterValuesAdapter? = null

    /**
     * Key of the field whose row is highlighted and whose value panel is visible; the observer in
     * handleViews reacts to every change.
     */
    private val selectedFilterColumnId = MutableLiveData<String>()

    companion object {
        // LOCALITY and CITY hold the same text as FIELD_LOCALITY and FIELD_CITY, so either
        // spelling matches the same when branch.
        private const val LOCALITY = "locality"
        private const val CITY = "city"
        private const val FIELD_LOCALITY = "locality"
        private const val FIELD_CITY = "city"
        private const val FIELD_PROJECT = "project"
        private const val FIELD_DEVELOPER = "developer"
        private const val FIELD_STATUS = "status"
        private const val FIELD_PROJECT_STATUS = "project_status"
        private const val FIELD_POSTED_BY = "posted_by"
        private const val FIELD_PROJECT_TOWER = "project_tower"
        private const val FIELD_UNIT_CONFIGURATION = "unit_configuration"
        // Unlike the other keys, the two area keys are public. Both apply methods match them but
        // store nothing for them.
        const val FIELD_CARPET_AREA = "carpet_area"
        const val FIELD_SALEABLE_AREA = "saleable_area"
        private const val FIELD_BUDGET = "budget"
        private const val FIELD_BHK = "bhk"
        private const val FIELD_BATH = "bath"
        private const val FIELD_AMENITIES = "amenities"
        private const val FIELD_MINIMUM_POSSESSION = "minimum_possession"
        private const val FIELD_MAXIMUM_POSSESSION = "maximum_possession"
        private const val FIELD_MEASURE = "measure"
        private const val FIELD_UNIT_TYPE = "unit_type"
        private const val FIELD_FURNISHING = "furnishing"
        private const val FIELD_FACING = "facing"
        private const val FIELD_OWNERSHIP = "ownership"
        private const val FIELD_FLOOR_RANGE = "floor_range"
        private const val FIELD_BUILDING_AGE = "building_age"

        // init reads the filter objects and the tab from the arguments, so an instance with no
        // arguments set opens in floor plan mode with no stored filter.
        @JvmStatic
        fun newInstance(): InventoryFilterModalFragment {
            return InventoryFilterModalFragment()
        }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    /**
     * Left empty; the binding is taken from viewDataBinding in init instead.
     */
    override fun setupBindings() {}

    /**
     * Order matters here: the arguments and constants must be loaded before the option lists are
     * built, and the lists before any field row or panel is inflated.
     */
    override fun init() {
        arguments?.let {
            // A missing key leaves the field null, and every later read of the filter then yields
            // null or the defaults.
            unitInventoryFilter = it.getSerializable("key_obj_unit_filter") as UnitInventoryFilter?
            floorPlanInventoryFilter =
                it.getSerializable("key_obj_floor_plan_filter") as FloorPlanInventoryFilter?
            filterTab = it.getString("key_add_inventory_filter_tab") ?: ""
        }
        // Every later view access goes through dataBind, so nothing that touches the layout may
        // run before this line.
        dataBind = setDataBinding(viewDataBinding as FragmentFilterModalBinding)
        leadRepository = LeadRepository(apiInterface)
        // Both responses come from stored preferences. When either one is absent, the lists built
        // from it stay empty and their fields show no options.
        inventoryConstantsResponse = ConstantUtils.getInventoryConstantsPreference(context)
        constantsResponse = ConstantUtils.getConstantsPreference(context)
        // These fixed lists are appended to, not replaced, so they rely on init running once per
        // instance.
        getFloorRangeList()
        getStatusList()

        constantsResponse?.let {
            bedroomTypeList = ConstantUtils.getBedroomTypes(it)
            possessionList.addAll(ConstantUtils.getPossession(it))
            projectUnitAreasList.addAll(ConstantUtils.getMeasures(it))
            unitTypeList = ConstantUtils.getPropertyTypes(it)
            propertyFurnishingList = ConstantUtils.getPropertyFurnishing(it)
            propertyFacingList = ConstantUtils.getPropertyFacing(it)
            propertyOwnershipList = ConstantUtils.getPropertyOwnership(it)
            buildingAgeList = ConstantUtils.getBuildingAge(it)
        }
        inventoryConstantsResponse?.let {
            // Comma-separated text becomes a trimmed list, for example "1, 2,3" gives [1, 2, 3]; a
            // null string gives an empty list.
            unitConfBedroomList = it.unitConfBedrooms?.split(",")?.map { it.trim() } as? ArrayList ?: ArrayList()
            postedByList = it.unitPostedBy?.split(",")?.map { it.trim() } as? ArrayList ?: ArrayList()
            // Amenities come as an object of key to title; the key is the id sent.
            (it.amenities as? Map<*, *>)?.forEach { (key, title) -> amenitiesList.add(Pair(key.toString(), title.toString())) }
            projectStatusList = it.projectStatus?.split(",")?.map { it.trim() } as? ArrayList ?: ArrayList()
        }
        // Each bedroom value becomes an (id, label) pair with the same text on both sides, so "2"
        // becomes ("2", "2") and the selected id is the value itself.
        unitConfBedroomList =
            inventoryConstantsResponse?.unitConfBedrooms?.split(",")?.map { it.trim() } as? ArrayList ?: ArrayList()
        for (item in unitConfBedroomList) {
            bhkList.add(Pair(item, item))
        }
        // Bathroom values follow the same rule, feeding bathList for the bath field.
        unitConfBathroomList =
            inventoryConstantsResponse?.unitConfBathrooms?.split(",")?.map { it.trim() } as? ArrayList ?: ArrayList()
        for (item in unitConfBathroomList) {
            bathList.add(Pair(item, item))
        }

        val filterFields: ArrayList<Triple<String, String, FilterConsts.FilterLayout>> = ArrayList()
        // Both branches keep only the first field for each readable label (it.second). The
        // incoming lists are already sorted by label, so a later field that shares a label is
        // dropped.
        if (filterTab == "unit tab") {
            // Removing duplicates from the list
            val seenValues = HashSet<String>()
            val filterAttributes = getUnitSearchAttributes()
            filterAttributes.forEach {
                if (seenValues.add(it.second)) {
                    filterFields.add(it)
                }
            }
        } else {
            // Removing duplicates from the list
            val seenValues = HashSet<String>()
            val filterAttributes = getFloorPlanSearchAttributes()
            filterAttributes.forEach {
                if (seenValues.add(it.second)) {
                    filterFields.add(it)
                }
            }
        }
        // One row per remaining field goes into the left column in label order;
        // inflateFilterFieldLayout builds each row from its (key, label, layout kind) triple.
        filterFields.forEach {
            dataBind.linearFilterFields.addView(
                inflateFilterFieldLayout(activity, it)
            )
        }
        // Only the first field's value panel is built up front; every other panel is added when
        // its row is touched. With no fields, nothing is added here.
        filterFields.firstOrNull()?.let {
            dataBind.linearFilterFieldCriteria.addView(
                inflateFilterValuesLayout(activity, dataBind.linearFilterFieldCriteria, it)
            )
        }
        // Marks the first field as selected, or the default string from AppUtils when the list is
        // empty, so the observer set in handleViews highlights it.
        selectedFilterColumnId.value = AppUtils.getDefaultString(filterFields.firstOrNull()?.first)

    }

    /**
     * Sets the title from the tab, binds the observer that drives row highlighting and panel
     * visibility, and routes the three buttons to onClick.
     */
    override fun handleViews() {
        dataBind.textTitle.text = getString(
            R.string.label_filter,
            if (filterTab == "unit tab")
                "Unit"
            else
                "Floor Plan"
        )

        // Tied to the view lifecycle owner, so it stops with the view. Panels that are not
        // selected are set to GONE but kept, so their input survives and is still read when Apply
        // is pressed.
        selectedFilterColumnId.observe(this@InventoryFilterModalFragment.viewLifecycleOwner) { columnId ->
            // Set the background color of the selected filter field.
            dataBind.linearFilterFields.children.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            // Rows and panels are looked up by a tag equal to the field key; if no row carries the
            // tag, no row is highlighted.
            val selectedFilterField = dataBind.linearFilterFields.findViewWithTag<View?>(columnId)
            selectedFilterField?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.selectedColor
                )
            )
            // Show the selected filter values.
            val selectedFilterValues =
                dataBind.linearFilterFieldCriteria.findViewWithTag<View?>(columnId)
            // When no panel carries the selected key, this loop hides every panel.
            dataBind.linearFilterFieldCriteria.children.forEach {
                it.visibility = if (it == selectedFilterValues) View.VISIBLE else View.GONE
            }
        }
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    /**
     * Called when a field row is touched. For a server-searched field, the old results are cleared
     * before its panel is shown, so results from another field do not carry over.
     */
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        if (filterMap.third == FilterConsts.FilterLayout.API_LIST) {
            apiList.clear()
        }
        inflateValuesLayout(filterMap)
    }

    /**
     * Static options come from getAdapterData. A key it does not handle, such as a server-searched
     * field, gets an empty adapter.
     */
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        return getAdapterData(filterMap.first)
    }

    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        adapter: RecyclerView.Adapter<*>?,
        dateRangeViews: Pair<EditText, EditText>?,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>?,
        inputFields: EditText?,
    ) {
        // Narrows the adapter to FilterValuesAdapter and forwards to the private overload, which
        // pre-selects stored values and fills the budget range.
        populateFilterAttributes(
            filterMap.first,
            adapter as FilterValuesAdapter?,
            dateRangeViews,
            rangeViews,
            inputFields
        )
    }

    /**
     * Returns the adapter for a server-searched field. Searches of two or more characters fire a
     * request and get an empty adapter that onSuccess fills later; shorter searches get the values
     * already chosen in the stored filter.
     */
    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*> {

        // Cleared on every call so that pairs from earlier calls do not pile up.
        developerList.clear()
        projectList.clear()
        projectTowerList.clear()
        unitConfiguration.clear()
        if (filterTab == "unit tab") {
            unitInventoryFilter?.let {
                if (it.developerId.isNotBlank()) {
                    // Ids and names are paired by position, for example developerId "d1,d2" with
                    // developerName "A,B" gives (d1, A) and (d2, B).
                    val developerId = it.developerId.split(",")
                    val developerName = it.developerName.split(",")
                    for (index in developerId.indices) {
                        developerList.add(Pair(developerId[index], developerName[index]))
                    }
                }
                if (it.projectId.isNotBlank()) {
                    val projectId = it.projectId.split(",")
                    val projectName = it.projectName.split(",")
                    for (index in projectId.indices) {
                        projectList.add(Pair(projectId[index], projectName[index]))
                    }
                }
                if (it.projectTowerId.isNotBlank()) {
                    val projectTowerId = it.projectTowerId.split(",")
                    val projectTowerName = it.projectTowerName.split(",")
                    for (index in projectTowerId.indices) {
                        projectTowerList.add(Pair(projectTowerId[index], projectTowerName[index]))
                    }
                }
                if (it.unitConfigurationId.isNotBlank()) {
                    val unitConfigurationId = it.unitConfigurationId.split(",")
                    val unitConfigurationName = it.unitConfigurationName.split(",")
                    for (index in unitConfigurationId.indices) {
                        unitConfiguration.add(
                            Pair(
                                unitConfigurationId[index],
                                unitConfigurationName[index]
                            )
                        )
                    }
                }
            }
        } else {
            // The floor plan filter carries no unit configuration, so that list stays empty in
            // this mode.
            floorPlanInventoryFilter?.let {
                if (it.developerId.isNotBlank()) {
                    val developerId = it.developerId.split(",")
                    val developerName = it.developerName.split(",")
                    for (index in developerId.indices) {
                        developerList.add(Pair(developerId[index], developerName[index]))
                    }
                }
                if (it.projectId.isNotBlank()) {
                    val projectId = it.projectId.split(",")
                    val projectName = it.projectName.split(",")
                    for (index in projectId.indices) {
                        projectList.add(Pair(projectId[index], projectName[index]))
                    }
                }
                if (it.projectTowerId.isNotBlank()) {
                    val projectTowerId = it.projectTowerId.split(",")
                    val projectTowerName = it.projectTowerName.split(",")
                    for (index in projectTowerId.indices) {
                        projectTowerList.add(Pair(projectTowerId[index], projectTowerName[index]))
                    }
                }
            }
        }


        // Stays empty for searches of two or more characters; for shorter ones it receives the
        // chosen values below.
        var list = ArrayList<Pair<String, String>>()
        // Two or more characters send a search. The adapter starts empty and onSuccess hands it
        // the results when the call returns.
        if (search.length > 1) {
            // Each request reports back through this fragment's ApiListener callbacks; a key with
            // no branch here sends nothing, so its adapter stays empty.
            when (filterMap.first) {
                FIELD_DEVELOPER -> {
                    ApiCall(this).getInventoryDevelopers(
                        leadRepository, search,
                        null
                    )
                }

                FIELD_PROJECT -> {
                    ApiCall(this).getInventoryProjects(
                        leadRepository, search, "", null
                    )
                }

                FIELD_PROJECT_TOWER -> {
                    ApiCall(this).getInventoryProjectTowers(leadRepository, search)
                }

                FIELD_UNIT_CONFIGURATION -> {
                    ApiCall(this).getInventoryUnitConfigurations(leadRepository, search)
                }

                // City text goes in the city slot with an empty locality, and LOCALITY swaps the
                // two; the last argument names which one was searched.
                CITY -> {
                    ApiCall(this).getCityOrLocality(
                        leadRepository,
                        search,
                        "",
                        CITY
                    )
                }

                LOCALITY -> {
                    ApiCall(this).getCityOrLocality(
                        leadRepository,
                        "",
                        search,
                        LOCALITY
                    )
                }
            }
        } else if (search.length < 2) {
            list.clear()
            // Zero or one character lists the current selections; city and locality have no branch
            // here, so they show nothing until two characters are typed.
            when (filterMap.first) {
                FIELD_DEVELOPER -> {
                    list.addAll(developerList.map { it.first to it.second })
                }

                FIELD_PROJECT -> {
                    list.addAll(projectList.map { it.first to it.second })
                }

                FIELD_PROJECT_TOWER -> {
                    list.addAll(projectTowerList.map { it.first to it.second })
                }

                FIELD_UNIT_CONFIGURATION -> {
                    list.addAll(unitConfiguration.map { it.first to it.second })
                }
            }
        }
        // Only the adapter of a search with two or more characters is stored, so searchAdapter
        // keeps pointing at the last such adapter until another such search replaces it.
        return FilterValuesAdapter(
            list,
            filterMap.first,
            isSingleSelectionFilter(filterMap.first)
        ).also { if (search.length > 1) searchAdapter = it }
    }

    /**
     * Close only dismisses. Apply and Clear All share one path that builds the new filter, passes
     * it on and dismisses.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_button_close -> dismiss()
            // Clear All skips reading the panels, so an empty list reaches the apply methods and
            // the listener gets a filter holding only default values.
            R.id.button_apply, R.id.button_clear_all -> {
                val appliedFilters = ArrayList<FilterAttributes>()
                if (view?.id == R.id.button_apply) {
                    // Only panels that have been inflated exist here, so fields the user never
                    // opened add nothing.
                    dataBind.linearFilterFieldCriteria.children.forEach {
                        when {
                            // List and API_LIST panels are read the same way, from the adapter of
                            // their list_values RecyclerView.
                            it.getTag(R.id.TAG_FILTER_LAYOUT) == FilterConsts.FilterLayout.LIST -> {
                                appliedFilters.add(setListAttributes(it))
                            }

                            it.getTag(R.id.TAG_FILTER_LAYOUT) == FilterConsts.FilterLayout.API_LIST -> {
                                appliedFilters.add(setListAttributes(it))
                            }

                            it.getTag(R.id.TAG_FILTER_LAYOUT) == FilterConsts.FilterLayout.DATE_RANGE -> {
                                // A null result means exactly one date is filled. The return
                                // leaves onClick at once: nothing is applied, no analytics is sent
                                // and the modal stays open.
                                val attributes = setDateRangeAttributes(it) ?: return
                                appliedFilters.add(attributes)
                            }

                            it.getTag(R.id.TAG_FILTER_LAYOUT) == FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                // The panel's tag is used as the key and the input text as the
                                // value, and the value is added even when the text is empty.
                                it.tag?.toString()?.let { column ->
                                    it.findViewById<EditText>(R.id.input_value)?.text?.let { text ->
                                        appliedFilters.add(
                                            FilterAttributes(
                                                column, text.toString()
                                            )
                                        )
                                    }
                                }
                            }

                            it.getTag(R.id.TAG_FILTER_LAYOUT) == FilterConsts.FilterLayout.RANGE -> {
                                // The tag holds the key for the minimum before a comma and for the
                                // maximum after it. A tag "a,b" gives keys "a" and "b", while a
                                // tag without a comma, such as "budget", gives "budget" for both
                                // because substringAfter returns the whole text when the comma is
                                // missing.
                                it.tag?.toString()?.let { column ->
                                    it.findViewById<CurrencyEditText>(R.id.input_min_value)?.valueString
                                        ?.let { minValue ->
                                            appliedFilters.add(
                                                FilterAttributes(
                                                    column.substringBefore(","),
                                                    minValue
                                                )
                                            )
                                        }
                                    it.findViewById<CurrencyEditText>(R.id.input_max_value)?.valueString
                                        ?.let { maxValue ->
                                            appliedFilters.add(
                                                FilterAttributes(
                                                    column.substringAfter(","),
                                                    maxValue
                                                )
                                            )
                                        }
                                }
                            }
                        }
                    }
                    // Records the keys of the applied filters as one joined string, for example
                    // "bhk,budget,budget". It runs only for Apply.
                    if (filterTab == "unit tab") {
                        AnalyticsConsts.setAnalyticsData("action_unit_filter",
                            "param_unit_filter_type" to appliedFilters.map { it.key }
                                .joinToString(","))
                    } else {
                        AnalyticsConsts.setAnalyticsData("action_floor_plan_filter",
                            "param_floor_plan_filter_type" to appliedFilters.map { it.key }
                                .joinToString(","))
                    }
                }
                // Both buttons reach this point; Clear All passes an empty list.
                if (filterTab == "unit tab") {
                    applyUnitFilter(appliedFilters)
                } else {
                    applyFloorPlanFilter(appliedFilters)
                }
                dismiss()
            }
        }
    }

    /**
     * Must be set before Apply or Clear All, because the result is handed only to this listener
     * and is dropped when it is null.
     */
    fun setApplyFilterListener(listener: FilterClickListener) {
        filterClickListener = listener
    }

    /**
     * Selects the field first, so the observer highlights it, then inflates its value panel.
     */
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        val filterField = filterMap.first
        selectedFilterColumnId.value = AppUtils.getDefaultString(filterField)
        // Passes the stored measure of the current mode. A panel is added only when a layout is
        // returned.
        inflateFilterValuesLayout(
            activity, dataBind.linearFilterFieldCriteria, filterMap,
            when (filterTab) {
                "unit tab" -> unitInventoryFilter?.measure
                else -> floorPlanInventoryFilter?.measure
            }
        )?.let { linearLayout ->
            dataBind.linearFilterFieldCriteria.addView(
                linearLayout
            )
        }
    }

    /**
     * Builds the static option list for a key as (id, label) pairs; any key not listed gets an
     * empty list.
     */
    private fun getAdapterData(key: String): FilterValuesAdapter {
        val list = ArrayList<Pair<String, String>>()
        when (key) {
            // The possession value is turned into text and becomes the id, with its label shown.
            FIELD_MINIMUM_POSSESSION -> list.addAll(possessionList.map {
                it.value.toString() to it.label
            })

            FIELD_FACING -> list.addAll(Constants.getList(propertyFacingList))
            FIELD_BUILDING_AGE -> list.addAll(Constants.getList(buildingAgeList))
            FIELD_STATUS -> list.addAll(statusList)
            FIELD_FURNISHING -> list.addAll(Constants.getList(propertyFurnishingList))
            FIELD_MAXIMUM_POSSESSION -> list.addAll(possessionList.map {
                it.value.toString() to it.label
            })

            FIELD_UNIT_TYPE -> list.addAll(Constants.getList(unitTypeList))
            // Swaps the stored pairs so the operator code becomes the id, for example ("lte",
            // "Less then or equal to").
            FIELD_FLOOR_RANGE -> list.addAll(floorRangeList.map { it.second to it.first })
            FIELD_BHK -> list.addAll(bhkList)
            FIELD_BATH -> list.addAll(bathList)
            FIELD_OWNERSHIP -> list.addAll(Constants.getList(propertyOwnershipList))
            FIELD_AMENITIES -> list.addAll(amenitiesList)

            FIELD_MEASURE -> list.addAll(projectUnitAreasList.map {
                it.id.toString() to it.text.toString()
            })

            // Plain strings act as both id and label.
            FIELD_PROJECT_STATUS -> list.addAll(projectStatusList.map { it to it })
            FIELD_POSTED_BY -> list.addAll(postedByList.map { it to it })
        }
        return FilterValuesAdapter(list, key, isSingleSelectionFilter(key))
    }

    /**
     * These seven keys are passed to FilterValuesAdapter as single-selection; every other key,
     * locality included, passes false.
     */
    private fun isSingleSelectionFilter(key: String): Boolean {
        return arrayListOf(
            FIELD_CITY,
            FIELD_MINIMUM_POSSESSION,
            FIELD_MAXIMUM_POSSESSION,
            FIELD_MEASURE,
            FIELD_FLOOR_RANGE,
            FIELD_BUILDING_AGE,
            FIELD_AMENITIES
        ).contains(key)
    }

    /**
     * Restores the stored filter into a panel. It looks up the stored text for the key, selects
     * matching adapter items and, for the budget, fills the range inputs.
     */
    private fun populateFilterAttributes(
        key: String,
        adapter: FilterValuesAdapter? = null,
        dateRangeViews: Pair<EditText, EditText>? = null,
        rangeViews: Pair<CurrencyEditText, CurrencyEditText>? = null,
        inputFields: EditText? = null,
    ) {
        val unitFilter = unitInventoryFilter
        val floorPlanFilter = floorPlanInventoryFilter
        val adapterData = adapter?.listItems

        // Multi-valued fields are joined with commas so both kinds share one parsing path below.
        // City, locality and the two area keys always give null, so nothing is pre-selected for
        // them.
        val data = when (filterTab) {
            "unit tab" -> {
                when (key) {
                    FIELD_LOCALITY -> null
                    FIELD_CITY -> null
                    FIELD_PROJECT -> unitFilter?.projectId
                    FIELD_DEVELOPER -> unitFilter?.developerId
                    FIELD_STATUS -> unitFilter?.statusId
                    FIELD_PROJECT_STATUS -> unitFilter?.projectStatusName?.joinToString(",")
                    FIELD_POSTED_BY -> unitFilter?.postedByName?.joinToString(",")
                    FIELD_PROJECT_TOWER -> unitFilter?.projectTowerId
                    FIELD_UNIT_CONFIGURATION -> unitFilter?.unitConfigurationId
                    FIELD_CARPET_AREA -> null
                    FIELD_SALEABLE_AREA -> null
                    // Gives "min,max", for example "100,200"; with no stored filter it becomes
                    // "null,null".
                    FIELD_BUDGET -> "${unitFilter?.priceMin},${unitFilter?.priceMax}"

                    FIELD_BHK -> unitFilter?.bhkId?.joinToString(",")
                    FIELD_BATH -> unitFilter?.bathId?.joinToString(",")
                    FIELD_AMENITIES -> unitFilter?.amenitiesName?.joinToString(",")
                    FIELD_MINIMUM_POSSESSION -> unitFilter?.minPossession
                    FIELD_MAXIMUM_POSSESSION -> unitFilter?.maxPossession
                    FIELD_MEASURE -> unitFilter?.measure
                    FIELD_UNIT_TYPE -> unitFilter?.propertyType?.joinToString(",")
                    FIELD_FURNISHING -> unitFilter?.furnishing
                    FIELD_FACING -> unitFilter?.facing
                    FIELD_OWNERSHIP -> unitFilter?.ownership
                    FIELD_FLOOR_RANGE -> unitFilter?.floorRange
                    FIELD_BUILDING_AGE -> unitFilter?.buildingAge
                    else -> null
                }
            }

            else -> {
                // The floor plan filter has no status, posted-by or possession data, so those keys
                // fall to null here.
                when (key) {
                    FIELD_LOCALITY -> null
                    FIELD_CITY -> null
                    FIELD_PROJECT -> floorPlanFilter?.projectId
                    FIELD_DEVELOPER -> floorPlanFilter?.developerId
                    FIELD_PROJECT_STATUS -> floorPlanFilter?.projectStatusName?.joinToString(",")
                    FIELD_PROJECT_TOWER -> floorPlanFilter?.projectTowerId
                    FIELD_CARPET_AREA -> null
                    FIELD_SALEABLE_AREA -> null
                    FIELD_BUDGET -> "${floorPlanFilter?.priceMin},${floorPlanFilter?.priceMax}"

                    FIELD_BHK -> floorPlanFilter?.bhkId?.joinToString(",")
                    FIELD_BATH -> floorPlanFilter?.bathId?.joinToString(",")
                    FIELD_AMENITIES -> floorPlanFilter?.amenitiesName?.joinToString(",")
                    FIELD_MEASURE -> floorPlanFilter?.measure
                    FIELD_UNIT_TYPE -> floorPlanFilter?.propertyType?.joinToString(",")
                    else -> null
                }
            }
        }

        // Each stored id selects the first adapter item whose id matches; ids with no match are
        // skipped. For example, "2,3" selects the items with ids "2" and "3".
        data?.let { attribute ->
            attribute.split(",").forEach { id ->
                adapterData?.let { list ->
                    list.firstOrNull {
                        it.first == id
                    }?.let { filterAttribute ->
                        adapter?.setSelectedItem(filterAttribute)
                    }

                }
            }
        }

        // Splits "min,max" at the first comma. A part that is not all digits, such as "null",
        // leaves its input untouched.
        if (key == FIELD_BUDGET && data != null) {
            val min = data.substringBefore(",")
            val max = data.substringAfter(",")
            if (TextUtils.isDigitsOnly(min)) rangeViews?.first?.setText(min)
            if (TextUtils.isDigitsOnly(max)) rangeViews?.second?.setText(max)
        }
    }

    /**
     * Fields for unit mode as (key, readable label, layout kind). The result is sorted by label
     * text, so the order on screen follows the labels, not the order written here.
     */
    private fun getUnitSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {
        return arrayListOf(
            Triple(
                FIELD_DEVELOPER,
                AppUtils.getReadableName(FIELD_DEVELOPER),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(
                FIELD_PROJECT,
                AppUtils.getReadableName(FIELD_PROJECT),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(
                FIELD_PROJECT_TOWER,
                AppUtils.getReadableName(FIELD_PROJECT_TOWER),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(
                FIELD_UNIT_CONFIGURATION,
                AppUtils.getReadableName(FIELD_UNIT_CONFIGURATION),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(
                FIELD_CITY,
                AppUtils.getReadableName(FIELD_CITY),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(
                FIELD_LOCALITY,
                AppUtils.getReadableName(FIELD_LOCALITY),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(
                FIELD_STATUS,
                AppUtils.getReadableName(FIELD_STATUS),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(FIELD_BHK, AppUtils.getReadableName(FIELD_BHK), FilterConsts.FilterLayout.LIST),
            Triple(
                FIELD_BATH,
                AppUtils.getReadableName(FIELD_BATH),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_MINIMUM_POSSESSION,
                AppUtils.getReadableName(FIELD_MINIMUM_POSSESSION),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_MAXIMUM_POSSESSION,
                AppUtils.getReadableName(FIELD_MAXIMUM_POSSESSION),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_MEASURE,
                AppUtils.getReadableName(FIELD_MEASURE),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_SALEABLE_AREA,
                AppUtils.getReadableName(FIELD_SALEABLE_AREA),
                FilterConsts.FilterLayout.DOUBLE_INPUT
            ),
            Triple(
                FIELD_CARPET_AREA,
                AppUtils.getReadableName(FIELD_CARPET_AREA),
                FilterConsts.FilterLayout.DOUBLE_INPUT
            ),
            Triple(
                FIELD_UNIT_TYPE,
                AppUtils.getReadableName(FIELD_UNIT_TYPE),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_FURNISHING,
                AppUtils.getReadableName(FIELD_FURNISHING),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_FACING,
                AppUtils.getReadableName(FIELD_FACING),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_OWNERSHIP,
                AppUtils.getReadableName(FIELD_OWNERSHIP),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_FLOOR_RANGE,
                AppUtils.getReadableName(FIELD_FLOOR_RANGE),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_BUILDING_AGE,
                AppUtils.getReadableName(FIELD_BUILDING_AGE),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_POSTED_BY,
                AppUtils.getReadableName(FIELD_POSTED_BY),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_PROJECT_STATUS,
                AppUtils.getReadableName(FIELD_PROJECT_STATUS),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_AMENITIES,
                AppUtils.getReadableName(FIELD_AMENITIES),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_BUDGET,
                AppUtils.getReadableName(FIELD_BUDGET),
                FilterConsts.FilterLayout.RANGE
            )
        ).sortedBy { it.second }
    }

    /**
     * Fields for floor plan mode, also sorted by label; it lacks the unit-only fields such as
     * city, locality, status, possession, furnishing and floor range.
     */
    private fun getFloorPlanSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {
        return arrayListOf(
            Triple(
                FIELD_DEVELOPER,
                AppUtils.getReadableName(FIELD_DEVELOPER),
                FilterConsts.FilterLayout.API_LIST
            ), Triple(
                FIELD_PROJECT,
                AppUtils.getReadableName(FIELD_PROJECT),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(
                FIELD_PROJECT_TOWER,
                AppUtils.getReadableName(FIELD_PROJECT_TOWER),
                FilterConsts.FilterLayout.API_LIST
            ),
            Triple(FIELD_BHK, AppUtils.getReadableName(FIELD_BHK), FilterConsts.FilterLayout.LIST),
            Triple(
                FIELD_BATH,
                AppUtils.getReadableName(FIELD_BATH),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_BUDGET,
                AppUtils.getReadableName(FIELD_BUDGET),
                FilterConsts.FilterLayout.RANGE
            ),
            Triple(
                FIELD_SALEABLE_AREA,
                AppUtils.getReadableName(FIELD_SALEABLE_AREA),
                FilterConsts.FilterLayout.DOUBLE_INPUT
            ),
            Triple(
                FIELD_CARPET_AREA,
                AppUtils.getReadableName(FIELD_CARPET_AREA),
                FilterConsts.FilterLayout.DOUBLE_INPUT
            ),
            Triple(
                FIELD_PROJECT_STATUS,
                AppUtils.getReadableName(FIELD_PROJECT_STATUS),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_UNIT_TYPE,
                AppUtils.getReadableName(FIELD_UNIT_TYPE),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_AMENITIES,
                AppUtils.getReadableName(FIELD_AMENITIES),
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                FIELD_MEASURE,
                AppUtils.getReadableName(FIELD_MEASURE),
                FilterConsts.FilterLayout.LIST
            )
        ).sortedBy { it.second }
    }

    /**
     * Takes the panel's list_values adapter and returns its FilterAttributes for the chosen items.
     */
    private fun setListAttributes(filterLayout: View): FilterAttributes {
        val adapter = ((filterLayout as LinearLayout).findViewById<RecyclerView>(
            R.id.list_values
        ).adapter) as FilterValuesAdapter
        // With nothing selected the list adds an empty attribute, whose blank key matches no field.
        return adapter.getFilterAttribute() ?: FilterAttributes()
    }

    /**
     * Both dates blank gives an empty attribute. Only one date filled shows a warning, selects
     * this panel and returns null so that onClick stops. Both dates filled gives the panel's key
     * with the range as its value.
     */
    private fun setDateRangeAttributes(filterLayout: View?): FilterAttributes? {
        val fromDate = filterLayout?.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val toDate = filterLayout?.findViewById<TextView>(R.id.input_to)?.text?.toString()
        when {
            fromDate.isNullOrBlank() && toDate.isNullOrBlank() -> return FilterAttributes()
            fromDate.isNullOrBlank() || toDate.isNullOrBlank() -> {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_add_dates),
                    SellDoSnackBar.WARNING
                )
                // postValue sets the LiveData asynchronously, so the observer brings this panel
                // forward on a later main-thread pass.
                filterLayout?.tag?.toString()?.let { selectedFilterColumnId.postValue(it) }
                return null
            }

            else -> {
                // The value takes the form "actual=<from>to<to>", so dates "A" and "B" give
                // "actual=AtoB".
                filterLayout?.tag?.toString()?.let { columnName ->
                    return FilterAttributes(columnName, "actual=${fromDate}to${toDate}")
                }
            }
        }
        // Reached only when both dates are filled but the panel has no tag.
        return FilterAttributes()
    }

    /**
     * Builds a fresh UnitInventoryFilter, so any field with no attribute keeps its default.
     * Comma-separated values are split into the list fields, for example "2,3" adds "2" and "3" to
     * bhkId.
     */
    private fun applyUnitFilter(appliedFilters: ArrayList<FilterAttributes>) {
        val unitFilter = UnitInventoryFilter()

        appliedFilters.forEach { filterAttribute ->
            when (filterAttribute.key) {
                FIELD_LOCALITY -> unitFilter.locality = filterAttribute.value ?: ""
                FIELD_CITY -> unitFilter.city = filterAttribute.value ?: ""
                // For server-searched fields, the attribute's value is stored in the *Id field and
                // its id in the *Name field.
                FIELD_PROJECT -> {
                    unitFilter.projectId = filterAttribute.value ?: ""
                    unitFilter.projectName = filterAttribute.id ?: ""
                }

                FIELD_DEVELOPER -> {
                    unitFilter.developerId = filterAttribute.value ?: ""
                    unitFilter.developerName = filterAttribute.id ?: ""
                }

                FIELD_STATUS -> unitFilter.statusId = filterAttribute.value ?: ""
                FIELD_PROJECT_STATUS -> {
                    if (!filterAttribute.value.isNullOrBlank()) {
                        unitFilter.projectStatusName.addAll(filterAttribute.value.split(","))
                    }
                }

                FIELD_POSTED_BY -> {
                    if (!filterAttribute.value.isNullOrBlank()) {
                        unitFilter.postedByName.addAll(filterAttribute.value.split(","))
                    }
                }

                FIELD_PROJECT_TOWER -> {
                    unitFilter.projectTowerId = filterAttribute.value ?: ""
                    unitFilter.projectTowerName = filterAttribute.id ?: ""
                }

                FIELD_UNIT_CONFIGURATION -> {
                    unitFilter.unitConfigurationId = filterAttribute.value ?: ""
                    unitFilter.unitConfigurationName = filterAttribute.id ?: ""
                }

                FIELD_CARPET_AREA -> {}
                FIELD_SALEABLE_AREA -> {}
                FIELD_AMENITIES -> {
                    if (!filterAttribute.value.isNullOrBlank()) {
                        unitFilter.amenitiesName.addAll(filterAttribute.value.split(","))
                    }
                }

                // The budget panel sends its minimum and then its maximum, both under this key.
                FIELD_BUDGET -> if (appliedFilters.first { it.key == FIELD_BUDGET } === filterAttribute) {
                    unitFilter.priceMin = filterAttribute.value ?: ""
                } else {
                    unitFilter.priceMax = filterAttribute.value ?: ""
                }
                FIELD_BHK -> if (!filterAttribute.value.isNullOrBlank()) {
                    unitFilter.bhkId.addAll(filterAttribute.value.split(","))
                }

                FIELD_BATH -> if (!filterAttribute.value.isNullOrBlank()) {
                    unitFilter.bathId.addAll(filterAttribute.value.split(","))
                }

                FIELD_MINIMUM_POSSESSION -> unitFilter.minPossession = filterAttribute.value ?: ""
                FIELD_MAXIMUM_POSSESSION -> unitFilter.maxPossession = filterAttribute.value ?: ""
                FIELD_MEASURE -> unitFilter.measure = filterAttribute.value ?: ""

                FIELD_UNIT_TYPE -> {
                    if (!filterAttribute.value.isNullOrBlank()) {
                        unitFilter.propertyType.addAll(filterAttribute.value.split(","))
                    }
                }

                FIELD_FURNISHING -> unitFilter.furnishing = filterAttribute.value ?: ""
                FIELD_FACING -> unitFilter.facing = filterAttribute.value ?: ""
                FIELD_OWNERSHIP -> unitFilter.ownership = filterAttribute.value ?: ""
                FIELD_FLOOR_RANGE -> unitFilter.floorRange = filterAttribute.value ?: ""
                FIELD_BUILDING_AGE -> unitFilter.buildingAge = filterAttribute.value ?: ""
            }
        }
        // The filter travels in an Intent extra under "key_unit_filter" to the listener, which
        // gets nothing if it was never set.
        val intent = Intent()
        intent.putExtra("key_unit_filter", unitFilter)
        filterClickListener?.onFilterApplied(intent)
    }

    /**
     * Same mapping as applyUnitFilter, limited to the floor plan fields; budget and both area keys
     * are matched but store nothing.
     */
    private fun applyFloorPlanFilter(appliedFilters: ArrayList<FilterAttributes>) {
        val floorPlanFilter = FloorPlanInventoryFilter()

        appliedFilters.forEach { filterAttribute ->
            when (filterAttribute.key) {
                FIELD_PROJECT -> {
                    floorPlanFilter.projectId = filterAttribute.value ?: ""
                    floorPlanFilter.projectName = filterAttribute.id ?: ""
                }

                FIELD_DEVELOPER -> {
                    floorPlanFilter.developerId = filterAttribute.value ?: ""
                    floorPlanFilter.developerName = filterAttribute.id ?: ""
                }

                FIELD_PROJECT_STATUS -> {
                    if (!filterAttribute.value.isNullOrBlank()) {
                        floorPlanFilter.projectStatusName.addAll(filterAttribute.value.split(","))
                    }
                }

                FIELD_PROJECT_TOWER -> {
                    floorPlanFilter.projectTowerId = filterAttribute.value ?: ""
                    floorPlanFilter.projectTowerName = filterAttribute.id ?: ""
                }

                FIELD_CARPET_AREA -> {}
                FIELD_SALEABLE_AREA -> {}
                FIELD_BUDGET -> {}
                FIELD_BHK -> if (!filterAttribute.value.isNullOrBlank()) {
                    floorPlanFilter.bhkId.addAll(filterAttribute.value.split(","))
                }

                FIELD_BATH -> if (!filterAttribute.value.isNullOrBlank()) {
                    floorPlanFilter.bathId.addAll(filterAttribute.value.split(","))
                }

                FIELD_AMENITIES -> if (!filterAttribute.value.isNullOrBlank()) {
                    floorPlanFilter.amenitiesName.addAll(filterAttribute.value.split(","))
                }

                FIELD_MEASURE -> floorPlanFilter.measure = filterAttribute.value ?: ""
                FIELD_UNIT_TYPE -> if (!filterAttribute.value.isNullOrBlank()) {
                    floorPlanFilter.propertyType.addAll(filterAttribute.value.split(","))
                }
            }
        }
        // Delivered under "key_floor_plan_filter" through the same listener.
        val intent = Intent()
        intent.putExtra("key_floor_plan_filter", floorPlanFilter)
        filterClickListener?.onFilterApplied(intent)
    }

    /**
     * Pairs of (label, operator code); the labels are shown as written.
     */
    private fun getFloorRangeList() {
        floorRangeList.add(Pair("Equal to", ""))
        floorRangeList.add(Pair("Less then or equal to", "lte"))
        floorRangeList.add(Pair("Greater than or equal to", "gte"))
    }

    /**
     * Pairs of (id, label), the reverse of floorRangeList's order, which is why getAdapterData
     * uses statusList unchanged.
     */
    private fun getStatusList() {
        statusList.add(Pair("booked", "Booked"))
        statusList.add(Pair("hold", "Hold"))
        statusList.add(Pair("available", "Available"))

    }

    /**
     * The request code tells which search answered. Every success replaces apiList, whether or not
     * the code is one handled below, and hands a copy to the adapter of the latest search.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        apiList.clear()
        when (requestCode) {
            LeadRepository.API_GET_DEVELOPERS -> {
                // Only the outer list type is checked; each element is read as the response type
                // that belongs to this request code.
                if (response is ArrayList<*>) {
                    apiList.addAll((response as ArrayList<InventoryDeveloperListResponse>).map {
                        it.id to it.name
                    })
                }
            }

            LeadRepository.API_GET_INVENTORY_PROJECTS -> {
                if (response is ArrayList<*>) {
                    apiList.addAll((response as ArrayList<InventoryProjectListResponse>).map {
                        it.id to it.name
                    })
                }
            }

            LeadRepository.API_GET_PROJECT_TOWERS -> {
                if (response is ArrayList<*>) {
                    apiList.addAll((response as ArrayList<InventoryProjectTowerListResponse>).map {
                        it.id to it.name
                    })
                }
            }

            LeadRepository.API_GET_INVENTORY_UNIT_CONFIG -> {
                if (response is ArrayList<*>) {
                    apiList.addAll((response as ArrayList<InventoryUnitConfigurationListResponse>).map {
                        // The label is the value of the "name" data attribute
                        it.id to it.dataAttributes!![it.dataAttributes!!.indexOfFirst { attribute ->
                            attribute.n == "name"
                        }].v.toString()
                    })
                }
            }
            LeadRepository.API_GET_CITY_LOCALITY -> {
                if (response is JsonElement) {
                    // Each name becomes an id in lower case with underscores and a label with its
                    // first letter capitalised, so "new Delhi" gives ("new_delhi", "New Delhi").
                    val jsonArray = response.asJsonArray
                    for (i in 0 until jsonArray.size()) {
                        apiList.add(
                            jsonArray[i].asString.lowercase().replace(
                                " ", "_"
                            ) to jsonArray[i].asString.capitalize()
                        )
                    }
                }
            }
        }
        // Passes a copy, so a later clear of apiList does not empty the list handed over. When no
        // search adapter exists yet, the results stay only in apiList.
        searchAdapter?.updateData(ArrayList(apiList))
    }

    /**
     * Shows the error message in a snackbar; the search adapter keeps whatever it showed before.
     */
    override fun onFailure(message: String, requestCode: Int) {
        SellDoSnackBar.showSnackBar(context, dataBind.rootFilterModal, message, SellDoSnackBar.ERROR)
    }

    /**
     * Nothing is shown while a request is running.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {}
}
