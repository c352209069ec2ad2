/*
 * Exercises the unit list's filter sheet: searching unit values from the server, applying them,
 * keeping the applied sort when the sheet reopens, opening amenities without stored inventory
 * constants, and closing on restore. The sheet is always looked up again through sheetOf rather
 * than held, because applying dismisses it and reopening builds a new one. Applying is judged by
 * the backend's request log, where a new project_units.json request means the list reloaded.
 */
package com.renrovio.selldo.productsAndServices.units.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.conversations.filterClosesWhenRestored
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.sheetOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitListFilterFragmentTest {
    @Test
    fun unitSearchOffersTheServersUnitsAndApplyReloadsTheList() {
        val home = openList(R.string.menu_units, "A-101")
        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        // Looks the sheet up on every call, so it returns null once the sheet is dismissed and a
        // new instance after it is opened again.
        fun modal() = sheetOf<UnitListFilterFragment>(home)
        TestApp.waitFor { modal() != null }
        modal()!!.findViewById<EditText>(R.id.input_search).setText("A-1")
        val values = modal()!!.findViewById<RecyclerView>(R.id.list_values)
        // Two waits are needed: the adapter first has to receive the matching units, then the
        // RecyclerView has to lay out a child before getChildAt(0) can return a row.
        TestApp.waitFor { (values.adapter?.itemCount ?: 0) > 0 }
        TestApp.waitFor { values.childCount > 0 }
        val row = values.getChildAt(0)
        assertEquals("A-101", row.findViewById<TextView>(R.id.text_label).text.toString())
        row.findViewById<View>(R.id.constraint_root_filter_list).performClick()
        // Counting just before Apply means the later check only passes when Apply itself sends
        // another project_units.json request.
        val before = Backend.requests().count { it.contains("project_units.json") }
        modal()!!.findViewById<View>(R.id.button_apply).performClick()
        TestApp.waitFor { Backend.requests().count { it.contains("project_units.json") } > before }
        assertTrue(Backend.requests().toString(), Backend.requests().count { it.contains("project_units.json") } > before)
    }

    @Test
    fun reopeningTheFilterShowsTheAppliedSort() {
        val home = openList(R.string.menu_units, "A-101")
        fun modal() = sheetOf<UnitListFilterFragment>(home)
        // Taps the field's tagged row, then finds the same tag in linear_filter_field_criteria and
        // waits until its value list has laid out rows.
        fun rows(field: String): List<View> {
            modal()!!.findViewById<ViewGroup>(R.id.linear_filter_fields).findViewWithTag<View>(field).performClick()
            val values = modal()!!.findViewById<ViewGroup>(R.id.linear_filter_field_criteria)
                .findViewWithTag<View>(field).findViewById<RecyclerView>(R.id.list_values)
            TestApp.waitFor { values.childCount > 0 }
            return (0 until values.childCount).map { values.getChildAt(it) }
        }
        fun label(row: View) = row.findViewById<TextView>(R.id.text_label).text.toString()
        // Returns the labels of rows whose radio button is checked; a field that kept one applied
        // value yields a one-item list.
        fun checked(field: String) = rows(field).filter { it.findViewById<RadioButton>(R.id.radio_select).isChecked }.map(::label)
        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        TestApp.waitFor { modal() != null }
        rows("sort_by").first { label(it) == "Saleable Area" }.findViewById<View>(R.id.constraint_root_filter_list).performClick()
        rows("order_by").first { label(it) == "Descending" }.findViewById<View>(R.id.constraint_root_filter_list).performClick()
        modal()!!.findViewById<View>(R.id.button_apply).performClick()
        // Waiting for the sheet to be gone makes the next tap build a fresh sheet, so the checked
        // radios must come from the stored filter rather than old views.
        TestApp.waitFor { modal() == null }
        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        TestApp.waitFor { modal() != null }
        assertEquals(listOf("Saleable Area"), checked("sort_by"))
        assertEquals(listOf("Descending"), checked("order_by"))
    }

    @Test
    fun amenitiesOpenWithoutInventoryConstants() {
        val home = openList(R.string.menu_units, "A-101")
        // The inventory constants are removed after the list is already open, so the amenities
        // panel has to open with that preference missing.
        SharedPrefConsts.removePref(home, SharedPrefConsts.KEY_INVENTORY_CONSTANTS)
        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        fun modal() = sheetOf<UnitListFilterFragment>(home)
        TestApp.waitFor { modal() != null }
        modal()!!.findViewById<ViewGroup>(R.id.linear_filter_fields).findViewWithTag<View>("amenities").performClick()
        assertNotNull(modal()!!.findViewById<ViewGroup>(R.id.linear_filter_field_criteria).findViewWithTag<View>("amenities"))
    }

    @Test
    fun theFilterClosesWhenTheAppIsRestoredWithIt() {
        assertTrue(filterClosesWhenRestored<UnitListFilterFragment>(openList(R.string.menu_units, "A-101")))
    }
}
