/*
 * Shows the paged, filterable lead list on the home screen and the per-lead actions that start
 * from it. The fragment builds a LeadListCriteria from its arguments and the stored client
 * constants and puts it into the activity-scoped LeadViewModel. An observer on that criteria
 * empties the list and requests page one, and an observer on leadList appends each returned page
 * to viewModel.leads, which LeadAdapter renders. Scrolling asks loadMoreLead for more pages, while
 * the search, filter, fields and purpose controls replace the criteria and so restart the same
 * load. Quick actions open call, SMS, WhatsApp, email, note, follow-up and site-visit flows. The
 * ApiListener callbacks, matched by request code, drive the shimmer, progress dialogs and
 * snackbars, and leadId and selectDataFor carry state from an action to its later callback.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.database.AppDatabase
import com.renrovio.selldo.database.DatabaseRepository
import com.renrovio.selldo.database.entity.SearchHistory
import com.renrovio.selldo.databinding.LeadListFragmentBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.activity.FollowUpActivity
import com.renrovio.selldo.leadDetails.activity.SiteVisitActivity
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.LeadAdapter
import com.renrovio.selldo.leadManagement.LeadSearchCriteriaAdapter
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AddNoteResponse
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.getDefaultString
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.LeadActionUtils.AddNote
import com.renrovio.selldo.utils.LeadActionUtils.Call
import com.renrovio.selldo.utils.LeadActionUtils.Email
import com.renrovio.selldo.utils.LeadActionUtils.SMS
import com.renrovio.selldo.utils.LeadActionUtils.Whatsapp
import com.renrovio.selldo.utils.LeadActionUtils.isPhoneNumberAvailable
import com.renrovio.selldo.utils.LeadActionUtils.isShowEmailAction
import com.renrovio.selldo.utils.LeadActionUtils.isShowSmsAction
import com.renrovio.selldo.utils.LeadActionUtils.isShowWhatsappAction
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance receives several kinds of callbacks: ApiListener results for list, note and call
 * requests, clicks on its header and bottom bar, and the SearchQueryListDataDialog hooks of the
 * call-group picker.
 */
class LeadFragment : BaseFragment(), ApiListener, View.OnClickListener, SearchQueryListDataDialog {

    companion object {
        /**
         * Stored in selectDataFor when the call-group picker opens; positiveButtonClick only sends
         * a request when selectDataFor equals this value.
         */
        private const val FIELD_CALL_GROUPS = "Call Via"
        /**
         * Sets isShowSearchModal as a field on the new instance rather than in its arguments; init
         * reads the flag and opens the search modal as soon as the fragment starts.
         */
        fun newInstance(isShowSearchModal : Boolean = false) = LeadFragment().apply {
            this.isShowSearchModal = isShowSearchModal
        }
    }

    private lateinit var dataBind: LeadListFragmentBinding
    lateinit var leadRepository: LeadRepository
    lateinit var databaseRepository: DatabaseRepository
    /**
     * Obtained in setupBindings from the HomeActivity store, so leads, criteria and paging live in
     * the activity and are shared by every LeadFragment shown in that activity.
     */
    lateinit var viewModel: LeadViewModel
    /**
     * Created in the init block at construction and handed to LeadRepository; it stays null when
     * ApiClient.getClient() returns null.
     */
    private var apiInterface: ApiInterface? = null
    /**
     * Id of the lead the most recent quick action was aimed at. onSuccess uses it to find the row
     * to refresh after a call is placed, and positiveButtonClick sends it with the chosen call
     * group.
     */
    private var leadId: String? = null
    /**
     * Dial groups of the current user taken from the constants. When it is null or empty, the call
     * flows get false for their call-group flag and the picker is not offered.
     */
    internal var callGroupList: ArrayList<String>? = null
    var constants: ConstantsResponse? = null
    var industryHandler: IndustryHandler? = null
    var clientHandler: ClientHandler? = null
    /**
     * Read once from ConstantUtils in init; getQuickOptions adds the Edit option only while it is
     * true.
     */
    private var isAllowedManageLeadToManager = false
    /**
     * Communication switches of the client; they decide whether SMS, email and WhatsApp options
     * appear and whether the follow-up screen is told that email is possible.
     */
    private var enableCommunication: Constants.Client.EnableCommunication? = null
    private var leadAdapter: LeadAdapter? = null
    private var appDatabase: AppDatabase? = null
    /**
     * Whether the add-lead button must stay hidden. init settles it through a chain of checks, and
     * later checks can override earlier ones. The scroll listener and the fields dialog read it so
     * that they do not bring the button back.
     */
    private var isHideAddLead = false
    /**
     * Starts true and is set to false in init unless the client-id test in AppUtils passes. While
     * it is true, getQuickOptions leaves out the note, call, SMS and email options.
     */
    private var hideOptionsForAparnaConstruction = true
    private var isShowNumber = false
    /**
     * Taken from the client JSON's call settings; when true, the Call quick option shows a
     * confirmation dialog before the call sheet.
     */
    private var isShowRecordingHistoryConfirmationDialog = false
    /**
     * Industry word for a lead, capitalized. It feeds the screen title, the word swapped into the
     * criteria title and the "Edit …" option label, which onItemClickListener compares as plain
     * text.
     */
    var leadTitle = ""
    private var isShowSearchModal = false
    /**
     * List view of the selection dialog, handed in through iListData; setDialogListAdapter
     * attaches its adapter here.
     */
    private  var listData: RecyclerView? = null
    private var dataAdapter: DialogListMapAdapter? = null
    /**
     * Names the field the shared selection dialog is choosing for; positiveButtonClick branches on
     * it.
     */
    internal var selectDataFor: String = ""
    /**
     * True while a search criteria is applied. While it is true, tapping a lead also stores it in
     * the search history. The criteria observer sets it, and the close icon clears it.
     */
    private var isSearchActive: Boolean = false
    /**
     * Total from the most recent lead-list response, kept as text.
     */
    private var totalCount = ""

    init {
        // Runs at construction, before any lifecycle callback, so the interface already exists
        // when setupBindings builds the repository from it.
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.lead_list_fragment
    }

