/*
 * Opens the dashboard's agenda-and-task tab and moves its pager to the tasks page. It checks which
 * open tasks are listed, the missed follow-ups count and where the filter button sits. It then
 * filters to completed tasks, opens one through its action sheet, and taps the stats card to open
 * the missed follow-ups lead list. Each step builds on the filter and the screen state left by the
 * one before.
 */
package com.renrovio.selldo.dashboard.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadDetails.pick
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import com.renrovio.selldo.task.TaskDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTaskFragmentTest {
    @Test
    fun theTasksTabListsOpenTasksFiltersThemAndOpensATaskAndTheMissedBuckets() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_dashboard).selectedItemId = R.id.nav_todays_agenda_and_task
        TestApp.waitFor { home.findViewById<ViewPager>(R.id.view_pager) != null }
        // Page index 1 is the tasks page of the agenda pager.
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        fun shown() = TestApp.texts(TestApp.laidOut(home))
        assertTrue(TestApp.waitFor { "Send revised quote to Arjun" in shown() })
        // The completed task is hidden under the default filter and appears only after "Completed"
        // is picked.
        assertFalse("Update CRM notes for December" in shown())
        // the missed follow-ups card counts the dashboard's bucket
        assertTrue(TestApp.waitFor { home.findViewById<View>(R.id.root_dashboard_task).findViewById<TextView>(R.id.text_count).text.toString() == "1" })

        // the card holds its title and the filter button floats over the list
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val fab = home.findViewById<View>(R.id.fab_filter_dashboard_task); val tasks = home.findViewById<View>(R.id.swipe_refresh_list_task)
        // The button's top must be above the list's bottom edge, which means it sits over the list
        // rather than below it.
        assertTrue("fab ${at(fab)} list ${at(tasks)}+${tasks.height}", "Missed followups" in TestApp.allTexts(home.findViewById(R.id.card_item_stats)) && at(fab) < at(tasks) + tasks.height)
        home.findViewById<View>(R.id.fab_filter_dashboard_task).performClick()
        pick("Completed")
        assertTrue(TestApp.waitFor { "Update CRM notes for December" in shown() && "Send revised quote to Arjun" !in shown() })

        // Drains earlier intents so the next one read comes from the task's View action.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        TestApp.click(home, "Update CRM notes for December")
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_option)
        TestApp.waitFor { sheet.childCount > 0 }
        val actions = (0 until sheet.childCount).map { sheet.getChildAt(it) }
        // A completed task offers only the View action.
        assertEquals(listOf("View"), actions.map { it.findViewById<TextView>(R.id.text_option).text.toString() })
        actions[0].performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(TaskDetailActivity::class.java.name, detail.component?.className)
        assertEquals("64b000000000000000003702", detail.getStringExtra("arg_task_id"))

        home.findViewById<View>(R.id.card_item_stats).performClick()
        assertTrue(TestApp.waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) is LeadFragment })
        val leads = home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)!!
        // The lead list receives the bucket's name as its search criteria argument.
        assertEquals("missed_followups", leads.requireArguments().getString("arg_search_criteria_name"))
    }
}
