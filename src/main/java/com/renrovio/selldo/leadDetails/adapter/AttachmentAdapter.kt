/*
 * Shows attachments as RecyclerView rows labelled with the file name, each row offering either a
 * download icon or a remove icon, chosen once by the adapter-wide showDownloadOption flag. The
 * adapter reads rows straight from attachmentList, the same list object its creator passed in, so
 * a remove tap edits that list and notifies the RecyclerView. A download tap hands the row's url
 * and name to AppUtils.downloadFile with the adapter's context.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemAttachmentBinding
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.utils.AppUtils

import java.util.ArrayList

/**
 * With the default showDownloadOption of false, rows act as a removable list of picked files.
 */
class AttachmentAdapter(
    private val context: Context?,
    val attachmentList : ArrayList<AttachmentByFolderResponse>,
    private val showDownloadOption : Boolean = false,
) :
    RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        val binding = DataBindingUtil.inflate<ListItemAttachmentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_attachment,
            parent,
            false
        )
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val attachment = attachmentList[position]
        holder.bindItems(attachment)
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    inner class AttachmentViewHolder(val binding: ListItemAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Visibility is set once when the holder is created, because showDownloadOption is fixed
         * for the adapter's lifetime. A list of files to download keeps its remove icon INVISIBLE
         * (so it keeps its layout space); a list of picked files shows it.
         */
        init {
            if (showDownloadOption){
                binding.imageDownload.visibility = View.VISIBLE
                binding.imageRemove.visibility =View.INVISIBLE
            }
            else{
                binding.imageDownload.visibility = View.INVISIBLE
                binding.imageRemove.visibility =View.VISIBLE

            }
        }

        fun bindItems(attachment: AttachmentByFolderResponse) {
            binding.textFileName.text = attachment.name
            binding.imageRemove.setOnClickListener {
                // adapterPosition is read when the tap happens, not captured at bind time, so
                // after earlier rows are removed the tap still removes the row the user sees;
                // NO_POSITION comes back while the holder is detached or waiting for layout, and
                // the tap is then ignored.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // Removing from the list before notifyItemRemoved keeps getItemCount in step with
                // the animation; with three items, tapping the second leaves two and animates only
                // that row out.
                attachmentList.removeAt(pos)
                notifyItemRemoved(pos)
            }
            // The listener captures the attachment bound now; the next bind replaces it, so a
            // recycled holder never downloads an older item.
            binding.imageDownload.setOnClickListener {
                AppUtils.downloadFile(context,attachment.url,attachment.name,null)
            }
        }
    }
}
