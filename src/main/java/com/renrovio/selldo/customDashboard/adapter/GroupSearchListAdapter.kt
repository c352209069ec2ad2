/*
 * Shows one row per entry of a map of lead-category lists, each row holding its own nested
 * vertical list. Every nested adapter gets the same dashlet click callback. Positions are used
 * directly as map keys.
 */
package com.renrovio.selldo.customDashboard.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customDashboard.model.LeadCategory
import com.renrovio.selldo.databinding.ListItemGroupListViewBinding

class GroupSearchListAdapter (private var ctx: Activity, private var searchList:HashMap<Int, ArrayList<LeadCategory>>, private val onDashletClick:(String, String)->Unit)  :RecyclerView.Adapter<GroupSearchListAdapter.SearchListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchListViewHolder {
        val binding: ListItemGroupListViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_group_list_view, parent, false
        )
        return SearchListViewHolder(binding)
    }

    override fun getItemCount()= searchList.size

    override fun onBindViewHolder(holder: SearchListViewHolder, position: Int) {
        // Looks up by map key, not by insertion order, so the keys must run exactly from 0 to size
        // minus 1 for each position to find its list.
        val list = searchList.get(position)
        holder.binding.groupSearchList.apply {
            // A fresh layout manager and adapter are set on each bind, so a recycled row shows
            // only the list for its current position.
            layoutManager = LinearLayoutManager(ctx)
            adapter =
                CustomDashboardGroupSearchListAdapter(ctx, list as ArrayList<LeadCategory>, onDashletClick)
        }
    }

    inner class SearchListViewHolder(val binding: ListItemGroupListViewBinding) : RecyclerView.ViewHolder(binding.root)
}
