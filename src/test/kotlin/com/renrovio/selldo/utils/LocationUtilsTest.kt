/*
 * Sets up a signed-in user who has location permission but has GPS switched off. It checks that
 * enableLocationServices returns null and that the dialog shown is the enable-GPS one rather than
 * another prompt.
 */
package com.renrovio.selldo.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.widget.TextView
import com.renrovio.selldo.R
import com.renrovio.selldo.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationUtilsTest {
    @Test
    fun withLocationGrantedAndGpsOffTheEnableGpsPromptIsTheOneShown() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted on the application shadow before sign-in, so a permission
        // request should not be the latest dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Disables only the GPS provider.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val home = TestApp.signIn()
        assertNull(LocationUtils.enableLocationServices(home))
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text_title).text.toString()
        assertEquals(home.getString(R.string.dialog_title_enable_gps), title)
    }
}
