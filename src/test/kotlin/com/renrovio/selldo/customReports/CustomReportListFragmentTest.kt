/*
 * Drives the drawer's custom reports list as a signed-in user with seeded reports. The first test
 * checks that tapping a row opens the report with its id. The second deletes the report from its
 * screen and checks the DELETE request and the list reload. The third runs the filter and sort
 * bottom sheets at phone size. Each test waits for "Leads by stage" to be laid out before acting,
 * because the list loads after the drawer switch. The filter and sort choices persist between
 * opens of their sheets, so later steps in the third test depend on earlier ones.
 */
package com.renrovio.selldo.customReports

import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomReportListFragmentTest {
    @Test
    fun theDrawersCustomReportsListsTheReportsAndATapOpensOne() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        assertTrue(TestApp.openDrawerItem(home, R.string.menu_custom_reports) is CustomReportListFragment)
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(TestApp.laidOut(home)) })
        TestApp.click(home, "Leads by stage")
        val list = home.findViewById<RecyclerView>(R.id.customReportListView)
        // A row must be shorter than the list, so a row stretched to match the list's height fails
        // here.
        assertTrue("row ${list.getChildAt(0).height} of ${list.height}", list.getChildAt(0).height < list.height)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(CustomReportDetailsView::class.java.name, opened.component!!.className)
        assertEquals("64b000000000000000009001", opened.getStringExtra("custom_report_id"))
    }

    @Test
    fun deletingAReportFromItsScreenSendsDeleteAndTheListDropsIt() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_custom_reports)
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(TestApp.laidOut(home)) })
        TestApp.click(home, "Leads by stage")
        val report = TestApp.follow(home)
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(report) })
        report.findViewById<View>(R.id.image_delete_report).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(TestApp.waitFor { report.isFinishing })
        val sent = Backend.requests()
        // indexOf gives the DELETE's position in the request log, or -1 if it was never sent;
        // drop(deleted) then keeps only the requests from that point on.
        val deleted = sent.indexOf("DELETE /client/api/v1/reporting/custom-reports/64b000000000000000009001.json")
        assertTrue(deleted >= 0)
        // the list reloads from page 1 without the deleted report
        assertTrue(TestApp.waitFor { Backend.requests().drop(deleted).any { it.startsWith("GET /client/api/v1/reporting/custom-reports.json") } })
        assertTrue(TestApp.waitFor { "Leads by stage" !in TestApp.texts(TestApp.laidOut(home)) })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theFilterSheetKeepsItsFilterAndTheSortSheetReloads() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        val list = TestApp.openDrawerItem(home, R.string.menu_custom_reports)
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(TestApp.laidOut(home)) })
        assertTrue(TestApp.texts(home).containsAll(listOf("Filter", "Sort", "Search")))
        // Opens a sheet by its frame and waits for the child fragment's view. It then measures and
        // lays out the dialog's decor view at exactly 1080x4000 px, so that views inside have real
        // sizes to assert on.
        fun sheet(frame: Int, tag: String): View {
            home.findViewById<View>(frame).performClick()
            TestApp.waitFor { list.childFragmentManager.findFragmentByTag(tag)?.view != null }
            return (list.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
        }
        var filter = sheet(R.id.frame_filter, "bottomSheet1")
        // the list and the filter sheet are titled and the sheet's buttons labelled
        assertTrue(TestApp.allTexts(filter).toString(), home.findViewById<TextView>(R.id.textView2).text == "Custom reports" && TestApp.allTexts(filter).containsAll(listOf("Filter", "Clear all", "Apply")))
        // picks "Report Name" from the filter names and types a name no report has
        val names = filter.findViewById<AutoCompleteTextView>(R.id.input_filter_names)
        // The listener is called directly with null views, so it must rely only on the position;
        // position 0 is "Report Name".
        names.onItemClickListener.onItemClick(null, null, 0, 0)
        TestApp.waitFor(300) { false }
        // with two, three or four filter rows the phone-sized sheet still shows Apply whole; the added rows are removed again
        val rows = filter.findViewById<RecyclerView>(R.id.report_filter_view)
        // Picks 1, 2 and 3 each add a row, taking the sheet from two to four filter rows.
        for (pick in 1..3) {
            names.onItemClickListener.onItemClick(null, null, pick, 0)
            TestApp.waitFor(300) { false }
            assertTrue("Apply with ${pick + 1} rows", TestApp.wholeOnScreen(filter.findViewById(R.id.button_apply)))
        }
        repeat(3) {
            // Each removal shifts the next row into adapter position 1, so removing position 1
            // three times leaves only the first row.
            rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeFilter).performClick()
            TestApp.waitFor(300) { false }
        }
        // Removing rows changes the sheet's content, so it is measured and laid out again before
        // its fields are used.
        filter.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        filter.layout(0, 0, 1080, 4000)
        filter.findViewById<TextView>(R.id.filter_2).text = "quote"
        filter.findViewById<View>(R.id.button_apply).performClick()
        assertTrue(TestApp.waitFor { "Leads by stage" !in TestApp.texts(TestApp.laidOut(home)) })
        // reopened, the sheet shows the filter kept in prefs; clearing it brings the report back
        filter = sheet(R.id.frame_filter, "bottomSheet1")
        assertEquals("quote", filter.findViewById<TextView>(R.id.filter_2).text.toString())
        filter.findViewById<View>(R.id.button_clear_all).performClick()
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(TestApp.laidOut(home)) })
        // Only exact, unqueried list GETs are counted, so the sort's reload must add at least one
        // more of them.
        val loads = Backend.requests().count { it == "GET /client/api/v1/reporting/custom-reports.json" }
        val sort = sheet(R.id.frame_sort, "bottomSheet")
        // the sort sheet is titled too
        assertTrue(TestApp.allTexts(sort).toString(), "Sort" in TestApp.allTexts(sort))
        sort.findViewById<View>(R.id.button_apply).performClick()
        assertTrue(TestApp.waitFor { Backend.requests().count { it == "GET /client/api/v1/reporting/custom-reports.json" } > loads })
        // sorted by the sheet's choice: newest created first
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(home)).let { it.indexOf("Leads by stage") in 0 until it.indexOf("Team leads by stage") } })
        // sorted oldest first, then the sort cleared: newest first again
        val ascending = sheet(R.id.frame_sort, "bottomSheet")
        // Position 1 in the sorting order list is the ascending choice.
        ascending.findViewById<AutoCompleteTextView>(R.id.input_sorting_order).onItemClickListener.onItemClick(null, null, 1, 0)
        ascending.findViewById<View>(R.id.button_apply).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(home)).let { it.indexOf("Team leads by stage") in 0 until it.indexOf("Leads by stage") } })
        // Clear all drops the sort kept from the step before, so the default order returns.
        sheet(R.id.frame_sort, "bottomSheet").findViewById<View>(R.id.button_clear_all).performClick()
        assertTrue(TestApp.waitFor { TestApp.texts(TestApp.laidOut(home)).let { it.indexOf("Leads by stage") in 0 until it.indexOf("Team leads by stage") } })
    }
}
