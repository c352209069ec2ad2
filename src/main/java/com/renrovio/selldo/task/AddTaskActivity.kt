/*
 * One screen serves both adding and editing. onCreate builds the view model, fills the form when a
 * task was passed, observes the assignee, folder and file lists, then requests assignees and
 * folders. Picking a folder loads its files, and picking a file adds it to the attachment list.
 * saveTask validates the form and then writes the form into the passed TaskDetail, or into a new
 * one. It calls add or edit, and the view model reports back through onStarted, onSuccess and
 * onFailure. The result handling in onSuccess depends on which request finished and on whether a
 * lead id was passed.
 */
package com.renrovio.selldo.task

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivityAddTaskBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.task.TaskListResponse.TaskDetail
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adds a task, or edits the one passed as "arg_task_detail". A task added from a lead
 * ("key_lead_id") is returned as "arg_added_task_detail"; an edited one as "arg_task_detail". A task
 * added from the task list reopens the home screen on the task list ("key_new_add_task").
 */
class AddTaskActivity : AppCompatActivity(), ApiListener {

    /**
     * Set in onCreate before any listener can fire.
     */
    private lateinit var dataBind: ActivityAddTaskBinding
    private lateinit var viewModel: TaskViewModel
    /**
     * Non-null means edit mode. Its values seed the form, and saveTask writes the changes back
     * into this same object.
     */
    private var taskDetail: TaskDetail? = null
    private var leadId: String? = null
    private var salesId: String? = null
    /**
     * Stays null until the user picks both a date and a time. While it is null, saveTask leaves
     * the task's dueOn as it was.
     */
    private var dueCalendar: Calendar? = null
    /**
     * Id and name pairs from the last assignee response. selectedKey maps the shown name back to
     * its id.
     */
    private var assignees = listOf<Pair<String, String>>()
    /**
     * Files of the folder picked last. A position in the attachment dropdown indexes into this
     * list.
     */
    private var folderFiles = listOf<AttachmentByFolderResponse>()
    /**
     * The chosen files, with no two sharing an id. saveTask sends them as comma-joined ids and as
     * assetData.
     */
    private val attachments = ArrayList<AttachmentByFolderResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = ActivityAddTaskBinding.inflate(layoutInflater)
        setContentView(dataBind.root)
        val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
        viewModel = ViewModelProvider(this, TaskViewModelFactory(TaskRepository(apiInterface), this))[TaskViewModel::class.java]
        salesId = ConstantUtils.getCurrentUserSalesId(this)
        // No extra gives null, which selects add mode.
        taskDetail = intent.getSerializableExtra("arg_task_detail") as TaskDetail?
        leadId = intent.getStringExtra("key_lead_id")

        dataBind.imageClose.setOnClickListener { finish() }
        // Only the labels are shown. The keys are recovered at save time through selectedKey.
        setOptions(dataBind.inputPriority, viewModel.getPriorities())
        setOptions(dataBind.inputStatus, viewModel.getStatuses())
        dataBind.inputDueDate.setOnClickListener { pickDueDate() }
        dataBind.buttonSave.setOnClickListener { saveTask() }

        // A new task is always opened, so the status is chosen only when editing.
        dataBind.textInputStatus.visibility = if (taskDetail == null) android.view.View.GONE else android.view.View.VISIBLE
        // Fills the form from the task being edited.
        taskDetail?.let { task ->
            dataBind.textTitleAddTask.text = getString(R.string.title_edit_task)
            dataBind.inputTaskTitle.setText(task.title)
            // "--" is a display placeholder for an empty value, so it leaves the field empty.
            dataBind.inputTaskDescription.setText(task.description?.takeIf { it != "--" })
            dataBind.inputDueDate.setText(task.getDueDateTime().takeIf { it != "--" })
            // Passing false to setText keeps the dropdown from filtering and popping up while the
            // value is set.
            dataBind.inputPriority.setText(task.priority?.let { AppUtils.getReadableName(it) }, false)
            dataBind.inputStatus.setText(task.status?.let { AppUtils.getReadableName(it) }, false)
            dataBind.inputAssignee.setText(task.assigneeName, false)
            // Existing attachments are kept, and newly picked files are added after them.
            task.assetData?.let { attachments.addAll(it) }
            showAttachments()
        }

