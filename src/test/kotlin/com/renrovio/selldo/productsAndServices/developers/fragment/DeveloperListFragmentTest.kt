package com.renrovio.selldo.productsAndServices.developers.fragment

import android.content.Intent
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeveloperListFragmentTest {
    @Test
    fun developersListAndItsWebsiteLineOpensTheBrowser() {
        val home = TestApp.signIn() as HomeActivity
        // the drawer's Developers branch (shown to ipc-mode clients only)
        home.changeFragment(DeveloperListFragment(), "tag_developer_List_fragment")
        TestApp.waitFor(8000) { TestApp.texts(home).any { it.contains("Skyline Developers") } }
        assertTrue(TestApp.texts(home).toString(), TestApp.texts(home).any { it.contains("Skyline Developers") })
        TestApp.click(home, "Website: https://skyline.example")
        val browser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://skyline.example", browser.dataString)
    }
}
