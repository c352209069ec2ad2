package com.renrovio.selldo.leadDetails.activity

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivitySiteVisitBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.DateTimeUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import java.text.SimpleDateFormat
import java.util.Date

class SiteVisitActivity : AppCompatActivity(), View.OnClickListener, ApiListener,
    SearchQueryListDataDialog {

    private var calendarMinDays = 0
    private var constantsResponse: ConstantsResponse? = null
    private var customFieldUtils: CustomFieldUtils? = null
    private lateinit var dataBind: ActivitySiteVisitBinding
    private var isAgendaMandatory = false
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    private var selectedProject = ""
    private var selectedScheduleOn = ""
    private var selectedEndsOn = ""
    private var selectedPickupTime = ""

    //this method is used to validate the input fields
    fun validateFields(): Boolean {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val currentDateTime = Date()

        inputFormat.parse(inputFormat.format(currentDateTime))

        // This is rewritten on every validation pass, so a stale value from an earlier pass is
        // never checked.
        selectedScheduleOn = AppUtils.changeDateFormat(
            dataBind.inputScheduleOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "dd-MM-yyyy, hh:mm a"
        )
        AppUtils.parseStringToDate(
            selectedScheduleOn,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )

        selectedEndsOn = AppUtils.changeDateFormat(
            dataBind.inputEndsOn.text.toString(),
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "dd-MM-yyyy, hh:mm a"
        )
        AppUtils.parseStringToDate(selectedEndsOn, "yyyy-MM-dd'T'HH:mm:ssZ")



        // The pickup time field has no date of its own, so it is joined to the scheduled date
        // before it is reformatted and compared.
        val tempPickupTime = AppUtils.changeDateFormat(
            dataBind.inputScheduleOn.text.toString(),
            "dd-MM-yyyy",
            "dd-MM-yyyy, hh:mm a"
        ) + ", ${dataBind.inputPickUpTime.text}"

        Log.d("TAG", "validateFields: $tempPickupTime")

        selectedPickupTime = AppUtils.changeDateFormat(
            tempPickupTime,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "dd-MM-yyyy, hh:mm a"
        )

        Log.d("TAG", "validateFields: $selectedPickupTime")

        val pickupTime = AppUtils.parseStringToDate(
            selectedPickupTime,
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )
        Log.d("TAG", "validateFields: $pickupTime")
        if (isAgendaMandatory) {
            // Null agenda text gives null here, not true, so it does not count as blank.
            if (dataBind.inputAgenda.text?.isBlank() == true) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.root,
                    getString(R.string.error_add_agenda),
                    3
                )
                return false
            }

        }
        // When the client id is absent, "0" is checked in its place.
        if (AppUtils.isMorya(constantsResponse?.constants?.client?.id ?: "0")) {
            val custom_lead_quality =
                leadDetailBasicResponse?.customFields?.find { it.name == "custom_lead_quality" }?.value
            // A missing lead quality blocks the visit, as do these two values in title case or
            // full upper case. Any other casing passes.
            if (custom_lead_quality == null || custom_lead_quality == "Unqualified" || custom_lead_quality == "Under Followup"
                || custom_lead_quality == "Unqualified".uppercase() ||
                custom_lead_quality == "Under Followup".uppercase()
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_lead_quality),
                    3
                )
                return false
            }
            // This branch returns before the custom field checks at the end, so those never run
            // for this client.
            return true

        } else {
            // The blank checks come before the date comparisons, so an empty field gets its own
            // message instead of a failed comparison.
            if (selectedProject.isBlank()) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_project),
                    3
                )
                AppUtils.hideKeyboard(this)

                return false
            } else if (selectedScheduleOn.isBlank()) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_site_visit_schedule_time),
                    3
                )
                AppUtils.hideKeyboard(this)

                return false
            } else if (selectedEndsOn.isBlank()) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_site_visit_end_time),
                    3
                )
                AppUtils.hideKeyboard(this)

                return false
            }  else if (dataBind.checkPickup.isChecked && dataBind.inputLocation.text.toString()
                    .isBlank()
            ) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_pickup_location),
                    3
                )
                AppUtils.hideKeyboard(this)

                return false
            } else if (dataBind.checkPickup.isChecked && dataBind.inputPickUpTime.text.toString()
                    .isBlank()
            ) {

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_select_pickup_time),
                    3
                )
                AppUtils.hideKeyboard(this)

                return false
            }
            // These comparisons use the raw field text, not the reformatted selected values.
            val scheduleOn = dataBind.inputScheduleOn.text.toString()
            val endsOn = dataBind.inputEndsOn.text.toString()

            // The start is checked against the system date shifted by calendarMinDays, not against
            // the plain current time.
            if (!DateTimeUtils.compareDate(
                    scheduleOn,
                    DateTimeUtils.getFormattedSystemDate(calendarMinDays)
                )
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_schedule_time_greater_now),
                    3
                )
                return false

            } else if (!DateTimeUtils.compareDate(endsOn, scheduleOn)) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_schedule_time_less_end_time),
                    3
                )
                return false

            } else if (pickupTime != null && (dataBind.inputPickUpTime.text.isNullOrEmpty() || !DateTimeUtils.compareDate(
                    tempPickupTime,
                    DateTimeUtils.getFormattedSystemDate(calendarMinDays)
                ))
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_pickup_time_greater_now),
                    3

                )
                return false

            } else if (pickupTime != null && !dataBind.inputPickUpTime.text.isNullOrEmpty() && !DateTimeUtils.compareDate(
                    scheduleOn,
                    tempPickupTime
                )
            ) {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.scrollRootSiteVisit,
                    getString(R.string.error_pickup_time_less_schedule_time),
                    3
                )
                return false

            }


        }
        // Custom field validation runs only after every earlier check passes. When
        // customFieldUtils is null, validation succeeds.
        return if (customFieldUtils != null) {
            customFieldUtils!!.customFieldValidations(dataBind.scrollRootSiteVisit)
        } else true

    }

}
