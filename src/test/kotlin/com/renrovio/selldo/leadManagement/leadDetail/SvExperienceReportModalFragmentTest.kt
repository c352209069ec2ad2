/*
 * Robolectric test that edits the seeded site visit to conducted and adds one stage record to the
 * backend before the lead is opened. It then finds the conducted row in the Activities tab, opens
 * its action sheet and opens the experience report. The action sheet and the activity rows are
 * RecyclerViews searched by their view texts. The report is a Compose list, so its texts are
 * collected by walking the semantics tree from the ComposeView's root. The dialog is finally laid
 * out at screen size to check where its close button sits.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonParser
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SvExperienceReportModalFragmentTest {
    @Test
    fun aConductedVisitsReportShowsItsStages() {
        val home = TestApp.signIn()
        // the seed's visit, conducted with one of its project's three stages scanned
        Backend.liveRecord("site_visits", VISIT).apply {
            addProperty("status", "conducted"); addProperty("sitevisit_type", "visit"); addProperty("conducted_on", "2026-12-10T11:00:00.000+05:30")
        }
        // A single stage record with a time taken of 4, so the report's average is expected to
        // read 4.
        Backend.liveCollection("site_visit_stages").add(JsonParser.parseString("""{"site_visit_id": "$VISIT",
            "site_visit_stage_configuration_id": "64b000000000000000001501",
            "site_stage": {"_id": "64b000000000000000001501", "name": "Reception"}, "time_taken": "4"}"""))
        val lead = openLead(home)
        openTab(lead, "Activities")
        val list = lead.findViewById<RecyclerView>(R.id.list_activity)
        TestApp.waitFor { TestApp.laidOut(lead); list.childCount > 0 }
        // first() throws if no row shows "Conducted", which ends the test there.
        val row = (0 until list.adapter!!.itemCount).first { rowIsVisit(list, it) }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The condition never holds and the result is ignored, so the call serves only as a pause
        // while the sheet's dialog shows.
        TestApp.waitFor(500) { false }
        val sheet = ShadowDialog.getLatestDialog()
        // The newest dialog must be the action sheet with an option list, and error() fails with a
        // clear message otherwise.
        val actions = sheet.findViewById<RecyclerView>(R.id.list_option) ?: error("no action sheet")
        assertTrue(TestApp.allTexts(actions).contains("Site Visit Experience Report"))
        click(actions, "Site Visit Experience Report")
        // Checks that the report requested the visit's stages before its content is read.
        assertTrue(TestApp.waitFor { Backend.requests().any { it.endsWith("/site_visits/$VISIT/site_visit_stages.json") } })
        lateinit var compose: ComposeView
        // The elvis applies before the comparison, so a missing dialog or view counts as 0
        // children. compose is assigned once the view is found.
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<ComposeView>(R.id.compose_list_experience_report)?.also { compose = it }?.childCount ?: 0 > 0 }
        // The ComposeView's first child is the Compose root. The unmerged tree keeps each text on
        // its own node instead of folding it into a parent.
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val report = composeTexts(root)
        assertTrue(report.containsAll(listOf("QR scanned", "QR not scanned", "Sample flat", "Amenities tour")))
        assertTrue(report.any { it.trim() == "Reception" })
        // The list is the failure message, so a miss prints every text the report showed.
        assertTrue(report.toString(), "Average: 4" in report)
        // the sheet can't be cancelled: its close button stays on it, above the list
        val window = ShadowDialog.getLatestDialog().window!!.decorView; val screen = window.resources.displayMetrics
        // Measures and lays out the dialog window at the full display size, so the close button's
        // position is computed against a full screen.
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, screen.widthPixels, screen.heightPixels)
        val close = window.findViewById<View>(R.id.image_button_close); val at = IntArray(2).also { close.getLocationInWindow(it) }
        // The button's top in the window plus its height must not pass the screen's bottom edge.
        assertTrue(close.height > 0 && at[1] + close.height <= screen.heightPixels)
    }

    /**
     * Scrolls first and lays out the activity so the row at pos is bound. An unbound row yields
     * null and counts as not a visit.
     */
    private fun rowIsVisit(list: RecyclerView, pos: Int): Boolean {
        list.scrollToPosition(pos); TestApp.laidOut(list.context as android.app.Activity)
        return list.findViewHolderForAdapterPosition(pos)?.itemView?.let { TestApp.allTexts(it) }?.contains("Conducted") == true
    }

    /**
     * Depth-first, with each parent before its children. A node's Text property may hold several
     * strings, and a node without one adds nothing.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { composeTexts(it) }

    private fun click(list: RecyclerView, text: String) {
        // A fixed 1080 by 1920 layout makes the sheet's rows exist as children before they are
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { TestApp.allTexts(it).contains(text) }.performClick()
    }

    private companion object {
        /**
         * Id of the seeded site visit, used both for the record edits and for the request path
         * checked above.
         */
        const val VISIT = "64b000000000000000003301"
    }
}
