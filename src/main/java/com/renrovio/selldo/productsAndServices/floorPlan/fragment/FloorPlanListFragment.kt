/*
 * Shows a paged, filterable list of floor plans in a RecyclerView, requesting each page through
 * ApiCall and getting results back through the ApiListener callbacks. onCreateView sets up the
 * repository, starts the shimmer and asks for page 1. Scrolling down near the end asks for the
 * next page. Applying a filter clears the list, resets page to 0 and loads again. onSuccess
 * appends each page to floorPlanList, the same list the adapter was given, while onFailure steps
 * page back so that page is asked for again.
 */
package com.renrovio.selldo.productsAndServices.floorPlan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentFloorPlanListBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.productsAndServices.floorPlan.adapter.FloorPlanListAdapter
import com.renrovio.selldo.productsAndServices.floorPlan.model.ModelFloorPlanListResp
import com.renrovio.selldo.productsAndServices.floorPlan.repositoriy.FloorPlanRepository
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable

class FloorPlanListFragment : Fragment(), ApiListener {
    lateinit var binding: FragmentFloorPlanListBinding
    /**
     * Set to true only when a scroll asks for a page, and cleared by onSuccess or onFailure; the
     * first load and filter loads never set it.
     */
    private var isLoading = false
    private lateinit var floorPlanListAdapter: FloorPlanListAdapter
    /**
     * Holds the last page number requested; loadMore increments it before the call, so the first
     * request is page 1 and a reset to 0 makes the next request page 1 again.
     */
    internal var page = 0

    private var apiInterface: ApiInterface? = null
    internal var floorPlanList = ArrayList<ModelFloorPlanListResp>()
    private lateinit var floorPlanRepository: FloorPlanRepository
    /**
     * Holds the query parameters sent with every page request; it is empty until a filter is
     * applied, and its non-empty values set the badge on the filter button.
     */
    var appliedFilter: HashMap<String, String> = HashMap()

