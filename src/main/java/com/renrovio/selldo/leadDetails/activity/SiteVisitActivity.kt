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

class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    // Binding, repositories & handlers
    private lateinit var dataBind: ActivitySiteVisitBinding
    private lateinit var leadRepository: LeadRepository
    private var industryHandler: IndustryHandler? = null
    private var taskRepository: TaskRepository? = null
    private var clientHandler: ClientHandler? = null

    // Data Models & Adapters
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var constantsResponse: ConstantsResponse? = null
    private var attachmentAdapter: AttachmentAdapter? = null

    // Data Lists
    private val projectList = ArrayList<Constants.Project>()
    private val siteVisitTypeList = ArrayList<Pair<String, String>>()
    private val teamList = ArrayList<Constants.Team>()
    private val inviteeList = ArrayList<UserModel>()
    private val selectedInviteesList = mutableListOf<String>()
    private val pickupLocationList = ArrayList<String>()
    private val siteVisitConfirmation = ArrayList<String>()
    private var siteVisitDocumentFolderLists = ArrayList<String>()
    private val selectedAttachmentList = ArrayList<AttachmentByFolderResponse>()
    private var timeZoneList: List<String> = ConstantUtils.getTimeZone()

    // Configuration & Settings
    private var clientConfiguration: Constants.ClientConfiguration? = null
    private var customFieldUtils: CustomFieldUtils? = null
    private var isAgendaMandatory: Boolean = false
    private var isDuplicateAllowed: Boolean = false
    private var isRescheduling: Boolean = false
    private var leadId: String? = null
    private var siteVisitHours: Int = 0
    private var calendarMinDays: Int = 0
    private var calendarMaxDays: Int? = null

    // Selection State
    private var selectedProject: String = ""
    private var selectedSiteVisitType: String = ""
    private var selectedTeam: String = ""
    private var selectedPickupLocation: String = ""
    private var selectedScheduleOn: String = ""
    private var selectedEndsOn: String = ""
    private var selectedPickupTime: String = ""
    /**
     * Visits start out confirmed until the confirmation dialog selects otherwise.
     */
    private var isSiteVisitConfirmed: Boolean = true
    private var siteVisitId: String = ""
    private var siteVisitTitle: String = ""

    // Dialog & Utils
    override val contextDialog: Context get() = this
    override var iListData: RecyclerView?
        get() = listData
        set(value) {
            listData = value
        }
    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null purpose becomes an empty string, which matches none of the field names in the
            // when blocks.
            selectDataFor = value ?: ""
        }
    private var dataAdapter: DialogListMapAdapter? = null
    private var listData: RecyclerView? = null
    private var editText: TextInputEditText? = null
    private var projectTitle: String = ""
    private var channelPartner: String = ""
    private var selectedChannelPartner: String = ""
    private var scheduledOn: String = ""
    private val excludedProjectIds = ArrayList<String>()
    /**
     * The default visit length is 15 minutes.
     */
    private var siteVisitMinutes: Int = 15
    private val customFieldList = ArrayList<Constants.CustomField>()

    private var apiTokenInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var selectDataFor = ""

    // region Lifecycle and Initialization

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_site_visit)

        if (intent.hasExtra("key_is_note_mandatory")) {
            isAgendaMandatory = intent.getBooleanExtra("key_is_note_mandatory", false)
        }

        if (intent.hasExtra("key_lead_strategy")) {
            // Duplicates count as allowed only for this exact strategy value. Any other value, or
            // a missing extra, leaves it false.
            isDuplicateAllowed =
                intent.getStringExtra("key_lead_strategy") == "allow_duplicates_at_project_level"
        }

        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id")
        }

        if (intent.hasExtra("key_excluded_project_id")) {
            // Excluded ids are appended, so repeated ids in the extra are kept as duplicates.
            intent.getStringArrayListExtra("key_excluded_project_id")?.let {
                excludedProjectIds.addAll(it)
            }
        }

        if (intent.hasExtra("key_project_name") && intent.hasExtra("key_project_id")) {
            // The project is prefilled only when neither extra is an empty string. The id falls
            // back to "" if absent.
            if (intent.getStringExtra("key_project_name") != "" && intent.getStringExtra("key_project_id") != "") {
                dataBind.inputProject.setText(intent.getStringExtra("key_project_name"))
                selectedProject = intent.getStringExtra("key_project_id") ?: ""
            }
        }

        if (intent.hasExtra("key_obj_basic_response")) {
            try {
                // If the extra is not a LeadDetailBasicResponse, the cast throws and the response
                // stays null.
                leadDetailBasicResponse =
                    intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
            } catch (e: Exception) {
            }
        }

        // This runs last, so initialisation sees every value read from the intent above.
        init()
    }

    override fun selectQueryListData(forTeam: Boolean) {
        super.selectQueryListData(forTeam)
    }


    // endregion

    // region Dialog Interaction Handlers

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        // The dialog's current purpose decides which input field receives the selection.
        when (selectDataFor) {
            FIELD_PROJECT -> editText = dataBind.inputProject
            FIELD_SITE_VISIT_TYPE -> editText = dataBind.inputSiteVisitType
            FIELD_TIME_ZONE -> editText = dataBind.inputTimeZone
            FIELD_TEAM -> editText = dataBind.inputTeams
            FIELD_PICKUP_LOCATION -> editText = dataBind.inputLocation
            FIELD_SITE_VISIT_CONFIRMATION -> editText = dataBind.inputConfirmation
            CHANNEL_PARTNER -> editText = dataBind.inputChannelPartner
        }

        dataAdapter?.let {
            // Only a single selection is applied. With zero or several items selected, the fields
            // and state stay unchanged, but the dialog is still dismissed below.
            if (it.selectedItems.size == 1) {
                editText?.setText(it.selectedItems.firstOrNull()?.second)
                // Both the full selected pair list and the display value are kept on the field as
                // tags, alongside its text.
                editText?.setTag(R.id.TAG_ID, it.selectedItems)
                editText?.setTag(R.id.TAG_VALUE, it.selectedItems.firstOrNull()?.second)

                when (selectDataFor) {
                    FIELD_PROJECT -> selectedProject =
                        it.selectedItems.firstOrNull()?.first.orEmpty()

                    FIELD_SITE_VISIT_TYPE -> selectedSiteVisitType =
                        it.selectedItems.firstOrNull()?.first.orEmpty()

                    FIELD_TIME_ZONE -> {
                        // The whole selected pair list is stored under the time-zone tag, and the
                        // shown times are then recomputed for that zone.
                        editText?.setTag(R.id.TAG_TIME_ZONE, dataAdapter?.selectedItems)
                        convertTimeAccordingToTimeZone()
                    }

                    FIELD_TEAM -> {
                        AppUtils.show(dataBind.textInputInvitees)
                        selectedTeam = it.selectedItems.firstOrNull()?.first.orEmpty()
                        dataBind.inputInvitees.text.clear()
                        inviteeList.clear()
                        // Without a constants response, the invitee list is left empty and the
                        // previous invitee selection and chips are not reset.
                        if (selectedTeam.isNotBlank() && constantsResponse != null) {
                            inviteeList.addAll(
                                ConstantUtils.getUsersFromTeam(
                                    constantsResponse!!,
                                    selectedTeam
                                )
                            )
                            // A new team invalidates earlier invitees, so the chip selection is
                            // emptied before the new team's users are offered.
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

                    // Any selected key other than "Confirmed" marks the visit unconfirmed. Without
                    // a selection, the default of true is kept.
                    FIELD_SITE_VISIT_CONFIRMATION -> isSiteVisitConfirmed =
                        it.selectedItems.firstOrNull()?.first == "Confirmed"

                    CHANNEL_PARTNER -> selectedChannelPartner =
                        it.selectedItems.firstOrNull()?.first.orEmpty()
                }
            }
        }
        // The dialog closes whether or not a selection was applied.
        dialogInterface?.dismiss()
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher? {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
                // The local filter runs on every change. Remote lookups start only from the third
                // character, so "ab" filters locally while "abc" also calls the API.
                if ((s.toString()).length > 2) {
                    when (selectDataFor) {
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
                            // Until a project is picked in the dialog, the raw search text stands
                            // in as the selected project.
                            selectedProject = s?.toString() ?: ""
                            // The fourth parameter keeps its default value
                            ApiCall(this@SiteVisitActivity).getProjects(
                                leadRepository,
                                s?.toString() ?: "",
                                "sales",
                                syncType = "custom_security_period",
                                showProgress = true
                            )
                        }
                    }
                }
            }
        }
        // The watcher is attached here and also returned to the caller.
        inputSearch.addTextChangedListener(watcher)
        return watcher
    }

    // endregion

    companion object {
        private const val FIELD_PICKUP_LOCATION = "Pickup Location"
        private const val FIELD_TIME_ZONE = "Time Zone"
        private const val FIELD_TEAM = "Team"
        private var FIELD_PROJECT = "Project"
        private var FIELD_SITE_VISIT_TYPE = "Site Visit Type"
        private var FIELD_SITE_VISIT_CONFIRMATION = "Site Visit Confirmation"
        private var CHANNEL_PARTNER = "Channel Partner"
    }
}
