/*
 * Marks a unit as booked from its detail screen and fills in the two-step booking form that
 * follows. It then checks the saved booking in the backend and its link from the lead. The first
 * step's fields are built from the client's form, so they are found by the name in their TAG_ID
 * tag rather than by view id. The second step takes the cost figures, and the flow must end on the
 * lead detail screen.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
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
class NewBookingDetailsActivityTest {
    /**
     * Depth-first search of the view tree for the EditText whose TAG_ID tag equals name. It
     * returns null when nothing matches, so it also works as a check that the form has been built.
     */
    private fun field(root: View, name: String): EditText? = when {
        root is EditText && root.getTag(R.id.TAG_ID) == name -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { field(root.getChildAt(it), name) }
        else -> null
    }

    @Test
    fun markingAUnitBookedSavesTheClientBookingForm() {
        val lead = openLead(TestApp.signIn())
        val unit = Robolectric.buildActivity(
            InventoryDetailActivity::class.java,
            Intent(lead, InventoryDetailActivity::class.java).putExtra("key_unit_id", "64b000000000000000001401")
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        TestApp.waitFor { TestApp.texts(unit).any { it.contains("Skyline Heights") } }
        shadowOf(unit).clickMenuItem(R.id.action_mark_as_booked)
        val form = TestApp.follow(unit)
        assertTrue(form is NewBookingDetailsActivity)
        val root = form.window.decorView
        TestApp.waitFor { field(root, "booking_name") != null }
        assertEquals("Flat", field(root, "unit_type")!!.text.toString()) // the unit's property type, by its label
        field(root, "booking_name")!!.setText("Vikram Joshi A-101")
        field(root, "booking_date")!!.setText("15-12-2026")
        field(root, "booking_amount")!!.setText("500000")
        field(root, "project_id")!!.performClick()
        pick("Skyline Heights")
        form.findViewById<View>(R.id.button_add_booking).performClick()
        val cost = TestApp.follow(form)
        assertTrue(cost is NewBookingDetailsFinalActivity)
        // The condition is never true, so this call is used only for the time it spends, not for
        // its result.
        TestApp.waitFor(2000) { false }
        cost.findViewById<EditText>(R.id.input_total_price).setText("8075000")
        cost.findViewById<EditText>(R.id.input_agreement_value).setText("8075000")
        cost.findViewById<View>(R.id.button_add_booking).performClick()
        // Either signal is accepted: the success text shown or the screen finishing.
        assertTrue(TestApp.texts(cost).toString(), TestApp.waitFor { TestApp.texts(cost).contains("Booking saved.") || cost.isFinishing })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screen leaves 500 ms after the snackbar
        assertTrue(TestApp.follow(cost) is LeadDetailActivity)
        val booking = Backend.last("booking_details")
        assertEquals(LEAD, booking.get("lead_id").asString)
        // The new booking's _id must appear in the lead's booking_detail_ids, which ties the two
        // records together.
        assertTrue(Backend.record("leads", LEAD)!!.getAsJsonArray("booking_detail_ids").contains(booking.get("_id")))
        assertEquals("Vikram Joshi A-101", booking.get("booking_name").asString)
    }
}
