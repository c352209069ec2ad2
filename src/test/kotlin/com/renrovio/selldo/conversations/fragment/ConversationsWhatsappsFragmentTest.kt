/*
 * Robolectric tests of the WhatsApp conversation list opened from the drawer. Both tests start
 * with the shared openList helper, which opens the list by its menu label and waits for the named
 * contact. The first test checks the contact's row text. The second uses rowAction to pick a row
 * option by its label, then reads the screen that option starts.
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
class ConversationsWhatsappsFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_whatsapp_conversation, "Arjun Nair")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Arjun Nair") })
    }

    @Test
    fun rowWhatsappDetailsOpensItsScreen() {
        val home = openList(R.string.menu_whatsapp_conversation, "Arjun Nair")
        rowAction(home, R.id.list_conversation_whatsapp, 0, R.id.image_conversation_whatsapp_option, "Whatsapp Details")
        // The option starts its screen from the home activity, so the home activity's shadow
        // records the intent. Only the extra's presence is asserted, and the intent's text serves
        // as the failure message.
        val next = shadowOf(home).nextStartedActivity
        assertTrue(next?.toString(), next?.hasExtra("key_obj_conversation_whatsapp") == true)
    }
}
