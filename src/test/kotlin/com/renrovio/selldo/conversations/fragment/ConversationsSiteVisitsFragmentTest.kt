/*
 * Robolectric tests of the site visits list. They check that a visit is listed even without
 * lead_crm_id, and that Reschedule starts an activity carrying the visit as the key_obj_site_visit
 * extra.
 */
package com.renrovio.selldo.conversations.fragment

import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.rowAction
import com.renrovio.selldo.home.activity.HomeActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationsSiteVisitsFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_site_visit_conversation, "Vikram Joshi")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Vikram Joshi") })
    }

    @Test
    fun aSiteVisitWithoutALeadCrmIdIsListed() {
        val home = TestApp.signIn() as HomeActivity
        // The edit happens before the drawer item opens, so the list's first load sees the record
        // without lead_crm_id.
        Backend.liveRecord("site_visits", "64b000000000000000003301").remove("lead_crm_id")
        TestApp.openDrawerItem(home, R.string.menu_site_visit_conversation)
        assertTrue(TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Vikram Joshi") } })
    }

    @Test
    fun rowRescheduleOpensItsScreen() {
        val home = openList(R.string.menu_site_visit_conversation, "Vikram Joshi")
        rowAction(home, R.id.list_conversation_site_visits, 0, R.id.image_conversation_site_visit_option, "Reschedule")
        // The intent the Reschedule tap started, or null if none, hence the safe calls.
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_obj_site_visit") == true)
    }
}
