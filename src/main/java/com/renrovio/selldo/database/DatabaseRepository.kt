/*
 * Wraps the search history and notification DAOs of the shared AppDatabase, exposing their lists
 * and adding rows with de-duplication and type-dependent deletion. When getInstance yields null,
 * every DAO and list here is null and each call does nothing.
 */
package com.renrovio.selldo.database

import android.content.Context
import androidx.lifecycle.LiveData
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.database.dao.NotificationDao
import com.renrovio.selldo.database.dao.SearchHistoryDao
import com.renrovio.selldo.database.entity.Notification
import com.renrovio.selldo.database.entity.SearchHistory

class DatabaseRepository(context: Context) {

    private val searchHistoryDao = AppDatabase.getInstance(context)?.searchHistoryDao()
    val searchHistoryList = searchHistoryDao?.getSearchHistoryList()

    private val notificationDao = AppDatabase.getInstance(context)?.notificationDao()
    val notificationList = notificationDao?.getNotificationList()

    suspend fun addSearchHistory(searchHistory: SearchHistory)
    {
        if (searchHistoryList?.value != null)
        {
            // Only the first cached row with the same leadCrmId is deleted before the new row is
            // inserted; if the list has no loaded value yet, nothing is deleted first.
            val duplicateRecord = searchHistoryList.value?.firstOrNull { it.leadCrmId == searchHistory.leadCrmId }
            duplicateRecord?.let { searchHistoryDao?.deleteSearchHistory(it) }
        }

        searchHistoryDao?.insertSearchHistory(searchHistory)
        searchHistoryDao?.persistNRows()
    }

    suspend fun addNotification(notification: Notification)
    {
        notificationDao?.insertNotification(notification)
        notificationDao?.persistNRows()
    }

    /**
     * Other notification types are deleted by deleteNotificationId rather than notificationId.
     */
    suspend fun deleteNotification(notification: Notification)
    {
        // Type 1 notifications are removed by their local id
        if (notification.notificationType == AppConsts.LOCAL_NOTIFICATION)
            notificationDao?.deleteLocalNotification(notification.notificationId)
        else
            notificationDao?.deleteNotification(notification.deleteNotificationId)
        notificationDao?.persistNRows()
    }
}
