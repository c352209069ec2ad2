/*
 * Merges a searched lead into the seed lead through the merge screen. The query "Neha" must list
 * Neha Kulkarni, and tapping that row asks for confirmation. After OK, the screen opens a lead
 * detail. The merged lead's record must then be gone from the backend, and a merge request must
 * have been posted for the seed lead.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.LEAD
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.tapRow
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog

@RunWith(RobolectricTestRunner::class)
class MergeLeadsActivityTest {
    @Test
    fun aSearchedLeadIsMergedIntoTheCurrentOne() {
        val lead = openLead(TestApp.signIn())
        val screen = Robolectric.buildActivity(
            MergeLeadsActivity::class.java,
            Intent(lead, MergeLeadsActivity::class.java)
                .putExtra("key_obj_basic_response", lead.viewModel.leadBasicDetailResponse.value)
        ).setup().get()
        assertTrue(TestApp.texts(screen).contains("Vikram Joshi"))
        screen.findViewById<SearchView>(R.id.input_lead_search).setQuery("Neha", true)
        // the default Robolectric screen leaves the list no height below the current-lead card
        val list = screen.findViewById<RecyclerView>(R.id.list_lead_to_be_merge)
        // The laidOut call inside the wait gives the list a real size on each try. The wait's
        // result itself is not asserted.
        TestApp.waitFor { TestApp.texts(TestApp.laidOut(screen)).contains("Neha Kulkarni") }
        tapRow(list, "Neha Kulkarni")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = TestApp.follow(screen)
        assertTrue(next is LeadDetailActivity)
        // The lead merged away is the one whose stored record must now be null.
        assertNull(Backend.record("leads", "64b000000000000000002002"))
        assertTrue(Backend.requests().contains("POST /client/leads/$LEAD/merge_leads.json"))
    }
}
