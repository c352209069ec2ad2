/*
 * Collects a follow-up for one lead and submits it: its type, date, time, time zone, an optional
 * project, agenda, subject and custom fields. onCreate reads the intent extras and preferences,
 * then init fills in defaults and wires the click and text listeners. Each date or time edit
 * recomputes the UTC send time, and a date edit also re-fetches that day's follow-up count.
 * Tapping Schedule validates the form and asks the server for events already scheduled at that
 * moment. If any exist, ScheduledEventActivity must return OK before setApiData posts; otherwise
 * it posts at once. Picker dialogs share selectDataFor, dataAdapter and listData, and
 * positiveButtonClick writes the pick back to the field it belongs to.
 */
package com.renrovio.selldo.leadDetails.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityFollowUpBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.getKeyFromReadableName
import com.renrovio.selldo.utils.AppUtils.show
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
import com.google.gson.JsonElement
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowUpActivity : AppCompatActivity(), View.OnClickListener, ApiListener, SearchQueryListDataDialog {
    private lateinit var dataBind: ActivityFollowUpBinding

    private lateinit var leadRepository: LeadRepository
    var clientHandler: ClientHandler? = null
    /**
     * Client built without a token; scheduleFollowUp sends userEmail and authToken itself through
     * this interface.
     */
    private var apiInterface: ApiInterface? = null
    /**
     * Client with a token, backing leadRepository for the count, project and scheduled-event
     * requests.
     */
    private var apiTokenInterface: ApiInterface? = null
    /**
     * Holds the most recent schedule request so its callback can be tied to it.
     */
    var call: Call<ConversationFollowupsResponse.FollowupResult>? = null
    private var industryHandler: IndustryHandler? = null

    private var customFieldUtils: CustomFieldUtils? = null
    private var editText: TextInputEditText? = null
    private var dataAdapter: DialogListMapAdapter? = null
    private var listData: RecyclerView? = null

    private val projectList = ArrayList<Constants.Project>()
    private val followUpTypeList = ArrayList<String>()
    private val customFieldList = ArrayList<Constants.CustomField>()
    /**
     * Time zone names offered by the time zone dialog; if it is empty, a warning snackbar is shown
     * instead.
     */
    private var timeZoneList = ConstantUtils.getTimeZone()


    /**
     * Project id from the dialog; stays empty when no project is picked and is then sent as an
     * empty project_id.
     */
    private var selectedProject: String = ""
    /**
     * Key form of the chosen type, produced by getKeyFromReadableName, not the label shown in the
     * field.
     */
    private var selectedFollowUpType: String = ""
    /**
     * UTC timestamp ending in .000+00:00, set by convertTimeAccordingToTimeZone; used as both ends
     * of the scheduled-events query and as scheduled_on.
     */
    private var selectedDateTime: String = ""
    private var leadId: String = ""
    private var isAgendaMandatory: Boolean = false
    private var userEmail: String = ""
    private var authToken: String = ""
    /**
     * Names the field whose dialog is open, as one of the FIELD_ constants; positiveButtonClick
     * branches on it.
     */
    private var selectDataFor: String = ""
    private var projectTitle: String = ""
    private var constantsResponse: ConstantsResponse? = null
    /**
     * Local-time text that is also shown in tvTimeZoneDateTime.
     */
    private var convertedDateTime: String = ""

    /**
     * Day offsets from today that bound the date picker and the earliest valid follow-up; defaults
     * are 0 and 60 until init reads the client configuration.
     */
    private var calendarMinDays: Int = 0
    private var calendarMaxDays: Int = 60
    /**
     * first enables the Call and Whatsapp types, second enables Email.
     */
    private var isPhoneEmail: Pair<Boolean, Boolean> = Pair(first = false, second = false)


    /**
     * Runs at construction, before onCreate, so both interfaces exist when init builds the
     * repository.
     */
    init {
        apiInterface = ApiClient.getClient(isTokenRequired = false)?.create(ApiInterface::class.java)
        apiTokenInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    /**
     * The FIELD_ values are the possible selectDataFor values; FOLLOWUP is the event type sent
     * with the scheduled-events check.
     */
    companion object {
        private const val FOLLOWUP = "Followup"
        private const val FIELD_FOLLOWUP_TYPE = "Followup Type"
        private const val FIELD_PROJECT = "Project"
        private const val FIELD_TIME_ZONE = "Time Zone"
    }

    /**
     * Each extra is read only when present; otherwise the field keeps its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_follow_up)
        if (intent.hasExtra("key_is_note_mandatory")) {
            isAgendaMandatory = intent.getBooleanExtra("key_is_note_mandatory", false)
        }
        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id") ?: ""
        }
        if (intent.hasExtra("key_is_phone_email")) {
            // The serializable extra is cast inside handleException; if the cast fails or yields
            // null, no follow-up type is enabled.
            isPhoneEmail = AppUtils.handleException { intent.getSerializableExtra("key_is_phone_email") as Pair<Boolean, Boolean> } ?: Pair(false, false)
        }
        // Both preference values go with the schedule request, not with the repository calls.
        userEmail = SharedPrefConsts.getStringPref(this, "UserEmail")
        authToken = SharedPrefConsts.getStringPref(this, "AuthToken")
        init()
    }

    private fun init() {


        // The repository must exist before getFollowUpCount and the project request further down.
        leadRepository = LeadRepository(apiTokenInterface)

        customFieldUtils = CustomFieldUtils(this, dataBind.linearCustomFields, dataBind.scrollRootFollowUp)
        constantsResponse = ConstantUtils.getConstantsPreference(this)
        clientHandler = AppUtils.loadClientJson(this, constantsResponse)
        // When the followup configuration is missing, the limits fall back to 0 and 60 days.
        calendarMinDays = constantsResponse?.constants?.clientConfiguration?.followupConfiguration?.start?.toInt() ?: 0
        calendarMaxDays = constantsResponse?.constants?.clientConfiguration?.followupConfiguration?.end?.toInt() ?: 60

        // Order is Call, Email, Whatsapp: both flags give all three, only second gives just Email,
        // and neither leaves the list empty with no type preselected.
        if (isPhoneEmail.first) followUpTypeList.add("Call")
        if (isPhoneEmail.second) followUpTypeList.add("Email")
        if (isPhoneEmail.first) followUpTypeList.add("Whatsapp")

        // Preselects the first type and stores its pair in the tag, so the dialog opens with it
        // checked.
        if (followUpTypeList.size > 0) {
            val followUpType = followUpTypeList.first()
            dataBind.inputType.setText(followUpType)
            selectedFollowUpType = followUpType.getKeyFromReadableName()
            dataBind.inputType.setTag(
                R.id.TAG_MODAL_SELECTION,
                arrayListOf(Pair(followUpType.getKeyFromReadableName(), followUpType))
            )
        }

        // Default slot is now plus calendarMinDays days plus one hour, read in the app time zone;
        // with 0 days and a clock of 14:20 the default is today at 15:20.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DATE, calendarMinDays)
            timeZone = TimeZone.getTimeZone(AppUtils.getTimeZone())
            add(Calendar.HOUR_OF_DAY, 1)
        }

        val date = calendar[Calendar.DATE]
        val month = calendar[Calendar.MONTH]
        val year = calendar[Calendar.YEAR]
        AppUtils.setInputDate(date, month, year, dataBind.inputFollowUpDate)

        // setInputTime takes the minute before the hour.
        val minute = calendar[Calendar.MINUTE]
        val hr = calendar[Calendar.HOUR_OF_DAY]

        AppUtils.setInputTime(minute, hr, dataBind.inputFollowUpTime)

        ConstantUtils.getConstantsPreference(this)?.let {
            customFieldList.addAll(ConstantUtils.getFollowupCustomFields(it))
            // The project field is shown and filled only when deal management is enabled.
            if (it.constants?.clientConfiguration?.featuresEnabled?.dealManagement == true) {
                dataBind.textInputFollowupProject.show()

                industryHandler = AppUtils.loadIndustryJson(this, it)
                projectTitle = industryHandler?.inventory?.projectTitle ?: ""
                dataBind.textInputFollowupProject.hint = projectTitle

                val projectLists = ConstantUtils.getProjects(it)
                projectList.addAll(projectLists)
                dataBind.inputFollowupProject.setOnClickListener(this)
                // For clients this check selects, the user's own projects are requested, and
                // onSuccess later trims projectList to them.
                if (AppUtils.isHiLivingOrGoldenCreek(it)) {
                    ApiCall(this).getProjectForCurrentUser(
                        leadRepository, ConstantUtils.getCurrentUser(it).id,
                        ConstantUtils.getCurrentUser(it).department.toString()
                    )
                }
            }
        }

        // The custom field section stays hidden when there are no follow-up custom fields.
        if (customFieldList.isNotEmpty()) {
            dataBind.linearCustomFields.show()
            dataBind.divider3.show()
            customFieldUtils?.addCustomFields(customFieldList)
        }

        //followup data
        dataBind.inputType.apply {
            setOnClickListener(this@FollowUpActivity)
        }
        dataBind.inputFollowUpDate.setOnClickListener(this)
        dataBind.inputFollowUpTime.setOnClickListener(this)
        dataBind.buttonSchedule.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
        dataBind.followupCount.setOnClickListener(this)
        dataBind.inputTimeZone.setOnClickListener(this)

        // The tag starts as a plain string, so the as? cast in setDialogListAdapter yields null
        // and nothing is preselected until a pick replaces it with a pair list.
        val timeZone = AppUtils.getTimeZone()
        dataBind.inputTimeZone.apply {
            setText(timeZone)
            setTag(R.id.TAG_TIME_ZONE, timeZone)
        }

        // Runs once before any edit, so selectedDateTime is set even if the user taps Schedule
        // without touching the date or time.
        convertTimeAccordingToTimeZone()

        // A date change re-fetches the count because the count is per day; the time watcher below
        // only recomputes the conversion.
        dataBind.inputFollowUpDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                convertTimeAccordingToTimeZone()
                getFollowUpCount()
            }

        })
        dataBind.inputFollowUpTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                convertTimeAccordingToTimeZone()
            }

        })

        // Fetches the count for the default date, since the watcher fires only on later edits.
        getFollowUpCount()


    }

    /**
     * Sends the date with its dashes replaced by slashes, so dd-MM-yyyy text becomes dd/MM/yyyy.
     */
    private fun getFollowUpCount() {

        ApiCall(this).getScheduledFollowupsCount(
            leadRepository,
            dataBind.inputFollowUpDate.text.toString().replace("-", "/"))
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.input_type -> {
                selectDataFor = FIELD_FOLLOWUP_TYPE
                selectQueryListData()
                // Types are offered as key and label pairs, and the field's tag preselects the
                // current choice.
                setDialogListAdapter(followUpTypeList.map { Pair(it.getKeyFromReadableName(), it) }.toList(), view.getTag(R.id.TAG_MODAL_SELECTION))
            }

            R.id.input_time_zone -> {
                selectDataFor = FIELD_TIME_ZONE
                // Each time zone name serves as both key and label.
                val timeZone = timeZoneList.map { Pair(it, it) }

                if (timeZone.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(timeZone, view.getTag(R.id.TAG_TIME_ZONE))
                } else SellDoSnackBar.showSnackBar(this, dataBind.root, getString(R.string.warning_no_time_zone), SellDoSnackBar.WARNING)
            }

            R.id.input_followup_project -> {
                if (projectList.isNotEmpty()) {
                    selectDataFor = FIELD_PROJECT
                    selectQueryListData()
                    // Projects are keyed by id and labelled by name, so selectedProject receives
                    // the id.
                    setDialogListAdapter(projectList.map { Pair(it.id, it.name) }.toList(), view.getTag(R.id.TAG_MODAL_SELECTION))
                } else SellDoSnackBar.showSnackBar(this, dataBind.scrollRootFollowUp, getString(R.string.error_no_project_available), SellDoSnackBar.WARNING)
            }

            R.id.input_follow_up_date -> {
                // The picker is bounded by the configured day offsets.
                AppUtils.showFollowupDateDialog(this, view as EditText, calendarMinDays, calendarMaxDays)
            }

            R.id.input_follow_up_time -> {
                AppUtils.showFollowupTimeDialog(this, view as EditText)
            }

            R.id.button_schedule -> {
                // On a valid form the loader is shown and events are looked up at
                // selectedDateTime, which is both start and end of the window; posting continues
                // in onSuccess.
                if (validateData()) {
                    AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, true)
                    ApiCall(this).getScheduledEvents(leadRepository, FOLLOWUP, selectedDateTime, selectedDateTime)


                }
            }

            R.id.image_close -> {
                // onBackPressed finishes with the slide-down animation.
                onBackPressed()
            }
        }
    }

    /**
     * Builds a fresh adapter on each open. selectedItem is applied only when it casts to a pair
     * list, and handleException guards that cast. The adapter is attached to whatever RecyclerView
     * iListData holds; each caller runs selectQueryListData first.
     */
    private fun setDialogListAdapter(list: List<Pair<String, String>>, selectedItem: Any? = null, isSingleSelection: Boolean = true) {
        dataAdapter = DialogListMapAdapter(this, ArrayList(list), isSingleSelection)
        AppUtils.handleException {
            selectedItem?.let {
                (it as? ArrayList<Pair<String, String>>)?.let { items -> dataAdapter?.setSelectedItems(items) }
            }
        }
        listData?.adapter = dataAdapter
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // Picks the target field first, so the shared selection step below writes to it.
        when (selectDataFor) {
            FIELD_FOLLOWUP_TYPE -> {
                editText = dataBind.inputType
            }

            FIELD_PROJECT -> {
                editText = dataBind.inputFollowupProject
            }

            FIELD_TIME_ZONE -> {
                editText = dataBind.inputTimeZone
            }

        }

        dataAdapter?.apply {
            // Applies only when exactly one item is chosen; confirming with nothing chosen leaves
            // the field and state unchanged.
            if (this.selectedItems.size == 1) {
                editText?.setText(this.selectedItems.firstOrNull()?.second)
                when (selectDataFor) {

                    FIELD_FOLLOWUP_TYPE -> {
                        selectedFollowUpType = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                    }

                    FIELD_PROJECT -> {
                        selectedProject = dataAdapter?.selectedItems?.firstOrNull()?.first ?: ""
                    }

                    FIELD_TIME_ZONE -> {
                        editText?.setTag(R.id.TAG_TIME_ZONE, dataAdapter?.selectedItems)
                        // The field text already holds the new zone from the setText above, so the
                        // conversion reads it.
                        convertTimeAccordingToTimeZone()
                    }

                }
                // Storing the selection in the tag makes the dialog preselect it on the next open.
                editText?.setTag(R.id.TAG_MODAL_SELECTION, dataAdapter?.selectedItems)
            }
        }
        dialogInterface?.dismiss()
    }

    /**
     * Joins the field texts as dd-MM-yyyy, hh:mm a, moves them to ISO form, converts them with the
     * chosen zone, and formats the result back for display. The UTC value that is sent is derived
     * separately from the raw entry.
     */
    private fun convertTimeAccordingToTimeZone(): String {
        val dateString = dataBind.inputFollowUpDate.text.toString()
        val timeString = dataBind.inputFollowUpTime.text.toString()
        val enteredDateTime = "$dateString, $timeString"
        Log.d("TAG", "convertTimeAccordingToTimeZone: $enteredDateTime")
        var time = AppUtils.changeDateFormat(enteredDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", arrayOf("dd-MM-yyyy, hh:mm a"))
        time = DateTimeUtils.convertDubaiToIndiaUTC(time, dataBind.inputTimeZone.text.toString())
        time = AppUtils.changeDateFormat(time, "dd-MM-yyyy, hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm"))
        convertedDateTime = time
        dataBind.tvTimeZoneDateTime.text = "Will be scheduled in your timezone at $time"
        // Every Z in the returned string becomes .000+00:00, so a value ending 10:30:00Z ends
        // 10:30:00.000+00:00.
        selectedDateTime = DateTimeUtils.convertToUtcDateTime(enteredDateTime, dataBind.inputTimeZone.text.toString()).replace("Z", ".000+00:00")

        return time
    }

    /**
     * Each search edit filters the current dialog adapter; the watcher is registered on
     * inputSearch and also returned.
     */
    override fun inputSearchTextWatcher(inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar): TextWatcher {

        val textWatcher = object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        inputSearch.addTextChangedListener(textWatcher)
        return textWatcher
    }


    /**
     * RecyclerView of the open dialog, which setDialogListAdapter fills.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(listMapData) {
            listData = listMapData
        }

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(selectDataFor) {
            // A null write is stored as an empty string, which matches no FIELD_ branch.
            this.selectDataFor = selectDataFor ?: ""
        }

    override var contextDialog: Context? = this

    /**
     * An OK result from ScheduledEventActivity confirms scheduling despite the existing events.
     * The loader was hidden before that launch, so it is shown again before posting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConsts.CODE_SCHEDULED_EVENT && resultCode == RESULT_OK) {
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, true)
            setApiData()
        }

    }

    /**
     * Builds the form map in followup[...] key form with status fixed to scheduled. Custom fields
     * are mapped under the followup prefix and merged last, so a custom key that matches replaces
     * the fixed value.
     */
    private fun setApiData() {
        val scheduledEvents: MutableMap<String, String> = HashMap()
        scheduledEvents["followup[agenda]"] = dataBind.inputAgenda.text.toString()
        scheduledEvents["followup[followup_type]"] = selectedFollowUpType
        scheduledEvents["followup[lead_id]"] = leadId
        scheduledEvents["followup[project_id]"] = selectedProject
        scheduledEvents["followup[scheduled_on]"] = selectedDateTime
        scheduledEvents["followup[status]"] = "scheduled"
        scheduledEvents["followup[subject]"] = dataBind.inputSubject.text.toString()

        var data = customFieldUtils?.mapCustomField(hashMapOf(), "followup")

        scheduledEvents.putAll(data as HashMap<String, String>)

        Log.e("map", scheduledEvents.toString())
        scheduleFollowUp(leadId, scheduledEvents)
    }

    /**
     * Checks run in order: agenda (only when mandatory), date, time, then earliest allowed time.
     * The first failure shows its snackbar and returns false; otherwise custom field validation
     * decides, or true when there are no custom field utils.
     */
    @SuppressLint("SetTextI18n")
    private fun validateData(): Boolean {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val systemDate = Date()
        inputFormat.parse(inputFormat.format(systemDate))


        AppUtils.parseStringToDate(selectedDateTime, "yyyy-MM-dd'T'HH:mm:ssZ")
        when {
            isAgendaMandatory && dataBind.inputAgenda.text?.isBlank() == true -> {
                SellDoSnackBar.showSnackBar(this, dataBind.constraintRootFollowUp, getString(R.string.error_add_agenda), SellDoSnackBar.ERROR)
                return false
            }

            dataBind.inputFollowUpDate.text?.isBlank() == true -> {
                SellDoSnackBar.showSnackBar(this, dataBind.constraintRootFollowUp, getString(R.string.error_add_date), SellDoSnackBar.ERROR)
                return false
            }

            dataBind.inputFollowUpTime.text?.isBlank() == true -> {
                SellDoSnackBar.showSnackBar(this, dataBind.constraintRootFollowUp, getString(R.string.error_add_time), SellDoSnackBar.ERROR)
                return false
            }

            // Compares the entered date and time against the system date shifted by
            // calendarMinDays; a false result rejects the slot as too early.
            DateTimeUtils.compareDate(
                "${dataBind.inputFollowUpDate.text}, ${dataBind.inputFollowUpTime.text}",
                DateTimeUtils.getFormattedSystemDate(calendarMinDays)
            ).not() -> {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.constraintRootFollowUp,
                    getString(R.string.error_select_greater_time),
                    SellDoSnackBar.ERROR
                )
                return false
            }

        }
        return customFieldUtils?.customFieldValidations(dataBind.constraintRootFollowUp) ?: true
    }

    /*-------------------------------------------------ApiCall------------------------------------------*/
    private fun scheduleFollowUp(leadId: String, map: Map<String, String>) {
        call = apiInterface?.scheduleFollowUp(leadId, userEmail, authToken, map)
        call?.enqueue(object : Callback<ConversationFollowupsResponse.FollowupResult?> {
            override fun onResponse(call: Call<ConversationFollowupsResponse.FollowupResult?>, response: Response<ConversationFollowupsResponse.FollowupResult?>) {
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, false)
                if (response.isSuccessful) {
                    val followUpType = response.body()
                    // Logs the key form of the chosen type as analytics data.
                    AnalyticsConsts.setAnalyticsData("action_schedule_follow_up", Pair("param_follow_up_type", selectedFollowUpType))
                    val intent = Intent().apply {
                        putExtra("arg_scheduled_followup", followUpType?.followup)
                        // The message upper-cases the first letter of the returned follow-up's
                        // type.
                        putExtra("arg_message", "${Followup(followUpType?.followup).followupType?.capitalize()} followup scheduled successfully!")
                        putExtra("arg_refresh_list", 111)
                    }
                    this@FollowUpActivity.setResult(RESULT_OK, intent)
                    onBackPressed()
                } else {
                    if (response.errorBody() != null) {
                        val errorMessage = response.message()

                        // Status 422 gets a fixed already-scheduled message; other error statuses
                        // show the HTTP status message.
                        if (response.code() == 422) {
                            SellDoSnackBar.showSnackBar(
                                this@FollowUpActivity,
                                dataBind.constraintRootFollowUp,
                                "Followup has been already scheduled for this lead",
                                SellDoSnackBar.ERROR
                            )
                        } else {
                            SellDoSnackBar.showSnackBar(this@FollowUpActivity, dataBind.constraintRootFollowUp, errorMessage, SellDoSnackBar.ERROR)
                        }
                    } else SellDoSnackBar.showSnackBar(
                        this@FollowUpActivity, dataBind.constraintRootFollowUp, getString(R.string.error_follow_up_schedule),
                        SellDoSnackBar.ERROR
                    )
                }
            }

            override fun onFailure(call: Call<ConversationFollowupsResponse.FollowupResult?>, t: Throwable) {
                // Cancels the call and hides the loader before showing the generic error.
                call.cancel()
                AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, false)
                SellDoSnackBar.showSnackBar(this@FollowUpActivity, dataBind.constraintRootFollowUp, getString(R.string.error_follow_up_schedule), SellDoSnackBar.ERROR)
            }
        })
    }

    override fun onBackPressed() {
        finish()
        // Used by the close button and after a successful schedule, so both leave with the
        // slide-down animation.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Only the count request shows the global progress, and only when it is not already
        // showing, so repeated date edits do not stack dialogs.
        if (requestCode == LeadRepository.API_GET_FOLLOWUP_COUNT && !GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Results are routed by the repository request code.
        when (requestCode) {
            LeadRepository.API_GET_FOLLOWUP_COUNT -> {

                if (response is SearchCriteriaCountResponse) {
                    GifProgress.getInstance().dismissProgress()
                    // The count label uses the current date text, which may already differ from
                    // the requested date if it was edited in between.
                    dataBind.followupCount.text = "Number of followups scheduled/pending on ${dataBind.inputFollowUpDate.text}: (${response.count})"
                }

            }
            LeadRepository.API_GET_PROJECT_FOR_CURRENT_USER -> {
                // Keeps only projects whose id appears in the user's list; for projects A, B and C
                // and a user list holding B, projectList becomes B alone. An empty response leaves
                // the list as it was.
                val currentUserProjects = response as ArrayList<currentUserAssociatedProjects>

                // Keep only the projects associated with the current user
                if (currentUserProjects.isNotEmpty()) {
                    projectList.removeIf { project ->
                        currentUserProjects.none { it.projectId == project.id }
                    }
                }
            }
            LeadRepository.API_GET_SCHEDULED_EVENTS -> {
                val jsonObject = AppUtils.handleException { response as JsonElement }
                if (jsonObject != null) {
                    val jsonObj = jsonObject.asJsonObject

                    if (jsonObj.has("scheduled_events")) {
                        val scheduledEvent = jsonObj.getAsJsonObject("scheduled_events")
                        // Existing events hide the loader and open ScheduledEventActivity with
                        // their JSON and scheduled_date, and its result resumes in
                        // onActivityResult; no events means posting at once.
                        if (scheduledEvent.keySet().size > 0) {
                            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, false)
                            val intentObject = Intent(this@FollowUpActivity, ScheduledEventActivity::class.java)
                            intentObject.putExtra("key_schedule_event", Gson().toJson(scheduledEvent))
                            intentObject.putExtra("key_schedule_date", jsonObj.getAsJsonPrimitive("scheduled_date").asString)
                            startActivityForResult(intentObject, AppConsts.CODE_SCHEDULED_EVENT)
                            overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
                        } else {
                            setApiData()
                        }
                    }
                }

            }
        }
    }

    /**
     * Switches to the main thread before touching views. The loader is hidden for every request,
     * while the global progress is dismissed only for the count request.
     */
    override fun onFailure(message: String, requestCode: Int) {
        runOnUiThread {
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, false)
            if (requestCode == LeadRepository.API_GET_FOLLOWUP_COUNT) GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(this@FollowUpActivity, dataBind.scrollRootFollowUp, message, SellDoSnackBar.ERROR)
        }
    }

}
