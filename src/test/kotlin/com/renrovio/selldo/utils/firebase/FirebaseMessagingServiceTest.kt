/*
 * Feeds push messages straight to the messaging service and checks what each collapse key does. A
 * new lead in the background posts a tray notification that reopens the splash with the lead id,
 * and a follow-up reminder in the foreground opens a dialog activity. Dial and SMS pushes start
 * call and message intents. A configuration push schedules a job that refetches and stores both
 * constants. Foreground state is faked by giving the activity manager shadow one process entry for
 * the app.
 */
package com.renrovio.selldo.utils.firebase

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.app.job.JobScheduler
import androidx.core.app.JobIntentService
import backend.Backend
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.service.SilentNotificationHandlerService
import org.junit.Assert.assertTrue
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
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Puts collapse_key and the data pairs into extras and passes them to a freshly created
     * service through handleIntent.
     */
    private fun push(collapseKey: String, vararg data: Pair<String, String>) {
        val intent = Intent().putExtra("collapse_key", collapseKey)
        data.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().handleIntent(intent)
    }

    private fun inForeground(foreground: Boolean) {
        // Constructor arguments are the process name, pid 1 and the package as its only package;
        // only importance changes between calls.
        val process = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
        process.importance = if (foreground) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        // Replaces the processes the shadow reports, so any foreground check sees just this entry.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(process))
    }

    @Test
    fun aNewLeadGoesToTheTrayAndAReminderPopsUp() {
        inForeground(false)
        push(AppConsts.CollapseKey.NEW_LEAD.toString(), "message" to "New lead", "lead_id" to "64c000000000000000000201")
        // single fails unless exactly one notification was posted.
        val tray = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The intent saved inside the notification's PendingIntent shows where a tap leads.
        val open = shadowOf(tray.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals("64c000000000000000000201", open.getStringExtra("key_fcm_lead_id"))

        // In the foreground the reminder is expected to start an activity.
        inForeground(true)
        push(AppConsts.CollapseKey.FOLLOWUP_REMINDER.toString(), "message" to "Call back Meera")
        val popUp = shadowOf(app).nextStartedActivity
        assertEquals(ShowNotificationDialog::class.java.name, popUp.component!!.className)
        // Builds the dialog activity from the intent the service started, so its extras carry the
        // message.
        val dialog = Robolectric.buildActivity(ShowNotificationDialog::class.java, popUp).setup().get()
        assertTrue("Call back Meera" in TestApp.texts(dialog))
        dialog.findViewById<android.view.View>(com.renrovio.selldo.R.id.image_close).performClick()
        // The close icon must finish the dialog.
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun aDialPushCallsTheNumberAndAnSmsPushOpensTheMessage() {
        inForeground(true)
        push(AppConsts.CollapseKey.DIAL_NUMBER.toString(), "phone_number" to "+919800000201")
        val call = shadowOf(app).nextStartedActivity
        // ACTION_CALL with a tel: URI, so the number is called without a dialer step.
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+919800000201", call.dataString)

        push(AppConsts.CollapseKey.SEND_SMS.toString(), "phone_number" to "+919800000201", "content" to "Site visit at 5")
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The text goes in EXTRA_TEXT alongside an smsto: URI.
        assertEquals("smsto:+919800000201", sms.dataString)
        assertEquals("Site visit at 5", sms.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aConfigurationPushRefreshesTheStoredConstantsInTheBackground() {
        TestApp.signIn()
        // Empties both stored constants so that the later checks show the job wrote them again.
        SharedPrefConsts.setStringPref(app, "Constants", "")
        SharedPrefConsts.setStringPref(app, "InventoryConstants", "")
        // Counts the requests made so far, so only those made by the job are checked.
        val before = Backend.requests().size
        push(AppConsts.CollapseKey.CLIENT_CONFIGURATION_UPDATED.toString())
        // The push must queue a job with id 420 that targets SilentNotificationHandlerService.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(420)
        assertEquals(SilentNotificationHandlerService::class.java.name, job.service.className)

        // The scheduler hands the queued work to the service (JobIntentService runs it on its own thread),
        // and the work ends only once both constants are stored.
        val service = Robolectric.buildService(SilentNotificationHandlerService::class.java).create().get()
        // onHandleWork is not public, so reflection opens it; it runs with an empty Intent and the
        // main thread then waits for that thread to end.
        val work = thread { JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, Intent()) }
        assertTrue(TestApp.waitFor { !work.isAlive })
        assertTrue(SharedPrefConsts.getStringPref(app, "InventoryConstants").isNotBlank())
        assertTrue(SharedPrefConsts.getStringPref(app, "Constants").isNotBlank())
        // Both endpoints must appear among the requests made after the push.
        assertTrue(Backend.requests().drop(before)
            .containsAll(listOf("GET /client/constants.json", "GET /client/inventory_constants.json")))
    }
}
