/*
 * Shows a lead's tags as rows in a list, each row showing the tag text. Only rows whose type is
 * USER_TAGS get a visible delete button. A click on it passes the row's current position to
 * deleteTagListener, and the owner is expected to remove that item and call updateList.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemTagsBinding
import com.renrovio.selldo.utils.AppUtils

class LeadTagsAdapter(
    var tagsList: ArrayList<Tags> = arrayListOf(), val deleteTagListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The old list reference is replaced and every row is redrawn. When the caller passes the same
     * list object it already mutated, this is simply a full refresh.
     */
    fun updateList(list: ArrayList<Tags>) {
        tagsList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListItemTagsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_tags, parent, false
        )
        return TasksViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TasksViewHolder) {
            val tags = tagsList[position]
            holder.bindItems(tags)
        }
    }

    override fun getItemCount(): Int {
        return tagsList.size
    }

    inner class TasksViewHolder(val binding: ListItemTagsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(tag: Tags) {
            binding.textTag.text = tag.tag
            // Only user-created tags can be deleted
            if (tag.type == USER_TAGS) {
                AppUtils.show(binding.deleteTag)
                AppUtils.onClick(binding.deleteTag) {
                    // The position is read when the click happens, not when the row is bound. So
                    // after earlier removals the index still matches the row's current place in
                    // tagsList.
                    deleteTagListener?.invoke(absoluteAdapterPosition)
                }
            } else {
                AppUtils.hide(binding.deleteTag)
            }
        }
    }
}
