/*
 * Moves a seeded site visit to today through the backend's REST API, then opens the CP dashboard's
 * agenda tab. It checks that the visit is counted and laid out across the screen, and that the
 * visit card's conduct button opens the mark-as-conducted screen with that visit. The PUT must
 * succeed before the dashboard loads, or the agenda would count a visit on another day.
 */
package com.renrovio.selldo.cpDashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.activity.SiteVisitMarkAsConductedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class CpTodaysAgendaFragmentTest {
    @Test
    fun theAgendaCountsTheDaysVisitsAndAVisitCanBeMarkedConducted() {
        val home = TestApp.signIn()
        // The seed's visit is on a fixed day: move Vikram Joshi's visit to today (the agenda's day is UTC's).
        val day = LocalDate.now(ZoneOffset.UTC)
        // The raw connection bypasses the app's own client, so the stored auth token and the test
        // email go in the query string by hand.
        val auth = "user_email=${TestApp.EMAIL}&user_token=${SharedPrefConsts.getStringPref(home, "AuthToken")}"
        (URL("${TestApp.backendUrl}client/leads/64b000000000000000002001/site_visits/64b000000000000000003301.json?$auth")
            .openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            // Noon at +05:30 is 06:30 UTC on the same date, so the visit stays on the UTC day the
            // agenda uses.
            outputStream.write("""{"site_visit":{"scheduled_on":"${day}T12:00:00.000+05:30"}}""".toByteArray())
            // check throws IllegalStateException on any other status, which stops the test before
            // the UI is driven.
            check(responseCode == 200)
        }
        TestApp.waitFor(1500) { false }
        shadowOf(home).clickMenuItem(R.id.action_cp_dashboard)
        val cp = TestApp.follow(home) as CpDashboardActivity
        cp.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_todays_agenda_and_task
        // "Site Visits (1)" means exactly one visit falls on today, the one just moved.
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(cp)).containsAll(listOf("Site Visits (1)", "(#1001) Vikram Joshi")) })
        // the agenda spans the screen
        assertEquals(cp.window.decorView.width, cp.findViewById<RecyclerView>(R.id.today_agenda_view).width)

        // Child 0 is the first card laid out, which is the moved visit.
        val row = cp.findViewById<RecyclerView>(R.id.today_agenda_view).getChildAt(0)
        // the visit's card names its owner, as the dashboard's agenda does
        assertTrue(TestApp.allTexts(row).any { it.endsWith("\nBy Asha Verma") })
        row.findViewById<View>(R.id.conduct_sv).performClick()
        val conduct = shadowOf(cp).nextStartedActivity
        assertEquals(SiteVisitMarkAsConductedActivity::class.java.name, conduct.component?.className)
        // The visit travels as a serialized map, so its id is read from the "_id" key.
        assertEquals("64b000000000000000003301", (conduct.getSerializableExtra("key_obj_site_visit") as Map<*, *>)["_id"])
    }
}
