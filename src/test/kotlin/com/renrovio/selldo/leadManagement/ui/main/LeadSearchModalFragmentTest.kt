package com.renrovio.selldo.leadManagement.ui.main

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.NEHA
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.laidOut
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.openLeads
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.sheet
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.started
import com.renrovio.selldo.leadManagement.ui.main.LeadFragmentTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadSearchModalFragmentTest {
    @Test
    fun searchFindsNoneSeveralOrOneLeadAndRecentSearchesReopenIt() {
        val home = TestApp.signIn()
        openLeads(home)
        home.findViewById<View>(R.id.frame_search).performClick()
        val root = sheet(home, "tag_lead_search_modal_fragment")
        fun search(text: String) = root.findViewById<TextView>(R.id.input_search).run {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        search("nobody@mail.example")
        assertTrue(TestApp.waitFor { "Could not find the lead." in texts(laidOut(root)) })

        // a phone number three leads share the start of: the duplicate list
        search("98220010")
        val duplicates = root.findViewById<RecyclerView>(R.id.list_search_leads)
        assertTrue(TestApp.waitFor { laidOut(root); duplicates.childCount == 3 })
        assertTrue("Duplicate Leads List" in texts(root))

        search("#1002")
        val opened = TestApp.follow(home)
        assertEquals(NEHA, opened.intent.getStringExtra("key_lead_id"))
        assertTrue(opened is LeadDetailActivity && opened.intent.getBooleanExtra("is_search_active", false))
        // the lead detail keeps a search it was opened from
        TestApp.waitFor { (opened as LeadDetailActivity).viewModel.leadBasicDetailResponse.value != null }

        // the opened lead is kept in the recent searches; a tap opens it again
        home.findViewById<View>(R.id.frame_search).performClick()
        TestApp.waitFor(500) { false }
        val again = sheet(home, "tag_lead_search_modal_fragment")
        assertTrue(TestApp.waitFor { "Neha Kulkarni - #1002" in texts(laidOut(again)) })
        LeadFragmentTest.click(again, "Neha Kulkarni - #1002")
        assertEquals(NEHA, started(home).getStringExtra("key_lead_id"))
    }
}
