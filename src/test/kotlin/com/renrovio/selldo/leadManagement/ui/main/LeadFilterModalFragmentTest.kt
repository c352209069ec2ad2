/*
 * Robolectric test of the lead list's filter sheet. It sets one field of each kind: a fixed list,
 * a list loaded from the server, a min and max range, and a date range. It then applies them and
 * checks both the visible cards and the criteria map held by the list's view model. Each field's
 * input panel is found by a view tag built from its search criterion keys, so these strings must
 * match the sheet's keys. The sheet is then reopened and cleared. Opening, layout, clicking and
 * text reading come from LeadFragmentTest's companion.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.click
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.laidOut
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.names
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.openLeads
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.sheet
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadFilterModalFragmentTest {
    @Test
    fun eachKindOfFieldFiltersTheListAndClearAllResetsIt() {
        val home = TestApp.signIn()
        val list = openLeads(home)
        home.findViewById<View>(R.id.frame_filter).performClick()
        val root = sheet(home, "tag_lead_filter_modal_fragment")
        val values = root.findViewById<ViewGroup>(R.id.linear_filter_field_criteria)
        // A range field's tag joins its two keys with a comma, as the Budget panel below shows.
        fun panel(key: String) = values.findViewWithTag<View>(key)
        // list
        click(root, "Pipeline Stage")
        click(panel("search_criterium[lead_attributes][stage]"), "Incoming")
        // list from the server
        click(root, "Location Preference")
        // The server's options arrive after the field opens, so the sheet is laid out again on
        // each check until "Wakad" shows.
        assertTrue(TestApp.waitFor { "Wakad" in texts(laidOut(root)) })
        click(panel("search_criterium[lead_attributes][location]"), "Wakad")
        // range
        click(root, "Budget")
        panel("search_criterium[lead_attributes][min_budget],search_criterium[lead_attributes][max_budget]").run {
            findViewById<TextView>(R.id.input_min_value).text = "20000000"
            findViewById<TextView>(R.id.input_max_value).text = "40000000"
        }
        // date range (the first field, open from the start)
        click(root, "Date Range")
        panel("search_criterium[date_range]").run {
            // the quick ranges (Today, Yesterday, ...) show
            assertTrue(findViewById<RecyclerView>(R.id.list_date_duration).getChildAt(0).width > 0)
            findViewById<TextView>(R.id.input_from).text = "01/12/2026"
            findViewById<TextView>(R.id.input_to).text = "15/12/2026"
        }
        click(root, "Apply")
        // Only one seed lead matches all four filters together.
        assertTrue(TestApp.waitFor { names(home, list) == listOf("Neha Kulkarni") })
        val criteria = LeadFragmentTest.leadFragment(home).viewModel.leadListCriteria.value!!.toMap()
        assertEquals("Wakad", criteria["search_criterium[lead_attributes][location]"])
        // Both date inputs end up in one value, with an "actual=" prefix and "to" between the
        // dates.
        assertEquals("actual=01/12/2026to15/12/2026", criteria["search_criterium[date_range]"])

        home.findViewById<View>(R.id.frame_filter).performClick()
        // A pause while the sheet opens again.
        TestApp.waitFor(500) { false }
        click(sheet(home, "tag_lead_filter_modal_fragment"), "Clear All")
        // Clearing brings back the unfiltered list of four cards.
        assertTrue(TestApp.waitFor { names(home, list).size == 4 })
        // Checked on the values, so the location filter must be gone under any key.
        assertTrue(LeadFragmentTest.leadFragment(home).viewModel.leadListCriteria.value!!.toMap().values.none { it == "Wakad" })
    }
}
