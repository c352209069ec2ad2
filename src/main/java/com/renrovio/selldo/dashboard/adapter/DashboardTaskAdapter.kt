/*
 * Feeds a RecyclerView with dashboard tasks, where a null entry in the list stands for a loading
 * row. getItemViewType picks the view type from that nullness, and onCreateViewHolder inflates
 * either a task row or a shimmer placeholder to match. onBindViewHolder binds only task rows. The
 * list is held as passed in, not copied, so changes the caller makes appear once the adapter is
 * notified. Row taps report the current adapter position to itemClickListener.
 */
package com.renrovio.selldo.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.databinding.ListItemDashboardTaskBinding
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.utils.LoadMoreViewHolder

class DashboardTaskAdapter(
    private val tasks: MutableList<TaskListResponse.TaskDetail?>,
    private val itemClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Any view type other than VIEW_TYPE_ITEM gets the shimmer row in onCreateViewHolder.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding: ListItemDashboardTaskBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_dashboard_task,
                parent,
                false
            )
            TasksViewHolder(binding)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            // Placeholder holders are never bound, because onBindViewHolder only handles
            // TasksViewHolder.
            LoadMoreViewHolder(parent, view, R.layout.shimmer_placeholder_list_item)
        }
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (tasks[position] == null) { //if List item is null so the type of view will be loading single item
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TasksViewHolder) {
            // The task goes to the layout's binding variable, and bindItems then sets the priority
            // colour and the click handler.
            holder.listItemDashboardTaskBinding.task = tasks[position]
            holder.bindItems(tasks[position])
        }
    }

    inner class TasksViewHolder(val listItemDashboardTaskBinding: ListItemDashboardTaskBinding) :
        RecyclerView.ViewHolder(listItemDashboardTaskBinding.root) {

        fun bindItems(task: TaskListResponse.TaskDetail?) {
            // The priority string is compared with each TaskConstants.TaskPriority value's
            // toString. For example, a match with HIGH gives pastel red text. A null task or a
            // priority matching none of the three falls through every branch, so the text keeps
            // the colour from the view's previous binding.
            when {
                task?.priority == TaskConstants.TaskPriority.MEDIUM.toString() -> {
                    val color: Int = ContextCompat.getColor(
                        listItemDashboardTaskBinding.textTaskPriority.context,
                        R.color.color_squash
                    )
                    listItemDashboardTaskBinding.textTaskPriority.setTextColor(color)
                }
                task?.priority == TaskConstants.TaskPriority.HIGH.toString() -> {
                    val color: Int = ContextCompat.getColor(
                        listItemDashboardTaskBinding.textTaskPriority.context,
                        R.color.color_pastel_red
                    )
                    listItemDashboardTaskBinding.textTaskPriority.setTextColor(color)
                }
                task?.priority == TaskConstants.TaskPriority.LOW.toString() -> {
                    val color: Int = ContextCompat.getColor(
                        listItemDashboardTaskBinding.textTaskPriority.context,
                        R.color.color_bali_hai
                    )
                    listItemDashboardTaskBinding.textTaskPriority.setTextColor(color)
                }
            }

            // A listener is set on every bind. bindingAdapterPosition is read at click time, so it
            // reflects the row's current place even after earlier rows move.
            listItemDashboardTaskBinding.constraintTask.setOnClickListener {
                itemClickListener(bindingAdapterPosition)
            }
        }
    }
}
