package com.renrovio.selldo.attendance

import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttendanceFragmentTest {
    @Test
    fun aManagerSeesTheUsersAvailability() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        assertTrue(TestApp.openDrawerItem(home, R.string.menu_ana) is AttendanceFragment)
        assertTrue("${Backend.requests().takeLast(6)} ${TestApp.texts(TestApp.laidOut(home))}", TestApp.waitFor { "Asha Verma" in TestApp.texts(TestApp.laidOut(home)) })
    }
}

/** Lays the window out tall, as TestApp.click does, so every list row is bound before reading texts. */
