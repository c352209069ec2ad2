package com.renrovio.selldo.utils.firebase

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.dashboard.ShowNotificationDialog
import com.renrovio.selldo.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun push(collapseKey: String, vararg data: Pair<String, String>) {
        val intent = Intent().putExtra("collapse_key", collapseKey)
        data.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().handleIntent(intent)
    }

    private fun inForeground(foreground: Boolean) {
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
        process.importance = if (foreground) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
    }

    @Test
    fun aNewLeadGoesToTheTrayAndAReminderPopsUp() {
        inForeground(false)
        push(AppConsts.CollapseKey.NEW_LEAD.toString(), "message" to "New lead", "lead_id" to "64c000000000000000000201")
        val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        val open = shadowOf(tray.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals("64c000000000000000000201", open.getStringExtra("key_fcm_lead_id"))

        inForeground(true)
        push(AppConsts.CollapseKey.FOLLOWUP_REMINDER.toString(), "message" to "Call back Meera")
        val popUp = shadowOf(app).nextStartedActivity
        assertEquals(ShowNotificationDialog::class.java.name, popUp.component!!.className)
        assertEquals("Call back Meera", popUp.getStringExtra("key_notification_title"))
    }
}
