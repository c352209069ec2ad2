/*
 * Gates entry to HomeActivity on the GPS provider being enabled. The check runs in onStart, not
 * onCreate, so it is repeated every time the screen becomes visible. When GPS is on, HomeActivity
 * starts and this activity finishes. When it is off, a dialog that cannot be dismissed offers two
 * choices: Settings opens the location settings, and Cancel closes the activity.
 */
package com.renrovio.selldo.gps

import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.home.activity.HomeActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class StatusOfGPS : AppCompatActivity() {
    override fun onStart() {
        super.onStart()
        // Only the GPS provider counts here, so location from the network provider alone still
        // leads to the dialog.
        val isGpsEnabled = (getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
        if (isGpsEnabled.not())
            enableGPS()
        else {
            val mainIntent = Intent(
                this@StatusOfGPS,
                HomeActivity::class.java
            )
            startActivity(mainIntent)
            finish()
        }
    }

    private fun enableGPS() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("Enable GPS")
        builder.setMessage("To continue to this application you have to enable GPS.")
        builder.setCancelable(false)
        // The activity is not finished here, so returning from Settings triggers onStart again;
        // the check passes, or the dialog reappears.
        builder.setPositiveButton("Settings") { dialog, which ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            dialog.dismiss()
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
            finish()
        }

        val alert = builder.create()
        alert.show()
    }
}
