/*
 * Drives the project tower list through the home screen under Robolectric: opening it from the
 * drawer, narrowing and reordering it with the filter sheet, and closing that sheet on restore.
 * Each test starts from openList with "Tower A" as the text it expects to see. The filter test
 * reads tower names straight from the RecyclerView's child views, so only rows that have been laid
 * out count.
 */
package com.renrovio.selldo.productsAndServices.towers.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.filterClosesWhenRestored
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.sheetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProjectTowerListingFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_project_towers, "Tower A")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Tower A") })
    }

    @Test
    fun filterByProjectSortedByNameDescendingChangesTheList() {
        val home = openList(R.string.menu_project_towers, "Tower A")
        // Re-lays the window on each call and reads the names in the order the list's child views
        // hold them, so the same helper sees the list before and after the filter applies.
        fun rows() = TestApp.laidOut(home).findViewById<RecyclerView>(R.id.project_tower_list).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_dev_name).text.toString() }
        }
        assertEquals(listOf("Tower A", "Tower B", "Villa Block"), rows())
        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        TestApp.waitFor { sheetOf<ProjectTowerFilterFragment>(home) != null }
        val sheet = sheetOf<ProjectTowerFilterFragment>(home)!!
        // Each field takes two steps: tapping its tagged row in linear_filter_fields opens the
        // criteria panel with the same tag, where an optional search text narrows the values
        // before the label is clicked.
        fun pick(key: String, label: String, search: String? = null) {
            sheet.findViewById<ViewGroup>(R.id.linear_filter_fields).findViewWithTag<View>(key).performClick()
            search?.let { sheet.findViewById<ViewGroup>(R.id.linear_filter_field_criteria).findViewWithTag<View>(key)
                .findViewById<EditText>(R.id.input_search).setText(it) }
            TestApp.click(sheet, label)
        }
        pick(ProjectTowerFilterFragment.FILTER_PROJECT, "Skyline Heights", "Skyline")
        pick(ProjectTowerFilterFragment.FILTER_SORT_BY, "Name")
        pick(ProjectTowerFilterFragment.FILTER_ORDER_BY, "Descending")
        sheet.findViewById<View>(R.id.button_apply).performClick()
        // The wait ends once Skyline Heights leaves two of the three towers, and the descending
        // name order then puts Tower B before Tower A.
        TestApp.waitFor { rows().size == 2 }
        assertEquals(listOf("Tower B", "Tower A"), rows())
    }

    @Test
    fun theFilterClosesWhenTheAppIsRestoredWithIt() {
        assertTrue(filterClosesWhenRestored<ProjectTowerFilterFragment>(openList(R.string.menu_project_towers, "Tower A")))
    }
}
