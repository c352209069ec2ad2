package com.renrovio.selldo.leadManagement.ui.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.adapter.DrawerAdapter
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import org.junit.Assert.assertEquals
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
        val name = list.getChildAt(0).findViewById<TextView>(R.id.leadName).text.toString()
        assertEquals("Neha Kulkarni", name)
        list.getChildAt(0).performClick()
        val detail = TestApp.follow(home)
        assertTrue(detail is LeadDetailActivity)
        assertTrue(TestApp.waitFor { TestApp.texts(detail).any { it.endsWith(name) } })
    }

    companion object {
        /** Taps the drawer's leads item and waits for the first page of cards. */
        fun openLeads(home: Activity): RecyclerView {
            val menu = home.findViewById<RecyclerView>(R.id.recycler_view_navigation_menu_items)
            val pos = (menu.adapter as DrawerAdapter).getData().indexOfFirst { it.drawerItemName == "Leads" }
            menu.scrollToPosition(pos)
            TestApp.waitFor { menu.findViewHolderForAdapterPosition(pos) != null }
            menu.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.constraint_nav_item).performClick()
            lateinit var list: RecyclerView
            TestApp.waitFor(8000) {
                home.findViewById<RecyclerView>(R.id.list_lead)?.also { list = it }?.let { it.childCount > 0 } == true
            }
            return list
        }
    }
}
