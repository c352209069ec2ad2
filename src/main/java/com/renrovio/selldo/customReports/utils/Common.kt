/*
 * Shared constants and helpers for the custom reports screens. It holds the bracketed
 * filter-parameter keys, option maps that pair API values with display labels, chart colors,
 * number and currency formatting, and date ranges for preset date filters. Each filter key embeds
 * a fixed index that matches the FILTER_* integers. Date presets go through
 * getDatesBasedOnSelection, which hands quarter, month and week bounds to private helpers built on
 * LocalDate.now(). Amounts go through formatAmount, which uses the currency code from AppUtils to
 * pick lakh/crore, B/M or grouped formatting. The option getters and functions build a new mutable
 * map or list on every access, so edits by one caller do not reach another.
 */
package com.renrovio.selldo.customReports.utils

import android.content.Context
import android.graphics.Color
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.utils.AppUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Month
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object Common {

    /**
     * Fixed English locale for the SimpleDateFormat instances below, so month names and the AM/PM
     * marker come out in English whatever the device language is.
     */
    private val deviceLocale = Locale.ENGLISH

    /**
     * The key's first bracket holds the field's index, and it matches FILTER_REPORT_NAME through
     * FILTER_IS_DEFAULT (0 to 6). Each field has an operator value/label pair and a value entry.
     */
    const val REPORT_NAME_OPERATOR_VALUE = "filterParams[0][name][operator][value]"
    const val REPORT_NAME_OPERATOR_LABEL = "filterParams[0][name][operator][label]"
    const val REPORT_NAME_VALUE_VALUE = "filterParams[0][name][value]"
    const val ENTITY_TYPE_OPERATOR_VALUE = "filterParams[1][entity_type][operator][value]"
    const val ENTITY_TYPE_OPERATOR_LABEL = "filterParams[1][entity_type][operator][label]"
    const val ENTITY_TYPE_VALUE_VALUE = "filterParams[1][entity_type][value][value]"
    const val ENTITY_TYPE_VALUE_LABEL = "filterParams[1][entity_type][value][label]"
    const val REPORT_TYPE_OPERATOR_VALUE = "filterParams[2][report_type][operator][value]"
    const val REPORT_TYPE_OPERATOR_LABEL = "filterParams[2][report_type][operator][label]"
    const val REPORT_TYPE_VALUE_VALUE = "filterParams[2][report_type][value][value]"
    const val REPORT_TYPE_VALUE_LABEL = "filterParams[2][report_type][value][label]"

    const val CHART_TYPE_OPERATOR_VALUE = "filterParams[3][chart_type][operator][value]"
    const val CHART_TYPE_OPERATOR_LABEL = "filterParams[3][chart_type][operator][label]"
    const val CHART_TYPE_VALUE_VALUE = "filterParams[3][chart_type][value][value]"
    const val CHART_TYPE_VALUE_LABEL = "filterParams[3][chart_type][value][label]"

    const val CREATED_AT_OPERATOR_VALUE = "filterParams[4][created_at][operator][value]"
    const val CREATED_AT_OPERATOR_LABEL = "filterParams[4][created_at][operator][label]"
    const val CREATED_AT_VALUE_VALUE = "filterParams[4][created_at][value]"
    /**
     * Range operators nest start_date and end_date under the field's value key, in place of the
     * single value key.
     */
    const val CREATED_AT_VALUE_START_DATE_VALUE = "filterParams[4][created_at][value][start_date]"
    const val CREATED_AT_VALUE_END_DATE_VALUE = "filterParams[4][created_at][value][end_date]"
    const val UPDATED_AT_VALUE_START_DATE_VALUE = "filterParams[5][updated_at][value][start_date]"
    const val UPDATED_AT_VALUE_END_DATE_VALUE = "filterParams[5][updated_at][value][end_date]"

    const val UPDATED_AT_OPERATOR_VALUE = "filterParams[5][updated_at][operator][value]"
    const val UPDATED_AT_OPERATOR_LABEL = "filterParams[5][updated_at][operator][label]"
    const val UPDATED_AT_VALUE_VALUE = "filterParams[5][updated_at][value]"

    const val IS_DEFAULT_OPERATOR_VALUE = "filterParams[6][is_default][operator][value]"
    const val IS_DEFAULT_OPERATOR_LABEL = "filterParams[6][is_default][operator][label]"
    const val IS_DEFAULT_VALUE_VALUE = "filterParams[6][is_default][value][value]"
    const val IS_DEFAULT_VALUE_LABEL = "filterParams[6][is_default][value][label]"

    /**
     * Global search uses index 0, the same slot as the report-name keys.
     */
    const val GLOBAL_SEARCH_OPERATOR_VALUE = "filterParams[0][global][operator][value]"
    const val GLOBAL_SEARCH_OPERATOR_LABEL = "filterParams[0][global][operator][label]"
    const val GLOBAL_SEARCH_VALUE_VALUE = "filterParams[0][global][value]"


    /**
     * Shared-preference keys for the stored filter state. clearFilter resets both of them.
     */
    const val FILTER_ARRAY = "filter_array"
    const val FILTER_MAP = "filter_map"
    const val FILTER_REPORT_NAME = 0
    const val FILTER_ENTITY_TYPE = 1
    const val FILTER_REPORT_TYPE = 2
    const val FILTER_CHART_TYPE = 3
    const val FILTER_CREATED_AT = 4
    const val FILTER_UPDATED_AT = 5
    const val FILTER_IS_DEFAULT = 6
    /**
     * CUSTOM_DATE_RANGE and FILTER_BETWEEN hold the same string, which is also the "Custom" entry
     * in dateFilter.
     */
    const val FILTER_NOT_BETWEEN = "not_between"
    const val FILTER_BETWEEN = "between"
    const val CUSTOM_DATE_RANGE = "between"

    const val FILTER_IS_EMPTY = "is_empty"

    const val FILTER_IS_NOT_EMPTY = "is_not_empty"

    const val FILTER_IS_NULL = "is_null"

    const val FILTER_IS_NOT_NULL = "is_not_null"


    const val ONE_DIMENSIONAL = "one_dimensional"

    const val MULTI_DIMENSIONAL = "multi_dimensional"

    const val PIE_CHART = "pie"

    const val TABLE = "table"

    const val BAR_CHART = "bar"

    /**
     * Writes empty strings under both keys rather than removing them, so readers see "" and not a
     * missing preference.
     */
    fun clearFilter(context: Context) {
        SharedPrefConsts.setStringPref(context, FILTER_ARRAY, "")
        SharedPrefConsts.setStringPref(context, FILTER_MAP, "")
    }

    /**
     * Each triple holds the field key, its display label and its input widget kind. The list order
     * follows the FILTER_* indices 0 to 6.
     */
    val triplets: ArrayList<Triple<String, String, String>> get() {
        return arrayListOf(
            Triple("name", "Report Name", "TEXT_FIELD"),
            Triple("entity_type", "Entity Type", "PICK_LIST"),
            Triple("report_type", "Report Type", "PICK_LIST"),
            Triple("chart_type", "Chart Type", "PICK_LIST"),
            Triple("created_at", "Created At", "DATETIME_PICKER"),
            Triple("updated_at", "Updated At", "DATETIME_PICKER"),
            Triple("is_default", "System Default", "TOGGLE"),

            )
    }

    fun sortingColumnDetails() = mutableMapOf(
        "created_at" to "Created At",
        "updated_at" to "Updated At",
    )

    fun sortingOrderDetails() = mutableMapOf(
        "desc" to "Descending",
        "asc" to "Ascending",
    )

    /**
     * Keys are the operator values that are sent, and values are the labels shown. mutableMapOf
     * keeps insertion order, so the display order follows this listing.
     */
    val textFieldsFiltersValues get() = mutableMapOf(
        "equal" to "Equal",
        "not_equal" to "Not Equal",
        "contains" to "Contains",
        "not_contains" to "not Contains",
        "in" to "In",
        "not_in" to "Not in",
        "begins_with" to "Begins With",
        "is_empty" to "Is Empty",
        "is_not_empty" to "Is Not Empty"
    )

    /**
     * The null checks carry set-style labels here: "is_not_null" shows as "Is Set" and "is_null"
     * as "Is Not Set".
     */
    val pickListFilterValues get() = mutableMapOf(
        "equal" to "Equal",
        "not_equal" to "Not Equal",
        "is_not_null" to "Is Set",
        "is_null" to "Is Not Set",
        "in" to "In",
        "not_in" to "Not in"
    )

    val dateTimePickerFilterValues get() = mutableMapOf(
        "greater" to "Greater Than",
        "greater_or_equal" to "Greater or Equals",
        "less" to "Less",
        "less_or_equal" to "Less or Equals",
        "between" to "Between",
        "not_between" to "Not Between",
        "is_not_null" to "Is Set",
        "is_null" to "Is Not Set"
    )

    val toggleValues get() = mutableMapOf(
        "equal" to "Equal",
        "not_equal" to "Not Equal"
    )

    val entityTypeFilterValues get() = mutableMapOf(
        "site_visit" to "Site Visit",
        "lead" to "Lead",
        "follow_up" to "Follow up",
        "call" to "Call",
        "booking_detail" to "Booking Details",
        "lead_sales_change_log" to "Lead sales change log",
        "project_unit" to "Project Unit",
        "tat" to "Turn Around Time",
        "roi_config" to "ROI Tracking",
        "brokerage_invoice" to "Brokerage Invoice",
    )

    val chartTypeValues get() = mutableMapOf(
        "bar" to "Bar",
        "pie" to "Pie",
        "table" to "table",
    )

    val reportTypesValues get() = mutableMapOf(
        "one_dimensional" to "One Dimensional",
        "multi_dimensional" to "Multi Dimensional",
    )

    val defaultValues get() = mutableMapOf(
        "true" to "Yes",
        "false" to "No",
    )

    /**
     * Eleven opaque colors built from hex strings on each access. "#b2596e" appears at both the
     * fifth and the eleventh positions.
     */
    val chartColors: ArrayList<Int> get() {
        return arrayListOf(
            hexToRgb("#7856ff"),
            hexToRgb("#ff7557"),
            hexToRgb("#80e1d9"),
            hexToRgb("#f8bc3b"),
            hexToRgb("#b2596e"),
            hexToRgb("#72bef5"),
            hexToRgb("#ffb278"),
            hexToRgb("#0d7ea0"),
            hexToRgb("#3ba974"),
            hexToRgb("#ca80dc"),
            hexToRgb("#b2596e"),
        )
    }

    fun dateFilter() =
        mutableMapOf(
            "today" to "Today",
            "yesterday" to "Yesterday",
            "tomorrow" to "Tomorrow",
            "current_week" to "Current Week",
            "current_month" to "Current Month",
            "current_quarter" to "Current Quarter",
            "current_year" to "Current Year",
            "last_week" to "Last Week",
            "last_7_days" to "Last 7 Days",
            "last_15_days" to "Last 15 Days",
            "last_30_days" to "Last 30 Days",
            "last_90_days" to "Last 90 Days",
            "last_month" to "Last Month",
            "last_quarter" to "Last Quarter",
            "last_6_months" to "Last 6 Months",
            "last_year" to "Last Year",
            "next_week" to "Next Week",
            "next_7_days" to "Next 7 Days",
            "next_15_days" to "Next 15 Days",
            "next_30_days" to "Next 30 Days",
            "next_month" to "Next Month",
            "next_90_days" to "Next 90 Days",
            "next_quarter" to "Next Quarter",
            "next_year" to "Next Year",
            "before_current_date_and_time" to "Before Current Date and Time",
            "after_current_date_and_time" to "After Current Date and Time",
            "between" to "Custom",
        )

    /**
     * Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
     * anything else. Rebuilding the value with Color.rgb drops any alpha, so the result is always
     * fully opaque.
     */
    private fun hexToRgb(hexColor: String): Int {
        val parsedColor = Color.parseColor(hexColor)
        return Color.rgb(
            Color.red(parsedColor),
            Color.green(parsedColor),
            Color.blue(parsedColor)
        )
    }

    /**
     * Uses the default-locale number format with grouping and at most two fraction digits. For
     * example, 1234.5 becomes "1,234.5" in a US locale.
     */
    private fun formatToAccounting(value: Double): String {
        val formatter = NumberFormat.getNumberInstance()
        formatter.isGroupingUsed = true
        formatter.maximumFractionDigits = 2 // At most 2 decimal places
        return formatter.format(value)
    }

    /**
     * Formats to two decimals in Locale.US, so the separator is always '.', then trims trailing
     * zeros and a bare dot. For example, 12.50 gives "12.5", 3.00 gives "3" and 0.0 gives "0". Any
     * formatting exception yields "".
     */
    fun formatNumber(number: Double): String {
        return try {
            String.format(Locale.US, "%.2f", number).trimEnd('0').trimEnd('.')
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Scales by crore (1_00_00_000) or lakh (1_00_000) before formatting. DecimalFormat applies
     * only the last grouping interval of the pattern, which is three digits here. For example,
     * 25,000,000 gives 2.5, which becomes "2.5 Cr", and 150,000 gives "1.5 L". Zero and negative
     * amounts return "0".
     */
    private fun formatIndianCurrency(amount: Double): String {
        val formatter = DecimalFormat("##,##,##,##,##0.##")

        var amountStr = if (amount > 0) {
            formatter.format(amount / when { amount >= 1_00_00_000 -> 1_00_00_000.0; amount >= 1_00_000 -> 1_00_000.0; else -> 1.0 })
        } else {
            "0"
        }

        if (amountStr.endsWith(".00")) {
            amountStr = amountStr.substring(0, amountStr.length - 2)
        }

        when {
            // These thresholds match the divisors chosen above, so a value scaled by crore always
            // gets " Cr" and one scaled by lakh gets " L".
            amount >= 1_00_00_000 -> amountStr += " Cr"  // Crores
            amount >= 1_00_000 -> amountStr += " L"  // Lakhs
        }

        return amountStr
    }

    /**
     * Non-INR amounts of a billion or more, or of a million or more, are scaled and shown with
     * four decimals in the default locale. For example, 2,500,000 becomes "2.5000 M". Zero and
     * negative amounts of any currency return "0".
     */
    fun formatAmount(amount: Double, context: Context): String {
        val currencyCode = AppUtils.currencyCode(context)

        return if (currencyCode == "INR") {
            formatIndianCurrency(amount)
        } else {
            if (amount > 0) {
                if (amount >= 1_000_000_000) {
                    String.format(
                        Locale.getDefault(),
                        "%.4f B",
                        amount / 1_000_000_000
                    )  // Billions
                } else if (amount >= 1_000_000) {
                    String.format(
                        Locale.getDefault(),
                        "%.4f M",
                        amount / 1_000_000
                    )       // Millions
                } else {
                    formatToAccounting(formatNumber(String.format(Locale.US, "%.4f", amount).toDouble()).toDouble())
                }
            } else {
                "0"
            }
        }
    }

    /**
     * The zero-total guard prevents Infinity or NaN from reaching formatNumber. For example, a
     * value of 1 with a total of 3 gives 33.333…, which becomes "33.33".
     */
    fun calculatePercentage(value: Double, total: Double): String {
        if (total == 0.0) {
            return "0"
        }
        val percentageValue = (value / total) * 100
        return formatNumber(percentageValue)
    }

    /**
     * Most keys return a list of two LocalDates, start then end, with both days included. The
     * rolling last_N_days and next_N_days keys instead return a single ClosedRange<LocalDate>, and
     * unknown keys return an empty list, so callers must check the element type and the size.
     */
    fun getDatesBasedOnSelection(selection: String): List<Any> {
        val today = LocalDate.now()

        return when (selection) {
            "before_current_date_and_time" -> {
                // The open-ended "before" and "after" choices are bounded as a ten-year window
                // that ends or starts today.
                val tenYearsBefore = today.minusYears(10)
                listOf(tenYearsBefore, today)
            }

            "after_current_date_and_time" -> {
                val tenYearsAfter = today.plusYears(10)
                listOf(today, tenYearsAfter)
            }

            "current_year" -> {
                val startOfYear =
                    LocalDate.now().withMonth(1).withDayOfMonth(1) // January 1st of the current year
                val endOfYear = LocalDate.now().withMonth(12).withDayOfMonth(31) // December 31st
                listOf(startOfYear, endOfYear)
            }

            "last_year" -> {
                val startOfLastYear =
                    today.minusYears(1).withMonth(1).withDayOfMonth(1) // January 1st last year
                // Taking January 1st of last year, adding a year and subtracting a day lands on
                // December 31st of last year.
                val endOfLastYear =
                    today.minusYears(1).withMonth(1).withDayOfMonth(1).plusYears(1)
                        .minusDays(1) // December 31st last year
                listOf(startOfLastYear, endOfLastYear)
            }

            "next_year" -> {
                val startOfNextYear =
                    LocalDate.of(today.year + 1, 1, 1) // January 1st next year
                val endOfNextYear =
                    LocalDate.of(today.year + 1, 12, 31) // December 31st next year
                listOf(startOfNextYear, endOfNextYear)
            }

            "last_quarter" -> {
                val startDateAndEndDate = getLastQuarterStartDateAndEndDate()
                val startDate = startDateAndEndDate.first
                val endDate = startDateAndEndDate.second
                listOf(startDate, endDate)
            }

            "current_quarter" -> {
                val startDate = getCurrentQuarterStartDate()
                val endDate = getCurrentQuarterEndDate()
                listOf(startDate, endDate)
            }

            "next_quarter" -> {
                // The next quarter starts three months after the current quarter's start. In
                // November, for example, this gives January 1st to March 31st.
                val nextQuarterStartDate = getCurrentQuarterStartDate().plusMonths(3)
                val nextQuarterEndDate = nextQuarterStartDate
                    .plusMonths(3)
                    .minusDays(1)
                listOf(nextQuarterStartDate, nextQuarterEndDate)
            }

            "yesterday" -> listOf(today.minusDays(1), today.minusDays(1))
            "tomorrow" -> listOf(today.plusDays(1), today.plusDays(1))
            "last_month" -> getCurrentAndLastMonthData(today, 1)
            "current_month" -> getCurrentMonthDate(today)
            "current_week" -> getDatesForCurrentWeek(today)
            "last_week" -> getDatesForLastWeek(today)
            "next_week" -> {
                // dayOfWeek runs from Monday=1 to Sunday=7, so % 7 turns Sunday into 0 and the
                // subtraction lands on the latest Sunday, which is today when today is Sunday. On
                // a Wednesday it goes back 3 days. One week on gives next Sunday, and six more
                // days give next Saturday.
                val startDateNextWeek =
                    today.minusDays((today.dayOfWeek.value % 7).toLong()).plusWeeks(1)
                val endDateNextWeek =
                    today.minusDays((today.dayOfWeek.value % 7).toLong()).plusWeeks(1).plusDays(6)
                listOf(startDateNextWeek, endDateNextWeek)
            }
            "next_month" -> {
                // Moving to day 1 before adding months avoids day clamping. From January 31st this
                // gives February 1st, and the end is the first of March minus one day, the last
                // day of February.
                val startDateNextMonth = today.plusMonths(1).withDayOfMonth(1)
                val endDateNextMonth =
                    today.plusMonths(1).withDayOfMonth(1).plusMonths(1).minusDays(1)
                listOf(startDateNextMonth, endDateNextMonth)
            }

            "today" -> listOf(today, today)
            "between" -> listOf(today, today)
            // Range-based selections return a single-element list holding the date range
            "last_7_days" -> listOf(today.minusDays(6)..today)
            "last_6_months" -> getLast6MonthsStartAndEnd()
            "last_15_days" -> listOf(today.minusDays(14)..today)
            "last_30_days" -> listOf(today.minusDays(29)..today)
            "last_90_days" -> listOf(today.minusDays(89)..today)
            "next_7_days" -> listOf(today.plusDays(0)..today.plusDays(7))
            "next_15_days" -> listOf(today.plusDays(0)..today.plusDays(15))
            "next_30_days" -> listOf(today.plusDays(0)..today.plusDays(30))
            "next_90_days" -> listOf(today.plusDays(0)..today.plusDays(90))
            else -> emptyList() // Handle any other case
        }
    }

    private fun getLastQuarterStartDateAndEndDate(): Pair<LocalDate, LocalDate> {
        // The quarter before the current one, e.g. February gives October 1st of last year.
        val startDate = getCurrentQuarterStartDate().minusMonths(3)
        // The end is the day before the current quarter starts.
        val endDate = startDate.plusMonths(3).minusDays(1)
        return Pair(startDate, endDate)
    }

    private fun getCurrentMonthDate(today: LocalDate): List<LocalDate> {
        val firstDayOfCurrentMonth = today.withDayOfMonth(1)
        // The first of next month minus one day handles months of 28 to 31 days.
        val lastDayOfCurrentMonth = firstDayOfCurrentMonth.plusMonths(1).minusDays(1)
        return listOf(firstDayOfCurrentMonth, lastDayOfCurrentMonth)
    }

    private fun getCurrentQuarterStartDate(): LocalDate {
        val currentMonth = LocalDate.now().monthValue
        // Integer division rounds down to the quarter's first month. May (5) gives 4/3*3+1 = 4,
        // which is April, and December (12) gives 11/3*3+1 = 10, which is October.
        val startMonthOfCurrentQuarter = (currentMonth - 1) / 3 * 3 + 1
        return LocalDate.now().withMonth(startMonthOfCurrentQuarter).withDayOfMonth(1)
    }

    private fun getCurrentQuarterEndDate(): LocalDate {
        val startDateOfCurrentQuarter = getCurrentQuarterStartDate()
        return startDateOfCurrentQuarter.plusMonths(3).minusDays(1)
    }

    private fun getLast6MonthsStartAndEnd(): List<LocalDate> {
        val today = LocalDate.now()
        // minusMonths clamps the day to the target month's length, so from August 31st the start
        // is the last day of February.
        val startDate = today.minusMonths(6)
        val endDate = today.minusMonths(0)
        return listOf(startDate, endDate)
    }

    /**
     * Starts on the first day of the month `value` months back and spans `value` whole months.
     * With value 1 in March, this gives February 1st to the last day of February.
     */
    private fun getCurrentAndLastMonthData(today: LocalDate, value: Int): List<LocalDate> {
        val lastMonth = today.minusMonths(value.toLong())
        val firstDayOfLastMonth = lastMonth.withDayOfMonth(1)
        val lastDayOfLastMonth = firstDayOfLastMonth.plusMonths(value.toLong()).minusDays(1)
        return listOf(firstDayOfLastMonth, lastDayOfLastMonth)
    }

    private fun getDatesForCurrentWeek(today: LocalDate): List<LocalDate> {
        // The week starts on Sunday, with the same % 7 step as next_week, and ends on Saturday.
        var firstDayOfWeek = today.minusDays((today.dayOfWeek.value % 7).toLong())
        val lastDayOfWeek = firstDayOfWeek.plusDays(6)
        return listOf(firstDayOfWeek, lastDayOfWeek)
    }

    private fun getDatesForLastWeek(today: LocalDate): List<LocalDate> {
        val dayOfWeek = today.dayOfWeek.value
        // Goes back to this week's Sunday and then one more week. getDatesForCurrentWeek leaves a
        // Sunday unchanged, so the result is the previous Sunday through Saturday.
        val firstDayOfLastWeek = today.minusDays((dayOfWeek % 7).toLong()).minusWeeks(1)
        return getDatesForCurrentWeek(firstDayOfLastWeek)
    }

    /**
     * Turns a yyyy-MM-dd string into an abbreviated month, a two-digit day and the year.
     * SimpleDateFormat.parse throws ParseException on input it cannot read. New formatter
     * instances are created on each call because SimpleDateFormat holds mutable state.
     */
    fun convertDateFormat(dateString: String): String? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", deviceLocale)
        val outputFormat = SimpleDateFormat("LLL dd, yyyy", deviceLocale)

        val date: Date? = inputFormat.parse(dateString)
        return date?.let { outputFormat.format(it) }
    }

    /**
     * The dashboard form puts the 12-hour time in parentheses. The other form keeps the two
     * trailing spaces in its pattern, and they appear in the result.
     */
    fun convertTimeFormat(time: String, isForCustomDashboard: Boolean = false): String? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", deviceLocale)
        val outputFormat =
            if (isForCustomDashboard) {
                SimpleDateFormat("LLL dd, yyyy (hh:mm aa)", deviceLocale)
            } else {
                SimpleDateFormat("LLL dd, yyyy hh:mm aa  ", deviceLocale)
            }

        val date: Date? = inputFormat.parse(time)
        return date?.let { outputFormat.format(it) }
    }

    /**
     * Treats the zoneless timestamp as UTC and shifts it to the device's default zone, keeping the
     * same pattern. For example, 12:00:00 becomes 17:30:00 in a +05:30 zone, and the date rolls
     * over when the shift crosses midnight. Input that does not match throws
     * DateTimeParseException.
     */
    fun convertUtcToLocal(utcDateTime: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        val parsedDateTime = LocalDateTime.parse(utcDateTime, formatter)

        val utcZonedDateTime = parsedDateTime.atZone(ZoneId.of("UTC"))
        val localZonedDateTime = utcZonedDateTime.withZoneSameInstant(ZoneId.systemDefault())

        return localZonedDateTime.format(formatter)
    }

    /**
     * Zero-pads to two digits, so 7 becomes "07".
     */
    fun formatDateAndTime(dateOrTime: Int): String {
        return String.format(Locale.getDefault(), "%02d", dateOrTime)
    }


    /**
     * Converts a 24-hour time to 12-hour text. Hour 0 becomes "12 … AM", hour 12 stays PM, and
     * later hours subtract 12, so 15:05 becomes "03:05 PM".
     */
    fun convertTime(hour: Int, minute: Int): String {
        return when {
            hour == 0 -> "12:${formatDateAndTime(minute)} AM"
            hour < 12 -> "${formatDateAndTime(hour)}:${formatDateAndTime(minute)} AM"
            hour == 12 -> "${formatDateAndTime(hour)}:${formatDateAndTime(minute)} PM"
            else -> "${formatDateAndTime(hour - 12)}:${formatDateAndTime(minute)} PM"
        }
    }
}
