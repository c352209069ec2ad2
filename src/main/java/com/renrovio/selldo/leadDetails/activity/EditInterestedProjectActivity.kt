/*
 * Edits one interested project of a lead. init reads the lead and project ids plus the current
 * stage, close date and value from the launching Intent, fills the three inputs and wires the
 * click listeners. The stage field opens a searchable single-choice dialog built from the stored
 * stage constants, and the confirmed pair is kept in the field's tag. Submit validates the fields,
 * then hands them to ApiCall with this activity as the ApiListener. The callbacks toggle the
 * loader, and on success either open a booking flow for closed projects or return the updated item
 * to the caller.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityEditInterestedProjectBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import java.util.Date

class EditInterestedProjectActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    /**
     * Created when the activity is constructed; init passes it into the LeadRepository used on
     * submit.
     */
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var leadRepository: LeadRepository
    private lateinit var dataBind: ActivityEditInterestedProjectBinding
    /**
     * Replaced each time the stage dialog opens; the search watcher filters it and
     * positiveButtonClick reads its selection, so both act on the latest dialog.
     */
    var dataAdapter: DialogListMapAdapter? = null
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Target field for a confirmed dialog selection; only positiveButtonClick assigns it.
     */
    private var editText: TextInputEditText? = null
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var interestedProject: LeadDetailBasicResponse.InterestedProjectsItem? = null
    /**
     * Holds the Intent values first; on submit stage, closeDate and value are overwritten with the
     * current field contents before the request.
     */
    private var leadId: String = ""
    private var productId: String = ""
    private var stage: String = ""
    private var closeDate: String = ""
    private var value: String  = ""
    /**
     * Readable stage names, filled once in init; stays empty when the stored constants have no
     * stages.
     */
    private var stageList: ArrayList<String> = arrayListOf()

    /**Field the selection dialog is currently open for*/
    private var selectDataFor: String = ""

    /**
     * setDialogListAdapter attaches the adapter to whatever list is held here at that moment;
     * while it is null, no adapter is attached.
     */
    override var iListData: RecyclerView? = null

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null selection target is stored as an empty string, so comparisons with
            // FIELD_STAGE simply fail.
            selectDataFor = value ?: ""
        }
    /**
     * Always returns this activity; assignments are ignored.
     */
    override var contextDialog: Context?
        get() = this@EditInterestedProjectActivity
        set(value) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(
            this@EditInterestedProjectActivity,
            R.layout.activity_edit_interested_project
        )
        // Runs after the binding is set, since init reads and writes bound views.
        init()
    }

    /** Overridden method to handle back navigation of activity and apply custom transition */
    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the slide-down exit animation replaces the default one.
        overridePendingTransition(
            R.anim.no_animation, R.anim.slide_out_down
        )
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {

        // Only the stage target is mapped; for any other target editText keeps its earlier value,
        // which may be null so nothing is written.
        if (selectDataFor == FIELD_STAGE) {
            editText = dataBind.inputStage
        }

        dataAdapter?.let { adapter ->


            if (adapter.selectedItems.size == 1) {
                editText?.setText(adapter.selectedItems.firstOrNull()?.second)
            }
            editText?.setTag(R.id.TAG_MODAL_SELECTION, adapter.selectedItems)

        }

        dialogInterface?.dismiss()
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Filters on every edit; null text is filtered as an empty string.
                dataAdapter?.filter(s?.toString() ?: "")

            }
        }
        // The watcher is registered here and also returned to the caller.
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.input_stage -> {
                // Order matters: the target is set before the dialog opens, and the adapter is
                // built after it. Each pair is key-from-readable-name to readable name, and the
                // field's tag supplies the preselection.
                selectDataFor = FIELD_STAGE
                selectQueryListData()
                setDialogListAdapter(
                    data = stageList.map { AppUtils.getKeyFromReadableName(it) to it },
                    selectedItem = v.getTag(R.id.TAG_MODAL_SELECTION)
                )
            }

            R.id.input_closed_date -> {
                showDateDialog(v as EditText)
            }

            R.id.image_close -> {
                onBackPressed()
            }
            R.id.button_submit -> {

                // Values are read fresh from the fields only after validation passes; value comes
                // from getValueString rather than the raw text.
                if (validateFields()) {
                    stage = dataBind.inputStage.text.toString()
                    closeDate = dataBind.inputClosedDate.text.toString()
                    value = dataBind.inputValue.getValueString()
                    val apiCall = ApiCall(this@EditInterestedProjectActivity)
                    apiCall.editInterestedProduct(
                        leadRepository, leadId, productId, stage, closeDate, value )
                }}}}

    /**
     * Requires dataBind to be set; also builds the repository and loads the stored constants that
     * isAllowBooking reads later.
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)

        constantsResponse = ConstantUtils.getConstantsPreference(this@EditInterestedProjectActivity)

        constantsResponse?.constants?.interestedPropertyStages?.let {
            stageList.addAll(it)
        }
        dataBind.inputValue.setCurrency(AppUtils.getCurrencySymbol(this@EditInterestedProjectActivity))
        val iIntent = intent
        iIntent?.let {
            leadId = it.getStringExtra("key_lead_id").orEmpty()
            productId = it.getStringExtra("key_ip_id").orEmpty()
            stage =it.getStringExtra("key_ip_stage").orEmpty()
            closeDate = it.getStringExtra("key_ip_close_date").orEmpty()
            // Read as an Int extra, so an absent value shows as "0".
            value = it.getIntExtra("key_ip_value", 0).toString()

            // Both objects are kept unchanged and forwarded to the inventory or booking screen
            // after a successful close.
            leadDetailBasicResponse = it.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
            interestedProject = it.getSerializableExtra("key_obj_interested_product") as LeadDetailBasicResponse.InterestedProjectsItem
        }
        dataBind.inputStage.setText(stage)
        // Seeds the tag with the current stage so the dialog opens with it selected; an empty
        // stage still yields one pair.
        dataBind.inputStage.setTag(
            R.id.TAG_MODAL_SELECTION, arrayListOf(AppUtils.getKeyFromReadableName(stage) to stage)
        )
        // Converts the incoming year-month-day value to the day-month-year form the picker writes;
        // a null conversion result becomes empty.
        closeDate = AppUtils.changeDateFormat(
            closeDate, "dd-MM-yyyy", arrayOf("yyyy-MM-dd")
        ).orEmpty()
        dataBind.inputClosedDate.setText(closeDate)
        dataBind.inputValue.setText(value)
        dataBind.textInputStage.hint =
            AppUtils.setRequiredIndicator(this@EditInterestedProjectActivity, getString(R.string.hint_stage))
        dataBind.textInputClosedDate.hint=
            AppUtils.setRequiredIndicator(this@EditInterestedProjectActivity, getString(R.string.hint_closed_date))
        dataBind.textInputValue.hint =
            AppUtils.setRequiredIndicator(this@EditInterestedProjectActivity, getString(R.string.hint_value))


        dataBind.inputStage.setOnClickListener(this)
        dataBind.inputClosedDate.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonSubmit.setOnClickListener(this)
    }

    /**
     * Checks run in order stage, close date, value; the first blank field shows its message and
     * returns false, and whitespace-only text counts as blank.
     */
    fun validateFields(): Boolean {

        return when {
            dataBind.inputStage.text.toString().isBlank() -> {
                showValidationMessage(getString(R.string.error_select_stage))
            }
            dataBind.inputClosedDate.text.toString().isBlank() -> {
                showValidationMessage(getString(R.string.error_select_close_date))
            }
            dataBind.inputValue.text.toString().isBlank() -> {
                showValidationMessage(getString(R.string.error_enter_value))
            }
            else -> true
        }}

    /**
     * Always returns false so it can be the result of a failing validation branch directly.
     */
    private fun showValidationMessage(message: String): Boolean {
        SellDoSnackBar.showSnackBar(
            this@EditInterestedProjectActivity, dataBind.rootEditInterestedProject, message, SellDoSnackBar.ERROR
        )
        AppUtils.hideKeyboard(this@EditInterestedProjectActivity)
        return false
    }


    private fun setDialogListAdapter(
        data: List<Pair<String, String>>,
        selectedItem: Any? = null,
        isSingleSelection: Boolean = true
    ) {
        // The adapter gets its own ArrayList copy of the data.
        dataAdapter =  DialogListMapAdapter(
            this, ArrayList(data), isSingleSelection
        )
        /**This is for previous Selected Values those are Selected at edit*/
        AppUtils.handleException {
            (selectedItem as? ArrayList<Pair<String, String>>)?.let {
                // The tag is cast unchecked inside handleException, so a tag of another type
                // leaves nothing preselected.
                dataAdapter?.setSelectedItems(it)
            }
        }
        iListData?.adapter = dataAdapter
    }



    /**
     * The picker opens on today and minDate is the current time, so earlier days cannot be chosen.
     */
    fun showDateDialog(editText: EditText) {
        val calendar: Calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            setInputDate(day, month, year, editText)
        }
        val datePickerDialog = DatePickerDialog(
            this@EditInterestedProjectActivity, listener, year, month, day
        )
        datePickerDialog.datePicker.minDate = Date().time
        datePickerDialog.show()
    }

    /**For setting date to respective Views*/
    private fun setInputDate(day: Int, month: Int, year: Int, editText: EditText) {
        // Zero-pads day and month to two digits and shifts Calendar's zero-based month: day 5 with
        // month index 2 gives "05-03-" followed by the year, while day 12 stays "12".
        val date =
            "0$day".takeLast(2) + "-" + "0${month + 1}".takeLast(2) + "-" + year.toString()
        editText.setText(date)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Shows the loader while the request runs.
        AppUtils.updateLoaderVisibility(
            dataBind.progressBar, dataBind.buttonSubmit, true
        )
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        AppUtils.updateLoaderVisibility(
            dataBind.progressBar, dataBind.buttonSubmit, false
        )
        // Only an updated project item is handled; any other response just hides the loader.
        if (response is LeadDetailBasicResponse.InterestedProjectsItem) {

            AnalyticsConsts.setAnalyticsData("action_ip_edit_product")
            // The result is set before navigating, so it reaches the caller whichever branch runs
            // below.
            setResult(Activity.RESULT_OK, Intent().putExtra("key_project", response))
            // Exact, case-sensitive match on the stage text returned by the server.
            if (response.stage == "Closed" && isAllowBooking()) {
                // The inventory flag comes from the item passed in the Intent, not from the
                // response.
                if (interestedProject?.inventoryEnabled == true) {
                    startActivity(
                        Intent(this@EditInterestedProjectActivity, AddInventoryActivity::class.java)
                            .putExtra("key_obj_basic_response", leadDetailBasicResponse)
                            .putExtra(
                                "key_obj_interested_product", interestedProject
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )

                } else {
                    startActivity(
                        Intent(this@EditInterestedProjectActivity, BookingDetailsActivity::class.java)
                            .putExtra("key_lead_id", leadId)
                            .putExtra(
                                "key_obj_basic_response", leadDetailBasicResponse
                            )
                            .putExtra("key_project_id", interestedProject?.projectId)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
                // Finishes this screen after launching the next one, so back does not return to
                // the edit form.
                finish()
            } else {
                onBackPressed()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // View updates run through runOnUiThread, so they happen on the main thread whichever
        // thread reports the failure.
        runOnUiThread {
            AppUtils.updateLoaderVisibility(
                dataBind.progressBar, dataBind.buttonSubmit, false
            )
            SellDoSnackBar.showSnackBar(
                this@EditInterestedProjectActivity, dataBind.rootEditInterestedProject, message, SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * True only when the client id equals the fixed id for the current build type and the role is
     * sales or pre_sales; missing constants give a null id and so false.
     */
    private fun isAllowBooking(): Boolean {
        val clientId = constantsResponse?.constants?.client?.id
        val userRole = ConstantUtils.getCurrentUserRole(
            this@EditInterestedProjectActivity, constantsResponse
        )
        return if (AppUtils.isDevBuild()) {
            clientId == "5b9247c58e7b6d230ba577aa" && (userRole == "sales" || userRole == "pre_sales")
        } else {
            clientId == "63d8b88b4443ae5290341327" && (userRole == "sales" || userRole == "pre_sales")
        }
    }

    companion object {
        /**
         * Selection target that positiveButtonClick maps to the stage field.
         */
        private const val FIELD_STAGE = "Stage"

    }
}
