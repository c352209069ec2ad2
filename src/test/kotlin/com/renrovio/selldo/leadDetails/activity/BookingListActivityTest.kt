/*
 * Tests the lead's booking list and the actions in each booking's sheet. bookingList builds the
 * screen the way lead detail starts it, and bookingAction waits for the seeded booking row before
 * opening its sheet and tapping an action. The tests cover a lead with no bookings, the loan and
 * agreement actions that open a tab of the booking form, and cancelling with and without enabled
 * reasons. After a cancellation, a list rebuilt with bookingList offers a new booking.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.tapRow
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Seed lead "Arjun Nair" and his booking of B-1203. */
const val BOOKED_LEAD = "64b000000000000000002003"
const val BOOKING = "64b000000000000000004001"

/** The booking list of [lead], opened as lead detail opens it. */
fun bookingList(lead: LeadDetailActivity): BookingListActivity = Robolectric.buildActivity(
    BookingListActivity::class.java,
    Intent(lead, BookingListActivity::class.java)
        .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
).setup().get()

/** Opens the ⋮ sheet of the first booking and taps [action]. */
fun bookingAction(screen: BookingListActivity, action: String) {
    val list = screen.findViewById<RecyclerView>(R.id.list_booked_detail)
    // Waiting for the lead's name on a laid-out screen means the row at adapter position 0 exists.
    // Otherwise the view holder lookup returns null and the !! throws.
    assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(screen)).contains("Arjun Nair") })
    list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_action_menu).performClick()
    tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.list_option), action)
}

@RunWith(RobolectricTestRunner::class)
class BookingListActivityTest {
    @Test
    fun aLeadWithoutBookingsGoesStraightToTheClientBookingForm() {
        val lead = openLead(TestApp.signIn())
        val screen = bookingList(lead)
        val fab = screen.findViewById<View>(R.id.fab_new_booking)
        // An empty list is hidden, and only the new-booking button stays visible.
        assertTrue(TestApp.waitFor { screen.findViewById<View>(R.id.list_booked_detail).visibility == View.GONE })
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        val form = TestApp.follow(screen)
        assertTrue(form is NewBookingDetailsActivity)
        // The form is told that the list was empty, and the list screen finishes itself.
        assertTrue(form.intent.getBooleanExtra("key_is_booking_list_empty", false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun loanAndAgreementOpenTheBookingFormAtTheirTab() {
        val lead = openLead(TestApp.signIn(), BOOKED_LEAD)
        // Each action is paired with the pager index the form should open at: 5 for loan and 6 for
        // agreement.
        for ((action, tab) in listOf("Loan Detail" to 5, "Agreement Detail" to 6)) {
            val screen = bookingList(lead)
            bookingAction(screen, action)
            val edit = TestApp.follow(screen)
            assertEquals(tab, edit.intent.getIntExtra("key_booking_detail_tab_position", -1))
            // follow gives only the started screen, so a real BookingDetailsActivity is built from
            // its extras to check where the pager lands.
            val form = Robolectric.buildActivity(BookingDetailsActivity::class.java,
                Intent(screen, BookingDetailsActivity::class.java).putExtras(edit.intent)).setup().get()
            val pager = form.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
            assertEquals(tab, pager.currentItem)
            // Compares only the first word of the action, for example "Loan" from "Loan Detail",
            // with the page title, ignoring case.
            assertTrue(pager.adapter!!.getPageTitle(tab).toString(), pager.adapter!!.getPageTitle(tab)!!.contains(action.substringBefore(" "), true))
        }
    }

    @Test
    fun aCancelledBookingLetsTheLeadBookAgainWithoutInventory() {
        val lead = openLead(TestApp.signIn(), BOOKED_LEAD)
        val screen = bookingList(lead)
        bookingAction(screen, "Cancel Booking")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input_name).setText("Loan refused")
        dialog.findViewById<View>(R.id.button_add).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(screen)).contains("Cancelled") })
        // The stored record is read back by its fixed id to check what the cancellation saved.
        val booking = Backend.record("booking_details", BOOKING)
        assertEquals("cancelled", booking.get("stage").asString)
        // The test never picks a reason, so this value comes from the reason the dialog had
        // selected when the form opened.
        assertEquals("Financing not approved", booking.get("booking_cancellation_reason").asString)
        assertEquals("Loan refused", booking.get("booking_cancellation_note").asString)

        // every booking cancelled: the list offers a new one, with or without inventory
        val again = bookingList(lead)
        val fab = again.findViewById<View>(R.id.fab_new_booking)
        assertTrue(TestApp.waitFor { fab.visibility == View.VISIBLE })
        fab.performClick()
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.list_data), "Without Inventory")
        assertTrue(TestApp.follow(again) is SelectProjectActivity)
    }

    @Test
    fun aBookingCancelsWhenNoCancellationReasonIsEnabled() {
        val lead = openLead(TestApp.signIn(), BOOKED_LEAD)
        // Every cancellation reason is switched off in the saved constants. They are written back
        // before the list opens because the screens read them from preferences.
        val constants = ConstantUtils.getConstantsPreference(lead)!!
        constants.constants!!.bookingCancellationReasons.forEach { it.enabled = false }
        SharedPrefConsts.setObjectPref(lead, SharedPrefConsts.KEY_CONSTANTS, constants)
        val screen = bookingList(lead)
        bookingAction(screen, "Cancel Booking")
        // No reason can be picked and no note is typed. The cancellation must still go through
        // with the button alone.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_add).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(screen)).contains("Cancelled") })
        assertEquals("cancelled", Backend.record("booking_details", BOOKING).get("stage").asString)
    }
}
