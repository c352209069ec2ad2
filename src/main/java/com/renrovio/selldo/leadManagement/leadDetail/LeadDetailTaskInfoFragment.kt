/*
 * Shows the tasks of the lead open in the host LeadDetailActivity and lets the user add, view,
 * edit, complete or archive them. The list itself lives in the activity's leadDetailTaskList
 * LiveData. This fragment observes it and rebuilds the adapter on every change, and each path that
 * alters a task writes a new value back into it. Results from AddTaskActivity and
 * TaskDetailActivity arrive through startForResult. Status changes go through taskViewModel, which
 * reports to onSuccess and onFailure because this fragment is passed to it as the ApiListener.
 * init relies on leadDetailActivity, which onCreate sets.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.FragmentLeadDetailTaskInfoBinding
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.task.AddTaskActivity
import com.renrovio.selldo.task.TaskDetailActivity
import com.renrovio.selldo.task.TaskViewModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.BottomSheetUtils
import com.renrovio.selldo.utils.SellDoSnackBar

class LeadDetailTaskInfoFragment : BaseFragment(), View.OnClickListener, ApiListener {
    private lateinit var dataBind: FragmentLeadDetailTaskInfoBinding
    /**
     * Stays null if handleException yields null, and every ?. call on it below then does nothing.
     */
    private var leadDetailActivity: LeadDetailActivity? = null
    var taskViewModel: TaskViewModel? = null
    var salesId: String? = null
    /**
     * Undo for a status that was changed locally before the server answered: cleared on success,
     * run and cleared on failure. Only one is held, so a second toggle before the first answers
     * replaces it.
     */
    private var revertPendingStatus: (() -> Unit)? = null
    /**
     * Keeps the snackbar observer on taskDetail to a single registration; without it each success
     * would add another observer and repeat the snackbar.
     */
    private var statusSnackbarObserved = false

    override fun layoutId(): Int {
        return R.layout.fragment_lead_detail_task_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        leadDetailActivity = AppUtils.handleException({
            activity as LeadDetailActivity
        })
        // Read once here; if the lead detail has no value yet this stays null and is passed as
        // null to TaskDetailActivity and toggleTaskStatus.
        salesId = leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.extras?.salesId?.id
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null) {
            when (id) {
                R.id.fab_add_task -> {
                    val intent = Intent(activity, AddTaskActivity::class.java)
                    intent.putExtra(
                        "key_lead_id",
                        leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.id
                    )
                    // The created task comes back through startForResult under
                    // "arg_added_task_detail".
                    startForResult.launch(intent)
                    activity?.overridePendingTransition(
                        R.anim.slide_in_up,
                        R.anim.no_animation
                    )
                }

                R.id.image_button_back -> leadDetailActivity?.onBackPressed()
            }
        }
    }

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentLeadDetailTaskInfoBinding)

        // Without apiInterface the view model stays null, so the status actions in the bottom
        // sheet return early and observeTaskStatusChange registers nothing.
        if (leadDetailActivity?.apiInterface != null) {
            taskViewModel = TaskViewModel(TaskRepository(leadDetailActivity?.apiInterface!!), this)
        }
        observeTaskList()
        observeTaskStatusChange()
    }

    override fun setupBindings() {
        //Override this method if required.
    }

    override fun handleViews() {
        with(dataBind.listTask) {
            this.layoutManager = LinearLayoutManager(this.context)
            this.addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
            // "!= false" turns on hide-on-scroll when isIsMine is true or still unknown (null),
            // while the check below hides the FAB only when it is explicitly false.
            if (leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine != false) {
                AppUtils.hideFabOnScroll(this, dataBind.fabAddTask)
            }
            dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_task)
        }

        if (leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine == false) {
            dataBind.fabAddTask.hide()
        }

        with(dataBind) {
            imageButtonBack.setOnClickListener(this@LeadDetailTaskInfoFragment)
            fabAddTask.setOnClickListener(this@LeadDetailTaskInfoFragment)
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data

                // A new task is inserted at index 0 so it shows at the top, and an edited or
                // viewed task is merged by id through updateTaskList.
                if (intent != null && intent.hasExtra("arg_added_task_detail")) {
                    val addedTask = AppUtils.handleException({
                        intent.getSerializableExtra("arg_added_task_detail") as TaskListResponse.TaskDetail
                    })
                    var data = leadDetailActivity?.leadDetailTaskList?.value
                    if (addedTask != null) {
                        data?.add(0, addedTask)
                        // Assigning the same mutated list back to value is what makes
                        // observeTaskList rebuild the adapter.
                        leadDetailActivity?.leadDetailTaskList?.value = data

                    }
                } else if (intent != null && intent.hasExtra("arg_task_detail")) {
                    val updatedTask = AppUtils.handleException({
                        intent.getSerializableExtra("arg_task_detail") as TaskListResponse.TaskDetail
                    })

                    if (updatedTask != null) updateTaskList(updatedTask)
                }
            }
        }

    /**
     * The action strings must match the labels built in observeTaskList exactly, or no branch
     * runs.
     */
    fun onItemClickListener(action: String, task: TaskListResponse.TaskDetail) {
        when (action) {
            "View" -> {
                val taskId = task.id
                val intent = Intent(context, TaskDetailActivity::class.java)
                intent.putExtra("arg_task_id", taskId)
                intent.putExtra("arg_sales_id", salesId)
                startForResult.launch(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }

            "Edit" -> {
                val intent = Intent(activity, AddTaskActivity::class.java)
                intent.putExtra("arg_task_detail", task)
                startForResult.launch(intent)
                activity?.overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.no_animation
                )
            }

            "Mark as Archived", "Mark as Completed" -> {
                // The status is set on the task before the request so that the same object is sent
                // to toggleTaskStatus. The previous status is restored if the request fails.
                val viewModel = taskViewModel ?: return
                // Example: an OPEN task marked completed is sent as COMPLETED, and if the request
                // fails, onFailure sets it back to OPEN.
                val previousStatus = task.status
                revertPendingStatus = { task.status = previousStatus }
                task.status =
                    if (action == "Mark as Completed") TaskConstants.TaskType.COMPLETED.toString() else TaskConstants.TaskType.ARCHIVED.toString()
                viewModel.toggleTaskStatus(salesId, task.id, task)
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        //Override this method if required.
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // Only request code 1108 is handled, and other successes are ignored.
            1108 -> {
                revertPendingStatus = null
                AnalyticsConsts.setAnalyticsData("action_toggles_task_status")
                // On the first success the observer is attached, and later changes to taskDetail
                // reach that same observer, so it is never added twice.
                if (statusSnackbarObserved) return
                statusSnackbarObserved = true
                taskViewModel?.taskDetail?.observe(this@LeadDetailTaskInfoFragment) { data ->
                    SellDoSnackBar.showSnackBar(
                        context,
                        dataBind.rootTaskInfo,
                        "Task marked as ${data.status}!",
                        SellDoSnackBar.SUCCESS
                    )
                }
            }
        }
    }

    /**
     * Runs the pending undo for any failing request code, so the task object in the list gets its
     * old status back.
     */
    override fun onFailure(message: String, requestCode: Int) {
        revertPendingStatus?.invoke()
        revertPendingStatus = null
        SellDoSnackBar.showSnackBar(context, dataBind.rootTaskInfo, message, SellDoSnackBar.ERROR)
    }

    private fun observeTaskList() {
        leadDetailActivity?.leadDetailTaskList?.observe(this) {
            with(dataBind) {
                // The empty view appears only when the list has zero items.
                viewListEmpty.rootEmptyView.visibility =
                    if (it.size < 1) View.VISIBLE
                    else View.GONE
                // A new adapter is built on each emission. The first lambda opens the action sheet
                // and the second is a one-step complete.
                listTask.adapter = LeadDetailTasksAdapter(activity, it,
                    leadDetailActivity?.viewModel?.leadBasicDetailResponse?.value?.isIsMine,
                    { task ->
                        val optionsList = arrayListOf(
                            "View",
                            "Edit",
                            "Mark as Completed",
                            "Mark as Archived"
                        )

                        val excludeOptionsList = listOf(
                            TaskConstants.TaskType.COMPLETED.toString(),
                            TaskConstants.TaskType.ARCHIVED.toString()
                        )

                        // For completed or archived tasks only "View" and "Mark as Archived"
                        // remain.
                        if (excludeOptionsList.contains(task.status)) {
                            optionsList.remove("Edit")
                            optionsList.remove("Mark as Completed")
                        }

                        BottomSheetUtils.showBottomSheet(
                            this@LeadDetailTaskInfoFragment.context,
                            TITLE_TASK_ACTION,
                            BottomSheetListAdapter(optionsList) { position ->
                                onItemClickListener(optionsList[position], task)
                            })
                    }, { task ->
                        if (task.status == TaskConstants.TaskType.OPEN.toString()) {
                            // Only OPEN tasks take the one-step complete, and the undo restores
                            // OPEN if the request fails.
                            revertPendingStatus = { task.status = TaskConstants.TaskType.OPEN.toString() }
                            task.status = TaskConstants.TaskType.COMPLETED.toString()

                            taskViewModel?.toggleTaskStatus(salesId, task.id, task)
                        }
                    })
            }
        }
    }

    private fun observeTaskStatusChange() {
        // This observer and the snackbar one both watch taskDetail, and this one merges each
        // returned task into the list.
        taskViewModel?.taskDetail?.observe(this) { data ->
            updateTaskList(data)
        }
    }

    private fun updateTaskList(updatedTask: TaskListResponse.TaskDetail) {
        val data = leadDetailActivity?.leadDetailTaskList?.value
        // Example: ids [a, b, c] with b returned as ARCHIVED gives removeAt(1), leaving [a, c].
        // Any other status replaces b in place. If the id is not found (-1) or the list is null,
        // nothing changes.
        val index = data?.indexOfFirst { task ->
            task.id == updatedTask.id
        }
        if (index != null && index > -1) {

            if (updatedTask.status == TaskConstants.TaskType.ARCHIVED.toString()) {
                data.removeAt(index)
            } else
                data[index] = updatedTask

            leadDetailActivity?.leadDetailTaskList?.value = data
        }
    }

    companion object {
        /**
         * Title shown on the action bottom sheet.
         */
        private const val TITLE_TASK_ACTION = "Task Action"

        @JvmStatic
        fun newInstance(): LeadDetailTaskInfoFragment {
            return LeadDetailTaskInfoFragment()
        }
    }
}
