/*
 * Tests marking a site visit as conducted. The first test turns on site visit verification in the
 * stored constants and opens the screen for a fixed visit. It checks the sending and resending of
 * codes, the countdown on both resend links, and that a wrong lead code is refused while the right
 * one marks the visit conducted. The second test gives the visit a library file and turns on
 * attachments. It then opens Reschedule and Mark as conducted from the visit's row in Activities,
 * and each screen must list the file and show no cast error.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadManagement.leadDetail.openTab
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.SiteVisitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SiteVisitMarkAsConductedActivityTest {
    /**
     * Id of the seeded visit; it builds the request paths and is the key for reading and changing
     * the visit's backend record.
     */
    private val visit = "64b000000000000000003301"

    @Test
    fun theLeadsOtpIsSentAndResentAndOnlyTheRightCodeMarksTheVisitConducted() {
        val lead = openLead(TestApp.signIn())
        // a client that asks for the lead's and the sales OTPs when a visit is marked conducted
        val constants = ConstantUtils.getConstantsPreference(lead)!!
        constants.constants!!.svVerificationConf = Constants.SvVerificationConf(
            siteVisitVerification = Constants.SvVerificationConf.SiteVisitVerification(otp = 2, isEnabled = true))
        SharedPrefConsts.setObjectPref(lead, SharedPrefConsts.KEY_CONSTANTS, constants)
        // The visit is passed as a map with sent_verification false, and the screen shows
        // "Verification code sent." before any tap.
        SiteVisitUtils.redirectSiteVisitMarkAsConducted(lead, hashMapOf("_id" to visit, "lead_id" to LEAD,
            "project_id" to "64b000000000000000001101", "sent_verification" to false), lead.startForResult)
        val screen = TestApp.follow(lead)
        assertFalse(screen.findViewById<View>(R.id.text_title_attachment).isShown) // attachments are off for this client
        val otpSent = "PUT /client/leads/$LEAD/site_visits/$visit/generate_verification_code.json"
        assertTrue(TestApp.waitFor { TestApp.texts(screen).contains("Verification code sent.") })
        val resend = screen.findViewById<TextView>(R.id.text_resend_lead_otp)
        val form = resend.parent as ViewGroup // the lead's link sits right under the lead's field
        assertEquals(form.indexOfChild(screen.findViewById(R.id.text_input_lead_otp)) + 1, form.indexOfChild(resend))
        resend.performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(screen).any { it.startsWith("Resend in") } })
        // the sales link tapped during the lead's countdown: after 30 s both links are back
        val resendSales = screen.findViewById<TextView>(R.id.text_resend_sales_otp)
        resendSales.performClick()
        assertTrue(TestApp.waitFor { resendSales.text.startsWith("Resend in") })
        // Three requests: the one made while the screen opened, plus one for each of the two
        // resend taps.
        assertEquals(3, Backend.requests().count { it == otpSent })
        // Thirty seconds on the main looper's clock lets both countdowns run out, after which each
        // link shows its label again and takes clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        for (link in listOf(resend, resendSales)) {
            assertEquals(screen.getString(R.string.label_resend_otp), link.text.toString())
            assertTrue(link.isClickable)
        }

        screen.findViewById<EditText>(R.id.input_site_visit_note).setText("Walked through Tower A")
        screen.findViewById<EditText>(R.id.input_conducted_on)
            .setText(SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH).format(Date(System.currentTimeMillis() - 3_600_000L)))
        // The real codes are read from the backend record. The sales field gets its right code, so
        // only the lead code can cause the refusal.
        val code = Backend.record("site_visits", visit).get("lead_verification_code").asString
        screen.findViewById<EditText>(R.id.input_sales_otp).setText(Backend.record("site_visits", visit).get("sales_verification_code").asString)
        // Typing "222222" when the real code is "111111", and "111111" otherwise, makes sure the
        // lead code is wrong.
        screen.findViewById<EditText>(R.id.input_lead_otp).setText(if (code == "111111") "222222" else "111111")
        screen.findViewById<View>(R.id.button_mark_as_conducted).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(screen).contains("Invalid verification code") })
        // A refused code must leave the screen open for another try.
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.input_lead_otp).setText(code)
        screen.findViewById<View>(R.id.button_mark_as_conducted).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(screen.getString(R.string.success_conducted_site_visit), shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        assertEquals("conducted", Backend.record("site_visits", visit).get("status").asString)
    }

    @Test
    fun aVisitCarryingALibraryFileOpensToRescheduleAndToMarkConductedWithItsFile() {
        // Signing in comes before the record edits, and the lead is opened only after them, so the
        // lead screen loads the confirmed visit with its file.
        val home = TestApp.signIn()
        // the seed's visit, confirmed, carrying a library file as the stand-in answers one
        val url = Backend.url() + "assets/64b000000000000000009503/Tower_A_Floor_Plans.pdf"
        Backend.liveRecord("site_visits", visit).apply {
            addProperty("confirmed", true)
            add("asset_info", JsonParser.parseString("""[{"id": "64b000000000000000009503", "name": "Tower_A_Floor_Plans.pdf",
                "url": "$url", "remote_url": "$url", "content_type": "application/pdf"}]"""))
        }
        val lead = openLead(home)
        // a client that attaches library files to site visits
        val constants = ConstantUtils.getConstantsPreference(lead)!!
        constants.constants!!.client!!.customEnableAttachmentOnSiteVisit = "yes"
        SharedPrefConsts.setObjectPref(lead, SharedPrefConsts.KEY_CONSTANTS, constants)
        openTab(lead, "Activities")
        val list = lead.findViewById<RecyclerView>(R.id.list_activity)
        // Each pass lays the lead screen out again, so rows that appear after loading are counted.
        TestApp.waitFor { TestApp.laidOut(lead); list.childCount > 0 }
        for (action in listOf("Reschedule", "Mark as conducted")) {
            TestApp.laidOut(lead)
            (0 until list.childCount).map { list.getChildAt(it) }.first { row -> TestApp.allTexts(row).any { it.contains("scheduled for") } }.performClick()
            TestApp.waitFor(500) { false }
            TestApp.click(ShadowDialog.getLatestDialog().window!!.decorView, action)
            val screen = TestApp.follow(lead)
            assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { TestApp.texts(screen).contains("Tower_A_Floor_Plans.pdf") })
            // The screen must show no text about a failed cast while it lists the file.
            assertFalse(TestApp.texts(screen).toString(), TestApp.texts(screen).any { it.contains("cannot be cast") })
            // Closes the opened screen before the next pass taps the row again.
            screen.finish()
        }
    }
}
