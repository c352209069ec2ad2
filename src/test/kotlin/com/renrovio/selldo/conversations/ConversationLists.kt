package com.renrovio.selldo.conversations

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue

/** Signs in, opens drawer item [name] and waits until the screen shows [text]; returns home. */
internal fun openList(name: Int, text: String): HomeActivity {
    val home = TestApp.signIn() as HomeActivity
    TestApp.openDrawerItem(home, name)
    TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains(text) } }
    return home
}

/** The view of the [T] sheet that the screen in home shows (in its own fragment manager); null until it shows. */
internal inline fun <reified T : Fragment> sheetOf(home: HomeActivity): View? =
    home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { it is T && it.view != null }?.view

/**
 * Opens the [T] filter of the list home shows and builds home again from its saved state; true once
 * the re-created filter has closed itself.
 */
internal inline fun <reified T : Fragment> filterClosesWhenRestored(home: HomeActivity): Boolean {
    home.findViewById<View>(R.id.fab_conversation_call_filter).performClick()
    assertTrue(TestApp.waitFor { sheetOf<T>(home) != null })
    val again = TestApp.restored(home)
    return TestApp.waitFor { sheetOf<T>(again) == null }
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
