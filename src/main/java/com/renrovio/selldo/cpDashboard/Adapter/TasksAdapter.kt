/*
 * Binds task details into RecyclerView rows showing the title, the description, a status icon, a
 * formatted due date and the lead id. Each bind resets the option icon, the priority label and the
 * description's visibility, so recycled rows don't carry over earlier state.
 */
package com.renrovio.selldo.cpDashboard.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.databinding.ListItemLeadDetailTaskBinding
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.utils.AppUtils

class TasksAdapter(
    private val context: Context?,
    private val tasksList: List<TaskListResponse.TaskDetail>
) : RecyclerView.Adapter<TasksAdapter.MySvAdapter>() {


    inner class MySvAdapter(val binding : ListItemLeadDetailTaskBinding ): RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySvAdapter {
        val binding: ListItemLeadDetailTaskBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_lead_detail_task, parent, false)
        return MySvAdapter(binding)
    }

    override fun getItemCount(): Int {
        return tasksList.size
    }

    override fun onBindViewHolder(holder: MySvAdapter, position: Int) {
        val taskList: TaskListResponse.TaskDetail? = tasksList.get(position)
        val binding = holder.binding
        // INVISIBLE rather than GONE hides the option icon but keeps its space in the row layout.
        binding.imageTaskOption.visibility = View.INVISIBLE
        binding.textTaskTitle.text = taskList?.title
        binding.textTaskDescription.text = taskList?.description

        // Status is compared with the string form of the TaskType values; any other value,
        // including null, gets the archived icon.
        when (taskList?.status) {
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
        // The due date is parsed with a single offset pattern and printed as "MMM dd, yyyy hh:mm
        // a"; a blank result is turned into null, so the view shows no text.
        binding.textTaskDueBy.text = AppUtils.changeDateFormat(
            taskList?.dueOn, "MMM dd, yyyy hh:mm a",
            arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        ).takeUnless { it.isBlank() }?.toString()
        binding.textTaskAssignTo.text = "#" + taskList?.leadId

        // Description is hidden when it is null or blank and shown otherwise, which resets a
        // reused row either way.
        binding.textTaskDescription.visibility = if (taskList?.description.isNullOrBlank()) View.GONE else View.VISIBLE
        AppUtils.hide(binding.textTaskPriority)
    }
}
