package com.renrovio.selldo.settings.fragment

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsFragmentTest {
    @Test
    fun theSettingsSwitchesTurnOffNotificationsAndTurnOnDarkMode() {
        val home = TestApp.signIn() as HomeActivity
        TestApp.openDrawerItem(home, R.string.menu_settings)
        val rows = home.findViewById<RecyclerView>(R.id.list_app_settings)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 4000)
        fun switch(row: Int) = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CompoundButton>(R.id.switch_settings)

        switch(0).performClick()
        assertFalse(SharedPrefConsts.getBooleanPref(home, "keyIsEnabledAppNotification", true))

        switch(1).performClick()
        assertTrue(SharedPrefConsts.getBooleanPref(home, "keyIsEnabledDarkMode", false, "ThemePreference"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(TestApp.follow(home) is HomeActivity)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
