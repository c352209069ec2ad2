/*
 * Shows a booking's brokerage and tax entries as a paged list and lets the user add, edit or
 * remove them through dialogs. The booking comes from the fragment arguments, and init requests
 * page 1 unless the booking's invoice is already generated. Every request goes through ApiCall
 * with the fragment as listener, so results come back through onStarted, onSuccess and onFailure,
 * keyed by request code. List pages flow into setAdapter, which grows or replaces
 * brokerageDetailList; a trailing null in that list marks a page still loading. The two dialogs
 * write the calculationType, operation, op2, template and brokerageId fields, which setApiData
 * reads on save, and any successful add, update or remove reloads the list from page 1.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentBookingDetailBrokerageBinding
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.adapter.BrokerageDetailsAdapter
import com.renrovio.selldo.leadDetails.model.AddBrokerageResponse
import com.renrovio.selldo.leadDetails.model.BrokerageDetailListResponse
import com.renrovio.selldo.leadDetails.model.BrokerageDetailListResponse.Result
import com.renrovio.selldo.leadDetails.model.RemoveBrokerageDetailResponse
import com.renrovio.selldo.model.leadModel.BookingDetailResponse.BookingDetail
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the click listener for the two add buttons and as the ApiListener handed to every
 * ApiCall.
 */
class BookingDetailBrokerageDetailsFragment : Fragment(), View.OnClickListener, ApiListener {

    /**
     * Elements are nullable because loadMore appends a null as the loading row. The adapter is
     * built over this exact instance, so refreshBrokerageList swaps in a new list and a new
     * adapter together.
     */
    var brokerageDetailList = ArrayList<BrokerageDetailListResponse.Result?>()

    /**
     * Server total from the last list response. Scrolling asks for more pages only while the
     * adapter holds fewer items than this.
     */
    private var totalBrokerages: Int = 0
    /**
     * Last page number requested. It is 0 before the first request, is bumped before each call and
     * is stepped back by onFailure when a loadMore page fails.
     */
    private var page: Int = 0
    /**
     * True from the moment the scroll listener starts a loadMore until setAdapter or onFailure
     * clears it, which keeps one extra page in flight at most.
     */
    private var isLoading: Boolean = false

    private lateinit var dataBind: FragmentBookingDetailBrokerageBinding
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository
    private var bookingDetailResponse: BookingDetail? = null
    /**
     * Filled from the booking in init. Every API call is scoped to this id.
     */
    private var bookingId: String = ""

    /**
     * The fields from here to brokerageId are form state shared between the open dialog and
     * setApiData. A dialog resets them when it opens, its spinners and prefill change them, and
     * the save button reads them.
     */
    private var calculationType: String = ""
    private var templateId: String = ""
    private var templateName: String = ""
    private var operation: String = ""
    private var op2: String = ""
    /**
     * Set by an edit prefill or a Remove action, and read only by update and remove requests.
     */
    private var brokerageId: String = ""

    /**
     * In each Pair, first is the value sent to the server and second is the label shown in the
     * spinner, so list indices match spinner positions.
     */
    private val spinnerCalculateTypeList: ArrayList<Pair<String, String>> = ArrayList()
    private val spinnerPercentageList: ArrayList<Pair<String, String>> = ArrayList()
    private val spinnerTaxBrokerageAmountList: ArrayList<Pair<String, String>> = ArrayList()
    private val spinnerBrokerageInvoiceTemplateList: ArrayList<Pair<String, String>> = ArrayList()
    private val spinnerBrokerageAgreementList: ArrayList<Pair<String, String>> = ArrayList()

    private var brokerageDetailsAdapter: BrokerageDetailsAdapter? = null

