/*
 * Renders one dashboard card per custom-report result in a RecyclerView, showing the report name,
 * a date-range line, and then either a table, a pie chart or an error layout. Display labels for
 * filters, dimensions and metrics are never taken from the report itself; they are looked up in
 * the config list by matching the report's entity type, then the field id. Each bind resets
 * visibility for the branch it takes. Tapping the card's open button hands the report id, as a
 * string, to the caller's callback.
 */
package com.renrovio.selldo.customDashboard.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardReportResp
import com.renrovio.selldo.customReports.adapter.CustomReportMultiDimenTableViewAdapter
import com.renrovio.selldo.customReports.model.CustomReport
import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.customReports.utils.Common.formatAmount
import com.renrovio.selldo.customReports.utils.Common.formatNumber
import com.renrovio.selldo.databinding.ListItemCustomDashboardReportsBinding
import com.renrovio.selldo.utils.AppUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Holds two parallel sources: the report results that drive rows and the per-entity config used
 * only as a header dictionary. The click callback receives the result's id converted to a string.
 */
class CustomDashboardReportsAdapter(
    val ctx: Activity,
    private val customReportConfigResp: ArrayList<ModelCustomReportConfigResp>,
    private val customReportData: List<ModelCustomDashboardReportResp>,
    val onReportClick: ((myEntryListRes: String) -> Unit)
) : RecyclerView.Adapter<CustomDashboardReportsAdapter.ReportHolder>() {

    inner class ReportHolder(val binding: ListItemCustomDashboardReportsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The generic ViewDataBinding is cast to the generated binding class, so the layout resource
     * must be the one that generates ListItemCustomDashboardReportsBinding; attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_custom_dashboard_reports,
            parent,
            false
        ) as ListItemCustomDashboardReportsBinding
        return ReportHolder(binding)
    }

    override fun getItemCount(): Int {
        // Row count comes only from the result list; the config list can be any length, including
        // empty, without changing it.
        return customReportData.size
    }

    override fun onBindViewHolder(holder: ReportHolder, position: Int) {
        val cardData = customReportData[position]

        holder.binding.tvReportName.text = cardData.customReport?.name
        // Two-step lookup: the config whose entity equals the report's entity type, then its
        // filter whose id equals the date-range field. A miss at either step yields null, which
        // orEmpty later prints as an empty prefix.
        val filterHeader = customReportConfigResp.firstOrNull {
            it.entity == cardData.customReport?.entityType
        }?.filters?.firstOrNull {
            it.id == cardData.customReport?.dateRange?.field
        }?.header

        val reportDates = cardData.customReport?.dateRange?.value
        // The date-range value is read as a pair: index 0 is the start and index 1 is the end.
        if (!reportDates.isNullOrEmpty()) {
            val fromDate = reportDates[0]
            val toDate = reportDates[1]

            // Primary path: each date is converted from UTC to local time, formatted, then
            // capitalized. Any exception from this conversion drops to the fallback below rather
            // than failing the bind.
            val reportDate = try {
                val fDate = fromDate?.let {
                    Common.convertTimeFormat(
                        Common.convertUtcToLocal(it), true
                    )
                }?.let { AppUtils.capitalize(it) }
                val tDate = toDate?.let {
                    Common.convertTimeFormat(
                        Common.convertUtcToLocal(it), true
                    )
                }?.let { AppUtils.capitalize(it) }
                "$fDate to $tDate"
            } catch (ex: Exception) {
                // Fallback reparses both raw strings as ISO-8601 with millisecond and offset parts
                // into the "MMM dd, yyyy (hh:mm a)" pattern; it produces text only when both dates
                // are non-null, otherwise the whole expression is null.
                fromDate?.let {
                    toDate?.let { it1 ->
                        val newFromDate = AppUtils.changeDateFormat(
                            it, "MMM dd, yyyy (hh:mm a)", arrayOf(
                                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                            )
                        )
                        val newToDate =
                            AppUtils.changeDateFormat(
                                it1, "MMM dd, yyyy (hh:mm a)", arrayOf(
                                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                                )
                            )
                        "$newFromDate to $newToDate"
                    }
                }
            }
            holder.binding.reportDate.text = "${filterHeader.orEmpty()}: $reportDate"
        } else {
            // With no date range, the line shows the filter header, or nothing, followed by the
            // fixed not-available text.
            holder.binding.reportDate.text = "${filterHeader.orEmpty()} Date Not available"
        }
        // A null or empty data list skips every chart branch and goes straight to the error layout
        // at the end.
        if (cardData.data.isNullOrEmpty().not()) {
            val reportDetail = cardData.customReport
            val reportType = reportDetail?.reportType
            // The reportType string alone picks the layout: "multi_dimensional" gives a table and
            // "one_dimensional" gives a pie or a table depending on chartType.
            if (reportDetail != null && reportType == "multi_dimensional") {
                // Column headers are built in order: first one header per dimension, then one
                // metric label per dimension-and-metric pair. For example, two dimensions and one
                // SUM metric give 2 dimension headers plus 2 "Sum of …" labels.
                val dimensions = ArrayList<String>()
                reportDetail.dimensions.forEach { dim ->
                    dimensions.add(getDimensionsActualValue(reportDetail, dim.name))
                }

                reportDetail.dimensions.forEach { dim ->
                    reportDetail.metrics.forEach { metric ->
                        if (metric.type == "COUNT" && metric.field == "id")
                            // A COUNT on the id field is labelled by entity type, capitalized,
                            // with underscores turned into spaces and an "s" appended. Metric
                            // types other than COUNT, SUM and AVG add no column.
                            dimensions.add("Number of ${AppUtils.capitalize(reportDetail.entityType.toString()).replace("_", " ")}s")
                        else if (metric.type == "COUNT")
                            dimensions.add("Number of ${getMetricsValues(reportDetail, dim.name, metric.field)}")
                        else if (metric.type == "SUM")
                            dimensions.add("Sum of ${getMetricsValues(reportDetail, dim.name, metric.field)}")
                        else if (metric.type == "AVG")
                            dimensions.add("Average of ${getMetricsValues(reportDetail, dim.name, metric.field)}")
                    }
                }

                holder.binding.pieChart.visibility = View.GONE
                if (cardData.data.size > 0) {
                    AppUtils.hide(holder.binding.errorLayout)
                    holder.binding.reports.visibility = View.VISIBLE
                    holder.binding.reports.layoutManager = LinearLayoutManager(
                        ctx, LinearLayoutManager.HORIZONTAL, false
                    )
                    // distinct() collapses identical labels, such as the same metric label
                    // repeated for every dimension, before the list is copied into a new ArrayList
                    // for the table adapter.
                    holder.binding.reports.adapter = CustomReportMultiDimenTableViewAdapter(
                        ctx, ArrayList(dimensions.distinct()), reportDetail, cardData.data
                    )
                } else {
                    AppUtils.show(holder.binding.errorLayout)
                    AppUtils.hide(holder.binding.reports)
                }
            } else if (reportDetail != null && reportType == "one_dimensional") {
                // Only chartType "pie" draws the chart; any other value, including null, falls to
                // the table branch.
                if (reportDetail.chartType == "pie") {
                    AppUtils.hide(holder.binding.errorLayout)
                    holder.binding.pieChart.visibility = View.VISIBLE
                    holder.binding.reports.visibility = View.GONE

                    val pieEntryList = ArrayList<PieEntry>()
                    // The running total is the sum of every row's first value; it feeds both the
                    // centre text and the percentage shown on selection.
                    var total = 0.0
                    cardData.data.forEach {
                        // Each row must carry at least one value, since only values[0] is read,
                        // both for the total and for the slice.
                        total += it.values[0].toDouble()
                        // The slice value is the raw amount, so percentages are computed from
                        // it.
                        pieEntryList.add(
                            PieEntry(
                                it.values[0].toFloat(),
                                it.name ?: ctx.getString(R.string.not_available)
                            )
                        )
                    }

                    // The empty label fits the legend being disabled below. Values are not drawn
                    // on slices, so details appear only through the selection listener.
                    val pieDataSet = PieDataSet(pieEntryList, "")
                    pieDataSet.sliceSpace = 3f
                    pieDataSet.selectionShift = 5f
                    pieDataSet.valueTextSize = 16f
                    pieDataSet.setDrawValues(false)
                    pieDataSet.colors = Common.chartColors
                    val pieData = PieData(pieDataSet)

                    holder.binding.pieChart.apply {
                        isRotationEnabled = false
                        setDrawEntryLabels(false)
                        setDrawMarkers(false)
                        description.isEnabled = false
                        legend.isEnabled = false
                        // The centre shows the report's metric label with the formatted grand
                        // total on a second line.
                        centerText =
                            getMetricActualMeaning(reportDetail) + "\n(${formatNumber(total)})"
                        data = pieData
                        setDrawMarkers(false)
                        description.isEnabled = false
                        setOnChartValueSelectedListener(object :
                            OnChartValueSelectedListener {
                            override fun onValueSelected(e: Entry?, h: Highlight?) {
                                // The cast holds because this chart's data set is built only from
                                // PieEntry objects.
                                val pieEntity = e as PieEntry
                                // The info line shows the slice amount, the metric label with "s"
                                // appended, the slice's percentage of the total, and the slice
                                // label. For example, a slice of 25 with a total of 100 gives 25%
                                // according to Common.calculatePercentage.
                                holder.binding.pieChartIInfo.text = "${
                                    formatAmount(
                                        pieEntity.value.toDouble(), ctx
                                    )
                                } ${getMetricActualMeaning(reportDetail)}s \n(${
                                    Common.calculatePercentage(
                                        pieEntity.value.toDouble(), total
                                    )
                                }%) ${pieEntity.label}"

                                holder.binding.pieChartIInfo.visibility = View.VISIBLE
                            }

                            override fun onNothingSelected() {
                            }
                        })
                        // invalidate forces a redraw so the newly assigned data and centre text
                        // appear at once.
                        invalidate()
                    }
                } else {
                    holder.binding.pieChart.visibility = View.GONE
                    holder.binding.reports.visibility = View.VISIBLE

                    // Headers are built as in the multi-dimensional branch, except that the
                    // id-count label has no trailing "s" and duplicates are kept, with no
                    // distinct().
                    val dimensions = ArrayList<String>()
                    reportDetail?.dimensions?.forEach { dim ->
                        dimensions.add(getDimensionsActualValue(reportDetail, dim.name))
                    }

                    reportDetail?.dimensions?.forEach { dim ->
                        reportDetail.metrics.forEach { metric ->
                            if (metric.type == "COUNT" && metric.field == "id")
                                dimensions.add("Number of ${AppUtils.capitalize(reportDetail.entityType.toString()).replace("_", " ")}")
                            else if (metric.type == "COUNT")
                                dimensions.add("Number of ${getMetricsValues(reportDetail, dim.name, metric.field)}")
                            else if (metric.type == "SUM")
                                dimensions.add("Sum of ${getMetricsValues(reportDetail, dim.name, metric.field)}")
                            else if (metric.type == "AVG")
                                dimensions.add("Average of ${getMetricsValues(reportDetail, dim.name, metric.field)}")
                        }
                    }
                    if (cardData.data.size > 0) {
                        AppUtils.hide(holder.binding.errorLayout)
                        holder.binding.reports.visibility = View.VISIBLE
                        holder.binding.reports.layoutManager = LinearLayoutManager(
                            ctx, LinearLayoutManager.HORIZONTAL, false
                        )
                        // A null chartType is passed as "table" so the table adapter always
                        // receives a concrete type string.
                        holder.binding.reports.adapter = CustomDashboardTableViewAdapter(
                            ctx,
                            dimensions,
                            reportDetail,
                            cardData.data,
                            reportDetail.chartType ?: "table"
                        )
                    } else {
                        AppUtils.show(holder.binding.errorLayout)
                        AppUtils.hide(holder.binding.reports)
                    }
                }
            }
        } else {
            // This branch covers null or empty data: both the table and the chart are hidden so
            // that only the error layout remains.
            AppUtils.hide(holder.binding.reports)
            holder.binding.pieChart.visibility = View.GONE
            AppUtils.show(holder.binding.errorLayout)
        }
        // The listener is set again on every bind, so a recycled holder always reports the id of
        // the card it currently shows.
        holder.binding.openCR.setOnClickListener {
            onReportClick.invoke(cardData.id.toString())
        }
    }

    /**
     * Returns the header of the config dimension whose id matches fieldName for the report's
     * entity. The return inside forEach leaves the whole function on the first match. A missing
     * config, no matching id, or a null header all give the not-available string.
     */
    private fun getDimensionsActualValue(customReport: CustomReport, fieldName: String? = ""): String {
        customReportConfigResp.firstOrNull {
            it.entity == customReport.entityType
        }?.dimensions?.forEach { dimension ->
            if (dimension.id == fieldName) return dimension.header ?: ctx.getString(R.string.not_available)
        }
        return ctx.getString(R.string.not_available)
    }

    /**
     * Chains entity config, then dimension by id, then that dimension's supported metric by field,
     * and returns the metric's header. It returns null if any link in the chain is missing, so
     * callers interpolate it as it is.
     */
    private fun getMetricsValues(
        customReport: CustomReport, dName: String? = "", metricsName: String? = ""
    ): String? {
        return customReportConfigResp.firstOrNull {
            it.entity == customReport.entityType
        }?.dimensions?.firstOrNull {
            it.id == dName
        }?.supportedMetrics?.firstOrNull {
            it.field == metricsName
        }?.header
    }

    /**
     * Scans dimensions in the outer loop and metrics in the inner loop, and returns the label for
     * the first metric whose type is COUNT, SUM or AVG. The result therefore depends only on the
     * first dimension unless that dimension's metric lookups all fall through.
     */
    fun getMetricActualMeaning(customReport: CustomReport): String {
        if (customReport.dimensions.isNullOrEmpty().not()) {
            customReport.dimensions.forEach { dimension ->
                customReport.metrics.forEach { metric ->
                    if (metric.type == "COUNT" && metric.field == "id") return "Number of ${
                        AppUtils.capitalize(
                            customReport.entityType.toString()
                        ).replace("_", " ")
                    }"
                    else if (metric.type == "COUNT") return "Number of ${
                        getMetricsValues(customReport, dimension.name, metric.field)
                    }"
                    else if (metric.type == "SUM") return "Sum of ${
                        getMetricsValues(
                            customReport, dimension.name, metric.field
                        )
                    }"
                    else if (metric.type == "AVG") return "Average of ${
                        getMetricsValues(
                            customReport, dimension.name, metric.field
                        )
                    }"
                }
            }
        }
        // Reached when there are no dimensions or no metric of a recognized type; the literal then
        // shows up in the pie chart's centre and info text.
        return "EMPTY"
    }
}
