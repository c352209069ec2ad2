/*
 * Fetches team performance data from the repository and reports the outcome to the listener inside
 * apiCall, switching to the main dispatcher before each callback. On success the listener gets the
 * response, the team performance request id and the isRefresh flag. An ApiException becomes a
 * failure callback carrying its message.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.data.repository.DashboardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamPerformanceCall(
    private val repository: DashboardRepository,
    private val apiParams: ArrayList<String>,
    private val apiCall: ApiCall,
    private val isRefresh: Boolean
) {
    suspend operator fun invoke() {
        // 106 identifies the team performance request to the listener
        try {
            val response = repository.getTeamPerformance(apiParams)
            withContext(Dispatchers.Main) {
                apiCall.apiListener.onSuccess(response, DashboardRepository.API_GET_TEAM_PERFORMANCE_DATA, isRefresh)
            }
        } catch (e: ApiException) {
            withContext(Dispatchers.Main) {
                // If the exception has no message, neither callback fires. Exceptions other than
                // ApiException are not caught and reach the caller.
                e.message?.let {
                    apiCall.apiListener.onFailure(it, DashboardRepository.API_GET_TEAM_PERFORMANCE_DATA)
                }
            }
        }
    }
}
