/*
 * Schedules a site visit from the lead screen's site visit tile, for a client with attachments on
 * site visits turned on. The test sets an end time one hour after the prefilled start, attaches a
 * library floor plan, fills the two client custom fields and schedules. It then checks the result
 * returned to the lead screen and the stored visit's lead, project, status and attachment. Last,
 * the custom values must show in the visit's Activities dialog.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.activityCustomFields
import com.renrovio.selldo.leadDetails.attachLibraryFile
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SiteVisitActivityTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun theSiteVisitTileSchedulesAVisitForTheLeadsProject() {
        val lead = openLead(TestApp.signIn())
        // a client that attaches library files to site visits
        val constants = ConstantUtils.getConstantsPreference(lead)!!
        constants.constants!!.client!!.customEnableAttachmentOnSiteVisit = "yes"
        SharedPrefConsts.setObjectPref(lead, SharedPrefConsts.KEY_CONSTANTS, constants)
        lead.findViewById<View>(R.id.frame_site_visit).performClick()
        val screen = TestApp.follow(lead)
        assertTrue(screen is SiteVisitActivity)
        assertTrue(TestApp.texts(screen).contains("Skyline Heights"))
        // The condition never holds, so waitFor runs for the whole 2000 it is given, letting the
        // screen's loading settle before the form is read.
        TestApp.waitFor(2000) { false }
        val schedule = screen.findViewById<View>(R.id.button_schedule)
        assertTrue(TestApp.waitFor { TestApp.wholeOnScreen(schedule) }) // whole on the phone's screen
        val format = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)
        // The end time comes from the prefilled start: 3,600,000 ms is one hour, formatted back
        // with the same pattern the field uses.
        val start = format.parse(screen.findViewById<EditText>(R.id.input_schedule_on).text.toString())!!
        screen.findViewById<EditText>(R.id.input_ends_on).setText(format.format(Date(start.time + 3_600_000L)))
        attachLibraryFile(screen.findViewById(R.id.addAttachment), "Floor plans", "Tower_A_Floor_Plans.pdf")
        // the picked file shows in the form's list
        assertTrue(TestApp.waitFor { screen.findViewById<View>(R.id.list_attachment).height > 0 && TestApp.texts(screen).contains("Tower_A_Floor_Plans.pdf") })
        // the client's site-visit custom fields: a typed text and a picked rating
        val custom = screen.findViewById<LinearLayout>(R.id.linear_custom_fields).children.map { it as TextInputLayout }.toList()
        assertEquals(listOf("Visited with", "Visit Rating"), custom.map { it.hint.toString() })
        custom[0].editText!!.apply { assertTrue(requestFocus()) }.setText("Her brother") // takes typing
        custom[1].editText!!.performClick()
        pick("Good")
        screen.findViewById<View>(R.id.button_schedule).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Scheduled site visit", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val visit = Backend.last("site_visits")
        assertEquals(LEAD, visit.get("lead_id").asString)
        assertEquals("64b000000000000000001101", visit.get("project_id").asString)
        assertEquals("scheduled", visit.get("status").asString)
        assertEquals("Tower_A_Floor_Plans.pdf", visit.getAsJsonArray("asset_info")[0].asJsonObject.get("name").asString)
        // the visit's row in the lead's Activities shows both in its custom fields dialog
        val dialog = activityCustomFields(lead)
        // The dialog capitalises its label as "Visited With", unlike the form hint, so the
        // expected texts use that spelling.
        assertTrue(dialog.toString(), dialog.containsAll(listOf("Visited With", "Her brother", "Visit Rating", "Good")))
    }
}
