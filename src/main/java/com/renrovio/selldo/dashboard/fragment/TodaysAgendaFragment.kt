/*
 * Shows today's site visits and follow-ups for the dashboard, with counts, paging, a type filter
 * and an action sheet for each row. It starts from the list, counts and constants held by the
 * parent's dashboard fragment, and writes each new page back into that fragment. Tapping a row
 * loads the lead's basic details and then the lead's activities of the row's type. The matching
 * activity decides which actions the bottom sheet offers, and onItemClickListener turns a chosen
 * action into a call, email, dialog, API request or activity launch. Results return through the
 * request-code branches of onSuccess and through the launcher registered in onAttach, which can
 * reload the dashboard.
 */
package com.renrovio.selldo.dashboard.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.ConversationConsts
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.dashboard.adapter.TodaysAgendaAdapter
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentTodaysAgendaBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaCountResponse
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.getDefaultString
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

/**
 * The fragment is the ApiListener for every ApiCall it creates, and it hosts the shared
 * search-list dialog used for both the agenda filter and the call-group choice.
 */
class TodaysAgendaFragment : Fragment(), ApiListener, SearchQueryListDataDialog {

    /**
     * The AGENDA_TYPE values are compared with each list row's type field. The AGENDA_FILTER
     * values are the second element of each filter pair built in init.
     */
    companion object {
        const val AGENDA_TYPE_SITE_VISIT = "SiteVisit"
        const val AGENDA_TYPE_FOLLOW_UP = "Followup"

        /**
         * These two values of selectDataFor tell the shared dialog code which list it holds. Any
         * value other than FIELD_CALL_GROUPS is treated as the agenda filter.
         */
        private const val FIELD_CALL_GROUPS = "Call Via"
        private const val FILTER_AGENDA_TYPE = "Agenda Type"
        const val AGENDA_FILTER_ALL = "All"
        const val AGENDA_FILTER_SITE_VISIT = "Site Visit"
        const val AGENDA_FILTER_FOLLOW_UP = "Follow Up"
        const val AGENDA_FILTER_SITE_VISIT_TYPE_CONFIRMED = "Site Visit - confirmed"
        const val AGENDA_FILTER_SITE_VISIT_TYPE_TENTATIVE = "Site Visit - tentative"
        const val AGENDA_FILTER_SITE_VISIT_TYPE_VISIT = "Site Visit - visit"
        const val AGENDA_FILTER_SITE_VISIT_TYPE_HOME_VISIT = "Site Visit - home visit"
        const val AGENDA_FILTER_ONLINE_WALKTHROUGH = "Online Walkthrough - online walkthrough"
    }

    /**
     * Built once when the fragment object is created and shared by all three repositories made in
     * onCreate. It is null whenever ApiClient.getClient returns null.
     */
    private val apiInterfaceToken: ApiInterface? =
        ApiClient.getClient()?.create(ApiInterface::class.java)

    /**
     * Assigned in onCreateView. setAgendaCount and setAdapter are public and write to it, so
     * calling either before the view exists throws an uninitialized-property error.
     */
    lateinit var dataBind: FragmentTodaysAgendaBinding
    private lateinit var conversationsRepository: ConversationsRepository
    private lateinit var leadRepository: LeadRepository
    private lateinit var dashboardRepository: DashboardRepository
    /**
     * Assigned in onCreate from the parent. It supplies constants, the starting list and counts,
     * the active filter, and the calls for paging and refresh.
     */
    private lateinit var dashboardFragment: DashboardFragment
    /**
     * Launches the lead-action screens. Its result callback can show a message or reload the
     * dashboard.
     */
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * The adapter holds this same list object, so changes show after a notify call. A trailing
     * null entry is the loading row added by loadMore; setAdapter removes it.
     */
    val todaysAgendaList: ArrayList<TodaysAgendaResponse?> = arrayListOf()
    var todaysAgendaAdapter: TodaysAgendaAdapter? = null
    private var todaysAgendaCountResponse: TodaysAgendaCountResponse? = null
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Set by the scroll listener before a page is requested. It is cleared in setAdapter only when
     * the adapter already exists. While it is true, no further page is requested.
     */
    var isLoading = false
    /**
     * Sum of the site-visit and follow-up counts. Paging stops once the adapter's item count
     * reaches it.
     */
    private var totalRecords = 0
    private var selectDataFor = ""
    /**
     * Elapsed-realtime stamp of the last accepted row tap, used to drop repeat taps.
     */
    private var lastClickTime: Long = 0
    private var salesId = ""
    private var siteVisitTitle = ""
    /**
     * Set just before the note dialog opens, and read later when the branch for request code 123
     * logs analytics.
     */
    private var sitVisitStatus = ""
    /**
     * Sent as the page of each activities request. Nothing in this class changes it from 1.
     */
    private var followupPage = 1
    /**
     * Id of the last tapped row. The 101 branch, the 102 branch and the follow-up sheet match
     * activity ids against it.
     */
    private var todaysAgendaClickId: String? = null
    private var industryHandler: IndustryHandler? = null
    private var clientHandler: ClientHandler? = null

