/*
 * Signs in, opens the custom dashboard from the drawer, waits for its tiles, and checks that the
 * first external dashboard row opens ExternalDashboardActivity with its URL. It then taps the
 * dashboard picker and confirms without changing anything. The test expects this to fetch the same
 * dashboard again and keep both its name and its tiles.
 */
package com.renrovio.selldo.customDashboard.fragments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomDashboardFragmentTest {
    @Test
    fun thePrimaryDashboardShowsItsTilesAndOpensItsExternalDashboard() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        assertTrue(TestApp.openDrawerItem(home, R.string.menu_custom_dashboard) is CustomDashboardFragment)
        assertTrue(TestApp.waitFor { "My Open Leads" in TestApp.texts(home) })
        // the dashboard picker shows the dashboard's name, so there is something to tap
        val picker = TestApp.laidOut(home).findViewById<ViewGroup>(R.id.subFilter)
        // A zero height would mean the picker is collapsed and cannot be tapped, even if its text
        // is present.
        assertTrue(picker.height > 0 && "Sales overview" in TestApp.allTexts(picker))
        val rows = home.findViewById<RecyclerView>(R.id.externalDashboardList)
        assertTrue(TestApp.waitFor { rows.childCount > 0 })
        rows.getChildAt(0).findViewById<View>(R.id.open).performClick()
        val external = shadowOf(home).nextStartedActivity
        assertEquals(ExternalDashboardActivity::class.java.name, external.component!!.className)
        assertEquals("http://127.0.0.1/external/sales", external.getStringExtra("loadUrl"))
        // the picker confirmed unchanged loads the same dashboard again
        val before = Backend.requests().size
        picker.performClick()
        // The dialog is built after the click, so the test waits for its confirm button before
        // tapping it.
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positive_button_dialog) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button_dialog).performClick()
        assertTrue(TestApp.waitFor { "GET /client/api/v2/custom-dashboards/64b000000000000000009101.json" in Backend.requests().drop(before) })
        assertTrue(TestApp.waitFor { "Sales overview" in TestApp.allTexts(picker) && "My Open Leads" in TestApp.texts(home) })
    }
}
