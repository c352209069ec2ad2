package com.renrovio.selldo.task

import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskListFragmentTest {
    @Test
    fun theDrawersTasksListsTheUsersTasks() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.waitFor(1500) { false }
        assertTrue(TestApp.openDrawerItem(home, R.string.menu_tasks) is TaskListFragment)
        assertTrue("${Backend.requests().takeLast(6)} ${TestApp.texts(laidOut(home))}", TestApp.waitFor { "Send revised quote to Arjun" in TestApp.texts(laidOut(home)) })
    }
}

/** Lays the window out tall, as TestApp.click does, so every list row is bound before reading texts. */
private fun laidOut(activity: android.app.Activity): android.app.Activity = activity.also {
    val root = it.window.decorView
    root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 20000)
}