    private val bottomSheetSiteVisitActions = arrayListOf<String>()
    private val bottomSheetFollowupActions = arrayListOf<String>()
    /**
     * Assigned in the 102 branch from the follow-up whose id matches the tapped row.
     */
    private var followup: Followup? = null
    private val leadStagesList =
        arrayListOf<com.renrovio.selldo.model.constantModel.Constants.LeadStages.StageDetails>()
    private var todaysAgendaFilterList: ArrayList<Pair<String, String>> = arrayListOf()

    /**
     * Lead of the last tapped row, set in the 101 branch. The call, WhatsApp, email, reschedule
     * and call-group actions read it. It stays null until the first lead load succeeds.
     */
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    /**
     * The current user's customDialGrp value. It is split with getListFromCommaSeparatedString
     * before it is shown.
     */
    private var callGroupList: ArrayList<String>? = null
    private var listData: RecyclerView? = null
    /**
     * The dialog's RecyclerView, handed over through the interface. setDialogListAdapter puts its
     * adapter here.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    private var dataAdapter: DialogListMapAdapter? = null
    private var isShowNumber: Boolean = true

    /**
     * Set in onCreate from a client-id check in AppUtils. When true, Reschedule is removed from
     * every site-visit sheet.
     */
    private var hideOptionsForAparnaConstruction = true

