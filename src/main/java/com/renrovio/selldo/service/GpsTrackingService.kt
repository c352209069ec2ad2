package com.renrovio.selldo.service

import android.Manifest
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.database.AppDatabase
import com.renrovio.selldo.database.entity.GpsLocation
import com.renrovio.selldo.model.gps.GpsBody
import com.renrovio.selldo.model.gps.UserTrackingDetails
import com.renrovio.selldo.receiver.GPSReceiver
import com.renrovio.selldo.utils.LocationUtils
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The job GPSReceiver schedules (id 1). Each run stores the current location in
 * gps_location_table, posts every stored row with sendLatLngs, clears the table once the server
 * has them, and schedules the next run.
 */
class GpsTrackingService : JobService() {

    private val pref = SharedPrefConsts

    override fun onStartJob(params: JobParameters?): Boolean {
        val location = getLastLocation()
        if (location == null) {
            // Rows kept from earlier runs are still sent.
            sendLocations(params, null)
        } else {
            LocationUtils.getAddressFrmLatLngs(this, LatLng(location.latitude, location.longitude)) { address ->
                val gpsLocation = GpsLocation()
                // The fix time in seconds keeps ids apart, so REPLACE never overwrites an older row.
                gpsLocation.id = (location.time / 1000).toInt()
                gpsLocation.latitude = location.latitude.toString()
                gpsLocation.longitude = location.longitude.toString()
                gpsLocation.address = address
                gpsLocation.locationDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .format(Instant.ofEpochMilli(location.time).atOffset(ZoneOffset.UTC))
                sendLocations(params, gpsLocation)
            }
        }
        // The work goes on in the background; jobFinished is called when it ends.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Stopped before the end: the stored rows stay for the next run.
        return true
    }

    private fun getLastLocation(): Location? {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationManager.getLastKnownLocation(LocationManager.FUSED_PROVIDER)
        } else {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }
        return location ?: locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .minByOrNull { it.accuracy }
    }

    private fun sendLocations(params: JobParameters?, gpsLocation: GpsLocation?) {
        CoroutineScope(Dispatchers.IO).launch {
            val gpsLocationDao = AppDatabase.getInstance(applicationContext)?.gpsLocationDao()
            gpsLocation?.let { gpsLocationDao?.insertGpsLocation(it) }
            val gpsLocations = gpsLocationDao?.loadAllGpsLocation() ?: gpsLocation?.let { listOf(it) } ?: emptyList()
            if (gpsLocations.isNotEmpty()) {
                val gpsBody = GpsBody(
                    pref.getStringPref(applicationContext, "UserEmail"),
                    pref.getStringPref(applicationContext, "AuthToken"),
                    gpsLocations.map {
                        UserTrackingDetails(it.address, it.statusOfGPS, it.latitude, it.longitude, it.locationDateTime)
                    }
                )
                try {
                    val response = ApiClient.getClient()?.create(ApiInterface::class.java)
                        ?.sendLatLngs(gpsBody)?.execute()
                    if (response?.isSuccessful == true) {
                        gpsLocationDao?.deleteTableRecords()
                    }
                } catch (e: Exception) {
                    Log.d("GpsTrackingService", "sendLatLngs: ${e.message}")
                }
            }
            jobFinished(params, false)
            // The job runs once per schedule, so the next run is scheduled here.
            GPSReceiver().startBackgroundTask(applicationContext)
        }
    }
}
