/*
 * Shows a paged list of inventory units for a lead and opens a unit's detail screen on tap.
 * Arguments supply the lead, an optional project, one of two filter objects and an extra property
 * map. init picks one of two query builders, and loadMore reuses that choice for later pages. Each
 * builder turns its filter and the map into search_params entries, advances page and hands the
 * query to ApiCall with this fragment as the listener. onSuccess creates the adapter for the first
 * page and appends later pages, with the scroll listener, isLoading and a null placeholder row
 * coordinating paging.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentInventoryUnitBinding
import com.renrovio.selldo.leadDetails.activity.InventoryDetailActivity
import com.renrovio.selldo.leadDetails.adapter.InventoryUnitAdapter
import com.renrovio.selldo.leadDetails.adapter.OnItemClick
import com.renrovio.selldo.leadDetails.model.InventoryFilter
import com.renrovio.selldo.leadDetails.model.UnitInventoryFilter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SearchInventoryResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SharedViewModel
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

/**
 * Serves as its own ApiListener for the search requests and as the adapter's OnItemClick for taps
 * and checkbox changes.
 */
class InventoryUnitFragment : Fragment(), ApiListener, OnItemClick {
    private var constantsResponse: ConstantsResponse? = null
    private lateinit var dataBind: FragmentInventoryUnitBinding
    private lateinit var leadRepository: LeadRepository
    /**
     * Built once per fragment instance and may be null if ApiClient yields no client;
     * LeadRepository receives it as it is.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var projectDetails: Constants.Project? = null
    /**
     * Backing list handed to the adapter; a null entry is the loading row that loadMore appends
     * while the next page is requested.
     */
    private var inventoryUnitList: ArrayList<SearchInventoryResponse.Result?> = ArrayList()
    private lateinit var sharedViewModel: SharedViewModel
    var inventoryUnitAdapter: InventoryUnitAdapter? = null
    /**
     * Number of the last page requested; each builder pre-increments it, so the first request goes
     * out as page 1.
     */
    var page = 0
    /**
     * True from the moment the scroll listener asks for a page until onSuccess or onFailure ends
     * that request; it blocks duplicate page requests.
     */
    var isLoading = false
    var inventoryFilter: InventoryFilter? = null
    var unitInventoryFilter: UnitInventoryFilter? = null
    /**
     * Read in onStarted to decide whether the shimmer replaces the list; true for the first page,
     * false for pages loaded by scrolling.
     */
    var showProgress: Boolean = false
    /**
     * Total reported by the first page's response; it stays 0 until then, so the scroll listener
     * cannot request more pages before the first one arrives.
     */
    private var totalUnits = 0
    /**
     * Extra search parameters from the arguments; its entries are added after the filter fields,
     * so they replace any key of the same name.
     */
    private var propertyMap: HashMap<String, Any> = HashMap()
    /**
     * Measure taken from unitInventoryFilter; only setUnitFilterApiData sets it, and
     * setSearchPropertiesFilterApiData also sends it.
     */
    private var filterMeasure: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each value replaces its field only when its key is present, so missing arguments keep
        // the field defaults; the casts assume the caller stored exactly these types.
        arguments?.let {
            if (it.getSerializable("arg_basic_detail") != null) {
                leadDetailBasicResponse =
                    it.getSerializable("arg_basic_detail") as LeadDetailBasicResponse
            }
            if (it.getSerializable("key_obj_project_details") != null) {
                projectDetails = it.getSerializable("key_obj_project_details") as Constants.Project
            }
            if (it.getSerializable("arg_inventory_filter") != null) {
                inventoryFilter = it.getSerializable("arg_inventory_filter") as InventoryFilter
            }
            if (it.getSerializable("arg_unit_inventory_filter") != null) {
                unitInventoryFilter =
                    it.getSerializable("arg_unit_inventory_filter") as UnitInventoryFilter
            }
            if (it.getSerializable("inventoryMap") != null) {
                propertyMap = it.getSerializable("inventoryMap") as HashMap<String, Any>
            }
        }
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_inventory_unit,
            container,
            false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Scoped to the activity, so the checked ids written in onChecked are visible to other
        // screens sharing that activity.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        constantsResponse = ConstantUtils.getConstantsPreference(activity)
        leadRepository = LeadRepository(apiInterface)
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_unit)
        dataBind.listUnits.layoutManager = LinearLayoutManager(activity)
        initScrollListener()
        // A recreated view starts again from page 1 with a new adapter.
        inventoryUnitAdapter = null
        page = 0
        isLoading = false
        // With inventory enabled and no unit filter, the property search runs, starting from a
        // default InventoryFilter whose last argument is available when none was passed; every
        // other combination goes to the unit filter query.
        if (constantsResponse?.constants?.inventoryEnabled == true && unitInventoryFilter == null) {
            if (inventoryFilter == null) {
                inventoryFilter = InventoryFilter("", "", "", "", "available")
            }
            showProgress = true
            setSearchPropertiesFilterApiData()
        } else {
            showProgress = true
            setUnitFilterApiData()
        }
    }

    private fun initScrollListener() {
        dataBind.listUnits.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Worked example: totalUnits 40, 15 items loaded, 6 children visible from position
                // 9 gives 6 + 9 = 15 >= 15, so page 2 is requested; the pastVisibleItems check
                // skips the -1 returned when nothing is laid out.
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // Paging stops once the loaded count reaches totalUnits, and isLoading keeps
                // further scroll events from queuing another request while one is pending.
                if (!isLoading && totalItemCount < totalUnits) {
                    // Load the next page once the end of the loaded list is visible
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount
                        && pastVisibleItems >= 0
                    ) {
                        // Set before loadMore so that scroll events arriving during the request
                        // are ignored.
                        isLoading = true
                        loadMore()
                    }
                }
            }
        })
    }

    private fun loadMore() {
        // Runs only after the first page has created the adapter; the null row shows loading and
        // is what onSuccess and onFailure later remove from the end.
        if (inventoryUnitAdapter != null) {
            inventoryUnitList.add(null)
            inventoryUnitAdapter?.notifyItemInserted(inventoryUnitList.size - 1)

            // Chooses the query builder by the same condition init used, so later pages keep using
            // the query of the first page.
            if (constantsResponse?.constants?.inventoryEnabled != true || unitInventoryFilter != null) {
                // showProgress false keeps the shimmer hidden for later pages, leaving the loaded
                // rows on screen.
                showProgress = false
                setUnitFilterApiData()
            } else {
                showProgress = false
                setSearchPropertiesFilterApiData()
            }
        }
    }

    /**
     * Every filter key is sent even when its field is empty, in which case it carries an empty
     * string. The request goes out only when unitInventoryFilter is set, though page advances
     * either way.
     */
    fun setUnitFilterApiData() {
        val mapQuery: HashMap<String, String> = HashMap()
        unitInventoryFilter?.let {
            mapQuery["search_params[project_id]"] =
                if (it.projectId.isEmpty()) "" else it.projectId
            mapQuery["search_params[developer_id]"] =
                if (it.developerId.isEmpty()) "" else it.developerId
            mapQuery["search_params[project_names]"] =
                if (it.projectName.isEmpty()) "" else it.projectName
            mapQuery["search_params[developer_names]"] =
                if (it.developerName.isEmpty()) "" else it.developerName
            mapQuery["search_params[status]"] = if (it.statusId.isEmpty()) "" else it.statusId
            mapQuery["search_params[city]"] = if (it.city.isEmpty()) "" else it.city
            mapQuery["search_params[locality]"] = if (it.locality.isEmpty()) "" else it.locality
            mapQuery["search_params[min_possession]"] =
                if (it.minPossession.isEmpty()) "" else it.minPossession
            mapQuery["search_params[max_possession]"] =
                if (it.maxPossession.isEmpty()) "" else it.maxPossession
            mapQuery["search_params[property_purpose]"] =
                if (it.propertyPurpose.isEmpty()) "" else it.propertyPurpose
            mapQuery["search_params[furnishing]"] = if (it.furnishing.isEmpty()) "" else it.furnishing
            mapQuery["search_params[facing]"] = if (it.facing.isEmpty()) "" else it.facing
            mapQuery["search_params[ownership]"] = if (it.ownership.isEmpty()) "" else it.ownership
            mapQuery["search_params[building_age]"] =
                if (it.buildingAge.isEmpty()) "" else it.buildingAge
            mapQuery["search_params[carpet_area_min]"] =
                if (it.carpetAreaMin.isEmpty()) "" else it.carpetAreaMin
            mapQuery["search_params[carpet_area_max]"] =
                if (it.carpetAreaMax.isEmpty()) "" else it.carpetAreaMax
            mapQuery["search_params[saleable_area_min]"] =
                if (it.saleableAreaMin.isEmpty())
                    ""
                else it.saleableAreaMin
            mapQuery["search_params[saleable_area_max]"] =
                if (it.saleableAreaMax.isEmpty())
                    ""
                else it.saleableAreaMax
            mapQuery["search_params[floor_range]"] = if (it.floorRange.isEmpty()) "" else it.floorRange
            mapQuery["search_params[floor_value]"] = if (it.floorValue.isEmpty()) "" else it.floorValue
            mapQuery["search_params[price_min]"] = if (it.priceMin.isEmpty()) "" else it.priceMin
            mapQuery["search_params[price_max]"] = if (it.priceMax.isEmpty()) "" else it.priceMax
            mapQuery["search_params[measure]"] = if (it.measure.isEmpty()) "" else it.measure
            // Kept so that setSearchPropertiesFilterApiData can send the same measure.
            filterMeasure = if (it.measure.isEmpty()) "" else it.measure
        }
        mapQuery["search_params[new_resale]"] = "resale"
        // Pre-increment: init leaves page at 0, so the first call sends 1 and the next scroll
        // sends 2.
        mapQuery["search_params[page]"] = (++page).toString()

        // Entries from propertyMap go in last, so a key such as status here replaces the
        // search_params[status] set above.
        for ((key, value) in propertyMap) {
            // Values that are neither String nor List are only printed and left out of the query.
            when (value) {
                is String -> {
                    // A string of exactly the form NN/NN/NNNN hh:mm:ss loses its last 9
                    // characters, the space and the time, and is sent as the whole-day range
                    // "NN/NN/NNNN 00:00:00 to NN/NN/NNNN 23:59:59".
                    if (ifContainsDateAndTime(value)) {
                        val dateWithTime = value.removeRange(value.length - 9, value.length)
                        mapQuery["search_params[${key}]"] = "${dateWithTime.toString()} 00:00:00 to ${dateWithTime.toString()} 23:59:59"
                    } else {
                        mapQuery["search_params[${key}]"] = value
                    }

                }

                is List<*> -> {
                    // Lists are sent as one string joined with a comma and space, so [a, b]
                    // becomes "a, b".
                    mapQuery["search_params[${key}]"] = value.joinToString(", ")
                }

                else -> println("Unknown type: $value")
            }

        }

        // Sends a page size of 15, and passes fields the map does not carry, such as bhkId, bathId
        // and propertyType, as separate arguments.
        unitInventoryFilter?.let { filter ->
            ApiCall(this).searchInventory(
                leadRepository, mapQuery, page, 15, filter.bhkId, filter.bathId, filter.postedByName, filter.amenitiesName, filter.projectStatusName,
                filter.propertyType
            )
        }
    }

    /**
     * Builds the property search query from inventoryFilter plus, when present, the project's id,
     * developer and names; empty fields are still sent as empty strings.
     */
    private fun setSearchPropertiesFilterApiData() {
        val mapQuery: HashMap<String, String> = HashMap()
        inventoryFilter?.let {
            mapQuery["search_params[developer]"] =
                if (it.developerId.isEmpty()) "" else it.developerId
            mapQuery["search_params[project]"] = if (it.projectId.isEmpty()) "" else it.projectId
            mapQuery["search_params[project_tower]"] =
                if (it.projectTowerId.isEmpty()) "" else it.projectTowerId
            mapQuery["search_params[unit_conf]"] =
                if (it.unitConfigurationId.isEmpty()) "" else it.unitConfigurationId
            mapQuery["search_params[status]"] = if (it.statusId.isEmpty()) "" else it.statusId
            mapQuery["search_params[city]"] = if (it.city.isEmpty()) "" else it.city
            mapQuery["search_params[locality]"] = if (it.locality.isEmpty()) "" else it.locality
            mapQuery["search_params[min_possession]"] =
                if (it.minPossession.isEmpty()) "" else it.minPossession
            mapQuery["search_params[max_possession]"] =
                if (it.maxPossession.isEmpty()) "" else it.maxPossession
            mapQuery["search_params[property_purpose]"] =
                if (it.propertyPurpose.isEmpty()) "" else it.propertyPurpose
            mapQuery["search_params[furnishing]"] =
                if (it.furnishing.isEmpty()) "" else it.furnishing
            mapQuery["search_params[facing]"] = if (it.facing.isEmpty()) "" else it.facing
            mapQuery["search_params[ownership]"] = if (it.ownership.isEmpty()) "" else it.ownership
            mapQuery["search_params[building_age]"] =
                if (it.buildingAge.isEmpty()) "" else it.buildingAge
            mapQuery["search_params[carpet_area_min]"] =
                if (it.carpetAreaMin.isEmpty()) "" else it.carpetAreaMin
            mapQuery["search_params[carpet_area_max]"] =
                if (it.carpetAreaMax.isEmpty()) "" else it.carpetAreaMax
            mapQuery["search_params[saleable_area_min]"] =
                if (it.saleableAreaMin.isEmpty()) "" else it.saleableAreaMin
            mapQuery["search_params[saleable_area_max]"] =
                if (it.saleableAreaMax.isEmpty()) "" else it.saleableAreaMax
            mapQuery["search_params[floor_value]"] =
                if (it.floorValue.isEmpty()) "" else it.floorValue
            mapQuery["search_params[floor_range]"] = if (it.floorRange.isEmpty()) "" else it.floorRange
            mapQuery["search_params[price_min]"] = if (it.priceMin.isEmpty()) "" else it.priceMin
            mapQuery["search_params[price_max]"] = if (it.priceMax.isEmpty()) "" else it.priceMax
            // Uses filterMeasure rather than a field of inventoryFilter, so it stays empty unless
            // setUnitFilterApiData ran earlier on this fragment.
            mapQuery["search_params[measure]"] = if (filterMeasure.isEmpty()) "" else filterMeasure
            mapQuery["search_params[type]"] = if (it.unitType.isEmpty()) "" else it.unitType
        }
        // These project keys differ from the inventoryFilter keys project and developer, so both
        // sets are sent side by side.
        projectDetails?.let { projectDetails ->
            mapQuery["search_params[project_id]"] =
                if (projectDetails.id.isEmpty()) "" else projectDetails.id
            mapQuery["search_params[developer_id]"] =
                if (projectDetails.developerId.isEmpty()) "" else projectDetails.developerId
            mapQuery["search_params[developer_names]"] =
                if (projectDetails.developerName.isEmpty()) "" else projectDetails.developerName
            mapQuery["search_params[project_names]"] =
                if (projectDetails.name.isEmpty()) "" else projectDetails.name
        }
        mapQuery["search_params[new_resale]"] = "resale"
        mapQuery["search_params[page]"] = (++page).toString()
        Log.d("TAG", "filter: " + propertyMap)
        // The same merge as in setUnitFilterApiData: map entries overwrite earlier keys, date-time
        // strings widen to a whole day, and lists are joined.
        for ((key, value) in propertyMap) {
            when (value) {
                is String -> {
                    if (ifContainsDateAndTime(value)) {
                        val dateWithTime = value.removeRange(value.length - 9, value.length)
                        mapQuery["search_params[${key}]"] = "${dateWithTime.toString()} 00:00:00 to ${dateWithTime.toString()} 23:59:59"
                    } else {
                        mapQuery["search_params[${key}]"] = value
                    }

                }

                is List<*> -> {
                    mapQuery["search_params[${key}]"] = value.joinToString(", ")
                }

                else -> println("Unknown type: $value")
            }

        }
        Log.d("TAG", "setSearchPropertiesFilterApiData: " + mapQuery)
        // Sent only when inventoryFilter is set; init guarantees that on this path by creating a
        // default.
        inventoryFilter?.let { filter ->
            ApiCall(this).searchInventory(
                leadRepository, mapQuery, page, 15, filter.bhkId, filter.bathId, filter.postedByName, filter.amenitiesName, filter.projectStatusName,
                filter.propertyType
            )
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Only the search request is handled; the shimmer covers the list and empty view for the
        // first page only, because loadMore clears showProgress.
        when (requestCode) {
            LeadRepository.API_SEARCH_INVENTORY -> {
                if (showProgress) {
                    dataBind.shimmerListUnit.startShimmer()
                    AppUtils.show(dataBind.shimmerListUnit)
                    AppUtils.hide(dataBind.listUnits)
                    AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                }
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // If resp comes back null, nothing below runs, so the shimmer and isLoading stay as they
        // are.
        val resp = AppUtils.handleException { response as SearchInventoryResponse }
        if (resp != null) {
            dataBind.shimmerListUnit.stopShimmer()
            AppUtils.hide(dataBind.shimmerListUnit)
            AppUtils.show(dataBind.listUnits)
            // With an adapter in place, the last row is the placeholder from loadMore, and
            // removing it first keeps new results after the real rows. Without an adapter the list
            // starts fresh, which drops rows from a previous view.
            if (inventoryUnitAdapter != null) {
                inventoryUnitList.removeAt(inventoryUnitList.size - 1)
                val scrollPosition = inventoryUnitList.size
                inventoryUnitAdapter?.notifyItemRemoved(scrollPosition)
            } else {
                inventoryUnitList = ArrayList()
            }
            // Results go into the same list object the adapter holds, so a notify call is enough
            // to show them.
            inventoryUnitList.addAll(resp.results)
            if (inventoryUnitAdapter == null) {
                val bulkShareFlag =
                    constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.bulkSharingProperty
                        ?: false
                inventoryUnitAdapter = InventoryUnitAdapter(
                    bulkShareFlag,
                    inventoryUnitList, this
                )
                dataBind.listUnits.adapter = inventoryUnitAdapter
                // totalUnits is taken from the first page only; later pages do not update it.
                totalUnits = resp.total
            } else {
                inventoryUnitAdapter?.notifyDataSetChanged()
                // isLoading is cleared here only for later pages; for the first page init already
                // left it false.
                isLoading = false
            }
            dataBind.viewListEmpty.rootEmptyView.visibility =
                if (inventoryUnitList.size >= 1) View.GONE else View.VISIBLE
            // For example, 30 rows after two pages out of 40 shows "30 of 40 Units".
            dataBind.textUnitCount.text =
                "${inventoryUnitAdapter?.itemCount} of $totalUnits Units"
        }
    }

    /**
     * Restores the list view and shows the message. A pending placeholder row is removed so
     * paging can resume.
     */
    override fun onFailure(message: String, requestCode: Int) {
        // The last-is-null check removes only the placeholder, and page-- lets the next scroll ask
        // for the same page again; a failed first page has no placeholder, so page stays at 1.
        if (inventoryUnitAdapter != null && inventoryUnitList.isNotEmpty() && inventoryUnitList.last() == null) {
            inventoryUnitList.removeAt(inventoryUnitList.size - 1)
            inventoryUnitAdapter?.notifyItemRemoved(inventoryUnitList.size)
            page--
        }
        // Cleared in every failure case so that scrolling can trigger a new request.
        isLoading = false
        dataBind.shimmerListUnit.stopShimmer()
        AppUtils.hide(dataBind.shimmerListUnit)
        AppUtils.show(dataBind.listUnits)
        SellDoSnackBar.showSnackBar(
            context,
            dataBind.constraintRootUnit,
            message,
            SellDoSnackBar.ERROR
        )
    }

    /**
     * Opens the detail screen with the tapped unit's id and the lead's basic response, which is
     * null if that argument was absent.
     */
    override fun onItemClick(unit: SearchInventoryResponse.Result) {
        val intent = Intent(activity, InventoryDetailActivity::class.java)
        intent.putExtra("key_unit_id", unit.id)
        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        startActivity(intent)
    }

    override fun onChecked(unitId: ArrayList<String>) {
        // Replaces the stored list with the adapter's current list of checked ids.
        sharedViewModel.projectIds = unitId
    }

    /**
     * True only when the entire input is NN/NN/NNNN, a space and hh:mm:ss, 19 characters in all;
     * the same text with anything around it does not match.
     */
    private fun ifContainsDateAndTime(input: String): Boolean {
        return input.matches(Regex("\\b(\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2})\\b"))
    }

    /**
     * True only when the entire input is NN/NN/NNNN, with no time or other text.
     */
    private fun ifContainsDate(input: String): Boolean {
        return input.matches(Regex("\\b(\\d{2}/\\d{2}/\\d{4})\\b"))
    }
}
