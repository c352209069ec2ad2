/*
 * Drives the WhatsApp message detail screen twice with the same seeded message, which is parsed
 * from the backend record with Gson. The first run is in view mode and checks the web view's URL
 * and page. The second is in reply mode and checks that a sent reply reaches the whatsapps
 * collection, linked to the original message.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import backend.Backend
import com.google.gson.Gson
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.model.leadModel.Whatsapp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WhatsappDetailActivityTest {
    @Test
    fun aWhatsappMessageIsViewedFromTheServerAndRepliedTo() {
        val lead = openLead(TestApp.signIn(), "64b000000000000000002003")
        val message = Gson().fromJson(Backend.record("whatsapps", "64b000000000000000003601"), Whatsapp::class.java)
        // The action string is both the extra's key and its value, so the two opens differ only in
        // which mode key is present. setup() takes the activity to resumed before it is returned.
        fun open(action: String) = Robolectric.buildActivity(WhatsappDetailActivity::class.java,
            Intent(lead, WhatsappDetailActivity::class.java).putExtra("key_selected_position", 0)
                .putExtra("key_obj_whatsapp", message).putExtra(action, action)
        ).setup().get()

        val view = open("View")
        assertFalse(view.findViewById<View>(R.id.button_send_reply).isShown) // viewing offers no reply
        val url = shadowOf(view.findViewById<WebView>(R.id.web_whatsapp)).lastLoadedUrl
        // The check stops at the '?', so whatever query parameters the screen appends are not
        // pinned down.
        assertTrue(url, url.startsWith(TestApp.backendUrl + "client/leads/64b000000000000000002003/whatsapps/64b000000000000000003601?"))
        // Fetches the loaded URL from the test backend, so finding the text proves that this
        // message's page was served.
        assertTrue(URL(url).readText().contains("Sharing the floor plan of B-1203."))

        val reply = open("Reply")
        reply.findViewById<EditText>(R.id.edt_whatsapp_reply).setText("Thanks, please share the price too.")
        reply.findViewById<View>(R.id.button_send_reply).performClick()
        // Waits for the send to finish the screen. On failure, the message lists every text on
        // screen.
        assertTrue(TestApp.texts(reply).toString(), TestApp.waitFor { reply.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(reply).resultCode)
        val sent = Backend.last("whatsapps")
        assertEquals("Thanks, please share the price too.", sent.get("content").asString)
        assertEquals("64b000000000000000003601", sent.get("in_reply_to").asString)
    }
}
