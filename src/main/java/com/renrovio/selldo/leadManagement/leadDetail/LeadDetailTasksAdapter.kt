/*
 * Shows a lead's tasks in a RecyclerView, where a null entry in the list stands for a loading row
 * drawn with a shimmer layout. getItemViewType picks the row type from whether the entry is null,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills only task rows and
 * leaves loading rows as inflated. Each task row shows the title, description, due date, assignee,
 * a priority coloured by level and a status icon. The option and status icons pass the task to the
 * callbacks unless leadIsMine is false.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.databinding.ListItemLeadDetailTaskBinding
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder
import java.util.Locale

/**
 * Only an explicit false for leadIsMine disables the icons, so null behaves like true; a null
 * taskStatusListener makes status taps do nothing.
 */
class LeadDetailTasksAdapter(private val context: Context?,
                             private val tasksList: List<TaskListResponse.TaskDetail?>,
                             private val leadIsMine : Boolean? = true,
                             private val moreOptionListener: (TaskListResponse.TaskDetail) -> Unit,
                             private val taskStatusListener: ((TaskListResponse.TaskDetail) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM){
            TasksViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_lead_detail_task,
                    parent,
                    false
                )
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            LoadMoreViewHolder(parent, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TasksViewHolder) {
            // The list is read by position on every call, so the caller must notify the adapter
            // after changing it; null entries are never bound.
            val task = tasksList[position]
            if (task != null) holder.bindItems(task)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list of three tasks followed by null has four rows, and position 3 gets
        // the shimmer layout.
        return if (tasksList[position] == null) VIEW_TYPE_LOADING
        else VIEW_TYPE_ITEM
    }

    override fun getItemCount() = tasksList.size

    inner class TasksViewHolder(val binding: ListItemLeadDetailTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(task: TaskListResponse.TaskDetail) {
            with(binding){

                textTaskTitle.text = task.title

                textTaskDescription.text = task.description

                // dueOn is parsed with an ISO-8601 pattern that has milliseconds and an offset; a
                // null or blank result leaves the text null, so the row never shows a bare "Due
                // By: ".
                textTaskDueBy.text = AppUtils.changeDateFormat(task.dueOn,"MMM dd, yyyy hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")).takeUnless { it.isNullOrBlank() }?.let { "Due By: $it" }

                textTaskAssignTo.text = "Assign To: ${task.assigneeName}"

                // Visibility is set in both cases, so a recycled row does not keep a previous
                // task's hidden or shown state.
                textTaskDescription.visibility = if (task.description.isNullOrBlank()) View.GONE else View.VISIBLE

                // A null priority sets the text to null, and "high" becomes "High".
                textTaskPriority.text = task.priority?.capitalize(Locale.getDefault())

                // The empty lambdas keep both icons clickable but do nothing.
                if (leadIsMine == false){
                    AppUtils.invisible(imageTaskOption)
                    imageTaskOption.setOnClickListener {  }
                    imageTaskStatus.setOnClickListener {  }
                }else {
                    AppUtils.show(imageTaskOption)
                    imageTaskOption.setOnClickListener {
                        moreOptionListener.invoke(task)
                    }

                    imageTaskStatus.setOnClickListener {
                        taskStatusListener?.invoke(task)
                    }
                }

                // With a null context, neither the priority colour nor the status icon is set
                // here, so a recycled row keeps whatever it showed before.
                context?.let { cxt ->
                    when(task.priority) {
                        TaskConstants.TaskPriority.MEDIUM.toString() -> {
                            binding.textTaskPriority.setTextColor(ContextCompat.getColor(cxt, R.color.color_squash))
                        }
                        TaskConstants.TaskPriority.HIGH.toString() -> {
                            binding.textTaskPriority.setTextColor(ContextCompat.getColor(cxt, R.color.color_pastel_red))
                        }
                        TaskConstants.TaskPriority.LOW.toString() -> {
                            binding.textTaskPriority.setTextColor(ContextCompat.getColor(cxt, R.color.color_bali_hai))
                        }
                    }
                    // Any status other than OPEN or COMPLETED, including null, gets the archived
                    // icon.
                    when(task.status) {
                        TaskConstants.TaskType.OPEN.toString() -> {
                            binding.imageTaskStatus.setImageResource(R.drawable.ic_task_open)
                        }
                        TaskConstants.TaskType.COMPLETED.toString() -> {
                            binding.imageTaskStatus.setImageResource(R.drawable.ic_task_completed)
                        }
                        else -> {
                            binding.imageTaskStatus.setImageResource(R.drawable.ic_task_archived)
                        }
                    }
                }
            }
        }
    }
}
