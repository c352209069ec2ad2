/*
 * Fetches one task's detail from the repository, returning null without a call when either id is
 * null.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.model.task.TaskListResponse

suspend fun loadTaskDetail(model: TaskViewModel, salesId: String?, taskId: String?): TaskListResponse.TaskDetail? =
    if (salesId == null) null
    else if (taskId == null) null
    else
        model.taskRepository.getTaskDetail(salesId, taskId)
