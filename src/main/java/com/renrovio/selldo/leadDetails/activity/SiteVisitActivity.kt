/*
 * Runs the screen that schedules, confirms or reschedules a site visit for a lead. onCreate reads
 * the intent extras, and init then loads the cached constants to set titles, date limits, teams,
 * projects, custom fields and pickup options, fills in a default start time and requests the site
 * visit types. Tapping a field sets selectDataFor and opens the shared list dialog;
 * positiveButtonClick writes the chosen (id, label) pair back into that field and into the
 * matching selection state. The schedule button runs validateFields. A new visit first checks for
 * clashing events, which may go through ScheduledEventActivity and onActivityResult, before
 * setApiData sends the site_visit JSON. Network results come back through onSuccess and onFailure,
 * keyed by request code.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import java.util.Calendar
import java.util.TimeZone
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.adapter.EmailAttachmentListAdapter
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.util.Log
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.view.children
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse
import com.renrovio.selldo.model.leadModel.SiteVisitTypeResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.google.android.material.chip.Chip
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Acts as the click listener for every tappable field, as the ApiListener for all ApiCall results,
 * and as the SearchQueryListDataDialog host, whose contextDialog, iListData and iSelectDataFor
 * properties it backs with its own fields.
 */
class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    // Binding, repositories & handlers
    private lateinit var dataBind: ActivitySiteVisitBinding
    /**
     * Assigned in init before any ApiCall in this class uses it, so no request can run before
     * onCreate finishes.
     */
    private lateinit var leadRepository: LeadRepository
    private var industryHandler: IndustryHandler? = null
    private lateinit var taskRepository: TaskRepository
    private var clientHandler: ClientHandler? = null

    // Data Models & Adapters
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    /**
     * Read from preferences in init; titles, date limits, teams, projects, custom fields and
     * client checks are all derived from it.
     */
    private var constantsResponse: ConstantsResponse? = null
    private var attachmentAdapter: AttachmentAdapter? = null

    // Data Lists
    private val projectList = ArrayList<Constants.Project>()
    /**
     * Holds (id, text) pairs from the site visit type response; the first pair becomes the default
     * selection.
     */
    private val siteVisitTypeList = ArrayList<Pair<String, String>>()
    private val teamList = ArrayList<Constants.Team>()
    /**
     * Users offered for invitation: the selected team's users after a team pick, or all invitees
     * when a visit is prefilled.
     */
    private val inviteeList = ArrayList<UserModel>()
    /**
     * Holds invitee keys, prefixed "sales:" for users and "email:" for typed addresses. setApiData
     * joins them with commas into participantIds, for example "sales:a,email:b".
     */
    private val selectedInviteesList = mutableListOf<String>()
    /**
     * Filled by splitting the configured pickupLocations on commas without trimming, so
     * "North,South" gives two entries and "North, South" gives "North" and " South".
     */
    private val pickupLocationList = ArrayList<String>()
    /**
     * Holds the two confirmation choices added in init; positiveButtonClick treats only
     * "Confirmed" as confirmed.
     */
    private val siteVisitConfirmation = ArrayList<String>()
    /**
     * Refreshed by a coroutine in setInputDateTime each time a date field is set.
     */
    private var siteVisitDocumentFolderLists = ArrayList<String>()
    /**
     * Shared by reference with AttachmentAdapter, so it is changed in place and the adapter is
     * then notified instead of being rebuilt.
     */
    private val selectedAttachmentList = ArrayList<AttachmentByFolderResponse>()
    /**
     * Each zone string is paired with itself when the time zone dialog opens, so the stored id and
     * the shown label are the same text.
     */
    private var timeZoneList: List<String> = ConstantUtils.getTimeZone()

    // Configuration & Settings
    private var clientConfiguration: Constants.ClientConfiguration? = null
    private var customFieldUtils: CustomFieldUtils? = null
    /**
     * When true, validateFields rejects a blank agenda for every client.
     */
    private var isAgendaMandatory: Boolean = false
    /**
     * True only when the lead strategy extra equals "allow_duplicates_at_project_level" exactly;
     * init then disables the project field, so a project passed in the intent cannot be changed.
     */
    private var isDuplicateAllowed: Boolean = false
    /**
     * Set when key_task is "Reschedule". It locks the project and type fields, skips the clash
     * check, sends status "scheduled", updates rather than creates the visit, and loads the
     * existing attachments.
     */
    private var isRescheduling: Boolean = false
    private var leadId: String? = null
    /**
     * Hours added to the start time to fill the end time; defaults to 0 when the constants do not
     * provide a value.
     */
    private var siteVisitHours: Int = 0
    /**
     * Offset in days from today for the earliest selectable date; it also shifts the default start
     * and the "later than now" check.
     */
    private var calendarMinDays: Int = 0
    /**
     * Stays null when the configuration has no end value, and the date picker then has no upper
     * limit.
     */
    private var calendarMaxDays: Int? = null

    // Selection State
    private var selectedProject: String = ""
    private var projectSearch: String = ""
    private var selectedSiteVisitType: String = ""
    private var selectedTeam: String = ""
    private var selectedPickupLocation: String = ""
    /**
     * Holds the start in "yyyy-MM-dd'T'HH:mm:ssZ" form once validateFields runs, and is also the
     * value sent to getScheduledEvents.
     */
    private var selectedScheduleOn: String = ""
    private var selectedEndsOn: String = ""
    /**
     * Holds the pickup date and time, converted from the start date plus the pickup time text.
     */
    private var selectedPickupTime: String = ""
    /**
     * Starts as true to match "Confirmed", which init preselects in the confirmation field.
     */
    private var isSiteVisitConfirmed: Boolean = true
    /**
     * Id of the visit being updated; it is only filled by populateSiteVisitData and is passed to
     * updateSiteVisit.
     */
    private var siteVisitId: String = ""
    private var siteVisitTitle: String = ""

    // Dialog & Utils
    override var contextDialog: Context? = this
    /**
     * Lets the shared dialog hand over its RecyclerView; setDialogListAdapter and the search
     * result handlers then use it through listData.
     */
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }
    /**
     * A null assigned by the dialog is stored as an empty string, which matches none of the field
     * keys.
     */
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            selectDataFor = value ?: ""
        }
    /**
     * Rebuilt by every setDialogListAdapter call; positiveButtonClick reads its selectedItems to
     * learn what the user picked.
     */
    var dataAdapter: DialogListMapAdapter? = null
    private var listData: RecyclerView? = null
    /**
     * Target field chosen in positiveButtonClick from selectDataFor just before the selection is
     * written into it.
     */
    private var editText: TextInputEditText? = null
    private var projectTitle: String = ""
    /**
     * Last channel partner query longer than two characters; it is passed back to the adapter as
     * the server query when results arrive.
     */
    private var channelPartner: String = ""
    /**
     * Holds the picked channel partner id, sent as channelPartnerId; it stays empty when none is
     * chosen.
     */
    private var selectedChannelPartner: String = ""
    /**
     * UTC start sent to the server. convertTimeAccordingToTimeZone recomputes it whenever the
     * start text or the time zone changes, and turns a trailing "Z" into ".000+00:00".
     */
    private var scheduledOn: String = ""
    /**
     * Project ids hidden from the local project list; init clears it for some clients before the
     * filter runs.
     */
    private val excludedProjectIds = ArrayList<String>()
    /**
     * The default visit length is 15 minutes. It is added to the chosen start time to fill the
     * end time: 0 hours 15 minutes turns 10:50 AM into 11:05 AM.
     */
    private var siteVisitMinutes: Int = 15
    /**
     * Custom fields for site visits, taken from the constants and then trimmed for one client
     * before they are drawn.
     */
    private val customFieldList = ArrayList<Constants.CustomField>()

    /**
     * One API interface shared by both repositories built in init.
     */
    private var apiTokenInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Key naming which field the open list dialog serves. It is compared with the FIELD_* keys and
     * CHANNEL_PARTNER in positiveButtonClick and in the search watcher.
     */
    private var selectDataFor = ""

    // region Lifecycle and Initialization

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be set before anything below touches dataBind, including the project text
        // set from the extras.
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_site_visit)

        // Each extra is read only when present, so the field defaults declared above hold when the
        // screen opens without it.
        if (intent.hasExtra("key_is_note_mandatory")) {
            isAgendaMandatory = intent.getBooleanExtra("key_is_note_mandatory", false)
        }

        if (intent.hasExtra("key_lead_strategy")) {
            isDuplicateAllowed =
                intent.getStringExtra("key_lead_strategy") == "allow_duplicates_at_project_level"
        }

        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id")
        }

        // The excluded ids are appended here and applied in init when the local project list is
        // built.
        if (intent.hasExtra("key_excluded_project_id")) {
            intent.getStringArrayListExtra("key_excluded_project_id")?.let {
                excludedProjectIds.addAll(it)
            }
        }

        // Preselects a project only when both the name and the id extras exist and neither is
        // empty, so the label and the stored id always come as a pair.
        if (intent.hasExtra("key_project_name") && intent.hasExtra("key_project_id")) {
            if (intent.getStringExtra("key_project_name") != "" && intent.getStringExtra("key_project_id") != "") {
                dataBind.inputProject.setText(intent.getStringExtra("key_project_name"))
                selectedProject = intent.getStringExtra("key_project_id") ?: ""
            }
        }

        // Any failure of the cast, such as a different type under this key, is swallowed and
        // leaves leadDetailBasicResponse null.
        if (intent.hasExtra("key_obj_basic_response")) {
            try {
                leadDetailBasicResponse =
                    intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
            } catch (e: Exception) {
            }
        }

        // init runs last so it sees the values read above, such as isDuplicateAllowed,
        // excludedProjectIds and leadDetailBasicResponse.
        init()
    }

    /**
     * Adds nothing to the interface's default behaviour and only passes the forTeam flag on.
     */
    override fun selectQueryListData(forTeam: Boolean) {
        super.selectQueryListData(forTeam)
    }


    // endregion

    // region Dialog Interaction Handlers

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // FIELD_PROJECT, FIELD_SITE_VISIT_TYPE and FIELD_SITE_VISIT_CONFIRMATION are reassigned in
        // init from the client's titles. These branches therefore match whatever key onClick
        // stored from the same variables.
        when (selectDataFor) {
            FIELD_PROJECT -> editText = dataBind.inputProject
            FIELD_SITE_VISIT_TYPE -> editText = dataBind.inputSiteVisitType
            FIELD_TIME_ZONE -> editText = dataBind.inputTimeZone
            FIELD_TEAM -> editText = dataBind.inputTeams
            FIELD_PICKUP_LOCATION -> editText = dataBind.inputLocation
            FIELD_SITE_VISIT_CONFIRMATION -> editText = dataBind.inputConfirmation
            CHANNEL_PARTNER -> editText = dataBind.inputChannelPartner
        }

        // The selection is applied only when exactly one item is chosen. Zero or several picks
        // leave the field and state untouched, but the dialog is still dismissed.
        dataAdapter?.let {
            if (it.selectedItems.size == 1) {
                editText?.setText(it.selectedItems.firstOrNull()?.second)
                // The whole selection list is stored under TAG_ID, and onClick passes it back as
                // the label when the same dialog reopens.
                editText?.setTag(R.id.TAG_ID, it.selectedItems)
                editText?.setTag(R.id.TAG_VALUE, it.selectedItems.firstOrNull()?.second)

                when (selectDataFor) {
                    FIELD_PROJECT -> selectedProject =
                        it.selectedItems.firstOrNull()?.first.orEmpty()

                    FIELD_SITE_VISIT_TYPE -> selectedSiteVisitType =
                        it.selectedItems.firstOrNull()?.first.orEmpty()

                    // The time zone pick is also stored under TAG_TIME_ZONE, which the time zone
                    // dialog reads. The converted schedule time is then refreshed for the new
                    // zone.
                    FIELD_TIME_ZONE -> {
                        editText?.setTag(R.id.TAG_TIME_ZONE, dataAdapter?.selectedItems)
                        convertTimeAccordingToTimeZone()
                    }

                    // A team pick shows the invitee input and clears any typed text, earlier users
                    // and chips. It then offers that team's users keyed as "sales:<id>", so
                    // invitees from another team do not carry over.
                    FIELD_TEAM -> {
                        AppUtils.show(dataBind.textInputInvitees)
                        selectedTeam = it.selectedItems.firstOrNull()?.first.orEmpty()
                        dataBind.inputInvitees.text.clear()
                        inviteeList.clear()
                        if (selectedTeam.isNotBlank() && constantsResponse != null) {
                            inviteeList.addAll(
                                ConstantUtils.getUsersFromTeam(
                                    constantsResponse!!,
                                    selectedTeam
                                )
                            )
                            selectedInviteesList.clear()
                            removeChipToGroup(dataBind.chipGroupInvitees, selectedInviteesList)
                            loadInvitees(
                                dataBind.inputInvitees,
                                dataBind.chipGroupInvitees,
                                selectedInviteesList,
                                inviteeList.associate { user ->
                                    ("sales:" + AppUtils.getDefaultString(user.id)) to AppUtils.getDefaultString(
                                        user.name
                                    )
                                }
                            )
                        }
                    }

                    FIELD_PICKUP_LOCATION -> selectedPickupLocation =
                        it.selectedItems.firstOrNull()?.first.orEmpty()

                    // Only the exact first value "Confirmed" yields true; "Tentative" sets the
                    // visit to unconfirmed.
                    FIELD_SITE_VISIT_CONFIRMATION -> isSiteVisitConfirmed =
                        it.selectedItems.firstOrNull()?.first == "Confirmed"

                    CHANNEL_PARTNER -> selectedChannelPartner =
                        it.selectedItems.firstOrNull()?.first.orEmpty()
                }
            }
        }
        dialogInterface?.dismiss()
    }

    /**
     * Every change filters the current adapter locally. A server search starts only when the text
     * is longer than two characters: "ab" only filters, while "abc" also queries channel partners
     * or projects, depending on selectDataFor.
     */
    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
                if ((s.toString()).length > 2) {
                    when (selectDataFor) {
                        // The query is kept in channelPartner because the channel partner branch
                        // of onSuccess passes it to setDialogListAdapter as the api filter.
                        CHANNEL_PARTNER -> {
                            channelPartner = s?.toString() ?: ""
                            ApiCall(this@SiteVisitActivity).getChannelPartners(
                                leadRepository,
                                s?.toString() ?: "",
                                emptyMessageView,
                                progressLoader
                            )
                        }

                        FIELD_PROJECT -> {
                            // The typed text is kept apart from the selected project, as the
                            // query for the results.
                            projectSearch = s?.toString() ?: ""
                            // The fourth parameter keeps its default value
                            ApiCall(this@SiteVisitActivity).getProjects(
                                leadRepository,
                                s?.toString() ?: "",
                                "sales",
                                extraParams = "custom_security_period",
                                active = true
                            )
                        }
                    }
                }
            }
        }
        // The watcher is both attached and returned, so the dialog code can keep a handle on it.
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    // endregion

    override fun onClick(view: View?) {
        // Each list field opens the shared dialog only after setting selectDataFor, because
        // positiveButtonClick uses that key to route the selection.
        when (view?.id) {
            // Starts the attachment flow: the folder list response opens selectAttachmentFolder,
            // and a folder pick then leads to selectAttachmentFile.
            R.id.addAttachment -> {
                ApiCall(this).getEmailAttachment(taskRepository)
            }

            // Unticking pickup hides the location and time and clears their values, so
            // validateFields and setApiData no longer see a stale pickup.
            R.id.check_pickup -> {
                val isChecked = (view as CheckBox).isChecked

                if (isChecked) {
                    AppUtils.show(dataBind.groupPickupLocationTime)
                } else {
                    AppUtils.hide(dataBind.groupPickupLocationTime)
                    dataBind.inputPickUpTime.text?.clear()
                    dataBind.inputLocation.text?.clear()
                    selectedPickupLocation = ""
                }
            }

            // The project cannot be changed while rescheduling. For the data provider client, the
            // dialog searches projects on the server as the user types; otherwise it lists the
            // local projectList.
            R.id.input_project -> {
                if (!isRescheduling) {
                    if (isFromDataProvider()) {
                        selectDataFor = FIELD_PROJECT
                        selectQueryListData(true)
                    } else {
                        if (projectList.isNotEmpty()) {
                            selectDataFor = FIELD_PROJECT
                            selectQueryListData()
                            // The field's stored TAG_ID selection is handed to
                            // setDialogListAdapter as the label, and the dialog opens with the
                            // list built from projectList.
                            setDialogListAdapter(
                                projectList.map { it.id to it.name },
                                false,
                                view.getTag(R.id.TAG_ID),
                                null, null
                            )
                        } else {
                            SellDoSnackBar.showSnackBar(
                                this,
                                dataBind.scrollRootSiteVisit,
                                getString(R.string.error_no_project_available),
                                SellDoSnackBar.WARNING
                            )
                        }
                    }
                }
            }

            // Locked while rescheduling, like the project. The list comes from the site visit type
            // response, so before that response arrives the user gets a warning instead.
            R.id.input_site_visit_type -> {
                if (!isRescheduling) {
                    if (siteVisitTypeList.isNotEmpty()) {
                        selectDataFor = FIELD_SITE_VISIT_TYPE
                        selectQueryListData()
                        setDialogListAdapter(
                            siteVisitTypeList.map { it.first to it.second },
                            false,
                            view.getTag(R.id.TAG_ID),
                            null, null
                        )
                    } else {
                        SellDoSnackBar.showSnackBar(
                            this@SiteVisitActivity,
                            dataBind.scrollRootSiteVisit,
                            getString(R.string.error_no_type_available),
                            SellDoSnackBar.WARNING
                        )
                    }
                }
            }

            // The literal "Time Zone" equals FIELD_TIME_ZONE. The earlier pick is read from
            // TAG_TIME_ZONE rather than TAG_ID, which positiveButtonClick writes for this field.
            R.id.input_time_zone -> {
                selectDataFor = "Time Zone"

                val timeZoneList = this.timeZoneList.map { it to it }

                if (timeZoneList.isNotEmpty()) {
                    selectQueryListData()
                    setDialogListAdapter(
                        timeZoneList,
                        false,
                        view.getTag(R.id.TAG_TIME_ZONE),
                        null, null
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this@SiteVisitActivity,
                        dataBind.root,
                        getString(R.string.warning_no_time_zone),
                        SellDoSnackBar.WARNING
                    )
                }

            }

            // "Team" matches FIELD_TEAM, so positiveButtonClick takes the team branch that reloads
            // the invitees.
            R.id.input_teams -> {
                if (teamList.isNotEmpty()) {
                    selectDataFor = "Team"
                    selectQueryListData()
                    setDialogListAdapter(
                        teamList.map { it.id to it.name },
                        false,
                        view.getTag(R.id.TAG_ID),
                        null, null
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootSiteVisit,
                        getString(R.string.warning_no_team),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            // The list is empty when pickup is disabled in the client configuration, and a warning
            // is shown instead.
            R.id.input_location -> {
                if (pickupLocationList.isNotEmpty()) {
                    selectDataFor = "Pickup Location"
                    selectQueryListData()
                    setDialogListAdapter(
                        pickupLocationList.map { it to it },
                        false,
                        view.getTag(R.id.TAG_ID),
                        null, null
                    )
                } else {
                    SellDoSnackBar.showSnackBar(
                        this,
                        dataBind.scrollRootSiteVisit,
                        getString(R.string.warning_no_location),
                        SellDoSnackBar.WARNING
                    )
                }
            }

            // init always adds two entries, so this list is never empty and there is no warning
            // branch.
            R.id.input_confirmation -> {
                if (siteVisitConfirmation.isNotEmpty()) {
                    selectDataFor = FIELD_SITE_VISIT_CONFIRMATION

                    selectQueryListData()
                    setDialogListAdapter(
                        siteVisitConfirmation.map { it to it },
                        false,
                        view.getTag(R.id.TAG_ID),
                        null, null
                    )
                }
            }

            // The time dialog opens with day, month and year left at 0. setInputDateTime ignores
            // them for the pickup field and writes only "hh:mm a".
            R.id.input_pick_up_time -> {
                showTimeDialog(view as EditText)
            }

            // The start and end fields share one date-then-time picker with the same day limits;
            // the date is picked first and the time dialog follows.
            R.id.input_schedule_on, R.id.input_ends_on -> {
                showDateDialog(view as EditText, calendarMinDays, calendarMaxDays)

            }

            // The loader shown here is hidden again by onSuccess or onFailure. A new visit first
            // asks for scheduled events in the chosen window to find clashes, while a reschedule
            // submits directly.
            R.id.button_schedule -> {
                if (validateFields()) {
                    AppUtils.updateLoaderVisibility(
                        dataBind.progressBar,
                        dataBind.buttonSchedule,
                        true
                    )

                    if (isRescheduling) {
                        setApiData()
                    } else {
                        ApiCall(this).getScheduledEvents(
                            leadRepository,
                            "SiteVisit",
                            selectedScheduleOn,
                            selectedEndsOn
                        )
                    }

                }
            }

            // The channel partner field always uses server search, so results appear only after
            // more than two characters are typed.
            R.id.inputChannelPartner -> {
                selectDataFor = CHANNEL_PARTNER
                selectQueryListData(true)
            }

            R.id.image_close -> onBackPressed()
        }
    }

    /**
     * Allow the user to navigate back to the previous screen.
     * The default transition animation is replaced with a slide-out.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    /**
     * A RESULT_OK from the scheduled events screen, opened when clashes were found, shows the
     * loader again and submits the visit. Any other result leaves the form as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AppConsts.CODE_SCHEDULED_EVENT && resultCode == Activity.RESULT_OK) {
            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, true)
            setApiData()
        }
    }

    private fun init() {
        // Both repositories share one interface and are built before the first ApiCall that init
        // makes further down.
        leadRepository = LeadRepository(apiTokenInterface)
        taskRepository = TaskRepository(apiTokenInterface)

        AppUtils.hide(dataBind.groupPickupLocationTime)
        customFieldUtils = CustomFieldUtils(
            this,
            dataBind.linearCustomFields,
            dataBind.scrollRootSiteVisit
        )
        // Only these two values appear in the confirmation dialog.
        siteVisitConfirmation.add("Confirmed")
        siteVisitConfirmation.add("Tentative")

        // Preselects "Confirmed" through both the tag and the text, matching the default
        // isSiteVisitConfirmed of true.
        dataBind.inputConfirmation.setTag(R.id.TAG_ID, arrayListOf(Pair(siteVisitConfirmation.firstOrNull()?.toString(), siteVisitConfirmation.firstOrNull()?.toString())))
        dataBind.inputConfirmation.setText(siteVisitConfirmation.firstOrNull()?.toString())

        constantsResponse = ConstantUtils.getConstantsPreference(this)
        var isAttachmentAllowedOnSiteVisit =
            constantsResponse?.constants?.client?.customEnableAttachmentOnSiteVisit
        // equals with ignoreCase returns false for null, so the attachment button and list appear
        // only when the setting is "yes" in any letter case.
        if (isAttachmentAllowedOnSiteVisit.equals("yes", true)) {
            dataBind.addAttachment.visibility = View.VISIBLE
            dataBind.listAttachment.visibility = View.VISIBLE
        } else {
            dataBind.addAttachment.visibility = View.GONE
            dataBind.listAttachment.visibility = View.GONE
        }
        // The client's wording replaces the field keys as well as the hints. A title of "Tour"
        // would make the type key "Tour Type", so dialog titles and positiveButtonClick's when
        // branches follow the same text.
        constantsResponse?.let { constants ->
            clientHandler = AppUtils.loadClientJson(this, constants)
            industryHandler = AppUtils.loadIndustryJson(this, constants)
            siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(this, constants, clientHandler, industryHandler)
            projectTitle = industryHandler?.inventory?.projectTitle ?: ""
            FIELD_SITE_VISIT_TYPE = siteVisitTitle + " Type"
            FIELD_SITE_VISIT_CONFIRMATION = siteVisitTitle + " Confirmation"
            FIELD_PROJECT = projectTitle

            dataBind.textTitleScheduleSiteVisit.text = "Schedule ${siteVisitTitle}"
            dataBind.textInputProject.hint = projectTitle
            dataBind.textInputSiteVisitType.hint = siteVisitTitle + " Type"
            dataBind.textInputConfirmation.hint = siteVisitTitle + " Confirmation"
            // The configured start and end are day offsets. A start of "2" blocks dates before the
            // day after tomorrow; a null start gives 0, which allows today.
            calendarMinDays =
                (constants.constants?.clientConfiguration?.siteVisitConfiguration?.start)?.toInt()
                    ?: 0
            calendarMaxDays =
                (constants.constants?.clientConfiguration?.siteVisitConfiguration?.end)?.toInt()

            // These values replace the 15 minute default whenever constants exist, and a missing
            // value becomes 0. Hours 1 and minutes 30 turn a 10:00 AM start into an 11:30 AM end.
            siteVisitHours = constants.constants?.activityCalenderTime?.siteVisitHours?: 0
            siteVisitMinutes = constants.constants?.activityCalenderTime?.siteVisitMinutes?: 0

            teamList.addAll(ConstantUtils.getTeams(constants))
            clientConfiguration = ConstantUtils.getClientConfiguration(constants)
            customFieldList.addAll(ConstantUtils.getSiteVisitCustomFields(constants))
        }
        // For one client, identified from the client id, five kinds of custom fields are removed
        // by the filter functions before any remaining fields are drawn.
        val isMorya = AppUtils.isMorya(constantsResponse?.constants?.client?.id ?: "0")
        if (isMorya) {
            // Drop the custom fields that are excluded for this client
            customFieldList.removeIf { item -> CustomProfessionFieldFilter(item) }
            customFieldList.removeIf { item -> SourceOfEnquiryFieldFilter(item) }
            customFieldList.removeIf { item -> LocationFieldFilter(item) }
            customFieldList.removeIf { item -> PincodeFieldFilter(item) }
            customFieldList.removeIf { item -> BudgetFieldFilter(item) }
            if (customFieldList.isNotEmpty()) {
                AppUtils.show(dataBind.linearCustomFields)
                customFieldUtils?.addCustomFields(customFieldList)
            }
        } else {
            if (customFieldList.isNotEmpty()) {
                AppUtils.show(dataBind.linearCustomFields)
                customFieldUtils?.addCustomFields(customFieldList)
            }
        }
        // Runs after projectTitle is known, so the required mark is attached to the client's
        // project title.
        setMandatoryFieldIndicator()

        //Enable or disable pickup cab according to the client configuration
        if (clientConfiguration?.pickup == true) {
            AppUtils.show(dataBind.checkPickup)
            AppUtils.hide(dataBind.groupPickupLocationTime)
            // When pickup is allowed, only the checkbox shows at first; the location and time
            // appear once it is ticked.
            clientConfiguration?.pickupLocations?.let { pickupLocationList.addAll(it.split(",")) }
        } else {
            AppUtils.hide(dataBind.groupPickupLocationTime)
            AppUtils.hide(dataBind.checkPickup)
            AppUtils.hide(dataBind.divider4)
        }

        // "Confirm" hides the confirmation choice and relabels the button; "Reschedule" also sets
        // isRescheduling. Any other value, or no task, keeps the normal scheduling form.
        when (intent.getStringExtra("key_task")) {
            "Confirm" -> {
                AppUtils.hide(dataBind.groupConfirmation)
                dataBind.buttonSchedule.text = "Confirm"
            }

            "Reschedule" -> {
                isRescheduling = true
                AppUtils.hide(dataBind.groupConfirmation)
                dataBind.buttonSchedule.text = "Reschedule"
            }
        }

        // The calendar's time zone is set before the fields are read, so the default start is
        // given in the user's zone: the minimum day offset plus one hour from now.
        val currentCalendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, calendarMinDays)
            timeZone = TimeZone.getTimeZone(AppUtils.getTimeZone())
            add(Calendar.HOUR_OF_DAY, 1)
        }
        val day: Int = currentCalendar.get(Calendar.DAY_OF_MONTH)
        val month: Int = currentCalendar.get(Calendar.MONTH)
        val year: Int = currentCalendar.get(Calendar.YEAR)
        val minute: Int = currentCalendar.get(Calendar.MINUTE)
        // The default start is one hour from now, on the next day when that passes midnight.
        val hour: Int = currentCalendar.get(Calendar.HOUR_OF_DAY)
        // Writing the start through setInputDateTime also fills the end time from siteVisitHours
        // and siteVisitMinutes.
        setInputDateTime(day, month, year, minute, hour, dataBind.inputScheduleOn)
        // Its response fills the type list and, when a visit is passed in, triggers
        // populateSiteVisitData, so prefilling waits until the types can be matched.
        ApiCall(this).getSiteVisitType(leadRepository)
        dataBind.checkPickup.setOnClickListener(this)
        dataBind.inputProject.setOnClickListener(this)
        dataBind.inputSiteVisitType.setOnClickListener(this)
        dataBind.inputTimeZone.setOnClickListener(this)
        dataBind.inputTeams.setOnClickListener(this)
        dataBind.inputLocation.setOnClickListener(this)
        dataBind.inputConfirmation.setOnClickListener(this)
        dataBind.inputPickUpTime.setOnClickListener(this)
        dataBind.inputScheduleOn.setOnClickListener(this)
        dataBind.inputEndsOn.setOnClickListener(this)
        dataBind.buttonSchedule.setOnClickListener(this)
        dataBind.imageClose.setOnClickListener(this)
        dataBind.inputChannelPartner.setOnClickListener(this)
        dataBind.addAttachment.setOnClickListener(this)

        // The local project list is built only outside the data provider path. For some clients
        // the exclusions are dropped, and the current user's associated projects are removed when
        // that response arrives.
        if (isFromDataProvider().not()) {
            var projects = constantsResponse?.let { ConstantUtils.getProjects(it) }
            if (AppUtils.isHiLivingOrGoldenCreek(constantsResponse)) {
                excludedProjectIds.clear()
                ApiCall(this).getProjectForCurrentUser(leadRepository,  ConstantUtils.getCurrentUser(constantsResponse!!).id, ConstantUtils.getCurrentUser(constantsResponse!!).department.toString())
            }
            // A project is kept only if its id is not excluded; with excluded ids ["p1"], the
            // project with id "p1" never appears in the dialog.
            projectList.addAll(projects!!.filter { !excludedProjectIds.contains(it.id) })
        }
        AppUtils.hideChannelPartnerForAparnaConstruction(
            constantsResponse?.constants?.client?.id!!,
            dataBind.channelPartner
        )
        // The project field is editable only when duplicates are not allowed at project level.
        if (isDuplicateAllowed) {
            dataBind.inputProject.isEnabled = false
        } else {
            dataBind.inputProject.isEnabled = true
        }

        // below changes are for a specific client
        if (AppUtils.testForAparnaUsingTestQA(constantsResponse?.constants?.client?.id!!)) {
            // The lead's first interested project is removed and the first remaining project is
            // preselected. A lead with no interested projects gets an error instead.
            if ((leadDetailBasicResponse?.interestedProjects?.size ?: 0) > 0) {
                projectList.removeIf { it.id.equals(leadDetailBasicResponse?.interestedProjects?.get(0)?.projectId) }
                projectList.firstOrNull()?.let {
                    dataBind.inputProject.setText(it.name)
                    selectedProject = it.id
                }
            } else {
                SellDoSnackBar.showSnackBar(this, dataBind.root, getString(R.string.error_no_project_available), SellDoSnackBar.ERROR)
            }
        }

        // The default zone is set both as text and as the TAG_TIME_ZONE tag, so the first time
        // zone dialog opens with it selected.
        val defaultTimeZone: String = AppUtils.getTimeZone()
        dataBind.inputTimeZone.setText(defaultTimeZone)
        dataBind.inputTimeZone.setTag(R.id.TAG_TIME_ZONE, defaultTimeZone)
        convertTimeAccordingToTimeZone()

        // Any later change of the start text, from the pickers or from populateSiteVisitData,
        // recomputes scheduledOn and the converted time label.
        dataBind.inputScheduleOn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                convertTimeAccordingToTimeZone()
            }
        })
    }

    /**
     * Lists the attachment folder names. Tapping a row requests that folder's files, whose
     * response opens selectAttachmentFile. A tap is the selection, so the search box and done
     * button are hidden.
     */
    private fun selectAttachmentFolder(list: ArrayList<String>) {
        val context = this
        val dialogBuilder = MaterialAlertDialogBuilder(context)
        // The dialog is not cancelable, so it closes only through the close icon or a row tap.
        dialogBuilder.setCancelable(false)
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_list_search, null)
        dialogBuilder.setView(dialogView)

        val root = dialogView.findViewById<ConstraintLayout>(R.id.constraint_root_list_search)
        val inputSearch = dialogView.findViewById<EditText>(R.id.input_search)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val ic_close = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val buttonDone = dialogView.findViewById<Button>(R.id.positive_button_dialog)
        root.setPadding(0, 0, 0, 0)

        dialogTitle.text = getString(R.string.dialog_title_select_attachment)
        AppUtils.hide(buttonDone)
        AppUtils.hide(inputSearch)

        val recyclerList = dialogView.findViewById<RecyclerView>(R.id.list_data)
        recyclerList.layoutManager = LinearLayoutManager(this).also {
            recyclerList.addItemDecoration(
                DividerItemDecoration(this, it.orientation)
            )
        }
        recyclerList.adapter = BottomSheetListAdapter(list)
        val alertDialog = dialogBuilder.create()

        val onClickListener = object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View?, position: Int) {
                if (view != null) {
                    // The folder name is read from the tapped row's text view rather than from the
                    // list by position.
                    val txtOption = view.findViewById<View>(R.id.text_option) as TextView
                    val apiCall = ApiCall(this@SiteVisitActivity)
                    apiCall.getEmailAttachmentByFolder(taskRepository, txtOption.text.toString())

                    alertDialog.dismiss()
                }
            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }
        val touchEvent = RecyclerTouchListener(this, recyclerList, onClickListener)
        recyclerList.addOnItemTouchListener(touchEvent)

        ic_close.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Lists a folder's files with a search box. Done adds every file whose id is in the adapter's
     * selectedItems to selectedAttachmentList, which setApiData later sends as assetIds.
     */
    private fun selectAttachmentFile(list: ArrayList<AttachmentByFolderResponse>) {
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setCancelable(false)
        // ...pass onClick listener to positive button of alert dialog
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_list_search, null)
        dialogBuilder.setView(dialogView)

        val inputSearch = dialogView.findViewById<EditText>(R.id.input_search)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val ic_close = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val buttonDone = dialogView.findViewById<Button>(R.id.positive_button_dialog)
        val recyclerList = dialogView.findViewById<RecyclerView>(R.id.list_data)

        dialogTitle.text = getString(R.string.dialog_title_select_file)
        buttonDone.text = getString(R.string.button_select)
        recyclerList.layoutManager = LinearLayoutManager(this).also {
            recyclerList.addItemDecoration(
                DividerItemDecoration(this, it.orientation)
            )
        }
        val adapter = EmailAttachmentListAdapter(list)
        recyclerList.adapter = adapter
        inputSearch.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    adapter.filter(s.toString())
                }
            }
        )

        val alertDialog = dialogBuilder.create()

        buttonDone.setOnClickListener {
            AppUtils.hideKeyboard(this, inputSearch)
            alertDialog.dismiss()
            // Appends to the existing attachments, so files from several folders add up across
            // picks.
            selectedAttachmentList.addAll(list.filter { adapter.selectedItems.contains(it.id) })
            // The attachment adapter is created on first use and bound to the list; later picks
            // only notify it, because it shares selectedAttachmentList.
            if (attachmentAdapter == null) {
                attachmentAdapter = AttachmentAdapter(this, selectedAttachmentList, true)
                dataBind.listAttachment.adapter = attachmentAdapter
            } else {
                attachmentAdapter?.notifyDataSetChanged()
            }
        }
        ic_close.setOnClickListener {
            AppUtils.hideKeyboard(this, inputSearch)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Marks the project, start and end fields as required; validateFields checks them on the
     * non-client-specific path.
     */
    private fun setMandatoryFieldIndicator() {
        val context = this
        dataBind.textInputProject.hint =
            AppUtils.setRequiredIndicator(context, projectTitle)
        dataBind.textInputScheduleOn.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_site_visit_schedule_on))
        dataBind.textInputScheduleOn.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_site_visit_schedule_on))
        dataBind.textInputEndsOn.hint =
            AppUtils.setRequiredIndicator(context, getString(R.string.hint_site_visit_ends_on))
    }

    /**
     * Builds a fresh adapter for every dialog opening. An EditText label is turned into a
     * RadioButton carrying its text and id, while other labels, such as stored TAG_ID lists, pass
     * as they are. AppUtils.handleException wraps the step of giving the chosen value and this
     * activity to SelectedItemsSetter.
     */
    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        single: Boolean = true,
        label: Any? = null,
        api: String? = null,
        inputSearch: EditText? = null
    ) {
        dataAdapter = DialogListMapAdapter(
            this,
            ArrayList(list),
            single
        )
        AppUtils.handleException {
            val selectedValue = when (label) {
                is EditText -> {
                    RadioButton(label.context).also {
                        it.text = label.text.toString()
                        it.id = label.id
                    }
                }
                else -> label
            }
            SelectedItemsSetter(
                selectedValue,
                this@SiteVisitActivity
            )()
        }

        listData?.adapter = dataAdapter
        // A non-null api value is the typed server query from a search response; the adapter
        // filters by it and focus returns to the search input.
        if (api != null) {
            dataAdapter?.filterFromApi(api)
            inputSearch?.requestFocus()
        }
    }

    /**
     * The picker starts at the current time in AppUtils.timeZone and is shown in 12-hour mode.
     * When the field already holds "dd-MM-yyyy, hh:mm a", it starts at that time instead. Pickup
     * text such as "09:05 AM" fails this parse, so the pickup picker starts at now.
     */
    fun showTimeDialog(editText: EditText, day: Int = 0, month: Int = 0, year: Int = 0) {
        val mCalendar = Calendar.getInstance()
        mCalendar.timeZone = TimeZone.getTimeZone(AppUtils.timeZone)
        val hour: Int = mCalendar.get(Calendar.HOUR_OF_DAY)
        val minute: Int = mCalendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            this, { tp, sHour, sMinute ->
                setInputDateTime(day, month, year, sMinute, sHour, editText)
            }, hour, minute, false
        )

        val text = editText.text.toString()
        try {
            val recDate = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH).parse(text)
            // The parse exception is ignored on purpose, which leaves the picker at the current
            // time.
            recDate?.let { timePickerDialog.updateTime(it.hours, it.minutes) }
        } catch (error: Exception) {
        }

        timePickerDialog.show()
    }

    /**
     * Converts the 24-hour picker value to 12-hour text. Hour 0 becomes 12 AM, 12 stays 12 PM, 15
     * becomes 3 PM, and 9 stays 9 AM.
     */
    private fun setInputDateTime(
        mDay: Int,
        mMonth: Int,
        mYear: Int,
        sMinute: Int,
        sHour: Int,
        editText: EditText
    ) {
        val amPm: String
        var hour = sHour
        if (hour == 0) {
            hour += 12
            amPm = "AM"
        } else if (hour == 12) {
            amPm = "PM"
        } else if (hour > 12) {
            hour -= 12
            amPm = "PM"
        } else {
            amPm = "AM"
        }

        // The pickup field gets only the time. The "0" prefix plus takeLast(2) pads single digits,
        // so hour 9 and minute 5 give "09:05 AM".
        if(editText.id==R.id.input_pick_up_time){
            editText.setText(
                ("0$hour").takeLast(2) + ":" +
                        ("0$sMinute").takeLast(2) + " " + amPm
            )
        }else{
            // Calendar months are zero based, so 1 is added: month 0 is written as "01".
            val selectedDate = ("0$mDay").takeLast(2) + "-" +
                    ("0${mMonth + 1}").takeLast(2) + "-" +
                    mYear + ", " +
                    ("0$hour").takeLast(2) + ":" +
                    ("0$sMinute").takeLast(2) + " " + amPm
            editText.setText(selectedDate)

            val cal = Calendar.getInstance()
            // Only the start field drives the end. The text is parsed back, the configured hours
            // and minutes are added, and the result is written upper-cased in the same format:
            // 10:50 AM plus 0 hours 15 minutes gives 11:05 AM.
            if (editText.id == R.id.input_schedule_on) {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)
                val selectedDatetime = AppUtils.handleException { dateFormat.parse(selectedDate) } as Date?
                if (selectedDatetime != null) {
                    cal.time = selectedDatetime
                    cal.add(Calendar.HOUR, siteVisitHours)
                    cal.add(Calendar.MINUTE, siteVisitMinutes)
                    dataBind.inputEndsOn.setText(
                        dateFormat.format(cal.time).toString().uppercase(
                            Locale.ROOT
                        )
                    )
                }
            }

            // Every date field change refreshes the folder list on lifecycleScope, which cancels
            // the request if the activity is destroyed.
            lifecycleScope.launch {
                siteVisitDocumentFolderLists = taskRepository.getAttachment()
            }
        }
    }

    /**
     * Opens on today, or on the date already in the field when it parses. The chosen date is
     * passed on to showTimeDialog, which completes the text. With minDate 2, only days from the
     * day after tomorrow onward can be picked, and with maxDate null there is no upper limit.
     */
    fun showDateDialog(editText: EditText, minDate: Int, maxDate: Int?) {
        val cal: Calendar = Calendar.getInstance()
        val day: Int = cal.get(Calendar.DAY_OF_MONTH)
        val month: Int = cal.get(Calendar.MONTH)
        val year: Int = cal.get(Calendar.YEAR)

        val datePickerDialog = DatePickerDialog(
            this,
            { view, sYear, sMonth, sDay ->
                showTimeDialog(editText, sDay, sMonth, sYear)
            }, year, month, day
        )
        AppUtils.parseStringToDate(editText.text.toString(), "dd-MM-yyyy, hh:mm a")?.let {
            cal.time = it
            datePickerDialog.datePicker.updateDate(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
        }
        val minCal: Calendar = Calendar.getInstance()
        minCal.add(Calendar.DAY_OF_MONTH, minDate)
        datePickerDialog.datePicker.minDate = minCal.time.time

        if (maxDate != null) {
            val maxCal: Calendar = Calendar.getInstance()
            maxCal.add(Calendar.DAY_OF_MONTH, maxDate)
            datePickerDialog.datePicker.maxDate = maxCal.time.time
        }
        datePickerDialog.show()
    }

    //this method is used to validate the input fields
    fun validateFields(): Boolean {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val currentDateTime = Date()

        inputFormat.parse(inputFormat.format(currentDateTime))

        // Converts the displayed start and end into the "yyyy-MM-dd'T'HH:mm:ssZ" form kept in the
        // selection state. The blank checks further down reject a start or end whose stored value
        // is blank.
        selectedScheduleOn = AppUtils.changeDateFormat(
            dataBind.inputScheduleOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "dd-MM-yyyy, hh:mm a"
        )
        AppUtils.parseStringToDate(
            selectedScheduleOn,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )

        selectedEndsOn = AppUtils.changeDateFormat(
            dataBind.inputEndsOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "dd-MM-yyyy, hh:mm a"
        )
        AppUtils.parseStringToDate(selectedEndsOn, "yyyy-MM-dd'T'HH:mm:ssZ")



        // Joins the start's date with the pickup time text, for example the start's "dd-MM-yyyy"
        // date followed by ", 09:05 AM", giving the same "dd-MM-yyyy, hh:mm a" shape as the date
        // fields.
        val tempPickupTime = AppUtils.changeDateFormat(
            dataBind.inputScheduleOn.text.toString(),
            "dd-MM-yyyy",
            "dd-MM-yyyy, hh:mm a"
        ) + ", ${dataBind.inputPickUpTime.text}"

        Log.d("TAG", "validateFields: $tempPickupTime")

        selectedPickupTime = AppUtils.changeDateFormat(
            tempPickupTime,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "dd-MM-yyyy, hh:mm a"
        )

        Log.d("TAG", "validateFields: $selectedPickupTime")

        // pickupTime is non-null only when the joined pickup text converted and parsed; the two
        // pickup time comparisons below run only in that case.
        val pickupTime = AppUtils.parseStringToDate(
            selectedPickupTime,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )
        Log.d("TAG", "validateFields: $pickupTime")
        // The agenda check comes first and applies to every client.
        if (isAgendaMandatory) {
            if (dataBind.inputAgenda.text?.isBlank() == true) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.root,
                    getString(R.string.error_add_agenda),
                    SellDoSnackBar.ERROR
                )
                return false
            }

        }
        // For one client, only the lead's custom_lead_quality is checked. A missing value, or
        // "Unqualified" or "Under Followup" as written or in capitals, is rejected. Success
        // returns true at once, skipping the project, date and custom field checks.
        if (AppUtils.isMorya(constantsResponse?.constants?.client?.id ?: "0")) {
            val custom_lead_quality =
                leadDetailBasicResponse?.customFields?.find { it.name == "custom_lead_quality" }?.value
            if (custom_lead_quality == null || custom_lead_quality == "Unqualified" || custom_lead_quality == "Under Followup"
                || custom_lead_quality == "Unqualified".uppercase() ||
                custom_lead_quality == "Under Followup".uppercase()
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_lead_quality),
                    SellDoSnackBar.ERROR
                )
                return false
            }
            return true

        } else {
            // The checks run in order and stop at the first failure, which shows its message and
            // hides the keyboard.
            if (selectedProject.isBlank()) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_project),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)

                return false
            } else if (selectedScheduleOn.isBlank()) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_site_visit_schedule_time),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)

                return false
            } else if (selectedEndsOn.isBlank()) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_site_visit_end_time),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)

                return false
            }  else if (dataBind.checkPickup.isChecked && dataBind.inputLocation.text.toString()
                    .isBlank()
            ) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_pickup_location),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)

                return false
            } else if (dataBind.checkPickup.isChecked && dataBind.inputPickUpTime.text.toString()
                    .isBlank()
            ) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_pickup_time),
                    SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(this)

                return false
            }
            val scheduleOn = dataBind.inputScheduleOn.text.toString()
            val endsOn = dataBind.inputEndsOn.text.toString()

            // The reference date is today shifted by calendarMinDays. When compareDate returns
            // false, the message says the start must be later than now.
            if (!DateTimeUtils.compareDate(
                    scheduleOn,
                    DateTimeUtils.getFormattedSystemDate(calendarMinDays)
                )
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_schedule_time_greater_now),
                    SellDoSnackBar.ERROR
                )
                return false

            } else if (!DateTimeUtils.compareDate(endsOn, scheduleOn)) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_schedule_time_less_end_time),
                    SellDoSnackBar.ERROR
                )
                return false

            } else if (pickupTime != null && (dataBind.inputPickUpTime.text.isNullOrEmpty() || !DateTimeUtils.compareDate(
                    tempPickupTime,
                    DateTimeUtils.getFormattedSystemDate(calendarMinDays)
                ))
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_pickup_time_greater_now),
                    SellDoSnackBar.ERROR

                )
                return false

            } else if (pickupTime != null && !dataBind.inputPickUpTime.text.isNullOrEmpty() && !DateTimeUtils.compareDate(
                    scheduleOn,
                    tempPickupTime
                )
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_pickup_time_less_schedule_time),
                    SellDoSnackBar.ERROR
                )
                return false

            }


        }
        // The custom field validations decide the final result once every fixed check has passed.
        return if (customFieldUtils != null) {
            customFieldUtils!!.customFieldValidations(dataBind.scrollRootSiteVisit)
        } else true

    }

    // Gathers the site visit form values, builds the request payload and sends it through
    // the API call, which either schedules a new visit or updates an existing one.
    private fun setApiData() {
        val siteVisit = SiteVisitModel.SiteVisit()
        siteVisit.agenda = dataBind.inputAgenda.text.toString().trim()
        siteVisit.assignedTo = leadId
        siteVisit.pickup = dataBind.checkPickup.isChecked
        siteVisit.projectId = selectedProject
        siteVisit.sitevisitType = selectedSiteVisitType
        // scheduledOn comes from convertTimeAccordingToTimeZone, so it reflects the latest start
        // text and the chosen zone.
        siteVisit.scheduledOn = scheduledOn
        // The end is converted to UTC in the chosen zone, then "Z" is rewritten, so "T05:30:00Z"
        // becomes "T05:30:00.000+00:00", the same form scheduledOn uses.
        siteVisit.endsOn =
            DateTimeUtils.convertToUtcDateTime(dataBind.inputEndsOn.text.toString(), dataBind.inputTimeZone.text.toString())
        siteVisit.endsOn = siteVisit.endsOn?.replace("Z", ".000+00:00")
        // Sent as the string "true" or "false" rather than a JSON boolean.
        siteVisit.confirmed = isSiteVisitConfirmed.toString()
        // Gson skips null fields by default, so a new visit sends no status key.
        siteVisit.status = if (isRescheduling) "scheduled" else null
        siteVisit.participantIds = selectedInviteesList.joinToString(",")
        siteVisit.channelPartnerId = selectedChannelPartner
        // Stays null until an attachment adapter exists, and Gson then leaves assetIds out.
        siteVisit.assetIds = attachmentAdapter?.attachmentList?.map { it.id }
        Log.d("TAG", "setApiData: $siteVisit")
        if (dataBind.checkPickup.isChecked) {
            // The pickup date is the start's date plus the pickup time text, converted to UTC in
            // the same zone as the end.
            var pickupDate = AppUtils.changeDateFormat(dataBind.inputScheduleOn.text.toString(), "dd-MM-yyyy", arrayOf("dd-MM-yyyy, hh:mm a"))
            pickupDate += ", ${dataBind.inputPickUpTime.text}"
            siteVisit.pickupLocation = dataBind.inputLocation.text.toString()
            siteVisit.pickupTime =
                DateTimeUtils.convertToUtcDateTime(pickupDate, dataBind.inputTimeZone.text.toString())
        }
        // Round-tripping through Gson turns the model into a flat map, so the custom field values
        // can sit beside the visit fields. Gson reads JSON numbers back as Double in such a map.
        val leadMap: HashMap<String, Any> = Gson().fromJson(
            Gson().toJson(siteVisit),
            object : TypeToken<HashMap<String, Any>>() {}.type
        )
        // Custom field values are merged last, so a custom key with the same name replaces the
        // model's value.
        leadMap.putAll(customFieldUtils?.mapCustomField(HashMap())!!)
        val builder = JsonParser.parseString(
            Gson().toJson(leadMap)
        ) as JsonObject
        val json = JsonObject()
        json.add("site_visit", builder)
        Log.d("TAG", "setApiData: $json")
        // Reschedule and Confirm both update the visit identified by siteVisitId, and every other
        // task creates a new one. With a null leadId no request is sent.
        if (isRescheduling || intent.getStringExtra("key_task") == "Confirm") {
            leadId?.let {
                ApiCall(this).updateSiteVisit(
                    leadRepository, it, siteVisitId, json
                )
            }
        } else {
            leadId?.let {
                ApiCall(this).scheduleSiteVisit(
                    leadRepository, it, json
                )
            }
        }
    }

    /**
     * Prefills the form from the visit map passed under KEY_OBJ_SITE_VISIT. It runs after the type
     * list loads, or after a failure with request code 175, so the type id can be matched to its
     * label.
     */
    private fun populateSiteVisitData() {
        // get data from intent
        val hashMap = intent.getSerializableExtra(KEY_OBJ_SITE_VISIT) as HashMap<String, Any>?
        val siteVisit = hashMap?.let { SiteVisit(it) }

        if (isRescheduling) {
            // asset info
            val assetsInfoList = siteVisit?.assetInfo
            // Existing attachments are loaded only when rescheduling. Each asset map must contain
            // name, id, remote_url, url and content_type, because every lookup uses !!.
            if (!assetsInfoList.isNullOrEmpty()) {
                assetsInfoList.forEach {
                    val model = AttachmentByFolderResponse().apply {
                        name = it["name"]!!
                        id = it["id"]!!
                        remoteUrl = it["remote_url"]!!
                        url = it["url"]!!
                        contentType = it["content_type"]!!
                    }
                    selectedAttachmentList.add(model)
                }
            }
            if (attachmentAdapter == null) {
                attachmentAdapter = AttachmentAdapter(this, selectedAttachmentList, true)
                dataBind.listAttachment.adapter = attachmentAdapter
            } else {
                attachmentAdapter?.notifyDataSetChanged()
            }
        }

        // lead id
        leadId = siteVisit?.leadId ?: ""


        // project
        if (!siteVisit?.projectId.isNullOrBlank()) {
            // The id is kept even when projectList lacks it; the field text is then set to null
            // while selectedProject still holds the id.
            selectedProject = siteVisit?.projectId.toString()
            dataBind.inputProject.setText(projectList.find { it.id == selectedProject }?.name)
        }

        // Team
        if (!siteVisit?.teamId.isNullOrBlank()) {
            selectedTeam = siteVisit?.teamId.toString()
            dataBind.inputTeams.setText(teamList.find { it.id == selectedTeam }?.name)
        }


        // site visit type
        siteVisitId = siteVisit?.id ?: ""
        selectedSiteVisitType = siteVisit?.sitevisitType ?: ""
        // The type label and tag are set only when the visit's type id is in the loaded list;
        // otherwise only the id is kept.
        siteVisitTypeList.find { it.first == selectedSiteVisitType }?.let {
            val pair = siteVisitTypeList.find { it.first == selectedSiteVisitType }
            dataBind.inputSiteVisitType.setText(pair?.second)
            dataBind.inputSiteVisitType.setTag(R.id.TAG_ID, arrayListOf(pair))
        }

        // schedule on
        selectedScheduleOn = siteVisit?.scheduledOn.orEmpty()
        // The server form "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" is shown as "dd-MM-yyyy, hh:mm a" in
        // AppUtils.timeZone. Setting this text also fires the start watcher, which recomputes
        // scheduledOn.
        dataBind.inputScheduleOn.setText(
            AppUtils.changeDateFormat(
                selectedScheduleOn,
                "dd-MM-yyyy, hh:mm a",
                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                AppUtils.timeZone
            )
        )

        // Ends on
        selectedEndsOn = siteVisit?.endsOn.orEmpty()
        dataBind.inputEndsOn.setText(
            AppUtils.changeDateFormat(
                selectedEndsOn,
                "dd-MM-yyyy, hh:mm a",
                arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                AppUtils.timeZone
            )
        )

        // In Confirm mode the confirmation flag is left at true; for other tasks it is copied from
        // the visit, defaulting to true.
        if (intent.hasExtra(KEY_TASK)) {
            if (intent.getStringExtra(
                    KEY_TASK
                ) != "Confirm"
            ) isSiteVisitConfirmed = siteVisit?.isConfirmed ?: true
        }

        if (siteVisit?.isPickup == true) {
            dataBind.checkPickup.isChecked = true
            AppUtils.show(dataBind.groupPickupLocationTime)
        }
        dataBind.inputLocation.setText(siteVisit?.pickupLocation)

        if (!siteVisit?.pickupTime.isNullOrBlank()) {
            selectedPickupTime = siteVisit?.pickupTime.orEmpty()
            dataBind.inputPickUpTime.setText(
                AppUtils.changeDateFormat(
                    selectedPickupTime,
                    "hh:mm a",
                    arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                    AppUtils.timeZone
                )
            )
        }

        //Participants
        if (!siteVisit?.participants.isNullOrEmpty() || !siteVisit?.externalParticipants.isNullOrEmpty()) {
            AppUtils.show(dataBind.textInputInvitees)

            // Users are keyed "sales:<id>" and external guests "email:<address>", the same forms
            // the chips and participantIds use.
            if (!siteVisit?.participants.isNullOrEmpty()) {
                siteVisit?.participants?.map {
                    selectedInviteesList.add("sales:$it")
                }
            }
            if (!siteVisit?.externalParticipants.isNullOrEmpty()) {
                siteVisit?.externalParticipants?.map {
                    selectedInviteesList.add("email:$it")
                }
            }


            // All invitees, not just one team, are offered here, so the names of stored sales
            // participants can be resolved.
            constantsResponse?.let {
                ConstantUtils.getAllInvitees(it)?.let { it1 -> inviteeList.addAll(it1) }
            }

            loadInvitees(
                dataBind.inputInvitees, dataBind.chipGroupInvitees, selectedInviteesList,
                inviteeList.associate {
                    "sales:" + AppUtils.getDefaultString(it.id) to AppUtils.getDefaultString(it.name)
                }
            )
        }

        // Agenda
        dataBind.inputAgenda.setText(siteVisit?.agenda)

        // Each custom field view's TAG_ID is used as a key into the raw visit map, and only fields
        // with a value are filled.
        customFieldUtils?.let { customFieldUtil ->
            dataBind.linearCustomFields.children.forEach { view ->
                hashMap?.let {
                    val keyValue = it[view.getTag(R.id.TAG_ID)]?.toString()

                    keyValue?.let { it1 -> customFieldUtil.populateCustomFieldData(it1, view) }
                }
            }
        }
    }

    /**
     * Shows names in the dropdown and maps a picked name back to its key by position in allTags.
     * If two users share a name, the first one's key is used. Pressing done with a valid email
     * adds it as an "email:" invitee; other typed text is only cleared.
     */
    private fun loadInvitees(
        autoCompleteTextView: AutoCompleteTextView,
        chipGroup: ChipGroup,
        currentTags: MutableList<String>,
        allTags: Map<String, String>
    ) {
        val keyValues = allTags.keys.toList()
        val strValues = allTags.values.toList()

        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            strValues
        )
        autoCompleteTextView.setAdapter(adapter)

        val activity = this
        autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->

            autoCompleteTextView.setText(null)

            val selectedValue = parent.getItemAtPosition(position) as String

            val index = strValues.indexOfFirst { it == selectedValue }

            activity.addTag(currentTags, activity, chipGroup, allTags, keyValues[index])
        }

        autoCompleteTextView.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val userInput = view.text.toString()
                view.text = null

                if (AppUtils.isValidEmail(userInput)) {
                    addTag(
                        currentTags,
                        activity,
                        chipGroup,
                        allTags,
                        userInput
                    )
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Keys already selected, for example from a prefilled visit, are drawn as chips when the
        // invitee field is loaded.
        currentTags.forEach {
            addChipToGroup(it, dataBind.chipGroupInvitees, currentTags, allTags)
        }
    }

    private fun addTag(
        currentTags: MutableList<String>,
        activity: SiteVisitActivity,
        chipGroup: ChipGroup,
        allTags: Map<String, String>,
        keyValue: String
    ) {
        // Ignores empty keys and keys already present in plain or "email:" form, so picking the
        // same user or address twice adds only one chip.
        if (keyValue.isNotEmpty() && !currentTags.contains(keyValue) && !currentTags.contains("email:$keyValue")) {
            activity.addChipToGroup(if (AppUtils.isValidEmail(keyValue)) "email:$keyValue" else keyValue, chipGroup, currentTags, allTags)

            if (AppUtils.isValidEmail(keyValue)) {
                currentTags.add("email:$keyValue")
            } else {
                currentTags.add(keyValue)
            }
        } else {
            Log.i("Info", "Invalid tag: $keyValue")
        }
    }

    /**
     * Picks the chip label: keys containing "email" drop their first six characters, so
     * "email:a@b" shows "a@b". A bare valid email shows as is, and other keys show the user name
     * from tagsMap. The close icon removes both the chip and its key.
     */
    private fun addChipToGroup(chipName: String, chipGroup: ChipGroup, list: MutableList<String>, tagsMap: Map<String, String>,) {
        val chip = Chip(this)
        if (chipName.contains("email")) {
            chip.text = chipName.substring(6)
        } else if (AppUtils.isValidEmail(chipName)) {
            chip.text = chipName
        } else {
            chip.text = tagsMap[chipName]
        }
        chip.isClickable = true
        chip.isCheckable = false
        chip.isCloseIconVisible = true
        chipGroup.addView(chip as View?)
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(chip as View?)
            list.remove(chipName)
        }
    }

    /**
     * Clears the chips and the key list together, so no hidden key stays behind for
     * participantIds.
     */
    private fun removeChipToGroup(
        chip: ChipGroup, list: MutableList<String>
    ) {
        chip.removeAllViews()
        list.clear()
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Search requests pass an array holding the empty message view and the progress bar; other
        // requests leave both null.
        val tvNoDataFound = (param.firstOrNull() as? Array<*>)?.getOrNull(0) as? TextView
        val progressBar = (param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar

        when (requestCode) {
            // 121: scheduled events check, 122 / 123: site visit scheduled
            LeadRepository.API_GET_SCHEDULED_EVENTS, LeadRepository.API_SCHEDULE_SITE_VISIT, LeadRepository.API_UPDATE_SITE_VISIT -> {
                // A non-empty scheduled_events object means clashes, so the loader is hidden and
                // ScheduledEventActivity opens with the events and scheduled_date. Its result
                // comes back through onActivityResult. An empty object submits the visit straight
                // away.
                if (requestCode == LeadRepository.API_GET_SCHEDULED_EVENTS) {
                    val eventResponseJson = AppUtils.handleException({ response as JsonElement })
                    eventResponseJson?.asJsonObject?.takeIf { it.has("scheduled_events") }?.let { jsonObj ->
                        jsonObj.getAsJsonObject("scheduled_events").keySet().takeIf { it.isNotEmpty() }?.let {
                            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, false)
                            val intent = Intent(this@SiteVisitActivity, ScheduledEventActivity::class.java)
                            intent.putExtra("key_schedule_event", Gson().toJson(jsonObj.getAsJsonObject("scheduled_events")))
                            intent.putExtra("key_schedule_date", jsonObj.getAsJsonPrimitive("scheduled_date").asString)
                            startActivityForResult(intent, AppConsts.CODE_SCHEDULED_EVENT)
                            overridePendingTransition(
                                R.anim.slide_in_right, R.anim.no_animation
                            )
                            return
                        }
                        setApiData()
                    }
                } else {
                    // A created or updated visit is logged for analytics. The screen returns
                    // RESULT_OK with a message, the visit when the response is a SiteVisitModel,
                    // and refresh flag 111, then closes.
                    AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, false)

                    AnalyticsConsts.setAnalyticsData(
                        "action_schedule_site_visit",
                        Pair("param_site_visit_type", selectedSiteVisitType)
                    )

                    val intent = Intent()
                    intent.putExtra(
                        "arg_message", getString(R.string.success_scheduled_site_visit)
                    )
                    if (response is SiteVisitModel) {
                        intent.putExtra("key_obj_site_visit", response as Serializable)
                    }
                    intent.putExtra("arg_refresh_list", 111)
                    setResult(RESULT_OK, intent)
                    onBackPressed()
                }
            }

            // site visit types
            LeadRepository.API_GET_SITE_VISIT_TYPE -> {
                // Types are replaced rather than appended, and the first one is preselected by id,
                // text and tag, the same way the confirmation default is set.
                siteVisitTypeList.clear()
                siteVisitTypeList.addAll((response as ArrayList<SiteVisitTypeResponse>).map { data -> Pair(data.id, data.text) })
                selectedSiteVisitType = siteVisitTypeList.firstOrNull()?.first ?: ""
                dataBind.inputSiteVisitType.setText(siteVisitTypeList.firstOrNull()?.second)
                dataBind.inputSiteVisitType
                    .setTag(R.id.TAG_ID, arrayListOf(Pair(siteVisitTypeList.firstOrNull()?.first, siteVisitTypeList.firstOrNull()?.second)))
                if (this.intent.hasExtra("key_obj_site_visit")) {
                    populateSiteVisitData()
                }
            }

            // projects associated with the current user
            LeadRepository.API_GET_PROJECT_FOR_CURRENT_USER -> {
                // Removes from the local project list every project already associated with the
                // current user.
                for (data in (response as ArrayList<currentUserAssociatedProjects>)) {
                    projectList.removeIf { x: Constants.Project? -> x?.id == data.projectId }
                }
            }

            // projects of the lead
            LeadRepository.API_GET_PROJECTS -> {
                // Hides a project the lead visited recently with another user. With a security
                // period of "30", a conducted visit 10 days ago falls within the period, so if its
                // conductor is not the current user the project is removed. A visit 40 days ago
                // leaves the project listed.
                progressBar?.visibility = View.GONE
                if (response is ArrayList<*>) {
                    val list = (response as ArrayList<TeamResponse>)
                    val interestedProjectList =
                        leadDetailBasicResponse?.interestedProjects ?: ArrayList()

                    var filteredProject: TeamResponse? = null
                    // Holds the conductor of the conducted visit that marked the filtered project.
                    var sitevisitConductedBy: String? = null
                    if (interestedProjectList.isNotEmpty()) {
                        for (project in interestedProjectList) {
                            for (siteVisit in project.siteVisits) {
                                if (siteVisit.status == "conducted") {
                                    // only the first project of the response is compared
                                    val projectData = list.firstOrNull()
                                    if (projectData != null && project.projectId == projectData.id) {
                                        val customSecurityPeriod = projectData.customSecurityPeriod

                                        if (customSecurityPeriod.isNotBlank()) {

                                            // conductedOn must end in the literal ".000+00:00" to
                                            // parse with this pattern.
                                            val dateFormatForLocalDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000+00:00")

                                            val siteVisitDate = LocalDateTime.parse(
                                                siteVisit.conductedOn.toString(), dateFormatForLocalDateTime
                                            )

                                            val currentDateTime = LocalDateTime.now()
                                            val fromDateTime = currentDateTime.minusDays(customSecurityPeriod.toLong())

                                            val isWithinPeriod = siteVisitDate.isAfter(fromDateTime) && siteVisitDate.isBefore(currentDateTime)

                                            if (isWithinPeriod) {
                                                filteredProject = projectData
                                                sitevisitConductedBy = siteVisit.conductedBy
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (filteredProject != null) {
                        val conductedByData = sitevisitConductedBy
                        if (conductedByData != constantsResponse?.let {
                                ConstantUtils.getCurrentUser(it)?.id
                            }) {
                            list.remove(filteredProject)
                        }
                    }

                    // Pairs are (id, name), and projectSearch is the typed query.
                    val projectDetailList = list.map { data -> Pair(data.id, data.name) }
                    // With no results, the empty message shows and the list hides; otherwise the
                    // adapter is rebuilt with the typed query as its server filter.
                    if (projectDetailList.isEmpty()) {
                        tvNoDataFound?.visibility = View.VISIBLE
                        listData?.visibility = View.GONE
                    } else {
                        tvNoDataFound?.visibility = View.GONE
                        listData?.visibility = View.VISIBLE
                        setDialogListAdapter(
                            projectDetailList, false, null, projectSearch, dataBind.inputProject
                        )
                    }
                }
            }

            // channel partners
            LeadRepository.API_GET_CHANNEL_PARTNERS -> {
                progressBar?.visibility = View.GONE
                if (response is ArrayList<*>) {
                    val list = (response as ArrayList<TeamResponse>)
                    // Channel partners are listed as (cpId, text), so positiveButtonClick stores
                    // the cpId as selectedChannelPartner.
                    val projectDetailList = list.map { data -> Pair(data.cpId, data.text) }
                    if (projectDetailList.isEmpty()) {
                        tvNoDataFound?.visibility = View.VISIBLE
                        listData?.visibility = View.GONE
                    } else {
                        tvNoDataFound?.visibility = View.GONE
                        listData?.visibility = View.VISIBLE
                        setDialogListAdapter(
                            projectDetailList, false, null, channelPartner, dataBind.inputChannelPartner
                        )
                    }
                }
            }

            // attachments of the email template
            104 -> {
                // The response's assets replace the current attachment list, and the shared
                // adapter is notified, or created if none exists yet.
                if (response is EmailTemplateDetailResponse) {
                    selectedAttachmentList.clear()
                    selectedAttachmentList.addAll(response.assetData)
                }
                attachmentAdapter?.notifyDataSetChanged() ?: run {
                    attachmentAdapter = AttachmentAdapter(
                        this@SiteVisitActivity, selectedAttachmentList, true
                    )
                    dataBind.listAttachment.adapter = attachmentAdapter
                }
            }
            // files of an attachment folder
            TaskRepository.API_GET_ATTACHMENT_BY_FOLDER -> {
                // The folder's files open the file picker, whose done button adds the chosen ones.
                if (response is ArrayList<*>) {
                    selectAttachmentFile(
                        response as ArrayList<AttachmentByFolderResponse>
                    )
                }
            }
            // attachment folders
            TaskRepository.API_GET_ATTACHMENT -> {
                if (response is ArrayList<*>) {
                    selectAttachmentFolder(
                        list = response as ArrayList<String>
                    )
                }
            }
        }
    }

    /**
     * Every failure hides the loader and shows the message on the UI thread through runOnUiThread.
     * For request code 175 the form is also prefilled from the passed visit when one was given.
     */
    override fun onFailure(message: String, requestCode: Int) {
        if (175 == requestCode) {
            runOnUiThread {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar, dataBind.buttonSchedule, false
                )
                SellDoSnackBar.showSnackBar(
                    this@SiteVisitActivity, dataBind.scrollRootSiteVisit, message, SellDoSnackBar.ERROR
                )
            }
            if (intent.hasExtra("key_obj_site_visit")) {
                populateSiteVisitData()
            }
            return
        }
        runOnUiThread {
            AppUtils.updateLoaderVisibility(
                dataBind.progressBar, dataBind.buttonSchedule, false
            )
            SellDoSnackBar.showSnackBar(
                this@SiteVisitActivity, dataBind.scrollRootSiteVisit, message, SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * Compares the client id, held in a local that shadows the siteVisitId field, with one fixed
     * id for dev builds and another for other builds.
     */
    private fun isFromDataProvider(): Boolean {
        val siteVisitId =
            constantsResponse?.constants?.client?.id ?: ""
        return (if (AppUtils.isDevBuild()) "587ddb2b5a9db31da9000002" // dev client id
        else "63d8b88b4443ae5290341327") == siteVisitId // prod client id
    }

    // Shows the entered schedule time in the user's timezone and stores its UTC form in scheduledOn.
    private fun convertTimeAccordingToTimeZone(): String {
        val scheduleOnText = dataBind.inputScheduleOn.getText().toString()
        Log.d(
            "TAG",
            "convertTimeAccordingToTimeZone: $scheduleOnText"
        )

        // The displayed start is converted to the ISO form that the zone conversion takes, and the
        // result is turned back into "dd-MM-yyyy, hh:mm a" for the label.
        val dubaiTime = AppUtils.changeDateFormat(
            scheduleOnText,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy, hh:mm a"
        )

        val indianTime = DateTimeUtils.convertDubaiToIndiaUTC(
            dubaiTime,
            dataBind.inputTimeZone.getText().toString()
        )
        val indDate = AppUtils.changeDateFormat(indianTime, "dd-MM-yyyy, hh:mm a", "yyyy-MM-dd'T'HH:mm")
        dataBind.tvTimeZoneDateTime.text = "Will be scheduled in your timezone at $indDate"

        // Uses the same start text and zone as the label, so scheduledOn and the shown converted
        // time always come from one input.
        scheduledOn = DateTimeUtils.convertToUtcDateTime(
            scheduleOnText,
            dataBind.inputTimeZone.getText().toString()
        ).replace("Z", ".000+00:00")

        return indDate
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
    }

    /**
     * The FIELD_* vars are companion state reassigned by init. Their values therefore follow the
     * client titles of the last init, for every instance of this activity.
     */
    companion object {
        private const val FIELD_PICKUP_LOCATION = "Pickup Location"
        private const val FIELD_TIME_ZONE = "Time Zone"
        private const val FIELD_TEAM = "Team"
        private var FIELD_PROJECT = "Project"
        private var FIELD_SITE_VISIT_TYPE = "Site Visit Type"
        private var FIELD_SITE_VISIT_CONFIRMATION = "Site Visit Confirmation"
        private var CHANNEL_PARTNER = "Channel Partner"
        private const val KEY_OBJ_SITE_VISIT = "key_obj_site_visit"
        private const val KEY_TASK = "key_task"
    }
}
