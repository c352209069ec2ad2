/*
 * Robolectric tests of the call conversations list. The list shows the seeded calls, and each
 * row's option sheet, reached through rowAction, opens the lead detail, shows feedback and notes,
 * submits feedback, or dials. One test first changes a call over HTTP at TestApp.backendUrl,
 * authenticating with the token saved at sign-in. Only then does it open the list, so the app
 * loads the changed call. That test also plays the row's recording, and it releases the player and
 * resets the default CookieHandler so this state does not carry into other tests.
 */
package com.renrovio.selldo.conversations.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.conversations.openList
import com.renrovio.selldo.conversations.rowAction
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.CookieHandler
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ConversationsCallsFragmentTest {
    @Test
    fun drawerItemShowsTheList() {
        val home = openList(R.string.menu_call_conversation, "Neha Kulkarni")
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Neha Kulkarni") })
        assertTrue(TestApp.texts(home).toString(), "Activity Owner : Asha Verma" in TestApp.texts(home))
    }

    @Test
    fun rowLeadPreviewOpensTheLeadsDetail() {
        val home = openList(R.string.menu_call_conversation, "Neha Kulkarni")
        // The option icon must be shown with a non-zero size; performClick alone would succeed
        // even on a view a user could not tap.
        val option = home.findViewById<RecyclerView>(R.id.list_conversation_calls).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.image_conversation_call_option)
        assertTrue("${option.width}x${option.height}", option.isShown && option.width > 0 && option.height > 0)
        rowAction(home, R.id.list_conversation_calls, 0, R.id.image_conversation_call_option, "Lead Preview")
        // The activity started by the preceding tap.
        val lead = TestApp.follow(home)
        assertTrue(lead is LeadDetailActivity)
        assertEquals("64b000000000000000002002", lead.intent.getStringExtra("key_lead_id"))
        assertTrue(TestApp.waitFor { TestApp.texts(lead).any { it.contains("Neha Kulkarni") } })
    }

    @Test
    fun rowFeedbackStatusAndNotesShowsTheCallsFeedbackAndNotes() {
        // Walks the view tree recursively and collects the text of every TextView, so it works on
        // a single row or on a dialog's decor view.
        fun texts(v: View): List<String> = when (v) {
            is android.widget.TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        val home = openList(R.string.menu_call_conversation, "Vikram Joshi")
        val rows = TestApp.laidOut(home).findViewById<RecyclerView>(R.id.list_conversation_calls)
        // Index of the first bound child whose texts mention the name; when none does, the error
        // carries all the screen's texts.
        val row = (0 until rows.childCount).firstOrNull { i -> texts(rows.getChildAt(i)).any { it.contains("Vikram Joshi") } }
            ?: error(TestApp.texts(home).toString())
        // rowAction looks rows up by adapter position, so the child index is converted, since the
        // two differ once the list is scrolled.
        rowAction(home, R.id.list_conversation_calls, rows.getChildAdapterPosition(rows.getChildAt(row)),
            R.id.image_conversation_call_option, "Feedback Status & Notes")
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), "Interested" in shown && "Discussed floor options." in shown)
    }

    @Test
    fun submitFeedbackReachesTheServerAndTheRecordingPlays() {
        val home = TestApp.signIn() as HomeActivity
        // the seed's call of Neha Kulkarni, now answered without notes and recorded
        val (lead, call) = "64b000000000000000002002" to "64b000000000000000003102"
        val recording = "${TestApp.backendUrl}recordings/$call.mp3"
        // Query string built from the test email and the token stored under "AuthToken" at
        // sign-in.
        val auth = "user_email=${TestApp.EMAIL}&user_token=${SharedPrefConsts.getStringPref(home, "AuthToken")}"
        (URL("${TestApp.backendUrl}client/leads/$lead/calls/$call.json?$auth").openConnection() as HttpURLConnection).run {
            // doOutput must be set before outputStream is used so the connection sends a body;
            // check throws if the status is not 200.
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"call":{"status":"answered","notes":null,"recording":{"url":"$recording"}}}""".toByteArray())
            check(responseCode == 200)
        }
        // The list is opened after the PUT, so it loads the call already answered and recorded.
        TestApp.openDrawerItem(home, R.string.menu_call_conversation)
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Neha Kulkarni") } }
        rowAction(home, R.id.list_conversation_calls, 0, R.id.image_conversation_call_option, "Submit Feedback")
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<EditText>(R.id.input_add_feedback).setText("Asked for the brochure")
        feedback.findViewById<View>(R.id.button_save).performClick()
        // get("notes").toString() gives the JSON form with its quotes, hence the quoted string on
        // the right.
        assertTrue(TestApp.waitFor { Backend.record("calls", call)!!.get("notes").toString() == "\"Asked for the brochure\"" })
        assertTrue("PUT /client/leads/$lead/calls/$call.json" in Backend.requests())

        val row = home.findViewById<RecyclerView>(R.id.list_conversation_calls).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.image_play_recording).performClick()
        // The play tap opens a dialog whose PlayerView must already have a player attached, or the
        // non-null assertion fails.
        val player = ShadowDialog.getLatestDialog().findViewById<PlayerView>(R.id.player_view).player!!
        try {
            // The media item must carry the same recording URL that the PUT stored.
            assertEquals(recording, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(player.playWhenReady)
        } finally {
            player.release()
            CookieHandler.setDefault(null) // PlayAudio installs a cookie manager for its HTTP source
        }
    }

    @Test
    fun rowCallDialsTheCallsNumberOrPlacesAClickToCall() {
        val home = openList(R.string.menu_call_conversation, "Neha Kulkarni")
        // CALL_PHONE is granted so the left icon's tap can start an ACTION_CALL intent, which is
        // read back through nextStartedActivity.
        shadowOf(home.application).grantPermissions(Manifest.permission.CALL_PHONE)
        // Fetches the latest dialog anew and waits for its option list to fill before taking the
        // first row.
        fun number() = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_option)
            .also { list -> TestApp.waitFor { list.childCount > 0 } }.getChildAt(0)
        rowAction(home, R.id.list_conversation_calls, 0, R.id.image_conversation_call_option, "Call")
        number().findViewById<View>(R.id.image_option_left).performClick()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:+919822001002", dial.dataString)
        // The right icon posts a click-to-call request to the server, then shows a confirmation
        // text.
        number().findViewById<View>(R.id.image_option_right).performClick()
        assertTrue(TestApp.waitFor { "POST /client/leads/64b000000000000000002002/calls.json" in Backend.requests() })
        assertTrue(TestApp.waitFor { "Call placed" in TestApp.texts(home) })
    }
}
