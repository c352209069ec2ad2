/*
 * Renders a custom report as one table inside a single RecyclerView item: a header row of column
 * titles, one row per report data entry, and a footer of per-metric totals. onBindViewHolder first
 * sums every metric column into totalForBarChartMetrics, then builds each row. Each metric cell
 * shows either a formatted amount with its share of the column total or, for the "bar" chart type,
 * a bar sized against that total. getCustomLayout reads barMetricIndex, so the row loop must set
 * that field before each call. createTableRow wraps each cell and picks its border, while
 * getDimensValues builds and styles the text cells.
 */
package com.renrovio.selldo.customReports.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.model.CustomReport
import com.renrovio.selldo.customReports.model.Data
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.CustomReportTableViewAdapterBinding

class CustomReportTableViewAdapter(
    val context: Activity,
    val headerValues: ArrayList<String>,
    val customReport: CustomReport,
    private val reportData: ArrayList<Data>,
    val chartType: String
) :
    RecyclerView.Adapter<CustomReportTableViewAdapter.TableVIewHolder>() {

    class TableVIewHolder(val binding: CustomReportTableViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Running sum per metric column, with one slot per entry in customReport.metrics; it is
     * rebuilt at the start of every bind and read by getCustomLayout and the footer.
     */
    private var totalForBarChartMetrics: ArrayList<Double> = arrayListOf()

    /**
     * Column index of the value being drawn, set by the row loop so that getCustomLayout, which
     * receives only the value, knows which column total to divide by.
     */
    private var barMetricIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableVIewHolder {
        val binding = CustomReportTableViewAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TableVIewHolder(binding)
    }

    override fun onBindViewHolder(holder: TableVIewHolder, position: Int) {
        // Totals are zeroed on each bind because the summing below adds onto this list; without
        // the reset a second bind would double every total.
        totalForBarChartMetrics.clear()
        for (metrics in customReport.metrics){
            totalForBarChartMetrics.add(0.0)
        }
        // The holder can be bound again, so the old header, body and footer views are dropped
        // before rebuilding.
        holder.binding.headerLayout.removeAllViews()
        holder.binding.tableLayout.removeAllViews()
        holder.binding.footerLayout.removeAllViews()


        val tableRow = LinearLayout(context)
        tableRow.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.FILL_PARENT,
            1f
        )
        tableRow.orientation = LinearLayout.HORIZONTAL
        headerValues.forEach { value ->
            tableRow.addView(
                createTableRow(
                    getDimensValues(value, isTitle = true, isMetricValues = true),
                    isValues = false
                )
            )
        }
        holder.binding.headerLayout.addView(tableRow)


        // Totals must be complete before any row is built, since each cell's percentage and bar
        // width divide by its column total. Values line up with metrics by index; for example,
        // rows [10, 5] and [30, 15] give totals [40, 20].
        for (report in reportData.indices){
            for (values in reportData[report].values.indices){
                totalForBarChartMetrics[values] = totalForBarChartMetrics[values].plus(reportData[report].values[values])
            }
        }


        for (report in reportData) {
            val createdTableRow = TableRow(context)
            val innerTableRow = LinearLayout(context)
            innerTableRow.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.FILL_PARENT,
                1f
            )
            innerTableRow.orientation = LinearLayout.VERTICAL
            val metricsRow = LinearLayout(context)
            metricsRow.orientation = LinearLayout.HORIZONTAL

            // The first cell holds the row name, or the not_available string when the name is
            // null.
            innerTableRow.addView(
                createTableRow(
                    getDimensValues(report.name ?: context.getString(R.string.not_available))
                )
            )

            report.values.forEachIndexed { index, _ ->
                barMetricIndex = index
                // For a value of 10 in a column totalling 40, the text cell shows the formatted
                // amount followed by the percentage that Common.calculatePercentage returns for 10
                // of 40.
                val tableRowValue =
                    if (chartType == "bar") createTableRow(getCustomLayout(report.values[index])) else createTableRow(
                        getDimensValues(
                            "${
                                Common.formatAmount(
                                    report.values[index],
                                    context
                                )
                            } (${
                                Common.calculatePercentage(
                                    report.values[index],
                                    totalForBarChartMetrics[index]
                                )
                            }%)"
                        )
                    )
                metricsRow.addView(tableRowValue)
            }

            createdTableRow.addView(innerTableRow)
            createdTableRow.addView(metricsRow)
            holder.binding.tableLayout.addView(createdTableRow)
        }

        val footerRow = LinearLayout(context)
        footerRow.orientation = LinearLayout.HORIZONTAL
        footerRow.addView(
            createTableRow(
                getDimensValues("Total", isTitle = true),
                false
            )
        )
        // The footer adds one cell per metric, in the same order as the body columns, after the
        // "Total" label.
        for (total in totalForBarChartMetrics){
            footerRow.addView(
                createTableRow(
                    getDimensValues(Common.formatAmount(total, context), isTitle = true),
                    isValues = false
                )
            )
        }
        holder.binding.footerLayout.addView(footerRow)
    }


    /**
     * Wraps a cell view in a weighted TableRow. Value cells get the table border, while header and
     * footer cells, passed with isValues false, get the circle border drawable.
     */
    private fun createTableRow(view: View, isValues: Boolean = true): TableRow {
        val tableRow = TableRow(context)
        tableRow.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.FILL_PARENT,
            1f
        )
        tableRow.background = if (isValues) ContextCompat.getDrawable(
            tableRow.context, R.drawable.table_view_border
        ) else ContextCompat.getDrawable(
            tableRow.context, R.drawable.custom_report_background_circle_border
        )

        tableRow.addView(view)
        return tableRow
    }

    private fun getDimensValues(
        value: String,
        isTitle: Boolean = false,
        isMetricValues: Boolean = false
    ): TextView {
        val textView = TextView(context)
        textView.text =
            if (isMetricValues) value else SpannableStringBuilder(value).apply {
                // The text before " (" is coloured and bolded. For "1,000 (25%)" the "(" sits at
                // index 6, so the spans cover indices 0 to 5, the amount. Text with no "(" gives
                // -2 and stays plain, as does text whose "(" is at index 0 or 1. Header text skips
                // this block through isMetricValues.
                if (value.indexOf("(").minus(1) > 0) {
                    setSpan(
                        ForegroundColorSpan(textView.context.resources.getColor(R.color.colorPrimary)),
                        0,
                        value.indexOf("(").minus(1),
                        0
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        value.indexOf("(").minus(1),
                        0
                    )

                }
            }

        textView.textSize = if (isTitle) 15f else 14f
        textView.typeface =
            if (isTitle) textView.context.resources.getFont(R.font.rubik_medium) else textView.context.resources.getFont(
                R.font.rubik_regular
            )
        if (isTitle) textView.setTextColor(
            textView.resources.getColor(
                R.color.textViewColor
            )
        )
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        textView.setPadding(20, 10, 20, 0)

        // Every text cell and bar cell uses the same 500 by 140 size with weight 1, which keeps
        // header, body and footer columns in line.
        textView.layoutParams = TableRow.LayoutParams(500, 140, 1f)
        return textView
    }

    /**
     * Builds a bar cell for the "bar" chart type. It must be called only after totals are summed
     * and barMetricIndex points at this value's column.
     */
    private fun getCustomLayout(value: Double): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.custom_report_multi_d_bar_view,
            null,
            false
        )
        view.background = ContextCompat.getDrawable(view.context, R.drawable.table_view_border)
        view.setPadding(0, 10, 20, 0)
        view.layoutParams = TableRow.LayoutParams(500, 140, 1f)
        // The colour is picked at random on each call, so a bar's colour can change every time the
        // table is rebound.
        view.findViewById<View>(R.id.bar)
            .setBackgroundColor(Common.chartColors.random())
        val textView = view.findViewById<TextView>(R.id.textView)
        //finding the ratio wrt width of parent
        val widthRatio = (value / totalForBarChartMetrics[barMetricIndex] * 350)
        // Bar width is the value's share of its own metric's column total, scaled to 350 px. For
        // example, value 25 against a total of 100 gives 87.5, truncated to 87 px wide and 40 px
        // high.
        view.findViewById<View>(R.id.bar).layoutParams =
            LinearLayout.LayoutParams(widthRatio.toInt(), 40)

        textView.text =
            Common.formatAmount(value, textView.context)
        textView.textSize = 16f
        textView.typeface = textView.context.resources.getFont(R.font.rubik_medium)
        return view
    }

    /**
     * The whole table is built inside one item, so the adapter always reports a single item.
     */
    override fun getItemCount() = 1

}
