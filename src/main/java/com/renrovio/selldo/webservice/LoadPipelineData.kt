package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.data.repository.DashboardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the pipeline data for a user and reports the result, or the failure message,
 * to the call's listener on the main thread.
 */
suspend fun loadPipelineData(
    repository: com.renrovio.selldo.data.repository.DashboardRepository,
    userId: String,
    call: ApiCall,
    isRefresh: Boolean
) {
    // Only ApiException is caught; other exceptions propagate.
    try {
        val response = repository.getPipelineData(userId)
        withContext(Dispatchers.Main) {
            call.apiListener.onSuccess(response, DashboardRepository.API_GET_PIPELINE_DATA, isRefresh)
        }
    } catch (e: ApiException) {
        withContext(Dispatchers.Main) {
            // A failure with a null message is dropped, so the listener gets no callback.
            e.message?.let { call.apiListener.onFailure(it, DashboardRepository.API_GET_PIPELINE_DATA) }
        }
    }
}
