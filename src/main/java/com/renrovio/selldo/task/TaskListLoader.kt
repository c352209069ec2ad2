/*
 * Fetches a page of tasks from the repository with the given filters and page number, adding the
 * view model's taskType between salesId and the rest.
 */
package com.renrovio.selldo.task

import com.renrovio.selldo.model.task.TaskListResponse

suspend fun loadTaskList(
    model: TaskViewModel,
    salesId: String?,
    assigneeId: String?,
    creatorId: String?,
    priority: String?,
    taskableType: String?,
    dateRangeCreatedStart: String?,
    dateRangeCreatedEnd: String?,
    dateRangeDueOnStart: String?,
    dateRangeDueOnEnd: String?,
    isFromDashboard: Boolean,
    pageNumber: Int,
): TaskListResponse? =
    if (salesId == null) null
    else model.taskRepository.getTasks(
        salesId,
        model.taskType,
        assigneeId,
        creatorId,
        priority,
        taskableType,
        dateRangeCreatedStart,
        dateRangeCreatedEnd,
        dateRangeDueOnStart,
        dateRangeDueOnEnd,
        isFromDashboard,
        pageNumber,
    )
