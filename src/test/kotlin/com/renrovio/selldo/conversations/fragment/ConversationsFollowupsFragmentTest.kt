package com.renrovio.selldo.conversations.fragment

import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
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
}
