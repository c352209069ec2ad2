/*
 * Fetches custom dashboard data from the server through ApiInterface, passing each call as a
 * lambda to apiRequest inherited from SafeApiRequest. Every method returns the lambda's result
 * type as nullable, and when apiInterface is null the lambda itself yields null. The companion
 * holds request codes numbered 2001 to 2005, which nothing in this class reads.
 */
package com.renrovio.selldo.customDashboard.repository

import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardList
import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardResp
import com.renrovio.selldo.customDashboard.model.refreshDashboard
import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonElement

class CustomDashboardRepository(val apiInterface: ApiInterface?) : SafeApiRequest() {
    companion object {
        const val GET_DASHBOARD = 2002
        const val GET_DASHBOARD_REPORT = 2004
        const val GET_DASHBOARD_LIST = 2001
        const val GET_REFRESHED_DASHBOARD = 2005
        const val GET_DASHBOARD_SEARCH_LIST = 2003

    }

    suspend fun getCustomDashboardList(): ModelCustomDashboardList? {
        return apiRequest { apiInterface?.customDashboardlist() }
    }

    suspend fun getCustomDashboard(dashboardId: String): ModelCustomDashboardResp? {
        return apiRequest { apiInterface?.getCustomDashboard(dashboardId) }
    }

    suspend fun refreshCustomDashboard(dashboardId: String): ModelCustomDashboardResp? {
        return apiRequest {

            // The refresh endpoint takes a body besides the id, built here as refreshDashboard
            // with true.
            val data = refreshDashboard(true)
            apiInterface?.refreshCustomDashboard(dashboardId, data)
        }
    }

    /**
     * Returns raw JsonElement rather than a typed model, leaving parsing of the dashlet data to
     * the caller.
     */
    suspend fun getCustomDashboardForSearchList(dashletType: String, dashletIds: ArrayList<String>): JsonElement? {
        return apiRequest { apiInterface?.getCustomDashboardDataByIds(dashletType, dashletIds) }
    }

    /**
     * Calls the same endpoint with the same arguments as getCustomDashboardForSearchList, so both
     * return identical data.
     */
    suspend fun getCustomDashboardForReport(dashletType: String, dashletIds: ArrayList<String>): JsonElement? {
        return apiRequest { apiInterface?.getCustomDashboardDataByIds(dashletType, dashletIds) }
    }
}
