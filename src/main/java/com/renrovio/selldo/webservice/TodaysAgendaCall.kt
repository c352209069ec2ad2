/*
 * Holds a page number, a user id and a filter for today's agenda; invoking the object returns the
 * repository's agenda list for those values.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse

class TodaysAgendaCall(
    private val repository: DashboardRepository,
    private val page: Int,
    private val userId: String,
    private val filterBy: String
) {
    suspend operator fun invoke(): ArrayList<TodaysAgendaResponse> {
        return repository.getTodaysAgenda(page, userId, filterBy)
    }
}
