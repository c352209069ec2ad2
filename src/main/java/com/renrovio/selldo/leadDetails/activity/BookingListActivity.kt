/*
 * Lists a lead's bookings and lets the user add, edit, cancel or attach co-applicants to them.
 * onCreate reads the lead from the intent, then init loads the saved constants, sets up the list
 * and sends the bookings request, plus a request for the current user's projects for some clients.
 * Every request is started with ApiCall(this), so its result comes back through onStarted,
 * onSuccess or onFailure, and onSuccess branches on the request code. A row's menu tap arrives
 * through onMenuItemClick, which builds an action sheet; the chosen action either requests the
 * booking for editing or sends a cancellation update. The fields pos and bookingDetailTabPosition
 * carry the chosen row and tab from the request to the handler of its response.
 */
package com.renrovio.selldo.leadDetails.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityBookingListBinding
import com.renrovio.selldo.leadDetails.adapter.BookedDetailAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.interfaces.InterfaceBooking
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.BookedDetailResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.Serializable

/**
 * The activity is its own click listener, API listener and row-callback target, so each request's
 * progress dialog and response handling live in this class.
 */
class BookingListActivity : AppCompatActivity(), View.OnClickListener, ApiListener, InterfaceBooking {

    private lateinit var dataBind: ActivityBookingListBinding
    /**
     * Stays null when the intent has no lead; then leadId stays "" and every request is sent with
     * an empty lead id.
     */
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var bookedDetailAdapter: BookedDetailAdapter? = null
    private var industryHandler: IndustryHandler? = null
    var clientHandler: ClientHandler? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Built once when the activity is constructed; the safe call leaves it null if
     * ApiClient.getClient() returns null.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository
    /**
     * Form fields for the cancellation request, keyed in booking_detail[...] style. The map is
     * reused, and each Add tap overwrites the same seven keys before sending.
     */
    private val bookingDetails = HashMap<String, Any?>()
    private var projectList: ArrayList<Constants.Project> = ArrayList()
    private val bottomSheetBookedOptionsActions = ArrayList<String>()
    /**
     * Rows behind the list. The adapter is given this same list, so in-place changes followed by a
     * notify call show up without a new adapter.
     */
    private val bookedDetailList = ArrayList<BookedDetailResponse>()
    private var leadId = ""
    private var bookingTitle = ""
    private var constantsResponse : ConstantsResponse? = null
    /**
     * Tab to open on the booking details screen: 0 for Edit, 5 for Loan Detail and 6 for Agreement
     * Detail. It is read when the edit response arrives.
     */
    private var bookingDetailTabPosition = 0
    /**
     * Loan and agreement flags come from client config in init; the cancel flag is recomputed per
     * row in onMenuItemClick.
     */
    private var showLoanDetailAction = true
    private var showAgreementDetailAction = true
    private var showCancelBookingAction = true
    /**
     * Written by the cancellation dialog's spinner and read when Add is tapped.
     */
    private var cancellationReason = ""

    /**
     * Set only when the bookings response is an empty list and never reset; it decides whether the
     * fab opens booking details directly or asks about inventory first.
     */
    private var isBookingListEmpty = false
    private var stageCancelledCount = 0
    /**
     * Null until the projects response arrives; once set, each later bookings response is filtered
     * against it.
     */
    private var currentUserProjects: ArrayList<*>? = null

    companion object {

        const val VALUE_CANCELLED = "cancelled"

        /**
         * Shown as dialog rows and matched back in the row click, so a label is both display text
         * and the key of its action.
         */
        private const val WITH_INVENTORY = "With Inventory"
        private const val WITHOUT_INVENTORY = "Without Inventory"

        private const val VALUE_BOOKED = "booked"
        private const val VALUE_CANCEL_PENDING = "cancellation_pending"

        /**
         * Unit status sent with a cancellation, so the cancelled booking's unit is reported
         * available again.
         */
        private const val VALUE_AVAILABLE = "available"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_booking_list)

