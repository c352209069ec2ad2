/*
 * Calls ApiCall's salutations request and records every listener callback, checking their order,
 * the request code and whether each ran on the main thread. A signed-in call must succeed with a
 * list containing Mr. An unreachable host must fail with the unknown-hostname message and open no
 * screen. A call with no session must fail with the sign-in message and start LoginActivity.
 */
package com.renrovio.selldo.webservice

import android.os.Looper
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.login.activity.LoginActivity
import com.renrovio.selldo.model.SalutationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiCallTest {
    /** What ApiCall reports, each callback marked with whether it ran on the main thread. */
    private class Heard : ApiListener {
        /**
         * Callbacks in arrival order, read by salutations to tell when the call has ended.
         */
        val events = ArrayList<String>()
        var response: Any? = null
        /**
         * True when the current thread's looper is the main looper.
         */
        private fun main() = Looper.myLooper() == Looper.getMainLooper()
        override fun onStarted(requestCode: Int, vararg param: Any?) { events += "started $requestCode" }
        override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
            this.response = response; events += "success $requestCode main=${main()}"
        }
        override fun onFailure(message: String, requestCode: Int) { events += "failure $requestCode main=${main()} $message" }
    }

    private fun salutations(heard: Heard, baseUrl: String? = null) {
        // Without a base URL the default client is used; with one, a client for that host.
        val client = if (baseUrl == null) ApiClient.getClient() else ApiClient.getClient(baseUrl)
        ApiCall(heard).getSalutations(GeneralRepository(client.create(ApiInterface::class.java)))
        // Started plus one success or failure makes two events, which marks the call as finished.
        TestApp.waitFor { heard.events.size == 2 }
    }

    @Test
    fun aSignedInCallReachesTheServerAndAnswersOnTheMainThread() {
        TestApp.signIn()
        val heard = Heard()
        salutations(heard)
        assertEquals(listOf("started 101", "success 101 main=true"), heard.events)
        @Suppress("UNCHECKED_CAST")
        assertTrue((heard.response as List<SalutationResponse>).any { it.text == "Mr" })
    }

    @Test
    fun failuresAreReportedAndARefusedSessionGoesToSignIn() {
        // Touches TestApp without signing in, so the second call has no session.
        TestApp.backendUrl
        val app = RuntimeEnvironment.getApplication()
        val offline = Heard()
        // The .invalid domain never resolves, which gives the unknown-hostname failure.
        salutations(offline, "http://selldo-backend.invalid/")
        assertEquals("failure 101 main=true " + app.getString(R.string.error_unknown_hostname), offline.events[1])
        // A network failure must not open any screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        val signedOut = Heard()
        salutations(signedOut)
        assertEquals("failure 101 main=true " + app.getString(R.string.error_need_to_signin), signedOut.events[1])
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