    /**
     * The API interface is built when the fragment is constructed, so it exists before
     * onCreateView hands it to the repository; it stays null if getClient returns null.
     */
    init {
        val apiClient = ApiClient.getClient()
        apiInterface = apiClient?.create(ApiInterface::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFloorPlanListBinding.inflate(inflater, container, false)

        // The repository must be set before loadMore below, because loadMore passes it to ApiCall.
        floorPlanRepository = FloorPlanRepository(apiInterface)
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmer()
        loadMore()
        binding.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }
        // The badge counts filter values that are set; on a new fragment the map is empty, so it
        // shows 0.
        binding.fabConversationCallFilter.setCount(countKeysWithNonEmptyValues(appliedFilter))

        binding.fabConversationCallFilter.setOnClickListener {
            // The callback replaces the whole filter map; a null field becomes the text "null"
            // through toString, and the badge counts that text as set.
            val filterBottomSheet = FloorPlanListFilterModelFragment { filter ->
                    // Fetch the data in convert into HashMap
                    appliedFilter = hashMapOf(
                        "project_id" to filter.project.toString(),
                        "unit_configuration" to filter.floorPlan.toString(),
                        "project_tower_id" to filter.projectTower.toString(),
                        "type" to filter.type.toString(),
                        "sort_field" to filter.sortBy.toString(),
                        "sort_order" to filter.orderBy.toString()
                    )
                // Refresh the data
                floorPlanList.clear()
                // Clearing the list and resetting page before loadMore makes the filtered load
                // start at page 1 and replace earlier rows instead of adding to them.
                page=0
                binding.shimmer.visibility = View.VISIBLE
                binding.shimmer.startShimmer()
                AppUtils.hide(binding.floorPlanList)
                AppUtils.hide(binding.noData)
                loadMore()
                var nonEmptyKeyCount = countKeysWithNonEmptyValues(appliedFilter)
                binding.fabConversationCallFilter.setCount(nonEmptyKeyCount)
            }
            filterBottomSheet.show(childFragmentManager, "FloorPlanListFilter")
        }
        floorPlanListAdapter = FloorPlanListAdapter(requireActivity(), floorPlanList)
        binding.floorPlanList.layoutManager = LinearLayoutManager(requireActivity())
        binding.floorPlanList.adapter = floorPlanListAdapter
        binding.floorPlanList.setHasFixedSize(true)

        AppUtils.hideFabOnScroll(binding.floorPlanList, binding.fabConversationCallFilter)

        binding.floorPlanList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls can ask for another page; any other scroll just hides the
                // back-to-top button.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val totalItemCount = layoutManager?.itemCount ?: 0
                    val pastVisiblesItems = layoutManager?.findLastVisibleItemPosition() ?: 0
                    val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                    // Check if the first visible item position is greater than 0
                    if ((firstVisibleItem ?: 0) > 0) {
                        AppUtils.show(binding.buttonBackToTop)
                    } else {
                        AppUtils.hide(binding.buttonBackToTop)
                    }
                    // Loads the next page once the last visible row is within five rows of the
                    // end; with 20 rows, a last visible position of 15 triggers it. isLoading
                    // blocks repeat requests until onSuccess or onFailure clears it.
                    if (!isLoading && (pastVisiblesItems + 5) >= totalItemCount) {
                        loadMore()
                        // The progress bar covers only scroll-triggered loads; the shimmer covers
                        // the first and filtered loads.
                        AppUtils.show(binding.progressBar)
                        isLoading = true
                    }
                } else {
                    // Scrolling upwards
                    // Hide the back to top button
                    AppUtils.hide(binding.buttonBackToTop)
                }
            }
        })
        // Scrolls smoothly back to position 0, the first row.
        binding.buttonBackToTop.setOnClickListener { binding.floorPlanList.smoothScrollToPosition(0) }
        return binding.root
    }

    /**
     * Each call asks for the page after the current value, using whatever filter is applied at
     * that moment.
     */
    fun loadMore() {
        page++
        val call = ApiCall(this)
        call.getFloorPlanList(floorPlanRepository, appliedFilter,page)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        AppUtils.hide(binding.noData)

    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {

        // Responses with any other request code are ignored.
        if (requestCode == FloorPlanRepository.GET_FLOOR_PLAN_LIST) {
            @Suppress("UNCHECKED_CAST")
            val data = response as ArrayList<ModelFloorPlanListResp>
            binding.shimmer.visibility = View.GONE
            binding.shimmer.stopShimmer()
            // Pages are appended, so an empty page leaves earlier rows in place; the empty state
            // shows only when no rows have been loaded at all.
            floorPlanList.addAll(data)
            floorPlanListAdapter.notifyDataSetChanged()
            isLoading = false
            AppUtils.hide(binding.progressBar)
            if (floorPlanList.isEmpty()) {
                AppUtils.show(binding.noData)
                AppUtils.hide(binding.floorPlanList)
                binding.imageEmpty.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.no_data
                    )
                )
                binding.textEmpty.text = requireActivity().getString(R.string.no_floor_plan_found)
            } else {
                AppUtils.show(binding.floorPlanList)
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        isLoading = false
        // Undoes loadMore's increment, so the next request asks for the same page again.
        page--
        AppUtils.hide(binding.progressBar)
        binding.shimmer.visibility = View.GONE
        binding.shimmer.stopShimmer()
        SellDoSnackBar.showSnackBar(requireActivity(), binding.root, message, SellDoSnackBar.ERROR)
    }

    /**
     * Holds the choices from the filter bottom sheet; the callback maps each field onto one query
     * key, for example project to project_id and sortBy to sort_field.
     */
    data class FloorPlanListFilter(
        var floorPlan: String? = "",
        var project: String? = "",
        var projectTower:String?="",
        var type:String?="",
        var sortBy: String? = "",
        var orderBy: String? = ""
    )  : Serializable


    /**
     * Counts values that are neither null nor the empty string; for example {project_id="5",
     * type="", sort_order="asc"} gives 2. An empty map gives 0 on either branch.
     */
    internal fun countKeysWithNonEmptyValues(map: Map<*, *>): Int {
        return if (map.isEmpty()) {
            0
        } else {
            map.values.count { it != null && it != "" }
        }
    }


}
