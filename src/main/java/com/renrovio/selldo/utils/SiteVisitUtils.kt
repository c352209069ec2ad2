/*
 * Gathers the site-visit helpers used by lead screens. They pick the visit title from client or
 * industry config, list the actions a visit's status allows, and show a note dialog that marks a
 * visit missed or dropped and sends the update. They also launch the reschedule, mark-as-conducted
 * and edit-conducted screens with the visit map as an extra. The action labels built by
 * getSiteVisitActions are the same literals that showSiteVisitNoteDialog compares with
 * bottomAction, so both must change together. The visit travels as a mutable HashMap that the
 * dialog and the redirect methods write keys into, so callers' maps carry those keys afterwards.
 */
package com.renrovio.selldo.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.ConversationConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.leadDetails.activity.EditConductedSiteVisitActivity
import com.renrovio.selldo.leadDetails.activity.SiteVisitActivity
import com.renrovio.selldo.leadDetails.activity.SiteVisitMarkAsConductedActivity
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.webservice.ApiCall
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.io.Serializable

object SiteVisitUtils {

    /**
     * Uses the client handler when AppUtils.isClientJsonPresent is true and the industry handler
     * otherwise, with no fallback between them. It returns an empty string when the chosen handler
     * is null or has no site visit title.
     */
    fun getSiteVisitTitle(
        context: Context?,
        constantsResponse: ConstantsResponse?,
        clientHandler: ClientHandler?,
        industryHandler: IndustryHandler?
    ): String {
        var title = ""
        if (AppUtils.isClientJsonPresent(context, constantsResponse)) {
            clientHandler?.let { return it.lead?.siteVisit?.siteVisitTitle ?: title }
        } else {
            industryHandler?.let { return it.lead?.siteVisit?.siteVisitTitle ?: title }
        }
        return title
    }

