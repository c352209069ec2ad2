/*
 * Holds a user id; invoking the object returns the repository's list of today's performance
 * entries for that user.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.dashboardModel.TodaysPerformanceResponse

class TodaysPerformanceCall(
    private val repository: DashboardRepository,
    private val userId: String
) {
    suspend operator fun invoke(): ArrayList<TodaysPerformanceResponse> {
        return repository.getTodaysPerformance(userId)
    }
}
