/*
 * Schedules a call follow-up for the seed lead, then checks that a second one is refused and that
 * the first shows its custom fields in the lead's activities. A local helper starts the screen the
 * same way both times, so the second screen meets the follow-up the first one saved. The saved
 * record is found through the id returned in the result intent, not by taking the backend's last
 * record.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.activityCustomFields
import com.renrovio.selldo.leadDetails.customField
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowUpActivityTest {
    /**
     * Each call starts a new follow-up screen for the given lead, passing a Pair of two true
     * values under key_is_phone_email.
     */
    private fun open(home: Activity, leadId: String) = Robolectric.buildActivity(
        FollowUpActivity::class.java,
        Intent(home, FollowUpActivity::class.java).putExtra("key_lead_id", leadId)
            .putExtra("key_is_phone_email", Pair(true, true))
    ).setup().get()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun scheduleFollowUpPostsItAndASecondIsRefused() {
        val home = TestApp.signIn()
        val screen = open(home, LEAD)
        val schedule = screen.findViewById<View>(R.id.button_schedule)
        // The button must lie fully inside the phone-sized screen set by the Config qualifiers,
        // not just exist in the layout.
        assertTrue(TestApp.waitFor { TestApp.wholeOnScreen(schedule) }) // whole on the phone's screen
        screen.findViewById<EditText>(R.id.input_agenda).setText("Discuss the 2 BHK offer")
        // the client's follow-up custom fields: one typed in, one picked
        val summary = customField(screen, "custom_discussion_summary")
        assertTrue(summary.isEnabled)
        summary.setText("Wants a corner flat")
        customField(screen, "custom_interest_level").performClick()
        pick("Warm")
        screen.findViewById<View>(R.id.button_schedule).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Call followup scheduled successfully!", result.getStringExtra("arg_message"))
        // The scheduled follow-up comes back as a serialized map. Its _id entry is used to fetch
        // the stored record.
        val id = (result.getSerializableExtra("arg_scheduled_followup") as Map<*, *>)["_id"].toString()
        val saved = Backend.record("followups", id)
        assertEquals("Discuss the 2 BHK offer", saved.get("agenda").asString)
        assertEquals("call", saved.get("followup_type").asString)

        val again = open(home, LEAD)
        again.findViewById<View>(R.id.button_schedule).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(again).contains("Followup has been already scheduled for this lead") })
        // The refusal shows only as text and leaves the screen open, unlike the success path
        // above.
        assertTrue(!again.isFinishing)

        // the follow-up's row in the lead's Activities shows both values in its custom fields dialog
        val shown = activityCustomFields(openLead(home), "A followup call")
        assertTrue(shown.toString(), shown.containsAll(listOf("Discussion Summary", "Wants a corner flat", "Interest Level", "Warm")))
    }
}
