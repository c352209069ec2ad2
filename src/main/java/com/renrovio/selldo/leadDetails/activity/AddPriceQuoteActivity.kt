/*
 * Lets a user build a draft price quote for one unit and lead: pick a scheme, then a payment
 * schedule, optionally add discounts, ad-hoc costs and payment adjustments, then save. Every
 * request goes through ApiCall with this activity as the ApiListener, so results come back in
 * onSuccess keyed by request code, and errors come back in onFailure. The two pick-list dialogs
 * share one DialogListMapAdapter and the selectDataFor field, which tells positiveButtonClick
 * which input the chosen pair fills. A scheme must be chosen first, because the schedule, discount
 * and adjustment requests all send selectedSchemeId. Discounts are collected locally, previewed by
 * re-rendering the cost-detail web view, and sent as indexed adjustments when the quote is saved.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityAddPriceQuoteBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.model.AddPriceQuoteResponse
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.leadModel.DiscountedPriceQuote
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.PaymentScheduleResponse
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import okhttp3.ResponseBody

class AddPriceQuoteActivity : AppCompatActivity(), ApiListener, View.OnClickListener, SearchQueryListDataDialog {
    companion object {
        /**
         * Labels stored in selectDataFor so that positiveButtonClick knows which input and which
         * follow-up request a dialog selection belongs to.
         */
        private const val FIELD_SCHEME: String = "Scheme"
        private const val FIELD_PAYMENT_SCHEDULE: String = "Payment Schedule"
    }

    /**
     * Bound in onCreate before init runs; every view access goes through it.
     */
    private lateinit var dataBind: ActivityAddPriceQuoteBinding
    /**
     * Built once per activity and handed unchanged to both repositories in init.
     */
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var bookingFormRepository: BookingFormRepository
    private lateinit var leadRepository: LeadRepository
    /**
     * Cleared and refilled on each scheme response, so it only holds the latest list.
     */
    private val schemeList: ArrayList<SchemeResponse> = ArrayList()
    private val paymentScheduleList: ArrayList<PaymentScheduleResponse> = ArrayList()
    /**
     * Both ids stay empty when no unit detail extra was passed; otherwise init fills them from
     * that object.
     */
    private var projectTowerId: String = ""
    private var unitId: String = ""
    /**
     * An empty value means no scheme is chosen; the discount button and validateData both check
     * for that.
     */
    private var selectedSchemeId: String = ""
    private var selectedPaymentScheduleId: String = ""
    /**
     * Replaced each time a scheme or schedule list arrives; the search watcher and
     * positiveButtonClick always act on the current instance.
     */
    private var dataAdapter: DialogListMapAdapter? = null
    /**
     * Points at whichever input the open dialog fills; it is chosen in positiveButtonClick from
     * selectDataFor.
     */
    private var editText: TextInputEditText? = null
    private var selectDataFor: String = ""
    private var unitDetailResponse: InventoryDetailResponse? = null
    private var leadId: String = ""
    /**
     * Key of the cost type picked in the discount dialog; it is reset to the first type each time
     * the dialog opens.
     */
    private var costFieldType: String = ""
    /**
     * All discounts added so far, or the list returned by the adjustments screen; it is sent as
     * JSON for previews and expanded into adjustments[i] keys on save.
     */
    private var discountList: ArrayList<DiscountedPriceQuote> = ArrayList()
    /**
     * Discounts added since the adjustments screen was last opened; navigateToPaymentAdjustments
     * merges them into the adjustment lists and then clears this.
     */
    private var additionAdjustedList: ArrayList<DiscountedPriceQuote> = ArrayList()
    /**
     * The last adjustment list returned by the adjustments screen; it stays empty until that
     * screen has returned once.
     */
    private var paymentAdjustments: ArrayList<SchemeResponse.PaymentAdjustment> = ArrayList()
    /**
     * Baseline adjustment list sent as the reset extra; it starts from the scheme's own list, and
     * pending discounts are appended to it.
     */
    private var paymentAdjustmentsReset: ArrayList<SchemeResponse.PaymentAdjustment> = ArrayList()
    /**
     * Size of the scheme's adjustment list before any local entries are appended, so the next
     * screen can tell original rows from added ones.
     */
    private var originalListSize: Int = 0

    /**
     * Always returns this activity; values assigned to it are ignored.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {
        }

    /**
     * Backed by listData, the RecyclerView the query dialog supplies and setDialogListAdapter
     * fills.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }

    /**
     * A null value is stored as an empty string, so selectDataFor is never null.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }

    private var listData: RecyclerView? = null

    /**
     * Adds nothing of its own; it defers to the interface's default behaviour.
     */
    override fun selectQueryListData(showList: Boolean) {
        super.selectQueryListData(showList)
    }

    /**
     * Takes both lists back from the adjustments screen and requests a new cost preview with the
     * returned discounts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConsts.CODE_PAYMENT_ADJUSTMENT && data != null) {

            // Each returned list replaces the local one outright; it is not merged with it.
            paymentAdjustments = data.getSerializableExtra("key_payment_adjustment")
                    as ArrayList<SchemeResponse.PaymentAdjustment>
            discountList = data.getSerializableExtra("key_discount_price_quote")
                    as ArrayList<DiscountedPriceQuote>
            // The discounts go in a single JSON string under the "discounts" key, in the same
            // shape the discount dialog sends.
            val bodyMap = HashMap<String, String>()
            val discountListTo = Gson().toJson(discountList)
            bodyMap["discounts"] = discountListTo
            val apiCall = ApiCall(this)
            apiCall.getDiscountedPriceQuoteCostDetailHtml(bookingFormRepository, unitId, selectedSchemeId, bodyMap)
        }
    }

    /**
     * Both extras are optional: leadId stays empty and unitDetailResponse stays null when they are
     * absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_add_price_quote)
        if (intent.hasExtra("key_obj_unit_detail_response")) {
            unitDetailResponse = intent.getSerializableExtra("key_obj_unit_detail_response") as InventoryDetailResponse
        }
        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id") ?: ""
        }
        // init must run after setContentView, because it reads the binding.
        init()

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close ->
                onBackPressed()

            // Schemes are fetched again on every tap; the pick dialog opens in onSuccess once the
            // list arrives.
            R.id.input_select_scheme -> {
                val apiCall = ApiCall(this)
                apiCall.getSchemes(leadRepository, projectTowerId)
            }

            // The request sends the current selectedSchemeId, which is still empty if no scheme
            // has been picked.
            R.id.input_select_payment_schedule -> {
                val apiCall = ApiCall(this)
                apiCall.getPaymentSchedule(leadRepository, projectTowerId, selectedSchemeId)
            }

            R.id.button_add_discount -> {
                // Discounts need a scheme, because the preview request sends selectedSchemeId.
                if (selectedSchemeId.isEmpty()) {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootAddPriceQuote,
                        getString(R.string.error_select_scheme),
                        SellDoSnackBar.ERROR
                    )
                } else {
                    showAddDiscountDialogBox()
                }
            }
            // Nothing is sent unless name, scheme and schedule are all set.
            R.id.button_save -> {
                if (validateData()) {
                    AnalyticsConsts.setAnalyticsData("action_add_price_quote")
                    setApiData()
                }
            }

            // Sends the last list returned by the adjustments screen, plus any discounts still
            // pending.
            R.id.button_payment_adjustment ->
                navigateToPaymentAdjustments(paymentAdjustments)
        }
    }

    /**
     * Applies the dialog choice to the matching input, stores its id, and starts the follow-up
     * request for that field.
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectDataFor) {
            FIELD_SCHEME -> {
                editText = dataBind.inputSelectScheme
            }
            FIELD_PAYMENT_SCHEDULE -> {
                editText = dataBind.inputSelectPaymentSchedule
            }

        }
        val dialogAdapter = dataAdapter
        if (dialogAdapter != null) {
            // Only a single selected item is applied; with zero or several selected, nothing
            // changes and the dialog just closes.
            if (dialogAdapter.getSelectedItems().size == 1) {
                val selectedItem = dialogAdapter.getSelectedItems().firstOrNull()
                editText?.setText(selectedItem?.second)
                // The id and label are also stored as view tags so that the chosen pair stays
                // attached to the input.
                editText?.setTag(R.id.TAG_ID, selectedItem?.first)
                editText?.setTag(R.id.TAG_VALUE, selectedItem?.second)

                val selectedId = selectedItem?.first ?: ""
                when (selectDataFor) {
                    FIELD_SCHEME -> {
                        // A new scheme clears the chosen schedule, because schedules depend on the
                        // scheme; picking the same scheme again keeps it.
                        if (selectedId != selectedSchemeId) {
                            selectedPaymentScheduleId = ""
                            dataBind.inputSelectPaymentSchedule.setText("")
                        }
                        selectedSchemeId = selectedId
                        dataBind.textInputSelectPaymentSchedule.show()
                        dataBind.webCostDetailTemplate.show()
                        val apiCall = ApiCall(this)
                        // Fetches data for the chosen scheme; its answer is handled in onSuccess.
                        apiCall.getPaymentSchemes(leadRepository, projectTowerId, selectedSchemeId)
                    }
                    FIELD_PAYMENT_SCHEDULE -> {
                        selectedPaymentScheduleId = selectedId
                        dataBind.webPaymentScheduleTemplate.show()
                        val apiCall = ApiCall(this)
                        // The schedule HTML that comes back is rendered into
                        // webPaymentScheduleTemplate.
                        apiCall.getPaymentScheduleHtml(leadRepository, unitId, selectedPaymentScheduleId, selectedSchemeId)
                    }
                }
            }
        }
        // Dismisses the dialog whether or not a selection was applied.
        dialogInterface?.dismiss()
    }

    /**
     * Builds a watcher that filters the current adapter with the full text after each edit,
     * attaches it to the search input, and returns it.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {

        val switcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }

        }
        inputSearch.addTextChangedListener(switcher)

        return switcher
    }

    /**
     * Both repositories share the one ApiInterface; the unit ids are copied here only when a unit
     * detail was passed.
     */
    private fun init() {
        bookingFormRepository = BookingFormRepository(apiInterfaceToken)
        leadRepository = LeadRepository(apiInterfaceToken)
        setMandatoryFieldIndicator()
        if (unitDetailResponse != null) {
            projectTowerId = (unitDetailResponse?.projectTowerId).toString()
            unitId = (unitDetailResponse?.id).toString()
        }
        dataBind.imageClose.setOnClickListener(this)
        dataBind.inputSelectScheme.setOnClickListener(this)
        dataBind.inputSelectPaymentSchedule.setOnClickListener(this)
        dataBind.buttonAddDiscount.setOnClickListener(this)
        dataBind.buttonSave.setOnClickListener(this)
        dataBind.buttonPaymentAdjustment.setOnClickListener(this)
    }

    /**
     * Adds the required marker to the hints of the name, scheme and schedule fields, the three
     * that validateData checks.
     */
    private fun setMandatoryFieldIndicator() {
        dataBind.textInputName.hint =
            AppUtils.setRequiredIndicator(this, dataBind.textInputName.hint.toString())
        dataBind.textInputSelectScheme.hint =
            AppUtils.setRequiredIndicator(this, dataBind.textInputSelectScheme.hint.toString())
        dataBind.textInputSelectPaymentSchedule.hint = AppUtils.setRequiredIndicator(
            this,
            dataBind.textInputSelectPaymentSchedule.hint.toString()
        )
    }

    /**
     * Checks the name, then the scheme, then the schedule, and shows only the first missing one;
     * it returns true only when all three are set.
     */
    private fun validateData(): Boolean {
        if (dataBind.inputName.text.toString().isEmpty()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddPriceQuote,
                getString(R.string.error_add_name),
                SellDoSnackBar.ERROR
            )
            return false
        } else if (selectedSchemeId.isEmpty()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddPriceQuote,
                getString(R.string.error_select_scheme),
                SellDoSnackBar.ERROR
            )
            return false
        } else if (selectedPaymentScheduleId.isEmpty()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddPriceQuote,
                getString(R.string.error_select_payment_schedule),
                SellDoSnackBar.ERROR
            )
            return false
        } else {
            return true
        }
    }

    /**
     * Builds form keys for a draft quote derived from the chosen scheme; for example, two
     * discounts produce adjustments[0][...] and adjustments[1][...] entries with five fields each.
     * Null discount fields are sent as empty strings.
     */
    private fun setApiData() {
        val bodyMap: HashMap<String, String> = HashMap()
        bodyMap["booking_scheme[name]"] = dataBind.inputName.text.toString()
        bodyMap["booking_scheme[ps_id]"] = selectedPaymentScheduleId
        bodyMap["booking_scheme[lead_id]"] = leadId
        bodyMap["booking_scheme[project_unit_id]"] = unitId
        bodyMap["booking_scheme[status]"] = "draft"
        bodyMap["booking_scheme[derived_from_id]"] = selectedSchemeId
        for ((index, element) in discountList.withIndex()) {
            bodyMap["adjustments[$index][calculation_type]"] = element.calculationType ?: ""
            bodyMap["adjustments[$index][field_name]"] = element.fieldName ?: ""
            bodyMap["adjustments[$index][name]"] = element.name ?: ""
            bodyMap["adjustments[$index][value]"] = element.value ?: ""
            bodyMap["adjustments[$index][cost_type]"] = element.costType ?: ""
        }

        val apiCall = ApiCall(this)
        apiCall.addPriceQuote(bookingFormRepository, bodyMap)
    }

    /**
     * Wraps a copy of the pairs in a new adapter; if the dialog has not yet supplied listData, the
     * adapter is stored but not attached. onSuccess calls selectQueryListData before this.
     */
    private fun setDialogListAdapter(list: List<Pair<String, String>>, isSingleSelection: Boolean = true) {
        dataAdapter = DialogListMapAdapter(this, ArrayList(list), isSingleSelection)
        listData?.adapter = dataAdapter
    }

    /**
     * Opens a dialog that adds one discount or ad-hoc cost, appends it to discountList, requests
     * an updated cost preview, and queues the entry for the adjustments screen.
     */
    private fun showAddDiscountDialogBox() {
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_price_quote_discount, null)
        materialAlertDialogBuilder.setView(dialogView)
        val tvTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val imgClose = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val costFieldTypeSpinner = dialogView.findViewById<Spinner>(R.id.spinner_select_cost_type)
        val etxtName = dialogView.findViewById<EditText>(R.id.input_name)
        val costFieldSpinner = dialogView.findViewById<Spinner>(R.id.spinner_select_cost_field)
        val etxtDiscountAmt = dialogView.findViewById<EditText>(R.id.input_discount_amount)
        val btnAdd = dialogView.findViewById<Button>(R.id.button_add)

        val costFieldString: ArrayList<String> =
            arrayListOf("Select Cost", "Legal Charges", "Maintenance Charges", "Agreement Value", "Base Rate", "Floor Rise")
        // Starts from the key of the first, placeholder entry, which the Add check rejects until
        // another cost is picked.
        var costFieldSelected = AppUtils.getKeyFromReadableName(costFieldString.first())
        tvTitle.text = getString(R.string.dialog_title_add_discount)

        //Cost Field Spinner
        costFieldSpinner.adapter = ArrayAdapter(this, R.layout.spinner_text_view, costFieldString)
        costFieldSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                costFieldSelected = AppUtils.getKeyFromReadableName(costFieldString[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        //Cost Field Type Spinner
        val costFieldTypeString = arrayListOf("Discount", "Ad-Hoc Cost")
        // Reset to the first type on every opening, so an earlier choice does not carry over.
        costFieldType = AppUtils.getKeyFromReadableName(costFieldTypeString.first())

        costFieldTypeSpinner.adapter = ArrayAdapter(this, R.layout.spinner_text_view, costFieldTypeString)
        costFieldTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                 costFieldType= AppUtils.getKeyFromReadableName(costFieldTypeString[position])
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // The dialog is created before the Add listener uses it, so both the Add and close
        // handlers can cancel it.
        val alertDialog: AlertDialog = materialAlertDialogBuilder.create()
        btnAdd.setOnClickListener {
            // Name and amount must not be blank, and the cost field key must not be "select_cost";
            // otherwise a snackbar is shown and the dialog stays open.
            if (!(etxtName.text.toString().isBlank() || etxtDiscountAmt.text.toString().isBlank() || costFieldSelected == "select_cost")) {
                val bodyMap: HashMap<String, String> = HashMap()
                // Entries are always of the "absolute" calculation type, and the amount is kept as
                // the typed string.
                discountList.add(
                    DiscountedPriceQuote(
                        "absolute",
                        costFieldSelected,
                        etxtName.text.toString(),
                        etxtDiscountAmt.text.toString(),
                        costFieldType
                    )
                )
                // The whole list is sent, so the preview shows every discount added so far.
                val discountListTo = Gson().toJson(discountList)
                bodyMap["discounts"] = discountListTo
                AnalyticsConsts.setAnalyticsData("action_price_quote_discount")
                val apiCall = ApiCall(this)
                apiCall.getDiscountedPriceQuoteCostDetailHtml(bookingFormRepository, unitId, selectedSchemeId, bodyMap)
                // An equal entry is queued so that navigateToPaymentAdjustments can turn it into a
                // payment adjustment row.
                additionAdjustedList.add(
                    DiscountedPriceQuote(
                        "absolute",
                        costFieldSelected,
                        etxtName.text.toString(),
                        etxtDiscountAmt.text.toString(),
                        costFieldType
                    )
                )
                alertDialog.cancel()
            } else {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootAddPriceQuote,
                    "Please add mandatory fields",
                    SellDoSnackBar.ERROR
                )

            }
        }

        imgClose.setOnClickListener { alertDialog.cancel() }
        alertDialog.show()
    }

    /**
     * Shows the shared progress dialog only if it is not already showing, so overlapping requests
     * use one dialog.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            LeadRepository.API_GET_SCHEMES_DATA -> {
                if (response is ArrayList<*>) {
                    schemeList.clear()
                    // Elements are cast to SchemeResponse without checking; the ArrayList check
                    // only covers the outer type.
                    schemeList.addAll(response as List<SchemeResponse>)
                    selectDataFor = FIELD_SCHEME
                    // Opens the pick dialog first, then fills it through setDialogListAdapter with
                    // id and name pairs.
                    selectQueryListData()
                    setDialogListAdapter(schemeList.map {
                        Pair(it.id, it.name)
                    })
                }
            }

            BookingFormRepository.API_GET_DISCOUNTED_PRICE_QUOTE_COST_DETAIL_HTML -> {
                if (response is ResponseBody) {
                    // The body is loaded as raw HTML with no base URL; string() reads the body
                    // once.
                    dataBind.webCostDetailTemplate.loadDataWithBaseURL(
                        null, response.string(),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }


            LeadRepository.API_GET_PAYMENT_SCHEDULE_DATA -> {
                if (response is ArrayList<*>) {
                    paymentScheduleList.clear()
                    paymentScheduleList.addAll(response as List<PaymentScheduleResponse>)
                    selectDataFor = FIELD_PAYMENT_SCHEDULE
                    selectQueryListData()
                    setDialogListAdapter(paymentScheduleList.map {
                        Pair(it.id, it.name)
                    })
                }
            }

            LeadRepository.API_GET_PAYMENT_SCHEDULE_HTML -> {
                if (response is ResponseBody) {
                    dataBind.webPaymentScheduleTemplate.loadDataWithBaseURL(
                        null, response.string(),
                        "text/html",
                        "utf-8",
                        null
                    )
                }

            }

            BookingFormRepository.API_ADD_PRICE_QUOTE -> {
                if (response is AddPriceQuoteResponse) {
                    // Reports success with an empty Intent and then closes the screen.
                    setResult(RESULT_OK, Intent())
                    onBackPressed()
                }
            }

            BookingFormRepository.API_GET_SCHEME_QUOTE_COST_HTML -> {
                if (response is ResponseBody) {
                    dataBind.webCostDetailTemplate.loadDataWithBaseURL(
                        null, response.string(),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }

            // Renders an HTML body into the cost-detail web view, like the other cost HTML
            // branches.
            157 -> {
                if (response is ResponseBody) {
                    dataBind.webCostDetailTemplate.loadDataWithBaseURL(
                        null, response.string(),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }

            // For a SchemeResponse, only an explicit false hides the adjustment button and loads
            // the scheme's cost HTML. True or null shows the button and opens the adjustments
            // screen at once with the scheme's list.
            182 -> {
                if (response is SchemeResponse) {
                    if (response.canModifyPaymentAdjustments == false) {
                        dataBind.buttonPaymentAdjustment.hide()
                        val apiCall = ApiCall(this)
                        apiCall.getSchemeDetailHtml(bookingFormRepository, unitId, selectedSchemeId)

                    } else {
                        dataBind.buttonPaymentAdjustment.show()
                        // Pending discounts are dropped before the scheme list is used, so
                        // navigateToPaymentAdjustments appends nothing here.
                        additionAdjustedList.clear()

                        response.paymentAdjustments?.let { pAdjustmentsList ->
                            paymentAdjustmentsReset = pAdjustmentsList
                            originalListSize = pAdjustmentsList.size
                            navigateToPaymentAdjustments(pAdjustmentsList)
                        }

                    }
                }
            }
        }
        // Runs after every success, including request codes with no branch.
        GifProgress.getInstance().dismissProgress()
    }


    /**
     * Turns each pending discount into an "absolute" PaymentAdjustment, appends it to both the
     * given list and the reset list, and then launches the adjustments screen.
     */
    private fun navigateToPaymentAdjustments(pAdjustmentsList: ArrayList<SchemeResponse.PaymentAdjustment>?) {
        if (additionAdjustedList.isNotEmpty()) {
            for (element in additionAdjustedList) {
                pAdjustmentsList?.add(
                    SchemeResponse.PaymentAdjustment(
                        "absolute",
                        null,
                        element.fieldName,
                        null,
                        element.name,
                        null,
                        if (element.costType == "discount") "-" + element.value else element.value,
                        null
                    )
                )
                paymentAdjustmentsReset.add(
                    SchemeResponse.PaymentAdjustment(
                        "absolute",
                        null,
                        element.fieldName,
                        null, element.name,
                        null,
                        if (element.costType == "discount") "-" + element.value else element.value,
                        null
                    )
                )
            }
        }


        // The screen receives the current list, the reset baseline and the original size; its
        // result comes back in onActivityResult.
        val intent = Intent(this, PaymentAdjustmentsActivity::class.java)

        intent.putExtra(
            "arg_payment_adjustment",
            pAdjustmentsList
        )
        intent.putExtra(
            "arg_payment_adjustment_reset",
            paymentAdjustmentsReset
        )
        intent.putExtra(
            "arg_payment_adjustment_list_size", originalListSize
        )
        startActivityForResult(intent, AppConsts.CODE_PAYMENT_ADJUSTMENT)
        // Cleared after launch, so each pending entry is merged only once.
        additionAdjustedList.clear()
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Hiding the progress dialog and showing the error snackbar are posted to the main thread.
        runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootAddPriceQuote,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }
}
