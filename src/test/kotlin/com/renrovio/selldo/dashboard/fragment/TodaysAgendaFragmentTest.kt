/*
 * Checks the Today's Agenda tab of the dashboard. The seeded records carry fixed dates, so
 * moveToTonightAndOpenAgenda moves one record to 23:30 today at +05:30 with a PUT to the test
 * backend, refreshes home and switches to the agenda tab. The cancel test instead inserts a
 * follow-up straight into the backend's live collection. Each test waits for the lead's name to
 * show. It then either checks the row, count and filter-button layout on a phone screen, or taps
 * the row, chooses an option in the dialog that opens, and reads the extra on the next started
 * activity.
 */
package com.renrovio.selldo.dashboard.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.tapRow
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class TodaysAgendaFragmentTest {
    // The seed's dates are fixed: the record is moved to later today (IST), the dashboard
    // refreshed and the agenda tab opened.
    private fun moveToTonightAndOpenAgenda(home: HomeActivity, record: String, key: String) {
        // Only the hour and minute change; the date, seconds and nanos stay. A run at 10:15:07 IST
        // gives today at 23:30:07+05:30, whose ISO string goes into the JSON body.
        val today = OffsetDateTime.now(ZoneOffset.ofHoursMinutes(5, 30)).withHour(23).withMinute(30)
        // The PUT is authenticated by query parameters: TestApp.EMAIL and the token stored under
        // the AuthToken preference.
        val auth = "user_email=${TestApp.EMAIL}&user_token=${SharedPrefConsts.getStringPref(home, "AuthToken")}"
        (URL("${TestApp.backendUrl}client/leads/$record.json?$auth")
            .openConnection() as HttpURLConnection).run {
            // doOutput must be true before outputStream is used, or HttpURLConnection throws
            // ProtocolException.
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            // The time is nested under key, giving for example
            // {"followup":{"scheduled_on":"...T23:30...+05:30"}}.
            outputStream.write("""{"$key":{"scheduled_on":"$today"}}""".toByteArray())
            // Reading responseCode completes the request; any status other than 200 makes check
            // throw IllegalStateException and fails the test.
            check(responseCode == 200)
        }
        TestApp.waitFor(1500) { false }
        // The refresh comes after the pause, so home reloads after the backend holds the new time.
        shadowOf(home).clickMenuItem(R.id.action_refresh)
        TestApp.waitFor(1500) { false }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_todays_agenda_and_task
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aFollowupDueTodayIsOnTheAgendaTab() {
        val home = TestApp.signIn() as HomeActivity
        // record is the path below client/leads/: the lead id, then followups and the follow-up's
        // id.
        moveToTonightAndOpenAgenda(home, "64b000000000000000002002/followups/64b000000000000000003201", "followup") // Neha Kulkarni's follow-up
        assertTrue(TestApp.waitFor { "Neha Kulkarni" in TestApp.texts(TestApp.laidOut(home)) })
        val list = home.findViewById<RecyclerView>(R.id.list_todays_agenda)
        // The first row must be strictly shorter than the list, so one row cannot fill the list's
        // whole height.
        assertTrue("row ${list.getChildAt(0).height} of ${list.height}", list.getChildAt(0).height < list.height)
        // both counts show, side by side
        val visits = home.findViewById<TextView>(R.id.text_missed_site_visits)
        val followUps = home.findViewById<TextView>(R.id.text_missed_follow_ups)
        // followUps.left >= visits.right puts the follow-up count at or right of the site-visit
        // count's end: spans 0-170 and 180-360 pass, while 0-200 and 180-360 fail.
        assertTrue("site visits ${visits.left}-${visits.right}, follow-ups ${followUps.left}-${followUps.right}",
            visits.isShown && followUps.isShown && visits.width > 0 && followUps.left >= visits.right)
        // the filter button shows on the phone's screen
        home.window.decorView.requestLayout(); TestApp.waitFor(300) { false }
        val fab = home.findViewById<View>(R.id.fab_filter_todays_agenda)
        // The button's window top plus its height must be within the decor view's height, so its
        // bottom edge is on screen.
        assertTrue("filter button ${fab.width}x${fab.height}", fab.isShown && fab.height > 0 && IntArray(2).also { fab.getLocationInWindow(it) }[1] + fab.height <= home.window.decorView.height)
    }

    @Test
    fun aSiteVisitsRescheduleOpensWithItsLead() {
        val home = TestApp.signIn() as HomeActivity
        // LEAD is the shared seed lead's id from LeadActions, so the visit moved belongs to that
        // lead.
        moveToTonightAndOpenAgenda(home, "$LEAD/site_visits/64b000000000000000003301", "site_visit") // Vikram Joshi's site visit
        assertTrue(TestApp.waitFor { "Vikram Joshi" in TestApp.texts(TestApp.laidOut(home)) })
        // tapRow sends a down and an up event at the row's centre, then pauses.
        tapRow(home.findViewById(R.id.list_todays_agenda), "Vikram Joshi")
        // This waits until the options list of the dialog opened by the tap is shown.
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.list_option)?.isShown == true }
        // The option is clicked by its label inside the latest dialog's decor view.
        TestApp.click(ShadowDialog.getLatestDialog().window!!.decorView, "Reschedule")
        // the reschedule screen gets the tapped visit's lead
        val next = shadowOf(home).nextStartedActivity
        // The lead detail sent to the next activity must carry LEAD as its id. A missing extra or
        // one of another type gives null and fails the check.
        assertEquals(LEAD, (next?.getSerializableExtra("key_obj_basic_response") as? LeadDetailBasicResponse)?.id)
    }

    @Test
    fun cancelFollowupOnTheAgendaCancelsTheTappedFollowup() {
        val home = TestApp.signIn() as HomeActivity
        // a second followup of Neha Kulkarni's lead, due tonight, beside its next one (3201)
        val tonight = OffsetDateTime.now(ZoneOffset.ofHoursMinutes(5, 30)).withHour(23).withMinute(30)
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"))
        // The document goes straight into the backend's followups collection without an API call.
        // Its lead_id is the same lead as the follow-up 3201.
        Backend.liveCollection("followups").add(com.google.gson.JsonParser.parseString("""{"_id": "64b000000000000000003299",
            "_type": "Followup", "lead_id": "64b000000000000000002002", "lead_crm_id": 1002, "sales_id": "64b000000000000000000101",
            "followup_type": "email", "subject": "Send the brochure", "scheduled_on": "$tonight", "status": "scheduled",
            "created_at": "2026-12-14T09:00:00.000+05:30"}"""))
        // The refresh makes home read the backend again, so the inserted follow-up can appear on
        // the agenda.
        shadowOf(home).clickMenuItem(R.id.action_refresh)
        TestApp.waitFor(1500) { false }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_todays_agenda_and_task
        assertTrue(TestApp.waitFor { "Neha Kulkarni" in TestApp.texts(TestApp.laidOut(home)) })
        tapRow(home.findViewById(R.id.list_todays_agenda), "Neha Kulkarni")
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.list_option)?.isShown == true }
        TestApp.click(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel Followup")
        // the cancel screen gets the tapped followup, not the lead's next one
        val cancel = shadowOf(home).nextStartedActivity
        // The extra is read as a map, and its _id must be the inserted follow-up's, not the id of
        // 3201.
        assertEquals("64b000000000000000003299", (cancel?.getSerializableExtra("key_scheduled_followup") as? Map<*, *>)?.get("_id"))
    }
}
