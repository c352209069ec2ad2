package com.renrovio.selldo.conversations.fragment

import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.rowAction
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
    fun rowRescheduleOpensItsScreen() {
        val home = openList(R.string.menu_site_visit_conversation, "Vikram Joshi")
        rowAction(home, R.id.list_conversation_site_visits, 0, R.id.image_conversation_site_visit_option, "Reschedule")
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_obj_site_visit") == true)
    }
}
