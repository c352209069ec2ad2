/*
 * Edits the first interested project of a booked lead and checks three places that show the
 * change: the backend's stored lead, the lead's Interested Project tab, and the unit-of-interest
 * list. The edit screen gets the project's stage, close date, value and id as separate extras,
 * along with the whole basic response and the project object, the way the row's Edit action passes
 * them. The date is whatever the picker offers by default, so the test reads it back from the
 * field instead of fixing a day.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadManagement.leadDetail.openTab
import com.renrovio.selldo.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
class EditInterestedProjectActivityTest {
    @Test
    fun anInterestedProjectsStageAndCloseDateAreSavedAndItsUnitsListed() {
        val lead = openLead(TestApp.signIn(), BOOKED_LEAD)
        val basic = lead.viewModel.leadBasicDetailResponse.value!!
        val project = basic.interestedProjects[0]
        // as the interested-project row's "Edit" action opens it
        val edit = Robolectric.buildActivity(EditInterestedProjectActivity::class.java,
            Intent(lead, EditInterestedProjectActivity::class.java).putExtra("key_ip_stage", project.stage)
                .putExtra("key_ip_close_date", project.closeDate).putExtra("key_ip_value", project.value)
                .putExtra("key_ip_id", project.id).putExtra("key_lead_id", lead.leadId)
                .putExtra("key_obj_basic_response", basic).putExtra("key_obj_interested_product", project)
        ).setup().get()
        edit.findViewById<View>(R.id.input_stage).performClick()
        pick("booked")
        edit.findViewById<View>(R.id.input_closed_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(TestApp.waitFor { edit.findViewById<EditText>(R.id.input_closed_date).text.isNotBlank() })
        val picked = edit.findViewById<EditText>(R.id.input_closed_date).text.toString()
        edit.findViewById<View>(R.id.button_submit).performClick()
        assertTrue(TestApp.texts(edit).toString(), TestApp.waitFor { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val saved = Backend.record("leads", BOOKED_LEAD).getAsJsonArray("interested_projects")[0].asJsonObject
        assertEquals("booked", saved.get("stage").asString)
        assertTrue(saved.get("close_date").asString.isNotBlank())
        // the lead's Interested Project row shows the date picked (sent as dd-MM-yyyy)
        val again = openLead(lead, BOOKED_LEAD)
        openTab(again, "Interested Project")
        // The field shows the date as MMM dd, yyyy, while the tab is searched in dd-MM-yyyy. So a
        // picked "Mar 05" of a year becomes "05-03" of that year before the search.
        val closeDate = AppUtils.changeDateFormat(picked, "MMM dd, yyyy", "dd-MM-yyyy")
        assertTrue(TestApp.waitFor { TestApp.laidOut(again); TestApp.texts(again).contains(closeDate) })

        // the row's "1 unit(s)" link
        val units = Robolectric.buildActivity(UnitOfInterestListActivity::class.java,
            Intent(lead, UnitOfInterestListActivity::class.java).putExtra("key_obj_unit_of_interest", project.projectUnits as Serializable)
        ).setup().get()
        val shown = TestApp.texts(TestApp.laidOut(units))
        assertTrue(shown.toString(), shown.containsAll(listOf("B-1203", "Tower B", "1350", "Interested")))
    }
}
