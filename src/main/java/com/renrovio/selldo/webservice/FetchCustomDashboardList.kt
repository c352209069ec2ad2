/*
 * Retrieves the list of custom dashboards from the repository; a null result is passed on
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customDashboard.model.ModelCustomDashboardList
import com.renrovio.selldo.customDashboard.repository.CustomDashboardRepository

suspend fun fetchCustomDashboardList(repository: CustomDashboardRepository): ModelCustomDashboardList? =
        repository.getCustomDashboardList()
