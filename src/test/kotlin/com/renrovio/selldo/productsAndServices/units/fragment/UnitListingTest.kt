/*
 * Checks the unit list opened from the drawer: each row hides its extra details behind a "...more"
 * link, and paging continues after one page fails. The paging test grows the backend's live
 * project_units collection before opening the list, so the first page fills and more pages remain.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitListingTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_units, "A-101")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("A-101") })
        // the extra details wait behind a labelled "...more"
        assertFalse(TestApp.texts(home).toString(), TestApp.texts(home).any { it.startsWith("Interested Leads:") })
        TestApp.click(home, "...more")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Saleable: ") && !it.contains("null") })
    }

    @Test
    fun aPageThatFailedToLoadComesOnTheNextScroll() {
        // Appends 25 deep copies of the first unit, each with its own _id and name; the deep copy
        // keeps the added objects from sharing the original's fields.
        fun addUnits() = Backend.liveCollection("project_units").let { units ->
            (1..25).forEach { i -> units.add(units[0].deepCopy().asJsonObject.apply { addProperty("_id", "u$i"); addProperty("name", "U-$i") }) } }
        val home = TestApp.signIn() as HomeActivity
        addUnits()
        TestApp.openDrawerItem(home, R.string.menu_units)
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("A-101") } }
        val list = home.findViewById<RecyclerView>(R.id.unit_list)
        // The collection now holds at least 26 units, so a first page stopping at 20 rows leaves
        // more to load.
        assertEquals(20, list.adapter!!.itemCount)
        // The lambda grows the collection again, so the expected count is read from the live
        // collection afterwards instead of being a fixed number.
        TestApp.failTheNextPageThenScrollAgain(home, list) { addUnits() }
        assertEquals(Backend.liveCollection("project_units").size(), list.adapter!!.itemCount)
    }
}
