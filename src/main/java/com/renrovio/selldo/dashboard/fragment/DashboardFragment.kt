/*
 * Drives the home dashboard: it builds the repositories and task view model, fires the first batch
 * of dashboard requests through ApiCall, and shows one child tab at a time in frame_container,
 * picked from the bottom navigation. Results come back through the ApiListener callbacks as
 * numeric identifiers, and each branch stores its response in a public field. The branch that
 * stores the pipeline JsonElement also loads the first tab, so the child fragments can read these
 * cached fields once they appear. init() has to run before anything touches the lateinit
 * repositories or taskViewModel. A change to the accessible-leads option or to the constants
 * rebuilds the whole dashboard through HomeActivity.
 */
package com.renrovio.selldo.dashboard.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.cpDashboard.CpDashboardActivity
import com.renrovio.selldo.customDashboard.fragments.CustomDashboardFragment
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.ClientHandler.BucketDetails
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.dashboard.NotificationActivity
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.database.DatabaseRepository
import com.renrovio.selldo.database.entity.Notification
import com.renrovio.selldo.databinding.FragmentDashboardBinding
import com.renrovio.selldo.home.activity.AboutUsActivity
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.ModelNotifications
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaCountResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.model.dashboardModel.TodaysPerformanceResponse
import com.renrovio.selldo.task.TaskViewModel
import com.renrovio.selldo.task.TaskViewModelFactory
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.renrovio.selldo.webservice.ApiClient

/**
 * Acts as the bottom-navigation listener, as the ApiListener for every request it starts through
 * ApiCall or the task view model, and as the data source for the shared search-list dialog used to
 * pick a sales person.
 */
