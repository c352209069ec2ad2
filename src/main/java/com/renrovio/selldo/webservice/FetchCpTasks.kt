/*
 * Passes a salesId and query parameters to the agenda repository and returns its task list.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.repository.CpAgendaRepository
import com.renrovio.selldo.model.task.TaskListResponse

suspend fun fetchCpTasks(repository: CpAgendaRepository, salesId: String, params: HashMap<String, String>): TaskListResponse = repository.getCpTasks(salesId, params)
