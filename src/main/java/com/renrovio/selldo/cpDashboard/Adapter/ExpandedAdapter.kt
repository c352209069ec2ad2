/*
 * Shows each stats response as a card with a title, an optional date range and a table of
 * horizontal bars. Each bind sums the values of every response into a totals list kept across
 * binds. It then builds a header row of dimension and metric labels, looked up in the config held
 * by CpDashboardFragment and matched on entityType. Below that it adds one body row per data
 * entry, drawing each value as a bar sized against the total of its own response. All table views
 * are built in code and cleared from the holder before each rebuild.
 */
package com.renrovio.selldo.cpDashboard.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface.BOLD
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
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.cpDashboard.CpDashboardFragment
import com.renrovio.selldo.cpDashboard.model.ModelGetStatsResp
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.ListItemExpandedAdapterBinding
import com.renrovio.selldo.utils.AppUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExpandedAdapter(var context: Context, var entityType: String, var cpSelectedDate: Pair<String, String>?,
    var statsResponse: ArrayList<ModelGetStatsResp>): RecyclerView.Adapter<ExpandedAdapter.MyExpandedAdapter>() {

    /**
     * Adapter-wide counter that advances once per dimension of each bound item and is not reset
     * here, so its value carries over between binds. Totals are indexed by the bound position.
     */
    var pos: Int = 0
    /**
     * The holder only keeps the generated binding; every row inside headerLayout and tableLayout
     * is added later in onBindViewHolder.
     */
    inner class MyExpandedAdapter(val binding: ListItemExpandedAdapterBinding):RecyclerView.ViewHolder (binding.root)

    /**
     * Holds one total per entry of statsResponse at the same index. The header labels and the bar
     * widths both read it by the bound position.
     */
    private val totalForBarChartMetrics: ArrayList<Double> = arrayListOf()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExpandedAdapter.MyExpandedAdapter {
        /**
         * The generic inflate returns a ViewDataBinding, which is cast to the binding class
         * generated for list_item_expanded_adapter.
         */
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_expanded_adapter, parent, false
        ) as ListItemExpandedAdapterBinding
        return MyExpandedAdapter(itemView)
    }

    /**
     * The adapter draws one card per response, so the count tracks statsResponse directly.
     */
    override fun getItemCount(): Int = statsResponse.size

    override fun onBindViewHolder(holder: ExpandedAdapter.MyExpandedAdapter, position: Int) {
        // This local shadows the pos counter field, so inside this method pos is the bound
        // response and the counter is reached only as this.pos.
        val pos = statsResponse[position]
        var sum = 0.0
        var dValues = arrayListOf<String>()

        // Total of bar chart values for each response
        for (i in statsResponse.indices){
             // The sum restarts for each response, so every total covers the values of that
             // response's data entries only. Values 10, 20 and 5 across its rows give 35.
             sum = 0.0
             for (j in statsResponse[i].data.indices){
                 for (k in statsResponse[i].data[j].values.indices){
                     sum += statsResponse[i].data[j].values[k].toDouble()
                 }
             }
            Log.d("TAG", "onBindViewHolder: $sum")
            // One total per response: the first bind fills the list, later binds overwrite it.
            if (i < totalForBarChartMetrics.size) totalForBarChartMetrics[i] = sum
            else totalForBarChartMetrics.add(sum)
        }
        // A recycled holder still holds the rows of the item it showed before.
        holder.binding.headerLayout.removeAllViews()
        holder.binding.tableLayout.removeAllViews()

        holder.binding.textTitle.text = pos.reportTitle
        // With cpSelectedDate null, no dates are converted and the text is left empty.
        holder.binding.textCreatedAt.text = cpSelectedDate?.let { "Created At: ${convertTimeFormat(Common.convertUtcToLocal(it.first))} to ${convertTimeFormat(
            Common.convertUtcToLocal(it.second))}" } ?: ""

        // A response with no data rows shows the error layout and skips both the header and the
        // body.
        if (pos.data.isEmpty()){
            AppUtils.show(holder.binding.cpErrorLayout)
            AppUtils.hide(holder.binding.scrollLayout)
        }else{
            AppUtils.hide(holder.binding.cpErrorLayout)
            AppUtils.show(holder.binding.scrollLayout)

            //Create a Header values dynamically
            for (i in pos.dimensions){
                // Dimension headers come first in dValues, so they become the leftmost header
                // cells, ahead of every metric label.
                val dimenValue = getDimenValues(i.name)
                dValues.add(dimenValue)
            }

            // Metric labels are added once per dimension. Two dimensions with two metrics each
            // give four labels after the two dimension headers.
            for (i in pos.dimensions){
                for (j in pos.metrics.indices) {
                    if (pos.metrics[j].type == "COUNT" && pos.metrics[j].field == "id"){
                        // A COUNT on the "id" field uses the formatted total. Other COUNT metrics
                        // show the raw Double total, and SUM and AVG labels show no total. A
                        // metric of any other type adds no header cell.
                        dValues.add("Number of Leads (${Common.formatAmount(totalForBarChartMetrics[position],context)})")
                    }else if (pos.metrics[j].type == "COUNT") {
                        val dVal = "Number of ${getMetricsValues(i.name,  pos.metrics[j].field)} (${totalForBarChartMetrics[position]})"
                        dValues.add(dVal)
                    }else if (pos.metrics[j].type == "SUM") {
                        val dVal = "Sum of ${getMetricsValues(i.name,  pos.metrics[j].field)}"
                        dValues.add(dVal)
                    } else  if (pos.metrics[j].type == "AVG") {
                        val dVal = "Average of ${getMetricsValues(i.name,  pos.metrics[j].field)}"
                        dValues.add(dVal)
                    }
                }
                this.pos++
            }

            val linearLayoutParent = LinearLayout(context)
            linearLayoutParent.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f)
            linearLayoutParent.orientation = LinearLayout.HORIZONTAL

            for (i in dValues){
                // Passing true gives header cells the larger medium font and the title text color.
                // createTableRow with false gives them the circle-border background instead of the
                // table border.
                val dValue = getDimensValues(i, true)
                val tableRow: TableRow = createTableRow(dValue, false)
                linearLayoutParent.addView(tableRow)
            }

            holder.binding.headerLayout.addView(linearLayoutParent)

            //create Body values dynamically
            for (j in pos.data.indices){
                // Each body row pairs a vertical layout holding the name cell with a horizontal
                // layout holding one bar cell per value. This lines the bars up under the metric
                // headers.
                val tableRow = TableRow(context)
                val linearLayoutHParent = LinearLayout(context)
                linearLayoutHParent.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f)
                linearLayoutHParent.orientation = LinearLayout.VERTICAL
                val linearLayoutVChild = LinearLayout(context)
                linearLayoutVChild.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 1.0f)
                linearLayoutVChild.orientation = LinearLayout.HORIZONTAL

                val name = pos.data[j].name
                // A data entry with a null name is labelled with the not_available string
                // resource.
                val dim = if (name == null) context.getString(R.string.not_available) else name

                val dimenValue = getDimensValues(dim)
                val tableRowDimen = createTableRow(dimenValue)
                linearLayoutHParent.addView(tableRowDimen)

                for (k in pos.data[j].values.indices) {
                    val metValue = pos.data[j].values[k]
                    // Every bar in this card is scaled against the same total, the one stored for
                    // the bound position.
                    val tableRow: TableRow = createTableRow(getCustomLayout(metValue, context, totalForBarChartMetrics[position]))
                    linearLayoutVChild.addView(tableRow)
                }
                tableRow.addView(linearLayoutHParent)
                tableRow.addView(linearLayoutVChild)
                holder.binding.tableLayout.addView(tableRow)
            }
        }
    }

    /**
     * Custom Layout for Bar Chart
     */
    private fun getCustomLayout(value: Double, context: Context, total: Double): View {

        // Inflated without a parent, so the table-row layout params are set explicitly on the next
        // lines.
        val layout: View = LayoutInflater.from(context).inflate(R.layout.custom_report_multi_d_bar_view, null, false)
        layout.background = ContextCompat.getDrawable(context, R.drawable.table_view_border)
        layout.setPadding(0, 10, 20,0)
        layout.layoutParams = TableRow.LayoutParams(500, 140, 1.0f)

        val textView = layout.findViewById<View>(R.id.bar)
        // The color is picked at random on every bind, so a rebound card can show different bar
        // colors.
        textView.setBackgroundColor(Common.chartColors.random().toInt())

        val text = layout.findViewById<TextView>(R.id.textView)

        // The bar width is the value as a percentage of its own response's total. A value of 25
        // against a total of 200 gives 12.5, which becomes 12 px. A total of 0 makes the ratio NaN
        // or Infinity, and toInt turns these into 0 or Int.MAX_VALUE.
        val tempVal = total        // Total of the bound response
        val calculateLVal = (value / tempVal) * 100
        val heightVal: Int = calculateLVal.toInt()

        val layoutParams = LinearLayout.LayoutParams(heightVal, 40)
        textView.layoutParams = layoutParams
        text.text = Common.formatAmount(value, context)

        text.typeface = context.resources.getFont(R.font.rubik_regular)

        return layout

    }

    /**
     * Wraps a single view in a weighted, full-size TableRow. Value cells get the table border, and
     * header cells, which pass false, get the circle border.
     */
    private fun createTableRow(view: View, isValues: Boolean = true): TableRow {
        val tableRow = TableRow(context)
        tableRow.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.MATCH_PARENT,
            1.0f
        )

        tableRow.background = if (isValues) {
            ContextCompat.getDrawable(tableRow.context, R.drawable.table_view_border)
        }else {
            ContextCompat.getDrawable(tableRow.context, R.drawable.custom_report_background_circle_border)
        }

        tableRow.addView(view)
        return tableRow
    }

    /**
     * Builds one text cell of fixed size 500 by 140. For header text, the part before the opening
     * parenthesis is styled.
     */
    private fun getDimensValues(value: String, applyTitleFontAndColor: Boolean = false): TextView {
        val words = SpannableStringBuilder(value)
        // The styled span stops before the character just ahead of "(". For "Number of Leads
        // (120)", "(" is at 16, so i is 15 and "Number of Leads" becomes bold and primary-colored.
        // Text with no "(" gives -2, and a "(" at index 0 or 1 gives at most 0, so no span is set
        // in either case.
        val i = words.indexOf("(") - 1
        if (i > 0) {
            words.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                0,
                i,
                0
            )
            words.setSpan(
                StyleSpan(BOLD), 0, i, 0
            );
        }
        val textViewChild1 = TextView(context)
        textViewChild1.text = words
        textViewChild1.textSize = if (applyTitleFontAndColor) 15F else 14F

        //Font Style
        textViewChild1.typeface = if (applyTitleFontAndColor) textViewChild1.context.resources.getFont(R.font.rubik_medium) else  textViewChild1.context.resources.getFont(R.font.rubik_regular)

        //Text Color
        if (applyTitleFontAndColor){
            textViewChild1.setTextColor(textViewChild1.resources.getColor(R.color.textViewColor))
        }
        textViewChild1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textViewChild1.setPadding(20, 10, 20, 0)
        textViewChild1.layoutParams = TableRow.LayoutParams(500, 140, 1.0f)
        return textViewChild1
    }

    /**
     * Finds the config entry for this entityType, then the dimension whose id matches fieldName,
     * and returns its header. A missing config, entity, dimension or header falls back to "Not
     * Available".
     */
    private fun getDimenValues(fieldName: String? = ""): String {
        val filtered = CpDashboardFragment.cpConfigResp?.firstOrNull { it.entity == entityType }
        filtered?.dimensions?.firstOrNull { it.id == fieldName }?.header?.let {
            return it
        }
        return "Not Available"
    }

    /**
     * Follows the same lookup as getDimenValues, down to the matching dimension's supported metric
     * with the given field. It returns that header, or null when any step finds nothing.
     */
    private fun getMetricsValues(dName: String? = "", metricsName: String? = ""): String? {
        val filtered = CpDashboardFragment.cpConfigResp?.firstOrNull { it.entity == entityType }
        val filteredDim = filtered?.dimensions?.firstOrNull { it.id == dName }
        val filteredMetrics = filteredDim?.supportedMetrics
        return filteredMetrics?.firstOrNull { it.field == metricsName }?.header
    }


    /**
     * Reads a timestamp in "yyyy-MM-dd HH:mm:ss" form and rewrites it as month name, two-digit
     * day, year and 12-hour time with AM or PM. Both formats use an English locale.
     */
    @SuppressLint("SimpleDateFormat")
    private fun convertTimeFormat(time: String?): String? {
        val originalFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val targetFormat: DateFormat =
            SimpleDateFormat("MMMM dd, yyyy, hh:mm aa", Locale.ENGLISH)
        val date: Date? = originalFormat.parse(time)

        // Returns null when parsing gives no Date.
        return date?.let { targetFormat.format(it) }
    }
}
