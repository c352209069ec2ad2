package com.renrovio.selldo.leadManagement.ui.main

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LeadSearchModalFragmentTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun searchFindsNoneSeveralOrOneLeadAndRecentSearchesReopenIt() {
        val home = TestApp.signIn()
        openLeads(home)
        val root = openSearch(home)
        search(root, "nobody@mail.example")
        assertTrue(TestApp.waitFor { "Could not find the lead." in texts(laidOut(root)) })

        // a phone number three leads share the start of: the duplicate list
        search(root, "98220010")
        val duplicates = threeDuplicates(root)
        // on the phone's screen the list scrolls on to the last card's actions icon
        root.requestLayout(); TestApp.waitFor(300) { false }
        duplicates.scrollBy(0, 100000); TestApp.waitFor(300) { false }
        val icon = duplicates.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.image_quick_action)
        assertTrue(icon != null && TestApp.wholeOnScreen(icon))

        search(root, "#1002")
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

    @Test
    fun searchAfterTheListLoadedItsNextPageStillListsTheDuplicates() {
        val home = TestApp.signIn()
        val list = openLeads(home)
        // scrolled to its end, the list loads its next page
        val sent = Backend.requests().size
        list.scrollBy(0, 100000)
        assertTrue(TestApp.waitFor { "GET /client/leads.json" in Backend.requests().drop(sent) })
        val root = openSearch(home)
        search(root, "2200100")
        threeDuplicates(root)
    }

    private fun openSearch(home: Activity): View {
        home.findViewById<View>(R.id.frame_search).performClick()
        return sheet(home, "tag_lead_search_modal_fragment")
    }

    /** Types [text] in the search sheet [root] and presses its keyboard's search action. */
    private fun search(root: View, text: String) = root.findViewById<TextView>(R.id.input_search).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Waits for the sheet to list three duplicate leads under its title; returns their list. */
    private fun threeDuplicates(root: View) = root.findViewById<RecyclerView>(R.id.list_search_leads).also { duplicates ->
        assertTrue(TestApp.waitFor { laidOut(root); duplicates.childCount == 3 })
        assertTrue("Duplicate Leads List" in texts(root))
    }
}