        // The extra is optional; init copes with a null lead.
        if (intent.hasExtra("key_obj_basic_response")) {
            leadDetailBasicResponse =
                intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
        }

        // init needs both the binding and the lead, so it must run after both are set.
        init()


    }

    override fun onClick(view: View?) {

        when (view?.id) {

            R.id.image_close -> onBackPressed()

            R.id.fab_new_booking -> {

                // Before the bookings response arrives, the flag is still false, so the inventory
                // chooser opens.
                if (isBookingListEmpty) {
                    redirectToBookingDetailsActivity()
                } else {
                    chooseInventoryDialog()
                }
            }
        }
    }

    /**
     * Does not call super. It always opens a new lead detail screen for this lead and finishes, so
     * back never simply pops to the previous screen.
     */
    override fun onBackPressed() {

        val intent = Intent(this, LeadDetailActivity::class.java)
        intent.putExtra("key_lead_id", leadId)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**
     * Order matters: constants feed the title and flags, leadId must be set before getBookingList,
     * and listeners are attached before the request is sent.
     */
    private fun init() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_booking_available)

        leadRepository = LeadRepository(apiInterface)

        val constantsPreference = ConstantUtils.getConstantsPreference(this)
        constantsResponse = constantsPreference

        // Without saved constants, the project list stays empty, no handler flags change and the
        // title stays "".
        if (constantsPreference != null) {
            projectList = ConstantUtils.getProjects(constantsPreference)

            clientHandler = AppUtils.loadClientJson(this, constantsPreference)
            if (clientHandler != null) {
                clientHandler?.lead?.booking?.bookingAction?.let {
                    showLoanDetailAction = it.showLoanDetailAction
                    showAgreementDetailAction = it.showAgreementDetailAction
                }
            }

            industryHandler = AppUtils.loadIndustryJson(this, constantsPreference)
            bookingTitle = industryHandler?.booking?.bookingTitle ?: ""

            // For these clients, a second request fetches the user's projects. It can finish
            // before or after the bookings request, which is why both response handlers filter by
            // project.
            if (AppUtils.isHiLivingOrGoldenCreek(constantsPreference)) {

                ApiCall(this).getProjectForCurrentUser(leadRepository, ConstantUtils.getCurrentUser(constantsPreference).id, ConstantUtils.getCurrentUser(constantsPreference).department.toString())
            }
        }

        dataBind.textTitleBookings.text = bookingTitle
        leadId = leadDetailBasicResponse?.id ?: ""

        dataBind.listBookedDetail.layoutManager = LinearLayoutManager(this)
        dataBind.listBookedDetail.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // Only a lead already in the booked stage shows the fab at once; otherwise it waits for a
        // response to show it.
        if (leadDetailBasicResponse?.stage == "booked") {
            showAddNewBookingFab()
        }


        dataBind.imageClose.setOnClickListener(this)
        dataBind.fabNewBooking.setOnClickListener(this)

        getBookingList()
    }

    private fun getBookingList() {

        ApiCall(this).getBookings(leadRepository, leadId)
    }

    /**
     * For clients passing the client-id check, the fab is hidden when customLeadStrategy equals
     * "allow_duplicates_at_project_level". A null strategy fails equals, so the fab is shown. All
     * other clients always get the fab.
     */
    private fun showAddNewBookingFab() {
        // A missing client id falls back to "0" for the check.
        val clientId = constantsResponse?.constants?.client?.id ?: "0"
        if (AppUtils.testForAparnaUsingTestQA(clientId)) {
            val strategyDupForIdentical= constantsResponse?.constants?.client?.customLeadStrategy
            if (strategyDupForIdentical.equals ("allow_duplicates_at_project_level")){
            dataBind.fabNewBooking.visibility = View.GONE
        } else {
            dataBind.fabNewBooking.visibility = View.VISIBLE
        }
        } else {
            dataBind.fabNewBooking.visibility = View.VISIBLE
        }
    }

    /**
     * A new sheet is built on each call. itemPosition is captured so the chosen action applies to
     * the row whose menu was tapped.
     */
    private fun showBottomSheet(bottomSheetActions: ArrayList<String>, itemPosition: Int) {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val sheetView: View =
            layoutInflater.inflate(R.layout.bottom_sheet_list, null)
        bottomSheetDialog!!.setContentView(sheetView)

        val listActions = bottomSheetDialog?.findViewById<RecyclerView>(R.id.list_option)
        val textViewTitle = bottomSheetDialog?.findViewById<TextView>(R.id.text_title)

        textViewTitle?.text = "Booked Actions"

        listActions?.layoutManager = LinearLayoutManager(this)

        listActions?.adapter = BottomSheetListAdapter(bottomSheetActions)

        listActions?.addOnItemTouchListener(
            RecyclerTouchListener(
                this,
                listActions,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        // Dismissed before dispatching, so the next screen or dialog opens without
                        // the sheet on top.
                        bottomSheetDialog?.dismiss()

                        // Labels must match the strings added in onMenuItemClick exactly; an
                        // unmatched label does nothing.
                        when (bottomSheetActions[position]) {
                            "Loan Detail" -> editBookedDetail(bookedDetailList[itemPosition], 5)
                            "Agreement Detail" -> editBookedDetail(bookedDetailList[itemPosition], 6)
                            "Cancel Booking" -> showCancelBookingDialogBox(itemPosition)
                            "Edit" -> editBookedDetail(bookedDetailList[itemPosition], 0)
                            "Add Co Applicant Details" -> startActivity(
                                Intent(
                                    this@BookingListActivity,
                                    CoApplicantActivity::class.java
                                ).putExtra("leadId", bookedDetailList[itemPosition].id)
                                    .putExtra("projectId", bookedDetailList[itemPosition].projectId)
                                    .putExtra("lead_id", leadId)
                                    .putExtra("booking", bookedDetailList[itemPosition].id)
                            )
                        }
                    }

                    override fun onLongClick(view: View?, position: Int) {

                    }
                })
        )

        bottomSheetDialog?.show()
    }

    /**
     * The dialog offers the enabled cancellation reasons plus a free-text note. Add fills
     * bookingDetails and sends the update for the row at itemPosition.
     */
    private fun showCancelBookingDialogBox(itemPosition: Int) {

        val mDialogBuilder = MaterialAlertDialogBuilder(this)
        val inflater = LayoutInflater.from(this)

        val rootView = inflater.inflate(R.layout.dialog_booking_cancellation, null)
        mDialogBuilder.setView(rootView)

        // Declare Views of Dialog
        val title = rootView.findViewById<TextView>(R.id.text_dialog_title)
        val imgClose = rootView.findViewById<ImageView>(R.id.image_dialog_close)

        val spinner = rootView.findViewById<Spinner>(R.id.spinner_select_reason)
        val input = rootView.findViewById<EditText>(R.id.input_name)
        val buttonAdd = rootView.findViewById<Button>(R.id.button_add)

        // Set Data of Views
        title.text = getString(R.string.title_continue_cancel_booking)
        val cancelReasonList = ArrayList<String?>()

        // Missing constants or no enabled reasons leave the list empty, so the spinner shows
        // nothing.
        constantsResponse?.constants?.bookingCancellationReasons?.filter { it.enabled }?.forEach {
            cancelReasonList.add(it.label)
        }

        // The spinner starts on the first reason, so this default means a reason is sent even if
        // the user never changes it. With no enabled reason, an empty reason is sent.
        cancellationReason = if (cancelReasonList.isEmpty()) "" else cancelReasonList.first().toString()

        spinner.adapter = ArrayAdapter(
            this,
            R.layout.spinner_text_view,
            cancelReasonList
        )

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
            ) {
                // A null label becomes an empty reason.
                cancellationReason = cancelReasonList[position] ?: ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Add Events
        val alertDialog = mDialogBuilder.create()
        // Seven fields are written: booking detail id, stage, unit status, project id, lead id,
        // reason and note.
        buttonAdd.setOnClickListener {
            bookingDetails["booking_detail[booking_detail_id]"] =
                bookedDetailList[itemPosition].bookingDetailId
            bookingDetails["booking_detail[stage]"] = VALUE_CANCELLED
            bookingDetails["booking_detail[project_unit_status]"] = VALUE_AVAILABLE
            bookingDetails["booking_detail[project_id]"] =
                bookedDetailList[itemPosition].projectId.toString()
            bookingDetails["booking_detail[lead_id]"] =
                bookedDetailList[itemPosition].leadId.toString()

            bookingDetails["booking_detail[booking_cancellation_reason]"] = cancellationReason
            bookingDetails["booking_detail[booking_cancellation_note]"] =
                AppUtils.getDefaultString(input.text.toString())

            // A row with a null id sends an empty booking id.
            updateBookedDetail(bookedDetailList[itemPosition].id ?: "")
            // Remembers the row so the success handler can mark exactly that row as cancelled.
            pos = itemPosition

            alertDialog.cancel()
        }


        imgClose.setOnClickListener { alertDialog.cancel() }

        alertDialog.show()
    }

    /**
     * Opens the first-booking screen. The screen depends on whether AppUtils finds a booking
     * client config. The activity finishes, so back from there does not return here.
     */
    private fun redirectToBookingDetailsActivity() {

        val intent = if (AppUtils.isBookingClientJsonPresent(this, constantsResponse)) {
            Intent(this, NewBookingDetailsActivity::class.java)
        } else {
            Intent(this, SelectProjectActivity::class.java)
        }

        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        // Always true here, since this path is only taken for an empty booking list.
        intent.putExtra("key_is_booking_list_empty", true)
        startActivity(intent)

        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
        finish()
    }

    /**
     * Not cancelable, so only the close icon or picking an option dismisses it. The search box and
     * hidden positive button come with the shared layout and are not wired up here.
     */
    private fun chooseInventoryDialog() {

        val mDialogBuilder = MaterialAlertDialogBuilder(this)
        mDialogBuilder.setCancelable(false)
        val inflater = LayoutInflater.from(this)

        val rootView = inflater.inflate(R.layout.dialog_list_search, null)
        mDialogBuilder.setView(rootView)

        val inputSearch = rootView.findViewById<EditText>(R.id.input_search)
        val title = rootView.findViewById<TextView>(R.id.text_dialog_title)
        val imgClose = rootView.findViewById<ImageView>(R.id.image_dialog_close)
        val buttonPositive = rootView.findViewById<Button>(R.id.positive_button_dialog)

        // Set Data of Views
        inputSearch.hint = getString(R.string.message_search)
        title.text = getString(R.string.dialog_title_select_inventory)

        AppUtils.hide(buttonPositive)

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.list_data)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        // Add Events
        val alertDialog = mDialogBuilder.create()

        val actions = ArrayList<String>()
        // With Inventory is offered only when inventoryEnabled is exactly true. Without Inventory
        // is always offered, so the list has one or two rows.
        if (constantsResponse?.constants?.inventoryEnabled == true) {
            actions.add(WITH_INVENTORY)
        }
        actions.add(WITHOUT_INVENTORY)
        recyclerView.adapter = BottomSheetListAdapter(actions)

        recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(
                this,
                recyclerView,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        // A null view means no row was hit, so nothing is chosen and the dialog
                        // stays open.
                        if (view != null) {
                            when (actions[position]) {
                                WITH_INVENTORY -> redirectToAddInventory()
                                WITHOUT_INVENTORY -> redirectToSelectProject()
                            }

                            alertDialog.dismiss()
                        }
                    }

                    override fun onLongClick(view: View?, position: Int) {
                    }
                })
        )

        imgClose.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Started with request code 102. Unlike the first-booking path, this activity stays open
     * beneath it.
     */
    internal fun redirectToAddInventory() {
        val intent = Intent(this, AddInventoryActivity::class.java)
        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        startActivityForResult(intent, 102)
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
    }

    internal fun redirectToSelectProject() {
        val intent = Intent(this, SelectProjectActivity::class.java)
        intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    /**
     * Stores the tab first, because the response handler reads it to open the edit screen on that
     * tab.
     */
    private fun editBookedDetail(bookedDetailResponse: BookedDetailResponse?, tabPosition: Int) {
        bookingDetailTabPosition = tabPosition
        ApiCall(this).editBookedDetails(
            leadRepository, leadId, bookedDetailResponse?.id ?: ""
        )
    }

    /**
     * Row index of the last cancellation sent, read in the update success handler.
     */
    private var pos = 0

    private fun updateBookedDetail(bookingId: String) {

        ApiCall(this).updateBookingDetail(leadRepository, leadId, bookingId, bookingDetails as Map<String, Any>)
    }

    /**
     * Shows the progress dialog only if it is not already up, so overlapping requests share one
     * dialog.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Dismissed for every request code before branching.
        GifProgress.getInstance().dismissProgress()

        when (requestCode) {

            LeadRepository.API_GET_BOOKINGS -> {

                // A response that is not a list leaves the current rows unchanged, but the client
                // check below still runs.
                if (response is ArrayList<*>) {

                    if (response.isNotEmpty()) {
                        bookedDetailList.clear()
                        bookedDetailList.addAll(response as ArrayList<BookedDetailResponse>)
                        // When projects are already known, only bookings whose projectId matches
                        // one of the user's projects are kept.
                        currentUserProjects?.let { projects -> bookedDetailList.removeIf { booking -> projects.none { (it as currentUserAssociatedProjects).projectId == booking.projectId } } }

                        // A new adapter is built on each bookings response.
                        bookedDetailAdapter = BookedDetailAdapter(bookedDetailList, projectList, this)
                        dataBind.listBookedDetail.adapter = bookedDetailAdapter

                        // The fab appears when every booking is cancelled. For example, 3 bookings
                        // all in cancelled gives 3 == 3.
                        stageCancelledCount = bookedDetailList.count { it.stage == VALUE_CANCELLED }

                        if (stageCancelledCount == bookedDetailList.size) {
                            showAddNewBookingFab()
                        }

                        AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                        AppUtils.show(dataBind.listBookedDetail)
                    } else {
                        AppUtils.show(dataBind.viewListEmpty.rootEmptyView)
                        AppUtils.hide(dataBind.listBookedDetail)
                        showAddNewBookingFab()

                        // Makes the next fab tap open the booking details screen directly.
                        isBookingListEmpty = true
                    }
                }

                // With no bookings, this client goes straight to the booking details screen
                val clientId = constantsResponse?.constants?.client?.id ?: "0"
                if (AppUtils.testForAparnaUsingTestQA(clientId)) {
                    if (isBookingListEmpty) {
                        redirectToBookingDetailsActivity()
                    }
                }

            }

            LeadRepository.API_EDIT_BOOKED_DETAILS -> {

                // Any other response type is ignored, so no screen opens.
                if (response is BookingDetailResponse.BookingDetail) {
                    val intent = if (AppUtils.isBookingClientJsonPresent(this, constantsResponse)) {
                        Intent(this, NewBookingDetailsActivity::class.java)
                    } else {
                        Intent(this, BookingDetailsActivity::class.java)
                    }

                    intent.putExtra("key_booking_detail_tab_position", bookingDetailTabPosition)
                    intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
                    // The fetched booking goes to the edit screen along with the tab chosen in the
                    // sheet.
                    intent.putExtra("key_obj_edit_booking", response as Serializable)
                    startActivity(intent)
                }
            }

            LeadRepository.API_UPDATE_BOOKING_DETAILS -> {

                if (response is BookingDetailResponse) {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootBookedDetail,
                        getString(R.string.success_cancel_booking),
                        SellDoSnackBar.SUCCESS
                    )

                    // Marks the row locally instead of reloading the list, so its menu no longer
                    // offers Cancel Booking.
                    bookedDetailList[pos].stage = VALUE_CANCELLED
                    dataBind.listBookedDetail.adapter?.notifyItemChanged(pos)
                }
            }

            // Bookings of projects the user is not associated with are removed. The fab is shown
            // whenever that leaves the list empty.
            LeadRepository.API_GET_PROJECT_FOR_CURRENT_USER -> {
                // A booking survives only if some project in the response has its projectId. For
                // example, projects p1 and p2 with bookings at p1 and p3 keep only the p1 booking.
                val projects = response as ArrayList<*>
                currentUserProjects = projects
                bookedDetailList.removeIf { booking -> projects.none { (it as currentUserAssociatedProjects).projectId == booking.projectId } }
                // This branch only shows the empty view and fab; it does not set
                // isBookingListEmpty.
                if (bookedDetailList.size < 1) {
                    AppUtils.show(dataBind.viewListEmpty.rootEmptyView)
                    AppUtils.hide(dataBind.listBookedDetail)
                    dataBind.fabNewBooking.show()
                }
                // The list refreshes now, and one delayed refresh is posted for each project, each
                // 1000 ms later. If the thread has no Looper, no delayed refresh is posted.
                bookedDetailAdapter?.notifyDataSetChanged()
                projects.forEach { item ->

                    Looper.myLooper()?.let { Handler(it) }?.postDelayed(
                        {
                            bookedDetailAdapter?.notifyDataSetChanged()
                        }, 1000
                    )
                }
            }
        }
    }

    /**
     * Every failed request only dismisses progress and shows the message; rows and flags are left
     * as they were.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(
            this,
            dataBind.constraintRootBookedDetail,
            message,
            SellDoSnackBar.ERROR
        )
    }

    /**
     * position indexes bookedDetailList, so the adapter must show that list in the same order.
     */
    override fun onViewApplicantsClick(position: Int) {
        startActivity(
            Intent(this, ShowCoApplicantActivity::class.java)
                .putExtra("leadId", leadId)
                .putExtra("bookedId", bookedDetailList[position].id)
        )
    }

    /**
     * Rebuilds the sheet for one row. The order is Edit, Loan Detail if enabled, Add Co Applicant
     * Details, Agreement Detail if enabled, and Cancel Booking if allowed. For example, a booked
     * row with both flags on gets five actions.
     */
    override fun onMenuItemClick(position: Int) {
        bottomSheetBookedOptionsActions.clear()
        bottomSheetBookedOptionsActions.add("Edit")
        if (showLoanDetailAction) {
            bottomSheetBookedOptionsActions.add("Loan Detail")
        }
        bottomSheetBookedOptionsActions.add("Add Co Applicant Details")
        if (showAgreementDetailAction) {
            bottomSheetBookedOptionsActions.add("Agreement Detail")
        }


        // Reset on each call, so one cancelled row does not hide the action for the next row.
        showCancelBookingAction = true
        when (bookedDetailList[position].stage) {
            "cancelled" -> {
                showCancelBookingAction = false
            }
            "cancellation_pending" -> {
                showCancelBookingAction = false
            }
        }

        if (showCancelBookingAction) {
            bottomSheetBookedOptionsActions.add("Cancel Booking")
        }

        showBottomSheet(bottomSheetBookedOptionsActions, position)
    }
}
