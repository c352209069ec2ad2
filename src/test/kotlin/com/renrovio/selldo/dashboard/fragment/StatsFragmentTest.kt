/*
 * Waits for the dashboard's stats buckets to load and lay out, then taps the first bucket with a
 * synthetic touch. It checks that the lead list opens with that bucket's search criteria, and that
 * the list is empty for this user.
 */
package com.renrovio.selldo.dashboard.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsFragmentTest {
    @Test
    fun theDashboardShowsTheBucketsAndATapOpensTheBucketsLeads() {
        val home = TestApp.signIn() as HomeActivity
        fun list() = home.findViewById<RecyclerView>(R.id.list_stats)
        // The adapter may hold items before layout has created any child views, so both the item
        // count and the laid-out children are waited for.
        assertTrue(TestApp.waitFor { (list()?.adapter?.itemCount ?: 0) > 0 && TestApp.laidOut(home).let { list().childCount > 0 } })
        assertTrue(TestApp.texts(TestApp.laidOut(home)).any { it.equals("new enquiries", true) })
        val row = list().getChildAt(0)
        val t = SystemClock.uptimeMillis()
        // The row's left and top are in the list's coordinates, which is the frame the list's
        // touch events use, so this aims at the row's center.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // A down and an up at the same point, 50 ms apart, form a tap without any swipe or long
        // press.
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(TestApp.waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) is LeadFragment })
        val leads = home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)!!
        assertEquals("contact_new_leads", leads.requireArguments().getString("arg_search_criteria_name"))
        // only the bucket's leads: none, each of the user's incoming leads has had a call
        assertTrue(TestApp.waitFor { home.findViewById<TextView>(R.id.text_title_lead_count)?.text?.isNotEmpty() == true })
        // The count text is awaited first so that the zero is read after the bucket's load, not
        // before it.
        assertEquals(0, home.findViewById<RecyclerView>(R.id.list_lead).adapter!!.itemCount)
    }
}
