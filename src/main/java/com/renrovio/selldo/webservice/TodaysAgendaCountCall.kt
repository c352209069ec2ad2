/*
 * Holds a user id and a filter; invoking the object returns the repository's count response for
 * today's agenda with those values.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaCountResponse

class TodaysAgendaCountCall(
    private val repository: DashboardRepository,
    private val userId: String,
    private val filterBy: String
) {
    suspend operator fun invoke(): TodaysAgendaCountResponse {
        return repository.getTodaysAgendaCount(userId, filterBy)
    }
}
