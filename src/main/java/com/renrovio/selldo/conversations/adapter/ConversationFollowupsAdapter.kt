/*
 * Shows a paged list of conversation follow-ups in a RecyclerView, where a null list entry marks
 * the load-more slot drawn as a shimmer row. getItemViewType picks the row kind from whether the
 * entry is null, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands each
 * non-null entry's raw followup map to the view holder. The holder wraps that map in Followup and
 * fills in the lead name, a colored status, the CRM id, the scheduled and conducted times, the
 * extra sales text and a call or email icon. The list is held by reference and never changed here,
 * so the caller owns it and must notify the adapter after changing it.
 */
package com.renrovio.selldo.conversations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.ConversationConsts.FollowupStatus
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.databinding.ListItemConversationFollowupBinding
import com.renrovio.selldo.model.leadModel.Followup
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.LoadMoreViewHolder
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale

class ConversationFollowupsAdapter(private val conversationFollowupsList: List<ConversationFollowupsResponse.FollowupResult?>, private val moreOptionListener: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Row kinds returned by getItemViewType: 0 for a real follow-up, 1 for the loading
         * placeholder.
         */
        private const val VIEW_TYPE_ITEM   = 0
        private const val VIEW_TYPE_LOADING = 1
        /**
         * Compared case-sensitively with followupType to pick the call icon; any other value, null
         * included, gets the email icon.
         */
        private const val FOLLOWUP_TYPE_CALL = "call"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ITEM falls through to the shimmer placeholder branch.
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding: ListItemConversationFollowupBinding = DataBindingUtil
                .inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_conversation_followup,
                    parent, false
                )
            ConversationFollowupsViewHolder(binding)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_lazy_shimmer, parent, false)
            LoadMoreViewHolder(parent, view, R.layout.shimmer_placeholder_list_item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationFollowupsViewHolder -> {
                // Placeholder holders get no binding at all, and the null check skips a null entry
                // even if a real-item holder lands on it.
                conversationFollowupsList[position]?.let {
                    holder.bindItems(it.followup)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The count includes null placeholder entries, so the shimmer row takes a position of its
        // own.
        return conversationFollowupsList.size
    }

    // A null entry stands for the load-more placeholder
    override fun getItemViewType(position: Int): Int {
        return if (null == conversationFollowupsList[position]) {
            VIEW_TYPE_LOADING
        }
        else {
            VIEW_TYPE_ITEM
        }
    }

    inner class ConversationFollowupsViewHolder(val binding: ListItemConversationFollowupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(followup: HashMap<String, Any?>?) {
            with(binding) {
                val followupItem = Followup(followup)

                // A name that is present but blank shows as "Customer", while a null name shows
                // the no_lead_assigned string.
                if (null != followupItem.leadName) {
                    textLeadName.text = followupItem.leadName?.let { leadName ->
                        leadName.ifBlank {
                            "Customer"
                        }
                    }
                }
                else {
                    textLeadName.text = textLeadName.context?.getString(R.string.no_lead_assigned)
                }

                // Capitalizes only the first character, so "missed" shows as "Missed"; a null
                // status sets the text to null.
                textFollowupStatus.text = followupItem.status?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }

                // The match is exact and case-sensitive against each enum's toString. A null
                // status becomes the string "null", and it leaves the text color as it was, like
                // any other unmatched value.
                when (followupItem.status.toString()) {
                    FollowupStatus.SCHEDULED.toString() -> {
                        textFollowupStatus.setTextColor(ContextCompat.getColor(textFollowupStatus.context, R.color.colorAccent))
                    }
                    FollowupStatus.CONDUCTED.toString() -> {
                        textFollowupStatus.setTextColor(ContextCompat.getColor(textFollowupStatus.context, R.color.color_green))
                    }
                    FollowupStatus.PENDING.toString() -> {
                        textFollowupStatus.setTextColor(ContextCompat.getColor(textFollowupStatus.context, R.color.color_squash))
                    }
                    FollowupStatus.MISSED.toString() -> {
                        textFollowupStatus.setTextColor(ContextCompat.getColor(textFollowupStatus.context, R.color.color_pastel_red))
                    }
                    FollowupStatus.CANCELLED.toString() -> {
                        textFollowupStatus.setTextColor(ContextCompat.getColor(textFollowupStatus.context, R.color.color_bali_hai))
                    }
                }

                // The "#" pattern prints no fraction digits and no grouping, so an id read as
                // 1234.0 shows as "#1234"; a null id sets the field to an empty string.
                val df = DecimalFormat("#")
                val leadId = followupItem.leadCrmId?.toDouble()?.let { df.format(it) }
                textLeadId.text = if (null != leadId) "#$leadId" else ""

                // Reads an ISO-8601 style timestamp with milliseconds and an offset, and writes it
                // in 12-hour form with an AM/PM marker.
                textScheduledOnDate.text = "Scheduled On: ${AppUtils.changeDateFormat(followupItem.scheduledOn,"MMM dd, yyyy hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))}"

                // Ignores case, unlike the color match above, so "Conducted" still shows this row;
                // updatedAt serves as the conducted time.
                if (followupItem.status.equals(FollowupStatus.CONDUCTED.toString(),true)) {
                    imageConductedOn.show()
                    textConductedOnDate.show()
                    textConductedOnDate.text = "Conducted On: ${AppUtils.changeDateFormat(followupItem.updatedAt,"MMM dd, yyyy hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))}"
                }
                else {
                    // Icon and date are hidden together, so a recycled row from a conducted
                    // follow-up does not keep its old date.
                    imageConductedOn.hide()
                    textConductedOnDate.hide()
                }

                // Blank text becomes an empty string and null stays null, and both show nothing.
                textUserName.text = followupItem.extraSalesIdText?.let {
                    it.ifBlank {
                        ""
                    }
                }

                // Both icons are set even while the conducted row is hidden, so they match once it
                // is shown.
                if (followupItem.followupType == FOLLOWUP_TYPE_CALL) {
                    imageScheduleOn.setImageResource(R.drawable.ic_calls)
                    imageConductedOn.setImageResource(R.drawable.ic_calls)
                }
                else {
                    imageScheduleOn.setImageResource(R.drawable.ic_emails)
                    imageConductedOn.setImageResource(R.drawable.ic_emails)
                }

                imageConversationFollowupOption.setOnClickListener {
                    // adapterPosition is read at click time, not bind time, so the callback gets
                    // the current index after inserts or removals; it is RecyclerView.NO_POSITION
                    // (-1) once the holder no longer maps to an item.
                    moreOptionListener.invoke(adapterPosition)
                }
            }
        }
    }
}
