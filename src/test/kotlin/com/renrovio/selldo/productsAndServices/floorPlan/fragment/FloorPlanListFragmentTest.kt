/*
 * Checks the floor plan list that the drawer opens: its rows and their project line, the project
 * filter with its count badge, and the filter closing on restore. openList is given the menu entry
 * and a row text to expect. sheetOf returns the open filter sheet of the given class, or null
 * before it shows.
 */
package com.renrovio.selldo.productsAndServices.floorPlan.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.filterClosesWhenRestored
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.sheetOf
import com.renrovio.selldo.utils.CounterFab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        assertTrue(TestApp.texts(home).toString(), "Project: Skyline Heights" in TestApp.texts(home)) // the server names the plan's project
    }

    @Test
    fun projectFilterNarrowsTheListAndCountsOnTheBadge() {
        val home = openList(R.string.menu_floor_plan, "2 BHK")
        // Both plans show before filtering, so the later absence of the villa comes from the
        // filter.
        assertTrue(TestApp.texts(TestApp.laidOut(home)).any { it.contains("4 BHK Villa") })
        val fab = home.findViewById<CounterFab>(R.id.fab_conversation_call_filter)
        // No filter is applied yet, so the badge starts at 0; one chosen project later makes it 1.
        assertEquals(0, fab.count)
        fab.performClick()
        fun modal() = sheetOf<FloorPlanListFilterModelFragment>(home)
        TestApp.waitFor { modal() != null }
        // The field row tagged project opens its criteria panel, which is found under the same tag
        // in the criteria container.
        modal()!!.findViewById<ViewGroup>(R.id.linear_filter_fields).findViewWithTag<View>("project").performClick()
        val panel = modal()!!.findViewById<ViewGroup>(R.id.linear_filter_field_criteria).findViewWithTag<View>("project")
        // The search term fills list_values with matching projects, and the first match is tapped
        // once one is bound.
        panel.findViewById<EditText>(R.id.input_search).setText("Skyline")
        val values = panel.findViewById<RecyclerView>(R.id.list_values)
        TestApp.waitFor { values.childCount > 0 }
        values.getChildAt(0).findViewById<View>(R.id.constraint_root_filter_list).performClick()
        modal()!!.findViewById<View>(R.id.button_apply).performClick()
        // Waits for the refiltered list: a 3 BHK plan remains and the 4 BHK villa is gone.
        TestApp.waitFor { TestApp.texts(TestApp.laidOut(home)).let { t -> t.any { it.contains("3 BHK") } && t.none { it.contains("4 BHK") } } }
        val shown = TestApp.texts(TestApp.laidOut(home))
        assertTrue(shown.toString(), shown.any { it.contains("3 BHK") })
        assertFalse(shown.toString(), shown.any { it.contains("4 BHK Villa") })
        assertEquals(1, fab.count)
    }

    @Test
    fun theFilterClosesWhenTheAppIsRestoredWithIt() {
        assertTrue(filterClosesWhenRestored<FloorPlanListFilterModelFragment>(openList(R.string.menu_floor_plan, "2 BHK")))
    }
}
