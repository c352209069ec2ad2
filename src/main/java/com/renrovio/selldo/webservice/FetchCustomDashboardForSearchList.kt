/*
 * Fetches search-list data for a dashlet type and its ids as raw Gson JSON from the dashboard
 * repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customDashboard.repository.CustomDashboardRepository
import com.google.gson.JsonElement

/**
 * The result may be null and is left unparsed.
 */
suspend fun fetchCustomDashboardForSearchList(repository: CustomDashboardRepository,
                                              dashletType: String,
                                              dashletIds: ArrayList<String>): JsonElement? =
        repository.getCustomDashboardForSearchList(dashletType, dashletIds)
