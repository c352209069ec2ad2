/*
 * Adds a task to a sale: a null sales id returns null without any call; otherwise the task is
 * marked open and passed to the repository.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.model.task.TaskListResponse

internal suspend fun TaskViewModel.addTaskDetail(
    salesId: String?,
    taskDetail: TaskListResponse.TaskDetail
): TaskListResponse.TaskDetail? {
    if (salesId == null) return null
    taskDetail.status = TaskConstants.TaskType.OPEN.toString()
    return taskRepository.addTask(salesId, taskDetail)
}
