/*
 * Robolectric tests of a lead's General Info tab. The first opens the tags editor from the Tags
 * row, adds one tag, deletes another and saves, then reads the stored lead from the test backend.
 * The second checks the Tags row's text and that loading the lead again keeps the same number of
 * rows. Rows are found by their label text rather than by a fixed position.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.View
import android.widget.TextView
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LeadTagsEditFragmentTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone
    fun generalInfoTagsRowEditsTheTagsAndSavesThem() {
        val lead = openLead(TestApp.signIn())
        assertTrue(openTab(lead, "General Info") is LeadDetailGeneralInfoFragment)
        val rows = lead.findViewById<RecyclerView>(R.id.list_general_info)
        // on the phone's screen the tab scrolls on to its last row
        lead.window.decorView.requestLayout(); shadowOf(android.os.Looper.getMainLooper()).idle()
        // The holder is null if the last row has not been bound, so the null check in the
        // assertion below also fails the test when the tab cannot scroll to its end.
        val last = rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)?.itemView
        last?.requestRectangleOnScreen(android.graphics.Rect(0, 0, last.width, last.height), true); shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(last != null && TestApp.wholeOnScreen(last))
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_label).text == "Tags" }.findViewById<View>(R.id.text_value).performClick()
        // The editor opens asynchronously, so the test waits until the fragment under its tag is
        // resumed before it touches the editor's views.
        assertTrue(TestApp.waitFor { lead.supportFragmentManager.findFragmentByTag("tag_lead_tags_edit_fragment")?.isResumed == true })
        lead.findViewById<TextView>(R.id.input_tags).text = "vip"
        lead.findViewById<View>(R.id.add_tag).performClick()
        // the user tag "hot" is taken off; the system tag "website" has no delete
        val tags = lead.findViewById<RecyclerView>(R.id.list_tags)
        // Three chips are expected: the new "vip", the user tag "hot" and the system tag. The
        // wait's result is ignored, so a missing "hot" chip surfaces as the exception from first()
        // below.
        TestApp.waitFor { TestApp.laidOut(lead); tags.childCount == 3 }
        val delete = (0 until tags.childCount).map { tags.getChildAt(it) }.first { it.findViewById<TextView>(R.id.text_tag).text == "hot" }
            .findViewById<View>(R.id.delete_tag)
        // the remove icon has a size a finger can find
        assertTrue(delete.width > 0 && delete.height > 0)
        // Only the user tag has a delete view, so only "hot" can be removed here.
        delete.performClick()
        lead.findViewById<View>(R.id.save_tag).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(lead).contains("Tags updated!") })
        // Reads the saved lead directly from the backend store by its id.
        val saved = Backend.record("leads", "64b000000000000000002001")!!.getAsJsonArray("user_created_tags").map { it.asString }
        // The equality is exact, so a leftover "hot" or a duplicated "vip" fails it.
        assertEquals(listOf("vip"), saved)
        // Saving also closes the editor, so its tag must no longer resolve to a fragment.
        assertTrue(lead.supportFragmentManager.findFragmentByTag("tag_lead_tags_edit_fragment") == null)
    }

    @Test
    fun generalInfoShowsEachRowOnceAndTagsWithoutAStrayComma() {
        // the lead has the user tag "nri" and no system tag
        val lead = openLead(TestApp.signIn(), "64b000000000000000002003")
        assertTrue(openTab(lead, "General Info") is LeadDetailGeneralInfoFragment)
        val rows = lead.findViewById<RecyclerView>(R.id.list_general_info)
        // Scrolls to each position in turn and lays the activity out so that the holder is bound.
        // findViewHolderForAdapterPosition only sees bound holders, so this loop returns the Tags
        // row's adapter index.
        val tags = (0 until rows.adapter!!.itemCount).first { rows.scrollToPosition(it); TestApp.laidOut(lead)
            rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.text_label)?.text == "Tags" }
        // An exact match, so a comma left before or after the single tag fails it.
        assertEquals("nri", rows.findViewHolderForAdapterPosition(tags)!!.itemView.findViewById<TextView>(R.id.text_value).text.toString())
        // the lead is loaded again, as after a stage change: each row still shows once
        val count = rows.adapter!!.itemCount
        // The current response is kept so it can be compared by identity. The wait ends only once
        // a new object is posted, even if that object is equal to the old one.
        val loaded = lead.viewModel.leadBasicDetailResponse.value
        lead.viewModel.getLeadDetails("64b000000000000000002003")
        assertTrue(TestApp.waitFor { lead.viewModel.leadBasicDetailResponse.value !== loaded })
        TestApp.laidOut(lead)
        // If the reload appended rows instead of replacing them, the count would grow.
        assertEquals(count, rows.adapter!!.itemCount)
    }
}
