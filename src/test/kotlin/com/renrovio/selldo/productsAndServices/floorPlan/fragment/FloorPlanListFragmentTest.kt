package com.renrovio.selldo.productsAndServices.floorPlan.fragment

import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloorPlanListFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_floor_plan, "2 BHK")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("2 BHK") })
    }
}
