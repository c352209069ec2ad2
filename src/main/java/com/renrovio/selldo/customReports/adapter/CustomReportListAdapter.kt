/*
 * Shows a paged list of custom reports, each with its name, types, formatted creation date and
 * creator name. Binding the last row requests the next page through onLoadMore, and isLoadingMore
 * blocks repeat requests. Tapping a row passes the report id and type to onReportClick.
 */
package com.renrovio.selldo.customReports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.customReports.model.CustomReports
import com.renrovio.selldo.databinding.ListItemCustomReportBinding
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.utils.AppUtils

class CustomReportListAdapter(
    private val reportList: ArrayList<CustomReports>, private val users: ArrayList<UserModel>,
    private val onLoadMore: () -> Unit, val onReportClick: (reportId: String, reportType: String) -> Unit
) : RecyclerView.Adapter<CustomReportListAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: ListItemCustomReportBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only this adapter sets this to true; code outside it must set it back to false before
     * another page can be requested.
     */
    var isLoadingMore = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ListItemCustomReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return reportList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Request the next page once the last item is bound
        if (position >= itemCount - 1 && !isLoadingMore) {
            isLoadingMore = true
            onLoadMore()
        }
        val customReport = reportList[position]
        holder.binding.apply {
            // This searches users in a straight line on every bind. A creator id with no matching
            // user shows "Not Available".
            reportCreatedByMe.text = users.find { it.id == customReport.createdBy }?.name ?: "Not Available"
            reportName.text = customReport.name
            reportType.text = customReport.reportType
            chartType.text = customReport.chartType
            entityType.text = customReport.entityType
            reportDate.text =
                AppUtils.changeDateFormat(customReport.createdAt, "MMM dd, yyyy", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
            holder.itemView.setOnClickListener {
                // A null id is sent as "0" and a null type as an empty string, so the callback
                // always gets non-null values.
                onReportClick(customReport.id ?: "0", customReport.reportType ?: "")
            }

        }
    }


}
