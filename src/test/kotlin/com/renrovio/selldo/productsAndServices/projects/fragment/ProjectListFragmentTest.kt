/*
 * Checks the projects list: its layout and first row, sorting by name through the filter sheet,
 * and the sheet closing on restore. The seeded order shows Skyline Heights before Greenfield
 * Villas. A Name sort flips that order, and applying the sheet again without a new pick must keep
 * the flip.
 */
package com.renrovio.selldo.productsAndServices.projects.fragment

import android.view.View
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
class ProjectListFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_projects, "Skyline Heights")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Skyline Heights") })
        // the list takes the screen below its header (the filter button floats over it) and each row is led by its name
        val rows = home.findViewById<RecyclerView>(R.id.project_list)
        // More than half the decor view's height counts as taking the screen, for example over 640
        // of 1280 pixels. The first text in the first row must be the project name.
        assertTrue(rows.height > home.window.decorView.height / 2 && TestApp.allTexts(rows.getChildAt(0)).first() == "Skyline Heights")
    }

    @Test
    fun sortByNameReordersTheListAndStaysChosenWhenTheFilterReopens() {
        val home = openList(R.string.menu_projects, "Skyline Heights")
        // Keeps only the two known names, in screen order, so the order checks ignore every other
        // text.
        fun names() = TestApp.texts(TestApp.laidOut(home)).filter { it == "Skyline Heights" || it == "Greenfield Villas" }
        assertEquals(listOf("Skyline Heights", "Greenfield Villas"), names())
        // With null, the sheet is applied with the sort it already shows, which tests that the
        // earlier choice was kept.
        fun applySort(pick: String?) {
            home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
            fun sheet() = sheetOf<ProjectListFilterModelFragment>(home)
            TestApp.waitFor { sheet() != null }
            TestApp.click(sheet()!!, "Sort By")
            if (pick != null) TestApp.click(sheet()!!, pick)
            sheet()!!.findViewById<View>(R.id.button_apply).performClick()
            // Waits until both names are laid out again after the list reloads.
            TestApp.waitFor { names().size == 2 }
        }
        applySort("Name")
        assertEquals(listOf("Greenfield Villas", "Skyline Heights"), names())
        // reopened, the sheet shows Name as the chosen sort, so applying it again keeps the order
        applySort(null)
        assertEquals(listOf("Greenfield Villas", "Skyline Heights"), names())
    }

    @Test
    fun theFilterClosesWhenTheAppIsRestoredWithIt() {
        assertTrue(filterClosesWhenRestored<ProjectListFilterModelFragment>(openList(R.string.menu_projects, "Skyline Heights")))
    }
}
