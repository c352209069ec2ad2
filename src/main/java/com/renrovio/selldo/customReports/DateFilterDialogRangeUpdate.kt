/*
 * Fills the date filter dialog from a stored range string: it enables Apply, splits the range into
 * start and end dates, writes both converted dates, and copies the from and to times held on the
 * view.
 */
package com.renrovio.selldo.customReports

import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.CustomReportDateFilterBinding

internal class DateFilterDialogRangeUpdate(
    private val alertBinding: CustomReportDateFilterBinding,
    private val view: CustomReportDetailsView,
) : (String?) -> Unit {
    override fun invoke(dateRange: String?) {
        if (!dateRange.isNullOrEmpty()) {
            alertBinding.btnApply.isEnabled = true
            // A range such as "[a..b]" splits on ".." into "[a" and "b]"; any other range splits
            // on commas, so it must contain a separator or there is no second part to read.
            val splitDates = if (dateRange.contains("..")) dateRange.split("..") else dateRange.split(",")
            // Only the brackets are stripped here, so any spaces around the separator stay on the
            // dates.
            val startDate = splitDates[0].replace("[", "")
            val endDate = splitDates[1].replace("]", "")
            alertBinding.inputStartDate.setText(Common.convertDateFormat(startDate))
            alertBinding.inputEndDate.setText(Common.convertDateFormat(endDate))
            // Set the to & from time
            alertBinding.inputFromTime.setText(view.dateRangeTime.first)
            // A null or empty range skips this whole block, which leaves Apply and every field
            // unchanged.
            alertBinding.inputToTime.setText(view.dateRangeTime.second)
        }
    }
}
