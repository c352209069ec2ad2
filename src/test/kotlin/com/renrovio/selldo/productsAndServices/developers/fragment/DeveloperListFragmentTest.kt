/*
 * Exercises the developer list: a row's website line, the rating filter with paging, a filter with
 * no matches, a page retried after a failed load, and the filter closing on restore. Each test
 * signs in, swaps the list into the home activity with changeFragment, and waits for the seeded
 * developer row before acting. The filter sheet is reached through the latest shown dialog. The
 * backend's live developers collection is grown so that results span more than one page.
 */
package com.renrovio.selldo.productsAndServices.developers.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonObject
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.conversations.filterClosesWhenRestored
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeveloperListFragmentTest {
    @Test
    fun developersListAndItsWebsiteLineOpensTheBrowser() {
        val home = TestApp.signIn() as HomeActivity
        // the drawer's Developers branch (shown to ipc-mode clients only)
        home.changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
        // Waits up to 8000 ms for the first page; the assert after it prints every shown text if
        // the row never came.
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Skyline Developers") })
        TestApp.click(home, "Website: https://skyline.example")
        // The website click must start a view intent; nextStartedActivity takes the intent that
        // was started.
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://skyline.example", browser.dataString)
    }

    @Test
    fun ratingFilterNarrowsTheListItsScrollPagesStayFilteredAndClearAllRestoresIt() {
        val home = TestApp.signIn() as HomeActivity
        // 22 developers rated 4 (more than a page of 20), then 8 unrated ones
        for (i in 1..30) Backend.liveCollection("developers").add(JsonObject().apply {
            addProperty("_id", "dev$i"); addProperty("name", "Builder $i"); if (i <= 22) addProperty("rating", "4") })
        home.changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        // Fetches the latest dialog on each call, so every use sees whichever sheet is showing
        // then.
        fun modal() = ShadowDialog.getLatestDialog().window!!.decorView
        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        modal().findViewWithTag<View>("rating").performClick() // the "Rating" field
        TestApp.click(modal(), "4")
        modal().findViewById<View>(R.id.button_apply).performClick()
        // Waits until the filtered rows replace the unfiltered ones: a rated builder shows and the
        // unrated seed row is gone.
        TestApp.waitFor { TestApp.texts(home).let { t -> t.any { it.contains("Builder 1") } && t.none { it.contains("Skyline") } } }
        assertTrue(TestApp.texts(home).none { it.contains("Skyline Developers") })
        val list = home.findViewById<RecyclerView>(R.id.developer_list)
        // Only the first page of 20 is loaded before any scroll.
        assertEquals(20, list.adapter!!.itemCount)
        // scrolling to the end loads page 2 of the same filter
        list.scrollBy(0, 100000)
        // The first wait ends once page two starts to arrive; the fixed pause after it gives the
        // remaining rows time to bind before the exact count of 22.
        TestApp.waitFor(3000) { list.adapter!!.itemCount > 20 }
        TestApp.waitFor(500) { false }
        assertEquals(22, list.adapter!!.itemCount)

        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        modal().findViewById<View>(R.id.button_clear_all).performClick()
        // Clearing all reloads the unfiltered first page, which is again 20 rows.
        TestApp.waitFor { list.adapter!!.itemCount == 20 }
        list.scrollToPosition(0) // back up to the first row
        // The seed row sits at the top, so it is laid out again only after the scroll back.
        TestApp.waitFor { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        assertTrue(TestApp.texts(home).any { it.contains("Skyline Developers") })
    }

    @Test
    fun aFilterThatMatchesNoDeveloperShowsOnlyTheEmptyMessage() {
        val home = TestApp.signIn() as HomeActivity
        home.changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        fun modal() = ShadowDialog.getLatestDialog().window!!.decorView
        home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
        TestApp.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        modal().findViewWithTag<View>("rating").performClick()
        TestApp.click(modal(), "4") // no seed developer is rated
        modal().findViewById<View>(R.id.button_apply).performClick()
        // An empty result must show no_data and hide the list itself.
        TestApp.waitFor { home.findViewById<View>(R.id.no_data).isShown }
        assertTrue(home.findViewById<View>(R.id.no_data).isShown)
        assertFalse(home.findViewById<View>(R.id.developer_list).isShown)
    }

    @Test
    fun aPageThatFailedToLoadComesOnTheNextScroll() {
        val home = TestApp.signIn() as HomeActivity
        // Declared as a function so the same 25 developers can be added a second time inside the
        // retry helper, giving the next page something to bring.
        fun addDevelopers() = (1..25).forEach { i -> Backend.liveCollection("developers").add(JsonObject().apply {
            addProperty("_id", "dev$i"); addProperty("name", "Builder $i") }) }
        addDevelopers()
        home.changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        val list = home.findViewById<RecyclerView>(R.id.developer_list)
        // The 25 added exceed one page, so the first load stops at 20.
        assertEquals(20, list.adapter!!.itemCount)
        TestApp.failTheNextPageThenScrollAgain(home, list) { addDevelopers() }
        // After the retried page, the adapter must hold exactly as many rows as the collection has
        // records.
        assertEquals(Backend.liveCollection("developers").size(), list.adapter!!.itemCount)
    }

    @Test
    fun theFilterClosesWhenTheAppIsRestoredWithIt() {
        val home = TestApp.signIn() as HomeActivity
        home.changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        assertTrue(filterClosesWhenRestored<DeveloperListFilterModelFragment>(home))
    }
}
