/*
 * Runs the lead detail screen's widget grid, its bottom action bar and a pop-up of further lead
 * actions, all hosted by LeadDetailActivity, whose view model, constants, client handler and
 * repository it reads at the moment of each use. init loads the saved widget order and client
 * flags and subscribes to the lead response. Each emission rebuilds the grid rows from that order,
 * and drag moves rewrite the order and save it. Bar and pop-up taps check permissions and lead
 * data before opening call, WhatsApp, email and follow-up flows, or they launch other screens
 * whose results return through registered launchers. Network requests made through ApiCall report
 * back to onStarted, onSuccess and onFailure, keyed by request code.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.ConversationConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.FragmentLeadDetailWidgetBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.activity.AddConductedSiteVisitActivity
import com.renrovio.selldo.leadDetails.activity.BookingListActivity
import com.renrovio.selldo.leadDetails.activity.DocumentsActivity
import com.renrovio.selldo.leadDetails.activity.FollowUpActivity
import com.renrovio.selldo.leadDetails.activity.LogOfflineCallActivity
import com.renrovio.selldo.leadDetails.activity.MergeLeadsActivity
import com.renrovio.selldo.leadDetails.activity.PushToSalesActivity
import com.renrovio.selldo.leadDetails.activity.ReassignLeadActivity
import com.renrovio.selldo.model.leadModel.AddNoteResponse
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.ListItemDragCallback
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * Serves three roles: click listener for the bar and the fab, ApiListener for the note, call and
 * pull-to-sales requests, and host of the searchable single-choice list dialog used to pick a call
 * group.
 */
