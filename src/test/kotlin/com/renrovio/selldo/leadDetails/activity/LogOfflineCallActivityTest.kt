/*
 * Logs an offline call on the seed lead in two ways. The first is a plain save, checked against
 * the backend's last "calls" record. The second is a save with a follow-up requested and then
 * dismissed, which must still end the screen with the success result. Both tests use one helper to
 * fill in an answered outbound call. The first test also turns on the client's offline call
 * recording setting in stored preferences before the screen is built, so the screen starts with
 * that setting on.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LogOfflineCallActivityTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun anAnsweredCallIsLoggedWithoutARecording() {
        val lead = openLead(TestApp.signIn())
        // a client that records calls
        val constants = ConstantUtils.getConstantsPreference(lead)!!
        // The constants are read, changed and written back under KEY_CONSTANTS. Only a screen
        // built after this write sees the change, which is why the screen is started after it.
        constants.constants!!.clientConfiguration!!.downloadOfflineCallRecording = true
        SharedPrefConsts.setObjectPref(lead, SharedPrefConsts.KEY_CONSTANTS, constants)
        val screen = Robolectric.buildActivity(
            LogOfflineCallActivity::class.java,
            Intent(lead, LogOfflineCallActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_lead_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        assertFalse(screen.findViewById<View>(R.id.text_file_name).isShown) // no recording picked, no recording row
        fillAnsweredOutboundCall(screen)
        screen.findViewById<EditText>(R.id.input_note).setText("Asked for the floor plan")
        val save = screen.findViewById<View>(R.id.button_save)
        assertTrue(TestApp.waitFor { TestApp.wholeOnScreen(save) }) // whole on the phone's screen
        screen.findViewById<View>(R.id.button_save).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Offline call logged.", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val call = Backend.last("calls")
        assertEquals(LEAD, call.get("lead_id").asString)
        // Outbound, as picked by the helper, is stored as direction "2".
        assertEquals("2", call.get("direction").asString)
        assertEquals("Asked for the floor plan", call.get("notes").asString)
    }

    @Test
    fun backingOutOfTheFollowUpStillClosesWithTheLoggedCall() {
        val lead = openLead(TestApp.signIn())
        val screen = Robolectric.buildActivity(
            LogOfflineCallActivity::class.java,
            Intent(lead, LogOfflineCallActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_lead_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        fillAnsweredOutboundCall(screen)
        screen.findViewById<View>(R.id.cbx_schedule_follow_up).performClick()
        screen.findViewById<View>(R.id.button_save).performClick()
        var followUp: Intent? = null // the follow-up screen, opened for its result
        // Started intents are taken one at a time until the follow-up screen appears. The sequence
        // ends at the first null, and the matching intent is kept so its result can be delivered
        // to it.
        assertTrue(TestApp.waitFor { generateSequence { shadowOf(screen).nextStartedActivityForResult }.map { it.intent }
            .firstOrNull { it.component?.className == FollowUpActivity::class.java.name }?.also { followUp = it } != null })
        // Cancelling the follow-up must not lose the logged call. The screen still finishes with
        // RESULT_OK and the logged message.
        shadowOf(screen).receiveResult(followUp!!, Activity.RESULT_CANCELED, null) // back, no follow-up
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Offline call logged.", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
    }

    // An outbound call, answered yesterday at 10:30 AM, 5 minutes long.
    private fun fillAnsweredOutboundCall(screen: Activity) {
        screen.findViewById<View>(R.id.input_direction).performClick()
        pick("Outbound")
        screen.findViewById<View>(R.id.input_status).performClick()
        pick("Answered")
        // 86,400,000 ms is 24 hours, so the date field gets the day before the current time,
        // formatted dd-MM-yyyy in English.
        val yesterday = Date(System.currentTimeMillis() - 86_400_000L)
        screen.findViewById<EditText>(R.id.input_date).setText(SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(yesterday))
        screen.findViewById<EditText>(R.id.input_time).setText("10:30 AM")
        screen.findViewById<EditText>(R.id.input_duration).setText("5")
    }
}
