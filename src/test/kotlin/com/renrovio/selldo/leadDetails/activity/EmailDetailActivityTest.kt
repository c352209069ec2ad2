/*
 * Opens the e-mail detail screen with a stored e-mail converted into the app's Email model, as
 * Read More in the activity list passes it. It checks the header texts and that the web view loads
 * the message page from the backend.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.webkit.WebView
import backend.Backend
import com.google.gson.Gson
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.model.leadModel.Email
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EmailDetailActivityTest {
    @Test
    fun readMoreShowsTheEmailPageFromTheServer() {
        val lead = openLead(TestApp.signIn(), "64b000000000000000002003")
        // the e-mail row of the activity list, as "Read More" passes it
        val email = Gson().fromJson(Backend.record("emails", "64b000000000000000003401"), Email::class.java)
        val screen = Robolectric.buildActivity(EmailDetailActivity::class.java,
            Intent(lead, EmailDetailActivity::class.java).putExtra("key_selected_position", 0).putExtra("key_obj_email", email)
        ).setup().get()
        assertTrue(TestApp.texts(screen).contains("Subject: Skyline Heights price sheet"))
        assertTrue(TestApp.texts(screen).contains("Email by: Asha Verma"))
        val url = shadowOf(screen.findViewById<WebView>(R.id.web_email)).lastLoadedUrl
        // Only the prefix is fixed, because a query string follows the question mark. The page is
        // then fetched from that same URL to confirm its HTML body.
        assertTrue(url, url.startsWith(TestApp.backendUrl + "client/leads/64b000000000000000002003/emails/64b000000000000000003401?"))
        assertTrue(URL(url).readText().contains("<h3>Skyline Heights price sheet</h3>"))
        assertTrue(URL(url).readText().contains("<p>Please find the price sheet attached.</p>"))
    }
}
