/*
 * Fetches report data for the given dashlet type and ids as raw Gson JSON.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customDashboard.repository.CustomDashboardRepository
import com.google.gson.JsonElement

/**
 * The untyped JsonElement, possibly null, is returned without parsing.
 */
suspend fun fetchCustomDashboardForReport(repository: CustomDashboardRepository,
                                          dashletType: String,
                                          dashletIds: ArrayList<String>): JsonElement? =
        repository.getCustomDashboardForReport(dashletType, dashletIds)
