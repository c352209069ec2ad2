/*
 * Exposes dashboard data fetches as suspend functions, each running one ApiInterface call inside
 * apiRequest inherited from SafeApiRequest, so callers must await the result from a coroutine. The
 * repository holds no state besides the injected interface.
 */
package com.renrovio.selldo.cpDashboard.repository

import com.renrovio.selldo.cpDashboard.model.ModelGetStatsRequest
import com.renrovio.selldo.cpDashboard.model.ModelStatsOverviewRequest
import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.webservice.ApiInterface

/**
 * apiInterface is nullable; when it is null, each safe call hands null to apiRequest instead of
 * making a request.
 */
class CpDashboardRepository (private val apiInterface: ApiInterface?): SafeApiRequest() {

    suspend fun getCpProjects() = apiRequest{apiInterface?.getCpProjects()}
    suspend fun getCpSource() = apiRequest{apiInterface?.getCpSource()}
    /**
     * teamId is passed to getCpUsers unchanged, including when it is null.
     */
    suspend fun getCpSalesPerson(teamId : String?) = apiRequest{apiInterface?.getCpUsers(teamId)}
    suspend fun getStatsOverview(modelStatsOverviewRequest : ModelStatsOverviewRequest) =
        apiRequest{apiInterface?.getCpStatsOverView(modelStatsOverviewRequest)}
    suspend fun getCpStats(modelGetStatsRequest: ModelGetStatsRequest) =
        apiRequest{apiInterface?.getCpReportStats(modelGetStatsRequest)}
    suspend fun getCpConfigurations() =
        apiRequest{apiInterface?.getCustomReportConfigurations()}

    /**
     * Distinct integer constants named after the fetch methods, numbered 1001 through 1006.
     */
    companion object{
        const val GET_CP_PROJECTS = 1001
        const val GET_CP_SOURCES = 1002
        const val GET_CP_SALES = 1003
        const val GET_CP_STATS_OVERVIEW = 1004
        const val GET_CP_STATS = 1005
        const val GET_CP_CONFIGURATION = 1006
    }
}
