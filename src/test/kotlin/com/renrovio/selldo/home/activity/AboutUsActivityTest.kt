/*
 * Opens About Us from the home screen's menu and checks what each row starts: a web page for the
 * FAQ, a tel: link, a chooser wrapping a send intent, and a view intent for rating.
 */
package com.renrovio.selldo.home.activity

import android.content.Intent
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    @Test
    fun theDashboardMenuOpensAboutUsWhoseRowsOpenWhatTheyName() {
        val home = TestApp.signIn()
        TestApp.waitFor(500) { false }
        shadowOf(home).clickMenuItem(R.id.about_us)
        val about = TestApp.follow(home)
        assertTrue(about is AboutUsActivity)
        // Clicks the row showing that text and returns the next intent that About Us started,
        // which is null if the click started nothing.
        fun open(row: String): Intent {
            TestApp.click(about, row)
            return shadowOf(about).nextStartedActivity
        }
        assertEquals("https://www.acmerealty.example/faq", open("Frequently asked questions").dataString)
        assertEquals("tel:+15550100100", open("+15550100100").dataString)
        // The chooser intent carries the wrapped send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, open("Invite").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals(Intent.ACTION_VIEW, open("Rate us").action)
    }
}
