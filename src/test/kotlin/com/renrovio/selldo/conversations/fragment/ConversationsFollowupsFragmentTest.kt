/*
 * Robolectric tests of the followups list. They check that a follow-up is listed even when its
 * record has no lead_crm_id, and that Cancel Followup opens CancelFollowupActivity with the
 * scheduled follow-up as an extra. They also check that Mark as conducted updates the record on
 * the server and reloads the list.
 */
package com.renrovio.selldo.conversations.fragment

import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.rowAction
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.activity.CancelFollowupActivity
import com.renrovio.selldo.utils.ConstantUtils
import org.junit.Assert.assertEquals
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
    fun aFollowupWithoutALeadCrmIdIsListed() {
        val home = TestApp.signIn() as HomeActivity
        // The record is edited before the list is opened, so the first load already sees it
        // without lead_crm_id.
        Backend.liveRecord("followups", "64b000000000000000003201").remove("lead_crm_id")
        TestApp.openDrawerItem(home, R.string.menu_followup_conversation)
        assertTrue(TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Neha Kulkarni") } })
    }

    @Test
    fun rowCancelFollowupOpensItsScreen() {
        val home = openList(R.string.menu_followup_conversation, "Neha Kulkarni")
        rowAction(home, R.id.list_conversation_followups, 0, R.id.image_conversation_followup_option, "Cancel Followup")
        val cancel = TestApp.follow(home)
        assertTrue(cancel is CancelFollowupActivity)
        assertTrue(cancel.intent.hasExtra("key_scheduled_followup"))
    }

    @Test
    fun rowMarkAsConductedConductsItOnTheServer() {
        val home = TestApp.signIn() as HomeActivity
        // a client that allows conducting a follow-up directly
        val constants = ConstantUtils.getConstantsPreference(home)!!
        constants.constants!!.clientConfiguration!!.allowDirectConductFollowUp = true
        SharedPrefConsts.setObjectPref(home, SharedPrefConsts.KEY_CONSTANTS, constants)
        TestApp.openDrawerItem(home, R.string.menu_followup_conversation)
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Neha Kulkarni") } }
        rowAction(home, R.id.list_conversation_followups, 0, R.id.image_conversation_followup_option, "Mark as conducted")
        val followup = "64b000000000000000003201"
        assertTrue(TestApp.waitFor { Backend.record("followups", followup)!!.get("status").asString == "conducted" })
        assertTrue("PUT /client/leads/64b000000000000000002002/followups/$followup.json" in Backend.requests())
        // At least two fetches of client/followups.json: the first load and a reload after
        // conducting.
        assertEquals(true, TestApp.waitFor { Backend.requests().count { it.endsWith("client/followups.json") } >= 2 })
    }
}
