/*
 * Robolectric tests of the fields sheet that picks which rows show on each lead card. The choice
 * is saved as a comma-separated list of keys under LeadIndexingModelFragment.SELECTED_ITEMS. One
 * test fills the choice up to seven rows, checks the toast that refuses an eighth, checks the
 * saved keys and card texts, then clears back to the three defaults. The other checks that the
 * sheet is gone after the activity is restored. Both open the list and the sheet through
 * LeadFragmentTest's helpers.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.click
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.openLeads
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.sheet
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LeadIndexingModelFragmentTest {
    @Test
    fun upToSevenChosenRowsShowOnTheCardsAndClearAllRestoresTheDefault() {
        val home = TestApp.signIn()
        val list = openLeads(home)
        // Lays out the activity and rereads the first card on every call, so checks inside a wait
        // see fresh texts.
        fun card() = TestApp.laidOut(home).let { texts(list.getChildAt(0)) }
        assertTrue("Sales Name: Asha Verma" in card())
        home.findViewById<View>(R.id.frame_fields).performClick()
        val root = sheet(home, "tag_lead_sort_modal_fragment")
        // Three rows are chosen by default, so the four clicked below reach the limit of seven.
        assertTrue("3 of 7 selected" in texts(root))
        assertEquals("Fields", root.findViewById<android.widget.TextView>(R.id.text_title).text.toString())
        listOf("City", "Country", "Team Name", "Department").forEach { click(root, it) }
        // An eighth choice is refused with a toast and not added, as the saved set below confirms.
        click(root, "Lead Age")
        assertEquals("You can select at most 7 items.", ShadowToast.getTextOfLatestToast())
        click(root, "Apply")
        // Compared as sets, so the saved order is not checked.
        assertEquals(setOf("score", "created_at", "sales_name", "city", "country", "team_name", "department"),
            SharedPrefConsts.getStringPref(home, LeadIndexingModelFragment.SELECTED_ITEMS)!!.split(",").toSet())
        assertTrue(TestApp.waitFor { "City: Pune" in card() && "Fields updated successfully." in TestApp.texts(home) })
        // "Lead Age" was refused, so none of its row shows on the card.
        assertTrue(card().none { it.startsWith("Lead Age") })

        home.findViewById<View>(R.id.frame_fields).performClick()
        TestApp.waitFor(500) { false }
        click(sheet(home, "tag_lead_sort_modal_fragment"), "Clear all")
        assertTrue(TestApp.waitFor { card().none { it.startsWith("City") } && "Sales Name: Asha Verma" in card() })
        // Clear all saves the three default keys in this order.
        assertEquals("score,created_at,sales_name", SharedPrefConsts.getStringPref(home, LeadIndexingModelFragment.SELECTED_ITEMS))
    }

    @Test
    fun theFieldsSheetClosesWhenTheAppIsRestoredWithIt() {
        val home = TestApp.signIn() as HomeActivity
        openLeads(home)
        home.findViewById<View>(R.id.frame_fields).performClick()
        sheet(home, "tag_lead_sort_modal_fragment")
        // The restored activity is a new instance, and the wait checks that no fragment's child
        // manager still holds the sheet.
        val again = TestApp.restored(home)
        assertTrue(TestApp.waitFor { again.supportFragmentManager.fragments.none { it.childFragmentManager.findFragmentByTag("tag_lead_sort_modal_fragment") != null } })
    }
}
