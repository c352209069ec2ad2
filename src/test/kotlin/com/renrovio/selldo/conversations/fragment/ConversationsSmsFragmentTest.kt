/*
 * Robolectric tests of the SMS conversations list. They check that it shows the seeded messages,
 * and that the row's Sms Details option starts an activity carrying the message as an extra.
 */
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
class ConversationsSmsFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_sms_conversation, "Vikram Joshi")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Vikram Joshi") })
    }

    @Test
    fun rowSmsDetailsOpensItsScreen() {
        val home = openList(R.string.menu_sms_conversation, "Vikram Joshi")
        // The option is picked on the first row, at adapter position 0.
        rowAction(home, R.id.list_conversation_sms, 0, R.id.image_conversation_sms_option, "Sms Details")
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_obj_conversation_sms") == true)
    }
}
