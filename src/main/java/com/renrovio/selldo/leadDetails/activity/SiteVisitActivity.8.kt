package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.SiteVisitTypeResponse
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {
    private var attachmentAdapter: AttachmentAdapter? = null
    private lateinit var dataBind: ActivitySiteVisitBinding
    private var constantsResponse: ConstantsResponse? = null
    private var selectedProject: String = ""
    private var selectedSiteVisitType: String = ""
    private var channelPartner: String = ""
    private var listData: RecyclerView? = null

    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private val projectList = ArrayList<Constants.Project>()
    private val siteVisitTypeList = ArrayList<Pair<String, String>>()
    private val selectedInviteesList: MutableList<String> = ArrayList()
    private val selectedAttachmentList = ArrayList<AttachmentByFolderResponse>()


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
            // The backing list is updated by the original chipName, not the displayed text, so the
            // stored value must match what was added.
            list.remove(chipName)
        }
    }

    private fun removeChipToGroup(
        chip: ChipGroup, list: MutableList<String>
    ) {
        // Views and backing list are cleared together so chips and selections stay in step.
        chip.removeAllViews()
        list.clear()
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // param[0] is expected to be an array holding a TextView, then a ProgressBar. If it is
        // missing or of another type, both stay null and their visibility updates are skipped.
        val tvNoDataFound = (param.firstOrNull() as? Array<*>)?.getOrNull(0) as? TextView
        val progressBar = (param.firstOrNull() as? Array<*>)?.getOrNull(1) as? ProgressBar

        when (requestCode) {
            // 121: scheduled events check, 122 / 123: site visit scheduled
            121, 122, 123 -> {
                if (requestCode == 121) {
                    val eventResponseJson = AppUtils.handleException({ response as JsonElement }) as? JsonElement
                    // Without a "scheduled_events" key nothing further happens here. A non-empty
                    // key set opens ScheduledEventActivity for result 101 and returns; an empty
                    // one goes on to setApiData().
                    eventResponseJson?.asJsonObject?.takeIf { it.has("scheduled_events") }?.let { jsonObj ->
                        jsonObj.getAsJsonObject("scheduled_events").keySet().takeIf { it.isNotEmpty() }?.let {
                            AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSchedule, false)
                            val intent = Intent(this@SiteVisitActivity, ScheduledEventActivity::class.java)
                            intent.putExtra("key_schedule_event", Gson().toJson(jsonObj.getAsJsonObject("scheduled_events") as? JsonElement))
                            intent.putExtra("key_schedule_date", jsonObj.getAsJsonPrimitive("scheduled_date").asString)
                            startActivityForResult(intent, 101)
                            overridePendingTransition(
                                R.anim.slide_in_right, R.anim.no_animation
                            )
                            return
                        }
                        setApiData()
                    }
                } else {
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
                    // Tells the caller to reload its list along with the success message.
                    intent.putExtra("arg_refresh_list", 111)
                    setResult(RESULT_OK, intent)
                    // setResult must come before leaving so the result reaches the caller.
                    onBackPressed()
                }
            }

            // site visit types
            175 -> {
                siteVisitTypeList.clear()
                siteVisitTypeList.addAll((response as ArrayList<SiteVisitTypeResponse>).map { data -> Pair(data.id, data.text) })
                // With an empty response the type defaults to "" and the input text to null.
                selectedSiteVisitType = siteVisitTypeList.firstOrNull()?.first ?: ""
                dataBind.inputSiteVisitType.setText(siteVisitTypeList.firstOrNull()?.second)
                dataBind.inputSiteVisitType
                    .setTag(R.id.TAG_ID, arrayListOf(Pair(siteVisitTypeList.firstOrNull()?.first, siteVisitTypeList.firstOrNull()?.second)))
                // Runs after the types are loaded so a passed-in visit can override the default
                // first type.
                if (this.intent.hasExtra("key_obj_site_visit")) {
                    populateSiteVisitData()
                }
            }

            // projects associated with the current user
            203 -> {
                for (data in (response as ArrayList<currentUserAssociatedProjects>)) {
                    // Projects already associated with the current user are dropped from
                    // projectList by id.
                    projectList.removeIf { x: Constants.Project? -> x?.id == data.id }
                }
            }

            // projects of the lead
            171 -> {
                progressBar?.visibility = View.GONE
                if (response is ArrayList<*>) {
                    val list = (response as ArrayList<TeamResponse>)
                    val interestedProjectList =
                        leadDetailBasicResponse?.interestedProjects ?: ArrayList()

                    var filteredProject: TeamResponse? = null
                    // Holds the conductor of the last conducted visit seen across all interested
                    // projects, whichever project it belongs to.
                    var sitevisitConductedBy: String? = null
                    if (interestedProjectList.isNotEmpty()) {
                        for (project in interestedProjectList) {
                            for (siteVisit in project.siteVisits) {
                                if (siteVisit.status == "conducted") {
                                    sitevisitConductedBy = siteVisit.conductedBy
                                    // only the first project of the response is compared
                                    val projectData = list.firstOrNull()
                                    if (projectData != null && project.projectId == projectData.id) {
                                        val customSecurityPeriod = projectData.customSecurityPeriod

                                        if (customSecurityPeriod.isNotBlank()) {

                                            // Only timestamps with ".000" millis and a "+00:00"
                                            // offset match this pattern; any other form makes
                                            // parse throw.
                                            val dateFormatForLocalDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000+00:00")

                                            val siteVisitDate = LocalDateTime.parse(
                                                siteVisit.conductedOn.toString(), dateFormatForLocalDateTime
                                            )

                                            val currentDateTime = LocalDateTime.now()
                                            // customSecurityPeriod is a count of days, and toLong
                                            // throws on non-numeric text. With "30", a visit 10
                                            // days ago is in the window, one 40 days ago is not.
                                            val fromDateTime = currentDateTime.minusDays(customSecurityPeriod.toLong())

                                            // Both bounds are exclusive, so a visit exactly at
                                            // either edge does not count.
                                            val isWithinPeriod = siteVisitDate.isAfter(fromDateTime) && siteVisitDate.isBefore(currentDateTime)

                                            if (isWithinPeriod) {
                                                filteredProject = projectData
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (filteredProject != null) {
                        val conductedByData = sitevisitConductedBy
                        // The filtered project is hidden unless its conductor is the current user.
                        // With no constantsResponse the comparison is against null.
                        if (conductedByData != constantsResponse?.let {
                                ConstantUtils.getCurrentUser(it)?.id
                            }) {
                            list.remove(filteredProject)
                        }
                    }

                    // Pairs are (id, name), and selectedProject marks the current choice.
                    val projectDetailList = list.map { data -> Pair(data.id, data.name) }
                    if (projectDetailList.isEmpty()) {
                        tvNoDataFound?.visibility = View.VISIBLE
                        listData?.visibility = View.GONE
                    } else {
                        tvNoDataFound?.visibility = View.GONE
                        listData?.visibility = View.VISIBLE
                        setDialogListAdapter(
                            projectDetailList, false, null, selectedProject, dataBind.inputProject
                        )
                    }
                }
            }

            // channel partners
            186 -> {
                progressBar?.visibility = View.GONE
                if (response is ArrayList<*>) {
                    val list = (response as ArrayList<TeamResponse>)
                    // Channel partners are keyed by cpId, not id.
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
                if (response is EmailTemplateDetailResponse) {
                    // The list is cleared and refilled in place rather than replaced, so the
                    // reference handed to the adapter stays the same.
                    selectedAttachmentList.clear()
                    selectedAttachmentList.addAll(response.assetData)
                }
                // The first response creates the adapter; later ones only notify it. This also
                // runs when the response is not an EmailTemplateDetailResponse and the list is
                // unchanged.
                attachmentAdapter?.notifyDataSetChanged() ?: run {
                    attachmentAdapter = AttachmentAdapter(
                        this@SiteVisitActivity, selectedAttachmentList, true
                    )
                    dataBind.listAttachment.adapter = attachmentAdapter
                }
            }
            // files of an attachment folder
            1111 -> {
                if (response is ArrayList<*>) {
                    selectAttachmentFile(
                        response as ArrayList<AttachmentByFolderResponse>
                    )
                }
            }
            // attachment folders
            1110 -> {
                if (response is ArrayList<*>) {
                    selectAttachmentFolder(
                        attachmentList = response as ArrayList<String>
                    )
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // A failed type load still fills in a passed-in visit, so editing goes on without the type
        // list.
        if (175 == requestCode) {
            // UI updates are posted to the main thread.
            runOnUiThread {
                AppUtils.updateLoaderVisibility(
                    dataBind.progressBar, dataBind.buttonSchedule, false
                )
                SellDoSnackBar.showSnackBar(
                    this@SiteVisitActivity, dataBind.scrollRootSiteVisit, message, 3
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
                this@SiteVisitActivity, dataBind.scrollRootSiteVisit, message, 3
            )
        }
    }

    /**
     * True only when the client id equals the id for the current build kind; a missing id becomes
     * "" and never matches.
     */
    private fun isFromDataProvider(): Boolean {
        val siteVisitId =
            constantsResponse?.constants?.client?.id ?: ""
        return (if (AppUtils.isDevBuild()) "587ddb2b5a9db31da9000002" // dev client id
        else "63d8b88b4443ae5290341327") == siteVisitId // prod client id
    }
}
