/*
 * Covers the task list shown from the home drawer and the shared progress dialog. The list tests
 * sign in, open the drawer's tasks item and wait until a known task title is laid out. One of them
 * then edits that row through its options dialog and saves. It hands the edit screen's result back
 * to home by hand and expects the list to show the new title. The last test checks that a second
 * showProgress leaves the first dialog closed after one dismiss.
 */
package com.renrovio.selldo.task

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.utils.GifProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskListFragmentTest {
    @Test
    fun theDrawersTasksListsTheUsersTasks() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        assertTrue(TestApp.openDrawerItem(home, R.string.menu_tasks) is TaskListFragment)
        // The failure message carries the last six backend requests and the visible texts, to show
        // what had loaded.
        assertTrue("${Backend.requests().takeLast(6)} ${TestApp.texts(TestApp.laidOut(home))}", TestApp.waitFor { "Send revised quote to Arjun" in TestApp.texts(TestApp.laidOut(home)) })
    }

    @Test
    fun aRowsEditActionOpensTheFilledFormAndSavingPutsTheChange() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_tasks)
        assertTrue(TestApp.waitFor { "Send revised quote to Arjun" in TestApp.texts(TestApp.laidOut(home)) })
        // Finds the laid-out row showing the known title and opens its options; first throws if no
        // child row carries that title.
        val list = home.findViewById<RecyclerView>(R.id.list_task)
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.findViewById<TextView>(R.id.text_task_title)?.text == "Send revised quote to Arjun" }
            .findViewById<View>(R.id.image_task_option).performClick()
        TestApp.waitFor(300) { false }
        // Clicks the view labelled Edit inside the options dialog's window.
        TestApp.click(ShadowDialog.getLatestDialog().window!!.decorView, "Edit")
        val edit = TestApp.follow(home)
        assertTrue(edit is AddTaskActivity)
        val title = edit.findViewById<TextView>(R.id.input_task_title)
        assertEquals("Send revised quote to Arjun", title.text.toString())
        title.text = "Send final quote to Arjun"
        edit.findViewById<View>(R.id.button_save).performClick()
        assertTrue(TestApp.waitFor { Backend.record("tasks", "64b000000000000000003701")?.get("title")?.asString == "Send final quote to Arjun" })
        assertTrue(TestApp.waitFor { edit.isFinishing })
        // Feeds the edit screen's result code and intent back to home by hand; the next assertion
        // expects the list to refresh from it.
        shadowOf(home).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertTrue(TestApp.waitFor { "Send final quote to Arjun" in TestApp.texts(TestApp.laidOut(home)) })
    }

    @Test
    fun aSecondProgressReplacesTheFirstSoOneDismissClearsIt() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        GifProgress.getInstance().showProgress(activity)
        val first = ShadowDialog.getLatestDialog()
        // The second call must take over from the first, so a single dismiss afterwards has to
        // leave the first dialog no longer showing.
        GifProgress.getInstance().showProgress(activity)
        GifProgress.getInstance().dismissProgress()
        assertFalse(first.isShowing)
    }
}
