/*
 * Shows one custom dashboard at a time: it loads report configurations, then the list of
 * dashboards, then the chosen dashboard, and from that dashboard's dashlets it fills search-list,
 * grouped-search-list, external-dashboard and report lists. Every network reply comes back through
 * onSuccess, keyed by request code, and each reply triggers the next request, so the order is
 * configs, then list, then dashboard, then lead categories and reports. The dashboard picker goes
 * through the SearchQueryListDataDialog members, with a DialogListMapAdapter that holds id-to-name
 * pairs. The chosen id is also kept in a static on HomeActivity, and the list reply prefers it
 * over the user's primary dashboard.
 */
package com.renrovio.selldo.customDashboard.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customDashboard.adapter.CustomDashboardExternalDashboardsAdapter
import com.renrovio.selldo.customDashboard.adapter.CustomDashboardReportsAdapter
import com.renrovio.selldo.customDashboard.adapter.CustomDashboardSearchListAdapter
import com.renrovio.selldo.customDashboard.adapter.GroupSearchListAdapter
import com.renrovio.selldo.customDashboard.model.LeadCategory
import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardList
import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardReportResp
import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardResp
import com.renrovio.selldo.customDashboard.repository.CustomDashboardRepository
import com.renrovio.selldo.customReports.CustomReportDetailsView
import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.customReports.repository.CustomReportRepository
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentCustomDashboardBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.Gson
import java.util.Locale

/**
 * The fragment acts as the ApiListener for every ApiCall it starts, so all replies, including
 * those for reports and search lists, arrive in this one onSuccess and onFailure pair.
 */
class CustomDashboardFragment : Fragment(), ApiListener, SearchQueryListDataDialog {

    lateinit var binding: FragmentCustomDashboardBinding
    /**
     * Replaced by the GET_DASHBOARD_LIST reply. Until that reply arrives its dashboards are empty,
     * and the picker does not open.
     */
    private var customDashboardList = ModelCustomDashboardList()
    /**
     * Holds the last loaded dashboard. The search-list reply is matched against whichever
     * dashboard is stored here when that reply arrives.
     */
    private var customDashboardData = ModelCustomDashboardResp()
    private lateinit var customDashboardRepository: CustomDashboardRepository
    private var apiInterface: ApiInterface?
    private lateinit var customReportRepository: CustomReportRepository
    /**
     * The id of the dashboard being shown. The refresh button sends it through toString, so a null
     * here becomes the text "null".
     */
    private var selectedDashboardId: String? = ""
    /**
     * Stays null until the GET_CUSTOM_REPORT_CONFIGS reply. That reply is what requests the
     * dashboard list, so in the normal chain it is set before any report reply arrives.
     */
    private var customReportConfigResp: ArrayList<ModelCustomReportConfigResp>? = null
    /**
     * Each GET_DASHBOARD_REPORT reply adds at most one report here. The list is cleared only when
     * a dashboard is picked or the refresh button is tapped.
     */
    private var customReportList: ArrayList<ModelCustomDashboardReportResp> = ArrayList()
    /**
     * Rebuilt each time the picker opens. The search watcher and positiveButtonClick both read the
     * current instance.
     */
    private var dataAdapter: DialogListMapAdapter? = null
    private var listData :  RecyclerView? = null
    /**
     * Tells positiveButtonClick which picker produced the click. Only "subFilter" is set or
     * checked here.
     */
    private var SELECTED_DATA_FOR = ""
    private var selectedList: String? = ""
    /**
     * Read from preferences in init. It supplies the user's role and primary dashboard, which the
     * search-list and list replies use.
     */
    private var constants: ConstantsResponse? = null


    /**
     * Runs when the fragment is constructed, before onCreateView. If getClient returns null,
     * apiInterface stays null and is passed to both repositories as it is.
     */
    init {
        val retrofit = ApiClient.getClient()
        apiInterface = retrofit?.create(ApiInterface::class.java)
    }

