/*
 * Binds a list of performance entries into RecyclerView rows, each showing a title, a count and,
 * when enabled, a progress bar measured against a target. onCreateViewHolder inflates a data-bound
 * row, and onBindViewHolder hands the entry at that position to bindItems. bindItems fills texts,
 * progress, tint and visibility in a fixed sequence in which later steps overwrite earlier ones.
 * For duration entries, timeConversion splits the seconds into two value and unit pairs. bindItems
 * writes a clamped count back into the entry, so binding changes the list the adapter holds.
 */
package com.renrovio.selldo.dashboard.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.dashboard.fragment.TodaysPerformanceFragment
import com.renrovio.selldo.databinding.ListItemTodaysPerformanceBinding
import com.renrovio.selldo.utils.AppUtils
import java.util.Locale
import kotlin.math.roundToInt

/**
 * context is used only to resolve tint colors, so a null context leaves the bar's tint as it was.
 * The list is read by reference, so any change the caller makes needs a RecyclerView notify call
 * before it appears.
 */
class TodaysPerformanceAdapter(
    private val context: Context?,
    private val todaysPerformanceList: ArrayList<TodaysPerformanceFragment.TodaysPerformance>) :
    RecyclerView.Adapter<TodaysPerformanceAdapter.TodaysPerformanceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodaysPerformanceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding: ListItemTodaysPerformanceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_todays_performance, parent, false)
        return TodaysPerformanceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TodaysPerformanceViewHolder, position: Int) {
        todaysPerformanceList[position].let {
            holder.bindItems(it)
        }
    }

    /**
     * The row count follows the list size at the time of each call.
     */
    override fun getItemCount(): Int {
        return todaysPerformanceList.size
    }

    inner class TodaysPerformanceViewHolder(
        val binding: ListItemTodaysPerformanceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Order matters here: the progress set near the top is a fallback. When isShowProgress is
         * true and the target is positive, the computed percentage further down replaces it.
         */
        fun bindItems(todaysPerformance: TodaysPerformanceFragment.TodaysPerformance) {
            binding.apply {
                // Negative counts are clamped to zero in the entry itself, so every later step and
                // any later bind see 0.
                if (todaysPerformance.count < 0)
                    todaysPerformance.count = 0
                textTitle.text = todaysPerformance.title
                textCount.text = todaysPerformance.count.toString()
                textPercentage.text = todaysPerformance.progressCount.toString()

                if (todaysPerformance.count == 0) {
                    progressPercentage.progress = 0
                } else {
                    if (todaysPerformance.count < 5) {
                        progressPercentage.progress = todaysPerformance.progressCount
                    } else {
                        progressPercentage.progress = todaysPerformance.progressCount
                    }
                }
                // A count at or above the target fills the bar. For example, a count of 12 against
                // a target of 10 gives 100.
                if (todaysPerformance.count >= todaysPerformance.progressCount) {
                    progressPercentage.progress = 100
                }
                if (!todaysPerformance.isShowProgress)
                    AppUtils.invisible(groupProgress)
                else
                {
                    // Only a positive target gets a percentage, which also keeps the division off
                    // zero. For example, a count of 90 seconds against a 3-minute target gives
                    // 90*100/180 = 50, shown as "50.00% of 3 min.". A plain count of 7 against 20
                    // gives "35.00% of 20".
                    if (todaysPerformance.progressCount > 0) {
                        // Talk time / callback time targets are in minutes while the count is in seconds
                        val progress = if (todaysPerformance.isTalktimeOrCallbackTime) {
                            (todaysPerformance.count.toDouble() * 100) / (todaysPerformance.progressCount.toDouble() * 60)
                        } else {
                            (todaysPerformance.count.toDouble() * 100) / todaysPerformance.progressCount.toDouble()
                        }
                        AppUtils.show(groupProgress)
                        // roundToInt rounds to the nearest integer, so 33.33 sets the bar to 33.
                        progressPercentage.progress = progress.roundToInt()
                        textPercentage.text = if (todaysPerformance.isTalktimeOrCallbackTime) {
                            String.format(Locale.ENGLISH, "%.2f", progress) + "% of " + todaysPerformance.progressCount + " min."
                        } else{
                            String.format(Locale.ENGLISH, "%.2f", progress) + "% of " + todaysPerformance.progressCount
                        }
                        if (context != null) {
                            // The tint bands are: below 30 failure, from 30 up to but not
                            // including 80 warning, and 80 or more success. For example, 35.0 is
                            // warning and 80.0 is success.
                            val color = if (progress < 30) {
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_failure))
                            } else {
                                if (progress >= 30.0 && progress < 80.0) {
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(context, R.color.color_warning))
                                } else {
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(context, R.color.color_success))
                                }
                            }
                            progressPercentage.progressTintList = color
                        }
                    }
                    else
                        AppUtils.invisible(groupProgress)
                }

                // For durations, timeConversion replaces textCount with the larger time part.
                // Otherwise the raw count is shown and the unit views are hidden.
                if (todaysPerformance.isShowTime){
                    timeConversion(
                        todaysPerformance.count, binding
                    )
                    AppUtils.show(groupUnit)
                    AppUtils.show(textUnit)
                }
                else {
                    textCount.text = String.format(Locale.ENGLISH, todaysPerformance.count.toString())
                    AppUtils.hide(groupUnit)
                    AppUtils.hide(textUnit)
                }

                if (todaysPerformance.count < todaysPerformance.progressCount) {
                    if (todaysPerformance.progressCount == 0)
                        textUnit.visibility = View.GONE
                    else if (todaysPerformance.isShowTime)
                        textUnit.visibility = View.VISIBLE
                }
                else if (todaysPerformance.isShowTime) {
                    textUnit.visibility = View.VISIBLE
                }
            }
        }

        // Splits a duration in seconds into hours/minutes or minutes/seconds for display
        private fun timeConversion(count: Int, holder: ListItemTodaysPerformanceBinding) {
            // Zero is shown as "0 min 0 sec".
            if(count == 0){
                holder.textCount.text = 0.toString()
                holder.textUnit.text = " min"
                holder.textUnitMax.text = 0.toString()
                holder.textUnitMin.text = " sec"
            }
            else{
                // 3725 seconds gives sec 5, minutes 62 and hours 1, then minutes 2, shown as "1 hr
                // 2 min", with the seconds dropped. 125 seconds gives "2 min 5 sec".
                val sec: Int = count % 60
                var minutes = count/60
                var hours = minutes /60
                minutes %= 60
                var secStr = sec.toString()
                var minStr = minutes.toString()
                var hourStr = hours.toString()
                if (hours > 0){
                    holder.textCount.text = hourStr
                    holder.textUnit.text = " hr"
                    holder.textUnitMax.text = minStr
                    holder.textUnitMin.text = " min"
                }
                else if((hours < 0) && (minutes > 0) && (sec > 0)){
                    holder.textCount.text = minStr
                    holder.textUnit.text = " min"
                    holder.textUnitMax.text = secStr
                    holder.textUnitMin.text = " sec"
                }
                else{
                    holder.textCount.text = minStr
                    holder.textUnit.text = " min"
                    holder.textUnitMax.text = secStr
                    holder.textUnitMin.text = " sec"
                }
            }
        }

    }

}
