/*
 * Binds a sales id and a task id to a repository, so the task's detail can be fetched later by
 * invoking the object.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.model.task.TaskListResponse

class TaskDetailCall(
    private val repository: TaskRepository,
    private val salesId: String,
    private val taskId: String
) {
    /**
     * Repository errors reach the caller unchanged.
     */
    suspend operator fun invoke(): TaskListResponse.TaskDetail {
        return repository.getTaskDetail(salesId, taskId)
    }
}
