/*
 * Binds lead categories to stats cards showing a title and a formatted count, and a tap on a card
 * hands the category's name and id to the caller's callback. A category with a null or empty name
 * gets an error snackbar on ctx instead. ctx and searchList are public vars, so a caller can
 * replace the list, but the rows change only after a notify call.
 */
package com.renrovio.selldo.customDashboard.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customDashboard.model.LeadCategory
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.ListItemStatsBinding
import com.renrovio.selldo.utils.SellDoSnackBar

class CustomDashboardSearchListAdapter(var ctx: Activity, var searchList: ArrayList<LeadCategory>, val onDashletClick: (groupName: String, searchName: String) -> Unit) : RecyclerView.Adapter<CustomDashboardSearchListAdapter.searchListViewHolder>() {

    inner class searchListViewHolder(val binding: ListItemStatsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): searchListViewHolder {
        /**
         * The cast depends on list_item_stats generating ListItemStatsBinding.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.list_item_stats, parent, false) as ListItemStatsBinding
        return searchListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onBindViewHolder(holder: searchListViewHolder, position: Int) {
        val binding = holder.binding
        val category = searchList[position]

        binding.textTitle.setText(category.name)
        binding.textCount.setText(Common.formatNumber(category.count))
        binding.cardItemStats.setOnClickListener {
            // The check runs at tap time, so a card with no name still appears with its count.
            if (category.name.isNullOrEmpty()) {
                SellDoSnackBar.showSnackBar(ctx, binding.root, "Sorry, you don't have access or the search list might have been deleted", SellDoSnackBar.ERROR)
                return@setOnClickListener
            }
            // The name goes in as the first argument and the id as the second, matched by position
            // only.
            onDashletClick(category.name, category.id)
        }
    }

}
