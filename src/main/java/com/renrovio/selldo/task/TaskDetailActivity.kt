/*
 * Shows one task of a sale and lets the user mark it completed, using a TaskViewModel built on
 * TaskRepository. onCreate sets up the binding and view model, then reads the task and sales ids
 * from the intent. init then asks for the detail and observes taskDetail to fill in the title,
 * priority colour, status icon, a label/value list and the attachments. The activity passes itself
 * to the view model factory and handles ApiListener callbacks per request code to toggle loaders
 * and content visibility. After a successful status toggle it returns the updated task with
 * RESULT_OK and finishes.
 */
package com.renrovio.selldo.task

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.ActivityTaskDetailBinding
import com.renrovio.selldo.leadDetails.adapter.AttachmentAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailAdapter
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoAlertDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

class TaskDetailActivity : AppCompatActivity(), ApiListener {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognise the storage permission
         * answer.
         */
        private val PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE: Int = 101
    }

    private lateinit var dataBind: ActivityTaskDetailBinding
    private var taskId: String? = null
    private var salesId: String? = null

    /**
     * Nullable because of the safe call on getClient(), and handed unchanged to TaskRepository in
     * setupBindings.
     */
    private var apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var taskRepository: TaskRepository
    private lateinit var viewModel: TaskViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBindings()

        AnalyticsConsts.setCurrentScreen(this, javaClass.simpleName)

        val intent = intent
        // Both ids stay null unless arg_task_id is present; arg_sales_id is only read in that
        // case, and if it is absent salesId is null.
        if (intent != null && intent.hasExtra("arg_task_id")) {
            taskId = intent.getStringExtra("arg_task_id")
            salesId = intent.getStringExtra("arg_sales_id")
        }

        // Must run after setupBindings and after the ids are read, since init passes salesId and
        // taskId to viewModel.getTaskDetail.
        init()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE -> {
                // An empty result array counts as a denial too; the user only gets a snackbar
                // pointing to settings, with no new request.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AppUtils.showErrorSnackBar(
                        this, dataBind.layout,
                        "Please allow Storage Permission from settings to make download available!"
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so the closing screen slides down; the close icon also goes through
        // this method.
        overridePendingTransition(
            R.anim.no_animation, R.anim.slide_out_down
        )
    }

    private fun setupBindings() {
        // The repository must exist before the factory, and the content view must be set before
        // the binding's view model is assigned.
        taskRepository = TaskRepository(apiInterface)
        val factory = TaskViewModelFactory(taskRepository, this)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_task_detail)
        viewModel = ViewModelProvider(this, factory).get(TaskViewModel::class.java)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // refresh automatically.
        dataBind.lifecycleOwner = this
        dataBind.viewModel = viewModel
    }

    private fun init() {
        viewModel.getTaskDetail(salesId, taskId)

        dataBind.buttonMarkAsCompleted.setOnClickListener {
            showConfirmationDialog()
        }

        dataBind.imageClose.setOnClickListener {
            onBackPressed()
        }

        observeTaskDetail()
    }

    private fun observeTaskDetail() {
        // Each emitted value redraws every section, including new list adapters, so repeated
        // emissions replace the old views' data.
        viewModel.taskDetail.observe(this, Observer {
            dataBind.textTaskTitle.text = it.title
            dataBind.textTaskDescription.text = it.description
            // capitalize only upper-cases the first character; a null priority leaves the text
            // null, and a priority matching none of the three constants keeps the current text
            // colour.
            dataBind.textTaskPriority.text = it.priority?.capitalize(Locale.getDefault())
            if (it.priority == TaskConstants.TaskPriority.MEDIUM.toString()) {
                dataBind.textTaskPriority.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_squash
                    )
                )
            } else if (it.priority == TaskConstants.TaskPriority.HIGH.toString()) {
                dataBind.textTaskPriority.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_pastel_red
                    )
                )
            } else {
                if (it.priority == TaskConstants.TaskPriority.LOW.toString()) {
                    dataBind.textTaskPriority.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_bali_hai
                        )
                    )
                }
            }

            // OPEN clears both tints so the dashed circle shows its own colours; COMPLETED tints
            // the check icon with colorPrimary; any other status shows the oval without resetting
            // tints.
            when (it.status) {
                TaskConstants.TaskType.OPEN.toString() -> {
                    dataBind.imageTaskStatus.setImageResource(R.drawable.circle_dashed_line)
                    dataBind.imageTaskStatus.backgroundTintList = null
                    dataBind.imageTaskStatus.imageTintList = null
                }

                TaskConstants.TaskType.COMPLETED.toString() -> {
                    dataBind.imageTaskStatus.setImageResource(R.drawable.ic_circle_check)
                    dataBind.imageTaskStatus.imageTintList = ContextCompat.getColorStateList(
                        this,
                        R.color.colorPrimary
                    )
                }
                else -> {
                    dataBind.imageTaskStatus.setImageResource(R.drawable.background_oval)
                }
            }

            // Each Triple is a label, its value and a null third element, passed to
            // LeadDetailAdapter in this fixed order.
            dataBind.listTaskDetail.adapter = LeadDetailAdapter(
                this, arrayListOf(
                    Triple("Assignee", it.assigneeName, null),
                    Triple("Creator", it.creatorName, null),
                    Triple("Due On", it.getDueDateTime(), null),
                    Triple("Completed On", it.getCompletedOnDateTime(), null)
                )
            )

            // Storage permission is asked for only when at least one attachment exists; otherwise
            // the attachment group is hidden.
            if (!it.assetData.isNullOrEmpty()) {
                setupWritePermissions()

                AppUtils.show(dataBind.groupAttachment)

                // assetData is read again through let because a nullable property of the model
                // cannot be smart-cast after the check above.
                dataBind.listAttachment.adapter = it.assetData?.let { assetData ->
                    AttachmentAdapter(
                        this, assetData, true
                    )
                }

            } else {
                AppUtils.hide(dataBind.groupAttachment)
            }
        })
    }

    private fun showConfirmationDialog() {
        // The properties are set on SellDoAlertDialog itself before showAlertDialog runs, so every
        // value the dialog needs is assigned here first.
        SellDoAlertDialog.apply {
            title = getString(R.string.dialog_title_status_confirmation)
            content = getString(R.string.dialog_message_mark_task_completed)
            isShowButton = true
            buttonText = getString(R.string.dialog_button_yes)
        }.also {
            SellDoAlertDialog.showAlertDialog(this, {
                // On confirm, the current model's status is changed locally to COMPLETED and that
                // model is sent; if taskDetail has no value yet, nothing is sent.
                viewModel.taskDetail.value?.let { taskDetailModel ->
                    taskDetailModel.status = TaskConstants.TaskType.COMPLETED.toString()
                    viewModel.toggleTaskStatus(salesId, taskId, taskDetailModel)
                }
            })
        }
    }

    private fun setupWritePermissions() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When a rationale should be shown, a dialog explains why first and its OK button
            // starts the request; otherwise the request is made directly. If permission is already
            // granted, nothing happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val builder =
                    MaterialAlertDialogBuilder(this).setMessage("Permission to access the storage is required for this app to download the document.")
                        .setTitle("Permission required")

                builder.setPositiveButton("OK") { _, _ ->
                    makeRequest()
                }

                val dialog = builder.create()
                dialog.show()
            } else {
                makeRequest()
            }
        }
    }

    private fun makeRequest() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * While the detail loads, the root layout stays hidden behind the progress animation until
     * onSuccess shows it; a status toggle shows a loader in the open dialog instead.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // task detail load
            TaskRepository.API_GET_TASK_DETAIL -> {
                GifProgress.getInstance().showProgress(this)
                AppUtils.hide(dataBind.constraintRootTaskDetail)
            }
            // task status toggle
            TaskRepository.API_TOGGLE_TASK_STATUS -> {
                SellDoAlertDialog.isShowLoader(true)
            }
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // task detail load
            TaskRepository.API_GET_TASK_DETAIL -> {
                GifProgress.getInstance().dismissProgress()
                AppUtils.show(dataBind.constraintRootTaskDetail)
            }
            // task status toggle
            TaskRepository.API_TOGGLE_TASK_STATUS -> {
                // The response object is not read for either request code; only the request code
                // decides what happens.
                AnalyticsConsts.setAnalyticsData("action_toggles_task_status")

                SellDoAlertDialog.apply {
                    isShowLoader(false)
                    dismissDialog()
                }.also {
                    // The result carries the locally changed taskDetail, with status set to
                    // COMPLETED in showConfirmationDialog, so the caller receives that model.
                    val intent = Intent()
                    setResult(
                        Activity.RESULT_OK,
                        intent.putExtra("arg_task_detail", viewModel.taskDetail.value)
                    )
                    finish()
                }

            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Runs on the UI thread so it can be called from any thread, and it clears both loaders
        // whichever request failed.
        runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoAlertDialog.isShowLoader(false)
            SellDoSnackBar.showSnackBar(this, dataBind.constraintRootTaskDetail, message, SellDoSnackBar.ERROR)
        }
    }
}
