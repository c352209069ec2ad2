package com.renrovio.selldo.leadDetails.activity

import android.view.View
import android.widget.TextView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadManagement.leadDetail.openTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchPropertiesActivityTest {
    @Test
    fun theRequirementsMatchCountsUnitsAndOpensTheMatchList() {
        val lead = openLead(TestApp.signIn())
        openTab(lead, "Requirement")
        lead.findViewById<View>(R.id.fab_search_property).performClick()
        val search = TestApp.follow(lead)
        assertTrue(search is SearchPropertiesActivity)
        val found = search.findViewById<TextView>(R.id.text_properties_found)
        // the requirement (2 BHK, 70-90 lakh) narrows the available units to A-101
        assertEquals("1 Properties Found", found.text.toString())

        val asked = Backend.requests().count { it.contains("match_project_units") }
        search.findViewById<View>(R.id.button_clear_all).performClick()
        assertTrue(TestApp.waitFor { Backend.requests().count { it.contains("match_project_units") } > asked })
        assertTrue(TestApp.waitFor { found.text.toString() == "3 Properties Found" })

        search.findViewById<View>(R.id.button_goto_match_list).performClick()
        val units = TestApp.follow(search)
        assertTrue(units is AddInventoryActivity)
        assertTrue(units.intent.getBooleanExtra("key_search_property_activity", false))
    }
}
