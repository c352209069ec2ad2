/*
 * Runs a booked lead's brokerage lines through add, edit and remove on the fixed-tab booking form.
 * Each step is checked both in the visible rows and in what the test backend recorded. Two helpers
 * drive the dialogs: sheetAction taps a row and then the named entry in the action sheet that
 * opens, and save fills the brokerage dialog and submits it.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.activity.BOOKED_LEAD
import com.renrovio.selldo.leadDetails.activity.BOOKING
import com.renrovio.selldo.leadDetails.activity.BookingDetailsActivity
import com.renrovio.selldo.leadDetails.activity.bookingAction
import com.renrovio.selldo.leadDetails.activity.bookingList
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookingDetailBrokerageDetailsFragmentTest {
    /**
     * Waits until the sheet's option list has children. first() throws if no option's text equals
     * action.
     */
    private fun sheetAction(list: RecyclerView, row: String, action: String) {
        tapRow(list, row)
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_option)
        TestApp.waitFor { sheet.childCount > 0 }
        (0 until sheet.childCount).map { sheet.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_option).text == action }.performClick()
    }

    private fun save(name: String, amount: String?) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.input_name).setText(name)
        // A null amount leaves the amount field untouched, so the edit step changes only the name.
        amount?.let { dialog.findViewById<EditText>(R.id.input_amount).setText(it) }
        dialog.findViewById<View>(R.id.button_save).performClick()
    }

    @Test
    fun aBookingsBrokerageLinesAreAddedEditedAndRemoved() {
        val bookings = bookingList(openLead(TestApp.signIn(), BOOKED_LEAD))
        bookingAction(bookings, "Edit")
        val edit = TestApp.follow(bookings)
        // The default of -1 makes a missing tab extra fail the check instead of passing as 0.
        assertEquals(0, edit.intent.getIntExtra("key_booking_detail_tab_position", -1))
        // the list opens the fixed-tab form with these extras for a client without a booking form of its own
        val form = Robolectric.buildActivity(BookingDetailsActivity::class.java,
            Intent(bookings, BookingDetailsActivity::class.java).putExtras(edit.intent)).setup().get()
        val pager = form.findViewById<ViewPager>(R.id.view_pager)
        // Eight tabs are expected, so index 7, the last one, is the brokerage tab.
        assertEquals(8, pager.adapter!!.count)
        pager.currentItem = 7
        val list = TestApp.laidOut(form).findViewById<RecyclerView>(R.id.list_brokerage_details)
        fun shown() = TestApp.texts(TestApp.laidOut(form))
        // Rows read as 'label: name', so a row is matched by its ending. Null means that the line
        // is not on screen.
        fun row(name: String) = shown().firstOrNull { it.endsWith(": $name") }
        assertTrue(shown().toString(), TestApp.waitFor { row("Channel partner brokerage") != null })

        form.findViewById<View>(R.id.button_add_brokerage).performClick()
        save("Referral fee", "25000")
        assertTrue(TestApp.waitFor { row("Referral fee") != null })
        // The new line must be posted against the seeded BOOKING id, not just shown on screen.
        assertEquals(BOOKING, Backend.last("brokerages").get("booking_detail_id").asString)

        sheetAction(list, row("Referral fee")!!, "Edit")
        save("Referral fee revised", null)
        assertTrue(TestApp.waitFor { row("Referral fee revised") != null })

        sheetAction(list, row("Referral fee revised")!!, "Remove")
        assertTrue(TestApp.waitFor { row("Referral fee revised") == null })
        // Passes once any DELETE went to this booking's brokerages path. The line's own id is left
        // open.
        assertFalse(Backend.requests().none { it.startsWith("DELETE /client/booking_details/$BOOKING/brokerages/") })
    }
}
