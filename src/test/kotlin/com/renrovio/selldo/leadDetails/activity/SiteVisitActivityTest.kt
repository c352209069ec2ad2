package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SiteVisitActivityTest {
    @Test
    fun theSiteVisitTileSchedulesAVisitForTheLeadsProject() {
        val lead = openLead(TestApp.signIn())
        lead.findViewById<View>(R.id.frame_site_visit).performClick()
        val screen = TestApp.follow(lead)
        assertTrue(screen is SiteVisitActivity)
        assertFalse(screen.findViewById<View>(R.id.text_title_attachment).isShown) // attachments are off for this client
        assertTrue(TestApp.texts(screen).contains("Skyline Heights"))
        TestApp.waitFor(2000) { false }
        val format = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)
        val start = format.parse(screen.findViewById<EditText>(R.id.input_schedule_on).text.toString())!!
        screen.findViewById<EditText>(R.id.input_ends_on).setText(format.format(Date(start.time + 3_600_000L)))
        screen.findViewById<View>(R.id.button_schedule).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Scheduled site visit", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val visit = Backend.last("site_visits")
        assertEquals(LEAD, visit.get("lead_id").asString)
        assertEquals("64b000000000000000001101", visit.get("project_id").asString)
        assertEquals("scheduled", visit.get("status").asString)
    }
}