    /**
     * A null assignment is stored as an empty string, so selectDataFor is never null.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }

    /**
     * Always returns the fragment's current context. Assigned values are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    /**
     * The launcher must be registered here, before the fragment is created, because the Activity
     * Result API rejects registration once the lifecycle is STARTED or later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        startForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK results with a data Intent are read. A cancelled result does
                // nothing.
                val intent = result.data
                if (intent != null) {
                    val message = intent.getStringExtra("arg_message")
                    if (message != null)
                        SellDoSnackBar.showSnackBar(
                            context,
                            dashboardFragment.dataBind.rootDashboard,
                            message, SellDoSnackBar.SUCCESS
                        )
                }
                if (intent != null) {
                    // A missing extra reads as 0, so only an explicit 111 reloads the dashboard
                    // data.
                    if (intent.getIntExtra(
                            "arg_refresh_list",
                            0
                        ) == 111
                    ) {
                        refreshDashboardData()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails with a cast error unless the parent is a TodaysAgendaAndTaskFragment. It must run
        // first, because every following line reads from dashboardFragment.
        dashboardFragment = (parentFragment as TodaysAgendaAndTaskFragment).getDashBoardFragment()
        constantsResponse = dashboardFragment.constants
        // Both handlers are built from the constants just read. Later steps read their lead, call
        // and site-visit settings through safe calls, so a null handler only skips those checks.
        clientHandler =
            com.renrovio.selldo.utils.AppUtils.loadClientJson(context, constantsResponse)
        industryHandler =
            com.renrovio.selldo.utils.AppUtils.loadIndustryJson(context, constantsResponse)

        // Copies the parent's rows into this fragment's own list. setAdapter later writes the
        // merged list back, so a recreated fragment starts from the latest rows.
        todaysAgendaList.clear()
        todaysAgendaList.addAll(dashboardFragment.todaysAgendaResponse)
        todaysAgendaCountResponse = dashboardFragment.todaysAgendaCountResponse
        leadRepository = LeadRepository(apiInterfaceToken)
        dashboardRepository = DashboardRepository(apiInterfaceToken)
        conversationsRepository = ConversationsRepository(apiInterfaceToken)

        // When constants are missing, the client id "0" is tested instead.
        hideOptionsForAparnaConstruction =
            com.renrovio.selldo.utils.AppUtils.testForAparnaUsingTestQA(
                constantsResponse?.constants?.client?.id ?: "0"
            )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        dataBind = DataBindingUtil.inflate(
            inflater, R.layout.fragment_todays_agenda, container, false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsConsts.setCurrentScreen(
            activity,
            javaClass.simpleName
        )
        // init must run before handleViews, because handleViews sets the adapter that init creates
        // on the list.
        init()
        handleViews()
    }

    /**
     * Runs an action picked from a bottom sheet. agendaType is the sheet title and action is the
     * row label. agendaTypeMap is the raw activity map from the activities response. Labels must
     * match exactly the strings added in getFollowupActions and getSiteVisitActions. A label built
     * from followupType through AppUtils.capitalize reaches a branch only when it equals one of
     * the labels listed here.
     */
    private fun onItemClickListener(
        agendaType: String,
        action: String,
        agendaTypeMap: HashMap<String, Any?>?
    ) {

        if (agendaType == "Followup Actions") {
            // The map is wrapped again here to read leadId, id, subject and agenda for the
            // follow-up branches.
            val followup = Followup(agendaTypeMap)
            when (action) {

                "Lead Preview" -> redirectToLeadDetail(followup.leadId)

                "Cancel Followup" -> LeadActionUtils.Followup.redirectToCancelFollowUp(
                    context,
                    agendaTypeMap, startForResult,
                    AppUtils.getClassSimpleName(this@TodaysAgendaFragment)
                )

                "Call" ->
                    LeadActionUtils.Call.showCallSheet(
                        context,
                        LeadActionUtils.Call.getPhoneList(leadDetailBasicResponse),
                        constantsResponse,
                        leadDetailBasicResponse?.id ?: "",
                        dataBind.rootTodaysAgenda,
                        this@TodaysAgendaFragment,
                        leadRepository,
                        AppUtils.getClassSimpleName(this@TodaysAgendaFragment),
                        // whether the call sheet offers call groups
                        clientHandler?.lead?.call?.showCallGroups == true && !callGroupList.isNullOrEmpty()
                    ) {
                        // Runs as the call sheet's callback. selectDataFor is set first, so
                        // setDialogListAdapter skips filter pre-selection and positiveButtonClick
                        // places a call instead of changing the filter.
                        selectDataFor = FIELD_CALL_GROUPS
                        selectQueryListData()
                        if (!callGroupList.isNullOrEmpty()) {
                            // Each call group is shown as a pair of itself with itself. In
                            // positiveButtonClick, the first element of the chosen pair becomes
                            // the group passed to getCallGroups.
                            setDialogListAdapter(
                                com.renrovio.selldo.utils.AppUtils.getListFromCommaSeparatedString(
                                    callGroupList!!
                                ).map { Pair(it, it) })
                        }
                    }

                "Whatsapp" -> LeadActionUtils.Whatsapp.showWhatsappSheet(
                    context,
                    LeadActionUtils.Call.getPhoneList(leadDetailBasicResponse),
                    constantsResponse,
                    leadDetailBasicResponse?.id ?: "",
                    dataBind.root,
                    startForResult,
                    AppUtils.getClassSimpleName(this@TodaysAgendaFragment)
                )

                "Email" -> LeadActionUtils.Email.showEmailSheet(
                    context,
                    LeadActionUtils.Email.getEmailList(leadDetailBasicResponse),
                    constantsResponse,
                    leadDetailBasicResponse?.id,
                    startForResult,
                    AppUtils.getClassSimpleName(this@TodaysAgendaFragment)
                )

                "Mark as conducted" -> ApiCall(this@TodaysAgendaFragment).conductFollowUp(
                    conversationsRepository,
                    followup.leadId ?: "",
                    followup.id ?: ""
                )

                "View Agenda" -> AppUtils.viewNotesAndAgenda(
                    context,
                    getString(R.string.dialog_title_agenda),
                    followup.subject,
                    followup.agenda ?: ""
                )

            }

        } else if (agendaType == "Site Visit Actions") {
            val siteVisit = SiteVisit(agendaTypeMap)
            when (action) {

                "Lead Preview" -> redirectToLeadDetail(siteVisit.leadId)

                "View Notes" -> if (!siteVisit.notes.isNullOrBlank()) {
                    AppUtils.viewNotesAndAgenda(
                        context,
                        getString(R.string.dialog_title_notes),
                        siteVisit.subject ?: "",
                        siteVisit.notes ?: ""
                    )
                }

                "View Agenda" -> if (!siteVisit.agenda.isNullOrBlank()) {
                    AppUtils.viewNotesAndAgenda(
                        context,
                        getString(R.string.dialog_title_agenda),
                        siteVisit.subject ?: "",
                        siteVisit.agenda ?: ""
                    )
                }

                "Reschedule" -> SiteVisitUtils.rescheduleSiteVisitActivity(
                    context, activity, startForResult, leadDetailBasicResponse, agendaTypeMap,
                    "Reschedule"
                )

                "Confirm" -> SiteVisitUtils.rescheduleSiteVisitActivity(
                    context, activity, startForResult, leadDetailBasicResponse, agendaTypeMap,
                    "Confirm"
                )

                "Mark not interested" -> {
                    // The status is stored before the note dialog opens, so the 123 branch can
                    // report which update was made.
                    sitVisitStatus = ConversationConsts.SiteVisitStatus.DROPPED.toString()

                    SiteVisitUtils.showSiteVisitNoteDialog(
                        context,
                        constantsResponse,
                        agendaTypeMap,
                        "$siteVisitTitle Note",
                        "Mark not interested",
                        this@TodaysAgendaFragment, leadRepository
                    )
                }

                "Mark did not visit" -> {
                    sitVisitStatus = ConversationConsts.SiteVisitStatus.MISSED.toString()

                    SiteVisitUtils.showSiteVisitNoteDialog(
                        context,
                        constantsResponse,
                        agendaTypeMap,
                        "$siteVisitTitle Note",
                        "Mark did not visit",
                        this@TodaysAgendaFragment, leadRepository
                    )
                }

                "Mark as conducted" -> SiteVisitUtils.redirectSiteVisitMarkAsConducted(
                    context, agendaTypeMap, startForResult
                )
            }
        }
    }

