/*
 * Runs the signed-in home screen: a navigation drawer whose items swap fragments into one content
 * frame, deep-link routing at launch, permission prompts, scheduled GPS tracking alarms and a
 * clock-in/clock-out dialog. onCreate loads cached constants from preferences into static fields
 * and the view model. init then sets up update checks, permissions, the drawer and the first
 * dashboard, after which intent extras and the intent Uri may replace that fragment. Network work
 * goes through ApiCall with this activity as ApiListener, so onStarted, onSuccess and onFailure,
 * switched on request codes, show progress, route results and update shared state. The clock
 * dialog, address search and onSuccess share latitude, longitude, selectedDateTime, clockInTime
 * and clockInClockOutStatus.
 */
package com.renrovio.selldo.home.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.renrovio.selldo.R
import com.renrovio.selldo.attendance.AttendanceFragment
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.conversations.fragment.ConversationsCallsFragment
import com.renrovio.selldo.conversations.fragment.ConversationsEmailsFragment
import com.renrovio.selldo.conversations.fragment.ConversationsFollowupsFragment
import com.renrovio.selldo.conversations.fragment.ConversationsSiteVisitsFragment
import com.renrovio.selldo.conversations.fragment.ConversationsSmsFragment
import com.renrovio.selldo.conversations.fragment.ConversationsWhatsappsFragment
import com.renrovio.selldo.customDashboard.fragments.CustomDashboardFragment
import com.renrovio.selldo.customReports.CustomReportListFragment
import com.renrovio.selldo.dashboard.fragment.DashboardFragment
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.database.AppDatabase
import com.renrovio.selldo.databinding.ActivityHomeBinding
import com.renrovio.selldo.databinding.DialogAlertBinding
import com.renrovio.selldo.gps.StatusOfGPS
import com.renrovio.selldo.home.adapter.DrawerAdapter
import com.renrovio.selldo.home.viewmodel.HomeViewModel
import com.renrovio.selldo.home.viewmodelfactory.HomeViewModelFactory
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import com.renrovio.selldo.login.activity.LoginActivity
import com.renrovio.selldo.model.clockInClockOut.ClockInClockOutGpsTracking
import com.renrovio.selldo.model.clockInClockOut.GoogleTextSearchModelResponse
import com.renrovio.selldo.model.clockInClockOut.GoogleTextSearchResult
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutRequest
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutResponse
import com.renrovio.selldo.model.clockInClockOut.ModelClockInClockOutStatus
import com.renrovio.selldo.model.clockInClockOut.ModelCurrentAddressUsingLatLngRequest
import com.renrovio.selldo.model.constantModel.ConstantApiParams
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.productsAndServices.developers.fragment.DeveloperListFragment
import com.renrovio.selldo.productsAndServices.floorPlan.fragment.FloorPlanListFragment
import com.renrovio.selldo.productsAndServices.projects.fragment.ProjectListFragment
import com.renrovio.selldo.productsAndServices.quickAddUnit.fragment.QuickUnitAddFragment
import com.renrovio.selldo.productsAndServices.towers.fragments.ProjectTowerListingFragment
import com.renrovio.selldo.productsAndServices.units.fragment.UnitListing
import com.renrovio.selldo.profile.fragment.UserProfileFragment
import com.renrovio.selldo.receiver.GPSReceiver
import com.renrovio.selldo.settings.fragment.AppSettingsFragment
import com.renrovio.selldo.splash.activity.SplashActivity
import com.renrovio.selldo.task.AddTaskActivity
import com.renrovio.selldo.task.TaskDetailActivity
import com.renrovio.selldo.task.TaskListFragment
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.DeepLink
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LocationUtils
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.io.Serializable
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener for the drawer header buttons and ApiListener for every ApiCall
 * made with this activity, so one instance handles all request codes in a single set of callbacks.
 */
class HomeActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    /**
     * Nullable, because getClient may return null. The same possibly-null interface goes to all
     * four repositories, and all of them are built as field initialisers before onCreate runs.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private val generalRepository = GeneralRepository(apiInterface)
    val leadRepository = LeadRepository(apiInterface)
    private val pref = SharedPrefConsts
    val taskRepository = TaskRepository(apiInterface)
    private val permissions = ArrayList<String>()
    internal val dashboardRepository = DashboardRepository(apiInterface)
    private val factory = HomeViewModelFactory(generalRepository, this)
    /**
     * Lazy, so the provider is created on first access during onCreate and not while the activity
     * is being constructed.
     */
    val viewModel: HomeViewModel by lazy { ViewModelProvider(this, factory)[HomeViewModel::class.java] }
    /**
     * Filled by onSuccess through postValue for the address search request. The clock dialog
     * observes it and turns the results into autocomplete suggestions.
     */
    var googleTextSearchResults = MutableLiveData<List<GoogleTextSearchResult>>()
    lateinit var dataBind: ActivityHomeBinding
    private lateinit var endAlarmIntent: PendingIntent
    private lateinit var startAlarmIntent: PendingIntent
    /**
     * Built by setWorkingHours from the dialog's date and time fields. The future-date check, the
     * working-hours total and the clock request all read it.
     */
    private var selectedDateTime: String? = null
    /**
     * Views of the most recently opened clock dialog, replaced each time the dialog opens.
     */
    private var inputClockInOutTime: EditText? = null
    private var tvTotalWorkingHours: TextView? = null
    private var inputClockInOutDate: EditText? = null
    private var progressBarDialogClockInOut: ProgressBar? = null
    /**
     * True only during the two-second window after the first back press on a dashboard; see
     * exitApp.
     */
    private var doubleBackToExitPressedOnce = false
    private var startAlarmMgr: AlarmManager? = null
    private var endAlarmMgr: AlarmManager? = null
    private lateinit var drawerAdapter: DrawerAdapter
    /**
     * Location permissions from addLocationPermission that were not granted at that moment.
     * getGpsAvailability and validateLocationAndAutoDateTimePermission request them.
     */
    private var permissionsToRequest: ArrayList<String>? = null
    private lateinit var locationManager: LocationManager
    private var location: Location? = null
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var imageCloseDrawer: ImageView
    private lateinit var textEditProfile: TextView
    private lateinit var navHeaderUserNameInitials: TextView
    private lateinit var navHeaderUserName: TextView
    private lateinit var navHeaderUserEmail: TextView
    internal lateinit var btnClockInClockOut: Button
    /**
     * Holds the action the clock button performs next: "clock_out" makes the dialog send a
     * clock-out, and any other value sends a clock-in. The status API sets it, and it flips after
     * each successful clock request.
     */
    internal var clockInClockOutStatus: String? = null
    /**
     * Both stay 0.0 until locationListener receives a location. The address lookup and the clock
     * request send whatever values they hold at that time.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var sellDoDb: AppDatabase? = null
    /**
     * The most recent clock dialog. Success dismisses it and a clock failure hides it.
     */
    private var alertDialog: AlertDialog? = null
    private lateinit var appUpdateManager: AppUpdateManager
    internal lateinit var tvClockInClockOutTotalWorkingHours: TextView
    /**
     * Last clock-in timestamp from the status API, which calculateTimeDifference parses with the
     * millisecond pattern. While it is null, no difference is computed for the hours label.
     */
    internal var clockInTime: String? = null
    private var jobScheduler: JobScheduler? = null
    /**
     * These static fields outlive this activity. Only the back handler clears
     * isCustomDashboardSelected in the code here. isRoleAdmin, constResp and inventoryConstResp
     * are refreshed on every onCreate that passes the token check.
     */
    companion object {
        /**
         * Request code shared by both location permission requests and checked in
         * onRequestPermissionsResult.
         */
        private const val ALL_PERMISSIONS_RESULT = 101
        private const val CONST_LOCATION_RANGE_IN_METER = 500
        private const val GOOGLE_SEARCH_TEXT_DEFAULT_RADIUS = "500"
        /**
         * Request code passed to the in-app update flow and checked in onActivityResult.
         */
        private const val REQUEST_CODE_UPDATE_APP = 102
        var isCustomDashboardSelected: Boolean = false
        var isRoleAdmin: Boolean = false
        var selectedDashboardId: String? = ""
        var constResp: ConstantsResponse? = null
        var inventoryConstResp: InventoryConstantResponse? = null
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a stored auth token the user goes to login. onCreate then returns before
        // setContentView, so dataBind, the receiver and the back callback are never set up for
        // this instance.
        if (pref.getStringPref(this, "AuthToken").isBlank()) {
            redirectToLogin()
            return
        }
        // Role and constants come from the cached preference copy, not the network. A missing
        // cache leaves isRoleAdmin false and both static responses null.
        isRoleAdmin =
            ConstantUtils.getConstantsPreference(this)?.constants?.currentUser?.role == "admin"
        constResp = ConstantUtils.getConstantsPreference(this@HomeActivity)
        inventoryConstResp = ConstantUtils.getInventoryConstantsPreference(this@HomeActivity)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_home)

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // init must run before the observers, because observeNavigationItemList feeds
        // drawerAdapter, a lateinit that setUpDrawer creates inside init.
        init()
        observeNavigationItemList()
        observeLogoutData()

        // A new-task extra shows the task list and skips all deep-link handling. The lead-list
        // refresh does not return, so a matching Uri below can still replace the fragment it
        // showed.
        if (redirectToTaskList()) return
        redirectToLeadList()


        val data = intent.data
        val pathParam = data?.lastPathSegment
        Log.d("TAG", "onCreate: ${data?.lastPathSegment}")
        Log.d("TAG", "onCreate: ${data}")
        Log.d("TAG", "onCreate: ${data?.path}")

        val path = data?.path.toString()
        // Regex.matches needs the whole string to match, so only a segment of exactly 24 hex
        // digits qualifies; for example, 24 repetitions of 'a' match and 23 do not.
        val pattern = Regex("[0-9a-fA-F]{24}")

        // Branches are tried in order and the first match wins; for example, a path containing
        // both the add-lead marker with a dash and a calls marker opens add-lead. A non-empty path
        // that matches nothing falls to the last branch, which opens the lead list.
        if (path != "/client/0/") {
            if (path.isNotEmpty() && data != null && pathParam != null) {
                if (pathParam == DeepLink.ADD_NEW_LEAD) {
                    // Lead creation is allowed only when the cached user flag is exactly true. A
                    // null or false flag shows the subscription snackbar instead.
                    if (viewModel.constantsResponse?.constants?.currentUser?.allowCreatingLeads == true) {
                        // Launched through the activity-result launcher, so RESULT_OK from the add
                        // screen reopens the lead list.
                        startActivityForResult.launch(
                            Intent(
                                this,
                                AddLeadActivity::class.java
                            )
                        )
                        overridePendingTransition(
                            R.anim.slide_in_up,
                            R.anim.no_animation
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this, dataBind.frameDrawerContent,
                            "Your lead balance is over. Please subscribe to create new leads.",
                            SellDoSnackBar.ERROR
                        )
                    }
                } else if (pathParam == DeepLink.EDIT_TASK) {
                    // The id comes from the path via DeepLink.getLeadId, and null falls back to
                    // "0". The details arrive in onSuccess under API_GET_TASK_DETAIL, which opens
                    // the edit screen.
                    val taskID = DeepLink.getLeadId(data.path)
                    val salesID = viewModel.constantsResponse?.constants?.currentUser?.id.toString()
                    ApiCall(this).getTaskDetails(taskRepository, taskID ?: "0", salesID)
                } else if (data.path?.contains(DeepLink.ADD_NEW_LEAD + "-") == true) {
                    if (viewModel.constantsResponse?.constants?.currentUser?.allowCreatingLeads == true) {
                        val intent = Intent(this, AddLeadActivity::class.java)
                        // Passes the last ten characters of the whole path as the phone number.
                        // For a path ending in "-001234567890" the extra is "1234567890". A tail
                        // shorter than ten characters brings in characters from before it, the
                        // dash included.
                        intent.putExtra("EXTRA_PHONE_NUMBER", data.path.toString().takeLast(10))
                        startActivityForResult.launch(intent)
                        overridePendingTransition(
                            R.anim.slide_in_up,
                            R.anim.no_animation
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this, dataBind.frameDrawerContent,
                            "Your lead balance is over. Please subscribe to create new leads.",
                            SellDoSnackBar.ERROR
                        )
                    }
                } else if (data.path?.contains(DeepLink.OPEN_CALLS) == true) {
                    changeFragment(
                        ConversationsCallsFragment.newInstance(),
                        "tag_conversations_calls_fragment"
                    )
                } else if (data.path?.contains(DeepLink.OPEN_EMAILS) == true) {
                    changeFragment(
                        ConversationsEmailsFragment.newInstance(),
                        "tag_conversations_emails_fragment"
                    )
                } else if (data.path?.contains(DeepLink.OPEN_SMSes) == true) {
                    changeFragment(
                        ConversationsSmsFragment.newInstance(),
                        "tag_conversations_sms_fragment"
                    )
                } else if (data.path?.contains(DeepLink.OPEN_SITE_VISIT) == true) {
                    changeFragment(
                        ConversationsSiteVisitsFragment.newInstance(),
                        "tag_conversations_site_visits_fragment"
                    )
                } else if (data.path?.contains(DeepLink.OPEN_FOLLOW_UP) == true) {
                    changeFragment(
                        ConversationsFollowupsFragment.newInstance(),
                        "tag_conversations_followups_fragment"
                    )
                } else if (data.path?.contains(DeepLink.OPEN_WHATS_APP) == true) {
                    changeFragment(
                        ConversationsWhatsappsFragment.newInstance(),
                        "tag_conversations_whatsapps_fragment"
                    )
                } else if (data.path?.contains(DeepLink.OPEN_PUSHED_TO_SALES) == true) {
                } else if (pathParam.matches(pattern)) {
                    // A bare 24-hex segment highlights drawer position 2 and opens a fresh lead
                    // list.
                    viewModel.itemDrawerSelected(2)
                    selectLeadOptionDrawer(2, LeadFragment.newInstance())
                } else if (data.path.equals(DeepLink.OPEN_TASKS)) {
                    // The tasks position is looked up by its string resource, so the highlight
                    // follows wherever the role-based drawer placed that item.
                    viewModel.itemDrawerSelected(viewModel.getDrawerItemPosition(R.string.menu_tasks))
                    changeFragment(TaskListFragment.newInstance(), "tag_task_list_fragment")
                } else if (data.path.equals(DeepLink.viewTask(path))) {
                    // Reached only when the path equals DeepLink.viewTask(path) exactly. The task
                    // id comes from getLeadId and the sales id is the cached user id, which may be
                    // null.
                    val intent = Intent(this, TaskDetailActivity::class.java)
                    intent.putExtra("arg_task_id", DeepLink.getLeadId(data.path))
                    intent.putExtra(
                        "arg_sales_id",
                        viewModel.constantsResponse?.constants?.currentUser?.id
                    )
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.slide_in_up,
                        R.anim.no_animation
                    )
                } else {
                    // Fallback for any other non-empty path: it highlights position 2 and opens
                    // the lead list, adding a date range only when the full Uri text contains
                    // date_range.
                    viewModel.itemDrawerSelected(2)
                    val leadFragment = LeadFragment.newInstance()
                    val bundle = Bundle()
                    if (data.toString().contains("date_range")) {
                        // Keeps up to the first 22 characters of the text after the first '=' in
                        // the full Uri, or an empty range when there is no '='.
                        bundle.putString("arg_date_range", data.toString().split("=").getOrElse(1) { "" }.take(22))
                    }
                    // The bundle is attached even when empty, so this fragment always receives
                    // arguments.
                    leadFragment.arguments = bundle
                    selectLeadOptionDrawer(2, leadFragment)
                }
            }
        }

    }

    /**
     * Order matters here. permissionsToRequest is filled before initConstants reads it in
     * getGpsAvailability. Constants sit in the view model before setUpDrawer builds the header and
     * items. The header views exist before their click listeners are set at the end.
     */
    private fun init() {
        // The update manager must exist before checkAppUpdate, which onActivityResult can also run
        // again.
        appUpdateManager = AppUpdateManagerFactory.create(this@HomeActivity)
        checkAppUpdate()
        // FirebaseCrashlytics.getInstance() and Firebase.crashlytics return the same instance, so
        // the second setUserId, with the cached user id or the fallback text, is the one that
        // stays.
        FirebaseCrashlytics.getInstance().setUserId(ConstantUtils.getCurrentUserSalesId(this))
        Firebase.crashlytics.setUserId(
            ConstantUtils.getConstantsPreference(this)
                ?.let { ConstantUtils.getCurrentUser(it)?.id } ?: "Id Not available")
        sellDoDb = AppDatabase.getInstance(applicationContext)
        dataBind.appVersion.text = "v8.1(265)"
        addLocationPermission()
        initConstants()
        // Watches location provider changes, so turning GPS off while tracking is active opens the
        // GPS status screen through checkStatusOfGPS. onDestroy unregisters it.
        registerReceiver(
            gpsReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )
        setUpDrawer()
        displayDashboard()
        // Both permission launchers are registered here, during onCreate.
        // registerForActivityResult throws IllegalStateException once the activity has reached
        // STARTED, so these calls cannot move to a later callback.
        askNotificationPermission()
        askCallLogPermission()
        textEditProfile.setOnClickListener(this)
        imageCloseDrawer.setOnClickListener(this)
        dataBind.textSignOut.setOnClickListener(this)
        btnClockInClockOut.setOnClickListener(this)

    }

    /**
     * Requests CALL_PHONE when it is not granted. When ConstantApiParams.context is null, the
     * check is skipped and the request is made anyway. Whatever the user answers, the callback
     * then checks the draw-over-other-apps permission and, if it is missing, offers a dialog that
     * opens the overlay settings screen.
     */
    private fun askCallLogPermission() {
        if (ConstantApiParams.context == null || ContextCompat.checkSelfPermission(
                ConstantApiParams.context!!, Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Registered and launched in one expression. The result lambda ignores isGranted.
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (Settings.canDrawOverlays(this)) {
                    // Do nothing
                } else {
                    val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
                    val binding: DialogAlertBinding =
                        DialogAlertBinding.inflate(layoutInflater)
                    dialog.setView(binding.root)
                    val alertDialog: AlertDialog = dialog.create()
                    binding.textTitle.setText("Draw over other apps")
                    binding.textContent.setText("Allow draw over other apps permission to directly call from app.example web application.")
                    binding.imageClose.setOnClickListener {
                        alertDialog.dismiss()
                    }
                    binding.actionButton.setText("Allow")
                    binding.actionButton.setOnClickListener {
                        // Without a package Uri, this action opens the general list of apps for
                        // the overlay permission, not this app's own entry.
                        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
                        alertDialog.dismiss()
                    }
                    alertDialog.show()
                }
            }.launch(Manifest.permission.CALL_PHONE)
        }
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so older versions skip the request. The answer
     * is not used.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
            }.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Copies the cached constants into the view model. Client configuration, client and industry
     * handlers, GPS setup and manager-role drawer items are handled only when constants exist. The
     * clock status is fetched only when the attendance flag is true, and its result lands in
     * onSuccess.
     */
    private fun initConstants() {
        viewModel.constantsResponse = ConstantUtils.getConstantsPreference(this)
        viewModel.inventoryConstantsResponse = ConstantUtils.getInventoryConstantsPreference(this)
        viewModel.constantsResponse?.let { constantsResponse ->
            viewModel.clientConfiguration = ConstantUtils.getClientConfiguration(constantsResponse)
            viewModel.clientHandler = AppUtils.loadClientJson(this, constantsResponse)
            viewModel.industryHandler = AppUtils.loadIndustryJson(this, constantsResponse)

            getGpsAvailability(constantsResponse, viewModel.clientConfiguration)
            /** Manage multiple role of manager **/
            switchManagerRole(constantsResponse)
        }

        if (viewModel.constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.attendance == true) {
            ApiCall(this).getClockInClockOutType(dashboardRepository)
        }
    }

    /**
     * Runs only for an intent whose key_is_refresh_lead_list extra is true. The search flag goes
     * to the new lead fragment and is false when that extra is absent.
     */
    private fun redirectToLeadList() {
        // Refresh lead list
        if (intent.hasExtra("key_is_refresh_lead_list")) {
            if (intent.getBooleanExtra("key_is_refresh_lead_list", false)) {
                val isSearchLead = intent.hasExtra("key_is_search_lead") &&
                        intent.getBooleanExtra("key_is_search_lead", false)
                selectLeadOptionDrawer(
                    2,
                    LeadFragment.newInstance(isSearchLead)
                )
            }
        }
    }

    /**
     * Returns true when it has shown the task list, which tells onCreate to stop before deep-link
     * routing.
     */
    private fun redirectToTaskList(): Boolean {
        if (intent.hasExtra("key_new_add_task") &&
            intent.getBooleanExtra("key_new_add_task", false)
        ) {

            viewModel.itemDrawerSelected(
                viewModel.getDrawerItemPosition(R.string.menu_tasks)
            )
            changeFragment(TaskListFragment.newInstance(), "tag_task_list_fragment")

            return true
        }
        return false
    }

    /**
     * Shows the role's dashboard only when checkStatusOfGPS did not just leave for the GPS status
     * screen. Admins get CustomDashboardFragment and everyone else gets DashboardFragment. The
     * back handler also uses this as its fallback target.
     */
    private fun displayDashboard() {
        if (!checkStatusOfGPS()) {
            viewModel.itemDrawerSelected(
                viewModel.getDrawerItemPosition(R.string.menu_dashboard)
            )
            if (ConstantUtils.getCurrentUserRole(
                    this,
                    viewModel.constantsResponse
                ) == "admin"
            ) {
                changeFragment(
                    CustomDashboardFragment(),
                    "tag_admin_dashboard_fragment"
                )
            } else {
                changeFragment(
                    DashboardFragment(),
                    "tag_dashboard_fragment"
                )
            }

        }
    }

    /**
     * Handles the drawer header views and sign-out; any other view id is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.text_edit_profile -> {
                // Profile is not a drawer item, so the highlight is cleared before the fragment is
                // shown.
                viewModel.removeDrawerSelectedItem()
                dataBind.drawerLayout.closeDrawer(GravityCompat.START)
                changeFragment(UserProfileFragment(), "tag_user_profile_fragment")
            }
            R.id.image_close_drawer -> {
                if (dataBind.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    dataBind.drawerLayout.closeDrawer(GravityCompat.START)
                }
            }
            R.id.text_sign_out -> {
                if (dataBind.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    dataBind.drawerLayout.closeDrawer(GravityCompat.START)
                }
                showLogoutConfirmationDialog()
            }
            R.id.btn_clockInOut -> {
                // The dialog opens only after the permission, GPS and automatic time checks pass.
                // Otherwise the failing check has already shown its own prompt.
                if (validateLocationAndAutoDateTimePermission()) {
                    locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                    // The fused provider exists from API 31, so older devices read the GPS
                    // provider's cached location.
                    location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        locationManager.getLastKnownLocation(LocationManager.FUSED_PROVIDER)
                    } else {
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    }
                    if (location == null) {
                        // Falls back to the most accurate cached location over all enabled
                        // providers. That call also registers single updates that may set the
                        // coordinates later.
                        location = getLastKnownLocation(locationManager)
                    }
                    // Passing the location to the listener by hand sets latitude and longitude
                    // before the dialog reads them. With no location, they keep their previous
                    // values.
                    location?.let { locationListener.onLocationChanged(it) }
                    showClockInClockOutDialog()
                }
            }
        }
    }

    /**
     * Only the first entry of grantResults decides the outcome. A grant dismisses the shared alert
     * dialog if the window is showing, and a denial or an empty result shows the allow-permission
     * dialog. Only ungranted permissions were requested, so that first entry may be coarse rather
     * than fine location.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            ALL_PERMISSIONS_RESULT -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (window.decorView.isShown) {
                        SellDoAlertDialog.dismissDialog()
                    }
                } else {
                    LocationUtils.allowPermissionDialogBox(this)
                }
            }
        }

    }

    /**
     * Only the update request code is handled here; other results are left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_UPDATE_APP -> {
                // In-app update failed, check again
                if (resultCode == 1) {
                    checkAppUpdate()
                }
            }
        }
    }

    /**
     * Registered as a property initialiser, so it exists before onCreate as the activity result
     * API requires. RESULT_OK from the add-lead screen highlights position 2 and reopens the lead
     * list; any other result does nothing.
     */
    private val startActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.itemDrawerSelected(2)
                selectLeadOptionDrawer(2, LeadFragment.newInstance())
            }
        }


    /**
     * Enabled from the start and never disabled here, so it takes every back press instead of the
     * default pop. The order is: close an open drawer; else leave a flagged custom dashboard; else
     * exit from a dashboard (the custom one only for admins); else go back to the dashboard. The
     * back stack built by changeFragment is not popped here.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (dataBind.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                dataBind.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.frame_drawer_content)
                // This static flag is cleared right after one use, so the next back press goes
                // through the checks below.
                if (isCustomDashboardSelected) {
                    changeFragment(
                        CustomDashboardFragment(),
                        "tag_custom_dashboard_fragment"
                    )
                    isCustomDashboardSelected = false
                } else if (fragment is DashboardFragment) {
                    exitApp()
                } else if (isRoleAdmin && fragment is CustomDashboardFragment) {
                    exitApp()
                } else {
                    displayDashboard()
                }
            }
        }
    }

    private val gpsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The return value of checkStatusOfGPS is ignored; only its side effect of opening the
            // GPS status screen matters.
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) checkStatusOfGPS()
        }
    }
    private fun observeNavigationItemList() {
        // Each emission of the role-based item list replaces the adapter's data.
        viewModel.navigationDrawerItemList.observe(this) { navigationDrawerItemList ->
            drawerAdapter.setData(navigationDrawerItemList)
        }
    }

    private fun observeAgentLogin() {
        // Called from the manageDrawerItems callback, so the items exist before this lookup. A -1
        // for the login label means the item currently reads logout, so that position is used. The
        // item is relabelled to the opposite action and the state is saved to preferences for the
        // next launch.
        viewModel.isAgentLoggedIn.asLiveData().observe(this) { isAgentLoggedIn ->
            val drawerItemAgentLoginPosition = if (viewModel.getDrawerItemPosition(R.string.menu_agent_login) != -1)
                viewModel.getDrawerItemPosition(R.string.menu_agent_login)
            else
                viewModel.getDrawerItemPosition(R.string.menu_agent_logout)
            if (isAgentLoggedIn) {
                pref.setBooleanPref(this, "keyIsAgentLoginActive", true)
                viewModel.replaceDrawerItem(
                    drawerItemAgentLoginPosition,
                    R.drawable.ic_logout,
                    R.string.menu_agent_logout
                )
            } else {
                pref.setBooleanPref(this, "keyIsAgentLoginActive", false)
                viewModel.replaceDrawerItem(
                    drawerItemAgentLoginPosition,
                    R.drawable.ic_logout,
                    R.string.menu_agent_login
                )
            }
        }
    }

    private fun observeLogoutData() {
        // On the logout event, this cancels every job this app scheduled and clears preferences.
        // It then starts clearing the database tables on an IO coroutine and leaves for login
        // without waiting for that clearing to finish.
        viewModel.logout.observe(this, EventObserver {
            jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler?
            jobScheduler?.cancelAll()
            pref.clearPref(this@HomeActivity)
            CoroutineScope(Dispatchers.IO).launch {
                clearAllTablesOnLogout(this@HomeActivity)
            }
            redirectToLogin()
        })
    }

    private fun redirectToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP with NEW_TASK removes activities above an existing login instance, and finish
        // closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Replaces whatever is in the content frame with fragment under tag. Any views left in the
     * frame are removed first. commitAllowingStateLoss lets this run after onSaveInstanceState, as
     * it can from API callbacks, at the cost of losing the transaction if state is restored. Each
     * call adds an unnamed back-stack entry unless needToAddBackStack is false, and closes any
     * open drawer.
     */
    fun changeFragment(
        fragment: Fragment,
        tag: String,
        needToAddBackStack: Boolean = true,
        isApplySlideAnimation: Boolean = false
    ) {
        dataBind.frameDrawerContent.removeAllViews()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_drawer_content, fragment, tag)
        // The slide animation applies only when asked for; otherwise the standard fade transition
        // is used.
        if (isApplySlideAnimation) {
            transaction.setCustomAnimations(
                R.anim.slide_in_left, R.anim.slide_out_right
            )
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }

        if (needToAddBackStack) transaction.addToBackStack(null)

        dataBind.drawerLayout.closeDrawers()
        transaction.commitAllowingStateLoss()


    }

    /************************** Multi-role *************************/
    private fun switchManagerRole(constantsResponse: ConstantsResponse) {
        // Only a manager who may manage leads sees one work-mode item: the one that switches to
        // the mode not in effect. Any other user, and a manager without that permission, gets both
        // items unhidden.
        when {
            ConstantUtils.getCurrentUserRole(this, constantsResponse) == "manager" -> {
                // handle manager role permission when allowed by admin
                if (ConstantUtils.getCurrentUserRole(this, constantsResponse) == "manager" && ConstantUtils.isAllowedManageLeadToManager(
                        this, constantsResponse
                    )
                ) {
                    if (ConstantUtils.getCurrentUser(constantsResponse).workAsManager) {
                        viewModel.hideDrawerItem(
                            hideWorkAsIndividual = false,
                            hideWorkAsManager = true
                        )
                    } else {
                        viewModel.hideDrawerItem(
                            hideWorkAsIndividual = true,
                            hideWorkAsManager = false
                        )
                    }
                } else {
                    viewModel.hideDrawerItem(hideWorkAsIndividual = false, hideWorkAsManager = false)
                }
            }
            else -> {
                viewModel.hideDrawerItem(hideWorkAsIndividual = false, hideWorkAsManager = false)
            }
        }
    }

    private fun showLogoutConfirmationDialog() {
        // The shared SellDoAlertDialog object is configured through setters before
        // showAlertDialog. The confirm action logs the analytics event and asks the view model to
        // log out with the stored push token. The resulting event is handled in observeLogoutData.
        SellDoAlertDialog.setTitle(getString(R.string.dialog_title_logout))
        SellDoAlertDialog.setContent(getString(R.string.dialog_message_logout))
        SellDoAlertDialog.setButtonText(getString(R.string.dialog_button_yes))
        SellDoAlertDialog.setShowButton(true)
        SellDoAlertDialog.showAlertDialog(this, {
            AnalyticsConsts.setAnalyticsData("action_sign_out")
            viewModel.logOut(firebaseToken = pref.getStringPref(this, "firebaseToken"))
        })
    }

    private fun sendFeedbackOrReportIssueMail(title: String, subject: String) {
        // Wraps the view model's email intent for subject in a chooser titled title.
        startActivity(Intent.createChooser(viewModel.emailIntent(subject), title))
    }

    /**
     * The first call arms a two-second window and shows a toast. A second call inside that window
     * finishes every activity in the task and ends the process with exit code 0. The reset
     * coroutine runs on lifecycleScope, so it is cancelled if the activity is destroyed first.
     */
    private fun exitApp() {
        if (doubleBackToExitPressedOnce) {
            finishAffinity()
            exitProcess(0)
        }
        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, getString(R.string.message_exit_from_app), Toast.LENGTH_SHORT).show()
        lifecycleScope.launch {
            delay(2000)
            doubleBackToExitPressedOnce = false
        }
    }

    private fun checkAppUpdate(isClickFromSideNav: Boolean = false) {
        // Starts an immediate update when one is available and the immediate type is allowed; the
        // result returns to onActivityResult under REQUEST_CODE_UPDATE_APP. An up-to-date snackbar
        // appears only when isClickFromSideNav is true, so the startup check stays silent. The
        // info task has no failure listener.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // Checks that the platform will allow the specified type of update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )) {
                // Request the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    REQUEST_CODE_UPDATE_APP
                )
            } else {
                if (isClickFromSideNav) SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent,
                    getString(R.string.success_up_to_date),
                    SellDoSnackBar.SUCCESS
                )
            }
        }
    }

    /**
     * Unlocks the drawer and attaches the toggle. Binds the header views that init's click
     * listeners and setNavDrawerHeader use. Builds the item list for the current role.
     */
    private fun setUpDrawer() {

        // Unlock drawer to enable open/close drawer layout with drawer toggle
        dataBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        // Setup toolbar drawer toggle button
        drawerToggle = HomeActivityDrawerToggle(this@HomeActivity, dataBind.drawerLayout)
        drawerToggle.isDrawerIndicatorEnabled = true
        dataBind.drawerLayout.addDrawerListener(drawerToggle)
        // syncState matches the toggle icon to the drawer's current open state.
        drawerToggle.syncState()

        // Setup view references that are inside of drawer header
        val drawerHeaderView = dataBind.navView.getHeaderView(0)
        imageCloseDrawer = drawerHeaderView.findViewById(R.id.image_close_drawer)
        textEditProfile =
            drawerHeaderView.findViewById(R.id.text_edit_profile)
        navHeaderUserNameInitials =
            drawerHeaderView.findViewById(R.id.text_nav_header_user_name_initials)
        navHeaderUserName =
            drawerHeaderView.findViewById(R.id.text_nav_header_user_name)
        navHeaderUserEmail =
            drawerHeaderView.findViewById(R.id.text_nav_header_user_email)
        btnClockInClockOut = drawerHeaderView.findViewById(R.id.btn_clockInOut)
        val textNavHeaderServer: TextView =
            drawerHeaderView.findViewById(R.id.text_nav_header_server)
        tvClockInClockOutTotalWorkingHours = drawerHeaderView.findViewById(R.id.text_total_working_hours)
        AppUtils.hide(textNavHeaderServer)
        // The clock button is shown only when attendance is enabled; otherwise it keeps the
        // visibility set in the layout.
        if (viewModel.constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.attendance == true) {
            btnClockInClockOut.visibility = View.VISIBLE
        }

        navHeaderUserNameInitials.background =
            AppUtils.setBackgroundWithRoundedBorder(this@HomeActivity, R.color.colorSecondary, cornerRadius = 180)

        // mapping from drawerItemAdapter class to recyclerViewNavigationMenuItems view
        drawerAdapter = DrawerAdapter { position ->
            onDrawerItemClick(drawerAdapter.getData()[position].drawerItemName, position)
            // Every item click closes the drawer after routing, whether or not the item opened a
            // fragment.
            dataBind.drawerLayout.closeDrawers()
        }

        dataBind.recyclerViewNavigationMenuItems.apply {
            layoutManager = LinearLayoutManager(this@HomeActivity)
            adapter = drawerAdapter
        }

        // Without cached constants the header stays empty and no items are built, so the agent
        // observer is never attached.
        viewModel.constantsResponse?.let { constantsResponse ->
            setNavDrawerHeader(
                ConstantUtils.getCurrentUser(constantsResponse).name,
                pref.getStringPref(this, "UserEmail")
            )
            // Build the drawer items for the user's role, then restore the agent login state
            viewModel.manageDrawerItems(
                ConstantUtils.getCurrentUserRole(
                    this@HomeActivity, constantsResponse
                )
            ) {
                // The observer is attached only after the items exist. The stored state is then
                // pushed into isAgentLoggedIn, so the item is relabelled at once.
                observeAgentLogin()
                val isAgentLoginActiveChecked = pref.getBooleanPref(this, "keyIsAgentLoginActive")
                viewModel.isAgentLoggedIn.value = isAgentLoginActiveChecked
            }
        }
    }

    /**
     * Method to handle drawer items
     * From here we can manage selected drawer items
     */
    private fun onDrawerItemClick(drawerItemName: Any, position: Int) {
        // drawerItemName is Any because most items carry a string resource id while the lead item
        // carries a text label. The lead branch matches the industry's lead title plus "s", so
        // "Lead" becomes "Leads". Most branches highlight position and swap the fragment.
        // Site-visit-experience, work-mode, agent, end-call and change-log items act without
        // changing the highlight.
        when (drawerItemName) {

            R.string.menu_dashboard -> {

                viewModel.itemDrawerSelected(position)
                selectDashboardOptionSideNav(position)
            }

            R.string.menu_custom_dashboard -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    CustomDashboardFragment(),
                    "tag_custom_dashboard_fragment"
                )
            }

            // Evaluated each time as text, so it can only equal a String drawer name, never a
            // resource id.
            AppUtils.getLeadTitle(viewModel.industryHandler) + "s" -> {
                viewModel.itemDrawerSelected(position)
                selectLeadOptionDrawer(position, LeadFragment.newInstance())
            }

            R.string.menu_tasks -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(TaskListFragment.newInstance(), "tag_task_list_fragment")
            }

            R.string.menu_developers -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
            }
            R.string.menu_projects -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(ProjectListFragment(), "tag_project_List_fragment")
            }

            R.string.menu_project_towers -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    ProjectTowerListingFragment(),
                    "tag_project_List_fragment"
                )
            }

            R.string.menu_floor_plan -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(FloorPlanListFragment(), "tag_project_List_fragment")
            }
            R.string.menu_units -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(UnitListing(), "tag_project_List_fragment")
            }
            R.string.menu_quick_add_unit -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(QuickUnitAddFragment.newInstance(), "tag_quick_unit_add_fragment")
            }

            R.string.menu_custom_reports -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(CustomReportListFragment.newInstance(), "tag_custom_report_fragment")
            }

            R.string.menu_site_visit_experience -> {
                // Builds a project id to name map from the cached constants, empty when there are
                // none. The dialog receives this map and a handler bound to the clicked position.
                val products = viewModel.constantsResponse?.let {
                    ConstantUtils.getProjects(it)?.associateBy({ it.id }, { it.name })
                } ?: emptyMap()
                viewModel.constantsResponse?.let { constantResponse ->
                    AppUtils.showProductListDialog(constantResponse, this@HomeActivity,
                        products, true, DrawerItemSelectionHandler(products, this@HomeActivity, position)
                    )
                }
            }

            R.string.menu_ana -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    AttendanceFragment.newInstance(),
                    "tag_attendance_and_availability_fragment"
                )
            }

            R.string.menu_call_conversation -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    ConversationsCallsFragment.newInstance(),
                    "tag_conversations_calls_fragment"
                )
            }

            R.string.menu_email_conversation -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    ConversationsEmailsFragment.newInstance(),
                    "tag_conversations_emails_fragment"
                )
            }

            R.string.menu_site_visit_conversation -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    ConversationsSiteVisitsFragment.newInstance(),
                    "tag_conversations_site_visits_fragment"
                )
            }

            R.string.menu_followup_conversation -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    ConversationsFollowupsFragment.newInstance(),
                    "tag_conversations_followups_fragment"
                )
            }

            R.string.menu_sms_conversation -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    ConversationsSmsFragment.newInstance(),
                    "tag_conversations_sms_fragment"
                )
            }

            R.string.menu_whatsapp_conversation -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    ConversationsWhatsappsFragment.newInstance(),
                    "tag_conversations_whatsapps_fragment"
                )
            }

            // Multi-role
            R.string.menu_work_individually -> {
                // The role change goes to the server; on success, onSuccess restarts the app from
                // the splash screen.
                ApiCall(this).changeManagerRole(dashboardRepository, workAsManager = false)
            }
            R.string.menu_work_manager -> {
                ApiCall(this).changeManagerRole(dashboardRepository, workAsManager = true)
            }

            // DooCTI
            R.string.menu_agent_logout, R.string.menu_agent_login -> {
                // The current login state decides which request the view model makes. Success
                // flips isAgentLoggedIn in onSuccess.
                viewModel.handleAgentLogin(this@HomeActivity, viewModel.isAgentLoggedIn.value)
            }
            R.string.menu_end_call -> {
                viewModel.endCall()
            }
            R.string.menu_change_log -> {
                AppUtils.showChangeLog(this)
            }
            R.string.menu_settings -> {
                viewModel.itemDrawerSelected(position)
                changeFragment(
                    AppSettingsFragment.newInstance(),
                    "tag_app_settings_fragment"
                )
            }
        }
    }

    /**
     * Public so other screens can return to the dashboard. Admins get the custom dashboard under
     * the admin tag.
     */
    fun selectDashboardOptionSideNav(position: Int) {
        viewModel.itemDrawerSelected(position)
        if (ConstantUtils.getCurrentUserRole(this, viewModel.constantsResponse) == "admin") {
            changeFragment(CustomDashboardFragment(), "tag_admin_dashboard_fragment")
        } else {
            changeFragment(DashboardFragment(), "tag_dashboard_fragment")
        }
        dataBind.drawerLayout.closeDrawers()
    }

    fun selectLeadOptionDrawer(position: Int, fragment: LeadFragment) {
        // A position of -1 means the item was not found in the drawer, and nothing is shown.
        if (position != -1) {
            viewModel.itemDrawerSelected(position)
            changeFragment(fragment, "tag_lead_list_fragment")
        }
    }

    fun setNavDrawerHeader(userName: String?, email: String) {
        navHeaderUserName.text = userName
        navHeaderUserEmail.text = email
        // Initials come from the text shown as the name, with "" as the default when it is
        // missing.
        navHeaderUserNameInitials.text =
            AppUtils.getInitials(AppUtils.getDefaultString(navHeaderUserName.text.toString(), ""))
    }

    /***************** Permission Api with Location*******************/
    private fun addLocationPermission() {
        // Background location is requested together with fine and coarse only below API 30; from
        // API 30 the system ignores such a combined request. Only permissions not yet granted are
        // kept in permissionsToRequest.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionsToRequest = findUnAskedPermissions(permissions)
    }

    /**
     * Keeps the order of wanted and drops permissions already granted. When everything is granted,
     * the result is empty.
     */
    private fun findUnAskedPermissions(wanted: ArrayList<String>): ArrayList<String> {
        val result = ArrayList<String>()
        for (perm in wanted) {
            if (!hasPermission(perm)) {
                result.add(perm)
            }
        }
        return result
    }

    private fun hasPermission(permission: String): Boolean {
        // Activity.checkSelfPermission needs API 23 or later.
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shared by the manual call in onClick, the single updates from getLastKnownLocation and
     * removeUpdates in the dialog. It only stores coordinates.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            latitude = location.latitude
            longitude = location.longitude
        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {
            // Prompts to turn location back on when a provider this listener is registered on is
            // switched off.
            AppUtils.showEnableGpsDialog(this@HomeActivity)
        }
    }

    override fun onDestroy() {
        AppUtils.handleException({
            // unregisterReceiver throws IllegalArgumentException if the receiver was never
            // registered, as after the early return in onCreate, so the call goes through
            // AppUtils.handleException.
            unregisterReceiver(gpsReceiver)
        })
        super.onDestroy()
    }

    /************  Background location services Api for GPS Start and Stop  *******************/
    @SuppressLint("Recycle")
    private fun startGpsTracking(
        startHour: String,
        startMinute: String,
        endHour: String,
        endMinute: String
    ) {
        // Start GPS service using alarm manager
        startAlarmMgr = getSystemService(ALARM_SERVICE) as AlarmManager

        // Both alarms target GPSReceiver and differ only in the key_gps_receiver extra. Extras do
        // not count when PendingIntents are compared, so the two distinct request codes keep the
        // start and stop PendingIntents apart.
        val startAlarmIntent = Intent(this, GPSReceiver::class.java)
        startAlarmIntent.putExtra("key_gps_receiver", "start")
        // API 31 and later require a mutability flag on PendingIntents. A later call with the same
        // request code matches this PendingIntent, and setting an alarm with it again replaces the
        // earlier alarm.
        this.startAlarmIntent = PendingIntent.getBroadcast(
            applicationContext,
            24983,
            startAlarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val startCalendarInstance = Calendar.getInstance()
        startCalendarInstance.timeInMillis = System.currentTimeMillis()
        // Hours and minutes arrive as text. Non-numeric values such as "N/A" throw
        // NumberFormatException; the caller checks only available and startHour for that value.
        startCalendarInstance[Calendar.HOUR_OF_DAY] = startHour.toInt()
        startCalendarInstance[Calendar.MINUTE] = startMinute.toInt()
        // The start alarm is set for today even when today's start time has already passed.
        // AlarmManager delivers a past trigger time right away, then repeats roughly every day.
        startAlarmMgr?.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            startCalendarInstance.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            this.startAlarmIntent
        )

        // Stop GPS service using alarm manager
        val endAlarmIntent = Intent(this, GPSReceiver::class.java)
        endAlarmIntent.putExtra("key_gps_receiver", "stop")
        this.endAlarmIntent = PendingIntent.getBroadcast(
            applicationContext,
            254894,
            endAlarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        endAlarmMgr = getSystemService(ALARM_SERVICE) as AlarmManager

        val endCalendarInstance = Calendar.getInstance()
        endCalendarInstance.timeInMillis = System.currentTimeMillis()
        endCalendarInstance[Calendar.HOUR_OF_DAY] = endHour.toInt()
        endCalendarInstance[Calendar.MINUTE] = endMinute.toInt()
        // The end alarm is set for today's end time, or for tomorrow's when today's has passed. For
        // example, with an end time of 18:30 and a current time of 19:00, the first stop is
        // tomorrow at 18:30.
        if (System.currentTimeMillis() > endCalendarInstance.timeInMillis) {
            endCalendarInstance.add(Calendar.DATE, 1)
        }
        endAlarmMgr?.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            endCalendarInstance.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            this.endAlarmIntent
        )
    }

    private fun getGpsAvailability(
        constantsResponse: ConstantsResponse,
        clientConfiguration: Constants.ClientConfiguration?
    ) {
        // Tracking alarms and the interval are set up only when background location (fine location
        // before API 29) is granted and the GPS flag is on. In every other case all of this app's
        // scheduled jobs are cancelled.
        if (ContextCompat.checkSelfPermission(
                this, LocationUtils.trackingPermission
            ) == PackageManager.PERMISSION_GRANTED) {
            if (LocationUtils.isGpsFlagEnabled(this)) {
                // Location permissions still missing from startup are requested only on this path,
                // and only when the list is non-empty.
                permissionsToRequest?.let { permissions ->
                    if (permissions.size > 0)
                        requestPermissions(permissions.toTypedArray(), ALL_PERMISSIONS_RESULT)
                }
                val callAvailabilities =
                    ConstantUtils.getCurrentUser(constantsResponse).callAvailabilities

                if (callAvailabilities != null) {
                    // Alarms are scheduled only when availability data exists and neither
                    // available nor startHour is "N/A".
                    if (callAvailabilities.available != "N/A" && callAvailabilities.startHour != "N/A") {
                        startGpsTracking(
                            callAvailabilities.startHour, callAvailabilities.startMinute,
                            callAvailabilities.endHour, callAvailabilities.endMinute
                        )
                    }
                }
                // Turns on the GPS-off redirect in checkStatusOfGPS.
                viewModel.isGpsEnable = true

                // The frequency is taken as minutes and turned into milliseconds, truncated to an
                // Int. For example, "2" gives 120000 and "0.5" gives 30000, and a missing value
                // falls back to "1", giving 60000.
                AppConsts.GPS_INTERVAL =
                    (60000 * (clientConfiguration?.gpsConfiguration?.frequency ?: "1")
                        .toString().toFloat()).toInt()
            } else {
                jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler?
                jobScheduler?.cancelAll()
            }
        } else {
            jobScheduler = getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler?
            jobScheduler?.cancelAll()
        }

    }

    /**
     * Returns true and starts StatusOfGPS when the GPS provider is off while tracking was turned
     * on in getGpsAvailability. Otherwise it returns false and does nothing. CLEAR_TASK clears the
     * task that screen starts in.
     */
    private fun checkStatusOfGPS(): Boolean {
        when {
            !isGpsEnable() && viewModel.isGpsEnable -> {
                val gpsStatusIntent = Intent(this, StatusOfGPS::class.java)
                gpsStatusIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(gpsStatusIntent)
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Exceptions from the permission check are swallowed, so a failing check never stops
        // onResume.
        try {
            // Dismisses the permission dialog once background location (fine location before API
            // 29) has been granted from settings.
            LocationUtils.hasLocationPermission(this)
        } catch (e: Exception) {

        }
    }

    // REST API Implementation 

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Shows the shared progress dialog for the listed requests unless it is already showing,
        // so overlapping calls do not stack dialogs. Other request codes show nothing here.
        when (requestCode) {
            // Switch manager role
            DashboardRepository.API_CHANGE_MANAGER_ROLE -> {
                if (!GifProgress.getInstance().isDialogShowing)
                    GifProgress.getInstance().showProgress(this)
            }
            // DooCTI login, logout and end call
            GeneralRepository.API_AGENT_LOGIN, GeneralRepository.API_AGENT_LOGOUT, GeneralRepository.API_END_C2C_CALL -> {
                if (!GifProgress.getInstance().isDialogShowing)
                    GifProgress.getInstance().showProgress(this)
            }
            // Clock in / clock out status
            DashboardRepository.API_FETCH_CLOCK_IN_OUT_STATUS_TYPE -> {
                if (!GifProgress.getInstance().isDialogShowing) {
                    GifProgress.getInstance().showProgress(this)
                }
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Routes each successful response by request code. The response is cast to the type that
        // request returns, so a mismatched type throws ClassCastException.
        when (requestCode) {
            // Task details for a deep-linked task edit
            TaskRepository.API_GET_TASK_DETAIL -> {
                // Opens the edit screen with the fetched task passed as a Serializable extra.
                val taskDetail = response as TaskListResponse.TaskDetail
                val intent = Intent(this, AddTaskActivity::class.java)
                intent.putExtra("arg_task_detail", taskDetail as Serializable)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }
            // Switch manager role
            DashboardRepository.API_CHANGE_MANAGER_ROLE -> {
                GifProgress.getInstance().dismissProgress()
                Toast.makeText(
                    this,
                    getString(R.string.role_changed),
                    Toast.LENGTH_LONG
                ).show()
                // The app starts again from the splash screen and this activity is finished.
                startActivity(Intent(this, SplashActivity::class.java))
                finish()

            }
            // DooCTI login
            GeneralRepository.API_AGENT_LOGIN -> {
                GifProgress.getInstance().dismissProgress()
                // Setting this value triggers observeAgentLogin, which relabels the drawer item
                // and saves the state.
                viewModel.isAgentLoggedIn.value = true
                SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent,
                    "Logged in successfully on DooCTI.",
                    SellDoSnackBar.SUCCESS
                )

            }
            // DooCTI logout
            GeneralRepository.API_AGENT_LOGOUT -> {
                GifProgress.getInstance().dismissProgress()
                viewModel.isAgentLoggedIn.value = false
                SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent,
                    "Logout successfully from DooCTI.",
                    SellDoSnackBar.SUCCESS
                )
            }
            // DooCTI end call
            GeneralRepository.API_END_C2C_CALL -> {
                GifProgress.getInstance().dismissProgress()
                SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent,
                    "Call disconnected successfully",
                    SellDoSnackBar.SUCCESS
                )
            }
            // Clock in / clock out status
            DashboardRepository.API_FETCH_CLOCK_IN_OUT_STATUS_TYPE -> {
                GifProgress.getInstance().dismissProgress()
                // A smart cast: after this statement the lines below treat response as
                // ModelClockInClockOutStatus.
                response as ModelClockInClockOutStatus
                clockInTime = response.lastClockInTime
                clockInClockOutStatus = response.checkInStatus
            }
            // Address suggestions for the current location
            GeneralRepository.API_GET_CURRENT_ADDRESS_USING_LAT_LNG -> {
                response as GoogleTextSearchModelResponse
                // postValue delivers on the main thread, where the dialog's observer turns the
                // results into suggestions.
                googleTextSearchResults.postValue(response.results)
            }
            // Log clock in / clock out
            DashboardRepository.API_CLOCK_IN_CLOCK_OUT -> {
                // On success the dialog closes and the button flips at once. From "clock_out" it
                // becomes a clock-in button with the hours hidden; otherwise it becomes a
                // clock-out button. The status is then fetched again, so the server's values
                // replace clockInTime and the status.
                val message = (response as ModelClockInClockOutResponse).message.toString()
                isShowProgress(false)
                alertDialog?.dismiss()
                SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent, message,
                    SellDoSnackBar.SUCCESS
                )
                if (clockInClockOutStatus == "clock_out") {
                    btnClockInClockOut.text = getString(R.string.clock_in)
                    btnClockInClockOut.background.setTint(ContextCompat.getColor(btnClockInClockOut.context, R.color.colorAccent))
                    clockInClockOutStatus = "clock_in"
                    AppUtils.hide(tvClockInClockOutTotalWorkingHours)
                } else {
                    btnClockInClockOut.text = getString(R.string.clock_out)
                    btnClockInClockOut.background.setTint(ContextCompat.getColor(btnClockInClockOut.context, R.color.color_failure))
                    clockInClockOutStatus = "clock_out"
                }
                ApiCall(this).getClockInClockOutType(dashboardRepository)
            }

        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Dismisses the progress dialog for every failure before routing. Logout and address
        // lookups fail silently. A failed clock request also hides the dialog and its progress
        // bar. All other codes show the message.
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            // No message shown for these requests
            GeneralRepository.API_LOGOUT, GeneralRepository.API_GET_CURRENT_ADDRESS_USING_LAT_LNG -> {

            }
            // Task details for a deep-linked task edit
            TaskRepository.API_GET_TASK_DETAIL -> {
                SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent, message,
                    SellDoSnackBar.ERROR
                )
            }
            // Log clock in / clock out
            DashboardRepository.API_CLOCK_IN_CLOCK_OUT -> {
                // hide keeps the dialog object so it can be shown again, unlike dismiss in the
                // success path.
                alertDialog?.hide()
                GifProgress.getInstance().dismissProgress()
                isShowProgress(false)
                SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent, message,
                    SellDoSnackBar.ERROR
                )
            }
            else -> {
                SellDoSnackBar.showSnackBar(
                    this, dataBind.frameDrawerContent, message,
                    SellDoSnackBar.ERROR
                )
                // DooCTI login when the agent is already logged in
                if (requestCode == GeneralRepository.API_AGENT_LOGIN && message.equals("User Already Exist", true)) {
                    // An agent login that fails with "User Already Exist", compared ignoring case,
                    // counts as logged in.
                    viewModel.isAgentLoggedIn.value = true
                }
            }
        }
    }

    /**
     * Checks only the GPS provider; network location being on does not count.
     */
    private fun isGpsEnable(): Boolean {
        val manager: LocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Returns the current UTC time in the pattern the clock code parses; the Z letter prints the
     * offset as +0000.
     */
    internal fun getCurrentTimeInUTC(): String {
        val currentDateTime = OffsetDateTime.now(ZoneOffset.UTC)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        return currentDateTime.format(formatter).toString()
    }

    /**
     * Checks in order and stops at the first failure, showing its prompt: fine or coarse location
     * granted, then the GPS provider on, then automatic time on. A missing AUTO_TIME setting reads
     * as 0 and counts as off. Returns true only when all three pass.
     */
    private fun validateLocationAndAutoDateTimePermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // addLocationPermission filled permissionsToRequest during init, so it is non-null by
            // the time a click reaches here.
            requestPermissions(permissionsToRequest!!.toTypedArray(), ALL_PERMISSIONS_RESULT)
        } else if (!isGpsEnable()) {
            AppUtils.showEnableGpsDialog(this)
        } else if (Settings.Global.getInt(
                contentResolver,
                Settings.Global.AUTO_TIME, 0
            ) == 0
        ) {
            AppUtils.showAutoDateTimeEnableDialog(this)
        } else {
            return true
        }
        return false
    }

    /**
     * Asks every enabled provider for one new update through locationListener, then returns the
     * cached location with the smallest accuracy radius. For example, locations with 12 m and 30 m
     * accuracy yield the 12 m one. Providers without a cached location are skipped, and none at
     * all gives null.
     */
    private fun getLastKnownLocation(locationManager: LocationManager): Location? {
        var location: Location? = null
        val providers: List<String> = locationManager.getProviders(true)
        for (provider in providers) {
            // These single updates arrive later on the calling thread's looper and overwrite
            // latitude and longitude; they do not change the value returned here.
            locationManager.requestSingleUpdate(provider, locationListener, null)
        }
        for (provider in providers) {
            val lastKnownLocation = locationManager.getLastKnownLocation(provider) ?: continue
            if (location == null || lastKnownLocation.accuracy < location.accuracy) {
                // Keep the most accurate last known location
                location = lastKnownLocation
            }
        }
        return location
    }

    /**
     * Builds a new dialog on each open and stores its views in fields, so isShowProgress and
     * setWorkingHours act on the latest dialog. The date and time fields start at now, and the
     * title, button and hours line follow clockInClockOutStatus. Saving validates the input and
     * sends the clock request, whose result returns in onSuccess or onFailure.
     */
    private fun showClockInClockOutDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_clock_in_out, null)
        builder.setView(dialogView)

        val tvDialogTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val imageClose = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val inputLocation = dialogView.findViewById<AutoCompleteTextView>(R.id.input_location)
        val rootDialog = dialogView.findViewById<ConstraintLayout>(R.id.root_dialog_clock_in_out)
        val clearQuery = dialogView.findViewById<ImageView>(R.id.clear_text_icon)
        progressBarDialogClockInOut =
            dialogView.findViewById<ProgressBar>(R.id.progress_bar_dialog_clock_in_out)
        val btnSave = dialogView.findViewById<Button>(R.id.button_dialog_clock_in_out)
        inputClockInOutDate = dialogView.findViewById<EditText>(R.id.input_clock_in_out_date)
        inputClockInOutTime = dialogView.findViewById<EditText>(R.id.input_clock_in_out_time)
        tvTotalWorkingHours = dialogView.findViewById<TextView>(R.id.text_total_working_hours)
        var statusClockInOut = "clock_out"
        alertDialog = builder.create()
        // Closing also removes updates for locationListener, ending any single updates still
        // pending.
        imageClose.setOnClickListener {
            alertDialog?.dismiss()
            locationManager.removeUpdates(locationListener)
        }

        /*** Date and Time **/

        val calendarInstance = Calendar.getInstance()
        calendarInstance.add(Calendar.DATE, 0)
        // Calendar.MONTH is zero-based, and that is the value passed here.
        inputClockInOutDate?.let {
            AppUtils.setInputDate(
                calendarInstance.get(Calendar.DAY_OF_MONTH),
                calendarInstance.get(Calendar.MONTH),
                calendarInstance.get(Calendar.YEAR),
                it
            )
        }
        // A local val shadows the field, so the null checks and lambdas below use a stable
        // reference.
        val inputClockInOutTime = inputClockInOutTime
        inputClockInOutTime?.let {
            AppUtils.setInputTime(
                calendarInstance.get(Calendar.MINUTE),
                calendarInstance.get(Calendar.HOUR_OF_DAY),
                it
            )
        }

        // Only the clock-out form shows the total hours line. The statusClockInOut value fixed
        // here is the type sent on save.
        if (clockInClockOutStatus == "clock_out") {
            tvDialogTitle.text = getString(R.string.title_clock_out_details)
            btnSave?.text = getString(R.string.clock_out)
            btnSave?.background?.setTint(ContextCompat.getColor(this, R.color.color_failure))
            statusClockInOut = "clock_out"

            tvTotalWorkingHours?.let { AppUtils.show(it) }
        } else {
            tvDialogTitle.text = getString(R.string.title_clock_in_details)
            btnSave?.text = getString(R.string.clock_in)
            btnSave?.background?.setTint(ContextCompat.getColor(this, R.color.colorAccent))
            statusClockInOut = "clock_in"
        }
        // Computes selectedDateTime and the total once for the starting values; the watchers below
        // repeat this on every edit.
        setWorkingHours(this)
        inputClockInOutDate?.setOnClickListener { v -> AppUtils.showFollowupDateDialog(this@HomeActivity, v as EditText, -30, 0) }
        inputClockInOutTime?.setOnClickListener { v -> AppUtils.showTimeDialog(this@HomeActivity, v as EditText) }

        // Clearing makes the field editable again and disables save until a suggestion is picked
        // again.
        clearQuery?.setOnClickListener {
            inputLocation.setText(null)
            btnSave.setEnabled(false)
            btnSave.setAlpha(0.4f)
            AppUtils.hide(clearQuery)
            inputLocation.setEnabled(true)
        }

        // Suggestions are the text of each result. An empty result list keeps the current
        // suggestions, and the progress bar is hidden either way.
        googleTextSearchResults.observe(this@HomeActivity) { googleTextSearchResults ->
            val addressList = ArrayList<String>()
            for (location in googleTextSearchResults) {
                addressList.add(location.text)
            }
            if (addressList.isNotEmpty()) {
                addAddressesToAutoCompleteText(inputLocation, addressList)
            }
            isShowProgress(false)
        }

        inputClockInOutDate?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun afterTextChanged(p0: Editable?) {
                // Update the working hours when the text changes
                setWorkingHours(this@HomeActivity)
            }
        })
        inputClockInOutTime?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun afterTextChanged(p0: Editable?) {
                // Update the working hours when the text changes
                setWorkingHours(this@HomeActivity)
            }
        })
        // ClockInAddressSetter writes the address for the stored coordinates into inputLocation.
        // If the text is already there when the next line runs, the field is locked.
        LocationUtils.getAddressFrmLatLngs(this, LatLng(latitude, longitude), ClockInAddressSetter(inputLocation))
        if (inputLocation.text.isNotEmpty()) {
            inputLocation.isEnabled = false
            inputLocation.setTextColor(ContextCompat.getColor(this, R.color.color_black))
        }

        // CURRENT LOCATION ADDRESS API
        inputLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each non-empty change, including text set by code, sends a search near the stored
            // coordinates with the default radius. The answer arrives in onSuccess and reaches the
            // dialog through googleTextSearchResults.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    ApiCall(this@HomeActivity).getCurrentAddressUsingLatLng(
                        generalRepository, ModelCurrentAddressUsingLatLngRequest(
                            lat = this@HomeActivity.latitude.toString(),
                            lng = this@HomeActivity.longitude.toString(),
                            radius = GOOGLE_SEARCH_TEXT_DEFAULT_RADIUS,
                            query = s.toString()
                        )
                    )
                    isShowProgress(true)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // ADDRESS CLICK EVENT
        inputLocation.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->
                AppUtils.show(clearQuery)
                // Picking a suggestion is what enables save and locks the field; typed text alone
                // leaves save as it was.
                btnSave.setEnabled(true)
                inputLocation.setEnabled(false)
                btnSave.setAlpha(0.9f)
                inputLocation.setTextColor(ContextCompat.getColor(this, R.color.color_black))
            }
        // AutoCompleteTextView treats thresholds below 1 as 1, so suggestions can show from the
        // first character.
        inputLocation.setThreshold(0)

        // CLOCK IN CLOCK OUT API
        btnSave?.setOnClickListener {
            // When validation fails, a snackbar shows in the dialog and nothing is sent.
            if (validateClockInClockOutDetails(rootDialog, inputLocation)) {
                isShowProgress(true)
                locationManager.removeUpdates(locationListener)
                // The request carries the field's address, the stored coordinates, the device
                // model and selectedDateTime, with statusClockInOut as the type.
                ApiCall(this).logClockInOutWithLocationAndTime(
                    dashboardRepository, ModelClockInClockOutRequest(
                        ClockInClockOutGpsTracking(
                            address = inputLocation.text.toString(),
                            lat = latitude.toString(),
                            long = longitude.toString(),
                            userAgent = Build.MODEL,
                            time = selectedDateTime
                        ),
                        type = statusClockInOut
                    )
                )
            }
        }
        alertDialog?.show()
        // Touches outside the dialog are ignored; the close icon and a successful save dismiss it.
        alertDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Acts on the progress bar of the last dialog built, and does nothing before the first dialog
     * exists.
     */
    private fun isShowProgress(isShowProgress: Boolean) {
        if (isShowProgress) {
            progressBarDialogClockInOut?.let { AppUtils.show(it) }
        } else {
            progressBarDialogClockInOut?.let { AppUtils.hide(it) }
        }
    }

    /**
     * Joins the date and time fields as "<date> <time>" and stores the reformatted result in
     * selectedDateTime. isSelectedDateOfFuture later parses that value with the
     * yyyy-MM-dd'T'HH:mm:ssZ pattern. When clockInTime is known, the label gets the span from
     * clockInTime to the selected time.
     */
    private fun setWorkingHours(context: Context?) {
        val inputDate = inputClockInOutDate?.text
        val inputTime = inputClockInOutTime?.text
        selectedDateTime = AppUtils.changeDateFormat(
            "$inputDate $inputTime",
            "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy hh:mm aaa"
        ).toString()
        tvTotalWorkingHours?.apply {
            text = context?.getString(R.string.total_hours) + if (clockInTime != null) {
                val startTimeStamp = clockInTime
                val endTimeStamp = selectedDateTime
                // startTimeStamp is the clock-in time with milliseconds and endTimeStamp the
                // selected time without them; the two pattern arguments follow that order.
                calculateTimeDifference(
                    startTimeStamp!!,
                    endTimeStamp,
                    "yyyy-MM-dd'T'HH:mm:ssZ",
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                )
            } else {
                null
            }
        }
    }

    private fun validateClockInClockOutDetails(
        rootDialogClockInOut: ConstraintLayout,
        autoCompleteTextView: AutoCompleteTextView
    ): Boolean {
        // The future-date check runs first. The empty-address check applies only when a location
        // exists, so with no location an empty address can be sent.
        return when {
            isSelectedDateOfFuture(selectedDateTime) -> {
                SellDoSnackBar.showSnackBar(
                    ConstantApiParams.context,
                    rootDialogClockInOut,
                    getString(R.string.error_invalid_date_when_clock_in_out),
                    SellDoSnackBar.ERROR
                )
                false
            }
            autoCompleteTextView.text.isNullOrEmpty() && location != null -> {
                SellDoSnackBar.showSnackBar(
                    ConstantApiParams.context,
                    rootDialogClockInOut,
                    getString(R.string.error_add_location),
                    SellDoSnackBar.ERROR
                )
                false
            }
            else -> {
                true
            }
        }
    }

    private fun isSelectedDateOfFuture(selectedTime: String?): Boolean {
        // Null or empty counts as future, so a missing selection fails validation. The current
        // time is shifted to the selected value's offset, and isAfter compares instants. An entry
        // one minute after now is rejected; one equal to now is accepted.
        if (selectedTime.isNullOrEmpty()) return true
        val selectedDateTime = OffsetDateTime.parse(selectedTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        val currentUtcDateTime = OffsetDateTime.now().withOffsetSameInstant(selectedDateTime.offset)
        return selectedDateTime.isAfter(currentUtcDateTime)

    }

    private fun addAddressesToAutoCompleteText(
        autoCompleteTextView: AutoCompleteTextView, filterNearbyAddressList: List<String>
    ) {
        // Each call replaces the previous suggestions with a new adapter; exceptions while
        // building it are dropped.
        try {
            val mapSuggestionsAdapter = ArrayAdapter(
                this, android.R.layout.simple_dropdown_item_1line, filterNearbyAddressList
            )
            autoCompleteTextView.setAdapter(mapSuggestionsAdapter)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Parses both times, subtracts them and splits whole minutes into hours and a remainder. For a
     * clock-in at 09:00:00.000 and a current time of 11:30:45, diff is 9045000 ms and minutes is
     * 150, giving " 2h 30m" with a leading space. A current time before clock-in gives negative
     * parts, because Kotlin's % keeps the sign: -90 minutes prints " -1h -30m". A null current
     * time or a parse failure gives "0h 0m" with no space.
     */
    internal fun calculateTimeDifference(
        clockInTime: String,
        currentTime: String?,
        currentTimePattern: String = "yyyy-MM-dd'T'HH:mm:ssZ",
        clockInTimePattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
        locale: Locale = Locale.getDefault()
    ): String {
        val currentTimeFormat = SimpleDateFormat(currentTimePattern, locale)
        val clockInTimeFormat = SimpleDateFormat(clockInTimePattern, locale)
        return try {
            val clockIn = clockInTimeFormat.parse(clockInTime)
            val now = currentTime?.let { currentTimeFormat.parse(it) }
            if (clockIn != null && now != null) {
                val diff = now.time - clockIn.time
                val minutes = diff / 60000
                val hours = minutes / 60
                val remainingMinutes = minutes % 60
                " " + hours + "h " + remainingMinutes + "m"
            } else {
                "0h 0m"
            }
        } catch (e: Exception) {
            "0h 0m"
        }
    }
}
