/*
 * Toggles a task's status through the repository; yields null without calling it when either id is
 * null.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.model.task.TaskListResponse

suspend fun toggleTaskDetailStatus(
    model: TaskViewModel,
    salesId: String?,
    taskId: String?,
    taskDetail: TaskListResponse.TaskDetail?,
) = if (salesId == null) null
else if (taskId == null) null
else
    model.taskRepository.toggleTaskStatus(salesId, taskId, taskDetail)
