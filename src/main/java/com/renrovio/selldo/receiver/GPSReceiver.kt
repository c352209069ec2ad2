/*
 * Reacts to broadcasts carrying a "key_gps_receiver" extra. A value of "start" schedules
 * GpsTrackingService as a JobScheduler job, and "stop" cancels every job scheduled by the app. The
 * job is scheduled only when the location tracking permission from LocationUtils is granted;
 * otherwise the call does nothing. The scheduler, component and job info are stored in fields, but
 * each call fetches them again from the context it receives.
 */
package com.renrovio.selldo.receiver

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.service.GpsTrackingService
import com.renrovio.selldo.utils.LocationUtils

class GPSReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.i("Info", "GPS Receiver Action = ${intent.getStringExtra("key_gps_receiver")}")
        // equals on a missing extra returns false, so an absent or unknown value leaves the jobs
        // unchanged.
        if (intent.getStringExtra("key_gps_receiver").equals("start")) {
            startBackgroundTask(context)
        } else if (intent.getStringExtra("key_gps_receiver").equals("stop")) {
            stopBackgroundTask(context)
        }
    }

    private var jobScheduler: JobScheduler? = null
    private var componentName: ComponentName? = null
    private var jobInfo: JobInfo? = null

    fun startBackgroundTask(context: Context?) {
        // Initialise Locationtracking service
        if (context != null && ContextCompat.checkSelfPermission(
                context,
                LocationUtils.trackingPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            componentName = ComponentName(context, GpsTrackingService::class.java)
            // The job id is fixed at 1, so scheduling again replaces the pending job instead of
            // adding one. The first run waits at least AppConsts.GPS_INTERVAL milliseconds.
            // setPersisted keeps the job across reboots, which the platform allows only when the
            // app holds the boot-completed permission.
            jobInfo =
                JobInfo.Builder(1, componentName!!).setPersisted(true)
                    .setMinimumLatency(AppConsts.GPS_INTERVAL.toLong())
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setRequiresCharging(false)
                    .build()
            if (jobInfo != null && jobScheduler != null) {
                jobScheduler?.schedule(jobInfo!!)
            }
        }
    }

    private fun stopBackgroundTask(context: Context?) {
        jobScheduler = context?.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        if (jobScheduler != null) {
            // cancelAll removes every job of this app, not only the tracking job with id 1.
            jobScheduler?.cancelAll()
        }
    }
}
