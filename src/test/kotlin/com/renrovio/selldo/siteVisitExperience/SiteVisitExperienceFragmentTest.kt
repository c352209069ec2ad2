/*
 * Checks the site visit experience opened from the drawer: picking a project in the dialog lists
 * its visited leads, the visits are fetched only once, and saving a stage updates the row. The
 * test reads row texts from site_visit_lead_list after a fresh layout and counts site_visits.json
 * requests in the backend's log. Saving uses the stage dialog reached by clicking the lead's row.
 */
package com.renrovio.selldo.siteVisitExperience

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SiteVisitExperienceFragmentTest {
    @Test
    fun pickingAProjectInTheDrawerListsItsVisitedLeads() {
        val home = TestApp.signIn() as HomeActivity
        // The condition never holds, so this only lets sign-in's queued work settle before the
        // drawer is used.
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_site_visit_experience)
        val dialog = ShadowDialog.getLatestDialog()
        val projects = dialog.findViewById<RecyclerView>(R.id.list_data)
        assertTrue(TestApp.waitFor { projects.childCount > 0 })
        projects.getChildAt(0).findViewById<View>(R.id.constraint_root_dialog_list).performClick()
        dialog.findViewById<View>(R.id.positive_button_dialog).performClick()
        assertTrue(TestApp.waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) is SiteVisitExperienceFragment })
        // The failure message carries the last six backend requests and the texts on screen, to
        // show why the lead did not appear.
        assertTrue("${Backend.requests().takeLast(6)} ${TestApp.texts(TestApp.laidOut(home))}", TestApp.waitFor { "Vikram Joshi" in TestApp.texts(TestApp.laidOut(home)) })
        val rows = TestApp.allTexts(home.findViewById<RecyclerView>(R.id.site_visit_lead_list))
        // No row may show the word null, and a lead with no saved stage must read "Current stage:
        // Not started".
        assertTrue(rows.toString(), rows.none { "null" in it } && "Current stage: Not started" in rows)
        // the picked project opens one experience screen, which asks for its visits once
        TestApp.waitFor(1000) { false }
        // The regex matches site_visits.json under any single project id, so a second fetch for
        // any project breaks the count of 1.
        assertEquals(1, Backend.requests().count { it.matches(Regex("GET /client/projects/[^/]+/site_visits.json")) })
        // saving a stage for the row shows it as the current stage, with no manual refresh
        TestApp.click(home.findViewById<RecyclerView>(R.id.site_visit_lead_list), "Vikram Joshi")
        // Waits for a dialog that is showing and holds a save button, so an earlier dialog still
        // reported as latest does not match.
        assertTrue(TestApp.waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.action_button_save) != null } == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_button_save).performClick()
        // The list is laid out again on every poll, so the rebound row's new stage text can be
        // found.
        assertTrue(TestApp.waitFor { "Current stage: Reception" in TestApp.allTexts(TestApp.laidOut(home).findViewById<RecyclerView>(R.id.site_visit_lead_list)) })
    }
}

/** Lays the window out tall, as TestApp.click does, so every list row is bound before reading texts. */
