/*
 * Shows a paged list of custom reports and reloads it whenever search, sort, filter,
 * pull-to-refresh or the shared shouldRefreshList signal changes the query. Each such change
 * resets currentPage to 1, empties customReportList and calls getCustomReportList, which sends the
 * page, sortDirection and the shared searchParams map through ApiCall. Results come back through
 * the ApiListener callbacks onStarted, onSuccess and onFailure. Search text, filter entries and
 * the sort column all live in searchParams, so clearing a search or a filter keeps only
 * sortColumn. The adapter is given loadMore as a callback and uses its isLoadingMore flag to keep
 * the shimmer hidden while a further page loads.
 */
package com.renrovio.selldo.customReports

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customReports.adapter.CustomReportListAdapter
import com.renrovio.selldo.customReports.bottomsheets.FilterBottomSheetDialog
import com.renrovio.selldo.customReports.bottomsheets.SortFIlterBottomSheetDialog
import com.renrovio.selldo.customReports.model.CustomReports
import com.renrovio.selldo.customReports.model.ModelCustomReportListResponse
import com.renrovio.selldo.customReports.repository.CustomReportRepository
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentCustomReportListBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

class CustomReportListFragment : BaseFragment(), ApiListener, View.OnClickListener {
    /**
     * Created when the fragment is constructed and is null if ApiClient.getClient() returns null;
     * init hands it to the repository as it is.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    lateinit var binding: FragmentCustomReportListBinding
    private var customReportList = ArrayList<CustomReports>()
    private var sortBottomSheetDialog: SortFIlterBottomSheetDialog? = null
    private var filterBottomSheetDialog: FilterBottomSheetDialog? = null
    private lateinit var customReportListAdapter: CustomReportListAdapter
    private var constantsResponse: ConstantsResponse? = null
    private var modelCustomReportListResponse: ModelCustomReportListResponse =
        ModelCustomReportListResponse()
    /**
     * Both counters are overwritten from the response in onSuccess, but only when the returned
     * page has reports; loadMore compares them to decide whether another page exists.
     */
    private var currentPage = 1
    private var totalPages: Int = 1
    /**
     * Sent as its own argument to getCustomReports rather than inside searchParams, so clearing
     * searchParams leaves the sort direction untouched.
     */
    private var sortDirection: String = "desc"
    private var searchParams = HashMap<String, String>()
    /**
     * Passed to the sort sheet each time it opens; starts as created_at/desc and is set back to
     * that by clearSort.
     */
    private lateinit var sortOrder: Pair<String, String>
    private lateinit var customReportRepository: CustomReportRepository
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * Lives in the companion so other screens can post to it, and init replaces it with a new
         * instance. Any value posted clears searchParams, including sortColumn, and reloads from
         * page 1.
         */
        var shouldRefreshList: MutableLiveData<Boolean>? = null

        fun newInstance() = CustomReportListFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_custom_report_list

    override fun setupBindings() {}

    override fun init() {
        binding = setDataBinding(viewDataBinding as FragmentCustomReportListBinding)
        constantsResponse = ConstantUtils.getConstantsPreference(requireActivity())

        firebaseAnalytics = Firebase.analytics

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
            param(
                "client_id",
                ConstantUtils.getConstantsPreference(requireActivity())?.constants?.client?.id ?: "0"
            )
            param(
                "user_id",
                ConstantUtils.getConstantsPreference(requireActivity())?.constants?.currentUser?.id ?: "0"
            )
        }

        shouldRefreshList = MutableLiveData<Boolean>()
        Common.clearFilter(requireActivity())
        sortOrder = Pair("created_at", "desc")

        customReportRepository = CustomReportRepository(apiInterface)

        // This first request is made before the adapter is created below, so the isInitialized
        // check in getCustomReportList fails and no shimmer is started by that method for it.
        getCustomReportList()

        val usersArrayList = constantsResponse?.constants?.users ?: arrayListOf()
        binding.customReportListView.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter receives the same customReportList instance, so the clear and addAll calls
        // elsewhere, followed by notifyDataSetChanged, change what it shows.
        customReportListAdapter = CustomReportListAdapter(customReportList, usersArrayList,::loadMore ,{ reportId, reportType ->
            if(reportType == "Goal Vs Achievement"){
                SellDoSnackBar.showSnackBar(requireActivity(), binding.root, "Goal Vs Achievement will be available soon. Stay tuned!. ", SellDoSnackBar.MESSAGE)
            }else{
                requireActivity().startActivity(
                    Intent(requireActivity(), CustomReportDetailsView::class.java).putExtra(
                        "custom_report_id",
                        reportId
                    )
                )
            }
            // Runs for both branches, so a blocked Goal Vs Achievement tap is still logged as an
            // open.
            AnalyticsConsts.setAnalyticsData(
                "action_custom_report_open",
                Pair("action_custom_report_open", "Custom Report Open $reportId")
            )
        })

