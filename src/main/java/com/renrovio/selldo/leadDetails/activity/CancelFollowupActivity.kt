/*
 * Cancels one scheduled followup, received as a serialized map, and can schedule a replacement
 * followup in the same step. `init` fills the form from that map and from saved constants. The
 * reason and time-zone fields open the shared list dialog: `onClick` builds the adapter through
 * `setDialogListAdapter`, and `positiveButtonClick` writes the chosen item back into the field's
 * text and tags. The cancel button validates the form and sends the request through `ApiCall`,
 * whose progress arrives in `onStarted`, `onSuccess` and `onFailure`. In replacement mode the
 * schedule request is held in `pendingNewFollowup` and runs only after the cancel succeeds.
 * Watchers on the date, time and time-zone inputs keep `addNewFollowUpDate` and the preview label
 * current.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityCancelFollowupBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.io.Serializable
import java.util.Calendar

class CancelFollowupActivity : AppCompatActivity(), View.OnClickListener,
    SearchQueryListDataDialog,
    ApiListener {

    /**
     * The getter always returns this activity and the setter ignores any assigned value.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {}
    private var selectDataFor: String = ""
    /**
     * Tells `positiveButtonClick` which field the open dialog is filling; assigning null stores an
     * empty string.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }
    /**
     * Receives the list view used by the dialog; `setDialogListAdapter` attaches its adapter here,
     * and does nothing while it is null.
     */
    override var iListData: RecyclerView? = null
    var dataAdapter: DialogListMapAdapter? = null

    private var clientHandler: ClientHandler? = null
    private var customFieldUtils: CustomFieldUtils? = null
    private lateinit var leadRepository: LeadRepository
    private lateinit var dataBind: ActivityCancelFollowupBinding
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * The followup being cancelled, as a key/value map; it stays null when the intent lacks the
     * extra, and `setApiData` then sends nothing.
     */
    private var scheduledFollowup: HashMap<String, Any?>? = null

    private val cancellationReasonList = ArrayList<Constants.FollowupCancellationReasonResponse>()
    private val customFieldList = ArrayList<Constants.CustomField>()
    /**
     * True while the add-new-followup section is toggled on; it decides the button label, the
     * cancel request's scheduled_on value, and whether a replacement is scheduled.
     */
    private var changeButtonText: Boolean = false
    private var showAddNewFollowupFields = false
    private var editText: TextInputEditText? = null
    /**
     * Each entry serves as both id and label in the time-zone dialog.
     */
    private var timeZoneList: List<String> = ConstantUtils.timeZone
    /**
     * Bounds of the date picker window passed to `AppUtils.showFollowupDateDialog`; `init`
     * replaces the defaults from the client's followup configuration.
     */
    private var calendarMinDays: Int = 0
    private var calendarMaxDays: Int = 60
    /**
     * Scheduled time for the replacement followup, rewritten by `convertTimeAccordingToTimeZone`
     * each time the date, time or time zone changes.
     */
    private var addNewFollowUpDate: String = ""
    /**
     * Deferred replacement request, set in `setApiData` and consumed once by the cancel-success
     * branch of `onSuccess`.
     */
    private var pendingNewFollowup: (() -> Unit)? = null
    /**
     * Set from `AppUtils` for the client id in saved constants; when true, the add-new-followup
     * section is hidden and a cancellation note becomes required.
     */
    private var testForAparnaUsingTestQA = false

    companion object {
        /**
         * Values of `iSelectDataFor` that route a dialog selection to the reason or time-zone
         * input.
         */
        private const val FIELD_REASON = "Followup cancellation reason"
        private const val FIELD_TIME_ZONE = "Time Zone"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_cancel_followup)
        val bundle = intent
        if (bundle != null) {
            // The cast runs inside `AppUtils.handleException`, so a missing or mismatched extra
            // leaves the map null instead of crashing `onCreate`.
            if (bundle.hasExtra("key_scheduled_followup"))
                scheduledFollowup = AppUtils.handleException {
                    bundle.getSerializableExtra("key_scheduled_followup") as HashMap<String, Any?>
                }
        }
        // Must follow `setContentView`, because `init` reads every view through `dataBind`.
        init()
    }

    /**
     * This method is used to display/initialize data. This is called when modal popup is opened and user has selected the item from the list
     *
     * @param dialog
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        // Picks the target input from the dialog's purpose; any other purpose leaves `editText`
        // pointing at the last target.
        when (iSelectDataFor) {
            FIELD_REASON -> editText = dataBind.inputReason
            FIELD_TIME_ZONE -> editText = dataBind.inputTimeZone
        }
        // check selected item contains any data or not
        if (dataAdapter != null) {
            when {
                // One selection stores its label as text, its id in `TAG_ID` and its label in
                // `TAG_VALUE`. Several selections are joined with ", ": picking ("1","Busy") and
                // ("2","No answer") gives the text "Busy, No answer" and `TAG_ID` "1, 2", and
                // `TAG_VALUE` is not set.
                dataAdapter?.selectedItems?.size == 1 -> {
                    editText?.setText(dataAdapter?.selectedItems?.firstOrNull()?.second)
                    //set the id also if it is selected
                    editText?.setTag(
                        R.id.TAG_ID,
                        dataAdapter?.selectedItems?.firstOrNull()?.first
                    )  // set the name also if it is selected
                    editText?.setTag(
                        R.id.TAG_VALUE,
                        dataAdapter?.selectedItems?.firstOrNull()?.second
                    )
                }
                (dataAdapter?.selectedItems?.size ?: 0) > 1 -> {
                    editText?.setText(
                        dataAdapter?.selectedItems?.joinToString {
                            it.second
                        }
                    )
                    editText?.setTag(
                        R.id.TAG_ID,
                        dataAdapter?.selectedItems?.joinToString {
                            it.first
                        }
                    )
                }
            }
            // set the model selection data so that it can show selected/tick highlighted view
            editText?.setTag(R.id.TAG_MODAL_SELECTION, dataAdapter?.selectedItems)
        }
        // A new time zone changes the converted preview and `addNewFollowUpDate`, so both are
        // recomputed before the dialog closes.
        if (iSelectDataFor == FIELD_TIME_ZONE) convertTimeAccordingToTimeZone()
        dialog?.dismiss()
    }

    /**
     * This is TextWatcher method which is used to search data within the list
     *
     * @param inputSearch
     * @param emptyMessageView
     * @param progressLoader
     * @return
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        // Only `afterTextChanged` acts: it filters the adapter by the full current text, with null
        // read as "".
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                dataAdapter?.filter(p0?.toString() ?: "")
            }
        }
        // The watcher is attached here as well as returned, so callers need not add it again.
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * This is onClick method which is used to perform operation when user click on View/Item in the widget
     *
     * @param v
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.input_reason -> {
                // With no reasons loaded from saved constants, no dialog opens and a warning
                // snackbar is shown instead.
                if(cancellationReasonList.isNotEmpty()){
                    iSelectDataFor = FIELD_REASON
                    selectQueryListData()
                    // Reasons become (id, text) pairs, so `TAG_ID` later holds the reason id sent
                    // to the server.
                    val list = cancellationReasonList.map { Pair(it.id, it.text) }.toList()
                    setDialogListAdapter(data = list, selectedItem = v.getTag(R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootCancelFollowup,
                        getString(R.string.warning_no_reason),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.input_time_zone -> {
                iSelectDataFor = FIELD_TIME_ZONE
                val list = timeZoneList.map { Pair(it, it) }
                if (list.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(list, v.getTag(R.id.TAG_MODAL_SELECTION))
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(R.string.warning_no_time_zone),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            R.id.constraint_add_new_followup -> {
                // `changeButtonText` and `showAddNewFollowupFields` both start false and flip
                // together on each tap, so the label and the section visibility stay in step.
                changeButtonText = !changeButtonText
                if (changeButtonText) {
                    dataBind.buttonCancelFollowup.text = getString(R.string.button_cancel_schedule_new_followup)
                } else {
                    dataBind.buttonCancelFollowup.text = getString(R.string.button_cancel_followup)

                }
                if (showAddNewFollowupFields) {
                    // Closing rotates the arrow to 90 degrees and opening rotates it to -90.
                    hideShowAddNewFollowupFields(View.GONE, 90f)
                    showAddNewFollowupFields = false
                } else {
                    hideShowAddNewFollowupFields(View.VISIBLE, -90f)
                    showAddNewFollowupFields = true
                }
            }

            R.id.input_follow_up_date -> {
                AppUtils.showFollowupDateDialog(this, v as EditText,calendarMinDays,calendarMaxDays)
            }

            R.id.input_follow_up_time -> {
                AppUtils.showFollowupTimeDialog(this, v as EditText)
            }

            R.id.button_cancel_followup -> {
                // Custom-field validation runs only when `validateData` passes, so a missing
                // reason reports just that error.
                if (validateData() &&
                    customFieldUtils?.customFieldValidations(dataBind.constraintRootCancelFollowup) == true
                ) {
                    setApiData()
                } else Log.d("TAG", "onClick: ")
            }

            R.id.image_close -> {
                onBackPressed()
            }

            R.id.followupCount -> {
                // The picker's dd-MM-yyyy text is sent with dashes changed to slashes, giving
                // dd/MM/yyyy; the count appears in `onSuccess`.
                ApiCall(this).getScheduledFollowupsCount(
                    leadRepository, dataBind.inputFollowUpDate.text.toString().replace("-", "/")
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the activity finishes; the success paths also close through this method, so
        // they get the same slide-down exit.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**
     * This method is used to initialize or set view/widget XML properties
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)
        customFieldUtils =
            CustomFieldUtils(this, dataBind.linearCustomFields, dataBind.constraintRootCancelFollowup)
        dataBind.textCancelFollowupMessage.background = AppUtils.setBackgroundWithRoundedBorder(
            this@CancelFollowupActivity,
            R.color.color_failure
        )
        dataBind.textCancelCurrentFollowupMessage.background = AppUtils.setBackgroundWithRoundedBorder(
            this@CancelFollowupActivity,
            R.color.color_failure
        )
        dataBind.textInputReason.hint = AppUtils.setRequiredIndicator(this,getString(R.string.hint_cancellation_reason))
        val calendar = Calendar.getInstance()
        // `calendarMinDays` is still 0 here, because the configured value is loaded further down;
        // these defaults are replaced anyway once the scheduled date and time are set below.
        calendar.add(Calendar.DAY_OF_MONTH,calendarMinDays)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR)
        AppUtils.setInputDate(currentDay, currentMonth, currentYear, dataBind.inputFollowUpDate)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // The default time is one hour past the current hour.
        val currentHour = calendar[Calendar.HOUR_OF_DAY] + 1
        AppUtils.setInputTime(currentMinute, currentHour, dataBind.inputFollowUpTime)
        val savedConstants = ConstantUtils.getConstantsPreference(this)
        if (savedConstants != null) {
            cancellationReasonList.addAll(ConstantUtils.getFollowupCancellationReasons(savedConstants))
            customFieldList.addAll(ConstantUtils.getFollowupCustomFields(savedConstants))
            dataBind.linearCustomFields.visibility =
                if (customFieldList.isNotEmpty()) View.VISIBLE else View.GONE
            clientHandler = AppUtils.loadClientJson(this, savedConstants)
            val constants = savedConstants.constants
            // A missing followup configuration falls back to a 0 to 60 day window, and a missing
            // client id falls back to "0".
            calendarMinDays = constants?.clientConfiguration?.followupConfiguration?.start?.toInt() ?: 0
            calendarMaxDays = constants?.clientConfiguration?.followupConfiguration?.end?.toInt() ?: 60
            val id = constants?.client?.id ?: "0"
            testForAparnaUsingTestQA = AppUtils.testForAparnaUsingTestQA(id)
            // In this mode the replacement section stays hidden and the notes hint carries the
            // required marker, matching the extra check in `validateData`.
            if(testForAparnaUsingTestQA){
                dataBind.constraintAddNewFollowup.visibility = View.GONE
                dataBind.constraintAddNewFollowupFields.visibility = View.GONE
                dataBind.inputNotes.hint = AppUtils.setRequiredIndicator(this,getString(R.string.hint_cancellation_reason))
            }
        }

        // set value in scheduled on
        val scheduledFollowup = Followup(this.scheduledFollowup)
        // The server timestamp carries an offset, and it is shown as dd-MM-yyyy in the app's time
        // zone; the time uses the hh:mm a pattern the pickers also produce.
        val date = AppUtils.changeDateFormat(
            scheduledFollowup.scheduledOn,
            "dd-MM-yyyy",
            arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
            AppUtils.getTimeZone()
        )
        dataBind.inputFollowUpDate.setText(date)

        val time = AppUtils.changeDateFormat(
            scheduledFollowup.scheduledOn,
            "hh:mm a",
            arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
            AppUtils.getTimeZone()
        )
        dataBind.inputFollowUpTime.setText(time)

        // set agenda to edit text
        dataBind.inputAgenda.setText(scheduledFollowup.agenda.toString())

        // handle custom fields
        if (customFieldList.isNotEmpty()) {
            AppUtils.show(dataBind.linearCustomFields)
            customFieldUtils?.addCustomFields(customFieldList)
            // Each generated field's `TAG_ID` serves as its key in the scheduled map, so fields
            // whose key has a non-null value are pre-filled and the rest stay empty.
            for (customField in dataBind.linearCustomFields.children) {
                this.scheduledFollowup?.let {
                    val tag = customField.getTag(R.id.TAG_ID)
                    it[tag]?.toString()?.let { value ->
                        customFieldUtils?.populateCustomFieldData(value, customField)
                    }
                }
            }
        }
        dataBind.inputReason.setOnClickListener(this)
        dataBind.constraintAddNewFollowup.setOnClickListener(this)
        dataBind.inputFollowUpDate.setOnClickListener(this)
        dataBind.inputFollowUpTime.setOnClickListener(this)
        dataBind.buttonCancelFollowup.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
        dataBind.followupCount.setOnClickListener(this)
        dataBind.inputTimeZone.setOnClickListener(this)
        // The time-zone input starts at the app's own time zone, and the same value is kept in
        // `TAG_TIME_ZONE`.
        val timeZone = AppUtils.getTimeZone()
        dataBind.inputTimeZone.apply {
            setText(timeZone)
            setTag(R.id.TAG_TIME_ZONE, timeZone)
        }
        // The text watchers below are added after the date, time and zone texts are set, so those
        // writes fire nothing; this explicit call computes the preview and `addNewFollowUpDate`
        // once.
        convertTimeAccordingToTimeZone()
        dataBind.inputFollowUpDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                convertTimeAccordingToTimeZone()
            }
        })
        dataBind.inputFollowUpTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                convertTimeAccordingToTimeZone()
            }
        })
    }

    private fun setDialogListAdapter(
        data: List<Pair<String, String>>,
        selectedItem: Any? = null,
        isSingleSelection: Boolean = true
    ) {
        // A fresh adapter is built for each dialog, so no selection carries over except through
        // `selectedItem`.
        dataAdapter = DialogListMapAdapter(
            context = this, dataMap = ArrayList(data), isSingleSelection = isSingleSelection
        )
        // The unchecked cast and preselection run inside `handleException`, so a tag of another
        // type leaves nothing ticked.
        AppUtils.handleException {
            // if there is a previously selected item, preselect it
            (selectedItem as? ArrayList<Pair<String, String>>)?.let {
                dataAdapter?.setSelectedItems(it)
            }
        }
        iListData?.adapter = dataAdapter
    }

    /**
     * This method is used to validate data
     *
     * @return
     */
    private fun validateData(): Boolean {
        // Returns true only when a reason is present and, in the client-id mode, a note is present
        // too; otherwise one error snackbar is shown and it returns false.
        when {
            dataBind.inputReason.text.toString().isBlank() -> SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootCancelFollowup,
                getString(R.string.error_select_cancellation_reason),
                SellDoSnackBar.ERROR
            )
            testForAparnaUsingTestQA && dataBind.inputNotes.text.toString().isBlank() -> SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootCancelFollowup,
                getString(R.string.error_enter_follow_up_note),
                SellDoSnackBar.ERROR
            )
            else -> return true
        }
        return false
    }

    /**
     * This method is used to set this data and place API call
     */
    private fun setApiData() {
        if (scheduledFollowup != null) {
            val dataMap = HashMap<String, Any>()
            // Custom-field values are collected into a new map; null entries are skipped when they
            // are copied into the request.
            val customFieldValues = customFieldUtils?.mapCustomField(HashMap())

            val scheduledFollowup = Followup(this.scheduledFollowup)

            // A blank agenda input falls back to the original agenda.
            dataMap["followup[agenda]"] =
                dataBind.inputAgenda.text.toString().takeIf { it.isNotBlank() }
                    ?: scheduledFollowup.agenda.orEmpty()

            dataMap["followup[followup_type]"] = scheduledFollowup.followupType.orEmpty()
            dataMap["followup[lead_id]"] = scheduledFollowup.leadId.orEmpty()
            val dateTime = dataBind.inputFollowUpDate.text.toString()+" "+dataBind.inputFollowUpTime.text.toString()
            // In replacement mode the cancel request carries the newly entered date and time,
            // reformatted from dd-MM-yyyy hh:mm aaa; otherwise it keeps the original scheduledOn,
            // and a value that fails to parse becomes "".
            val utcDateTime = if (changeButtonText) AppUtils.changeDateFormat(
                dateInput = dateTime,
                dateOutputFormat = "yyyy-MM-dd'T'HH:mm:ssZ",
                dateInputFormat = arrayOf("dd-MM-yyyy hh:mm aaa")
            ) ?: "" else scheduledFollowup.scheduledOn.orEmpty()
            dataMap["followup[scheduled_on]"] = utcDateTime
            // cancellation related data
            dataMap["followup[status]"] = "cancelled"
            dataMap["followup[cancellation_note]"] = dataBind.inputNotes.text.toString().trim()
            dataMap["followup[cancellation_reason]"] =
                (dataBind.inputReason.getTag(R.id.TAG_ID) ?: "").toString()

            dataMap["followup[subject]"] = scheduledFollowup.subject.orEmpty()
            dataMap["followup[project_id]"] = scheduledFollowup.projectId.orEmpty()

            if (customFieldValues != null) {
                // Each custom field is sent as `followup[key]`.
                customFieldValues.keys.forEach {
                    customFieldValues[it]?.let { value ->
                        dataMap["followup[$it]"] = value.toString()
                    }
                }
            }
            Log.d("TAG", "setApiData: ${Gson().toJson(dataMap)}")
            // Every value put in `dataMap` is a String, which the `Map<String, String>` cast at
            // the call below relies on.
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonCancelFollowup, true)
            // The new followup is sent only after the cancel request succeeds.
            pendingNewFollowup = {
                scheduleNewFollowupAfterCancellingOldOne(
                    followUpDetailMap = scheduledFollowup, customFieldValues = customFieldValues
                )
            }
            // The result comes back through `onSuccess` or `onFailure` with `API_CANCEL_FOLLOWUP`.
            ApiCall(this).cancelFollowup(
                leadRepository, scheduledFollowup.leadId.orEmpty(), scheduledFollowup.id.orEmpty(), dataMap as Map<String, String>
            )
        }
    }

    // schedule new followup
    private fun scheduleNewFollowupAfterCancellingOldOne(
        followUpDetailMap: Followup, customFieldValues: HashMap<String, Any>?
    ) {
        // This check is repeated here even though the caller checks too, so invoking the lambda
        // outside replacement mode sends nothing.
        if (changeButtonText) {
            val dataMap = HashMap<String, Any>()
            dataMap["followup[agenda]"] = dataBind.inputAgenda.text.toString()
            dataMap["followup[followup_type]"] = followUpDetailMap.followupType.toString()
            dataMap["followup[lead_id]"] = followUpDetailMap.leadId.toString()
            // Uses the UTC value last computed by `convertTimeAccordingToTimeZone` from the
            // entered date, time and selected zone, not the cancel request's `scheduled_on`.
            dataMap["followup[scheduled_on]"] = addNewFollowUpDate
            dataMap["followup[status]"] = "scheduled"
            dataMap["followup[project_id]"] = followUpDetailMap.projectId.orEmpty()
            // A missing subject falls back to a single space through `AppUtils.getDefaultString`.
            dataMap["followup[subject]"] = AppUtils.getDefaultString(followUpDetailMap.subject, " ")
            if (customFieldValues != null) {
                customFieldValues.keys.forEach {
                    customFieldValues[it]?.let { value ->
                        dataMap["followup[$it]"] = value.toString()
                    }
                }
            }
            Log.d("TAG", "setApiData: ${Gson().toJson(dataMap)}")
            // The request starts 1000 ms after the cancel request succeeds.
            // myLooper() is non-null here because this path runs from the cancel success
            // callback on the main thread.
            Handler(Looper.myLooper()!!).postDelayed({
                // The result is handled under `API_SCHEDULE_FOLLOW_UP`, and only that branch
                // closes the activity in replacement mode.
                ApiCall(this).scheduleFollowUp(leadRepository, followUpDetailMap.leadId.orEmpty(), dataMap as Map<String, String>)
            }, 1000)
        }
    }

    /**
     * This method is used to hide show addNewFollowup button & rotate arrow image
     *
     * @param visibility
     * @param rotation
     */
    private fun hideShowAddNewFollowupFields(visibility: Int, rotation: Float) {
        dataBind.constraintAddNewFollowupFields.visibility = visibility
        dataBind.imageArrow.rotation = rotation
    }

    override fun onStarted(requestCode: Int, vararg any: Any?) {
        when (requestCode) {
            LeadRepository.API_CANCEL_FOLLOWUP -> {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonCancelFollowup, true)
            }
            LeadRepository.API_GET_FOLLOWUP_COUNT -> {
                // Skips showing the progress dialog when one is already visible, so repeated taps
                // do not stack dialogs.
                if(!GifProgress.getInstance().isDialogShowing) GifProgress.getInstance().showProgress(this)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg any: Any?) {
        when (requestCode) {
            LeadRepository.API_CANCEL_FOLLOWUP -> {
                if (response is ConversationFollowupsResponse.FollowupResult) {
                    AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonCancelFollowup, false)
                    var message = ""
                    if(changeButtonText){
                        // The field is cleared before invoking, so a repeated success callback
                        // cannot schedule the replacement twice.
                        val pending = pendingNewFollowup
                        pendingNewFollowup = null
                        pending?.invoke()
                        message = Followup(response.followup).followupType.toString().replaceFirstChar{it.uppercase()}+" followup cancelled and new followup scheduled successfully!"
                        AnalyticsConsts.setAnalyticsData("action_cancel_and_schedule_new_follow_up",
                            
                            Pair("param_follow_up_type",
                                Followup(response.followup).followupType ?: ""))
                    } else {
                        message = Followup(response.followup).followupType.toString().replaceFirstChar{it.uppercase()}+" followup cancelled successfully!"
                        AnalyticsConsts.setAnalyticsData("action_cancel_follow_up",Pair("param_follow_up_type", Followup(response.followup).followupType ?: ""))
                    }
                    // In replacement mode the activity stays open until the schedule request
                    // succeeds; otherwise it returns the cancelled followup and message right
                    // away.
                    if (!changeButtonText) {
                        val intent = Intent().apply {
                            putExtra("arg_scheduled_followup", response.followup as Serializable)
                            putExtra("arg_message", message)
                            // Each success path returns the same three extras, so the caller reads
                            // one result shape whichever request finished last.
                            putExtra("arg_refresh_list", 111)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        onBackPressed()
                    }
                }
            }
            LeadRepository.API_SCHEDULE_FOLLOW_UP -> {
                if (response is ConversationFollowupsResponse.FollowupResult) {
                    val message = Followup(response.followup).followupType.toString().replaceFirstChar{it.uppercase()}+" followup cancelled and new followup scheduled successfully!"
                    AnalyticsConsts.setAnalyticsData("action_cancel_and_schedule_new_follow_up",
                        
                        Pair("param_follow_up_type",
                            Followup(response.followup).followupType ?: ""))
                    val intent = Intent().apply {
                        putExtra("arg_scheduled_followup", response.followup as Serializable)
                        putExtra("arg_message", message)
                        putExtra("arg_refresh_list", 111)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    onBackPressed()
                }
            }
            LeadRepository.API_GET_FOLLOWUP_COUNT -> {
                if(response is SearchCriteriaCountResponse){
                    GifProgress.getInstance().dismissProgress()
                    dataBind.followupCount.text = "Number of followups scheduled/pending on "+dataBind.inputFollowUpDate.text+": (${response.count})"
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Hides the button loader for every request code, and dismisses the progress dialog only
        // for a count request.
        runOnUiThread {
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonCancelFollowup, false)
            if (requestCode == LeadRepository.API_GET_FOLLOWUP_COUNT) GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(this,
                dataBind.constraintRootCancelFollowup,
                message,
                SellDoSnackBar.ERROR)
        }
    }

    private fun convertTimeAccordingToTimeZone(): String?{
        val date = dataBind.inputFollowUpDate.text.toString()
        val time = dataBind.inputFollowUpTime.text.toString()
        // The merged text matches the "dd-MM-yyyy, hh:mm a" input pattern below.
        val mergedDateTime = "$date, $time"
        // If the date or time is empty, the method returns "" and leaves the label and
        // `addNewFollowUpDate` untouched.
        if(date.isNotEmpty() && time.isNotEmpty()) {
            Log.d("TAG", "convertTimeAccordingToTimeZone: $mergedDateTime")
            val dateFormat =
                AppUtils.changeDateFormat(mergedDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", arrayOf("dd-MM-yyyy, hh:mm a"))
            val fromTimeFormat = DateTimeUtils.convertDubaiToIndiaUTC(
                dubaiTime = dateFormat,
                timezone =  dataBind.inputTimeZone.text.toString()
            )
            val finalDate =
                AppUtils.changeDateFormat(fromTimeFormat, "dd-MM-yyyy, hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm"))
            dataBind.tvTimeZoneDateTime.text = "Will be scheduled in your timezone at $finalDate"
            // Each "Z" becomes ".000+00:00", so a value ending 10:30:00Z is stored ending
            // 10:30:00.000+00:00.
            addNewFollowUpDate = DateTimeUtils.convertToUtcDateTime(mergedDateTime, dataBind.inputTimeZone.text.toString()).replace("Z", ".000+00:00")
            return finalDate
        }
        return ""
    }
}
