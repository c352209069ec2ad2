/*
 * Robolectric tests of the attendance details screen, reached as a manager. Turning a day's switch
 * off moves to the fallback users screen. Saving both fallback pickers writes that day as
 * unavailable into the user's call_availabilities record in Backend and returns to the details.
 * Each test calls openDetails first and saveFallbacks after tapping a switch. The second test then
 * goes back to the list and checks that no user appears twice and that the changed user's row
 * reads as unavailable.
 */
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
        val home = openDetails("Asha Verma")
        // Confirms the weekday rows are laid out before their switch is tapped.
        assertTrue("Monday" in TestApp.texts(TestApp.laidOut(home)))
        home.findViewById<View>(R.id.switch_mon).performClick()
        assertTrue(TestApp.waitFor { screen(home) is AttendanceFallbackUsersFragment })
        // the Save button and both pickers are labelled
        assertTrue(TestApp.texts(TestApp.laidOut(home)).toString(), TestApp.texts(home).containsAll(listOf("Save", "First fallback user", "Second fallback user")))
        // both fallback fields picked and saved: the stand-in stores Monday off for Asha
        saveFallbacks(home, "Rohan Mehta")
        // Each step of the nested path is null-safe, so a missing level yields null rather than
        // false, and the wait keeps polling until the save has reached the record.
        assertTrue(TestApp.waitFor { Backend.record("users", "64b000000000000000000101")
            .getAsJsonObject("call_availabilities")?.getAsJsonObject("monday")?.get("available")?.asBoolean == false })
    }

    @Test
    fun backFromASavedDayOffListsEachUserOnce() {
        val home = openDetails("Rohan Mehta")
        // today's day off, so Rohan's row reads "Not Available" after the save
        val day = AppUtils.todaysDay().lowercase()
        // The switch id is built from today's name, for example "Wednesday" becomes "switch_wed",
        // and is looked up by name with getIdentifier.
        home.findViewById<View>(home.resources.getIdentifier("switch_" + day.take(3), "id", home.packageName)).performClick()
        assertTrue(TestApp.waitFor { screen(home) is AttendanceFallbackUsersFragment })
        saveFallbacks(home, "Asha Verma")
        assertTrue(TestApp.waitFor { screen(home) is AttendanceDetailsFragment })
        // The condition never holds, so the call serves only as a pause for the save's follow-up
        // work before Back is pressed.
        TestApp.waitFor(1500) { false }
        home.findViewById<View>(R.id.image_back).performClick()
        assertTrue(TestApp.waitFor { screen(home) is AttendanceFragment })
        TestApp.waitFor(1500) { false }
        val list = TestApp.laidOut(home).findViewById<RecyclerView>(R.id.list_attendance)
        // Only the rows bound in the laid-out list are read, and comparing against distinct()
        // catches a user listed twice.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.text_task_title).text.toString() }
        assertTrue(names.toString(), names.size == names.distinct().size && "Rohan Mehta" in names)
        assertTrue(rows.first { it.findViewById<TextView>(R.id.text_task_title).text == "Rohan Mehta" }
            .findViewById<TextView>(R.id.text_title_availability).text == "Not\nAvailable")
    }

    /**
     * Whatever fragment currently fills the drawer content frame, used to tell which screen is
     * showing.
     */
    private fun screen(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)

    /** Signs in as the manager and opens [user]'s attendance details from the drawer's Attendance list. */
    private fun openDetails(user: String): HomeActivity {
        val home = TestApp.signIn("kavita.rao@sunrise.example", "sunrise789") as HomeActivity
        TestApp.waitFor(1500) { false }
        TestApp.openDrawerItem(home, R.string.menu_ana)
        assertTrue(TestApp.waitFor { user in TestApp.texts(TestApp.laidOut(home)) })
        TestApp.click(home, user)
        assertTrue(TestApp.waitFor { screen(home) is AttendanceDetailsFragment })
        return home
    }

    /** Picks [user] in both fallback fields and saves the day off. */
    private fun saveFallbacks(home: HomeActivity, user: String) {
        // Each picker opens its own dialog, so getLatestDialog is the one just opened; both fields
        // are filled before Save is pressed.
        TestApp.waitFor(1500) { false }
        for (field in listOf(R.id.fallback_users_one, R.id.fallback_users_second)) {
            home.findViewById<View>(field).performClick()
            ShadowDialog.getLatestDialog().window!!.decorView.let {
                TestApp.click(it, user); it.findViewById<View>(R.id.positive_button_dialog).performClick() }
        }
        home.findViewById<View>(R.id.button_save).performClick()
    }
}
