/*
 * Shows a list of preset date ranges and, when a row is tapped, writes that range's start and end
 * dates into the two supplied EditText fields as dd-MM-yyyy text. Each click rebuilds the shared
 * calendar from the current time, then moves it to the start or end date, formatting after each
 * move. The tapped position is kept in rowIndex, and a full rebind recolours every row so only
 * that one shows the accent colour. The row colours need the context, which is captured when a
 * view holder is created.
 */
package com.renrovio.selldo.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The click handler picks a range by row position, so the order of the labels in durations must
 * match the order of the when branches.
 */
class DateDurationAdapter(private val inputFrom: EditText, private val inputTo: EditText, private val durations: Array<String> = arrayOf("Today", "Yesterday", "Last 7 Days", "Last 30 Days", "This Month", "Last Month", "Last 6 Months")) : RecyclerView.Adapter<DateDurationAdapter.DateDurationViewHolder>() {

    private var context: Context? = null
    private var calendar = Calendar.getInstance()
    internal var dateFormat = SimpleDateFormat("dd-MM-yyyy")
    /**
     * A value of -1 matches no position, so every row starts grey until one is tapped.
     */
    private var rowIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateDurationViewHolder {
        val textView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_date_duration, parent, false) as TextView
        // This is captured here because the colouring in onBindViewHolder skips when context is
        // null, and creating a view holder always comes before binding it.
        context = parent.context
        return DateDurationViewHolder(textView)
    }

    override fun onBindViewHolder(holder: DateDurationViewHolder, position: Int) {
        holder.textView.text = durations[position]
        holder.textView.setOnClickListener {
            rowIndex = position
            // This rebinds every visible row so that each one rereads rowIndex and the old
            // selection loses its highlight.
            notifyDataSetChanged()
            when(position) {
                0 -> {
                    calendar = Calendar.getInstance()
                    inputFrom.setText(dateFormat.format(calendar.time))
                    inputTo.setText(dateFormat.format(calendar.time))
                }
                1 -> {
                    calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, -1)
                    inputFrom.setText(dateFormat.format(calendar.time))
                    inputTo.setText(dateFormat.format(calendar.time))
                }
                2 -> {
                    calendar = Calendar.getInstance()
                    // The end date is written before the calendar is moved back, because the same
                    // calendar is then changed in place. Going back six days gives seven days
                    // counting today: from 04-03 to 10-03.
                    inputTo.setText(dateFormat.format(calendar.time))
                    calendar.add(Calendar.DATE, -6)
                    inputFrom.setText(dateFormat.format(calendar.time))
                }
                3 -> {
                    calendar = Calendar.getInstance()
                    inputTo.setText(dateFormat.format(calendar.time))
                    // Going back 29 days gives 30 days counting today.
                    calendar.add(Calendar.DATE, -29)
                    inputFrom.setText(dateFormat.format(calendar.time))
                }
                4 -> {
                    calendar = Calendar.getInstance()
                    calendar.set(Calendar.DATE, 1)
                    inputFrom.setText(dateFormat.format(calendar.time))
                    // getActualMaximum gives the length of the current month, for example 29 for
                    // February 2024, so the end date is that month's last day.
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                    inputTo.setText(dateFormat.format(calendar.time))
                }
                5 -> {
                    calendar = Calendar.getInstance()
                    // The month is moved back before the day is set. On 31-03-2024 the add gives
                    // 29-02, the day is then set to 01-02 for the start, and the month's maximum
                    // gives 29-02 for the end.
                    calendar.add(Calendar.MONTH, -1)
                    calendar.set(Calendar.DATE, 1)
                    inputFrom.setText(dateFormat.format(calendar.time))
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
                    inputTo.setText(dateFormat.format(calendar.time))
                }
                6 -> {
                    calendar = Calendar.getInstance()
                    inputTo.setText(dateFormat.format(calendar.time))
                    calendar.add(Calendar.MONTH, -6)
                    inputFrom.setText(dateFormat.format(calendar.time))
                }
                7 -> {
                    calendar = Calendar.getInstance()
                    calendar.add(Calendar.MONTH, -6)
                    inputFrom.setText(dateFormat.format(calendar.time))
                    calendar.add(Calendar.MONTH, 12)
                    inputTo.setText(dateFormat.format(calendar.time))
                }
            }
        }

        // Highlight the selected duration
        context?.let {
            if (rowIndex == position) holder.textView.setTextColor(ContextCompat.getColor(it, R.color.colorAccent))
            else holder.textView.setTextColor(ContextCompat.getColor(it, R.color.color_battleship_grey))
        }
    }

    override fun getItemCount(): Int {
        return durations.size
    }

    inner class DateDurationViewHolder(var textView: TextView) : RecyclerView.ViewHolder(textView)
}
