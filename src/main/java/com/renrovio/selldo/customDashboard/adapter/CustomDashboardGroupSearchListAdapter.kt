/*
 * Lists lead categories as rows showing a name and a formatted count, and on a tap passes the
 * category's name and id to the caller's callback. A category with a null or empty name shows an
 * error snackbar on the given activity instead of calling back. The adapter keeps the caller's
 * list by reference, so edits to it show only after a notify call.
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
import com.renrovio.selldo.databinding.ListItemCustomDashboardGroupListBinding
import com.renrovio.selldo.utils.SellDoSnackBar

class CustomDashboardGroupSearchListAdapter(private var ctx: Activity, private var searchList: ArrayList<LeadCategory>, val onDashletClick: (groupName: String, searchName: String) -> Unit) : RecyclerView.Adapter<CustomDashboardGroupSearchListAdapter.SearchListViewHolder>() {

    inner class SearchListViewHolder(val binding: ListItemCustomDashboardGroupListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchListViewHolder {
        /**
         * The cast works only while the layout's generated binding class is
         * ListItemCustomDashboardGroupListBinding.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.list_item_custom_dashboard_group_list, parent, false) as ListItemCustomDashboardGroupListBinding
        return SearchListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onBindViewHolder(holder: SearchListViewHolder, position: Int) {
        val binding = holder.binding
        val category = searchList[position]

        binding.textName.setText(category.name)
        binding.textCount.setText(Common.formatNumber(category.count))
        binding.cardItemStats.setOnClickListener {
            // The name is checked when the row is tapped, not when it is bound, so a nameless row
            // is still drawn and only its tap is refused.
            if (category.name.isNullOrEmpty()) {
                SellDoSnackBar.showSnackBar(ctx, binding.root, "Sorry, you don't have access or the search list might have been deleted", SellDoSnackBar.ERROR)
                return@setOnClickListener
            }
            // The first argument is the category name and the second its id, passed by position
            // whatever the lambda's parameter names say.
            onDashletClick(category.name, category.id)
        }
    }

}
