/*
 * Suspending wrapper that asks the dashboard repository to refresh one custom dashboard.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardResp
import com.renrovio.selldo.customDashboard.repository.CustomDashboardRepository

suspend fun refreshCustomDashboardRequest(
    customDashboardRepository: CustomDashboardRepository,
    customDashboardId: String
): ModelCustomDashboardResp? {
    // The result may be null and is returned as is, so callers must handle that case.
    return customDashboardRepository.refreshCustomDashboard(customDashboardId)
}
