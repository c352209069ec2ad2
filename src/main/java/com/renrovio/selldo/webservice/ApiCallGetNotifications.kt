/*
 * Asks DashboardRepository, not LeadRepository, for currentUserId's notifications and returns that
 * list unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.model.ModelNotifications

import java.util.ArrayList

suspend fun getNotifications(repository: DashboardRepository, currentUserId: String): ArrayList<ModelNotifications> {
    return repository.getNotifications(currentUserId)
}