    /**
     * Backs the dialog's list view. setDialogListAdapter attaches its adapter to whatever view was
     * stored here.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    override var iSelectDataFor: String?
        get() = selectedList
        set(value) {
            selectedList = value
        }

    /**
     * Always returns the host activity and ignores any assigned value. requireActivity throws if
     * the fragment is not attached.
     */
    override var contextDialog: Context?
        get() = requireActivity()
        set(value) {
        }

    /**
     * Only afterTextChanged does anything: it passes the full current text to the picker adapter's
     * filter. If no adapter exists yet, the edit does nothing.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                dataAdapter?.filter(s.toString())
            }
        }
    }

    /**
     * For the dashboard picker, the first selected pair's first value is the dashboard id, because
     * the pairs are built as id to name. The dialog is dismissed whichever picker was open.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        if (SELECTED_DATA_FOR == "subFilter") {
            customReportList.clear()
            val customDashboardId = dataAdapter?.selectedItems?.firstOrNull()?.first
            // Looks up the name by id in the loaded list. If no dashboard has that id, the field
            // gets null.
            binding.subFilterName.setText(customDashboardList.customDashboards.find { it.id == customDashboardId }?.name)
            selectedDashboardId = customDashboardId
            // Also stored on HomeActivity so the next GET_DASHBOARD_LIST reply reopens this
            // dashboard rather than the primary one.
            HomeActivity.selectedDashboardId = customDashboardId
            loadCustomDashboard(customDashboardId.toString())
        }
        dialog?.dismiss()
    }

    /**
     * Starts the shimmer and hides the reports before the request. The GET_DASHBOARD reply stops
     * the shimmer and shows the reports again.
     */
    private fun loadCustomDashboard(customDashboardId: String) {
        binding.statsShimmer.visibility = View.VISIBLE
        binding.statsShimmer.startShimmer()
        binding.reportView.hide()
        ApiCall(this).getCustomDashboard(customDashboardRepository, customDashboardId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomDashboardBinding.inflate(inflater, container, false)
        // init uses binding, so it has to run after the inflate above.
        init()
        return binding.root
    }

    /**
     * Sets up the repositories and starts the request chain with the report configurations. Every
     * later request is made from onSuccess.
     */
    fun init() {
        binding.statsShimmer.visibility = View.VISIBLE
        binding.statsShimmer.startShimmer()
        constants = ConstantUtils.getConstantsPreference(requireActivity())
        customDashboardRepository = CustomDashboardRepository(apiInterface)
        customReportRepository = CustomReportRepository(apiInterface)
        ApiCall(this).getCustomReportConfigurations(customReportRepository)
        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity?)?.supportActionBar?.title =
            getString(R.string.menu_custom_dashboard)
        // The cast assumes the host is HomeActivity; any other host would throw a
        // ClassCastException on tap.
        binding.toolbar.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }
        // Clears the old reports and refreshes the adapter, so stale reports vanish before the
        // refreshed dashboard's reports are requested again. The reply comes as
        // GET_REFRESHED_DASHBOARD, which is handled like GET_DASHBOARD.
        binding.imageView2.setOnClickListener {
            customReportList.clear()
            binding.customReports.adapter?.notifyDataSetChanged()
            ApiCall(this).refreshCustomDashboard(customDashboardRepository, selectedDashboardId.toString())
        }
        binding.subFilter.setOnClickListener {
            SELECTED_DATA_FOR = "subFilter"
            val inputSearch = binding.subFilterName.text.toString()
            // Builds id-to-name pairs, turning null ids or names into empty strings. The current
            // selection is matched by the first value of each pair.
            val allDashboards = customDashboardList.customDashboards.map {
                it.id.orEmpty() to it.name.orEmpty()
            }
            if (allDashboards.isNotEmpty()) {
                selectQueryListData()
                // The pair of the currently selected dashboard is preselected.
                setDialogListAdapter(allDashboards.toList(), ArrayList(allDashboards.filter { it.first == selectedDashboardId }))
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    /**
     * allLeads and allReports are rebuilt on each call and are only filled for dashboard replies.
     */
    @SuppressLint("SetTextI18n")
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        val allLeads = ArrayList<String>()
        val allReports = ArrayList<String>()
        when (requestCode) {
            // lead categories of the search list dashlets
            CustomDashboardRepository.GET_DASHBOARD_SEARCH_LIST -> {
                val role = constants?.constants?.currentUser?.role
                // Only the exact role "admin" counts. For admins, tapping a category does nothing.
                val currentRole = role == "admin"
                // Converting the untyped reply back to JSON and parsing it again turns it into
                // typed LeadCategory objects.
                val jsonCategories = Gson().toJson(response)
                val leadCategories =
                    Gson().fromJson(jsonCategories, Array<LeadCategory>::class.java).toList()
                val categories = ArrayList<LeadCategory>()
                // The order follows the dashlet content, not the reply. For example, content [A,
                // B] against categories [B, A, C] gives [A, B]. An id found in two search_list
                // dashlets is added twice.
                customDashboardData.customDashboard?.dashlets?.filter { it.dashletType == "search_list" }
                    ?.forEach { dashlet ->
                        dashlet.dashletContent.forEach { content ->
                            leadCategories.forEach { category ->
                                if (content.id == category.id) {
                                    categories.add(category)
                                }
                            }
                        }
                    }

                binding.searchList.apply {
                    visibility = if (categories.size > 0) View.VISIBLE else View.GONE
                    layoutManager = GridLayoutManager(requireActivity(), 2)
                    adapter =
                        CustomDashboardSearchListAdapter(
                            requireActivity(),
                            categories
                        ) { _, searchCriteriaId ->
                            if (!currentRole) {
                                // Opens the lead screen filtered by the tapped search criteria.
                                // The flag on HomeActivity records that it was opened from a
                                // custom dashboard.
                                val mFragment = LeadFragment()
                                val arg = Bundle()
                                arg.putString(
                                    "arg_search_criteria_id",
                                    searchCriteriaId
                                )
                                mFragment.arguments = arg
                                (activity as? HomeActivity)?.selectLeadOptionDrawer(
                                    1,
                                    mFragment
                                )
                                HomeActivity.isCustomDashboardSelected = true
                            }
                        }
                }
                // Keyed by each grouped dashlet's position among the grouped dashlets only. A
                // group with no matching category is still added, so two grouped dashlets where
                // the second matches nothing give {0: [...], 1: []}, and the list stays visible.
                val groupCategories = HashMap<Int, ArrayList<LeadCategory>>()
                val groupedSearchList =
                    customDashboardData.customDashboard?.dashlets?.filter { it.dashletType == "grouped_search_lists" }
                groupedSearchList?.let { list ->
                    if (list.isNotEmpty()) {
                        for ((index, content) in list.withIndex()) {
                            val groupSearchList: ArrayList<LeadCategory> = ArrayList()
                            content.dashletContent.forEach { contentData ->
                                leadCategories.forEach { category ->
                                    if (contentData.id == category.id) {
                                        groupSearchList.add(category)
                                    }
                                }
                            }
                            groupCategories[index] = groupSearchList
                        }
                    }
                }
                binding.groupSearchList.apply {
                    // Visible whenever any grouped dashlet exists, even if none of them matched a
                    // category.
                    visibility = if (groupCategories.size > 0) View.VISIBLE else View.GONE
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = GroupSearchListAdapter(requireActivity(), groupCategories)
                    { _, searchCriteriaId ->
                        if (!currentRole) {
                            val mFragment = LeadFragment()
                            val arg = Bundle()
                            arg.putString("arg_search_criteria_id", searchCriteriaId)
                            mFragment.arguments = arg
                            (activity as? HomeActivity)?.selectLeadOptionDrawer(
                                1,
                                mFragment
                            )
                            HomeActivity.isCustomDashboardSelected = true
                        }
                    }
                }
                // Every content entry of every external_dashboard dashlet adds one URL. A null URL
                // becomes the text "null" through toString.
                val dashboardDashlets = ArrayList<String>()
                customDashboardData.customDashboard?.dashlets?.filter { it.dashletType == "external_dashboard" }
                    ?.forEach { dashlet ->
                        dashlet.dashletContent.forEach { content ->
                            dashboardDashlets.add(content.url.toString())
                        }
                    }
                binding.externalDashboardList.apply {
                    visibility = if (dashboardDashlets.size > 0) View.VISIBLE else View.GONE
                    layoutManager = LinearLayoutManager(requireActivity())
                    // A tap opens ExternalDashboardActivity and passes the tapped URL as the
                    // "loadUrl" extra.
                    adapter =
                        CustomDashboardExternalDashboardsAdapter(dashboardDashlets) { dashletUrl ->
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ExternalDashboardActivity::class.java
                                ).putExtra(
                                    "loadUrl",
                                    dashletUrl
                                )
                            )
                        }
                }
            }

            // list of custom dashboards
            CustomDashboardRepository.GET_DASHBOARD_LIST -> {
                customDashboardList = response as ModelCustomDashboardList
                val primaryDashboardDetails =
                    constants?.constants?.currentUser?.primaryDashboardDetails
                // Shows the primary dashboard's name first. The dashboard reply later replaces it
                // with the loaded dashboard's name.
                binding.subFilterName.setText(primaryDashboardDetails?.primaryDashboardName)
                // A dashboard picked earlier, kept on HomeActivity, wins over the user's primary
                // dashboard. If the primary id is null as well, toString turns it into the text
                // "null".
                selectedDashboardId = if (!HomeActivity.selectedDashboardId.isNullOrEmpty()) {
                    HomeActivity.selectedDashboardId
                } else {
                    primaryDashboardDetails?.primaryDashboardId.toString()
                }
                loadCustomDashboard(selectedDashboardId.toString())
            }

            // loaded or refreshed custom dashboard
            CustomDashboardRepository.GET_DASHBOARD, CustomDashboardRepository.GET_REFRESHED_DASHBOARD -> {
                // Reverses what loadCustomDashboard did before the request.
                binding.statsShimmer.visibility = View.GONE
                binding.statsShimmer.stopShimmer()
                binding.reportView.show()
                customDashboardData = response as ModelCustomDashboardResp
                binding.subFilterName.setText(customDashboardData.customDashboard?.name)
                val lastRefreshedAt = customDashboardData.customDashboard?.lastRefreshedAt
                // Converts the stored timestamp, with milliseconds and zone offset, to the
                // month-name pattern. When the value is null or empty, the previous text is left
                // as it is.
                if (!lastRefreshedAt.isNullOrEmpty()) {
                    val formatedDate = AppUtils.changeDateFormat(
                        lastRefreshedAt,
                        "MMM dd, yyyy hh:mm a",
                        arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    )
                    binding.textLastRefreshAt.text = "Last Refreshed at- $formatedDate"
                }
                // Ids from both search-list types go into a single request. The reply handler
                // later splits the categories back out by dashlet type.
                customDashboardData.customDashboard?.dashlets?.forEach { dashlet ->
                    if (dashlet.dashletType == "search_list" || dashlet.dashletType == "grouped_search_lists") {
                        dashlet.dashletContent.forEach { contentData ->
                            allLeads.add(contentData.id.toString())
                        }
                    }
                }
                // Without ids no request is sent, so the adapters are cleared here to stop the
                // previous dashboard's categories from staying on screen.
                if (allLeads.isNotEmpty()) {
                    ApiCall(this).getCustomDashboardForSearchList(
                        customDashboardRepository,
                        "search_list",
                        allLeads
                    )
                } else {
                    binding.searchList.apply {
                        visibility = View.GONE
                        adapter = null
                    }
                    binding.groupSearchList.apply {
                        visibility = View.GONE
                        adapter = null
                    }
                }

                // goal dashlets and goal reports are not requested as reports
                customDashboardData.customDashboard?.dashlets?.forEach { dashlet ->
                    if (!(dashlet.dashletType == "total_goal" || dashlet.dashletType == "individual_goal")) {
                        // A report dashlet counts only if its first content entry is not a goal
                        // report, and then all of its entries are added. With contents [r1, r2], a
                        // non-goal r1 adds both, while a goal r1 adds neither, whatever r2 is.
                        if (dashlet.dashletContent.isNotEmpty()) {
                            if (dashlet.dashletContent[0].isGoalReport != true && dashlet.dashletType == "report") {
                                dashlet.dashletContent.forEach { contentData ->
                                    allReports.add(contentData.id.toString())
                                }
                            }
                        } else {
                            // Content here is empty, so this loop adds nothing.
                            if (dashlet.dashletType == "report") {
                                dashlet.dashletContent.forEach { contentData ->
                                    allReports.add(contentData.id.toString())
                                }
                            }
                        }
                    }
                }
                // Each report id gets its own request. Replies are appended as they arrive, so the
                // list order follows the reply order, not the dashlet order.
                if (allReports.size > 0) {
                    for (report in allReports) {
                        val reportList = ArrayList<String>()
                        reportList.add(report)
                        ApiCall(this).getCustomDashboardForReport(
                            customDashboardRepository,
                            "report",
                            reportList
                        )
                    }
                } else {
                    binding.customReports.hide()
                    binding.customReports.adapter = null
                }
            }

            // single report of the dashboard
            CustomDashboardRepository.GET_DASHBOARD_REPORT -> {
                // Converts the untyped reply to typed reports and removes entries that are equal
                // by equals.
                val allData = Gson().toJson(response)
                val reportData = Gson().fromJson(
                    allData,
                    Array<ModelCustomDashboardReportResp>::class.java
                ).distinct()
                // Only the first entry of each reply is kept, and goal_vs_achievement reports are
                // skipped.
                if (reportData.isNotEmpty() && reportData[0].customReport?.reportType != "goal_vs_achievement") {
                    customReportList.add(reportData[0])
                }

                binding.customReports.apply {
                    // Visibility follows this reply rather than the accumulated list, so a skipped
                    // goal report still makes the list visible.
                    visibility = if (reportData.isNotEmpty()) View.VISIBLE else View.GONE
                    layoutManager = LinearLayoutManager(requireActivity())
                    // A new adapter is built on every report reply with the whole accumulated
                    // list. The cast throws if the configurations are still null at this point.
                    adapter = CustomDashboardReportsAdapter(
                        requireActivity(),
                        customReportConfigResp as ArrayList<ModelCustomReportConfigResp>,
                        customReportList
                    ) { customReportId ->
                        requireActivity().startActivity(
                            Intent(requireActivity(), CustomReportDetailsView::class.java).putExtra(
                                "custom_report_id",
                                customReportId
                            )
                        )
                    }
                }
            }

            // custom report configurations
            CustomReportRepository.GET_CUSTOM_REPORT_CONFIGS -> {
                // Requesting the dashboard list only after the configs arrive ensures the report
                // adapter has its configurations when report replies come in.
                customReportConfigResp = response as ArrayList<ModelCustomReportConfigResp>
                ApiCall(this).getCustomDashboardList(customDashboardRepository)
            }
        }
    }

    /**
     * If the fragment is detached, activity is null and nothing is shown. The message is prefixed
     * with the request code in parentheses.
     */
    override fun onFailure(message: String, requestCode: Int) {
        activity?.runOnUiThread {
            SellDoSnackBar.showSnackBar(
                requireActivity(),
                binding.root,
                "($requestCode) - $message",
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * Builds the picker adapter from the pairs and applies any preselection inside
     * AppUtils.handleException. The safe cast skips preselection for anything that is not an
     * ArrayList. If listData is still null, the adapter is built but not attached, though the
     * filter and the positive button still use it.
     */
    private fun setDialogListAdapter(
        allDataMap: List<Pair<String, String>>,
        selectedItem: Any? = null,
        query: String? = "",
        inputSearch: EditText? = null,
        isSingleSelection: Boolean = true,
        isApiList: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(
            requireActivity(),
            allDataMap.toCollection(ArrayList()),
            isSingleSelection
        )
        AppUtils.handleException({
            (selectedItem as? ArrayList<Pair<String, String>>)?.let { dataAdapter?.setSelectedItems(it) }
        })
        listData?.adapter = dataAdapter
    }

}
