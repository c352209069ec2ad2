/*
 * Runs the Tasks tab for one seed lead. The test checks that the open task is listed, marks it
 * completed from its action menu, and checks that the add button opens the task form for that
 * lead. Completion is checked in the backend's task record, not on the screen.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.openLead
import com.renrovio.selldo.task.AddTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LeadDetailTaskInfoFragmentTest {
    @Test
    fun tasksTabListsTheLeadsTasksCompletesOneAndAddOpensTheTaskForm() {
        val home = TestApp.signIn()
        // the lead's open task (seed task 3701), listed on the lead
        val lead = openLead(home, LEAD)
        val tab = openTab(lead, "Tasks")
        assertTrue(tab is LeadDetailTaskInfoFragment)
        assertEquals("Tasks", tab.view!!.findViewById<TextView>(R.id.text_title).text.toString())
        assertTrue(TestApp.texts(lead).contains("Send revised quote to Arjun"))
        // The menu's dialog list is measured and laid out by hand below, so its option rows exist
        // to be searched by label.
        lead.findViewById<View>(R.id.image_task_option).performClick()
        val actions = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_option)
        actions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        actions.layout(0, 0, 1080, 1920)
        (0 until actions.childCount).map { actions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_option).text == "Mark as Completed" }.performClick()
        // This is polled because the status update reaches the backend asynchronously.
        assertTrue(TestApp.waitFor { Backend.record("tasks", TASK)!!.get("status").asString == "completed" })
        lead.findViewById<View>(R.id.fab_add_task).performClick()
        val form = TestApp.follow(lead)
        assertTrue(form is AddTaskActivity)
        // The form must open for this same lead, which is passed under key_lead_id.
        assertEquals(LEAD, form.intent.getStringExtra("key_lead_id"))
    }

    private companion object {
        /**
         * Both ids are seed records, and TASK is the lead's open task that the test completes.
         */
        const val LEAD = "64b000000000000000002003"
        const val TASK = "64b000000000000000003701"
    }
}
