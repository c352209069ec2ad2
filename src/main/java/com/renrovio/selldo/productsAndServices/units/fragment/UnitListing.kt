/*
 * Shows a paged, filterable list of units. onCreateView starts a shimmer placeholder and requests
 * the first page, and scrolling near the end asks for the next page through loadMore. Each page
 * goes out as an ApiCall carrying appliedFilter and page. It comes back through onSuccess, which
 * appends to unitList and refreshes the adapter, or through onFailure, which rolls page back. The
 * scroll listener, the filter callback and these callbacks all share page, isLoading,
 * requestGeneration, appliedFilter and unitList, and applying a filter resets them before loading
 * again.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.network.CurrentRequestListener
import com.renrovio.selldo.databinding.FragmentUnitListingBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.productsAndServices.units.adapter.UnitListAdapter
import com.renrovio.selldo.productsAndServices.units.model.ModelUnitListResp
import com.renrovio.selldo.productsAndServices.units.repository.UnitListRepository
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

class UnitListing : Fragment(), ApiListener {

    lateinit var binding: FragmentUnitListingBinding
    /**
     * Number of the last page asked for. loadMore pre-increments it, so 0 means nothing has been
     * requested yet and the first request is for page 1.
     */
    var page: Int = 0
    lateinit var unitListAdapter: UnitListAdapter
    /**
     * Rows from every loaded page, in arrival order. The adapter is built over this list and
     * notified after each append.
     */
    internal var unitList: ArrayList<ModelUnitListResp> = arrayListOf()
    private var isLoading: Boolean = false
    /**
     * Identifies the current filter. Each request captures this value so that a response from
     * before a filter change can be told apart.
     */
    private var requestGeneration: Int = 0
    private var apiInterface: ApiInterface? = null
    /**
     * Query parameters sent with every page request. The map is empty until a filter is applied,
     * and the filter callback then replaces it as a whole.
     */
    var appliedFilter: HashMap<String, String> = HashMap()
    private lateinit var unitListRepository: UnitListRepository

    init {
        // If ApiClient.getClient() returns null, the safe call leaves apiInterface null, and
        // onCreateView passes that value to the repository unchanged.
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitListingBinding.inflate(inflater, container, false)
        unitListRepository = UnitListRepository(apiInterface)
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmer()
        loadMore()

        unitListAdapter = UnitListAdapter(requireActivity(), unitList, true)
        binding.unitList.layoutManager = LinearLayoutManager(requireActivity())
        binding.unitList.adapter = unitListAdapter
        binding.unitList.setHasFixedSize(true)
        AppUtils.hideFabOnScroll(binding.unitList, binding.fabConversationCallFilter)
        binding.unitList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger a load; any other scroll hides the back-to-top
                // button.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val totalItemCount = layoutManager?.itemCount ?: 0
                    val visibleThreshold = 5
                    val lastVisibleItem = (layoutManager?.findLastVisibleItemPosition() ?: 0)
                    val firstVisibleItemPosition = (layoutManager?.findFirstVisibleItemPosition() ?: 0)
                    // The button appears once the first row has scrolled off the top.
                    if (firstVisibleItemPosition > 0)
                        AppUtils.show(binding.buttonBackToTop)
                    else
                        AppUtils.hide(binding.buttonBackToTop)
                    // isLoading stops repeated scroll events from firing overlapping requests. It
                    // is cleared in onSuccess and onFailure.
                    if (!isLoading) {
                        // Loads when the last visible row is within five of the end. With 20 rows,
                        // a last visible row of 15 triggers the next page because 15 + 5 >= 20,
                        // while row 14 does not.
                        if (lastVisibleItem + visibleThreshold >= totalItemCount) {
                            loadMore()
                            AppUtils.show(binding.progressBar)
                            isLoading = true
                        }
                    }
                } else AppUtils.hide(binding.buttonBackToTop)
            }
        })

        binding.buttonBackToTop.setOnClickListener {
            binding.unitList.smoothScrollToPosition(0)
        }


        binding.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(Gravity.START)
        }
        binding.fabConversationCallFilter.setCount(2)
        binding.fabConversationCallFilter.setOnClickListener {
            // The callback receives the chosen UnitListFilter and turns it into request
            // parameters.
            UnitListFilterFragment { unitFilter ->
                appliedFilter = HashMap()
                // toString() on a nullable field turns null into the text "null", which is sent
                // unchanged and counted as set by countKeysWithNonEmptyValues.
                appliedFilter["project_unit_id"] = unitFilter.unit.toString()
                appliedFilter["developer_id"] = unitFilter.developer.toString()
                appliedFilter["project_id"] = unitFilter.project.toString()
                appliedFilter["project_tower_id"] = unitFilter.project_tower.toString()
                appliedFilter["search_seller"] = unitFilter.search_seller.toString()
                appliedFilter["project_unit_id"] = unitFilter.unit.toString()
                appliedFilter["status"] = unitFilter.unit_status.toString()
                appliedFilter["bedrooms"] = unitFilter.bhk
                appliedFilter["bathrooms"] = unitFilter.bath
                // Ranges arrive as min and max joined by "to", so "1000to5000" yields price_min
                // 1000 and price_max 5000. Text without "to" splits into one element, and neither
                // key is set. The area ranges below follow the same pattern.
                val list = unitFilter.budget.split("to")
                if (list.size > 1) {
                    appliedFilter["price_min"] = list[0]
                    appliedFilter["price_max"] = list[1]
                }

                appliedFilter["measure"] = unitFilter.measure
                val saleableAreaRange = unitFilter.saleable_area.split("to")
                if (saleableAreaRange.size > 1) {
                    appliedFilter["saleable_area_min"] = saleableAreaRange[0]
                    appliedFilter["saleable_area_max"] = saleableAreaRange[1]
                }

                //carpet_area
                val carpetAreaRange = unitFilter.carpet_area.split("to")
                if (carpetAreaRange.size > 1) {
                    appliedFilter["carpet_area_min"] = carpetAreaRange[0]
                    appliedFilter["carpet_area_max"] = carpetAreaRange[1]
                }

                //built_up_area
                val builtUpAreaRange = unitFilter.builtup_area.split("to")
                if (builtUpAreaRange.size > 1) {
                    appliedFilter["built_up_area_min"] = builtUpAreaRange[0]
                    appliedFilter["built_up_area_max"] = builtUpAreaRange[1]
                }
                val projectAreaRange = unitFilter.project_area.split("to")
                if (projectAreaRange.size > 1) {
                    appliedFilter["project_area_min"] = projectAreaRange[0]
                    appliedFilter["project_area_max"] = projectAreaRange[1]
                }

                appliedFilter["unit_configuration_id"] = unitFilter.floor_plan.toString()

                appliedFilter["posted_by"] = unitFilter.posted_by
                appliedFilter["city"] = unitFilter.city
                appliedFilter["locality"] = unitFilter.locality
                appliedFilter["min_possession"] = unitFilter.min_pos
                appliedFilter["max_possession"] = unitFilter.max_pos
                appliedFilter["building_age"] = unitFilter.age
                // Dashes become slashes and "to" becomes a spaced dash, so "1-2to3-4" is sent as
                // "1/2 - 3/4".
                appliedFilter["posted_on"] = unitFilter.posted_On.replace("-", "/").replace("to", " - ")
                appliedFilter["property_purpose"] = unitFilter.interested_in
                appliedFilter["ownership"] = unitFilter.ownership
                appliedFilter["project_status"] = unitFilter.project_Status
                appliedFilter["furnishing"] = unitFilter.furnishing
                appliedFilter["facing"] = unitFilter.facing
                appliedFilter["type"] = unitFilter.unit_type
                appliedFilter["property_type"] = unitFilter.property_type
                appliedFilter["band"] = unitFilter.unit_band
                appliedFilter["amenities"] = unitFilter.amenities
                appliedFilter["published"] = unitFilter.publish
                // An empty sort choice falls back to created_at with sort_order "1", so both sort
                // keys are never empty.
                if (unitFilter.sort_by.length == 0)
                    appliedFilter["sort_field"] = "created_at"
                else
                    appliedFilter["sort_field"] = unitFilter.sort_by
                if (unitFilter.order_by.length == 0)
                    appliedFilter["sort_order"] = "1"
                else
                    appliedFilter["sort_order"] = unitFilter.order_by


                // Resetting page to 0 makes the next loadMore ask for page 1. Bumping
                // requestGeneration marks requests already in flight as belonging to the old
                // filter, and clearing isLoading lets scrolling trigger loads again.
                page = 0
                requestGeneration++
                isLoading = false
                AppUtils.hide(binding.progressBar)
                // The old rows are dropped here, and the adapter is only notified when the new
                // first page arrives in onSuccess.
                unitList.clear()
                binding.shimmer.visibility = View.VISIBLE
                binding.shimmer.startShimmer()
                AppUtils.hide(binding.unitList)
                AppUtils.hide(binding.noData)
                loadMore()
                // The badge counts non-empty parameters. Because sort_field and sort_order are
                // always filled, a filter with only bhk chosen gives 3.
                binding.fabConversationCallFilter.setCount(countKeysWithNonEmptyValues(appliedFilter))
            }.show(childFragmentManager, "unitListFilterFragment")
        }
        return binding.root
    }

    fun loadMore() {
        // page is advanced before the request is made, so onFailure must decrement it for the next
        // scroll to retry the same page.
        Log.d("TAG", "loadMore: ${++page}")
        val generation = requestGeneration
        // The lambda compares the generation captured at call time with the current one. It
        // returns false for a request that started before a later filter change.
        ApiCall(CurrentRequestListener(this) { generation == requestGeneration })
            .getUnitLIst(unitListRepository, appliedFilter, page)
    }

    /**
     * Hides the empty-state view as each request starts; onSuccess and onFailure decide whether to
     * show it again.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        AppUtils.hide(binding.noData)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // Only GET_ALL_UNITS responses are handled; any other request code is ignored.
            UnitListRepository.GET_ALL_UNITS -> {
                binding.shimmer.stopShimmer()
                binding.shimmer.visibility = View.GONE
                @Suppress("UNCHECKED_CAST")
                val list = response as ArrayList<ModelUnitListResp>
                // Pages accumulate: each response is appended after the rows already shown and
                // never replaces them.
                unitList.addAll(list)
                unitListAdapter.notifyDataSetChanged()
                isLoading = false
                AppUtils.hide(binding.progressBar)
                // The empty state depends on the whole list, so an empty later page leaves earlier
                // rows visible.
                if (unitList.isEmpty()) {
                    AppUtils.show(binding.noData)
                    binding.imageEmpty.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.no_data
                        )
                    )
                    binding.textEmpty.text = requireActivity().getString(R.string.no_units_found)
                } else {
                    AppUtils.show(binding.unitList)
                    AppUtils.hide(binding.noData)
                }
            }
        }
    }

    /**
     * On failure the shown list is kept, the failed page is asked for again on the next scroll,
     * and the shimmer stops so the placeholder does not keep animating.
     */
    override fun onFailure(message: String, requestCode: Int) {
        isLoading = false
        page--
        AppUtils.hide(binding.progressBar)
        binding.imageEmpty.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.no_data
            )
        )
        binding.textEmpty.text = requireActivity().getString(R.string.no_units_found)
        binding.shimmer.stopShimmer()
        AppUtils.hide(binding.shimmer)
        // The empty-state text and image are set every time, but the view only appears when no
        // rows have loaded. Otherwise the snackbar alone reports the error.
        if (unitList.isEmpty()) AppUtils.show(binding.noData)
        SellDoSnackBar.showSnackBar(requireActivity(), binding.root, message, SellDoSnackBar.ERROR)
    }

    /**
     * Counts entries whose value is neither null nor the empty string, and keys play no part. For
     * example, a map of a="x", b="" and c=null gives 1.
     */
    internal fun countKeysWithNonEmptyValues(map: Map<*, *>): Int {
        if (map.isEmpty()) {
            return 0
        }

        var count = 0
        for ((_, value) in map) {
            if (value != null && value != "") {
                count++
            }
        }

        return count
    }


    /**
     * Holds one filter selection as strings, with "" meaning not chosen. Range fields hold min and
     * max joined by "to", which is the form the filter callback splits.
     */
    data class UnitListFilter(
        var unit: String? = "",
        var developer: String? = "",
        var project: String? = "",
        var project_tower: String? = "",
        var search_seller: String? = "",
        var floor_plan: String? = "",
        var unit_status: String? = "",
        var bhk: String = "",
        var bath: String = "",
        var budget: String = "",
        var measure: String = "",
        var saleable_area: String = "",
        var carpet_area: String = "",
        var builtup_area: String = "",
        var project_area: String = "",
        var floor: String = "",
        var posted_by: String = "",
        var city: String = "",
        var locality: String = "",
        var min_pos: String = "",
        var max_pos: String = "",
        var age: String = "",
        var posted_On: String = "",
        var interested_in: String = "",
        var ownership: String = "",
        var project_Status: String = "",
        var furnishing: String = "",
        var facing: String = "",
        var resale_count: String = "",
        var unit_type: String = "",
        var property_type: String = "",
        var unit_band: String = "",
        var amenities: String = "",
        var publish: String = "",
        var sort_by: String = "",
        var order_by: String = ""
    )

}
