/*
 * Shows a paged list of conversation site visits, using a null entry as the load-more slot drawn
 * with a shimmer placeholder. getItemViewType picks the row kind from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes each non-null
 * entry's raw siteVisit map, together with the project list, to the view holder. The holder wraps
 * the map in SiteVisit, joins the lead name and CRM id into one text, colors the status, formats
 * the scheduled and conducted times, and looks up the project name by id. Both lists are held by
 * reference, so after the caller changes them it must notify the adapter.
 */
package com.renrovio.selldo.conversations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.ConversationConsts.SiteVisitStatus
import com.renrovio.selldo.conversations.model.ConversationSiteVisitsResponse
import com.renrovio.selldo.databinding.ListItemConversationSiteVisitBinding
import com.renrovio.selldo.model.constantModel.Constants.Project
import com.renrovio.selldo.model.leadModel.SiteVisit
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.LoadMoreViewHolder
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * projectList is the only source for project names and is passed unchanged into every bind.
 */
class ConversationSiteVisitsAdapter(private val conversationSiteVisitsList: List<ConversationSiteVisitsResponse.ResultsItem?>,
                                    private val projectList: ArrayList<Project>,
                                    private val moreOptionListener: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Row kinds: 0 for a real site visit, 1 for the loading placeholder.
         */
        private const val VIEW_TYPE_ITEM   = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ITEM falls through to the shimmer placeholder branch.
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding: ListItemConversationSiteVisitBinding = DataBindingUtil
                .inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_conversation_site_visit,
                    parent, false
                )
            ConversationSiteVisitsViewHolder(binding)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_lazy_shimmer, parent, false)
            LoadMoreViewHolder(parent, view, R.layout.shimmer_placeholder_list_item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationSiteVisitsViewHolder -> {
                // Placeholder holders are skipped, and a null entry never reaches bindItems.
                conversationSiteVisitsList[position]?.let {
                    holder.bindItems(it.siteVisit, projectList)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The count includes null placeholder entries, so the shimmer row takes a position of its
        // own.
        return conversationSiteVisitsList.size
    }

    // A null entry stands for the load-more placeholder
    override fun getItemViewType(position: Int): Int {
        // Nullness is the only signal, so the caller adds or removes a null entry to show or hide
        // the loading row.
        return if (null == conversationSiteVisitsList[position]) {
            VIEW_TYPE_LOADING
        }
        else {
            VIEW_TYPE_ITEM
        }
    }

    inner class ConversationSiteVisitsViewHolder(val binding: ListItemConversationSiteVisitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The projectList parameter shadows the adapter field of the same name, and
         * onBindViewHolder passes that field, so both refer to one list.
         */
        fun bindItems(siteVisit: HashMap<String, Any?>?, projectList: ArrayList<Project>) {
            with(binding) {
                val siteVisitItem = SiteVisit(siteVisit)

                // The name written here is read back further down when the id is appended, so this
                // step must stay before that one. A blank name gives "Customer" and a null one
                // gives no_lead_assigned.
                if (null != siteVisitItem.leadName) {
                    textLeadIdName.text = siteVisitItem.leadName?.let { leadName ->
                        leadName.ifBlank {
                            "Customer"
                        }
                    }
                }
                else {
                    textLeadIdName.text = textLeadIdName.context?.getString(R.string.no_lead_assigned)
                }

                // Only the first character is capitalized, so "scheduled" shows as "Scheduled".
                textSiteVisitStatus.text = siteVisitItem.status?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }

                // An exact, case-sensitive match on each enum's toString; DROPPED takes the grey
                // color, and an unmatched or null status leaves the color unchanged.
                when (siteVisitItem.status.toString()) {
                    SiteVisitStatus.SCHEDULED.toString() -> {
                        textSiteVisitStatus.setTextColor(ContextCompat.getColor(textSiteVisitStatus.context, R.color.colorAccent))
                    }
                    SiteVisitStatus.CONDUCTED.toString() -> {
                        textSiteVisitStatus.setTextColor(ContextCompat.getColor(textSiteVisitStatus.context, R.color.color_green))
                    }
                    SiteVisitStatus.PENDING.toString() -> {
                        textSiteVisitStatus.setTextColor(ContextCompat.getColor(textSiteVisitStatus.context, R.color.color_squash))
                    }
                    SiteVisitStatus.MISSED.toString() -> {
                        textSiteVisitStatus.setTextColor(ContextCompat.getColor(textSiteVisitStatus.context, R.color.color_pastel_red))
                    }
                    SiteVisitStatus.DROPPED.toString() -> {
                        textSiteVisitStatus.setTextColor(ContextCompat.getColor(textSiteVisitStatus.context, R.color.color_bali_hai))
                    }
                }

                val df = DecimalFormat("#")
                // For name "Customer" and leadCrmId 1234 the text becomes "Customer - #1234"; with
                // a null id, leadId falls back to "" and the text is "Customer - #".
                val leadId = siteVisitItem.leadCrmId?.toDouble()?.let { df.format(it) } ?: ""
                textLeadIdName.text = "${textLeadIdName.text} - #$leadId"

                // Reads an ISO-8601 style timestamp with milliseconds and an offset, and writes it
                // in 12-hour form with an AM/PM marker.
                textScheduledOnDate.text = "Scheduled On: ${AppUtils.changeDateFormat(siteVisitItem.scheduledOn,"MMM dd, yyyy hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))}"

                // Shown whenever conductedOn is present, whatever the status; otherwise hidden, so
                // a recycled row does not keep an old date.
                if (null != siteVisitItem.conductedOn) {
                    textConductedOnDate.show()
                    textConductedOnDate.text = "Conducted On: ${AppUtils.changeDateFormat(siteVisitItem.conductedOn,"MMM dd, yyyy hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))}"
                }
                else {
                    textConductedOnDate.hide()
                }

                // Blank text becomes an empty string and null stays null, and both show nothing.
                textUserName.text = siteVisitItem.extraSalesIdText?.let {
                    it.ifBlank {
                        ""
                    }
                }

                // With an empty list the project text is not set at all, so it keeps whatever the
                // view already held.
                if (projectList.isNotEmpty()) {
                    // Takes the first project whose id equals projectId; no match or a blank name
                    // gives an empty string.
                    val projectName = projectList.firstOrNull { it.id == siteVisitItem.projectId }?.name
                    textProject.text = "${projectName.let { projectName ->
                        projectName.orEmpty().ifBlank {
                            ""
                        }
                    }}"
                }

                imageConversationSiteVisitOption.setOnClickListener {
                    // bindingAdapterPosition is the index within this adapter, read at click time;
                    // it is RecyclerView.NO_POSITION (-1) once the holder is no longer bound to an
                    // item.
                    moreOptionListener.invoke(bindingAdapterPosition)
                }
            }
        }
    }
}
