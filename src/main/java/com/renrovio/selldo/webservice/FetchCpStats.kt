/*
 * Forwards a stats request to the dashboard repository from a coroutine.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.cpDashboard.model.ModelGetStatsRequest
import com.renrovio.selldo.cpDashboard.model.ModelGetStatsResp
import com.renrovio.selldo.cpDashboard.repository.CpDashboardRepository

/**
 * No error handling here, so failures from getCpStats reach the caller.
 */
suspend fun fetchCpStats(repository: CpDashboardRepository, request: ModelGetStatsRequest): ArrayList<ModelGetStatsResp> = repository.getCpStats(request)
