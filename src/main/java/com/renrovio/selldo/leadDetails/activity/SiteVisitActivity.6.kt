package com.renrovio.selldo.leadDetails.activity

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiCall
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

// Gathers the site visit form values, builds the request payload and sends it through
// the API call, which either schedules a new visit or updates an existing one.
class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    private var leadId: String? = null
    private lateinit var dataBind: ActivitySiteVisitBinding
    private val selectedInviteesList: MutableList<String> = mutableListOf()
    private var selectedProject = ""
    var customFieldUtils: CustomFieldUtils? = null
    var isRescheduling = false
    private var selectedSiteVisitType = ""
    private lateinit var leadRepository: LeadRepository
    private var attachmentAdapter: AttachmentAdapter? = null

    private var isSiteVisitConfirmed = true
    private var siteVisitId = ""

    private var selectedChannelPartner = ""

    private var scheduledOn = ""
    private fun setApiData() {
        val siteVisit = SiteVisitModel.SiteVisit()
        siteVisit.agenda = dataBind.inputAgenda.text.toString().trim()
        siteVisit.assignedTo = leadId
        siteVisit.pickup = dataBind.checkPickup.isChecked
        siteVisit.projectId = selectedProject
        siteVisit.visitType = selectedSiteVisitType
        siteVisit.scheduledOn = scheduledOn
        siteVisit.endsOn =
            DateTimeUtils.convertToUtcDateTime(dataBind.inputEndsOn.text.toString(), dataBind.inputTimeZone.text.toString())
        // The UTC "Z" suffix is rewritten as an explicit offset with milliseconds, so
        // "…T10:30:00Z" becomes "…T10:30:00.000+00:00".
        siteVisit.endsOn = siteVisit.endsOn?.replace("Z", ".000+00:00")
        siteVisit.confirmedVisit = isSiteVisitConfirmed.toString()
        siteVisit.state = if (isRescheduling) "scheduled" else null
        siteVisit.participantIds = selectedInviteesList.joinToString(",")
        siteVisit.crm_site_visit_agent_id_name = selectedChannelPartner
        siteVisit.siteVisitAttachmentIds = attachmentAdapter?.attachmentList?.map { it.id }
        Log.d("TAG", "setApiData: $siteVisit")
        if (dataBind.checkPickup.isChecked) {
            // Pickup time keeps only the day from the schedule field and appends the pickup clock
            // time, giving "dd-MM-yyyy, <time>". It is then converted with the same time zone as
            // the visit.
            var pickupDate = AppUtils.changeDateFormat(dataBind.inputScheduleOn.text.toString(), "dd-MM-yyyy", arrayOf("dd-MM-yyyy, hh:mm a"))
            pickupDate += ", ${dataBind.inputPickUpTime.text}"
            siteVisit.pickupLocation = dataBind.inputLocation.text.toString()
            siteVisit.pickupTime =
                DateTimeUtils.convertToUtcDateTime(pickupDate, dataBind.inputTimeZone.text.toString())
        }
        // Serialising to a map lets the custom fields be merged at the top level. Gson skips null
        // fields by default, so state is left out unless rescheduling.
        val leadMap: HashMap<String, Any> = Gson().fromJson(
            Gson().toJson(siteVisit),
            object : TypeToken<HashMap<String, Any>>() {}.type
        )
        // customFieldUtils must be set before this runs, or the !! throws.
        leadMap.putAll(customFieldUtils?.mapCustomField(HashMap())!!)
        val builder = JsonParser.parseString(
            Gson().toJson(leadMap)
        ) as JsonObject
        val json = JsonObject()
        json.add("site_visit", builder)
        Log.d("TAG", "setApiData: $json")
        // Confirming or rescheduling updates the visit identified by siteVisitId. With a null
        // leadId, no request is sent on either path.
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

}
