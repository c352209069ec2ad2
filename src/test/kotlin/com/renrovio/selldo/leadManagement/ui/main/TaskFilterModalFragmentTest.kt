/*
 * Signs in, opens the task list from the drawer and checks that two seeded tasks appear, then
 * filters the list by a completed task type. The filter sheet is found by its tag in the list
 * fragment's child fragment manager, and its decor view is used both to measure the buttons and to
 * click options. The run is pinned to a phone-sized screen, so the fit check applies to a phone.
 */
package com.renrovio.selldo.leadManagement.ui.main

import android.view.View
import androidx.fragment.app.DialogFragment
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.task.TaskListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TaskFilterModalFragmentTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theTaskListsFilterSheetNarrowsTheListByTaskType() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        val list = TestApp.openDrawerItem(home, R.string.menu_tasks) as TaskListFragment
        // Reads the laid-out texts again on each call, so every wait sees the list as it is at
        // that moment.
        fun shown() = TestApp.texts(TestApp.laidOut(home))
        assertTrue(TestApp.waitFor { shown().containsAll(listOf("Send revised quote to Arjun", "Update CRM notes for December")) })

        home.findViewById<View>(R.id.image_filter).performClick()
        TestApp.waitFor(500) { false }
        // The sheet lives in the list fragment's child manager, not the activity's, so the lookup
        // must use list.childFragmentManager.
        val root = (list.childFragmentManager.findFragmentByTag("tag_task_filter_modal_fragment") as DialogFragment)
            .requireDialog().window!!.decorView
        // on a phone the open sheet shows both buttons inside the window
        for (b in listOf(R.id.button_clear_all, R.id.button_apply).map { root.findViewById<View>(it) })
            // Puts the button's y in the window into slot 1, then adds its height to get its
            // bottom edge. For example, 1100 + 96 = 1196 fits a 1280-pixel root.
            assertTrue(IntArray(2).also { b.getLocationInWindow(it) }[1] + b.height <= root.height)
        TestApp.click(root, "Task Type")
        TestApp.click(root, "Completed")
        root.findViewById<View>(R.id.button_apply).performClick()
        // The completed task stays and the other one is gone, so the filter was applied to the
        // list.
        assertTrue(TestApp.waitFor { "Update CRM notes for December" in shown() && "Send revised quote to Arjun" !in shown() })
    }
}
