package com.renrovio.selldo.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    /**
     * Builds the current time, shifted by calendarMinDays days, as "dd-MM-yyyy, hh:mm a", the
     * pattern compareDates parses. A null or 0 shift gives the current day.
     */
    fun getFormattedSystemDate(calendarMinDays: Int? = 0): String {
        var calendar: Calendar = Calendar.getInstance()
        if(calendarMinDays != null)
            calendar.add(Calendar.DATE, calendarMinDays)
        // The zone is set after the shift, so the fields read below come from the app's zone, not
        // the device's.
        calendar.timeZone = TimeZone.getTimeZone(AppUtils.getTimeZone())
        // Zero-pads by prefixing "0" and keeping the last two characters: 7 gives "07", 17 gives
        // "17".
        var day = ("0" + calendar[Calendar.DAY_OF_MONTH]).takeLast(2)
        var month = ("0" + (calendar[Calendar.MONTH] + 1)).takeLast(2)
        var year = "" + calendar[Calendar.YEAR]
        var formattedDate = "$day-$month-$year"

        var hour = calendar[Calendar.HOUR_OF_DAY]
        var pmIndicator: String = "AM"
        // Maps 24-hour to 12-hour: 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 become 1 to 11
        // PM. For example, 15:07 gives "03:07 PM".
        when {
            hour == 0 -> {
                hour += 12
            }

            hour == 12 -> {
                pmIndicator = "PM"
            }

            hour > 12 -> {
                hour -= 12
                pmIndicator = "PM"
            }
        }
        var min = ("0" + calendar[Calendar.MINUTE]).takeLast(2)
        var hr = ("0" + hour).takeLast(2)
        formattedDate += ", $hr:$min $pmIndicator"
        return formattedDate


    }
    fun compareDates(dateString1: String, dateString2: String): Int {
        // Both strings are parsed with the device's default zone, so they are compared on equal
        // terms.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)

        // Parse the first date
        val date1: Date
        try {
            date1 = dateFormat.parse(dateString1)
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure also returns -1, the same value as "first date is earlier".
            return -1 // Error parsing first date
        }

        // Parse the second date
        val date2: Date
        try {
            date2 = dateFormat.parse(dateString2)
        } catch (e: Exception) {
            e.printStackTrace()
            return -1 // Error parsing second date
        }

        // Compare the dates
        return date1.compareTo(date2)
    }


    fun compareDate(dateString1: String, dateString2: String): Boolean {

        Log.d("TAG", "compareDate: $dateString1\t $dateString2")
        val comparisonResult = compareDates(dateString1, dateString2)
        // True only when the first date is strictly later. Equal dates and parse failures give
        // false.
        if (comparisonResult > 0)
            return true
        return false
    }

    fun convertToUtcDateTime(dubaiTime: String, timeZone: String): String {
        // Create SimpleDateFormat for the input date string
        val inputDateFormat = SimpleDateFormat("dd-MM-yyyy, hh:mm a", Locale.ENGLISH)
        // The input has no zone of its own; it is read as local time in timeZone.
        inputDateFormat.timeZone = TimeZone.getTimeZone(timeZone)

        // Parse the input date string to a Date object
        val date: Date? = try {
            inputDateFormat.parse(dubaiTime)
        } catch (e: Exception) {
            null
        }
        if (date == null) {
            return "Invalid format" // Handle invalid date error
        }

        // Create SimpleDateFormat for the output date string in UTC
        val outputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        outputDateFormat.timeZone =
            TimeZone.getTimeZone("UTC") // Set the timezone to UTC for output

        // Return the formatted date string in UTC
        return outputDateFormat.format(date)
    }

    /**
     * The input is read in timezone and rendered in the app's zone. The trailing 'Z' is literal
     * text.
     */
    fun convertDubaiToIndiaUTC(dubaiTime: String, timezone: String): String {
        // Define the input time format (e.g., "2024-10-19T15:04:05")
        val dubaiFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        dubaiFormat.timeZone = TimeZone.getTimeZone(timezone)

        // Parse the time string as a Date object in the given time zone
        val dubaiDate = dubaiFormat.parse(dubaiTime) ?: return "" // Handle null parsing result

        // Define the output time format with a literal 'Z' suffix (e.g., "2024-10-19T15:04:05Z")
        val indiaFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        indiaFormat.timeZone = TimeZone.getTimeZone(AppUtils.getTimeZone()) // Set timezone to the app's time zone

        // Format the date in the app's time zone
        return indiaFormat.format(dubaiDate)
    }


    fun convertDateToUtc(dateString: String): String {
        // Define the format of the input date string
        val inputFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a", Locale.ENGLISH)

        // Parse the input date string into a LocalDateTime object
        val localDateTime = LocalDateTime.parse(dateString, inputFormat)

        // Treat the original date as being in the app's time zone and convert to UTC
        val zonedDateTime =
            localDateTime.atZone(ZoneId.of(AppUtils.getTimeZone())).toInstant().atZone(
                ZoneId.of("UTC")
            )

        zonedDateTime.format(inputFormat)
        // Format the UTC date-time as a String in the desired format
        return zonedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    }


    /**
     * Returns end minus start in whole days, negative when end is before start. Input not in
     * yyyy-MM-dd throws.
     */
    fun calculateDateDifference(startDate: String, endDate: String): Long {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // Parse the input dates
        val start = LocalDate.parse(startDate, formatter)
        val end = LocalDate.parse(endDate, formatter)

        // Calculate the difference in days
        return ChronoUnit.DAYS.between(start, end)
    }
}
