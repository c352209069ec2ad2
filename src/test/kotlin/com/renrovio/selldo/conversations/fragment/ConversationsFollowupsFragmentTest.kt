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
class ConversationsFollowupsFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_followup_conversation, "Neha Kulkarni")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Neha Kulkarni") })
    }

    @Test
    fun rowCancelFollowupOpensItsScreen() {
        val home = openList(R.string.menu_followup_conversation, "Neha Kulkarni")
        rowAction(home, R.id.list_conversation_followups, 0, R.id.image_conversation_followup_option, "Cancel Followup")
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_scheduled_followup") == true)
    }
}
