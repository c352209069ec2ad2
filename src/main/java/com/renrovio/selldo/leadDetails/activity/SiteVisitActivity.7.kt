package com.renrovio.selldo.leadDetails.activity

import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.google.android.material.chip.ChipGroup

// Excerpt: this file shows part of SiteVisitActivity. It fills the form from the site visit
// passed in the intent and sets up the invitee chips and their input handling.
// Members used here but declared in other parts of the class:
// private fun addChipToGroup(key: String, chipGroup: ChipGroup, items: List<String>, allTags: Map<String, String>)
class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    private lateinit var dataBind: ActivitySiteVisitBinding

    private var constantsResponse: ConstantsResponse? = null

    private val projectList = arrayListOf<Constants.Project>()
    private val siteVisitTypeList = arrayListOf<Pair<String, String>>()
    private val teamList = arrayListOf<Constants.Team>()
    private var leadId: String? = null

    private var customFieldUtils: CustomFieldUtils? = null

    private val inviteeList = arrayListOf<UserModel>()
    /**
     * Holds prefixed keys: "sales:<id>" or "email:<address>".
     */
    private val selectedInviteesList = arrayListOf<String>()
    private val selectedAttachmentList = arrayListOf<AttachmentByFolderResponse>()
    private var attachmentAdapter: AttachmentAdapter? = null

    private var selectedProject = ""
    private var selectedSiteVisitType = ""
    private var selectedTeam = ""
    private var selectedScheduleOn = ""
    private var selectedEndsOn = ""
    private var siteVisitId = ""
    private var selectedPickupTime = ""
    private var isSiteVisitConfirmed: Boolean = true
    private var isRescheduling = false
    /**
     * Fills the form from the site visit map in the intent; attachments are loaded only when
     * rescheduling.
     */
    private fun populateSiteVisitData() {
        // get data from intent
        val hashMap = intent.getSerializableExtra(KEY_OBJ_SITE_VISIT) as HashMap<Any, Any>?
        val siteVisit = hashMap?.let { SiteVisit(it) }

        if (isRescheduling) {
            // asset info
            val assetsInfoList = siteVisit?.assetInfo
            if (!assetsInfoList.isNullOrEmpty()) {
                assetsInfoList.forEach {
                    val model = AttachmentByFolderResponse().apply {
                        // Each asset entry must hold all five keys; a missing one throws here.
                        name = it["name"]!!
                        id = it["id"]!!
                        remoteUrl = it["remote_url"]!!
                        url = it["url"]!!
                        contentType = it["content_type"]!!
                    }
                    selectedAttachmentList.add(model)
                }
            }
            // The adapter is created once around selectedAttachmentList; later calls only refresh
            // it.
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
            selectedProject = siteVisit?.projectId.toString()
            // Needs projectList filled first; an unknown id sets null and leaves the field empty.
            dataBind.inputProject.setText(projectList.find { it.id == selectedProject }?.name)
        }

        // Team
        if (!siteVisit?.teamId.isNullOrBlank()) {
            selectedTeam = siteVisit?.teamId.toString()
            // Same as projects: an unknown team id leaves the field empty.
            dataBind.inputTeams.setText(teamList.find { it.id == selectedTeam }?.name)
        }


        // site visit type
        siteVisitId = siteVisit?.id ?: ""
        selectedSiteVisitType = siteVisit?.sitevisitType ?: ""
        siteVisitTypeList.find { it.first == selectedSiteVisitType }?.let {
            val pair = siteVisitTypeList.find { it.first == selectedSiteVisitType }
            dataBind.inputSiteVisitType.setText(pair?.second)
            // The tag holds a one-element list with the matched pair.
            dataBind.inputSiteVisitType.setTag(R.id.TAG_ID, arrayListOf(pair))
        }

        // schedule on
        selectedScheduleOn = siteVisit?.scheduledOn.orEmpty()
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

        // Without a task extra, or with task "Confirm", the flag keeps its default true; any other
        // task takes the visit's own value, falling back to true.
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
            // Only the time part is shown, e.g. 14:30 displays as "02:30 PM".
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

            if (!siteVisit?.participants.isNullOrEmpty()) {
                siteVisit?.participants?.map {
                    // Prefixes separate internal users from external emails and match the "sales:"
                    // keys built for suggestions below.
                    selectedInviteesList.add("sales:$it")
                }
            }
            if (!siteVisit?.externalParticipants.isNullOrEmpty()) {
                siteVisit?.externalParticipants?.map {
                    selectedInviteesList.add("email:$it")
                }
            }


            constantsResponse?.let {
                ConstantUtils.getAllInvitees(it)?.let { it1 -> inviteeList.addAll(it1) }
            }

            // With duplicate ids, associate keeps the last name.
            loadInvitees(
                dataBind.inputInvitees, dataBind.chipGroupInvitees, selectedInviteesList,
                inviteeList.associate {
                    "sales:" + AppUtils.getDefaultString(it.id) to AppUtils.getDefaultString(it.name)
                }
            )
        }

        // Agenda
        dataBind.inputAgenda.setText(siteVisit?.agenda)

        customFieldUtils?.let { customFieldUtil ->
            dataBind.linearCustomFields.children.forEach { view ->
                hashMap?.let {
                    // Each custom field view is tagged with its field key, looked up in the raw
                    // intent map; views with no matching value are left untouched.
                    val keyValue = it[view.getTag(R.id.TAG_ID)]?.toString()

                    keyValue?.let { it1 -> customFieldUtil.populateCustomFieldData(it1, view) }
                }
            }
        }
    }

    /**
     * Wires suggestion picks and typed emails to addTag, then draws chips for the tags already
     * present.
     */
    private fun loadInvitees(
        autoCompleteTextView: AutoCompleteTextView,
        chipGroup: ChipGroup,
        currentTags: MutableList<String>,
        allTags: Map<String, String>
    ) {
        val keyValues = allTags.keys.toList()
        // Keys and values come from the same map, so equal positions in both lists belong to one
        // entry, which the click handler relies on.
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

            // Maps the chosen display name back to its key; if two invitees share a name, the
            // first one's key is always used.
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
                // Returning true consumes DONE even when the text is not a valid email; the input
                // is cleared either way.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        currentTags.forEach {
            addChipToGroup(it, dataBind.chipGroupInvitees, currentTags, allTags)
        }
    }

    /**
     * Adds keyValue as a chip and tag unless it is empty or already present; otherwise only logs
     * it.
     */
    private fun addTag(
        currentTags: MutableList<String>,
        activity: SiteVisitActivity,
        chipGroup: ChipGroup,
        allTags: Map<String, String>,
        keyValue: String
    ) {
        // Stored tags carry a "sales:" or "email:" prefix while typed emails arrive bare, so the
        // prefixed form is also checked to reject an address that is already invited.
        if (keyValue.isNotEmpty() && !currentTags.contains(keyValue) && !currentTags.contains("email:$keyValue")) {
            // The chip is added before the tag is appended to currentTags.
            activity.addChipToGroup(keyValue, chipGroup, currentTags, allTags)

            // Bare emails are stored as "email:<address>", matching the form used for external
            // participants loaded from the site visit.
            if (AppUtils.isValidEmail(keyValue)) {
                currentTags.add("email:$keyValue")
            } else {
                currentTags.add(keyValue)
            }
        } else {
            Log.i("Info", "Invalid tag: $keyValue")
        }
    }

    companion object {
        private const val KEY_OBJ_SITE_VISIT = "key_obj_site_visit"
        private const val KEY_TASK = "key_task"
    }
}
