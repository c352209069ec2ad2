package com.renrovio.selldo.customReports

import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomReportListFragmentTest {
    @Test
    fun theDrawersCustomReportsListsTheReportsAndATapOpensOne() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        assertTrue(TestApp.openDrawerItem(home, R.string.menu_custom_reports) is CustomReportListFragment)
        assertTrue(TestApp.waitFor { "Leads by stage" in TestApp.texts(home) })
        TestApp.click(home, "Leads by stage")
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(CustomReportDetailsView::class.java.name, opened.component!!.className)
        assertEquals("64b000000000000000009001", opened.getStringExtra("custom_report_id"))
    }
}
