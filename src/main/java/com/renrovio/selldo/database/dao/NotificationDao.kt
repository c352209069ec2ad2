/*
 * Room access to notification_table: a newest-first LiveData list, inserts that replace on
 * conflict, deletion by either of two ids, and a trim to the newest 50 rows. The LiveData query
 * emits again after writes to the table.
 */
package com.renrovio.selldo.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renrovio.selldo.database.entity.Notification

private const val MAX_NOTIFICATION_LIMIT = 50

@Dao
interface NotificationDao {

    /**
     * notification_date is a text column, so this order compares strings.
     */
    @Query("SELECT * FROM notification_table ORDER BY notification_date DESC")
    fun getNotificationList(): LiveData<List<Notification>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotification(notification: Notification)

    @Query("DELETE FROM notification_table WHERE notification_id = :notificationId")
    suspend fun deleteLocalNotification(notificationId: String)

    /**
     * Matches delete_notification_id rather than the primary key, so one call removes every row
     * sharing that value.
     */
    @Query("DELETE FROM notification_table WHERE delete_notification_id = :notificationId")
    suspend fun deleteNotification(notificationId: String)

    // Keeps only the newest MAX_NOTIFICATION_LIMIT notifications
    @Query("DELETE FROM notification_table" +
            " WHERE notification_id NOT IN" +
            " (SELECT notification_id FROM notification_table" +
            " ORDER BY notification_date DESC" +
            " LIMIT $MAX_NOTIFICATION_LIMIT)")
    /**
     * With 60 rows the subquery keeps the 50 latest ids and the other 10 are deleted; with 50 or
     * fewer, nothing is removed.
     */
    suspend fun persistNRows()

}
