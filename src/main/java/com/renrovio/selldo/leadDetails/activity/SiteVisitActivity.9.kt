package com.renrovio.selldo.leadDetails.activity

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog

class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    private lateinit var dataBind: ActivitySiteVisitBinding

    /**
     * Stays empty until convertTimeAccordingToTimeZone runs.
     */
    private var scheduledOn: String = ""

    // Shows the entered schedule time in the user's timezone and stores its UTC form in scheduledOn.
    private fun convertTimeAccordingToTimeZone(): String {
        val scheduleOnText = dataBind.inputScheduleOn.getText().toString()
        Log.d(
            "TAG",
            "convertTimeAccordingToTimeZone: $scheduleOnText"
        )

        // The field text must match the ISO pattern with milliseconds and a literal Z. It is
        // reformatted to the 12-hour pattern that the converted result is parsed back with below.
        val dubaiTime = AppUtils.changeDateFormat(
            scheduleOnText,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy, hh:mm a"
        )

        val indianTime = DateTimeUtils.convertDubaiToIndiaUTC(
            dubaiTime,
            dataBind.inputTimeZone.getText().toString()
        )
        // The shown time uses a 24-hour clock and drops seconds.
        val indDate = AppUtils.changeDateFormat(indianTime, "dd-MM-yyyy, hh:mm a", "yyyy-MM-dd'T'HH:mm")
        dataBind.tvTimeZoneDateTime.text = "Will be scheduled in your timezone at $indDate"

        // Rewrites the UTC "Z" suffix as an explicit zero offset with milliseconds, so
        // "T10:30:00Z" is stored as "T10:30:00.000+00:00".
        scheduledOn = DateTimeUtils.convertToUtcDateTime(
            scheduleOnText,
            dataBind.inputTimeZone.getText().toString()
        ).replace("Z", ".000+00:00")

        return indDate
    }

    override fun onStarted(requestCode: Int, vararg param: Any) {
    }

    override fun setContextDialog(context: Context?) {
    }

    companion object
}
