/*
 * Collects the cost side of a booking: it reads the edited booking, unit detail and ids from the
 * arguments, loads shared constants, then shows either scheme and payment-schedule pickers with
 * server-rendered HTML templates, or manual agreement-value and total-price fields. Server calls
 * go through ApiCall with this fragment as the listener, and onSuccess dispatches on the request
 * code. Every picker dialog is routed through iSelectDataFor, which is set before the dialog opens
 * and read back in positiveButtonClick. Cost-detail rows are kept in step with
 * costDetailsFieldList by index, while tempCostDetailList holds the options not yet added. init
 * must run before handleViews, because handleViews matches against the lists that init fills.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentBookingDetailCostDetailBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.PaymentScheduleResponse
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import okhttp3.ResponseBody

/**
 * Acts as its own click listener, selection-dialog host and network callback, so one instance
 * serves the scheme, payment-schedule and cost-detail pickers.
 */
class BookingDetailCostDetailsFragment : Fragment(), View.OnClickListener,
    SearchQueryListDataDialog, ApiListener {

    /**
     * Inflated in onCreateView, so every method that touches views may only run after that.
     */
    lateinit var dataBind: FragmentBookingDetailCostDetailBinding
    /**
     * Built when the fragment is constructed and handed to LeadRepository in init.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository

    /**
     * Holds every cost-detail option from the constants, and is used to map between labels and
     * values.
     */
    private var costDetailList = ArrayList<Constants.PropertyLabelValue>()
    /**
     * Starts as a copy of costDetailList; an option leaves it when a row is added and returns when
     * the row is deleted, so the picker only offers unused options.
     */
    private var tempCostDetailList = ArrayList<Constants.PropertyLabelValue>()
    private var schemeList = ArrayList<SchemeResponse>()
    private var paymentScheduleList = ArrayList<PaymentScheduleResponse>()
    private var projectList = ArrayList<Constants.Project>()
    /**
     * Holds one entry per row in linearCostDetail, in the same order; the costDetailsList getter
     * pairs them by index.
     */
    private val costDetailsFieldList = ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>()

    private var selectedCostDetails: String = ""
    /**
     * Comes from the arguments, from the edited booking, or from the scheme dialog, and is sent
     * with the HTML and payment-schedule requests.
     */
    var selectedSchemeId: String = ""
    var selectedPaymentScheduleId: String = ""

    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    private var constantsResponse: ConstantsResponse? = null
    private var unitDetailResponse: InventoryDetailResponse? = null
    /**
     * The value from the arguments is replaced by the booking's project id when editing.
     */
    private var projectId: String = ""
    private var unitId: String = ""
    /**
     * Set only when unit detail is present; it is sent with the scheme and payment-schedule
     * requests.
     */
    private var projectTowerId: String = ""
    private var inventoryEnabled: Boolean = false

    private var responseUrl: String = ""
    private var responseUrlPaymentSchedule: String = ""
    /**
     * Stays empty when there is no unit detail, which sends layout selection to the default
     * branches in init.
     */
    private var pPurpose: String = ""

    /**
     * Set by the dialog through iListData; setDialogListAdapter attaches its adapter here.
     */
    private var listData: RecyclerView? = null
    /**
     * Tells positiveButtonClick which input the current dialog selection belongs to.
     */
    private var selectDataFor: String = ""
    private var dataAdapter: DialogListMapAdapter? = null
    private var editText: TextInputEditText? = null

    /**
     * Always returns the fragment's context; assignments are ignored.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}

    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null assignment is stored as an empty string.
            selectDataFor = value ?: ""
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each argument is read only when present, so a missing key keeps the default set in the
        // field declaration.
        if (arguments != null) {
            if (requireArguments().getSerializable("arg_edit_booking") != null) {
                bookingDetailResponse =
                    requireArguments().getSerializable("arg_edit_booking") as BookingDetailResponse.BookingDetail
            }
            if (requireArguments().getSerializable("arg_unit_detail") != null) {
                unitDetailResponse =
                    requireArguments().getSerializable("arg_unit_detail") as InventoryDetailResponse
            }
            if (requireArguments().getString("arg_project_id") != null) {
                projectId = requireArguments().getString("arg_project_id") ?: ""
            }
            if (requireArguments().getString("arg_unit_id") != null) {
                unitId = requireArguments().getString("arg_unit_id") ?: ""
            }
            if (requireArguments().getString("arg_booking_scheme_id") != null) {
                selectedSchemeId = requireArguments().getString("arg_booking_scheme_id") ?: ""
            }
            if (requireArguments().getString("key_cost_details_url") != null) {
                responseUrl = requireArguments().getString("key_cost_details_url") ?: ""
            }
            if (requireArguments().getString("key_payment_schedule_url") != null) {
                responseUrlPaymentSchedule = requireArguments().getString("key_payment_schedule_url") ?: ""
            }
            if (requireArguments().getString("arg_booking_payment_schedule_id") != null) {
                selectedPaymentScheduleId = requireArguments().getString("arg_booking_payment_schedule_id") ?: ""
            }
        }
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        dataBind =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_booking_detail_cost_detail,
                container,
                false
            )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init sets the lists and the mode that handleViews reads, so this order is required.
        init()
        handleViews()
    }

    private fun init() {
        // The lateinit leadRepository is assigned here, and onClick and the HTML fetches depend on
        // it.
        leadRepository = LeadRepository(apiInterface)
        // If no constants are stored, the whole block below is skipped, which leaves the option
        // lists empty and the layout at its XML defaults.
        constantsResponse = ConstantUtils.getConstantsPreference(activity)
        dataBind.inputAgreementValue.setCurrency(AppUtils.getCurrencySymbol(requireActivity()))
        dataBind.inputTotalPrice.setCurrency(AppUtils.getCurrencySymbol(requireActivity()))

        constantsResponse?.constants?.let {
            costDetailList.clear()
            // Both lists start with the same options; handleViews then removes the ones already
            // used from the temp copy.
            costDetailList.addAll(it.costDetails)
            tempCostDetailList.clear()
            tempCostDetailList.addAll(it.costDetails)
            projectList = it.projects

            // When editing, the booking's project wins; a null id becomes "0", which then has to
            // match a project id.
            if (bookingDetailResponse != null) {
                projectId = bookingDetailResponse?.projectId ?: "0"
            }

            // True only when a project with exactly this id has the flag set; no match gives
            // false.
            inventoryEnabled = it.projects.find {
                it.id == projectId
            }?.inventoryEnabled ?: false

            if (unitDetailResponse != null) {
                // Calling toString on a nullable value gives the text "null" when the id is null.
                projectTowerId = unitDetailResponse?.projectTowerId.toString()
                unitId = unitDetailResponse?.id.toString()
                pPurpose = unitDetailResponse?.propertyPurpose ?: "sale"
            }

            // Edit mode. Inventory projects fetch both templates from the saved scheme, payment
            // schedule and unit; other projects prefill the manual fields.
            if (bookingDetailResponse != null) {
                if (inventoryEnabled) {
                    selectedSchemeId = bookingDetailResponse?.scheme?.id ?: ""
                    unitId = bookingDetailResponse?.projectUnitId ?: ""
                    // The HTML request reads unitId and selectedSchemeId, so both are assigned
                    // just before it.
                    getCostDetailHtml()

                    selectedPaymentScheduleId = bookingDetailResponse?.paymentScheduleId ?: ""
                    getPaymentScheduleHtml()

                    AppUtils.show(dataBind.linearLayoutSelectScheme)
                    dataBind.linearLayoutCostDetails.visibility = View.GONE
                    AppUtils.show(dataBind.webCostDetailTemplate)
                    AppUtils.show(dataBind.webPaymentScheduleTemplate)


                } else {
                    dataBind.linearLayoutSelectScheme.visibility = View.GONE
                    dataBind.linearLayoutCostDetails.visibility = View.VISIBLE
                    // A booking with a project unit gets rent labels; otherwise it gets agreement
                    // labels. Both prefill the saved amounts.
                    if (bookingDetailResponse?.projectUnit != null) {
                        dataBind.textInputAgreementValue.hint = "Monthly Rent"
                        dataBind.inputAgreementValue.setText(bookingDetailResponse?.calculatedAgreementValue.toString())
                        dataBind.textInputTotalPrice.hint = "Monthly Rent + Maintenance"
                        dataBind.inputTotalPrice.setText(bookingDetailResponse?.totalPrice.toString())
                    } else {
                        dataBind.textInputAgreementValue.hint = getString(R.string.hint_agreement_value)
                        dataBind.textInputTotalPrice.hint = getString(R.string.hint_total_price)

                        dataBind.inputAgreementValue.setText(bookingDetailResponse?.calculatedAgreementValue.toString())
                        dataBind.inputTotalPrice.setText(bookingDetailResponse?.totalPrice.toString())
                    }
                }

            } else {
                // New booking. For example, an inventory project with pPurpose "sale", or empty
                // when no unit was passed, shows the scheme picker; "resale" and "rental" show the
                // manual fields with agreement or rent labels.
                if (inventoryEnabled) {
                    if (pPurpose == "resale") {
                        dataBind.linearLayoutSelectScheme.visibility = View.GONE
                        dataBind.linearLayoutCostDetails.visibility = View.VISIBLE
                        dataBind.inputAgreementValue.hint =
                            getString(R.string.hint_agreement_value)
                        dataBind.inputTotalPrice.hint =
                            getString(R.string.hint_total_price)
                        dataBind.textInputAgreementValue.hint =
                            getString(R.string.hint_agreement_value)
                        dataBind.textInputTotalPrice.hint =
                            getString(R.string.hint_total_price)
                    } else if (pPurpose == "rental") {
                        dataBind.linearLayoutSelectScheme.visibility = View.GONE
                        dataBind.linearLayoutCostDetails.visibility = View.VISIBLE
                        dataBind.inputAgreementValue.hint = "Monthly Rent"
                        dataBind.textInputAgreementValue.hint = "Monthly Rent"
                        dataBind.textInputTotalPrice.hint = "Monthly Rent + Maintenance"
                        dataBind.inputTotalPrice.hint = "Monthly Rent + Maintenance"
                    } else {
                        dataBind.linearLayoutSelectScheme.visibility = View.VISIBLE
                        dataBind.linearLayoutCostDetails.visibility = View.GONE
                        dataBind.textInputSelectScheme.visibility = View.VISIBLE
                    }

                } else {
                    // Without inventory, only "rental" switches to rent labels; every other
                    // purpose uses the agreement and total-price labels.
                    if (pPurpose == "rental") {
                        dataBind.linearLayoutSelectScheme.visibility = View.GONE
                        dataBind.linearLayoutCostDetails.visibility = View.VISIBLE
                        dataBind.inputAgreementValue.hint = "Monthly Rent"
                        dataBind.textInputAgreementValue.hint = "Monthly Rent"
                        dataBind.textInputTotalPrice.hint = "Monthly Rent + Maintenance"
                        dataBind.inputTotalPrice.hint = "Monthly Rent + Maintenance"
                    } else {
                        dataBind.linearLayoutSelectScheme.visibility = View.GONE
                        dataBind.linearLayoutCostDetails.visibility = View.VISIBLE
                        dataBind.textInputAgreementValue.hint = getString(R.string.hint_agreement_value)
                        dataBind.textInputTotalPrice.hint = getString(R.string.hint_total_price)

                        dataBind.inputAgreementValue.hint = getString(R.string.hint_agreement_value)
                        dataBind.inputTotalPrice.hint = getString(R.string.hint_total_price)
                    }
                }
            }
        }
    }

    private fun handleViews() {
        costDetailsFieldList.clear()
        // Rebuilds the row model from the saved booking. Nothing is added for a new booking or an
        // empty list.
        if (bookingDetailResponse != null) {
            bookingDetailResponse?.costDetails?.let {
                if (it.isNotEmpty()) {
                    for (costDetails in it) {
                        val costDetailsField =
                            BookingDetailPostBody().BookingDetail().CostDetails()
                        // Resolves the saved name to a constants label by exact match; an unknown
                        // name gives null, and the row then has no hint.
                        costDetailsField.name =
                            costDetailList.find { it.label == costDetails.name }?.label
                        costDetailsField.amount = costDetails.amount
                        costDetailsField.remark = costDetails.remark
                        costDetailsFieldList.add(costDetailsField)
                    }
                    // For each saved detail, removes at most one matching option from the temp
                    // list. For example, a saved "Parking" means the picker no longer offers
                    // "Parking".
                    for (costDetails in it) {
                        for (i in 0 until tempCostDetailList.size) {
                            if (tempCostDetailList[i].label == costDetails.name) {
                                tempCostDetailList.removeAt(i)
                                break
                            }
                        }
                    }
                }
            }
        }

        // Inflates rows in list order, which keeps row positions aligned with list indices for the
        // getter.
        for (costDetailField in costDetailsFieldList) {
            inflateAddCostDetailLayout(costDetailField)
        }

        dataBind.inputAddCostDetails.setOnClickListener(this)
        dataBind.inputSelectScheme.setOnClickListener(this)
        dataBind.inputSelectPaymentSchedule.setOnClickListener(this)

        // Runs after init has chosen the hints, so the indicator is added to the label that is
        // actually shown.
        setMandatoryFieldIndicator()
    }

    // Marks the mandatory fields with a required indicator.
    private fun setMandatoryFieldIndicator() {
        dataBind.textInputAgreementValue.hint = AppUtils.setRequiredIndicator(
            context,
            dataBind.textInputAgreementValue.hint.toString()
        )
        dataBind.textInputTotalPrice.hint = AppUtils.setRequiredIndicator(
            context,
            dataBind.textInputTotalPrice.hint.toString()
        )
    }


    /**
     * Reads the current rows back into a fresh list. The name comes from costDetailsFieldList at
     * the same index, and the amount and remark come from the row's fields. For example, rows
     * "Parking" with "5000" and "Club" left blank give two entries with amounts "5000" and "".
     */
    val costDetailsList: ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>
        get() {
        // This local shadows the field, which is why the field is reached through this below.
        val costDetailsFieldList =
            ArrayList<BookingDetailPostBody.BookingDetail.CostDetails>()
        var index = 0
        for (view in dataBind.linearCostDetail.children) {
            val inputAmount = view.findViewById<EditText>(R.id.input_first_field)
            val inputRemark = view.findViewById<EditText>(R.id.input_second_field)
            val costDetailsField =
                BookingDetailPostBody().BookingDetail().CostDetails()
            costDetailsField.name = this.costDetailsFieldList[index].name
            costDetailsField.amount = inputAmount.text.toString()
            costDetailsField.remark = inputRemark.text.toString()
            costDetailsFieldList.add(costDetailsField)
            index++
        }
        return costDetailsFieldList
    }


    /**
     * The scheme and payment-schedule pickers wait for server data and open in onSuccess; the
     * cost-detail picker opens right away with the unused options.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.input_select_scheme -> {
                ApiCall(this).getSchemes(leadRepository, projectTowerId)
            }
            R.id.input_select_payment_schedule -> {
                // Payment schedules depend on the scheme chosen so far, so selectedSchemeId is
                // sent with the tower id.
                ApiCall(this).getPaymentSchedule(leadRepository, projectTowerId, selectedSchemeId)
            }
            R.id.input_add_cost_details -> {
                // Set before the dialog opens so that positiveButtonClick puts the choice into the
                // add-cost input.
                iSelectDataFor = FIELD_COST_DETAILS
                selectQueryListData()
                setDialogListAdapter(
                    Constants.getList(tempCostDetailList).distinct()
                )
            }
        }
    }

    /**
     * Builds one row with a label hint, an amount field, a remark field and a delete button.
     * Inflating with a null parent needs the layout params set by hand.
     */
    private fun inflateAddCostDetailLayout(costDetailsField: BookingDetailPostBody.BookingDetail.CostDetails?) {
        val inflater = layoutInflater
        val costDetailView = inflater.inflate(R.layout.layout_cost_detail, null)
        costDetailView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val ivDelete = costDetailView.findViewById<ImageView>(R.id.image_delete)
        // Delete removes the row and the first equal model entry, and puts the option with the
        // same label back in the temp list so it can be picked again.
        ivDelete?.setOnClickListener {
            dataBind.linearCostDetail.removeView(costDetailView)
            costDetailsField?.let { costDetailsFieldList.remove(it) }
            costDetailList.find {
                it.label == costDetailsField?.name
            }.let {
                it?.let { it1 ->
                    tempCostDetailList.add(
                        it1
                    )
                }
            }

        }
        val inputLayout =
            costDetailView.findViewById<TextInputLayout>(R.id.text_input_first_field)
        // The row's hint shows the cost name, or nothing when the name is null.
        inputLayout?.hint = costDetailsField?.name

        val inputAmount = costDetailView.findViewById<EditText>(R.id.input_first_field)
        val inputRemark = costDetailView.findViewById<EditText>(R.id.input_second_field)
        // Prefills the saved values when editing; rows added from the picker get empty strings.
        costDetailsField?.let { inputAmount?.setText(it.amount) }
        costDetailsField?.let { inputRemark?.setText(it.remark) }

        dataBind.linearCostDetail.addView(costDetailView)
    }

    /**
     * Creates a new adapter over a copy of the pairs each time a dialog opens, and attaches it to
     * the list the dialog supplied; single selection is the default.
     */
    private fun setDialogListAdapter(
        arrayList: List<Pair<String, String>>,
        isSingleSelect: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(arrayList), isSingleSelect)
        iListData?.adapter = dataAdapter
    }

    /**
     * The reply comes back in onSuccess under API_GET_COST_DETAIL_HTML and fills the cost WebView.
     */
    private fun getCostDetailHtml() {
        ApiCall(this).getCostDetailHtml(leadRepository, unitId, selectedSchemeId)
    }

    /**
     * Sends the unit, payment schedule and scheme; the reply fills the payment-schedule WebView.
     */
    private fun getPaymentScheduleHtml() {
        ApiCall(this).getPaymentScheduleHtml(
            leadRepository,
            unitId,
            selectedPaymentScheduleId,
            selectedSchemeId
        )
    }

    /**
     * Shows the progress dialog only if it is not already shown, so the two template requests in
     * edit mode share one dialog.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (!GifProgress.getInstance().isDialogShowing()) {
            GifProgress.getInstance().showProgress(activity)
        }
    }

    override fun onSuccess(result: Any, requestCode: Int, vararg param: Any?) {
        // Dismisses progress on every success, even while another request is still pending.
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            LeadRepository.API_GET_COST_DETAIL_HTML -> {
                when (result) {
                    is ResponseBody -> {
                        // Reads the body into a string and loads it as UTF-8 HTML with no base
                        // URL.
                        dataBind.webCostDetailTemplate.loadDataWithBaseURL(
                            null,
                            result.string(), "text/html", "utf-8", null
                        )
                    }
                }
            }
            LeadRepository.API_GET_PAYMENT_SCHEDULE_HTML -> {
                when (result) {
                    is ResponseBody -> {
                        dataBind.webPaymentScheduleTemplate.loadDataWithBaseURL(
                            null,
                            result.string(), "text/html", "utf-8", null
                        )
                    }
                }
            }
            LeadRepository.API_GET_SCHEMES_DATA -> {
                when (result) {
                    is ArrayList<*> -> {
                        // Appends to schemeList rather than replacing it, and distinct below
                        // removes repeated id and name pairs when the picker is opened again.
                        schemeList.addAll(result as ArrayList<SchemeResponse>)
                        // Marks the dialog as the scheme picker before it opens, so the choice is
                        // routed correctly.
                        iSelectDataFor = FIELD_SELECT_SCHEME
                        selectQueryListData()
                        setDialogListAdapter(schemeList.map { 
                            Pair(it.id, it.name) 
                        }.distinct())
                    }
                }
            }
            LeadRepository.API_GET_PAYMENT_SCHEDULE_DATA -> {
                when (result) {
                    is ArrayList<*> -> {
                        // Like the scheme list, this list builds up across responses, and its
                        // pairs are de-duplicated with distinct.
                        paymentScheduleList.addAll(result as ArrayList<PaymentScheduleResponse>)
                        iSelectDataFor = FIELD_SELECT_PAYMENT_SCHEDULE
                        selectQueryListData()
                        setDialogListAdapter(paymentScheduleList.map {
                            Pair(it.id, it.name)
                        }.distinct())
                    }
                }
            }
        }
    }

    /**
     * Every failure clears progress and shows the server message in an error snackbar on the root
     * layout.
     */
    override fun onFailure(failureMessage: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(
            context,
            dataBind.constraintRootCostDetail,
            failureMessage,
            SellDoSnackBar.ERROR
        )
    }

    /**
     * Picks the target input from iSelectDataFor and acts only when exactly one item is selected;
     * the dialog is dismissed in every case.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        when (iSelectDataFor) {
            FIELD_SELECT_SCHEME -> {
                editText = dataBind.inputSelectScheme
            }
            FIELD_SELECT_PAYMENT_SCHEDULE -> {
                editText = dataBind.inputSelectPaymentSchedule
            }
            FIELD_COST_DETAILS -> {
                editText = dataBind.inputAddCostDetails
            }
        }
        if (dataAdapter != null && dataAdapter?.selectedItems?.size == 1) {
            // The input shows the pair's second element, and its tags keep both the id and the
            // text.
            editText?.setText(dataAdapter?.selectedItems?.firstOrNull()?.second)
            editText?.setTag(R.id.TAG_ID, dataAdapter?.selectedItems?.firstOrNull()?.first)
            editText?.setTag(R.id.TAG_VALUE, dataAdapter?.selectedItems?.firstOrNull()?.second)
            when(iSelectDataFor){
                FIELD_SELECT_SCHEME -> {
                    // Choosing a scheme reveals the payment-schedule picker and reloads the cost
                    // template for the new scheme.
                    selectedSchemeId = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                    AppUtils.show(dataBind.textInputSelectPaymentSchedule)
                    AppUtils.show(dataBind.webCostDetailTemplate)
                    getCostDetailHtml()
                }
                FIELD_SELECT_PAYMENT_SCHEDULE -> {
                    selectedPaymentScheduleId = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                    AppUtils.show(dataBind.webPaymentScheduleTemplate)
                    getPaymentScheduleHtml()
                }
                FIELD_COST_DETAILS -> {
                    // The pair's first element is matched against an option's value, and the row
                    // is named with that option's label. No match gives a row with a null name and
                    // leaves the temp list unchanged.
                    selectedCostDetails = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                    val costDetailsField = BookingDetailPostBody().BookingDetail().CostDetails()
                    val name =
                        costDetailList.find { it.value == selectedCostDetails }
                    costDetailsField.name = name?.label
                    costDetailsField.amount = ""
                    costDetailsField.remark = ""
                    // The model entry is added before the row is inflated, so both stay at the
                    // same index.
                    costDetailsFieldList.add(costDetailsField)
                    name?.let { tempCostDetailList.remove(it) }
                    inflateAddCostDetailLayout(costDetailsField)
                }
            }
        }
        dialog?.dismiss()
    }

    /**
     * Filters the current adapter on every change to the search box; the watcher is attached here
     * and also returned to the dialog.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null text filters with an empty string.
                dataAdapter?.filter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    /**
     * Keys stored in selectDataFor that positiveButtonClick compares against to find which input a
     * choice belongs to.
     */
    companion object {
        private const val FIELD_SELECT_SCHEME = "Select Scheme"
        private const val FIELD_SELECT_PAYMENT_SCHEDULE = "Select Payment Schedule"
        private const val FIELD_COST_DETAILS = "Cost Details"
    }

}
