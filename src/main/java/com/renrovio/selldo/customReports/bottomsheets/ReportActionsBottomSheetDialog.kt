/*
 * Builds a read-only summary of a custom report and shows it as label/value rows in a bottom
 * sheet. onCreateView fills reportData in a fixed order: entity, dimensions, metrics, then chart
 * type. Display headers come from the customReportConfigResp entry whose entity matches the
 * report's entity type. Rows with a repeated value are dropped and metric labels renumbered before
 * the list reaches CustomReportMoreAdapter, whose selection callback ends in filterView.
 */
package com.renrovio.selldo.customReports.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.customReports.adapter.CustomReportMoreAdapter
import com.renrovio.selldo.customReports.model.CustomReport
import com.renrovio.selldo.customReports.model.Filters
import com.renrovio.selldo.customReports.model.ModelCustomReportConfigResp
import com.renrovio.selldo.databinding.BottomSheetCustomReportsActionsBinding
import com.renrovio.selldo.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The report, config list and callback exist only as constructor properties, so a report with
 * dimensions must be supplied; onCreateView dereferences them with !! and throws otherwise.
 */
class ReportActionsBottomSheetDialog(val customReport: CustomReport? = null,val customReportConfigResp: ArrayList<ModelCustomReportConfigResp>? = null,val filterView:(filters: String) -> Unit = {}) : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetCustomReportsActionsBinding
    // Unfiltered (label, value) rows; only the deduplicated copy built below is displayed.
    var reportData = ArrayList<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its report and callback: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCustomReportsActionsBinding.inflate(inflater)
        binding.closeFilter.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Underscores in the entity type become spaces; the same text is reused as the subject of
        // COUNT-on-id metrics.
        reportData.add(Pair("Entity",AppUtils.capitalize(customReport?.entityType.toString()).replace("_", " ")))

        // One dimension gets the plain label "Dimension"; three are labelled "Dimension 1" to
        // "Dimension 3". A header missing from the config appears as the text "null" through
        // toString.
        customReport?.dimensions!!.forEachIndexed { index, dimension ->
            if (customReport?.dimensions!!.size>1){
                val count = index + 1
                reportData.add(Pair("Dimension $count",getDimensionsActualValue(dimension.name).toString()))
            }
            else
                reportData.add(Pair("Dimension",getDimensionsActualValue(dimension.name).toString()))
        }

        // Metric rows are numbered across all dimensions, counting only rows actually added
        var metricCount = 1
        // Each metric is emitted once per dimension because its header is looked up under that
        // dimension's supported metrics; two dimensions and one SUM metric give two rows. Metric
        // types other than COUNT, SUM and AVG add no row and use no number.
        customReport?.dimensions?.forEach { data->
            customReport?.metrics?.forEach { metrics ->
                if (!metrics.subMetrics.isNullOrEmpty()){
                    // Each sub-metric adds its own row, with its unit capitalized on a second line
                    // of the value.
                    metrics.subMetrics!!.forEach {
                         // COUNT on the id field counts records, so the entity name replaces a
                         // field header.
                         if (metrics.type=="COUNT" && metrics.field=="id")
                             reportData.add(Pair("Metric ${metricCount++}","Number of ${AppUtils.capitalize(customReport?.entityType.toString()).replace("_", " ")}\n${it.unit?.let { it1 -> AppUtils.capitalize(it1) }}"))
                        else if (metrics.type=="COUNT")
                         reportData.add(Pair("Metric ${metricCount++}","Number of ${getMetricsValues(data.name,metrics.field)}\n${it.unit?.let { it1 -> AppUtils.capitalize(it1) }}"))
                        else if (metrics.type=="SUM")
                            reportData.add(Pair("Metric ${metricCount++}","Sum of ${getMetricsValues(data.name,metrics.field)}\n${it.unit?.let { it1 -> AppUtils.capitalize(it1) }}"))
                        else if (metrics.type=="AVG")
                            reportData.add(Pair("Metric ${metricCount++}","Average of ${getMetricsValues(data.name,metrics.field)}\n${it.unit?.let { it1 -> AppUtils.capitalize(it1) }}"))
                    }
                }
                else {
                    if (metrics.type == "COUNT" && metrics.field == "id")
                        reportData.add(
                            Pair(
                                "Metric ${metricCount++}",
                                "Number of ${
                                    AppUtils.capitalize(customReport?.entityType.toString())
                                        .replace("_", " ")
                                }"
                            )
                        )
                    else if (metrics.type == "COUNT")
                        reportData.add(
                            Pair(
                                "Metric ${metricCount++}",
                                "Number of ${getMetricsValues(data.name, metrics.field)}"
                            )
                        )
                    else if (metrics.type == "SUM")
                        reportData.add(
                            Pair(
                                "Metric ${metricCount++}",
                                "Sum of ${getMetricsValues(data.name, metrics.field)}"
                            )
                        )
                    else if (metrics.type == "AVG")
                        reportData.add(
                            Pair(
                                "Metric ${metricCount++}",
                                "Average of ${getMetricsValues(data.name, metrics.field)}"
                            )
                        )
                }
            }
        }

        reportData.add(Pair("Chart Type",AppUtils.capitalize(customReport?.chartType.toString())))

        binding.moreInfoData.layoutManager = LinearLayoutManager(requireActivity())
        // Rows whose value repeats an earlier row are dropped, then metric rows are numbered in order
        var metricLabel = 1
        // distinctBy keeps the first row for each value across all rows, not only metrics.
        // Example: Metric 1 = "Sum of X", Metric 2 = "Sum of X", Metric 3 = "Average of X" leaves
        // two rows, relabelled Metric 1 and Metric 2.
        val shownData = reportData.distinctBy { it.second }.map { if (it.first.startsWith("Metric ")) Pair("Metric ${metricLabel++}", it.second) else it }
        binding.moreInfoData.adapter =
            CustomReportMoreAdapter(requireActivity(), ArrayList(shownData), customReport!!) {
            filterView(it)
                dismissAllowingStateLoss()
        }

        return binding.root
    }

    // Returns the header of the config dimension whose id equals fieldName, within the entry for
    // the report's entity type; null if the config is null or either lookup misses.
    private fun getDimensionsActualValue(fieldName: String? = ""): String? {
        return customReportConfigResp?.find { ab -> ab.entity == customReport?.entityType }
            ?.dimensions?.find { data -> data.id == fieldName }
            ?.header
    }

    // Same entity and dimension lookup, then the supported metric whose field equals metricsName;
    // any miss returns null.
    private fun getMetricsValues(dName: String? = "", metricsName: String? = ""): String? {
        return customReportConfigResp?.find { ab -> ab.entity == customReport?.entityType }
            ?.dimensions?.find { data -> data.id == dName }
            ?.supportedMetrics?.find { metrics -> metrics.field == metricsName }
            ?.header
    }

    private fun getfilterValues(fieldName: String?, filterId: String? = "", filterType: String?="") : Filters?{
        return customReportConfigResp?.find { ab -> ab.entity == customReport?.entityType }
            ?.filters?.find { filter -> filter.id == filterId && filter.fieldType == filterType }
    }
}
