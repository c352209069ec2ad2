/*
 * Robolectric tests of the email conversations list. Each opens the list through openList and uses
 * rowAction to pick an option from the first row. The tests then check either the started intent's
 * extras or the fields of the compose screen that opens.
 */
package com.renrovio.selldo.conversations.fragment

import android.widget.EditText
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.rowAction
import com.renrovio.selldo.leadDetails.activity.ComposeEmailActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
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
        // The intent the tap started, or null if none, hence the safe calls and the intent as the
        // failure message.
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_obj_email") == true)
    }

    @Test
    fun replyLocksTheRecipientsAndReplyAllLeavesThemOpen() {
        val home = openList(R.string.menu_email_conversation, "Skyline Heights price sheet")
        // Each pair is an action and whether the To field should stay editable; each pass opens a
        // new compose screen from the same row.
        for ((action, toEditable) in listOf("Reply" to false, "Reply All" to true)) {
            rowAction(home, R.id.list_conversation_emails, 0, R.id.image_conversation_email_option, action)
            val compose = TestApp.follow(home)
            assertTrue(compose is ComposeEmailActivity)
            assertEquals("Re: Skyline Heights price sheet", compose.findViewById<EditText>(R.id.input_subject).text.toString())
            val to = compose.findViewById<EditText>(R.id.input_to)
            assertEquals("arjun.nair@mail.example", to.text.toString())
            // The action is the message, so a failure names the case that broke.
            assertEquals(action, toEditable, to.isEnabled)
        }
    }
}
