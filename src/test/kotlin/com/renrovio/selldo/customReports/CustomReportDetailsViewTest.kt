/*
 * Opens CustomReportDetailsView directly with a report id after signing in as a user who can see
 * that report. The first test checks the report's title, its count column and the date filter's
 * start date. The second test opens the actions sheet and recreates the activity, then expects the
 * sheet to be gone and the report to be reloaded.
 */
package com.renrovio.selldo.customReports

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomReportDetailsViewTest {
    @Test
    fun aReportShowsItsNameAndItsRowsCountedByStage() {
        TestApp.signIn("kavita.rao@sunrise.example", "sunrise789")
        val intent = Intent(ApplicationProvider.getApplicationContext(), CustomReportDetailsView::class.java)
            .putExtra("custom_report_id", "64b000000000000000009001")
        // setup drives the activity through create, start and resume, so the report load begins
        // right away.
        val report = Robolectric.buildActivity(CustomReportDetailsView::class.java, intent).setup().get()
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(report) })
        assertTrue(TestApp.waitFor { TestApp.texts(report).any { it.equals("Number of lead", true) } })
        // the report's date filter opens with the seeded range's dates
        report.findViewById<View>(R.id.layout_date_filter).performClick()
        // The dialog is created after the click, so both the dialog and its field are null-checked
        // on each retry.
        assertTrue(TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.input_start_date)?.text?.isNotEmpty() == true })
    }

    @Test
    fun turningTheDeviceWhileTheReportActionsShowCloseThemAndKeepsTheReport() {
        TestApp.signIn("kavita.rao@sunrise.example", "sunrise789")
        val intent = Intent(ApplicationProvider.getApplicationContext(), CustomReportDetailsView::class.java)
            .putExtra("custom_report_id", "64b000000000000000009001")
        // The controller is kept instead of the activity because recreate swaps the instance,
        // which is why each later check calls get() again.
        val report = Robolectric.buildActivity(CustomReportDetailsView::class.java, intent).setup()
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(report.get()) })
        report.get().findViewById<View>(R.id.image_more_actions).performClick()
        // isResumed shows the sheet has actually been attached and shown, not just committed,
        // before the device turn.
        assertTrue(TestApp.waitFor { report.get().supportFragmentManager.findFragmentByTag("report_actions")?.isResumed == true })
        report.recreate()
        // After recreation the new activity's fragment manager must hold no fragment with the tag
        // "report_actions".
        assertTrue(TestApp.waitFor { report.get().supportFragmentManager.findFragmentByTag("report_actions") == null })
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(report.get()) })
    }
}