class LeadDetailWidgetFragment : BaseFragment(),
    View.OnClickListener,
    ApiListener,
    SearchQueryListDataDialog {
    /**
     * Assigned in init. Any access before that throws, so handleViews and the observer must run
     * after init.
     */
    internal lateinit var dataBind: FragmentLeadDetailWidgetBinding
    /**
     * Set once in onCreate from the host activity. Every use goes through ?., so when it is null,
     * taps and lookups quietly do nothing.
     */
    var leadDetailActivity: LeadDetailActivity? = null
    /**
     * Copied from the lead response on each emission. It stays null until the first emission, so
     * pullToSales, the call-group request and the edit-result reload skip their work before then.
     */
    var leadId: String? = null
    private var listData: RecyclerView? = null
    /**
     * Rows currently shown in the grid, as title, optional subtitle (a count or the update time)
     * and drawable id. It is cleared and refilled on every emission, and its indices match the
     * adapter positions the drag callback receives.
     */
    private val widgetList = arrayListOf<Triple<String, String?, Int>>()
    /**
     * Computed once in init and passed to the WhatsApp visibility check when the pop-up is built.
     */
    private var isShowNumber = true
    private var isMine: Boolean? = false
    private var popMenuMoreOptionsActions = ArrayList<Pair<Int, String>>()
    /**
     * Fraction of the screen height used for the pop-up, with popupMenuYoff as its vertical
     * offset. Both switch to 0.18 and -15 when pull to sales applies to a lead that is not the
     * user's, and nothing here sets them back.
     */
    private var popupMenuHeight = 0.5
    private var popupMenuYoff = -10

    /**
     * Full saved order of widget titles, including titles hidden for this lead. It is stored
     * comma-joined under "LeadWidgetList", so a title containing a comma would come back as two
     * entries on reload.
     */
    private var leadWidgetList = arrayListOf<String>()

    /**
     * Starts true and is cleared in init unless the client check there matches. While it stays
     * true, the bar's email, follow-up, site visit and WhatsApp frames are hidden, and SMS,
     * WhatsApp, Log Offline Call, Add Note and Conducted site visit are left out of the pop-up.
     */
    private var hideOptionsForAparnaConstruction = true
    /**
     * Built from productLabel in init. It is used as a when branch value, so it matches a saved
     * title only when the two strings are equal.
     */
    internal var widgetInterestedProjects = ""
    /**
     * Read from the client's call configuration in init. When true, a confirmation dialog appears
     * before the call sheet.
     */
    private var isShowRecordingHistoryConfirmationDialog = false

    /**
     * Shared launcher for the WhatsApp, email, follow-up and cancel-follow-up flows. An OK result
     * carrying "arg_message" shows that text as a success snackbar on the activity root.
     */
    internal val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                if (it.getStringExtra("arg_message") != null) {
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let { it1 ->
                        SellDoSnackBar.showSnackBar(
                            context,
                            it1,
                            (it.getStringExtra("arg_message")!!), SellDoSnackBar.SUCCESS
                        )
                    }
                }
            }
            // Any OK result with this extra overwrites nextFollowup; one without it keeps the cached
            // one. Writing a field on the current value does not notify LiveData observers.
            leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.nextFollowup =
                AppUtils.handleException {
                    // The extra is cast inside handleException. The elvis fallback keeps the
                    // cached follow-up whenever the wrapped result is null.
                    result.data?.getSerializableExtra("arg_scheduled_followup") as java.util.HashMap<String, Any?>?
                } as java.util.HashMap<String, Any?>? ?: leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.nextFollowup
        }
    }

    /**
     * When the edit screen returns OK, this asks the view model to fetch the lead again by the
     * current leadId.
     */
    private val startEditLeadActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            leadId?.let { leadDetailActivity?.viewModel?.getLeadDetails(it) }
        }
    }

    /**
     * Adapter of the call-group dialog. positiveButtonClick reads the selection from it, and the
     * search watcher filters it.
     */
    private var dataAdapter: DialogListMapAdapter? = null
    /**
     * The current user's custom dial groups, read once in init. They are split through
     * getListFromCommaSeparatedString when the dialog is filled.
     */
    private var callGroupList: ArrayList<String>? = null
    /**
     * Tags which field the list dialog is choosing. Only FIELD_CALL_GROUPS leads to a network
     * request on confirm.
     */
    private var selectDataFor: String = ""
    /**
     * Backing for the dialog's list view. setDialogListAdapter attaches to whatever view was last
     * assigned here.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null assignment is stored as an empty string, so comparisons against
            // FIELD_CALL_GROUPS never see null.
            selectDataFor = value ?: ""
        }

    /**
     * The value set is ignored, since the getter always returns this fragment's context.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    override fun layoutId(): Int = R.layout.fragment_lead_detail_widget
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast runs inside handleException, so a host that is not a LeadDetailActivity leaves
        // the field as whatever that wrapper returns rather than failing here.
        leadDetailActivity = AppUtils.handleException { activity as LeadDetailActivity } as LeadDetailActivity?
    }

    /**
     * Left empty because binding happens in init.
     */
    override fun setupBindings() {}

    override fun onClick(v: View?) {
        // Dispatches on the tapped view's id. Ids not listed here are ignored.
        when (v?.id) {
            R.id.frame_call -> {
                // With no lead response cached yet, the tap does nothing. A null phone list also
                // does nothing, while an empty list shows a snackbar.
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.let {
                    val phoneNumber = LeadActionUtils.Call.getPhoneList(it)
                    if (phoneNumber != null) {
                        if (phoneNumber.isNotEmpty()) {
                            // With the permission missing, the request is launched and the tap
                            // ends there. Granting the permission does not place the call, so the
                            // user must tap again.
                            if (ContextCompat.checkSelfPermission(
                                    requireActivity(),
                                    Manifest.permission.CALL_PHONE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                if (isShowRecordingHistoryConfirmationDialog) {
                                    showCallConfirmationDialog(phoneNumber)
                                } else {
                                    showCallBottomSheet(phoneNumber)
                                }
                            } else {
                                requestCallPermission.launch(Manifest.permission.CALL_PHONE)
                            }
                        } else {
                            // The Add action, which opens lead editing, is offered only when
                            // manager access is allowed. Otherwise the snackbar is informational
                            // only.
                            leadDetailActivity?.dataBind?.rootLeadDetail?.let { root ->
                                SellDoSnackBar.showSnackBar(
                                    context,
                                    root,
                                    getString(R.string.message_no_phone),
                                    SellDoSnackBar.MESSAGE,
                                    if (leadDetailActivity?.isAllowedManageLeadToManager == true) Pair(
                                        getString(
                                            R.string.button_add
                                        ),
                                        View.OnClickListener {
                                            redirectToEditLead()
                                        }
                                    ) else null
                                )
                            }
                        }
                    }
                }
            }

            R.id.frame_whatsApp -> {
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.let {
                    val phoneNumber = LeadActionUtils.Call.getPhoneList(it)
                    if (phoneNumber != null) {
                        if (phoneNumber.isNotEmpty()) {
                            // Unlike the call branch, this branch neither checks a permission nor
                            // gates on enableCommunication. It anchors the sheet on this
                            // fragment's root and routes results to startForResult.
                            LeadActionUtils.Whatsapp.showWhatsappSheet(
                                context,
                                phoneNumber,
                                leadDetailActivity?.constantsResponse,
                                AppUtils.getDefaultString(leadId),
                                dataBind.root,
                                startForResult,
                                AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment)
                            )
                        } else {
                            leadDetailActivity?.dataBind?.rootLeadDetail?.let { root ->
                                SellDoSnackBar.showSnackBar(
                                    context,
                                    root,
                                    getString(R.string.message_no_phone),
                                    SellDoSnackBar.MESSAGE,
                                    if (leadDetailActivity?.isAllowedManageLeadToManager == true) Pair(
                                        getString(
                                            R.string.button_add
                                        ),
                                        View.OnClickListener {
                                            redirectToEditLead()
                                        }
                                    ) else null
                                )
                            }
                        }
                    }
                }
            }

            R.id.frame_email -> {
                // Email is offered only when the activity's communication settings enable it.
                // Otherwise the user gets the not-access message.
                if (leadDetailActivity?.enableCommunication?.email == true) {
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.let { leadData ->
                        val email = LeadActionUtils.Email.getEmailList(leadData)
                        if (email != null) {
                            if (email.isNotEmpty()) {
                                val constantsResponse = leadDetailActivity?.constantsResponse
                                LeadActionUtils.Email.showEmailSheet(
                                    context,
                                    email,
                                    constantsResponse,
                                    leadId,
                                    startForResult,
                                    AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment)
                                )
                            } else {
                                leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                                    SellDoSnackBar.showSnackBar(
                                        context,
                                        it,
                                        getString(R.string.message_no_email),
                                        SellDoSnackBar.MESSAGE,
                                        if (leadDetailActivity?.isAllowedManageLeadToManager == true) Pair(
                                            getString(
                                                R.string.button_add
                                            ),
                                            View.OnClickListener {
                                                redirectToEditLead()
                                            }
                                        ) else null
                                    )
                                }
                            }
                        }
                    }
                } else {
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                        SellDoSnackBar.showSnackBar(
                            context,
                            it,
                            getString(R.string.message_not_access),
                            SellDoSnackBar.MESSAGE
                        )
                    }
                }
            }

            // Delegates to the activity and passes the cached response even when it is null.
            R.id.frame_site_visit -> leadDetailActivity?.let {
                val response = it.viewModel?.leadBasicDetailResponse?.value
                it.redirectToSiteVisitActivity(response)
            }

            R.id.frame_follow_up -> {
                // Blocked only when there is no primary phone and email cannot be used either. For
                // example, with no phone but email enabled and a primary email present, the
                // follow-up flow opens.
                if (leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.uiPrimaryPhone == null
                    && (leadDetailActivity?.enableCommunication?.email != true
                            || leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.uiPrimaryEmail == null)
                ) {
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                        SellDoSnackBar.showSnackBar(
                            context,
                            it,
                            getString(R.string.message_not_access),
                            SellDoSnackBar.MESSAGE
                        )
                    }
                } else {
                    redirectToFollowUpActivity()
                }
            }

            R.id.fab_show_options -> {
                // The fab is passed in so the pop-up can anchor to it and rotate it.
                showPopupWindow(v)
            }
        }
    }

    /**
     * Recomputed on every lead emission. addPopupMenuOptions reads it when the pop-up opens.
     */
    private var isShowPullToSales = false
    /**
     * The steps run in a fixed order: the binding comes first because removeBottomNavOptions hides
     * views through it, and the client flags are read before the widget order is loaded.
     */
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentLeadDetailWidgetBinding)
        isShowRecordingHistoryConfirmationDialog =
            leadDetailActivity?.clientHandler?.lead?.call?.showRecordingHistoryPopup ?: false
        isShowNumber =
            AppUtils.isShowNumber(context, leadDetailActivity?.constantsResponse)
        // Set before the default order below is built, so the default list contains the same title
        // the observer matches against.
        widgetInterestedProjects = "Interested ${leadDetailActivity?.productLabel}"
        callGroupList = leadDetailActivity?.constantsResponse?.let {
            ConstantUtils.getCurrentUser(it)?.customDialGrp
        }
        // Hides bar labels by team and role. It needs dataBind, which was assigned a few lines
        // above.
        removeBottomNavOptions()
        // Registered before leadWidgetList is filled. The observer reads the list each time it
        // handles an emission, not at registration.
        observeLeadDetailResponse()

        val widgetListInit = SharedPrefConsts.getStringPref(
            context,
            "LeadWidgetList"
        )
        leadWidgetList.clear()
        // A non-blank saved value is split on commas into titles. A missing or blank one falls
        // back to the eight default titles below.
        if(!widgetListInit.isNullOrBlank()) {
            leadWidgetList.addAll(
                SharedPrefConsts.getStringPref(
                    context,
                    "LeadWidgetList"
                )!!.split(",")
            )
        }else{
            leadWidgetList.add(WIDGET_PERSONAL_INFO)
            leadWidgetList.add(WIDGET_GENERAL_INFO)
            leadWidgetList.add(WIDGET_ACTIVITIES)
            leadWidgetList.add(WIDGET_REQUIREMENT)
            leadWidgetList.add(WIDGET_TASKS)
            leadWidgetList.add(widgetInterestedProjects)
            leadWidgetList.add(WIDGET_CAMPAIGN_RESPONSE)
            leadWidgetList.add(WIDGET_SHOW_CONTACT_DETAILS)
        }

        // Falls back to "0" so the client checks always receive a string.
        val clientId = leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0"

        if (AppUtils.isValuePerSqFt(clientId)) {
            // The campaign title is dropped from the in-memory order for this client. Because a
            // drag saves leadWidgetList, the next drag persists the order without it.
            leadWidgetList.remove(WIDGET_CAMPAIGN_RESPONSE)
        }

        // For this client the four communication frames are hidden, and the flag stays true, which
        // also trims the pop-up.
        if (AppUtils.testForAparnaUsingTestQA(clientId)) {
            dataBind.frameEmail.visibility = View.GONE
            dataBind.frameFollowUp.visibility = View.GONE
            dataBind.frameSiteVisit.visibility = View.GONE
            dataBind.frameWhatsApp.visibility = View.GONE
        }else{
            hideOptionsForAparnaConstruction = false
        }
    }

    override fun handleViews() {
        val listWidget = dataBind.listWidget
        // Two-column grid; each row of widgetList is one cell.
        listWidget.layoutManager = GridLayoutManager(listWidget.context, 2)
        listWidget.setHasFixedSize(true)
        // Grid positions skip hidden widgets, so each position is mapped to its saved index by
        // title. Example with the default order and Requirement hidden: position 2 is Activities
        // at index 2 and position 3 is Tasks at index 4, so a swap of positions 2 and 3 swaps
        // saved indices 2 and 4.
        val callback =
            ListItemDragCallback { fromPosition: Int, toPosition: Int ->
                AnalyticsConsts.setAnalyticsData("action_lead_widget_rearrange")
                // The adapter is told about the move before the backing lists are swapped. Both
                // lists are swapped in the same callback, so they stay aligned.
                dataBind.listWidget.adapter?.notifyItemMoved(fromPosition, toPosition)
                val fromIndex = leadWidgetList.indexOf(widgetList[fromPosition].first)
                val toIndex = leadWidgetList.indexOf(widgetList[toPosition].first)
                java.util.Collections.swap(widgetList, fromPosition, toPosition)
                java.util.Collections.swap(
                    leadWidgetList,
                    fromIndex, toIndex
                )

                // The whole order is saved after every move, so the next init restores it.
                SharedPrefConsts.setStringPref(
                    context,
                    "LeadWidgetList",
                    leadWidgetList.joinToString(",")
                )
            }
        // Drag support comes from attaching the callback through ItemTouchHelper.
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(dataBind.listWidget)
        dataBind.fabShowOptions.setOnClickListener(this)
        dataBind.frameCall.setOnClickListener(this)
        dataBind.frameEmail.setOnClickListener(this)
        dataBind.frameSiteVisit.setOnClickListener(this)
        dataBind.frameFollowUp.setOnClickListener(this)
        dataBind.frameWhatsApp.setOnClickListener(this)
    }

    /**
     * Acts only when exactly one item is selected and the dialog was opened for call groups. Any
     * other confirm just closes the dialog.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        val adapter = dataAdapter
        if (adapter != null && adapter.selectedItems.size == 1 && selectDataFor == FIELD_CALL_GROUPS) {
            // Keys and labels of call-group pairs are the same text, so .first is the group name.
            val callGroup = AppUtils.getDefaultString(adapter.selectedItems.firstOrNull()?.first)
            leadDetailActivity?.leadRepository?.let { repo ->
                leadId?.let {
                    // The lead id is passed in both id positions. The result returns to this
                    // fragment through onStarted, onSuccess and onFailure.
                    ApiCall(this).getCallGroups(repo, it, it, callGroup)
                }
            }
        }
        // Dismissed in every case, including when nothing was chosen.
        dialogInterface?.dismiss()
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        // Only afterTextChanged acts, and it filters the current dialog adapter by the full text.
        // A null Editable filters with an empty string.
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(search: Editable?) {
                dataAdapter?.filter(search?.toString() ?: "")
            }
        }.apply {
            // The watcher is attached to the field before it is returned.
            inputSearch.addTextChangedListener(this)
        }
    }

    private fun observeLeadDetailResponse() {
        // Observed with the fragment as lifecycle owner. Every emission redoes the bar visibility,
        // the pull-to-sales state, leadId and all grid rows.
        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.observe(
            this@LeadDetailWidgetFragment
        ) {
            // Hidden when manager access is explicitly false or the lead is not the user's. A null
            // access flag alone does not hide them.
            if (leadDetailActivity?.isAllowedManageLeadToManager == false || !it.isIsMine) {
                dataBind.bottomAppBar.visibility = View.GONE
                dataBind.fabShowOptions.visibility = View.GONE
            } else {
                AppUtils.hideFabOnScroll(dataBind.listWidget, dataBind.fabShowOptions)
            }
            // Pull to sales needs all four of these: the client setting, the lead currently in
            // "pre_sales", the user in the "sales" department, and the user allowed to assign
            // leads.
            isShowPullToSales = leadDetailActivity?.constantsResponse?.constants?.preSales?.pullToSales == true &&
                    it.currentlyIn == "pre_sales" &&
                    ConstantUtils.getCurrentUserDepartment(context) == "sales" &&
                    leadDetailActivity?.constantsResponse?.let { constants ->
                        ConstantUtils.getCurrentUser(constants)?.assignLeads
                    } == true
            // When it applies, the fab shows even on someone else's lead. The bar is visible for
            // the user's own lead, and INVISIBLE otherwise, which keeps its space, and the pop-up
            // is made shorter.
            if (isShowPullToSales) {
                dataBind.fabShowOptions.visibility = View.VISIBLE
                if (it.isIsMine) {
                    dataBind.bottomAppBar.visibility = View.VISIBLE
                    AppUtils.hideFabOnScroll(dataBind.listWidget, dataBind.fabShowOptions)
                } else {
                    dataBind.bottomAppBar.visibility = View.INVISIBLE
                    AppUtils.hideFabOnScroll(dataBind.listWidget, dataBind.fabShowOptions)
                    popupMenuHeight = 0.18
                    popupMenuYoff = -15
                }
            }
            leadId = it.id
            // Reformats the ISO-style timestamp into display form in the app's time zone. A result
            // that is blank gets no "Updated At" prefix, so the General Info subtitle stays blank.
            var updatedAt = AppUtils.changeDateFormat(
                it.updatedAt,
                "MMM dd, yyyy hh:mm a",
                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                AppUtils.timeZone
            )
            if (updatedAt.isNotBlank()) updatedAt = "Updated At: $updatedAt"
            // The task count is whatever the activity's task list holds when this emission is
            // handled. This observer is the only place here that rebuilds the grid.
            val tasks = leadDetailActivity?.leadDetailTaskList?.value
            val countTasks = tasks?.size ?: 0
            // Only counts above one take the plural. For example, 3 gives "3 tasks", while 1 and 0
            // give "1 task" and "0 task".
            val label = countTasks.toString() + if (countTasks > 1) " tasks" else " task"

            // For this client group, projects matching any of the user's associated project ids
            // are removed from the activity's own list in place. Later readers of that list, such
            // as redirectToPushToSales, therefore see the reduced list.
            val interestedProjects = if (AppUtils.isHiLivingOrGoldenCreek(leadDetailActivity?.constantsResponse)) {
                val currentAssociatedOne = leadDetailActivity?.currentUserAssociatedProjectsLive?.value
                val currentAssociatedProjects = currentAssociatedOne?.size ?: 0
                for (i in 0 until currentAssociatedProjects) {
                    leadDetailActivity?.leadDetailInterestedProjectList?.value?.removeIf { projectItem ->
                        projectItem.projectId == currentAssociatedOne?.get(i)?.projectId
                    }
                }
                val count = leadDetailActivity?.leadDetailInterestedProjectList?.value?.size ?: 0
                val label = if (count > 1) "${leadDetailActivity?.productLabel}s" else leadDetailActivity?.productLabel
                "$count $label"
            } else {
                val count = leadDetailActivity?.leadDetailInterestedProjectList?.value?.size ?: 0
                // The label adds an "s" to productLabel for counts above one. For example, with
                // productLabel "Unit", 2 gives "2 Units".
                val label = if (count > 1) "${leadDetailActivity?.productLabel}s" else leadDetailActivity?.productLabel
                "$count $label"
            }

            // Matching campaigns are likewise removed in place from the response's campaign list
            // before it is counted.
            val campaignCount = if (AppUtils.isHiLivingOrGoldenCreek(leadDetailActivity?.constantsResponse)) {
                val currentAssociatedOne = leadDetailActivity?.currentUserAssociatedProjectsLive?.value
                val currentAssociatedProjects = currentAssociatedOne?.size ?: 0
                for (i in 0 until currentAssociatedProjects) {
                    it.campaigns?.removeIf { campaignResponse ->
                        campaignResponse.projectId == currentAssociatedOne?.get(i)?.projectId
                    }
                }
                val count = it.campaigns.size
                "$count ${if(count > 1) "campaigns" else "campaign"}"
            } else {
                val count = it.campaigns.size
                "$count ${if(count > 1) "campaigns" else "campaign"}"
            }

            // Rebuilt from scratch, so widgets no longer allowed disappear on the next emission.
            widgetList.clear()

            // Walks the saved order, so the grid keeps the user's arrangement. Titles that match
            // no branch produce no row.
            for (item in leadWidgetList) {
                when (item) {
                    WIDGET_PERSONAL_INFO -> widgetList.add(
                        Triple(WIDGET_PERSONAL_INFO, null, R.drawable.ic_person)
                    )

                    WIDGET_GENERAL_INFO -> widgetList.add(
                        Triple(WIDGET_GENERAL_INFO, updatedAt, R.drawable.ic_information)
                    )

                    WIDGET_ACTIVITIES -> widgetList.add(
                        Triple(WIDGET_ACTIVITIES, null, R.drawable.ic_all_activities)
                    )

                    WIDGET_TASKS -> widgetList.add(
                        Triple(WIDGET_TASKS, label, R.drawable.ic_tasks)
                    )

                    widgetInterestedProjects -> widgetList.add(
                        Triple(widgetInterestedProjects, interestedProjects, R.drawable.ic_interested_project)
                    )

                    // Most clients go straight to addCampaign. For the two matched clients, the
                    // widget needs a non-null hide-roles list that does not contain the user's
                    // role, so a null list hides it.
                    WIDGET_CAMPAIGN_RESPONSE -> {
                        val hiddenCampaigns = leadDetailActivity?.constantsResponse?.constants?.client?.customHideCampaignResp
                        if(!AppUtils.isPlanetProperties(leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0") &&
                            !AppUtils.isLaxmiGoldornaHouse(leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0")){
                            addCampaign(hiddenCampaigns, campaignCount)
                        }else{
                            val rolesToHide = leadDetailActivity?.constantsResponse?.constants?.clientConfiguration?.hideCampaignsForRoles
                            val currentUserRole = leadDetailActivity?.constantsResponse?.constants?.currentUser?.role
                            if (rolesToHide != null && !rolesToHide.contains(currentUserRole.toString())) {
                                addCampaign(hiddenCampaigns, campaignCount)
                            }
                        }
                    }

                    WIDGET_REQUIREMENT -> {
                        // Shown only when the industry handler explicitly enables requirements.
                        if(leadDetailActivity?.viewModel?.industryHandler?.lead?.addLead?.requirementsEnabled == true){
                            widgetList.add(Triple(WIDGET_REQUIREMENT, null, R.drawable.ic_requirement))
                        }
                    }
                    WIDGET_SHOW_CONTACT_DETAILS -> {
                        val isLeadViewAllowedForPreSales =
                            leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsPreSales ?: false
                        val isLeadViewAllowedForSales =
                            leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsSales ?: false
                        val isPreSalesManagerAllowed =
                            leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsManager?.preSalesManager ?: false
                        val isSalesManagerAllowed =
                            leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsManager?.salesManager ?: false

                        // Shown only on leads that are not the user's, and only when all four
                        // client flags are true. Any false or missing flag hides it.
                        if (!it.isIsMine && isLeadViewAllowedForPreSales
                            && isPreSalesManagerAllowed && isLeadViewAllowedForSales
                            && isSalesManagerAllowed) {
                            widgetList.add(Triple(WIDGET_SHOW_CONTACT_DETAILS, null, R.drawable.ic_baseline_contacts))
                        }
                    }
                }
            }

            // A new adapter is built on every emission, so the grid always shows the latest
            // counts. A widget tap opens its detail screen by the widget's title.
            dataBind.listWidget.adapter =
                LeadDetailWidgetAdapter(
                    context,
                    widgetList,
                    ObserveTripleHandler(this@LeadDetailWidgetFragment)
                )
        }
    }

    /**
     * Adds the campaign row unless the client lists hidden roles and the current user's role is
     * among them. A null or empty hidden list always adds it.
     */
    private fun addCampaign(
        hiddenCampaigns: ArrayList<String>?,
        campaignCount: String
    ) {
        if (hiddenCampaigns != null && hiddenCampaigns.isNotEmpty()) {
            val clientCampaigns = AppUtils.getListFromCommaSeparatedString(hiddenCampaigns)
            if (!clientCampaigns.contains(
                    ConstantUtils.getCurrentUserRole(
                        context,
                        leadDetailActivity?.constantsResponse
                    )
                )
            ) {
                widgetList.add(
                    Triple(
                        WIDGET_CAMPAIGN_RESPONSE,
                        campaignCount,
                        R.drawable.ic_campaign_response
                    )
                )
            }
        } else {
            widgetList.add(
                Triple(
                    WIDGET_CAMPAIGN_RESPONSE,
                    campaignCount,
                    R.drawable.ic_campaign_response
                )
            )
        }
    }

    /**
     * With no lead config from the client handler, nothing is hidden.
     */
    private fun removeBottomNavOptions() {
        val options = leadDetailActivity?.clientHandler?.lead ?: return
        // Each feature's label is hidden as soon as the user is found in one disabled team. The
        // break skips the remaining teams for that feature.
        for (team in options.followUp.disableForTeams) {
            if (ConstantUtils.isUserFromTeam(
                    leadDetailActivity?.constantsResponse,
                    team,
                    leadDetailActivity?.viewModel?.salesId ?: ""
                )
            ) {
                AppUtils.hide(dataBind.textFollowUp)
                break
            }
        }
        for (team in options.call.disableForTeams) {
            if (ConstantUtils.isUserFromTeam(
                    leadDetailActivity?.constantsResponse,
                    team,
                    leadDetailActivity?.viewModel?.salesId ?: ""
                )
            ) {
                AppUtils.hide(dataBind.textCall)
                break
            }
        }
        for (team in options.siteVisit.disableForTeams) {
            if (ConstantUtils.isUserFromTeam(
                    leadDetailActivity?.constantsResponse,
                    team,
                    leadDetailActivity?.viewModel?.salesId ?: ""
                )
            ) {
                AppUtils.hide(dataBind.textSiteVisit)
                break
            }
        }
        // Site visit can also be hidden by role, independently of the team check above.
        if (options.siteVisit.disabledForRoles.contains(
                ConstantUtils.getCurrentUserRole(
                    context,
                    leadDetailActivity?.constantsResponse
                )
            )
        ) {
            AppUtils.hide(dataBind.textSiteVisit)
        }
    }

    /**
     * Builds a fresh pop-up on every open. Its option list is recomputed from the current lead and
     * constants each time.
     */
    private fun showPopupWindow(view: View?) {
        val popupView =
            LayoutInflater.from(context).inflate(R.layout.layout_lead_detail_options, null)
        val displayMetrics = resources.displayMetrics
        // Height is the screen height times popupMenuHeight. For example, 2000 px at 0.5 gives
        // 1000 px, and at 0.18 gives 360 px.
        val height: Int = if (displayMetrics != null) {
            (displayMetrics.heightPixels * popupMenuHeight).toInt()
        } else {
            WindowManager.LayoutParams.WRAP_CONTENT
        }

        val popupWindow = PopupWindow(
            popupView,
            WindowManager.LayoutParams.MATCH_PARENT, height,
            true
        )
        // The fab is rotated between 0 and 45 degrees, based on its current rotation, and the
        // dismiss listener turns it back.
        popupWindow.elevation = 20f
        // rotate the fab while the options are opened
        if (!popupWindow.isShowing) {
            view?.animate()
                ?.rotation(if (view.rotation == 45f) 0f else 45f)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
            AppUtils.hide(dataBind.frameDim)
        }
        popupWindow.setOnDismissListener {
            view?.animate()
                ?.rotation(if (view.rotation == 0f) 45f else 0f)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
            AppUtils.hide(dataBind.frameDim)
        }
        // The dim overlay stays visible while the pop-up is open. The dismiss listener hides it
        // again.
        AppUtils.show(dataBind.frameDim)
        popupWindow.showAsDropDown(view, 50, popupMenuYoff)

        // Removal must follow addition: the remove pass deletes entries by equality with pairs the
        // add pass created.
        addPopupMenuOptions()
        removePopupMenuOptions()

        val response = leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
        val constantsResponse = leadDetailActivity?.constantsResponse

        val listOptions = popupView.findViewById<RecyclerView>(R.id.list_lead_action)
        listOptions.setHasFixedSize(true)
        listOptions.layoutManager = GridLayoutManager(listOptions.context, 2)
        // The click handler receives the window, this fragment, the list and the response and
        // constants as they are at open time.
        listOptions.adapter = LeadDetailOptionAdapter(
            listOptions.context,
            popMenuMoreOptionsActions,
            PopupItemClick(popupWindow, this, listOptions, response, constantsResponse)
        )
        popupView.findViewById<View>(R.id.text_search)
    }

    private fun addPopupMenuOptions() {
        // The shared list is cleared first, so entries never pile up across opens.
        popMenuMoreOptionsActions.clear()

        // get the response and constants of the lead
        val response = leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
        val enableCommunication = leadDetailActivity?.enableCommunication

        val isPhoneNumberAvailable = LeadActionUtils.isPhoneNumberAvailable(response)


        // Edit is offered only with manager access, and its label uses the activity's leadLabel.
        if (leadDetailActivity?.isAllowedManageLeadToManager == true)
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_edit,
                    "Edit ${leadDetailActivity?.leadLabel}"
                )
            )

        // SMS and WhatsApp depend on phone availability and communication settings. Both are
        // skipped while the client hide flag is set.
        if (LeadActionUtils.isShowSmsAction(isPhoneNumberAvailable, enableCommunication) && !hideOptionsForAparnaConstruction)
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_sms,
                    "SMS"
                )
            )

        if (LeadActionUtils.isShowWhatsappAction(
                isPhoneNumberAvailable,
                enableCommunication,
                leadDetailActivity?.constantsResponse,
                isShowNumber
            ) && !hideOptionsForAparnaConstruction
        )
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_whatsapp,
                    "WhatsApp"
                )
            )

        // Log Offline Call needs a phone number. removePopupMenuOptions may take it out again by
        // role.
        if (isPhoneNumberAvailable && !hideOptionsForAparnaConstruction) popMenuMoreOptionsActions.add(
            Pair(
                R.drawable.ic_calls,
                "Log Offline Call"
            )
        )

        // add lead documents option
        leadDetailActivity?.constantsResponse?.let { constantResponse ->
            val config = ConstantUtils.getClientConfiguration(constantResponse)
            if (config != null) {
                // Documents appears only when the client configuration explicitly allows lead
                // assets.
                if (config.allowLeadAssets == true) {
                    popMenuMoreOptionsActions.add(
                        Pair(
                            R.drawable.ic_documents,
                            "Documents"
                        )
                    )
                }
                val mergeAccesibleRoles = config.leadMergeAccess
                if (!mergeAccesibleRoles.isNullOrEmpty()) {
                    // Merge needs the user's role in the merge-access list and the client's lead
                    // strategy "no_duplicate_leads". A null or empty access list skips it.
                    if (mergeAccesibleRoles.contains(
                            ConstantUtils.getCurrentUserRole(
                                context,
                                constantResponse
                            )
                        )
                    ) {
                        val leadStrategy =
                            constantResponse.constants?.client?.customLeadStrategy
                        if (leadStrategy == "no_duplicate_leads") {
                            popMenuMoreOptionsActions.add(
                                Pair(
                                    R.drawable.ic_merge,
                                    "Merge ${leadDetailActivity?.leadLabel}s"
                                )
                            )
                        }
                    }
                }
            }
        }

        // Add Note and Conducted site visit are shown unless the client hide flag is set. Later
        // client and config checks may remove Conducted.
        if (!hideOptionsForAparnaConstruction) popMenuMoreOptionsActions.add(
            Pair(
                R.drawable.ic_notes,
                "Add Note"
            )
        )
        if (!hideOptionsForAparnaConstruction) popMenuMoreOptionsActions.add(
            Pair(
                R.drawable.ic_site_visit,
                "Conducted ${leadDetailActivity?.siteVisitLabel}"
            )
        )

        // Pre-sales managers and pre-sales users of this client cannot add a conducted site visit
        if (AppUtils.isArunExcello(
                leadDetailActivity?.constantsResponse?.constants?.client?.id
                    ?: "0"
            )
        ) {
            val userRole =
                leadDetailActivity?.constantsResponse?.constants?.currentUser?.role
            val userDepartment = leadDetailActivity?.constantsResponse?.constants?.currentUser?.department

            // For this client, the "pre_sales" department with role "manager" or "pre_sales" loses
            // the Conducted entry. Removal matches icon and exact label.
            if (userDepartment == "pre_sales" && (userRole == "manager" || userRole == "pre_sales")) {
                popMenuMoreOptionsActions.remove(
                    Pair(
                        R.drawable.ic_site_visit,
                        "Conducted ${leadDetailActivity?.siteVisitLabel}"
                    )
                )
            }
        }

        if (AppUtils.isMeraRealtyPvtLtd(
                leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0"
            )
        ) {
            // This client never gets the Conducted entry.
            popMenuMoreOptionsActions.remove(
                Pair(
                    R.drawable.ic_site_visit,
                    "Conducted ${leadDetailActivity?.siteVisitLabel}"
                )
            )
        }

        // Check if user has access to reassign the lead
        val showReassignLead =
            if (leadDetailActivity?.clientHandler?.lead?.reassignLead?.checkCustomReassignmentAccess == true) {
                // With custom reassignment checking on, the user needs "yes", compared
                // case-insensitively. Missing constants fall back to true.
                leadDetailActivity?.constantsResponse?.let {
                    ConstantUtils.getCurrentUser(it).customReassignmentAccess.equals(
                        "yes", true
                    )
                } ?: true // Show condition is set to true as by default it is set to true
            } else {
                val constantsResponse = leadDetailActivity?.constantsResponse
                // Role checks apply only when reassignment checking is on and constants exist.
                // Otherwise the option shows.
                if (leadDetailActivity?.clientHandler?.lead?.reassignLead?.checkReassignmentAccess == true
                    && constantsResponse != null
                ) {
                    when (ConstantUtils.getCurrentUser(constantsResponse).department) {
                        "sales" -> {
                            // Sales users are denied when their role is "sales". For one client id
                            // per build type, role "manager" is denied too.
                            if (AppUtils.isDevBuild()) {
                                when (
                                    constantsResponse.constants?.client?.id
                                        ?: "0"
                                ) {
                                    "645cb426b08345117c8367f2" -> {
                                        !(ConstantUtils.getCurrentUser(
                                            constantsResponse
                                        ).role == "sales" || ConstantUtils.getCurrentUser(
                                            constantsResponse
                                        ).role == "manager")
                                    }

                                    else -> !(ConstantUtils.getCurrentUser(
                                        constantsResponse
                                    ).role == "sales")
                                }
                            } else {
                                when (
                                    constantsResponse.constants?.client?.id
                                        ?: "0"
                                ) {
                                    "6405e0c9a6bbc90373e51161" -> {
                                        !(ConstantUtils.getCurrentUser(
                                            constantsResponse
                                        ).role == "sales" || ConstantUtils.getCurrentUser(
                                            constantsResponse
                                        ).role == "manager")
                                    }

                                    else -> !(ConstantUtils.getCurrentUser(
                                        constantsResponse
                                    ).role == "sales")
                                }
                            }
                        }

                        else -> ConstantUtils.getCurrentUser(constantsResponse).role != "sales"
                    }
                } else true // Show condition is set to true as by default it is set to true
            }

        // For this client only pre-sales users who are not working as managers can reassign
        val showAllOptionOnAparnaContructionsCRM = if (AppUtils.testForAparnaUsingTestQA(
                leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0"
            )
        ) {
            // Overrides the result above for this client. For example, a pre_sales user with role
            // manager and workAsManager true is denied, while the same user with workAsManager
            // false is allowed.
            val userRole = leadDetailActivity?.constantsResponse?.constants?.currentUser?.role
            val userDepartment = leadDetailActivity?.constantsResponse?.constants?.currentUser?.department
            val workAsManager = leadDetailActivity?.constantsResponse?.constants?.currentUser?.workAsManager

            userDepartment == "pre_sales" && (workAsManager != true || userRole != "manager")
        } else showReassignLead

        // Pre-sales users of this client cannot reassign
        var showAllOptionOnDinHospitalitysCRM = showAllOptionOnAparnaContructionsCRM
        // The flags form a chain: each client check starts from the previous result and can only
        // deny, except the last, which can recompute it.
        if (AppUtils.isOMSreeBuilders(
                leadDetailActivity?.constantsResponse?.constants?.client
                    ?.id
                    ?: "0",
                leadDetailActivity?.constantsResponse?.constants?.clientConfiguration
                    ?.customUi?.sales == true
            )
        ) {
            val userRole =
                leadDetailActivity?.constantsResponse?.constants?.currentUser?.role
            val userDepartment = leadDetailActivity?.constantsResponse?.constants?.currentUser?.department
            if (userDepartment == "pre_sales" && userRole == "pre_sales") {
                showAllOptionOnDinHospitalitysCRM = false
            }
        }

        // Sales and pre-sales users of this client cannot reassign
        var showAllOptionOnSouthIndiaShelterCRM = showAllOptionOnDinHospitalitysCRM
        // For this client, roles "sales" and "pre_sales" cannot reassign.
        if (AppUtils.isSouthIndiaShelters(leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0")) {
            when (leadDetailActivity?.constantsResponse?.constants?.currentUser?.role) {
                "sales", "pre_sales" -> {
                    showAllOptionOnSouthIndiaShelterCRM = false
                }
            }
        }

        // Sales users of this client can reassign only after 30 days
        var showAllOptionOnMajestiqeConsultancyCRM = showAllOptionOnSouthIndiaShelterCRM
        if (AppUtils.isMajestiqueConsultancy(
                leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0",
                leadDetailActivity?.constantsResponse?.constants?.clientConfiguration?.customUi?.sales == true
            )
        ) {
            // For this client, sales department users get the reassignment age rule from
            // canUserReassignLeadNow. Other departments keep the earlier result.
            when (leadDetailActivity?.constantsResponse?.constants?.currentUser?.department) {
                "sales" -> {
                    showAllOptionOnMajestiqeConsultancyCRM = canUserReassignLeadNow()
                }
            }
        }

        // Show option according to condition set
        if (showAllOptionOnMajestiqeConsultancyCRM) {
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_reassign,
                    "Reassign ${leadDetailActivity?.leadLabel}"
                )
            )
        }

        //add booking option
        if (!leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.bookingDetailIds.isNullOrEmpty()) {
            // Writes the shared AppConsts.ACTION_BOOKINGS with the industry's booking title, or an
            // empty string when it is missing, and uses that same value as the label.
            AppConsts.ACTION_BOOKINGS = leadDetailActivity?.viewModel?.industryHandler
                ?.booking?.bookingTitle ?: ""
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_booking,
                    AppConsts.ACTION_BOOKINGS
                )
            )
        }

        //add push to sales option
        val department = ConstantUtils.getCurrentUserDepartment(context)
        // Push To Sales is offered to "pre_sales" users except for this client.
        // removePopupMenuOptions then checks team membership.
        if (department == "pre_sales" && !(
                AppUtils.isMajestiqueConsultancy(
                    leadDetailActivity?.constantsResponse?.constants?.client?.id ?: "0",
                    leadDetailActivity?.constantsResponse?.constants?.clientConfiguration?.customUi?.sales == true
                )
            )
        ) {
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_push_to_sales,
                    "Push To Sales"
                )
            )
        }

        if (isShowPullToSales) {
            // On someone else's lead, every entry added so far is dropped, leaving Pull To Sales,
            // plus the client-specific link below.
            if(leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine == false){
                popMenuMoreOptionsActions.clear()
            }
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_push_to_sales,
                    "Pull To Sales"
                )
            )
        }

        // The CP Attribution Form entry is tied to this single client id.
        if(leadDetailActivity?.constantsResponse?.constants?.client?.id == "630daae5c8256165d71f49c5"){
            popMenuMoreOptionsActions.add(
                Pair(
                    R.drawable.ic_link,
                    "CP Attribution Form"
                )
            )
        }
    }
    /**
     * Returns true only after more than 30 days since the reassignment date, or since creation
     * when there is no reassignment date.
     */
    private fun canUserReassignLeadNow(): Boolean {
        val currentDate = LocalDate.now()
        val createdAt = leadDetailActivity?.leadDetail?.createdAt
        val reAssignedOn = leadDetailActivity?.leadDetail?.reAssignedOn

        // A non-empty reassignment date takes precedence over the creation date.
        if(!reAssignedOn.isNullOrEmpty()) {
            val reAssignedFormattedDate = AppUtils.changeDateFormat(
                reAssignedOn,
                "yyyy-MM-dd",
                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            )
            val daysDifference = DateTimeUtils.calculateDateDifference(
                reAssignedFormattedDate,
                currentDate.toString()
            )

            // With the difference returned by calculateDateDifference, 30 gives false and 31 gives
            // true.
            if (daysDifference <= 30) {
                return false
            }
        }else{
            // createdAt is passed as-is even when null. The outcome then depends on what the date
            // helpers return for it.
            val createdDate = AppUtils.changeDateFormat(
                createdAt,
                "yyyy-MM-dd",
                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            )
            val daysDifference = DateTimeUtils.calculateDateDifference(
                createdDate,
                currentDate.toString()
            )

            if (daysDifference <= 30) {
                return false
            }
        }

        return true
    }

    private fun removePopupMenuOptions() {
        // Without a lead config, no entries are removed.
        val leadConfig = leadDetailActivity?.clientHandler?.lead ?: return

        // Entries are removed by Pair equality, so icon and label, including the current
        // siteVisitLabel, must match exactly what addPopupMenuOptions added.
        if (leadConfig.addConductedSiteVisit.disabledForDept.contains(
                ConstantUtils.getCurrentUserDepartment(
                    context
                )
            )
        ) {
            popMenuMoreOptionsActions.remove(
                Pair(
                    R.drawable.ic_site_visit,
                    "Conducted ${leadDetailActivity?.siteVisitLabel}"
                )
            )
        }
        if (leadConfig.addConductedSiteVisit.disabledForRoles.contains(
                ConstantUtils.getCurrentUserRole(
                    context,
                    leadDetailActivity?.constantsResponse
                )
            )
        ) {
            popMenuMoreOptionsActions.remove(
                Pair(
                    R.drawable.ic_site_visit,
                    "Conducted ${leadDetailActivity?.siteVisitLabel}"
                )
            )
        }
        // Offline call logging is removed when the user's role or "all" is listed, but only when
        // the lead has a primary phone.
        if ((leadConfig.logOfflineCall.disabledForRoles.contains(
                ConstantUtils.getCurrentUserRole(
                    context,
                    leadDetailActivity?.constantsResponse
                )
            ) || leadConfig.logOfflineCall.disabledForRoles.contains("all")) &&
            leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.uiPrimaryPhone != null
        ) {
            popMenuMoreOptionsActions.remove(
                Pair(
                    R.drawable.ic_calls,
                    "Log Offline Call"
                )
            )
        }
        // Push To Sales stays only when the user belongs to every listed team. The first team the
        // user is not in removes it and ends this method, and an empty list keeps it.
        for (team in leadConfig.push.enableForTeams) {
            if (!ConstantUtils.isUserFromTeam(
                    leadDetailActivity?.constantsResponse,
                    team,
                    leadDetailActivity?.viewModel?.salesId ?: ""
                )
            ) {
                popMenuMoreOptionsActions.remove(
                    Pair(
                        R.drawable.ic_push_to_sales,
                        "Push To Sales"
                    )
                )
                return
            }
        }
    }

    /**
     * The shared alert dialog is configured through setters before it is shown. Tapping OK
     * continues to the call sheet.
     */
    private fun showCallConfirmationDialog(numberList: ArrayList<LeadDetailBasicResponse.UiPhone>) {
        SellDoAlertDialog.setTitle(getString(R.string.dialog_title_call_confirmation))
        SellDoAlertDialog.setContent(getString(R.string.dialog_message_call_confirmation))
        SellDoAlertDialog.setShowButton(true)
        SellDoAlertDialog.setButtonText(getString(R.string.dialog_button_ok))

        SellDoAlertDialog.showAlertDialog(context, {
            showCallBottomSheet(numberList)
        })
    }

    /**
     * The call-group option is offered only when the client enables call groups and the user has a
     * non-empty dial-group list.
     */
    internal fun showCallBottomSheet(numberList: ArrayList<LeadDetailBasicResponse.UiPhone>) {
        LeadActionUtils.Call.showCallSheet(
            context,
            numberList,
            leadDetailActivity?.constantsResponse,
            AppUtils.getDefaultString(leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.id),
            leadDetailActivity?.dataBind?.rootLeadDetail!!,
            this,
            leadDetailActivity?.leadRepository!!,
            AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment),
            leadDetailActivity?.clientHandler?.lead?.call?.showCallGroups == true &&
                    !callGroupList.isNullOrEmpty()
        ) {
            // The field tag is set before the dialog opens, so the confirm handler knows what is
            // being picked. The adapter is attached after, to the list the dialog registered.
            selectDataFor = FIELD_CALL_GROUPS
            selectQueryListData()
            if (!callGroupList.isNullOrEmpty()) {
                // Each group becomes a pair with the same key and label.
                AppUtils.getListFromCommaSeparatedString(callGroupList!!).map { it to it }
                    .toList()
                    .run { setDialogListAdapter(this) }
            }
        }
    }

    private fun setDialogListAdapter(list: List<Pair<String, String>>, isSingleSelection: Boolean = true) {
        // The list is copied into a new ArrayList for the adapter. It is single-choice by default,
        // which positiveButtonClick relies on.
        val adapter = DialogListMapAdapter(context, ArrayList(list), isSingleSelection)
        dataAdapter = adapter
        listData?.adapter = adapter
    }


    private fun redirectToFollowUpActivity() {
        // Does nothing until a lead response is cached.
        val response =
            leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value ?: return

        val followup = Followup(response.nextFollowup)
        val list = arrayOf(
            ConversationConsts.FollowupStatus.SCHEDULED.toString(),
            ConversationConsts.FollowupStatus.PENDING.toString()
        )
        // A follow-up already scheduled or pending goes to the cancel flow. Anything else opens
        // FollowUpActivity to create one.
        if (list.toList().contains(followup.status)) {
            LeadActionUtils.Followup.redirectToCancelFollowUp(
                context,
                response.nextFollowup,
                startForResult,
                AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment)
            )
        } else {
            startForResult.launch(
                Intent(context, FollowUpActivity::class.java)
                    .apply {
                        putExtra("key_lead_id", response.id)
                        // The Pair of booleans tells the follow-up screen whether phone and email
                        // contact are usable, using the same rule as the click guard.
                        putExtra(
                            "key_is_phone_email",
                            Pair(
                                response.uiPrimaryPhone != null,
                                leadDetailActivity?.enableCommunication?.email == true && response.uiPrimaryEmail != null
                            )
                        )
                    }
            )
            // Each screen opened from here slides up over the current one.
            activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        }
    }

    internal fun redirectToEditLead() {
        val response = leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
        // The result comes back to startEditLeadActivityForResult, which reloads the lead.
        LeadActionUtils.redirectToAddEditLead(
            context,
            null,
            null,
            response,
            startEditLeadActivityForResult,
            AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment)
        )
    }

    internal fun redirectToOfflineCall() {
        // Launched through the activity's launcher, so the activity handles the result, not this
        // fragment.
        leadDetailActivity?.startForResult?.launch(
            Intent(context, LogOfflineCallActivity::class.java)
                .putExtra("key_lead_id", leadId)
                .putExtra(
                    "key_lead_response",
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
                )
        )
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    internal fun redirectToDocuments() {
        // Opened without a result launcher, so nothing here refreshes when it closes.
        startActivity(
            Intent(context, DocumentsActivity::class.java)
                .putExtra("key_lead_id", leadId)
        )
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    internal fun redirectToPushToSales() {
        // Passes the activity's interested-project list, which the observer may already have
        // filtered in place.
        startActivity(
            Intent(context, PushToSalesActivity::class.java)
                .putExtra("key_lead_id", leadId)
                .putExtra(
                    "key_obj_interested_product",
                    leadDetailActivity?.leadDetailInterestedProjectList?.value
                )
        )
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    internal fun redirectToMergeLeads() {
        // Does nothing until a lead response is cached.
        val response = leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value ?: return
        startActivity(
            Intent(context, MergeLeadsActivity::class.java)
                .putExtra("key_obj_basic_response", response)
        )
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    internal fun pullToSales(){
        val repo = leadDetailActivity?.leadRepository ?: return
        val leadId = leadId ?: return
        // Progress and the result arrive under request code 170 in the ApiListener callbacks.
        ApiCall(this@LeadDetailWidgetFragment).pullToSales(
            repo,
            leadId
        )
    }
    internal fun openCpAttributionFormLink(phoneNumber: ArrayList<LeadDetailBasicResponse.UiPhone>){
        // With a phone available, the first number is appended as the "phone" query parameter.
        // Otherwise the bare link opens.
        val url = if(phoneNumber.isNotEmpty()){
            "${AppConsts.CP_ATTRIBUTION_FORM_LINK}?phone=${phoneNumber.first().phNumber}"
        }else{
            AppConsts.CP_ATTRIBUTION_FORM_LINK
        }
        AppUtils.openCustomChromeTab(context,url)
    }
    internal fun redirectToConductedSiteVisit() {
        // Launched through the activity's launcher with the cached response attached.
        leadDetailActivity?.startForResult?.launch(
            Intent(context, AddConductedSiteVisitActivity::class.java)
                .putExtra("key_lead_id", leadId)
                .putExtra("key_obj_basic_response", leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value)
        )
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    internal fun redirectToReassignLead() {
        // The lead id is taken from the cached response, not from the leadId field.
        startActivity(
            Intent(context, ReassignLeadActivity::class.java).putExtra(
                "key_lead_id",
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.id
            )
        )
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    internal fun redirectToBookingList() {
        // The booking list's result also returns to the activity's launcher.
        leadDetailActivity?.startForResult?.launch(
            Intent(context, BookingListActivity::class.java).putExtra(
                "key_obj_basic_response",
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value
            )
        )
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    /**
     * Only a denial is handled. A grant shows nothing and does not resume the call.
     */
    private val requestCallPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            leadDetailActivity?.dataBind?.rootLeadDetail?.rootView?.let {
                SellDoSnackBar.showSnackBar(
                    context,
                    it,
                    getString(R.string.allow_call_phone_permission),
                    SellDoSnackBar.MESSAGE
                )
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // add note
            108 -> {
                LeadActionUtils.AddNote.isShowProgress(true)
            }

            // call placed
            116, 188 -> {
                // Codes 116, 188 and 170 share the single progress dialog, shown only when it is
                // not already showing.
                if (!GifProgress.getInstance().isDialogShowing) {
                    GifProgress.getInstance().showProgress(context)
                }
            }

            // pull to sales
            170 -> {
                if (!GifProgress.getInstance().isDialogShowing) {
                    GifProgress.getInstance().showProgress(context)
                }
            }

            // add voice note
            204 -> {
                LeadActionUtils.AddVoiceNote.isShowProgress(true)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // add note
            108 -> {
                // Requires an AddNoteResponse. Any other response leaves the dialog open and shows
                // no message.
                if (response is AddNoteResponse) {
                    AnalyticsConsts.setAnalyticsData(
                        "action_add_note",
                        Pair("flow", AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment))
                    )
                    // Updates the cached last note in place. An absent note content is stored as
                    // an empty string.
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.lastUiData?.note =
                        response.note?.content ?: ""
                    LeadActionUtils.AddNote.hideLeadNoteDialog()
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                        SellDoSnackBar.showSnackBar(
                            context,
                            it,
                            getString(R.string.success_note_added),
                            SellDoSnackBar.SUCCESS
                        )
                    }
                }
            }

            // call placed
            116, 188 -> {
                GifProgress.getInstance().dismissProgress()
                AnalyticsConsts.setAnalyticsData(
                    "action_call_c2c",
                    Pair("flow", AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment))
                )
                // Clears the cached follow-up's status and stamps lastContact with the current
                // time, in the same pattern the screen parses elsewhere.
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.nextFollowup?.put(
                    "status",
                    null
                )
                leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.lastContact =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(
                        Calendar.getInstance().time
                    )
                leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                    SellDoSnackBar.showSnackBar(
                        context,
                        it,
                        getString(R.string.success_call_placed),
                        SellDoSnackBar.SUCCESS
                    )
                }
            }

            // pull to sales
            170 -> {
                // On success, the lead detail screen is reopened for the returned lead id with
                // CLEAR_TOP and NEW_TASK.
                if(response is LeadDetailBasicResponse){
                    GifProgress.getInstance().dismissProgress()
                    AnalyticsConsts.setAnalyticsData(
                        "action_pull_to_sales"
                    )
                    val intent = Intent(requireContext(), LeadDetailActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("key_lead_id", response.id)
                    startActivity(intent)
                }
            }

            // add voice note
            204 -> {
                if (response is AddNoteResponse) {
                    AnalyticsConsts.setAnalyticsData(
                        "action_add_voice_note",
                        Pair(
                            "flow",
                            AppUtils.getClassSimpleName(this@LeadDetailWidgetFragment)
                        )
                    )
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.lastUiData?.note =
                        response.note?.content ?: ""
                    LeadActionUtils.AddVoiceNote.hideLeadNoteDialog()
                    leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                        SellDoSnackBar.showSnackBar(
                            context,
                            it,
                            getString(R.string.success_voice_note_added),
                            SellDoSnackBar.SUCCESS
                        )
                    }
                }
                // The temporary recording is deleted whatever the response type, so a failed cast
                // still cleans up the file.
                val path = "${context?.externalCacheDir?.absolutePath}/tempAudio.mp3"
                val tempAudioFile = File(path)
                if (tempAudioFile.exists()) {
                    tempAudioFile.delete()
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Codes 108 and 204 switch off their dialog progress here. Every failure then continues to
        // the shared error handling below.
        when (requestCode) {
            108 -> {
                LeadActionUtils.AddNote.isShowProgress(false)
            }

            204 -> {
                LeadActionUtils.AddVoiceNote.isShowProgress(false)
            }
        }

        // Progress is dismissed and the error shown on the UI thread. Both note progress flags are
        // reset again only when the activity root exists.
        activity?.runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                SellDoSnackBar.showSnackBar(
                    context,
                    it,
                    message,
                    SellDoSnackBar.ERROR
                )
                LeadActionUtils.AddNote.isShowProgress(false)
                LeadActionUtils.AddVoiceNote.isShowProgress(false)
            }
        }
    }

    companion object {
        const val PACKAGE_WHATSAPP = "com.whatsapp"
        const val PACKAGE_WHATSAPP_BUSINESS = "com.whatsapp.w4b"

        /**
         * These titles are both the grid row names and the values saved in the order preference,
         * so renaming one drops it from saved orders.
         */
        private const val WIDGET_PERSONAL_INFO = "Personal Info"
        private const val WIDGET_GENERAL_INFO = "General Info"
        private const val WIDGET_ACTIVITIES = "Activities"
        private const val WIDGET_REQUIREMENT = "Requirement"
        private const val WIDGET_TASKS = "Tasks"
        private const val WIDGET_CAMPAIGN_RESPONSE = "Campaign Response"
        /**
         * Tag placed in selectDataFor when the call-group picker opens.
         */
        private const val FIELD_CALL_GROUPS = "Call Via"
        private const val WIDGET_SHOW_CONTACT_DETAILS = "Contact Details"

        @JvmStatic
        fun newInstance() =
            LeadDetailWidgetFragment()
    }
}
