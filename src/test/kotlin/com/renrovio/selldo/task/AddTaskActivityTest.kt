/*
 * Walks the add-task flow from the signed-in home screen. It opens the task list from the drawer
 * and presses its add button, then fills the title and sets the due date through the date and time
 * pickers. After saving, it checks that the backend stub recorded a task with that title.
 */
package com.renrovio.selldo.task

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddTaskActivityTest {
    @Test
    fun theTaskListsAddButtonPostsANewTask() {
        val home = TestApp.signIn() as HomeActivity
        // Never-true condition: this only pauses so home's startup work settles before the drawer
        // is used.
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_tasks)
        TestApp.waitFor(1000) { false }
        assertTrue(home.findViewById<View>(R.id.fab_add_task).height > 0) // on screen below the list, not squeezed out
        home.findViewById<View>(R.id.fab_add_task).performClick()
        val add = TestApp.follow(home)
        assertTrue(add is AddTaskActivity)
        add.findViewById<TextView>(R.id.input_task_title).text = "Call Arjun about parking"
        add.findViewById<View>(R.id.input_due_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting the date picker is expected to open the time picker next, so this waits until
        // that is the latest dialog.
        TestApp.waitFor { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        add.findViewById<View>(R.id.button_save).performClick()
        // Polls until Backend.last for tasks yields the typed title; waitFor returns whether that
        // happened in time.
        assertTrue(TestApp.waitFor { Backend.last("tasks")?.get("title")?.asString == "Call Arjun about parking" })
    }
}
