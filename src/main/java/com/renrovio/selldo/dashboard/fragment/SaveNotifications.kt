package com.renrovio.selldo.dashboard.fragment

import com.renrovio.selldo.database.entity.Notification
import com.renrovio.selldo.model.ModelNotifications
import java.util.Locale

/**
 * Saves only notifications whose payload has a non-empty message, so null payloads are skipped.
 * Each saved row gets updated = 2 and uses its notification id as the collapse key. Locale.ROOT
 * keeps the upper-cased type the same whatever the device locale.
 */
private suspend fun DashboardFragment.saveNotifications(modelNotifications: ArrayList<ModelNotifications>) {

    for (notification in modelNotifications) {
        if (!notification.payload?.message.isNullOrEmpty()) {
            repository.addNotification(
                Notification(
                    notificationId = notification.notificationId.toString(),
                    message = notification.payload?.message ?: "No Message Available",
                    title = "Lead ID: ${notification.payload?.leadId}",
                    timeStamp = notification.payload?.leadId.toString(),
                    leadId = notification.payload?.entityId.toString(),
                    notificationType = notification.notificationType.toString().uppercase(Locale.ROOT),
                    createdAt = notification.payload?.createdAt.toString(),
                    updated = 2,
                    collapseKey = notification.notificationId.toString()
                )
            )
        }
    }
}
