/*
 * Shows the share dialog fragment on a plain AppCompatActivity and waits until it is resumed. It
 * then recreates the activity, as a device rotation does, and expects no fragment to remain under
 * the 'share' tag.
 */
package com.renrovio.selldo.leadDetails.fragment

import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.TestApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PropertyShareDialogFragmentTest {
    @Test
    fun theShareSheetClosesWhenTheDeviceTurnsWithIt() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        PropertyShareDialogFragment("Skyline Heights brochure", "+919800000001").show(screen.get().supportFragmentManager, "share")
        assertTrue(TestApp.waitFor { screen.get().supportFragmentManager.findFragmentByTag("share")?.isResumed == true })
        screen.recreate()
        assertTrue(TestApp.waitFor { screen.get().supportFragmentManager.findFragmentByTag("share") == null })
    }
}
