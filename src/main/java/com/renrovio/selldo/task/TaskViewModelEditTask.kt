/*
 * Edits a task of a sale through the repository; if the sales id or the task id is null, it
 * returns null without calling it.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.model.task.TaskListResponse

internal suspend fun TaskViewModel.editTaskDetail(
    salesId: String?,
    taskId: String?,
    taskDetail: TaskListResponse.TaskDetail
): TaskListResponse.TaskDetail? {
    if (salesId == null) return null
    if (taskId == null) return null
    return taskRepository.editTask(salesId, taskId, taskDetail)
}
