/*
 * Drives the compose-e-mail screen end to end for the seed lead. It signs in, opens the lead,
 * starts the screen with the lead's id and the lead's primary e-mail as the only recipient, fills
 * the subject from a template, attaches a library file and sends. The send is checked in two ways:
 * through the screen's finishing result and through the last record the backend stored under
 * "emails". The same home activity then opens the Emails conversation list, where the sent mail
 * must show before its Reply action is checked against the lead's address.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.rowAction
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.attachLibraryFile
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
class ComposeEmailActivityTest {
    @Test
    fun anEmailFromATemplateIsSentToTheLead() {
        val home = TestApp.signIn() as HomeActivity
        val lead = openLead(home)
        val basic = lead.viewModel.leadBasicDetailResponse.value!!
        // The extras mirror what the lead screen passes. The recipient list holds only the primary
        // e-mail, and selected position 0 points at it.
        val screen = Robolectric.buildActivity(
            ComposeEmailActivity::class.java,
            Intent(lead, ComposeEmailActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_obj_email_list", arrayListOf(basic.uiPrimaryEmail!!))
                .putExtra("key_selected_position", 0)
        ).setup().get()
        // The condition is never true, so this call is used only for the time it spends, not for
        // its result.
        TestApp.waitFor(2000) { false }
        // the e-mail type field lies below the Cc/Bcc fields, not over the recipient
        TestApp.laidOut(screen)
        assertTrue(screen.findViewById<View>(R.id.text_input_email_type).top >= screen.findViewById<View>(R.id.text_input_bcc).bottom)
        screen.findViewById<View>(R.id.input_template).performClick()
        pick("Price sheet")
        val subject = screen.findViewById<EditText>(R.id.input_subject)
        // The subject fills in only after the picked template's content arrives, so the test waits
        // for it instead of reading the field right after the pick. That text is later compared
        // with the stored e-mail and searched for in the conversation list.
        assertTrue(TestApp.waitFor { subject.text.isNotBlank() })
        attachLibraryFile(screen.findViewById(R.id.image_add), "Brochures", "Skyline_Heights_Brochure.pdf")
        screen.findViewById<View>(R.id.button_send_email).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("E-mail sent", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val email = Backend.last("emails")
        assertEquals(LEAD, email.get("lead_id").asString)
        assertEquals(subject.text.toString(), email.get("subject").asString)
        assertTrue(email.getAsJsonArray("email_attachments").toString().contains("Skyline_Heights_Brochure.pdf"))
        assertEquals("Asha Verma", email.getAsJsonObject("extras").getAsJsonObject("sales_id").get("text").asString)
        // Reply on it in the Emails list is addressed to the lead
        TestApp.openDrawerItem(home, R.string.menu_email_conversation)
        TestApp.waitFor(8000) { TestApp.texts(home).contains(subject.text.toString()) }
        rowAction(home, R.id.list_conversation_emails, 0, R.id.image_conversation_email_option, "Reply")
        assertEquals(basic.uiPrimaryEmail!!.email, TestApp.follow(home).findViewById<EditText>(R.id.input_to).text.toString())
    }
}
