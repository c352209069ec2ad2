/*
 * Checks the lead's follow-up tile when a call follow-up is already scheduled. Tapping the tile
 * opens the cancel screen with that follow-up's date. The test picks a reason, asks for a new
 * follow-up and submits, then waits for the old record to be cancelled and for the screen to
 * finish once the next follow-up is posted. Finally it checks the result message and both
 * follow-up records on the server.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CancelFollowupActivityTest {
    @Test
    fun theFollowupTileCancelsTheScheduledFollowupAndSchedulesTheNext() {
        // Neha Kulkarni has a call follow-up scheduled
        val lead = openLead(TestApp.signIn(), "64b000000000000000002002")
        lead.findViewById<View>(R.id.frame_follow_up).performClick()
        val screen = TestApp.follow(lead)
        assertTrue(screen is CancelFollowupActivity)
        // the scheduled follow-up's date shows
        assertTrue(screen.findViewById<EditText>(R.id.input_follow_up_date).text.matches(Regex("\\d{2}-\\d{2}-\\d{4}")))
        screen.findViewById<View>(R.id.input_reason).performClick()
        pick("Not reachable")
        // Turns on scheduling a next follow-up, which is why the final message reports both a
        // cancellation and a new follow-up.
        screen.findViewById<View>(R.id.constraint_add_new_followup).performClick()
        screen.findViewById<View>(R.id.button_cancel_followup).performClick()
        // A lambda so that each call reads the record from the server again and the wait sees
        // updates.
        val old = { Backend.record("followups", "64b000000000000000003201") }
        assertTrue(TestApp.waitFor { old().get("status").asString == "cancelled" })
        // the next follow-up is posted a second after the cancellation's reply
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor {
            // Each round moves the main looper on by two seconds, past the one-second delay before
            // the next follow-up is posted.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            screen.isFinishing
        })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Call followup cancelled and new followup scheduled successfully!",
            shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        // The reason is stored as its value, "not_reachable", not as the label that was picked.
        assertEquals("not_reachable", old().get("cancellation_reason").asString)
        val next = Backend.last("followups")
        assertEquals("scheduled", next.get("status").asString)
        assertEquals("64b000000000000000002002", next.get("lead_id").asString)
    }
}
