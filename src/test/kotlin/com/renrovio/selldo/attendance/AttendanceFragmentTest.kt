package com.renrovio.selldo.attendance

import androidx.recyclerview.widget.RecyclerView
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
        // Asha is off every day, so her row offers her fallback user
        Backend.liveRecord("users", "64b000000000000000000101").add("call_availabilities", com.google.gson.JsonParser.parseString(
            listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday").joinToString(",", "{", "}") { "\"$it\":{\"available\":false}" }))
        TestApp.waitFor(1500) { false }
        assertTrue(TestApp.openDrawerItem(home, R.string.menu_ana) is AttendanceFragment)
        assertTrue("${Backend.requests().takeLast(6)} ${TestApp.texts(TestApp.laidOut(home))}", TestApp.waitFor { "Asha Verma" in TestApp.texts(TestApp.laidOut(home)) })
        assertTrue("Attendance and availability" in TestApp.allTexts(home.findViewById(R.id.recycler_view_navigation_menu_items)))
        // a row wraps its content, so more than one shows
        val list = home.findViewById<RecyclerView>(R.id.list_attendance)
        assertTrue("row ${list.getChildAt(0).height} of ${list.height}", list.childCount >= 2 && list.getChildAt(0).height < list.height)
        // the screen is titled and each row's day circles carry their day's letter
        assertTrue(TestApp.allTexts(list.getChildAt(0)).toString(), home.findViewById<android.widget.TextView>(R.id.text_title_task).text == "Attendance and availability" && TestApp.allTexts(list.getChildAt(0)).containsAll(listOf("M", "W", "F", "S")))
        val info = list.getChildAt(0).findViewById<android.widget.TextView>(R.id.image_info)
        assertTrue("fallback user ${info.width}x${info.height}", info.isShown && info.width > 0 && info.text.isNotEmpty())
    }
}

/** Lays the window out tall, as TestApp.click does, so every list row is bound before reading texts. */
