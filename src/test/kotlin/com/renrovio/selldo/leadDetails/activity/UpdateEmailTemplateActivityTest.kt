/*
 * Checks that edits made in the template editor become the sent email body. The compose screen is
 * built for the lead's primary email, a template is picked, and its HTML is opened in the editor,
 * where a paragraph is appended. The editor's result is handed back to compose, and the stored
 * email's html_content must end with that paragraph.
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
class UpdateEmailTemplateActivityTest {
    @Test
    fun theEditedTemplateHtmlIsTheBodyThatIsSent() {
        val lead = openLead(TestApp.signIn())
        val compose = Robolectric.buildActivity(
            ComposeEmailActivity::class.java,
            Intent(lead, ComposeEmailActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_obj_email_list", arrayListOf(lead.viewModel.leadBasicDetailResponse.value!!.uiPrimaryEmail!!))
                .putExtra("key_selected_position", 0)
        ).setup().get()
        TestApp.waitFor(2000) { false }
        compose.findViewById<View>(R.id.input_template).performClick()
        pick("Price sheet")
        // A non-blank subject shows the picked template has loaded, so the editor opens with its
        // body.
        assertTrue(TestApp.waitFor { compose.findViewById<EditText>(R.id.input_subject).text.isNotBlank() })
        compose.findViewById<View>(R.id.image_update).performClick()
        val editor = TestApp.follow(compose)
        val body = editor.findViewById<EditText>(R.id.input_body)
        assertTrue(body.text.toString(), body.text.contains("Please find the price sheet attached."))
        body.append("<p>Offer valid till Sunday.</p>")
        editor.findViewById<View>(R.id.button_update_template).performClick()
        // The editor finishes as soon as the update is pressed, so no wait is used.
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // The editor's result is passed back to the compose screen by hand, as its activity
        // result, so compose holds the edited body before sending.
        shadowOf(compose).receiveResult(editor.intent, Activity.RESULT_OK, shadowOf(editor).resultIntent)

        compose.findViewById<View>(R.id.button_send_email).performClick()
        assertTrue(TestApp.texts(compose).toString(), TestApp.waitFor { compose.isFinishing })
        assertTrue(Backend.last("emails").get("html_content").asString.endsWith("<p>Offer valid till Sunday.</p>"))
    }
}