    /**
     * Order matters here. siteVisitTitle is computed before setAgendaCount uses it in its label,
     * and leadStagesList is filled before the adapter that receives it is created. Without
     * constants, both steps are skipped and the title stays empty.
     */
    private fun init() {
        isShowNumber = AppUtils.isShowNumber(context, constantsResponse)
        salesId = ConstantUtils.getCurrentUserSalesId(context)
        if (constantsResponse != null) {
            leadStagesList.addAll(
                ConstantUtils.getLeadStagesByDepartment(
                    context, constantsResponse!!, "", false
                )
            )
            siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(
                context, constantsResponse, clientHandler, industryHandler
            )
        }
        // Null when constants are missing or there is no current user. The call sheet then offers
        // no call groups.
        callGroupList = constantsResponse?.let {
            ConstantUtils.getCurrentUser(
                it
            )?.customDialGrp
        }

        setAgendaCount(todaysAgendaCountResponse)
        todaysAgendaAdapter = TodaysAgendaAdapter(
            context, leadStagesList,
            todaysAgendaList
        )
        // In each pair, the first element is what positiveButtonClick stores as the parent's
        // filter. The second element is the companion constant.
        todaysAgendaFilterList = arrayListOf(
            Pair("All", AGENDA_FILTER_ALL),
            Pair("Site visit", AGENDA_FILTER_SITE_VISIT),
            Pair("Followup", AGENDA_FILTER_FOLLOW_UP),
            Pair(
                "Site visit - confirmed",
                AGENDA_FILTER_SITE_VISIT_TYPE_CONFIRMED
            ),
            Pair(
                "Site visit - tentative",
                AGENDA_FILTER_SITE_VISIT_TYPE_TENTATIVE
            ),
            Pair("Site visit - visit", AGENDA_FILTER_SITE_VISIT_TYPE_VISIT),
            Pair(
                "Site visit - home_visit",
                AGENDA_FILTER_SITE_VISIT_TYPE_HOME_VISIT
            ),
            Pair(
                "OnlineSitevisit - online_walkthrough",
                AGENDA_FILTER_ONLINE_WALKTHROUGH
            )
        )

        // Attached here because it needs dataBind, which exists by the time onViewCreated calls
        // init.
        initScrollListener()
    }

    @SuppressLint("SetTextI18n")
    private fun handleViews() {
        dataBind.textMissedFollowUps.background = AppUtils.setBackgroundWithRoundedBorder(
            context,
            R.color.colorPrimary, 0, 0, 0, true
        )
        dataBind.textMissedSiteVisits.background = AppUtils.setBackgroundWithRoundedBorder(
            context,
            R.color.colorPrimary, 0, 0, 0, true
        )

        // If call or email is enabled, both counters show and the site-visit counter takes 44% of
        // the width. Otherwise the follow-up counter is hidden and the site-visit counter widens
        // to 90%. requestLayout applies the changed percent.
        val enableCommunicationValues = ConstantUtils.getEnableCommunicationValues(context)
        if ((enableCommunicationValues?.call == true) || (enableCommunicationValues?.email == true)) {
            AppUtils.show(dataBind.textMissedFollowUps)
            (dataBind.textMissedSiteVisits.layoutParams as ConstraintLayout.LayoutParams)
                .matchConstraintPercentWidth = 0.44f
            dataBind.textMissedSiteVisits.requestLayout()
        } else {
            AppUtils.hide(dataBind.textMissedFollowUps)
            (dataBind.textMissedSiteVisits.layoutParams as ConstraintLayout.LayoutParams)
                .matchConstraintPercentWidth = 0.9f
            dataBind.textMissedSiteVisits.requestLayout()
        }

        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_relevant_data)
        AppUtils.hideFabOnScroll(
            dataBind.listTodaysAgenda, dataBind.fabFilterTodaysAgenda
        )
        dataBind.listTodaysAgenda.adapter = todaysAgendaAdapter
        // Runs after the adapter is set, because checkListIfEmpty reads the list's adapter.
        checkListIfEmpty()

