package com.renrovio.selldo.settings.fragment

import android.app.NotificationManager
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.After
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSettingsFragmentTest {
    // The night mode is static in AppCompatDelegate: later tests must start in the light theme again.
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @After
    fun restoreNightMode() {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        TestApp.waitFor(1500) { false } // the activities it recreates settle inside this test
    }

    /**
     * AppCompatDelegate keeps every activity it has seen in one static set and a night-mode change
     * recreates them all: in one JVM that means the activities other tests left behind.
     */
    private fun onlyThisTestsActivityFollowsTheNightMode(home: HomeActivity) {
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val delegates = field.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>
        synchronized(delegates) { delegates.removeAll { it.get() !== home.delegate } }
    }

    @Test
    fun theSettingsSwitchesTurnOffNotificationsAndTurnOnDarkMode() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.openDrawerItem(home, R.string.menu_settings)
        fun switch(row: Int): CompoundButton? = home.findViewById<RecyclerView>(R.id.list_app_settings)
            ?.findViewHolderForAdapterPosition(row)?.itemView?.findViewById(R.id.switch_settings)
        assertTrue(TestApp.waitFor { TestApp.laidOut(home); switch(1) != null })
        assertEquals("", switch(0)!!.text.toString()) // the row's title names the switch; it carries no placeholder label

        switch(0)!!.performClick()
        assertFalse(SharedPrefConsts.getBooleanPref(home, "keyIsEnabledAppNotification", true))

        generateSequence { shadowOf(home).nextStartedActivity }.count() // what the sign-in left started
        onlyThisTestsActivityFollowsTheNightMode(home)
        switch(1)!!.performClick()
        assertTrue(SharedPrefConsts.getBooleanPref(home, "keyIsEnabledDarkMode", false, "ThemePreference"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Home starts again (the night mode also recreates every live activity, other tests' too)
        assertTrue(TestApp.waitFor {
            generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == HomeActivity::class.java.name }
        })
    }

    @Test
    fun withNotificationsOffTheDevicesSettingsRowOpensTheAppsDetails() {
        val home = TestApp.signIn() as HomeActivity
        shadowOf(home.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        TestApp.openDrawerItem(home, R.string.menu_settings)
        generateSequence { shadowOf(home).nextStartedActivity }.count() // what the sign-in left started
        TestApp.click(home, "Notification permission")
        val details = shadowOf(home).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.action)
        assertEquals("package:com.renrovio.selldo", details.dataString)
    }
}
