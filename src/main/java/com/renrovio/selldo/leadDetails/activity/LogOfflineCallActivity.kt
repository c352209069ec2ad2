package com.renrovio.selldo.leadDetails.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityLogOfflineCallBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.FileUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class LogOfflineCallActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    private lateinit var dataBind: ActivityLogOfflineCallBinding
    private lateinit var leadRepository: LeadRepository

    //Initialization variables
    var dataAdapter: DialogListMapAdapter? = null
    /**
     * After validateFields succeeds this holds the entered duration in seconds.
     */
    private var duration: Long = 0
    private lateinit var playAudio: MediaPlayer
    private var editText: TextInputEditText? = null
    private var enableCommunication: Constants.Client.EnableCommunication? = null
    private var leadDetail: LeadDetailBasicResponse? = null
    override var iListData: RecyclerView? = null
    private var apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var leadId: String = ""
    private var selectedDirection: String = ""
    private var selectedStatus: String = ""
    private var selectedDate: String = ""
    private var selectedTime: String = ""
    private var createdAt: String = ""
    /**
     * This must equal the literal checked in validateFields. Until a unit is picked, the entered
     * duration is read as minutes.
     */
    private var selectedDurationType = "minute(s)"
    private var directionList = ArrayList<String>()
    private var statusList = ArrayList<String>()
    private var durationList = ArrayList<String>()
    private var selectDataFor: String = ""
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null value is stored as an empty string.
            selectDataFor = value ?: ""
        }
    private var receivedMessage: String = ""
    private var audioFilePath: String = ""

    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                data.getStringExtra("arg_message")?.let { receivedMessage = it }
            }
            // The cast is unchecked and runs inside AppUtils.handleException. Whatever it yields
            // is forwarded to the caller unchanged, together with the message.
            val scheduleData = AppUtils.handleException({
                data?.getSerializableExtra("arg_scheduled_followup")
                        as HashMap<String, Any?>
            })
            val intent = Intent()
            intent.putExtra("arg_message", receivedMessage)
            intent.putExtra("arg_scheduled_followup", scheduleData)
            intent.putExtra("arg_refresh_list", 111)
            setResult(RESULT_OK, intent)
            // When the follow-up screen returns RESULT_OK its data is forwarded. Any other result
            // still reports the saved call and closes this activity.
            this.onBackPressed()
        } else {
            finishWithLoggedCall()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_log_offline_call)

        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id") ?: ""
        }
        leadDetail = AppUtils.handleException({
            // A missing or mismatched extra leaves leadDetail null. In that case a successful save
            // returns to the caller without opening the follow-up screen.
            intent?.getSerializableExtra("key_lead_response") as LeadDetailBasicResponse?
        })
        init()
    }

    /**
     * The setter is ignored. The dialog context is always this activity.
     */
    override var contextDialog: Context?
        get() = this
        set(_) {}

    /**
     * Handles the positive button click event for the dialog.
     *
     * @param dialog The interface for the dialog to be dismissed upon button click.
     */
    override fun positiveButtonClick(dialog: DialogInterface?) {
        when (selectDataFor) {

            FIELD_DURATION -> {
                editText = dataBind.inputDurationUnit
            }

            FIELD_STATUS -> {
                editText = dataBind.inputStatus
            }

            FIELD_DIRECTION -> {
                editText = dataBind.inputDirection
            }
        }
        dataAdapter?.apply {
            // Text and state change only when exactly one item is selected. With nothing selected,
            // only the tag below is updated.
            if (selectedItems.size == 1) {
                editText?.setText(selectedItems.firstOrNull()?.second)
                when (selectDataFor) {
                    FIELD_DURATION -> {
                        selectedDurationType = selectedItems.firstOrNull()?.first ?: ""
                    }

                    FIELD_STATUS -> {
                        // Only the "answered" key enables the duration. Any other status key,
                        // including the second entry, counts as MISSED. That locks the duration at
                        // "0" and also drops any attached recording.
                        if (selectedItems.firstOrNull()?.first == "answered") {
                            selectedStatus = ANSWERED
                            setInputOfflineCallDuration("", true)
                        } else {
                            selectedStatus = MISSED
                            setInputOfflineCallDuration("0", false)
                        }
                    }

                    FIELD_DIRECTION -> {
                        // Direction is sent as "1" for inbound and "2" for anything else.
                        selectedDirection =
                            if (selectedItems.firstOrNull()?.first == "inbound") "1" else "2"
                    }
                }
            }
            // The tag stores the selection so that reopening the dialog from onClick can preselect
            // it. It is written even when nothing is selected.
            editText?.setTag(R.id.TAG_MODAL_SELECTION, selectedItems)
        }
        dialog?.dismiss()
    }

    /**
     * Sets up a TextWatcher for the search input field to filter data in the dialog's adapter.
     *
     * @param inputSearch The EditText used for searching within the dialog.
     * @param emptyMessageView The TextView to display a message if no data is found.
     * @param progressLoader The ProgressBar used to indicate loading.
     * @return The TextWatcher associated with the search input field.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar,
    ): TextWatcher {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null text filters with an empty string.
                dataAdapter?.filter(s?.toString() ?: "")
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }

    /**
     * Handles click events for various views in the activity, performing actions based on the clicked view's ID.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> {
                this.onBackPressed()
            }

            R.id.input_direction -> {
                selectDataFor = FIELD_DIRECTION
                selectQueryListData()
                setDialogListAdapter(
                    directionList.map { Pair(AppUtils.getKeyFromReadableName(it), it) },
                    view?.getTag(R.id.TAG_MODAL_SELECTION)
                )
            }

            R.id.input_status -> {
                selectDataFor = FIELD_STATUS
                selectQueryListData()
                setDialogListAdapter(
                    statusList.map { Pair(AppUtils.getKeyFromReadableName(it), it) },
                    view?.getTag(R.id.TAG_MODAL_SELECTION)
                )
            }

            R.id.input_date -> {
                //Getting Constants from SharedPreferences
                val constantsPreference = ConstantUtils.getConstantsPreference(this)
                val constants = constantsPreference?.constants
                val clientId: String = constants?.client?.id ?: "0"
                val isCASA = AppUtils.isCasa(clientId)
                // When no constants are stored, the client id falls back to "0".
                AppUtils.showDateDialog(this, view as EditText, true, isCASA)
            }


            R.id.input_time -> {
                AppUtils.showTimeDialog(this, view as EditText)
            }

            R.id.input_duration_unit -> {
                // The unit picker opens only after the status has been set to ANSWERED.
                if (selectedStatus == ANSWERED) {
                    selectDataFor = FIELD_DURATION
                    selectQueryListData()
                    setDialogListAdapter(
                        durationList.map { Pair(AppUtils.getKeyFromReadableName(it), it) },
                        view?.getTag(R.id.TAG_MODAL_SELECTION)
                    )
                }
            }

            R.id.button_save -> {
                selectedDate = dataBind.inputDate.text.toString()
                selectedTime = dataBind.inputTime.text.toString()
                if (validateFields()) {
                    // An empty path means no recording is attached, so the overload without a file
                    // part is used.
                    if (audioFilePath == "") {
                        val apiCall = ApiCall(this)
                        apiCall.addOfflineCall(
                            leadRepository,
                            selectedDirection,
                            selectedStatus,
                            createdAt,
                            leadId,
                            duration.toString(),
                            dataBind.inputNote.text.toString()
                        )
                    } else {
                        val sourceFile = File(audioFilePath)
                        // This local shadows the field. It is the recording's own length in
                        // seconds, while this.duration below is the length the user entered. Both
                        // are sent.
                        val duration = audioDuration(audioFilePath)

                        // Prepare the request body as a file
                        val audioRequestBody = sourceFile.asRequestBody("/".toMediaTypeOrNull())

                        // Create the part using createFormData
                        val audioPart = MultipartBody.Part.createFormData(
                            "recording_file", sourceFile.name, audioRequestBody
                        )

                        //Checking the File size to determine the upload possibilities
                        if (isFileLessThan15MB(sourceFile)) {
                            val apiCall = ApiCall(this)
                            apiCall.addOfflineCall(
                                leadRepository,
                                audioPart,
                                duration,
                                selectedDirection,
                                selectedStatus,
                                createdAt,
                                leadId,
                                this.duration.toString(),
                                dataBind.inputNote.text.toString()
                            )
                        } else {
                            //Displaying the snackBar of error that the file size has
                            // exceeded the limit
                            SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.root,
                                getString(R.string.error_file_size),
                                SellDoSnackBar.ERROR
                            )
                        }
                    }
                }
            }

            R.id.btn_upload -> {
                // Android 13 and later use READ_MEDIA_AUDIO through the launcher, which opens the
                // picker once the permission is granted. Older versions go through
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    setupReadPermissions()
                }
            }

            R.id.image_play_recording -> {
                try {
                    // The icon is switched before pause or start. Any exception from the player
                    // shows a snackbar instead.
                    if (playAudio.isPlaying) {
                        dataBind.imagePlayRecording.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.ic_play)
                        )
                        playAudio.pause()
                    } else {
                        dataBind.imagePlayRecording.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.ic_pause)
                        )
                        playAudio.start()
                    }
                } catch (e: Exception) {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.root,
                        getString(R.string.error_playing_audio),
                        SellDoSnackBar.ERROR
                    )
                }
            }

            R.id.image_remove_recording -> {
                // The player is stopped if it is playing and released in every case. The path is
                // cleared in every case, so Save sends no recording.
                if (playAudio.isPlaying) {
                    playAudio.stop()
                }
                playAudio.release()
                audioFilePath = ""
                dataBind.linearLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the back button press.
     * Finishes the activity and applies a custom exit animation.
     */
    override fun onBackPressed() {
        // finish comes first so that the exit animation applies to this activity closing.
        this.finish()
        this.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    private fun releasePlayer() {
        if (::playAudio.isInitialized) {
            playAudio.release()
        }
    }

    // Reports the saved call to the caller and closes this screen.
    private fun finishWithLoggedCall() {
        val intent = Intent()
        intent.putExtra(
            "arg_message",
            getString(R.string.success_added_log_offline)
        )
        setResult(RESULT_OK, intent)
        this.onBackPressed()
    }

    /**
     * Initializes the activity by setting up the repository, constants, and data lists.
     * Configures input fields and their hints for direction, status, date, time, and duration.
     * Sets up click listeners for interactive views.
     * Retrieves client configuration from SharedPreferences to control the visibility of attachments.
     */
    private fun init() {
        leadRepository = LeadRepository(apiInterface)

        val communicationValues = ConstantUtils.getEnableCommunicationValues(this)
        //Assigning to the global variable
        enableCommunication = communicationValues

        //Adding the array of data to list which will be used for the selection dialogs
        directionList.add("Inbound")
        // Order matters: the first durationList entry is the default unit shown and tagged below.
        directionList.add("Outbound")
        statusList.add("Answered")
        statusList.add("No Answered")
        durationList.add("Minute(s)")
        durationList.add("Second(s)")

        //Setting Up the hint and star with Some Text color
        dataBind.textInputDirection.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_call_direction))
        dataBind.textInputStatus.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_call_status))
        dataBind.textInputDate.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_date))
        dataBind.textInputTime.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_time))
        dataBind.textInputDuration.hint =
            AppUtils.setRequiredIndicator(this, getString(R.string.hint_duration))

        // Set default value
        dataBind.inputDurationUnit.setText(durationList.firstOrNull()?.toString())
        // The tag uses the same list-of-Pair shape that setDialogListAdapter casts back, so the
        // first opening preselects the first unit.
        durationList.firstOrNull()?.let {
            dataBind.inputDurationUnit.setTag(
                R.id.TAG_MODAL_SELECTION,
                arrayListOf(Pair(AppUtils.getKeyFromReadableName(it), it))
            )
        }

        //Setting Up the on Click Listener
        dataBind.imageClose.setOnClickListener(this)
        dataBind.inputDirection.setOnClickListener(this)
        dataBind.inputStatus.setOnClickListener(this)
        dataBind.inputDate.setOnClickListener(this)
        dataBind.inputTime.setOnClickListener(this)
        dataBind.inputDurationUnit.setOnClickListener(this)
        dataBind.buttonSave.setOnClickListener(this)
        dataBind.btnUpload.setOnClickListener(this)
        dataBind.imagePlayRecording.setOnClickListener(this)
        dataBind.imageRemoveRecording.setOnClickListener(this)

        //Getting Constants from SharedPreferences
        val constantsPreference: ConstantsResponse? =
            ConstantUtils.getConstantsPreference(this)
        val constants: Constants? = constantsPreference?.constants
        val clientConfiguration: Constants.ClientConfiguration? = constants?.clientConfiguration
        // The attachment row shows only when the flag is exactly true. Missing constants or
        // configuration hide it.
        if (clientConfiguration?.downloadOfflineCallRecording == true) {
            dataBind.addAttachment.visibility = View.VISIBLE
        } else {
            dataBind.addAttachment.visibility = View.GONE
        }
    }

    /**
     * Sets up a dialog list adapter with the provided data and configuration.
     *
     * This function initializes the `DialogListMapAdapter` with a list of pairs containing key-value data,
     * configures the selection mode (single or multiple), and optionally pre-selects items based on the provided
     * `selectedItem`. The adapter is then assigned to the dialog's RecyclerView.
     *
     * @param list The list of data as a list of pairs, where the first element is the key and the second
     * element is the display value.
     * @param selectedItem An optional parameter to pre-select items in the dialog, given as an
     * `ArrayList<Pair<String, String>>`.
     * @param isSingleSelection A boolean indicating whether the dialog should allow single item selection
     * (default is `true`).
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: Any? = null,
        isSingleSelection: Boolean = true,
    ) {
        // A new adapter is created on every opening. The previous selection comes only from the
        // view's tag.
        dataAdapter = DialogListMapAdapter(
            this, ArrayList(list), isSingleSelection
        )
        AppUtils.handleException({
            // The safe cast means a tag of any other type simply gives no preselection.
            val selectedItems = selectedItem as? ArrayList<Pair<String, String>>
            if (selectedItems != null) {
                dataAdapter?.setSelectedItems(selectedItems)
            }
        })
        // If iListData is null the adapter is still kept in dataAdapter, but nothing displays it.
        iListData?.apply {
            adapter = dataAdapter
        }
    }

    /**
     * Validates the input fields for adding a new offline call.
     *
     * This function checks if the necessary fields are filled out and if the date/time is valid.
     * It performs the following checks:
     * - Ensures the direction is selected.
     * - Ensures the status is selected.
     * - Ensures the date is selected.
     * - Ensures the time is selected.
     * - Ensures the duration is entered if the status is "ANSWERED".
     * - Validates that the date and time are in the past and that the call duration does not extend beyond the current time.
     *
     * If any of these validations fail, a Snackbar is shown with an appropriate error message,
     * and the function returns `false`. If all validations pass, it returns `true`.
     *
     * @return `true` if all the input fields are valid; `false` otherwise.
     */
    private fun validateFields(): Boolean {
        var callEnd: Date? = null
        var callStart: Date?
        var currentDate: Date?

        // Get the current date and time
        val currentDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        // Formatting and then parsing drops the milliseconds, so the comparisons below work at
        // one-second precision.
        currentDate = currentDateFormat.parse(currentDateFormat.format(Date()))
        // The date and time fields are joined with ", " and read as "dd-MM-yyyy, hh:mm a" (12-hour
        // clock with AM/PM), then rewritten in the same pattern used for currentDate.
        var parseDate = AppUtils.changeDateFormat(
            "$selectedDate, $selectedTime", "yyyy-MM-dd'T'HH:mm:ssZ",
            arrayOf("dd-MM-yyyy, hh:mm a")
        )
        callStart = AppUtils.parseStringToDate(
            parseDate,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )
        // This is set before the checks run. If parsing failed it is empty, but the parse-error
        // branch below returns false first, so no request is sent with that value.
        createdAt = parseDate
        // Sequential checks with early returns
        when {
            selectedDirection.isBlank() -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootOfflineCall,
                    getString(R.string.error_select_direction),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)
                return false
            }

            selectedStatus.isBlank() -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootOfflineCall,
                    getString(R.string.error_select_status),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)
                return false
            }

            selectedDate.isBlank() -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootOfflineCall,
                    getString(R.string.error_select_date),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)
                return false
            }

            selectedTime.isBlank() -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootOfflineCall,
                    getString(R.string.error_select_time),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)
                return false
            }

            // This check comes before the toLong calls below. For ANSWERED it guarantees the field
            // is not blank, and for MISSED setInputOfflineCallDuration has already written "0"
            // into it.
            dataBind.inputDuration.text.toString().isBlank() && selectedStatus == ANSWERED -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootOfflineCall,
                    getString(R.string.error_enter_duration),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)
                return false
            }

            // The when stops at its first matching branch, so this conversion only runs once every
            // required field has passed. Any unit other than the exact string "minute(s)" is
            // treated as seconds.
            selectedDurationType == "minute(s)" -> {
                val inputDuration = dataBind.inputDuration.text.toString().toLong()
                // The limit is strict: 4999 minutes is accepted and stored as 299,940 seconds,
                // while 5000 is rejected and no request is sent.
                if (inputDuration < 5000) {
                    // Minutes are stored as seconds, for example 12 minutes becomes 720.
                    duration = inputDuration * 60
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootOfflineCall,
                        "Duration should be less than 5000",
                        SellDoSnackBar.ERROR
                    )
                    return false
                }
            }

            else -> {
                // Seconds are kept as entered, with no upper limit.
                duration = dataBind.inputDuration.text.toString().toLong()
            }
        }
        // Date and time validations
        callEnd = callStart?.let { Date(it.time + TimeUnit.SECONDS.toMillis(duration)) }

        if (currentDate != null && callStart != null) {
            when {
                // The start must be strictly before the current second. A start equal to now
                // fails.
                callStart.compareTo(currentDate) >= 0 -> {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootOfflineCall,
                        getString(R.string.error_select_date_time_less_than_now),
                        SellDoSnackBar.ERROR
                    )
                    return false
                }

                callEnd != null && callEnd.compareTo(currentDate) >= 0 -> {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.constraintRootOfflineCall,
                        getString(R.string.error_call_duration_less_than_current_time),
                        SellDoSnackBar.ERROR
                    )
                    return false
                }
            }
        } else {
            // Reached when either the current time or the entered date and time could not be
            // parsed.
            SellDoSnackBar.showSnackBar(
                this,
                dataBind.constraintRootOfflineCall,
                getString(R.string.error_parsing_date),
                SellDoSnackBar.ERROR
            )
            return false
        }
        return true
    }

    companion object {
        private const val ANSWERED = "ANSWERED"
        private const val MISSED = "MISSED"
        private const val FIELD_DIRECTION = "Direction"
        private const val FIELD_STATUS = "Status"
        private const val FIELD_DURATION = "Duration"
        private const val PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE = 101
        private const val PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 102
    }

    /**
     * Sets the state of the duration input field and the clickability of upload button based on the status selected.
     *
     * @param text The text to set in the duration input field.
     * @param status A boolean indicating whether the duration field should be enabled or disabled.
     */
    private fun setInputOfflineCallDuration(text: String, status: Boolean) {
        // Disabling the field also detaches any picked recording, so a MISSED call is never saved
        // with audio.
        dataBind.inputDuration.setText(text)
        if (status) {
            dataBind.inputDuration.isFocusableInTouchMode = true
            dataBind.inputDuration.isFocusable = true
            dataBind.inputDuration.isClickable = true
            // The upload button is toggled together with the duration field.
            dataBind.btnUpload.isClickable = true
            dataBind.inputDuration.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_crypt
                )
            )
            dataBind.inputDurationUnit.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_crypt
                )
            )
        } else {
            dataBind.inputDuration.isFocusableInTouchMode = false
            dataBind.inputDuration.isFocusable = false
            dataBind.inputDuration.isClickable = false
            dataBind.btnUpload.isClickable = false
            dataBind.inputDuration.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_heritage
                )
            )
            dataBind.inputDurationUnit.setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_heritage
                )
            )
            releasePlayer()
            audioFilePath = ""
            dataBind.linearLayout.visibility = View.GONE
        }
    }

    /**
     * Called when a task is started.
     *
     * This function updates the UI to indicate that a task has started, such as showing
     * a progress bar and disabling the save button.
     *
     * @param requestCode The request code associated with the task.
     * @param additionalParams Additional parameters that might be needed for the task.
     */
    override fun onStarted(requestCode: Int, vararg additionalParams: Any?) {
        AppUtils.updateLoaderVisibility(
            dataBind.progressBar, dataBind.buttonSave, true
        )
    }

    /**
     * Handles a failure event by updating the UI and displaying an error message.
     *
     * This function runs on the UI thread to ensure UI updates are safe. It hides
     * the progress bar, re-enables the save button, and shows a snackbar with the
     * given message to inform the user of the failure.
     *
     * @param msg The error message to display.
     * @param requestCode The request code associated with the task.
     */
    override fun onFailure(msg: String, requestCode: Int) {
        // UI work is posted to the main thread, whichever thread delivers the failure.
        runOnUiThread {
            AppUtils.updateLoaderVisibility(
                dataBind.progressBar, dataBind.buttonSave, false
            )
            SellDoSnackBar.showSnackBar(
                this, dataBind.constraintRootOfflineCall, msg, SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * Called when a task is successful.
     *
     * This function handles the successful completion of a specific task identified by the request code.
     * It updates the UI to reflect the completion, returns a success message to the caller, and optionally
     * navigates to the next screen if a follow-up is scheduled.
     *
     * @param responseData The response data from the task, which can be of any type.
     * @param requestCode The request code associated with the task.
     * @param additionalParams Additional parameters that might be needed for the task.
     */
    override fun onSuccess(responseData: Any, requestCode: Int, vararg additionalParams: Any?) {
        when (requestCode) {
            // Only this request code is handled. Other codes leave the loader and the screen
            // unchanged.
            LeadRepository.API_ADD_OFFLINE_CALL_LOG -> {
                AnalyticsConsts.setAnalyticsData("action_call_offline")
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar, dataBind.buttonSave, false
                )
                //Navigating to the Follow up screen if the scheduled follow for the offline call (otherwise making the response back)
                if (dataBind.cbxScheduleFollowUp.isChecked && leadDetail != null) {
                    //Checking the phone and email status if its prsent then will enable them or show appropriate UI
                    leadDetail?.let { item ->
                        val checkPhoneEMailStatus = Pair(
                            item.uiPrimaryPhone != null,
                            enableCommunication?.email == true && item.uiPrimaryEmail != null
                        )
                        // Passing the data to the followup screen and initializing the activity
                        val intent = Intent(
                            this,
                            FollowUpActivity::class.java,
                        ).apply {
                            // The id sent here comes from leadDetail, not from leadId.
                            putExtra("key_lead_id", item.id)
                            putExtra("key_is_phone_email", checkPhoneEMailStatus)
                        }
                        // The follow-up screen's result returns through startForResult, which then
                        // closes this activity with its own result.
                        startForResult.launch(intent)
                        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
                    }
                } else {
                    finishWithLoggedCall()
                }
            }
        }
    }

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                getContent.launch("audio/*")
            } else {
                // Explain why the permission is needed and ask for it again
                val builder = MaterialAlertDialogBuilder(this)
                builder.setMessage("Permission to access the storage is required for this app to upload the audio.")
                    .setTitle("Permission required")

                // After a denial, OK requests READ_MEDIA_AUDIO again.
                builder.setPositiveButton("OK") { dialog, which ->
                    requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)
                }

                val dialog = builder.create()
                dialog.show()
            }
        }

    /**
     * Handles the selection of audio for upload.
     *
     * @param uri The URI of the selected audio file. If the URI is null, the selection was cancelled.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                val fileUtils = FileUtils(this)
                // The path, rather than the Uri, is kept because both MediaPlayer and
                // MediaMetadataRetriever are given a file path.
                audioFilePath = fileUtils.getPath(uri).orEmpty()
                dataBind.linearLayout.visibility = View.VISIBLE
                dataBind.textFileName.text =
                    fileUtils.getNameFromURI(this, uri).toString()
                try {
                    releasePlayer()
                    playAudio = MediaPlayer()
                    playAudio.setDataSource(audioFilePath)
                    // A file that cannot be prepared is rejected here. The path is cleared so Save
                    // sends the call without a recording.
                    playAudio.prepare()
                } catch (e: Exception) {
                    SellDoSnackBar.showSnackBar(
                        this, dataBind.root, getString(R.string.error_audio_type), SellDoSnackBar.ERROR
                    )
                    audioFilePath = ""
                    dataBind.linearLayout.visibility = View.GONE
                }
            }
        }

    /**
     * Checks if the file size is less than or equal to 15 MB.
     *
     * @param file The file to check.
     * @return True if the file size is less than or equal to 15 MB, false otherwise.
     */
    private fun isFileLessThan15MB(file: File): Boolean {
        val fileSize = file.length().toString().toInt()
        // The limit is 15 × 1024 × 1024 = 15,728,640 bytes. A file of exactly that size is
        // accepted.
        return fileSize <= 15 * 1024 * 1024
    }

    /**
     * Calculates the duration of an audio file in seconds.
     *
     * @param filePath The path to the audio file.
     * @return The duration of the audio file in seconds, or "0" if the file path is empty.
     */
    private fun audioDuration(filePath: String): String {
        // An empty path skips the metadata read and reports "0".
        return if (filePath != "") {
            // Create a MediaMetadataRetriever instance
            val retriever = MediaMetadataRetriever()

            // Set the data source to the audio file
            retriever.setDataSource(filePath)

            // Retrieve the duration as a metadata key
            val durationKey = MediaMetadataRetriever.METADATA_KEY_DURATION

            // Get the duration in milliseconds and convert it to seconds
            val durationSeconds = retriever.extractMetadata(durationKey)?.toLong()?.let {
                // Milliseconds are truncated to whole seconds, so 93,500 ms becomes 93.
                TimeUnit.MILLISECONDS.toSeconds(
                    it
                )
            }
            retriever.release()
            durationSeconds.toString()
        } else "0"
    }

    /**
     * Checks if the app has permission to read external storage.
     * If permission is not granted, it requests the necessary permissions.
     * Shows an explanation dialog if the user has previously denied the permission.
     */
    private fun setupReadPermissions() {
        //Checking If the Permission is granted for the reading files from the external storage
        val permissionReading = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (permissionReading != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog appears only after an earlier denial. Both paths end in the
            // same READ_EXTERNAL_STORAGE request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setMessage("Permission to access the storage is required for this app to upload the audio.")
                    .setTitle("Permission required")

                builder.setPositiveButton("OK") { dialog, which ->
                    makeRequest(true)
                }

                val dialog = builder.create()
                dialog.show()
            } else {
                makeRequest(true)
            }
        } else {
            getContent.launch("audio/*")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            getContent.launch("audio/*")
        }
    }

    /**
     * Requests the necessary permissions based on the type of request.
     * If `isReadRequest` is `true`, it requests permission to read external storage.
     * Otherwise, it requests permission to write to external storage.
     *
     * @param isReadRequest `true` to request read permission, `false` to request write permission.
     */
    private fun makeRequest(isReadRequest: Boolean) {
        // Every call in this class passes true.
        if (isReadRequest) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
