/*
 * Lists a lead's SMS activities in a RecyclerView: each non-null entry becomes an SMS row and each
 * null entry becomes a shimmer placeholder row for loading more. getItemViewType picks the row
 * kind from nullness, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * only SMS rows. Those rows get their text fields from ConversationUtils and their date from
 * AppUtils. The list is read on every call, so whoever owns it must change it and notify the
 * adapter in step.
 */
package com.renrovio.selldo.conversations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.conversations.utils.ConversationUtils
import com.renrovio.selldo.databinding.ListItemConversationSmsBinding
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder

class ConversationSmsAdapter(
    private val conversationSmsList: List<LeadDetailActivitiesResponse.ResultsItem?>,
    private val moreOptionListener: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type codes returned by getItemViewType; onCreateViewHolder treats any code other
         * than VIEW_TYPE_ITEM as the loading row.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ListItemConversationSmsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_conversation_sms,
                parent,
                false
            )
            ConversationSmsViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            // Loading rows carry no data, so onBindViewHolder never binds them.
            LoadMoreViewHolder(parent, view, R.layout.shimmer_placeholder_list_item)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationSmsViewHolder -> {
                // A null entry gets the loading view type and so never reaches this branch; the
                // let only satisfies the nullable element type.
                conversationSmsList[position]?.let { resultsItem ->
                    holder.bindItems(resultsItem)
                }
            }
        }
    }

    override fun getItemCount(): Int = conversationSmsList.size

    // A null entry stands for the load-more placeholder row
    override fun getItemViewType(position: Int): Int {
        return if (conversationSmsList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    inner class ConversationSmsViewHolder(val binding: ListItemConversationSmsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(resultsItem: LeadDetailActivitiesResponse.ResultsItem) {

            val binding = binding
            val sms = resultsItem.sms

            // Texts and the click listener are cleared first, so rows without an sms payload keep
            // nothing from the item this holder showed before.
            binding.textLeadName.text = ""
            binding.textLeadId.text = ""
            binding.textUserName.text = ""
            binding.textSmsStatus.text = ""
            binding.textDirection.text = ""
            binding.textActivityDate.text = ""
            binding.textSmsType.text = ""
            binding.imageConversationSmsOption.setOnClickListener(null)
            // Without an sms payload the row stays blank and its option icon ignores taps.
            sms?.let { sms ->
                ConversationUtils.bindConversationSmsData(
                    sms,
                    binding.textLeadName,
                    binding.textLeadId,
                    binding.textUserName,
                    binding.textSmsStatus,
                    binding.textDirection,
                    binding.imageSmsDirection
                )

                // createdAt is parsed twice with the same ISO-8601 pattern, which expects
                // milliseconds and a zone offset: once for the day as 'MMM dd, yyyy' and once for
                // a 12-hour 'hh:mm a' time, joined by 'at'.
                binding.textActivityDate.text = "Activity date: ${
                    AppUtils.changeDateFormat(
                        sms.createdAt,
                        "MMM dd, yyyy",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    )
                } at ${
                    AppUtils.changeDateFormat(
                        sms.createdAt,
                        "hh:mm a",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    )
                }"

                binding.textSmsType.text = "Type: ${sms.smsType?.capitalize()}"

                binding.imageConversationSmsOption.setOnClickListener {
                    // adapterPosition is read at tap time rather than bind time, so the index
                    // passed to the listener follows later inserts or removals in the adapter.
                    moreOptionListener.invoke(adapterPosition)
                }
            }

        }
    }
}
