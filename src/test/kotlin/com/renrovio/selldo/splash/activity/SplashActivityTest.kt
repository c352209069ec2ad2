/*
 * Drives the launch screen under Robolectric and checks where it sends the user. Without a saved
 * token it goes to sign-in, and with one it skips past sign-in. When remote config names a newer
 * forced version, it holds on an update prompt. Each test builds the activity fresh and reads the
 * next started activity through TestApp.follow or the activity's shadow.
 */
package com.renrovio.selldo.splash.activity

import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.login.activity.LoginActivity
import org.junit.Assert.assertTrue
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun withoutASavedTokenTheLauncherOpensSignIn() {
        // The value is discarded; the property is read only so that TestApp is touched before the
        // splash is built.
        TestApp.backendUrl
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = TestApp.follow(splash)
        assertTrue(next is LoginActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun relaunchWithASavedTokenSkipsSignIn() {
        val home = TestApp.signIn()
        // Drains every activity that sign-in already queued on the home shadow, so later reads see
        // only what the new splash starts.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(TestApp.follow(splash) is HomeActivity)
    }

    @Test
    fun aNewerForcedVersionHoldsTheStartUntilTheUserUpdates() {
        val config = FirebaseRemoteConfig.getInstance()
        // Sets a version code of 999 with the force flag; the splash is expected to treat it as
        // newer and start nothing until the update is chosen.
        config.setDefaultsAsync(mapOf("android_update_checker" to """{"current_version_code":999,"is_force_update":true}"""))
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // A negative button that is absent or not visible (0 is View.VISIBLE) yields null, so
            // the forced prompt must offer no way to dismiss it.
            assertEquals(null, dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.takeIf { it.visibility == 0 })
            assertEquals(null, shadowOf(splash).nextStartedActivity)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The condition never holds, so this only lets time pass for the click's follow-up
            // work.
            TestApp.waitFor(200) { false }
            assertTrue(shadowOf(splash).nextStartedActivity.dataString!!.contains("id="))
        } finally {
            // Puts back defaults with a lower version code, because the config instance outlives
            // this test.
            config.setDefaultsAsync(mapOf("android_update_checker" to """{"current_version_code":265,"is_force_update":true}"""))
        }
    }
}
