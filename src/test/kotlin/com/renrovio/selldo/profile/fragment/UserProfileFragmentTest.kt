/*
 * Checks the profile screen end to end against the test backend: loading and saving the user's
 * name, showing a phone number without its dial code, and changing the password from the account
 * tab. Each test signs in, opens the profile from text_edit_profile and then reads the backend's
 * stored user record or request log. Both password tests share changePassword, which leaves the
 * submit just clicked and returns the activity for the caller to check.
 */
package com.renrovio.selldo.profile.fragment

import android.view.View
import android.widget.TextView
import backend.Backend
import com.google.android.material.tabs.TabLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserProfileFragmentTest {
    @Test
    fun theProfileLoadsAndSavesTheUsersName() {
        // Starts from the seeded backend, so the saved last name and phone are compared with known
        // values instead of what earlier tests wrote.
        Backend.reset()
        val home = TestApp.signIn()
        home.findViewById<View>(R.id.text_edit_profile).performClick()
        // A lambda, because the form appears only after the click and a lookup made here could
        // still find nothing.
        val firstName = { home.findViewById<TextView>(R.id.input_first_name) }
        assertTrue(TestApp.waitFor { firstName()?.text?.toString() == "Asha" })
        assertTrue(home.findViewById<View>(R.id.image_edit_profile).width > 0) // the pencil shows, so the user can tap it
        home.findViewById<View>(R.id.image_edit_profile).performClick()
        home.findViewById<TextView>(R.id.input_last_name).text = "Verma Rao"
        home.findViewById<View>(R.id.button_edit_detail).performClick()
        assertTrue(TestApp.waitFor { home.getString(R.string.success_profile_updated) in TestApp.texts(home) })
        assertEquals("Verma Rao", Backend.record("users", "64b000000000000000000101")!!.get("last_name").asString)
        // The phone must still hold 09800000101 after the save, so changing the name leaves the
        // stored phone as it was.
        assertEquals("09800000101", Backend.record("users", "64b000000000000000000101")!!.get("phone").asString)
    }

    @Test
    fun aPhoneStoredWithItsDialCodeShowsWithoutIt() {
        val home = TestApp.signIn()
        // The live record is changed after sign-in but before the profile opens, so the form loads
        // 919800000101 and must show it as 9800000101.
        Backend.liveRecord("users", "64b000000000000000000101").addProperty("phone", "919800000101")
        home.findViewById<View>(R.id.text_edit_profile).performClick()
        val phone = { home.findViewById<TextView>(R.id.input_phone_number) }
        assertTrue(TestApp.waitFor { phone()?.text?.isNotEmpty() == true })
        assertEquals("9800000101", phone().text.toString())
    }

    /**
     * Opens the profile's second tab, fills in the given current password and a fixed new one,
     * then submits; the current password decides whether the server accepts.
     */
    private fun changePassword(current: String): android.app.Activity {
        val home = TestApp.signIn()
        home.findViewById<View>(R.id.text_edit_profile).performClick()
        TestApp.waitFor { home.findViewById<View>(R.id.tabs_user_profile) != null }
        home.findViewById<TabLayout>(R.id.tabs_user_profile).getTabAt(1)!!.select()
        TestApp.waitFor(300) { false }
        home.findViewById<TextView>(R.id.input_current_password).text = current
        home.findViewById<TextView>(R.id.input_new_password).text = "sunrise999"
        // nextStartedActivity hands out queued intents one at a time and returns null when none
        // are left, which ends generateSequence; count() only forces the draining, so later checks
        // see just what the submit starts.
        generateSequence { shadowOf(home).nextStartedActivity }.count() // what the sign-in left started
        home.findViewById<View>(R.id.button_change_password).performClick()
        return home
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersError() {
        val home = changePassword("wrong-password")
        assertTrue(TestApp.waitFor { "Current password is invalid" in TestApp.texts(home) })
    }

    @Test
    fun theAccountTabChangesThePasswordAndSignsOut() {
        val home = changePassword(TestApp.PASSWORD)
        // On success the app must land on LoginActivity, the backend must hold the new password,
        // and a logout request must appear in the log.
        assertTrue(TestApp.follow(home) is LoginActivity)
        assertEquals("sunrise999", Backend.record("users", "64b000000000000000000101")!!.get("password").asString)
        assertTrue("POST /mobile/logout.json" in Backend.requests())
    }
}
