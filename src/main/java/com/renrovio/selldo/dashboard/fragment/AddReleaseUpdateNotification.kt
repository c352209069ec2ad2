package com.renrovio.selldo.dashboard.fragment

import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.database.entity.Notification

/**
 * Saves a fixed release-update entry with id "001" and updated = 1. leadId carries the version
 * string, and createdAt takes the caller's date as given.
 */
private suspend fun DashboardFragment.addReleaseUpdateNotification(currentDate: String) {
        val updateNotification = Notification(
            notificationId = "001",
            message = "Release Update",
            title = "New release available: v8.1",
            timeStamp = "",
            leadId = "8.1",
            notificationType = AppConsts.CollapseKey.APP_UPDATE.toString(),
            createdAt = currentDate,
            updated = 1
        )
        repository.addNotification(updateNotification)
}
