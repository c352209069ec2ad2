/*
 * Shows a paged list of projects loaded from the server, with a filter sheet that rebuilds the
 * request parameters. Every request goes through loadMore, which advances page and calls ApiCall
 * with this fragment as the ApiListener. onSuccess appends each page to projectList and refreshes
 * the adapter, or shows the empty state, while onFailure rolls page back. A scroll listener asks
 * for the next page near the end of the list, with isLoading blocking overlapping requests.
 * Applying a filter clears the list, sets page to 0 and loads again with appliedFilterData as the
 * query.
 */
package com.renrovio.selldo.productsAndServices.projects.fragment

import android.os.Bundle
import android.util.Log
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
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentProjectListBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.GetAllProjects
import com.renrovio.selldo.model.Results
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.productsAndServices.projects.adapter.ProjectListAdapter
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable

class ProjectListFragment : Fragment(), ApiListener {
    lateinit var binding: FragmentProjectListBinding

    /**
     * Passed to ProjectListAdapter; onSuccess appends each page here and then calls
     * notifyDataSetChanged, and applying a filter clears it before reloading.
     */
    var projectList: ArrayList<Results> = ArrayList()
    private lateinit var projectListAdapter: ProjectListAdapter
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository
    /**
     * Holds the last page number requested; loadMore increments it before sending, so a fresh
     * start at 0 requests page 1, and onFailure decrements it so the same page is asked for again.
     */
    var page = 0
    private var constantsResponse: ConstantsResponse? = null

    /**
     * Set by the scroll listener when it starts a request and cleared in both onSuccess and
     * onFailure.
     */
    private var isLoading = false
    var isFilterApplied = false

    /**
     * Sent as query parameters with every page request; an empty map means no filter is applied.
     */
    var appliedFilterData: HashMap<String, Any> = HashMap()

