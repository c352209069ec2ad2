/*
 * Shows a paged list of call records fetched with the current filter and lets the user act on each
 * call from a bottom sheet: call back, preview the lead, view feedback and notes, or submit
 * feedback. Every request goes through ApiCall with this fragment as listener, so onStarted,
 * onSuccess and onFailure switch on the request code to drive the shimmer, progress dialog, list
 * and snackbars. The page counter, the isLoading flag and a trailing null row in
 * conversationCallList work together for endless scrolling: the scroll listener appends the null
 * row and asks for the next page, and setAdapter or onFailure removes it. Applying a filter or
 * pulling to refresh rebuilds the list and adapter and starts again from page 1.
 */
package com.renrovio.selldo.conversations.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.conversations.adapter.ConversationCallsAdapter
import com.renrovio.selldo.conversations.model.ConversationCallsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentConversationsCallsBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.CallResponse
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FilterClickListener
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.LeadActionUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.Serializable
import java.util.HashMap

/*
* The ConversationCallsFragment is a Fragment subclass that Displays the call log
* It can be filtered by various parameters
* The fragment uses a shimmer loading animation while the data is being fetched
* It uses pagination to load additional call logs
* The fragment allows the user to submit feedback and notes for phone calls
* */
class ConversationsCallsFragment : BaseFragment(), ApiListener, SearchQueryListDataDialog {
    private lateinit var dataBind: FragmentConversationsCallsBinding
    /**
     * Index of the call whose feedback is being submitted; onSuccess writes the returned feedback
     * and notes back into this row, so it must be set before the submit request goes out.
     */
    private var conversationCallItemPosition = 0
    private var conversationCallsAdapter: ConversationCallsAdapter? = null
    private var clientHandler: ClientHandler? = null
    /**
     * Built once when the fragment is constructed; both repositories below share this same
     * interface instance.
     */
    private val apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private val conversationRepository = ConversationsRepository(apiInterface)
    private val leadRepository = LeadRepository(apiInterface)
    /**
     * Holds the number of the last page requested. getConversationCallList pre-increments it, so
     * the first request asks for page 1 and the "page == 1" checks in the callbacks mean a fresh
     * load.
     */
    private var page = 0 //initialize page number
    /**
     * Holds the single number offered to the call sheet; it is cleared and refilled on every
     * "Call" action.
     */
    private val uiPhonesList = ArrayList<LeadDetailBasicResponse.UiPhone>()

    /**
     * Guards the scroll listener so that only one next-page request is in flight; it is set before
     * loadMore and cleared in setAdapter, in onFailure, or when every row fits on screen.
     */
    private var isLoading = false
    /**
     * Total reported by the server; paging stops once conversationCallList holds this many
     * entries.
     */
    private var totalConversationCalls = 0
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Rows shown by the adapter; a null entry at the end is the loading row added by loadMore, so
     * every lookup by position goes through a safe call.
     */
    private var conversationCallList = ArrayList<LeadDetailActivitiesResponse.ResultsItem?>()
    /**
     * Set from the tapped call in the "Call" action and read later by positiveButtonClick when a
     * call group is chosen.
     */
    private var leadId: String? = null
    private var listData: RecyclerView? = null
    private var dataAdapter: DialogListMapAdapter? = null
    private var callGroupList: ArrayList<String>? = null

