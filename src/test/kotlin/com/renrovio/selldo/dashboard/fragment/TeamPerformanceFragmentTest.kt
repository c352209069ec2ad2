package com.renrovio.selldo.dashboard.fragment

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamPerformanceFragmentTest {
    @Test
    fun aManagerSeesTheTeamsFiguresAndPicksTheFieldsShown() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_team_performance
        fun shown() = TestApp.texts(TestApp.laidOut(home))
        assertTrue(TestApp.waitFor { shown().containsAll(listOf("Asha Verma", "Total Calls")) })
        home.findViewById<View>(R.id.fab_filter_todays_agenda).performClick()
        pick("Pushed To Sales")
        assertTrue(TestApp.waitFor { "Total Calls" !in shown() && shown().any { it.equals("Pushed To Sales", true) } })
    }
}
