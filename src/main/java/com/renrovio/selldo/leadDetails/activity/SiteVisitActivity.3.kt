package com.renrovio.selldo.leadDetails.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.utils.SiteVisitUtils
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiInterface
import java.util.Calendar
import java.util.TimeZone

// This file is an excerpt of the SiteVisitActivity class. It holds the class's fields and the init
// routine that sets up repositories, bindings, calendar limits, pickup and custom-field options,
// and click listeners. Members declared in the other parts and used here:
//   private fun setMandatoryFieldIndicator()
//   private fun setInputDateTime(day: Int, month: Int, year: Int, minute: Int, hour: Int, editText: EditText)
//   private fun isFromDataProvider(): Boolean
//   private fun convertTimeAccordingToTimeZone(): String
class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    private var apiTokenInterface: ApiInterface? = null
    private lateinit var leadRepository: LeadRepository
    private lateinit var taskRepository: TaskRepository

    private lateinit var dataBind: ActivitySiteVisitBinding

    private var constantsResponse: ConstantsResponse? = null
    private var calendarMaxDays: Int? = null
    private var calendarMinDays = 0
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private val projectList: java.util.ArrayList<Constants.Project> = java.util.ArrayList()
    private val teamList: java.util.ArrayList<Constants.Team> = java.util.ArrayList()
    private val pickupLocationList: java.util.ArrayList<String> = java.util.ArrayList()
    private var clientConfiguration: Constants.ClientConfiguration? = null
    private val siteVisitConfirmation: java.util.ArrayList<String> = java.util.ArrayList()
    private var selectedProject: String = ""
    private var isRescheduling = false
    private var isDuplicateAllowed = false
    private var siteVisitTitle: String = ""
    private var projectTitle: String = ""
    private var channelPartner: String = ""
    private val excludedProjectIds: java.util.ArrayList<String> = java.util.ArrayList()

    private var clientHandler: ClientHandler? = null
    private var industryHandler: IndustryHandler? = null
    private var siteVisitHours = 0
    private var siteVisitMinutes = 15

    private val customFieldList = ArrayList<Constants.CustomField>()
    private var customFieldUtils: CustomFieldUtils? = null

    private fun init() {
        // Both repositories must exist before getSiteVisitType and getProjectForCurrentUser use
        // them below.
        leadRepository = LeadRepository(apiTokenInterface)
        taskRepository = TaskRepository(apiTokenInterface)

        AppUtils.hide(dataBind.groupPickupLocationTime)
        customFieldUtils = CustomFieldUtils(
            this,
            dataBind.linearCustomFields,
            dataBind.scrollRootSiteVisit
        )
        // Order matters here, because the first entry becomes the default confirmation.
        siteVisitConfirmation.add("Confirmed")
        siteVisitConfirmation.add("Tentative")

        // The tag holds a single (value, label) pair for the default choice, and it matches the
        // text set below.
        dataBind.inputConfirmation.setTag(R.id.TAG_ID, arrayListOf(Pair(siteVisitConfirmation.firstOrNull()?.toString(), siteVisitConfirmation.firstOrNull()?.toString())))
        dataBind.inputConfirmation.setText(siteVisitConfirmation.firstOrNull()?.toString())

        constantsResponse = ConstantUtils.getConstantsPreference(this)
        var isAttachmentAllowedOnSiteVisit =
            constantsResponse?.constants?.client?.customEnableAttachmentOnSiteVisit
        // equals with ignoreCase on a null setting returns false, so attachments stay hidden
        // unless the client sets "yes" in any letter case.
        if (isAttachmentAllowedOnSiteVisit.equals("yes", true)) {
            dataBind.addAttachment.visibility = View.VISIBLE
            dataBind.listAttachment.visibility = View.VISIBLE
        } else {
            dataBind.addAttachment.visibility = View.GONE
            dataBind.listAttachment.visibility = View.GONE
        }
        constantsResponse?.let { constants ->
            clientHandler = AppUtils.loadClientJson(this, constants)
            industryHandler = AppUtils.loadIndustryJson(this, constants)
            siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(this, constants, clientHandler, industryHandler)
            projectTitle = industryHandler?.inventory?.projectTitle ?: ""
            // These are companion fields, so they are shared by every instance and overwritten on
            // each init.
            FIELD_SITE_VISIT_TYPE = siteVisitTitle + " Type"
            FIELD_SITE_VISIT_CONFIRMATION = siteVisitTitle + " Confirmation"
            FIELD_PROJECT = projectTitle

            dataBind.textTitleScheduleSiteVisit.text = "Schedule ${siteVisitTitle}"
            dataBind.textInputProject.hint = projectTitle
            dataBind.textInputSiteVisitType.hint = siteVisitTitle + " Type"
            dataBind.textInputConfirmation.hint = siteVisitTitle + " Confirmation"
            // A missing start means 0, so the default date is today. A missing end leaves
            // calendarMaxDays null.
            calendarMinDays =
                (constants.constants?.clientConfiguration?.siteVisitConfiguration?.start)?.toInt()
                    ?: 0
            calendarMaxDays =
                (constants.constants?.clientConfiguration?.siteVisitConfiguration?.end)?.toInt()

            // When constants exist but no minutes are configured, this resets the field default of
            // 15 to 0. The value 15 only survives when constantsResponse is null.
            siteVisitHours = constants.constants?.activityCalenderTime?.siteVisitHours?: 0
            siteVisitMinutes = constants.constants?.activityCalenderTime?.siteVisitMinutes?: 0

            teamList.addAll(ConstantUtils.getTeams(constants))
            clientConfiguration = ConstantUtils.getClientConfiguration(constants)
            customFieldList.addAll(ConstantUtils.getSiteVisitCustomFields(constants))
        }
        // "0" stands in when the client id is missing.
        val isMorya = AppUtils.isMorya(constantsResponse?.constants?.client?.id ?: "0")
        if (isMorya) {
            // Drop the custom fields that are excluded for this client
            customFieldList.removeIf { item -> item.initFilter3() }
            customFieldList.removeIf { item -> item.initFilter4() }
            customFieldList.removeIf { item -> item.initFilter5() }
            customFieldList.removeIf { item -> item.initFilter6() }
            customFieldList.removeIf { item -> item.initFilter7() }
            // The custom field container is only shown when at least one field remains.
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
        setMandatoryFieldIndicator()

        //Enable or disable pickup cab according to the client configuration
        if (clientConfiguration?.pickup == true) {
            AppUtils.show(dataBind.checkPickup)
            AppUtils.hide(dataBind.groupPickupLocationTime)
            // Locations are split on commas without trimming, so "A, B" gives "A" and " B".
            clientConfiguration?.pickupLocations?.let { pickupLocationList.addAll(it.split(",")) }
        } else {
            AppUtils.hide(dataBind.groupPickupLocationTime)
            AppUtils.hide(dataBind.checkPickup)
            AppUtils.hide(dataBind.divider4)
        }

        // Any other value, or no extra at all, keeps the confirmation group visible and the button
        // text from the layout.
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

        // The date is shifted by calendarMinDays before the time zone is applied, and the fields
        // below are then read in the app's zone. For example, with calendarMinDays = 2 at 10:30,
        // the default is two days ahead at 11:30.
        val currentCalendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, calendarMinDays)
            timeZone = TimeZone.getTimeZone(AppUtils.getTimeZone())
        }
        val day: Int = currentCalendar.get(Calendar.DAY_OF_MONTH)
        val month: Int = currentCalendar.get(Calendar.MONTH)
        val year: Int = currentCalendar.get(Calendar.YEAR)
        val minute: Int = currentCalendar.get(Calendar.MINUTE)
        // The default start hour is one hour after the current hour, and the minutes stay as they
        // are.
        val hour: Int = currentCalendar.get(Calendar.HOUR_OF_DAY) + 1
        setInputDateTime(day, month, year, minute, hour, dataBind.inputScheduleOn)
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

        // The project list is only filled when the screen is not opened from the data provider.
        if (isFromDataProvider().not()) {
            var projects = constantsResponse?.let { ConstantUtils.getProjects(it) }
            if (AppUtils.isHiLivingOrGoldenCreek(constantsResponse)) {
                excludedProjectIds.clear()
                ApiCall(this).getProjectForCurrentUser(leadRepository,  ConstantUtils.getCurrentUser(constantsResponse!!).id, ConstantUtils.getCurrentUser(constantsResponse!!).department.toString())
            }
            // Projects whose id is in excludedProjectIds are left out.
            projectList.addAll(projects!!.filter { !excludedProjectIds.contains(it.id) })
        }
        AppUtils.hideChannelPartnerForAparnaConstruction(
            constantsResponse?.constants?.client?.id!!,
            dataBind.channelPartner
        )
        // The project field is locked when duplicates are allowed, and editable otherwise.
        if (isDuplicateAllowed) {
            dataBind.inputProject.isEnabled = false
        } else {
            dataBind.inputProject.isEnabled = true
        }

        // below changes are for a specific client
        if (AppUtils.testForAparnaUsingTestQA(constantsResponse?.constants?.client?.id!!)) {
            // The lead's first interested project is removed, and the first remaining project is
            // preselected.
            if ((leadDetailBasicResponse?.interestedProjects?.size ?: 0) > 0) {
                projectList.removeIf { it.id.equals(leadDetailBasicResponse?.interestedProjects?.get(0)) }
                dataBind.inputProject.setText(projectList[0].name)
                selectedProject = projectList[0].id
            } else {
                SellDoSnackBar.showSnackBar(this, dataBind.root, getString(R.string.error_no_project_available), 3)
            }
        }

        // The zone is kept both as display text and as a tag.
        val defaultTimeZone: String = AppUtils.getTimeZone()
        dataBind.inputTimeZone.setText(defaultTimeZone)
        dataBind.inputTimeZone.setTag(R.id.TAG_TIME_ZONE, defaultTimeZone)
        // This runs after the tag is set, because the watcher below was not attached when the
        // start date was first filled in.
        convertTimeAccordingToTimeZone()

        // It recomputes the converted time after every edit to the start date.
        dataBind.inputScheduleOn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                convertTimeAccordingToTimeZone()
            }
        })
    }

    companion object {
        private var FIELD_PROJECT: String? = null
        private var FIELD_SITE_VISIT_TYPE: String? = null
        private var FIELD_SITE_VISIT_CONFIRMATION: String? = null
    }
}
