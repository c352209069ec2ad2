/*
 * Lists lead actions, each an icon resource id paired with its label text, and passes a tapped
 * item to the listener lambda. onBindViewHolder fills a row through bindItems and then attaches
 * the click handler for that row.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemLeadActionBinding

class LeadDetailOptionAdapter(private val context: Context?,
                              private val optionList: ArrayList<Pair<Int, String>>,
                              private val listener: (Pair<Int, String>) -> Unit) : RecyclerView.Adapter<LeadDetailOptionAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_lead_action,
                        parent,
                        false))
    }

    override fun getItemCount(): Int {
        return optionList.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bindItems(optionList[position])
        // The listener receives the pair found at the position this row was bound with.
        holder.itemView.setOnClickListener {
            listener(optionList[position])
        }
    }

    inner class OptionViewHolder(val dataBind: ListItemLeadActionBinding) : RecyclerView.ViewHolder(dataBind.root) {
        fun bindItems(option: Pair<Int, String>) {
            // Only an exact, case-sensitive label of "Push To Sales" turns the icon by -180
            // degrees. Every other row sets the rotation back to 0, which is needed because a
            // recycled holder keeps the rotation of the item it showed before.
            if (option.second == "Push To Sales") {
                dataBind.imageOption.rotation = -180f
                dataBind.imageOption.setImageResource(option.first)
            } else {
                dataBind.imageOption.rotation = 0f
                dataBind.imageOption.setImageResource(option.first)
            }
            dataBind.textOption.text = option.second
        }
    }
}
