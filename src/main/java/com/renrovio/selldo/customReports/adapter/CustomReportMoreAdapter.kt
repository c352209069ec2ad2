/*
 * Lists label/value pairs describing one CustomReport, one pair per row. Only the last row may
 * show a chart type selector, depending on the report type and how many metrics the report has.
 * The pie, bar and table buttons each send their chart type string to onChartTypeClicked. The
 * button that matches the report's current chartType is highlighted with a bordered background,
 * padding and the appBarColor tint.
 */
package com.renrovio.selldo.customReports.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.model.CustomReport
import com.renrovio.selldo.databinding.CustomReportMoreInfoAdapterViewBinding
import com.renrovio.selldo.utils.AppUtils

class CustomReportMoreAdapter(
    val context: Context,
    val list: ArrayList<Pair<String, String>>,
    val customReport: CustomReport,
    val onChartTypeClicked: (String) -> Unit
) : RecyclerView.Adapter<CustomReportMoreAdapter.MyViewHolder>() {

    class MyViewHolder(val binding: CustomReportMoreInfoAdapterViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            CustomReportMoreInfoAdapterViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val item = list[position]

        // The chart type selector is only shown on the last row, for reports with fewer than two metrics
        if (customReport.reportType == "one_dimensional" && customReport.metrics.size < 2) {
            // With four pairs, only position 3 shows the selector.
            if (position == list.size - 1) {
                holder.binding.layoutChartType.visibility = View.VISIBLE
            } else {
                // INVISIBLE is used rather than GONE, so hidden rows keep the selector's space and
                // all rows stay the same height.
                holder.binding.layoutChartType.visibility = View.INVISIBLE
            }
        } else if (customReport.reportType == "multi_dimensional") {
            if (customReport.metrics.size < 2) {
                if (position == list.size - 1) {
                    // Multi-dimensional reports cannot pick pie, so the pie button is removed from
                    // the selector's layout.
                    holder.binding.typePie.visibility = View.GONE
                    holder.binding.layoutChartType.visibility = View.VISIBLE
                } else {
                    holder.binding.layoutChartType.visibility = View.INVISIBLE
                }
            } else {
                holder.binding.layoutChartType.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.layoutChartType.visibility = View.INVISIBLE
        }

        holder.binding.idName.text = item.first
        holder.binding.namr.text = item.second
        // The listeners are attached on every row, but they can only be tapped where the selector
        // is visible.
        holder.binding.typePie.setOnClickListener {
            onChartTypeClicked("pie")
        }
        holder.binding.typeBar.setOnClickListener {
            onChartTypeClicked("bar")
        }
        holder.binding.typeTable.setOnClickListener {
            onChartTypeClicked("table")
        }
        // Only the button for the current chart type is styled. A chartType outside pie, bar and
        // table leaves all three buttons unstyled.
        when (customReport.chartType) {
            "pie" -> {
                holder.binding.typePie.apply {
                    setBackground(ContextCompat.getDrawable(context, R.drawable.background_custom_report_border))
                    // setPadding takes raw pixels, so this inset is not scaled for screen density.
                    setPadding(20, 20, 20, 20)
                    AppUtils.setIconTintColor(this, R.color.appBarColor)
                }
            }

            "bar" -> {
                holder.binding.typeBar.apply {
                    setBackground(ContextCompat.getDrawable(context, R.drawable.background_custom_report_border))
                    setPadding(20, 20, 20, 20)
                    AppUtils.setIconTintColor(this, R.color.appBarColor)
                }
            }

            "table" -> {
                holder.binding.typeTable.apply {
                    setBackground(ContextCompat.getDrawable(context, R.drawable.background_custom_report_border))
                    setPadding(20, 20, 20, 20)
                    AppUtils.setIconTintColor(this, R.color.appBarColor)
                }
            }
        }


    }
}
