package com.renrovio.selldo.productsAndServices.developers.fragment

import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeveloperListFragmentTest {
    @Test
    fun developersItemShowsTheList() {
        val home = TestApp.signIn() as HomeActivity
        // the drawer's Developers branch (shown to ipc-mode clients only)
        home.changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Skyline Developers") })
    }
}
