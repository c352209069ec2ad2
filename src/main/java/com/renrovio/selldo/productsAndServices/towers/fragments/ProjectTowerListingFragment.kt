/*
 * Shows a paged, filterable list of project towers. Each page is fetched through ApiCall with
 * TowerListRepository, and results come back through the ApiListener callbacks. loadMore advances
 * the page and marks a load in progress. onStarted swaps the list for a shimmer, onSuccess appends
 * the page to towerList (the list the adapter displays), and onFailure rolls the page back.
 * Applying a filter resets paging and bumps requestGeneration. The check each request carries then
 * holds only for requests made after the latest filter change.
 */
package com.renrovio.selldo.productsAndServices.towers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.network.CurrentRequestListener
import com.renrovio.selldo.databinding.FragmentProjectTowerListingBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.productsAndServices.towers.adapter.ProjectTowerListAdapter
import com.renrovio.selldo.productsAndServices.towers.model.ModelProjectTower
import com.renrovio.selldo.productsAndServices.towers.repository.TowerListRepository
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

class ProjectTowerListingFragment : Fragment(), ApiListener {
    lateinit var binding: FragmentProjectTowerListingBinding
    private lateinit var towerListRepository: TowerListRepository
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    var appliedFilter = hashMapOf<String, String>()
    var page = 0
    private var isLoading = false
    private var isLastPage = false
    /**
     * Each loadMore captures this value. Its listener check stays true only while no newer filter
     * has been applied.
     */
    private var requestGeneration = 0
    private lateinit var projectTowerListAdapter: ProjectTowerListAdapter
    /**
     * The same instance is handed to the adapter, so onSuccess appending here is what makes new
     * rows appear.
     */
    var towerList: ArrayList<ModelProjectTower> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProjectTowerListingBinding.inflate(inflater, container, false)
        towerListRepository = TowerListRepository(apiInterface)
        // towerListRepository must be assigned before this call, because loadMore passes it
        // straight to ApiCall.
        loadMore()
        projectTowerListAdapter = ProjectTowerListAdapter(requireActivity(), towerList)
        val projectTowerList = binding.projectTowerList
        val mLayoutManager = LinearLayoutManager(requireActivity())
        projectTowerList.layoutManager = mLayoutManager
        projectTowerList.adapter = projectTowerListAdapter
        projectTowerList.setHasFixedSize(true)
        AppUtils.hideFabOnScroll(projectTowerList, binding.fabConversationCallFilter)
        projectTowerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging and the back-to-top button are only evaluated on downward scrolls; any
                // other scroll hides the button.
                if (dy > 0) {
                    val lManager = recyclerView.layoutManager as LinearLayoutManager?
                    val visibleItemCount = lManager?.itemCount ?: 0
                    val totalItemCount = lManager?.findLastVisibleItemPosition() ?: 0
                    val pastVisiblesItems = lManager?.findFirstVisibleItemPosition()
                    // The button appears once the first visible row is past position 0.
                    if ((pastVisiblesItems ?: 0) > 0) {
                        AppUtils.show(binding.buttonBackToTop)
                    } else {
                        AppUtils.hide(binding.buttonBackToTop)
                    }

                    // Load the next page when within five items of the end
                    if (!isLoading && !isLastPage && totalItemCount + 5 >= visibleItemCount) {
                        loadMore()
                    }
                } else {
                    AppUtils.hide(binding.buttonBackToTop)
                }
            }
        })
        binding.buttonBackToTop.setOnClickListener {
            projectTowerList.smoothScrollToPosition(0)
        }
        binding.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.fabConversationCallFilter.setOnClickListener {
            // The filter callback maps the chosen fields to request keys. It sets page to 0 so the
            // next loadMore asks for page 1, clears the end-of-list flag, empties the old rows,
            // and refetches.
            ProjectTowerFilterFragment { towerData ->
                val param = hashMapOf<String, String>().apply {
                    put("project_tower_id", towerData.project_tower)
                    put("project_id", towerData.project)
                    put("sort_field", towerData.sort_by)
                    put("sort_order", towerData.order_by)
                }
                appliedFilter = param
                page = 0
                isLastPage = false
                requestGeneration++
                towerList.clear()
                loadMore()
                // The badge counts only filter values that are non-empty.
                binding.fabConversationCallFilter.setCount(
                    countKeysWithNonEmptyValues(
                        appliedFilter
                    )
                )
            }.show(childFragmentManager, "projectTowerFilterFragment")
        }
        return binding.root
    }


    fun loadMore() {
        // The page is incremented before the request, so the first call asks for page 1.
        page++
        isLoading = true
        val generation = requestGeneration
        ApiCall(CurrentRequestListener(this) { generation == requestGeneration })
            .getProjectTowerList(towerListRepository, appliedFilter, page)
    }

    /**
     * This runs for every request, including later pages, so the list is hidden behind the shimmer
     * each time.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        AppUtils.hide(binding.noData)
        binding.shimmer.startShimmer()
        binding.shimmer.isVisible = true
        AppUtils.hide(binding.projectTowerList)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            TowerListRepository.GET_PROJECT_TOWER_LIST -> {
                binding.shimmer.stopShimmer()
                binding.shimmer.isVisible = false
                AppUtils.show(binding.projectTowerList)
                val towerArr = response as ArrayList<ModelProjectTower>
                isLoading = false
                // An empty page marks the end of the data and stops further scroll-triggered
                // loads.
                if (towerArr.isEmpty()) isLastPage = true
                towerList.addAll(towerArr)
                projectTowerListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        binding.imageEmpty.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.no_data
            )
        )
        binding.textEmpty.text = requireActivity().getString(R.string.no_project_tower_found)
        binding.shimmer.stopShimmer()
        AppUtils.hide(binding.shimmer)
        isLoading = false
        // Undoes the increment from loadMore, so the next attempt requests the same page again;
        // the guard keeps page from going negative.
        if (page > 0) page--
        AppUtils.show(binding.projectTowerList)
        // The empty-state view is shown only when no rows were ever loaded, not when a later page
        // fails.
        if (towerList.isEmpty()) AppUtils.show(binding.noData)
        SellDoSnackBar.showSnackBar(requireActivity(), binding.root, message, SellDoSnackBar.ERROR)
    }

    /**
     * Filter Counter
     */

    fun countKeysWithNonEmptyValues(map: Map<*, *>): Int {
        // Counts entries whose value is neither null nor the empty string. For example, a map with
        // project_id and sort_field set and the other two keys blank gives 2.
        if (map.isEmpty()) return 0
        return map.entries.count { it.value != null && it.value != "" }
    }

    /**
     * Carries the selections from ProjectTowerFilterFragment; the filter callback copies its
     * fields into the request keys.
     */
    data class ProjectTowerFilter(
        var project_tower: String = "",
        var project: String = "",
        var sort_by: String = "",
        var order_by: String = ""
    )


}
