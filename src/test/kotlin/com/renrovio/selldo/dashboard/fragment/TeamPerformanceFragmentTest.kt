/*
 * Signs in as a manager, opens the team performance tab and checks its content and layout on a
 * 360x640dp phone screen. It waits for a member's name and the Total Calls column to appear. It
 * checks that at least two rows fit in the list, that the list spans the window's width, that the
 * tab bar ends at the bottom of the dashboard root, and that the last row ends above the filter
 * button. It then opens the field picker from the filter button, confirms that OK with nothing
 * ticked is refused, and picks a single field, which then shows in place of Total Calls.
 */
package com.renrovio.selldo.dashboard.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TeamPerformanceFragmentTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aManagerSeesTheTeamsFiguresAndPicksTheFieldsShown() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        // The condition never turns true, so this call acts as a fixed pause before the tab is
        // switched.
        TestApp.waitFor(1500) { false }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_team_performance
        fun shown() = TestApp.texts(TestApp.laidOut(home))
        assertTrue(TestApp.waitFor { shown().containsAll(listOf("Asha Verma", "Total Calls")) })
        val list = home.findViewById<RecyclerView>(R.id.list_team_performance_data)
        // This holds when the first row is at most half the list's height: a 300px row in a 640px
        // list passes, and a 330px row fails.
        assertTrue("row ${list.getChildAt(0).height} of ${list.height}", 2 * list.getChildAt(0).height <= list.height)
        assertTrue("list ${list.width} of ${home.window.decorView.width}", list.width == home.window.decorView.width)
        // on the phone's screen the tab bar is at the bottom and the filter button below the last row's values
        home.window.decorView.requestLayout(); TestApp.waitFor(300) { false }
        // This is the window y of the view's bottom edge: the top from getLocationInWindow plus
        // the view's height.
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        val fab = home.findViewById<View>(R.id.fab_filter_todays_agenda)
        // bottom(fab) - fab.height is the filter button's top edge, so the last laid-out row must
        // end on or above it.
        assertTrue("tab bar ends at ${bottom(home.findViewById(R.id.bottom_nav_dashboard))}, last row at ${bottom(list.getChildAt(list.childCount - 1))}, filter at ${bottom(fab) - fab.height}",
            bottom(home.findViewById(R.id.bottom_nav_dashboard)) == bottom(home.findViewById(R.id.root_dashboard)) && bottom(list.getChildAt(list.childCount - 1)) <= bottom(fab) - fab.height)
        home.findViewById<View>(R.id.fab_filter_todays_agenda).performClick()
        // OK with no field ticked is refused
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positive_button_dialog) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button_dialog).performClick()
        assertTrue(TestApp.waitFor { "Please select at least one field." in shown() })
        // pick ticks the matching row in the open list dialog and confirms it with the positive
        // button.
        pick("Pushed To Sales")
        assertTrue(TestApp.waitFor { "Total Calls" !in shown() && shown().any { it.equals("Pushed To Sales", true) } })
    }
}
