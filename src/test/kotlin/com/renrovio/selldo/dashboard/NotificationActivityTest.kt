/*
 * Tests the notification screen reached from the home bell. The openList helper signs in, clears
 * the intents recorded so far, opens the screen and waits for the seeded new-lead message. The
 * tests then tap a notification to open its lead, delete it both in the backend and in the list,
 * and filter by type through the sub-filter dialog. The find helper finds views by their exact
 * text.
 */
package com.renrovio.selldo.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    /**
     * The seeded notification's text, used both to find its row and to check it is gone.
     */
    private val message = "New lead assigned: Neha Kulkarni"

    /** Opens the list from the dashboard's bell once the dashboard has stored the server's notifications. */
    private fun openList(): Activity {
        val home = TestApp.signIn()
        TestApp.waitFor(1500) { false }
        // Counting the sequence drains every intent started so far, so the next one read from the
        // shadow comes from the bell.
        generateSequence { shadowOf(home).nextStartedActivity }.count() // what the sign-in left started
        shadowOf(home).clickMenuItem(R.id.action_notification)
        val list = TestApp.follow(home)
        assertTrue(list.javaClass.name, list is NotificationActivity)
        assertTrue(TestApp.waitFor { message in TestApp.texts(TestApp.laidOut(list)) })
        return list
    }

    /**
     * Searches depth-first for the first TextView whose text matches exactly, returning null if no
     * view in the tree matches.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @Test
    fun theServersNotificationsAreListedAndATapOpensTheLead() {
        val list = openList()
        TestApp.click(list, message)
        val lead = shadowOf(list).nextStartedActivity
        assertEquals(LeadDetailActivity::class.java.name, lead.component!!.className)
        assertEquals("1002", lead.getStringExtra("key_lead_id"))
    }

    @Test
    fun deletingAServerNotificationRemovesItThereAndFromTheList() {
        val list = openList()
        // The backend record must exist first, so its later absence shows the delete reached the
        // server.
        assertTrue(Backend.record("push_notifications", "64b000000000000000004301") != null)
        // The message text's parent is the row, and the bin is looked up inside that row.
        assertTrue((find(list.window.decorView, message)!!.parent as View).findViewById<View>(R.id.iv_delete_notification).width > 0) // the bin shows, so it can be tapped
        (find(list.window.decorView, message)!!.parent as View).findViewById<View>(R.id.iv_delete_notification).performClick()
        assertTrue(TestApp.waitFor { Backend.record("push_notifications", "64b000000000000000004301") == null })
        assertTrue(TestApp.waitFor { message !in TestApp.texts(TestApp.laidOut(list)) })
    }

    @Test
    fun theTypeFilterKeepsOnlyThatTypesNotifications() {
        val list = openList()
        assertEquals("All", list.findViewById<TextView>(R.id.sub_filter_name).text.toString()) // before any pick
        fun filter(label: String) {
            list.findViewById<View>(R.id.subFilter).performClick()
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            dialog.layout(0, 0, 1080, 4000)
            // Walks up from the label's text view to the first ancestor with a click listener. If
            // the label is missing, the sequence is empty and first throws NoSuchElementException.
            generateSequence(find(dialog, label)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            dialog.findViewById<View>(R.id.positive_button_dialog).performClick()
            TestApp.waitFor(300) { false }
        }
        assertTrue("Release Update" in TestApp.texts(list))
        filter("New Lead")
        // Only the two seeded titles are kept, so other texts on screen do not affect the
        // comparison.
        assertEquals(listOf(message), TestApp.texts(TestApp.laidOut(list)).filter { it == message || it == "Release Update" })
        filter("App Update")
        assertEquals(listOf("Release Update"), TestApp.texts(TestApp.laidOut(list)).filter { it == message || it == "Release Update" })
    }
}
