/*
 * Signs in, opens the CP dashboard from the home options menu, and checks three things: the stats
 * request is posted, the overview and filter labels are shown, and the second tab lists site
 * visits by status.
 */
package com.renrovio.selldo.cpDashboard

import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CpDashboardActivityTest {
    @Test
    fun theDashboardsMenuOpensTheCpDashboardWithTheOverviewAndStats() {
        val home = TestApp.signIn()
        // The condition is never true, so this only lets the sign-in's background work run for 1.5
        // seconds before the menu is used.
        TestApp.waitFor(1500) { false }
        shadowOf(home).clickMenuItem(R.id.action_cp_dashboard)
        val cp = TestApp.follow(home)
        assertTrue(cp is CpDashboardActivity)
        // Only the method prefix and the path's ending are matched, so any host or leading path in
        // the logged request still passes.
        assertTrue(TestApp.waitFor { Backend.requests().any { it.startsWith("POST") && it.endsWith("cp-dashboards/report-stats.json") } })
        assertTrue(TestApp.waitFor { TestApp.texts(cp).any { it.equals("prospect", true) } })
        // the date, project, source and sales filters show their labels
        assertTrue(TestApp.texts(cp).toString(), TestApp.texts(cp).containsAll(listOf("Date", "Project", "Source", "Sales")))
        // the site-visit tab shows its own table: the visits by status
        cp.findViewById<TabLayout>(R.id.tab_layout2).getTabAt(1)!!.select()
        assertTrue(TestApp.waitFor { TestApp.texts(cp).let { "Site visits by status" in it && it.any { t -> t.equals("scheduled", true) } } })
    }
}
