/*
 * Wraps three ApiInterface calls as suspend functions. Each one passes its arguments straight to
 * the matching endpoint inside SafeApiRequest's apiRequest and returns the typed result. Because
 * the ApiInterface is nullable, a null instance makes each lambda yield null to apiRequest without
 * calling any endpoint.
 */
package com.renrovio.selldo.cpDashboard.repository

import com.renrovio.selldo.cpDashboard.model.ModelTodayAgendaRequest
import com.renrovio.selldo.cpDashboard.model.getCpActivityCount
import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.webservice.ApiInterface

class CpAgendaRepository(
	private val apiInterface: ApiInterface?
) : SafeApiRequest() {

	/**
	 * Three distinct integer codes, named after the three fetches below.
	 */
	companion object {
		const val GET_ACTIVITY_COUNT = 1001
		const val GET_TASKS = 1002
		const val GET_TODAY_AGENDA = 1003
	}

	suspend fun getCpAgendaCount(date : String): getCpActivityCount{
		return apiRequest { apiInterface?.fetchCpActivityCount(date) }
	}

	/**
	 * params is forwarded unchanged alongside salesId, so the caller chooses every extra key-value
	 * pair.
	 */
	suspend fun getCpTasks(salesId : String, params: HashMap<String, String>): TaskListResponse{
		return apiRequest { apiInterface?.getCpTasks(salesId, params) }
	}

	suspend fun getCpTodayAgenda(modelTodayAgendaRequest: ModelTodayAgendaRequest): ArrayList<TodaysAgendaResponse>{
		return apiRequest { apiInterface?.getCpTodayAgenda(modelTodayAgendaRequest) }
	}
}
