/*
 * Checks that the lead's action menu records a conducted site visit end to end. The popup list of
 * actions is laid out by hand so its rows exist, the "Conducted" row opens the visit screen, and
 * the project, visit type and a time one hour in the past are filled in. After submitting, the
 * test checks the screen's result, the stored visit record and the sentence on the lead's
 * Activities tab that repeats the visit time.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadManagement.leadDetail.openTab
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AddConductedSiteVisitActivityTest {
    @Test
    fun theConductedVisitOptionRecordsAVisitThatTookPlace() {
        val lead = openLead(TestApp.signIn())
        lead.findViewById<View>(R.id.fab_show_options).performClick()
        val options = shadowOf(lead.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.list_lead_action)
        // A RecyclerView has no child rows until it is measured and laid out; without these two
        // calls childCount would be 0 and the first call below would throw.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, 4000)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_option).text.startsWith("Conducted") }.performClick()
        val screen = TestApp.follow(lead)
        assertTrue(screen is AddConductedSiteVisitActivity)
        assertEquals("Vikram Joshi", (screen.intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse).name)
        screen.findViewById<View>(R.id.input_project).performClick()
        pick("Skyline Heights")
        // The condition never holds, so this always waits the full 2000 ms, giving the project
        // pick's follow-up work time to settle before the visit type is chosen.
        TestApp.waitFor(2000) { false }
        screen.findViewById<View>(R.id.input_site_visit_type).performClick()
        pick("Revisit")
        // One hour (3,600,000 ms) before now keeps the conducted time in the past.
        val at = Date(System.currentTimeMillis() - 3_600_000L)
        // The pattern uses a 12-hour clock with an AM/PM marker and English names, so the text
        // typed here has the layout the input field expects.
        screen.findViewById<EditText>(R.id.input_conducted_on).setText(SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH).format(at))
        screen.findViewById<View>(R.id.button_submit).performClick()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("Revisit conducted successfully!", shadowOf(screen).resultIntent.getStringExtra("arg_message"))
        val visit = Backend.last("site_visits")
        assertEquals(LEAD, visit.get("lead_id").asString)
        assertEquals("conducted", visit.get("status").asString)
        assertEquals("revisit", visit.get("sitevisit_type").asString)
        // its time, sent without milliseconds, shows on the lead's Activities tab
        val shown = openLead(lead)
        openTab(shown, "Activities")
        // This pattern stops at minutes, so the expected text matches even though the visit is
        // sent without milliseconds. The formatter uses the app's time zone so that the hour
        // matches what the tab shows.
        val on = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone(AppUtils.getTimeZone()) }.format(at)
        assertTrue(TestApp.waitFor { TestApp.laidOut(shown); TestApp.texts(shown).any { it.contains("It was conducted on $on.") } })
    }
}
