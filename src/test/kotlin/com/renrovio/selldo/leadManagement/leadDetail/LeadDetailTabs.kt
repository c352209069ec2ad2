package com.renrovio.selldo.leadManagement.leadDetail

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadDetails.tapRow

/** Taps the widget named [widget] in the lead's grid and returns the tab it opens, once resumed. */
fun openTab(lead: LeadDetailActivity, widget: String): Fragment {
    val grid = lead.findViewById<RecyclerView>(R.id.list_widget)
    TestApp.waitFor { TestApp.laidOut(lead); grid.childCount > 0 }
    tapRow(grid, widget)
    lateinit var tab: Fragment
    TestApp.waitFor { lead.supportFragmentManager.findFragmentById(R.id.container_lead_detail_widget)
        ?.takeIf { it !is LeadDetailWidgetFragment && it.isResumed }?.also { tab = it } != null }
    TestApp.laidOut(lead)
    return tab
}
