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
        assertTrue("${Backend.requests().takeLast(6)} ${TestApp.texts(TestApp.laidOut(home))}", TestApp.waitFor { "Send revised quote to Arjun" in TestApp.texts(TestApp.laidOut(home)) })
    }
}

/** Lays the window out tall, as TestApp.click does, so every list row is bound before reading texts. */
