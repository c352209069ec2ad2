/*
 * Sends a message from the SMS screen, built with the lead's id, client id and primary phone,
 * first in plain SMS mode and then in WhatsApp mode. In SMS mode the picked template's text is the
 * preview at once, and the sent record names the lead and the template. In WhatsApp mode the
 * preview comes from the server filled with the lead's and the project's names, and the stored
 * message keeps exactly that text.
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
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsActivityTest {
    @Test
    fun smsFromATemplateIsSentToTheLeadsPhone() {
        val lead = openLead(TestApp.signIn())
        // The lead screen's loaded basic details supply the client id and phone extras; the !!
        // fails the test if they have not loaded.
        val basic = lead.viewModel.leadBasicDetailResponse.value!!
        val screen = Robolectric.buildActivity(
            SmsActivity::class.java,
            Intent(lead, SmsActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_client_id", basic.clientId).putExtra("key_obj_phone", basic.uiPrimaryPhone)
                .putExtra("key_is_whatsapp", false)
        ).setup().get()
        // A condition that never holds makes waitFor use its full 2000, giving the templates time
        // to load before the picker opens.
        TestApp.waitFor(2000) { false }
        screen.findViewById<View>(R.id.input_template).performClick()
        pick("Visit reminder")
        // There is no wait here: in SMS mode the preview holds the template text as soon as the
        // pick is made.
        assertEquals("Reminder: your site visit is scheduled. Reply STOP to opt out.",
            screen.findViewById<EditText>(R.id.input_preview).text.toString())
        screen.findViewById<View>(R.id.button_send_sms).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("SMS sent", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val sms = Backend.last("smses")
        assertEquals(LEAD, sms.get("lead_id").asString)
        assertEquals("64b000000000000000004101", sms.get("template_id").asString)
    }

    @Test
    fun whatsappFromAnApprovedTemplateShowsTheServersPreviewAndSendsIt() {
        val lead = openLead(TestApp.signIn())
        val basic = lead.viewModel.leadBasicDetailResponse.value!!
        val screen = Robolectric.buildActivity(
            SmsActivity::class.java,
            Intent(lead, SmsActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_client_id", basic.clientId).putExtra("key_obj_phone", basic.uiPrimaryPhone)
                .putExtra("key_is_whatsapp", true)
        ).setup().get()
        TestApp.waitFor(2000) { false }
        screen.findViewById<View>(R.id.input_template).performClick()
        pick("Visit confirmation")
        val preview = screen.findViewById<EditText>(R.id.input_preview)
        // Unlike the SMS case this waits, because the filled preview arrives after the pick.
        assertTrue(TestApp.waitFor { preview.text.toString() == "Hi Vikram Joshi, your visit to Skyline Heights is confirmed." })
        screen.findViewById<View>(R.id.button_send_sms).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(screen.getString(R.string.success_whatsapp_sent), shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val sent = Backend.last("whatsapps")
        assertEquals("64b000000000000000004202", sent.get("template_id").asString)
        // The stored content must equal the preview text shown on screen.
        assertEquals(preview.text.toString(), sent.get("content").asString)
    }
}