    /**
     * Values picked in the filter sheet, where an empty string means nothing was picked; the
     * filter callback maps them to request keys.
     */
    data class ProjectListFilter(
        var project: String = "",
        var developer: String = "",
        var pro_status: String = "",
        var pro_type: String = "",
        var sort_by: String = "",
        var constuction_status: String = "",
        var order: String = ""
    ) : Serializable


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        saveInstanceState: Bundle?
    ): View {


        binding = FragmentProjectListBinding.inflate(inflater, container, false)

        // Must be created before the first loadMore, which hands this repository to ApiCall.
        leadRepository = LeadRepository(apiInterface)

        constantsResponse = ConstantUtils.getConstantsPreference(context)

        loadMore()


        // The shimmer stays visible until onSuccess or onFailure stops and hides it.
        binding.shimmer.apply {
            visibility = View.VISIBLE
            startShimmer()
        }

        // Inventory support falls back to false when no constants are stored.
        projectListAdapter =
            ProjectListAdapter(
                requireActivity(),
                constantsResponse?.constants?.inventoryEnabled ?: false, projectList
            )

        binding.projectList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = projectListAdapter
            setHasFixedSize(true)
        }


        AppUtils.hideFabOnScroll(binding.projectList, binding.fabConversationCallFilter)
        binding.projectList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                    // Load the next page once the list is scrolled close to its end
                    val totalItemCount = layoutManager?.itemCount ?: 0
                    val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                    val firstVisibleItem =
                        layoutManager?.findFirstVisibleItemPosition()

                    // While scrolling down, the back-to-top button appears once the first visible
                    // item is past position 0; any scroll with dy of 0 or less hides it.
                    if ((firstVisibleItem ?: 0) > 0) {
                        AppUtils.show(binding.buttonBackToTop)
                    } else {
                        AppUtils.hide(binding.buttonBackToTop)
                    }

                    // Prefetch the next page while five or fewer items remain below the last
                    // visible one: with 20 items loaded, reaching position 15 triggers it (15 + 5
                    // >= 20). The isLoading check keeps further scroll events from sending
                    // duplicate requests until onSuccess or onFailure clears the flag.
                    if (!isLoading && (lastVisibleItem + 5) >= totalItemCount) {
                        loadMore()
                        AppUtils.show(binding.progressBar)
                        isLoading = true
                    }
                } else {
                    AppUtils.hide(binding.buttonBackToTop)
                }
            }
        })

        binding.buttonBackToTop.setOnClickListener {
            binding.projectList.smoothScrollToPosition(0)
        }

        binding.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }

        binding.fabConversationCallFilter.count = 3
        binding.fabConversationCallFilter.setOnClickListener {
            val filterFragment =
                ProjectListFilterModelFragment { projectListFilter, isReset ->
                    val filterData = HashMap<String, Any>()
                    if (projectListFilter.project.isNotEmpty())
                        filterData["project_id"] = projectListFilter.project
                    if (projectListFilter.developer.isNotEmpty())
                        filterData["developer_id"] = projectListFilter.developer
                    if (projectListFilter.constuction_status.isNotEmpty())
                        filterData["construction_status"] =
                            projectListFilter.constuction_status


                    filterData["type"] = projectListFilter.pro_type
                    if (projectListFilter.pro_status.isEmpty())
                        filterData["status"] = "true"
                    else
                        filterData["status"] = projectListFilter.pro_status

                    if (projectListFilter.sort_by.isEmpty())
                        filterData[FILTER_SORT_FIELD] = "created_at"
                    else
                        filterData[FILTER_SORT_FIELD] = projectListFilter.sort_by

                    if (projectListFilter.order.isEmpty())
                        filterData[FILTER_SORT_ORDER] = "1"
                    else
                        filterData[FILTER_SORT_ORDER] = projectListFilter.order

                    appliedFilterData = filterData

                    Log.d("TAG", "onCreateView: $appliedFilterData")

                    // Clearing the list and setting page to 0 makes the next loadMore request page
                    // 1 with the new parameters.
                    projectList.clear()
                    page = 0
                    binding.shimmer.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                    AppUtils.hide(binding.projectList)
                    AppUtils.hide(binding.noData)

                    // On reset the request goes out with no parameters, although the badge below
                    // still counts filterData.
                    if (isReset)
                        appliedFilterData = HashMap()

                    loadMore()

                    isFilterApplied = true


                    // With nothing chosen, filterData holds type "", status "true", sort_field
                    // "created_at" and sort_order "1", so the badge shows 3, the same count set
                    // before any filter is applied.
                    binding.fabConversationCallFilter.setCount(countKeysWithNonEmptyValues(filterData))
                }

            filterFragment.show(childFragmentManager, "ProjectListFilter")
        }
        return binding.root
    }

    fun loadMore() {
        // Incrementing first means a call with page at 2 requests page 3.
        page++

        ApiCall(this).getProject(leadRepository, page, appliedFilterData)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        AppUtils.hide(binding.noData)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        if (requestCode == LeadRepository.API_GET_ALL_PROJECTS) {
            // This local shadows the field, so the field is reached as this.projectList.
            val projectList = response as GetAllProjects

            this.projectList.addAll(projectList.results)

            projectListAdapter.notifyDataSetChanged()
            isLoading = false
            AppUtils.hide(binding.progressBar)

            // Shows the total reported in the response, not the number of items loaded so far.
            binding.total.text = projectList.total.toString()

            binding.shimmer.apply {
                stopShimmer()
                visibility = View.GONE
            }

            // Since results are appended, this empty state appears only when no page loaded so far
            // has returned any project.
            if (this.projectList.isEmpty()) {
                AppUtils.hide(binding.projectList)
                AppUtils.show(binding.noData)
                this.projectList.clear()
                binding.imageEmpty.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.no_data
                    )
                )
                binding.textEmpty.text =
                    requireActivity().getString(R.string.no_project_found)
            } else
                AppUtils.show(binding.projectList)
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        isLoading = false
        // Undoes the increment made in loadMore, so the next scroll retries the page that failed.
        page--
        AppUtils.hide(binding.progressBar)
        binding.shimmer.apply {
            stopShimmer()
            AppUtils.hide(this)
        }

        SellDoSnackBar.showSnackBar(
            requireActivity(),
            binding.root,
            message,
            SellDoSnackBar.ERROR
        )
    }

    /**
     * Counts entries whose value is neither null nor an empty string; for example, type "" and
     * status "true" give 1, and an empty map returns 0 straight away.
     */
    fun countKeysWithNonEmptyValues(map: Map<*, *>): Int {
        var count = 0

        if (map.isEmpty()) {
            return count
        }

        for (entry in map.entries) {
            val value = entry.value
            if (value != null && value != "") {
                count++
            }
        }

        return count
    }

    companion object {
        const val FILTER_STATUS = "status"
        const val FILTER_SORT_FIELD = "sort_field"
        const val FILTER_SORT_ORDER = "sort_order"

    }
}
