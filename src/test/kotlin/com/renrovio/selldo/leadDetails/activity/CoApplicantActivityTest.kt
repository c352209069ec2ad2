/*
 * Tests the co-applicant form opened from a booking's action sheet on the booked lead.
 * applicantForm reaches the form through the booking list, and fill enters a complete applicant.
 * Before each save, the started-activity queue is drained so that follow returns the co-applicant
 * list the save opens. The checks cover required-field errors, the types and dial code sent to the
 * server, and reopening a saved applicant for editing.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadDetails.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CoApplicantActivityTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun aCoApplicantAddedToABookingJoinsItsList() {
        val form = applicantForm()
        assertTrue(form is CoApplicantActivity)
        assertTrue(TestApp.texts(form).toString(), TestApp.texts(form).containsAll(listOf("Co applicant", "Add e-mail", "Add phone")))
        val add = form.findViewById<View>(R.id.button_add_co_applicant)
        // The add button must fit entirely within the phone screen, not be cut off below it.
        assertTrue(TestApp.waitFor { TestApp.wholeOnScreen(add) }) // whole on the phone's screen
        form.findViewById<View>(R.id.button_add_co_applicant).performClick()
        // Saving an empty form shows the salutation error first.
        assertTrue(TestApp.texts(form).toString(), TestApp.waitFor { TestApp.texts(form).contains("Please select salutation.") })

        fill(form)
        // count() forces the sequence to run, which empties the queue of started activities. Only
        // the screen the save opens is left for follow.
        generateSequence { shadowOf(form).nextStartedActivity }.count() // only the screen the save opens is followed
        form.findViewById<View>(R.id.button_add_co_applicant).performClick()
        val list = TestApp.follow(form)
        assertTrue(list is ShowCoApplicantActivity)
        val applicant = Backend.last("applicants")
        // The applicant is tied to the seeded booking's id.
        assertEquals(BOOKING, applicant.get("booking_detail_id").asString)
        // the default types go out as their values, not their labels
        assertEquals("personal", applicant.getAsJsonObject("primary_email").get("email_type").asString)
        assertEquals("mobile", applicant.getAsJsonObject("primary_phone").get("phone_type").asString)
        // the default code goes out as its dial and country codes, not as the shown "+91"
        assertEquals("91", applicant.getAsJsonObject("primary_phone").get("dial_code").asString)
        assertEquals("in", applicant.getAsJsonObject("primary_phone").get("country_code").asString)
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(list)).any { it.contains("Rahul") } })
    }

    @Test
    fun aPickedCountryCodeGoesOutAsItsDialAndCountryCodes() {
        val form = applicantForm()
        form.findViewById<View>(R.id.input_country_code).performClick()
        // The picked label maps to dial code 1 and country code us in the request.
        pick("United States (US +1)")
        // A ten-digit number is used for the United States code in place of the default number.
        fill(form, "2025550143")
        generateSequence { shadowOf(form).nextStartedActivity }.count()
        form.findViewById<View>(R.id.button_add_co_applicant).performClick()
        assertTrue(TestApp.follow(form) is ShowCoApplicantActivity)
        val phone = Backend.last("applicants").getAsJsonObject("primary_phone")
        assertEquals("1", phone.get("dial_code").asString)
        assertEquals("us", phone.get("country_code").asString)
    }

    @Test
    fun aCoApplicantSavedWithABlankExtraPhoneOpensForEditing() {
        val form = applicantForm()
        fill(form)
        // Adds an extra phone row and leaves it empty. The save must still succeed and the
        // applicant must open for editing.
        form.findViewById<View>(R.id.text_add_phone).performClick() // a second phone row, left blank
        generateSequence { shadowOf(form).nextStartedActivity }.count()
        form.findViewById<View>(R.id.button_add_co_applicant).performClick()
        val list = TestApp.follow(form)
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(list)).any { it.contains("Rahul") } })
        // The row is found by the first text on the list screen that contains "Rahul".
        tapRow(list.findViewById(R.id.rvCoApplicantList), TestApp.texts(list).first { it.contains("Rahul") })
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.list_option), "Edit applicant")
        val edit = TestApp.follow(list)
        assertEquals("Rahul", edit.findViewById<EditText>(R.id.input_first_name).text.toString())
    }

    /** Opens the booked lead's bookings and, from its booking's actions, the co-applicant form. */
    private fun applicantForm(): Activity {
        // The booked lead has exactly the booking that bookingAction opens from the list's first
        // row.
        val bookings = bookingList(openLead(TestApp.signIn(), BOOKED_LEAD))
        bookingAction(bookings, "Add Co Applicant Details")
        return TestApp.follow(bookings)
    }

    /** Fills the form with Mr Rahul Nair, phone [phone] and his e-mail. */
    private fun fill(form: Activity, phone: String = "9822001023") {
        // The salutation is chosen from a picker, while the other fields are typed directly.
        form.findViewById<View>(R.id.input_salutation).performClick()
        pick("Mr")
        form.findViewById<EditText>(R.id.input_first_name).setText("Rahul")
        form.findViewById<EditText>(R.id.input_last_name).setText("Nair")
        form.findViewById<EditText>(R.id.input_phone).setText(phone)
        form.findViewById<EditText>(R.id.input_email).setText("rahul.nair@mail.example")
    }
}
