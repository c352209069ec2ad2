/*
 * Builds a one-item RecyclerView whose single view draws a custom report as a table. The table has
 * a header row of labels, one row per top-level entry of map with up to three nested dimension
 * label columns, metric cells, and a footer of per-metric totals. Each metric cell shows either a
 * formatted value with a percentage or a horizontal bar. onBindViewHolder first sums each metric
 * over the leaf value lists into totalForBarChartMetrics, which the percentage and bar code then
 * divide by. getMetricValues adds into totals while building cells, so the footer is drawn only
 * after every row. For single-metric reports with nested dimensions, subtotals are precomputed and
 * shown in parentheses beside labels.
 */
package com.renrovio.selldo.customReports.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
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

class CustomReportMultiDimenTableViewAdapter(
  val context: Activity,
  val header: ArrayList<String>,
  val customReport: CustomReport,
  val map: ArrayList<MultiDData>
) : RecyclerView.Adapter<CustomReportMultiDimenTableViewAdapter.TableVIewHolder>() {

    /**
     * Per-metric running sums, filled by getMetricValues as each metric cell is built; the footer
     * reads them after all rows exist.
     */
    private var totals: ArrayList<Double> = ArrayList()
    /**
     * One subtotal per top-level entry of map at the same index, filled only for single-metric
     * reports with more than one dimension.
     */
    private var valuesInTable: ArrayList<Double> = ArrayList()
    /**
     * Per-metric sum over the leaf value lists picked by dimension count; it is the denominator
     * for both percentages and bar widths.
     */
    private var totalForBarChartMetrics: ArrayList<Double> = ArrayList()
    /**
     * Second-level subtotals, appended in the order second-level entries are visited across all
     * top-level entries; the row loop reads them back in that same order through index.
     */
    private var dimen2Total: ArrayList<Double> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableVIewHolder {
        // The binding is inflated without attaching to parent, leaving the RecyclerView to attach
        // it.
        return TableVIewHolder(
            CustomReportTableViewAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Rebuilds the whole table inside the holder's header, table and footer layouts; position is
     * not used because there is only one item.
     */
    override fun onBindViewHolder(holder: TableVIewHolder, position: Int) {

        // Give totals and totalForBarChartMetrics one slot per metric, because getMetricValues and
        // getMetricTotalForMultiDBarChart index them by metric position. They must be sized before
        // either of those runs. A second bind of the item starts from empty sums and layouts.
        totals.clear()
        totalForBarChartMetrics.clear()
        valuesInTable.clear()
        dimen2Total.clear()
        holder.binding.headerLayout.removeAllViews()
        holder.binding.tableLayout.removeAllViews()
        holder.binding.footerLayout.removeAllViews()
        for (i in 0 until customReport.metrics.size) {
            totals.add(0.0)
            totalForBarChartMetrics.add(0.0)
        }

        val headerLinearLayout = LinearLayout(context)
        headerLinearLayout.orientation = LinearLayout.HORIZONTAL

        // Header labels use the title font and the circle-border background (isValues false), and
        // stay unstyled text because isMetricValues is true.
        for (value in header) {
            headerLinearLayout.addView(createTableRow(getDimensValues(value, true, true), false))
        }

        holder.binding.headerLayout.addView(headerLinearLayout)


         // The leaf level is chosen by the report's dimension count. For example, with two
         // dimensions and second-level entries holding [10, 5] and [20, 15],
         // totalForBarChartMetrics becomes [30, 20]. A count outside 1 to 3 adds nothing and
         // leaves every sum at zero.
         map.forEach { mData ->
            when (customReport.dimensions.size) {
                1 -> {
                    getMetricTotalForMultiDBarChart(mData.values)
                }
                2 -> {
                    mData.dimensions.forEach { mmData ->
                        getMetricTotalForMultiDBarChart(mmData.values)
                    }
                }
                3 -> {
                    mData.dimensions.forEach { mmData ->
                        mmData.dimensions.forEach { mmmData ->
                            getMetricTotalForMultiDBarChart(mmmData.values)
                        }
                    }
                }
            }
        }

        // Subtotals are needed only here, because a single metric lets one number stand beside
        // each label.
        if (customReport.metrics.size == 1 && customReport.dimensions.size > 1) {
            if (map.size > 0 ){
                for (i in 0 until  map.size ){
                    // The list was cleared and i rises by one each pass, so this adds exactly the
                    // slot for entry i.
                    if (valuesInTable.size <= i) valuesInTable.add(0.0)
                    // A top-level entry with its own values is summed directly. Otherwise its
                    // subtotal comes from its nested entries.
                    if (!map[i].values.isNullOrEmpty()){
                        for (j in 0 until map[i].values.size) {
                            valuesInTable[i]+=map[i].values[j]
                        }
                    } else if (!map[i].dimensions.isNullOrEmpty()){
                        // valueTotal sums everything under entry i. dimen2Total1 sums one
                        // second-level entry, using its own values or else its third-level
                        // children's values. For example, children [2] and [3] under j=0 and
                        // values [4] at j=1 give 5 and 4, and valueTotal 9.
                        var valueTotal = 0.0
                        for (j in 0 until map[i].dimensions.size) {
                            var dimen2Total1 = 0.0
                            if (!map[i].dimensions[j].values.isNullOrEmpty()){
                                    for (k in map[i].dimensions[j].values){
                                        valueTotal+=k
                                        dimen2Total1+=k
                                    }
                                // One subtotal is pushed per second-level entry, keeping
                                // dimen2Total aligned with the visiting order used later.
                                dimen2Total.add(dimen2Total1)
                            } else {
                                if (!map[i].dimensions[j].dimensions.isNullOrEmpty()){

                                    for (k in 0 until map[i].dimensions[j].dimensions.size){
                                        for (l in map[i].dimensions[j].dimensions[k].values){
                                            valueTotal+=l
                                            dimen2Total1 += l
                                        }
                                    }
                                }
                                dimen2Total.add(dimen2Total1)
                            }
                            Log.d("TAG", "onBindViewHolder: $j \t $dimen2Total1")
                        }
                        try {
                            // Overwrites the zero slot added above with the nested sum for entry
                            // i.
                            valuesInTable[i] = valueTotal
                        }catch (e:Exception){

                        }

                    }
                }
            }
            Log.d("TAG", "onBindViewHolder: $valuesInTable")
            Log.d("TAG", "onBindViewHolder: $dimen2Total")
        }

        // Each row's columns go in this order: first, second and third dimension labels, then
        // top-level, second-level and third-level metric cells.
        if (map.size>0){
            // index walks dimen2Total across all rows, in the same nesting order used to fill it,
            // so each second-level label gets its own subtotal.
            var index = 0
            for (mData in 0 until  map.size) {
                val tableRow = TableRow(context)

                val dimension1LinearLayout = LinearLayout(context)
                dimension1LinearLayout.layoutParams =
                    TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT,1f)
                dimension1LinearLayout.orientation = LinearLayout.VERTICAL

                // The label becomes the name, a line break, and the formatted subtotal in
                // parentheses; a missing name falls back to the not_available string.
                if (customReport.metrics.size == 1 && customReport.dimensions.size>1){
                    if (valuesInTable.size>0){
                        val dimen1Value = map[mData].name ?: context.getString(R.string.not_available)
                        // A failed lookup or format shows a formatted zero instead.
                        val value = try {
                            Common.formatAmount(valuesInTable[mData], context)
                        }catch (e:Exception){
                            Common.formatAmount(0.0, context)
                        }
                        dimension1LinearLayout.addView(
                            createTableRow(
                                getDimensValues(
                                    "$dimen1Value\n($value)",
                                    false,
                                    true
                                )
                            )
                        )
                    }
                }else {
                    val dimen1Value = map[mData].name ?: context.getString(R.string.not_available)
                    dimension1LinearLayout.addView(
                        createTableRow(
                            getDimensValues(
                                dimen1Value,
                                false,
                                true
                            )
                        )
                    )
                }

                val dimension2LinearLayout = LinearLayout(context)
                dimension2LinearLayout.orientation = LinearLayout.VERTICAL

                val dimension3LinearLayout = LinearLayout(context)
                dimension3LinearLayout.orientation = LinearLayout.VERTICAL

                //Dimension - 2
                if (map[mData].dimensions.isNotEmpty()) {
                    for (j in 0 until map[mData].dimensions.size) {
                        val dimension2 = map[mData].dimensions[j]
                        // Second-level subtotals are shown only with more than two dimensions;
                        // with exactly two, those labels stay plain even though subtotals were
                        // computed.
                        if (customReport.metrics.size == 1 && customReport.dimensions.size>2){
                            val dimension2Value = dimension2.name ?: context.getString(R.string.not_available)
                            val value = dimen2Total[index]
                            dimension2LinearLayout.addView(
                                createTableRow(
                                    getDimensValues(
                                        "$dimension2Value\n(${Common.formatAmount(value,context)})",
                                        false,
                                        true
                                    )
                                )
                            )
                            index ++
                        }else {
                            val dimension2Value = dimension2.name ?: context.getString(R.string.not_available)
                            dimension2LinearLayout.addView(
                                createTableRow(
                                    getDimensValues(
                                        dimension2Value,
                                        false,
                                        true
                                    )
                                )
                            )
                        }

                        //Dimension - 3
                        if (dimension2.dimensions.isNotEmpty()) {
                            // Third-level labels of every second-level entry stack into one
                            // column, matching the order of metricLinearLayout2 below.
                            for (k in dimension2.dimensions){
                                val dimension3Value = k.name ?: context.getString(R.string.not_available)
                                dimension3LinearLayout.addView(createTableRow(getDimensValues(dimension3Value, false, true)))
                            }
                        }
                    }
                }

                tableRow.addView(dimension1LinearLayout)
                tableRow.addView(dimension2LinearLayout)
                tableRow.addView(dimension3LinearLayout)

                //Drawing Horizontal Bars within Bar Graph Layout or it shows value in percentage
                val isBarChart: Boolean = customReport.chartType == "bar" && customReport.metrics.size < 2

                //Calculating value for horizontal bars
                val barsLinearLayout = LinearLayout(context)
                barsLinearLayout.orientation = LinearLayout.VERTICAL
                // Top-level values fill this column. An empty list yields an empty layout, and
                // every list passed here also adds into the footer totals.
                barsLinearLayout.addView(getMetricValues(map[mData].values, isBarChart))
                tableRow.addView(barsLinearLayout)

                // Second- and third-level metric columns are added only when the entry has
                // children.
                if (map[mData].dimensions.isNotEmpty()){
                    val metricLinearLayout1 = LinearLayout(context)
                    metricLinearLayout1.orientation = LinearLayout.VERTICAL

                    val metricLinearLayout2 = LinearLayout(context)
                    metricLinearLayout2.orientation = LinearLayout.VERTICAL
                    map[mData].dimensions.forEach { mmMData ->
                        metricLinearLayout1.addView(getMetricValues(mmMData.values, isBarChart))

                        if (mmMData.dimensions.isNotEmpty()) {
                            mmMData.dimensions.forEach { mmmMData->
                                metricLinearLayout2.addView(getMetricValues(mmmMData.values, isBarChart))
                            }
                        }
                    }

                    tableRow.addView(metricLinearLayout1)
                    tableRow.addView(metricLinearLayout2)
                }
                holder.binding.tableLayout.addView(tableRow)
            }
        }


        //Calculate total for footer
        val footerLinearLayout = LinearLayout(context)
        footerLinearLayout.orientation = LinearLayout.HORIZONTAL
        // One footer cell per dimension column, with "Total" in the first and blanks after, so the
        // metric totals line up under the metric columns.
        for (i in 0 until customReport.dimensions.size) {
            if (i == 0) {
                footerLinearLayout.addView(createTableRow(getDimensValues("Total", true), isValues = true))
            } else footerLinearLayout.addView(createTableRow(getDimensValues("", true), isValues = true))
        }
        // One footer cell per metric. totals holds the sums from every level's value lists that
        // were drawn.
        for (value in totals) {
            footerLinearLayout.addView(
                createTableRow(
                    getDimensValues(Common.formatAmount(value.toString().toDouble(), context), true), isValues = true)
            )
        }
        holder.binding.footerLayout.addView(footerLinearLayout)
    }


    /**
     * Values must have no more entries than the report has metrics, since the slots were sized by
     * metric count.
     */
    private fun getMetricTotalForMultiDBarChart(values:ArrayList<Double>){
        for (i in 0 until values.size) {
            totalForBarChartMetrics[i]+=values[i]
        }
    }
    /**
     * Returns one horizontal strip with a cell per metric position. As a side effect it adds each
     * value into totals, so each call must happen once per drawn list.
     */
    private fun getMetricValues(values: ArrayList<Double>, isBarChart: Boolean = false): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.HORIZONTAL

        for (i in 0 until values.size) {
            totals[i] += values[i]
            // Bar mode applies only to single-metric bar reports. Otherwise the cell shows the
            // formatted amount, then Common.calculatePercentage of this value against the metric
            // total, then "%".
            val tableRow = if (isBarChart) {
                //adding distance view for showing horizontal bars
                createTableRow(getCustomLayout(values[i], i))
            } else {
                //Get value in percentage from dimen1, dimen2 and dimen3
                createTableRow(
                    getDimensValues(
                        "${Common.formatAmount(
                            values[i],
                            context
                        )} (${Common.calculatePercentage(values[i], totalForBarChartMetrics[i])})%"
                    )
                )
            }
            linearLayout.addView(tableRow)
        }

        return linearLayout
    }

    /**
     * Wraps a view in a weighted TableRow; isValues picks the plain table border, otherwise the
     * circle-border background is used.
     */
    private fun createTableRow(view: View, isValues: Boolean = true): TableRow {
        val tableRow = TableRow(context)
        tableRow.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT,1f)
        if (isValues) {
            tableRow.background = ContextCompat.getDrawable(
                tableRow.context,
                R.drawable.table_view_border
            )
        } else tableRow.background =
            ContextCompat.getDrawable(
                tableRow.context,
                R.drawable.custom_report_background_circle_border
            )
        tableRow.addView(view)
        return tableRow
    }

  private fun getDimensValues(value: String, applyTitleFontAndColor: Boolean = false, isMetricValues:Boolean = false): TextView {
        val textView = TextView(context)
        // When isMetricValues is false, the text before "(" except its last character is colored
        // and bolded. For "12 (25)%", "(" is at 3, so span 0..2 covers "12". With no "(", indexOf
        // gives -1, the test fails and nothing is styled.
        val data = if (!isMetricValues) {
            val spannableString = SpannableStringBuilder(value)
            // Highlight only the label part that precedes the "(...)" suffix
            if (spannableString.indexOf("(") - 1 > 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        textView.context.resources.getColor(R.color.colorPrimary)
                    ), 0, spannableString.indexOf("(")-1, 0

                )
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.indexOf("(")-1, 0)
            }
            spannableString
        } else value
        textView.text = data
        // Titles get 15sp medium font and the textViewColor; other cells get 14sp regular and keep
        // the default color.
        textView.textSize = if (applyTitleFontAndColor) 15f else 14f
        textView.typeface =
            if (applyTitleFontAndColor) textView.context.resources.getFont(R.font.rubik_medium) else textView.context.resources.getFont(R.font.rubik_regular)
        if (applyTitleFontAndColor) textView.setTextColor(textView.resources.getColor(R.color.textViewColor))
        textView.gravity = Gravity.START or Gravity.CENTER
        textView.setPadding(20, 10, 20, 0)
        // Every cell has the same fixed 500 by 140 px size, so all columns line up across rows.
        textView.layoutParams = TableRow.LayoutParams(500, 140, 1.0f)
        return textView
    }


    /**
     * Builds one bar cell from a layout inflated without a parent, which is why layout params are
     * set explicitly here.
     */
    private fun getCustomLayout(value: Double, metricIndex: Int): View {
        val inflater = LayoutInflater.from(context)
        val barChart =
            inflater.inflate(R.layout.custom_report_multi_d_bar_view, null, false)
        barChart.background = ContextCompat.getDrawable(barChart.context, R.drawable.table_view_border)
        barChart.setPadding(0, 10, 20, 0)
        barChart.layoutParams = TableRow.LayoutParams(500, 140, 1.0f)
        val bar = barChart.findViewById<View>(R.id.bar)
        // The color is chosen at random from Common.chartColors on every bind, so it can change
        // when the table is redrawn.
        bar.setBackgroundColor(Common.chartColors.random())
        val textField = barChart.findViewById<TextView>(R.id.textView)
        // The bar width is the value's share of its own metric's total, scaled to 450 px. For
        // example, 30 out of 120 gives 112.5, which is drawn as 112 px.
        val distance = (value / totalForBarChartMetrics[metricIndex] ) * 450
        // The bar is 40 px high; the width is truncated toward zero by toInt.
        val param = LinearLayout.LayoutParams(distance.toInt(), 40)
        bar.layoutParams = param
        // The formatted amount is shown beside the bar.
        textField.text = Common.formatAmount(value, textField.context)
        textField.textSize = 16f
        textField.typeface =
            textField.context.resources.getFont(R.font.rubik_medium)
        return barChart
    }

    override fun getItemCount(): Int {
        // Always one item, so the whole report is a single RecyclerView row.
        return 1
    }

    /**
     * Holds the generated binding for the header, table and footer containers.
     */
    class TableVIewHolder(val binding: CustomReportTableViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
