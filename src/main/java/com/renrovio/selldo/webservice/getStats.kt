/*
 * Picks the repository call by isRefresh: true goes to getRefreshedStats and false to getStats,
 * each with the same user id.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.google.gson.JsonElement

suspend fun getStats(isRefresh: Boolean, repository: DashboardRepository,userId: String):
        JsonElement = if (isRefresh)repository.getRefreshedStats(userId) else repository.getStats(userId)
