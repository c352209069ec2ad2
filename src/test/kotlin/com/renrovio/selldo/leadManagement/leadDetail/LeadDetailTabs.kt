package com.renrovio.selldo.leadManagement.leadDetail

import androidx.fragment.app.Fragment
import backend.Backend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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

/** The live record of the running backend stand-in, for a test to set a state the seed lacks. */
fun liveRecord(collection: String, id: String): JsonObject =
    storeCall("find", collection, id) as JsonObject

/** The live collection of the running backend stand-in (a test adds a record the seed lacks). */
fun liveCollection(collection: String): JsonArray = storeCall("coll", collection) as JsonArray

private fun storeCall(method: String, vararg args: String): Any? {
    val backend = Backend::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
    val store = backend.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend)
    return store.javaClass.getDeclaredMethod(method, *Array(args.size) { String::class.java })
        .apply { isAccessible = true }.invoke(store, *args)
}
