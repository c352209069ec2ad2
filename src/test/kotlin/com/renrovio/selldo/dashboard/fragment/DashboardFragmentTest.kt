/*
 * Checks the home dashboard for two seeded users. A sales user gets four bottom tabs without team
 * performance, a hidden sales-person picker, and the change log shown only once even after a
 * second HomeActivity. That user's menu entries open About Us and notifications, and toggling
 * accessible leads updates the user and reloads the stats. A manager gets the team performance tab
 * and can pick a sales person, which reloads that person's agenda and stats and drops the team
 * tab.
 */
package com.renrovio.selldo.dashboard.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.dashboard.NotificationActivity
import com.renrovio.selldo.home.activity.AboutUsActivity
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    /**
     * getShownDialogs keeps every dialog shown in the test, so a change log shown twice would
     * count 2.
     */
    private fun changeLogs() = ShadowDialog.getShownDialogs()
        .count { it is AlertDialog && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "What's new in 8.1" }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aSalesUserSeesTheTabsTheMenuAndTheChangeLogOnce() {
        val home = TestApp.signIn() as HomeActivity
        assertTrue(TestApp.waitFor { TestApp.texts(home).any { it.startsWith("Refreshed at") } })
        // A zero width would mean the shortcut is laid out but cannot be seen or tapped.
        assertTrue("custom dashboard shortcut 0 px wide", home.findViewById<View>(R.id.customDashboard).width > 0)
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).menu
        assertEquals(4, tabs.size())
        assertNull(tabs.findItem(R.id.nav_team_performance))
        // the sales-person picker is a manager's
        assertTrue(!home.findViewById<TextView>(R.id.input_sales_person).isShown)
        assertEquals(1, changeLogs())
        // A second HomeActivity goes through setup; the count still being 1 afterwards shows the
        // change log is not shown again.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        TestApp.waitFor(1500) { false }
        assertEquals(1, changeLogs())

        // Drains earlier intents so each nextStartedActivity below belongs to the menu item just
        // clicked.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        shadowOf(home).clickMenuItem(R.id.about_us)
        assertEquals(AboutUsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        shadowOf(home).clickMenuItem(R.id.action_notification)
        assertEquals(NotificationActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        val before = Backend.requests().size
        shadowOf(home).clickMenuItem(R.id.action_accessible_leads)
        assertTrue(TestApp.waitFor { ShadowToast.getTextOfLatestToast() == "Showing accessible leads!" })
        // Both logs are read after the toast appears, and drop(before) limits them to requests
        // caused by the toggle.
        assertTrue(Backend.requests().drop(before).contains("PUT /client/users/64b000000000000000000101.json"))
        // the dashboard is built again on the new constants
        assertTrue(TestApp.waitFor { Backend.requests().drop(before).contains("GET /api/v2/dashboard/refresh_stats.json") })
    }

    @Test
    fun aManagerPicksASalesPersonWhoseDashboardLoads() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).menu
        // The team performance tab is present for the manager before any pick and gone afterwards,
        // at the last assertion.
        assertTrue(tabs.findItem(R.id.nav_team_performance) != null)
        val before = Backend.requests().size
        home.findViewById<TextView>(R.id.input_sales_person).performClick()
        // The pick helper chooses the named person from the list the picker opened.
        pick("Asha Verma")
        assertTrue(TestApp.waitFor { Backend.requests().drop(before).containsAll(listOf("GET /api/v2/dashboard/todays_agenda.json", "GET /api/v2/dashboard/refresh_stats.json")) })
        assertEquals("Asha Verma", home.findViewById<TextView>(R.id.input_sales_person).text.toString())
        assertNull(tabs.findItem(R.id.nav_team_performance))
    }
}
