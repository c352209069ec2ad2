/*
 * Covers the Requirement tab: its title, a locality from the seed's requirement, and the button
 * that starts the property search with a total-properties extra. The second test removes the
 * maximum budget from the live lead record before opening the lead. It then checks that the budget
 * line starts with "Starting from" and has no " To " part.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.View
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.activity.SearchPropertiesActivity
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LeadDetailRequirementInfoFragmentTest {
    @Test
    fun requirementShowsTheNeedsAndMatchUnitsOpensTheSearch() {
        val lead = openLead(TestApp.signIn())
        val tab = openTab(lead, "Requirement")
        assertTrue(tab is LeadDetailRequirementInfoFragment)
        assertEquals("Requirement", tab.view!!.findViewById<android.widget.TextView>(R.id.text_title).text.toString())
        val texts = TestApp.texts(lead)
        assertTrue(texts.contains("Baner"))
        lead.findViewById<View>(R.id.fab_search_property).performClick()
        lateinit var search: android.content.Intent
        // Polls the queue of started activities and keeps only an intent with a component, so an
        // implicit intent does not end the wait; the match is stored in search.
        assertTrue(TestApp.waitFor { shadowOf(lead).nextStartedActivity?.takeIf { it.component != null }?.also { search = it } != null })
        assertEquals(SearchPropertiesActivity::class.java.name, search.component!!.className)
        assertTrue(search.hasExtra("key_total_properties"))
    }

    @Test
    fun aBudgetWithOnlyAMinimumShowsJustThatMinimum() {
        val home = TestApp.signIn()
        // This must run before openLead so the lead loads without a maximum budget.
        backend.Backend.liveRecord("leads", "64b000000000000000002001").getAsJsonObject("requirement").remove("max_budget")
        val lead = openLead(home)
        openTab(lead, "Requirement")
        // first throws if no text starts with "Starting from", which fails the test; the budget
        // text is then used as the assertion message.
        val budget = TestApp.texts(lead).first { it.startsWith("Starting from") }
        assertTrue(budget, " To " !in budget)
    }
}