        dataBind.fabFilterTodaysAgenda.setOnClickListener {
            // selectDataFor is set before the dialog opens. The adapter is filled afterwards,
            // because setDialogListAdapter writes into the listData that the dialog provides.
            selectDataFor = FILTER_AGENDA_TYPE
            selectQueryListData()
            setDialogListAdapter(todaysAgendaFilterList)
        }

        dataBind.listTodaysAgenda.addOnItemTouchListener(
            RecyclerTouchListener(activity,
                dataBind.listTodaysAgenda, object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {

                        // Taps less than 1500 ms after the last accepted tap are dropped. For
                        // example, accepted at 10000 ms, a tap at 11200 ms is ignored because 1200
                        // < 1500. Ignored taps do not reset the stamp.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        // Position -1 means no row was hit. Tapping the null loading row gives a
                        // null todaysAgenda, so nothing loads and no progress shows.
                        if (position == -1 || todaysAgendaList.isEmpty()) return
                        val todaysAgenda = todaysAgendaList[position]
                        todaysAgendaClickId = todaysAgenda?.id
                        // A site visit or a follow-up first loads lead details (the 101 branch),
                        // which then asks for activities of the tapped type. The actions read
                        // leadDetailBasicResponse for call, email, cancel and reschedule. The
                        // progress shows only for a tap that loads something.
                        if ((todaysAgenda?.type == AGENDA_TYPE_SITE_VISIT || todaysAgenda?.type == AGENDA_TYPE_FOLLOW_UP)
                            && !GifProgress.getInstance().isDialogShowing) {
                            GifProgress.getInstance().showProgress(context)
                        }
                        if (todaysAgenda?.type == AGENDA_TYPE_SITE_VISIT) {
                            ApiCall(this@TodaysAgendaFragment).getLeadDetails(
                                leadRepository, todaysAgenda.leadId ?: ""
                            )
                        } else if (todaysAgenda?.type == AGENDA_TYPE_FOLLOW_UP) {
                            ApiCall(this@TodaysAgendaFragment).getLeadDetails(
                                leadRepository, todaysAgenda.leadId ?: ""
                            )
                        }
                    }

                    override fun onLongClick(view: View?, position: Int) {
                    }
                })
        )

        // The parent reloads the dashboard, and the stats request uses the parent's selected user.
        // The refresh spinner stops in setAdapter.
        dataBind.swipeRefreshLayout.setOnRefreshListener {

            dashboardFragment.refreshDashboard()

            if (dashboardFragment != null) {
                ApiCall(this@TodaysAgendaFragment).getStats(
                    dashboardRepository,
                    dashboardFragment.selectedUserId, true
                )
            }
        }
    }

    /**
     * Appends a null row for the adapter to show as a loading item, then asks the parent for the
     * next page. The false argument is passed through unchanged. setAdapter removes the null row
     * when the page arrives.
     */
    private fun loadMore() {
        if (todaysAgendaAdapter != null) {
            todaysAgendaList.add(null)
            todaysAgendaAdapter?.notifyItemInserted(todaysAgendaList.size - 1)
            dashboardFragment.getTodaysAgendaAPICall(false)
        }
    }

    /**
     * Requests the next page when the last item is visible and fewer items are loaded than
     * totalRecords. Example: totalRecords 25, 20 items, first visible 14, 6 children: 14 + 6 = 20
     * ≥ 20, so a page loads. pastVisibleItems is -1 before any row is laid out, which blocks the
     * load.
     */
    private fun initScrollListener() {
        dataBind.listTodaysAgenda.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (mLayoutManager != null) {
                    val visibleItemCount = mLayoutManager.childCount
                    val totalItemCount = mLayoutManager.itemCount
                    val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                    if (!isLoading && totalItemCount < totalRecords) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            if (pastVisibleItems >= 0) {
                                isLoading = true
                                loadMore()
                            }
                        }
                    }
                }
            }
        })
    }

    private fun refreshDashboardData() {
        // Reloads through the parent with true. New data reaches this fragment only through its
        // public setters.
        dashboardFragment.getDashboardData(true)
    }

    @SuppressLint("SetTextI18n")
    fun setAgendaCount(response: TodaysAgendaCountResponse?) {
        val siteVisitCount = response?.siteVisit ?: 0
        val followupCount = response?.followup ?: 0

        totalRecords = siteVisitCount + followupCount

        // The label is the site-visit title plus "s: " and the count. With no title yet, it begins
        // with "s: ".
        dataBind.textMissedSiteVisits.text = "$siteVisitTitle" + "s: " + siteVisitCount
        dataBind.textMissedSiteVisits.text = AppUtils.boldText(
            dataBind.textMissedSiteVisits.text.toString(),
            dataBind.textMissedSiteVisits.text.toString().length - 2,
            dataBind.textMissedSiteVisits.text.toString().length
        )

        dataBind.textMissedFollowUps.text = "Followups: $followupCount"
        // Passes AppUtils.boldText the range of the last two characters. For "Followups: 12"
        // (length 13), that is 11 to 13, the digits "12". For a one-digit count, it is the space
        // and the digit.
        dataBind.textMissedFollowUps.text = AppUtils.boldText(
            dataBind.textMissedFollowUps.text.toString(),
            dataBind.textMissedFollowUps.text.toString().length - 2,
            dataBind.textMissedFollowUps.text.toString().length
        )
    }

    /**
     * Merges a page from the parent into the list. If the list ends with the loading row, the row
     * is removed and the page is appended; otherwise the list is cleared and replaced. For
     * example, 20 rows plus the null row become 20, then 40 after a 20-row page. Before any
     * adapter exists, the page is appended to the rows copied in onCreate.
     */
    fun setAdapter(todaysAgendaResponse: ArrayList<TodaysAgendaResponse>) {
        dataBind.swipeRefreshLayout.isRefreshing = false
        if (todaysAgendaAdapter != null) {
            if (todaysAgendaList.isNotEmpty() && todaysAgendaList.last() == null) {
                todaysAgendaList.removeAt(todaysAgendaList.size - 1)
                val scrollPosition = todaysAgendaList.size
                // After the removal, the size equals the index the loading row held, so that index
                // is notified.
                todaysAgendaAdapter?.notifyItemRemoved(scrollPosition)
            } else {
                todaysAgendaList.clear()
            }
        }
        todaysAgendaList.addAll(todaysAgendaResponse)
        // The parent receives the merged list without the loading row. onCreate copies it back
        // when the fragment is recreated.
        dashboardFragment.todaysAgendaResponse.clear()
        dashboardFragment.todaysAgendaResponse.addAll(todaysAgendaList.filterNotNull())
        if (todaysAgendaAdapter == null) {
            todaysAgendaAdapter =
                TodaysAgendaAdapter(context, leadStagesList, todaysAgendaList)
            dataBind.listTodaysAgenda.adapter = todaysAgendaAdapter
        } else {
            todaysAgendaAdapter!!.notifyDataSetChanged()
            // isLoading is cleared only in this branch, so the next page can load once the adapter
            // has been notified.
            isLoading = false
        }

        checkListIfEmpty()

    }

    private fun checkListIfEmpty() {
        // Needs an adapter set on the list. Both callers run after one is assigned, and zero items
        // show the empty view.
        dataBind.viewListEmpty.rootEmptyView.visibility =
            if (dataBind.listTodaysAgenda.adapter?.itemCount!! < 1
            ) View.VISIBLE
            else View.GONE
    }

    private fun redirectToLeadDetail(leadId: String?) {
        val intent = Intent(activity, LeadDetailActivity::class.java)
        // A null lead id is passed through as the extra unchanged.
        intent.putExtra("key_lead_id", leadId)
        startActivity(intent)
    }

    /**
     * Removes every update action but leaves Lead Preview and any label not listed here.
     * ArrayList.remove drops only the first match of each label.
     */
    private fun removeActionsFromSiteVisitBottomSheet() {
        bottomSheetSiteVisitActions.remove("View Notes")
        bottomSheetSiteVisitActions.remove("View Agenda")
        bottomSheetSiteVisitActions.remove("Reschedule")
        bottomSheetSiteVisitActions.remove("Mark not interested")
        bottomSheetSiteVisitActions.remove("Mark as conducted")
        bottomSheetSiteVisitActions.remove("Mark did not visit")
        bottomSheetSiteVisitActions.remove("Confirm")
    }

    /**
     * Builds the follow-up sheet from the activity whose follow-up id matches the tapped row. Lead
     * Preview is always added, so the sheet always opens. View Agenda is added for a non-empty
     * agenda. Scheduled or pending follow-ups also get Mark as conducted when the client
     * configuration allows direct conduct, then Cancel Followup and the capitalized follow-up
     * type.
     */
    private fun getFollowupActions(response: LeadDetailActivitiesResponse) {
        val followup = Followup(response.results.firstOrNull {
            Followup(it.followup).id == todaysAgendaClickId
        }?.followup)
        this.followup = followup
        bottomSheetFollowupActions.clear()

        bottomSheetFollowupActions.add("Lead Preview")

        if ((followup.agenda?.length ?: 0) > 0) bottomSheetFollowupActions.add(
            "View Agenda"
        )

        if ((followup.status == ConversationConsts.FollowupStatus.SCHEDULED.toString() || (followup.status == ConversationConsts.FollowupStatus.PENDING.toString()))) {
            if (constantsResponse?.constants?.clientConfiguration?.allowDirectConductFollowUp == true) {
                bottomSheetFollowupActions.add("Mark as conducted")
            }

            bottomSheetFollowupActions.add("Cancel Followup")

            if (followup.followupType.toString().isNotEmpty()) {
                bottomSheetFollowupActions.add(AppUtils.capitalize(followup.followupType.toString()))
            }
        }

        if (bottomSheetFollowupActions.isNotEmpty()) {
            //set bottom sheet adapter
            BottomSheetUtils.showBottomSheet(
                context, "Followup Actions", BottomSheetListAdapter(
                    bottomSheetFollowupActions
                ) {
                    // The follow-up map is looked up again in the same response, because
                    // onItemClickListener needs the raw map rather than the wrapped object.
                    onItemClickListener(
                        "Followup Actions",
                        bottomSheetFollowupActions[it],
                        response.results.firstOrNull {
                            Followup(it.followup).id == todaysAgendaClickId
                        }?.followup
                    )
                }
            )
        }
    }

    /**
     * Builds the site-visit sheet: Lead Preview, View Notes and View Agenda for non-blank text,
     * then the actions from SiteVisitUtils. Removals follow in order: a client-id check for the
     * sales role, the department and team lists from clientHandler, and the Reschedule flag from
     * onCreate. Removing before showing keeps the index-based click mapping aligned with the
     * labels.
     */
    private fun getSiteVisitActions(siteVisitHashMap: HashMap<String, Any?>) {
        val siteVisit = SiteVisit(siteVisitHashMap)
        bottomSheetSiteVisitActions.clear()

        bottomSheetSiteVisitActions.add("Lead Preview")

        if (!siteVisit.notes.isNullOrBlank()) bottomSheetSiteVisitActions.add(
            "View Notes"
        )

        if (!siteVisit.agenda.isNullOrBlank()) bottomSheetSiteVisitActions.add(
            "View Agenda"
        )

        bottomSheetSiteVisitActions.addAll(
            SiteVisitUtils.getSiteVisitActions(
                requireContext(), siteVisit
            )
        )

        // For a client matched by this AppUtils check, with the sales custom UI on and the user in
        // the "sales" role, Mark as conducted is taken out.
        if (AppUtils.isOMSreeBuilders(
                constantsResponse?.constants?.client?.id ?: "0",
                constantsResponse?.constants?.clientConfiguration?.customUi?.sales == true
            ) && constantsResponse?.constants?.currentUser?.role == "sales"
        ) {
            bottomSheetSiteVisitActions.remove("Mark as conducted")
        }

        if (clientHandler?.lead?.siteVisit?.updateSiteVisit?.disabledForDept?.contains(
                ConstantUtils.getCurrentUserDepartment(context)
            ) == true
        ) {
            removeActionsFromSiteVisitBottomSheet()
        }

        clientHandler?.lead?.siteVisit?.updateSiteVisit?.disableForTeams?.let {
            // A user in any listed team loses every update action. This line needs
            // constantsResponse to be non-null whenever a team list is configured.
            if (it.any { teamId -> ConstantUtils.isUserFromTeam(constantsResponse!!, teamId, salesId) }) {
                removeActionsFromSiteVisitBottomSheet()
            }
        }


        if (hideOptionsForAparnaConstruction)
            bottomSheetSiteVisitActions.remove("Reschedule")

        if (bottomSheetSiteVisitActions.isNotEmpty()) {
            //set bottom sheet adapter
            BottomSheetUtils.showBottomSheet(
                context, "Site Visit Actions", BottomSheetListAdapter(bottomSheetSiteVisitActions) {
                    onItemClickListener(
                        "Site Visit Actions",
                        bottomSheetSiteVisitActions[it],
                        siteVisitHashMap
                    )
                })
        }
    }

    /**
     * Fills the list of the dialog opened by selectQueryListData, and for the agenda filter list
     * pre-selects the entry whose first element equals the parent's current filter. Nothing shows
     * while listData is null.
     */
    private fun setDialogListAdapter(it: List<Pair<String, String>>) {
        dataAdapter =
            DialogListMapAdapter(context, ArrayList(it), true)
        // Example: with the parent's filter "Followup", the pair ("Followup", "Follow Up") is
        // shown as selected.
        if (selectDataFor != FIELD_CALL_GROUPS) todaysAgendaFilterList.find { it.first == dashboardFragment.todaysAgendaFilterBy }?.let { pair ->
            dataAdapter?.setSelectedItems(arrayListOf(pair))
        }
        listData?.adapter = dataAdapter
    }

    /**
     * Filters the dialog's adapter with the whole text after every change, using "" for null text.
     * The watcher is attached here and also returned to the caller.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }
        inputSearch.addTextChangedListener(textWatcher)

        return textWatcher
    }

    /**
     * For the agenda filter list, stores the first element of the chosen entry as the parent's
     * filter, or "All" with nothing chosen, and reapplies it. For the call-group list with exactly
     * one entry chosen, it places a call for the lead in leadDetailBasicResponse.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // With no adapter, nothing changes and the dialog is only dismissed.
        dataAdapter?.let { adapter ->
            if (selectDataFor != FIELD_CALL_GROUPS) {
                // The first element of the chosen pair is stored, for example "Site visit -
                // confirmed". Clearing the selection stores "All".
                dashboardFragment.todaysAgendaFilterBy =
                    adapter.selectedItems.firstOrNull()?.first ?: AGENDA_FILTER_ALL
                dashboardFragment.applyTodaysAgendaFilter(dashboardFragment.todaysAgendaFilterBy)
            }

            // For call groups, zero or several selections place no call. The lead id is passed
            // twice, unchanged.
            if (adapter.selectedItems.size == 1) {
                if (selectDataFor == FIELD_CALL_GROUPS) {
                    val roll = adapter.selectedItems.firstOrNull()?.first.getDefaultString()
                    leadDetailBasicResponse?.id?.let { id ->
                        ApiCall(this@TodaysAgendaFragment).getCallGroups(
                            leadRepository, id, id, roll
                        )
                    }
                }
            }
        }

        dialogInterface?.dismiss()
    }

    /**
     * Shows progress for request codes 102, 116 and 188 only, unless a dialog is already showing.
     * For the lead-detail load, progress comes from the row tap instead.
     */
    override fun onStarted(requestCode: Int, vararg params: Any?) {
        // lead activities and call requests
        if (requestCode == 102 ||
            requestCode == 116 ||
            requestCode == 188
        ) {
            if (!GifProgress.getInstance().isDialogShowing) {
                GifProgress.getInstance().showProgress(context)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg params: Any?) {
        when (requestCode) {
            // Progress is not dismissed here; it stays until the 102 branch or a failure. The
            // activity type comes from the tapped row. If the row is no longer in the list, the
            // follow-up type is used.
            101 -> {
                if (response is LeadDetailBasicResponse) {
                    leadDetailBasicResponse = response
                    val filterRequest = hashMapOf<String, Any>()


                    filterRequest["page"] = followupPage
                    filterRequest["filters[_type]"] = todaysAgendaList.firstOrNull {
                        it?.id == todaysAgendaClickId
                    }?.type ?: AGENDA_TYPE_FOLLOW_UP

                    leadDetailBasicResponse?.id?.let { id ->
                        ApiCall(this@TodaysAgendaFragment).getLeadActivities(
                            leadRepository,
                            id, filterRequest
                        )
                    }
                }
            }

            // Site visits are checked first, so a follow-up sheet opens only when no site visit
            // matches the tapped id.
            102 -> {
                GifProgress.getInstance().dismissProgress()
                if (response is LeadDetailActivitiesResponse) {
                    val followupHash = response.results.firstOrNull {
                        Followup(it.followup).id == todaysAgendaClickId
                    }?.followup
                    followup = Followup(followupHash)

                    val siteVisitHash = response.results.firstOrNull {
                        SiteVisit(it.siteVisit).id == todaysAgendaClickId
                    }?.siteVisit

                    if (siteVisitHash != null) {
                        getSiteVisitActions(siteVisitHash)
                    } else if (followup != null) {
                        getFollowupActions(response)
                    }
                }
            }

            107 -> {
                // The response is cast without a type check, so any other type in this branch
                // throws.
                val followupModel = response as ConversationFollowupsResponse.ConductedFollowupResult
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.root,
                    followupModel.message, SellDoSnackBar.SUCCESS
                )
                refreshDashboardData()
            }

            // Both call request codes are handled alike: progress is dismissed, and a CallResponse
            // logs analytics and confirms the call.
            116, 188 -> {
                GifProgress.getInstance().dismissProgress()
                if (response is CallResponse) {
                    AnalyticsConsts.setAnalyticsData("action_call_c2c")
                    SellDoSnackBar.showSnackBar(
                        context,
                        dashboardFragment.dataBind.rootDashboard,
                        getString(R.string.success_call_placed),
                        SellDoSnackBar.SUCCESS
                    )
                }
            }

            // The analytics event includes the status stored when the user picked not interested
            // or did not visit.
            123 -> {
                if (response is SiteVisitModel) {
                    AnalyticsConsts.setAnalyticsData(
                        "action_cancel_site_visit",
                        Pair("param_site_visit_cancel_status", sitVisitStatus)
                    )
                    SellDoSnackBar.showSnackBar(
                        context,
                        dashboardFragment.dataBind.rootDashboard,
                        getString(R.string.success_updated_site_visit), SellDoSnackBar.SUCCESS
                    )
                    refreshDashboardData()
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Moved to the UI thread so the progress dialog and snackbar run on the main thread. When
        // the fragment has no activity, nothing runs, including the dismissal.
        activity?.runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                context, dashboardFragment.dataBind.rootDashboard, message, SellDoSnackBar.ERROR
            )
        }
    }
}
