package com.renrovio.selldo.leadManagement.ui.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadFragmentTest {
    @Test
    fun drawerLeadsListsTheLeadsAndATapOpensTheLead() {
        val home = TestApp.signIn()
        val list = openLeads(home)
        assertTrue(TestApp.texts(home).contains("Vikram Joshi"))
        list.getChildAt(0).performClick()
        val detail = TestApp.follow(home)
        assertTrue(detail is LeadDetailActivity)
        assertTrue(TestApp.waitFor { TestApp.texts(detail).contains("Vikram Joshi") })
    }

    companion object {
        /** Taps the drawer's leads item and waits for the first page of cards. */
        fun openLeads(home: Activity): RecyclerView {
            val drawer = home.findViewById<RecyclerView>(R.id.recycler_view_navigation_menu_items)
            TestApp.waitFor { drawer.childCount > 0 }
            val item = (0 until drawer.childCount).map { drawer.getChildAt(it) }
                .first { v -> v.findViewById<TextView>(R.id.text_item)?.text?.endsWith("s") == true &&
                        v.findViewById<TextView>(R.id.text_item).text.toString().lowercase().startsWith("lead") }
            (item.findViewById<View>(R.id.constraint_nav_item) ?: item).performClick()
            lateinit var list: RecyclerView
            TestApp.waitFor(8000) {
                home.findViewById<RecyclerView>(R.id.list_lead)?.also { list = it }?.let { it.childCount > 0 } == true
            }
            return list
        }
    }
}
