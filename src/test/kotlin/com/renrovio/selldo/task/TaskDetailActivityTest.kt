/*
 * Opens the task detail screen directly, with a task id and a sales id in its intent. It waits for
 * the task to load from the backend stub and checks the details rows and the mark-as-completed
 * button. Clicking the button and confirming in the dialog must change that task's status to
 * completed in the stub.
 */
package com.renrovio.selldo.task

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskDetailActivityTest {
    @Test
    fun aTasksDetailsShowAndMarkingItCompletedReachesTheServer() {
        TestApp.signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), TaskDetailActivity::class.java)
            .putExtra("arg_task_id", "64b000000000000000003701")
            .putExtra("arg_sales_id", "64b000000000000000000101")
        val detail = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup().get()
        // The title arrives asynchronously, so the assertion waits for it rather than reading
        // once.
        assertTrue(TestApp.waitFor { "Send revised quote to Arjun" in TestApp.texts(detail) })
        assertTrue("Assignee" in TestApp.texts(TestApp.laidOut(detail))) // the details list shows its rows
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.button_mark_as_completed).visibility) // an open task offers the button
        detail.findViewById<View>(R.id.button_mark_as_completed).performClick()
        // Confirms through the action button of the dialog that the click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_button).performClick()
        assertTrue(TestApp.waitFor { Backend.record("tasks", "64b000000000000000003701")?.get("status")?.asString == "completed" })
        // Reads the record once more after the wait to pin the exact stored value.
        assertEquals("completed", Backend.record("tasks", "64b000000000000000003701")!!.get("status").asString)
    }
}
