/*
 * Builds and sends a price-quote email for one inventory unit, with an optional scheme and payment
 * schedule and chosen file attachments. Unit details and the lead id come from the intent; init
 * derives the tower and unit ids and pre-fills the subject from them. Each click starts a request
 * through ApiCall with this activity as the listener, and onSuccess routes each result by request
 * code: it opens a selection dialog, loads an HTML preview, or finishes after sending.
 * selectDataFor records which field the open list dialog belongs to, so positiveButtonClick knows
 * where the pick goes. A scheme must be picked before payment schedules can be fetched for it.
 */
package com.renrovio.selldo.leadDetails.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivitySendCostSheetBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.adapter.EmailAttachmentListAdapter
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.PaymentScheduleResponse
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

import okhttp3.ResponseBody

class SendCostSheetActivity : AppCompatActivity(), ApiListener, View.OnClickListener,
    SearchQueryListDataDialog {

    /**
     * Built once when the activity is created and handed to all four repositories in init; the
     * safe call leaves it null if getClient returns null.
     */
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    private lateinit var dataBind: ActivitySendCostSheetBinding
    private lateinit var generalRepository: GeneralRepository
    private lateinit var leadRepository: LeadRepository
    private lateinit var bookingFormRepository: BookingFormRepository

    /**
     * Stays null when the intent has no unit extra, and then projectTowerId and unitId keep their
     * empty defaults.
     */
    private var unitDetailResponse: InventoryDetailResponse? = null
    /**
     * Grows across repeated file dialogs and is never cleared; AttachmentAdapter wraps this same
     * list, so appending here and calling notifyDataSetChanged refreshes the visible attachments.
     */
    private val selectedAttachmentList = ArrayList<AttachmentByFolderResponse>()
    private var schemeList = ArrayList<SchemeResponse>()
    private var paymentScheduleList = ArrayList<PaymentScheduleResponse>()

    /**
     * An empty string means not chosen or not known; validateData tests the scheme and schedule
     * ids for emptiness, and the requests pass these strings as they are.
     */
    private var projectTowerId = ""
    private var unitId = ""
    private var selectedSchemeId = ""
    private var selectedPaymentScheduleId = ""
    private var leadId = ""

    companion object {
        /**
         * Stored in selectDataFor just before a list dialog opens, so positiveButtonClick can tell
         * whether the pick is a scheme or a payment schedule.
         */
        private const val FIELD_SELECT_SCHEME = "Scheme"
        private const val FIELD_SELECT_PAYMENT_SCHEDULE = "Payment Schedule"
    }

    //for list
    private var listData: RecyclerView? = null
    /**
     * Created on the first file selection only; setApiData reads its attachmentList to build the
     * asset id string.
     */
    private var attachmentAdapter: AttachmentAdapter? = null
    /**
     * Replaced each time schemes or payment schedules arrive, so positiveButtonClick and the
     * search watcher always act on the list shown last.
     */
    private var dataAdapter: DialogListMapAdapter? = null
    private lateinit var taskRepository: TaskRepository
    /**
     * Set in positiveButtonClick to the input that receives the picked name and tags; it keeps its
     * old value if selectDataFor matches neither field constant.
     */
    private var editText: TextInputEditText? = null //bind view on search dialog selection
    private var selectDataFor = ""

    // Properties required by SearchQueryListDataDialog
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            this.listData = value
        }

    /**
     * Always returns this activity; values set through the interface are ignored.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {}

    /**
     * A null write becomes an empty string, which matches neither field constant, so a later
     * positive click changes no field.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            this.selectDataFor = value ?: ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before init and the click handlers touch dataBind.
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_send_cost_sheet)

        // The extras are read before init because init takes the tower id, unit id and subject
        // text from unitDetailResponse.
        if (intent.hasExtra("key_obj_unit_detail_response")) {
            unitDetailResponse =
                intent.getSerializableExtra("key_obj_unit_detail_response") as InventoryDetailResponse
        }

        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id") ?: ""
        }

        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> finish()
            // Ticking only shows or hides the scheme section; unticking keeps any chosen ids, but
            // validateData and setApiData ignore them while the box is clear.
            R.id.cb_send_payment_schedule -> {
                val checkBox = view as CheckBox
                if (checkBox.isChecked) {
                    AppUtils.show(dataBind.linearLayoutSelectScheme)
                } else {
                    AppUtils.hide(dataBind.linearLayoutSelectScheme)
                }
            }
            R.id.image_add -> {
                ApiCall(this).getEmailAttachment(taskRepository)
            }
            R.id.input_select_scheme -> {
                // Sends an empty tower id when the intent had no unit extra.
                ApiCall(this).getSchemes(leadRepository, projectTowerId)
            }
            // selectedSchemeId is empty until a scheme has been confirmed in the list dialog.
            R.id.input_select_payment_schedule -> {
                ApiCall(this).getPaymentSchedule(
                    leadRepository,
                    projectTowerId,
                    selectedSchemeId
                )
            }
            R.id.button_send_cost_sheet -> {
                if (validateData()) {
                    AnalyticsConsts.setAnalyticsData("action_send_cost_sheet")
                    setApiData()
                }
            }
        }
    }

    /**
     * Items are (id, name) pairs from setDialogListAdapter. A choice is applied only when exactly
     * one item is selected; with zero or several the dialog just closes. Example: picking ("s1",
     * "Standard") as a scheme puts "Standard" in the field, tags it with id "s1" and value
     * "Standard", and sets selectedSchemeId to "s1".
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (selectDataFor) {
            FIELD_SELECT_SCHEME -> editText = dataBind.inputSelectScheme
            FIELD_SELECT_PAYMENT_SCHEDULE -> editText = dataBind.inputSelectPaymentSchedule
        }
        val dataAdapter = this.dataAdapter
        if (dataAdapter != null) {
            if (dataAdapter.selectedItems.size == 1) {
                editText?.setText(dataAdapter.selectedItems.firstOrNull()?.second)
                editText?.setTag(R.id.TAG_ID, dataAdapter.selectedItems.firstOrNull()?.first)
                editText?.setTag(R.id.TAG_VALUE, dataAdapter.selectedItems.firstOrNull()?.second)

                // Schedules depend on the scheme, so a new scheme clears the chosen schedule id
                // and its field before the cost detail preview is requested for this unit and
                // scheme.
                if (selectDataFor == FIELD_SELECT_SCHEME) {
                    selectedSchemeId = dataAdapter.selectedItems.firstOrNull()?.first ?: ""
                    selectedPaymentScheduleId = ""
                    dataBind.inputSelectPaymentSchedule.setText("")
                    AppUtils.show(dataBind.textInputSelectPaymentSchedule)
                    AppUtils.show(dataBind.webCostDetailTemplate)
                    ApiCall(this).getCostDetailHtml(
                        leadRepository,
                        unitId,
                        selectedSchemeId
                    )
                } else if (selectDataFor == FIELD_SELECT_PAYMENT_SCHEDULE) {
                    // The schedule preview request carries both ids, so it uses whichever scheme
                    // was confirmed last.
                    selectedPaymentScheduleId = dataAdapter.selectedItems.firstOrNull()?.first ?: ""
                    AppUtils.show(dataBind.webPaymentScheduleTemplate)
                    ApiCall(this).getPaymentScheduleHtml(
                        leadRepository,
                        unitId,
                        selectedPaymentScheduleId,
                        selectedSchemeId
                    )
                }
            }
        }
        // Runs on every path, including when nothing was applied.
        dialogInterface?.dismiss()
    }

    /**
     * Filters whichever dataAdapter is current after each edit, passing an empty string for null
     * text; the watcher attaches itself to the search box and is also returned.
     */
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
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }
        inputSearch.addTextChangedListener(textWatcher) // Attach the TextWatcher
        return textWatcher
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Overlapping requests share one progress dialog instead of stacking a new one per call.
        if (!GifProgress.getInstance().isDialogShowing()) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // The progress dialog is dismissed after this switch for every request code, including
        // codes not listed here.
        when (requestCode) {
            // cost sheet sent
            BookingFormRepository.API_SEND_COST_TEMPLATE -> {
                // Finishing closes the screen, so the toast is the only sign that the quote was
                // sent.
                if (response is ResponseBody) {
                    Toast.makeText(this, "Price quote send successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
            // schemes
            LeadRepository.API_GET_SCHEMES_DATA -> {
                // The element type is not checked at runtime; the list is refilled in place, and
                // selectDataFor is set before the dialog opens so the later positive click targets
                // the scheme field.
                if (response is ArrayList<*>) {
                    response as ArrayList<SchemeResponse>
                    schemeList.clear()
                    schemeList.addAll(response)
                    selectDataFor = FIELD_SELECT_SCHEME
                    selectQueryListData()
                    // Each scheme becomes an (id, name) pair; the id is stored on confirm and the
                    // name is shown.
                    setDialogListAdapter(schemeList.map { Pair(it.id, it.name) }.toList())
                }
            }
            // payment schedules
            LeadRepository.API_GET_PAYMENT_SCHEDULE_DATA -> {
                // Filled the same way as schemes, but with the payment schedule field as the
                // target.
                if (response is ArrayList<*>) {
                    response as ArrayList<PaymentScheduleResponse>
                    paymentScheduleList.clear()
                    paymentScheduleList.addAll(response)
                    selectDataFor = FIELD_SELECT_PAYMENT_SCHEDULE
                    selectQueryListData()
                    setDialogListAdapter(paymentScheduleList.map { Pair(it.id, it.name) }.toList())
                }
            }
            // cost detail html
            LeadRepository.API_GET_COST_DETAIL_HTML -> {
                // string() reads the whole body as text; the null base URL means the HTML loads
                // with no base for relative links.
                if (response is ResponseBody) {
                    dataBind.webCostDetailTemplate.loadDataWithBaseURL(
                        null,
                        response.string(),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
            // payment schedule html
            LeadRepository.API_GET_PAYMENT_SCHEDULE_HTML -> {
                if (response is ResponseBody) {
                    dataBind.webPaymentScheduleTemplate.loadDataWithBaseURL(
                        null,
                        response.string(),
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
            // attachment folders
            TaskRepository.API_GET_ATTACHMENT -> {
                if (response is ArrayList<*>) {
                    // The response is a list of folder names shown one per row.
                    selectAttachmentFolder(response as ArrayList<String>)
                }
            }
            // attachments in a folder
            TaskRepository.API_GET_ATTACHMENT_BY_FOLDER -> {
                if (response is ArrayList<*>) {
                    // Each item is a file whose id is later sent as an asset id.
                    selectAttachmentFile(response as ArrayList<AttachmentByFolderResponse>)
                }
            }
        }
        GifProgress.getInstance().dismissProgress()
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Only the progress dialog and a snackbar react; selections and preview content stay as
        // they were.
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(
            this,
            dataBind.scrollRootSendCostSheet,
            message,
            SellDoSnackBar.ERROR
        )
    }

    private fun init() {
        // The lateinit repositories must be set here before any click can run, or the handlers
        // that use them would throw.
        generalRepository = GeneralRepository(apiInterfaceToken)
        leadRepository = LeadRepository(apiInterfaceToken)
        taskRepository = TaskRepository(apiInterfaceToken)
        bookingFormRepository = BookingFormRepository(apiInterfaceToken)

        unitDetailResponse?.let {
            // Example: project "Palm Heights" with unit "A-101" gives the subject "Price quote for
            // Palm Heights: A-101".
            projectTowerId = it.projectTowerId.toString()
            unitId = it.id.toString()
            //custom subject
            dataBind.inputSubject.setText("Price quote for ${it.projectName}: ${it.name}")
        }

        // Marks the subject, scheme and payment schedule hints as required, even though the last
        // two are checked only when the box is ticked.
        setMandatoryFieldIndicator()

        dataBind.imageClose.setOnClickListener(this)
        dataBind.cbSendPaymentSchedule.setOnClickListener(this)
        dataBind.inputSelectScheme.setOnClickListener(this)
        dataBind.inputSelectPaymentSchedule.setOnClickListener(this)
        dataBind.buttonSendCostSheet.setOnClickListener(this)
        dataBind.imageAdd.setOnClickListener(this)
    }

    private fun setMandatoryFieldIndicator() {
        dataBind.textInputSubject.hint =
            AppUtils.setRequiredIndicator(this, dataBind.textInputSubject.hint.toString())
        dataBind.textInputSelectScheme.hint =
            AppUtils.setRequiredIndicator(this, dataBind.textInputSelectScheme.hint.toString())
        dataBind.textInputSelectPaymentSchedule.hint =
            AppUtils.setRequiredIndicator(
                this,
                dataBind.textInputSelectPaymentSchedule.hint.toString()
            )
    }

    /**
     * Checks run in order and stop at the first failure, so only one error snackbar appears. The
     * body is never checked, and a subject of only spaces passes because isEmpty does not trim.
     */
    private fun validateData(): Boolean {
        if (dataBind.inputSubject.text.toString().isEmpty()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootSendCostSheet,
                getString(R.string.error_add_subject),
                SellDoSnackBar.ERROR
            )
            return false
        }
        // Scheme and schedule are required only while the payment-schedule box is ticked.
        if (dataBind.cbSendPaymentSchedule.isChecked && selectedSchemeId.isEmpty()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootSendCostSheet,
                getString(R.string.error_select_scheme),
                SellDoSnackBar.ERROR
            )
            return false
        }
        if (dataBind.cbSendPaymentSchedule.isChecked && selectedPaymentScheduleId.isEmpty()) {
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.scrollRootSendCostSheet,
                getString(R.string.error_select_payment_schedule),
                SellDoSnackBar.ERROR
            )
            return false
        }
        return true
    }

    private fun setApiData() {
        // Keys use bracketed form-field names under email. Body and lead id are always sent, even
        // when empty.
        val requestBodyHasMap = HashMap<String, String>()
        requestBodyHasMap["email[subject]"] = dataBind.inputSubject.text.toString()
        requestBodyHasMap["email[html_content]"] = dataBind.inputBody.text.toString()
        requestBodyHasMap["email[lead_id]"] = leadId
        // Asset ids are joined with commas, for example ids "a1" and "b2" give "a1,b2"; the key is
        // left out when no attachment was added.
        if (attachmentAdapter != null && !attachmentAdapter?.attachmentList.isNullOrEmpty()) {
            val assetIds =
                attachmentAdapter?.attachmentList?.joinToString(",") { it.id } ?: ""
            requestBodyHasMap["email[asset_ids]"] = assetIds
        }

        // The ticked path also sends the project tower, scheme, payment schedule and lead ids.
        // Otherwise only the unit id goes with the form fields.
        if (dataBind.cbSendPaymentSchedule.isChecked) {
            // scheme_id is added only on the ticked path; the chosen schedule id goes as its own
            // argument.
            requestBodyHasMap["scheme_id"] = selectedSchemeId
            ApiCall(this).sendCostTemplate(
                bookingFormRepository,
                projectTowerId,
                selectedPaymentScheduleId,
                unitId,
                leadId,
                requestBodyHasMap
            )
        } else {
            ApiCall(this).sendCostTemplate(
                bookingFormRepository,
                unitId,
                requestBodyHasMap
            )
        }
    }

    /**
     * Wraps the pairs in a new ArrayList for the adapter; selection is single unless told
     * otherwise, which is what the exactly-one check in positiveButtonClick depends on.
     */
    private fun setDialogListAdapter(list: List<Pair<String, String>>, isSingleSelection: Boolean = true) {
        dataAdapter = DialogListMapAdapter(
            this,
            ArrayList(list),
            isSingleSelection
        )
        listData?.adapter = dataAdapter
    }

    /**
     * Shows a non-cancelable list of folder names with the search box and positive button hidden.
     * Tapping a row reads the name from its text_option view, requests the files in that folder
     * and closes the dialog; the close icon only dismisses.
     */
    @SuppressLint("InflateParams")
    private fun selectAttachmentFolder(attachmentList: ArrayList<String>) {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setCancelable(false)

        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_list_search, null)
        dialogBuilder.setView(dialogView)

        val linearLayoutRoot =
            dialogView.findViewById<ConstraintLayout>(R.id.constraint_root_list_search)
        val searchBar =
            dialogView.findViewById<EditText>(R.id.input_search)
        val dialogTitle =
            dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val imageClose = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val positiveButton =
            dialogView.findViewById<Button>(R.id.positive_button_dialog)
        val folderList = dialogView.findViewById<RecyclerView>(R.id.list_data)

        // Padding on the root is cleared only in this folder dialog.
        linearLayoutRoot.setPadding(0, 0, 0, 0)

        dialogTitle.text = getString(R.string.dialog_title_select_attachment)
        AppUtils.hide(positiveButton)
        AppUtils.hide(searchBar)

        folderList.layoutManager = LinearLayoutManager(this)
        folderList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        folderList.adapter = BottomSheetListAdapter(attachmentList)

        val dialog = dialogBuilder.create()
        val onItemTouch = object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View?, position: Int) {
                view?.let {
                    val textOption = view.findViewById<TextView>(R.id.text_option)
                    ApiCall(this@SendCostSheetActivity).getEmailAttachmentByFolder(taskRepository, textOption.text.toString())
                    dialog.dismiss()
                }
            }

            override fun onLongClick(view: View?, position: Int) {
                //do nothing
            }
        }
        val touchListener = RecyclerTouchListener(this, folderList, onItemTouch)
        folderList.addOnItemTouchListener(touchListener)

        imageClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows a non-cancelable, searchable list of files in one folder. On Select, the files whose
     * ids are in the adapter's selectedItems are appended to selectedAttachmentList and the
     * attachment list on screen is refreshed; the close icon discards the choice.
     */
    @SuppressLint("InflateParams")
    private fun selectAttachmentFile(attachmentList: ArrayList<AttachmentByFolderResponse>) {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setCancelable(false)

        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_list_search, null)
        dialogBuilder.setView(dialogView)

        val searchBar = dialogView.findViewById<EditText>(R.id.input_search)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val imageClose = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val dataList = dialogView.findViewById<RecyclerView>(R.id.list_data)
        val positiveButton = dialogView.findViewById<Button>(R.id.positive_button_dialog)

        dialogTitle.text = getString(R.string.dialog_title_select_file)
        positiveButton.text = getString(R.string.button_select)

        dataList.layoutManager = LinearLayoutManager(this)
        dataList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        val attachmentAdapter = EmailAttachmentListAdapter(attachmentList)
        dataList.adapter = attachmentAdapter

        // Add TextWatcher for search functionality
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Filtering only changes the visible rows; the selected files are later read from the
            // full list passed in.
            override fun afterTextChanged(s: Editable) {
                // Filtering the attachmentList based on search input
                attachmentAdapter.filter(s.toString())
            }
        })

        val dialog = dialogBuilder.create()
        positiveButton.setOnClickListener {
            // The keyboard is hidden before the dialog goes, since the search box may still hold
            // focus.
            AppUtils.hideKeyboard(this, searchBar)
            dialog.dismiss()
            // Collect selected attachments from the adapter
            selectedAttachmentList.addAll(attachmentList.filter { attachmentAdapter.selectedItems.contains(it.id) })

            // The first pick creates the adapter over the shared list and attaches it; later picks
            // only notify, because the adapter already wraps the list that was appended to.
            if (this.attachmentAdapter == null) {
                this.attachmentAdapter = AttachmentAdapter(
                    this, selectedAttachmentList
                )
                dataBind.listAttachment.adapter = this.attachmentAdapter
            } else {
                this.attachmentAdapter?.notifyDataSetChanged()
            }
        }

        imageClose.setOnClickListener {
            AppUtils.hideKeyboard(this, searchBar)
            dialog.dismiss()
        }
        dialog.show()
    }

}
