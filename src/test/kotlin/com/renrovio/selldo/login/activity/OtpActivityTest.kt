/*
 * Signs in as an account that the backend sends to the code step, then checks that the code
 * screen's message is filled and does not show the email. It types a wrong code, then the real
 * one, which it reads from the backend's pending code for that email. After verify, following the
 * next activity must reach home.
 */
package com.renrovio.selldo.login.activity

import android.view.View
import android.widget.TextView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpActivityTest {
    @Test
    fun aTwoFactorUserVerifiesTheCodeAndReachesHome() {
        val email = "rohan.mehta@sunrise.example"
        val otp = TestApp.signIn(email, "sunrise456")
        assertTrue(otp is OtpActivity)
        val message = otp.findViewById<TextView>(R.id.text_message).text.toString()
        // The message is passed as the assert text, so a failure prints what was shown.
        assertTrue(message, message.isNotBlank() && email !in message)

        val code = Backend.pendingOtp(email)!!
        // Picks a code that differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        otp.findViewById<TextView>(R.id.otp_view).text = if (code == "000000") "111111" else "000000"
        assertTrue(TestApp.waitFor { "Invalid OTP. Please try again." in TestApp.texts(otp) })

        otp.findViewById<TextView>(R.id.otp_view).text = code
        otp.findViewById<View>(R.id.button_verify_otp).performClick()
        assertTrue(TestApp.follow(otp) is HomeActivity)
    }
}
