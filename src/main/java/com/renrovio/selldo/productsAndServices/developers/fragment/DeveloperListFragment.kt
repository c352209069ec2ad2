/*
 * Shows a paged list of developers that grows as the user scrolls, fetched through ApiCall with
 * this fragment as the ApiListener callback. onCreateView starts a shimmer, requests the first
 * page, wires the drawer and filter buttons, and attaches the adapter and scroll listener. Every
 * page goes through loadMore, which bumps the page counter and picks the endpoint path. The
 * isLoading flag keeps scroll events from stacking requests. onSuccess appends results to the list
 * the adapter shares, and onFailure rolls the page counter back.
 */
package com.renrovio.selldo.productsAndServices.developers.fragment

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
import com.renrovio.selldo.databinding.FragmentDeveloperListBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.productsAndServices.developers.adapter.DeveloperListAdapter
import com.renrovio.selldo.productsAndServices.developers.model.ModelDeveloperListResp
import com.renrovio.selldo.productsAndServices.developers.repository.DeveloperRepo
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

import java.io.Serializable

class DeveloperListFragment : Fragment(), ApiListener {

    lateinit var binding: FragmentDeveloperListBinding
    private var devListAdapter: DeveloperListAdapter? = null
    lateinit var developerRepo: DeveloperRepo
    private var isLoading: Boolean = false
    /**
     * Holds the last page number requested; loadMore increments it before calling, so the first
     * request asks for page 1.
     */
    private var page = 0
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * The adapter holds this same list instance, so clearing or appending here changes what it
     * shows once notifyDataSetChanged runs.
     */
    private val developerList: ArrayList<ModelDeveloperListResp> = ArrayList()
    /**
     * Sent with every request; the filter dialog replaces it whole rather than merging, and an
     * empty map sends no filter entries.
     */
    var appliedFilter = HashMap<String, String>()
    /**
     * Records which endpoint the latest loadMore used, so scroll paging can keep requesting from
     * the same one.
     */
    var path:String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeveloperListBinding.inflate(inflater, container, false)

        developerRepo = DeveloperRepo(apiInterface)

        //SHIMMER
        binding.shimmer.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
        loadMore()

        binding.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(
                GravityCompat.START
            )
        }


        binding.fabConversationCallFilter.setOnClickListener {

            // Only non-empty fields become entries: developer "12" with an empty rating gives
            // {developer_id=12}.
            DeveloperListFilterModelFragment { add: DeveloperListFilter ->
                val map = HashMap<String, String>()
                if (add.developer.isNotEmpty()) {
                    map["developer_id"] = add.developer
                }
                if (add.rating.isNotEmpty()) {
                    map["rating"] = add.rating
                }
                appliedFilter = map
                // The list is cleared before reloading so filtered results don't append to the
                // unfiltered pages already shown.
                developerList.clear()
                // Reset to 0 so the increment in loadMore requests page 1 of the filtered results.
                page = 0
                binding.shimmer.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                AppUtils.hide(binding.developerList)
                AppUtils.hide(binding.noData)
                // The search path is chosen here even when both fields were empty and the map is
                // empty.
                loadMore(true)
            }.show(childFragmentManager, "ABCD")
        }

        val developerListAdapter = initDeveloperListAdapter()
        adapter(developerListAdapter)

        return binding.root
    }

    private fun initDeveloperListAdapter(): DeveloperListAdapter {
        devListAdapter = DeveloperListAdapter(requireActivity(), developerList)
        return devListAdapter as DeveloperListAdapter
    }

    /**
     * Sets up the RecyclerView and registers the scroll listener that shows the back-to-top button
     * and triggers paging.
     */
    private fun adapter(developerListAdapter: DeveloperListAdapter?) {
        binding.developerList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = developerListAdapter
            setHasFixedSize(true)
            AppUtils.hideFabOnScroll(
                this,
                binding.fabConversationCallFilter
            )
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) { //check for scroll down
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val visibleItemCount = layoutManager?.itemCount ?: 0
                        val lastVisibleItem: Int =
                            layoutManager?.findLastVisibleItemPosition() ?: 0
                        val pastVisibleItems = layoutManager?.findFirstVisibleItemPosition() ?: 0
                        // The back-to-top button appears only while the first visible row is past
                        // position 0 and the user scrolls down; scrolling up hides it.
                        if (pastVisibleItems > 0) {
                            AppUtils.show(binding.buttonBackToTop)
                        } else {
                            AppUtils.hide(binding.buttonBackToTop)
                        }
                        if (!isLoading) {
                            // Loads ahead of the end: with 20 items, reaching last visible
                            // position 15 gives 15 + 5 >= 20, so the next page is requested.
                            if (lastVisibleItem + 5 >= visibleItemCount) {
                                // Later pages keep the path of the first one, so a filtered list
                                // pages on through the search path.
                                loadMore(path == "developers/search")
                                AppUtils.show(binding.progressBar)
                                // Set after the request so further scroll events skip loading
                                // until onSuccess or onFailure clears the flag.
                                isLoading = true
                            }
                        }
                    } else {
                        AppUtils.hide(binding.buttonBackToTop)
                    }
                }
            })
            binding.buttonBackToTop.setOnClickListener {
                binding.developerList.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * The path is set before the request is issued, so the value stored here always matches the
     * endpoint of the latest call.
     */
    fun loadMore(isFilterApplied:Boolean = false) {
        page = page.plus(1)
        if(isFilterApplied){
            path = "developers/search"
        }else{
            path = "developers"
        }
        ApiCall(this).getDeveloperList(developerRepo, appliedFilter, page,path)
    }

    //call back for api request
    override fun onStarted(requestCode: Int, vararg arguments: Any?) {
        AppUtils.hide(binding.noData)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg arguments: Any?) {
        if (requestCode == DeveloperRepo.API_GET_DEVELOPER_LIST) {
            // Each page returned is added to the end of the list, so items accumulate across pages
            // until a filter clears them.
            val controllerModel = response as ArrayList<ModelDeveloperListResp>
            developerList.addAll(controllerModel)
            isLoading = false
            AppUtils.hide(binding.progressBar)
            devListAdapter?.notifyDataSetChanged()
            // Since items accumulate, the empty state appears only when nothing has loaded since
            // the last reset; a later empty page leaves earlier rows visible.
            if (developerList.isEmpty()) {
                AppUtils.hide(binding.developerList)
                AppUtils.show(binding.noData)
                binding.imageEmpty.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.no_data
                    )
                )
                binding.textEmpty.setText(
                    "No Developer Found"
                )
            } else {
                AppUtils.show(binding.developerList)
            }
            // The shimmer started in onCreateView or after a filter is stopped once the first
            // response arrives.
            binding.shimmer.apply {
                visibility = View.GONE
                stopShimmer()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        isLoading = false
        // Undoes the increment from loadMore so the next scroll retries the same page: a failed
        // page 3 leaves page at 2, and the next call asks for 3 again.
        page--
        AppUtils.hide(binding.progressBar)
        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmer()
        }
        // The failure message is shown to the user as an error snackbar.
        SellDoSnackBar.showSnackBar(requireActivity(), binding.root, message, SellDoSnackBar.ERROR)
    }

    /**
     * Holds the filter dialog's selections; an empty string means that field is unset and is left
     * out of the request map.
     */
    data class DeveloperListFilter(
        var developer: String = "",
        var rating: String = ""
    ) : Serializable

}
