/*
 * Shows a modal filter panel for the unit list: a column of filter fields and, for the chosen
 * field, a layout of list values, ranges, dates or free text. init() builds the field rows and the
 * first values layout; tapping a field adds its layout, and the selectedFilterColumnId LiveData
 * decides which row is highlighted and which layout is visible. Lists come from cached constants
 * or from ApiInterface searches, and are pre-selected from the parent UnitListing's applied
 * filter. On apply, every values layout is read by its type and validated, then mapped onto a
 * fresh UnitListFilter passed to applyFilter.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.FragmentFilterModalBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterFieldUtils
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.currencyView.CurrencyEditText
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The applyFilter callback receives the built filter on apply or clear-all and defaults to a
 * no-op. The fragment must be a child of UnitListing, because init() casts parentFragment and
 * later reads its appliedFilter for pre-selection. As a FilterFieldUtils it supplies the hooks for
 * field taps, list adapters, pre-filling and API search, and as a View.OnClickListener it handles
 * the close, apply and clear-all buttons.
 */
class UnitListFilterFragment(val applyFilter: (unitListFilter: UnitListing.UnitListFilter) -> Unit = {}) :
    BaseModalFragment(), FilterFieldUtils, View.OnClickListener {

    // Bound in init(); every view access in handleViews, onClick and the validators relies on
    // init() having run first.
    private lateinit var dataBind: FragmentFilterModalBinding
    // Built once when the fragment object is constructed; if ApiClient.getClient() returns null it
    // stays null, and every API search in searchListDataFromApi then ends with an adapter that
    // gets no items.
    var apiInterface: ApiInterface? = null
    // Loaded from preferences in init(). getAdapterData and getUnitSearchAttributes read it; while
    // it is null the lists built from it are empty and the Interested In field is not offered.
    private var constantsResponse: ConstantsResponse? = null
    // Also loaded in init(); supplies the comma-separated inventory values (bedrooms, bathrooms,
    // facing, band, type, project status, posted by) and the amenities. When it is null those
    // lists come out empty.
    private var inventoryResponse: InventoryConstantResponse? = null
    // Replaced with a new instance at the start of every applyUnitFilter call, so no value from an
    // earlier apply carries over.
    var unitListFilter = UnitListing.UnitListFilter()

    // Parent fragment, assigned by cast in init(); populateFilterAttributes reads its
    // appliedFilter to restore earlier choices.
    lateinit var unitListing: UnitListing
    // Column id (the first element of a field triple) of the field whose values are shown. The
    // observer in handleViews repaints rows and toggles layouts on each change; init(),
    // inflateValuesLayout and the three validators set it, the validators by postValue to bring an
    // incomplete field back into view.
    private val selectedFilterColumnId = MutableLiveData<String?>()

    // Runs at construction, before any lifecycle callback, so apiInterface is ready by the time a
    // search can start.
    init {
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    // Each constant serves as a column id, as the view tag looked up on field rows and values
    // layouts, as the key of the FilterAttributes built on apply, and as the case label that maps
    // that key to a UnitListFilter field in applyUnitFilter. Changing a value must keep all these
    // uses in step.
    companion object {

        const val FILTER_UNIT_SORT_BY = "sort_by"
        const val FILTER_UNIT_INTERESTED_IN = "interested_in"
        const val FILTER_UNIT_UNIT_TYPE = "unit_type"
        const val FILTER_UNIT_ORDER_BY = "order_by"
        const val FILTER_UNIT_PROJECT_AREA = "project_area"
        const val FILTER_UNIT_RESALE_COUNT = "resale_count"
        const val FILTER_UNIT_CITY = "city"
        const val FILTER_UNIT_UNIT_STATUS = "unit_status"
        const val FILTER_UNIT_PROJECT_STATUS = "project_status"
        const val FILTER_UNIT_AGE = "age"
        const val FILTER_UNIT_DEVELOPER = "developer"
        const val FILTER_UNIT_SEARCH_SELLER = "search_seller"
        const val FILTER_UNIT_PROPERTY_TYPE = "property_type"
        const val FILTER_UNIT_PROJECT_TOWER = "project_tower"
        const val FILTER_UNIT_POSTED_BY = "posted_by"
        const val FILTER_UNIT_FACING = "facing"
        const val FILTER_UNIT_PROJECT = "project"
        const val FILTER_UNIT_MAX_POSSESSION = "max_possession"
        const val FILTER_UNIT_LOCALITY = "locality"
        const val FILTER_UNIT_CARPET_AREA = "carpet_area"
        const val FILTER_UNIT_FLOOR = "floor"
        const val FILTER_UNIT_MIN_POSSESSION = "min_possession"
        const val FILTER_UNIT_BUILT_UP_AREA = " built_up_area"
        const val FILTER_UNIT_AMENITIES = "amenities"
        const val FILTER_UNIT_OWNERSHIP = "ownership"
        const val FILTER_UNIT_UNIT = "unit"
        const val FILTER_UNIT_SALEABLE_AREA = "saleable_area"
        const val FILTER_UNIT_MEASURE = "measure"
        const val FILTER_UNIT_BUDGET = "budget"
        const val FILTER_UNIT_FURNISHING = "furnishing"
        const val FILTER_UNIT_BHK = "bhk"
        const val FILTER_UNIT_BATH = "baths"
        const val FILTER_UNIT_POSTED_ON = "posted_on"
        const val FILTER_UNIT_UNIT_BAND = "unit_band"
        const val FILTER_UNIT_FLOOR_PLAN = "floor_plan"
        const val FILTER_UNIT_PUBLISH = "publish"
    }

    // Layout used by BaseModalFragment for this dialog.
    override fun layoutId(): Int {
        return R.layout.fragment_filter_modal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its applyFilter callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupBindings() {
    }

    // Delegates unchanged to the FilterFieldUtils default; init() adds the returned view to the
    // field column.
    override fun inflateFilterFieldLayout(
        activity: FragmentActivity?,
        map: Triple<String, String, FilterConsts.FilterLayout>
    ): View? {
        return super.inflateFilterFieldLayout(activity, map)
    }

    // Delegates unchanged to the FilterFieldUtils default; callers add the returned view to the
    // criteria container, where onClick later reads it by its TAG_FILTER_LAYOUT tag.
    override fun inflateFilterValuesLayout(
        activity: FragmentActivity?,
        layoutFilterFieldCriteria: LinearLayout?,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        s: String?,
    ): View? {
        return super.inflateFilterValuesLayout(
            activity,
            layoutFilterFieldCriteria,
            filterMap,
            s
        )
    }

    // Sets up the panel: cast the parent, bind views, load both constant sets from preferences,
    // then build the field list. The constants must be loaded before getUnitSearchAttributes runs,
    // because that list checks the seller feature flag. Every field gets a row, but only the first
    // field gets a values layout here; the rest are added on first tap through fieldTouchListener.
    override fun init() {
        this.unitListing = parentFragment as UnitListing
        dataBind = setDataBinding(getViewDataBinding() as FragmentFilterModalBinding)
        inventoryResponse = ConstantUtils.getInventoryConstantsPreference(context)
        constantsResponse = ConstantUtils.getConstantsPreference(context)

        val soretedList = getUnitSearchAttributes()
        // Duplicates are dropped by display label (second), not by column id: HashSet.add returns
        // false for a label already seen, so only the first triple with a given label is kept,
        // e.g. two entries labelled Unit leave one row.
        val uniqueIds = HashSet<String>()
        val filteredList = mutableListOf<Triple<String, String, FilterConsts.FilterLayout>>()
        for (item in soretedList) {
            if (uniqueIds.add(item.second)) {
                filteredList.add(item)
            }
        }

        filteredList.forEach { filterField ->
            dataBind.linearFilterFields.addView(
                inflateFilterFieldLayout(
                    activity,
                    filterField
                )
            )
        }

        // With an empty field list no values layout is added and the selected id below becomes
        // null, so the observer hides everything.
        filteredList.firstOrNull()?.let {
            dataBind.linearFilterFieldCriteria.addView(
                inflateFilterValuesLayout(
                    activity,
                    dataBind.linearFilterFieldCriteria,
                    it
                )
            )
        }
        // Set before handleViews attaches its observer; LiveData hands this latest value to the
        // observer when it becomes active, so the first field starts highlighted and shown.
        selectedFilterColumnId.value = filteredList.firstOrNull()?.first
    }

    override fun handleViews() {
        dataBind.textTitle.setText(getString(R.string.title_filter_units_by))

        // Every change of the selected column repaints all field rows and shows only the matching
        // values layout. Rows and layouts must carry the column id as their view tag for
        // findViewWithTag to match them.
        selectedFilterColumnId.observe(viewLifecycleOwner) { columnId ->
//            unselected all previous selected items
            dataBind.linearFilterFields.children.forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }

//            selects current filter field items
            dataBind.linearFilterFields.findViewWithTag<View>(columnId)
                ?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.selectedColor))

//            show selected layout
            val viewToShow =
                dataBind.linearFilterFieldCriteria.findViewWithTag<View>(columnId)
            // Other layouts are hidden with GONE rather than removed, so values entered under
            // earlier fields stay in the container and are still collected on apply. If no layout
            // has the tag, every layout ends up hidden.
            dataBind.linearFilterFieldCriteria.children.forEach {
                it.visibility = if (it == viewToShow) View.VISIBLE else View.GONE
            }
        }

        // All three buttons share onClick, which switches on the view id.
        dataBind.imageButtonClose.setOnClickListener(this)
        dataBind.buttonApply.setOnClickListener(this)
        dataBind.buttonClearAll.setOnClickListener(this)
    }

    // Called for a tap on a field row; shows that field's values, adding its layout to the
    // container when inflateFilterValuesLayout returns one.
    override fun fieldTouchListener(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        inflateValuesLayout(filterMap)
    }

    // Builds the value adapter from the column id alone; the label and layout type in the triple
    // are not used.
    override fun setListAdapter(filterMap: Triple<String, String, FilterConsts.FilterLayout>): RecyclerView.Adapter<*> {
        return getAdapterData(filterMap.first)
    }

    // Fills (value, label) pairs from the cached constants or fixed ConstantUtils lists according
    // to the column id; the first element is what populateFilterAttributes matches stored values
    // against, the second is what the user sees. A column with no case here, or whose source is
    // null, yields an adapter with no items. Selection mode comes from isSingleSelectionFilter.
    private fun getAdapterData(columnId: String): FilterValuesAdapter {
        val list = arrayListOf<Pair<String, String>>()
        when (columnId) {
            // Building age options are (value, label) pairs taken straight from the general
            // constants.
            FILTER_UNIT_AGE -> {
                constantsResponse?.constants?.buildingAge?.let {
                    list.addAll(it.map { resp ->
                        Pair(
                            resp.value.toString(),
                            resp.label.toString()
                        )
                    })
                }
            }

            FILTER_UNIT_BHK -> {
                // The inventory string is split on commas and each raw piece is kept as the value;
                // the label upper-cases the first character and adds BHK. Example: "2,3" gives (2,
                // "2 BHK") and (3, "3 BHK"). Pieces are not trimmed, and an empty string yields
                // one entry with an empty value.
                inventoryResponse?.unitConfBedrooms?.split(",")?.let {
                    list.addAll(it.map { resp ->
                        val capitalize =
                            if (resp.isNotEmpty()) resp[0].toString()
                                .uppercase() + resp.substring(1) else resp
                        Pair(resp, "$capitalize BHK")
                    })
                }
            }

            FILTER_UNIT_RESALE_COUNT -> {
                list.addAll(ConstantUtils.resaleCount().toList())
            }

            FILTER_UNIT_PUBLISH -> {
                list.addAll(Common.defaultValues.toList())
            }

            FILTER_UNIT_PROJECT_STATUS -> {
                // Same split-and-capitalise rule as bedrooms but without a suffix, e.g. "abc"
                // becomes (abc, Abc).
                inventoryResponse?.projectStatus?.split(",")?.let {
                    list.addAll(it.map { resp ->
                        val capitalize =
                            if (resp.isNotEmpty()) resp[0].toString()
                                .uppercase() + resp.substring(1) else resp
                        Pair(resp, capitalize)
                    })
                }
            }

            FILTER_UNIT_PROPERTY_TYPE -> {
                // A null anywhere in the chain falls back to an empty list, so the field shows no
                // options rather than failing.
                list.addAll((constantsResponse?.constants?.propertyTypes?.map {
                    Pair(
                        it.value.toString(),
                        it.label.toString()
                    )
                } ?: listOf()).toList())
            }

            // Sort and order options come from ConstantUtils lists; pre-selection in
            // populateFilterAttributes only marks an item when these lists contain created_at and
            // 1 as values.
            FILTER_UNIT_SORT_BY -> {
                list.addAll(ConstantUtils.getFloorPlanSortBy().toList())
            }

            FILTER_UNIT_ORDER_BY -> {
                list.addAll(ConstantUtils.getProjectSortOrder().toList())
            }

            // Min and max possession share one list of possession constants, so both fields offer
            // identical choices.
            FILTER_UNIT_MAX_POSSESSION, FILTER_UNIT_MIN_POSSESSION -> {
                constantsResponse?.constants?.possessions?.let {
                    list.addAll(it.map { resp ->
                        Pair(
                            resp.value.toString(),
                            resp.label
                        )
                    })
                }
            }

            FILTER_UNIT_FACING -> {
                // Facing, band, type, bathrooms and posted-by all follow the same comma-split,
                // capitalise-first-letter rule.
                inventoryResponse?.unitFacing?.split(",")?.let {
                    list.addAll(it.map { resp ->
                        val capitalize =
                            if (resp.isNotEmpty()) resp[0].toString()
                                .uppercase() + resp.substring(1) else resp
                        Pair(resp, capitalize)
                    })
                }
            }

            FILTER_UNIT_AMENITIES -> {
                // Amenities are read from the text form of the inventory object: braces are
                // removed and splitString parses key=value entries. For a value printed as
                // {gym=Gym, pool=Pool} this gives (gym, Gym) and (pool, Pool). A null object
                // becomes an empty string and no options.
                val s = (inventoryResponse?.amenities?.toString() ?: "").replace("{", "")
                    .replace("}", "")
                list.addAll(splitString(s).toList())
            }

            FILTER_UNIT_UNIT_BAND -> {
                inventoryResponse?.unitBand?.split(",")?.let {
                    list.addAll(it.map { resp ->
                        val capitalize =
                            if (resp.isNotEmpty()) resp[0].toString()
                                .uppercase() + resp.substring(1) else resp
                        Pair(resp, capitalize)
                    })
                }
            }

            FILTER_UNIT_UNIT_TYPE -> {
                inventoryResponse?.unitConfType?.split(",")?.let {
                    list.addAll(it.map { resp ->
                        val capitalize =
                            if (resp.isNotEmpty()) resp[0].toString()
                                .uppercase() + resp.substring(1) else resp
                        Pair(resp, capitalize)
                    })
                }
            }

            FILTER_UNIT_FURNISHING -> {
                constantsResponse?.constants?.propertyFurnishing?.let {
                    list.addAll(it.map { resp ->
                        Pair(
                            resp.value.toString(),
                            resp.label.toString()
                        )
                    })
                }
            }

            FILTER_UNIT_MEASURE -> {
                // Measure options use the unit area's id and text instead of value and label.
                constantsResponse?.constants?.projectUnitAreas?.let {
                    list.addAll(it.map { resp ->
                        Pair(
                            resp.id.toString(),
                            resp.text.toString()
                        )
                    })
                }
            }

            FILTER_UNIT_INTERESTED_IN -> {
                list.addAll(ConstantUtils.interestedIn().toList())
            }

            FILTER_UNIT_OWNERSHIP -> {
                constantsResponse?.constants?.propertyOwnership?.let {
                    list.addAll(it.map { resp ->
                        Pair(
                            resp.value.toString(),
                            resp.label.toString()
                        )
                    })
                }
            }

            FILTER_UNIT_BATH -> {
                inventoryResponse?.unitConfBathrooms?.split(",")?.let {
                    list.addAll(it.map { resp ->
                        val capitalize =
                            if (resp.isNotEmpty()) resp[0].toString()
                                .uppercase() + resp.substring(1) else resp
                        Pair(resp, capitalize)
                    })
                }
            }

            FILTER_UNIT_UNIT_STATUS -> {
                // Unit status values are the stage type, labelled with the stage name.
                constantsResponse?.constants?.projectUnitStages?.let {
                    list.addAll(it.map { resp ->
                        Pair(
                            resp.stageType.toString(),
                            resp.name.toString()
                        )
                    })
                }
            }

            FILTER_UNIT_POSTED_BY -> {
                inventoryResponse?.unitPostedBy?.split(",")?.let {
                    list.addAll(it.map { resp ->
                        val capitalize =
                            if (resp.isNotEmpty()) resp[0].toString()
                                .uppercase() + resp.substring(1) else resp
                        Pair(resp, capitalize)
                    })
                }
            }
        }

        return FilterValuesAdapter(list, columnId, isSingleSelectionFilter(columnId))
    }

    // Restores earlier choices into a freshly built values layout from unitListing.appliedFilter.
    // The stored keys differ from column ids (sort_by reads sort_field, bhk reads bedrooms,
    // order_by reads sort_order and so on). Each case copies the stored text into the search box
    // or the two range inputs and keeps it in selectedValueFilter, which the final loop matches
    // against adapter items.
    override fun populateFilterAttributes(
        filterMap: Triple<String, String, FilterConsts.FilterLayout>,
        listAdapter: RecyclerView.Adapter<*>?,
        selectedDateValues: Pair<EditText, EditText>?,
        selectedValuesMinMax: Pair<CurrencyEditText, CurrencyEditText>?,
        autoCompleteTextView: EditText?
    ) {

        // Items currently in the adapter; for an adapter filled asynchronously only items already
        // added can be matched. The cast requires listAdapter to be a FilterValuesAdapter or null.
        val previousSelected = (listAdapter as FilterValuesAdapter?)?.listItems
        val filterAttributes = unitListing.appliedFilter

        // Comma-separated stored value; it stays null for columns without a case or without a
        // stored key, and then nothing is selected.
        var selectedValueFilter: String? = null

        when (filterMap.first) {

            // The containsKey check keeps the text "null" out of the box, which toString() on a
            // missing entry would otherwise produce.
            FILTER_UNIT_FLOOR_PLAN -> {
                if (filterAttributes.containsKey("floor_value")) {
                    val fl = filterAttributes["floor_value"].toString()
                    selectedValueFilter = fl
                    autoCompleteTextView?.setText(fl)
                }
            }

            FILTER_UNIT_SORT_BY -> {
                if (filterAttributes.containsKey("sort_field")) {
                    val sort = filterAttributes["sort_field"].toString()
                    selectedValueFilter = sort
                    autoCompleteTextView?.setText(sort)
                } else {
                    // With no stored sort_field, "created_at" is preselected so sort-by always has
                    // a value.
                    selectedValueFilter = "created_at"
                    autoCompleteTextView?.setText("created_at")
                }
            }

            FILTER_UNIT_MAX_POSSESSION -> {
                if (filterAttributes.containsKey("max_possession")) {
                    val moveIn = filterAttributes["max_possession"].toString()
                    selectedValueFilter = moveIn
                    autoCompleteTextView?.setText(moveIn)
                }
            }

            FILTER_UNIT_FACING -> {
                if (filterAttributes.containsKey("facing")) {
                    val fc = filterAttributes["facing"].toString()
                    selectedValueFilter = fc
                    autoCompleteTextView?.setText(fc)
                }
            }


            FILTER_UNIT_PROPERTY_TYPE -> {
                if (filterAttributes.containsKey("property_type")) {
                    val propertyType = filterAttributes["property_type"].toString()
                    selectedValueFilter = propertyType
                    autoCompleteTextView?.setText(propertyType)
                }
            }

            FILTER_UNIT_FURNISHING -> {
                if (filterAttributes.containsKey("furnishing")) {
                    val furnishing = filterAttributes["furnishing"].toString()
                    selectedValueFilter = furnishing
                    autoCompleteTextView?.setText(furnishing)
                }
            }

            FILTER_UNIT_MIN_POSSESSION -> {
                if (filterAttributes.containsKey("min_possession")) {
                    val min = filterAttributes["min_possession"].toString()
                    selectedValueFilter = min
                    autoCompleteTextView?.setText(min)
                }
            }

            // Range columns keep the stored minimum in selectedValueFilter and fill both inputs
            // only when that minimum is non-empty; a stored maximum alone is not shown.
            FILTER_UNIT_BUILT_UP_AREA -> {
                val minRange = filterAttributes["built_up_area_min"]
                selectedValueFilter = minRange
                if (!minRange.isNullOrEmpty()) {
                    selectedDateValues?.first?.setText(filterAttributes["built_up_area_min"])
                    selectedDateValues?.second?.setText(filterAttributes["built_up_area_max"])
                }
            }

            FILTER_UNIT_UNIT_BAND -> {
                if (filterAttributes.containsKey("band")) {
                    val band = filterAttributes["band"].toString()
                    selectedValueFilter = band
                    autoCompleteTextView?.setText(band)
                }
            }

            FILTER_UNIT_UNIT_TYPE -> {
                if (filterAttributes.containsKey("type")) {
                    val unitType = filterAttributes["type"].toString()
                    selectedValueFilter = unitType
                    autoCompleteTextView?.setText(unitType)
                }
            }

            FILTER_UNIT_PUBLISH -> {
                if (filterAttributes.containsKey("published")) {
                    val published = filterAttributes["published"].toString()
                    selectedValueFilter = published
                    autoCompleteTextView?.setText(published)
                }
            }

            FILTER_UNIT_AGE -> {
                if (filterAttributes.containsKey("building_age")) {
                    val buildingAge = filterAttributes["building_age"].toString()
                    selectedValueFilter = buildingAge
                    autoCompleteTextView?.setText(buildingAge)
                }
            }

            FILTER_UNIT_BHK -> {
                if (filterAttributes.containsKey("bedrooms")) {
                    val bedrooms = filterAttributes["bedrooms"].toString()
                    selectedValueFilter = bedrooms
                    autoCompleteTextView?.setText(bedrooms)
                }
            }

            FILTER_UNIT_OWNERSHIP -> {
                if (filterAttributes.containsKey("ownership")) {
                    val ownership = filterAttributes["ownership"].toString()
                    selectedValueFilter = ownership
                    autoCompleteTextView?.setText(ownership)
                }
            }

            FILTER_UNIT_BATH -> {
                if (filterAttributes.containsKey("bathrooms")) {
                    val bathrooms = filterAttributes["bathrooms"].toString()
                    selectedValueFilter = bathrooms
                    autoCompleteTextView?.setText(bathrooms)
                }
            }

            FILTER_UNIT_AMENITIES -> {
                if (filterAttributes.containsKey("amenities")) {
                    val amenities = filterAttributes["amenities"].toString()
                    selectedValueFilter = amenities
                    autoCompleteTextView?.setText(amenities)
                }
            }

            FILTER_UNIT_SALEABLE_AREA -> {
                val minRange = filterAttributes["saleable_area_min"]
                selectedValueFilter = minRange
                if (!minRange.isNullOrEmpty()) {
                    selectedDateValues?.first?.setText(filterAttributes["saleable_area_min"])
                    selectedDateValues?.second?.setText(filterAttributes["saleable_area_max"])
                }
            }

            FILTER_UNIT_PROJECT_AREA -> {
                val minRange = filterAttributes["project_area_min"]
                selectedValueFilter = minRange
                if (!minRange.isNullOrEmpty()) {
                    selectedDateValues?.first?.setText(filterAttributes["project_area_min"])
                    selectedDateValues?.second?.setText(filterAttributes["project_area_max"])
                }
            }

            FILTER_UNIT_PROJECT_STATUS -> {
                if (filterAttributes.containsKey("project_status")) {
                    val projectStatus = filterAttributes["project_status"].toString()
                    selectedValueFilter = projectStatus
                    autoCompleteTextView?.setText(projectStatus)
                }
            }

            // Carpet area follows the same rule as the other areas, reading carpet_area_min and
            // carpet_area_max.
            FILTER_UNIT_CARPET_AREA -> {
                val minRange = filterAttributes["carpet_area_min"]
                selectedValueFilter = minRange
                if (!minRange.isNullOrEmpty()) {
                    selectedDateValues?.first?.setText(filterAttributes["carpet_area_min"])
                    selectedDateValues?.second?.setText(filterAttributes["carpet_area_max"])
                }
            }

            FILTER_UNIT_ORDER_BY -> {
                if (filterAttributes.containsKey("sort_order")) {
                    val order = filterAttributes["sort_order"].toString()
                    selectedValueFilter = order
                    autoCompleteTextView?.setText(order)
                } else {
                    // With no stored sort_order, "1" is preselected as the order.
                    selectedValueFilter = "1"
                    autoCompleteTextView?.setText("1")
                }
            }

            // Unit status is restored from the key status, not unit_status.
            FILTER_UNIT_UNIT_STATUS -> {
                if (filterAttributes.containsKey("status")) {
                    val status = filterAttributes["status"].toString()
                    selectedValueFilter = status
                    autoCompleteTextView?.setText(status)
                }
            }

            FILTER_UNIT_SEARCH_SELLER -> {
                if (filterAttributes.containsKey("search_seller")) {
                    val searchSeller = filterAttributes["search_seller"].toString()
                    selectedValueFilter = searchSeller
                    autoCompleteTextView?.setText(searchSeller)
                }
            }

            FILTER_UNIT_POSTED_BY -> {
                if (filterAttributes.containsKey("posted_by")) {
                    val postedBy = filterAttributes["posted_by"].toString()
                    selectedValueFilter = postedBy
                    autoCompleteTextView?.setText(postedBy)
                }
            }

            // The stored date range is split back into from and to. Example: actual=d1/m1-d2/m2
            // loses its prefix, the dash becomes to and the slashes become dashes, giving
            // d1-m1tod2-m2, which splits into d1-m1 and d2-m2.
            FILTER_UNIT_POSTED_ON -> {
                val postedOn = filterAttributes["posted_on"]
                selectedValueFilter = postedOn
                val splitData =
                    postedOn?.removePrefix("actual=")?.replace("-", "to")?.replace("/", "-")?.split("to")
                if (!postedOn.isNullOrEmpty()) {
                    // Index 1 is the end date and index 0 the start; both inputs are filled only
                    // when a value is stored.
                    selectedDateValues?.second?.setText(splitData?.get(1) ?: "")
                    selectedDateValues?.first?.setText(splitData?.get(0) ?: "")
                }
            }
        }

        // Each comma-separated stored value selects the adapter item whose value equals it; e.g.
        // "2,3" selects the items for 2 and 3, and values with no matching item are ignored.
        selectedValueFilter?.split(",")?.forEach { value ->
            previousSelected?.firstOrNull { it.first == value }?.let {
                (listAdapter)?.setSelectedItem(it)
            }
        }
    }

    // Returns an adapter at once and fills it later. For a search longer than two characters on a
    // supported column, a coroutine in the fragment's lifecycleScope calls the API on the IO
    // dispatcher, then adds each result as (id, name) on the main thread. An IOException is
    // treated as no results. Shorter searches and other columns get an adapter with no items.
    override fun searchListDataFromApi(
        search: String,
        filterMap: Triple<String, String, FilterConsts.FilterLayout>
    ): RecyclerView.Adapter<*> {
        val list = arrayListOf<Pair<String, String>>()
        // Example: "ab" returns an empty adapter, while "abc" starts a request.
        if (search.length > 2) {
            when (filterMap.first) {

                FILTER_UNIT_FLOOR_PLAN -> {
                    val listAdapter = FilterValuesAdapter(
                        list,
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    // The scope is tied to the fragment's lifecycle, so the request is cancelled
                    // if the fragment is destroyed first; results go into the adapter already
                    // handed back to the caller.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result =
                            try { apiInterface?.getInventoryUnitConfigurations(search, 20)?.body() } catch (e: IOException) { null }
                                ?: arrayListOf()
                        // Items are added on the main thread, where the RecyclerView reads the
                        // adapter.
                        withContext(Dispatchers.Main) {
                            result.forEach {
                                listAdapter.addItem(it.id.toString(), it.name.toString())
                            }
                        }
                    }
                    return listAdapter
                }

                FILTER_UNIT_PROJECT_TOWER -> {
                    val listAdapter = FilterValuesAdapter(
                        list,
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result =
                            try { apiInterface?.getInventoryProjectTowers(search, 20)?.body() } catch (e: IOException) { null }
                                ?: arrayListOf()
                        withContext(Dispatchers.Main) {
                            result.forEach {
                                listAdapter.addItem(it.id.toString(), it.name.toString())
                            }
                        }
                    }
                    return listAdapter
                }

                FILTER_UNIT_PROJECT -> {
                    val listAdapter = FilterValuesAdapter(
                        list,
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result =
                            try { apiInterface?.getInventoryProjects(search, 20)?.body() } catch (e: IOException) { null } ?: arrayListOf()
                        withContext(Dispatchers.Main) {
                            result.forEach {
                                listAdapter.addItem(it.id.toString(), it.name.toString())
                            }
                        }
                    }
                    return listAdapter
                }

                FILTER_UNIT_DEVELOPER -> {
                    val listAdapter = FilterValuesAdapter(
                        list,
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result =
                            try { apiInterface?.getInventoryDevelopers(search, 20)?.body() } catch (e: IOException) { null }
                                ?: arrayListOf()
                        withContext(Dispatchers.Main) {
                            result.forEach {
                                listAdapter.addItem(it.id.toString(), it.name.toString())
                            }
                        }
                    }
                    return listAdapter
                }

                FILTER_UNIT_CITY -> {
                    val listAdapter = FilterValuesAdapter(
                        list,
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        // City searches pass the text as the first argument and locality searches
                        // as the second; the reply is a JSON element, only a JSON array is used,
                        // and each string element serves as both id and label.
                        val result =
                            try { apiInterface?.getCityOrLocality(search, "", "city")?.body() } catch (e: IOException) { null }
                        withContext(Dispatchers.Main) {
                            if (result?.isJsonArray == true) {
                                result.asJsonArray.forEach {
                                    listAdapter.addItem(it.asString, it.asString)
                                }
                            }
                        }
                    }
                    return listAdapter
                }

                FILTER_UNIT_UNIT -> {
                    val listAdapter = FilterValuesAdapter(
                        list,
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result =
                            try { apiInterface?.getInventoryUnits(search, 20)?.body() } catch (e: IOException) { null }
                                ?: arrayListOf()
                        withContext(Dispatchers.Main) {
                            result.forEach {
                                listAdapter.addItem(it.id.toString(), it.name.toString())
                            }
                        }
                    }
                    return listAdapter
                }

                FILTER_UNIT_LOCALITY -> {
                    val listAdapter = FilterValuesAdapter(
                        list,
                        filterMap.first,
                        isSingleSelectionFilter(filterMap.first)
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result =
                            try { apiInterface?.getCityOrLocality("", search, "locality")?.body() } catch (e: IOException) { null }
                        withContext(Dispatchers.Main) {
                            if (result?.isJsonArray == true) {
                                result.asJsonArray.forEach {
                                    listAdapter.addItem(it.asString, it.asString)
                                }
                            }
                        }
                    }
                    return listAdapter
                }
                else -> {}
            }
        } else {
            return FilterValuesAdapter(list, filterMap.first, isSingleSelectionFilter(filterMap.first))
        }
        // Reached only for a longer search on a column with no API case, which gets an adapter
        // with no items.
        return FilterValuesAdapter(list, filterMap.first, isSingleSelectionFilter(filterMap.first))
    }

    // Reads the two currency inputs of a RANGE layout and returns an empty FilterAttributes when
    // both are blank, null after a warning when only one is filled, or an attribute keyed by the
    // layout's tag with the value minTomax. Example: 100 and 500 give 100to500, the form the
    // budget check in onClick splits. A null return makes onClick stop without applying.
    private fun setRangeInputAttributes(selectedFilterColumn: View): FilterAttributes? {
        val minValue = selectedFilterColumn.findViewById<CurrencyEditText>(R.id.input_min_value)?.valueString?.toString()
        val maxValue = selectedFilterColumn.findViewById<CurrencyEditText>(R.id.input_max_value)?.valueString?.toString()

        val isMinBlank = minValue.isNullOrBlank()
        val isMaxBlank = maxValue.isNullOrBlank()


        return  when{
            (isMinBlank && isMaxBlank) -> {

                FilterAttributes()
            }

            ((isMinBlank && isMaxBlank.not()) || isMaxBlank && isMinBlank.not()) -> {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_add_dates),
                    SellDoSnackBar.WARNING
                )
                // Reselects this field so the user sees which range is incomplete.
                selectedFilterColumn.tag?.let {
                    selectedFilterColumnId.postValue(it.toString())
                }
                null
            }

            else -> {
                // A layout without a tag yields an empty FilterAttributes instead of a keyed one.
                selectedFilterColumn.tag?.let {
                    val filterAttributes = FilterAttributes(
                        key = it.toString(),
                        value = "$minValue" + "to" + "$maxValue"
                    )
                    filterAttributes
                } ?: FilterAttributes()

            }
        }
    }

    // Same three-way rule as setRangeInputAttributes, but reads plain text from the two inputs of
    // a DOUBLE_INPUT layout. Example: 40 and 90 give the value 40to90.
    private fun setDoubleValueInputAttributes(selectedFilterColumn: View): FilterAttributes? {
        val minValue = selectedFilterColumn.findViewById<TextView>(R.id.input_min_value)?.text?.toString()
        val maxValue = selectedFilterColumn.findViewById<TextView>(R.id.input_max_value)?.text?.toString()

        val isMinBlank = minValue.isNullOrBlank()
        val isMaxBlank = maxValue.isNullOrBlank()


        return  when{
            (isMinBlank && isMaxBlank) -> {

                FilterAttributes()
            }

            ((isMinBlank && isMaxBlank.not()) || isMaxBlank && isMinBlank.not()) -> {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_add_dates),
                    SellDoSnackBar.WARNING
                )
                selectedFilterColumn.tag?.let {
                    selectedFilterColumnId.postValue(it.toString())
                }
                null
            }

            else -> {
                selectedFilterColumn.tag?.let {
                    val filterAttributes = FilterAttributes(
                        key = it.toString(),
                        value = "$minValue" + "to" + "$maxValue"
                    )
                    filterAttributes
                } ?: FilterAttributes()

            }
        }
    }

    // Date counterpart of the range readers: both dates blank gives an empty attribute, one blank
    // gives a warning and null, and both set gives actual=FROMtoTO keyed by the layout tag, the
    // form populateFilterAttributes later splits for posted_on.
    private fun setDateRangeAttributes(selectedFilterColumn: View): FilterAttributes? {
        val fromDate = selectedFilterColumn.findViewById<TextView>(R.id.input_from)?.text?.toString()
        val toDate = selectedFilterColumn.findViewById<TextView>(R.id.input_to)?.text?.toString()

        val isFromDateBlank = fromDate.isNullOrBlank()
        val isToDateBlank = toDate.isNullOrBlank()


        return when {

            (isFromDateBlank && isToDateBlank) -> {
                FilterAttributes()
            }

            ((isFromDateBlank && isToDateBlank.not()) || isToDateBlank && isFromDateBlank.not()) -> {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.rootFilterModal,
                    getString(R.string.warning_add_dates),
                    SellDoSnackBar.WARNING
                )
                selectedFilterColumn.tag?.let {
                    selectedFilterColumnId.postValue(it.toString())
                }
                null
            }

            else -> {
                selectedFilterColumn.tag?.let {
                    val filterAttributes = FilterAttributes(
                        key = it.toString(),
                        value = "actual=" + fromDate + "to" + toDate
                    )
                    filterAttributes
                } ?: FilterAttributes()
            }
        }
    }

    // Expects the layout to be a LinearLayout containing list_values backed by a
    // FilterValuesAdapter; the selection is whatever that adapter reports as filterAttribute, and
    // a null result adds nothing in onClick.
    private fun setListAttributes(selectedFilterColumn: View): FilterAttributes? {
        val recyclerViewValues =
            (selectedFilterColumn as LinearLayout).findViewById<RecyclerView>(R.id.list_values)
        return (recyclerViewValues.adapter as FilterValuesAdapter).filterAttribute
    }

    // Selects the field before inflating; LiveData calls an active observer during this
    // assignment, so the observer only toggles layouts already in the container, and a layout
    // returned by inflateFilterValuesLayout is appended afterwards.
    private fun inflateValuesLayout(filterMap: Triple<String, String, FilterConsts.FilterLayout>) {
        selectedFilterColumnId.value = filterMap.first
        inflateFilterValuesLayout(
            activity, dataBind.linearFilterFieldCriteria,
            filterMap
        )?.let {
            dataBind.linearFilterFieldCriteria.addView(it)
        }
    }

    // Columns in this list allow one value; every other list column allows several. Example: city
    // is single-select, bhk is multi-select.
    private fun isSingleSelectionFilter(columnId: String): Boolean {
        return listOf(
            FILTER_UNIT_ORDER_BY,
            FILTER_UNIT_SORT_BY,
            FILTER_UNIT_PUBLISH,
            FILTER_UNIT_RESALE_COUNT,
            FILTER_UNIT_MIN_POSSESSION,
            FILTER_UNIT_MAX_POSSESSION,
            FILTER_UNIT_AGE,
            FILTER_UNIT_MEASURE,
            FILTER_UNIT_LOCALITY,
            FILTER_UNIT_CITY,
            FILTER_UNIT_UNIT
        ).any { it == columnId }
    }


    // Apply gathers an attribute from every values layout in the container, hidden or not,
    // according to its TAG_FILTER_LAYOUT type; clear-all skips the gathering. A budget range whose
    // minimum exceeds its maximum shows an error and keeps the dialog open; otherwise
    // applyUnitFilter runs and the dialog is dismissed. Close only dismisses.
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.button_apply, R.id.button_clear_all -> {

                val filterAttributes = arrayListOf<FilterAttributes>()

                // For "clear all" this block is skipped and the list stays empty.
                // applyUnitFilter then passes a fresh UnitListFilter to applyFilter.
                if (v.id == R.id.button_apply) {

                    // forEach is inline, so the return after each validator exits onClick itself:
                    // one incomplete range or date pair aborts the whole apply and leaves the
                    // dialog open with that field selected.
                    dataBind.linearFilterFieldCriteria.children.forEach { selectedFilterColumn ->

                        when (selectedFilterColumn.getTag(R.id.TAG_FILTER_LAYOUT)) {

                            FilterConsts.FilterLayout.LIST, FilterConsts.FilterLayout.API_LIST -> {
                                setListAttributes(selectedFilterColumn)?.let { filterAttributes.add(it) }
                            }

                            FilterConsts.FilterLayout.DATE_RANGE -> {
                                setDateRangeAttributes(selectedFilterColumn)?.let {
                                    filterAttributes.add(it)
                                } ?: return
                            }

                            FilterConsts.FilterLayout.RANGE -> {
                                setRangeInputAttributes(selectedFilterColumn)?.let {
                                    filterAttributes.add(it)
                                } ?: return
                            }

                            FilterConsts.FilterLayout.DOUBLE_INPUT -> {
                                setDoubleValueInputAttributes(selectedFilterColumn)?.let {
                                    filterAttributes.add(it)
                                } ?: return
                            }

                            // Free-text fields add their text as typed, including an empty string,
                            // keyed by the layout tag.
                            FilterConsts.FilterLayout.SINGLE_INPUT -> {
                                selectedFilterColumn.tag?.let { tag ->
                                    selectedFilterColumn.findViewById<EditText>(R.id.input_value)?.text?.toString()
                                        ?.let { value ->
                                            filterAttributes.add(FilterAttributes(tag.toString(), value))
                                        }
                                }
                            }
                        }

                    }


                }

                // Holds the whole budget string, e.g. 100to500, not only the minimum.
                val minValue =
                    filterAttributes.firstOrNull { it.key == FILTER_UNIT_BUDGET }?.value
                minValue?.let { min ->

                    if (minValue.isNotEmpty()) {
                        // Example: 500to100 splits into 500 and 100; since 500 > 100 the error
                        // shows and nothing is applied, while 100to500 passes.
                        val valueRange = min.split("to")
                        if (valueRange[0].toDouble() > valueRange[1].toDouble()) {
                            SellDoSnackBar.showSnackBar(
                                requireActivity(),
                                dataBind.root,
                                getString(R.string.warning_min_less_max_budget),
                                SellDoSnackBar.ERROR
                            )
                            return // Not possible as maximum should be greater than minimum
                        } else {
                            applyUnitFilter(filterAttributes)
                            dismiss()
                        }
                    } else {
                        // An empty budget value is applied without the comparison.
                        applyUnitFilter(filterAttributes)
                        dismiss()
                    }
                } ?: run {
                    // With no budget attribute at all, which includes clear-all, the filter is
                    // applied directly.
                    applyUnitFilter(filterAttributes)
                    dismiss()
                }
            }
            R.id.image_button_close -> dismiss()

        }
    }

    // Maps each collected attribute onto the UnitListFilter field for its key; a null value
    // becomes an empty string, keys without a case are ignored, and a later attribute with the
    // same key overwrites an earlier one.
    private fun applyUnitFilter(filterAttributes: ArrayList<FilterAttributes>) {
        Log.d("TAG", "applyUnitFilter: $filterAttributes")
        unitListFilter = UnitListing.UnitListFilter()
        filterAttributes.forEach {
            when (it.key) {
                FILTER_UNIT_SORT_BY -> {
                    unitListFilter.sort_by = it.value ?: ""
                }
                FILTER_UNIT_INTERESTED_IN -> {
                    unitListFilter.interested_in = it.value ?: ""
                }
                FILTER_UNIT_FLOOR_PLAN -> {
                    unitListFilter.floor_plan = it.value ?: ""
                }
                FILTER_UNIT_BUDGET -> {
                    unitListFilter.budget = it.value ?: ""
                }
                FILTER_UNIT_MAX_POSSESSION -> {
                    unitListFilter.max_pos = it.value ?: ""
                }
                FILTER_UNIT_FACING -> {
                    unitListFilter.facing = it.value ?: ""
                }
                FILTER_UNIT_PROPERTY_TYPE -> {
                    unitListFilter.property_type = it.value ?: ""
                }
                FILTER_UNIT_PROJECT_TOWER -> {
                    unitListFilter.project_tower = it.value ?: ""
                }
                FILTER_UNIT_FURNISHING -> {
                    unitListFilter.furnishing = it.value ?: ""
                }
                FILTER_UNIT_MIN_POSSESSION -> {
                    unitListFilter.min_pos = it.value ?: ""
                }
                FILTER_UNIT_BUILT_UP_AREA -> {
                    unitListFilter.builtup_area = it.value ?: ""
                }
                FILTER_UNIT_UNIT_BAND -> {
                    unitListFilter.unit_band = it.value ?: ""
                }
                FILTER_UNIT_UNIT_TYPE -> {
                    unitListFilter.unit_type = it.value ?: ""
                }
                FILTER_UNIT_PROJECT -> {
                    unitListFilter.project = it.value ?: ""
                }
                FILTER_UNIT_PUBLISH -> {
                    unitListFilter.publish = it.value ?: ""
                }
                FILTER_UNIT_DEVELOPER -> {
                    unitListFilter.developer = it.value ?: ""
                }
                FILTER_UNIT_AGE -> {
                    unitListFilter.age = it.value ?: ""
                }
                FILTER_UNIT_BHK -> {
                    unitListFilter.bhk = it.value ?: ""
                }
                FILTER_UNIT_CITY -> {
                    unitListFilter.city = it.value ?: ""
                }
                FILTER_UNIT_UNIT -> {
                    unitListFilter.unit = it.value ?: ""
                }
                FILTER_UNIT_OWNERSHIP -> {
                    unitListFilter.ownership = it.value ?: ""
                }
                FILTER_UNIT_BATH -> {
                    unitListFilter.bath = it.value ?: ""
                }
                FILTER_UNIT_FLOOR -> {
                    unitListFilter.floor = it.value ?: ""
                }
                FILTER_UNIT_AMENITIES -> {
                    unitListFilter.amenities = it.value ?: ""
                }
                FILTER_UNIT_SALEABLE_AREA -> {
                    unitListFilter.saleable_area = it.value ?: ""
                }
                FILTER_UNIT_MEASURE -> {
                    unitListFilter.measure = it.value ?: ""
                }
                FILTER_UNIT_PROJECT_AREA -> {
                    unitListFilter.project_area = it.value ?: ""
                }
                FILTER_UNIT_PROJECT_STATUS -> {
                    unitListFilter.project_Status = it.value ?: ""
                }


                FILTER_UNIT_CARPET_AREA -> {
                    unitListFilter.carpet_area = it.value ?: ""
                }
                FILTER_UNIT_ORDER_BY -> {
                    unitListFilter.order_by = it.value ?: ""
                }

                FILTER_UNIT_UNIT_STATUS -> {
                    unitListFilter.unit_status = it.value ?: ""
                }

                FILTER_UNIT_SEARCH_SELLER -> {
                    unitListFilter.search_seller = it.value ?: ""
                }

                FILTER_UNIT_RESALE_COUNT -> {
                    unitListFilter.resale_count = it.value ?: ""
                }
                FILTER_UNIT_LOCALITY -> {
                    unitListFilter.locality = it.value ?: ""
                }

                FILTER_UNIT_POSTED_BY -> {
                    unitListFilter.posted_by = it.value ?: ""
                }
                FILTER_UNIT_POSTED_ON -> {
                    unitListFilter.posted_On = it.value ?: ""
                }
            }
        }

        // The callback runs before onClick dismisses the dialog.
        applyFilter(unitListFilter)
    }

    // Ordered (column id, label, layout type) triples; this order is the on-screen order of field
    // rows, and the first entry is the one shown when the dialog opens. The layout type decides
    // how onClick reads the field's values later.
    private fun getUnitSearchAttributes(): List<Triple<String, String, FilterConsts.FilterLayout>> {

        return mutableListOf<Triple<String, String, FilterConsts.FilterLayout>>().also {

            // The literal equals FILTER_UNIT_UNIT, so this row maps to the unit field on apply.
            it.add(
                Triple(
                    "unit",
                    "Unit",
                    FilterConsts.FilterLayout.API_LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_DEVELOPER,
                    "Developer",
                    FilterConsts.FilterLayout.API_LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_PROJECT,
                    "Project",
                    FilterConsts.FilterLayout.API_LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_PROJECT_TOWER,
                    "Project Tower",
                    FilterConsts.FilterLayout.API_LIST
                )
            )

            // Search by Seller is free text, sent as typed under the key search_seller.
            it.add(
                Triple(
                    FILTER_UNIT_SEARCH_SELLER,
                    "Search by Seller",
                    FilterConsts.FilterLayout.SINGLE_INPUT
                )
            )

            // Floor plan is an API_LIST column searched through getInventoryUnitConfigurations and
            // restored from the stored key floor_value.
            it.add(
                Triple(
                    FILTER_UNIT_FLOOR_PLAN,
                    "Floor Plan",
                    FilterConsts.FilterLayout.API_LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_UNIT_STATUS,
                    "Unit Status",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_BHK,
                    "BHK",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_BATH,
                    "Baths",
                    FilterConsts.FilterLayout.LIST
                )
            )

            // Budget is the only RANGE field, so it is the only one read through the currency
            // inputs and checked for a minimum above the maximum.
            it.add(
                Triple(
                    FILTER_UNIT_BUDGET,
                    "Budget",
                    FilterConsts.FilterLayout.RANGE
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_MEASURE,
                    "Measure",
                    FilterConsts.FilterLayout.LIST
                )
            )

            // The four area fields use DOUBLE_INPUT and are sent as minTomax without an order
            // check.
            it.add(
                Triple(
                    FILTER_UNIT_SALEABLE_AREA,
                    "Saleable Area",
                    FilterConsts.FilterLayout.DOUBLE_INPUT
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_CARPET_AREA,
                    "Carpet Area",
                    FilterConsts.FilterLayout.DOUBLE_INPUT
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_BUILT_UP_AREA,
                    "Built-Up Area",
                    FilterConsts.FilterLayout.DOUBLE_INPUT
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_PROJECT_AREA,
                    "Project Area",
                    FilterConsts.FilterLayout.DOUBLE_INPUT
                )
            )

            // Floor is free text, sent as typed.
            it.add(
                Triple(
                    FILTER_UNIT_FLOOR,
                    "Floor",
                    FilterConsts.FilterLayout.SINGLE_INPUT
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_POSTED_BY,
                    "Posted By",
                    FilterConsts.FilterLayout.LIST
                )
            )
            // City and Locality are searched through the API and allow one choice each.
            it.add(
                Triple(
                    FILTER_UNIT_CITY,
                    "City",
                    FilterConsts.FilterLayout.API_LIST
                )
            )
            it.add(
                Triple(
                    FILTER_UNIT_LOCALITY,
                    "Locality",
                    FilterConsts.FilterLayout.API_LIST
                )
            )
            it.add(
                Triple(
                    FILTER_UNIT_MIN_POSSESSION,
                    "Min Possession",
                    FilterConsts.FilterLayout.LIST
                )
            )
            it.add(
                Triple(
                    FILTER_UNIT_MAX_POSSESSION,
                    "Max Possession",
                    FilterConsts.FilterLayout.LIST
                )
            )
            it.add(
                Triple(
                    FILTER_UNIT_AGE,
                    "Age",
                    FilterConsts.FilterLayout.LIST
                )
            )

            // Posted On is the only DATE_RANGE field.
            it.add(
                Triple(
                    FILTER_UNIT_POSTED_ON,
                    "Posted On",
                    FilterConsts.FilterLayout.DATE_RANGE
                )
            )

            // Interested In is listed only when the client configuration enables the seller
            // feature; with no constants loaded it is left out.
            if(constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.seller == true) {
                it.add(
                    Triple(
                        FILTER_UNIT_INTERESTED_IN,
                        "Interested In",
                        FilterConsts.FilterLayout.LIST
                    )
                )
            }

            it.add(
                Triple(
                    FILTER_UNIT_OWNERSHIP,
                    "Ownership",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_PROJECT_STATUS,
                    "Project Status",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_FURNISHING,
                    "Furnishing",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_FACING,
                    "Facing",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_RESALE_COUNT,
                    "Resale count",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_UNIT_TYPE,
                    "Unit Type",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_PROPERTY_TYPE,
                    "Property Type",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_UNIT_BAND,
                    "Unit Band",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_AMENITIES,
                    "Amenities",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_PUBLISH,
                    "Publish",
                    FilterConsts.FilterLayout.LIST
                )
            )

            // Sort By and Arrange in Order come last and are pre-selected with created_at and 1
            // when nothing is stored.
            it.add(
                Triple(
                    FILTER_UNIT_SORT_BY,
                    "Sort By",
                    FilterConsts.FilterLayout.LIST
                )
            )

            it.add(
                Triple(
                    FILTER_UNIT_ORDER_BY,
                    "Arrange in Order",
                    FilterConsts.FilterLayout.LIST
                )
            )

        }
    }


    // Parses "key=value" entries separated by commas into a map.
    private fun splitString(input: String): Map<String, String> {
        // Example: "gym=Gym, pool , a=b=c" keeps gym mapped to Gym; pool has no equals sign and
        // a=b=c splits into three parts, so both are dropped.
        val pairs = input.split(",")
            .asSequence()
            .map { it.trim() }
            .filter { it.contains("=") }
            .map { it.split("=") }
            .filter { it.size == 2 }
            .map { it[0].trim() to it[1].trim() }
            .toList()

        // With duplicate keys toMap keeps the last pair.
        return pairs.toMap()
    }

}
