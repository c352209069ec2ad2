package com.renrovio.selldo.attendance

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.utils.AppUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AttendanceDetailsFragmentTest {
    @Test
    fun switchingADayOffAsksForFallbackUsers() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_ana)
        assertTrue(TestApp.waitFor { "Asha Verma" in TestApp.texts(TestApp.laidOut(home)) })
        TestApp.click(home, "Asha Verma")
        fun screen() = home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)
        assertTrue(TestApp.waitFor { screen() is AttendanceDetailsFragment })
        assertTrue("Monday" in TestApp.texts(TestApp.laidOut(home)))
        home.findViewById<View>(R.id.switch_mon).performClick()
        assertTrue(TestApp.waitFor { screen() is AttendanceFallbackUsersFragment })
        // the Save button and both pickers are labelled
        assertTrue(TestApp.texts(TestApp.laidOut(home)).toString(), TestApp.texts(home).containsAll(listOf("Save", "First fallback user", "Second fallback user")))
        // both fallback fields picked and saved: the stand-in stores Monday off for Asha
        TestApp.waitFor(1500) { false }
        for (field in listOf(R.id.fallback_users_one, R.id.fallback_users_second)) {
            home.findViewById<View>(field).performClick()
            ShadowDialog.getLatestDialog().window!!.decorView.let {
                TestApp.click(it, "Rohan Mehta"); it.findViewById<View>(R.id.positive_button_dialog).performClick() }
        }
        home.findViewById<View>(R.id.button_save).performClick()
        assertTrue(TestApp.waitFor { Backend.record("users", "64b000000000000000000101")
            .getAsJsonObject("call_availabilities")?.getAsJsonObject("monday")?.get("available")?.asBoolean == false })
    }

    @Test
    fun backFromASavedDayOffListsEachUserOnce() {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_ana)
        assertTrue(TestApp.waitFor { "Rohan Mehta" in TestApp.texts(TestApp.laidOut(home)) })
        TestApp.click(home, "Rohan Mehta")
        fun screen() = home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)
        assertTrue(TestApp.waitFor { screen() is AttendanceDetailsFragment })
        // today's day off, so Rohan's row reads "Not Available" after the save
        val day = AppUtils.todaysDay().lowercase()
        home.findViewById<View>(home.resources.getIdentifier("switch_" + day.take(3), "id", home.packageName)).performClick()
        assertTrue(TestApp.waitFor { screen() is AttendanceFallbackUsersFragment })
        TestApp.waitFor(1500) { false }
        for (field in listOf(R.id.fallback_users_one, R.id.fallback_users_second)) {
            home.findViewById<View>(field).performClick()
            ShadowDialog.getLatestDialog().window!!.decorView.let {
                TestApp.click(it, "Asha Verma"); it.findViewById<View>(R.id.positive_button_dialog).performClick() }
        }
        home.findViewById<View>(R.id.button_save).performClick()
        assertTrue(TestApp.waitFor { screen() is AttendanceDetailsFragment })
        TestApp.waitFor(1500) { false }
        home.findViewById<View>(R.id.image_back).performClick()
        assertTrue(TestApp.waitFor { screen() is AttendanceFragment })
        TestApp.waitFor(1500) { false }
        val list = TestApp.laidOut(home).findViewById<RecyclerView>(R.id.list_attendance)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.text_task_title).text.toString() }
        assertTrue(names.toString(), names.size == names.distinct().size && "Rohan Mehta" in names)
        assertTrue(rows.first { it.findViewById<TextView>(R.id.text_task_title).text == "Rohan Mehta" }
            .findViewById<TextView>(R.id.text_title_availability).text == "Not\nAvailable")
    }
}

/** Lays the window out tall, as TestApp.click does, so every list row is bound before reading texts. */
