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
class ConversationsCallsFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_call_conversation, "Neha Kulkarni")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Neha Kulkarni") })
    }

    @Test
    fun rowLeadPreviewOpensItsScreen() {
        val home = openList(R.string.menu_call_conversation, "Neha Kulkarni")
        rowAction(home, R.id.list_conversation_calls, 0, R.id.image_conversation_call_option, "Lead Preview")
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_lead_id") == true)
    }
}
