/*
 * Covers the booking form reached from a lead: its five tabs, the check that jumps to the tab of a
 * missing required field, the saved booking, and opening the form with no server. bookFromQuote
 * supplies a form that already carries the quoted unit. The save is confirmed by the POST request
 * and the stored booking_details record.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookingDetailsActivityTest {
    @Test
    fun aMissingRequiredFieldOpensItsTabAndTheBookingIsSaved() {
        val form = bookFromQuote()
        assertTrue(form is BookingDetailsActivity)
        val tabs = form.findViewById<TabLayout>(R.id.tabs)
        // The tab titles must appear in exactly this order. Index 3 ("Address") is the tab used
        // below.
        assertEquals(listOf("Basic", "Unit", "Other", "Address", "Cost details"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = form.findViewById<ViewPager>(R.id.view_pager)
        // A fixed 1000 ms wait, because the condition is never true, which lets the tab pages load
        // before the first save.
        TestApp.waitFor(1000) { false }

        // the unit came with the quote; the city is required and blank
        form.findViewById<View>(R.id.button_add_booking).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(form).contains("Please add city.") })
        // The check moves the pager to index 3, the Address tab that holds the blank city.
        assertEquals(3, pager.currentItem)
        form.findViewById<EditText>(R.id.input_city).setText("Pune")
        form.findViewById<View>(R.id.button_add_booking).performClick()
        assertTrue(TestApp.texts(form).toString(), TestApp.waitFor { Backend.requests().contains("POST /client/leads/$LEAD/booking_details.json") })
        // the screen leaves 500 ms after the snackbar, once the answer has come
        assertTrue(TestApp.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); form.isFinishing })
        assertTrue(TestApp.follow(form) is LeadDetailActivity)
        val booking = Backend.last("booking_details")
        assertEquals("Pune", booking.getAsJsonObject("address").get("city").asString)
        // The unit from the quote is stored on the booking and marked as booked.
        assertEquals("64b000000000000000001401", booking.get("project_unit_id").asString)
        assertEquals("booked", booking.get("project_unit_status").asString)
    }

    @Test
    fun theFormOpensWhenTheServerCannotBeReached() {
        val lead = openLead(TestApp.signIn())
        // Inside offline, server calls cannot get through, yet the form must still build all five
        // tabs.
        TestApp.offline {
            val form = Robolectric.buildActivity(BookingDetailsActivity::class.java, Intent(lead, BookingDetailsActivity::class.java)
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)).setup().get()
            TestApp.waitFor(1000) { false }
            assertEquals(5, form.findViewById<TabLayout>(R.id.tabs).tabCount)
        }
    }
}
