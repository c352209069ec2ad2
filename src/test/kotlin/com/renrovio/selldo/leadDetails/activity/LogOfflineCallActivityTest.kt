package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LogOfflineCallActivityTest {
    @Test
    fun anAnsweredCallIsLoggedWithoutARecording() {
        val lead = openLead(TestApp.signIn())
        val screen = Robolectric.buildActivity(
            LogOfflineCallActivity::class.java,
            Intent(lead, LogOfflineCallActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_lead_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        assertFalse(screen.findViewById<View>(R.id.text_file_name).isShown) // no recording picked, no recording row
        assertFalse(screen.findViewById<View>(R.id.text_title_attachment).isShown) // recordings are off for this client
        screen.findViewById<View>(R.id.input_direction).performClick()
        pick("Outbound")
        screen.findViewById<View>(R.id.input_status).performClick()
        pick("Answered")
        val yesterday = Date(System.currentTimeMillis() - 86_400_000L)
        screen.findViewById<EditText>(R.id.input_date).setText(SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(yesterday))
        screen.findViewById<EditText>(R.id.input_time).setText("10:30 AM")
        screen.findViewById<EditText>(R.id.input_duration).setText("5")
        screen.findViewById<EditText>(R.id.input_note).setText("Asked for the floor plan")
        screen.findViewById<View>(R.id.button_save).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Offline call logged.", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val call = Backend.last("calls")
        assertEquals(LEAD, call.get("lead_id").asString)
        assertEquals("2", call.get("direction").asString)
        assertEquals("Asked for the floor plan", call.get("notes").asString)
    }
}