        binding.customReportListView.adapter = customReportListAdapter

        binding.frameSearch.setOnClickListener(this)
        binding.frameSort.setOnClickListener(this)
        binding.frameFilter.setOnClickListener(this)
        binding.imageDrawer.setOnClickListener(this)

        // Pull-to-refresh keeps searchParams and the sort, and only restarts paging from page 1.
        binding.reloadCRList.setOnRefreshListener {
            customReportList.clear()
            currentPage = 1
            getCustomReportList()
        }

        shouldRefreshList?.observe(this) {
            searchParams.clear()
            customReportList.clear()
            currentPage = 1
            getCustomReportList()
        }
    }
    /**
     * For example, on page 2 of 5 this sets currentPage to 3 and requests it; on page 5 of 5 it
     * does nothing.
     */
    fun loadMore() {
        // isLoadingMore is reset in onSuccess and onFailure. It is set here only when a request
        // is made.
        if (currentPage < totalPages) {
            customReportListAdapter.isLoadingMore = true
            currentPage += 1
            getCustomReportList()
        }
    }

    /**
     * The shimmer is shown only for a fresh load; during load-more the existing rows stay visible.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (::customReportListAdapter.isInitialized && !customReportListAdapter.isLoadingMore) {
            binding.shimmerListLead.startShimmer()
            binding.shimmerListLead.visibility = View.VISIBLE
        }
    }

    /**
     * Only GET_CUSTOM_REPORT_LISTING is handled; any other request code is ignored.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            CustomReportRepository.GET_CUSTOM_REPORT_LISTING -> {
                binding.reloadCRList.isRefreshing = false
                binding.shimmerListLead.stopShimmer()
                binding.shimmerListLead.visibility = View.GONE
                customReportListAdapter.isLoadingMore = false
                modelCustomReportListResponse = response as ModelCustomReportListResponse
                if (modelCustomReportListResponse.customReports.size > 0) {
                    binding.customReportListView.visibility = View.VISIBLE
                    binding.noReportsError.visibility = View.GONE
                    // Appends instead of replacing, so a fresh load depends on the caller having
                    // cleared customReportList first.
                    customReportList.addAll(modelCustomReportListResponse.customReports)
                    // The server's page and pages replace the local counters; for example, page 1
                    // of 3 lets loadMore run two more requests.
                    currentPage = modelCustomReportListResponse.page.toString().toInt()
                    totalPages = modelCustomReportListResponse.pages.toString().toInt()
                    binding.totalElements.text = modelCustomReportListResponse.totalElements.toString()
                    binding.customReportListView.adapter?.notifyDataSetChanged()
                } else {
                    // An empty page hides the list and shows the empty-state view, with the total
                    // set to 0.
                    binding.customReportListView.visibility = View.GONE
                    binding.noReportsError.visibility = View.VISIBLE
                    binding.totalElements.text = 0.toString()
                }
            }
        }
    }

    /**
     * All view changes run inside runOnUiThread.
     */
    override fun onFailure(message: String, requestCode: Int) {
        requireActivity().runOnUiThread {
            binding.shimmerListLead.stopShimmer()
            binding.shimmerListLead.visibility = View.GONE
            binding.reloadCRList.isRefreshing = false
            // The list is made visible again because getCustomReportList hides it for a fresh
            // load.
            binding.customReportListView.visibility = View.VISIBLE
            if (::customReportListAdapter.isInitialized) customReportListAdapter.isLoadingMore = false
            SellDoSnackBar.showSnackBar(
                requireActivity(),
                binding.root,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    override fun handleViews() {
        // nothing to do
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The cast assumes the host activity is HomeActivity and throws ClassCastException
            // otherwise.
            R.id.image_drawer -> (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
            R.id.frame_search -> {
                binding.textSearch.setBadgeVisibility(true)
                val searchView: SearchView = binding.searchView
                searchView.visibility = View.VISIBLE
                searchView.isFocusable = true
                searchView.isIconified = false
                // A new query listener is set on each tap of the search frame, replacing any
                // earlier one.
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(searchQuery: String?): Boolean {
                        customReportList.clear()
                        currentPage = 1
                        // The query is stored under global filter keys next to any filter entries
                        // already in searchParams, and it is sent from page 1.
                        searchParams["filterParams[0][global][value]"] = searchQuery.toString()
                        searchParams["filterParams[0][global][operator][value]"] = "or"
                        searchParams["filterParams[0][global][operator][label]"] = "Or"
                        getCustomReportList()
                        searchView.clearFocus()
                        searchView.setIconifiedByDefault(true)
                        // Returning false lets SearchView carry out its default submit handling
                        // after the list reload starts.
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean = false
                })
                // Closing the search drops the query and any filter entries but keeps sortColumn,
                // then reloads and hides the search view. Returning true stops SearchView's own
                // close handling.
                searchView.setOnCloseListener(SearchView.OnCloseListener {
                    binding.textSearch.setBadgeVisibility(false)
                    clearSearchParamsKeepingSort()
                    customReportList.clear()
                    currentPage = 1
                    getCustomReportList()
                    searchView.visibility = View.GONE
                    return@OnCloseListener true
                })
                AnalyticsConsts.setAnalyticsData(
                    "action_custom_report_search",
                    Pair("action_custom_report_search", "Custom Report Search")
                )
            }
            R.id.frame_sort -> {
                // A new sheet is built on each tap, seeded with the current sortOrder and wired to
                // sortReportsUsing and clearSort.
                sortBottomSheetDialog =
                    SortFIlterBottomSheetDialog(sortOrder, ::sortReportsUsing, ::clearSort)
                sortBottomSheetDialog?.isCancelable = false
                sortBottomSheetDialog?.show(childFragmentManager, "bottomSheet")
                AnalyticsConsts.setAnalyticsData(
                    "action_custom_report_sort",
                    Pair("action_custom_report_sort", "Custom Report Sort")
                )
            }
            R.id.frame_filter -> {
                filterBottomSheetDialog =
                    FilterBottomSheetDialog(::onFilterClick, ::onFilterClear)
                filterBottomSheetDialog?.isCancelable = false
                filterBottomSheetDialog?.show(childFragmentManager, "bottomSheet1")
                AnalyticsConsts.setAnalyticsData(
                    "action_custom_report_filter",
                    Pair("action_custom_report_filter", "Custom Report Filter")
                )
            }
        }
    }

    /**
     * Applying a filter replaces any earlier search text and filter entries while keeping
     * sortColumn.
     */
    internal fun onFilterClick(hashMap: HashMap<String, String>) {
        Log.d("TAG", "onFilterClick: $hashMap")
        binding.textFilter.setBadgeVisibility(true)
        clearSearchParamsKeepingSort()
        // Entries with empty values are removed from the caller's map. For example, {a="x", b=""}
        // adds only a to searchParams.
        hashMap.values.removeIf{it.isEmpty()}
        if (hashMap.isNotEmpty()) {
            searchParams.putAll(hashMap)
        } else {
            clearSearchParamsKeepingSort()
        }
        currentPage = 1
        customReportList.clear()
        getCustomReportList()
    }

    internal fun onFilterClear(hashMap: HashMap<String, String>) {
        binding.textFilter.setBadgeVisibility(false)
        searchParams.putAll(hashMap)
        currentPage = 1
        customReportList.clear()
        // The clear runs after putAll, so only the sort column stays in searchParams here.
        clearSearchParamsKeepingSort()
        getCustomReportList()
    }

    /**
     * For example, {sortColumn=name, filterParams[0][global][value]=x} becomes {sortColumn=name};
     * without a sortColumn the map ends up empty.
     */
    private fun clearSearchParamsKeepingSort() {
        val sortColumn = searchParams["sortColumn"]
        searchParams.clear()
        sortColumn?.let { searchParams["sortColumn"] = it }
    }


      /**
       * Restores the defaults set in init (created_at, desc), drops both sort keys from
       * searchParams, closes the sort sheet and reloads from page 1.
       */
      internal fun clearSort() {
        currentPage = 1
        customReportList.clear()
        searchParams.remove("sortColumn")
        searchParams.remove("sortDirection")
        sortBottomSheetDialog?.dismissAllowingStateLoss()
        sortOrder = Pair("created_at", "desc")
        sortDirection = "desc"
        getCustomReportList()
    }

    /**
     * Starts again from page 1 with the new order, so rows sorted the old way are not mixed with
     * new ones.
     */
    internal fun sortReportsUsing(sortColumn: String, orderBy: String) {
        sortOrder = Pair(sortColumn, orderBy)
        currentPage = 1
        customReportList.clear()
        // The sort column travels inside searchParams and is kept by a filter apply, filter clear
        // or search close. The direction is sent separately as sortDirection.
        searchParams["sortColumn"] = sortColumn
        sortDirection = orderBy
        getCustomReportList()
    }

    /**
     * A fresh load shows the shimmer and hides the list. While isLoadingMore is true the list
     * stays visible so new rows appear below the current ones.
     */
    private fun getCustomReportList() {
        if (::customReportListAdapter.isInitialized && !customReportListAdapter.isLoadingMore) {
            binding.shimmerListLead.startShimmer()
            binding.shimmerListLead.visibility = View.VISIBLE
            binding.customReportListView.visibility = View.GONE
        }
        ApiCall(this@CustomReportListFragment).getCustomReports(customReportRepository,currentPage,sortDirection,false,searchParams)
    }
}
