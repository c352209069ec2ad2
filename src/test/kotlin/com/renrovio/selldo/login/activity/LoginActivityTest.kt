/*
 * Drives the login screen three ways: a full sign-in through the TestApp helper, a wrong password
 * that the backend answers, and a malformed email stopped on the device. Success is judged by the
 * email and auth token written to preferences. Failure is judged by the texts shown, a blank
 * token, and the backend's request log.
 */
package com.renrovio.selldo.login.activity

import android.view.View
import android.widget.TextView
import backend.Backend
import com.google.android.material.textfield.TextInputLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun signInWithEmailAndPasswordOpensHome() {
        val home = TestApp.signIn()
        assertTrue(home is HomeActivity)
        assertEquals(TestApp.EMAIL, SharedPrefConsts.getStringPref(home, "UserEmail"))
        assertTrue(SharedPrefConsts.getStringPref(home, "AuthToken").isNotBlank())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        // The value is not used; only the access itself happens here, before the login activity is
        // built.
        TestApp.backendUrl
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.input_email).text = TestApp.EMAIL
        login.findViewById<TextView>(R.id.input_password).text = "not-my-password"
        login.findViewById<View>(R.id.button_sign_in).performClick()
        assertTrue(TestApp.waitFor { "Invalid email or password." in TestApp.texts(login) })
        // A rejected sign-in must leave no token behind.
        assertTrue(SharedPrefConsts.getStringPref(login, "AuthToken").isBlank())
    }

    @Test
    fun aMalformedEmailIsRefusedWithoutARequest() {
        TestApp.backendUrl
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Records how many requests were logged so far, so the final check looks only at what this
        // test sends.
        val before = Backend.requests().size
        // The part after the @ has no dot, so the form is expected to refuse it.
        login.findViewById<TextView>(R.id.input_email).text = "asha.verma@sunrise"
        login.findViewById<TextView>(R.id.input_password).text = TestApp.PASSWORD
        // The condition is never true, so this wait only lets time pass for the form to validate.
        TestApp.waitFor(500) { false }
        assertFalse(login.findViewById<View>(R.id.button_sign_in).isEnabled)
        assertNotNull(login.findViewById<TextInputLayout>(R.id.text_input_email).error)
        // drop(before) keeps only newer requests. For example, with 7 logged before and 9 now, it
        // keeps the last 2, and neither may be the sign-in POST.
        assertFalse("POST /mobile/create.json" in Backend.requests().drop(before))
    }
}
