package com.renrovio.selldo.customDashboard.adapter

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
import com.renrovio.selldo.customReports.model.MultiDData
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.CustomReportTableViewAdapterBinding

/**
 * Builds one scrollable table: a header row, one row per report entry with its dimension name and
 * metric cells, and a footer row with per-metric totals.
 */
class CustomDashboardTableViewAdapter(val context: Activity, val headerValues: ArrayList<String>, val customReport: CustomReport, private val reportData: ArrayList<MultiDData>, val chartType:String) : RecyclerView.Adapter<CustomDashboardTableViewAdapter.TableVIewHolder>() {

    /**
     * This mutable list will hold the total of each metric.
     * It will collect each metrics value from report data
     */
    private var totalForBarChartMetrics: ArrayList<Double> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableVIewHolder {
        val binding =
            CustomReportTableViewAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableVIewHolder(binding)
    }

    /**
     * Totals must be complete before body rows are built, because each percentage cell divides by
     * the total of its column.
     */
    override fun onBindViewHolder(holder: TableVIewHolder, position: Int) {
        /**
         * Prepare data for total of metrics
         * ------------------------------------------
         * Number of columns is same as number of metrics
         * initialize list with value 0.0
         * for each report data
         * add the sum of metric value to mutablelist each item
         */
        totalForBarChartMetrics.clear()
        customReport.metrics.forEach { metric ->
            totalForBarChartMetrics.add(0.0)
        }
        holder.binding.headerLayout.removeAllViews()
        holder.binding.tableLayout.removeAllViews()
        holder.binding.footerLayout.removeAllViews()

        /**
         * Prepare header title row
         */
        val headerRow = LinearLayout(context)
        headerRow.layoutParams = (TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT,
                1f
        ))
        headerRow.orientation = LinearLayout.HORIZONTAL

        // Header titles pass isMetricValues = true so no text before "(" is highlighted. They also
        // pass isValues = false, which gives the circle border instead of the table border.
        headerValues.forEach { title->
            headerRow.addView(createTableRow(getDimensValues(title, true, true), false))
        }

        holder.binding.headerLayout.addView(headerRow)

        /**
         *  Prepare report data and metrics values for footer row
         *  This row hold the sum of metrics values
         */
        for (i in 0..(reportData.size - 1)) {
            // Column j of every entry adds into totalForBarChartMetrics[j], so no entry may hold
            // more values than there are metrics.
            for (j in 0..(reportData[i].values.size -1)) {
                totalForBarChartMetrics[j] += reportData[i].values[j]
            }
        }

