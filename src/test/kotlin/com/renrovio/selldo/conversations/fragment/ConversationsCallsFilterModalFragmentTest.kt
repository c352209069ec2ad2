/*
 * Robolectric tests of the conversations filter modal that each list's CounterFab opens. They pick
 * a field by its view tag, type a value, apply or clear, and check both the rows and the fab's
 * count badge. The badge counts applied criteria on top of a list's defaults, so the tests compare
 * against the starting count. Reopening and applying without changes must keep both the count and
 * the filtered rows. The modal is always read through ShadowDialog.getLatestDialog, so every
 * lookup has to come after the click that opens it. The last test checks that a medium value
 * search fills FilterValuesAdapter with the values the server answers.
 */
package com.renrovio.selldo.conversations.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.utils.FilterValuesAdapter
import com.renrovio.selldo.utils.CounterFab
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConversationsCallsFilterModalFragmentTest {
    @Test
    fun leadIdFilterSetsTheQueryCountsOnTheBadgeAndClearAllResets() {
        val home = openList(R.string.menu_call_conversation, "Neha Kulkarni")
        val fab = home.findViewById<CounterFab>(R.id.fab_conversation_call_filter)
        assertEquals(1, fab.count) // the default direction "all"
        // A function rather than a value, because each reopening shows a new dialog, and a stored
        // decorView would point at the closed one.
        fun modal() = ShadowDialog.getLatestDialog().window!!.decorView
        fab.performClick()
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The field is found by tag, and tapping it selects it before its value is typed into
        // input_value.
        modal().findViewWithTag<View>("lead_id").performClick() // the "Lead Id" field
        modal().findViewById<EditText>(R.id.input_value).setText("1001")
        modal().findViewById<View>(R.id.button_apply).performClick()
        // Both conditions are awaited together, the matching row present and the other gone, so
        // the asserts do not run during the list refresh.
        TestApp.waitFor { TestApp.texts(home).let { t -> t.any { it.contains("Vikram Joshi") } && t.none { it.contains("Neha Kulkarni") } } }
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Vikram Joshi") })
        assertFalse(TestApp.texts(home).any { it.contains("Neha Kulkarni") })
        // One more than the default count, for the lead id criterion.
        assertEquals(2, fab.count)
        // reopened and applied without touching the Lead Id field, the filter stays
        fab.performClick()
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        modal().findViewById<View>(R.id.button_apply).performClick()
        // The condition never holds, so the call only pauses; nothing visible should change here
        // to wait for.
        TestApp.waitFor(1500) { false }
        assertEquals(2, fab.count)
        assertFalse(TestApp.texts(home).any { it.contains("Neha Kulkarni") })

        fab.performClick()
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        modal().findViewById<View>(R.id.button_clear_all).performClick()
        TestApp.waitFor { TestApp.texts(home).any { it.contains("Neha Kulkarni") } }
        assertTrue(TestApp.texts(home).any { it.contains("Neha Kulkarni") })
        // Clear All drops the lead id criterion, so the count falls back to the default.
        assertEquals(1, fab.count)
    }

    @Test
    fun theOtherListsLeadIdFiltersEmptyThemAndClearAllRestoresThem() {
        // drawer item, its filter button, a row text; lead #1005 belongs to another user, so no row matches
        for ((item, fabId, row) in listOf(
            Triple(R.string.menu_email_conversation, R.id.fab_conversation_email_filter, "Skyline Heights price sheet"),
            Triple(R.string.menu_sms_conversation, R.id.fab_conversation_sms_filter, "Vikram Joshi"),
            Triple(R.string.menu_whatsapp_conversation, R.id.fab_conversation_whatsapp_filter, "Arjun Nair"),
            Triple(R.string.menu_site_visit_conversation, R.id.fab_conversation_site_visit_filter, "Vikram Joshi"),
            Triple(R.string.menu_followup_conversation, R.id.fab_conversation_followup_filter, "Neha Kulkarni"))) {
            val home = openList(item, row)
            val fab = home.findViewById<CounterFab>(fabId)
            // Lists start with different counts, so this test checks relative values: before + 1
            // after applying, and before again after Clear All.
            val before = fab.count
            fun modal() = ShadowDialog.getLatestDialog().window!!.decorView
            fab.performClick()
            TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            modal().findViewWithTag<View>("lead_id").performClick()
            modal().findViewById<EditText>(R.id.input_value).setText("1005")
            modal().findViewById<View>(R.id.button_apply).performClick()
            assertTrue(home.getString(item), TestApp.waitFor {
                // The empty view must show and the row must be gone, both within the same wait.
                home.findViewById<View>(R.id.view_list_empty).isShown && TestApp.texts(home).none { it.contains(row) } })
            assertEquals(home.getString(item), before + 1, fab.count)
            fab.performClick()
            TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            modal().findViewById<View>(R.id.button_apply).performClick()
            TestApp.waitFor(1500) { false }
            assertEquals(home.getString(item), before + 1, fab.count)
            assertTrue(home.getString(item), TestApp.texts(home).none { it.contains(row) })
            fab.performClick()
            TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            modal().findViewById<View>(R.id.button_clear_all).performClick()
            assertTrue(home.getString(item), TestApp.waitFor { TestApp.texts(home).any { it.contains(row) } })
            assertEquals(home.getString(item), before, fab.count)
        }
    }

    @Test
    fun aMediumValueSearchListsTheValuesTheServerAnswers() {
        for ((item, fabId, row) in listOf(
            Triple(R.string.menu_call_conversation, R.id.fab_conversation_call_filter, "Neha Kulkarni"),
            Triple(R.string.menu_email_conversation, R.id.fab_conversation_email_filter, "Skyline Heights price sheet"),
            Triple(R.string.menu_site_visit_conversation, R.id.fab_conversation_site_visit_filter, "Vikram Joshi"),
            Triple(R.string.menu_followup_conversation, R.id.fab_conversation_followup_filter, "Neha Kulkarni"))) {
            val home = openList(item, row)
            home.findViewById<View>(fabId).performClick()
            TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val modal = ShadowDialog.getLatestDialog().window!!.decorView
            modal.findViewWithTag<View>("medium_value").performClick()
            // The tag medium_value appears twice, on the tapped field and on its criteria panel.
            // Scoping the second lookup to linear_filter_field_criteria finds the panel that holds
            // input_search and list_values.
            val values = modal.findViewById<ViewGroup>(R.id.linear_filter_field_criteria).findViewWithTag<View>("medium_value")
            values.findViewById<EditText>(R.id.input_search).setText("sunrise")
            val list = values.findViewById<RecyclerView>(R.id.list_values)
            // listItems holds pairs, and the match is on each pair's second element, filled only
            // once the server has answered the search.
            assertTrue(home.getString(item), TestApp.waitFor {
                (list.adapter as FilterValuesAdapter).listItems.any { it.second == "sunrise.example" } })
        }
    }
}
