/*
 * Hands a caller-built stats overview request to the dashboard repository and returns its response
 * as is, adding no checks or defaults.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewRequest
import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewResp
import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository

suspend fun getStatsOverview(cpDashboardRepository: CpDashboardRepository, modelStatsOverviewRequest: ModelStatsOverviewRequest)
        : ModelStatsOverviewResp = cpDashboardRepository.getStatsOverview(modelStatsOverviewRequest)