        viewModel.assigneeList.observe(this) { list ->
            assignees = list.map { Pair(it.id.toString(), it.text.toString()) }
            setOptions(dataBind.inputAssignee, assignees)
        }
        viewModel.attachmentList.observe(this) { folders ->
            dataBind.inputAttachmentFolder.setAdapter(ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, folders))
            dataBind.inputAttachmentFolder.setOnItemClickListener { _, _, position, _ ->
                viewModel.getAttachmentFromFolder(folders[position])
            }
        }
        viewModel.attachmentByFolderList.observe(this) { files ->
            folderFiles = files
            // A new folder's files replace the old ones. The shown file name is cleared, because
            // it belonged to the previous folder.
            dataBind.inputAttachment.setText("", false)
            dataBind.inputAttachment.setAdapter(ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, files.map { it.name }))
        }
        dataBind.inputAttachment.setOnItemClickListener { _, _, position, _ ->
            folderFiles.getOrNull(position)?.let { file ->
                if (attachments.none { it.id == file.id }) attachments.add(file)
                showAttachments()
            }
        }
        // Both lists load in the background. Their results reach the observers registered above.
        viewModel.getAssigneeList(ConstantUtils.getConstantsPreference(this))
        viewModel.getAttachment()
    }

    private fun setOptions(view: AutoCompleteTextView, options: List<Pair<String, String>>) {
        view.setAdapter(ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, options.map { it.second }))
    }

    /**
     * The key of the option whose label is shown, or the current value when none matches.
     */
    private fun selectedKey(view: AutoCompleteTextView, options: List<Pair<String, String>>, current: String?): String? {
        val label = view.text.toString()
        // With options [("high", "High")], the label "High" gives "high". A label the user typed,
        // or an empty one, gives current back unchanged.
        return options.firstOrNull { it.second == label }?.first ?: current
    }

    private fun showAttachments() {
        dataBind.textAttachments.text = attachments.joinToString("\n") { it.name }
    }

    private fun pickDueDate() {
        // Reopening the picker starts from the last choice. The same Calendar is changed in place
        // and then stored.
        val calendar = dueCalendar ?: Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            TimePickerDialog(this, { _, hour, minute ->
                calendar.set(year, month, day, hour, minute, 0)
                dueCalendar = calendar
                // This display text is only for the field. saveTask formats dueOn from
                // dueCalendar, not from this text.
                dataBind.inputDueDate.setText(SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH).format(calendar.time))
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun saveTask() {
        val title = dataBind.inputTaskTitle.text.toString().trim()
        dataBind.textInputTaskTitle.error = if (title.isEmpty()) getString(R.string.error_task_title) else null
        dataBind.textInputDueDate.error = if (dataBind.inputDueDate.text.isNullOrBlank()) getString(R.string.error_task_due_date) else null
        // Both error messages are set before returning, so a form missing both fields shows both
        // at once.
        if (title.isEmpty() || dataBind.inputDueDate.text.isNullOrBlank()) return

        // A new task is tied to the lead only when a lead id was passed. Otherwise taskableId and
        // taskableType stay null.
        val task = taskDetail ?: TaskDetail(taskableId = leadId, taskableType = leadId?.let { TaskConstants.TaskOn.LEADS.key })
        task.title = title
        task.description = dataBind.inputTaskDescription.text.toString()
        dueCalendar?.let {
            // XXX writes the device's zone offset, such as +05:30.
            task.dueOn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH).format(it.time)
        }
        // An untouched field keeps the task's old value through selectedKey's fallback. For a new
        // task that value is null.
        task.priority = selectedKey(dataBind.inputPriority, viewModel.getPriorities(), task.priority)
        task.status = selectedKey(dataBind.inputStatus, viewModel.getStatuses(), task.status)
        task.assigneeId = selectedKey(dataBind.inputAssignee, assignees, task.assigneeId)
        // An empty attachment list gives an empty string.
        task.assetIds = attachments.joinToString(",") { it.id }
        task.assetData = attachments

        // The edit call goes through editTak, with the id of the passed task.
        if (taskDetail == null) viewModel.addTask(salesId, task)
        else viewModel.editTak(salesId, task.id, task)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // The progress dialog shows only for save requests, not for the assignee or attachment
        // loads.
        if (requestCode == TaskRepository.API_ADD_TASK || requestCode == TaskRepository.API_EDIT_TASK) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            TaskRepository.API_ADD_TASK -> {
                GifProgress.getInstance().dismissProgress()
                // A lead screen that opened this one gets the new task back as a result. Otherwise
                // home reopens on the task list.
                if (leadId != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("arg_added_task_detail", response as TaskDetail))
                } else {
                    // CLEAR_TOP brings an existing home screen forward instead of stacking a new
                    // one.
                    startActivity(
                        Intent(this, HomeActivity::class.java)
                            .putExtra(AppConsts.KEY_NEW_ADD_TASK, true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                finish()
            }
            TaskRepository.API_EDIT_TASK -> {
                GifProgress.getInstance().dismissProgress()
                // The edited task goes back under the same key it arrived with.
                setResult(Activity.RESULT_OK, Intent().putExtra("arg_task_detail", response as TaskDetail))
                finish()
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Dismissal runs for every failed request, including list loads that never showed
        // progress.
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(this, dataBind.rootAddTask, message, SellDoSnackBar.ERROR)
    }
}
