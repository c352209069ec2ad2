/*
 * Drawer toggle for HomeActivity that refreshes the attendance widgets each time the drawer opens.
 * The work runs only when the constants response reports attendance as enabled. It then calls the
 * clock-in/out type API and reads the activity's current status string. From that string it shows
 * or hides a total-hours label and sets the button's label and tint.
 */
package com.renrovio.selldo.home.activity

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.renrovio.selldo.R
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.webservice.ApiCall

class HomeActivityDrawerToggle(
    private val activity: HomeActivity,
    layout: DrawerLayout
) : ActionBarDrawerToggle(activity, layout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        // A null anywhere in this chain counts as disabled, because null == true is false.
        if (activity.viewModel.constantsResponse?.constants?.clientConfiguration?.featuresEnabled?.attendance == true) {
            ApiCall(activity).getClockInClockOutType(activity.dashboardRepository)

            // The total is the time from the stored clock-in time to the current UTC time. The two
            // patterns differ only in the milliseconds part.
            if (activity.clockInClockOutStatus == "clock_out") {
                AppUtils.show(activity.tvClockInClockOutTotalWorkingHours)
                // If clockInTime is null, the label is still shown but keeps its previous text.
                activity.clockInTime?.let {
                    activity.tvClockInClockOutTotalWorkingHours.text =
                        "${
                            activity.getString(R.string.total_hours)
                        }${
                            activity.calculateTimeDifference(
                                it,
                                activity.getCurrentTimeInUTC(),
                                "yyyy-MM-dd'T'HH:mm:ssZ",
                                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                            )
                        }"
                }
            }

            // Only the exact value "clock_in" gives the clock-in label, the accent tint and a
            // hidden total. Any other value, including "clock_out" or null, takes the else branch,
            // which shows the clock-out label with the failure colour.
            if (activity.clockInClockOutStatus == "clock_in") {
                activity.btnClockInClockOut.let { button ->
                    button.text = activity.getString(R.string.clock_in)
                    button.background.setTint(
                        ContextCompat.getColor(
                            button.context,
                            R.color.colorAccent
                        )
                    )
                }
                AppUtils.hide(activity.tvClockInClockOutTotalWorkingHours)
            } else {
                activity.btnClockInClockOut.let { button ->
                    button.text = activity.getString(R.string.clock_out)
                    button.background.setTint(
                        ContextCompat.getColor(
                            button.context,
                            R.color.color_failure
                        )
                    )
                }
            }
        }
    }
}
