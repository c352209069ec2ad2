/*
 * Follows location tracking from sign-in to the server: sign-in schedules an alarm tagged "start",
 * passing that alarm's intent to GPSReceiver schedules one GpsTrackingService job, and running the
 * job posts to user_tracking_details.json. The order matters: location permissions are granted
 * before sign-in, and a location fix is simulated before the receiver and the service run.
 */
package com.renrovio.selldo.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Context
import android.location.Location
import android.location.LocationManager
import backend.Backend
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.service.GpsTrackingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GPSReceiverTest {
    @Test
    fun theStartAlarmSchedulesTheJobWhichPostsTheLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // the seed's user with tracking on: sign-in sets the start alarm from the user's call availability
        TestApp.signIn("imran.shaikh@sunrise.example", "sunrise000")
        // Of all pending alarms exactly one must carry key_gps_receiver = "start"; single fails
        // the test when there is none or more than one.
        val start = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.single { it.getStringExtra("key_gps_receiver") == "start" }
        // A fixed fused-provider fix gives the service a location to post; its coordinates are not
        // checked afterwards.
        val fix = Location(LocationManager.FUSED_PROVIDER).apply { latitude = 18.52; longitude = 73.85; time = 1_700_000_000_000 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)

        GPSReceiver().onReceive(app, start)
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(GpsTrackingService::class.java.name, jobs.single().service.className)

        val before = Backend.requests().count { it.endsWith("user_tracking_details.json") }
        // Runs the job directly on a built service instance with null parameters; the count taken
        // just before tells whether this run posted.
        Robolectric.buildService(GpsTrackingService::class.java).create().get().onStartJob(null)
        assertTrue(TestApp.waitFor { Backend.requests().count { it.endsWith("user_tracking_details.json") } > before })
    }
}
