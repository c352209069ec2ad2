/*
 * Walks from a booked lead's booking list to its co-applicants, then edits one. The list must show
 * Meera but not the primary applicant Arjun. Tapping Meera's row opens an options dialog whose
 * Edit applicant entry starts the edit screen. After the occupation is changed and saved, the test
 * expects the list screen again, a PUT for that applicant, and both the new occupation and the
 * loaded salutation in the backend record.
 */
package com.renrovio.selldo.leadDetails.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShowCoApplicantActivityTest {
    @Test
    fun theCoApplicantsOfABookingAreListedAndEdited() {
        val bookings = bookingList(openLead(TestApp.signIn(), BOOKED_LEAD))
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(bookings)).contains("Arjun Nair") })
        // Position 0 is the first booking, which the wait above has already laid out; the !! fails
        // the test if no holder exists there.
        bookings.findViewById<RecyclerView>(R.id.list_booked_detail).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.text_co_applicant_name).performClick()
        val list = TestApp.follow(bookings)
        assertTrue(list is ShowCoApplicantActivity)
        assertEquals("Co applicants", list.findViewById<TextView>(R.id.text_title_bookings).text.toString())
        val rows = list.findViewById<RecyclerView>(R.id.rvCoApplicantList)
        // the primary applicant is not a co-applicant
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(list)).any { it.contains("Meera") } })
        assertFalse(TestApp.texts(list).any { it.contains("Arjun") })

        tapRow(rows, TestApp.texts(list).first { it.contains("Meera") })
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.list_option), "Edit applicant")
        val edit = TestApp.follow(list)
        assertTrue(edit is CoApplicantActivity)
        assertEquals("Meera", edit.findViewById<EditText>(R.id.input_first_name).text.toString())
        edit.findViewById<EditText>(R.id.input_occupation).setText("Architect")
        // The wait lets the loaded salutation reach its field before saving, since the saved
        // record is checked for "mrs" afterwards.
        TestApp.waitFor { edit.findViewById<EditText>(R.id.input_salutation).text.isNotEmpty() }
        // count() pulls every intent queued so far, so the follow after the save sees the screen
        // that the save starts.
        generateSequence { shadowOf(edit).nextStartedActivity }.count() // only the screen the save opens is followed
        edit.findViewById<View>(R.id.button_add_co_applicant).performClick()
        assertTrue(TestApp.follow(edit) is ShowCoApplicantActivity)
        assertTrue(Backend.requests().toString(), Backend.requests().contains("PUT /client/applicants/64b000000000000000004102.json"))
        assertEquals("Architect", Backend.record("applicants", "64b000000000000000004102").get("occupation").asString)
        assertEquals("mrs", Backend.record("applicants", "64b000000000000000004102").get("salutation").asString)
    }
}
