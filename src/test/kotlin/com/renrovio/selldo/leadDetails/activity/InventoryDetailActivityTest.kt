/*
 * Opens the unit detail screen for one unit of the seed lead and checks where two of its menu
 * items lead. Price quotes opens with the lead and unit ids passed on. Mark-as-hold opens the
 * booking form in hold mode, carrying the unit's detail object. Both tests wait until the project
 * name shows before using the menu.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InventoryDetailActivityTest {
    @Test
    fun aUnitShowsItsDetailAndOpensItsPriceQuotes() {
        val lead = openLead(TestApp.signIn())
        val screen = Robolectric.buildActivity(
            InventoryDetailActivity::class.java,
            Intent(lead, InventoryDetailActivity::class.java).putExtra("key_unit_id", "64b000000000000000001401")
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        assertTrue(TestApp.texts(screen).toString(), TestApp.waitFor { TestApp.texts(screen).any { it.contains("Skyline Heights") } })
        // clickMenuItem fires the options item directly, so the menu does not have to be opened
        // first.
        shadowOf(screen).clickMenuItem(R.id.action_view_price_quotes)
        val quotes = TestApp.follow(screen)
        assertTrue(quotes is PriceQuotesActivity)
        assertEquals(LEAD, quotes.intent.getStringExtra("key_lead_id"))
        assertEquals("64b000000000000000001401", quotes.intent.getStringExtra("key_unit_id"))
    }

    @Test
    fun markAsHoldOpensTheClientsBookingFormForTheUnit() {
        val lead = openLead(TestApp.signIn())
        val screen = Robolectric.buildActivity(
            InventoryDetailActivity::class.java,
            Intent(lead, InventoryDetailActivity::class.java).putExtra("key_unit_id", "64b000000000000000001401")
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        assertTrue(TestApp.waitFor { TestApp.texts(screen).any { it.contains("Skyline Heights") } })
        shadowOf(screen).clickMenuItem(R.id.action_mark_as_hold)
        val form = TestApp.follow(screen)
        assertTrue(form.javaClass.name, form is NewBookingDetailsActivity)
        assertEquals("hold", form.intent.getStringExtra("booked_status"))
        // The hold form receives the whole unit response, not just its id. That object's id must
        // match the unit the screen was opened for.
        val unit = form.intent.getSerializableExtra("key_obj_unit_detail_response") as com.renrovio.selldo.model.leadModel.InventoryDetailResponse
        assertEquals("64b000000000000000001401", unit.id)
    }
}
