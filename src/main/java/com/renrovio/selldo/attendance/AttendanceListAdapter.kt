/*
 * Shows attendance rows in a RecyclerView, with null entries in the list drawn as loading shimmer
 * rows. getItemViewType picks the row kind from nullness, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only the real rows. Binding styles seven weekday circles from
 * the row's availability flags. For the weekday equal to todaysDay it also sets the headline text
 * and the status badge, and it shows the info icon only when that text reads "Not\nAvailable".
 * Taps go to OnItemClick, and updateList swaps in a new list and redraws every row.
 */
package com.renrovio.selldo.attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemAttendanceBinding
import com.renrovio.selldo.model.AttendanceResult
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder

/**
 * context may be null, and then every getDrawable call yields null, which clears the backgrounds
 * it is assigned to. todaysDay must have at least one character, because its first letter becomes
 * the badge text. It is lowercased and compared with the English weekday names "monday" through
 * "sunday".
 */
class AttendanceListAdapter(
    private val context: Context?,
    private var tasksList: ArrayList<AttendanceResult?>,
    private val todaysDay: String,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The row-kind codes returned by getItemViewType and checked again in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row, because no
     * finer-grained change is reported.
     */
    fun updateList(list: ArrayList<AttendanceResult?>) {
        this.tasksList = list
        notifyDataSetChanged()
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets the shimmer layout, so a null entry always
     * becomes a loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ITEM) {
            val binding: ListItemAttendanceBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_attendance,
                parent,
                false
            )
            return TasksViewHolder(binding)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            return LoadMoreViewHolder(parent, view)
        }
    }

    /**
     * Loading rows have nothing to bind. A null entry is skipped as well, though getItemViewType
     * already routes nulls to the loading holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TasksViewHolder) {
            val list = tasksList[position]
            list?.let {
                holder.bindItems(it)
            }
        }
    }

    // A null entry marks the loading placeholder row
    override fun getItemViewType(position: Int): Int {
        return if (tasksList[position] == null){
            VIEW_TYPE_LOADING
        }else{
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return tasksList.size
    }

    inner class TasksViewHolder(val binding: ListItemAttendanceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Example: with todaysDay "Wednesday" and wednesday true, the Wed circle gets the
         * available border, the label reads "Available", the badge gets the attendance border and
         * the letter "W", and the info icon is hidden. If availability itself is null, every check
         * below is false, so all seven circles get the plain border and today's label reads
         * "Not\nAvailable".
         */
        fun bindItems(attendance: AttendanceResult) = with(binding) {
            binding.textTaskTitle.text = attendance.name
            // The badge shows the first character in its original case, for example "M" for
            // "Monday".
            imageTaskStatus.text = todaysDay.substring(0,1)
            // Each day sets its circle in both branches, so a recycled row never keeps a circle
            // from the item it showed before. Only the day that matches todaysDay touches the
            // label and badge.
            if (attendance.availability?.monday == true){
                imageAttendanceMon.background = context?.resources?.getDrawable(R.drawable.background_circle_border_available)

                if (todaysDay.lowercase() == "monday")
                {
                    textTitleAvailability.text = "Available"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_attendance)
                }
            }
            else{
                imageAttendanceMon.background = context?.resources?.getDrawable(R.drawable.background_circle_border)

                if (todaysDay.lowercase() == "monday"){
                    textTitleAvailability.text = "Not\nAvailable"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_not_available)
                }
            }
            // The same pattern repeats for each remaining weekday, changing only the flag, the
            // circle view and the matched day name.
            if (attendance.availability?.tuesday == true){
                imageAttendanceTue.background = context?.resources?.getDrawable(R.drawable.background_circle_border_available)
                if (todaysDay.lowercase() == "tuesday")
                {
                    textTitleAvailability.text = "Available"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_attendance)
                }
            }
            else{
                imageAttendanceTue.background = context?.resources?.getDrawable(R.drawable.background_circle_border)

                if (todaysDay.lowercase() == "tuesday"){
                    textTitleAvailability.text = "Not\nAvailable"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_not_available)
                }
            }
            if (attendance.availability?.wednesday == true){
                imageAttendanceWed.background = context?.resources?.getDrawable(R.drawable.background_circle_border_available)
                if (todaysDay.lowercase() == "wednesday")
                {
                    textTitleAvailability.text = "Available"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_attendance)
                }
            }
            else{
                imageAttendanceWed.background = context?.resources?.getDrawable(R.drawable.background_circle_border)

                if (todaysDay.lowercase() == "wednesday"){
                    textTitleAvailability.text = "Not\nAvailable"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_not_available)
                }
            }
            if (attendance.availability?.thursday == true){
                imageAttendanceThu.background = context?.resources?.getDrawable(R.drawable.background_circle_border_available)
                if (todaysDay.lowercase() == "thursday")
                {
                    textTitleAvailability.text = "Available"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_attendance)
                }
            }
            else{
                imageAttendanceThu.background = context?.resources?.getDrawable(R.drawable.background_circle_border)
                if (todaysDay.lowercase() == "thursday"){
                    textTitleAvailability.text = "Not\nAvailable"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_not_available)
                }
            }
            if (attendance.availability?.friday == true){
                imageAttendanceFri.background = context?.resources?.getDrawable(R.drawable.background_circle_border_available)
                if (todaysDay.lowercase() == "friday")
                {
                    textTitleAvailability.text = "Available"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_attendance)
                }
            }
            else{
                imageAttendanceFri.background = context?.resources?.getDrawable(R.drawable.background_circle_border)

                if (todaysDay.lowercase() == "friday"){
                    textTitleAvailability.text = "Not\nAvailable"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_not_available)
                }
            }
            if (attendance.availability?.saturday == true){
                imageAttendanceSat.background = context?.resources?.getDrawable(R.drawable.background_circle_border_available)
                if (todaysDay.lowercase() == "saturday")
                {
                    textTitleAvailability.text = "Available"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_attendance)
                }
            }
            else{
                imageAttendanceSat.background = context?.resources?.getDrawable(R.drawable.background_circle_border)

                if (todaysDay.lowercase() == "saturday"){
                    textTitleAvailability.text = "Not\nAvailable"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_not_available)
                }
            }
            if (attendance.availability?.sunday == true){
                imageAttendanceSun.background = context?.resources?.getDrawable(R.drawable.background_circle_border_available)
                if (todaysDay.lowercase() == "sunday")
                {
                    textTitleAvailability.text = "Available"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_attendance)
                }
            }
            else{
                imageAttendanceSun.background = context?.resources?.getDrawable(R.drawable.background_circle_border)

                if (todaysDay.lowercase() == "sunday"){
                    textTitleAvailability.text = "Not\nAvailable"
                    imageTaskStatus.background =
                        context?.resources?.getDrawable(R.drawable.background_circle_border_not_available)
                }
            }

            // Visibility depends on the exact text set above. If todaysDay matches none of the
            // seven names, the label still holds whatever text the recycled view had, and that
            // text decides the icon.
            if (binding.textTitleAvailability.text.toString() == "Not\nAvailable") AppUtils.show(imageInfo) else AppUtils.hide(imageInfo)
            // The listener is set again on each bind, so a recycled row reports its current item
            // and not an earlier one.
            imageInfo.setOnClickListener {
                // The day is passed lowercased, in the same form as the day names compared above.
                onItemClick.onUserInfoClick(attendance, todaysDay.lowercase())
            }

            // A tap anywhere on the row reports the item. The info icon has its own listener, so a
            // tap on the icon calls onUserInfoClick.
            itemView.setOnClickListener {
                onItemClick.onUserClick(attendance)
            }
        }
    }
}
