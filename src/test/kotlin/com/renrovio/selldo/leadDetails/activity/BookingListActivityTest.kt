package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.view.View
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookingListActivityTest {
    @Test
    fun aLeadWithoutBookingsGoesStraightToTheClientBookingForm() {
        val lead = openLead(signedIn())
        val screen = Robolectric.buildActivity(
            BookingListActivity::class.java,
            Intent(lead, BookingListActivity::class.java)
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        val fab = screen.findViewById<View>(R.id.fab_new_booking)
        assertTrue(TestApp.waitFor { fab.visibility == View.VISIBLE })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.list_booked_detail).visibility)
        fab.performClick()
        val form = TestApp.follow(screen)
        assertTrue(form is NewBookingDetailsActivity)
        assertTrue(form.intent.getBooleanExtra("key_is_booking_list_empty", false))
        assertTrue(screen.isFinishing)
    }
}
