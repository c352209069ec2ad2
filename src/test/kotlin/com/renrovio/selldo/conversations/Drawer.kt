package com.renrovio.selldo.conversations

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.home.adapter.DrawerAdapter

/** Clicks the drawer item [name] as a user would; returns the fragment it shows. (Until TestApp has it.) */
internal fun openDrawerItem(home: HomeActivity, name: Int): Fragment {
    val menu = home.findViewById<RecyclerView>(R.id.recycler_view_navigation_menu_items)
    val pos = (menu.adapter as DrawerAdapter).getData().indexOfFirst { it.drawerItemName == name }
    check(pos >= 0) { "no drawer item ${home.getString(name)}" }
    menu.scrollToPosition(pos)
    TestApp.waitFor { menu.findViewHolderForAdapterPosition(pos) != null }
    menu.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.constraint_nav_item).performClick()
    TestApp.waitFor { home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content) != null }
    return home.supportFragmentManager.findFragmentById(R.id.frame_drawer_content)!!
}

/** Signs in, opens drawer item [name] and waits until the screen shows [text]; returns home. */
internal fun openList(name: Int, text: String): HomeActivity {
    val home = TestApp.signIn() as HomeActivity
    openDrawerItem(home, name)
    TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains(text) } }
    return home
}
