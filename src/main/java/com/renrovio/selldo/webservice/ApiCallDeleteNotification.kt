/*
 * Passes a client id, then a notification id, to the dashboard repository; both are Strings, so
 * swapping them still compiles.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository

internal suspend fun deleteNotification (repository: DashboardRepository, clientId: String, notificationId: String)
        = repository.deleteNotification(clientId, notificationId)
