/*
 * Turns incoming push messages into one of several outcomes, chosen by the message's collapse key
 * and data map: a background job, a system notification, a reminder dialog, or a direct call or
 * SMS screen. handleIntent rebuilds every raw intent into a RemoteMessage and passes it to
 * onMessageReceived, which decides the outcome. That decision depends on whether the app is in the
 * background and on the "keyIsEnabledAppNotification" preference. sendNotification builds the
 * notification that opens SplashActivity with the lead details. The numMessages counter is kept on
 * the service instance and shown as the notification count.
 */
package com.renrovio.selldo.utils.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.dashboard.ShowNotificationDialog
import com.renrovio.selldo.database.DatabaseRepository
import com.renrovio.selldo.service.SilentNotificationHandlerService
import com.renrovio.selldo.splash.activity.SplashActivity
import com.renrovio.selldo.utils.AppUtils
import com.google.firebase.messaging.RemoteMessage
import java.util.Date

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    /**
     * Counts notifications posted by this service instance; increased only in sendNotification's
     * notification branch and passed to setNumber.
     */
    private var numMessages = 0
    /**
     * Reassigned with a new repository at the start of every onMessageReceived call.
     */
    private lateinit var databaseRepository: DatabaseRepository

    companion object {
        private const val CHANNEL_NAME = "SellDo"
        private const val CHANNEL_DESC = "SellDo Cloud Messaging"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only logs the new token; nothing in this class stores or sends it.
        Log.e("NEW_TOKEN", token)
    }

    // Every incoming intent is turned into a data message and handled here,
    // whether the app is in the foreground or not.
    override fun handleIntent(intent: Intent?) {
        try {
            if (intent != null && intent.extras != null) {
                val builder = RemoteMessage.Builder("MessagingService")
                for (key in intent.extras!!.keySet()) {
                    // Every extra is stored as a string; a null extra value becomes the text
                    // "null" rather than being skipped.
                    builder.addData(key, intent.extras!![key].toString())
                }
                // Called directly instead of through super, so raw pushes reach the same branching
                // as normal data messages.
                this.onMessageReceived(builder.build())
            }
        } catch (e: Exception) {
            // Any failure while copying extras or handling the message is printed and dropped, so
            // the push is lost without a retry.
            e.printStackTrace()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A new repository is created for each message.
        databaseRepository = DatabaseRepository(this)
        val notification = remoteMessage.notification
        val data = remoteMessage.data
        // An absent collapse key becomes "", which matches none of the known keys, so only the
        // background branch can still act on it.
        val collapseKey = remoteMessage.collapseKey ?: ""
        val title = data["message"] ?: ""
        val body = data["sub_message"] ?: ""
        val leadId = data["lead_id"]
        val createdAt = data["created_at"]
        val entityId = data["entity_id"]
        val leadName = data["lead_name"]
        val phoneNumber = data["phone_number"] ?: ""

        // Branch order matters: a configuration update is handled first whatever the app state or
        // preference, and the background check comes before any per-key handling.
        when {
            collapseKey == AppConsts.CollapseKey.CLIENT_CONFIGURATION_UPDATED.toString() -> {
                onStartJobIntentService()
            }
            // The preference defaults to true when it has never been saved. If the app is in the
            // background but the preference is false, control falls through to the else branch
            // below.
            AppUtils.isAppIsInBackground(this) && SharedPrefConsts.getBooleanPref(
                this,
                "keyIsEnabledAppNotification",
                true
            ) -> {
                sendNotification(data, collapseKey)
            }
            else -> {
                // Reached when the app is in the foreground, or when notifications are turned off
                // in the preference. Keys not listed here are ignored.
                when {
                    listOf<String>(
                        AppConsts.CollapseKey.ANSWERED_CALL.toString(),
                        AppConsts.CollapseKey.INCOMING_CALL.toString(),
                        AppConsts.CollapseKey.NEW_LEAD.toString(),
                        AppConsts.CollapseKey.REASSIGN.toString(),
                        AppConsts.CollapseKey.LEAD_REENGAGED.toString(),
                        AppConsts.CollapseKey.SECONDARY_SALES_ADDED.toString(),
                        AppConsts.CollapseKey.PUSH_TO_SALES.toString(),
                        AppConsts.CollapseKey.SITEVISIT_CONDUCTED.toString()
                    ).contains(collapseKey) -> {
                        // These lead events are checked against the preference again, because this
                        // branch is also reached when the preference is false.
                        if (SharedPrefConsts.getBooleanPref(
                                this,
                                "keyIsEnabledAppNotification",
                                true
                            )
                        ) {
                            sendNotification(data, collapseKey)
                        }
                    }
                    // Reminders open a dialog with the title and body, even when app notifications
                    // are disabled.
                    listOf(
                        AppConsts.CollapseKey.SITEVISIT_REMINDER.toString(),
                        AppConsts.CollapseKey.FOLLOWUP_REMINDER.toString()
                    ).contains(collapseKey) -> {
                        val intent = Intent(this, ShowNotificationDialog::class.java)
                        intent.putExtra("key_notification_title", title)
                        intent.putExtra("key_notification_body", body)
                        // NEW_TASK is required when starting an activity from a Service context
                        // rather than from an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    listOf(
                        AppConsts.CollapseKey.DIAL_NUMBER.toString()
                    ).contains(collapseKey) -> {
                        try {
                            // An empty phone number skips the action with no message.
                            if (phoneNumber.isNotEmpty()) {
                                val intent = Intent(
                                    Intent.ACTION_CALL,
                                    Uri.parse("tel:$phoneNumber")
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        } catch (e: Exception) {
                            // If the activity cannot be started, the error is logged and the
                            // message is dropped.
                            Log.e("TAG", "onMessageReceived: ${e.localizedMessage}", e)
                        }
                    }
                    listOf(
                        AppConsts.CollapseKey.SEND_SMS.toString()
                    ).contains(collapseKey) -> {
                        try {
                            if (phoneNumber.isNotEmpty()) {
                                val smsIntent = Intent(Intent.ACTION_SENDTO)
                                smsIntent.data = Uri.parse("smsto:" + phoneNumber)
                                // The optional "content" value becomes the prefilled SMS text, or
                                // empty when it is absent.
                                smsIntent.putExtra(Intent.EXTRA_TEXT, data["content"] ?: "")
                                smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(smsIntent)
                            }
                        } catch (e: Exception) {
                            Log.e("TAG", "onMessageReceived: ${e.localizedMessage}", e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from the background branch and for the listed foreground lead events. SEND_SMS and
     * DIAL_NUMBER open their screens directly instead of posting a notification, and every other
     * key posts a notification.
     */
    private fun sendNotification(data: Map<String, String>, collapseKey: String) {
        if (collapseKey == AppConsts.CollapseKey.SEND_SMS.toString()) {

            val phoneNumber = data["phone_number"] ?: ""
            try {
                if (phoneNumber.isNotEmpty()) {
                    val smsIntent = Intent(Intent.ACTION_SENDTO)
                    smsIntent.data = Uri.parse("smsto:" + phoneNumber)
                    smsIntent.putExtra(Intent.EXTRA_TEXT, data["content"] ?: "")
                    smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(smsIntent)
                }
            } catch (e: Exception) {
                Log.e("TAG", "sendNotification: ${e.localizedMessage}", e)
            }

        } else if (collapseKey == AppConsts.CollapseKey.DIAL_NUMBER.toString()) {

            var phoneNumber = data["phone_number"] ?: ""
            try {
                if (phoneNumber.isNotEmpty()) {
                    val intent = Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:$phoneNumber")
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                // Unlike the SMS branch, this failure is logged at debug level without the stack
                // trace.
                Log.d("TAG", "sendNotification: ${e.localizedMessage}")
            }

        } else {

            // Taking the remainder keeps the value in Int range before toInt. For example,
            // 5,000,000,000 ms % 2,147,483,647 = 705,032,706. Two messages in the same millisecond
            // get the same id, and the second replaces the first.
            val currentTimeStamp = Date().time % Int.MAX_VALUE
            val notificationId = currentTimeStamp.toInt()
            val notificationIntent =
                Intent(this, com.renrovio.selldo.splash.activity.SplashActivity::class.java)
            notificationIntent.putExtra("key_fcm_collapse_key", collapseKey)
            // The lead id is put even when it is null. The entity id is added only when it is
            // non-blank.
            notificationIntent.putExtra("key_fcm_lead_id", data["lead_id"])
            if (!data["entity_id"].isNullOrBlank()){
                notificationIntent.putExtra("key_fcm_entity_id", data["entity_id"])
            }
            // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity at the top of the stack
            // instead of stacking another copy.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

            // Extras do not count toward PendingIntent equality. Using the per-notification id as
            // the request code keeps each notification's extras, instead of FLAG_UPDATE_CURRENT
            // overwriting an earlier one's.
            val pendingIntent = PendingIntent.getActivity(
                this,
                notificationId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            numMessages++
            val notificationBuilder = NotificationCompat
                .Builder(
                    this,
                    getString(R.string.notification_channel_id)
                )
                .setContentTitle(data["message"])
                .setContentText(data["sub_message"])
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setNumber(numMessages)
                .setSmallIcon(R.drawable.ic_selldo_notification_icon)
                .setColor(resources.getColor(R.color.color_selldo))

            // The channel is built and registered on every notification. Registering an existing
            // channel id again does not reset settings the user has changed for it.
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notificationChannel =
                NotificationChannel(
                    getString(R.string.notification_channel_id),
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )

            notificationChannel.description = CHANNEL_DESC
            notificationChannel.setShowBadge(true)
            notificationChannel.canShowBadge()
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The vibration pattern alternates off and on durations in milliseconds.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            notificationManager.createNotificationChannel(notificationChannel)

            // The same id is used for the notification and its PendingIntent request code.
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    /**
     * Hands the configuration-update work to SilentNotificationHandlerService through its
     * enqueueWork, instead of doing it inside the messaging callback.
     */
    private fun onStartJobIntentService() {
        val intent = Intent(this, SilentNotificationHandlerService::class.java)
        SilentNotificationHandlerService.enqueueWork(this, intent)
    }

}
