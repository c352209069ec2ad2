/*
 * Shows one lead and lets the user move it between stages, with the lead id taken from a deep-link
 * path or from intent extras. onCreate reads the id and extras, builds the view model and
 * repository, loads cached constants and requests the lead. The observer on
 * leadBasicDetailResponse fills the header, caches the response in leadDetail and rebuilds the
 * stage list. Picking a stage runs client-specific checks and then does one of three things: opens
 * a follow-up, site-visit or booking screen through startForResult, opens a reason or status
 * picker whose positive button posts the change, or posts the stage at once. ApiCall reports
 * through onStarted, onSuccess and onFailure by request code, and screens launched through
 * startForResult return results that patch the cached response.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.database.DatabaseRepository
import com.renrovio.selldo.database.entity.SearchHistory
import com.renrovio.selldo.databinding.ActivityLeadDetailBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.activity.AddConductedSiteVisitActivity
import com.renrovio.selldo.leadDetails.activity.BookingListActivity
import com.renrovio.selldo.leadDetails.activity.DocumentsActivity
import com.renrovio.selldo.leadDetails.activity.FollowUpActivity
import com.renrovio.selldo.leadDetails.activity.LogOfflineCallActivity
import com.renrovio.selldo.leadDetails.activity.ReassignLeadActivity
import com.renrovio.selldo.leadDetails.activity.SiteVisitActivity
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadViewModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.AddLeadRequest
import com.renrovio.selldo.model.leadModel.AddNoteResponse
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.LeadStageChangePost
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.getDefaultString
import com.renrovio.selldo.utils.AppUtils.isDRAAdityaProjects
import com.renrovio.selldo.utils.AppUtils.isDacDevelopers
import com.renrovio.selldo.utils.AppUtils.isHallMarkBuilders
import com.renrovio.selldo.utils.AppUtils.isMantra
import com.renrovio.selldo.utils.AppUtils.isOMSreeBuilders
import com.renrovio.selldo.utils.AppUtils.isRomellRealEstate
import com.renrovio.selldo.utils.AppUtils.testForAparnaUsingTestQA
import com.renrovio.selldo.utils.AppUtils.toFlagEmoji
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.DeepLink
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeadDetailActivity : AppCompatActivity(), ApiListener, View.OnClickListener, SearchQueryListDataDialog {

    /**
     * Created in setupBindings, so setupBindings must run before init touches it. Its
     * leadBasicDetailResponse is the single source the header, the stage list and every launched
     * screen read from.
     */
    lateinit var viewModel: LeadViewModel
    lateinit var dataBind: ActivityLeadDetailBinding
    lateinit var leadRepository: LeadRepository
    private lateinit var databaseRepository: DatabaseRepository
    /**
     * Built once per activity instance from ApiClient and handed to LeadRepository in
     * setupBindings. It is nullable because getClient is called with a safe call.
     */
    var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Taken first from the deep-link path in onCreate, then replaced by the key_lead_id extra when
     * one is present. When it stays null, init sends no detail request and the screen never
     * receives a response.
     */
    var leadId: String? = null
    /**
     * Defaults to true and is replaced from constants in init. When false, changeStage() only
     * collapses the stage list, so the user can never open it.
     */
    var isAllowedManageLeadToManager: Boolean = true
    var productLabel = ""
    var leadLabel = ""
    var siteVisitLabel = ""
    val leadDetailTaskList = MutableLiveData<ArrayList<TaskListResponse.TaskDetail>>()
    /**
     * Holds only the interested projects whose isStatus is true, as the response observer filters
     * them. A successful product removal drops matching projectIds from it in place and then
     * re-posts it.
     */
    val leadDetailInterestedProjectList =
            MutableLiveData<ArrayList<LeadDetailBasicResponse.InterestedProjectsItem>>()
    /**
     * Filled only by the current-user projects response, which init requests for some clients.
     */
    val currentUserAssociatedProjectsLive =
            MutableLiveData<ArrayList<currentUserAssociatedProjects>>()
    /**
     * Chooses the exit animation in onBackButtonPressed: slide out to the right when true, slide
     * down otherwise.
     */
    private var isLeftToRightAnimation = false
    /**
     * When true, every successful lead-detail response is also written to search history.
     */
    private var isSearchActive = false
    /**
     * Echoed back unchanged to the caller in the result intent. -1 is kept when no
     * key_selected_position extra was given.
     */
    private var selectedPosition = -1
    /**
     * A non-blank value makes init fetch that call's detail. The same id is later passed to the
     * call summary dialog.
     */
    private var callId = ""
    /**
     * Holds the text of the radio button chosen in the feedback dialog. After feedback succeeds,
     * onSuccess compares it with the schedule_site_visit and schedule_followup strings to pick the
     * next screen. It is reset to empty each time the dialog opens or closes.
     */
    internal var selectedRadioButton = ""
    /**
     * Tells positiveButtonClick which picker is open: FIELD_STAGE_REASON or FIELD_STAGE_STATUS.
     * Any other value makes the positive button only dismiss the dialog.
     */
    internal var selectDataFor = ""

    /**
     * These labels are compared by exact string equality with labelValuePair.first and with
     * leadDetail.stageData.value in the first client branch of the stage click handler. A label
     * that differs in case or spacing from the server's label matches no branch.
     */
    private var STAGE_RE_ENGAGED = "ReEngaged"
    private var STAGE_INCOMING = "Incoming"
    private var STAGE_FOLLOWUP_ONE = "Followup One"
    private var STAGE_FOLLOWUP_TWO = "Followup Two"
    private var STAGE_FOLLOWUP_THREE = "Followup Three"
    private var STAGE_FOLLOWUP_FOUR = "Followup Four"
    private var STAGE_FOLLOWUP_FIVE = "Followup Five"
    private var STAGE_MET_CLIENT_OR__FOLLOW_UP = "Met Client or Followup"
    private var STAGE_MET_CLIENT_OR__FOLLOW_UP_TWO = "Met Client or Followup Two"
    private var STAGE_MET_CLIENT_OR__FOLLOW_UP_THREE = "Met Client or Followup Three"
    private var STAGE_VERBAL_COMMUNICATION = "Verbal Commitment"
    private var STAGE_MEETING_SCHEDULE = "Meeting Scheduled"
    private var STAGE_SITE_VISIT_SCHEDULED = "Site Visit Scheduled"
    private var STAGE_SITE_VISIT_RESCHEDULED = "Reschedule Site Visit"
    private var STAGE_PRESERVED = "Prereserved"
    private var STAGE_RESERVED = "Reserved"
    private var STAGE_BOOKED = "Booked"
    private var STAGE_CANCELLED_OR_NOT_INTERESTED = "Cancelled or Not Interested"
    /**
     * This ordered chain is what changeStage steps through for one client's pre_sales users: each
     * known current status offers only the next one in line.
     */
    private val STAGE_NO_CONNECT = "No Connect"
    private val STAGE_NO_CONNECT_ONE = "No Connect One"
    private val STAGE_NO_CONNECT_TWO = "No Connect Two"
    private val STAGE_NO_CONNECT_THREE = "No Connect Three"
    private val STAGE_NO_CONNECT_FOUR = "No Connect Four"
    private val STAGE_NO_CONNECT_FIVE = "No Connect Five"
    private val STAGE_NO_CONNECT_Six = "No Connect Six"
    private val STAGE_NO_CONNECT_SEVEN = "No Connect Seven"
    /**
     * These are the site-visit and follow-up statuses that validateAndGoToActivity treats as
     * finished, so they do not block a stage move. STATUS_SCHEDULED is also what startForResult
     * checks before copying a scheduled time.
     */
    private var STATUS_CONDUCTED = "conducted"
    private val STATUS_CANCELLED = "cancelled"
    private val STATUS_SCHEDULED = "scheduled"
    private val STATUS_NOT_SCHEDULED = "Not Scheduled"
    private val STATUS_DROPPED = "dropped"
    /**
     * These are the target codes accepted by validateAndGoToActivity's when block: open the
     * follow-up screen, open the site-visit screen, or apply changeStageLabel directly.
     */
    private val FOLLOW_UP_ACTIVITY = 1
    private val SITE_VISIT_ACTIVITY = 2
    private val CHANGE_STAGE = 3
    private var CALL_BACK = "Call Back"
    private var STAGE_FOLLOWUP_SIX = "Followup Six"
    private var STAGE_FOLLOWUP_SEVEN = "Followup Seven"
    private var STAGE_UNQUALIFIED = "Unqualified"

    /**
     * This is the picker dialog's RecyclerView, exchanged through iListData. setDialogListAdapter
     * installs each new adapter on it.
     */
    private var listData: RecyclerView? = null

    /**
     * Replaced by each setDialogListAdapter call. positiveButtonClick reads its selection, so it
     * always reflects the last picker opened.
     */
    private var dataAdapter: DialogListMapAdapter? = null


    /**
     * This launcher is shared by every child screen opened from here. Only RESULT_OK results are
     * handled, and a canceled screen changes nothing.
     */
    val startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // A returned arg_message means the child screen finished its action. The
                    // message is shown, then the stage move that was waiting on that screen is
                    // replayed from changeStageLabel. For example, picking "Followup Two" stores
                    // that pair and opens FollowUpActivity. When it returns a message,
                    // changeStage(that pair) runs and the list collapses.
                    intent?.getStringExtra("arg_message")?.let {
                        SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.rootLeadDetail,
                                it,
                                SellDoSnackBar.SUCCESS
                        )
                        changeStageLabel?.let { changeStage(it) }
                        hideLeadStageList()
                    }
                    // A returned site visit updates the cached response in place. A scheduled one
                    // sets scheduledSiteVisit, and its project id joins excludedProjectIds, so the
                    // next site-visit launch passes that project as excluded.
                    if (intent != null && intent.hasExtra("key_obj_site_visit")) {
                        val siteVisit = AppUtils.handleException({
                            intent.getSerializableExtra("key_obj_site_visit") as SiteVisitModel
                        })
                        if (siteVisit?.siteVisit?.status == STATUS_SCHEDULED) {
                            viewModel.leadBasicDetailResponse.value?.scheduledSiteVisit =
                                    siteVisit?.siteVisit?.scheduledOn
                        }
                        if (siteVisit?.siteVisit?.projectId != null) {
                            excludedProjectIds.add(siteVisit.siteVisit!!.projectId!!)
                        }
                    }
                    // Only a result that carries arg_scheduled_followup replaces nextFollowup; a
                    // result without it keeps the cached one.
                    val nextFollowup = AppUtils.handleException({
                        intent?.getSerializableExtra("arg_scheduled_followup") as HashMap<String, Any?>?
                    })
                    if (nextFollowup != null) viewModel.leadBasicDetailResponse.value?.nextFollowup = nextFollowup

                }
            }

    /**
     * The FIELD values are the two states of selectDataFor. The VALUE strings are lower-case stage
     * values, compared with the second element of a stage pair and with response.stage. They are
     * not compared with the display labels declared above.
     */
    companion object {
        private const val FIELD_STAGE_REASON = "Stage Reason"
        private const val FIELD_STAGE_STATUS = "Stage Status"
        private const val VALUE_STAGE_UNQUALIFIED = "unqualified"
        private const val VALUE_STAGE_LOST = "lost"
        private const val VALUE_OPPORTUNITY = "opportunity"
        private const val VALUE_BOOKED = "booked"
    }

    /**
     * The dialog side stores its list view here, so setDialogListAdapter can attach adapters to
     * it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }
    /**
     * The getter always returns this activity, and assignments are ignored.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {}
    /**
     * A null assignment is stored as "", which matches neither picker in positiveButtonClick.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }


    /**
     * Order matters here: the path id comes first, extras may override it, setupBindings creates
     * viewModel and leadRepository, and init uses both to request the lead. The deep-link action
     * runs 1400 ms later, and only when leadDetail (set by the response observer) marks the lead
     * as the user's. If the response has not arrived by then, leadDetail is null and no action
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is started by an explicit intent, data is null and the path passed to
        // DeepLink.getLeadId is null.
        val data: Uri? = intent.data
        leadId = DeepLink.getLeadId(data?.path)
        getIntentValues()
        setupBindings()
        init()
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed({
                if (leadDetail?.isIsMine == true) {
                    // The last path segment names the requested action. A segment that matches no
                    // branch, or a null one, does nothing.
                    when (data?.lastPathSegment) {
                        "OfflineCallRecord" -> {
                            val logOfflineCallIntent =
                                    Intent(this, LogOfflineCallActivity::class.java)
                            logOfflineCallIntent.putExtra("key_lead_id", leadId)
                            logOfflineCallIntent.putExtra(
                                    "key_lead_response",
                                    viewModel.leadBasicDetailResponse.value
                            )
                            startForResult.launch(logOfflineCallIntent)
                            overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                        }

                        "BookingDetails" -> {
                            // A null bookingDetailIds list counts as zero, so the user sees the
                            // no-booking message instead of an empty list screen.
                            if ((leadDetail?.bookingDetailIds?.size ?: 0) > 0) {
                                val bookingListIntent =
                                        Intent(this@LeadDetailActivity, BookingListActivity::class.java)
                                bookingListIntent.putExtra(
                                        "key_obj_basic_response",
                                        viewModel.leadBasicDetailResponse.value
                                )
                                startForResult.launch(bookingListIntent)
                                overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                            } else {
                                SellDoSnackBar.showSnackBar(
                                        this,
                                        dataBind.rootLeadDetail,
                                        getString(R.string.message_no_booking_available),
                                        SellDoSnackBar.ERROR
                                )
                            }
                        }

                        "SendSms" -> {
                            // The SMS sheet opens only when the lead has at least one phone
                            // number. The same list is rebuilt for the sheet, and results come
                            // back through startForResult.
                            if (LeadActionUtils.Call.getPhoneList(viewModel.leadBasicDetailResponse.value).size > 0) {
                                LeadActionUtils.SMS.showSmsSheet(
                                        this,
                                        LeadActionUtils.Call.getPhoneList(viewModel.leadBasicDetailResponse.value),
                                        constantsResponse,
                                        leadId.getDefaultString(),
                                        dataBind.root,
                                        startForResult,
                                        "SMS"
                                )
                            } else {
                                SellDoSnackBar.showSnackBar(
                                        this,
                                        dataBind.rootLeadDetail,
                                        getString(R.string.message_no_phone),
                                        SellDoSnackBar.ERROR
                                )
                            }
                        }

                        "ScheduleSiteVisit" -> {
                            // lastPathSegment does not include the URI fragment, so the whole URI
                            // string is searched instead. A URI ending in
                            // ScheduleSiteVisit#history_conducted opens the conducted-visit form.
                            // A plain ScheduleSiteVisit opens the scheduler with empty project
                            // arguments and no mandatory note.
                            if (data.toString()
                                            .contains("ScheduleSiteVisit#history_conducted")
                            ) {
                                val conductedSchedule =
                                        Intent(this, AddConductedSiteVisitActivity::class.java)
                                conductedSchedule.putExtra("key_lead_id", leadId)
                                conductedSchedule.putExtra("key_obj_basic_response", viewModel.leadBasicDetailResponse.value)
                                startForResult.launch(conductedSchedule)
                                overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                            } else {
                                redirectToSiteVisitActivity(
                                        viewModel.leadBasicDetailResponse.value,
                                        "",
                                        "",
                                        false
                                )
                            }
                        }

                        "ScheduleFollowup" -> redirectToScheduleFollowUp(false)

                        "ReassignLead" -> {
                            // Reassigning ends this screen: finishAndRemoveTask closes the
                            // activity and its task, so no result is returned to a caller.
                            val intent =
                                    Intent(this@LeadDetailActivity, ReassignLeadActivity::class.java)
                            val leadBasicResponse = viewModel.leadBasicDetailResponse.value
                            intent.putExtra("key_lead_id", leadBasicResponse?.id)
                            startActivity(intent)
                            finishAndRemoveTask()
                            overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)

                        }

                        "Assets" -> {
                            val intent = Intent(this@LeadDetailActivity, DocumentsActivity::class.java)
                            // The id is read again from the deep-link path here rather than taken
                            // from leadId, which an extra may have replaced.
                            intent.putExtra("key_lead_id", DeepLink.getLeadId(data?.path))
                            startActivity(intent)
                            overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                        }

                        "SendEmail" -> {
                            if (LeadActionUtils.Email.getEmailList(viewModel.leadBasicDetailResponse.value).size > 0) {
                                LeadActionUtils.Email.showEmailSheet(
                                        this@LeadDetailActivity,
                                        LeadActionUtils.Email.getEmailList(viewModel.leadBasicDetailResponse.value),
                                        constantsResponse,
                                        leadId.getDefaultString(),
                                        startForResult,
                                        "Email"
                                )
                            } else {
                                SellDoSnackBar.showSnackBar(
                                        this,
                                        dataBind.rootLeadDetail,
                                        getString(R.string.warning_no_email),
                                        SellDoSnackBar.ERROR
                                )
                            }
                        }
                    }
                }
            }, 1400)
        }


    }

    /**
     * The change is acted on only when exactly one item is selected. With zero or several
     * selected, or when selectDataFor is neither picker, the dialog is just dismissed. The
     * response arrives later in onSuccess.
     */
    override fun positiveButtonClick(v: DialogInterface?) {
        if (dataAdapter != null && dataAdapter?.selectedItems?.size == 1) {
            if (selectDataFor == FIELD_STAGE_REASON) {
                val stageValue = viewModel.leadStageValue
                val cancelActivitiesAllowedForOppStage =
                        LeadStageChangePost.CancelActivities(true, true)
                // Pickers are filled with Pair(value, label), so the first element is the reason
                // id. For example, stage value "lost" with reason id "r1" posts ("r1", "lost",
                // CancelActivities(true, true)). Any other stage value gets null for the cancel
                // part.
                val stageChangeReason = dataAdapter?.selectedItems?.firstOrNull()?.first.orEmpty()
                val leadStageChangeRequest =
                        LeadStageChangePost(
                                stageChangeReason,
                                stageValue,
                                when (stageValue) {
                                    VALUE_STAGE_LOST, VALUE_STAGE_UNQUALIFIED -> {
                                        cancelActivitiesAllowedForOppStage
                                    }
                                    else -> null
                                }
                        )
                ApiCall(this).updateLeadStageReason(
                        leadRepository,
                        leadId.getDefaultString(),
                        leadStageChangeRequest
                )
            } else if (selectDataFor == FIELD_STAGE_STATUS) {
                // Status pickers use Pair(status, status), so the first element is the status text
                // itself. It is posted together with the pending stage value.
                ApiCall(this).updateCustomLeadStage(
                        leadRepository,
                        leadId.getDefaultString(),
                        dataAdapter?.selectedItems?.firstOrNull()?.first.orEmpty(),
                        viewModel.leadStageValue
                )
            }
        }
        v?.dismiss()
    }

    /**
     * Each edit re-filters the current adapter with the new text, and an empty or null text
     * filters with "". The watcher is registered on inputSearch here and also returned to the
     * caller.
     */
    override fun inputSearchTextWatcher(
            inputSearch: EditText,
            emptyMessageView: TextView,
            progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString().orEmpty())
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * The stage header listener is only attached for leads the user owns. For the client matched
     * by the first clientId check, users whose role is "sales" cannot open the stage list, and a
     * missing client id is treated as "0".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_button_back -> onBackButtonPressed()
            R.id.constraint_select_stage -> {
                val clientId = constantsResponse?.constants?.client?.id ?: "0"
                if (clientId.isMantra()) {
                    if (constantsResponse?.constants?.currentUser?.role != "sales") {
                        changeStage()
                    }
                } else {
                    changeStage()
                }
            }
        }
    }

    /**
     * This toggles the stage list when the user may manage the lead. Otherwise it keeps the list
     * hidden whatever its current state.
     */
    private fun changeStage() {
        if (isAllowedManageLeadToManager) {
            if (dataBind.listStages.visibility == View.VISIBLE) {
                hideLeadStageList()
            } else {
                showLeadStageList()
            }
        } else {
            hideLeadStageList()
        }
    }

    /**
     * The factory receives this activity along with the repository, so the view model is scoped to
     * this screen.
     */
    private fun setupBindings() {

        leadRepository = LeadRepository(apiInterface)
        val factory = LeadViewModelFactory(leadRepository, this)

        viewModel = ViewModelProvider(
                this,
                factory
        )[LeadViewModel::class.java]

        databaseRepository = DatabaseRepository(this)
    }

    /**
     * Each extra is read only when present, so missing keys keep the defaults declared on the
     * fields. An empty key_lead_id still replaces the deep-link id, with getDefaultString applied
     * to the extra's value.
     */
    private fun getIntentValues() {

        if (intent.hasExtra("key_lead_id"))
            leadId = intent.getStringExtra("key_lead_id").getDefaultString()

        selectedPosition = intent.getIntExtra("key_selected_position", -1)


        if (intent.hasExtra("key_lead_readable_id"))
            // The readable id is read as a Serializable and turned into text, so the caller may
            // pass either a number or a string.
            leadReadableId = intent.getSerializableExtra("key_lead_readable_id")?.toString()
                    .getDefaultString()

        if (intent.hasExtra("key_collapse_key")) collapseKey =
                intent.getStringExtra("key_collapse_key").getDefaultString()

        if (intent.hasExtra("key_call_id")) callId =
                intent.getStringExtra("key_call_id").getDefaultString()

        if (intent.hasExtra("key_is_left_to_right")) {
            isLeftToRightAnimation = intent.getBooleanExtra("key_is_left_to_right", false)
        }

        if (intent.hasExtra("is_search_active"))
            isSearchActive = intent.getBooleanExtra("is_search_active", false)
    }

    /**
     * This is the last lead response seen by the observer, and it is null until the first one
     * arrives. Deep-link actions, the stage transition table, the profile check and the No Connect
     * stepping all read it.
     */
    var leadDetail: LeadDetailBasicResponse? = null
    /**
     * This is the stage pair waiting for a child screen to finish. It is replayed when
     * startForResult gets a message back, and used directly for CHANGE_STAGE in
     * validateAndGoToActivity.
     */
    private var changeStageLabel: Pair<String, String>? = null
    var inventoryConfiguration: Constants.InventoryConf? = null
    var clientHandler: ClientHandler? = null
    var enableCommunication: Constants.Client.EnableCommunication? = null
    var clientConfiguration: Constants.ClientConfiguration? = null
    private var leadReadableId = ""
    private var collapseKey = ""
    /**
     * These are the outcomes shown in the feedback spinner. The list stays empty when no constants
     * are cached.
     */
    private var outcomeList = ArrayList<Constants.CallOutcome>()
    /**
     * These are the cached constants. When they are null, the setup block in init is skipped: the
     * labels stay "", isAllowedManageLeadToManager stays true, and changeStage(pair) does nothing.
     */
    var constantsResponse: ConstantsResponse? = null
    /**
     * The content view is set first because every later step, and the observer, writes through
     * dataBind.
     */
    private fun init() {
         dataBind =
                DataBindingUtil.setContentView(this, R.layout.activity_lead_detail)

        // The readable id is attached to crash reports. It is "" when no key_lead_id extra was
        // passed.
        FirebaseCrashlytics.getInstance().setCustomKey("lead_id", leadReadableId)
        // The request goes out before the observer is attached below. LiveData hands the latest
        // value to an observer when it starts observing, so a fast response is not missed.
        leadId?.let { viewModel.getLeadDetails(it) }

        constantsResponse = ConstantUtils.getConstantsPreference(this)
        inventoryConfiguration = constantsResponse?.let { ConstantUtils.getInventoryConfiguration(it) }
        clientHandler = AppUtils.loadClientJson(this, constantsResponse)
        enableCommunication = ConstantUtils.getEnableCommunicationValues(this)
        clientConfiguration = ConstantUtils.getClientConfiguration(constantsResponse)

        constantsResponse?.let {

            outcomeList = ConstantUtils.getCallOutcomes(it)
            viewModel.salesId = ConstantUtils.getCurrentUserSalesId(this)
            viewModel.clientHandler = AppUtils.loadClientJson(this, it)
            viewModel.industryHandler = AppUtils.loadIndustryJson(this, it)
            leadLabel = AppUtils.getLeadTitle(viewModel.industryHandler)
            siteVisitLabel =
                    SiteVisitUtils.getSiteVisitTitle(this, it, viewModel.clientHandler, viewModel.industryHandler)
            productLabel = viewModel.industryHandler?.inventory?.projectTitle ?: ""
            isAllowedManageLeadToManager =
                    ConstantUtils.isAllowedManageLeadToManager(this, it)

            // Only for clients matched by this check, the current user's projects are fetched. The
            // response fills currentUserAssociatedProjectsLive.
            if (AppUtils.isHiLivingOrGoldenCreek(it)) {
                val apiCall = ApiCall(this)
                apiCall.getProjectForCurrentUser(
                        leadRepository,
                        ConstantUtils.getCurrentUser(it).id, ConstantUtils.getCurrentUser(it).department.toString()
                )
            }
        }

        // Refresh restarts the screen with only key_lead_id. The new instance therefore falls back
        // to the defaults for position, search flag, call id and animation direction.
        dataBind.refreshLead.setOnRefreshListener {
            Log.d("TAG", "onCreate: ")
            val intent = Intent(this, LeadDetailActivity::class.java)
            intent.putExtra("key_lead_id", leadId)
            finish()
            startActivity(intent)
        }
        val cd = CountryCodes()
        // The widget fragment is not put on the back stack, so it loads without the slide
        // animations and Back does not pop it.
        replaceFragment(
                LeadDetailWidgetFragment.newInstance(),
                "tag_lead_detail_widget_fragment",
                false
        )
        observeLeadDetailResponse(cd)

        // A call id from the launch intent triggers a call-detail fetch. Its success either shows
        // the stored notes or opens the feedback dialog.
        if (callId.isNotBlank()) ApiCall(this).getCallDetail(
                leadRepository,
                leadId.getDefaultString(),
                callId
        )
        dataBind.imageButtonBack.setOnClickListener(this)
    }

    /**
     * Before returning, nextFollowupScheduledOn is set only for a follow-up whose status is
     * "scheduled" or "pending", and to null otherwise. For example, a status of "done" yields
     * null. The cached response and the original list position go back with RESULT_OK.
     */
    private fun onBackButtonPressed() {
        val followUp = Followup(viewModel.leadBasicDetailResponse.value?.nextFollowup)
        viewModel.leadBasicDetailResponse.value?.nextFollowupScheduledOn =
                if (followUp.status in arrayListOf(
                                "scheduled",
                                "pending"
                        )
                )
                    Followup(viewModel.leadBasicDetailResponse.value?.nextFollowup).scheduledOn else null

        val returnIntent = Intent()
        returnIntent.putExtra(
                "key_lead_response",
                viewModel.leadBasicDetailResponse.value
        )
        returnIntent.putExtra(
                "key_selected_position",
                selectedPosition
        )
        setResult(Activity.RESULT_OK, returnIntent)
        finish()

        if (isLeftToRightAnimation)
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
        else
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
        // The shared AddLeadActivity flag is reset on exit so a later stage attempt starts from
        // false.
        AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA = false
    }

    /**
     * A rotation of 90 marks the collapsed arrow and -90 the expanded one. changeStage() decides
     * which state it is in from the list's visibility, not from the rotation.
     */
    private fun hideLeadStageList() {
        AppUtils.hide(dataBind.listStages)
        dataBind.imageArrow.rotation = 90f
    }

    private fun showLeadStageList() {
        AppUtils.show(dataBind.listStages)
        dataBind.imageArrow.rotation = -90f
    }

    /**
     * This runs for every new response: it dismisses the loader, redraws the header, caches
     * leadDetail, refreshes the task and project lists, then rebuilds the stage list for the
     * department the lead is currentlyIn.
     */
    private fun observeLeadDetailResponse(cd: CountryCodes) {
        viewModel.leadBasicDetailResponse.observe(
                this
        ) { leadDetailBasicResponse ->
            run {
                GifProgress.instance.dismissProgress()
                // A salutation gets its first character upper-cased and a dot, so "mr" with name
                // "Asha" shows "Mr. Asha". A blank salutation shows the name alone.
                dataBind.textLeadName.text =
                        "${
                            if (!leadDetailBasicResponse.salutation.isNullOrBlank())
                                "${
                                    leadDetailBasicResponse.salutation?.replaceFirstChar {
                                        it.uppercase(
                                                Locale.ROOT
                                        )
                                    }
                                }. ${leadDetailBasicResponse.name}"
                            else leadDetailBasicResponse.name
                        }"
                dataBind.textLeadId.text = "#${leadDetailBasicResponse.leadId}"
                dataBind.textOwner.text = "Owner: ${leadDetailBasicResponse.extras?.salesId?.text}"
                dataBind.progressLeadHotness.progress = leadDetailBasicResponse.hotness
                dataBind.textLeadHotness.text = leadDetailBasicResponse.hotness.toString()

                dataBind.countryFlag.text =
                        cd.getCode(leadDetailBasicResponse.country).toFlagEmoji()
                // For a lead owned by someone else, an access banner is shown and the stage header
                // gets no click listener, so the stage list cannot be opened.
                if (!leadDetailBasicResponse.isIsMine) {
                    AppUtils.show(dataBind.textNoIsMine)
                    dataBind.textNoIsMine.text =
                            "You do not have access to make any changes to this lead.\nLead assigned to ${leadDetailBasicResponse.extras?.salesId?.text}"
                    dataBind.textNoIsMine.background =
                            AppUtils.setBackgroundWithRoundedBorder(this, R.color.color_failure)
                } else {
                    dataBind.constraintSelectStage.setOnClickListener(this)
                }
                AppUtils.hide(dataBind.textNoPhoneEmailMessage)
                leadDetailTaskList.value = leadDetailBasicResponse.todoTasks
                leadDetail = leadDetailBasicResponse
                // Only active interested projects are kept. The cast works because Kotlin's filter
                // builds an ArrayList.
                leadDetailInterestedProjectList.value =
                        leadDetailBasicResponse.interestedProjects.filter { projectID ->
                            projectID.isStatus
                        } as ArrayList<LeadDetailBasicResponse.InterestedProjectsItem>

                // The stage list is stored on the view model so refreshStage can rebind without
                // looking the stages up again.
                viewModel.stageList = ConstantUtils.getLeadStagesByDepartment(
                        this,
                        constantsResponse,
                        leadDetailBasicResponse.currentlyIn
                )
                bindStage(viewModel.stageList, leadDetailBasicResponse)
                getStagesList(viewModel.stageList, leadDetailBasicResponse)
            }
        }
    }

    /**
     * The header status comes from one of three sources. A non-null status is shown, and hidden
     * when empty. Otherwise, a lost or unqualified lead shows the label of its stageChangeReason
     * looked up in the configured reasons. Every other case hides the status.
     */
    private fun bindStage(
            stageList: ArrayList<Constants.LeadStages.StageDetails>,
            leadBasicDetail: LeadDetailBasicResponse
    ) {
        AppUtils.show(dataBind.textStatus)
        dataBind.textStage.text =
                ConstantUtils.getStageLabelFromType(leadBasicDetail.stage, stageList)
        leadBasicDetail.status?.let {
            dataBind.textStatus.text = leadBasicDetail.status
            if (leadBasicDetail.status?.isEmpty() == true) {
                AppUtils.hide(dataBind.textStatus)
            }
        } ?: run {
            leadBasicDetail.stageChangeReason?.let {
                if (leadBasicDetail.stage == VALUE_STAGE_LOST || leadBasicDetail.stage == VALUE_STAGE_UNQUALIFIED) {
                    val reasonList = arrayListOf<Constants.LeadLostUnqualifiedReason>()
                    val defaultReasonList = ConstantUtils.getLostUnQualifiedReasons(
                            constantsResponse,
                            leadBasicDetail.stage == VALUE_STAGE_LOST
                    )
                    if (defaultReasonList.isNotEmpty()) {
                        reasonList.addAll(defaultReasonList)
                    }
                    // The reason is matched by value. For example, stage "lost" with reason "r2"
                    // shows the label whose value is "r2", or "" when the configured lost reasons
                    // have no such value.
                    dataBind.textStatus.text =
                            reasonList.find { reason -> reason.value == leadBasicDetail.stageChangeReason }?.label
                                    ?: ""
                } else {
                    dataBind.textStatus.text = ""
                    AppUtils.hide(dataBind.textStatus)
                }
            } ?: kotlin.run {
                dataBind.textStatus.text = ""
                AppUtils.hide(dataBind.textStatus)
            }
        }
    }

    // Get Stages List
    private fun getStagesList(
            stageList: ArrayList<Constants.LeadStages.StageDetails>,
            leadBasicDetail: LeadDetailBasicResponse
    ) {
        // The list is built in one of two ways. With lockStages, the current stage comes first,
        // followed by the stages its allowed list names, in that order: current "prospect"
        // allowing ["opportunity", "lost"] gives [prospect, opportunity, lost]. Without it, every
        // stage is listed and the current one is moved to the front: [A, B, C] with current B
        // gives [B, A, C].
        val allowedStatus = ArrayList<String>()
        val labelValuePair = ArrayList<Pair<String, String>>()
        if (clientConfiguration?.lockStages == true) {
            val currentStageList = stageList.filter { it.value == leadBasicDetail.stage }
            for (stage in currentStageList) {
                allowedStatus.addAll(stage.allowed)
            }
            labelValuePair.add(
                    Pair(
                            currentStageList.first().label,
                            currentStageList.first().value
                    )
            )
            for (i in allowedStatus.indices) {
                val nextStageData = stageList.filter { it.value == allowedStatus[i] }
                for (stage in nextStageData) {
                    labelValuePair.add(Pair(stage.label, stage.value))
                }
            }
        } else {
            for (i in stageList.indices) {
                if (leadBasicDetail.stage != stageList[i].value)
                    labelValuePair.add(
                            Pair(
                                    stageList[i].label,
                                    stageList[i].value
                            )
                    )
                else
                    labelValuePair.add(
                            0,
                            Pair(
                                    stageList[i].label,
                                    stageList[i].value
                            )
                    )
            }
        }
        // The adapter receives the header's status text as it was just set by bindStage, so
        // bindStage must run first.
        val adapter = StagesAdapter(this, labelValuePair, dataBind.textStatus.text.toString())
        dataBind.listStages.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }
        // Stage clicks are handled by client. Only the first matching clientId branch runs, and
        // the last branch covers every other client by changing the stage directly.
        adapter.setCardListener(object : StagesAdapter.StageItemClickListener {
            override fun onStageItemClick(labelValuePair: Pair<String, String>) {
                val clientId = constantsResponse?.constants?.client?.id ?: "0"
                val isCustomUi = constantsResponse?.constants?.clientConfiguration?.customUi?.sales == true
                // For this client the picked pair is stored first, then the current stageData
                // value and the target label choose the action. Follow-up and site-visit targets
                // open those screens, and the stage itself changes only when the screen returns a
                // message. Reserved, Booked and Cancelled change directly after validation.
                // Prereserved must pass the profile check first. Any pair not listed does nothing.
                if (clientId.testForAparnaUsingTestQA()) {
                    changeStageLabel = labelValuePair.first to labelValuePair.second
                    when (leadDetail?.stageData?.value) {
                        STAGE_INCOMING -> {
                            if (labelValuePair.first == STAGE_FOLLOWUP_ONE) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MEETING_SCHEDULE) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_SITE_VISIT_SCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        // From Followup One the lead may step to Followup Two or jump ahead. Each
                        // numbered follow-up stage below allows only the next number up, and
                        // Followup Five has no numbered successor.
                        STAGE_FOLLOWUP_ONE -> {
                            if (labelValuePair.first == STAGE_FOLLOWUP_TWO) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MEETING_SCHEDULE) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_SITE_VISIT_SCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_FOLLOWUP_TWO -> {
                            if (labelValuePair.first == STAGE_FOLLOWUP_THREE) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MEETING_SCHEDULE) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_SITE_VISIT_SCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_FOLLOWUP_THREE -> {
                            if (labelValuePair.first == STAGE_FOLLOWUP_FOUR) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MEETING_SCHEDULE) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_SITE_VISIT_SCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_FOLLOWUP_FOUR -> {
                            if (labelValuePair.first == STAGE_FOLLOWUP_FIVE) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MEETING_SCHEDULE) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_SITE_VISIT_SCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_FOLLOWUP_FIVE -> {
                            if (labelValuePair.first == STAGE_MEETING_SCHEDULE) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_SITE_VISIT_SCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        // From Meeting Scheduled, both scheduling and rescheduling a site visit go
                        // through the site-visit screen. Other targets follow the same pattern as
                        // the earlier stages.
                        STAGE_MEETING_SCHEDULE -> {
                            if (labelValuePair.first == STAGE_SITE_VISIT_SCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_SITE_VISIT_RESCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_SITE_VISIT_SCHEDULED -> {
                            if (labelValuePair.first == STAGE_SITE_VISIT_RESCHEDULED) {
                                validateAndGoToActivity(leadBasicDetail, SITE_VISIT_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_SITE_VISIT_RESCHEDULED -> {
                            if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        // The Met Client chain steps from one to two to three through the
                        // follow-up screen, just like the numbered follow-ups.
                        STAGE_MET_CLIENT_OR__FOLLOW_UP -> {
                            if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP_TWO) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_MET_CLIENT_OR__FOLLOW_UP_TWO -> {
                            if (labelValuePair.first == STAGE_MET_CLIENT_OR__FOLLOW_UP_THREE) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_MET_CLIENT_OR__FOLLOW_UP_THREE -> {
                            if (labelValuePair.first == STAGE_VERBAL_COMMUNICATION) {
                                validateAndGoToActivity(leadBasicDetail, FOLLOW_UP_ACTIVITY)
                            } else if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_VERBAL_COMMUNICATION -> {
                            if (labelValuePair.first == STAGE_PRESERVED) {
                                changeStageOnConditionsForAparnaConstruction(CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        // Once Prereserved, only Reserved, Booked and Cancelled remain. Once
                        // Reserved, only Booked and Cancelled remain.
                        STAGE_PRESERVED -> {
                            if (labelValuePair.first == STAGE_RESERVED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                        STAGE_RESERVED -> {
                            if (labelValuePair.first == STAGE_BOOKED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            } else if (labelValuePair.first == STAGE_CANCELLED_OR_NOT_INTERESTED) {
                                validateAndGoToActivity(leadBasicDetail, CHANGE_STAGE)
                            }
                        }
                    }
                } else if (clientId.isHallMarkBuilders()) {
                    val salesDepartment = constantsResponse?.constants?.currentUser?.department
                    changeStageLabel = labelValuePair.first to labelValuePair.second
                    if (salesDepartment == "sales") {
                        if (leadDetail?.stageData?.value == STAGE_RE_ENGAGED) {
                            LeadActionUtils.AddNote.showNoteDialog(
                                    this@LeadDetailActivity,
                                    leadId,
                                    this@LeadDetailActivity,
                                    leadRepository
                            )
                            labelValuePairForStageChange = Pair(
                                    labelValuePair.first,
                                    labelValuePair.second
                            )
                        } else {
                            changeStage(labelValuePair)
                            adapter.notifyDataSetChanged()
                        }
                    } else if (salesDepartment == "pre_sales") {
                        LeadActionUtils.AddNote.showNoteDialog(
                                this@LeadDetailActivity,
                                leadId,
                                this@LeadDetailActivity,
                                leadRepository
                        )
                        labelValuePairForStageChange = Pair(
                                labelValuePair.first,
                                labelValuePair.second
                        )
                    }
                } else if (clientId.isDRAAdityaProjects()) {
                    // For this client, pre_sales users moving to "Opp Unqualified" need the
                    // custom_qualified_project field to have a value. All other moves, and all
                    // other departments, change directly.
                    if (constantsResponse?.constants!!.currentUser?.department == "pre_sales") {
                        val qualifiedProject = leadBasicDetail.customFields.find {
                            it.name == "custom_qualified_project"
                        }?.value

                        if (labelValuePair.first == "Opp Unqualified") {
                            if (qualifiedProject != null) {
                                changeStage(labelValuePair)
                                adapter.notifyDataSetChanged()
                            } else {
                                SellDoSnackBar.showSnackBar(
                                        this@LeadDetailActivity,
                                        dataBind.rootLeadDetail,
                                        "Qualified project must not be empty.",
                                        SellDoSnackBar.ERROR
                                )
                            }
                        } else {
                            changeStage(labelValuePair)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        changeStage(labelValuePair)
                        adapter.notifyDataSetChanged()
                    }
                } else if (clientId.isDacDevelopers(isCustomUi)) {
                    changeStageLabel = labelValuePair.first to labelValuePair.second
                    val valueStage = changeStageLabel?.second
                    var isAllowed = true
                    if (valueStage == VALUE_OPPORTUNITY) {
                        isAllowed = if (
                            ((leadBasicDetail.requirement?.minBudget ?: 0.0) > 0.0 ||
                                    (leadBasicDetail.requirement?.maxBudget ?: 0.0) > 0.0) &&
                            (leadBasicDetail.requirement?.propertyTypes?.isNotEmpty() == true) &&
                            (leadBasicDetail.requirement?.bhk?.isNotEmpty() == true) &&
                            leadBasicDetail.interestedProjects.isNotEmpty()
                        ) {
                            true
                        } else {
                            SellDoSnackBar.showSnackBar(
                                    this@LeadDetailActivity,
                                    dataBind.rootLeadDetail,
                                    "Kindly fill in the mentioned fields to stage change to opportunity",
                                    SellDoSnackBar.ERROR
                            )
                            false
                        }
                    }
                    if (isAllowed) {
                        changeStage(labelValuePair)
                        adapter.notifyDataSetChanged()
                    }
                } else if (clientId.isRomellRealEstate(isCustomUi)) {
                    changeStageLabel = labelValuePair.first to labelValuePair.second
                    val valueStage = changeStageLabel?.second
                    if (valueStage != null && (valueStage == VALUE_BOOKED || valueStage == VALUE_STAGE_UNQUALIFIED || valueStage == VALUE_STAGE_LOST)) {
                        changeStage(labelValuePair)
                        adapter.notifyDataSetChanged()
                    } else {
                        if (leadBasicDetail.nextFollowup != null) {
                            changeStage(labelValuePair)
                            adapter.notifyDataSetChanged()
                        } else {
                            AppUtils.delay(1L) { hideLeadStageList() }
                            SellDoSnackBar.showSnackBar(
                                    this@LeadDetailActivity,
                                    dataBind.rootLeadDetail,
                                    getString(R.string.error_schedule_followup),
                                    SellDoSnackBar.ERROR
                            )
                        }
                    }
                } else {
                    changeStage(labelValuePair)
                    adapter.notifyDataSetChanged()
                }
            }

            // The shared AddLeadActivity flag is cleared first and left true only when the profile
            // check fails. When the check passes, the move continues through the usual site-visit
            // and follow-up gate.
            private fun changeStageOnConditionsForAparnaConstruction(activity: Int) {
                AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA = false
                if (this@LeadDetailActivity.checkIfFieldsAreFieldUpForAparnaConstruction()) {
                    validateAndGoToActivity(
                            leadBasicDetail,
                            activity
                    )
                } else  {
                    SellDoSnackBar.showSnackBar(
                            this@LeadDetailActivity,
                            dataBind.rootLeadDetail,
                            getString(R.string.error_filed_all_necessary_fields),
                            SellDoSnackBar.ERROR
                    )
                    AddLeadActivity.IS_STAGE_CHANGING_TO_PRE_RESERVED_FOR_APARNA = true

                }
            }

        })
    }

    /**
     * This returns true only when every required item is filled: salutation, the
     * custom_bp_category_type field, first and last name, gender, age, industry, the
     * custom_marital_status field, and a first professional-details entry with designation, type
     * and name. Only the first professional entry is checked.
     */
    fun checkIfFieldsAreFieldUpForAparnaConstruction(): Boolean {
        var isSuccess = false

        if(!leadDetail?.salutation.isNullOrEmpty()){
            val currentCategory =
                    leadDetail?.customFields?.find {
                        it.name == "custom_bp_category_type"
                    }?.value
            if(!currentCategory?.toString().isNullOrEmpty()){
                if(!leadDetail?.firstName.isNullOrEmpty()){
                    if(!leadDetail?.lastName.isNullOrEmpty()){
                        if(!leadDetail?.leadProfile?.gender.isNullOrEmpty()){
                            if(!leadDetail?.leadProfile?.age.isNullOrEmpty()){
                                if(!leadDetail?.leadProfile?.industry.isNullOrEmpty()){
                                    val currentStatus =
                                            leadDetail?.customFields?.find {
                                                it.name == "custom_marital_status"
                                            }?.value
                                    if(!currentStatus?.toString().isNullOrEmpty()){
                                        // The first entry is serialized by its runtime type and
                                        // then read back as AddLeadRequest.ProfessionalDetails, so
                                        // its fields can be checked by name.
                                        val type = object : TypeToken<Any>() {}.type
                                        val professionalDetails = leadDetail?.leadProfile?.professionalDetails ?: arrayListOf()
                                        if(professionalDetails.size > 0){
                                            val profile: AddLeadRequest.ProfessionalDetails = Gson().fromJson(
                                                    Gson().toJson(professionalDetails[0], type),
                                                    object : TypeToken<AddLeadRequest.ProfessionalDetails>() {}.type
                                            )
                                            if(!profile.designation.isNullOrEmpty()){
                                                if(!profile.type.isNullOrEmpty()){
                                                    if(!profile.name.isNullOrEmpty()){
                                                        isSuccess = true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isSuccess
    }

    /**
     * This holds a stage move waiting for a note. The add-note success branch in onSuccess replays
     * it through changeStage.
     */
    var labelValuePairForStageChange: Pair<String, String>? = null
    /**
     * The move is gated on both site visit and follow-up. A lead with no interested projects is
     * blocked. Otherwise, the first project must have no visits, or its first visit must be
     * conducted, cancelled, "Not Scheduled" or dropped. The follow-up must be absent or empty, or
     * have status conducted, cancelled or "Not Scheduled". For example, a first visit that is
     * "scheduled", or a "pending" follow-up, shows the error.
     */
    private fun validateAndGoToActivity(leadBasicDetail: LeadDetailBasicResponse, toActivity: Int) {
        val interestedProjectList = leadBasicDetail.interestedProjects
        var isConductedOrNot = false
        isConductedOrNot = if (interestedProjectList.isEmpty())
            false
        else (interestedProjectList[0].siteVisits.isEmpty()
                || interestedProjectList[0].siteVisits[0].status == STATUS_CONDUCTED
                || interestedProjectList[0].siteVisits[0].status == STATUS_CANCELLED
                || interestedProjectList[0].siteVisits[0].status == STATUS_NOT_SCHEDULED
                || interestedProjectList[0].siteVisits[0].status == STATUS_DROPPED)


        val nextFollowup = leadBasicDetail.nextFollowup
        // A follow-up with no status key becomes the text "null" here, which matches none of the
        // finished statuses.
        val statusFollowup = nextFollowup?.get("status").toString()

        if (nextFollowup.isNullOrEmpty() || statusFollowup == STATUS_CONDUCTED || statusFollowup == STATUS_CANCELLED || statusFollowup == STATUS_NOT_SCHEDULED) {
            if (isConductedOrNot) {
                when (toActivity) {
                    FOLLOW_UP_ACTIVITY -> {
                        redirectToScheduleFollowUp(true)
                    }
                    SITE_VISIT_ACTIVITY -> {
                        redirectToSiteVisitActivity(
                                viewModel.leadBasicDetailResponse.value,
                                "",
                                "",
                                true
                        )
                    }
                    CHANGE_STAGE -> {
                        // A direct change applies the pair that the click handler stored just
                        // before calling this method.
                        changeStage(changeStageLabel!!)
                    }
                }
            } else {
                SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.rootLeadDetail,
                        getString(R.string.error_conduct_site_visit_or_follow_up),
                        SellDoSnackBar.ERROR
                )
            }
        } else {
            SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.rootLeadDetail,
                    getString(R.string.error_conduct_site_visit_or_follow_up),
                    SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * The stage value is recorded on the view model first, because positiveButtonClick reads it
     * back. Lost and unqualified need a reason. Booked opens the booking list. Any other stage
     * either offers its configured statuses or posts at once. Nothing happens when constants are
     * missing.
     */
    private fun changeStage(labelValuePair: Pair<String, String>) {
        val reasonList = ArrayList<Constants.LeadLostUnqualifiedReason>()
        val stageStatus = arrayListOf<String>()
        constantsResponse?.let { constantsResponse ->
            viewModel.leadStageValue = labelValuePair.second
            if (viewModel.leadStageValue in arrayListOf(
                            VALUE_STAGE_LOST,
                            VALUE_STAGE_UNQUALIFIED
                    )
            ) {
                // Reasons for pre_sales and sales users come from the server, while other
                // departments use the reasons in cached constants. The department is read from
                // stored user data, not from the lead.
                if (ConstantUtils.getCurrentUserDepartment(this) == "pre_sales") {
                    viewModel.leadStageReasonPresales(viewModel.leadStageValue)
                    // Old observers are removed before a new one is added, so picking a stage
                    // again does not leave an earlier callback to open a second picker.
                    viewModel.leadStageReasonSalePresale.removeObservers(this)
                    if (!GifProgress.instance.isDialogShowing)
                        GifProgress.instance.showProgress(this)
                    viewModel.leadStageReasonSalePresale.observe(
                            this,
                            EventObserver { reasons ->
                                GifProgress.instance.dismissProgress()
                                // Server reasons are mapped so that their id becomes the value and
                                // their text becomes the label. The picker then shows labels and
                                // posts ids.
                                reasonList.addAll(reasons.map { Constants.LeadLostUnqualifiedReason(label = it.text, value = it.id) })
                                if (reasonList.isNotEmpty()) {
                                    selectDataFor = FIELD_STAGE_REASON
                                    // The adapter is installed on iListData, so it is set after
                                    // selectQueryListData has run.
                                    selectQueryListData()
                                    setDialogListAdapter(reasonList.map { Pair(it.value, it.label) })
                                } else {
                                    SellDoSnackBar.showSnackBar(
                                            this,
                                            dataBind.rootLeadDetail,
                                            getString(R.string.warning_no_reason),
                                            SellDoSnackBar.WARNING
                                    )
                                }
                            }
                    )
                } else if ((ConstantUtils.getCurrentUserDepartment(this) == "sales")) {
                    viewModel.leadStageReasonSales(viewModel.leadStageValue)
                    viewModel.leadStageReasonSalePresale.removeObservers(this)
                    if (!GifProgress.instance.isDialogShowing)
                        GifProgress.instance.showProgress(this)
                    viewModel.leadStageReasonSalePresale.observe(
                            this,
                            EventObserver { reasons ->
                                GifProgress.instance.dismissProgress()
                                reasonList.addAll(reasons.map { Constants.LeadLostUnqualifiedReason(label = it.text, value = it.id) })
                                if (reasonList.isNotEmpty()) {
                                    selectDataFor = FIELD_STAGE_REASON
                                    selectQueryListData()
                                    setDialogListAdapter(reasonList.map { Pair(it.value, it.label) })
                                } else {
                                    SellDoSnackBar.showSnackBar(
                                            this,
                                            dataBind.rootLeadDetail,
                                            getString(R.string.warning_no_reason),
                                            SellDoSnackBar.WARNING
                                    )
                                }
                            }
                    )
                } else {
                    val defaultReasonList = ConstantUtils.getLostUnQualifiedReasons(
                            constantsResponse,
                            viewModel.leadStageValue == VALUE_STAGE_LOST
                    )
                    if (defaultReasonList.isNotEmpty()) {
                        reasonList.addAll(defaultReasonList)
                    }
                    if (reasonList.isNotEmpty()) {
                        selectDataFor = FIELD_STAGE_REASON
                        selectQueryListData()
                        setDialogListAdapter(reasonList.map { Pair(it.value, it.label) })
                    } else {
                        SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.rootLeadDetail,
                                getString(R.string.warning_no_reason),
                                SellDoSnackBar.WARNING
                        )
                    }
                }

            } else if (viewModel.leadStageValue == VALUE_BOOKED) {
                // A booked target does not post a change from here. The booking list screen is
                // opened instead, and its result returns through startForResult.
                redirectToBookingListActivity()
            } else {
                if (ConstantUtils.getStageStatusFromValue(
                                this,
                                constantsResponse,
                                viewModel.leadStageValue,
                                viewModel.leadBasicDetailResponse.value?.currentlyIn ?: ""
                        ).isNotEmpty()
                ) {
                    stageStatus.addAll(
                            ConstantUtils.getStageStatusFromValue(
                                    this,
                                    constantsResponse,
                                    viewModel.leadStageValue,
                                    viewModel.leadBasicDetailResponse.value?.currentlyIn ?: ""
                            )
                    )
                    val clientId = constantsResponse.constants?.client?.id ?: "0"
                    val isCustomUi = constantsResponse.constants?.clientConfiguration?.customUi?.sales == true
                    if (clientId.isOMSreeBuilders(isCustomUi)) {
                        if (constantsResponse.constants?.currentUser?.department == "pre_sales") {
                            stageStatus.clear()
                            // For this client's pre_sales users, the configured statuses are
                            // replaced by the next No Connect step after the lead's current
                            // status, compared without case. For example, "no connect two" offers
                            // only "No Connect Three", "No Connect Seven" offers nothing and shows
                            // the warning, and any other or null status offers "No Connect One".
                            when (leadDetail?.status?.lowercase(Locale.ROOT)) {
                                STAGE_NO_CONNECT_ONE.lowercase(Locale.ROOT) -> stageStatus.add(
                                        STAGE_NO_CONNECT_TWO
                                )
                                STAGE_NO_CONNECT_TWO.lowercase(Locale.ROOT) -> stageStatus.add(
                                        STAGE_NO_CONNECT_THREE
                                )
                                STAGE_NO_CONNECT_THREE.lowercase(Locale.ROOT) -> stageStatus.add(
                                        STAGE_NO_CONNECT_FOUR
                                )
                                STAGE_NO_CONNECT_FOUR.lowercase(Locale.ROOT) -> stageStatus.add(
                                        STAGE_NO_CONNECT_FIVE
                                )
                                STAGE_NO_CONNECT_FIVE.lowercase(Locale.ROOT) -> stageStatus.add(
                                        STAGE_NO_CONNECT_Six
                                )
                                STAGE_NO_CONNECT_Six.lowercase(Locale.ROOT) -> stageStatus.add(
                                        STAGE_NO_CONNECT_SEVEN
                                )
                                STAGE_NO_CONNECT_SEVEN.lowercase(Locale.ROOT) -> {
                                }
                                else -> stageStatus.add(STAGE_NO_CONNECT_ONE)
                            }
                        }
                    }
                    if (stageStatus.isNotEmpty()) {
                        selectDataFor = FIELD_STAGE_STATUS
                        selectQueryListData()
                        setDialogListAdapter(stageStatus.map { Pair(it, it) })
                    } else {
                        SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.rootLeadDetail,
                                getString(R.string.warning_no_status),
                                SellDoSnackBar.WARNING
                        )
                    }
                } else
                    ApiCall(this).updateCustomLeadStage(
                            leadRepository,
                            leadId.getDefaultString(),
                            "",
                            viewModel.leadStageValue
                    )
            }
        }
    }

    /**
     * Single selection is the default. The list is copied into a new ArrayList for the adapter.
     */
    private fun setDialogListAdapter(
            list: List<Pair<String, String>>,
            isSingleSelection: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(this, ArrayList(list), isSingleSelection)
        iListData?.adapter = dataAdapter
    }

    /**
     * Slide animations and a back-stack entry are applied only together, so a fragment added
     * without the back stack appears with no animation.
     */
    fun replaceFragment(
            fragment: Fragment,
            tag: String,
            addToBackStack: Boolean = true
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        if (addToBackStack) transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
        )
        transaction.replace(R.id.container_lead_detail_widget, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Fragments call this with a project id. The success branch for product removal then drops
     * that project from leadDetailInterestedProjectList.
     */
    fun removeProduct(
            projectId: String
    ) {
        val apiCall = ApiCall(this)
        apiCall.removeInterestedProject(
                leadRepository,
                leadId.getDefaultString(),
                projectId
        )
    }

    private fun redirectToBookingListActivity() {
        val bookingListIntent = Intent(this, BookingListActivity::class.java)
        bookingListIntent.putExtra(
                "key_obj_basic_response",
                viewModel.leadBasicDetailResponse.value
        )
        startForResult.launch(bookingListIntent)
    }

    /**
     * Stage, status and reason are copied into the cached response object in place. This does not
     * notify the LiveData observers, so the header and list are rebound directly. Nothing happens
     * while no response is cached.
     */
    private fun refreshStage(response: LeadDetailBasicResponse) {
        viewModel.leadBasicDetailResponse.value.let { leadBasicResponse ->
            leadBasicResponse?.stage = response.stage
            leadBasicResponse?.status = response.status
            leadBasicResponse?.stageChangeReason = response.stageChangeReason
            leadBasicResponse?.let {
                bindStage(viewModel.stageList, leadBasicResponse)
                getStagesList(viewModel.stageList, leadBasicResponse)
            }
        }
    }

    /**
     * The call summary dialog can only be closed by its close icon or by a successful submit.
     * Feedback text is always required. When the client requires mandatory feedback and
     * isMandatoryFeedbackValid returns true, a schedule radio choice is also required.
     */
    fun showCallFeedbackAndNoteDialog(title: String, callId: String?) {
        // The first configured outcome is preselected. With no outcomes, the value is "" and the
        // spinner is empty.
        var outcomeSelectedValue: String? = if (outcomeList.isNotEmpty()) {
            outcomeList.first().value
        } else {
            ""
        }
        val builder = MaterialAlertDialogBuilder(this)
        builder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(
                R.layout.dialog_submit_feedback,
                null
        )
        builder.setView(view)
        val constraintFeedback: ConstraintLayout = view.findViewById(
                R.id.constraint_root_submit_feedback
        )
        val dialogTitle: TextView = view.findViewById(R.id.text_dialog_title)
        val imageCloseDialog: ImageView = view.findViewById(R.id.image_dialog_close)
        val spinnerSelectOutcome: Spinner = view.findViewById(R.id.spinner_select_outcome)
        val inputFeedback = view.findViewById<EditText>(R.id.input_add_feedback)
        val buttonSubmit: Button = view.findViewById(R.id.button_save)
        inputFeedback?.hint = AppUtils.setRequiredIndicator(this, getString(R.string.hint_feedback))
        val radioGroup: RadioGroup = view.findViewById(R.id.radio_group_schedule)

        viewModel.leadBasicDetailResponse.value?.apply {
            val text: TextView? = view.findViewById(R.id.text_lead_id_name)
            text?.text = "(#$leadId) $name"
        }

        dialogTitle.text = title

        val labelAdapter =
                ArrayAdapter(
                        this,
                        R.layout.spinner_text_view, outcomeList.map { it.label }
                )
        spinnerSelectOutcome.adapter = labelAdapter

        spinnerSelectOutcome.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                outcomeSelectedValue = outcomeList[position].value
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // An id of -1 comes from clearing the group and leaves selectedRadioButton as it was. That
        // is why the close handler and the setup below reset the text themselves.
        radioGroup.setOnCheckedChangeListener { _, id ->
            if (id != -1) {
                val radio: RadioButton? = view.findViewById(id)
                selectedRadioButton = radio?.text?.toString() ?: ""
            }
        }
        val dialog = builder.create()

        buttonSubmit.setOnClickListener {
            if (inputFeedback.text.toString().isEmpty()) {
                SellDoSnackBar.showSnackBar(
                        this,
                        constraintFeedback,
                        getString(R.string.error_add_feedback_note),
                        SellDoSnackBar.ERROR
                )
            } else if (clientHandler?.lead?.call?.enableMandatoryFeedback == true) { // if enableMandatoryFeedback=true
                if (isMandatoryFeedbackValid(outcomeSelectedValue)) {
                    if (radioGroup.checkedRadioButtonId != -1) {
                        dialog.cancel()
                        submitCallFeedbackAndNote(
                                inputFeedback.text.toString(),
                                callId.getDefaultString(),
                                outcomeSelectedValue
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                                this,
                                constraintFeedback,
                                getString(R.string.error_schedule_followup_or_site_visit),
                                SellDoSnackBar.ERROR
                        )
                    }
                } else {
                    dialog.cancel()
                    submitCallFeedbackAndNote(
                            inputFeedback.text.toString(),
                            callId.getDefaultString(),
                            outcomeSelectedValue
                    )
                }
            } else {
                dialog.cancel()
                submitCallFeedbackAndNote(
                        inputFeedback.text.toString(),
                        callId.getDefaultString(),
                        outcomeSelectedValue
                )
            }

        }
        imageCloseDialog.setOnClickListener {
            dialog.cancel()
            radioGroup.clearCheck()
            selectedRadioButton = ""
        }

        // The selection is cleared before showing, because selectedRadioButton is an activity
        // field and would otherwise carry a choice over from an earlier dialog.
        radioGroup.clearCheck()
        selectedRadioButton = ""
        dialog.show()
    }

    /**
     * This returns true, meaning a schedule choice is required, only when the lead is not lost,
     * unqualified or booked, has no next follow-up, has no interested project with any site visit,
     * and the outcome is "negative". With no cached response it also returns true. For example, a
     * "positive" outcome on an open lead returns false.
     */
    private fun isMandatoryFeedbackValid(selectedOutcomeValue: String?): Boolean {
        viewModel.leadBasicDetailResponse.value?.apply {
            when {
                arrayListOf(
                        VALUE_STAGE_UNQUALIFIED,
                        VALUE_STAGE_LOST,
                        VALUE_BOOKED
                ).contains(stage) -> return false // if lead stage is lost, unqualified or booked
                nextFollowup != null -> return false // if lead has active follow-up
                else -> {
                    interestedProjects.forEach {
                        if (it.siteVisits.isNotEmpty()) return false // if lead has active site-visit
                    }
                    return selectedOutcomeValue == "negative" // return true if selectedOutcome is 'negative'
                }
            }
        }
        return true
    }

    /**
     * The outcome value falls back through getDefaultString when none was selected. The result
     * returns through onSuccess.
     */
    private fun submitCallFeedbackAndNote(
            feedback: String,
            callId: String,
            selectedOutcomeValue: String?
    ) {
        val apiCall = ApiCall(this)
        apiCall.submitCallFeedbackAndNote(
                leadRepository,
                leadId.getDefaultString(),
                callId,
                feedback,
                selectedOutcomeValue.getDefaultString()
        )
    }

    /**
     * Project ids collect here from site-visit results and from each site-visit launch for the
     * life of the activity, and the whole list is passed as excluded on each launch.
     */
    private val excludedProjectIds = ArrayList<String>()
    internal fun redirectToScheduleFollowUp(isNoteMandatory: Boolean) {
        val leadBasicResponse = viewModel.leadBasicDetailResponse.value
        // The pair is (has a primary phone, email enabled and has a primary email). When
        // enableCommunication is null, the email part is false.
        val isPhoneEmail =
                Pair(
                        leadBasicResponse?.uiPrimaryPhone != null,
                        enableCommunication?.let {
                            it.email && leadBasicResponse?.uiPrimaryEmail != null
                        } ?: kotlin.run {
                            false
                        })
        val followUpScheduleIntent = Intent(
                this@LeadDetailActivity,
                FollowUpActivity::class.java
        )
        followUpScheduleIntent.putExtra(
                "key_lead_id",
                leadBasicResponse?.id
        )
        followUpScheduleIntent.putExtra(
                "key_is_phone_email",
                isPhoneEmail
        )
        followUpScheduleIntent.putExtra(
                "key_is_note_mandatory",
                isNoteMandatory
        )
        startForResult.launch(followUpScheduleIntent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    /**
     * Nothing is launched when the response is null. Projects whose site visit is "scheduled" or
     * "pending" are added to the exclusions. When the lead has interested projects, the first
     * one's id and name replace any projectId argument.
     */
    fun redirectToSiteVisitActivity(
            leadBasicDetailResponse: LeadDetailBasicResponse?,
            projectId: String? = null,
            projectName: String? = null,
            isNoteMandatory: Boolean = false
    ) {
        leadBasicDetailResponse?.apply {
            excludedProjectIds.addAll(this.interestedProjects.filter {
                arrayListOf(
                        "scheduled",
                        "pending"
                ).contains(it.siteVisitStatus)
            }
                    .map { it.projectId })
            val siteVisitIntent =
                    Intent(
                            this@LeadDetailActivity,
                            SiteVisitActivity::class.java
                    )
            siteVisitIntent.putExtra(
                    "key_lead_id",
                    id
            )
            siteVisitIntent.putExtra(
                    "key_obj_basic_response",
                    this
            )
            siteVisitIntent.putStringArrayListExtra(
                    "key_excluded_project_id",
                    excludedProjectIds
            )

            siteVisitIntent.putExtra(
                    "key_project_id",
                    projectId
            )

            if (interestedProjects.isNotEmpty()) {
                interestedProjects.let {
                    if (it.size > 0) {
                        siteVisitIntent.putExtra("key_project_id", it[0].projectId)
                        siteVisitIntent.putExtra("key_project_name", it[0].projectName)
                    }
                }
            }
            siteVisitIntent.putExtra("key_is_note_mandatory", isNoteMandatory)
            val customLeadStrategy = constantsResponse?.constants?.client?.customLeadStrategy
            siteVisitIntent.putExtra("key_lead_strategy", customLeadStrategy)

            startForResult.launch(siteVisitIntent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        }

    }

    /**
     * A loader starts by request code, and the GIF progress is only shown if it is not already up.
     * Codes not listed show no loader.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // lead details, tag update
            101, 189 -> {
                if (!GifProgress.instance.isDialogShowing)
                    GifProgress.instance.showProgress(this)
            }

            // add note
            108 -> {
                if (!GifProgress.instance.isDialogShowing)
                    GifProgress.instance.showProgress(this)
            }

            // remove interested product
            146 -> {
                SellDoAlertDialog.isShowLoader(true)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // lead details
            101 -> {
                // A lead opened from search is saved to search history on the IO dispatcher, so
                // the database write stays off the main thread.
                if (response is LeadDetailBasicResponse && isSearchActive) {
                    val searchHistory = SearchHistory(
                            leadCrmId = response.id,
                            leadId = response.leadId.toString(),
                            leadName = response.name
                    )
                    CoroutineScope(Dispatchers.IO).launch { databaseRepository.addSearchHistory(searchHistory) }
                }

            }

            // add note
            108 -> if (response is AddNoteResponse) {
                AnalyticsConsts.setAnalyticsData("action_add_note", Pair("flow", localClassName))

                LeadActionUtils.AddNote.hideLeadNoteDialog()
                GifProgress.instance.dismissProgress()
                SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(R.string.success_note_added),
                        SellDoSnackBar.SUCCESS
                )
                // A stage move that was waiting for a note is replayed once the note is saved.
                if (labelValuePairForStageChange != null) {
                    labelValuePairForStageChange?.let { changeStage(it) }
                }
            }

            // stage reason change
            137 -> {
                if (response is LeadDetailBasicResponse) {
                    AnalyticsConsts.setAnalyticsData("action_lead_stage_change")
                    // The stage is refreshed right away from this response while a full detail
                    // reload runs in parallel. The reload's observer later redraws the whole
                    // screen.
                    leadId?.let { viewModel.getLeadDetails(it) }
                    refreshStage(response)
                    SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.rootLeadDetail,
                            getString(R.string.success_updated_lead_stage),
                            SellDoSnackBar.SUCCESS
                    )
                    hideLeadStageList()
                }
            }

            // custom stage change
            159 -> {
                if (response is LeadDetailBasicResponse) {
                    AnalyticsConsts.setAnalyticsData("action_lead_stage_change")
                    refreshStage(response)
                    SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.rootLeadDetail,
                            getString(R.string.success_updated_lead_stage),
                            SellDoSnackBar.SUCCESS
                    )
                    hideLeadStageList()
                }
            }

            // remove interested product
            146 -> {
                AnalyticsConsts.setAnalyticsData("action_ip_edit_product")

                SellDoAlertDialog.isShowLoader(false)
                SellDoAlertDialog.dismissDialog()
                if (response is LeadDetailBasicResponse.InterestedProjectsItem) {
                    // removeAll changes the list inside the LiveData without notifying anyone.
                    // Assigning the value back, or an empty list when it was null, is what makes
                    // observers redraw.
                    leadDetailInterestedProjectList.value?.removeAll {
                        it.projectId == response.projectId
                    }
                    leadDetailInterestedProjectList.value = leadDetailInterestedProjectList.value
                            ?: ArrayList()

                }
            }

            // call summary feedback
            167 -> {
                if (response is CallResponse) {
                    AnalyticsConsts.setAnalyticsData("action_call_summary_feedback")
                    SellDoSnackBar.showSnackBar(
                            this@LeadDetailActivity,
                            dataBind.rootLeadDetail,
                            getString(R.string.success_submitted_call_feedback),
                            SellDoSnackBar.SUCCESS
                    )
                    // The radio choice made in the dialog decides the next step after feedback. It
                    // opens the site-visit or follow-up screen when its text matches those
                    // strings, and otherwise refreshes the activity list fragment if it is
                    // present.
                    selectedRadioButton.let {
                        when (it) {
                            resources.getString(R.string.schedule_site_visit) -> {
                                AnalyticsConsts.setAnalyticsData("action_schedule_site_visit")
                                redirectToSiteVisitActivity(
                                        viewModel.leadBasicDetailResponse.value,
                                        "",
                                        ""
                                )
                            }
                            resources.getString(R.string.schedule_followup) -> redirectToScheduleFollowUp(false)
                            else -> {
                                (supportFragmentManager.findFragmentByTag(
                                        "tag_lead_detail_activity_fragment"
                                ) as? LeadDetailActivityFragment)?.refreshActivityList()
                            }
                        }
                    }
                    (supportFragmentManager.findFragmentByTag("tag_lead_detail_activity_fragment")
                            as? LeadDetailActivityFragment)?.refreshActivityList()
                }
            }

            // call detail
            172 -> {
                if (response is CallResponse) {
                    // Stored notes on the call are shown read-only. A call without notes opens the
                    // feedback dialog for this screen's callId instead.
                    if (!response.call?.notes.isNullOrBlank())
                        AppUtils.viewNotesAndAgenda(
                                this,
                                getString(R.string.dialog_title_notes),
                                null,
                                response.call?.notes ?: ""
                        )
                    else
                        showCallFeedbackAndNoteDialog("Call Summary", callId)
                }
            }
            // tag update
            189 -> {
                if (response is LeadDetailBasicResponse) {
                    // Only the tags are copied onto the cached leadDetail, then the top back-stack
                    // entry is popped.
                    leadDetail?.userCreatedTags = response.userCreatedTags
                    GifProgress.instance.dismissProgress()
                    SellDoSnackBar.showSnackBar(this@LeadDetailActivity, dataBind.rootLeadDetail, "Tags updated!", SellDoSnackBar.SUCCESS)
                    supportFragmentManager.popBackStack()
                }
            }
            // projects of the current user
            203 -> {
                // The response is cast without a check to the project list type.
                currentUserAssociatedProjectsLive.value = response as ArrayList<currentUserAssociatedProjects>
            }
        }
    }

    /**
     * Every failure dismisses the GIF progress and shows the server message. The alert dialog's
     * loader is also turned off for the note and product-removal requests.
     */
    override fun onFailure(message: String, requestCode: Int) {
        when (requestCode) {
            108, 146 -> {
                SellDoAlertDialog.isShowLoader(false)
            }
        }
        GifProgress.instance.dismissProgress()

        SellDoSnackBar.showSnackBar(
                this,
                dataBind.rootLeadDetail,
                message,
                SellDoSnackBar.ERROR
        )
    }

}