    /**
     * Result of the add-lead screen. On RESULT_OK the list is emptied and page one is fetched
     * again, so the new lead appears with fresh paging.
     */
    private val startActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.resetLeadList()
            // Notify right after emptying so the RecyclerView agrees with the now empty backing
            // list before page one arrives.
            leadAdapter?.notifyDataSetChanged()
            viewModel.getLeadList()
        }
    }

    /**
     * Result of the lead detail or edit screen. The lead it returns replaces only the row it was
     * opened from, so the list keeps its scroll position and loaded pages.
     */
    private val startActivityToGetLeadDetails = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // The position comes back from the launch intent: tapping the fourth card sends 3,
                // and -1 means the extra is missing, in which case nothing changes.
                val position = data.getIntExtra("key_selected_position", -1)
                if (position != -1) {
                    // The cast runs inside AppUtils.handleException; a null result leaves the row
                    // as it was.
                    val leadDetail = AppUtils.handleException({
                        data.getSerializableExtra("key_lead_response") as LeadDetailBasicResponse?
                    })
                    // The replacement needs a non-empty list; with an empty list the returned lead
                    // is dropped.
                    if (leadDetail != null && viewModel.leads.isNotEmpty()) {
                        viewModel.leads[position] = leadDetail
                        leadAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }

    }

    /**
     * Result of the SMS, WhatsApp and email sheets. Only the returned message is shown as a
     * success snackbar; the list is not touched.
     */
    private val startActivityToGetMessage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                data.getStringExtra("arg_message")?.let {
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootLeadList, it,
                        SellDoSnackBar.SUCCESS
                    )
                }
            }
        }
    }

    /**
     * Runtime CALL_PHONE request from the Call option. Only a denial is handled, with a hint
     * snackbar; after a grant nothing else follows, and the user taps Call again.
     */
    private val requestCallPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        if (!granted) {
            SellDoSnackBar.showSnackBar(
                context, dataBind.root,
                getString(R.string.allow_call_phone_permission),
                SellDoSnackBar.MESSAGE
            )
        }
    }

    /**
     * Shared by the follow-up and site-visit screens. A returned arg_message is shown as a success
     * snackbar on the list root, and the list itself is not reloaded.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val msg = it.getStringExtra("arg_message")
                    msg?.let {
                        SellDoSnackBar.showSnackBar(
                            requireActivity(),
                            dataBind.rootLeadList,
                            it,
                            SellDoSnackBar.SUCCESS
                        )
                    }
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ADJUST_NOTHING keeps the host window from resizing or panning when the keyboard opens
        // for the search inputs on this screen.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later method works through dataBind; callbacks that can arrive before the view
        // exists check ::dataBind.isInitialized first.
        dataBind = DataBindingUtil.inflate(inflater, R.layout.lead_list_fragment, container, false)
        return dataBind.root
    }

    /**
     * Must run before init and handleViews, which both read viewModel and leadRepository.
     */
    override fun setupBindings() {
        leadRepository = LeadRepository(apiInterface)
        databaseRepository = DatabaseRepository(requireContext())
        val factory = LeadViewModelFactory(leadRepository, this)
        // The factory is used only when no LeadViewModel exists yet for this HomeActivity; the
        // cast fails if the fragment is hosted elsewhere.
        viewModel =
            ViewModelProvider(activity as HomeActivity, factory)[LeadViewModel::class.java]
    }

    /**
     * Sets up the first criteria, the add-lead button and the observers. The order matters: the
     * criteria are set before observeLeadListCriteria registers, and the button checks run from
     * general to client-specific, so the last matching check wins.
     */
    override fun init() {
        // AppDatabase.getInstance is called with the fragment's context.
        appDatabase = AppDatabase.getInstance(context)

        if (isShowSearchModal) {
            // Requested through newInstance(true); the modal is a child fragment, so it is
            // dismissed together with this fragment.
            LeadSearchModalFragment.newInstance().show(childFragmentManager, "tag_lead_search_modal_fragment")
        }

        // Defaults used when the fragment has no arguments: the "all_leads" criteria name with no
        // stage, sales person, date range or criteria id.
        var searchCriteriaName = "all_leads"
        var stage = ""
        var salesPersonId = ""
        var dateRange = ""
        var searchCriteriaId = ""
        if(arguments != null) {
            // A missing criteria name keeps "all_leads"; every other missing argument becomes an
            // empty string, which the blank checks below treat as "not given".
            searchCriteriaName = arguments?.getString("arg_search_criteria_name") ?: searchCriteriaName
            stage = arguments?.getString("arg_pipeline_stage_name") ?: ""
            salesPersonId = arguments?.getString("arg_sales_person_id") ?: ""
            dateRange = arguments?.getString("arg_date_range") ?: ""
            searchCriteriaId = arguments?.getString("arg_search_criteria_id") ?: ""
        }

        // Everything below reads the constants stored in preferences, so a user without stored
        // constants gets no criteria, stages, handlers or lead title.
        constants = ConstantUtils.getConstantsPreference(context)
        enableCommunication = ConstantUtils.getEnableCommunicationValues(context)
        isAllowedManageLeadToManager = ConstantUtils.isAllowedManageLeadToManager(context,constants)
        isShowNumber = AppUtils.isShowNumber(context,constants)
        // Null when there are no constants or no current user, and otherwise the user's custom
        // dial groups.
        callGroupList = constants?.run {
            ConstantUtils.getCurrentUser(this)?.run {
                customDialGrp
            }
        }

        // The whole criteria setup sits inside this block, so without constants no criteria value
        // is set and the observer has nothing to load.
        constants?.let { nonNullConstants ->
            clientHandler = AppUtils.loadClientJson(context, nonNullConstants)
            industryHandler = AppUtils.loadIndustryJson(context, nonNullConstants)
            leadTitle = AppUtils.capitalize(AppUtils.getLeadTitle(industryHandler))
            // Stage lists are passed to LeadAdapter in handleViews, which draws each row's stage
            // from them.
            viewModel.leadStagesList.addAll(ConstantUtils.getLeadStagesByDepartment(context, nonNullConstants, null, false))
            viewModel.preSalesStageList = nonNullConstants.constants?.leadStages?.preSales ?: arrayListOf()
            viewModel.salesStageList = nonNullConstants.constants?.leadStages?.sales ?: arrayListOf()
            viewModel.searchCriteriaList.addAll(ConstantUtils.getSearchCriteriaList(nonNullConstants, context))

            /* Without a stage or date range, apply the default search criteria */
            if (stage.isBlank() && dateRange.isBlank()) {
                // The view model turns the id, the name and the accessible-leads switch into the
                // default filter attributes.
                viewModel.setFilterAttributes(
                    viewModel.getDefaultSearchCriteria(
                        searchCriteriaId,
                        searchCriteriaName,
                        nonNullConstants.constants?.currentUser?.showAccessibleLeadsOption == true
                    )
                )

                // A dashboard tap for one sales person replaces the default criteria with id, name
                // and that person's ids; any other default attributes are dropped.
                if (salesPersonId.isNotBlank()) {
                    viewModel.leadListCriteria.value = LeadViewModel.LeadListCriteria(
                        searchCriteriumId = viewModel.leadListCriteria.value?.searchCriteriumId,
                        searchCriteriumName = viewModel.leadListCriteria.value?.searchCriteriumName,
                        sales = kotlin.Pair("search_criterium[primary_sales_person_ids]", salesPersonId)
                    )
                }

            /* With a stage and/or date range, build the criteria from those values */
            } else {
                // Debug log of the criteria id received in the arguments.
                Log.d("TAG", "init: $searchCriteriaId")
                // Without an id argument, the id is looked up by name in searchCriteriaList; when
                // no entry has that name, the id becomes null.
                val criteriaId = if (searchCriteriaId == "") {
                    viewModel.searchCriteriaList.find {
                        it.name == searchCriteriaName
                    }?.id
                } else {
                    searchCriteriaId
                }

                when {
                    // Stage only: e.g. stage "won" gives id, name, stage "won" and the sales
                    // person entry, whose value may be blank.
                    stage.isNotBlank() && dateRange.isBlank() -> {

                        viewModel.leadListCriteria.value = LeadViewModel.LeadListCriteria(
                            searchCriteriumId = kotlin.Pair("search_criterium[id]", criteriaId),
                            searchCriteriumName = kotlin.Pair("search_criterium[name]", searchCriteriaName),
                            pipelineStage = kotlin.Pair("search_criterium[lead_attributes][stage]", stage),
                            sales = kotlin.Pair("search_criterium[primary_sales_person_ids]", salesPersonId)
                        )
                    }

                    // Date range only: the range is prefixed with "actual=", so an argument "x" is
                    // sent as "actual=x".
                    stage.isBlank() && dateRange.isNotBlank() -> {

                        viewModel.leadListCriteria.value = LeadViewModel.LeadListCriteria(
                            searchCriteriumId = kotlin.Pair("search_criterium[id]", criteriaId),
                            searchCriteriumName = kotlin.Pair("search_criterium[name]", searchCriteriaName),
                            dateRange =  kotlin.Pair("search_criterium[date_range]", "actual=$dateRange"),
                            sales = kotlin.Pair("search_criterium[primary_sales_person_ids]", salesPersonId)
                        )
                    }
                    // Both stage and date range: the sales-person entry is not included in this
                    // branch.
                    stage.isNotBlank() && dateRange.isNotBlank() -> {

                        viewModel.leadListCriteria.value = LeadViewModel.LeadListCriteria(
                            searchCriteriumId = kotlin.Pair("search_criterium[id]", criteriaId),
                            searchCriteriumName = kotlin.Pair("search_criterium[name]", searchCriteriaName),
                            dateRange =  kotlin.Pair("search_criterium[date_range]", "actual=$dateRange"),
                            pipelineStage = kotlin.Pair("search_criterium[lead_attributes][stage]", stage)
                        )
                    }
                    else -> {

                    }
                }
            }
        }

        // Missing client JSON or a missing popup setting leaves the confirmation dialog off.
        isShowRecordingHistoryConfirmationDialog = clientHandler?.lead?.call?.showRecordingHistoryPopup ?: false
        // Client-wide allow list for adding leads. "none" hides the button; otherwise it stays
        // visible only if "all" or the current user's sales id appears. With "all" the button is
        // shown; with only "u1" and a current user "u2" it is hidden.
        clientHandler?.let {
            it.lead?.addLead?.allowAddLeadActionUserId?.let { access ->
                when {

                    // Hide add lead for "none", or when neither "all" nor the current user id is allowed.
                    (access.contains("none") ||
                            (access.contains("all").not()
                            && access.contains(ConstantUtils.getCurrentUserSalesId(context))
                            .not())) -> {
                        isHideAddLead = true
                        dataBind.fabAddLead.hide()
                        // With the button gone, the bottom bar's weight sum drops from 4 to 3 so
                        // the remaining items fill the bar.
                        dataBind.linearLayoutBottomAppBar.weightSum = 3f
                    }
                }

            }
        }

        // Only when the allow list did not already hide the button, the general manage-lead
        // permission can still hide it.
        if (isHideAddLead.not()) {
            constants?.let{ nonNullConstants ->
                isHideAddLead = ConstantUtils.isNotAllowedManageLead(nonNullConstants)
            }
        }

        if (isHideAddLead) {
            hideFab()
        }

        // For this client-id check, pre-sales users other than managers and users of every other
        // department lose the add-lead button; a missing client id is passed as "0".
        if (AppUtils.isAkshayaAndAkshayaEstate(constants?.constants?.client?.id ?: "0")) {
            when(ConstantUtils.getCurrentUserDepartment(context)){

                "pre_sales" -> {
                    if(ConstantUtils.getCurrentUserRole(context, constants) != "manager"){
                        isHideAddLead = true
                        hideFab()
                    }
                }
                else -> {
                    isHideAddLead = true
                    hideFab()
                }
            }
        }

        // LiveData hands its current value to a new observer once the view lifecycle is started,
        // so the criteria set above trigger the first page load from here.
        observeLeadListCriteria()
        observeLeadList()

        // Leaves the quick-options flag true only when the client-id test passes; for every other
        // client the full option set is offered.
        if (AppUtils.testForAparnaUsingTestQA(constants?.constants?.client?.id ?: "0").not()) {
            hideOptionsForAparnaConstruction = false
        }

        val department =  constants?.constants?.currentUser?.department
        // For this client, sales-department users cannot add leads; the button is removed with
        // GONE rather than hidden.
        if(AppUtils.isInfraMantra(constants?.constants?.client?.id ?: "0") && department == "sales"){
            dataBind.fabAddLead.visibility = View.GONE
            isHideAddLead = true
        }

        // Client-specific rule for sales-department users with role sales or manager; any other
        // role leaves the button state from the earlier checks.
        when(AppUtils.isCyberCity(constants?.constants?.client?.id ?: "0")&& department == "sales"){

            true -> {
                val roles = constants?.constants?.currentUser?.role
                // Holds true only when the user's workAsManager value is exactly false; a null
                // value gives false and takes the hiding branch.
                val workAsManager = constants?.constants?.currentUser?.workAsManager == false
                if(roles == "sales" || roles == "manager") {
                    if (workAsManager){
                        isHideAddLead = false
                        dataBind.fabAddLead.show()
                        dataBind.linearLayoutBottomAppBar.weightSum = 4f
                    }else{
                        dataBind.fabAddLead.visibility = View.GONE
                        isHideAddLead = true
                        dataBind.linearLayoutBottomAppBar.weightSum = 3f
                    }
                }}

            false -> { }
        }



        // Applies when both the client-id test and the client's custom sales UI switch hold: sales
        // users lose the button, and users of every other department get it back with a weight sum
        // of 4.
        when(AppUtils.isMajestiqueConsultancy(constants?.constants?.client?.id ?: "0",
            constants?.constants?.clientConfiguration?.customUi?.sales == true)){

            true -> {
                when(department == "sales"){
                    true ->{
                        // Sales department users are not allowed to add leads
                        isHideAddLead = true
                        dataBind.fabAddLead.hide()
                        dataBind.linearLayoutBottomAppBar.weightSum = 3f
                    }

                    else -> {
                        dataBind.fabAddLead.show()
                        dataBind.linearLayoutBottomAppBar.weightSum = 4f
                    }
                }
            }

            else -> { }
        }


        // For this client, the button is shown only when the user's custom lead creation access
        // equals "allow" ignoring case. For example "Allow" shows it, while null, empty or "deny"
        // hides it.
        when(AppUtils.isArunExcello(constants?.constants?.client?.id ?: "0")){
            true -> {
                when(constants?.constants?.currentUser?.customLeadCreationAccess.isNullOrEmpty() || constants?.constants?.currentUser?.customLeadCreationAccess?.lowercase() != "allow"){
                    true -> {
                        isHideAddLead = true
                        dataBind.fabAddLead.hide()
                        dataBind.linearLayoutBottomAppBar.weightSum = 3f
                    }

                  else  -> {
                      dataBind.fabAddLead.show()
                      dataBind.linearLayoutBottomAppBar.weightSum = 4f
                  }
                }
            }
            else -> { }
        }
    }

    @SuppressLint("PrivateResource")
    override fun handleViews() {
        // Plural title, e.g. leadTitle "Lead" shows "Leads".
        dataBind.textTitleLead.text = AppUtils.capitalize(leadTitle) + "s"
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_lead)
        dataBind.listLead.apply {
            layoutManager = LinearLayoutManager(dataBind.listLead.context)
            // The adapter gets viewModel.leads itself, so every later change to that list is
            // followed by a matching notify call.
            leadAdapter = LeadAdapter(dataBind.listLead.context, viewModel.leads, viewModel.preSalesStageList, viewModel.salesStageList,
                    quickActionClickListener = {
                        leadId = viewModel.leads[it]?.id
                        val quickOptions =
                            getQuickOptions(viewModel.leads[it])
                        BottomSheetUtils.showBottomSheet(
                            dataBind.listLead.context,
                            "Lead Actions", BottomSheetListAdapter(quickOptions) { position ->
                                onItemClickListener(quickOptions[position], viewModel.leads[it], it)
                            }
                        )
                    },
                    leadListener = { position ->
                        viewModel.leads[position]?.let { leadDetail ->
                            if (isSearchActive) {
                                // While a search is active, the tapped lead is written to the
                                // search history on the IO dispatcher before the detail screen
                                // opens.
                                val history = SearchHistory(0, leadDetail.id, leadDetail.leadId.toString(), leadDetail.name)
                                CoroutineScope(Dispatchers.IO).launch {
                                    databaseRepository.addSearchHistory(history)
                                }
                            }
                        }
                        startActivityToGetLeadDetails.launch(
                            Intent(
                                activity,
                                LeadDetailActivity::class.java
                            ).apply {
                                // The detail screen gets the lead ids and the row position, and
                                // sends the position back to startActivityToGetLeadDetails so that
                                // row can be replaced.
                                putExtra("key_lead_id", viewModel.leads[position]
                                    ?.id)
                                putExtra("key_lead_readable_id", viewModel.leads[position]
                                    ?.leadId as Serializable?)
                                putExtra("key_selected_position", position)
                                putExtra("key_is_left_to_right", true)
                            })
                        activity?.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.no_animation
                        )
                    },
                    quickActionListener = { action, notify ->
                        val lead = viewModel.leads[notify]
                        leadId = lead?.id
                        when (action) {
                            // Call
                            1 -> {
                                // Row icon codes from the adapter: 1 call, 2 email, 3 SMS, 4
                                // WhatsApp, 5 follow-up, 6 site visit, 7 click-to-call. The row's
                                // call icon opens the call sheet without the permission check used
                                // by the bottom-sheet Call option.
                                showCallBottomSheet(lead)
                            }
                            // Email
                            2 -> {
                                // Each channel checks its address list first and shows an error
                                // snackbar on the drawer content when the lead has none.
                                if (Email.getEmailList(lead).isNotEmpty()) {
                                    Email.showEmailSheet(
                                        dataBind.listLead.context,
                                        Email.getEmailList(
                                            lead
                                        ),
                                        constants,
                                        lead?.id,
                                        startActivityToGetMessage,
                                        AppUtils.getClassSimpleName(this@LeadFragment)
                                    )
                                } else {
                                    SellDoSnackBar.showSnackBar(
                                        dataBind.listLead.context,
                                        (activity as HomeActivity).dataBind.frameDrawerContent,
                                        getString(R.string.warning_no_email),
                                        SellDoSnackBar.ERROR
                                    )
                                }
                            }
                            // SMS
                            3 -> {
                                if (Call.getPhoneList(lead)
                                        .isNotEmpty()
                                ) {
                                    SMS.showSmsSheet(
                                        dataBind.listLead.context,
                                        Call.getPhoneList(
                                            lead
                                        ),
                                        constants,
                                        lead?.id.getDefaultString(),
                                        dataBind.rootLeadList,
                                        startActivityToGetMessage,
                                        AppUtils.getClassSimpleName(this@LeadFragment)
                                    )
                                } else {
                                    SellDoSnackBar.showSnackBar(
                                        dataBind.listLead.context,
                                        (activity as HomeActivity).dataBind.frameDrawerContent,
                                        getString(R.string.message_no_phone),
                                        SellDoSnackBar.ERROR
                                    )
                                }
                            }
                            // WhatsApp
                            4 -> {
                                if (Call.getPhoneList(lead)
                                        .isNotEmpty()
                                ) {
                                    Whatsapp.showWhatsappSheet(
                                        dataBind.listLead.context,
                                        Call.getPhoneList(
                                            lead
                                        ),
                                        constants,
                                        lead?.id.getDefaultString(),
                                        dataBind.rootLeadList,
                                        startActivityToGetMessage,
                                        AppUtils.getClassSimpleName(this@LeadFragment)
                                    )
                                } else {
                                    SellDoSnackBar.showSnackBar(
                                        dataBind.listLead.context,
                                        (activity as HomeActivity).dataBind.frameDrawerContent,
                                        getString(R.string.message_no_phone),
                                        SellDoSnackBar.ERROR
                                    )
                                }
                            }

                            5 -> {
                                // Redirect to the follow-up screen
                                startForResult.launch(Intent(requireActivity(), FollowUpActivity::class.java).apply {
                                    putExtra(
                                        "key_lead_id",
                                        lead?.id
                                    )
                                    // Tells the follow-up screen which channels exist: first
                                    // whether a primary phone is set, second whether email is
                                    // enabled and a primary email is set. For example phone only
                                    // with email enabled gives (true, false).
                                    putExtra(
                                        "key_is_phone_email",
                                        kotlin.Pair(
                                            lead?.uiPrimaryPhone != null,
                                            enableCommunication?.email == true && lead?.uiPrimaryEmail != null
                                        )
                                    )
                                    // Notes are optional when the follow-up is started from the
                                    // list.
                                    putExtra("key_is_note_mandatory", false)
                                })
                            }

                            // Site visit
                            6 -> {
                                redirectToSiteVisitActivity(lead)
                            }

                            // Click-to-call
                            7 -> {
                                // Click-to-call runs through Call.initc2cCall with an empty
                                // parameter map and this fragment as the ApiListener, so its
                                // result comes back to onSuccess.
                                if (Call.getPhoneList(lead).isNotEmpty()) {
                                    val params = HashMap<String, Any?>()
                                    Call.initc2cCall(
                                        constants,
                                        dataBind.listLead.context,
                                        clientHandler?.lead?.call?.showCallGroups == true && callGroupList.isNullOrEmpty().not(),
                                        {
                                            // Called by the call flow when it needs a group. It
                                            // marks the dialog as the call-group picker, opens it,
                                            // and fills it with the user's groups, each paired
                                            // with itself as key and label.
                                            selectDataFor = FIELD_CALL_GROUPS
                                            selectQueryListData()
                                            callGroupList?.takeIf { it.isNotEmpty() }?.let {
                                                val listCallGroups = AppUtils.getListFromCommaSeparatedString(it).map { it to it }
                                                setDialogListAdapter(listCallGroups)
                                            }
                                        },
                                        lead?.id.getDefaultString(),
                                        Call.getPhoneList(lead),
                                        0,
                                        dataBind.rootLeadList,
                                        params,
                                        this@LeadFragment,
                                        leadRepository
                                    )
                                } else {
                                    SellDoSnackBar.showSnackBar(
                                        dataBind.listLead.context,
                                        (activity as HomeActivity).dataBind.frameDrawerContent,
                                        getString(R.string.message_no_phone),
                                        SellDoSnackBar.ERROR
                                    )
                                }
                            }
                        }
                    }

            )
            adapter = leadAdapter
        }

        // One listener handles bar hiding, the back-to-top button, paging and the empty view on
        // every scroll event.
        dataBind.listLead.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (dy < 0) {
                    if (!dataBind.bottomAppBar.isShown) {
                        AppUtils.show(dataBind.bottomAppBar)
                    }
                } else if (dy > 0) {
                    if (dataBind.bottomAppBar.isShown) {
                        AppUtils.hide(dataBind.bottomAppBar)
                    }
                }


                // The button is animated on scroll only when it may be shown at all.
                if (isHideAddLead.not()) {
                    AppUtils.hideFabOnScroll(dataBind.listLead, dataBind.fabAddLead)
                }

                // childCount counts attached row views, itemCount counts all adapter items, and
                // the first visible position shows how far the list has scrolled.
                val visibleItemCount = layoutManager?.childCount ?: 0
                val totalItemCount = layoutManager?.itemCount ?: 0
                val pastVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0


                // The back-to-top button appears once the first row has scrolled off, i.e. first
                // visible position 1 or more.
                if (pastVisibleItem > 0) {
                    AppUtils.show(dataBind.buttonBackToTop)
                } else {
                    AppUtils.hide(dataBind.buttonBackToTop)
                }

                // The view model decides from these counts whether to request the next page.
                viewModel.loadMoreLead(
                    visibleItemCount,
                    totalItemCount,
                    pastVisibleItem,
                    leadAdapter
                )

                // to show empty icon if there is no lead and hide it if lead available.
                dataBind.viewListEmpty.rootEmptyView.visibility =
                    if (visibleItemCount >= 1) View.GONE else View.VISIBLE
            }
        })
        // Must run after the list is set up; it wires the purpose radios, whose taps replace the
        // criteria.
        handleSellerEnability()

        // Pull-to-refresh repeats the reset and the page-one fetch; the observer of leadList
        // clears the spinner when the page arrives.
        dataBind.swipeRefreshListLead.setOnRefreshListener {
            viewModel.resetLeadList()
            leadAdapter?.notifyDataSetChanged()
            viewModel.getLeadList()
        }

        // All header and bottom-bar taps go to onClick, which branches on the view id.
        dataBind.imageDrawer.setOnClickListener(this)
        dataBind.imageToSearchList.setOnClickListener(this)
        dataBind.textTitleLead.setOnClickListener(this)
        dataBind.textTitleAllLead.setOnClickListener(this)
        dataBind.textTitleLeadCount.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
        dataBind.frameFilter.setOnClickListener(this)
        dataBind.frameFields.setOnClickListener(this)
        dataBind.frameSearch.setOnClickListener(this)
        dataBind.fabAddLead.setOnClickListener(this)
        dataBind.buttonBackToTop.setOnClickListener(this)
    }

    /**
     * Used after the list fields change, so every row is rebuilt with the new columns from a fresh
     * page one.
     */
    private fun updateLeadListColumns() {
        viewModel.resetLeadList()
        leadAdapter?.notifyDataSetChanged()
        viewModel.getLeadList()
    }

    /**
     * Shows the buyers/sellers switch only when the client has the seller feature on, and makes
     * each radio replace the criteria with a listed_by filter.
     */
    private fun handleSellerEnability() {
        // Determine visibility based on clientConfiguration.featuresEnabled.seller
        val isSellerEnabled = ConstantUtils.getClientConfiguration(constants)?.featuresEnabled?.seller == true
        dataBind.linearPurpose.visibility = if (isSellerEnabled) View.VISIBLE else View.GONE


        // Click listeners for purpose selection
        dataBind.radioSellers.setOnClickListener {
            viewModel.selectedPurpose = LeadViewModel.PURPOSE.SELLERS
            // Assigning a new criteria value triggers the observer, which reloads from page one.
            // Id, name and purpose carry over, while the other filters are dropped.
            viewModel.leadListCriteria.value = LeadViewModel.LeadListCriteria(
                searchCriteriumId = viewModel.leadListCriteria.value?.searchCriteriumId,
                searchCriteriumName = viewModel.leadListCriteria.value?.searchCriteriumName,
                searchCriteriumListedBy = kotlin.Pair("search_criterium[listed_by]", viewModel.selectedPurpose?.key ?: ""),
                purpose = viewModel.leadListCriteria.value?.purpose
            )
        }
        dataBind.radioBuyers.setOnClickListener {
            viewModel.selectedPurpose = LeadViewModel.PURPOSE.BUYERS
            // Buyers keeps only id, name and listed_by.
            viewModel.leadListCriteria.value = LeadViewModel.LeadListCriteria(
                searchCriteriumId = viewModel.leadListCriteria.value?.searchCriteriumId,
                searchCriteriumName = viewModel.leadListCriteria.value?.searchCriteriumName,
                searchCriteriumListedBy = kotlin.Pair("search_criterium[listed_by]", viewModel.selectedPurpose?.key ?: "")
            )
        }
    }

    /**
     * Dispatches every click registered in handleViews by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_drawer -> {
                (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
            }
            // Reloads searchCriteriaList from the constants before the popup opens, so the popup
            // lists the saved criteria; nothing changes when constants or the list are null.
            R.id.image_to_search_list, R.id.text_title_all_lead -> {
                constants?.let { constants1->
                    ConstantUtils.getSearchCriteriaList(constants1, context)?.let { list ->
                        viewModel.searchCriteriaList.clear()
                        viewModel.searchCriteriaList.addAll(list)
                    }
                }
                showPopupWindow(dataBind.imageToSearchList)
            }
            R.id.image_close -> {
                // Closing the search drops all filter attributes through setFilterAttributes and
                // stops search-history recording.
                isSearchActive = false
                viewModel.setFilterAttributes(arrayListOf())
            }
            R.id.frame_filter -> {
                LeadFilterModalFragment.newInstance().show(childFragmentManager, "tag_lead_filter_modal_fragment")
            }
            R.id.frame_fields -> {
                // The callback runs when the fields dialog saves. It reloads the list with the new
                // columns and applies the add-lead visibility again.
                LeadIndexingModelFragment {
                    updateLeadListColumns()
                    if (isHideAddLead) {
                        hideFab()
                    } else {
                        dataBind.fabAddLead.show()
                    }
                    SellDoSnackBar.showSnackBar(requireActivity(), dataBind.rootLeadList, "Fields updated successfully.", SellDoSnackBar.SUCCESS)
                }.show(childFragmentManager, "tag_lead_sort_modal_fragment")
                AnalyticsConsts.setAnalyticsData(
                    "action_lead_indexing_open",
                    Pair("action_lead_indexing_open", "Lead indexing open")
                )
            }
            R.id.frame_search -> {
                LeadSearchModalFragment.newInstance().show(childFragmentManager, "tag_lead_search_modal_fragment")
            }
            // Even with the button visible, leads can only be created when the user's
            // allowCreatingLeads is true; otherwise a lead-balance error is shown.
            R.id.fab_add_lead -> {

                // Allow only users who may create leads
                if(constants?.constants?.currentUser?.allowCreatingLeads == true){
                     startActivityForResult.launch( Intent(activity, AddLeadActivity::class.java))
                    activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                }else {
                    SellDoSnackBar.showSnackBar(context,
                        (activity as HomeActivity).dataBind.frameDrawerContent,
                        "Your lead balance is over. Please subscribe to create new leads.",
                        SellDoSnackBar.ERROR
                    )
                }
            }
            R.id.button_back_to_top -> {
                AnalyticsConsts.setAnalyticsData("action_lead_back_to_top")
                // Only scrolls; the scroll listener then hides the button once the first row is
                // visible again.
                dataBind.listLead.smoothScrollToPosition(0)
            }

            R.id.text_title_lead_count -> {
                // With search indexing on, the count text already holds the total and its click
                // listener is removed; without it, a tap fetches the count on demand.
                if (isEsEnabledForClientAndUser().not()) {
                    viewModel.getLeadCount()
                }
            }
        }


    }

    /**
     * Shows the saved search criteria as a drop-down under the given view, with a filter box;
     * choosing one replaces the criteria, which reloads the list.
     */
    private fun showPopupWindow(listLeadSearch: View?) {

        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.fragment_lead_list_search, null)

        // The popup takes 70% of the screen height, e.g. 2000 px gives 1400 px; without a context
        // it wraps its content.
        val height = context?.run { (resources.displayMetrics.heightPixels * 0.7).toInt() }
            ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // Focusable so the SearchView inside can take keyboard input and an outside tap dismisses
        // the popup.
        val popupWindow =
            PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, height, true).apply {
                elevation = 20f
            }

        // The arrow turns to 90° on open and back to 0° in the dismiss listener; the check is
        // always true for a popup that was just created.
        if (!popupWindow.isShowing) {
            listLeadSearch?.animate()
                ?.rotation(if (listLeadSearch?.rotation == 90F) 0F else 90F)
                ?.apply {
                    interpolator = AccelerateDecelerateInterpolator()
                }
        }
        popupWindow.setOnDismissListener {
            listLeadSearch?.animate()
                ?.rotation(if (listLeadSearch?.rotation == 0F) 90F else 0F)
                ?.apply {
                    interpolator = AccelerateDecelerateInterpolator()
                }
        }
        // Drops the popup 15 px below the anchor view.
        popupWindow.showAsDropDown(listLeadSearch, 0, 15)

        var searchCriteriaAdapter: LeadSearchCriteriaAdapter? = null
        popupView.findViewById<RecyclerView>(R.id.list_lead_search)?.apply {
            layoutManager = LinearLayoutManager(context)
            searchCriteriaAdapter =
                LeadSearchCriteriaAdapter(context, viewModel.searchCriteriaList)
            adapter = searchCriteriaAdapter
            // The position from the touch listener indexes viewModel.searchCriteriaList, which
            // supplies both the analytics name and the criteria that get applied.
            addOnItemTouchListener(
                RecyclerTouchListener(
                    activity, this, object : RecyclerTouchListener.ClickListener {
                        override fun onClick(view: View?, position: Int) {
                            AnalyticsConsts.setAnalyticsData(
                                "action_lead_list_search",
                                Pair(
                                    "param_lead_list_search_text",
                                    AppUtils.getReadableName(viewModel.searchCriteriaList[position].name)
                                )
                            )
                            popupWindow.dismiss()
                            // Dismiss first, then apply the chosen criteria.
                            resetLeadList(position)
                        }

                        override fun onLongClick(view: View?, position: Int) {}
                    })
            )
        }

        popupView.findViewById<SearchView?>(R.id.text_search)?.apply {
            // A tap anywhere on the collapsed SearchView expands it, not only a tap on its icon.
            setOnClickListener { isIconified = false }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(p0: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Filters the adapter on each keystroke, then attaches the same adapter again
                    // with a new layout manager; submit is not handled, so the keyboard action
                    // falls back to its default.
                    searchCriteriaAdapter?.filter(newText)

                    searchCriteriaAdapter?.let {
                        popupView.findViewById<RecyclerView>(R.id.list_lead_search)?.apply {
                            layoutManager = LinearLayoutManager(context)
                            adapter = it
                        }
                    }
                    return true
                }
            })
        }

    }

    private fun hideFab() {
        dataBind.fabAddLead.hide()
        // Weight sum 3 spreads the bottom bar over three slots while the button is hidden; the
        // show paths set it back to 4.
        dataBind.linearLayoutBottomAppBar.weightSum = 3f
    }

    /**
     * Turns the purpose radios off while page one loads and back on when it arrives or fails, so
     * the purpose cannot change during a first-page request.
     */
    private fun updatePurposeEnability(flag: Boolean) {
        for (child in dataBind.radioGroupPurpose.children) {
            (child as? RadioButton)?.isClickable = flag
        }
    }

    /**
     * Applies the saved criteria at this index with only its id and name, which drops every other
     * filter; the observer then reloads page one.
     */
    private fun resetLeadList(position: Int) {
        viewModel.leadListCriteria.value = LeadViewModel.LeadListCriteria(
            searchCriteriumId = kotlin.Pair("search_criterium[id]", viewModel.searchCriteriaList[position].id),
            searchCriteriumName = kotlin.Pair(
                "search_criterium[name]",
                viewModel.searchCriteriaList[position].name
            )
        )
    }

    /**
     * Each new criteria value renames the title, reloads from page one and updates the three
     * bottom-bar badges.
     */
    private fun observeLeadListCriteria() {
        viewModel.leadListCriteria.observe(viewLifecycleOwner, {
                //for updating Title of All lead
                dataBind.textTitleAllLead.text = it.searchCriteriumName?.second?.let { it1 ->
                    AppUtils.getReadableName(
                        it1
                    )
                }?.replace("lead", leadTitle, true)
                dataBind.textTitleAllLead.requestLayout()
                viewModel.resetLeadList()
                leadAdapter?.notifyDataSetChanged()
                viewModel.getLeadList()
                // The close icon is hidden for every value and shown again below only when the
                // criteria carry a search.
                AppUtils.hide(dataBind.imageClose)
                // The filter badge counts non-blank entries other than id, name and listed_by. For
                // example id, name, stage "won" and a sales person id give 2.
                val filterData = it.toMap().filter { item ->
                    listOf(
                        "search_criterium[id]",
                        "search_criterium[name]",
                        "search_criterium[listed_by]"
                    ).contains(item.key).not() && item.value.isNullOrBlank().not()
                }
                updateBadge(filterData.count(), BottomSheetOption.FILTER)
                // The search badge counts every non-blank entry, id and name included, so a search
                // with id, name and one term shows 3.
                if (it.search != null) {
                    AppUtils.show(dataBind.imageClose)
                    isSearchActive = true
                    val filterSearchData = it.toMap().filter { search ->
                        search.value.isNullOrBlank().not()
                    }
                    updateBadge(filterSearchData.count(), BottomSheetOption.SEARCH)
                } else {
                    updateBadge(0, BottomSheetOption.SEARCH)
                }
                // With a count of 2, the fields badge is attached on every update, as a plain mark
                // because only the filter badge shows a number.
                updateBadge(2, BottomSheetOption.FIELDS)
        })
    }

    private fun observeLeadList() {
        // Applies each lead-list response: it sets the count text, appends the page, and on page
        // one swaps the shimmer for the list.
        viewModel.leadList.observe(viewLifecycleOwner,  EventObserver {
                val list = it.results
                if (isEsEnabledForClientAndUser()) {
                    // With search indexing on, the total is shown directly, with "+" from 10000
                    // on: 12000 shows "12000+ items" and 250 shows "250 items".
                    if(it.total >= 10000) {
                        dataBind.textTitleLeadCount.text = "${it.total}+ items"
                    } else {
                        dataBind.textTitleLeadCount.text = "${it.total} items"
                    }
                    // The tap that would fetch the count is not needed when the total is known, so
                    // the listener is removed.
                    dataBind.textTitleLeadCount.setOnClickListener(null)
                } else {
                    // Without indexing, this placeholder text stays until a tap on the count fills
                    // it through leadCount.
                    dataBind.textTitleLeadCount.text = "###  items"
                }
                // After the first page, remove the last item before appending the next page
                if (viewModel.page != 1) {
                    // After page one, the last entry is removed before appending. For example 20
                    // leads become 19, the next 20 are added, and the inserted range then starts
                    // at 19.
                    viewModel.leads.removeAt(viewModel.leads.size - 1)
                    dataBind.listLead.adapter?.notifyItemRemoved(viewModel.leads.size)
                }
                viewModel.leads.addAll(list)
                // The range is computed after adding: 39 leads and a page of 20 give a start of 19
                // and a count of 20.
                dataBind.listLead.adapter?.notifyItemRangeInserted(viewModel.leads.size - list.size, list.size)
                Log.d("TAG", "observeLeadList: ${viewModel.leads.size}")
                if (viewModel.page == 1) {
                    dataBind.shimmerListLead.stopShimmer()
                    AppUtils.hide(dataBind.shimmerListLead)
                    AppUtils.show(dataBind.swipeRefreshListLead)
                    updatePurposeEnability(true)
                }
                AppUtils.show(dataBind.textTitleLeadCount)
                // Resetting the flag and the refresh spinner closes the request in the UI, for any
                // page.
                viewModel.isLoading = false
                dataBind.swipeRefreshListLead.isRefreshing = false
                totalCount = it.total.toString()
        })
        // The on-demand count observer exists only when indexing is off, the same condition under
        // which a count tap calls getLeadCount.
        if (isEsEnabledForClientAndUser().not()) {
            viewModel.leadCount.observe(viewLifecycleOwner,  EventObserver {
                    dataBind.textTitleLeadCount.text = "${it.total}  items"
            })
        }
    }

    /**
     * Puts a badge on one of the three bottom-bar entries, or clears it when count is 0. The work
     * waits for a layout pass so the text view has its size and position.
     */
    private fun updateBadge(count: Int, bottomSheetOption: BottomSheetOption) {

        val layoutFrameType = when (bottomSheetOption) {
            BottomSheetOption.FILTER -> dataBind.frameFilter
            BottomSheetOption.FIELDS -> dataBind.frameFields
            BottomSheetOption.SEARCH -> dataBind.frameSearch
        }

        val layoutTextType = when (bottomSheetOption) {
            BottomSheetOption.FILTER -> dataBind.textFilter
            BottomSheetOption.FIELDS -> dataBind.textFields
            BottomSheetOption.SEARCH -> dataBind.textSearch
        }


        layoutTextType.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only the filter badge carries a number; the other types get a badge with no
                // number.
                val badgeDrawable = BadgeDrawable.create(requireContext()).apply {
                    badgeGravity = BadgeDrawable.TOP_END
                    backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_pomegranate)
                    horizontalOffset = AppUtils.convertDpToPx(6)
                    verticalOffset = AppUtils.convertDpToPx(2)
                    if (bottomSheetOption == BottomSheetOption.FILTER) {
                        this.number = count
                    }
                }

                // Before its own badge is attached, each run clears the foreground of its own
                // frame.
                listOf(
                    dataBind.frameFilter to dataBind.textFilter,
                    dataBind.frameFields to dataBind.textFields,
                    dataBind.frameSearch to dataBind.textSearch
                ).filter { (layoutFrame, _) -> layoutFrame == layoutFrameType }.forEach { (layoutFrame, layoutText) ->
                    layoutFrame.foreground = null
                    // Clears the frame's foreground and detaches the badge, so a new badge does
                    // not stack on an older one and a count of 0 leaves nothing behind.
                    BadgeUtils.detachBadgeDrawable(badgeDrawable, layoutText)
                }

                if (count > 0) {
                    // The badge is set as the frame's foreground and anchored to its text view.
                    layoutFrameType.foreground = badgeDrawable
                    BadgeUtils.attachBadgeDrawable(
                        badgeDrawable,
                        layoutTextType,
                        layoutFrameType
                    )
                }

                // Removes the listener after one run, so each call to updateBadge draws exactly
                // once.
                layoutTextType.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    enum class BottomSheetOption {
        FILTER,
        FIELDS,
        SEARCH
    }

    /**
     * Builds the label list for the lead-actions sheet in a fixed order: Add Note, Call, SMS,
     * Email, WhatsApp, Edit. The labels have to match the strings onItemClickListener compares
     * against.
     */
    private fun getQuickOptions(lead: LeadDetailBasicResponse?): ArrayList<kotlin.Pair<Int, String>> {
        val optionsPair: ArrayList<kotlin.Pair<Int, String>> = ArrayList()
        // Checked once and reused, since Call, SMS and WhatsApp all depend on a phone number.
        val isCorrectPhoneNumberAvailable = isPhoneNumberAvailable(lead)
        // Only while this flag is false are Add Note, Call, SMS and Email offered. WhatsApp and
        // Edit depend on their own checks.
        if (!hideOptionsForAparnaConstruction) {
            optionsPair.add(kotlin.Pair(R.drawable.ic_notes, "Add Note"))

            if (isCorrectPhoneNumberAvailable) {
                optionsPair.add(kotlin.Pair(R.drawable.ic_calls, "Call"))
            }
            if (isShowSmsAction(isCorrectPhoneNumberAvailable, enableCommunication)) {
                optionsPair.add(kotlin.Pair(R.drawable.ic_sms, "SMS"))
            }
            if (isShowEmailAction(lead, enableCommunication)) {
                optionsPair.add(kotlin.Pair(R.drawable.ic_emails, "Email"))
            }
        }
        // WhatsApp depends on the phone check, the communication switches, the constants and the
        // show-number setting, and not on the quick-options flag.
        if (isShowWhatsappAction(
                isCorrectPhoneNumberAvailable,
                enableCommunication,
                constants,
                isShowNumber
            )
        ) {
            optionsPair.add(kotlin.Pair(R.drawable.ic_whatsapp, "WhatsApp"))
        }
        // The Edit label embeds leadTitle, so it reads e.g. "Edit Lead" and must match the "Edit
        // $leadTitle" branch below.
        if (isAllowedManageLeadToManager) {
            optionsPair.add(
                kotlin.Pair(
                    R.drawable.ic_edit,
                    "Edit $leadTitle"
                )
            )
        }
        return optionsPair
    }

    /**
     * Runs the action picked in the bottom sheet, matched by its text label; an unknown label does
     * nothing.
     */
    internal fun onItemClickListener(option: kotlin.Pair<Int, String>, lead: LeadDetailBasicResponse?, position:Int) {
        when {
            option.second == "Call" -> {
                val currentContext = context
                // Call needs CALL_PHONE. Without it, the permission is requested and the call does
                // not start; without a context it is requested as well.
                if (currentContext != null && ContextCompat.checkSelfPermission(currentContext,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    isShowRecordingHistoryConfirmationDialog.let {
                        // The recording-history setting inserts a confirmation dialog in front of
                        // the same call sheet.
                        if (it) showCallConfirmationDialog(lead) else showCallBottomSheet(lead)
                    }
                } else {
                    requestCallPermission.launch(Manifest.permission.CALL_PHONE)
                }
            }
            option.second == "SMS" -> {
                SMS.showSmsSheet(context, Call.getPhoneList(lead), constants,
                    lead?.id.getDefaultString(),
                    dataBind.rootLeadList, startActivityToGetMessage,
                    AppUtils.getClassSimpleName(this@LeadFragment)
                )
            }

            option.second == "WhatsApp" -> {
                Whatsapp.showWhatsappSheet(context, Call.getPhoneList(lead), constants,
                    lead?.id.getDefaultString(),
                    dataBind.rootLeadList, startActivityToGetMessage,
                    AppUtils.getClassSimpleName(this@LeadFragment))
            }

            option.second == "Email" -> {
                Email.showEmailSheet(context, Email.getEmailList(lead), constants,
                    lead?.id, startActivityToGetMessage, AppUtils.getClassSimpleName(this@LeadFragment))
            }

            option.second == "Add Note" -> {
                // The note dialog reports to this fragment, so its request and result come back
                // with request code 108; voice notes follow the client switch.
                AddNote.showNoteDialog(requireActivity(), lead?.id.toString(), this@LeadFragment,
                    leadRepository, constants?.constants?.clientConfiguration?.featuresEnabled?.enableVoiceNoteOnLead == true)
            }

            option.second == "Edit $leadTitle" -> {
                // The row position goes to the edit screen, and its result reaches
                // startActivityToGetLeadDetails, which replaces the row at that position.
                LeadActionUtils.redirectToAddEditLead(context, position, lead?.id, null,
                    startActivityToGetLeadDetails, AppUtils.getClassSimpleName(this@LeadFragment))
            }

            else -> {}
        }
    }

    /**
     * Wraps the pairs in a new DialogListMapAdapter, single choice by default, and attaches it
     * when the dialog's list view has been handed in; dataAdapter keeps it for filtering and for
     * the OK button.
     */
    internal fun setDialogListAdapter(list: List<kotlin.Pair<String, String>>, singleItemSelect: Boolean = true) {
        dataAdapter = DialogListMapAdapter(context, list.toCollection(ArrayList()), singleItemSelect).also {
            listData?.adapter = it
        }
    }

    /**
     * Configures the alert dialog's title, text and OK button, then opens the call sheet from the
     * dialog's callback.
     */
    private fun showCallConfirmationDialog(lead: LeadDetailBasicResponse?) {
        SellDoAlertDialog.let { alertDialog ->
            alertDialog.setTitle(getString(R.string.dialog_title_call_confirmation))
            alertDialog.setContent(getString(R.string.dialog_message_call_confirmation))
            alertDialog.setShowButton(true)
            alertDialog.setButtonText(getString(R.string.dialog_button_ok))
            alertDialog.showAlertDialog(getContext(), {
                showCallBottomSheet(lead)
            })
        }
    }

    /**
     * Opens the call sheet for the lead's phones with this fragment as ApiListener, or shows an
     * error on the drawer content when the lead has no phone. The trailing lambda opens the
     * call-group picker in the same way as click-to-call.
     */
    internal fun showCallBottomSheet(lead: LeadDetailBasicResponse?) {
        if (Call.getPhoneList(lead)
                .isNotEmpty()
        ) {
            Call.showCallSheet(
                context,
                Call.getPhoneList(lead),
                constants,
                lead?.id.getDefaultString(),
                dataBind.rootLeadList,
                this,
                leadRepository,
                AppUtils.getClassSimpleName(this),
                clientHandler?.lead?.call?.showCallGroups == true && callGroupList.isNullOrEmpty().not()
            ) {
                selectDataFor = FIELD_CALL_GROUPS
                selectQueryListData()
                /* Show the call groups for selection */
                callGroupList?.takeIf { it.isNotEmpty() }?.let {
                    val listCallGroups = AppUtils.getListFromCommaSeparatedString(it).map { it to it }
                    setDialogListAdapter(listCallGroups)
                }
            }
        } else {
            SellDoSnackBar.showSnackBar(
                context,
                (activity as HomeActivity).dataBind.frameDrawerContent,
                getString(R.string.message_no_phone),
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * Reacts to a request starting. A page-one list load swaps the list for the shimmer and locks
     * the purpose radios, the note request shows the dialog's progress, and the call requests show
     * one shared progress dialog.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_GET_LEAD_LIST -> {
                // Only page one shows the shimmer; later pages load while the list stays visible.
                // The binding check guards starts that come in before the view exists.
                if (viewModel.page == 1 && ::dataBind.isInitialized) {
                    updatePurposeEnability(false)
                    dataBind.shimmerListLead.startShimmer()
                    AppUtils.show(dataBind.shimmerListLead)
                    AppUtils.hide(dataBind.swipeRefreshListLead)
                    AppUtils.hide(dataBind.textTitleLeadCount)
                    AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                }
            }
            108 -> {
                AddNote.isShowProgress(true)
            }
            116, 188 -> {
                // Shown only if not already visible, so two call requests do not stack two
                // dialogs.
                if (GifProgress.getInstance().isDialogShowing.not()) GifProgress.getInstance().showProgress(context)
            }
        }
    }

    /**
     * Handles call and note results; list pages arrive through viewModel.leadList, not here.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            116, 188 -> {
                GifProgress.getInstance().dismissProgress()
                // Other response types for these codes only close the progress dialog.
                if (response is CallResponse) {
                    AnalyticsConsts.setAnalyticsData(
                        "action_call_c2c",
                        Pair("flow", AppUtils.getClassSimpleName(this@LeadFragment))
                    )
                    // After a placed call, the called lead's row gets a null follow-up status and
                    // lastContact set to now. The timestamp uses millisecond precision and a zone
                    // offset such as +05:30.
                    viewModel.leads.find { it?.id == leadId }?.nextFollowup?.apply {
                        put("status",null)
                    }
                    viewModel.leads.find { it?.id == leadId }?.apply {
                        lastContact = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                            Locale.getDefault()
                        ).format(Calendar.getInstance().time)
                    }
                    // The payload rebinds the row in its own holder, so the card on screen stays
                    // the one its icons are tapped on.
                    viewModel.leads.indexOfFirst { it?.id == leadId }.takeIf { it >= 0 }?.let {
                        // Nothing is rebound when the lead is no longer in the list (index -1).
                        leadAdapter?.notifyItemChanged(it, "call")
                    }
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootLeadList,
                        getString(R.string.success_call_placed), SellDoSnackBar.SUCCESS
                    )
                }
            }

            108 -> {
                if (response is AddNoteResponse) {
                    AnalyticsConsts.setAnalyticsData(
                        "action_add_note",
                        Pair(
                            "flow",
                            AppUtils.getClassSimpleName(this@LeadFragment)
                        )
                    )
                    // The note dialog closes only once the server confirms, so on failure the
                    // entered note stays in place.
                    AddNote.hideLeadNoteDialog()
                    SellDoSnackBar.showSnackBar(
                        context, dataBind.rootLeadList,
                        getString(R.string.success_note_added), SellDoSnackBar.SUCCESS
                    )
                }
            }
        }
    }

    /**
     * Handles a failed request. For the note request it stops the dialog's progress, the progress
     * dialog is closed for every code, and the error is shown on the UI thread.
     */
    override fun onFailure(message: String, requestCode: Int) {
        if (requestCode == 108) {
            AddNote.isShowProgress(false)
        }
        GifProgress.getInstance().dismissProgress()
        // Runs the view changes on the UI thread whatever thread reported the failure; nothing
        // happens once the fragment has no activity.
        activity?.runOnUiThread {
            // A failed first page removes the shimmer and unlocks the purpose radios; the list
            // stays hidden until the next successful load.
            if (viewModel.page == 1) {
                if (::dataBind.isInitialized) {
                    dataBind.shimmerListLead.stopShimmer()
                    AppUtils.hide(dataBind.shimmerListLead)
                    updatePurposeEnability(true)
                }
            }
            if (::dataBind.isInitialized) {
                SellDoSnackBar.showSnackBar(
                    context, (activity as HomeActivity).dataBind.frameDrawerContent, message,
                    SellDoSnackBar.ERROR
                )
            }
        }
    }

    /**
     * OK on the selection dialog. With exactly one call group chosen, the group is sent with
     * leadId as both id arguments; for example choosing "Team A" sends getCallGroups(repo, id, id,
     * "Team A"). The dialog is closed in every case.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        dataAdapter?.let { adapter ->
            if (adapter.selectedItems.size == 1) {
                when (selectDataFor) {
                    // getDefaultString turns a missing key into a default string; no request is
                    // made while leadId is null.
                    FIELD_CALL_GROUPS -> adapter.selectedItems.firstOrNull()?.first.getDefaultString().let { dialGrp ->
                        leadId?.let { id ->
                            ApiCall(this).getCallGroups(leadRepository, id, id, dialGrp)
                        }
                    }
                    else -> {}
                }
            }
        }
        dialog?.dismiss()
    }

    /**
     * Filters the dialog list after every edit of the search box; a null Editable filters with an
     * empty string.
     */
    override fun inputSearchTextWatcher(inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar): TextWatcher {
        val searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }
        inputSearch.addTextChangedListener(searchTextWatcher)
        return searchTextWatcher
    }

    /**
     * The dialog hands its list view in here, and setDialogListAdapter attaches adapters to it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null from the dialog is stored as an empty string, which matches no branch in
            // positiveButtonClick.
            selectDataFor = value ?: ""
        }

    /**
     * Always returns the fragment's current context; values written by the dialog are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {
        }

    /**
     * True only when search indexing is enabled for both the user and the client; a missing flag
     * counts as off.
     */
    private fun isEsEnabledForClientAndUser(): Boolean {
        return if (constants?.constants?.esEnabled?.user == true && constants?.constants?.esEnabled?.client == true) {
            true
        } else {
            false
        }
    }

    /**
     * Returns the list columns the user picked, stored in preferences as a comma-separated string.
     */
    @SuppressLint("SuspiciousIndentation")
    fun userSelectedColumns(context: Context): List<String> {
        val prefSelectedItems = SharedPrefConsts.getStringPref(context, LeadIndexingModelFragment.SELECTED_ITEMS)
        val prefIsFirstTime = SharedPrefConsts.getBooleanPref(context, LeadIndexingModelFragment.IS_FIRST_LOAD, true)
        // On the first load with nothing stored, the default columns are saved and returned:
        // score, created_at and sales_name.
        if (prefSelectedItems.isNullOrEmpty() && prefIsFirstTime) {
            SharedPrefConsts.setStringPref(context, LeadIndexingModelFragment.SELECTED_ITEMS, listOf("score", "created_at", "sales_name").joinToString(","))
            return listOf("score", "created_at", "sales_name")
        }
        // For example "score,created_at" gives ["score", "created_at"]; a stored empty string
        // outside the first load gives a single empty entry, and null gives an empty list.
        return prefSelectedItems?.split(",")?.toMutableList() ?: mutableListOf()
    }

    /**
     * Opens the site-visit screen for the lead, excluding projects that already have a scheduled
     * or pending visit and preselecting the first interested project; with a null lead nothing
     * opens.
     */
    private fun redirectToSiteVisitActivity(leadBasicDetailResponse: LeadDetailBasicResponse?, projectId: String? = null) {
        val draftProjectIdList = arrayListOf<String>()
        leadBasicDetailResponse?.let {
            // Collects the project ids whose visit status is "scheduled" or "pending"; for example
            // projects A scheduled, B done and C pending give [A, C].
            it.interestedProjects.
            filter { item -> item.siteVisitStatus in listOf<String>("scheduled", "pending") }.
            map { item -> draftProjectIdList.add(item.projectId) }

            startForResult.launch(Intent(requireActivity(), SiteVisitActivity::class.java).apply {
                putExtra("key_lead_id", it.id)
                putExtra("key_obj_basic_response", it as Serializable)
                putStringArrayListExtra("key_excluded_project_id", draftProjectIdList)
                // Set from the parameter first and overwritten below whenever the lead has
                // interested projects, so the parameter only applies to a lead without any.
                putExtra("key_project_id", projectId)

                if (it.interestedProjects.isNotEmpty() && it.interestedProjects.size > 0) {
                    putExtra("key_project_id", it.interestedProjects[0].projectId)
                    putExtra("key_project_name", it.interestedProjects[0].projectName)
                }
                // Whether the visit needs a note follows the same client-id test that controls the
                // quick options.
                putExtra("key_is_note_mandatory", AppUtils.testForAparnaUsingTestQA(constants?.constants?.client?.id ?: "0"))
                putExtra("key_lead_strategy", constants?.constants?.client?.customLeadStrategy)
            })
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        }
    }
}