    fun showSiteVisitNoteDialog(
        context: Context?,
        constantsResponse: ConstantsResponse?,
        siteVisitMap: HashMap<String, Any?>?,
        title: String,
        bottomAction: String,
        apiListener: ApiListener,
        leadRepository: LeadRepository
    ) {
        // With a null context there is no builder, so the dialog stays null and every later dialog
        // call is skipped.
        val builder: MaterialAlertDialogBuilder? =
            if (context != null) MaterialAlertDialogBuilder(context) else null
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.dialog_add_note, null)
        builder?.setView(view)
        val root: ConstraintLayout = view.findViewById(R.id.constraint_root_dialog_add_note)
        val titleLabel: TextView = view.findViewById(R.id.text_dialog_title)
        val buttonClose: ImageView = view.findViewById(R.id.image_dialog_close)
        val editNote: EditText = view.findViewById(R.id.input_add_note)
        val addNote: Button = view.findViewById(R.id.button_dialog_add_note)
        val llCustomField: LinearLayout = view.findViewById(R.id.linear_custom_fields)
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar_dialog_add_note)

        editNote.hint = AppUtils.setRequiredIndicator(
            context,
            AppUtils.getDefaultString(context?.getString(R.string.hint_notes))
        )
        titleLabel.text = title

        // Only the two literals from getSiteVisitActions get a specific label. Any other value
        // shows "Cancel" and later sets no status, so the map's existing status is sent.
        addNote.text = when (bottomAction) {
            "Mark did not visit" -> {
                context?.getString(R.string.dialog_button_did_not_visit)
            }

            "Mark not interested" -> {
                context?.getString(R.string.dialog_button_mark_not_interested)
            }

            else -> {
                "Cancel"
            }
        }

        val mCustomFieldUtils = CustomFieldUtils(
            context,
            llCustomField,
            root
        )


        // Custom field views are added only when the constants response holds a non-empty list of
        // site-visit custom fields.
        val customFields = constantsResponse?.let {
            ConstantUtils.getSiteVisitCustomFields(
                it
            )
        }
        if (customFields?.isNotEmpty() == true) {
            mCustomFieldUtils.addCustomFields(customFields)
        }

        // Pre-fill each custom field view with the value stored under its tag id
        for (view1 in llCustomField.children) {
            val id = view1.getTag(R.id.TAG_ID)
            // The stored value is passed as text, so a number 5 in the map is populated as "5".
            // Views whose tag has no non-null entry stay blank.
            val value = (siteVisitMap as Map<*, *>?)?.get(id)?.toString()
            if (value != null) {
                mCustomFieldUtils.populateCustomFieldData(value, view1)
            }
        }

        // The dialog is created after the view is set up, and both click listeners refer to this
        // instance to close it.
        val dialog = builder?.create()

        addNote.setOnClickListener {

            // Only an empty note is rejected and the dialog stays open. A note of only spaces
            // passes the check.
            if (editNote.text.toString().isEmpty()) {
                SellDoSnackBar.showSnackBar(
                    context,
                    root,
                    AppUtils.getDefaultString(context?.getString(R.string.error_enter_note)),
                    SellDoSnackBar.ERROR
                )
                return@setOnClickListener
            } else {
                siteVisitMap?.put("notes", editNote.text.toString())
            }

            // The status is written into the caller's map, so the map keeps MISSED or DROPPED even
            // if the request later fails.
            if (bottomAction == "Mark did not visit") {
                siteVisitMap?.put("status", ConversationConsts.SiteVisitStatus.MISSED.toString())
            } else if (bottomAction == "Mark not interested") {
                siteVisitMap?.put("status", ConversationConsts.SiteVisitStatus.DROPPED.toString())
            }

            // Values entered in the custom field views are collected into a fresh map, which
            // cancelSiteVisit merges beside the status fields.
            val customMap = mCustomFieldUtils.mapCustomField(hashMapOf())
            cancelSiteVisit(
                siteVisitMap,
                customMap,
                apiListener,
                leadRepository
            )

            // The dialog closes as soon as the request starts; the outcome is reported only
            // through apiListener.
            dialog?.dismiss()
        }

        buttonClose.setOnClickListener {
            dialog?.cancel()
        }
        dialog?.show()
    }

    /**
     * Builds the body {"site_visit": {id, notes, status, ...custom fields}} and sends it for the
     * lead and visit ids read from the map.
     */
    private fun cancelSiteVisit(
        map: HashMap<String, Any?>?,
        customFieldMap: HashMap<String, Any>,
        mListener: ApiListener,
        mRepository: LeadRepository
    ) {
        // A missing or null entry turns into the text "null" here, so an absent "_id" sends the id
        // "null".
        val siteVisitID = map?.get("_id").toString()
        val leadId = map?.get("lead_id").toString()
        val notes = map?.get("notes").toString()
        val status = map?.get("status").toString()

        val siteVisitStatus = SiteVisitModel.SiteVisit(
            id = siteVisitID,
            notes = notes,
            status = status
        )

        // The model is serialized and read back as a map so custom field entries can sit as
        // sibling keys in the same object. By default Gson leaves out null fields.
        val siteVisitStatusJson = Gson().toJson(siteVisitStatus)
        val sitevisitMap: HashMap<String, Any?> = Gson().fromJson(
            siteVisitStatusJson,
            object : TypeToken<HashMap<String?, Any?>?>() {}.type
        )
        // Custom field keys overwrite model keys of the same name, because putAll runs after the
        // round trip.
        sitevisitMap.putAll(customFieldMap)

        val jsonData = Gson().toJson(sitevisitMap)
        // The cast holds because a serialized map always produces a JSON object.
        val siteVisitJson: JsonObject =
            JsonParser.parseString(jsonData) as JsonObject

        val params = JsonObject()
        params.add("site_visit", siteVisitJson)

        //Call Api
        ApiCall(mListener).updateSiteVisit(mRepository, leadId, siteVisitID, params)
    }

    /**
     * Opens SiteVisitActivity for a result, passing the action under "key_task", the visit map and
     * the lead detail as Serializable extras.
     */
    fun rescheduleSiteVisitActivity(
        context: Context?,
        activity: FragmentActivity?,
        startForResult: ActivityResultLauncher<Intent>,
        leadDetail: LeadDetailBasicResponse?,
        result: HashMap<String, Any?>?,
        action: String
    ) {
        val intent = Intent(context, SiteVisitActivity::class.java)
        intent.putExtra("key_task", action)
        intent.putExtra("key_obj_site_visit", result as Serializable?)
        intent.putExtra("key_obj_basic_response", leadDetail as Serializable?)
        startForResult.launch(intent)
        // The slide-up transition is applied right after the launch so it affects the screen that
        // is opening.
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
    }

    fun redirectSiteVisitMarkAsConducted(
        context: Context?,
        siteVisitMap: HashMap<String, Any?>?,
        resultLauncher: ActivityResultLauncher<Intent>,
        isShowSvExperienceReport: Boolean = false
    ) {
        // The visit is parsed from the map, and its id, project, lead and verification values are
        // written back under fixed keys. The next screen reads these keys from the same extra.
        val siteVisitResponse = SiteVisit(siteVisitMap)
        val intent = Intent(context, SiteVisitMarkAsConductedActivity::class.java)
        siteVisitMap?.put("_id", siteVisitResponse.id)
        siteVisitMap?.put("project_id", siteVisitResponse.projectId)
        siteVisitMap?.put("lead_id", siteVisitResponse.leadId)
        siteVisitMap?.put("sent_verification", siteVisitResponse.isSentVerification.toBoolean())
        // "button_text" is set only when the report flag is on; otherwise any value already in the
        // map is passed on unchanged.
        if(isShowSvExperienceReport) {
            siteVisitMap?.put("button_text", context?.getString(R.string.button_mark_as_arrived))
        }
        intent.putExtra(
            "key_obj_site_visit",
            siteVisitMap as Serializable?
        )
        resultLauncher.launch(intent)
        (context as? Activity)?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_animation
        )
    }

    /**
     * Works like redirectEditConductedSiteVisit's sibling for mark-as-conducted, but also stores
     * selectedOption under both "selected_option" and "button_text". With the default null, both
     * keys are put with null values.
     */
    fun redirectEditConductedSiteVisit(
        context: Context?,
        siteVisitMap: HashMap<String, Any?>?,
        resultLauncher: ActivityResultLauncher<Intent>,
        selectedOption: String? = null
    ) {
        val siteVisitResponse = SiteVisit(siteVisitMap)
        val intent = Intent(context, EditConductedSiteVisitActivity::class.java)
        siteVisitMap?.put("_id", siteVisitResponse.id)
        siteVisitMap?.put("project_id", siteVisitResponse.projectId)
        siteVisitMap?.put("lead_id", siteVisitResponse.leadId)
        siteVisitMap?.put("sent_verification", siteVisitResponse.isSentVerification.toBoolean())
        siteVisitMap?.put("selected_option", selectedOption)
        siteVisitMap?.put("button_text", selectedOption)
        intent.putExtra(
            "key_obj_site_visit",
            siteVisitMap as Serializable?
        )
        resultLauncher.launch(intent)
        (context as? Activity)?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.no_animation
        )
    }

    /**
     * Example: a non-terminal confirmed visit yields Reschedule, Mark not interested, Mark as
     * conducted and Mark did not visit. An unconfirmed one yields Reschedule, Mark not interested
     * and Confirm.
     */
    fun getSiteVisitActions(context: Context?, siteVisit: SiteVisit?, isShowSvExperienceReport: Boolean = false): ArrayList<String> {
        val actions = arrayListOf<String>()
        val noActionsRequired = arrayListOf(
            ConversationConsts.SiteVisitStatus.MISSED.toString(),
            ConversationConsts.SiteVisitStatus.DROPPED.toString(),
            ConversationConsts.SiteVisitStatus.CONDUCTED.toString(),
            ConversationConsts.SiteVisitStatus.CANCELLED.toString()
        )
        // A null siteVisit has a null status, which is not in the list, so it gets the unconfirmed
        // set ending in Confirm.
        if (siteVisit?.status !in noActionsRequired) {
            actions.add("Reschedule")
            actions.add("Mark not interested")
            if (siteVisit?.isConfirmed == true) {
                actions.add("Mark as conducted")
                actions.add("Mark did not visit")
            } else {
                actions.add("Confirm")
            }
        }
        // Terminal visits get no actions, except conducted visits of VISIT type when the flag is
        // on. Those get only the experience report entry.
        if(isShowSvExperienceReport && siteVisit?.status == ConversationConsts.SiteVisitStatus.CONDUCTED.toString() &&
            siteVisit.sitevisitType == ConversationConsts.SiteVisitType.VISIT.toString()) {
            actions.add("Site Visit Experience Report")
        }
        return actions
    }
}
