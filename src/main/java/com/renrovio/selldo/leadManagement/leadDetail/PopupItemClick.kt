/*
 * Handles a choice from the lead detail popup menu. It closes the popup, then matches the chosen
 * item's text against the action labels and starts that action, mostly through the fragment's
 * redirect methods or LeadActionUtils sheets and dialogs. Only the pair's string is read, and its
 * Int is ignored. Several labels are built from the activity's lead or site-visit label, so
 * matching depends on those values at click time.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LeadActionUtils

class PopupItemClick(
    private val popupWindow: PopupWindow,
    private val fragment: LeadDetailWidgetFragment,
    private val view: RecyclerView,
    private val lead: LeadDetailBasicResponse?,
    private val constants: ConstantsResponse?,
) : (Pair<Int, String>) -> Unit {
    override fun invoke(it: Pair<Int, String>) {
        // The popup is closed before any branch runs, including when no label matches.
        popupWindow.dismiss()
        when {
            // For example, with a lead label of Lead this matches "Edit Lead".
            it.second == "Edit " + fragment.leadDetailActivity?.leadLabel -> fragment.redirectToEditLead()
            // SMS and WhatsApp both get the phone numbers extracted from the lead, together with
            // the fragment's root view and its result launcher.
            it.second == "SMS" -> LeadActionUtils.SMS.showSmsSheet(
                view.context,
                LeadActionUtils.Call.getPhoneList(lead),
                constants,
                AppUtils.getDefaultString(fragment.leadId), fragment.dataBind.root,
                fragment.startForResult, AppUtils.getClassSimpleName(fragment)
            )

            it.second == "WhatsApp" -> LeadActionUtils.Whatsapp.showWhatsappSheet(
                view.context,
                LeadActionUtils.Call.getPhoneList(lead),
                constants,
                AppUtils.getDefaultString(fragment.leadId),
                fragment.dataBind.root,
                fragment.startForResult,
                AppUtils.getClassSimpleName(fragment)
            )

            // The note dialog opens only when the activity has a lead repository. Voice recording
            // is allowed only when the feature flag is exactly true, so a missing flag counts as
            // off.
            it.second == "Add Note" -> fragment.leadDetailActivity?.leadRepository?.let { leadRepository ->
                LeadActionUtils.AddNote.showNoteDialog(
                    fragment.requireActivity(),
                    AppUtils.getDefaultString(fragment.leadId),
                    fragment,
                    leadRepository,
                    isAllowVoiceRecording = (constants?.constants?.clientConfiguration?.featuresEnabled?.enableVoiceNoteOnLead == true)
                )
            }

            it.second == "Conducted " + fragment.leadDetailActivity?.siteVisitLabel -> fragment.redirectToConductedSiteVisit()
            it.second == "Reassign " + fragment.leadDetailActivity?.leadLabel -> fragment.redirectToReassignLead()
            it.second == "Log Offline Call" -> fragment.redirectToOfflineCall()
            it.second == "Documents" -> fragment.redirectToDocuments()
            it.second == "Push To Sales" -> fragment.redirectToPushToSales()
            it.second == AppConsts.ACTION_BOOKINGS -> fragment.redirectToBookingList()
            // The label is pluralized, so a lead label of Lead gives "Merge Leads".
            it.second == "Merge " + fragment.leadDetailActivity?.leadLabel + "s" -> fragment.redirectToMergeLeads()
            it.second == "Pull To Sales" -> fragment.pullToSales()
            it.second == "CP Attribution Form" -> fragment.openCpAttributionFormLink(LeadActionUtils.Call.getPhoneList(lead))
        }

    }

}