    /**
     * Outcomes read from the stored constants in init; both the feedback spinner and the feedback
     * label lookup index into this list.
     */
    var outcomeList = ArrayList<Constants.CallOutcome>()

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * run before the fragment is created; a refusal only shows a snackbar and the call is not
     * retried.
     */
    private val requestCallPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.root,
                    getString(R.string.allow_call_phone_permission),
                    SellDoSnackBar.MESSAGE
                )
            }
        }

    /**
     * This data class is used to store the filter parameters for the call log
     */
    data class ConversationCallFilter(
        var leadId: String = "",
        var leadName: String = "",
        var leadEmail: String = "",
        var leadPhone: String = "",
        var direction: String = "",
        var status: String = "",
        var callType: String = "",
        var dateRange: String = "",
        var campaigns: String = "",
        var source: String = "",
        var subSource: String = "",
        var mediumType: String = "",
        var mediumId: String = "",
        var mediumValue: String = "",
        var pendingFeedback: String = ""
    ) : Serializable

    companion object {
        /**
         * Default direction; init applies it and the filter callback restores it when a returned
         * filter has a blank direction.
         */
        private const val CALL_DIRECTION_ALL = "all"
        /**
         * Passed to getConversationsCalls as the conversation type to list.
         */
        private const val FILTER_CALL = "Call"
        /**
         * Marks the selection dialog as the call-group picker; positiveButtonClick acts only when
         * selectDataFor equals this value.
         */
        private const val FIELD_CALL_GROUPS = "Call Via"
        fun newInstance() = ConversationsCallsFragment()
    }

    // Initialize a ConversationCallFilter object
    var conversationCallFilter = ConversationCallFilter()

    override fun layoutId() = R.layout.fragment_conversations_calls

    override fun setupBindings() { /* Binding not required */ }

    private var isShowNumber = true

    /**
     * Loads the stored constants first, because the outcome list, client handler,
     * number-visibility flag and call groups all come from them. If no constants are stored, those
     * stay at their defaults and callGroupList stays null.
     */
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentConversationsCallsBinding)
        constantsResponse = ConstantUtils.getConstantsPreference(context)
        constantsResponse?.let {
            outcomeList = ConstantUtils.getCallOutcomes(it)
            clientHandler = AppUtils.loadClientJson(context, it)
        }

        isShowNumber = AppUtils.isShowNumber(context, constantsResponse)
        // Set before the badge is computed, so the direction counts as one active filter from the
        // start.
        conversationCallFilter.direction = CALL_DIRECTION_ALL
        callGroupList = constantsResponse?.let {
            ConstantUtils.getCurrentUser(it)?.customDialGrp
        }
        setupBadgeConversationCallFilter()
    }

    /**
     * Wires the drawer, pull-to-refresh, list, back-to-top and filter buttons, then installs the
     * scroll listener and requests the first page.
     */
    override fun handleViews() {
        dataBind.viewListEmpty.textTitle.text =
            getString(R.string.message_no_conversation_calls)

        // Casts the host to HomeActivity, so this fragment can only be hosted there.
        dataBind.imageDrawer.setOnClickListener {
            (activity as HomeActivity).dataBind.drawerLayout.openDrawer(Gravity.START)
        }

        dataBind.swipeRefreshListConversationCalls.setOnRefreshListener {
            //Call resetConversationCallList when the swipe action is detected
            resetConversationCallList()
        }

        dataBind.listConversationCalls.apply {
            setHasFixedSize(true)
            // Passes the filter button so it can be hidden while the list scrolls.
            AppUtils.hideFabOnScroll(this, dataBind.fabConversationCallFilter)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            dataBind.buttonBackToTop.setOnClickListener {
                smoothScrollToPosition(0)
            }
        }
        dataBind.fabConversationCallFilter.setOnClickListener {
            redirectToConversationCallFilter()
        }

        initScrollListener()
        getConversationCallList()
    }

    /**
     * Shows loading UI before a request; for the list request it swaps in the shimmer only on a
     * fresh load, because later pages show the null loading row inside the list.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            ConversationsRepository.API_GET_CONVERSATIONS_CALLS_LIST -> {
                //Show shimmer loading animation only in fresh load.
                if (page == 1) {
                    val position = dataBind.listConversationCalls
                    AppUtils.hide(position)
                    dataBind.shimmerListConversationCall.startShimmer()
                    AppUtils.show(dataBind.shimmerListConversationCall)
                    AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                }
            }
            // For these two request codes a blocking progress dialog is shown, unless one is
            // already on screen.
            116, 188 -> {
                if (!GifProgress.getInstance().isDialogShowing) {
                    GifProgress.getInstance().showProgress(context)
                }
            }
        }
    }

    /**
     * Dispatches results by request code; the list response feeds setAdapter, request 167 updates
     * the stored feedback and notes of one row, and 116 or 188 confirm the call with a snackbar.
     */
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            167 -> {
                if (response is CallResponse) {
                    AnalyticsConsts.setAnalyticsData("action_call_summary_feedback")
                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.constraintRootConversationCall,
                        getString(R.string.success_submitted_call_feedback),
                        SellDoSnackBar.SUCCESS
                    )
                    // Changes the row in place so the bottom sheet offers "Submit Feedback" again
                    // only while notes are null; the adapter is not notified here.
                    conversationCallList[conversationCallItemPosition]?.call?.let {
                        it.feedback = response.call?.feedback
                        it.notes = response.call?.notes
                    }
                }
            }

            ConversationsRepository.API_GET_CONVERSATIONS_CALLS_LIST -> {
                if (response is ConversationCallsResponse) {
                    // On a fresh load this ends the pull-to-refresh spinner and swaps the shimmer
                    // for the list; later pages skip this step.
                    if (page == 1) {
                        dataBind.swipeRefreshListConversationCalls.isRefreshing = false
                        dataBind.shimmerListConversationCall.stopShimmer()
                        AppUtils.hide(dataBind.shimmerListConversationCall)
                        AppUtils.show(dataBind.listConversationCalls)
                    }
                    // Updated on every page, so the paging limit follows the server's latest
                    // count.
                    totalConversationCalls = response.total
                    AppUtils.hide(dataBind.textTitleConversationCallCount)
                    setAdapter(response.results)
                }
            }
            116, 188 -> {
                GifProgress.getInstance().dismissProgress()
                AnalyticsConsts.setAnalyticsData("action_call_c2c")
                SellDoSnackBar.showSnackBar(
                    context,
                    dataBind.constraintRootConversationCall,
                    getString(R.string.success_call_placed),
                    SellDoSnackBar.SUCCESS
                )
            }
        }
    }

    /**
     * Runs on the UI thread through the activity, so nothing but the progress dismissal happens if
     * the fragment is detached.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        activity?.runOnUiThread {
            // A failed first page still leaves the shimmer state, so the list becomes visible even
            // if it is empty.
            if (page == 1) {
                dataBind.swipeRefreshListConversationCalls.isRefreshing = false
                dataBind.shimmerListConversationCall.stopShimmer()
                AppUtils.hide(dataBind.shimmerListConversationCall)
                AppUtils.show(dataBind.listConversationCalls)
            }
            // A failed later page rolls page back by one and clears isLoading, so the next scroll
            // asks for the same page again; the trailing null loading row is removed as well.
            if (requestCode == ConversationsRepository.API_GET_CONVERSATIONS_CALLS_LIST && page > 1) {
                page--
                isLoading = false
                if (conversationCallList.isNotEmpty() && conversationCallList.last() == null) {
                    conversationCallList.removeAt(conversationCallList.size - 1)
                    // After the removal, size equals the index the null row had, so that index is
                    // passed to notifyItemRemoved.
                    conversationCallsAdapter?.notifyItemRemoved(conversationCallList.size)
                }
            }
            SellDoSnackBar.showSnackBar(
                context,
                dataBind.constraintRootConversationCall,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * The dialog helper reads its context from here; the setter ignores any value.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    /**
     * The selection dialog hands its RecyclerView through this setter, and setDialogListAdapter
     * attaches the group adapter to it.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    private var selectDataFor = ""
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null value is stored as an empty string, so the comparison in positiveButtonClick
            // never sees null.
            selectDataFor = value ?: ""
        }

    /**
     * Requests a call through the chosen call group only when exactly one item is selected in the
     * call-group picker and a lead id was stored by the "Call" action. The dialog is dismissed in
     * every case.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        if (dataAdapter != null && dataAdapter!!.selectedItems.size == 1 && selectDataFor == FIELD_CALL_GROUPS) {
            // Each item is a pair whose first and second values are the same group name, so the
            // first value is the group sent to the server.
            val item = dataAdapter!!.selectedItems.firstOrNull()?.first
            val group = AppUtils.getDefaultString(item)
            leadId?.let {
                ApiCall(this)
                    .getCallGroups(leadRepository, it, it, group)
            }
        }
        dialogInterface?.dismiss()
    }

    /**
     * Adds a watcher to the dialog's search box that filters the dialog list on every edit, and
     * returns it so the caller can hold on to it.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //Do nothing. This method is required to override the TextWatcher.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //Do nothing. This method is required to override the TextWatcher.
            }

            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * Handles the bottom sheet option chosen for the call at itemPosition; the labels here must
     * match the strings built in showConversationCallBottomSheet.
     */
    private fun onItemClickListener(callAction: String, itemPosition: Int) {
        when (callAction) {
            "Call" -> {
                // if user already granted the permission.
                if (context != null && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // pass needed input data for lead call follow-up
                    leadId = AppUtils.getDefaultString(conversationCallList[itemPosition]?.call?.leadId)

                    // The number is marked as opted in and given an empty dial code because it
                    // already includes its country code.
                    val phone = LeadDetailBasicResponse.UiPhone()
                    phone.optIn = true
                    // The call's number already carries its country code.
                    phone.dialCode = ""

                    val recipient = conversationCallList[itemPosition]?.call?.recipient
                    if (recipient != null) {
                        // Prefers the recipient and falls back to the originator, removing "+"
                        // either way; for example "+15551234" becomes "15551234".
                        phone.phNumber = recipient.replace("+", "")
                    } else {
                        phone.phNumber = conversationCallList[itemPosition]?.call?.originator.toString().replace("+", "")
                    }
                    uiPhonesList.clear()
                    uiPhonesList.add(phone)

                    val leadId = conversationCallList[itemPosition]?.call?.leadId ?: ""

                    // The boolean argument turns on call groups only when the client settings
                    // enable them and the current user has custom dial groups. The trailing lambda
                    // opens the call-group picker.
                    LeadActionUtils.Call.showCallSheet(
                        context,
                        uiPhonesList,
                        constantsResponse,
                        leadId,
                        dataBind.constraintRootConversationCall,
                        this,
                        leadRepository,
                        AppUtils.getClassSimpleName(this),
                        clientHandler?.lead?.call?.showCallGroups == true && !callGroupList.isNullOrEmpty()
                    ) {
                        selectDataFor = FIELD_CALL_GROUPS
                        selectQueryListData()
                        // The user's groups are stored as one comma-separated string; each name is
                        // paired with itself so the picker shows and returns the same text.
                        if (!callGroupList.isNullOrEmpty()) {
                            val data =
                                AppUtils.getListFromCommaSeparatedString(callGroupList!!).map {
                                    it to it
                                }
                            setDialogListAdapter(data)
                        }
                    }
                } else { // if user has not granted permission
                    val callPermission = Manifest.permission.CALL_PHONE
                    // Without the permission the call sheet is not shown; the user has to tap
                    // "Call" again after granting it.
                    requestCallPermission.launch(callPermission)
                }
            }
            "Lead Preview" -> {
                redirectToLeadDetailsScreen(itemPosition)
            }
            "Feedback Status & Notes" -> {
                AnalyticsConsts.setAnalyticsData("action_view_feedback_and_notes")
                // Builds a read-only dialog with two fields whose values are keyed by the field
                // names.
                val fieldValues = HashMap<String, Any?>()
                val fields = ArrayList<Constants.CustomField>()

                val feedbackField = Constants.CustomField().apply {
                    label = getString(R.string.label_feedback_status)
                    name = "feedback_status"
                    // Turns the stored feedback value into its outcome label; an unknown or
                    // missing value shows the "not added" text.
                    values = outcomeList.firstOrNull { it.value == conversationCallList[itemPosition]?.call?.feedback }?.label ?: getString(R.string.not_added)
                }
                fieldValues[feedbackField.name] = feedbackField.values
                fields.add(feedbackField)

                val notesField = Constants.CustomField().apply {
                    label = getString(R.string.label_notes)
                    name = "notes"
                    // Notes are shown as "-" whenever no feedback is stored, even if notes exist.
                    values = if (conversationCallList[itemPosition]?.call?.feedback == null) {
                        "-"
                    } else {
                        conversationCallList[itemPosition]?.call?.notes ?: "-"
                    }
                }
                fieldValues[notesField.name] = notesField.values
                fields.add(notesField)

                SellDoAlertDialog.setTitle(getString(R.string.dialog_title_feedback_status_notes))
                SellDoAlertDialog.showFieldAlertDialog(context, fields, fieldValues)
            }
            "Submit Feedback" -> {
                // Stores the position before the request so onSuccess can update this row.
                conversationCallItemPosition = itemPosition
                // Splits the duration in seconds into minutes and remainder; for example 125 gives
                // "2 min 5 sec".
                val title = "Call Summary (${conversationCallList[itemPosition]?.call?.duration?.div(60)} min ${conversationCallList[itemPosition]?.call?.duration?.rem(60)} sec)"

                val leadCrId = conversationCallList[itemPosition]?.call?.leadCrmId
                val leadId = conversationCallList[itemPosition]?.call?.leadId
                val callId = conversationCallList[itemPosition]?.call?.id

                showCallFeedbackAndNoteDialog(title, leadCrId, leadId, callId)
            }
        }
    }

    /**
     * Replaces the picker's adapter with a new one over a copy of the items; positiveButtonClick
     * reads the selection from this adapter.
     */
    private fun setDialogListAdapter(
        listItems: List<Pair<String, String>>,
        isSingleSelection: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(
            context,
            ArrayList<Pair<String, String>>().apply {
                addAll(listItems)
            },
            isSingleSelection
        )
        listData?.adapter = dataAdapter
    }

    /**
     * Shows the back-to-top button once the first row is scrolled away, and loads the next page
     * when the end is reached.
     */
    private fun initScrollListener() {
        dataBind.listConversationCalls.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val myAdapter = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = myAdapter.childCount
                val totalItemCount = myAdapter.itemCount
                val fvi = myAdapter.findFirstVisibleItemPosition()

                if (fvi > 0) {
                    AppUtils.show(dataBind.buttonBackToTop)
                } else {
                    AppUtils.hide(dataBind.buttonBackToTop)
                }
                /*
                  Check if not loading status, total item count is greater than visible item count and
                  last visible item position in array is greater and equal to total item count - visible item count
                 */
                if (!isLoading && conversationCallList.size < totalConversationCalls && totalItemCount > visibleItemCount && visibleItemCount + fvi >=
                    totalItemCount && fvi >= 0
                ) {
                    isLoading = true
                    loadMore()
                }

                /*
                  Reinitialize global isLoading status to false when visible item count and total item count is equal
                 */
                if (visibleItemCount == totalItemCount) {
                    isLoading = false
                }
            }
        })
    }

    /**
     * Adds the null loading row and requests the next page; before the first adapter exists it
     * does nothing, so no page is skipped.
     */
    private fun loadMore() {
        if (conversationCallsAdapter != null) {
            conversationCallList.add(null)
            conversationCallsAdapter!!.notifyItemInserted(conversationCallList.size - 1)
            getConversationCallList()
        }
    }

    /**
     * Appends a page of results, removing the loading row first, and creates the adapter on the
     * first page or notifies the existing one.
     */
    private fun setAdapter(results: List<LeadDetailActivitiesResponse.ResultsItem?>) {
        if (conversationCallsAdapter != null && conversationCallList.isNotEmpty() && conversationCallList.last() == null) {
            // Removes the trailing null loading row that loadMore appended. On a fresh load the
            // adapter is null (see resetConversationCallList), so nothing is removed from the
            // first page.
            conversationCallList.removeAt(conversationCallList.size - 1)
            val itemCount = conversationCallList.size
            conversationCallsAdapter?.notifyItemRemoved(itemCount)
        }

        conversationCallList.addAll(results)
        if (conversationCallsAdapter == null) {
            // The adapter is built from the current list, and a row tap opens the action sheet for
            // that position.
            conversationCallsAdapter = ConversationCallsAdapter(conversationCallList) {
                showConversationCallBottomSheet(it)
            }
            dataBind.listConversationCalls.adapter = conversationCallsAdapter
        } else {
            conversationCallsAdapter?.notifyDataSetChanged()
        }
        // Re-enables paging after every page, the first included.
        isLoading = false
        // Shows the empty view when the adapter has no rows after this page.
        dataBind.viewListEmpty.rootEmptyView.visibility =
            if ((conversationCallsAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE
    }

    /**
     * Starts over from page 1: a new list, and a null adapter so setAdapter builds a new one
     * instead of removing a loading row.
     */
    private fun resetConversationCallList() {
        conversationCallList = ArrayList()
        conversationCallsAdapter = null
        page = 0
        getConversationCallList()
    }

    /**
     * Each request rebuilds the filter map from the current filter and increments page before
     * sending it.
     */
    private fun getConversationCallList() {
        val filterData = setFilterApiData()
        ApiCall(this).getConversationsCalls(
            conversationRepository,
            FILTER_CALL,
            filterData,
            true,
            ++page
        )
    }

    /**
     * Builds the action list for one call: "Call" and "Feedback Status & Notes", plus "Submit
     * Feedback" for an answered call (case-insensitive) with no notes.
     */
    private fun showConversationCallBottomSheet(itemPosition: Int) {
        val bottomSheetMenuTitle = arrayListOf(
            "Call",
            "Feedback Status & Notes",
        )
        // add "Submit Feedback" option for answered calls without notes
        conversationCallList[itemPosition]?.let {
            it.call?.let { it1 ->
                if (it1.status.equals("answered", true) && it1.notes == null) {
                    bottomSheetMenuTitle.add("Submit Feedback")
                }
            }
        }

        if (ConstantUtils.getCurrentUserRole(
                requireContext(),
                constantsResponse
            ) == "admin"
        ) {
            // Admin users get only "Lead Preview", which is added next for every role.
            bottomSheetMenuTitle.clear()
        }

        bottomSheetMenuTitle.add("Lead Preview")
        BottomSheetUtils.showBottomSheet(
            context,
            "Call Actions",
            BottomSheetListAdapter(bottomSheetMenuTitle) {
                // The tapped index maps back to the label, which onItemClickListener matches by
                // exact text.
                onItemClickListener(bottomSheetMenuTitle[it], itemPosition)
            }
        )
    }

    /**
     * Opens the Conversation Call Filter modal and waits for a filter data result to update the filter.
     * If the result carries filter data, updates the filter data and gets the list of conversation calls with the updated filter.
     */
    private fun redirectToConversationCallFilter() {
        // The listener is set after show; the modal sends its result back through it.
        val fragment = ConversationsCallsFilterModalFragment.newInstance()
        fragment.show(childFragmentManager, "tag_conversation_calls_filter_modal_fragment")
        fragment.setApplyFilterListener(object : FilterClickListener {
            override fun onFilterApplied(data: Intent?) { // When filter data is passed, use it as the current filter
                if (data != null && data.hasExtra(
                        "key_conversation_call_filter"
                    )
                ) {
                    // Replaces the whole filter with the returned one, then updates the badge and
                    // reloads from page 1.
                    conversationCallFilter =
                        data.getSerializableExtra("key_conversation_call_filter") as ConversationCallFilter
                    if (conversationCallFilter.direction.isBlank()) {
                        conversationCallFilter.direction = CALL_DIRECTION_ALL
                    }
                    setupBadgeConversationCallFilter()
                    resetConversationCallList()
                }
            }
        })
    }

    /**
     * Redirects to the Lead Details Screen using the lead ID associated with the given conversation call item position.
     * @param itemPosition The position of the conversation call item in the list.
     */
    private fun redirectToLeadDetailsScreen(itemPosition: Int) {
        // The lead id is passed as an extra even when it is null.
        val leadDetailsIntent = Intent(activity, LeadDetailActivity::class.java)
        val leadId = conversationCallList[itemPosition]?.call?.leadId
        leadDetailsIntent.putExtra("key_lead_id", leadId)
        startActivity(leadDetailsIntent)
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside, to pick an outcome and type a
     * note, and submits both when the note is filled in.
     */
    fun showCallFeedbackAndNoteDialog(
        title: String,
        leadCrmId: Int?,
        leadId: String?,
        callId: String?
    ) {
        // Defaults to the first outcome, matching the spinner's initial selection; with no
        // outcomes it is an empty string.
        var selectedOutcomeValue = if (outcomeList.isNotEmpty()) outcomeList[0].value else ""

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setCancelable(false)

        //Get the layout inflater
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_submit_feedback, null)

        builder.setView(view)
        val constraintRoot = view.findViewById<ConstraintLayout>(R.id.constraint_root_submit_feedback)
        val txt_title = view.findViewById<TextView>(R.id.text_dialog_title)
        val txt_crmId = view.findViewById<TextView?>(R.id.text_lead_id_name)
        val img_close = view.findViewById<ImageView>(R.id.image_dialog_close)
        val spinnerSelectOutcome = view.findViewById<Spinner>(R.id.spinner_select_outcome)
        val inputAddNote = view.findViewById<EditText>(R.id.input_add_feedback)
        val button_save = view.findViewById<Button>(R.id.button_save)

        inputAddNote?.run {
            hint = AppUtils.setRequiredIndicator(context, getString(R.string.hint_feedback))
        }
        AppUtils.hide(view.findViewById<RadioGroup>(R.id.radio_group_schedule))
        txt_crmId?.text = "(#$leadCrmId)"
        txt_title.text = title

        // Set up spinner
        spinnerSelectOutcome.adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_text_view,
            outcomeList.map { it.label }
        )
        spinnerSelectOutcome.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner lists the outcome labels in the same order as outcomeList, so
                    // the position maps straight to the outcome value.
                    selectedOutcomeValue = outcomeList[position].value
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        val dialog = builder.create()

        button_save.setOnClickListener {
            //Validation - Check if note is empty or not.
            if (inputAddNote.text.toString().isEmpty()) {
                SellDoSnackBar.showSnackBar(
                    requireContext(),
                    constraintRoot,
                    getString(R.string.error_add_feedback_note),
                    SellDoSnackBar.ERROR
                )
            } else {
                // Closes the dialog before the request; its result comes back through this
                // fragment's onSuccess or onFailure.
                dialog.cancel()
                submitCallFeedbackAndNote(
                    inputAddNote.text.toString(),
                    leadId,
                    callId ?: "",
                    selectedOutcomeValue
                )
            }
        }

        // for cancel dialog
        img_close.setOnClickListener {
            dialog.cancel()
        }

        //display dialog
        dialog.show()
    }

    /**
     * Sends the note and outcome; a null lead id or outcome is sent as an empty string.
     */
    private fun submitCallFeedbackAndNote(
        addNote: String,
        leadId: String?, callId: String, feedback: String?
    ) {
        ApiCall(this).submitCallFeedbackAndNote(
            leadRepository,
            leadId ?: "",
            callId,
            addNote,
            feedback ?: ""
        )
    }

    /**
     * Sets up the badge for the Conversation Call Filter button.
     */
    private fun setupBadgeConversationCallFilter() {
        // Counts the non-blank filter fields for the badge; mediumId is not in this list, so it
        // never adds to the count.
        val filterCount = getFilterBadgeCount(
            arrayOf(
                conversationCallFilter.leadId,
                conversationCallFilter.leadName,
                conversationCallFilter.leadEmail,
                conversationCallFilter.leadPhone,
                conversationCallFilter.direction,
                conversationCallFilter.status,
                conversationCallFilter.callType,
                conversationCallFilter.dateRange,
                conversationCallFilter.campaigns,
                conversationCallFilter.source,
                conversationCallFilter.subSource,
                conversationCallFilter.mediumType,
                conversationCallFilter.mediumValue,
                conversationCallFilter.pendingFeedback
            )
        )
        dataBind.fabConversationCallFilter.setCount(filterCount)
    }

    /**
     * Counts and returns the number of non-blank elements in the given array of strings.
     *
     * @param callFilterArray An array of strings representing the filter values to count.
     * @return The number of non-blank elements in the array.
     */
    private fun getFilterBadgeCount(callFilterArray: Array<String>): Int {
        return callFilterArray.count { it.isNotBlank() }
    }

    /**
     * Creates a HashMap of filter data using the conversationCallFilter object.
     * Each field in the conversationCallFilter object is mapped to a corresponding key in the returned HashMap.
     *
     * @return A HashMap of filter data to be used in an API call.
     */
    private fun setFilterApiData(): HashMap<String, String> {
        // Maps each filter field to its search attribute. Blank fields are still sent as empty
        // strings.
        return HashMap<String, String>().apply {
            this["search_attributes[lead_id]"] = conversationCallFilter.leadId
            this["search_attributes[lead_name]"] = conversationCallFilter.leadName
            this["search_attributes[lead_email]"] = conversationCallFilter.leadEmail
            this["search_attributes[lead_phone]"] = conversationCallFilter.leadPhone
            this["search_attributes[direction]"] = conversationCallFilter.direction
            this["search_attributes[status]"] = conversationCallFilter.status
            this["search_attributes[offline]"] = conversationCallFilter.callType
            // Example: dateRange "range=AtoB" gives start "A" and end "B". An empty dateRange
            // gives empty strings for both, since substringAfter returns the whole string when the
            // delimiter is missing.
            this["search_attributes[date_range_start]"] =
                conversationCallFilter.dateRange.substringAfter("=").substringBefore("to")
            this["search_attributes[date_range_end]"] =
                conversationCallFilter.dateRange.substringAfter("to")
            this["search_attributes[campaign_id]"] = conversationCallFilter.campaigns
            this["search_attributes[source]"] = conversationCallFilter.source
            this["search_attributes[sub_source]"] = conversationCallFilter.subSource
            this["search_attributes[medium_type]"] = conversationCallFilter.mediumType
            this["search_attributes[medium_value]"] = conversationCallFilter.mediumValue
            this["search_attributes[notes]"] = conversationCallFilter.pendingFeedback
            // The full map is logged only in development builds.
            if (AppUtils.isDevBuild()) {
                Log.e("map", this.toString())
            }
        }
    }
}
