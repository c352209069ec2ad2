/*
 * Checks the GPS gate screen for a user with tracking on. Location permissions are granted and the
 * GPS provider is turned off before sign-in. The test then drains the started-activity queue up to
 * the StatusOfGPS intent, builds that activity from it, and confirms that its dialog's positive
 * button opens the location source settings. After GPS is turned on, a freshly built gate must
 * start HomeActivity and finish itself.
 */
package com.renrovio.selldo.gps

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StatusOfGPSTest {
    @Test
    fun withTrackingOnAndGpsOffTheAppWaitsForGps() {
        val app = RuntimeEnvironment.getApplication()
        // These permissions are granted on the application before sign-in, so the checks made
        // while signing in already see them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        // the seed's pre-sales user has tracking on
        val home = TestApp.signIn("imran.shaikh@sunrise.example", "sunrise000")
        var open: Intent? = null // (other screens' starts may be queued before it)
        // generateSequence pops started intents until none are left, and firstOrNull stops at the
        // first StatusOfGPS intent. Intents ahead of it are consumed, and waitFor retries in case
        // the gate starts later.
        assertTrue(TestApp.waitFor { generateSequence { shadowOf(home).nextStartedActivity }
            .firstOrNull { it.component?.className == StatusOfGPS::class.java.name }?.also { open = it } != null })
        // The activity is built from the captured intent, so it gets the same extras the app sent.
        val gate = Robolectric.buildActivity(StatusOfGPS::class.java, open).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitFor(200) { false }
        // nextStartedActivity is read on the gate, not on home, because the settings screen is
        // started by the gate.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(gate).nextStartedActivity.action)

        // back from the settings with GPS on, the gate opens home
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This second gate is built without an intent, as on returning from the settings.
        val again = Robolectric.buildActivity(StatusOfGPS::class.java).setup().get()
        assertTrue(TestApp.follow(again) is HomeActivity)
        // isFinishing must be true, so the gate closed itself after opening home.
        assertTrue(again.isFinishing)
    }
}