class DashboardFragment : Fragment(), BottomNavigationView.OnNavigationItemSelectedListener, ApiListener,
    SearchQueryListDataDialog {
    /**
     * Built in the init block from ApiClient, and null if getClient() returns null. All three
     * repositories receive this same instance.
     */
    private var apiTokenInterface: ApiInterface? = null
    private var salesId: String? = null
    /**
     * Agenda page counter. getTodaysAgendaAPICall pre-increments it before each request, so after
     * a reset to 0 the first page requested is 1. onStarted reads it to decide whether to show the
     * progress dialog.
     */
    private var page = 0
    var clientHandler: ClientHandler? = null
    var constants: ConstantsResponse? = null
    /**
     * Holds the bucket most recently passed to getSearchCriteriaCount. The same object is also
     * sent with the request, so the count branch can pair the result with it.
     */
    private var bucketDetail: BucketDetails = BucketDetails()
    private var listData: RecyclerView? = null
    var industryHandler: IndustryHandler? = null
    /**
     * The stats, team performance and agenda fragments live as fields, so switching tabs reuses
     * one instance and its state. TodaysPerformanceFragment and PipelineStagesFragment are created
     * fresh on each selection.
     */
    private var statsFragment = StatsFragment()
    private var teamPerformanceFragment = TeamPerformanceFragment()
    /**
     * onSuccess adds one to this for every successful response of any kind. The observer in init()
     * dismisses the progress dialog only when the value equals INITIAL_API_COUNT exactly, so once
     * it passes 5 it never triggers that dismissal again.
     */
    val initialApiCount = MutableLiveData<Int>()
    /**
     * The comma-split team performance filters from the last setTeamPerformanceApiParams call,
     * sent as the request's filter list.
     */
    private var teamPerformanceApiParams: ArrayList<String> = arrayListOf()
    /**
     * Search-criteria names of default buckets to hide, copied in init() from the client config
     * for the user's department (sales or pre_sales).
     */
    val hideBucketNameList = arrayListOf<String>()
    private var dataAdapter: DialogListMapAdapter? = null
    /**
     * (id, name) pairs confirmed in the sales-person dialog. setDialogListAdapter hands them back
     * to a new adapter, so the previous choice shows as selected when the dialog reopens.
     */
    private val selectedUserList = arrayListOf<Pair<String, String>>()
    /**
     * Extra buckets from the client config. The pipeline success branch requests counts for at
     * most the first two entries.
     */
    private val showAdditionalBucketsList = arrayListOf<BucketDetails>()
    /**
     * Cleared on refresh and replaced with a new list on each pipeline success.
     * handleSearchResults then appends one (bucket, count) pair per count that arrives.
     */
    var additionalSearchCriteriaCountList = arrayListOf<Pair<BucketDetails, SearchCriteriaCountResponse>>()
    var todaysAgendaCountResponse: TodaysAgendaCountResponse? = null
    var todaysAgendaResponse = arrayListOf<TodaysAgendaResponse>()
    private var todaysAgendaAndTaskFragment = TodaysAgendaAndTaskFragment()
    var todaysPerformanceResponse: ArrayList<TodaysPerformanceResponse>? = null
    var teamPerformanceResponse: JsonElement? = null
    var pipelineDataResponse: JsonElement? = null
    /**
     * Gates both the progress dialog and the immediate adapter update for the team performance
     * response. When it is false, the response is only cached in teamPerformanceResponse.
     */
    var isFromTeamPerformanceFilter = false
    /**
     * Copied from the current user's accessibleLeads in init(). The toggle request sends its
     * negation, and this field is not flipped here: it changes only when the rebuilt dashboard
     * reads the reloaded constants.
     */
    private var isAccessibleLeads = false
    var isStatsRefreshed = false
    private var menuItemRefresh: MenuItem? = null
    /**
     * Badge drawable for the notification action. Created in init() and attached from the
     * notification-list observer in onCreateOptionsMenu.
     */
    private var create: BadgeDrawable? = null
    private lateinit var dashboardRepository: DashboardRepository
    private lateinit var repository: DatabaseRepository
    private lateinit var taskRepository: TaskRepository
    lateinit var taskViewModel: TaskViewModel
    /**
     * Empty means the requests run for the logged-in user. Once the dialog sets a user id,
     * performance, pipeline, task and (for users working as managers) agenda requests use it
     * instead.
     */
    var selectedUserId = ""
    /**
     * Agenda filter value sent with both agenda requests. init() sets it to AGENDA_ALL before the
     * first load.
     */
    var todaysAgendaFilterBy = ""
    private var isTodaysAgendaFilterApplied = false
    var filterCriteriaPerformance: String = ""
    /**
     * Index of the visible tab: 0 stats, 1 agenda and tasks, 2 today's performance, 3 pipeline, 4
     * team performance. Refresh and the sales-person filter re-run statsFragment.init() only when
     * this is 0.
     */
    var currentBucket: Int? = 0

    companion object {
        /**
         * observeConstantsLiveData uses this to swap in a brand-new dashboard, so no field of the
         * current instance carries over.
         */
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }

        private const val FILTER_SALES_PERSON = "Sales Person"
        const val AGENDA_ALL = "All"
        const val AGENDA_TYPE_SITE_VISIT = "Site visit"
        const val AGENDA_TYPE_FOLLOW_UP = "Followup"
        const val AGENDA_SITE_VISIT_TYPE_TENTATIVE = "Site visit - tentative"
        const val AGENDA_SITE_VISIT_TYPE_VISIT = "Site visit - visit"
        const val AGENDA_SITE_VISIT_TYPE_HOME_VISIT = "Site visit - home_visit"
        const val AGENDA_ONLINE_WALKTHROUGH = "OnlineSitevisit - online_walkthrough"
        const val AGENDA_SITE_VISIT_TYPE_CONFIRMED = "Site visit - confirmed"
        /**
         * Compared with initialApiCount to decide when the initial loading dialog can close.
         */
        private const val INITIAL_API_COUNT = 5
    }

    /**
     * Runs at construction, before onCreate, so apiTokenInterface already exists when init()
     * passes it to the repositories.
     */
    init {
        val retrofit = ApiClient.getClient()
        apiTokenInterface = retrofit?.create(ApiInterface::class.java)
    }

    lateinit var dataBind: FragmentDashboardBinding
    private var selectDataFor = ""
    /**
     * setHasOptionsMenu(true) is what makes the host call onCreateOptionsMenu,
     * onPrepareOptionsMenu and onOptionsItemSelected for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        // dataBind is lateinit, so nothing may touch it before this call.
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)?.setSupportActionBar(dataBind.toolbar)
        (activity as AppCompatActivity?)?.supportActionBar?.title = getString(R.string.menu_stats)
        // init() has to come before observeConstantsLiveData, because it assigns the lateinit
        // taskViewModel that the observer reads.
        init()
        observeConstantsLiveData()
        // If the stored change-log version differs from the literal, the change log is shown, and
        // the stored notifications are checked for a release entry whose entityId is that version.
        val version = SharedPrefConsts.getStringPref(context, "keyChangeLogShownVersion")
        val currentTime = Calendar.getInstance().time
        if (version != "8.1") {
            // ISO 8601 pattern with milliseconds and a zone offset written with a colon. The
            // formatted value becomes the release entry's notificationDate.
            val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            val currentDateISO = iso8601Format.format(currentTime)
            context?.let {
                AppUtils.showChangeLog(it)
                // The observer fires on every change to the notification list. Once the release
                // entry has been stored, later emissions find it and skip the insert. The insert
                // runs on the IO dispatcher because addReleaseUpdateNotification is a suspending
                // database write.
                repository.notificationList
                    ?.observe(viewLifecycleOwner) { notifications ->
                        val lastChangeLog = notifications.find { notification ->
                            notification.entityId == "8.1"
                        }
                        if (lastChangeLog == null) {
                            // Store the change log entry so it is shown only once for this version
                            CoroutineScope(Dispatchers.IO).launch {
                                addReleaseUpdateNotification(currentDateISO)
                            }
                        }
                    }
            }
        }
    }

    fun updateLastRefresh(time: String) {
        // time is read as seconds since the epoch and scaled to milliseconds. For example, "90"
        // becomes 90000 ms before formatting. A non-numeric string makes toLong() throw.
        val dateFromMilliSec = AppUtils.getDateFromMilliSec(time.toLong() * 1000, "MMM dd, yyyy hh:mm a")
        dataBind.textLastRefreshAt.text = "Refreshed at $dateFromMilliSec"
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The returned Boolean tells BottomNavigationView whether to mark the item selected.
        // Unknown ids give false, so the selection does not move.
        return loadFragmentFromMenuItem(item.itemId)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val itemAccessibleLeads =
            menu.findItem(R.id.action_accessible_leads)

        // Visibility is changed only when the server sends the option. If it is null, the menu
        // resource's own visibility stays.
        if (constants?.constants?.currentUser?.showAccessibleLeadsOption != null)
            itemAccessibleLeads.isVisible =
                constants?.constants?.currentUser?.showAccessibleLeadsOption ?: false


        // Only the "on" icon is set here. When the flag is false, the icon from the menu resource
        // stays.
        if (isAccessibleLeads)
            itemAccessibleLeads.icon =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_accessible_leads_on)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_dashboard, menu)
        menuItemRefresh = menu.findItem(R.id.action_refresh)
        // Relies on repository being assigned in init(). The badge count equals the number of
        // stored notifications and is updated only while the list is non-empty, so an emptied list
        // leaves the last badge in place.
        repository.notificationList?.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                create?.number = it.size
                create?.let { badgeDrawable ->
                    BadgeUtils.attachBadgeDrawable(badgeDrawable, dataBind.toolbar, R.id.action_notification)
                }
                create?.horizontalOffset = 20
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                // The title of the currently selected bottom tab is sent to analytics as the
                // screen name.
                val selectedScreenName =
                    (dataBind.bottomNavDashboard.menu.findItem(dataBind.bottomNavDashboard.selectedItemId)).title as String
                AnalyticsConsts.setAnalyticsData(
                    "action_dashboard_notification",
                    Pair("param_dashboard_screen", selectedScreenName)
                )

                activity?.let {
                    AppUtils.redirectToActivity(it, NotificationActivity::class.java)
                }
            }
            R.id.about_us -> {
                startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
            }
            R.id.action_cp_dashboard -> {
                startActivity(Intent(requireActivity(), CpDashboardActivity::class.java))
                AnalyticsConsts.setAnalyticsData(
                    "action_cp_dashboard_open",
                    Pair("action_cp_dashboard_open", "CP Dashboard Open")
                )
            }
            R.id.action_refresh -> {
                refreshDashboard()
            }
            R.id.action_accessible_leads -> {
                // Asks the server for the opposite of the current state. The success branch then
                // shows a toast and reloads constants, which rebuilds this fragment.
                ApiCall(this).showAccessibleLeads(
                    dashboardRepository,
                    constants?.constants?.currentUser?.id.toString(),
                    !isAccessibleLeads
                )
            }

        }
        // Every handled item still falls through to the superclass result instead of returning
        // true.
        return super.onOptionsItemSelected(item)

    }

    /**
     * Clears the extra bucket counts first, because the pipeline success branch that follows
     * refills them. Team performance is re-requested only for managers allowed to manage leads and
     * working as managers, using the last filter string. Any exception from re-initialising the
     * stats tab is swallowed.
     */
    fun refreshDashboard() {
        val selectedScreenName =
            (dataBind.bottomNavDashboard.menu.findItem(dataBind.bottomNavDashboard.selectedItemId)).title as String
        AnalyticsConsts.setAnalyticsData(
            "action_dashboard_refresh",
            Pair("param_dashboard_screen", selectedScreenName)
        )
        additionalSearchCriteriaCountList.clear()
        getDashboardData(true)
        if ((ConstantUtils.getCurrentUserRole(context, constants) == "manager" &&
                    ConstantUtils.isAllowedManageLeadToManager(context, constants)
                    && constants?.let { ConstantUtils.getCurrentUser(it) }?.workAsManager == true)
        )
            setTeamPerformanceApiParams(filterCriteriaPerformance, true)

        if (currentBucket == 0) {
            try {
                statsFragment.init()
            } catch (e: Exception) {

            }
        }
    }

    override fun selectQueryListData(isSearch: Boolean) {
        super.selectQueryListData(isSearch)
    }

    /**
     * The dialog reads the fragment's context through this. The setter ignores whatever is
     * assigned.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    /**
     * listData only gets a value through this setter. setDialogListAdapter attaches its adapter to
     * whatever list is stored here.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            this.listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null assignment is stored as an empty string, because selectDataFor is non-null.
            this.selectDataFor = value ?: ""
        }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        // Only afterTextChanged acts: it filters the current dialog adapter by the whole text, and
        // a null Editable filters by an empty string.
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val searchQuery: String = s?.toString() ?: ""
                dataAdapter?.filter(searchQuery)
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * Replaces the saved selection with the adapter's. Only the first selected pair fills the text
     * field and selectedUserId, and an empty selection resets the id to "", meaning the logged-in
     * user. The dashboard then reloads with the refresh flag.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        dataAdapter?.let { adapter ->
            selectedUserList.clear()
            selectedUserList.addAll(adapter.selectedItems)
            dataBind.inputSalesPerson.setText(adapter.selectedItems.firstOrNull()?.second)
            selectedUserId = adapter.selectedItems.firstOrNull()?.first ?: ""
            getDashboardData(isRefresh = true)
            if (currentBucket == 0)
                statsFragment.init()
            AnalyticsConsts.setAnalyticsData("action_sales_person_filter")
        }
        dialogInterface?.dismiss()
    }

    private fun init() {
        // The repositories are built here, before getNotifications and the view model use them. A
        // null salesId is sent as the text "null" because of toString().
        create = BadgeDrawable.create(requireActivity())
        dashboardRepository = DashboardRepository(apiTokenInterface)
        repository = DatabaseRepository(requireActivity())
        taskRepository = TaskRepository(apiTokenInterface)
        salesId = ConstantUtils.getCurrentUserSalesId(context)
        val apiCall = ApiCall(this)
        apiCall.getNotifications(dashboardRepository, salesId.toString())
        // The factory passes this fragment as the listener, so task results arrive in onStarted,
        // onSuccess and onFailure. The view model is scoped to this fragment.
        taskViewModel =
            ViewModelProvider(this, TaskViewModelFactory(taskRepository, this))[TaskViewModel::class.java]

        dataBind.bottomNavDashboard.setOnNavigationItemSelectedListener(this)

        activity?.run {
            constants = ConstantUtils.getConstantsPreference(this)
            val currentUserRole = ConstantUtils.getCurrentUserRole(context, constants)
            // Working as a manager needs all three: the "manager" role, the permission to manage
            // leads, and workAsManager set to true on the current user.
            val isWorkingAsManager =
                (currentUserRole == "manager" &&
                        ConstantUtils.isAllowedManageLeadToManager(context, constants)
                        && constants?.let { ConstantUtils.getCurrentUser(it) }?.workAsManager == true)

            if (!isWorkingAsManager) {
                dataBind.bottomNavDashboard.menu.removeItem(R.id.nav_team_performance)
            } else {
                // The first six team performance filters are selected by default
                val allTeamPerformanceFilter = ArrayList<String>()
                // The first six entries of the team performance filter list are preselected. Their
                // keys are joined with commas, for example "a,b,c,d,e,f", and requested without
                // the refresh flag.
                for (index in 0 until 6) {
                    allTeamPerformanceFilter.add(ConstantUtils.getTeamPerformanceFilter()[index].first)
                }
                filterCriteriaPerformance = allTeamPerformanceFilter.joinToString(",")
                setTeamPerformanceApiParams(filterCriteriaPerformance, false)
            }

            clientHandler = AppUtils.loadClientJson(context, constants)
            industryHandler = AppUtils.loadIndustryJson(context, constants)

            // The bucket config comes from the pre_sales section for that department and from the
            // sales section for every other department.
            if (ConstantUtils.getCurrentUserDepartment(activity) == "pre_sales") {
                val presalesDetails = clientHandler?.dashboard?.stats?.preSales
                presalesDetails?.showMoreBuckets?.let { showAdditionalBucketsList.addAll(it) }
                presalesDetails?.hideDefaultBuckets?.map { it.searchCriteriaName }
                    ?.let { hideBucketNameList.addAll(it) }
            } else {
                val salesDetails = clientHandler?.dashboard?.stats?.sales
                salesDetails?.showMoreBuckets?.let { showAdditionalBucketsList.addAll(it) }
                salesDetails?.hideDefaultBuckets?.map { it.searchCriteriaName }
                    ?.let { hideBucketNameList.addAll(it) }
            }
            // Managers of this client always see the default buckets only
            if (ConstantUtils.getCurrentUserRole(activity, constants) == "manager") {
                val clientID = constants?.constants?.client?.id
                if (clientID == "62f0ec70a6bbc909e652000d") {
                    showAdditionalBucketsList.clear()
                    hideBucketNameList.clear()
                }
            }
            // The pipeline tab is removed only when the config says false explicitly. A null value
            // keeps it.
            if (clientHandler?.dashboard?.pipelineAnalysis?.showPipelineAnalysis == false)
                dataBind.bottomNavDashboard.menu.removeItem(R.id.nav_pipeline_analysis)

            // A missing client id is passed as "0". The today's-performance tab is removed when
            // the AppUtils client check returns true.
            val id = constants?.constants?.client?.id ?: "0"
            if (AppUtils.testForAparnaUsingTestQA(id))
                dataBind.bottomNavDashboard.menu.removeItem(R.id.nav_todays_performance)

            // Network availability is checked once here. The bottom navigation stays hidden if the
            // device was offline at that moment.
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.show(dataBind.bottomNavDashboard)
            } else
                AppUtils.invisible(dataBind.bottomNavDashboard)
            // Set before getDashboardData so that the first agenda requests use the "All" filter.
            todaysAgendaFilterBy = AGENDA_ALL

            // First load. The pipeline success branch it triggers is what loads the initial tab
            // into frame_container.
            getDashboardData(true)

            // Closes the loading dialog after the fifth successful response, whichever requests
            // those came from.
            initialApiCount.observe(viewLifecycleOwner) {
                if (it == INITIAL_API_COUNT) {
                    GifProgress.getInstance().dismissProgress()
                }
            }
            // The sales-person selector appears only for managers working as managers; for anyone
            // else it keeps its layout default.
            if (ConstantUtils.getCurrentUserRole(requireContext(), constants) == "manager") {
                if (constants?.let { ConstantUtils.getCurrentUser(it) }?.workAsManager == true) {
                    AppUtils.show(dataBind.constraintSelectSalesPerson)
                }
            }
        }

        // Casts the host to HomeActivity to open its drawer, so this fragment assumes it is hosted
        // there.
        dataBind.toolbar.setOnClickListener() {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
        }

        // The dialog is opened before the adapter is built, so the list view can be handed back
        // through iListData. Only active users whose id is in the hierarchy's sales ids are
        // offered, as (id, name) pairs. If constants or users are null, the list is empty.
        dataBind.inputSalesPerson.setOnClickListener {
            selectDataFor = FILTER_SALES_PERSON
            selectQueryListData()
            val usersList = constants?.constants?.users
            val mutableListUserMap: MutableList<Pair<String, String>> =
                if (constants != null && usersList != null) {
                    val usersIds = constants?.constants?.hierarchyNodeData?.salesIds
                    val filterList = usersList.filter { user ->
                        (usersIds?.contains(user.id) == true) && user.isActive == true
                    }
                    filterList.map {
                        Pair(AppUtils.getDefaultString(it.id), AppUtils.getDefaultString(it.name))
                    }.toMutableList()
                } else {
                    mutableListOf()
                }
            setDialogListAdapter(list = mutableListUserMap)
        }

        // Copied only when the server sends a value. Otherwise the field keeps false.
        if (constants?.constants?.currentUser?.accessibleLeads != null)
            isAccessibleLeads = constants?.constants?.currentUser?.accessibleLeads!!

        // Loads the custom dashboard at position 0, which gives it the same slide direction as the
        // stats tab.
        dataBind.customDashboard.setOnClickListener{ loadFragment(CustomDashboardFragment(),"fasg",0)}
    }

    /**
     * Position of the last loaded tab. loadFragment compares the new position with it to pick a
     * slide direction, and the agenda branches update the agenda views only when it is 1.
     */
    private var startingPosition = 0
    /**
     * Moving to a lower position slides in from the left, a higher one from the right, and an
     * equal one uses no custom animation. For example, going from 1 to 4 uses slide_in_right.
     * commitAllowingStateLoss lets the transaction go through even after state is saved, at the
     * cost of not restoring it.
     */
    private fun loadFragment(fragment: Fragment?, fragmentTag: String, newPosition: Int): Boolean {
        if (fragment != null) {
            childFragmentManager.beginTransaction().apply {
                if (startingPosition > newPosition) {
                    setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                }
                if (startingPosition < newPosition) {
                    setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                }
                replace(R.id.frame_container, fragment, fragmentTag)
                commitAllowingStateLoss()
            }
            startingPosition = newPosition
            return true
        }
        return false
    }

    /**
     * Picks the fragment, tag, tab index and refresh-menu visibility for a bottom item. The stats
     * tab keeps newPosition 0. Each selected fragment gets an empty Bundle as its arguments. A
     * fragment that is already added returns true without being reloaded, and an unknown id
     * returns false.
     */
    private fun loadFragmentFromMenuItem(itemId: Int): Boolean {
        var fragment: Fragment? = null
        var fragmentTag = ""
        var newPosition = 0
        val bundle = Bundle()
        when (itemId) {
            R.id.nav_todays_agenda_and_task -> {
                fragment = todaysAgendaAndTaskFragment
                currentBucket = 1
                menuItemRefresh?.isVisible = true
                fragmentTag = "tag_todays_agenda_and_task_fragment"
                newPosition = 1
            }
            R.id.nav_stats -> {
                fragment = statsFragment
                menuItemRefresh?.isVisible = true
                fragmentTag = "tag_stats_fragment"
                currentBucket = 0
            }
            R.id.nav_team_performance -> {
                fragment = teamPerformanceFragment
                currentBucket = 4
                menuItemRefresh?.isVisible = true
                fragmentTag = "tag_team_performance_fragment"
                newPosition = 4
            }
            R.id.nav_todays_performance -> {
                fragment = TodaysPerformanceFragment()
                currentBucket = 2
                menuItemRefresh?.isVisible = true
                fragmentTag = "tag_todays_performance_fragment"
                newPosition = 2
            }
            R.id.nav_pipeline_analysis -> {
                fragment = PipelineStagesFragment()
                currentBucket = 3
                // The refresh action is hidden on the pipeline tab and shown again by any other
                // tab.
                menuItemRefresh?.isVisible = false
                fragmentTag = "tag_pipeline_stages_fragment"
                newPosition = 3
            }
        }
        fragment?.arguments = bundle
        return fragment?.let {
            if (!it.isAdded) {
                loadFragment(it, fragmentTag, newPosition)
            } else {
                true
            }
        } ?: false
    }

    /**
     * Splits the comma-joined filter into separate request params, so "a,b" gives [a, b]. A string
     * without commas, including an empty one, becomes a single element.
     */
    fun setTeamPerformanceApiParams(filterPerformance: String, isRefresh: Boolean) {
        teamPerformanceApiParams.clear()
        if (filterPerformance.contains(",")) {
            teamPerformanceApiParams = arrayListOf<String>().apply {
                addAll(filterPerformance.split(","))
            }
        } else {
            teamPerformanceApiParams.add(filterPerformance)
        }
        ApiCall(this).getTeamPerformance(dashboardRepository, teamPerformanceApiParams, isRefresh)
    }

    /**
     * Resets paging and marks the filter as applied. That makes the first page show the progress
     * dialog and lets the count and list branches refresh the agenda views. The request reads
     * todaysAgendaFilterBy, so callers set that field first; filterBy itself only goes to
     * analytics.
     */
    fun applyTodaysAgendaFilter(filterBy: String) {
        page = 0
        isTodaysAgendaFilterApplied = true
        AnalyticsConsts.setAnalyticsData(
            "action_agenda_filter",
            Pair("param_filter_name", filterBy)
        )
        getTodaysAgendaAPICall(false)

    }

    /**
     * Today's performance is requested for the selected user when one is chosen, which also
     * removes the team tab, and otherwise for the current user. It is skipped if the current user
     * id is null. Agenda, pipeline and the first page of open tasks are then requested each time.
     */
    fun getDashboardData(isRefresh: Boolean) {
        val keyUserId = constants?.constants?.currentUser?.id
        keyUserId?.let {
            if (selectedUserId.isNotBlank()) {
                dataBind.bottomNavDashboard.menu.removeItem(R.id.nav_team_performance)
                ApiCall(this).getTodaysPerformance(dashboardRepository, selectedUserId, isRefresh)
            } else {
                ApiCall(this).getTodaysPerformance(dashboardRepository, it, isRefresh)
            }
        }
        getTodaysAgendaAPICall(isRefresh)
        ApiCall(this).getPipelineData(dashboardRepository, selectedUserId, isRefresh)

        taskViewModel.taskType = TaskConstants.TaskType.OPEN.toString()
        taskViewModel.getTaskList(salesId, selectedUserId, null, null, null, null, null, null, null, 1, true)
    }

    /**
     * Refresh resets page so the pre-increment asks for page 1, while a non-refresh call from page
     * 2 asks for page 3. For users working as managers, selectedUserId replaces salesId even when
     * it is empty. Nothing is sent when salesId is null.
     */
    fun getTodaysAgendaAPICall(isRefresh: Boolean) {
        if (isRefresh) page = 0
        var keyUserId = salesId
        if (keyUserId != null) {
            if (constants?.let { ConstantUtils.getCurrentUser(it) }?.workAsManager == true) {
                keyUserId = selectedUserId
            }
            ApiCall(this).getTodaysAgendaCount(dashboardRepository, isRefresh, keyUserId, todaysAgendaFilterBy)
            ApiCall(this).getTodaysAgenda(dashboardRepository, isRefresh, ++page, keyUserId, todaysAgendaFilterBy)
        }
    }

    /**
     * The adapter gets a copy of the list and the saved selection, then is attached to the
     * dialog's list view if one has been handed back.
     */
    private fun setDialogListAdapter(list: MutableList<Pair<String, String>>) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(list), true)
        dataAdapter?.setSelectedItems(selectedUserList)
        listData?.adapter = dataAdapter
    }

    /**
     * Stores the bucket, then picks the count request by role. Managers working as managers send
     * "0d", "0d" and "in_range" except for the two listed criteria. Everyone else sends false as
     * the fourth argument only for the two ids listed for the current build type.
     */
    private fun getSearchCriteriaCount(bucket: BucketDetails) {
        bucketDetail = bucket
        if (ConstantUtils.getCurrentUserRole(context, constants) == "manager" &&
            constants?.let { ConstantUtils.getCurrentUser(it) }?.workAsManager == true
        ) {

            // These search criteria are counted without the date range filter
            if (bucketDetail.searchCriteriaId != "5e846c2c0c73921ea04d8d66" && bucketDetail.searchCriteriaId != "5e2ea54e7c0dac3c463fd776") {
                ApiCall(this).getSearchCriteriaCountForManagerRole(
                    dashboardRepository,
                    bucketDetail,
                    bucketDetail.searchCriteriaId,
                    true,
                    "0d",
                    "0d",
                    "in_range"
                )

            } else {
                ApiCall(this).getSearchCriteriaCountForManagerRole(
                    dashboardRepository,
                    bucketDetail,
                    bucketDetail.searchCriteriaId
                )
            }

        } else {
            val id = bucketDetail.searchCriteriaId
            if (AppUtils.isDevBuild()) {
                ApiCall(this).getSearchCriteriaCount(
                    dashboardRepository, bucketDetail, id,
                    !(id == "63f358c30c73921581612420" || id == "5e846c2c0c73921ea04d8d66")
                )
            } else {
                ApiCall(this).getSearchCriteriaCount(
                    dashboardRepository, bucketDetail, id,
                    !(id == "63649944ed23e96bde5ffc79" || id == "5e2ea54e7c0dac3c463fd776")
                )
            }
        }
    }

    /**
     * Constants arrive here after taskViewModel.getConstants(). Each event is handled once: it is
     * saved to preferences under "Constants", and the dashboard is replaced with a new instance so
     * every field is rebuilt from the new values.
     */
    private fun observeConstantsLiveData() {
        taskViewModel.constantsLiveData.observe(
            viewLifecycleOwner,
            EventObserver<ConstantsResponse>(onEventUnconsumedContent = {
                GifProgress.getInstance().dismissProgress()
                SharedPrefConsts.setObjectPref(context, "Constants", it)
                constants = it
                (activity as HomeActivity).changeFragment(
                    newInstance(),
                    "tag_dashboard_fragment"
                )
            })
        )
    }

    /**
     * Checking isDialogShowing keeps the progress dialog from being stacked when several requests
     * start together. The tasks shimmer replaces the list only when the first page is loading.
     */
    override fun onStarted(apiMethodIdentifier: Int, vararg param: Any?) {
        when (apiMethodIdentifier) {
            103 -> {
                if (page == 1 && isTodaysAgendaFilterApplied) {
                    if (!GifProgress.getInstance().isDialogShowing)
                        GifProgress.getInstance()
                            .showProgress(activity, resources.getString(R.string.title_gif_dialog), false)
                }
            }
            110 -> {
                if (!GifProgress.getInstance().isDialogShowing)
                    GifProgress.getInstance().showProgress(activity, resources.getString(R.string.title_gif_dialog), false)
            }
            TaskRepository.API_GET_TASKS -> {
                if (taskViewModel.page == 1) {
                    todaysAgendaAndTaskFragment.dashboardTaskFragment.dataBind?.swipeRefreshListTask?.let { AppUtils.hide(it) }
                    todaysAgendaAndTaskFragment.dashboardTaskFragment.dataBind?.shimmerListTask?.startShimmer()
                    todaysAgendaAndTaskFragment.dashboardTaskFragment.dataBind?.shimmerListTask?.let { AppUtils.show(it) }
                    todaysAgendaAndTaskFragment.dashboardTaskFragment.dataBind?.viewListEmpty?.rootEmptyView?.let { AppUtils.hide(it) }
                }
            }
            106 -> {
                if (isFromTeamPerformanceFilter) {
                    if (!GifProgress.getInstance().isDialogShowing)
                        GifProgress.getInstance()
                            .showProgress(activity, resources.getString(R.string.title_gif_dialog), false)
                }
            }
        }
    }

    /**
     * The counter is raised before the branch is chosen, so every success of any identifier counts
     * toward INITIAL_API_COUNT.
     */
    override fun onSuccess(t: Any, apiMethodIdentifier: Int, vararg param: Any?) {
        initialApiCount.value = (initialApiCount.value ?: 0) + 1
        when (apiMethodIdentifier) {
            102 -> {
                if (t is ArrayList<*>) {
                    todaysPerformanceResponse = t as ArrayList<TodaysPerformanceResponse>
                }
            }
            105 -> {
                // ApiCall spreads its extra values, so the refresh flag arrives as param[0].
                val isRefresh = param.first() as Boolean
                todaysAgendaCountResponse = t as TodaysAgendaCountResponse
                // The agenda count is pushed to the view only when a filter is applied, or on a
                // refresh while the agenda tab is shown. Otherwise it is only cached.
                if (isTodaysAgendaFilterApplied || (isRefresh && startingPosition == 1)) {
                    todaysAgendaAndTaskFragment.todaysAgendaFragment.setAgendaCount(todaysAgendaCountResponse)
                }
            }

            103 -> {
                GifProgress.getInstance().dismissProgress()
                val isRefresh = param.first() as Boolean
                if (t is ArrayList<*>) {
                    todaysAgendaResponse = t as ArrayList<TodaysAgendaResponse>
                }
                // When the agenda is not paging, a filter or refresh rebuilds the agenda adapter
                // from scratch. When it is loading more, the new page goes to setAdapter without
                // clearing the list. Both paths act only while the agenda tab is shown.
                if ((isTodaysAgendaFilterApplied || isRefresh) && !todaysAgendaAndTaskFragment.todaysAgendaFragment.isLoading) {
                    if (startingPosition == 1) {
                        todaysAgendaAndTaskFragment.todaysAgendaFragment.todaysAgendaList.clear()
                        todaysAgendaAndTaskFragment.todaysAgendaFragment.todaysAgendaAdapter = null
                        todaysAgendaAndTaskFragment.todaysAgendaFragment.setAdapter(todaysAgendaResponse)
                    }
                }

                if (todaysAgendaAndTaskFragment.todaysAgendaFragment.isLoading) {
                    if (startingPosition == 1)
                        todaysAgendaAndTaskFragment.todaysAgendaFragment.setAdapter(todaysAgendaResponse)
                }
            }
            104 -> {
                // param[0] is read as the refresh flag, as in the branches above.
                val isRefresh = param[0] as Boolean
                if (t is JsonElement) {
                    pipelineDataResponse = t
                    if (showAdditionalBucketsList.isNotEmpty()) {
                        additionalSearchCriteriaCountList = arrayListOf()
                        // Staggered requests for the first two additional buckets
                        if (showAdditionalBucketsList.size > 0) {
                            // The first and second extra buckets are requested 200 ms and 400 ms
                            // later on the IO dispatcher. Any further buckets are not requested
                            // here.
                            CoroutineScope(Dispatchers.IO).launch {
                                delay(200)
                                getSearchCriteriaCount(showAdditionalBucketsList[0])
                            }
                            if (showAdditionalBucketsList.size > 1) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    delay(400)
                                    getSearchCriteriaCount(showAdditionalBucketsList[1])
                                }
                            }
                        }
                    }
                    GifProgress.getInstance().dismissProgress()
                    // The first load shows the stats tab. A refresh reselects the current tab,
                    // which is not reloaded if it is already added.
                    if (!isRefresh) {
                        loadFragmentFromMenuItem(R.id.nav_stats)
                    } else {
                        loadFragmentFromMenuItem(dataBind.bottomNavDashboard.selectedItemId)
                    }
                }
            }
            106 -> {
                if (t is JsonElement) {
                    GifProgress.getInstance().dismissProgress()
                    teamPerformanceResponse = t
                    // The team adapter updates immediately only when the request came from the
                    // team filter. Otherwise the cached response is left for the team fragment to
                    // read.
                    if (isFromTeamPerformanceFilter) {
                        teamPerformanceFragment.setAdapter(t.asJsonObject)
                    }
                }
            }
            110 -> {
                // The toast reflects the state before the toggle, because the flag is not flipped
                // here. Reloading constants rebuilds the dashboard, which reads the new
                // accessibleLeads value.
                if (isAccessibleLeads)
                    context?.let { AppUtils.showToast(it, "Showing your leads!") }
                else context?.let { AppUtils.showToast(it, "Showing accessible leads!") }
                taskViewModel.getConstants()
            }
            // Bucket counts: 108 gives one count, 109 (manager role) a list; the bucket that asked
            // travels as the first param.
            108, 109 -> {
                // A list response is used as is, and a single response is wrapped in a one-item
                // list, so handleSearchResults always receives a list.
                val searchCriteriaCountList = if (t is ArrayList<*>) t as ArrayList<SearchCriteriaCountResponse>
                else arrayListOf(t as SearchCriteriaCountResponse)
                CoroutineScope(Dispatchers.IO).launch {
                    handleSearchResults(searchCriteriaCountList, param.first() as BucketDetails, this@DashboardFragment)
                }
            }
            // Server notifications are stored so the badge and the notification screen show them.
            111 -> {
                val notifications = t as ArrayList<ModelNotifications>
                CoroutineScope(Dispatchers.IO).launch {
                    saveNotifications(notifications)
                }
            }
        }
    }

    /**
     * Pairs each count with the bucket that asked for it; the stats tab lists these after its own
     * buckets.
     */
    private suspend fun handleSearchResults(
        list: ArrayList<SearchCriteriaCountResponse>,
        bucket: BucketDetails,
        fragment: DashboardFragment
    ) {
        // The append runs on the main thread, so additionalSearchCriteriaCountList is only changed
        // there.
        withContext(Dispatchers.Main) {
            list.forEach { fragment.additionalSearchCriteriaCountList.add(Pair(bucket, it)) }
        }
    }

    /**
     * Saves a fixed release-update entry with id "001". entityId carries the version string, which
     * the change-log check above looks for, and the date is the caller's as given.
     */
    private suspend fun addReleaseUpdateNotification(currentDate: String) {
        // The date is taken when onViewCreated runs, not when the database write happens.
        val updateNotification = Notification(
            notificationId = "001",
            message = "Release Update",
            subMessage = "New release available: v8.1",
            entityId = "8.1",
            collapseKey = AppConsts.CollapseKey.APP_UPDATE.toString(),
            notificationDate = currentDate,
            notificationType = AppConsts.LOCAL_NOTIFICATION
        )
        repository.addNotification(updateNotification)
    }

    /**
     * Saves only notifications whose payload has a non-empty message, so null payloads are skipped.
     * Each saved row is a server one (type 2, deleted on the server by its id) and uses its
     * upper-cased type as the collapse key. Locale.ROOT keeps the upper-cased type the same
     * whatever the device locale.
     */
    private suspend fun saveNotifications(modelNotifications: ArrayList<ModelNotifications>) {
        // Notifications with a null payload or an empty message are skipped. A null leadId,
        // entityId or createdAt becomes the text "null" through toString() or the string template.
        for (notification in modelNotifications) {
            if (!notification.payload?.message.isNullOrEmpty()) {
                repository.addNotification(
                    Notification(
                        notificationId = notification.notificationId.toString(),
                        message = notification.payload?.message ?: "No Message Available",
                        subMessage = "Lead ID: ${notification.payload?.leadId}",
                        leadCrmId = notification.payload?.leadId.toString(),
                        entityId = notification.payload?.entityId.toString(),
                        collapseKey = notification.notificationType.toString().uppercase(Locale.ROOT),
                        notificationDate = notification.payload?.createdAt.toString(),
                        notificationType = AppConsts.API_NOTIFICATION,
                        deleteNotificationId = notification.notificationId.toString()
                    )
                )
            }
        }
    }

    /**
     * The progress dialog and snackbar are posted to the UI thread, and nothing is shown if the
     * fragment is detached. The task shimmer stops only for task failures; other failures leave
     * their views as they are.
     */
    override fun onFailure(message: String, apiMethodIdentifier: Int) {
        activity?.runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(requireActivity(), dataBind.root, message, SellDoSnackBar.ERROR)
        }
        if (apiMethodIdentifier == TaskRepository.API_GET_TASKS) {
            todaysAgendaAndTaskFragment.dashboardTaskFragment.dataBind?.shimmerListTask?.stopShimmer()
            todaysAgendaAndTaskFragment.dashboardTaskFragment.dataBind?.shimmerListTask?.let { AppUtils.hide(it) }
        }
    }
}
