/*
 * Binds a list of leads to RecyclerView rows. A null entry in the list stands for a loading row
 * drawn with a shimmer layout, and every other entry gets a lead card. On each bind the adapter
 * reloads the user's chosen column keys into the shared userPrefs field. LeadViewHolder.bindItems
 * then reads those keys to decide which badges and buttons show, and appends one styled TextView
 * per recognised key, built by addToView, to the card's dynamic layout. Stage labels come from the
 * pre-sales or sales stage list, and reason, salutation and project names are looked up in the
 * constants returned by ConstantUtils. Taps go out through three callbacks: one for the whole row,
 * one for the quick-action icon, and one that receives a numeric action code with the position.
 */
package com.renrovio.selldo.leadManagement

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.ListItemLeadBinding
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder

/**
 * The leads list is kept as given and read by index, so the caller has to use RecyclerView's
 * notify methods after changing it; a null slot becomes a loading row. quickActionClickListener
 * fires from the quick-action icon and leadListener from a tap on the whole card.
 * quickActionListener receives an action number plus the position, and the code below sends only
 * the values 1 to 7.
 */
class LeadAdapter(
    private val context: Context?,
    private val leads: List<LeadDetailBasicResponse?>,
    private val preLeadStageList: ArrayList<Constants.LeadStages.StageDetails>,
    private val salesStageList: ArrayList<Constants.LeadStages.StageDetails>,
    private val quickActionClickListener: (position: Int) -> Unit,
    private val leadListener: ((position: Int) -> Unit),
    private val quickActionListener: ((action: Int, position: Int) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Column keys picked by the user. One field is shared by every holder and is overwritten at
     * the start of each onBindViewHolder, so bindItems always reads the keys loaded for the row it
     * is binding. It is null when context is null, and the checks in bindItems then treat every
     * column as off.
     */
    private var userPrefs: List<String>? = null

    companion object {
        /**
         * Returned by getItemViewType and compared in onCreateViewHolder, where any value other
         * than VIEW_TYPE_ITEM produces a loading holder.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Lead rows inflate list_item_lead through data binding so the holder can reach its views as
     * binding fields. attachToRoot is false because RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val dataBind = DataBindingUtil.inflate<ListItemLeadBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_lead,
                parent,
                false
            )
            LeadViewHolder(dataBind)
        } else {
            // The shimmer layout is handed to LoadMoreViewHolder together with the parent.
            // onBindViewHolder never fills this holder with data.
            LoadMoreViewHolder(
                parent,
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_lazy_shimmer,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * A null slot marks the loading row. For leads [a, b, null] the item count is 3, positions 0
     * and 1 become lead cards and position 2 becomes the shimmer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (leads[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    /**
     * Includes the loading slot, since the nulls stay in the list itself.
     */
    override fun getItemCount(): Int = leads.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // userSelectedColumns runs on a new LeadFragment instance each time any row is bound,
        // including loading rows. A change to the saved column choice therefore shows up on the
        // next rebind without recreating the adapter.
        userPrefs = context?.let { LeadFragment().userSelectedColumns(it) }
        // Only lead holders are filled. Because getItemViewType maps null to the loading type,
        // bindItems receives a non-null lead from here.
        if (holder is LeadViewHolder) {
            holder.bindItems(leads[position])
            // This listener captures the position passed to this bind, while the buttons inside
            // the card read bindingAdapterPosition at the moment they are tapped.
            holder.itemView.setOnClickListener {
                leadListener.invoke(position)
            }
        }
    }

    /**
     * Holds the data binding for one lead card. As an inner class it reads the adapter's
     * userPrefs, stage lists, callbacks and context directly.
     */
    inner class LeadViewHolder(val dataBind: ListItemLeadBinding) :
        RecyclerView.ViewHolder(dataBind.root) {

        /**
         * Rewrites every part of a recycled card on each call, because values and added rows from
         * the lead shown earlier in this view would otherwise stay on screen. A null lead leaves
         * the card as it was.
         */
        @SuppressLint("SetTextI18n")
        fun bindItems(leadResult: LeadDetailBasicResponse?) {
            if (leadResult != null) {
                // The pre-sales list is used only when currentlyIn is exactly "pre_sales"; any
                // other value uses the sales list. The first entry whose stageType equals the
                // lead's stage gives the label. With no match the text is set to null, which a
                // TextView shows as empty.
                if (leadResult.currentlyIn == "pre_sales") {
                    dataBind.textStage.text =
                        preLeadStageList.find { it.stageType == leadResult.stage }?.label?.capitalFirstLetter()
                } else {
                    dataBind.textStage.text =
                        salesStageList.find { it.stageType == leadResult.stage }?.label?.capitalFirstLetter()

                }
                // An id of 42 shows as "#42". A null id writes an empty string so the recycled
                // view does not keep the previous lead's id.
                dataBind.textLeadId.text = leadResult.leadId?.let { "#$it" } ?: ""
                // The ring and its badge both start from hotness. The score check further down may
                // replace both values.
                dataBind.progressLeadHotness.progress = leadResult.hotness
                dataBind.textLeadHotness.text = leadResult.hotness.toString()
                // bindingAdapterPosition is read when the icon is tapped, so the callback gets the
                // row's position at that moment rather than at bind time.
                dataBind.imageQuickAction.setOnClickListener {
                    quickActionClickListener.invoke(bindingAdapterPosition)
                }
                // Visibility, 15sp size, rubik_medium and textColor are reapplied on every bind,
                // which resets any change made to the name view elsewhere.
                dataBind.leadName.visibility = View.VISIBLE
                dataBind.leadName.text = leadResult.name
                dataBind.leadName.textSize = 15f
                dataBind.leadName.typeface = dataBind.leadName.context.resources.getFont(R.font.rubik_medium)
                dataBind.leadName.setTextColor(dataBind.leadName.resources.getColor(R.color.textColor))
                // Each flag is a nullable Boolean that is null when userPrefs is null. The checks
                // below compare with true, so a missing preference list behaves like every column
                // switched off.
                val isHotnessApplied = userPrefs?.any { it == "score" }
                val isQuickActionApplied = userPrefs?.any { it == "quick_actions" }
                val isQuickCallApplied = userPrefs?.any { it == "call_lead" }
                // With scheduled_activities on, the site-visit and follow-up icons show only when
                // their lead fields are non-null, through the private setVisibility extension of
                // this holder. With it off, both icons are hidden.
                if (userPrefs?.any { it == "scheduled_activities" } == true) {
                    dataBind.imageSiteVisit.setVisibility(leadResult.scheduledSiteVisit)
                    dataBind.imageFollowup.setVisibility(leadResult.nextFollowupScheduledOn)
                } else {
                    AppUtils.hide(dataBind.imageSiteVisit)
                    AppUtils.hide(dataBind.imageFollowup)
                }
                // With the score column on, the badge keeps the hotness number set above.
                if (isHotnessApplied == true) {
                    AppUtils.show(dataBind.textLeadHotness)
                } else {
                    // With the score column off, the ring is emptied and the badge shows the
                    // lead's initial instead of the score. An empty name leaves the badge
                    // empty.
                    dataBind.progressLeadHotness.progress = 0
                    dataBind.textLeadHotness.text = leadResult.name.take(1)
                }
                // The panel follows the quick_actions column. Its buttons still get listeners
                // further down whether or not it is shown.
                if (isQuickActionApplied == true) {
                    AppUtils.show(dataBind.quickActions)
                } else {
                    AppUtils.hide(dataBind.quickActions)
                }
                // The call icon sends action 7. Its listener is set only while the column is on;
                // when the icon is hidden, any listener from an earlier bind stays attached to it.
                if (isQuickCallApplied == true) {
                    AppUtils.show(dataBind.imageCallLead)
                    dataBind.imageCallLead.setOnClickListener {
                        quickActionListener.invoke(7, bindingAdapterPosition)
                    }
                } else {
                    AppUtils.hide(dataBind.imageCallLead)
                }
                // Clears the rows added for the lead previously bound to this recycled card.
                // Without it, rows would pile up on every rebind.
                dataBind.dynamicLayout.removeAllViews()
                // Rows follow the order of userPrefs. A key listed twice gives two rows, and a key
                // with no branch in this when adds nothing. Most branches print "-" when their
                // value is null or empty.
                userPrefs?.forEach { column ->
                    when (column) {
                        "team_name" -> {
                            // A null team name prints "-".
                            dataBind.dynamicLayout.addView(addToView("Team Name: ${leadResult.teamName ?: "-"}"))
                        }

                        "currently_in" -> {
                            // currentlyIn is not null-checked and is only capitalised, so
                            // "pre_sales" prints as "Pre_sales".
                            dataBind.dynamicLayout.addView(addToView("Currently In: ${leadResult.currentlyIn.capitalFirstLetter()}"))
                        }

                        "stage" -> {
                            // Prints the raw stage key, unlike textStage, which shows the label
                            // looked up in a stage list.
                            dataBind.dynamicLayout.addView(addToView("Stage: ${leadResult.stage}"))
                        }

                        "department" -> {
                            // The department is capitalised when present and shows "-" when null.
                            dataBind.dynamicLayout.addView(addToView("Department: ${leadResult.department?.capitalFirstLetter() ?: "-"}"))
                        }

                        "reassigned_by" -> {
                            dataBind.dynamicLayout.addView(addToView("Reassigned by: ${leadResult.reassignedBy ?: "-"}"))
                        }

                        "pushed_by" -> {
                            dataBind.dynamicLayout.addView(addToView("Pushed By: -"))
                        }

                        "pipeline_stage_unqualified_reason" -> {
                            // The reason is looked up only when the stage is "unqualified".
                            // stageChangeReason is matched against the value of each entry in
                            // leadUnqualifiedReasons from the stored constants, and the label of
                            // the first match is printed. Any other stage prints "-".
                            if (leadResult.stage == "unqualified") {
                                dataBind.dynamicLayout.addView(
                                    addToView(
                                        "Pipeline Stage Unqualified Reason: ${
                                            ConstantUtils.getConstantsPreference(
                                                context
                                            )?.constants?.leadUnqualifiedReasons?.find { it.value == leadResult.stageChangeReason }?.label
                                        }"
                                    )
                                )
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Pipeline Stage Unqualified Reason: -"))
                            }

                        }

                        "pipeline_stage_lost_reason" -> {
                            // Same lookup as the unqualified branch, but against leadLostReasons
                            // and only for the stage "lost".
                            if (leadResult.stage == "lost") {
                                dataBind.dynamicLayout.addView(
                                    addToView(
                                        "Pipeline Stage Lost Reason: ${
                                            ConstantUtils.getConstantsPreference(
                                                context
                                            )?.constants?.leadLostReasons?.find { it.value == leadResult.stageChangeReason }?.label
                                        }"
                                    )
                                )
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Pipeline Stage Lost Reason: -"))
                            }
                        }

                        "locations" -> {
                            // Locations are joined with ", ", and a null or empty list prints "-".
                            if (leadResult.requirement?.locations?.isNotEmpty() == true) {
                                dataBind.dynamicLayout.addView(addToView("Locations: ${leadResult.requirement?.locations?.joinToString(", ")}"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Locations: -"))
                            }
                        }

                        "tags" -> {
                            // System tags come first, then a fixed ", ", then user tags. System
                            // [a] and user [b] give "Tags: a, b". When one side is empty, the
                            // separator is still printed.
                            dataBind.dynamicLayout.addView(addToView("Tags: ${leadResult.systemCreatedTags.joinToString(", ")}, ${leadResult.userCreatedTags.joinToString(", ")}"))
                        }

                        "last_call_note" -> {
                            // isNullOrEmpty covers a null note object as well as a null or empty
                            // notes string.
                            if (leadResult.lastCallNote?.notes.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Last Call Note: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Last Call Note: ${leadResult.lastCallNote?.notes?.capitalFirstLetter()}"))
                            }
                        }

                        "ttfac" -> {
                            // A null ttfac prints "-"; otherwise the value is printed as received.
                            dataBind.dynamicLayout.addView(addToView("Time to First Attempt Contact: ${leadResult.ttfac ?: "-"}"))
                        }

                        "ttfc" -> {
                            dataBind.dynamicLayout.addView(addToView("Time to First Contact: ${leadResult.ttfc ?: "-"}"))
                        }


                        "first_sub_source" -> {
                            // The first_ columns read firstCampaignResponses and the last_ columns
                            // further down read lastCampaign. A null object or a null part prints
                            // "-", and present parts are capitalised.
                            dataBind.dynamicLayout.addView(addToView("First Sub Source: ${leadResult.firstCampaignResponses?.subSource?.capitalFirstLetter() ?: "-"}"))
                        }

                        "first_medium_value" -> {
                            dataBind.dynamicLayout.addView(addToView("First Medium Value: ${leadResult.firstCampaignResponses?.mediumValue?.capitalFirstLetter() ?: "-"}"))
                        }

                        "first_medium_type" -> {
                            dataBind.dynamicLayout.addView(addToView("First Medium Type: ${leadResult.firstCampaignResponses?.mediumType?.capitalFirstLetter() ?: "-"}"))
                        }

                        "first_campaign_name" -> {
                            dataBind.dynamicLayout.addView(addToView("First Campaign Name: ${leadResult.firstCampaignResponses?.name?.capitalFirstLetter() ?: "-"}"))
                        }

                        "first_source" -> {
                            dataBind.dynamicLayout.addView(addToView("First Source: ${leadResult.firstCampaignResponses?.source?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_sub_source" -> {
                            // Same pattern as the first_ columns, reading from lastCampaign.
                            dataBind.dynamicLayout.addView(addToView("Last Sub Source: ${leadResult.lastCampaign?.subSource?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_medium_value" -> {
                            dataBind.dynamicLayout.addView(addToView("Last Medium Value: ${leadResult.lastCampaign?.mediumValue?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_campaign_name" -> {
                            dataBind.dynamicLayout.addView(addToView("Last Campaign Name: ${leadResult.lastCampaign?.name?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_medium_type" -> {
                            dataBind.dynamicLayout.addView(addToView("Last Medium Type: ${leadResult.lastCampaign?.mediumType?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_source" -> {
                            dataBind.dynamicLayout.addView(addToView("Last Source: ${leadResult.lastCampaign?.source?.capitalFirstLetter() ?: "-"}"))
                        }

                        "country" -> {
                            // A null or empty country prints "-", and any other value is
                            // capitalised. The state row below prints the stored text unchanged.
                            if (leadResult.country.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Country: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Country: ${leadResult.country?.capitalFirstLetter()}"))
                            }
                        }

                        "state" -> {
                            if (leadResult.state.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("State: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("State: ${leadResult.state}"))
                            }
                        }

                        "city" -> {
                            // City and locality are capitalised, with "-" when null.
                            dataBind.dynamicLayout.addView(addToView("City: ${leadResult.city?.capitalFirstLetter() ?: "-"}"))
                        }

                        "locality" -> {
                            dataBind.dynamicLayout.addView(addToView("Locality: ${leadResult.locality?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_note" -> {
                            // The last note is printed exactly as stored, while the author's name
                            // on the next row is capitalised.
                            dataBind.dynamicLayout.addView(addToView("Last Note: ${leadResult.lastNote ?: "-"}"))
                        }

                        "last_note_by" -> {
                            dataBind.dynamicLayout.addView(addToView("Last Note By: ${leadResult.lastNoteBY?.name?.capitalFirstLetter() ?: "-"}"))
                        }

                        "total_calls_duration" -> {
                            // The call counters and durations fall back to "-" only when null, so
                            // a zero prints as 0.
                            dataBind.dynamicLayout.addView(addToView("Total Calls Duration: ${leadResult.totalCallsDuration ?: "-"}"))
                        }

                        "total_answered_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Answered Calls: ${leadResult.totalAnsweredCalls ?: "-"}"))
                        }

                        "total_not_answered_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Not Answered Calls: ${leadResult.totalNotAnsweredCalls ?: "-"}"))
                        }

                        "total_outgoing_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Outgoing Calls: ${leadResult.totalOutgoingCalls ?: "-"}"))
                        }

                        "total_incoming_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Incoming Calls: ${leadResult.totalIncomingCalls ?: "-"}"))
                        }

                        "total_incoming_calls_duration" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Incoming Calls Duration: ${leadResult.totalIncomingCallsDuration ?: "-"}"))
                        }

                        "total_outgoing_calls_duration" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Outgoing Calls Duration: ${leadResult.totalOutgoingCallsDuration ?: "-"}"))
                        }

                        "total_outgoing_answered_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Outgoing Answered Calls: ${leadResult.totalOutgoingAnsweredCalls ?: "-"}"))
                        }

                        "total_outgoing_not_answered_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Outgoing Not Answered Calls: ${leadResult.totalOutgoingNotAnsweredCalls ?: "-"}"))
                        }

                        "total_incoming_answered_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Incoming Answered Calls: ${leadResult.totalIncomingAnsweredCalls ?: "-"}"))
                        }

                        "total_incoming_not_answered_calls" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Incoming Not Answered Calls: ${leadResult.totalIncomingNotAnsweredCalls ?: "-"}"))
                        }

                        "total_site_visit_scheduled" -> {
                            // Site-visit totals follow the same rule: "-" only for null.
                            dataBind.dynamicLayout.addView(addToView("Total Site Visit Scheduled: ${leadResult.totalSiteVisitScheduled ?: "-"}"))
                        }

                        "total_site_visit_conducted" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Site Visit Conducted: ${leadResult.totalSiteVisitConducted ?: "-"}"))
                        }

                        "total_site_visit_missed" -> {
                            dataBind.dynamicLayout.addView(addToView("Total Site Visit Missed: ${leadResult.totalSiteVisitMissed ?: "-"}"))
                        }

                        "last_site_visit_conducted_on" -> {
                            // A blank or null date prints "-", so in these date rows
                            // changeDateFormat receives only strings with visible characters.
                            if (leadResult.lastSiteVisitConductedOn.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Site Visit Conducted On: -"))
                            } else {

                                // The raw value and the two patterns shown are handed to
                                // AppUtils.changeDateFormat, and the result is printed after the
                                // label. The other date columns repeat this call.
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.lastSiteVisitConductedOn,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )

                                dataBind.dynamicLayout.addView(addToView("Last Site Visit Conducted On: $formattedDate"))
                            }
                        }

                        "next_site_visit_scheduled_on" -> {
                            if (leadResult.nextSiteVisitScheduledOn.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Next Site Visit Scheduled On: -"))
                            } else {
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.nextSiteVisitScheduledOn,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )

                                dataBind.dynamicLayout.addView(addToView("Next Site Visit Scheduled On: $formattedDate"))
                            }
                        }

                        "last_sales_attempted_at" -> {
                            if (leadResult.lastSalesAttemptedAt.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Sales Attempt At: -"))
                            } else {
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.lastSalesAttemptedAt,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )

                                dataBind.dynamicLayout.addView(addToView("Last Sales Attempt At: $formattedDate"))
                            }
                        }

                        "last_sales_contacted_at" -> {
                            if (leadResult.lastSalesContactedAt.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Sales Contacted At: -"))
                            } else {
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.lastSalesContactedAt,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )

                                dataBind.dynamicLayout.addView(addToView("Last Sales Contacted At: $formattedDate"))
                            }
                        }

                        "last_contact" -> {
                            // Unlike the other date rows, the text comes from the string resource
                            // text_lead_last_contacted with the formatted date filled in.
                            // lastContacted is nullable because context is nullable, which is why
                            // toString is applied before the row is added.
                            val lastContacted =
                                if (leadResult.lastContact.isNullOrBlank()) {
                                    "Last Contacted: -"
                                } else {
                                    context?.getString(
                                        R.string.text_lead_last_contacted,
                                        AppUtils.changeDateFormat(
                                            leadResult.lastContact,
                                            "MMM dd, yyyy hh:mm a",
                                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                        )
                                    )
                                }

                            dataBind.dynamicLayout.addView(addToView(lastContacted.toString()))
                        }

                        "interested_project_names" -> {
                            // Each project id maps to the name of the first project in the stored
                            // constants with that id, so one entry is added per id. The row prints
                            // "-" only when projectIds is null or empty.
                            val constantResponse =
                                ConstantUtils.getConstantsPreference(context)
                            val projectNamesList = ArrayList<String>()
                            projectNamesList.clear()
                            leadResult.projectIds?.forEach { projectId ->
                                projectNamesList.add(
                                    constantResponse?.constants?.projects?.find { it.id == projectId }?.name.toString()
                                )
                            }
                            if (projectNamesList.isNotEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Interested Project Names: ${projectNamesList.joinToString(", ")}"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Interested Project Names: -"))
                            }
                        }

                        "followup_status" -> {
                            // The follow-up status is capitalised, with "-" when null.
                            dataBind.dynamicLayout.addView(addToView("Followup Status: ${leadResult.followupStatus?.capitalFirstLetter() ?: "-"}"))
                        }

                        "salutation" -> {
                            // The lead's salutation key is matched against the value of each
                            // stored salutation constant, and the label is shown. No match, or no
                            // constants at all, gives "-".
                            dataBind.dynamicLayout.addView(addToView("Salutation: ${
                                ConstantUtils.getConstantsPreference(context)?.constants?.salutation?.find { it.value == leadResult.salutation }?.label ?: "-"
                            }"))
                        }

                        "sales_name" -> {
                            // The sales person's name is read from extras.salesId.text and
                            // capitalised.
                            dataBind.dynamicLayout.addView(addToView("Sales Name: ${leadResult.extras?.salesId?.text?.capitalFirstLetter() ?: "-"}"))
                        }

                        "primary_phone" -> {
                            // The dial code defaults to "91" and the number to "-" independently
                            // of each other. A lead with dial code 44 and number 123 shows
                            // "+44-123", and a lead with no primary phone shows "+91--".
                            dataBind.dynamicLayout.addView(addToView("Primary Phone: +${leadResult.uiPrimaryPhone?.dialCode ?: "91"}-${leadResult.uiPrimaryPhone?.phNumber ?: "-"}"))
                        }

                        "phone_verified" -> {
                            // isPhoneVerified is a plain Boolean here. Fields such as
                            // followupToday are compared with true instead, so null reads as No
                            // for them.
                            if (leadResult.isPhoneVerified) {
                                dataBind.dynamicLayout.addView(addToView("Phone Verified: Yes"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Phone Verified: No"))
                            }
                        }

                        "created_at" -> {
                            // The created_at column is labelled "Received On" and uses the same
                            // blank check and date call as the other date rows.
                            if (leadResult.createdAt.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Received On: -"))
                            } else {
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.createdAt,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )
                                dataBind.dynamicLayout.addView(addToView("Received On: $formattedDate"))

                            }
                        }

                        "reassigned_on" -> {
                            // Both branches build the whole line, label included, unlike the
                            // neighbouring rows that build only the date part.
                            val formattedDate =
                                if (leadResult.reAssignedOn.isNullOrBlank()) {
                                    "Reassigned On: -"
                                } else {
                                    "Reassigned On: ${
                                        AppUtils.changeDateFormat(
                                            leadResult.reAssignedOn,
                                            "MMM dd, yyyy hh:mm a",
                                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                        )
                                    }"
                                }

                            dataBind.dynamicLayout.addView(addToView(formattedDate))
                        }

                        "pushed_on" -> {
                            dataBind.dynamicLayout.addView(addToView("Pushed On: -"))
                        }

                        "last_outgoing_call_status" -> {
                            dataBind.dynamicLayout.addView(addToView("Last Outgoing Call Status: ${leadResult.lastOutgoingCallStatus?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_incoming_call_status" -> {
                            dataBind.dynamicLayout.addView(addToView("Last Incoming Call Status: ${leadResult.lastIncomingCallStatus?.capitalFirstLetter() ?: "-"}"))
                        }

                        "last_missed_call_on" -> {
                            // Date and time are joined by a comma with no space, as in "Last
                            // Missed Call On: <date>,<time>".
                            if (leadResult.lastMissedCall != null) {
                                dataBind.dynamicLayout.addView(addToView("Last Missed Call On: ${leadResult.lastMissedCall?.missedCallDate},${leadResult.lastMissedCall?.missedCallTime}"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Last Missed Call On: -"))
                            }
                        }

                        "followup_today" -> {
                            // Comparing with true maps both false and null to No; sitevisitToday
                            // below behaves the same way.
                            if (leadResult.followupToday == true) {
                                dataBind.dynamicLayout.addView(addToView("Followup Today: Yes"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Followup Today: No"))
                            }
                        }

                        "sitevisit_today" -> {
                            if (leadResult.sitevisitToday == true) {
                                dataBind.dynamicLayout.addView(addToView("Sitevisit Today: Yes"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Sitevisit Today: No"))
                            }
                        }

                        "requirement" -> {
                            // A null requirement prints "-" without building any parts.
                            if (leadResult.requirement == null) {
                                dataBind.dynamicLayout.addView(addToView("Requirement: -"))
                            } else {
                                // The parts are appended in the order budget, property types, bhk,
                                // and the last two are each prefixed with ", " unless they come
                                // first. For a set minBudget, propertyTypes [flat, villa] and bhk
                                // [2, 3], the text is "Starting From <amount>, flat, villa, 2, 3 bhk",
                                // where <amount> comes from Common.formatAmount.
                                var requirement = ""

                                // The budget part is added only for a non-null minBudget and is
                                // formatted by Common.formatAmount using the context.
                                if (leadResult.requirement?.minBudget != null) {
                                    requirement += "Starting From ${
                                        context?.let {
                                            Common.formatAmount(
                                                leadResult.requirement?.minBudget ?: 0.0, it
                                            )
                                        }
                                    }"
                                }
                                if (!leadResult.requirement?.propertyTypes.isNullOrEmpty()) {
                                    requirement +=
                                        "${if (requirement.isEmpty()) "" else ", "}${leadResult.requirement?.propertyTypes?.joinToString(", ")}"
                                }
                                if (!leadResult.requirement?.bhk.isNullOrEmpty()) {
                                    requirement += "${if (requirement.isEmpty()) "" else ", "}${
                                        leadResult.requirement?.bhk?.joinToString(", ")
                                    }${" bhk"}"
                                }
                                // When none of the three parts is present, the row reads
                                // "Requirement: -".
                                if (requirement.isEmpty()) {
                                    requirement += "-"
                                }
                                dataBind.dynamicLayout.addView(addToView("Requirement: $requirement"))
                            }
                        }

                        "interested_in_resale" -> {
                            // interestedInResale is text here. A null or empty value prints "-",
                            // and any other value is capitalised.
                            if (leadResult.requirement?.interestedInResale.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Interested In Resale: -"))
                            } else {
                                dataBind.dynamicLayout.addView(
                                    addToView(
                                        "Interested In Resale: ${
                                            leadResult.requirement?.interestedInResale?.capitalFirstLetter()
                                        }"
                                    )
                                )
                            }
                        }

                        "nri" -> {
                            // isNri is a plain Boolean, so the row is always Yes or No.
                            if (leadResult.isNri) {
                                dataBind.dynamicLayout.addView(addToView("Nri: Yes"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Nri: No"))
                            }
                        }

                        "funding_source" -> {
                            // For a non-empty fundingSource, toString keeps the text and
                            // capitalFirstLetter raises its first letter, so "loan" prints as
                            // "Loan".
                            if (leadResult.requirement?.fundingSource.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Funding Source: -"))

                            } else {
                                val formattedDate =
                                    leadResult.requirement?.fundingSource.toString().capitalFirstLetter()
                                dataBind.dynamicLayout.addView(addToView("Funding Source: $formattedDate"))
                            }
                        }

                        "purpose" -> {
                            // The purpose is printed as stored, with "-" when null.
                            dataBind.dynamicLayout.addView(addToView("Purpose: ${leadResult.requirement?.purpose ?: "-"}"))
                        }

                        "property_purpose" -> {
                            dataBind.dynamicLayout.addView(addToView("Property Purpose: ${
                                leadResult.requirement?.propertyPurpose?.let {
                                    leadResult.requirement?.propertyPurpose?.joinToString(
                                        ", "
                                    )
                                }
                            }"))
                        }

                        "property_types" -> {
                            // A null requirement prints "-" for the property types.
                            dataBind.dynamicLayout.addView(addToView("Property Types: ${
                                leadResult.requirement?.let {
                                    leadResult.requirement?.propertyTypes?.joinToString(
                                        ", "
                                    )
                                } ?: "-"
                            }"))
                        }

                        "bhk" -> {
                            // Bhk values are joined with "," and no space, unlike the ", " in the
                            // requirement row, so [2, 3] prints "Bhk: 2,3".
                            if (leadResult.requirement?.bhk.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Bhk: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Bhk: ${leadResult.requirement?.bhk?.joinToString(",")}"))
                            }
                        }

                        "bathrooms" -> {
                            // Bathrooms use the same comma join, and a null or empty list prints
                            // "-".
                            if (leadResult.requirement?.bathrooms?.isNotEmpty() == true) {
                                dataBind.dynamicLayout.addView(addToView("Bathrooms: ${leadResult.requirement?.bathrooms?.joinToString(",")}"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Bathrooms: -"))
                            }
                        }

                        "min_possession" -> {
                            // A zero, negative or null value prints "-", and 3 prints "Min
                            // Possession: 3"; max_possession below follows the same rule.
                            if ((leadResult.requirement?.minPossession ?: 0) > 0) {
                                dataBind.dynamicLayout.addView(addToView("Min Possession: ${leadResult.requirement?.minPossession}"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Min Possession: -"))
                            }
                        }

                        "max_possession" -> {
                            if ((leadResult.requirement?.maxPossession ?: 0) > 0) {
                                dataBind.dynamicLayout.addView(addToView("Max Possession: ${leadResult.requirement?.maxPossession}"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Max Possession: -"))
                            }
                        }

                        "min_budget" -> {
                            // Budgets are printed raw here, without the Common.formatAmount step
                            // used in the requirement row.
                            dataBind.dynamicLayout.addView(addToView("Min Budget: ${leadResult.requirement?.minBudget ?: "-"}"))
                        }

                        "max_budget" -> {
                            dataBind.dynamicLayout.addView(addToView("Max Budget: ${leadResult.requirement?.maxBudget ?: "-"}"))
                        }

                        "facing" -> {
                            // Facing values are joined with "," and no space.
                            if (leadResult.requirement?.facing.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Facing: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Facing: ${leadResult.requirement?.facing?.joinToString(",")}"))

                            }
                        }

                        "last_contacted_at" -> {
                            if (leadResult.lastContactedAt.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Contacted At: -"))
                            } else {
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.lastContactedAt,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )

                                dataBind.dynamicLayout.addView(addToView("Last Contacted At: $formattedDate"))
                            }
                        }

                        "last_contact_attempted_at" -> {
                            val formattedDate =
                                if (leadResult.lastContactAttemptedAt.isNullOrBlank()) {
                                    "Last Contact Attempt At: -"
                                } else {
                                    "Last Contact Attempt At: ${
                                        AppUtils.changeDateFormat(
                                            leadResult.lastContactAttemptedAt,
                                            "MMM dd, yyyy hh:mm a",
                                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                        )
                                    }"
                                }

                            dataBind.dynamicLayout.addView(addToView(formattedDate))
                        }

                        "last_followup_date" -> {

                            // A null or blank follow-up date prints "-", and any other value is
                            // passed through changeDateFormat.
                            if (leadResult.lastFollowupDate.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Followup Date: -"))
                            } else {
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.lastFollowupDate,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )

                                dataBind.dynamicLayout.addView(addToView("Last Followup Date: $formattedDate"))
                            }
                        }

                        "reassigned_by_pre_sales" -> {
                            // Comparing with true maps null to No.
                            if (leadResult.reassignedByPreSales == true) {
                                dataBind.dynamicLayout.addView(addToView("Reassigned By Pre Sales: Yes"))

                            } else {
                                dataBind.dynamicLayout.addView(addToView("Reassigned By Pre Sales: No"))
                            }
                        }

                        "last_answered_call_at" -> {
                            // Same blank check and date call as the other date rows.
                            if (leadResult.lastAnsweredCallAt.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Answered Call At: -"))
                            } else {
                                val formattedDate = AppUtils.changeDateFormat(
                                    leadResult.lastAnsweredCallAt,
                                    "MMM dd, yyyy hh:mm a",
                                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                )

                                dataBind.dynamicLayout.addView(addToView("Last Answered Call At: $formattedDate"))
                            }

                        }

                        "next_activity_scheduled_on" -> {
                            if (leadResult.nextActivityScheduledOn.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Next Activity Scheduled On: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Next Activity Scheduled On: ${
                                    AppUtils.changeDateFormat(
                                        leadResult.nextActivityScheduledOn,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )
                                }"))
                            }
                        }

                        "next_activity_scheduled" -> {
                            // isNextActivityScheduled is a plain Boolean, so the row is always Yes
                            // or No.
                            if (leadResult.isNextActivityScheduled) {
                                dataBind.dynamicLayout.addView(addToView("Next Activity Scheduled: Yes"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Next Activity Scheduled: No"))
                            }
                        }

                        "next_followup_scheduled_on" -> {
                            if (leadResult.nextFollowupScheduledOn.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Next Followup Scheduled On: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Next Followup Scheduled On: ${
                                    AppUtils.changeDateFormat(
                                        leadResult.nextFollowupScheduledOn,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                    )
                                }"))
                            }
                        }

                        "last_stage_changed_on" -> {
                            // This call hands changeDateFormat one more pattern than the other
                            // date rows.
                            if (leadResult.lastStageChangedOn.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Stage Changed On: -"))
                            } else {
                                val formattedDate =
                                    AppUtils.changeDateFormat(
                                        leadResult.lastStageChangedOn,
                                        "MMM dd, yyyy hh:mm a",
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                                    )

                                dataBind.dynamicLayout.addView(addToView("Last Stage Changed On: $formattedDate"))
                            }
                        }

                        "last_acted_on" -> {
                            // Reads lastContactedAt, the same field as the last_contacted_at row.
                            // An empty or null value prints "-". The inner blank check covers a
                            // value made only of whitespace, which also prints "-".
                            if (leadResult.lastContactedAt.isNullOrEmpty()) {
                                dataBind.dynamicLayout.addView(addToView("Last Acted On: -"))
                            } else {
                                val formattedDate =
                                    if (leadResult.lastContactedAt.isNullOrBlank()) {
                                        "Last Acted On: -"
                                    } else {
                                        "Last Acted On: ${
                                            AppUtils.changeDateFormat(
                                                leadResult.lastContactedAt,
                                                "MMM dd, yyyy hh:mm a",
                                                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                            )
                                        }"
                                    }

                                dataBind.dynamicLayout.addView(addToView(formattedDate))
                            }
                        }

                        "status" -> {
                            // The status is printed as stored, with "-" when null.
                            dataBind.dynamicLayout.addView(addToView("Status: ${leadResult.status ?: "-"}"))
                        }

                        "re_engaged" -> {
                            // Comparing with true maps null to No.
                            if (leadResult.reEngaged == true) {
                                dataBind.dynamicLayout.addView(addToView("Reengaged: Yes"))

                            } else {
                                dataBind.dynamicLayout.addView(addToView("Reengaged: No"))

                            }
                        }

                        "last_followup_status" -> {
                            // The last follow-up status is capitalised, and the re-engaged count
                            // below is printed raw; both show "-" when null.
                            dataBind.dynamicLayout.addView(addToView("Last Followup Status: ${leadResult.lastFollowupStatus?.capitalFirstLetter() ?: "-"}"))
                        }

                        "re_engaged_count" -> {
                            dataBind.dynamicLayout.addView(addToView("Reengaged Count: ${leadResult.reEngagedCount ?: "-"}"))
                        }

                        "last_reengaged_on" -> {
                            //If field Last Reengaged On date not there, display Last Reengaged On: -
                            if (leadResult.lastFollowupDate.isNullOrBlank()) {
                                dataBind.dynamicLayout.addView(addToView("Last Reengaged On: -"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Last Reengaged On: -"))

                            }
                        }

                        "pending_tasks" -> {
                            // Comparing with true maps null to No.
                            if (leadResult.pendingTasks == true) {
                                dataBind.dynamicLayout.addView(addToView("Pending Tasks: Yes"))
                            } else {
                                dataBind.dynamicLayout.addView(addToView("Pending Tasks: No"))
                            }

                        }

                        "touched" -> {
                            // touched is text. Only the exact string "true" prints Touched, and
                            // any other value, null included, prints Untouched.
                            if (leadResult.touched == "true") {
                                dataBind.dynamicLayout.addView(addToView("Touched: Touched"))

                            } else {
                                dataBind.dynamicLayout.addView(addToView("Touched: Untouched"))
                            }
                        }

                        "lead_age" -> {
                            // Value and unit are joined with a space, so value 5 and unit "days"
                            // give "Lead Age: 5 days". A null leadAge prints "-".
                            dataBind.dynamicLayout.addView(addToView("Lead Age: ${leadResult.leadAge?.let { "${it.value} ${it.unit}" } ?: "-"}"))
                        }

                    }
                }
                // The panel buttons send fixed codes: quickCall 1, quickEmail 2, quickSms 3,
                // quickWhatsApp 4, quickFollowup 5 and quickSv 6. Each also sends the row position
                // read at tap time. They are set on every bind, even when the panel is hidden.
                dataBind.quickCall.setOnClickListener {
                    quickActionListener.invoke(1, bindingAdapterPosition)
                }
                dataBind.quickEmail.setOnClickListener {
                    quickActionListener.invoke(2, bindingAdapterPosition)
                }
                dataBind.quickSms.setOnClickListener {
                    quickActionListener.invoke(3, bindingAdapterPosition)
                }
                dataBind.quickWhatsApp.setOnClickListener {
                    quickActionListener.invoke(4, bindingAdapterPosition)
                }
                dataBind.quickFollowup.setOnClickListener {
                    quickActionListener.invoke(5, bindingAdapterPosition)
                }
                dataBind.quickSv.setOnClickListener {
                    quickActionListener.invoke(6, bindingAdapterPosition)
                }
            }
        }

        /**
         * Any non-null value shows the icon, and null sets GONE so the icon takes no space in the
         * layout. It is private to the holder.
         */
        private fun ImageView.setVisibility(property: Any?) {
            if (property != null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

    }

    /**
     * Builds one row for the dynamic layout. With applyTitleFontAndColor false, which is the
     * default and the only form called here, the text after the first colon gets battleship grey,
     * rubik_regular and 14dp through spans, while the label keeps color_crypt. With true, the
     * whole text stays plain at 15sp in rubik_medium and textViewColor.
     */
    fun addToView(textToAdd: String, applyTitleFontAndColor: Boolean = false): TextView {
        val newView = TextView(context)
        val spannable: SpannableStringBuilder
        var builder: CharSequence

        if (applyTitleFontAndColor) {
            builder= textToAdd
        } else {
            spannable = SpannableStringBuilder(textToAdd)
            builder = spannable
            // indexOf returns -1 when there is no colon, which makes colonIndex 0 and skips the
            // spans. For "Stage: new" the colon sits at index 5, so the spans cover index 6 to the
            // end, which is " new". A later colon, such as one inside a time, stays in the grey
            // part.
            val colonIndex = spannable.indexOf(":") + 1

            if (colonIndex > 0) {
                val endIndex = spannable.length
                // Typeface.create wraps the rubik_regular font resource in the NORMAL style so it
                // can be passed to TypefaceSpan.
                val rubikTypeface = Typeface.create(
                    ResourcesCompat.getFont(newView.context, R.font.rubik_regular),
                    Typeface.NORMAL
                )
                spannable.setSpan(
                    ForegroundColorSpan(
                        newView.context.resources.getColor(R.color.color_battleship_grey)
                    ),
                    colonIndex,
                    endIndex,
                    0
                )
                spannable.setSpan(TypefaceSpan(rubikTypeface), colonIndex, endIndex, 0)
                // AbsoluteSizeSpan with dip set to true sizes the value part in dp, while textSize
                // below sets sp for the whole view. The label and value therefore match only at a
                // system font scale of 1.
                spannable.setSpan(AbsoluteSizeSpan(14, true), colonIndex, endIndex, 0)
            }
        }

        newView.text = builder
        // The span colour set above overrides setTextColor for the value part only.
        newView.textSize = if (applyTitleFontAndColor) 15f else 14f
        newView.typeface = if (applyTitleFontAndColor) {
            newView.context.resources.getFont(R.font.rubik_medium)
        } else {
            newView.context.resources.getFont(R.font.rubik_regular)
        }
        if (applyTitleFontAndColor) {
            newView.setTextColor(newView.resources.getColor(R.color.textViewColor))
        } else {
            newView.setTextColor(newView.resources.getColor(R.color.color_crypt))
        }

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        newView.layoutParams = layoutParams
        // setPadding takes pixels, so the 8 at the top and right does not scale with screen
        // density.
        newView.setPadding(0, 8, 8, 0)

        return newView
    }

    /**
     * A member extension, callable only inside this adapter and its inner holder. It uppercases
     * the first character and keeps the rest, so "pre_sales" becomes "Pre_sales" and "lost"
     * becomes "Lost". An empty string is returned unchanged, so get(0) is reached only on
     * non-empty text.
     */
    fun String.capitalFirstLetter(): String {
        return if (isNotEmpty()) {
            get(0).uppercase() + substring(1)
        } else {
            this
        }
    }
}
