/*
 * Collects a booking for a lead across a tabbed pager of fragments and sends it to the server,
 * either as a new booking or as an edit of an existing one. onCreate reads the lead, booking, unit
 * and cost extras. init then loads the stored constants, fetches the inventory constants, gives
 * each fragment its arguments and adds only the tabs that the industry flags and edit mode allow.
 * On save, the inner BookingDetailSelectedData reads every tab into the shared bookingData map and
 * validates it. ApiCall reports back through the ApiListener callbacks: success returns to the
 * lead detail screen and failure shows a snackbar.
 */
package com.renrovio.selldo.leadDetails.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityBookingDetailsBinding
import com.renrovio.selldo.lead.adapter.AddEntityTabAdapter
import com.renrovio.selldo.leadDetails.fragment.BookingDetailAddressFragment
import com.renrovio.selldo.leadDetails.fragment.BookingDetailAgreementFragment
import com.renrovio.selldo.leadDetails.fragment.BookingDetailBasicFragment
import com.renrovio.selldo.leadDetails.fragment.BookingDetailBrokerageDetailsFragment
import com.renrovio.selldo.leadDetails.fragment.BookingDetailCostDetailsFragment
import com.renrovio.selldo.leadDetails.fragment.BookingDetailLoanFragment
import com.renrovio.selldo.leadDetails.fragment.BookingDetailOtherFragment
import com.renrovio.selldo.leadDetails.fragment.BookingDetailUnitFragment
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.getDefaultString
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Acts as its own click listener for the close and save buttons, and as the ApiListener passed to
 * every ApiCall it creates, so every request result arrives in onStarted, onSuccess or onFailure
 * here.
 */
class BookingDetailsActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private lateinit var dataBind: ActivityBookingDetailsBinding
    private var industryHandler: IndustryHandler? = null

    /**
     * Taken from the intent. It is the source of leadId and of the campaign, source and sub-source
     * values written into bookingData.
     */
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    /**
     * Non-null only in edit mode. Its id is the target of the update, agreement and loan calls,
     * and its agreementDetail and loanDetail decide between the add and update requests.
     */
    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    private var bookingDetailSelectedData: BookingDetailSelectedData? = null

    /**
     * Built once per activity instance. If getClient returns null this stays null, the inventory
     * constants call yields null, and LeadRepository receives null.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(
        ApiInterface::class.java
    )
    private lateinit var leadRepository: LeadRepository
    private var unitDetailResponse: InventoryDetailResponse? = null
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Its requiredFields drive validateFields. When it is null, every validation check is skipped.
     */
    private var bookingForm: Constants.BookingForm? = null

    /**
     * Each fragment is created once here and receives its arguments in init. The Unit, Other and
     * Cost fields are var because BookingDetailSelectedData replaces them with the instances the
     * pager actually holds.
     */
    private val bookingDetailBasicFragment = BookingDetailBasicFragment()
    private var bookingDetailUnitFragment = BookingDetailUnitFragment()
    private var bookingDetailOtherFragment = BookingDetailOtherFragment()
    private val bookingDetailAddressFragment = BookingDetailAddressFragment()
    private var bookingDetailCostDetailsFragment = BookingDetailCostDetailsFragment()
    private val bookingDetailLoanFragment = BookingDetailLoanFragment()
    private val bookingDetailAgreementFragment = BookingDetailAgreementFragment()
    private val bookingDetailBrokerageDetailsFragment = BookingDetailBrokerageDetailsFragment()

    /**
     * The order of addFragment calls on this adapter fixes each tab's position.
     * BookingDetailSelectedData recomputes those positions from the same flags, and
     * handleRequiredValidation looks positions up through getFragmentPosition.
     */
    lateinit var aadEntityTabAdapter: AddEntityTabAdapter

    /**
     * Request body for both add and update, keyed by bracketed form names such as
     * booking_detail[stage]. BookingDetailSelectedData fills it on every save, overwriting each
     * key it writes.
     */
    var bookingData: HashMap<String, Any> = HashMap()
    /**
     * Replaced only when the unit tab's bedroom field has text. It is passed to addBookingDetail
     * separately from bookingData.
     */
    private var bedroomPreferences : ArrayList<String> = ArrayList()
    /**
     * Taken from the cost fragment when the cost tab is enabled. It is both validated in
     * validateCostDetailTabFields and sent alongside bookingData on add.
     */
    private var costDetailList: ArrayList<BookingDetailPostBody.BookingDetail.CostDetails> =
        ArrayList()
    private var leadId = ""
    private var bookedStatus = ""
    private var bookingTitle = ""
    private var projectTitle = ""
    /**
     * Page shown first, 0 when the extra is absent. ViewPager clamps a value beyond the last tab
     * to the last tab.
     */
    private var tabPosition = 0
    private var projectId = ""
    private var unitId = ""
    private var schemeId = ""
    /**
     * The two URL extras are not used by this activity itself. They are only forwarded to the cost
     * fragment's arguments.
     */
    private var responseUrl = ""
    private var responseUrlPaymentSchedule = ""
    private var paymentScheduleId = ""
    /**
     * Set by the cancellation dialog. They are sent only when the selected stage is "cancelled".
     */
    private var cancellationReason  = ""
    private var cancellationNote  = ""

    /**
     * True only when the key_obj_edit_booking extra is present. It selects update over add, adds
     * the Loan, Agreement and Brokerage tabs, adds the id keys, and switches the address keys to
     * address_attributes.
     */
    private var isEditingBookingDetail = false
    /**
     * Decides where unit_number comes from in BookingDetailSelectedData. It stays false unless the
     * inventory constants request succeeds.
     */
    var allowThirdPartyInventory = false

    private var isBookingListEmpty = false
    /**
     * Copied from the Other tab and always sent as the cancel_activities flags. They keep their
     * false defaults when that tab is disabled.
     */
    private var isSiteVisits:Boolean = false
    private var isFollowups:Boolean = false
    /**
     * Read from the client feature configuration. The Brokerage tab is added only when this is
     * true and the booking is being edited.
     */
    private var isBrokerageEnable: Boolean = false

    /**
     * Every extra is read before init runs, because init builds the fragment bundles from these
     * fields. Each field keeps its default when its extra is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_booking_details)
        if (intent.hasExtra("key_booking_detail_tab_position")) {
            tabPosition =
                intent.getIntExtra("key_booking_detail_tab_position", 0)
        }
        if (intent.hasExtra("key_project_id")) {
            projectId = intent.getStringExtra("key_project_id") ?: ""
        }
        if (intent.hasExtra("key_obj_basic_response")) {
            leadDetailBasicResponse =
                intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
        }
        // The presence of this extra alone switches the screen into edit mode.
        if (intent.hasExtra("key_obj_edit_booking")) {
            isEditingBookingDetail = true
            bookingDetailResponse =
                intent.getSerializableExtra("key_obj_edit_booking") as BookingDetailResponse.BookingDetail
        }
        if (intent.hasExtra("key_obj_unit_detail_response")) {
            unitDetailResponse =
                intent.getSerializableExtra("key_obj_unit_detail_response") as InventoryDetailResponse
        }
        if (intent.hasExtra("booked_status")) {
            bookedStatus = intent.getStringExtra("booked_status") ?: ""
        }
        if (intent.hasExtra("key_unit_id")) {
            unitId = intent.getStringExtra("key_unit_id") ?: ""
        }
        if (intent.hasExtra("key_booking_scheme_id")) {
            schemeId = intent.getStringExtra("key_booking_scheme_id") ?: ""
        }
        if (intent.hasExtra("key_cost_details_url")) {
            responseUrl = intent.getStringExtra("key_cost_details_url") ?: ""
        }
        if (intent.hasExtra("key_payment_schedule_url")) {
            responseUrlPaymentSchedule =
                intent.getStringExtra("key_payment_schedule_url") ?: ""
        }
        if (intent.hasExtra("key_booking_payment_schedule_id")) {
            paymentScheduleId =
                intent.getStringExtra("key_booking_payment_schedule_id") ?: ""
        }
        if (intent.hasExtra("key_is_booking_list_empty")) {
            isBookingListEmpty = intent.getBooleanExtra("key_is_booking_list_empty", false)
        }
        init()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_close -> {
                finish()
            }
            R.id.button_add_booking -> {
                // The pager's instance at position 0 is always the Basic fragment, because it is
                // added first. A "cancelled" stage goes through the dialog so that a reason and a
                // note are captured before saving; any other stage saves directly.
                if ((dataBind.viewPager.adapter?.instantiateItem(dataBind.viewPager, 0) as BookingDetailBasicFragment).selectedStage == "cancelled"){
                    showCancelBookingDialog()
                }else{
                    saveBooking()
                }
            }
        }
    }

    /**
     * Order matters here. The constants come first because the titles, tab flags and brokerage
     * flag depend on them. The bundles are attached before the fragments are added, and the
     * adapter is set on the pager only after every tab has been added.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        leadId = leadDetailBasicResponse?.id ?: ""
        aadEntityTabAdapter = AddEntityTabAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        constantsResponse = ConstantUtils.getConstantsPreference(this)
        // Without stored constants, bookingForm and industryHandler stay null. The title then
        // reads " Details", only the Basic and Address tabs appear, and validateFields accepts any
        // input.
        if (constantsResponse != null) {
            bookingForm = ConstantUtils.getBookingFormDetail(constantsResponse!!)
            industryHandler = AppUtils.loadIndustryJson(this, constantsResponse!!)
            bookingTitle = industryHandler?.booking?.bookingTitle ?: ""
            projectTitle = industryHandler?.inventory?.projectTitle ?: ""
            isBrokerageEnable = constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.brokerage ?: false
        }
        // For example, a bookingTitle of "Booking" gives "Booking Details".
        dataBind.textTitleBookingDetail.text = "$bookingTitle Details"

        // Inventory constants are fetched synchronously so the unit tab knows about third-party
        // inventory. A network error goes to onFailure instead of out of onCreate.
        runBlocking {
            val response = runCatching { apiInterface?.getInventoryConstants() }
                .onFailure { onFailure(it.message.orEmpty(), AppConsts.CODE_EXCEPTION) }.getOrNull()
            // allowThirdPartyInventory stays false when apiInterface is null, the call fails or the
            // response is not successful.
            if (response != null && (response.isSuccessful)) {
                allowThirdPartyInventory = response.body()?.allowThirdPartyInventory ?: false
                Log.d("TAG", "init: $allowThirdPartyInventory")
                // This is a property on the BookingDetailUnitFragment class, not on one instance.
                // It is written before any tab is added.
                BookingDetailUnitFragment.allowThirdPartyInventoryForAparna = allowThirdPartyInventory
            }
        }

        // Each fragment receives its own Bundle. The booking and unit objects may be null, for
        // example both are null on a fresh add without a unit, and putSerializable stores null as
        // is.
        val bundleBasic = Bundle().apply {
            putSerializable(
                "arg_basic_detail",
                leadDetailBasicResponse
            )
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
            putSerializable(
                "arg_unit_booking",
                unitDetailResponse
            )
            putString("arg_project_id", projectId)
            putString("booked_status", bookedStatus)
        }
        bookingDetailBasicFragment.arguments = bundleBasic

        val bundleUnit = Bundle().apply {
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
            putSerializable(
                "arg_unit_booking",
                unitDetailResponse
            )
            // The Unit bundle stores the project id under the plain key "key", unlike the
            // arg_project_id key used for the Basic and Cost bundles.
            putString(
                "key",
                projectId
            )
            putBoolean(
                "arg_is_edit_booking",
                isEditingBookingDetail
            )
        }
        bookingDetailUnitFragment.arguments = bundleUnit

        val bundleOther = Bundle().apply {
            putSerializable(
                "arg_basic_detail",
                leadDetailBasicResponse
            )
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
        }
        bookingDetailOtherFragment.arguments = bundleOther

        val bundleAddress = Bundle().apply {
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
            putSerializable(
                "arg_basic_detail",
                leadDetailBasicResponse
            )
        }
        bookingDetailAddressFragment.arguments = bundleAddress

        // This is the only bundle carrying the unit, scheme and payment schedule ids and the two
        // URL extras.
        val bundleCostDetails = Bundle().apply {
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
            putSerializable(
                "arg_unit_detail",
                unitDetailResponse
            )
            putString(
                "arg_project_id",
                projectId
            )
            putString(
                "arg_unit_id",
                unitId
            )
            putString(
                "arg_booking_scheme_id",
                schemeId
            )
            putString(
                "key_cost_details_url", responseUrl
            )
            putString(
                "key_payment_schedule_url", responseUrlPaymentSchedule
            )
            putString(
                "arg_booking_payment_schedule_id", paymentScheduleId
            )
        }
        bookingDetailCostDetailsFragment.arguments = bundleCostDetails

        val bundleBrokerageDetails = Bundle().apply {
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
        }
        bookingDetailBrokerageDetailsFragment.arguments = bundleBrokerageDetails

        val bundleAgreement = Bundle().apply {
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
        }
        bookingDetailAgreementFragment.arguments = bundleAgreement

        val bundleLoan = Bundle().apply {
            putSerializable(
                "arg_edit_booking",
                bookingDetailResponse
            )
        }
        bookingDetailLoanFragment.arguments = bundleLoan

        // Basic is always added first, so it always sits at position 0. onClick and
        // BookingDetailSelectedData depend on this.
        aadEntityTabAdapter.addFragment(
            bookingDetailBasicFragment,
            getString(R.string.text_booking_details_tab_basic)
        )

        if (industryHandler?.booking?.unitDetailsEnabled == true) {
            aadEntityTabAdapter.addFragment(
                bookingDetailUnitFragment,
                getString(R.string.text_booking_details_tab_unit)
            )
        }

        if (industryHandler?.booking?.otherDetailsEnabled == true) {
            aadEntityTabAdapter.addFragment(
                bookingDetailOtherFragment,
                getString(R.string.text_booking_details_tab_other)
            )
        }

        // Address is always added, so the adapter always has at least two tabs, Basic and Address.
        aadEntityTabAdapter.addFragment(
            bookingDetailAddressFragment,
            getString(R.string.text_booking_details_tab_address)
        )

        if (industryHandler?.booking?.costDetailsEnabled == true) {
            aadEntityTabAdapter.addFragment(
                bookingDetailCostDetailsFragment,
                getString(R.string.text_booking_details_tab_cost_details)
            )
        }

        // Loan and Agreement are added only in edit mode, which matches saveBooking reading their
        // views only on the edit path.
        if (isEditingBookingDetail) {
            aadEntityTabAdapter.addFragment(
                bookingDetailLoanFragment,
                getString(R.string.text_booking_details_tab_loan)
            )
            aadEntityTabAdapter.addFragment(
                bookingDetailAgreementFragment,
                getString(R.string.text_booking_details_tab_agreement)
            )
            if(isBrokerageEnable){
                aadEntityTabAdapter.addFragment(
                    bookingDetailBrokerageDetailsFragment,
                    getString(R.string.text_booking_details_tab_brokerage_details)
                )
            }
        }

        // Keeps every page alive, so each fragment's views still exist when a save reads them. For
        // example, five tabs give a limit of 4. Because there are always at least two tabs, the
        // limit is at least 1.
        dataBind.viewPager.offscreenPageLimit = aadEntityTabAdapter.count - 1
        // For example, Basic, Unit, Other, Address and Cost make 5 tabs, which scroll. Basic and
        // Address alone make 2 tabs, which stay fixed.
        dataBind.tabs.tabMode =
            if (aadEntityTabAdapter.count > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        dataBind.viewPager.adapter = aadEntityTabAdapter
        // The current item is set before setupWithViewPager, so the tab strip starts on the same
        // page.
        dataBind.viewPager.currentItem = tabPosition
        dataBind.tabs.setupWithViewPager(dataBind.viewPager)

        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonAddBooking.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showCancelBookingDialog() {
        val materialAlertDialogBuilder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(this)
        val li = LayoutInflater.from(this)
        val view: View = li.inflate(R.layout.dialog_booking_cancellation, null)
        materialAlertDialogBuilder.setView(view)

        val textDialogTitle = view.findViewById<TextView>(R.id.text_dialog_title)
        val imageCloseDialog = view.findViewById<ImageView>(R.id.image_dialog_close)
        val spinnerCancelReason = view.findViewById<Spinner>(R.id.spinner_select_reason)
        val inputName = view.findViewById<EditText>(R.id.input_name)
        val buttonAdd = view.findViewById<Button>(R.id.button_add)
        textDialogTitle.text = "Continue cancelling booking"

        val cancelReasonList: ArrayList<String> = java.util.ArrayList()
        // Only enabled reasons are listed, in the order the constants give them. Without constants
        // the list is empty.
        val cancelReasons = constantsResponse?.constants?.bookingCancellationReasons?.filter {
            it.enabled
        }
        cancelReasons?.forEach{
            cancelReasonList.add(it.label)
        }

        // The first label is preset so that a reason exists even before the spinner reports a
        // selection. An empty list leaves the reason as "".
        cancellationReason = cancelReasonList.firstOrNull() ?: ""
        val adapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.spinner_text_view, cancelReasonList)
        spinnerCancelReason.adapter = adapter
        spinnerCancelReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, pos: Int, id: Long) {
                // pos indexes the same list the adapter shows, so it always names a listed label.
                cancellationReason = cancelReasonList[pos]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        val dialog = materialAlertDialogBuilder.create()
        // The note is stored before saveBooking runs. The fresh BookingDetailSelectedData built
        // there sees stage "cancelled" and writes both the reason and the note into bookingData.
        buttonAdd.setOnClickListener{
            cancellationNote = inputName.text.toString().getDefaultString()
            dialog.cancel()
            saveBooking()
        }
        // Closing the dialog does not save. Any reason already picked stays in cancellationReason.
        imageCloseDialog.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * Each save builds a new BookingDetailSelectedData. Its constructor reads every tab and writes
     * bookingData, and only then is validation run on the captured values. Nothing is sent when
     * validation fails.
     */
    private fun saveBooking() {
        bookingDetailSelectedData = BookingDetailSelectedData()
        if(bookingDetailSelectedData?.validateFields()!!) {
            // In edit mode up to three separate requests start, one after another: the detail
            // update, the agreement add or update, and the loan add or update. Each one reports to
            // this activity's callbacks independently.
            if (isEditingBookingDetail){
                ApiCall(this).updateBookingDetail(
                    leadRepository,
                    leadId,
                    bookingDetailResponse?.id ?: "",
                    bookingData
                )

                // The original booking decides which request is used. With no agreement on record
                // it is added; otherwise the existing one is updated. The loan branch below
                // follows the same rule.
                if (bookingDetailResponse?.agreementDetail == null) {
                    ApiCall(this).addBookingAgreement(
                        leadRepository,
                        bookingDetailResponse?.id ?: "",
                        getAgreementDetails()
                    )
                }else{
                    ApiCall(this).updateBookingAgreement(
                        leadRepository,
                        bookingDetailResponse?.id ?: "",
                        getAgreementDetails()
                    )
                }

                if (bookingDetailResponse?.loanDetail == null) {
                    ApiCall(this).addBookingLoan(
                        leadRepository,
                        bookingDetailResponse?.id ?: "",
                        getLoanDetails()
                    )
                }else{
                    ApiCall(this).updateBookingLoan(
                        leadRepository,
                        bookingDetailResponse?.id ?: "",
                        getLoanDetails()
                    )
                }
            }else{
                // When adding, bedroom preferences and cost details go as separate arguments next
                // to the flat bookingData map.
                ApiCall(this).addBookingDetail(leadRepository,leadId,bookingData,bedroomPreferences,costDetailList)
            }
        }
    }

    /**
     * Reads the Agreement fragment's fields into a new post body. Each date text goes through
     * AppUtils.changeDateFormat with the dd/MM/yyyy and dd-MM-yyyy patterns, and the registration
     * number is sent as typed. The AgreementDetail arguments are positional, so their order must
     * match its constructor.
     */
    private fun getAgreementDetails(): BookingDetailPostBody.BookingDetail {
        val agreementPostBody = BookingDetailPostBody().BookingDetail()
        val bookingDetailId = bookingDetailResponse?.id ?: ""
        val agreementDate = AppUtils.changeDateFormat(bookingDetailAgreementFragment.dataBind.inputAgreementDate.text.toString(), "dd/MM/yyyy", arrayOf("dd-MM-yyyy"))
        val signingDate = AppUtils.changeDateFormat(bookingDetailAgreementFragment.dataBind.inputSigningDate.text.toString(), "dd/MM/yyyy", arrayOf("dd-MM-yyyy"))
        val registrationNumber = bookingDetailAgreementFragment.dataBind.inputRegistrationNumber.text.toString()
        val registrationDate = AppUtils.changeDateFormat(bookingDetailAgreementFragment.dataBind.inputRegistrationDate.text.toString(), "dd/MM/yyyy", arrayOf("dd-MM-yyyy"))
        val stampDutyDate = AppUtils.changeDateFormat(bookingDetailAgreementFragment.dataBind.inputStampDutyDate.text.toString(), "dd/MM/yyyy", arrayOf("dd-MM-yyyy"))

        agreementPostBody.agreementDetail =
            BookingDetailResponse.AgreementDetail(
                registrationDate,
                registrationNumber,
                agreementDate,
                stampDutyDate,
                bookingDetailId,
                signingDate
            )
        return agreementPostBody
    }

    /**
     * Reads the Loan fragment's fields into a new post body. Only the sanction date goes through
     * changeDateFormat, and the amount comes from getValueString. The LoanDetail arguments are
     * positional, so the booking id must come first and the sanction date last.
     */
    private fun getLoanDetails(): BookingDetailPostBody.BookingDetail {
        val loanDetailPostBody = BookingDetailPostBody().BookingDetail()
        val bookingDetailId = bookingDetailResponse?.id ?: ""
        val bankName = bookingDetailLoanFragment.dataBind.inputBankName.text.toString()
        val branch =bookingDetailLoanFragment.dataBind.inputBranch.text.toString()
        val amount = bookingDetailLoanFragment.dataBind.inputAmount.getValueString()
        val loanType = bookingDetailLoanFragment.dataBind.inputLoanType.text.toString()
        val sanctionDate = AppUtils.changeDateFormat(bookingDetailLoanFragment.dataBind.inputSanctionDate.text.toString(), "dd/MM/yyyy", arrayOf("dd-MM-yyyy"))
        val loanAccountNo = bookingDetailLoanFragment.dataBind.inputLoanAccountNo.text.toString()
        val bankContactPerson = bookingDetailLoanFragment.dataBind.inputBankContactPerson.text.toString()
        val bankContactNumber = bookingDetailLoanFragment.dataBind.inputBankContactNumber.text.toString()

        loanDetailPostBody.loanDetail =
            BookingDetailResponse.LoanDetail(
                bookingDetailId,
                bankName,
                branch,
                amount,
                loanType,
                loanAccountNo,
                bankContactPerson,
                bankContactNumber,
                sanctionDate
            )
        return loanDetailPostBody
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // The edit path starts several requests in a row. This check keeps only one progress
        // dialog on screen.
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }
    /**
     * Every result first dismisses the progress dialog. Only the add and update booking detail
     * codes lead anywhere; results with any other request code are otherwise ignored here.
     */
    @SuppressLint("SetTextI18n")
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            LeadRepository.API_UPDATE_BOOKING_DETAILS -> {
                if (response is BookingDetailResponse) {
                    AnalyticsConsts.setAnalyticsData("action_update_inventory")
                    SellDoSnackBar.showSnackBar(this, dataBind.rootBookingDetails, "$bookingTitle detail updated successfully", SellDoSnackBar.SUCCESS)
                    // The 500 ms wait lets the success snackbar show before navigating. Because it
                    // runs in lifecycleScope, the navigation is dropped if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        delay(500)
                        val intent = Intent(this@BookingDetailsActivity, LeadDetailActivity::class.java)
                        intent.putExtra("key_lead_id", leadId)
                        // With CLEAR_TOP, an existing LeadDetailActivity in the task is brought
                        // forward and the activities above it are cleared. It receives the lead id
                        // under key_lead_id.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            LeadRepository.API_ADD_BOOKING_DETAIL -> {
                if (response is BookingDetailResponse) {
                    AnalyticsConsts.setAnalyticsData("action_book_inventory")
                    SellDoSnackBar.showSnackBar(this, dataBind.rootBookingDetails, "$bookingTitle detail saved successfully", SellDoSnackBar.SUCCESS)
                    lifecycleScope.launch {
                        delay(500)
                        val intent = Intent(this@BookingDetailsActivity, LeadDetailActivity::class.java)
                        intent.putExtra("key_lead_id", leadId)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Also reached from init when the inventory constants call throws. dataBind is already set at
     * that point, so the snackbar has a root view.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(this, dataBind.rootBookingDetails, message, SellDoSnackBar.ERROR)
    }

    /**
     * Snapshot of the whole form, taken when it is constructed. Being inner, it reads and writes
     * activity state. Construction reassigns the Unit, Other and Cost fragment fields, updates
     * bedroomPreferences, costDetailList, isSiteVisits and isFollowups, and fills bookingData.
     * validateFields then checks the captured values.
     */
    @SuppressLint("SetTextI18n")
    inner class BookingDetailSelectedData {
        private var campaign = ""
        private var publisher = ""
        private var subCampaign = ""
        private var bookingName = ""
        private var bookingDate = ""
        private var stage = ""
        private var project = ""
        private var bookingAmount = ""
        private var unitType = ""
        private var unitNumber = ""
        private var floorNumber = ""
        private var buildingName: String? = ""
        private var carpetArea = ""
        private var saleableArea = ""
        private var basicRate = ""
        private var effectiveRate = ""
        private var offer = ""
        private var parkingNumber = ""
        private var aadharNumber = ""
        private var panNumber = ""
        private var gstinNumber = ""
        /**
         * These three hold the text of each field's error, or "null" when a field has no error.
         * They are compared to the invalid-number messages in validateOtherTabFields.
         */
        private var isAadharNumberValid = ""
        private var isPanNumberValid = ""
        private var isGstinNumbervalid = ""
        private var sonOf = ""
        private var occupation = ""
        private var addressType = ""
        private var address: String? = ""
        private var street: String? = ""
        private var city: String? = ""
        private var state: String? = ""
        private var country: String? = ""
        private var zip: String? = ""
        private var currentAddress = ""
        private var schemeId = ""
        private var paymentScheduleId = ""
        private var calculatedAgreementValue = ""
        private var totalPrice = ""

        /**
         * Nullable only by declaration. init assigns both from field text.
         */
        private var bookingEmail: String? = null
        private var bookingPhoneNumber: String? = null

        // Shadows the activity field, so the validators below read the instance the pager holds.
        private val bookingDetailBasicFragment =
            dataBind.viewPager.adapter?.instantiateItem(
                dataBind.viewPager,
                0
            ) as BookingDetailBasicFragment

        init {
            // Tab positions follow the order in which init() added the enabled tabs
            val adapter = dataBind.viewPager.adapter
            var nextPosition = 0
            // Each cast assumes the flags still match those used when the tabs were added. If they
            // differ, a position holds another fragment type and the cast throws
            // ClassCastException.
            // Inside this block the Unit, Other and Cost fields are reassigned to the instances
            // the pager returns. Address is read into a local val that shadows the activity field
            // only here.
            if (industryHandler?.booking?.unitDetailsEnabled == true) {
                // For example, with Unit on, Other off and Cost on, Unit is at position 1, Address
                // at 2 and Cost at 3. With every optional tab off, Address is at position 1.
                nextPosition++
                bookingDetailUnitFragment =
                    adapter?.instantiateItem(
                        dataBind.viewPager,
                        nextPosition
                    ) as BookingDetailUnitFragment
            }
            if (industryHandler?.booking?.otherDetailsEnabled == true){
                nextPosition++
                bookingDetailOtherFragment =
                    adapter?.instantiateItem(
                        dataBind.viewPager,
                        nextPosition
                    ) as BookingDetailOtherFragment
            }
            // Address is always present, so its position always advances.
            nextPosition++
            val bookingDetailAddressFragment = adapter
                ?.instantiateItem(dataBind.viewPager, nextPosition) as BookingDetailAddressFragment
            if (industryHandler?.booking?.costDetailsEnabled == true){
                nextPosition++
                bookingDetailCostDetailsFragment =
                    adapter?.instantiateItem(dataBind.viewPager, nextPosition) as BookingDetailCostDetailsFragment
            }
            // The campaign, source and sub-source come from the lead's generatedFrom object and
            // are passed through getDefaultString whether present or null.
            campaign = leadDetailBasicResponse?.generatedFrom?.name.getDefaultString()
            publisher = leadDetailBasicResponse?.generatedFrom?.source.getDefaultString()
            subCampaign = leadDetailBasicResponse?.generatedFrom?.subSource.getDefaultString()
            bookingName = bookingDetailBasicFragment.dataBind.inputBookingName.text.toString()
            bookingDate = bookingDetailBasicFragment.dataBind.inputBookingDate.text.toString()
            bookingEmail = bookingDetailBasicFragment.dataBind.inputEmailAddress.text.toString()
            bookingPhoneNumber = bookingDetailBasicFragment.dataBind.inputPhoneNumber.text.toString()
            stage = bookingDetailBasicFragment.selectedStage
            project = bookingDetailBasicFragment.selectedProject
            bookingAmount = bookingDetailBasicFragment.dataBind.inputBookingAmount.getValueString()
            if (industryHandler?.booking?.unitDetailsEnabled == true) {
                unitType = bookingDetailUnitFragment.selectedPropertyTypes
                // When third-party inventory is allowed, unit_number comes from the unit
                // fragment's BOOKING_UNIT_ID_FOR_APARNA_CONSTRUCTION property instead of the typed
                // unit number.
                unitNumber = if (allowThirdPartyInventory) {
                    bookingDetailUnitFragment.BOOKING_UNIT_ID_FOR_APARNA_CONSTRUCTION
                } else{
                    bookingDetailUnitFragment.dataBind.inputUnitNumber.text.toString()
                }
                floorNumber = bookingDetailUnitFragment.dataBind.inputFloorNumber.text.toString()
                buildingName = bookingDetailUnitFragment.dataBind.inputBuildingName.text.toString()
                carpetArea = bookingDetailUnitFragment.dataBind.inputCarpetArea.text.toString()
                saleableArea = bookingDetailUnitFragment.dataBind.inputSaleableArea.text.toString()
                basicRate = bookingDetailUnitFragment.dataBind.inputBasicRate.text.toString()
                effectiveRate = bookingDetailUnitFragment.dataBind.inputEffectiveRate.text.toString()
                offer = bookingDetailUnitFragment.dataBind.inputOffer.text.toString()
                parkingNumber = bookingDetailUnitFragment.dataBind.inputParkingNumber.text.toString()
                // A blank bedroom field keeps the previous list. On a first save that list is
                // empty.
                if (bookingDetailUnitFragment.dataBind.inputBookingBedroomPreferences.text.toString().isNotBlank()) {
                    bedroomPreferences = bookingDetailUnitFragment.selectedBedroomPreferences
                }
            }
            if (industryHandler?.booking?.otherDetailsEnabled == true) {
                aadharNumber = bookingDetailOtherFragment.dataBind.inputAadharNumber.text.toString()
                panNumber = bookingDetailOtherFragment.dataBind.inputPanNumber.text.toString()
                gstinNumber = bookingDetailOtherFragment.dataBind.inputGstinNumber.text.toString()
                isAadharNumberValid = bookingDetailOtherFragment.dataBind.textInputAadharNumber.error.toString()
                isPanNumberValid = bookingDetailOtherFragment.dataBind.textInputPanNumber.error.toString()
                isGstinNumbervalid = bookingDetailOtherFragment.dataBind.textInputGstinNumber.error.toString()
                sonOf = bookingDetailOtherFragment.dataBind.inputSonDaughterOf.text.toString()
                occupation = bookingDetailOtherFragment.dataBind.inputOccupation.text.toString()
                isSiteVisits = bookingDetailOtherFragment.isSiteVisits
                isFollowups = bookingDetailOtherFragment.isFollowups
            }
            // mapCustomField receives an empty map. A null result, including when the Other
            // fragment has no customFieldUtils, becomes an empty map.
            val customFields = HashMap<String, Any>()
            val customField = bookingDetailOtherFragment.customFieldUtils?.mapCustomField(customFields) ?: HashMap()

            addressType = bookingDetailAddressFragment.selectedAddressType
            address = bookingDetailAddressFragment.dataBind.inputAddress.text.toString()
            street = bookingDetailAddressFragment.dataBind.inputStreet.text.toString()
            city = bookingDetailAddressFragment.dataBind.inputCity.text.toString()
            state = bookingDetailAddressFragment.dataBind.inputState.text.toString()
            country = bookingDetailAddressFragment.dataBind.inputCountry.text.toString()
            zip = bookingDetailAddressFragment.dataBind.inputZip.text.toString()
            currentAddress = bookingDetailAddressFragment.dataBind.inputCurrentAddress.text.toString()

            if (industryHandler?.booking?.costDetailsEnabled == true) {
                // With the cost tab disabled, all five values keep their defaults. For example,
                // both prices stay "", so the "0" checks in validateCostDetailTabFields do not
                // trip.
                calculatedAgreementValue = bookingDetailCostDetailsFragment.dataBind.inputAgreementValue.getValueString()
                totalPrice = bookingDetailCostDetailsFragment.dataBind.inputTotalPrice.getValueString()
                schemeId = bookingDetailCostDetailsFragment.selectedSchemeId
                paymentScheduleId = bookingDetailCostDetailsFragment.selectedPaymentScheduleId
                costDetailList = bookingDetailCostDetailsFragment.costDetailsList
            }

            // Custom fields go in first, so any fixed key written below overrides a custom entry
            // with the same name.
            bookingData.putAll(customField)
            bookingData["booking_detail[booking_name]"] = bookingName
            // toString turns a null value into the text "null". After init, though, both values
            // hold field text.
            bookingData["booking_detail[email]"] = bookingEmail.toString()
            bookingData["booking_detail[phone]"] = bookingPhoneNumber.toString()
            bookingData["booking_detail[project_id]"] = project
            bookingData["booking_detail[booking_amount]"] = bookingAmount
            bookingData["booking_detail[floor_number]"] = floorNumber
            bookingData["booking_detail[unit_number]"] = unitNumber
            // project_unit_name always takes the typed unit number, even when unit_number takes
            // the third-party id. For example, with the flag on, the id goes to unit_number and
            // the typed text goes to project_unit_name.
            bookingData["booking_detail[project_unit_name]"] = if (industryHandler?.booking?.unitDetailsEnabled == true) bookingDetailUnitFragment.dataBind.inputUnitNumber.text.toString() else ""
            bookingData["booking_detail[building_name]"] = buildingName.toString()
            bookingData["booking_detail[carpet_area]"] = carpetArea
            bookingData["booking_detail[saleable_area]"] = saleableArea
            bookingData["booking_detail[parking_number]"] = parkingNumber
            bookingData["booking_detail[campaign]"] = campaign
            bookingData["booking_detail[source]"] = publisher
            bookingData["booking_detail[sub_source]"] = subCampaign
            bookingData["booking_detail[booking_date]"] = bookingDate
            bookingData["booking_detail[pan_number]"] = panNumber
            bookingData["booking_detail[basic_rate]"] = basicRate
            bookingData["booking_detail[effective_rate]"] = effectiveRate
            bookingData["booking_detail[offer]"] = offer
            bookingData["booking_detail[stage]"] = stage
            bookingData["booking_detail[unit_type]"] = unitType
            bookingData["booking_detail[current_address]"] = currentAddress
            bookingData["booking_detail[aadhar_number]"] = aadharNumber
            bookingData["booking_detail[son_daughter_wife_of]"] = sonOf
            bookingData["booking_detail[occupation]"] = occupation
            bookingData["booking_detail[lead_id]"] = leadId
            bookingData["booking_detail[calculated_agreement_value]"] = calculatedAgreementValue
            bookingData["booking_detail[total_price]"] = totalPrice
            bookingData["booking_detail[scheme_id]"] = schemeId
            bookingData["booking_detail[payment_schedule_id]"] = paymentScheduleId

            // These keys are written only when a unit came in through the intent. unit_status is
            // added only for a "hold" booked status.
            unitDetailResponse?.let { unitDetail ->
                bookingData["booking_detail[project_unit_id]"] = unitDetail.id.toString()
                bookingData["booking_detail[project_unit_status]"] = bookedStatus
                if (bookedStatus == "hold") {
                    bookingData["booking_detail[unit_status]"] = "hold"
                }
            }

            // In edit mode the existing record's ids are sent back. A null id becomes the text
            // "null" through toString.
            if (isEditingBookingDetail) {
                bookingData["booking_detail[_id]"] = bookingDetailResponse?.id.toString()
                bookingData["booking_detail[booking_detail_id]"] =
                    bookingDetailResponse?.bookingDetailId.toString()
                bookingData["booking_detail[sales_id]"] = bookingDetailResponse?.salesId.toString()
                bookingData["booking_detail[campaign_id]"] =
                    bookingDetailResponse?.campaignId.toString()
                bookingData["booking_detail[client_id]"] = bookingDetailResponse?.clientId.toString()
                bookingData["booking_detail[primary_applicant_id]"] =
                    bookingDetailResponse?.primaryApplicantId.toString()
                bookingData["booking_detail[team_id]"] = bookingDetailResponse?.teamId.toString()

                // Edits nest the address under address_attributes, while adds use address. Null
                // parts are sent as "".
                bookingData["booking_detail[address_attributes][address1]"] = address ?: ""
                bookingData["booking_detail[address_attributes][address2]"] = street ?: ""
                bookingData["booking_detail[address_attributes][city]"] = city ?: ""
                bookingData["booking_detail[address_attributes][state]"] = state ?: ""
                bookingData["booking_detail[address_attributes][country]"] = country ?: ""
                bookingData["booking_detail[address_attributes][address_type]"] = addressType
                bookingData["booking_detail[address_attributes][zip]"] = zip ?: ""
            } else {
                bookingData["booking_detail[address][address1]"] = address ?: ""
                bookingData["booking_detail[address][address2]"] = street ?: ""
                bookingData["booking_detail[address][city]"] = city ?: ""
                bookingData["booking_detail[address][state]"] = state ?: ""
                bookingData["booking_detail[address][country]"] = country ?: ""
                bookingData["booking_detail[address][address_type]"] = addressType
                bookingData["booking_detail[address][zip]"] = zip ?: ""
            }

            // The reason and note go only with a cancelled stage. The cancel_activities flags
            // below are sent on every save.
            if (stage == "cancelled"){
                bookingData["booking_detail[booking_cancellation_reason]"] = cancellationReason
                bookingData["booking_detail[booking_cancellation_note]"] = cancellationNote
            }
            bookingData["booking_detail[cancel_activities][followups]"] = isFollowups
            bookingData["booking_detail[cancel_activities][site_visits]"] = isSiteVisits
        }

        /**
         * With no requiredFields, every check is skipped, including the invalid-number and cost
         * checks. Otherwise && stops at the first tab that fails. That tab's check has already
         * shown its message and switched to the tab, so only one error is shown per save.
         */
        fun validateFields(): Boolean {
            return (bookingForm?.requiredFields == null ||
                    (validateBasicTabFields() &&
                            validateUnitTabFields() &&
                            validateOtherTabFields() &&
                            validateAddressTabFields() &&
                            (validateCostDetailTabFields())))
        }

        /**
         * Checks run in this order: name, email, phone, project, then the two null cases. The
         * first failure returns false through handleRequiredValidation.
         */
        private fun validateBasicTabFields(): Boolean {
            if (bookingForm?.requiredFields?.firstName == true || bookingForm?.requiredFields?.lastName == true) {
                if (bookingName.isBlank()) {
                    return handleRequiredValidation(
                        "Please add $bookingTitle Name!",
                        bookingDetailBasicFragment
                    )
                }
            }
            // The email is required only while its hint equals the hint_email string, so a blank
            // email passes whenever the fragment shows a different hint.
            if (bookingEmail?.isBlank() == true &&
                bookingDetailBasicFragment.dataBind.textInputEmailAddress.hint == getString(R.string.hint_email)
            ) {
                return handleRequiredValidation(
                    getString(R.string.error_add_email_address),
                    bookingDetailBasicFragment
                )
            }
            if (bookingPhoneNumber?.isBlank() == true) {
                // A blank value has fewer than 10 characters unless it is 10 or more spaces. The
                // error also requires the hint to equal hint_phone_number.
                if (bookingDetailBasicFragment.dataBind.inputPhoneNumber.text!!.length < 10 &&
                    bookingDetailBasicFragment.dataBind.textInputPhoneNumber.hint == getString(R.string.hint_phone_number)
                ) {
                    return handleRequiredValidation(
                        getString(R.string.error_add_phone_number),
                        bookingDetailBasicFragment
                    )
                }
            }
            if (project.isBlank()) {
                return handleRequiredValidation(
                    "Please add $projectTitle!",
                    bookingDetailBasicFragment
                )
            }else if (bookingPhoneNumber.toString() == "null") {
                return handleRequiredValidation(
                    getString(R.string.error_add_phone_number),
                    bookingDetailBasicFragment
                )
            }else if (bookingEmail.toString() == "null") {
                return handleRequiredValidation(
                    getString(R.string.error_add_email_address),
                    bookingDetailBasicFragment
                )
            }
            return true
        }

        /**
         * All unit checks apply only when the Unit tab is enabled, and then depend on the
         * required flags.
         */
        private fun validateUnitTabFields(): Boolean {
            val isEnabled = industryHandler?.booking?.unitDetailsEnabled == true
            // The first matching rule wins, in the order unit type, unit number, floor, building,
            // carpet area, saleable area, basic rate, effective rate, parking. Offer is never
            // checked.
            return when {
                (isEnabled && bookingForm?.requiredFields?.unitType == true && unitType.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_unit_type),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.unitNumber == true &&  unitNumber.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_unit_number),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.floorNumber == true && floorNumber.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_floor_number),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.buildingName == true && buildingName?.isBlank() == true) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_building_name),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.carpetArea == true && carpetArea.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_carpet_area),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.saleableArea == true && saleableArea.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_saleable_area),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.basicRate == true && basicRate.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_basic_rate),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.effectiveRate == true && effectiveRate.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_effective_rate),
                        bookingDetailUnitFragment
                    )
                }
                (isEnabled && bookingForm?.requiredFields?.parkingNumber == true && parkingNumber.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_parking_number),
                        bookingDetailUnitFragment
                    )
                }
                else -> true
            }
        }

        /**
         * Unlike the unit checks, these are not gated on otherDetailsEnabled. With that tab off
         * every value keeps its empty default, so the PAN rule still applies and the three error
         * comparisons never match.
         */
        private fun validateOtherTabFields(): Boolean {
            return when {
                (bookingForm?.requiredFields?.panNumber == true && panNumber.isBlank()) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_pan_number),
                        bookingDetailOtherFragment
                    )
                }
                // An exact match against the error text the Other fragment's field is showing. A
                // field with no error yields "null", which never matches.
                isAadharNumberValid == getString(R.string.error_aadhar_number_invalid) -> {
                    handleRequiredValidation(
                        getString(R.string.error_aadhar_number_invalid),
                        bookingDetailOtherFragment
                    )
                }
                isPanNumberValid == getString(R.string.error_pan_number_invalid) -> {
                    handleRequiredValidation(
                        getString(R.string.error_pan_number_invalid),
                        bookingDetailOtherFragment
                    )
                }
                isGstinNumbervalid == getString(R.string.error_gstin_number_invalid) -> {
                    handleRequiredValidation(
                        getString(R.string.error_gstin_number_invalid),
                        bookingDetailOtherFragment
                    )
                }
                else -> true
            }
        }

        /**
         * Only country, city and zip can be required, checked in that order. The redirect uses the
         * activity's own address fragment field, because the pager instance read in init is local
         * to that block.
         */
        private fun validateAddressTabFields(): Boolean {
            return when {
                (bookingForm?.requiredFields?.country == true && country?.isBlank() == true) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_country),
                        bookingDetailAddressFragment
                    )
                }
                (bookingForm?.requiredFields?.city == true && city?.isBlank() == true) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_city),
                        bookingDetailAddressFragment
                    )
                }
                (bookingForm?.requiredFields?.zip == true && zip?.isBlank() == true) -> {
                    handleRequiredValidation(
                        getString(R.string.error_add_zip),
                        bookingDetailAddressFragment
                    )
                }
                else -> true
            }
        }

        private fun validateCostDetailTabFields(): Boolean {
            // Any cost row with a blank amount or remark fails. A row whose amount or remark is
            // null passes this check.
            if (!costDetailList.isNullOrEmpty()) {
                costDetailList.forEach {
                    if (it.amount?.isBlank() == true || it.remark?.isBlank() == true) {
                        return handleRequiredValidation(
                            getString(R.string.error_add_cost_details),
                            bookingDetailCostDetailsFragment
                        )
                    }
                }
            } else if (industryHandler?.booking?.costDetailsEnabled == true &&
                bookingDetailCostDetailsFragment.dataBind.linearLayoutSelectScheme.visibility == View.VISIBLE
            ) {
                // Reached only when there are no cost rows, the cost tab is on and the scheme
                // selector is visible. A missing scheme is reported before a missing payment
                // schedule.
                return when {
                    (schemeId.isBlank()) -> {
                        handleRequiredValidation(
                            getString(R.string.error_select_scheme),
                            bookingDetailCostDetailsFragment
                        )
                    }
                    (paymentScheduleId.isBlank()) -> {
                        handleRequiredValidation(
                            getString(R.string.error_select_payment_schedule),
                            bookingDetailCostDetailsFragment
                        )
                    }
                    else -> true
                }
            } else {
                // Trips only on the exact text "0". For example, "" or "0.00" passes, and the
                // total price is checked only after the agreement value passes.
                return when {
                    (calculatedAgreementValue == "0") -> {
                        handleRequiredValidation(
                            getString(R.string.error_agreement_value),
                            bookingDetailCostDetailsFragment
                        )
                    }
                    (totalPrice == "0") -> {
                        handleRequiredValidation(
                            getString(R.string.error_total_price),
                            bookingDetailCostDetailsFragment
                        )
                    }
                    else -> true
                }
            }

            // Reached only when every cost row passes the blank check.
            return true
        }

        /**
         * Shows the message, hides the keyboard and switches the pager to the given fragment's
         * tab. It always returns false, so a validator can return its result directly.
         */
        private fun handleRequiredValidation(
            message: String,
            redirectionFragment: Fragment
        ): Boolean {
            SellDoSnackBar.showSnackBar(
                this@BookingDetailsActivity,
                dataBind.rootBookingDetails,
                message,
                SellDoSnackBar.ERROR
            )
            AppUtils.hideKeyboard(this@BookingDetailsActivity)
            // The position comes from the adapter, so it matches whichever tabs were actually
            // added.
            dataBind.viewPager.currentItem =
                aadEntityTabAdapter.getFragmentPosition(redirectionFragment)
            return false
        }
    }
}
