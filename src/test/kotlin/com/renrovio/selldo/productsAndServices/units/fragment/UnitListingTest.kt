package com.renrovio.selldo.productsAndServices.units.fragment

import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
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
}
