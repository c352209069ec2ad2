/*
 * Exposes task, attachment, user-availability and constants requests as suspend functions, each
 * running one ApiInterface call inside apiRequest, which is inherited from SafeApiRequest, and
 * returning the result type in its signature. The class holds no state besides the injected
 * interface, so its methods can be called independently and in any order. The page size for task
 * lists comes from a companion constant, while attendance paging takes its size from the caller.
 */
package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.AttendanceResponse
import com.renrovio.selldo.model.FallbackUserInfoResponse
import com.renrovio.selldo.model.FallbackUserInfoResponseItem
import com.renrovio.selldo.model.UserAvailabilitySaveResponse
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.task.TaskCreatorResponse
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.webservice.ApiInterface

/**
 * The apiInterface reference is nullable, so every lambda uses a safe call and may hand a null
 * result to apiRequest, and the outcome in that case is decided there.
 */
class TaskRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

    /**
     * Fetch tasks from API
     */
    suspend fun getTasks(
        salesId: String,
        taskType: String,
        assigneeId: String?,
        creatorId: String?,
        priority: String?,
        taskableType: String?,
        dateRangeCreatedStart: String?,
        dateRangeCreatedEnd: String?,
        dateRangeDueOnStart: String?,
        dateRangeDueOnEnd: String?,
        isFromDashboard: Boolean,
        page: Int
    ): TaskListResponse {
        // Filters are forwarded unchanged and in the order they arrive, including nulls, with the
        // caller's page number followed by PER_PAGE_TASKS as the page size.
        return apiRequest {
            apiInterface?.getTasks(
                salesId, taskType, assigneeId, creatorId, priority, taskableType,
                dateRangeCreatedStart, dateRangeCreatedEnd,
                dateRangeDueOnStart, dateRangeDueOnEnd,
                isFromDashboard, page, PER_PAGE_TASKS
            )
        }
    }

    /**
     * Get task detail
     */
    suspend fun getTaskDetail(salesId: String, taskId: String): TaskListResponse.TaskDetail {
        // This method, toggleTaskStatus, addTask and editTask all return the same TaskDetail type,
        // so callers read one task shape from all four.
        return apiRequest { apiInterface?.getTaskDetail(salesId, taskId) }
    }

    /**
     * Get task creator list
     */
    suspend fun getTaskCreator(): TaskCreatorResponse {
        return apiRequest { apiInterface?.getTaskCreator() }
    }

    /**
     * Toggle task status
     */
    suspend fun toggleTaskStatus(
        salesId: String,
        taskId: String,
        taskDetail: TaskListResponse.TaskDetail?
    ): TaskListResponse.TaskDetail {
        // taskDetail may be null and is forwarded unchanged, since the repository checks nothing
        // before the request.
        return apiRequest { apiInterface?.toggleTaskStatus(salesId, taskId, taskDetail) }
    }

    /**
     * Add new task
     */
    suspend fun addTask(salesId: String, taskDetail: TaskListResponse.TaskDetail?): TaskListResponse.TaskDetail {
        return apiRequest { apiInterface?.addTask(salesId, taskDetail) }
    }

    /**
     * Get attachment list
     */
    suspend fun getAttachment(): ArrayList<String> {
        return apiRequest { apiInterface?.getAttachment() }
    }

    /**
     * Get attachments by folder name
     */
    suspend fun getAttachmentByFolder(folder: String): ArrayList<AttachmentByFolderResponse> {
        return apiRequest { apiInterface?.getAttachmentByFolder(folder) }
    }

    /**
     * Edit/Update existing task
     */
    suspend fun editTask(
        salesId: String,
        taskId: String,
        taskDetail: TaskListResponse.TaskDetail?
    ): TaskListResponse.TaskDetail {
        return apiRequest { apiInterface?.editTask(salesId, taskId, taskDetail) }
    }

    /**
     * Get assignee list for task
     */
    suspend fun getAssigneeList(teamId: String?, department3: String? = null): java.util.ArrayList<UserListResponse> {
        // Only teamId and department3 vary, while the other positional arguments are fixed to null
        // or to the literals "pre_sales" and "sales". A change to getUsers' parameter order would
        // therefore shift these values into the wrong slots without any error.
        return apiRequest {
            apiInterface?.getUsers(
                null, teamId, null, null, null,
                "pre_sales", "sales", department3
            )
        }
    }

    /**
     * Get attendance user list
     */
    suspend fun getAttendanceUserList(page: Int, perPage: Int = 15): AttendanceResponse {
        // perPage defaults to 15, the same number as PER_PAGE_TASKS but written as a separate
        // literal, so changing one leaves the other as it is.
        return apiRequest { apiInterface?.getAttendanceUserList(page, perPage) }
    }

    /**
     * Get fallback user for user info
     */
    suspend fun getFallbackUserForUserInfo(userId: String, day: String): FallbackUserInfoResponse {
        return apiRequest { apiInterface?.getFallbackUserForUserInfo(userId, day) }
    }

    /**
     * Save availability of user
     */
    suspend fun saveAvailabilityOfUser(userId: String, day: String): UserAvailabilitySaveResponse {
        return apiRequest { apiInterface?.saveAvailabilityOfUser(userId, day) }
    }

    /**
     * Get data for fallback user
     */
    suspend fun getDataForFallbackUser(day: String): ArrayList<FallbackUserInfoResponseItem> {
        return apiRequest {
            // Only day varies, and the two leading nulls and two false flags are sent on every
            // call.
            apiInterface?.getDataForFallbackUser(null, null, false, false, day)
        }
    }

    /**
     * Save not availability of user
     */
    suspend fun saveNotAvailabilityOfUser(
        userId: String,
        day: String,
        fallbackUserIds: List<String>,
        replaceWithSales: List<String>
    ): UserAvailabilitySaveResponse {
        // Both lists are forwarded as given, so an empty list reaches the request without being
        // checked or replaced here.
        return apiRequest {
            apiInterface?.saveNotAvailabilityOfUser(userId, day, fallbackUserIds, replaceWithSales)
        }
    }

    /**
     * Get constants from API
     */
    suspend fun getConstantsApi(): ConstantsResponse {
        return apiRequest { apiInterface?.getConstants() }
    }

    companion object {
        /**
         * getTasks sends this value as the page size on every call, so changing it alters every
         * task list request but not attendance paging.
         */
        const val PER_PAGE_TASKS = 15

        const val API_GET_TASKS = 1105
        const val API_GET_TASK_DETAIL = 1106
        const val API_GET_TASK_CREATOR = 1107
        const val API_TOGGLE_TASK_STATUS = 1108
        const val API_ADD_TASK = 1109
        const val API_GET_ATTACHMENT = 1110
        const val API_GET_ATTACHMENT_BY_FOLDER = 1111
        const val API_EDIT_TASK = 1112
        const val API_GET_ASSIGNEE_LIST = 1113
        const val API_GET_ATTENDANCE = 1114
        const val API_GET_FALLBACK_USERS = 1115
        const val API_GET_AVAILABILITY_USERS = 1116
        const val API_GET_DATA_PROVIDER_USERS = 1117
        const val API_GET_UNAVAILABILITY_USERS = 1118
    }
}
