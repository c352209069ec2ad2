/*
 * Lists saved lead search history entries and reports taps by row position. Each row shows the
 * lead name and id. A click passes only the row's position to the callback, so the caller looks up
 * the entry in its own list.
 */
package com.renrovio.selldo.leadManagement

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.database.entity.SearchHistory
import com.renrovio.selldo.databinding.ListItemSearchHistoryBinding

class LeadSearchHistoryAdapter(
    private val leadList: ArrayList<SearchHistory>,
    private val itemClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<LeadSearchHistoryAdapter.LeadSearchHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadSearchHistoryViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemSearchHistoryBinding = DataBindingUtil.inflate(inflater,
            R.layout.list_item_search_history, parent, false)
        return LeadSearchHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeadSearchHistoryViewHolder, position: Int) {
        val lead: SearchHistory = leadList[position]
        holder.bindItems(lead)

    }

    override fun getItemCount(): Int {
        return leadList.size
    }


    inner class LeadSearchHistoryViewHolder(val binding: ListItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(lead: SearchHistory) {
            // A lead named Test with id 42 shows as "Test - #42".
            binding.textLeadDetail.text = "${lead.leadName} - #${lead.leadId}"

            binding.root.setOnClickListener {
                // The position is read at click time, not when the row binds, so it follows later
                // moves. It is NO_POSITION (-1) while the row is being removed.
                itemClickListener.invoke(adapterPosition)
            }
        }
    }

}
