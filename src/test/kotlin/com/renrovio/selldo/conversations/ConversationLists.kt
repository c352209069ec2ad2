package com.renrovio.selldo.conversations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity

/** Signs in, opens drawer item [name] and waits until the screen shows [text]; returns home. */
internal fun openList(name: Int, text: String): HomeActivity {
    val home = TestApp.signIn() as HomeActivity
    TestApp.openDrawerItem(home, name)
    TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains(text) } }
    return home
}

/** Taps the ⋮ [option] of row [row] in list [list] and picks [action] in the sheet it opens. */
internal fun rowAction(home: HomeActivity, list: Int, row: Int, option: Int, action: String) {
    val rows = home.findViewById<RecyclerView>(list)
    rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(option).performClick()
    TestApp.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
    val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_option)
    TestApp.waitFor { sheet.childCount > 0 }
    val pick = (0 until sheet.childCount).map { sheet.getChildAt(it) }
        .firstOrNull { it.findViewById<android.widget.TextView>(R.id.text_option).text == action }
    checkNotNull(pick) { "no action $action" }.performClick()
    TestApp.waitFor(500) { false }
}