    companion object {
        /**
         * Compared with the booking's invoiceStatus. When they match, brokerages can no longer be
         * changed or listed here.
         */
        private const val INVOICE_GENERATED = "generated"
        /**
         * Page size sent with every list request. With 40 brokerages, pages 1, 2 and 3 return 15,
         * 15 and 10 rows.
         */
        private const val PER_PAGE = 15
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The booking is optional. Without it, bookingDetailResponse stays null and init neither
        // sets bookingId nor loads the list.
        if (arguments?.getSerializable("arg_edit_booking") != null) {
            bookingDetailResponse = arguments?.getSerializable("arg_edit_booking") as BookingDetail
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_detail_brokerage, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_add_brokerage -> {
                openBrokerageDialogBox(null, false)
            }
            R.id.button_add_tax -> {
                openTaxDialogBox(null, false)
            }
        }
    }

    private fun init() {
        // Created before the list request below, because getBrokerageDetail passes it to ApiCall.
        leadRepository = LeadRepository(apiInterface)
        dataBind.viewListEmpty.apply {
            textTitle.text = getString(R.string.message_no_brokerages_found)
        }
        dataBind.listBrokerageDetails.apply {
            layoutManager = LinearLayoutManager(activity)
            // Still null on first creation; setAdapter attaches the adapter once the first page
            // arrives.
            adapter = brokerageDetailsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        dataBind.brokerageListSwipeRefreshLayout.setOnRefreshListener {
            refreshBrokerageList()
        }
        initScrollListener()
        dataBind.listBrokerageDetails.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                dataBind.listBrokerageDetails,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        // The row is looked up when the sheet opens. The loading row has no entry.
                        val brokerageDetail = brokerageDetailList.getOrNull(position) ?: return
                        // The position in this list is the actionPosition handed to
                        // onItemClickListener: 0 edits and 1 removes.
                        val items = arrayListOf("Edit", "Remove")
                        BottomSheetUtils.showBottomSheet(
                            context, getString(R.string.dialog_title_brokerage_action),
                            BottomSheetListAdapter(items) {
                                onItemClickListener(it, brokerageDetail)
                            }
                        )
                    }

                    override fun onLongClick(view: View?, position: Int) {

                    }
                }
            )
        )
        dataBind.buttonAddBrokerage.setOnClickListener(this)
        dataBind.buttonAddTax.setOnClickListener(this)
        bookingDetailResponse?.let {
            bookingId = it.id
            // A generated invoice replaces the screen with an empty-state message and hides both
            // add buttons. No list request is made in this case.
            if (it.invoiceStatus == INVOICE_GENERATED) {
                AppUtils.hide(dataBind.buttonAddTax)
                AppUtils.hide(dataBind.buttonAddBrokerage)
                AppUtils.hide(dataBind.brokerageListSwipeRefreshLayout)
                AppUtils.show(dataBind.viewListEmpty.rootEmptyView)
                dataBind.viewListEmpty.apply {
                    imageNoData.setImageResource(R.drawable.ic_file_alt_regular)
                    textTitle.text = getString(R.string.message_brokerage_invoice_generated)
                }
            } else {
                // Pre-increment, so the first request asks for page 1.
                getBrokerageDetail(++page)
            }

        }
    }

    private fun initScrollListener() {
        dataBind.listBrokerageDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?

                if (linearLayoutManager != null) {
                    // Paging fires when the last visible row reaches the end of the loaded items.
                    // Example: 15 items loaded, 8 visible, first visible at 7, so 8 + 7 = 15 >=
                    // 15, and with a total of 40 page 2 is requested.
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    if (!isLoading && totalItemCount < totalBrokerages) {
                        // The check that pastVisibleItem >= 0 skips the moment when no row is laid
                        // out and the first position is reported as -1.
                        if ((visibleItemCount + pastVisibleItem) >= totalItemCount && pastVisibleItem >= 0) {
                            isLoading = true
                            loadMore()
                        }
                    }
                }
            }
        })
    }

    /**
     * Called with each page from the list request. A non-null adapter with a trailing null
     * placeholder means this page came from loadMore, so the placeholder is removed before the
     * page is appended; without the placeholder the list is replaced. A null adapter means a first
     * load or a refresh, so the adapter is built over the current list.
     */
    private fun setAdapter(result: List<Result>?, total: Int?) {
        // A missing total counts as 0, which stops further paging.
        totalBrokerages = total ?: 0
        // First branch: an adapter exists but no loading row is pending, so the page replaces the
        // list.
        if (brokerageDetailsAdapter != null && (brokerageDetailList.isEmpty() || brokerageDetailList.last() != null)) {
            brokerageDetailList.clear()
        } else if (brokerageDetailsAdapter != null) {
            // Remove loading item
            brokerageDetailList.removeAt(brokerageDetailList.size - 1)
            // After the null row is removed, the list size equals the index that row had.
            val scrollPosition = brokerageDetailList.size
            brokerageDetailsAdapter?.notifyItemRemoved(scrollPosition)
        }
        if (result != null) {
            brokerageDetailList.addAll(result)
        }
        if (brokerageDetailsAdapter == null) {
            // initialize only on the first page load
            brokerageDetailsAdapter = BrokerageDetailsAdapter(context, brokerageDetailList)
            dataBind.listBrokerageDetails.adapter = brokerageDetailsAdapter
        } else {
            // Here the list either gained a page or was replaced, so the whole data set is
            // redrawn. Only this path clears isLoading, since the adapter-creation path never
            // follows a loadMore.
            brokerageDetailsAdapter!!.notifyDataSetChanged()
            isLoading = false
        }

        //for initial empty screen and recyclerview state
        if (brokerageDetailList.size > 0) {
            AppUtils.show(dataBind.listBrokerageDetails)
            AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
        } else {
            AppUtils.hide(dataBind.listBrokerageDetails)
            AppUtils.show(dataBind.viewListEmpty.rootEmptyView)
        }
    }

    private fun refreshBrokerageList() {
        // A new list plus a null adapter send the next setAdapter call down its create branch, so
        // the first page is never mixed with stale rows.
        brokerageDetailList = ArrayList()
        brokerageDetailsAdapter = null
        totalBrokerages = 0
        page = 0
        page++
        getBrokerageDetail(page)
        // The swipe spinner is stopped as soon as the request is dispatched. After that, progress
        // is shown by the GifProgress dialog started in onStarted.
        dataBind.brokerageListSwipeRefreshLayout.isRefreshing = false
    }

    private fun loadMore() {
        // Adds a null row so the adapter can show a loading item at the end. setAdapter or
        // onFailure removes it, and the page counter moves forward before the request.
        if (brokerageDetailsAdapter != null) {
            brokerageDetailList.add(null)
            brokerageDetailsAdapter!!.notifyItemInserted(brokerageDetailList.size - 1)
            page++
            getBrokerageDetail(page)
        }
    }

    private fun openTaxDialogBox(brokerageDetail: Result?, isEdit: Boolean) {
        // Taxes use fixed single-choice spinners, so calculation type, operation and op2 are
        // always calculate, %, and brokerage_amount. The template fields are blanked so they go
        // out empty.
        spinnerCalculateTypeList.clear()
        spinnerPercentageList.clear()
        spinnerTaxBrokerageAmountList.clear()
        spinnerCalculateTypeList.add(Pair("calculate", "Calculate"))
        spinnerPercentageList.add(Pair("%", "% (Percentage)"))
        spinnerTaxBrokerageAmountList.add(Pair("brokerage_amount", "Brokerage Amount"))
        calculationType = spinnerCalculateTypeList.first().first
        operation = spinnerPercentageList.first().first
        op2 = spinnerTaxBrokerageAmountList.first().first
        templateId = ""
        templateName = ""
        // Nothing opens when the fragment has no activity.
        val dialogBuilder = activity?.let { MaterialAlertDialogBuilder(it) }
        if (dialogBuilder != null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_tax, null)
            dialogBuilder.setView(view)
            val constraintRootBrokerage: ConstraintLayout = view.findViewById(R.id.constraint_root_add_tax)
            val textTitle: TextView = view.findViewById(R.id.text_dialog_title)
            val imageClose: ImageView = view.findViewById(R.id.image_dialog_close)
            val textTaxesApplicable: TextView = view.findViewById(R.id.text_taxes_applicable_message)
            val editTextName: EditText = view.findViewById(R.id.input_name)
            val editTextNumber: EditText = view.findViewById(R.id.input_number)
            val spinnerCalculateType: Spinner = view.findViewById(R.id.spinner_select_calculate_type)
            val spinnerPercentage: Spinner = view.findViewById(R.id.spinner_select_percentage)
            val spinnerTaxAmount: Spinner = view.findViewById(R.id.spinner_select_brokerage_amount)

            val buttonSave: Button = view.findViewById(R.id.button_save)
            val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
            textTitle.text =
                if (isEdit) getString(R.string.dialog_title_edit_tax) else getString(R.string.dialog_title_add_tax)
            // The applicable-taxes notice is drawn with a rounded border in the failure color.
            textTaxesApplicable.background =
                AppUtils.setBackgroundWithRoundedBorder(view.context, R.color.color_failure)
            val calculateTypeAdapter = activity?.let {
                ArrayAdapter(it, R.layout.spinner_text_view, spinnerCalculateTypeList.map { pair -> pair.second })
            }
            spinnerCalculateType.adapter = calculateTypeAdapter
            val percentageAdapter =
                activity?.let {
                    ArrayAdapter(
                        it,
                        R.layout.spinner_text_view,
                        spinnerPercentageList.map { pair -> pair.second })
                }
            spinnerPercentage.adapter = percentageAdapter
            val brokerageAmountAdapter =
                activity?.let {
                    ArrayAdapter(
                        it,
                        R.layout.spinner_text_view,
                        spinnerTaxBrokerageAmountList.map { pair -> pair.second })
                }
            spinnerTaxAmount.adapter = brokerageAmountAdapter

            // Show data to edit tax
            if (brokerageDetail != null) {
                editTextName.setText(brokerageDetail.name)
                editTextNumber.setText(brokerageDetail.op1)
                brokerageId = brokerageDetail.id ?: ""
            }

            val alertDialog = dialogBuilder.create()

            // Save click listener
            buttonSave.setOnClickListener {
                // A failed check shows a snackbar and leaves the dialog open. On success the
                // dialog closes and the entry is sent with is_taxable set to "true".
                if (validateBrokerageFields(constraintRootBrokerage, editTextName, editTextNumber)) {
                    alertDialog.cancel()
                    setApiData(editTextName.text.toString(), editTextNumber.text.toString(), "true", isEdit)
                }
            }

            // Close click listener
            imageClose.setOnClickListener {
                alertDialog.cancel()
            }
            alertDialog.show()
        }
    }

    private fun openBrokerageDialogBox(brokerageDetail: Result?, isEdit: Boolean) {
        // Every open rebuilds the option lists and resets the shared form state to the first
        // options: absolute calculation with no operation or op2, and the single invoice template.
        spinnerCalculateTypeList.clear()
        spinnerPercentageList.clear()
        spinnerBrokerageInvoiceTemplateList.clear()
        spinnerBrokerageAgreementList.clear()
        spinnerCalculateTypeList.add(Pair("absolute", "Absolute"))
        spinnerCalculateTypeList.add(Pair("calculate", "Calculate"))
        spinnerPercentageList.add(Pair("%", "% (Percentage)"))
        spinnerPercentageList.add(Pair("x", "x (Times)"))
        spinnerPercentageList.add(Pair("+", "+ (Add)"))
        spinnerPercentageList.add(Pair("-", "- (Subtract)"))
        spinnerPercentageList.add(Pair("/", "/ (Divide)"))
        // The invoice template has one fixed entry, so its id and name are always what templateId
        // and templateName carry.
        spinnerBrokerageInvoiceTemplateList.add(Pair("5eb28b878e7b6d4812c2914e", "Default Brokerage Invoice Template"))
        spinnerBrokerageAgreementList.add(Pair("agreement_value", "Agreement Value"))
        spinnerBrokerageAgreementList.add(Pair("all_inclusive", "All Inclusive"))
        templateId = spinnerBrokerageInvoiceTemplateList.first().first
        templateName = spinnerBrokerageInvoiceTemplateList.first().second
        calculationType = spinnerCalculateTypeList.first().first
        operation = ""
        op2 = ""
        val dialogBuilder = activity?.let { MaterialAlertDialogBuilder(it) }
        if (dialogBuilder != null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_brokerage, null)
            dialogBuilder.setView(view)
            val constraintRootBrokerage: ConstraintLayout = view.findViewById(R.id.constraint_root_add_brokerage)
            val textTitle: TextView = view.findViewById(R.id.text_dialog_title)
            val imageClose: ImageView = view.findViewById(R.id.image_dialog_close)
            val editTextName: EditText = view.findViewById(R.id.input_name)
            val spinnerInvoiceTemplate: Spinner = view.findViewById(R.id.spinner_select_invoice_template)
            val spinnerCalculateType: Spinner = view.findViewById(R.id.spinner_select_calculate_type)
            val textInputAmount: TextInputLayout = view.findViewById(R.id.text_input_amount)
            val editAmount: EditText = view.findViewById(R.id.input_amount)
            val frameSpinnerPercentage: FrameLayout = view.findViewById(R.id.frame_spinner_select_percentage)
            val spinnerPercentage: Spinner = view.findViewById(R.id.spinner_select_percentage)
            val frameSpinnerAgreement: FrameLayout = view.findViewById(R.id.frame_spinner_select_agreement)
            val spinnerAgreement: Spinner = view.findViewById(R.id.spinner_select_agreement)
            val buttonSave: Button = view.findViewById(R.id.button_save)
            val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
            // Both frames start hidden. The calculate-type listener later shows or hides the
            // spinners inside them.
            AppUtils.hide(frameSpinnerPercentage)
            AppUtils.hide(frameSpinnerAgreement)
            textTitle.text =
                if (isEdit) getString(R.string.dialog_title_edit_brokerage) else getString(R.string.dialog_title_add_brokerage)
            val invoiceTemplateAdapter =
                activity?.let {
                    ArrayAdapter(
                        it,
                        R.layout.spinner_text_view,
                        spinnerBrokerageInvoiceTemplateList.map { pair -> pair.second })
                }
            spinnerInvoiceTemplate.adapter = invoiceTemplateAdapter
            val calculateTypeAdapter = activity?.let {
                ArrayAdapter(it, R.layout.spinner_text_view, spinnerCalculateTypeList.map { pair -> pair.second })
            }
            spinnerCalculateType.adapter = calculateTypeAdapter
            spinnerCalculateType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Absolute (index 0) sends a plain amount, so operation and op2 are cleared.
                // Calculate fills them with the first options and resets both spinners to position
                // 0. Example: choosing Calculate gives operation "%" and op2 "agreement_value"
                // until the user picks others.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    calculationType = spinnerCalculateTypeList[position].first
                    if (calculationType == spinnerCalculateTypeList.first().first) {
                        operation = ""
                        op2 = ""
                        textInputAmount.hint = getString(R.string.hint_amount_in_rs)
                        AppUtils.hide(spinnerPercentage)
                        AppUtils.hide(spinnerAgreement)
                    } else {
                        textInputAmount.hint = getString(R.string.hint_choose_number)
                        operation = spinnerPercentageList.first().first
                        op2 = spinnerBrokerageAgreementList.first().first
                        AppUtils.show(spinnerPercentage)
                        AppUtils.show(spinnerAgreement)
                        spinnerPercentage.setSelection(0)
                        spinnerAgreement.setSelection(0)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            val percentageAdapter =
                activity?.let {
                    ArrayAdapter(
                        it,
                        R.layout.spinner_text_view,
                        spinnerPercentageList.map { pair -> pair.second })
                }
            spinnerPercentage.adapter = percentageAdapter
            spinnerPercentage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    operation = spinnerPercentageList[position].first
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val agreementAdapter =
                activity?.let {
                    ArrayAdapter(
                        it,
                        R.layout.spinner_text_view,
                        spinnerBrokerageAgreementList.map { pair -> pair.second })
                }
            spinnerAgreement.adapter = agreementAdapter
            spinnerAgreement.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    op2 = spinnerBrokerageAgreementList[position].first
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // Show data to edit brokerage
            if (brokerageDetail != null) {
                editTextName.setText(brokerageDetail.name)
                editAmount.setText(brokerageDetail.op1)
                brokerageId = brokerageDetail.id ?: ""
                calculationType = brokerageDetail.calculationType ?: ""
                // Only a stored calculate entry needs its spinners restored. An absolute entry
                // matches the spinner's default position 0.
                if (calculationType == spinnerCalculateTypeList[1].first) {
                    AppUtils.show(spinnerPercentage)
                    AppUtils.show(spinnerAgreement)
                    operation = brokerageDetail.operation ?: ""
                    op2 = brokerageDetail.op2 ?: ""

                    // indexOfFirst returns the position whose stored value matches, or -1 when
                    // none does.
                    val calculateTypeIndex =
                        spinnerCalculateTypeList.indexOfFirst { pair -> pair.first == calculationType }
                    spinnerCalculateType.setSelection(calculateTypeIndex, true)
                    val percentageIndex = spinnerPercentageList.indexOfFirst { pair -> pair.first == operation }
                    val agreementIndex =
                        spinnerBrokerageAgreementList.indexOfFirst { pair -> pair.first == op2 }

                    // Delayed so the selections are applied after the calculate type listener resets them
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        spinnerPercentage.setSelection(percentageIndex, true)
                    }
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        spinnerAgreement.setSelection(agreementIndex, true)
                    }
                }
            }

            val alertDialog = dialogBuilder.create()

            // Save click listener
            buttonSave.setOnClickListener {
                // Same validation as the tax dialog. The amount field is sent as op1, and
                // is_taxable is "false".
                if (validateBrokerageFields(constraintRootBrokerage, editTextName, editAmount)) {
                    alertDialog.cancel()
                    setApiData(editTextName.text.toString(), editAmount.text.toString(), "false", isEdit)
                }
            }

            // Close click listener
            imageClose.setOnClickListener {
                alertDialog.cancel()
            }
            alertDialog.show()
        }
    }

    private fun validateBrokerageFields(
        constraintRootBrokerage: ConstraintLayout,
        editTextName: EditText,
        editAmount: EditText
    ): Boolean {
        // Name is checked before amount, and only the first failure is reported. A field holding
        // only spaces counts as blank.
        if (editTextName.text.toString().isBlank()) {
            val message = getString(R.string.error_enter_name)
            SellDoSnackBar.showSnackBar(context, constraintRootBrokerage, message, SellDoSnackBar.ERROR)
            AppUtils.hideKeyboard(activity)
            return false
        }
        if (editAmount.text.toString().isBlank()) {
            val message = getString(R.string.error_enter_amount)
            SellDoSnackBar.showSnackBar(context, constraintRootBrokerage, message, SellDoSnackBar.ERROR)
            AppUtils.hideKeyboard(activity)
            return false
        }
        return true
    }

    /**
     * Builds form fields keyed as brokerage[...] from the arguments and the shared dialog state.
     * op1 is the typed amount or number.
     */
    private fun setApiData(name: String, op1: String, isTaxable: String, isEdit: Boolean) {
        val data = HashMap<String, String>()

        data["brokerage[name]"] = name
        data["brokerage[calculation_type]"] = calculationType
        data["brokerage[op1]"] = op1
        data["brokerage[operation]"] = operation
        data["brokerage[op2]"] = op2

        data["brokerage[template_id]"] = templateId
        data["brokerage[template_name]"] = templateName
        data["brokerage[is_taxable]"] = isTaxable
        // Only taxes carry the booking_detail_id field. Brokerages are tied to the booking only
        // through the request path.
        if (isTaxable == "true") {
            data["brokerage[booking_detail_id]"] = bookingId
        }
        // The _id field, like the update call below, depends on brokerageId having been set by the
        // edit prefill.
        if (isEdit) {
            data["brokerage[_id]"] = brokerageId
        }
        // Refund and interest percentages are always sent as empty strings.
        data["brokerage[refund_percentage]"] = ""
        data["brokerage[interest_percentage]"] = ""
        addUpdateBrokerageAndTax(data, isEdit)
    }

    private fun addUpdateBrokerageAndTax(data: HashMap<String, String>, isEdit: Boolean = false) {
        if (isEdit) {
            // Update targets brokerageId within the booking, while add posts under the booking
            // alone. Both report back through onSuccess or onFailure.
            ApiCall(this).updateBrokerageAndTax(leadRepository, bookingId, brokerageId, data)
        } else {
            ApiCall(this).addBrokerageAndTax(leadRepository, bookingId, data)
        }
    }

    private fun getBrokerageDetail(page: Int) {
        // The response is handled by onSuccess under API_GET_BROKERAGE_DETAIL, and the page is
        // passed on to setAdapter.
        ApiCall(this).getBrokerageDetail(leadRepository, bookingId, page, PER_PAGE)
    }

    private fun removeBrokerageDetail() {
        // Acts on whatever brokerageId holds, so onItemClickListener sets it first.
        ApiCall(this).removeBrokerageDetail(leadRepository, bookingId, brokerageId)
    }

    fun onItemClickListener(actionPosition: Int, brokerageDetail: Result?) {
        when (actionPosition) {
            // Edit
            0 -> {
                // The isTaxable flag on the row picks the dialog. A null flag opens the brokerage
                // dialog.
                if (brokerageDetail?.isTaxable == true) {
                    openTaxDialogBox(brokerageDetail, true)
                } else {
                    openBrokerageDialogBox(brokerageDetail, true)
                }
            }
            // Remove
            1 -> {
                // A row with no id leaves brokerageId empty, and the remove request is still made.
                brokerageId = brokerageDetail?.id ?: ""
                removeBrokerageDetail()
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // get brokerage detail
        if (requestCode == LeadRepository.API_GET_BROKERAGE_DETAIL) {
            // Only list requests show the progress dialog. The check stops a second dialog from
            // stacking on one that is already showing.
            if (!GifProgress.getInstance().isDialogShowing) {
                GifProgress.getInstance().showProgress(context)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Dismissed for every response, including the add, update and remove calls that never
        // showed it.
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            // add brokerage
            LeadRepository.API_UPDATE_BROKERAGE_AND_TAX -> {
                if (response is AddBrokerageResponse) {
                    // Any successful change reloads from page 1, so the visible list matches the
                    // server's order and total.
                    refreshBrokerageList()
                }
            }
            // update brokerage
            LeadRepository.API_ADD_BROKERAGE_AND_TAX -> {
                if (response is AddBrokerageResponse) {
                    refreshBrokerageList()
                }
            }
            // get brokerage detail
            LeadRepository.API_GET_BROKERAGE_DETAIL -> {
                if (response is BrokerageDetailListResponse) {
                    // Responses of an unexpected type are ignored, and the list stays as it was.
                    setAdapter(response.results, response.total)
                }
            }
            // remove brokerage
            LeadRepository.API_REMOVE_BROKERAGE_DETAIL -> {
                if (response is RemoveBrokerageDetailResponse) {
                    refreshBrokerageList()
                }
            }
        }
    }

    /**
     * The progress dialog is dismissed, a pending loading row is removed so paging can resume,
     * and the message is shown.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        // Only a failed loadMore page needs cleanup. A failed first page leaves isLoading
        // unchanged because it never set it.
        if (requestCode == LeadRepository.API_GET_BROKERAGE_DETAIL && isLoading) {
            if (brokerageDetailList.isNotEmpty() && brokerageDetailList.last() == null) {
                brokerageDetailList.removeAt(brokerageDetailList.size - 1)
                brokerageDetailsAdapter?.notifyItemRemoved(brokerageDetailList.size)
                // Stepping back lets the same page be asked for again. Example: if page 2 fails,
                // page returns to 1, and the next scroll to the end requests page 2 again.
                page--
            }
            isLoading = false
        }
        // The message is shown only while the fragment still has a view.
        view?.let { SellDoSnackBar.showSnackBar(context, it, message, SellDoSnackBar.ERROR) }
    }

}
