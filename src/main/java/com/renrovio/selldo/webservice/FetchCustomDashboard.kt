/*
 * Loads one custom dashboard by id from its repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardResp
import com.renrovio.selldo.customDashboard.repository.CustomDashboardRepository

/**
 * The nullable result passes straight through, so callers must handle a null dashboard.
 */
suspend fun fetchCustomDashboard(repository: CustomDashboardRepository, customDashboardId: String): ModelCustomDashboardResp? =
        repository.getCustomDashboard(customDashboardId)
