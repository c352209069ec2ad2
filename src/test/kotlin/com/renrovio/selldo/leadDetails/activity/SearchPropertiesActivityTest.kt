/*
 * Tests the property search opened from a lead's Requirement tab. The first test gives one unit a
 * custom field value in the backend. It then checks that the lead's requirement narrows the count
 * to one, that clearing sends a new match request and widens it to three, and that the custom
 * field narrows the match list to that unit. The second test checks that a picked amenity shows
 * its label and keeps its key as a tag.
 */
package com.renrovio.selldo.leadDetails.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.customField
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.pick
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
        // The value is set on the live backend record before the search screen opens, so every
        // later match request sees it.
        Backend.liveRecord("project_units", "64b000000000000000001403").addProperty("custom_unit_view", "Sea facing") // B-1203
        openTab(lead, "Requirement")
        lead.findViewById<View>(R.id.fab_search_property).performClick()
        val search = TestApp.follow(lead)
        assertTrue(search is SearchPropertiesActivity)
        val found = search.findViewById<TextView>(R.id.text_properties_found)
        // the requirement (2 BHK, 70-90 lakh) narrows the available units to A-101
        assertEquals("1 Properties Found", found.text.toString())

        // Counting the match requests first lets the wait below tell a new request from earlier
        // ones; with one earlier request, it waits until there are two.
        val asked = Backend.requests().count { it.contains("match_project_units") }
        search.findViewById<View>(R.id.button_clear_all).performClick()
        assertTrue(TestApp.waitFor { Backend.requests().count { it.contains("match_project_units") } > asked })
        assertTrue(TestApp.waitFor { found.text.toString() == "3 Properties Found" })

        // the unit custom field "View from unit" narrows the match list to B-1203
        customField(search, "custom_unit_view").setText("Sea facing")
        search.findViewById<View>(R.id.button_goto_match_list).performClick()
        val units = TestApp.follow(search)
        assertTrue(units is AddInventoryActivity)
        assertTrue(units.intent.getBooleanExtra("key_search_property_activity", false))
        assertTrue(TestApp.texts(units).toString(), TestApp.waitFor { TestApp.texts(units).contains("1 of 1 Units") })
        val list = TestApp.laidOut(units).findViewById<RecyclerView>(R.id.list_units)
        // Only the text before the first " - " of each row's name is compared, and only rows laid
        // out as children of the list are read.
        assertEquals(listOf("B-1203"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_name).text.toString().substringBefore(" - ") })
    }

    @Test
    fun theAmenitiesPickerOffersTheStoredAmenities() {
        val lead = openLead(TestApp.signIn())
        openTab(lead, "Requirement")
        lead.findViewById<View>(R.id.fab_search_property).performClick()
        val search = TestApp.follow(lead)
        val amenities = search.findViewById<TextView>(R.id.input_amenities)
        amenities.performClick()
        pick("Swimming Pool")
        assertEquals("Swimming Pool", amenities.text.toString())
        assertEquals("swimming_pool", amenities.getTag(R.id.TAG_ID)) // the key is what the search sends
    }
}
