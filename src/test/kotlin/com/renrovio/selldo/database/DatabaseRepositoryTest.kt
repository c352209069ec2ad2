/*
 * Drives DatabaseRepository directly in a signed-in app and reads its LiveData lists. Each
 * LiveData gets an empty observeForever observer, which keeps it active so its value updates, and
 * every check waits for that value to match. One test covers reordering in the search history,
 * notification order, and deletion. It then signs out through the drawer and its dialog and
 * expects both lists to be empty. The other test checks that the history keeps at most ten
 * entries.
 */
package com.renrovio.selldo.database

import android.view.View
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.database.entity.Notification
import com.renrovio.selldo.database.entity.SearchHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DatabaseRepositoryTest {
    @Test
    fun searchHistoryAndNotificationsAreKeptUntilSignOut() {
        val home = TestApp.signIn()
        val repository = DatabaseRepository(home)
        // The !! fails the test at once if the repository exposes no list.
        val history = repository.searchHistoryList!!.also { it.observeForever { } }
        val notifications = repository.notificationList!!.also { it.observeForever { } }
        fun names() = history.value.orEmpty().map { it.leadName }
        // The home screen keeps its own rows (release note, server notifications) beside these.
        fun messages() = notifications.value.orEmpty().filter { it.notificationId in setOf("n1", "n2") }.map { it.message }

        // runBlocking waits for each suspend insert, so the first entry is stored before the
        // second and the expected list is in insertion order.
        runBlocking { repository.addSearchHistory(SearchHistory(0, "101", "a", "Ravi")) }
        runBlocking { repository.addSearchHistory(SearchHistory(0, "102", "b", "Meena")) }
        assertTrue(TestApp.waitFor { names() == listOf("Ravi", "Meena") })
        // Opening a lead again moves it to the end instead of keeping two rows.
        runBlocking { repository.addSearchHistory(SearchHistory(0, "101", "a", "Ravi")) }
        // The failure message prints the names actually held.
        assertTrue(names().toString(), TestApp.waitFor { names() == listOf("Meena", "Ravi") })

        val local = Notification("n1", "Call Ravi", notificationDate = "2026-12-15 09:00", notificationType = 1)
        val pushed = Notification("n2", "New lead", notificationDate = "2026-12-15 10:00", deleteNotificationId = "srv-2")
        runBlocking { repository.addNotification(local); repository.addNotification(pushed) }
        // The expected order puts n2 before n1, and n2 has the later notificationDate, so the list
        // is ordered by date with the latest first.
        assertTrue(TestApp.waitFor { messages() == listOf("New lead", "Call Ravi") })
        runBlocking { repository.deleteNotification(local) }
        assertTrue(TestApp.waitFor { messages() == listOf("New lead") })
        // Once both are deleted, adding local again must bring it back, so a deleted id can be
        // inserted again.
        runBlocking { repository.deleteNotification(pushed); repository.addNotification(local) }
        assertTrue(TestApp.waitFor { messages() == listOf("Call Ravi") })

        home.findViewById<View>(R.id.text_sign_out).performClick()
        // action_button confirms the sign-out question in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_button).performClick()
        TestApp.follow(home)
        assertTrue(TestApp.waitFor { names().isEmpty() && messages().isEmpty() })
    }

    @Test
    fun searchHistoryKeepsTheTenNewestLeads() {
        val home = TestApp.signIn()
        val repository = DatabaseRepository(home)
        val history = repository.searchHistoryList!!.also { it.observeForever { } }
        fun names() = history.value.orEmpty().map { it.leadName }

        // Eleven inserts, each with its own ids h1 to h11.
        for (i in 1..11) runBlocking { repository.addSearchHistory(SearchHistory(0, "h$i", "h$i", "Lead $i")) }
        // The eleventh lead opened pushes out the first, not itself.
        val newest = (2..11).map { "Lead $it" }
        // The result of waitFor is ignored here; the assertEquals below reports the actual list if
        // they differ.
        TestApp.waitFor { names() == newest }
        assertEquals(newest, names())
    }
}
