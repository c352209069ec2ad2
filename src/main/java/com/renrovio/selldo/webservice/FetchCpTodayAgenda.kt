/*
 * Suspending pass-through that asks the agenda repository for today's agenda.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.model.ModelTodayAgendaRequest
import com.renrovio.selldo.cpDashboard.repository.CpAgendaRepository
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse

/**
 * Exceptions from getCpTodayAgenda are not caught here and propagate to the calling coroutine.
 */
suspend fun fetchCpTodayAgenda(repository: CpAgendaRepository, request: ModelTodayAgendaRequest): ArrayList<TodaysAgendaResponse> =
        repository.getCpTodayAgenda(request)
