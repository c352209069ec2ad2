/*
 * Fills a RecyclerView with email activity rows, where a null entry in the list marks a loading
 * row shown as a shimmer placeholder. getItemViewType chooses the row kind, onCreateViewHolder
 * inflates it and records the parent's context, and onBindViewHolder fills email rows through
 * bindItems. bindItems uses that recorded context to pick the unread or read background colour.
 * The direction label comes from the pairs returned by ConversationUtils.getEmailDirection. The
 * option icon reports the row's adapter position to moreOptionListener.
 */
package com.renrovio.selldo.conversations.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.conversations.utils.ConversationUtils
import com.renrovio.selldo.databinding.ListItemConversationEmailBinding
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder

class ConversationEmailsAdapter(
    private val conversationEmailsList: List<LeadDetailActivitiesResponse.ResultsItem?>,
    private val moreOptionListener: (pos: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    /**
     * This is set in every onCreateViewHolder call, which runs before any holder it creates is
     * bound, so bindItems finds it filled.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ListItemConversationEmailBinding>(
                LayoutInflater.from(parent.context), R.layout.list_item_conversation_email,
                parent, false
            )
            return ConversationEmailsViewHolder(binding)
        } else {
            LoadMoreViewHolder(
                parent,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_lazy_shimmer, parent, false),
                R.layout.shimmer_placeholder_list_item
            )
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConversationEmailsViewHolder) {
            // Null entries are loading rows and are not bound.
            conversationEmailsList[position]?.let {
                holder.bindItems(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return conversationEmailsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null item always maps to the shimmer loading layout.
        return if (conversationEmailsList[position] == null) {
            VIEW_TYPE_LOADING
        } else VIEW_TYPE_ITEM
    }

    inner class ConversationEmailsViewHolder(val binding: ListItemConversationEmailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(resultsItem: LeadDetailActivitiesResponse.ResultsItem) {
            binding.apply {
                resultsItem.email?.let { email ->
                    if (email.lead != null) {
                        textLeadNameId.text = (email.lead?.name?.ifBlank { "Customer" } ?: "Customer").toString()
                    } else {
                        textLeadNameId.text = textLeadNameId.context?.getString(R.string.no_lead_assigned)
                    }
                    // The first pair whose first value equals the direction supplies the label. If
                    // nothing matches, the label is set to null.
                    textDirection.text =
                        ConversationUtils.getEmailDirection().find { it.first == email.direction }?.second
                    // Unread incoming or "unread" emails replace that label with the third pair's
                    // label, so getEmailDirection must return at least three pairs.
                    if ((email.direction == "unread"
                                || email.direction == "incoming")
                        && email.isUnread
                    ) {
                        textDirection.text = ConversationUtils.getEmailDirection()[2].second

                    }

                    // Only "incoming", "unread" and "outgoing" change the icon. Any other value
                    // leaves the icon and tint as they already were.
                    when (email.direction) {
                        "incoming", "unread" -> {
                            imageEmailDirection.setImageResource(R.drawable.ic_round_call_received)
                            AppUtils.setIconTintColor(
                                imageEmailDirection,
                                R.color.color_success
                            )
                        }
                        "outgoing" -> {
                            imageEmailDirection.setImageResource(R.drawable.ic_round_call_made)
                            AppUtils.setIconTintColor(imageEmailDirection, R.color.color_failure)
                        }
                    }

                    // This appends to the name set above, so it must run after that step. For
                    // example, a blank name with leadCrmId 42 gives "Customer - #42".
                    textLeadNameId.text =
                        textLeadNameId.text.toString() + " - #" + email.leadCrmId
                    // A whitespace-only subject becomes empty, while a null subject stays null.
                    textSubject.text = email.subject?.ifBlank { "" }
                    // The same timestamp is formatted twice, once as a date and once as a time,
                    // and the two are joined with " at ".
                    textActivityDate.text = "Activity date: " + AppUtils.changeDateFormat(
                        email.createdAt,
                        "MMM dd, yyyy",
                        arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    ) + " at " + AppUtils.changeDateFormat(
                        email.createdAt,
                        "hh:mm a",
                        arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    )
                    textUserName.text = email.extras?.salesId?.text?.ifBlank { "" }
                    imageConversationEmailOption.setOnClickListener {
                        // The position is read at click time, so it reflects moves made after
                        // binding.
                        moreOptionListener.invoke(adapterPosition)
                    }
                    // Unread emails get the springtime rain background and all others get
                    // selectedColor. Both colours are resolved through the recorded context.
                    context?.let {
                        if (email.isUnread) {
                            constraintItemEmail.setBackgroundColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_springtime_rain
                                )
                            )
                        } else {
                            constraintItemEmail.setBackgroundColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.selectedColor
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
