package com.renrovio.selldo.leadManagement.leadDetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LeadDetailActivityFragmentTest {
    @Test
    fun activitiesListTheLeadsActivitiesAndTheStarTogglesOnTheServer() {
        val lead = openLead(TestApp.signIn())
        val tab = openTab(lead, "Activities")
        assertTrue(tab is LeadDetailActivityFragment)
        // the type chips sit in one row above the list
        assertEquals(lead.findViewById<View>(R.id.chip_activity).top, lead.findViewById<View>(R.id.chip_whatsapp).top)
        // looked up each time: a late reload of the lead can put a new tab in place
        fun list() = lead.findViewById<RecyclerView>(R.id.list_activity)
        TestApp.waitFor { TestApp.laidOut(lead); (list()?.childCount ?: 0) > 0 }
        // the seed's SMS, site visit, note and call of this lead, newest first
        assertTrue(list().adapter!!.itemCount == 4)
        // the tab is headed by its name, and the rows' dark text sits on a light background
        assertTrue(tab.view!!.findViewById<android.widget.TextView>(R.id.text_title).text == "Activities" && android.graphics.Color.luminance((list().getChildAt(0).background as android.graphics.drawable.ColorDrawable).color) > 0.5f)
        list().getChildAt(0).findViewById<View>(R.id.star).performClick()
        assertTrue(TestApp.waitFor { Backend.requests().any { it.endsWith("/toggle_star.json") } })
        val id = Backend.requests().last { it.endsWith("/toggle_star.json") }.split("/").let { it[it.size - 2] }
        val starred = { listOf("notes", "calls", "followups", "site_visits", "emails", "smses", "whatsapps", "feeds").firstNotNullOf { Backend.record(it, id) }.get("is_starred")?.asBoolean }
        assertTrue(TestApp.waitFor { starred() == true })
        // the list reloads; a second tap on the same row takes the star off
        TestApp.waitFor { TestApp.laidOut(lead); (list()?.childCount ?: 0) > 0 }
        val loads = Backend.requests().count { it.endsWith("/activities.json") }
        list().getChildAt(0).findViewById<View>(R.id.star).performClick()
        assertTrue(TestApp.waitFor { starred() == false })
        // the reload the unstar starts ends before the chip's own load (a later answer would replace it)
        TestApp.waitFor { Backend.requests().count { it.endsWith("/activities.json") } > loads && list()?.isShown == true }
        // the Call chip lists the calls only
        lead.findViewById<View>(R.id.chip_call).performClick()
        assertTrue(TestApp.waitFor { TestApp.laidOut(lead); list().adapter!!.itemCount == 1 && TestApp.texts(lead).any { it.startsWith("You answered the Lead's call") } })
        assertTrue(list().getChildAt(0).findViewById<android.widget.TextView>(R.id.text_date).text.isNotEmpty())
    }

    @Test
    fun cancelFollowupOnAFollowupRowCancelsThatFollowup() {
        val home = TestApp.signIn()
        // a second followup of the lead, beside its next one (3201)
        Backend.liveCollection("followups").add(com.google.gson.JsonParser.parseString("""{"_id": "64b000000000000000003299",
            "_type": "Followup", "lead_id": "64b000000000000000002002", "lead_crm_id": 1002, "sales_id": "64b000000000000000000101",
            "extras": {"sales_id": {"id": "64b000000000000000000101", "text": "Asha Verma"}}, "followup_type": "email",
            "subject": "Send the brochure", "scheduled_on": "2026-12-28T11:00:00.000+05:30", "status": "scheduled",
            "created_at": "2026-12-14T09:00:00.000+05:30"}"""))
        val lead = openLead(home, "64b000000000000000002002")
        openTab(lead, "Activities")
        fun list() = lead.findViewById<RecyclerView>(R.id.list_activity)
        TestApp.waitFor { TestApp.laidOut(lead); (list()?.childCount ?: 0) > 0 }
        val row = (0 until list().adapter!!.itemCount).first { pos ->
            list().scrollToPosition(pos); TestApp.laidOut(lead)
            list().findViewHolderForAdapterPosition(pos)?.itemView?.let { TestApp.allTexts(it) }?.any { it.startsWith("A followup email") } == true
        }
        list().findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        TestApp.waitFor(500) { false }
        val actions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_option)
        actions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        actions.layout(0, 0, 1080, 1920)
        (0 until actions.childCount).map { actions.getChildAt(it) }.first { TestApp.allTexts(it).contains("Cancel Followup") }.performClick()
        val cancel = shadowOf(lead).nextStartedActivity
        assertEquals("64b000000000000000003299", (cancel.getSerializableExtra("key_scheduled_followup") as Map<*, *>)["_id"])
    }

    @Test
    fun anEmailReplyLeavesTheLeadsNextFollowupInPlace() {
        val lead = openLead(TestApp.signIn(), "64b000000000000000002003")
        openTab(lead, "Activities")
        fun list() = lead.findViewById<RecyclerView>(R.id.list_activity)
        TestApp.waitFor { TestApp.laidOut(lead); (list()?.childCount ?: 0) > 0 }
        (0 until list().childCount).map { list().getChildAt(it) }.first { row -> TestApp.allTexts(row).any { "price sheet" in it } }.performClick()
        TestApp.waitFor(500) { false }
        TestApp.click(ShadowDialog.getLatestDialog().window!!.decorView, "Reply")
        // the reply is sent: the compose screen answers with its message and no followup
        val reply = shadowOf(lead).nextStartedActivity
        shadowOf(lead).receiveResult(reply, Activity.RESULT_OK,
            Intent().putExtra("arg_message", "Email sent").putExtra("arg_refresh_list", 111))
        assertEquals("64b000000000000000003202", lead.viewModel.leadBasicDetailResponse.value?.nextFollowup?.get("_id"))
    }
}
