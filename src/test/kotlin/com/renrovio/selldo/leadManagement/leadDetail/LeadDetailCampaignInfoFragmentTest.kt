/*
 * Drives the Campaign Response tab of a lead's detail screen under Robolectric at a phone-sized
 * configuration. Each test calls openResponses, which signs in and adds one campaign response to
 * the backend's live lead record before the lead is opened. It then taps the tab and waits until
 * the response list has rows. The tests read the first row, open its analytics modal and check
 * that the modal's values come from the response's source fields, and that the modal is dropped
 * when the activity is restored.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonParser
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LeadDetailCampaignInfoFragmentTest {
    @Test
    fun campaignResponsesListAndTheirAnalyticsOpenInAModal() {
        val (lead, tab) = openResponses()
        assertTrue(tab is LeadDetailCampaignInfoFragment)
        val list = lead.findViewById<RecyclerView>(R.id.list_campaign_response)
        assertEquals("Website", list.getChildAt(0).findViewById<TextView>(R.id.text_campaign_name).text.toString())
        // A positive width shows the analytics link was laid out, so the click below lands on a
        // sized view.
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.text_analytics).width > 0)
        list.getChildAt(0).findViewById<TextView>(R.id.text_analytics).performClick()
        // The dialog fills in asynchronously, so the test polls until the source field holds the
        // response's "source" value; "landing page" below is its "sub_source".
        assertTrue(TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_utm_source)?.text == "website" })
        assertEquals("landing page", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_utm_medium).text.toString())
        // on a phone, the last row (UTM term, which copies on tap) scrolls whole into view
        val term = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_utm_term)
        (term.parent.parent as NestedScrollView).scrollTo(0, term.bottom)
        assertTrue(TestApp.waitFor { TestApp.wholeOnScreen(term) })
    }

    @Test
    fun aResponsesProjectShowsTheProjectsName() {
        val list = openResponses().first.findViewById<RecyclerView>(R.id.list_campaign_response)
        assertEquals("Skyline Heights", list.getChildAt(0).findViewById<TextView>(R.id.txt_project_name).text.toString())
    }

    @Test
    fun theAnalyticsModalClosesWhenTheAppIsRestoredWithIt() {
        val (lead, tab) = openResponses()
        val list = lead.findViewById<RecyclerView>(R.id.list_campaign_response)
        list.getChildAt(0).findViewById<TextView>(R.id.text_analytics).performClick()
        // The test waits until the modal is resumed in the tab's child fragment manager, so it is
        // part of the state that the restore carries over.
        assertTrue(TestApp.waitFor { tab.childFragmentManager.findFragmentByTag("tag_analytics_info_fragment")?.isResumed == true })
        val again = TestApp.restored(lead)
        // After the restore, the tab is looked up again through the new activity's container,
        // since the old tab belongs to the replaced activity.
        assertTrue(TestApp.waitFor { again.supportFragmentManager.findFragmentById(R.id.container_lead_detail_widget)
            ?.childFragmentManager?.findFragmentByTag("tag_analytics_info_fragment") == null })
    }

    /** Gives the seed's lead its response, as the server sends one with its campaign, and opens its tab once listed. */
    private fun openResponses(): Pair<LeadDetailActivity, Fragment> {
        val home = TestApp.signIn()
        // The response is added before openLead so the lead's first load already holds it, and the
        // second test expects this response's project to show as Skyline Heights.
        Backend.liveRecord("leads", "64b000000000000000002001").add("campaigns", JsonParser.parseString("""[{"_id": "64b000000000000000002801",
            "name": "Website", "campaign_id": "64b000000000000000000501", "source": "website", "sub_source": "landing page",
            "project_id": "64b000000000000000001101", "when": "2026-11-20T10:15:00.000+05:30"}]"""))
        val lead = openLead(home)
        val tab = openTab(lead, "Campaign Response")
        // laidOut runs inside the poll so the RecyclerView gets a layout pass each time, because
        // its rows only exist as children after layout.
        assertTrue(TestApp.waitFor { TestApp.laidOut(lead); lead.findViewById<RecyclerView>(R.id.list_campaign_response).childCount > 0 })
        return lead to tab
    }
}