        /**
         * Build the body table layout
         * Body table layout contain Multi Dimension row and metric value row
         *  A single report data prepare one row in multi dimension
         *  And prepare columns based on metrics
         */
        reportData.forEach { report ->
            run {
                val tr = TableRow(context)

                val dimensionRow = LinearLayout(context)
                dimensionRow.layoutParams = (TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.MATCH_PARENT,
                        1f
                ))
                dimensionRow.orientation = LinearLayout.VERTICAL

                val metricsRow = LinearLayout(context)
                metricsRow.orientation = LinearLayout.HORIZONTAL

                /**
                 * Add dimension name and format it as table row
                 */
                val scrollViewHeading = report.name ?: context.getString(R.string.not_available)
                dimensionRow.addView(createTableRow(getDimensValues(scrollViewHeading)))

                for (j in 0..(report.values.size - 1)) {
                        var view: TableRow
                        // Exact, case-sensitive match; any other chartType shows the formatted
                        // amount with its share of the column total.
                        if(chartType == "bar") {
                            val value = report.values[j]
                            view = createTableRow(getCustomLayout(value, j))
                        } else {
                            val value = Common.formatAmount(report.values[j], context)
                            // Percentage of this column's total, e.g. 50 out of a total of 200
                            // gives "(25%)".
                            val percentage ="(${Common.calculatePercentage(report.values[j], totalForBarChartMetrics[j])}%)"
                            view = createTableRow(getDimensValues("$value $percentage"))
                        }
                        metricsRow.addView(view)
                }
                tr.addView(dimensionRow)
                tr.addView(metricsRow)
                holder.binding.tableLayout.addView(tr)
            }
        }

        /**
         * Prepare footer table total row data
         * This row will hold total sum of metrics value
         * Each column would provide the sum of corresponding metrics value
         */
        val footerRow: LinearLayout = LinearLayout(context)
        footerRow.orientation = LinearLayout.HORIZONTAL

        //First Column
        footerRow.addView(createTableRow(getDimensValues("Total", true), false))


        //sum of each metrics value
        totalForBarChartMetrics.forEach { metricValue ->
            footerRow.addView(createTableRow(getDimensValues(Common.formatAmount(metricValue, context), true), false))
        }

        holder.binding.footerLayout.addView(footerRow)
    }

    /**
     * Creates table cell
     */
    private fun createTableRow(view: View, isValues:Boolean = true): TableRow {
        //Table cell layout params
        val tr = TableRow(context)
        tr.layoutParams = (TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.MATCH_PARENT,
                1f
        ))
        //Provide background border
        tr.background = if(isValues)ContextCompat.getDrawable(
                tr.context,
                R.drawable.table_view_border
        ) else ContextCompat.getDrawable(tr.context, R.drawable.custom_report_background_circle_border)
        //Add view to table cell
        tr.addView(view)
        return tr
    }

    /**
     * Creates table cell subtitle view
     * Text View cell properties
     * Text before " (" is highlighted unless the value is a plain metric title
     */
    private fun getDimensValues(value: String, applyTitleFontAndColor:Boolean = false, isMetricValues:Boolean = false): TextView {
        val dimensionValue = TextView(context).apply {
            val formattedValue: CharSequence = if(isMetricValues)value else {
                val spannableString = SpannableStringBuilder(value)
                // Highlights only when "(" sits at index 2 or later. With no "(", indexOf gives -1
                // and the text stays plain. For "Alpha (3)", "(" is at 6, so "Alpha" (0 until 5)
                // is bold and coloured, and the space is left out.
                if((value.indexOf("(")-1) > 0) {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
                        0,
                        value.indexOf("(") - 1, 0
                    )
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, value.indexOf("(") - 1, 0)
                }
                spannableString
            }
            text = formattedValue
            textSize = if(applyTitleFontAndColor) 15f else 14f
            typeface = if(applyTitleFontAndColor) context.resources.getFont(R.font.rubik_medium) else context.resources.getFont(R.font.rubik_regular)
            if(applyTitleFontAndColor)setTextColor(resources.getColor(R.color.textViewColor))
            gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
            setPadding(20, 10, 20, 0)
            // Fixed 500 x 140 pixel cells, the same size used in getCustomLayout.
            layoutParams = TableRow.LayoutParams(500, 140, 1f)
        }

        return dimensionValue
    }

    private fun getCustomLayout(value:Double, metricIndex: Int):View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custom_report_multi_d_bar_view, null, false)
        view.background = ContextCompat.getDrawable(view.context, R.drawable.table_view_border)
        view.setPadding(0, 10, 20, 0)
        view.setLayoutParams(TableRow.LayoutParams(500, 140, 1f))
        val bar = view.findViewById<View>(R.id.bar)
        bar.setBackgroundColor(Common.chartColors.random())
        val textView = view.findViewById<TextView>(R.id.textView)
        //Bar width relative to its own metric's total
        val percentage = ((value/totalForBarChartMetrics[metricIndex])*350).toInt()
        bar.setLayoutParams(LinearLayout.LayoutParams(percentage, 40))
        textView.text = Common.formatAmount(value, textView.context)
        textView.typeface = textView.context.resources.getFont(R.font.rubik_regular)
        return view
    }

    override fun getItemCount(): Int{
        // A single item holds the whole table, so onBindViewHolder builds every row at once.
        return 1
    }

    class TableVIewHolder (val binding: CustomReportTableViewAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
