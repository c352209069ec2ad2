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
class ConversationsEmailsFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_email_conversation, "Skyline Heights price sheet")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Skyline Heights price sheet") })
    }

    @Test
    fun rowReadMoreOpensItsScreen() {
        val home = openList(R.string.menu_email_conversation, "Skyline Heights price sheet")
        rowAction(home, R.id.list_conversation_emails, 0, R.id.image_conversation_email_option, "Read More")
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_obj_email") == true)
    }
}
