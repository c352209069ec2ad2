/*
 * Runs a lead search dialog and the follow-up actions on its results. When the user presses the
 * search key, input containing "#", a valid email or only digits is sent through
 * ApiCall.getSearchLeadArray with this fragment as the ApiListener. Any other text becomes filter
 * attributes on the LeadViewModel shared through HomeActivity, and the dialog closes. Replies come
 * back in onSuccess: one match, or the "no_duplicate_leads" strategy, opens LeadDetailActivity,
 * while several matches are fetched as a lead list and shown with per-lead quick actions. Recent
 * searches come from the parent LeadFragment's database repository, and handleViews relies on the
 * binding and view model that init assigns.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.database.entity.SearchHistory
import com.renrovio.selldo.databinding.FragmentLeadSearchModalBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.LeadAdapter
import com.renrovio.selldo.leadManagement.LeadSearchHistoryAdapter
import com.renrovio.selldo.leadManagement.LeadViewModelFactory
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SearchLeadResp
import com.renrovio.selldo.model.leadModel.SearchLeadResponse
import com.renrovio.selldo.task.FilterAttributes
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeadSearchModalFragment : BaseModalFragment(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    /**
     * Assigned in init; because it is lateinit, any callback that touches it before init has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dataBind: FragmentLeadSearchModalBinding
    var constants: ConstantsResponse? = null
    private var enableCommunication: Constants.Client.EnableCommunication? = null
    private lateinit var viewModel: LeadViewModel
    private var callGroupList: ArrayList<String>? = null
    private var listData: RecyclerView? = null
    private var dataAdapter: DialogListMapAdapter? = null
    var clientHandler: ClientHandler? = null
    var leadTitle: String = ""
    var leadId: String? = null
    private var selectDataFor: String = ""
    /**
     * Built once per fragment instance and may be null; the duplicate-list request then yields
     * null and quietly stops.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository
    private var isShowNumber = false
    /**
     * When true, choosing Call shows a confirmation dialog before the call sheet; otherwise the
     * sheet opens directly.
     */
    private var isShowRecordingHistoryConfirmationDialog = false
    /**
     * Read from the stored constants in init, and decides whether the "Edit" quick action is
     * offered in getQuickOptions.
     */
    private var isAllowedManageLeadToManager = false

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. A denial only shows a snackbar, and a grant does nothing more, so the user must
     * tap Call again.
     */
    private val requestCallPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                SellDoSnackBar.showSnackBar(
                    context, dataBind.root, getString(R.string.allow_call_phone_permission),
                    SellDoSnackBar.MESSAGE
                )
            }
        }

    /**
     * On RESULT_OK from the edit screen, the lead chosen when the quick-action sheet opened is
     * reloaded through the view model.
     */
    private val startEditLeadActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                // if operation is completed reload the lead details
                leadId?.let {
                    viewModel.getLeadDetails(it)
                }

            }
        }

    /**
     * The "arg_message" extra returned by the SMS, WhatsApp or email screens is shown as a success
     * snackbar; a null message shows nothing.
     */
    private val startActivityToGetMessage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val message = data?.getStringExtra("arg_message")
                message?.let {
                    SellDoSnackBar.showSnackBar(context, dataBind.rootSearchModal, it, SellDoSnackBar.SUCCESS)
                }
            }
        }

    companion object {
        /**
         * Stored in selectDataFor while the list dialog is opened for call groups, so
         * positiveButtonClick can tell that the selection is a call group.
         */
        private const val FIELD_CALL_GROUPS = "Call Via"

        @JvmStatic
        fun newInstance() =
            LeadSearchModalFragment().apply {
            }
    }

    /**
     * The list dialog hands its RecyclerView in through this property, and setDialogListAdapter
     * attaches its adapter to whatever view is stored here.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(listData) {
            this.listData = listData
        }

    /**
     * The value set is ignored, and the getter always returns the fragment's own context.
     */
    override var contextDialog: Context?
        get() = context
        set(contextDialog) {}

    /**
     * A cast rather than a safe cast, so hosting this dialog under any parent other than
     * LeadFragment throws ClassCastException on first use.
     */
    private val leadFragment get() = (parentFragment as LeadFragment)

    override fun layoutId(): Int {
        return R.layout.fragment_lead_search_modal
    }

    override fun setupBindings() {
    }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(selectDataFor) {
            // Null is stored as an empty string, so the getter never returns null.
            this.selectDataFor = selectDataFor ?: ""
        }

    @SuppressLint("UseCompatTextViewDrawableApis", "CutPasteId")
    override fun init() {
        // The binding must exist before the observers and handleViews below, which all reach views
        // through it.
        dataBind = setDataBinding(viewDataBinding as FragmentLeadSearchModalBinding)
        leadRepository = LeadRepository(apiInterface)
        val factory = LeadViewModelFactory(leadRepository, this)
        // Scoped to the activity, so this is the same LeadViewModel instance that other screens in
        // HomeActivity obtain with the same owner; filter changes made here reach them.
        viewModel =
            ViewModelProvider(activity as HomeActivity, factory)[LeadViewModel::class.java]

        // Any current search term in the criteria is appended, not assigned, to the input, so it
        // is added after whatever text the field already holds.
        viewModel.leadListCriteria.observe(viewLifecycleOwner) { criteria ->
            criteria.search?.second?.let {
                dataBind.inputSearch.append(it)
            }
        }

        constants = ConstantUtils.getConstantsPreference(context)
        enableCommunication = ConstantUtils.getEnableCommunicationValues(context)
        isAllowedManageLeadToManager = ConstantUtils.isAllowedManageLeadToManager(context, constants)
        isShowNumber = AppUtils.isShowNumber(context, constants)

        // Null when no constants are stored or there is no current user; showCallBottomSheet then
        // offers no call groups.
        callGroupList = constants?.let { ConstantUtils.getCurrentUser(it)?.customDialGrp }

        constants?.let { constants ->
            clientHandler = AppUtils.loadClientJson(context, constants)
            // Capitalises only the first character, e.g. "lead" becomes "Lead"; an empty title
            // stays empty. The result is part of the "Edit" action label.
            leadTitle =
                AppUtils.getLeadTitle(AppUtils.loadIndustryJson(context, constants)).let { str ->
                    if (str.isNotEmpty()) str[0].uppercase() + str.substring(1) else str
                }
        }
    }

    override fun handleViews() {

        dataBind.inputSearch.requestFocus()

        // The title uses the parent's leadTitle with an "s" appended, not this fragment's
        // capitalised leadTitle.
        dataBind.textTitle.text = getString(R.string.label_search, "${leadFragment.leadTitle}s")

        dataBind.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This checks the untrimmed length, so at least two characters are needed. A
                // single character, or text made only of spaces, only shows the toast.
                if (dataBind.inputSearch.text.length > 1 && dataBind.inputSearch.text.isNotBlank()) {
                    val searchLead = dataBind.inputSearch.text.toString().trim()
                    if (searchLead.contains("#") || AppUtils.isValidEmail(searchLead)) {
                        val apiCall = ApiCall(this)
                        // The result arrives later in onSuccess under API_GET_SEARCH_LEAD_ARRAY,
                        // and the dialog stays open until then.
                        apiCall.getSearchLeadArray(leadRepository, searchLead)
                        AnalyticsConsts.setAnalyticsData(
                            "action_lead_search",
                            Pair("lead_id_phone_email", searchLead)
                        )
                    } else if(TextUtils.isDigitsOnly(searchLead)){
                        val apiCall = ApiCall(this)
                        apiCall.getSearchLeadArray(leadRepository, searchLead)
                        AnalyticsConsts.setAnalyticsData(
                            "action_lead_search",
                            Pair("lead_id_phone_email", searchLead)
                        )
                    } else{
                        // Perform advanced search by creating filter attributes
                        val filterAttributesList = ArrayList<FilterAttributes>()
                        // Starts from the view model's default criteria for "all_leads", and the
                        // free-text term is added after them, so the search narrows that default
                        // set.
                        filterAttributesList.addAll(viewModel.getDefaultSearchCriteria("", "all_leads", false))

                        // Add the search filter attribute
                        filterAttributesList.add(FilterAttributes("search_criterium[search]", searchLead))

                        // Update the filter attributes in the ViewModel
                        viewModel.setFilterAttributes(filterAttributesList)
                        AnalyticsConsts.setAnalyticsData(
                            "action_lead_search",
                            Pair("lead_name", searchLead)
                        )
                        // Only this branch closes the dialog at once; the other branches wait for
                        // onSuccess to open a lead or show duplicates.
                        dismiss()
                    }
                    AppUtils.hideKeyboard(context, dataBind.inputSearch)
                } else {
                    Toast.makeText(context, getString(R.string.error_search_lead), Toast.LENGTH_SHORT)
                        .show()

                }
                return@setOnEditorActionListener true
            }
            false
        }

        dataBind.imageButtonClose.setOnClickListener(this)

        // If the repository exposes no list, no history is shown. An empty list only hides the
        // "recent" label, and the history list keeps any adapter it already had.
        leadFragment.databaseRepository.searchHistoryList?.observe(viewLifecycleOwner) { historyList ->
            if (historyList.isNotEmpty()) {
                AppUtils.show(dataBind.textRecentSearch)
                dataBind.listRecentSearch.adapter =

                    LeadSearchHistoryAdapter(ArrayList(historyList), { position ->

                        val selectLead = historyList[position]
                        AnalyticsConsts.setAnalyticsData("action_lead_search_from_history")

                        val searchHistory = SearchHistory(
                            leadCrmId = selectLead.leadCrmId,
                            leadId = selectLead.leadId,
                            leadName = selectLead.leadName
                        )

                        // A bare scope on the IO dispatcher is not tied to this dialog, so the
                        // write still completes after the dialog or activity closes.
                        CoroutineScope(Dispatchers.IO).launch {
                            leadFragment.databaseRepository.addSearchHistory(searchHistory)
                        }

                        // History entries open details by leadCrmId, without the is_search_active
                        // flag that openLeadDetailsActivity adds.
                        val intent = Intent(activity, LeadDetailActivity::class.java)
                        intent.putExtra("key_lead_id", selectLead.leadCrmId)
                        intent.putExtra("key_is_left_to_right",true)
                        startActivity(intent)


                    })

            } else {
                AppUtils.hide(dataBind.textRecentSearch)
            }
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_button_close -> {
                AppUtils.hideKeyboard(context, dataBind.inputSearch)
                dismiss()
            }
        }
    }

    /**
     * The progress dialog is shown only if none is already showing, so back-to-back requests do
     * not stack spinners.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (!GifProgress.instance.isDialogShowing()) {
            GifProgress.instance.showProgress(activity)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_GET_SEARCH_LEAD_ARRAY -> {
                GifProgress.instance.dismissProgress()

                // Constants are read again here rather than taken from the field, so the duplicate
                // strategy reflects what is stored at reply time.
                val constant =
                    ConstantUtils.getConstantsPreference(requireContext())

                val customLeadStrategy = constant?.constants?.client?.customLeadStrategy
                when (response) {
                    is SearchLeadResp -> {

                        val list = response.searchLeadResponseIds

                        // An empty id list shows the "lead not found" snackbar instead of opening
                        // anything.
                        if(list.size > 0){
                            // For example, ["a1"] opens a1. ["a1","b2"] under "no_duplicate_leads"
                            // opens a1 only. ["a1","b2"] under any other strategy goes on to the
                            // duplicate list below.
                            if (list.size == 1 || customLeadStrategy == "no_duplicate_leads") {

                                openLeadDetailsActivity(list[0])
                                dismiss()
                            } else {

                                // The ids become one comma-joined term, e.g. "a1,b2,c3", sent as
                                // the search criterion against "all_leads".
                                val leadIds = list.joinToString(",")

                                val searchRequest = HashMap<String, String>()

                                val constants =
                                    ConstantUtils.getConstantsPreference(requireContext())
                                // allLeadsScId can be null, and in that case the id criterion is
                                // not sent.
                                val allLeadsScIdValue = constants?.constants?.allLeadsScId
                                allLeadsScIdValue?.let { searchRequest["search_criterium[id]"] = it }
                                searchRequest["search_criterium[search]"] = leadIds
                                searchRequest["search_criterium[name]"] = "all_leads"

                                // lifecycleScope cancels this request if the fragment is
                                // destroyed. It asks for the first page, with 15 results per
                                // page.
                                lifecycleScope.launch {
                                    // Only IOException is caught; other failures thrown by the
                                    // call are not handled here.
                                    val response = try {
                                        apiInterface?.getLeadList(
                                            searchRequest,
                                            1,
                                            15
                                        )
                                    } catch (e: IOException) {
                                        null
                                    }

                                    val data = response?.body()
                                    // Stops with nothing shown when the interface is null, the
                                    // request failed, or the body has no results list.
                                    if (data?.results == null) return@launch

                                    // The title changes only when there is at least one result; an
                                    // empty list still gets an adapter with no rows.
                                    if (data?.results?.isNotEmpty() == true) {
                                        dataBind.textTitle.text = "Duplicate Leads List"
                                    }

                                    dataBind.listSearchLeads.layoutManager =
                                        LinearLayoutManager(requireContext())

                                    // The results are cast to ArrayList, so the adapter works on
                                    // the response's own list object.
                                    val leadAdapter = LeadAdapter(
                                        requireContext(),
                                        data?.results as ArrayList<LeadDetailBasicResponse?>,
                                        viewModel.preSalesStageList,
                                        viewModel.salesStageList,
                                        quickActionClickListener = { pos ->

                                            leadId = data.results[pos]?.id
                                            val actionList = getQuickOptions(data.results[pos])


                                            val mBottomSheetListAdapter =
                                                BottomSheetListAdapter(actionList) { position ->

                                                    onItemClickListener(
                                                        actionList[position],
                                                        data.results[pos],
                                                        pos
                                                    )

                                                }

                                            BottomSheetUtils.showBottomSheet(
                                                context,
                                                "Lead Actions",
                                                mBottomSheetListAdapter
                                            )
                                        },
                                        leadListener = { position ->
                                            val selectedLead = data.results[position]

                                            val intent = Intent(
                                                activity,
                                                LeadDetailActivity::class.java
                                            )
                                            intent.putExtra(
                                                "key_lead_id",
                                                selectedLead?.id
                                            )
                                            intent.putExtra(
                                                "key_lead_readable_id",
                                                selectedLead?.leadId as Serializable?
                                            )
                                            intent.putExtra(
                                                "key_selected_position",
                                                position
                                            )
                                            intent.putExtra("key_is_left_to_right",true)
                                            startActivity(intent)
                                            activity?.overridePendingTransition(
                                                R.anim.slide_in_right,
                                                R.anim.no_animation
                                            );
                                        }, quickActionListener = { isCorporate, corporateName ->

                                        })

                                    dataBind.listSearchLeads.adapter = leadAdapter
                                    dataBind.listSearchLeads.visibility =
                                        View.VISIBLE
                                }
                            }
                        }else{
                            SellDoSnackBar.showSnackBar(
                                activity,
                                dataBind.viewHeader,
                                getString(R.string.error_find_lead),
                                SellDoSnackBar.ERROR
                            )
                        }
                    }
                }
            }

            // A single-lead reply; a blank id counts as not found.
            LeadRepository.API_GET_SEARCH_LEAD -> {
                GifProgress.instance.dismissProgress()
                when (response) {
                    is SearchLeadResponse -> {
                        if (response.id.isNotBlank()) {
                            openLeadDetailsActivity(response.id)
                            dismiss()
                        } else {
                            SellDoSnackBar.showSnackBar(
                                activity,
                                dataBind.viewHeader,
                                getString(R.string.error_find_lead),
                                SellDoSnackBar.ERROR
                            )
                        }

                    }
                }
            }

            // Add note (108), call (116) and call group (188) from the duplicate list.
            else -> {
                // Every other request code only clears the progress dialog; code 108 also closes
                // the note dialog.
                GifProgress.instance.dismissProgress()
                if (requestCode == 108) LeadActionUtils.AddNote.hideLeadNoteDialog()
            }
        }
    }

    /**
     * Unlike the history path, this adds is_search_active so the detail screen knows it was opened
     * from search.
     */
    private fun openLeadDetailsActivity(leadId: String) {
        val intent = Intent(activity, LeadDetailActivity::class.java)
        intent.putExtra("key_lead_id", leadId)
        intent.putExtra("key_is_left_to_right",true)
        intent.putExtra("is_search_active",true)
        startActivity(intent)
    }

    /**
     * The UI work is posted to the main thread; if the fragment has no activity, nothing runs and
     * the progress dialog stays up.
     */
    override fun onFailure(message: String, requestCode: Int) {
        activity?.runOnUiThread {
            SellDoSnackBar.showSnackBar(
                activity,
                dataBind.viewHeader,
                getString(R.string.error_find_lead),
                SellDoSnackBar.ERROR
            )
            GifProgress.instance.dismissProgress()
        }
    }

    /**
     * Add Note is always first; the others follow in the order Call, SMS, WhatsApp, Email, Edit,
     * each only when its condition holds.
     */
    internal fun getQuickOptions(lead: LeadDetailBasicResponse?): ArrayList<Pair<Int, String>> {

        // Whether the lead has a phone number also feeds the SMS and WhatsApp checks, so a lead
        // without a number never gets Call.
        val isCallAction: Boolean = LeadActionUtils.isPhoneNumberAvailable(lead)

        val quickOption = arrayListOf(
            Pair(
                R.drawable.ic_notes,
                "Add Note"
            )
        )

        if (isCallAction) {
            quickOption.add(Pair(R.drawable.ic_calls, "Call"))
        }

        if (LeadActionUtils.isShowSmsAction(isCallAction, enableCommunication))
            quickOption.add(Pair(R.drawable.ic_sms, "SMS"))

        if (LeadActionUtils.isShowWhatsappAction(isCallAction, enableCommunication, constants, isShowNumber))
            quickOption.add(Pair(R.drawable.ic_whatsapp, "WhatsApp"))

        if (LeadActionUtils.isShowEmailAction(lead, enableCommunication)) {
            quickOption.add(Pair(R.drawable.ic_emails, "Email"))
        }

        // The label includes leadTitle, e.g. "Edit Lead", and must match the branch in
        // onItemClickListener exactly.
        if (isAllowedManageLeadToManager) {
            quickOption.add(
                Pair(
                    R.drawable.ic_edit,
                    "Edit $leadTitle"
                )
            )
        }

        return quickOption
    }

    @SuppressLint("CheckResult")
    internal fun onItemClickListener(
        optionItem: Pair<Int, String>,
        lead: LeadDetailBasicResponse?,
        position: Int,
    ) {
        // Actions are chosen by their display text, so a label changed in getQuickOptions must be
        // changed here too. "Edit $leadTitle" matches only while leadTitle is unchanged between
        // building and clicking.
        when (optionItem.second) {
            "Call" -> {

                // A missing context counts as not granted, which leads to a permission request.
                val isGranted: Boolean = context?.let {
                    ContextCompat.checkSelfPermission(
                        it, Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                } == true
                if (isGranted) {

                    if (isShowRecordingHistoryConfirmationDialog) {
                        showCallConfirmationDialog(lead)
                    } else {
                        showCallBottomSheet(lead)
                    }
                } else
                    requestCallPermission.launch(Manifest.permission.CALL_PHONE)
            }

            "WhatsApp" -> {
                // All messaging sheets return through startActivityToGetMessage, which shows any
                // message they send back.
                LeadActionUtils.Whatsapp.showWhatsappSheet(
                    context, LeadActionUtils.Call.getPhoneList(lead),
                    constants, AppUtils.getDefaultString(lead?.id),
                    dataBind.rootSearchModal, startActivityToGetMessage, AppUtils.getClassSimpleName(this)
                )
            }

            "SMS" -> {
                LeadActionUtils.SMS.showSmsSheet(
                    context, LeadActionUtils.Call.getPhoneList(lead),
                    constants, AppUtils.getDefaultString(lead?.id),
                    dataBind.rootSearchModal, startActivityToGetMessage, AppUtils.getClassSimpleName(this)
                )
            }

            "Edit $leadTitle" -> {

                Log.d("TAG", "onSuccess: $leadId");

                LeadActionUtils.redirectToAddEditLead(
                    context, position, lead?.id, activityResultLauncher = startEditLeadActivityForResult,
                    screenName = AppUtils.getClassSimpleName(this)
                )
            }

            "Email" -> {
                LeadActionUtils.Email.showEmailSheet(
                    context, LeadActionUtils.Email.getEmailList(lead), constants,
                    lead?.id, startActivityToGetMessage, AppUtils.getClassSimpleName(this)
                )
            }

            "Add Note" -> {

                // Voice notes are enabled only when the stored client configuration explicitly
                // sets the flag to true; a note save comes back to onSuccess as request 108.
                LeadActionUtils.AddNote.showNoteDialog(
                    requireActivity(),
                    lead?.id.toString(),
                    this,
                    leadRepository,
                    constants?.constants?.clientConfiguration?.featuresEnabled?.enableVoiceNoteOnLead == true
                )
            }
        }

    }

    private fun showCallConfirmationDialog(lead: LeadDetailBasicResponse?) {
        // The dialog is a shared object configured step by step, so title, text and button must be
        // set before showAlertDialog.
        with(SellDoAlertDialog) {
            setTitle(getString(R.string.dialog_title_call_confirmation))
            setContent(getString(R.string.dialog_message_call_confirmation))
            setShowButton(true)
            setButtonText(getString(R.string.dialog_button_ok))
            showAlertDialog(context, {
                dismissDialog()
                showCallBottomSheet(lead)
            })

        }
    }

    internal fun showCallBottomSheet(lead: LeadDetailBasicResponse?) {
        // Call groups are offered only when the client config turns them on and the current user
        // has a non-empty list.
        val isCallGroupEnabled = clientHandler?.lead?.call?.showCallGroups == true

        val shouldShowCallGroups = isCallGroupEnabled && !callGroupList.isNullOrEmpty()

        LeadActionUtils.Call.showCallSheet(
            context, LeadActionUtils.Call.getPhoneList(lead), constants,
            AppUtils.getDefaultString(lead?.id), dataBind.rootSearchModal, this, leadRepository,
            AppUtils.getClassSimpleName(this), shouldShowCallGroups,
            {
                // The marker is set before the dialog opens so the positive button can recognise
                // the selection.
                selectDataFor = FIELD_CALL_GROUPS
                selectQueryListData()
                val list = callGroupList
                if (!list.isNullOrEmpty()) {
                    // The stored value is split on commas, and each entry serves as both key and
                    // label, e.g. "A,B" becomes (A,A),(B,B).
                    val cleanedList = AppUtils.getListFromCommaSeparatedString(list)


                    val searchTypeList = cleanedList.map { item ->
                        item to item
                    }
                    setDialogListAdapter(
                        searchTypeList
                    )
                }

            }
        )
    }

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
                // Each edit filters the current dialog adapter by the typed text, with null text
                // treated as an empty filter.
                dataAdapter?.filter(s?.toString() ?: "")

            }
        }

        inputSearch.addTextChangedListener(textWatcher)

        return textWatcher
    }

    private fun setDialogListAdapter(
        dataList: List<Pair<String, String>>,
        isSingleSelection: Boolean = true
    ) {
        // Single selection by default, so at most one call group can come back in selectedItems.
        dataAdapter = DialogListMapAdapter(context, ArrayList(dataList), isSingleSelection)
        listData?.adapter = dataAdapter
    }

    /**
     * Requests a call for the chosen call group only when exactly one item is selected, the list
     * was opened for call groups and a lead is remembered; otherwise it only closes the dialog.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
    // Check if one item is selected and it matches FIELD_CALL_GROUPS
        dataAdapter?.let { adapter ->
        if (adapter.selectedItems.size == 1 && selectDataFor == FIELD_CALL_GROUPS) {
            // Get the value of the first selected item from the map pair
            val callValue = AppUtils.getDefaultString(adapter.selectedItems.firstOrNull()?.first)
            leadId?.let {
                val apiCall = ApiCall(this)
                // The remembered lead id is passed for both id arguments, and the reply is cleared
                // in onSuccess's default branch.
                apiCall.getCallGroups(leadRepository, it, it, callValue)
            }
        }
    }
    // Runs in every case, so the dialog also closes when nothing was sent.
    dialogInterface?.dismiss()
}

}
