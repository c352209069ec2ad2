/*
 * Fills a RecyclerView with call activity rows, where a null entry in the list marks a loading row
 * shown as a shimmer placeholder. getItemViewType picks the row kind from nullness,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only call rows. Each
 * call row shows status, lead, direction, recording duration and owners. Tapping the recording
 * controls plays the audio, and tapping the option icon passes the row's adapter position to
 * moreOptionListener.
 */
package com.renrovio.selldo.conversations.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.databinding.ListItemConversationCallBinding
import com.renrovio.selldo.model.leadModel.CallModel
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder
import com.renrovio.selldo.utils.PlayAudio

import java.util.ArrayList

/**
 * The adapter keeps the list it is given and reads it on every count, type and bind call, so edits
 * to it show only after this adapter is notified.
 */
class ConversationCallsAdapter(
    private val conversationCallsList: ArrayList<LeadDetailActivitiesResponse.ResultsItem?>,
    private val moreOptionListener: (pos: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ListItemConversationCallBinding>(
                LayoutInflater.from(parent.context), R.layout.list_item_conversation_call,
                parent, false
            )
            return ConversationCallsViewHolder(binding)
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
        if (holder is ConversationCallsViewHolder) {
            // Null entries are loading rows, so they are skipped here; only loaded items reach
            // bindItems.
            conversationCallsList[position]?.let {
                holder.bindItems(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return conversationCallsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Nullness alone decides the row kind, so a null item always gets the shimmer layout and
        // never a call row.
        return if (conversationCallsList[position] == null) {
            VIEW_TYPE_LOADING
        } else VIEW_TYPE_ITEM
    }

    inner class ConversationCallsViewHolder(val binding: ListItemConversationCallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(resultsItem: LeadDetailActivitiesResponse.ResultsItem) {
            binding.apply {
                // Rows whose item has no call are left untouched; every view update below happens
                // inside this block.
                resultsItem.call?.let { call ->

                    textStatus.text = call.status?.let {
                        // Each space in the readable status becomes a line break, so a two-word
                        // status spans two lines in the status label.
                        AppUtils.getReadableName(
                            it
                        )?.replace(" ", "\n")
                    }
                    if (call.lead != null) {
                        // A null or blank lead name shows "Customer". Without a lead, the ID view
                        // is made invisible rather than hidden, so it keeps its space in the
                        // layout.
                        textLeadName.text = call.lead?.name?.ifBlank { "Customer" } ?: "Customer"
                        AppUtils.show(textLeadId)
                    } else {
                        AppUtils.invisible(textLeadId)
                        textLeadName.text = textLeadName.context.getString(R.string.no_lead_assigned)
                    }

                    // direction 1 is an incoming call
                    if (call.direction == null || call.direction != 1) {
                        // Any direction other than 1, including null, gets the outgoing arrow
                        // tinted with the failure colour.
                        imageDirection.setImageResource(R.drawable.ic_round_call_made)
                        AppUtils.setIconTintColor(imageDirection, R.color.color_failure)
                    } else {
                        imageDirection.setImageResource(R.drawable.ic_round_call_received)
                        AppUtils.setIconTintColor(imageDirection, R.color.color_success)
                    }
                    textLeadId.text = "#" + call.leadCrmId


                    // The recording URL is preferred over remoteFile. The playback controls appear
                    // only when one of them is present.
                    var urlCallRecording: String? = null
                    if (call.recording?.url != null) {
                        urlCallRecording = call.recording?.url
                    } else if (call.remoteFile != null) {
                        urlCallRecording = call.remoteFile
                    }
                    if (urlCallRecording != null) {

                        AppUtils.show(textCallRecordingDuration)
                        // The duration is handed over as text, parsed with the pattern "ss" and
                        // shown as "mm:ss".
                        textCallRecordingDuration.text = AppUtils.changeDateFormat(
                            call.duration.toString(),
                            "mm:ss",
                            arrayOf("ss")
                        )
                        AppUtils.show(imagePlayRecording)
                        // The duration text and the play icon both start playback. The URL is
                        // resolved again at click time, with the same preference as above.
                        textCallRecordingDuration.setOnClickListener {
                            playRecording(
                                it.context,
                                call.recording?.url ?: call.remoteFile.toString(), call
                            )
                        }
                        imagePlayRecording.setOnClickListener {
                            playRecording(
                                it.context,
                                call.recording?.url ?: call.remoteFile.toString(), call
                            )
                        }
                    } else {
                        AppUtils.hide(textCallRecordingDuration)
                        AppUtils.hide(imagePlayRecording)
                    }


                    textDateTime.text = "Activity date: " + AppUtils.changeDateFormat(
                        call.createdAt, "MMM dd, yyyy hh:mm a",
                        arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    )
                    // The owner line is shown only for a non-empty leadOwnerName. GONE removes its
                    // space entirely.
                    if (!call.lead?.leadOwnerName.isNullOrEmpty()) {
                        textLeadOwner.visibility = View.VISIBLE
                        textLeadOwner.text = "Lead Owner : " + call.lead?.leadOwnerName
                    } else {
                        textLeadOwner.visibility = View.GONE
                    }
                    textUserName.text = "Activity Owner : " + call.extras?.salesId?.text
                    imageConversationCallOption.setOnClickListener {
                        // adapterPosition is read when the click happens, so the reported index
                        // follows moves made after binding.
                        moreOptionListener.invoke(adapterPosition)
                    }
                }
            }
        }

        /**
         * An empty URL does nothing. Otherwise the saved file is named from the formatted creation
         * date and leadCrmId, such as "<date>_<leadCrmId>.mp3". With a null createdAt, the name
         * starts with the text "null" because nullable string concatenation is used.
         */
        private fun playRecording(context: Context, url: String, callModel: CallModel) {
            if (url.isNotEmpty()) {
                val date: String? = if (callModel.createdAt != null) {
                    AppUtils.dateFormatterForFile(callModel.createdAt)
                } else {
                    null
                }
                val fileName: String = date + "_" + callModel.leadCrmId + ".mp3"
                PlayAudio().playAudio(context, url, fileName)
                AnalyticsConsts.setAnalyticsData("action_call_play_recording")
            }
        }


    }
}
