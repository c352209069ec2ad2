/*
 * Shows a paginated list of "new" floor-plan inventory in a RecyclerView and opens
 * InventoryDetailActivity when a row is tapped. The filter and the project details arrive as
 * serializable arguments. Both become search_params entries, and the project details replace the
 * filter's values where the keys are shared. Each created view resets paging and requests page 1,
 * and scrolling to the end appends a null loading row and asks for the next page of 15. Results
 * come back through the ApiListener callbacks: onStarted shows a shimmer for the first load only,
 * onSuccess swaps the loading row for the new results, and onFailure drops that row and rolls back
 * the page counter.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentInventoryUnitBinding
import com.renrovio.selldo.leadDetails.activity.AddInventoryActivity
import com.renrovio.selldo.leadDetails.activity.InventoryDetailActivity
import com.renrovio.selldo.leadDetails.adapter.InventoryUnitAdapter
import com.renrovio.selldo.leadDetails.adapter.OnItemClick
import com.renrovio.selldo.leadDetails.model.FloorPlanInventoryFilter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SearchInventoryResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

import retrofit2.Retrofit

/**
 * Acts as the ApiListener passed to ApiCall, so all search responses land in onStarted, onSuccess
 * and onFailure below.
 */
class InventoryFloorPlanFragment : Fragment(), ApiListener, OnItemClick {


    var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var projectDetails: Constants.Project? = null
    /**
     * Server-side total, taken only from the first page's response; the scroll listener stops
     * paging once the list's item count reaches it.
     */
    private var totalFloorPlan = 0
    var inventoryFloorPlanAdapter: InventoryUnitAdapter? = null
    /**
     * Shared by reference with the adapter, so changes here must be followed by the matching
     * notify call; null entries are loading rows appended by loadMore.
     */
    private var inventoryFloorPlanList: ArrayList<SearchInventoryResponse.Result?> =
        ArrayList<SearchInventoryResponse.Result?>()
    lateinit var dataBind: FragmentInventoryUnitBinding
    private var apiInterface: ApiInterface? = null
    private lateinit var leadRepository: LeadRepository
    /**
     * Number of the last page requested; setFloorPlanApiData pre-increments it, so the first
     * request sends page 1.
     */
    var page = 0
    /**
     * Blocks overlapping page requests: the scroll listener sets it, and onSuccess (for later
     * pages) or onFailure clears it.
     */
    var isLoading = false
    var floorPlanInventoryFilter: FloorPlanInventoryFilter? = null
    private var constantsResponse: ConstantsResponse? = null
    var showProgress = false // show progress bar only in first load

    companion object {
        private const val NEW = "new"
    }


