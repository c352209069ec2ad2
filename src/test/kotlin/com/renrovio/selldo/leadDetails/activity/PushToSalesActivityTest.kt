/*
 * Drives the push-to-sales screen against the test backend. It opens a lead and builds the screen
 * with that lead's id and interested projects, then picks a team and a member of it and pushes. It
 * then checks the confirmation text, that the home screen starts with a list refresh asked for,
 * and the sales_id stored on the lead record.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.view.View
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushToSalesActivityTest {
    @Test
    fun pushingToATeamMemberAssignsTheLeadAndReloadsHome() {
        val lead = openLead(TestApp.signIn())
        // The screen is built directly rather than reached from the lead screen, so each extra it
        // reads is put on the intent here, including the interested-project list taken from the
        // open lead's live data.
        val screen = Robolectric.buildActivity(
            PushToSalesActivity::class.java,
            Intent(lead, PushToSalesActivity::class.java).putExtra("key_lead_id", LEAD)
                .putExtra("key_obj_interested_product", lead.leadDetailInterestedProjectList.value)
        ).setup().get()
        screen.findViewById<View>(R.id.input_teams).performClick()
        pick("West Sales", "West")
        screen.findViewById<View>(R.id.input_sales).performClick()
        pick("Kavita Rao", "Kav")
        screen.findViewById<View>(R.id.button_push_to_sales).performClick()
        assertTrue(TestApp.texts(screen).toString(),
            TestApp.waitFor { TestApp.texts(screen).contains("The lead has been assigned to Kavita Rao") })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        var home: Intent? = null
        // Each pass of waitFor pops one started intent, so intents for other screens are dropped
        // until the home one is found and kept in home.
        assertTrue(TestApp.waitFor { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == HomeActivity::class.java.name }?.also { home = it } != null })
        assertTrue(home!!.getBooleanExtra("key_is_refresh_lead_list", false))
        assertEquals("64b000000000000000000103", Backend.record("leads", LEAD).get("sales_id").asString)
    }
}
