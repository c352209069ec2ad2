package com.renrovio.selldo.leadDetails

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.leadManagement.leadDetail.openTab
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Seed lead "Vikram Joshi" (sales user Asha, interested in Skyline Heights). */
const val LEAD = "64b000000000000000002001"

/** Lead detail of [leadId] opened as the lead list opens it, once its basic detail has loaded. */
fun openLead(home: Activity, leadId: String = LEAD): LeadDetailActivity {
    val lead = Robolectric.buildActivity(
        LeadDetailActivity::class.java,
        Intent(home, LeadDetailActivity::class.java).putExtra("key_lead_id", leadId)
    ).setup().get()
    TestApp.waitFor { lead.viewModel.leadBasicDetailResponse.value != null }
    return lead
}

/** Ticks the row showing [text] in the open pick-list dialog (after typing [search] into it) and confirms it. */
fun pick(text: String, search: String? = null) {
    search?.let { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.input_search).text = it }
    TestApp.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.list_data)?.adapter?.itemCount ?: 0 > 0 }
    val dialog = ShadowDialog.getLatestDialog()
    val list = dialog.findViewById<RecyclerView>(R.id.list_data)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    val row = (0 until list.childCount).map { list.getChildAt(it) }
        .first { TestApp.allTexts(it).contains(text) }
    row.findViewById<View>(R.id.constraint_root_dialog_list).performClick()
    dialog.findViewById<View>(R.id.positive_button_dialog).performClick()
}

/** Taps (down, up) the row of [list] that shows [text], as a finger would. */
fun tapRow(list: RecyclerView, text: String) {
    TestApp.waitFor { (0 until list.childCount).any { TestApp.allTexts(list.getChildAt(it)).contains(text) } }
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { TestApp.allTexts(it).contains(text) }
    val x = (row.left + row.right) / 2f
    val y = (row.top + row.bottom) / 2f
    val now = android.os.SystemClock.uptimeMillis()
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    TestApp.waitFor(300) { false }
}

/** Taps [add], opens [folder] in the attachment folder dialog and picks [file] in its file dialog. */
fun attachLibraryFile(add: View, folder: String, file: String) {
    // the next list dialog after [shown] (a loader dialog may come first)
    fun listAfter(shown: android.app.Dialog?) = ShadowDialog.getLatestDialog()?.takeIf { it != shown && it.findViewById<View>(R.id.list_data) != null }
    val before = ShadowDialog.getLatestDialog()
    add.performClick()
    TestApp.waitFor { listAfter(before) != null }
    val folders = listAfter(before)!!
    tapRow(folders.findViewById(R.id.list_data), folder)
    TestApp.waitFor { listAfter(folders) != null }
    pick(file)
}

/** The input of the client's custom field [name] on [screen]'s form (its linear_custom_fields). */
fun customField(screen: Activity, name: String): EditText = (screen.findViewById<ViewGroup>(R.id.linear_custom_fields).children
    .first { it.getTag(R.id.TAG_ID) == name } as TextInputLayout).editText!!

/** The texts of the custom fields dialog of the lead's Activities row that shows a text starting with [row] (the first row by default). */
fun activityCustomFields(lead: LeadDetailActivity, row: String = ""): List<String> {
    openTab(lead, "Activities")
    fun list() = lead.findViewById<RecyclerView>(R.id.list_activity) // a late reload can put a new tab in place
    TestApp.waitFor { TestApp.laidOut(lead); (list()?.childCount ?: 0) > 0 }
    (0 until list().childCount).map { list().getChildAt(it) }.first { TestApp.allTexts(it).any { it.startsWith(row) } }
        .findViewById<View>(R.id.text_custom_field).performClick()
    return TestApp.allTexts(ShadowDialog.getLatestDialog().window!!.decorView)
}
