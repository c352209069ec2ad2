/*
 * Tests the lead detail screen's widget grid and its action surfaces. The first test reads the
 * widget names and drives the grid's ItemTouchHelper callback to swap the first two widgets. It
 * then opens another lead to see that the order is kept, and taps a widget to open its fragment.
 * The second test clicks each bottom-bar action and each options-popup row, recording what
 * appeared: a started activity, an action, a toast, a showing dialog or the DND error text. The
 * third test pulls a pre-sales lead to sales. menuRows, grid and names read views only after
 * forcing a layout.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.leadDetails.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LeadDetailWidgetFragmentTest {
    @Test
    fun theGridShowsTheWidgetsKeepsADraggedOrderAndATapOpensItsTab() {
        val home = TestApp.signIn()
        var lead = openLead(home)
        var grid = grid(lead)
        val shown = names(grid)
        // the seed client's configuration: requirement on, campaign responses not hidden; contact details are
        // only for others' leads
        assertEquals(listOf("Personal Info", "General Info", "Activities", "Requirement", "Tasks", "Interested Project",
            "Campaign Response"), shown)
        // a drag of the first widget onto the second is kept for the next lead opened
        val helper = (0 until grid.itemDecorationCount).map { grid.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // The callback field is private, so reflection reads it, which lets the test call onMove
        // directly instead of simulating a touch drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onMove(grid, grid.findViewHolderForAdapterPosition(0)!!, grid.findViewHolderForAdapterPosition(1)!!)
        lead = openLead(home, "64b000000000000000002002")
        grid = grid(lead)
        // Example: with shown as [Personal Info, General Info, Activities, ...], the next lead's
        // grid must read [General Info, Personal Info, Activities, ...].
        assertEquals(listOf(shown[1], shown[0]) + shown.drop(2), names(grid))
        tapRow(grid, "Activities")
        assertTrue(TestApp.waitFor { lead.supportFragmentManager.findFragmentByTag("tag_lead_detail_activity_fragment")?.isResumed == true })
    }

    @Test
    fun theBottomBarAndEachMoreItemOpenWhatTheyName() {
        val lead = openLead(TestApp.signIn())
        // each action of the bottom bar shows its icon
        assertTrue(listOf(R.id.text_call, R.id.text_whatsapp, R.id.text_email, R.id.text_site_visit, R.id.text_follow_up)
            .all { lead.findViewById<android.widget.ImageView>(it).drawable != null })
        // The call permission and a package named com.whatsapp are set up before the clicks, so
        // those actions run with the permission granted and that package present.
        shadowOf(lead).grantPermissions(android.Manifest.permission.CALL_PHONE)
        shadowOf(lead.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.whatsapp" })
        val opened = linkedMapOf<String, String?>()
        // Drains any activity starts left from opening the lead, so the first after call sees only
        // what its own click started.
        generateSequence { shadowOf(lead).nextStartedActivity }.count()
        fun after(name: String) {
            // The condition never holds, so this waits out its full timeout of 300 and lets
            // pending work run before the result is read.
            TestApp.waitFor(300) { false }
            val next = shadowOf(lead).nextStartedActivity
            // The first non-null source wins, in this order. A toast is reset once read, so a
            // later item does not report it again. Example: call starts nothing and shows no
            // toast, so the showing dialog is recorded as "BottomSheetDialog:true".
            opened[name] = next?.component?.shortClassName ?: next?.action
                ?: ShadowToast.getTextOfLatestToast()?.also { ShadowToast.reset() }
                ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d -> d.javaClass.simpleName + ":" + d.isShowing }
                ?: TestApp.texts(lead).firstOrNull { it == lead.getString(R.string.error_phone_dnd) }
            // Dismissing here keeps a dialog from one action from being read as the result of the
            // next.
            ShadowDialog.getLatestDialog()?.dismiss()
        }
        for ((id, name) in listOf(R.id.frame_call to "call", R.id.frame_whatsApp to "whatsapp", R.id.frame_email to "email",
                R.id.frame_site_visit to "site visit", R.id.frame_follow_up to "follow-up")) {
            lead.findViewById<View>(id).performClick()
            after(name)
        }
        lead.findViewById<View>(R.id.fab_show_options).performClick()
        // Labels are read once up front; a click can close the popup, so the loop reopens it
        // whenever menuRows comes back empty.
        val labels = menuRows().map { it.first }
        for (label in labels) {
            if (menuRows().isEmpty()) lead.findViewById<View>(R.id.fab_show_options).performClick()
            menuRows().first { it.first == label }.second.performClick()
            after(label)
        }
        // The recorded map is linked, but map equality ignores order, so only each label's result
        // is compared.
        assertEquals(mapOf(
            "call" to "BottomSheetDialog:true", "whatsapp" to ".leadDetails.activity.SmsActivity",
            "email" to ".leadDetails.activity.ComposeEmailActivity", "site visit" to ".leadDetails.activity.SiteVisitActivity",
            "follow-up" to ".leadDetails.activity.FollowUpActivity", "Edit Lead" to ".leadManagement.addLead.AddLeadActivity",
            "SMS" to "This number is on the Do Not Disturb list.", "WhatsApp" to ".leadDetails.activity.SmsActivity",
            "Log Offline Call" to ".leadDetails.activity.LogOfflineCallActivity", "Documents" to ".leadDetails.activity.DocumentsActivity",
            "Add Note" to "AlertDialog:true", "Conducted Site Visit" to ".leadDetails.activity.AddConductedSiteVisitActivity",
            "Reassign Lead" to ".leadDetails.activity.ReassignLeadActivity"), opened)
        // a lead with a booking (4001) also offers its bookings
        openLead(lead, "64b000000000000000002003").findViewById<View>(R.id.fab_show_options).performClick()
        assertTrue(menuRows().map { it.first }.toString(), menuRows().any { it.first == "Booking" })
    }

    @Test
    fun pullToSalesPostsAndReopensTheLead() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789")
        // the pre-sales lead sits in the manager's team (the seed keeps it in another team)
        Backend.liveRecord("leads", PRE_SALES_LEAD).addProperty("team_id", "64b000000000000000000201")
        val lead = openLead(home, PRE_SALES_LEAD)
        lead.findViewById<View>(R.id.fab_show_options).performClick()
        // For this manager and this pre-sales lead, the popup offers exactly one action.
        assertEquals(listOf("Pull To Sales"), menuRows().map { it.first })
        menuRows().single().second.performClick()
        assertTrue(TestApp.waitFor { Backend.record("leads", PRE_SALES_LEAD)!!.get("currently_in").asString == "sales" })
        // The activity reached after the pull must be a new LeadDetailActivity for the same lead
        // id.
        val again = TestApp.follow(lead) as LeadDetailActivity
        assertEquals(PRE_SALES_LEAD, again.intent.getStringExtra("key_lead_id"))
        assertTrue(TestApp.waitFor { again.leadDetail?.isIsMine == true })
    }

    private fun menuRows(): List<Pair<String, View>> {
        // Returns an empty list when no popup is showing, which the second test uses to tell that
        // the menu closed.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } ?: return emptyList()
        val list = popup.contentView.findViewById<RecyclerView>(R.id.list_lead_action)
        // The list is measured 3000 tall so that every action row is laid out as a child and can
        // be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            val texts = ArrayList<String>()
            // Collects every TextView's text in the row depth-first; the row's label is these
            // texts joined with "/", so a row with one text is labelled by that text alone.
            fun walk(v: View) { if (v is TextView) texts.add(v.text.toString()); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(row)
            texts.joinToString("/") to row
        }
    }

    private fun grid(lead: LeadDetailActivity): RecyclerView {
        val grid = lead.findViewById<RecyclerView>(R.id.list_widget)
        // laidOut runs inside the poll, giving the grid layout passes until it has children.
        TestApp.waitFor { TestApp.laidOut(lead); grid.childCount > 0 }
        return grid
    }

    private fun names(grid: RecyclerView) =
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.text_widget_name).text.toString() }

    private companion object {
        const val PRE_SALES_LEAD = "64b000000000000000002005"
    }
}
