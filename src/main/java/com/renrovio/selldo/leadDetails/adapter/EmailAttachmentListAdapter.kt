/*
 * Shows attachment names as checkbox rows and records which attachment ids the user ticks. filter
 * rebuilds the visible rows from the full list, and onBindViewHolder reads only the visible rows.
 * Each row's two click handlers add or remove the row's id in selectedItem, which selectedItems
 * hands to the caller. Selection is kept by id, not by position, so a tick survives a filter that
 * moves or hides the row.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemDialogTextBinding
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import java.util.Locale

/**
 * Rows are read from tempFileList, a copy of the constructor list that filter narrows.
 */
class EmailAttachmentListAdapter(private val attachmentList: ArrayList<AttachmentByFolderResponse>) :
    RecyclerView.Adapter<EmailAttachmentListAdapter.DataListViewHolder>() {

    private var searchString: String = ""
    private var tempFileList = ArrayList<AttachmentByFolderResponse>()
    /**
     * Ids of ticked attachments. bindItems reads this list to restore each checkbox, and both
     * click handlers write to it.
     */
    private var selectedItem = ArrayList<String>()

    init {
        // Seeds the visible rows so every attachment shows before filter is first called.
        tempFileList.addAll(attachmentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataListViewHolder {
        val binding = DataBindingUtil.inflate<ListItemDialogTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_dialog_text,
            parent,
            false
        )
        return DataListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataListViewHolder, position: Int) {
        val attachedFile = tempFileList[position]

        holder.bindItems(attachedFile)
    }

    override fun getItemCount(): Int {
        return tempFileList.size
    }

    /**
     * Rebuilds the shown tempFileList from the constructor list. Empty text restores every entry.
     * Otherwise it keeps entries whose lowercased name contains the text, so "Plan" matches
     * "floor_plan.pdf".
     */
    fun filter(charText: String) {
        searchString = charText.lowercase(Locale.ROOT)
        val text: String = charText.lowercase(Locale.ROOT)
        // filter always starts again from attachmentList, so typing "pl" and then "p" widens the
        // result instead of searching the narrower list.
        tempFileList.clear()
        if (text.isEmpty()) {
            tempFileList.addAll(attachmentList)
        } else {
            for (i in 0 until attachmentList.size) {
                val projectName =
                    attachmentList[i].name.lowercase(Locale.ROOT)
                if (projectName.contains(text)) {
                    tempFileList.add(attachmentList[i])
                }
            }
        }
        // A whole-list refresh, since a filter can add or remove rows at any position.
        notifyDataSetChanged()
    }

    inner class DataListViewHolder(val binding: ListItemDialogTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Only checkboxes are used here, because the list allows many selections.
            binding.radioSelect.visibility = View.GONE
        }

        fun bindItems(attachedFile: AttachmentByFolderResponse) {
            binding.textLabel.text = attachedFile.name
            binding.radioSelect.visibility = View.GONE
            binding.checkboxSelect.visibility = View.VISIBLE

            // Holders are reused, so the tick is set again from the id list on every bind;
            // otherwise a recycled row would show the previous row's state.
            binding.checkboxSelect.isChecked = selectedItem.contains(attachedFile.id)
            // The checkbox has already toggled itself when this listener runs, so isChecked holds
            // the new state.
            binding.checkboxSelect.setOnClickListener {
                val selected = it as CheckBox
                if (selected.isChecked) {
                    selectedItem.add(attachedFile.id)
                } else if (selectedItem.contains(attachedFile.id)) {
                    selectedItem.remove(attachedFile.id)
                }
                notifyDataSetChanged()
            }

            // A tap elsewhere on the row flips the checkbox in code and then applies the same add
            // or remove as a direct checkbox tap.
            binding.constraintRootDialogList.setOnClickListener {
                binding.checkboxSelect.isChecked = !binding.checkboxSelect.isChecked
                if (binding.checkboxSelect.isChecked) {
                    selectedItem.add(attachedFile.id)
                } else if (selectedItem.contains(attachedFile.id)) {
                    selectedItem.remove(attachedFile.id)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects later ticks and any change
     * the caller makes to it.
     */
    val selectedItems: ArrayList<String>
        get() = selectedItem

}
