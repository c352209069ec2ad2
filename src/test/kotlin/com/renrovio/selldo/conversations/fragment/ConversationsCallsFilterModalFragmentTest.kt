package com.renrovio.selldo.conversations.fragment

import android.view.View
import android.widget.EditText
import backend.Backend
import com.renrovio.selldo.utils.CounterFab
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.openList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationsCallsFilterModalFragmentTest {
    @Test
    fun leadIdFilterReloadsTheListAndCountsOnTheBadge() {
        val home = openList(R.string.menu_call_conversation, "Neha Kulkarni")
        val fab = home.findViewById<CounterFab>(R.id.fab_conversation_call_filter)
        fab.performClick()
        fun modal() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView
        TestApp.waitFor { modal()?.findViewById<EditText>(R.id.input_value) != null }
        val before = Backend.requests().count { it.endsWith("client/calls.json") }
        modal()!!.findViewById<EditText>(R.id.input_value).setText("1001")
        modal()!!.findViewById<View>(R.id.button_apply).performClick()
        TestApp.waitFor { Backend.requests().count { it.endsWith("client/calls.json") } > before }
        assertTrue(Backend.requests().count { it.endsWith("client/calls.json") } > before)
        assertEquals(2, fab.count) // lead id + the default direction "all"
    }
}
