/*
 * Signs in, pauses, switches the dashboard to the today's performance tab and waits until the
 * TOTAL CALLS and TOTAL TALKTIME labels are laid out. It then finds the list row whose texts
 * include TOTAL CALLS and checks that both of that row's time-unit views are hidden.
 */
package com.renrovio.selldo.dashboard.fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodaysPerformanceFragmentTest {
    @Test
    fun theTabShowsTheDaysFigures() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_todays_performance
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(home)).containsAll(listOf("TOTAL CALLS", "TOTAL TALKTIME")) })
        // a count-only card hides the time-unit lines
        val calls = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_todays_performance).let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { "TOTAL CALLS" in TestApp.allTexts(it) } }
        assertTrue(!calls.findViewById<android.view.View>(R.id.text_unit_max).isShown && !calls.findViewById<android.view.View>(R.id.text_unit_min).isShown)
    }
}
