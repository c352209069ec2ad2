/*
 * Maps a paged task-list JSON response onto Kotlin objects through Gson field names, with each
 * result held as a TaskDetail. TaskDetail keeps the server's raw timestamp strings and codes as
 * they arrive. Its helper methods turn them into display text through AppUtils. getTaskDueStatus
 * combines the completion time, the due time and the current clock into a status label and a
 * colour resource.
 */
package com.renrovio.selldo.model.task

import com.renrovio.selldo.R
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.utils.AppUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null. taskType is
 * typed Any?, so any JSON shape under "task_type" maps without a type error.
 */
data class TaskListResponse(@SerializedName("page")
                            var page: String?,
                            @SerializedName("per_page")
                            var perPage: String?,
                            @SerializedName("results")
                            var results: List<TaskDetail>?,
                            @SerializedName("task_type")
                            var taskType: Any?,
                            @SerializedName("total")
                            var total: Int?) {

    /**
     * Every constructor parameter defaults to null, so a TaskDetail can be built empty and filled
     * in field by field.
     */
    data class TaskDetail(@SerializedName("asset_data")
                          var assetData: ArrayList<AttachmentByFolderResponse>? = null,
                          @SerializedName("asset_ids")
                          var assetIds: String? = null,
                          @SerializedName("assignee_id")
                          var assigneeId: String? = null,
                          @SerializedName("assignee_name")
                          var assigneeName: String? = null,
                          @SerializedName("completed_on")
                          var completedOn: String? = null,
                          @SerializedName("created_at")
                          var createdAt: String? = null,
                          @SerializedName("creator_id")
                          var creatorId: String? = null,
                          @SerializedName("creator_name")
                          var creatorName: String? = null,
                          @SerializedName("description")
                          var description: String? = null,
                          @SerializedName("due_on")
                          var dueOn: String? = null,
                          @SerializedName("_id")
                          var id: String? = null,
                          @SerializedName("lead_id")
                          var leadId: Int? = null,
                          @SerializedName("lead_name")
                          var leadName: String? = null,
                          @SerializedName("priority")
                          var priority: String? = null,
                          @SerializedName("remark")
                          var remark: String? = null,
                          @SerializedName("status")
                          var status: String? = null,
                          @SerializedName("taskable_id")
                          var taskableId: String? = null,
                          @SerializedName("taskable_type")
                          var taskableType: String? = null,
                          @SerializedName("title")
                          var title: String? = null,
                          @SerializedName("updated_at")
                          var updatedAt: String? = null) : Serializable {

        /*
        * Date Operations
        * */

        fun getCreatedDate(): String {
            // Only the date part is kept, parsed from one ISO pattern whose XXX accepts offsets
            // such as +05:30 or Z; a null result becomes an empty string.
            return AppUtils.changeDateFormat(createdAt, "MMM dd, yyyy", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")) ?: ""
        }

        fun getDueDate(): String {
            return AppUtils.changeDateFormat(dueOn, "MMM dd, yyyy", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")) ?: ""
        }

        fun getDueDateTime(): String {
            // A second input pattern with Z also accepts offsets written as +0530. A null or blank
            // result becomes "--" so the UI never shows an empty slot.
            val dueDateTime = AppUtils.changeDateFormat(dueOn, "MMM dd, yyyy hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
            return if (dueDateTime.isNullOrBlank()) "--" else dueDateTime
        }

        fun getCompletedOnDateTime(): String {
            // Only the XXX offset form is tried here, unlike getDueDateTime.
            val completedOnDateTime = AppUtils.changeDateFormat(completedOn, "MMM dd, yyyy hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
            return if (completedOnDateTime.isNullOrBlank()) "--" else completedOnDateTime
        }

        // Private; it supplies the fallback label used by getTaskDueStatus when neither
        // completedOn nor dueOn is set.
        private fun getReadableStatus(): String {
            return AppUtils.getDefaultString(status?.let { AppUtils.getReadableName(it) })
        }

        fun getReadablePriority(): String {
            return AppUtils.getDefaultString(priority?.let { AppUtils.getReadableName(it) })
        }

        // Returns the label paired with a colour resource id. A non-null completedOn takes
        // precedence, so a completed task reads "Completed on …" with the success colour even if
        // its due time has passed.
        fun getTaskDueStatus(): Pair<String, Int> {
            var status = getReadableStatus()
            var backgroundColor = R.color.color_battleship_grey
            val currentDate = Calendar.getInstance().timeInMillis
            if (completedOn != null) {
                status = "Completed on ${getCompletedOnDateTime()}"
                backgroundColor = R.color.color_success
            } else if (dueOn != null) {
                // The due time is re-parsed from its formatted text, so seconds are dropped. A
                // task due at 10:00:45 counts as overdue from 10:00:00, because the comparison
                // uses <=.
                if (AppUtils.getMilliSecFromDate(getDueDateTime(), "MMM dd, yyyy hh:mm a") <= currentDate) {
                    status = "Overdue at ${getDueDateTime()}"
                    backgroundColor = R.color.color_failure
                } else {
                    // A future due time keeps the default grey colour.
                    status = "Due at ${getDueDateTime()}"
                }
            }
            // When both completedOn and dueOn are null, the readable status is returned with the
            // grey colour.
            return Pair(status, backgroundColor)
        }
    }
}