    /**
     * Runs at construction; if ApiClient.getClient() returns null, apiInterface stays null and is
     * passed to LeadRepository as is.
     */
    init {
        val mRetrofit: Retrofit? = ApiClient.getClient()
        apiInterface = mRetrofit?.create(ApiInterface::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read only under AddInventoryActivity; under any other host these fields
        // keep whatever values they already hold.
        if (activity is AddInventoryActivity) {
            val args = arguments
            if (args != null) {
                // Each key is checked before the cast because casting null to these non-null types
                // would throw.
                if (args.getSerializable("arg_floor_plan_inventory_filter") != null)
                    floorPlanInventoryFilter =
                        args.getSerializable("arg_floor_plan_inventory_filter") as FloorPlanInventoryFilter

                if (args.getSerializable("key_obj_project_details") != null){
                    projectDetails =
                        args.getSerializable("key_obj_project_details") as Constants.Project
                }
                if (args.getSerializable("key_obj_basic_response") != null){
                    leadDetailBasicResponse =
                        args.getSerializable("key_obj_basic_response") as LeadDetailBasicResponse
                }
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
        leadRepository = LeadRepository(apiInterface)
        constantsResponse = ConstantUtils.getConstantsPreference(activity)
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_floor_plan)

        dataBind.listUnits.layoutManager = LinearLayoutManager(activity)
        // A tap indexes inventoryFloorPlanList directly with the adapter position, so rows and
        // list entries must stay aligned.
        dataBind.listUnits.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                dataBind.listUnits,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        val intent = Intent(
                            activity,
                            InventoryDetailActivity::class.java
                        )
                        val inventoryFloorPlanResult = inventoryFloorPlanList[position]
                        intent.putExtra(
                            "key_unit_id",
                            inventoryFloorPlanResult?.id
                        )
                        intent.putExtra(
                            "key_obj_basic_response",
                            leadDetailBasicResponse
                        )
                        intent.putExtra("key_is_unit",false)
                        activity?.startActivity(intent)
                    }

                    override fun onLongClick(view: View?, position: Int) {}
                })
        )

        // The scroll listener is attached to the RecyclerView of the view just created.
        initScrollListener()
        // A recreated view starts again from page 1 with a new adapter.
        inventoryFloorPlanAdapter = null
        page = 0
        isLoading = false
        showProgress = true

        //api call for inventory floor plan listing
        setFloorPlanApiData()

    }

    /**
     * setup pagination on floor plan listing
     */
    private fun initScrollListener() {
        dataBind.listUnits.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: 15 rows loaded, total 40, first visible position 10 and 5 visible gives
                // 10 + 5 >= 15, so the next page loads; the firstVisibleItemPosition >= 0 check
                // skips the case of no laid-out rows.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount: Int = linearLayoutManager.childCount
                val totalItemCount: Int = linearLayoutManager.itemCount
                val firstVisibleItemPosition: Int = linearLayoutManager.findFirstVisibleItemPosition()

                if (!isLoading) {
                    if (totalItemCount < totalFloorPlan) {
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                            && firstVisibleItemPosition >= 0
                        ) {
                            isLoading = true
                            loadMore()
                        }
                    }
                }
            }
        })
    }

    /**
     * Does nothing until the first page has created the adapter.
     */
    private fun loadMore() {
        if (inventoryFloorPlanAdapter != null) {
            /*  add loading before loadMore */
            inventoryFloorPlanList.add(null)
            inventoryFloorPlanAdapter?.notifyItemInserted(inventoryFloorPlanList.size - 1)

            // Later pages show only the loading row, not the shimmer.
            showProgress = false

            //api call to fetch more floor plan
            setFloorPlanApiData()
        }
    }

    /**
     * Api call for inventory floor plan listing
     */
    fun setFloorPlanApiData() {
        val args: HashMap<String, String> = HashMap()
        // Filter values go in first so the projectDetails block below can replace its four keys.
        floorPlanInventoryFilter?.let {
            args["search_params[project_id]"] = it.projectId
            args["search_params[developer_id]"] = it.developerId
            args["search_params[project_names]"] = it.projectName
            args["search_params[developer_names]"] = it.developerName
            args["search_params[status]"] = it.statusId
            args["search_params[carpet_area_min]"] = it.carpetAreaMin
            args["search_params[carpet_area_max]"] = it.carpetAreaMax
            args["search_params[saleable_area_min]"] = it.saleableAreaMin
            args["search_params[saleable_area_max]"] = it.saleableAreaMax
            args["search_params[measure]"] = it.measure
        }
        projectDetails?.let {
            args["search_params[project_id]"] = it.id
            args["search_params[developer_id]"] = it.developerId
            args["search_params[developer_names]"] = it.developerName
            args["search_params[project_names]"] = it.name
        }
        args["search_params[new_resale]"] = NEW
        // The same incremented value is sent as a query parameter and as the page argument; 15 is
        // the page size.
        args["search_params[page]"] = (++page).toString()

        // The multi-value filters fall back to empty lists when no filter is set.
        ApiCall(this).searchInventory(
            leadRepository,
            args,
            page,
            15,
            floorPlanInventoryFilter?.bhkId ?: ArrayList(), floorPlanInventoryFilter?.bathId ?: ArrayList(),
            floorPlanInventoryFilter?.postedByName ?: ArrayList(), floorPlanInventoryFilter?.amenitiesName ?: ArrayList(),
            floorPlanInventoryFilter?.projectStatusName ?: ArrayList(), floorPlanInventoryFilter?.propertyType ?: ArrayList()
        )
    }

    /**
     * While the shimmer runs, the list and the empty view are hidden.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // 150 is the request code of the inventory search call
        if (requestCode == LeadRepository.API_SEARCH_INVENTORY && showProgress){
            dataBind.shimmerListUnit.startShimmer()
            AppUtils.show(dataBind.shimmerListUnit)
            AppUtils.hide(dataBind.listUnits)
            AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // If the response can't be cast, the result is null and the callback changes nothing.
        val inventoryFloorPlanResult =
            AppUtils.handleException { response as SearchInventoryResponse }
        if (inventoryFloorPlanResult != null) {
            dataBind.run {
                shimmerListUnit.stopShimmer()
                AppUtils.hide(shimmerListUnit)
                AppUtils.show(listUnits)
            }
            /*  remove loading for last updated list */
            if (inventoryFloorPlanAdapter != null) {
                val pos = inventoryFloorPlanList.size - 1
                inventoryFloorPlanList.removeAt(pos)
                inventoryFloorPlanAdapter?.notifyItemRemoved(pos)
            } else {
                inventoryFloorPlanList = ArrayList()
            }
            inventoryFloorPlanList.addAll(inventoryFloorPlanResult.results)

            // The first page creates the adapter over the list and records the total; later pages
            // refresh the whole adapter and reopen paging.
            when (inventoryFloorPlanAdapter) {
                null -> {
                    inventoryFloorPlanAdapter =
                        InventoryUnitAdapter(false, inventoryFloorPlanList, this)
                    dataBind.listUnits.adapter = inventoryFloorPlanAdapter
                    totalFloorPlan = inventoryFloorPlanResult.total
                }
                else -> {
                    inventoryFloorPlanAdapter?.notifyDataSetChanged()
                    isLoading = false
                }
            }
            // The empty view shows only when no rows were returned at all.
            dataBind.viewListEmpty.rootEmptyView.visibility =
                when (inventoryFloorPlanList.size) {
                    0 -> View.VISIBLE
                    else -> View.GONE
                }

            // Example: after two pages of a 40-item result this reads "30 of 40 Floor Plans".
            dataBind.textUnitCount.text =
                "${inventoryFloorPlanAdapter?.itemCount} of $totalFloorPlan Floor Plans"

        }

    }

    /**
     * Handles every failed request the same way, whatever its requestCode.
     */
    override fun onFailure(message: String, requestCode: Int) {
        dataBind.run {
            shimmerListUnit.stopShimmer()
            AppUtils.hide(shimmerListUnit)
            AppUtils.show(listUnits)
        }
        // isLoading is true only for a later-page request, so the loading row exists to remove.
        if (isLoading) {
            // Drop the loading row and allow the same page to be requested again.
            val pos = inventoryFloorPlanList.size - 1
            inventoryFloorPlanList.removeAt(pos)
            inventoryFloorPlanAdapter?.notifyItemRemoved(pos)
            // Rolling back makes the next scroll request the same page again, e.g. a failed page 3
            // leaves page at 2 so the retry sends 3.
            page--
            isLoading = false
        }
        SellDoSnackBar.showSnackBar(context, dataBind.constraintRootUnit, message, SellDoSnackBar.ERROR)
    }

    /**
     * Left empty; row taps are handled by the RecyclerTouchListener in init.
     */
    override fun onChecked(unitId: ArrayList<String>) {

    }

    override fun onItemClick(unit: SearchInventoryResponse.Result) {

    }


}
