/*
 * Takes a picked date in epoch milliseconds, reads its year, month and day through the shared
 * Calendar, joins them into a year-month-day string and writes the converted result into the text
 * field.
 */
package com.renrovio.selldo.customReports

import com.renrovio.selldo.customReports.utils.Common
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

internal class DateFilterDialogDatePicked(
    private val calendar: Calendar,
    private val textField: TextInputEditText,
) : (Long) -> Unit {
    override fun invoke(selectedDate: Long) {
        calendar.timeInMillis = selectedDate
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so a March pick reads as 2 and is stored as 3 before it is
        // formatted.
        val month: Int = (calendar.get(Calendar.MONTH) + 1)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Format the date as yyyy-mm-dd
        val selectedDate = (year.toString() + "-"
                + Common.formatDateAndTime(month) + "-"
                + Common.formatDateAndTime(day))
        textField.setText(Common.convertDateFormat(selectedDate))
    }
}
