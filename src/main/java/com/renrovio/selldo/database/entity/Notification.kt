/*
 * Room entity for one notification row, keyed by the string notificationId. The default on every
 * field gives a no-argument constructor. NotificationDao matches deleteNotificationId when
 * deleting and uses notificationDate for newest-first ordering and for trimming to 50 rows.
 */
package com.renrovio.selldo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As a data class, equals and copy cover all eleven columns; isRead and notificationType are plain
 * Ints.
 */
@Entity(tableName = "notification_table")
data class Notification (

    @PrimaryKey
    @ColumnInfo(name = "notification_id")
    var notificationId: String = "",

    @ColumnInfo(name = "message")
    var message: String = "",

    @ColumnInfo(name = "sub_message")
    var subMessage:String = "",

    @ColumnInfo(name = "lead_id")
    var leadId: String = "",

    @ColumnInfo(name = "lead_crm_id")
    var leadCrmId: String = "",

    @ColumnInfo(name = "entity_id")
    var entityId: String = "",

    @ColumnInfo(name = "collapse_key")
    var collapseKey: String = "",

    @ColumnInfo(name = "is_read")
    var isRead: Int = 0,

    @ColumnInfo(name = "notification_date")
    var notificationDate: String = "",

    @ColumnInfo(name = "notification_type")
    var notificationType: Int = 0,

    @ColumnInfo(name = "delete_notification_id")
    var deleteNotificationId: String = ""

)
