/*
 * Tests price quotes through two top-level helpers. One opens a unit's quotes list from its detail
 * menu, and the other goes on from the seed quote to the booking form. The add test creates a
 * quote with a payment adjustment, moving between the add screen and the adjustments screen by
 * hand. Results are not carried between activities here, so the test copies each finished screen's
 * result code and intent into the screen that started it, using receiveResult.
 */
package com.renrovio.selldo.leadDetails.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadDetails.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The price quotes of unit A-101 for the seed lead, opened from the unit's menu. */
fun quotes(): Activity {
    val lead = openLead(TestApp.signIn())
    val unit = Robolectric.buildActivity(InventoryDetailActivity::class.java,
        Intent(lead, InventoryDetailActivity::class.java).putExtra("key_unit_id", "64b000000000000000001401")
            .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
    ).setup().get()
    TestApp.waitFor { TestApp.texts(unit).any { it.contains("Skyline Heights") } }
    shadowOf(unit).clickMenuItem(R.id.action_view_price_quotes)
    // The quotes screen is returned only after the seed quote's name shows in its laid-out list.
    return TestApp.follow(unit).also { q -> assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(q)).contains("Quote for Vikram") }) }
}

/** From the seed quote of A-101, "Proceed" with the first stage and status: the booking form it opens. */
fun bookFromQuote(): Activity {
    val quotes = quotes()
    tapRow(quotes.findViewById(R.id.list_price_quote), "Quote for Vikram")
    val detail = TestApp.follow(quotes)
    assertTrue(detail is PriceQuoteDetailActivity)
    detail.findViewById<View>(R.id.button_proceed_to_unit).performClick()
    // The condition is never true, so this call is used only for the time it spends, not for its
    // result.
    TestApp.waitFor(500) { false } // the stage and status pickers settle on their first items
    // The latest dialog is the one Proceed opened. Its add button starts the booking form, which
    // this helper returns.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_add).performClick()
    return TestApp.follow(detail)
}

@RunWith(RobolectricTestRunner::class)
class PriceQuotesActivityTest {
    /** Taps [field] and picks [item] in the list dialog its answer opens. */
    private fun choose(field: View, item: String) {
        // Keeping the dialog shown before the tap lets the wait tell, by identity, when a new one
        // has opened.
        val before = ShadowDialog.getLatestDialog()
        field.performClick()
        assertTrue(TestApp.waitFor { ShadowDialog.getLatestDialog() !== before })
        pick(item)
    }

    @Test
    fun aQuoteIsOpenedAndBooked() {
        val form = bookFromQuote()
        assertTrue(form is BookingDetailsActivity)
        assertEquals("booked", form.intent.getStringExtra("booked_status"))
        // The booking form gets the quote's id as its booking scheme id, the same collection a new
        // quote is saved into below.
        assertEquals("64b000000000000000004501", form.intent.getStringExtra("key_booking_scheme_id"))
    }

    @Test
    fun aQuoteWithAPaymentAdjustmentIsAdded() {
        val quotes = quotes()
        quotes.findViewById<View>(R.id.button_add_new_price_quote).performClick()
        val add = TestApp.follow(quotes)
        assertTrue(add is AddPriceQuoteActivity)
        add.findViewById<EditText>(R.id.input_name).setText("Floor rise waived in part")
        choose(add.findViewById(R.id.input_select_scheme), "Standard scheme")

        // Choosing the scheme opens the payment adjustments screen, which is followed here as the
        // next started activity.
        val adjust = TestApp.follow(add)
        assertTrue(adjust is PaymentAdjustmentsActivity)
        val rows = TestApp.laidOut(adjust).findViewById<RecyclerView>(R.id.list_schemes)
        assertTrue(TestApp.waitFor { rows.childCount == 1 })
        rows.getChildAt(0).findViewById<EditText>(R.id.pa_value).setText("25000")
        adjust.findViewById<View>(R.id.button_preview).performClick()
        // The adjustments screen's own intent stands in as the request, and the add screen
        // receives the code and data that Preview set.
        shadowOf(add).receiveResult(adjust.intent, shadowOf(adjust).resultCode, shadowOf(adjust).resultIntent)

        choose(add.findViewById(R.id.input_select_payment_schedule), "Construction linked")
        add.findViewById<View>(R.id.button_save).performClick()
        assertTrue(TestApp.waitFor { add.isFinishing })
        val quote = Backend.last("booking_schemes")
        assertEquals("Floor rise waived in part", quote.get("name").asString)
        assertEquals(LEAD, quote.get("lead_id").asString)
        // ps_id is the payment schedule picked above, stored by its id.
        assertEquals("64b000000000000000004401", quote.get("ps_id").asString)
        // The list screen is handed the add screen's result and must then show the new quote's
        // name.
        shadowOf(quotes).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(quotes)).contains("Floor rise waived in part") })
    }
}
