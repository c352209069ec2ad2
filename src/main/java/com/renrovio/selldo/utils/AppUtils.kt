/*
 * Shared helpers for views, text, dates, client checks, asset JSON, errors and intents. No state
 * is kept between calls. Most helpers that need the time zone, currency or client id read the
 * saved constants through ConstantUtils. The asset loaders find a JSON file named after the client
 * id or industry and parse it with Gson. handleException wraps risky calls throughout and turns a
 * failure into null. The date helpers try a list of patterns in order and format in the app's time
 * zone or the device's.
 */
package com.renrovio.selldo.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.SellDoApplication
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.JsonConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.customHandler.BookingHandler
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.lead.adapter.DialogListAdapter
import com.renrovio.selldo.login.activity.LoginActivity
import com.renrovio.selldo.model.ChangeLogModel
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.Requirement
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.UnknownHostException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * Helpers shared by every screen. Several names are called both as AppUtils.x(view) and, after a
 * member import, as view.x(); the extension forms carry their own JVM names so both can live here.
 */
object AppUtils {

    // ---------------------------
    //   Views
    // ---------------------------

    fun show(view: View?) {
        // A null view is ignored. The same holds for hide and invisible.
        view?.visibility = View.VISIBLE
    }

    @JvmName("showView")
    fun View.show() = show(this)

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmName("hideView")
    fun View.hide() = hide(this)

    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmName("invisibleView")
    fun View.invisible() = invisible(this)

    fun onClick(view: View, action: () -> Unit) {
        // The listener ignores the clicked view and just runs action.
        view.setOnClickListener { action() }
    }

    /**
     * Wires the end icon of layout: a tap empties its text, drops the value kept under tagId and
     * then runs onClear for fields that depend on this one.
     */
    fun clear(layout: TextInputLayout, @IdRes tagId: Int, onClear: (() -> Unit)? = null) {
        // Only a field with no end icon is switched to clear-text. An existing icon mode, such as
        // a dropdown arrow, is kept and only gets the new click listener.
        if (layout.endIconMode == TextInputLayout.END_ICON_NONE) {
            layout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        }
        layout.setEndIconOnClickListener {
            layout.editText?.text?.clear()
            // Clearing the tag as well means a value picked earlier is not sent after the text is
            // gone.
            layout.editText?.setTag(tagId, null)
            onClear?.invoke()
        }
    }

    @JvmName("clearLayout")
    fun TextInputLayout.clear(@IdRes tagId: Int, onClear: (() -> Unit)? = null) =
        clear(this, tagId, onClear)

    /**
     * A disabled field is also made unfocusable and drawn at half opacity, so it can neither be
     * typed into nor mistaken for active.
     */
    fun setEditTextEnability(editText: EditText, isNeedToEnable: Boolean) {
        editText.isEnabled = isNeedToEnable
        editText.isFocusable = isNeedToEnable
        editText.isFocusableInTouchMode = isNeedToEnable
        editText.alpha = if (isNeedToEnable) 1f else 0.5f
    }

    @JvmName("setEditTextEnabilityOf")
    fun EditText.setEditTextEnability(isNeedToEnable: Boolean) =
        setEditTextEnability(this, isNeedToEnable)

    /**
     * Lets a multi-line field scroll sideways inside a vertical scroll view: while the finger is
     * on the field, the parents stop taking the touch.
     */
    fun horizontalScrollInScrollView(editText: EditText) {
        editText.setHorizontallyScrolling(true)
        // Returning false lets the field handle the touch itself, so scrolling and cursor
        // placement still work.
        editText.setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            // Masking the action makes the up event count even when extra pointer bits are set.
            // Parents get the touch back once the finger lifts.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    fun convertDpToPx(dp: Int): Int {
        // System display metrics are used, so no context is needed. 8 dp at density 2.75 gives 22
        // px, and fractions are truncated.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Rounded rectangle: a stroke of color, filled with background when one is given (0 means
     * none), or with color itself when strokeColor is true. Width and radius are in dp.
     */
    fun setBackgroundWithRoundedBorder(
        context: Context?,
        @ColorRes color: Int,
        @ColorRes background: Int? = null,
        strokeWidth: Int = 1,
        cornerRadius: Int = 8,
        strokeColor: Boolean = false
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = convertDpToPx(cornerRadius).toFloat()
        // With a null context, only the shape and corner radius are set. There is no stroke and no
        // fill.
        if (context != null) {
            val colorValue = ContextCompat.getColor(context, color)
            drawable.setStroke(convertDpToPx(strokeWidth), colorValue)
            // When both a background and strokeColor are given, the background wins.
            when {
                background != null && background != 0 ->
                    drawable.setColor(ContextCompat.getColor(context, background))
                strokeColor -> drawable.setColor(colorValue)
            }
        }
        return drawable
    }

    fun setIconTintColor(image: ImageView, @ColorRes color: Int) {
        ImageViewCompat.setImageTintList(
            image, ColorStateList.valueOf(ContextCompat.getColor(image.context, color))
        )
    }

    /**
     * The button makes way for the progress bar while a request runs, and comes back after it.
     */
    fun updateLoaderVisibility(progressBar: ProgressBar, button: View, isShow: Boolean) {
        if (isShow) {
            progressBar.visibility = View.VISIBLE
            button.visibility = View.INVISIBLE
        } else {
            progressBar.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
        // The button is disabled as well as hidden, so a second request cannot be started while
        // one runs.
        button.isEnabled = !isShow
    }

    /**
     * Hides the button while the list scrolls down and brings it back when it scrolls up.
     */
    fun hideFabOnScroll(recyclerView: RecyclerView, fab: View) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A dy of 0 leaves the view as it is.
                if (dy > 0) {
                    // A FloatingActionButton uses its own animated hide and show. Any other view
                    // just switches between GONE and VISIBLE.
                    if (fab is FloatingActionButton) fab.hide() else hide(fab)
                } else if (dy < 0) {
                    if (fab is FloatingActionButton) fab.show() else show(fab)
                }
            }
        })
    }

    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        // When nothing has focus, a new unattached View is passed on in place of a focused one.
        val view = activity.currentFocus ?: View(activity)
        hideKeyboard(context, view)
    }

    fun hideKeyboard(context: Context?, view: View?) {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is hidden through the view's window token.
        view?.let { inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    @JvmName("hideKeyboardFrom")
    fun Context?.hideKeyboard(view: View) = hideKeyboard(this, view)

    // ---------------------------
    //   Text
    // ---------------------------

    /**
     * Appends a red "*" to text when the field is required. Readers strip one trailing "*" to get
     * the plain label back.
     */
    fun setRequiredIndicator(context: Context?, text: String, isRequired: Boolean? = true): CharSequence {
        // A null or false isRequired returns text unchanged.
        if (isRequired != true) return text
        val builder = SpannableStringBuilder(text).append("*")
        // Without a context the star is still appended, only uncoloured.
        context?.let {
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_failure)),
                text.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    fun boldText(text: String, start: Int, end: Int): CharSequence {
        val spannable = SpannableString(text)
        // Out-of-range bounds return the text unbolded. ("Hello", 1, 3) bolds "el", while start
        // greater than end changes nothing.
        if (start in 0..end && end <= text.length) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Colours every case-insensitive occurrence of query in the text already set on textView.
     */
    fun highlightSearchText(context: Context?, textView: TextView, query: String) {
        val text = textView.text.toString()
        // Checking for an empty query is required, because indexOf("") would match at every
        // position and the loop would never end.
        if (context == null || query.isEmpty()) return
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        var index = text.indexOf(query, ignoreCase = true)
        while (index >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(color), index, index + query.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search restarts after the match, so matches never overlap. "aaa" searched for
            // "aa" colours only the first two letters.
            index = text.indexOf(query, index + query.length, ignoreCase = true)
        }
        textView.text = spannable
    }

    /**
     * Returns value as text, or default when value is null or blank.
     */
    fun getDefaultString(value: Any?, default: String = ""): String {
        val text = value?.toString()
        // " " and null both give default, while "0" comes back as "0".
        return if (text.isNullOrBlank()) default else text
    }

    @JvmName("getDefaultStringOf")
    fun String?.getDefaultString(): String = getDefaultString(this)

    fun capitalize(value: String?): String {
        // Null and "" give "". Only the first character changes, so "mUMBAI" gives "MUMBAI".
        return value.orEmpty().replaceFirstChar { it.titlecase(Locale.ROOT) }
    }

    @JvmName("capitalizeOf")
    fun String.capitalize(): String = capitalize(this)

    /**
     * "site_visit_type" gives "Site Visit Type".
     */
    fun getReadableName(value: String?): String {
        // Empty pieces from repeated separators are dropped, so "site__visit" gives "Site Visit".
        return value.orEmpty().split("_", " ")
            .filter { it.isNotEmpty() }
            .joinToString(" ") { capitalize(it) }
    }

    @JvmName("getReadableNameOf")
    fun String.getReadableName(): String = getReadableName(this)

    /**
     * "Site Visit Type" gives "site_visit_type", the inverse of getReadableName.
     */
    fun getKeyFromReadableName(value: String): String {
        // "  Site Visit " gives "site_visit". Round-tripping through getReadableName keeps the key
        // as long as the key was all lowercase.
        return value.trim().lowercase(Locale.ROOT).split(" ", "_")
            .filter { it.isNotEmpty() }
            .joinToString("_")
    }

    @JvmName("getKeyFromReadableNameOf")
    fun String.getKeyFromReadableName(): String = getKeyFromReadableName(this)

    /**
     * Each comma separated key of csv in its readable form, e.g. "semi_furnished,furnished" gives
     * "Semi Furnished, Furnished".
     */
    fun getArrayReadableName(csv: String): String {
        // Blank entries between commas are skipped, so "a,,b" gives "A, B".
        return csv.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .joinToString(", ") { getReadableName(it) }
    }

    fun getCommaSeparatedValuesFromArray(list: List<String>?): String {
        return list.orEmpty().joinToString(",")
    }

    /**
     * Splits every entry on commas, so ["a,b", "c"] gives ["a", "b", "c"].
     */
    fun getListFromCommaSeparatedString(list: List<String?>): List<String> {
        // Null entries and empty pieces are dropped, and each piece is trimmed.
        return list.filterNotNull().flatMap { it.split(",") }.map { it.trim() }.filter { it.isNotEmpty() }
    }

    fun getInitials(name: String): String {
        // Only the first two words count, so "John Ronald Doe" gives "JR". A blank name gives "".
        return name.trim().split(" ").filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }
    }

    fun getClassSimpleName(any: Any): String = any.javaClass.simpleName

    fun isValidEmail(email: CharSequence?): Boolean {
        // Null or blank fails before the platform email pattern is tried.
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Keeps the first two characters of the name part, e.g. "john.doe@mail.com" gives
     * "jo******@mail.com".
     */
    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        // An address without '@', or with nothing before it, comes back unchanged.
        if (at <= 0) return email
        val name = email.substring(0, at)
        return name.take(2) + "*".repeat((name.length - 2).coerceAtLeast(0)) + email.substring(at)
    }

    /**
     * Masks the first count characters, so ("9876543210", 6) gives "******3210".
     */
    fun maskPhoneNumber(phone: String?, count: Int): String {
        val number = phone.orEmpty()
        // count is clamped to the length. A count above the length masks everything, and a
        // negative count masks nothing.
        val masked = count.coerceIn(0, number.length)
        return "*".repeat(masked) + number.substring(masked)
    }

    /**
     * A two-letter country code as its flag, e.g. "IN"; anything else gives "".
     */
    fun String?.toFlagEmoji(): String {
        val code = this?.trim()?.uppercase(Locale.ROOT) ?: return ""
        // Anything other than exactly two letters A to Z after trimming gives "". The input is
        // uppercased first, so "in" works.
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) return ""
        // Each letter is shifted by its distance from 'A' onto the base code point. 'I' becomes
        // the base plus 8, and 'N' the base plus 13.
        val first = Character.codePointAt(code, 0) - 'A'.code + 0x1F1E6
        val second = Character.codePointAt(code, 1) - 'A'.code + 0x1F1E6
        return String(Character.toChars(first)) + String(Character.toChars(second))
    }

    fun convertToNoScientificNotation(value: Double?): String {
        // Going through toString avoids the binary expansion that BigDecimal(Double) would
        // produce. 1.0E7 gives "10000000", 2.50 gives "2.5", and null gives "".
        return value?.let { BigDecimal(it.toString()).stripTrailingZeros().toPlainString() } ?: ""
    }

    /**
     * Areas in square units are shown whole; other units keep two decimals.
     */
    fun showRoundUpValue(value: Double?, unit: String): String {
        if (value == null) return ""
        // Any unit containing "sq", in any case, counts as an area. 1234.56 in sq ft gives "1235",
        // while 12.345 acres gives "12.35" under HALF_UP.
        val scale = if (unit.contains("sq", ignoreCase = true)) 0 else 2
        return BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString()
    }

    fun getMeasureReadableName(key: String): String {
        // Units without an entry in areaMeasures fall back to their readable key.
        return ConstantUtils.areaMeasures[key] ?: getReadableName(key)
    }

    fun getCurrencySymbol(context: Context?): String {
        // Any missing link in the constants chain gives the fallback symbol. currencyCode below
        // falls back the same way.
        return ConstantUtils.getConstantsPreference(context)?.constants?.client?.currency?.currencySymbol
            ?: "₹"
    }

    fun currencyCode(context: Context?): String {
        return ConstantUtils.getConstantsPreference(context)?.constants?.client?.currency?.currencyCode
            ?: "INR"
    }

    /**
     * One line for a lead's requirement: bedrooms, property types, budget and locations, with
     * labels taken from the constants.
     */
    fun getRequirementStr(constantsResponse: ConstantsResponse?, requirement: Requirement?): String {
        if (requirement == null) return "--"
        val parts = arrayListOf<String>()
        val bedroomTypes = ConstantUtils.getBedroomTypes(constantsResponse)
        val propertyTypes = ConstantUtils.getPropertyTypes(constantsResponse)
        // A bedroom value with no matching label is shown raw. A property type with no match is
        // shown through getReadableName.
        requirement.bhk?.takeIf { it.isNotEmpty() }?.let { bhk ->
            parts.add(bhk.joinToString(", ") { value ->
                bedroomTypes.find { it.value == value }?.label ?: value
            })
        }
        requirement.propertyTypes?.takeIf { it.isNotEmpty() }?.let { types ->
            parts.add(types.joinToString(", ") { value ->
                propertyTypes.find { it.value == value }?.label ?: getReadableName(value)
            })
        }
        val currency =
            constantsResponse?.constants?.client?.currency?.currencySymbol ?: "₹"
        // When only one bound is set, the other shows as 0. A minimum of 5000000 alone gives
        // "₹5000000 - ₹0".
        if (requirement.minBudget != null || requirement.maxBudget != null) {
            parts.add(
                currency + convertToNoScientificNotation(requirement.minBudget ?: 0.0) + " - " +
                        currency + convertToNoScientificNotation(requirement.maxBudget ?: 0.0)
            )
        }
        requirement.locations?.takeIf { it.isNotEmpty() }?.let { parts.add(it.joinToString(", ")) }
        // Parts are kept in a fixed order: bedrooms, types, budget, locations. Requirement data
        // with no parts shows "--".
        return if (parts.isEmpty()) "--" else parts.joinToString(" | ")
    }

    // ---------------------------
    //   Dates
    // ---------------------------

    /**
     * The app's time zone: the signed-in user's, then the client's, then AppConsts.TIME_ZONE.
     */
    fun getTimeZone(): String {
        // Reading the stored constants is wrapped, so a failure falls back to AppConsts.TIME_ZONE
        // instead of throwing.
        val constants = handleException({
            ConstantUtils.getConstantsPreference(SellDoApplication.context)
        })?.constants
        return constants?.currentUser?.timeZone?.takeIf { it.isNotBlank() }
            ?: constants?.client?.timeZone?.takeIf { it.isNotBlank() }
            ?: AppConsts.TIME_ZONE
    }

    val timeZone: String
        /**
         * The property's getter would otherwise compile to getTimeZone(), clashing with the
         * function above.
         */
        @JvmName("timeZoneValue") get() = getTimeZone()

    /**
     * Reads dateInput with the first pattern of dateInputFormat that fits and writes it with
     * dateOutputFormat, in timeZone when one is given. Patterns ending in a quoted 'Z' are read
     * as UTC. Returns "" for a null, blank or unreadable input.
     */
    fun changeDateFormat(
        dateInput: String?,
        dateOutputFormat: String,
        dateInputFormat: Array<String>,
        timeZone: String? = null
    ): String {
        if (dateInput.isNullOrBlank()) return ""
        // Patterns are tried in order and the first that parses wins. DateFormat.parse(String) may
        // stop before the end of the input, so a shorter pattern listed first can match a longer
        // string.
        for (pattern in dateInputFormat) {
            val inputFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
            // A quoted 'Z' is literal text and carries no zone, so the input is read as UTC
            // explicitly.
            if (pattern.endsWith("'Z'")) inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = try {
                // Input patterns without a quoted 'Z' parse in the device's zone.
                inputFormat.parse(dateInput)
            } catch (e: ParseException) {
                null
            } ?: continue
            val outputFormat = SimpleDateFormat(dateOutputFormat, Locale.ENGLISH)
            // With no timeZone, or a blank one, the output uses the device's zone.
            timeZone?.takeIf { it.isNotBlank() }?.let { outputFormat.timeZone = TimeZone.getTimeZone(it) }
            return outputFormat.format(date)
        }
        return ""
    }

    fun changeDateFormat(dateInput: String?, dateOutputFormat: String, vararg dateInputFormats: String): String {
        // This overload passes no time zone, so output is in the device's zone.
        return changeDateFormat(dateInput, dateOutputFormat, arrayOf(*dateInputFormats))
    }

    /**
     * The order in which API dates are tried by dateFormatterForFile, showDate and
     * whatsappReplyActionValidation.
     */
    private val apiDateFormats = arrayOf(
        AppConsts.API_DATE_FORMAT_10, AppConsts.API_DATE_FORMAT_2, AppConsts.API_DATE_FORMAT_6,
        AppConsts.API_DATE_FORMAT_1
    )

    fun parseStringToDate(date: String?, pattern: String): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            // Parsed in the device's zone. Null, blank or unparseable input gives null.
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun getDateFromMilliSec(milliSeconds: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)
        // The output follows the app's time zone, not the device's.
        format.timeZone = TimeZone.getTimeZone(getTimeZone())
        return format.format(Date(milliSeconds))
    }

    /**
     * Epoch milliseconds of date, or 0 when it does not fit pattern.
     */
    fun getMilliSecFromDate(date: String, pattern: String): Long {
        // A result of 0 cannot be told apart from the epoch itself.
        return parseStringToDate(date, pattern)?.time ?: 0L
    }

    /**
     * A file-name-safe stamp of an API date, e.g. "20240105_102030".
     */
    fun dateFormatterForFile(date: String?): String? {
        // An unreadable date gives null rather than "".
        return changeDateFormat(date, "yyyyMMdd_HHmmss", apiDateFormats).ifEmpty { null }
    }

    @JvmName("dateFormatterForFileOf")
    fun String.dateFormatterForFile(): String? = dateFormatterForFile(this)

    /**
     * "Today", "Yesterday" or the date, used to group notifications by day.
     */
    fun showDate(date: String): String {
        // An unparseable date gives "".
        val parsed = apiDateFormats.firstNotNullOfOrNull { parseStringToDate(date, it) } ?: return ""
        val day = Calendar.getInstance().apply { time = parsed }
        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        // Days are compared by year and day of year in the device's zone.
        fun Calendar.isSameDay(other: Calendar) =
            get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                    get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
        return when {
            day.isSameDay(today) -> "Today"
            day.isSameDay(yesterday) -> "Yesterday"
            else -> SimpleDateFormat(AppConsts.DISPLAY_DATE_FORMAT_2, Locale.ENGLISH).format(parsed)
        }
    }

    fun showFormattedDate(inputPattern: String, date: String): String {
        // Output uses the device's zone, since no time zone is passed.
        return changeDateFormat(date, AppConsts.DISPLAY_DATE_TIME_FORMAT_1, arrayOf(inputPattern))
    }

    /**
     * 50.0 gives "2 days ago", 5.5 gives "5 hours ago", 0.5 gives "30 mins ago".
     */
    fun getRelativeTimeFromHours(hours: Double): String {
        return when {
            // Values are truncated, not rounded. Exactly 24 gives "1 days ago", and 23.9 gives "23
            // hours ago".
            hours >= 24 -> "${(hours / 24).toInt()} days ago"
            hours >= 1 -> "${hours.toInt()} hours ago"
            else -> "${(hours * 60).toInt()} mins ago"
        }
    }

    /**
     * Today's weekday in the app's time zone, e.g. "Tuesday".
     */
    fun todaysDay(): String {
        val format = SimpleDateFormat("EEEE", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone(getTimeZone())
        return format.format(Date())
    }

    /**
     * A WhatsApp reply is allowed within 24 hours of the received message.
     */
    fun whatsappReplyActionValidation(createdAt: String?): Boolean {
        val created = apiDateFormats.firstNotNullOfOrNull { parseStringToDate(createdAt, it) }
            ?: return false
        // A createdAt later than now gives a negative gap, which also counts as within 24 hours.
        // An unparseable value returns false.
        return System.currentTimeMillis() - created.time < TimeUnit.HOURS.toMillis(24)
    }

    /**
     * Writes the date as "dd-MM-yyyy"; month is the 0-based Calendar month.
     */
    fun setInputDate(day: Int, month: Int, year: Int, editText: EditText) {
        // Day 5 with month 0 gives "05-01-" followed by the four-digit year.
        editText.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year))
    }

    /**
     * Writes the time as "hh:mm a" from a 24-hour hour.
     */
    fun setInputTime(minute: Int, hour: Int, editText: EditText) {
        val calendar = Calendar.getInstance()
        // Other fields stay at today's values, and only the time is formatted. Hour 14, minute 5
        // gives "02:05 PM".
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        editText.setText(SimpleDateFormat(AppConsts.DISPLAY_TIME_FORMAT, Locale.ENGLISH).format(calendar.time))
    }

    /**
     * Date picker that writes "dd-MM-yyyy" into editText, or "dd-MM-yyyy, hh:mm a" when isTime
     * also asks for the time. isSetMaxDate stops at today.
     */
    fun showDateDialog(
        context: Context?,
        editText: EditText,
        isSetMaxDate: Boolean = false,
        isCancelable: Boolean = false,
        isTime: Boolean = false
    ) {
        if (context == null) return
        val calendar = Calendar.getInstance()
        // The picker opens on today, not on the field's current value.
        val datePickerDialog = DatePickerDialog(context, { _, year, month, day ->
            if (isTime) {
                TimePickerDialog(context, { _, hour, minute ->
                    val picked = Calendar.getInstance()
                    // Seconds keep the current clock value, since only year through minute are
                    // set.
                    picked.set(year, month, day, hour, minute)
                    editText.setText(
                        SimpleDateFormat(AppConsts.DISPLAY_DATE_TIME_FORMAT_2, Locale.ENGLISH).format(picked.time)
                    )
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
            } else {
                setInputDate(day, month, year, editText)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Today is the latest date the picker allows.
        if (isSetMaxDate) datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        // By default, Back and outside taps do not dismiss the picker.
        datePickerDialog.setCancelable(isCancelable)
        datePickerDialog.show()
    }

    /**
     * Date picker limited to minDays..maxDays from today, written as "dd-MM-yyyy".
     */
    fun showFollowupDateDialog(context: Context, editText: EditText, minDays: Int, maxDays: Int) {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(context, { _, year, month, day ->
            setInputDate(day, month, year, editText)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Both bounds are counted from now, so a negative minDays allows past dates.
        datePickerDialog.datePicker.minDate =
            Calendar.getInstance().apply { add(Calendar.DATE, minDays) }.timeInMillis
        datePickerDialog.datePicker.maxDate =
            Calendar.getInstance().apply { add(Calendar.DATE, maxDays) }.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Same as showTimeDialog, except that the context cannot be null.
     */
    fun showFollowupTimeDialog(context: Context, editText: EditText) = showTimeDialog(context, editText)

    fun showTimeDialog(context: Context?, editText: EditText) {
        if (context == null) return
        val calendar = Calendar.getInstance()
        // The picker opens on the current time in 12-hour mode.
        TimePickerDialog(context, { _, hour, minute ->
            setInputTime(minute, hour, editText)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
    }

    // ---------------------------
    //   Client checks
    // ---------------------------

    /**
     * Client-specific behaviour for Aparna Constructions is tried on the TestQA client in dev
     * builds.
     */
    fun testForAparnaUsingTestQA(clientId: String): Boolean {
        // Debuggable builds compare against AppConsts.TEST_QA_ID, and release builds against
        // AppConsts.APARNA_CONSTRUCTIONS_ID.
        return if (isDevBuild()) clientId == AppConsts.TEST_QA_ID
        else clientId == AppConsts.APARNA_CONSTRUCTIONS_ID
    }

    @JvmName("testForAparnaUsingTestQAOf")
    fun String.testForAparnaUsingTestQA(): Boolean = testForAparnaUsingTestQA(this)

    fun hideChannelPartnerForAparnaConstruction(clientId: String, view: View) {
        // A matching client only hides the view. It never shows it again.
        if (testForAparnaUsingTestQA(clientId)) hide(view)
    }

    /**
     * Each check below is a plain id comparison, and a null id matches none of them.
     */
    fun isAdityaramProperties(clientId: String?) = clientId == AppConsts.ADITYARAM_PROPERTIES_PVT_LTD

    fun isAkshayaAndAkshayaEstate(clientId: String?) =
        clientId == AppConsts.AKSHAYA_PROD_ID || clientId == AppConsts.AKSHAYA_ESTATE_REALTY_PROD_ID

    fun isAnandaHomes(clientId: String?) = clientId == AppConsts.ANANDA_HOMES

    fun isArunExcello(clientId: String?) = clientId == AppConsts.ARUN_EXCELLO_PROD_ID

    fun isAssetTreeHomes(clientId: String?) = clientId == AppConsts.ASSET_TREE_HOMES

    fun isCasa(clientId: String?) = clientId == AppConsts.CASA_PROD_ID

    fun isCyberCity(clientId: String?) = clientId == AppConsts.CYBERCITY

    fun isFiaDevelopers(clientId: String?) = clientId == AppConsts.FIA_DEVELOPERS_PROD

    fun isInfraMantra(clientId: String?) = clientId == AppConsts.INFRA_MANTRA_PROD_ID

    fun isLaxmiGoldornaHouse(clientId: String?) = clientId == AppConsts.LAXMI_GOLDORNA_HOUSE_LTD

    fun isMeraRealtyPvtLtd(clientId: String?) = clientId == AppConsts.MERA_REALTY_PVT_LTD_PROD_ID

    fun isMerakiHabitats(clientId: String?) = clientId == AppConsts.MERAKI_HABITATS_LLP

    fun isMorya(clientId: String?) = clientId == AppConsts.MORYA

    fun isPlanetProperties(clientId: String?) = clientId == AppConsts.PLANET_PROPERTIES_PROD_ID

    fun isPragatiResorts(clientId: String?) = clientId == AppConsts.PRAGATI_RESORTS

    fun isSMCRealty(clientId: String?) = clientId == AppConsts.SMC_REALTY_ID

    fun isSouthIndiaShelters(clientId: String?) = clientId == AppConsts.SOUTH_INDIA_SHELTERS

    fun isValuePerSqFt(clientId: String?) = clientId == AppConsts.VALUE_PER_SQ_FT

    // The flag is the client's custom sales UI setting; both must hold.
    fun isMajestiqueConsultancy(clientId: String?, isCustomUi: Boolean?) =
        clientId == AppConsts.MAJESTIQUE && isCustomUi == true

    /**
     * As with isMajestiqueConsultancy, both the id and a true flag are required. A null flag
     * fails.
     */
    fun isSandP(clientId: String?, isCustomUi: Boolean?) =
        clientId == AppConsts.SandP && isCustomUi == true

    fun isFloorAssist(clientId: String?, isCustomUi: Boolean?) =
        clientId == AppConsts.FLOOR_ASSIST_ID && isCustomUi == true

    fun isRevantageAdvisory(clientId: String?, isCustomUi: Boolean?) =
        clientId == AppConsts.REVANTAGE_ADVISORY_ID && isCustomUi == true

    /**
     * This form takes a non-null id, so it can also back the String extension below.
     */
    fun isOMSreeBuilders(clientId: String, isCustomUi: Boolean?) =
        clientId == AppConsts.OM_SREE_BUILDERS_PROD_ID && isCustomUi == true

    @JvmName("isOMSreeBuildersOf")
    fun String.isOMSreeBuilders(isCustomUi: Boolean?) = isOMSreeBuilders(this, isCustomUi)

    fun isRomellRealEstate(clientId: String, isCustomUi: Boolean?) =
        clientId == AppConsts.ROMELL_REAL_ESTATE_ID && isCustomUi == true

    @JvmName("isRomellRealEstateOf")
    fun String.isRomellRealEstate(isCustomUi: Boolean?) = isRomellRealEstate(this, isCustomUi)

    /**
     * The String extensions below compare the receiver against one stored id.
     */
    fun String.isDacDevelopers(isCustomUi: Boolean?) =
        this == AppConsts.DAC_DEVELOPERS && isCustomUi == true

    fun String.isDRAAdityaProjects() = this == AppConsts.DRA_AADITYA_SOUTH_CITY_PROJECTS

    fun String.isHallMarkBuilders() = this == AppConsts.HALLMARK_BUILDERS

    fun String.isMantra() = this == AppConsts.MANTRA_PROPERTIES

    fun isHiLivingOrGoldenCreek(constantsResponse: ConstantsResponse?): Boolean {
        // A missing client in the constants gives null, which matches neither id.
        val clientId = constantsResponse?.constants?.client?.id
        return clientId == AppConsts.HI_LIVING_HOMES || clientId == AppConsts.GOLDEN_CREEK_HOMES
    }

    @JvmName("isHiLivingOrGoldenCreekOf")
    fun ConstantsResponse?.isHiLivingOrGoldenCreek(): Boolean = isHiLivingOrGoldenCreek(this)

    fun isBradRealty(constantsResponse: ConstantsResponse?) =
        constantsResponse?.constants?.client?.id == AppConsts.BRAD_REALTY

    /**
     * Whether the user may see leads' phone numbers and e-mails: the client decides per
     * department, and for managers separately.
     */
    fun isShowNumber(context: Context?, constantsResponse: ConstantsResponse?): Boolean {
        // Constants without a client show the details to everyone.
        val client = constantsResponse?.constants?.client ?: return true
        // The role is compared with "manager" exactly.
        val isManager = ConstantUtils.getCurrentUserRole(context, constantsResponse) == "manager"
        // Any department other than "pre_sales" or "sales", including none, shows the details.
        // Within those two, only an explicit true shows them.
        return when (ConstantUtils.getCurrentUserDepartment(context)) {
            "pre_sales" -> if (isManager) client.showLeadDetailsManager?.preSalesManager == true
            else client.showLeadDetailsPreSales == true
            "sales" -> if (isManager) client.showLeadDetailsManager?.salesManager == true
            else client.showLeadDetailsSales == true
            else -> true
        }
    }

    // ---------------------------
    //   Client and industry JSON (assets)
    // ---------------------------

    private const val CLIENT_JSON_FOLDER = "client"
    private const val INDUSTRY_JSON_FOLDER = "industry"
    private const val BOOKING_JSON_FOLDER = "booking"

    private fun isAssetPresent(context: Context?, folder: String, name: String?): Boolean {
        if (context == null || name.isNullOrBlank()) return false
        // Only the files directly in the folder are listed. The name must match "<name>.json"
        // exactly, including case.
        return context.assets.list(folder)?.contains("$name.json") == true
    }

    private fun <T> loadAssetJson(context: Context?, folder: String, name: String?, type: Class<T>): T? {
        if (!isAssetPresent(context, folder, name)) return null
        // A read or parse failure gives null. context is non-null at this point, because
        // isAssetPresent returns false for a null context.
        return handleException({
            context!!.assets.open("$folder/$name.json").bufferedReader().use {
                Gson().fromJson(it, type)
            }
        })
    }

    /**
     * assets/client/<client id>.json holds the screens' settings for one client.
     */
    fun isClientJsonPresent(context: Context?, constantsResponse: ConstantsResponse?): Boolean =
        isAssetPresent(context, CLIENT_JSON_FOLDER, constantsResponse?.constants?.client?.id)

    fun loadClientJson(context: Context?, constantsResponse: ConstantsResponse?): ClientHandler? =
        loadAssetJson(context, CLIENT_JSON_FOLDER, constantsResponse?.constants?.client?.id, ClientHandler::class.java)

    /**
     * assets/industry/<client's industry>.json holds the titles and sections of one industry.
     */
    fun loadIndustryJson(context: Context?, constantsResponse: ConstantsResponse?): IndustryHandler? =
        loadAssetJson(context, INDUSTRY_JSON_FOLDER, constantsResponse?.constants?.client?.industry, IndustryHandler::class.java)

    /**
     * assets/booking/<client id>.json holds the tabs of a client's own booking form.
     */
    fun isBookingClientJsonPresent(context: Context?, constantsResponse: ConstantsResponse?): Boolean =
        isAssetPresent(context, BOOKING_JSON_FOLDER, constantsResponse?.constants?.client?.id)

    fun loadBookingClientJson(context: Context?, constantsResponse: ConstantsResponse?): BookingHandler? =
        loadAssetJson(context, BOOKING_JSON_FOLDER, constantsResponse?.constants?.client?.id, BookingHandler::class.java)

    fun getLeadTitle(industryHandler: IndustryHandler?): String {
        // A blank or missing title gives "Lead".
        return industryHandler?.lead?.leadTitle?.takeIf { it.isNotBlank() } ?: "Lead"
    }

    // ---------------------------
    //   App, build and device
    // ---------------------------

    fun isDevBuild(): Boolean {
        // Any failure reading the flags counts as a release build.
        return handleException({
            (SellDoApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }) ?: false
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // A capability missing from the current network gives false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // The capability says the network claims internet access. It does not say a connection has
        // been verified.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isAppInstalled(context: Context?, packageName: String): Boolean {
        return try {
            // A missing package throws NameNotFoundException, which gives false. A null context
            // gives null, and null != null is false.
            context?.packageManager?.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isAppIsInBackground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return true
        // The app counts as in the background unless some foreground process lists this package.
        // An empty process list counts as background.
        return activityManager.runningAppProcesses.orEmpty().none { process ->
            process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.pkgList.contains(context.packageName)
        }
    }

    // ---------------------------
    //   Errors
    // ---------------------------

    /**
     * Runs action and returns its value; any exception is swallowed, onError runs and null comes
     * back.
     */
    fun <T> handleException(action: () -> T): T? = handleException(action) {}

    fun <T> handleException(action: () -> T, onError: () -> Unit): T? {
        // Only Exception is caught. Errors propagate to the caller.
        return try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
            null
        }
    }

    /**
     * Reports a coroutine's uncaught failure to the listener on the main thread, under
     * AppConsts.CODE_EXCEPTION since the request code is not known here. A session error also
     * sends the user to the login screen.
     */
    fun exceptionHandler(apiListener: ApiListener): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, throwable ->
            val context = SellDoApplication.context
            val message = when (throwable) {
                is UnknownHostException -> context.getString(R.string.error_unknown_hostname)
                else -> throwable.message.orEmpty()
            }
            // The handler may run on a background thread, so the listener and navigation are
            // posted to the main thread.
            Handler(Looper.getMainLooper()).post {
                apiListener.onFailure(message, AppConsts.CODE_EXCEPTION)
                // Matching is by substring of the localised message. Any message containing either
                // text ends the session.
                if (message.contains(context.getString(R.string.error_access_denied)) ||
                    message.contains(context.getString(R.string.error_need_to_signin))
                ) {
                    redirectToLoginScreen(context)
                }
            }
        }
    }

    /**
     * The message of an error body: "error", then "errors" (a list, or a map whose values are
     * joined), then "message"; null when there is none.
     */
    fun fetchApiErrorMessage(json: Any?): String? {
        // A non-JSON body is returned only when it is a non-blank String. Any other type gives
        // null.
        if (json !is JSONObject) return (json as? String)?.ifBlank { null }
        // The first key with usable text wins, even when a later key also has text.
        return listOf(JsonConsts.KEY_ERROR, JsonConsts.KEY_ERRORS, JsonConsts.KEY_MESSAGE)
            .firstNotNullOfOrNull { key -> json.opt(key)?.let { errorText(it) } }
    }

    /**
     * Walks values recursively and joins the leaves. {"errors":{"name":["is
     * blank"],"phone":["taken"]}} gives "is blank, taken".
     */
    private fun errorText(value: Any?): String? {
        return when (value) {
            is JSONArray -> (0 until value.length()).mapNotNull { errorText(value.opt(it)) }
                .joinToString(", ").ifBlank { null }
            is JSONObject -> value.keys().asSequence().mapNotNull { errorText(value.opt(it)) }
                .joinToString(", ").ifBlank { null }
            // JSONObject.NULL marks a JSON null, and like a missing value it adds nothing.
            null, JSONObject.NULL -> null
            else -> value.toString().ifBlank { null }
        }
    }

    // ---------------------------
    //   Screens, dialogs and intents
    // ---------------------------

    fun redirectToActivity(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>) {
        val intent = Intent(context, cls)
        // The types are checked in this order, so a String or number takes its own putExtra. Types
        // not listed, including null, are left out.
        extras.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        // No flags are added, so the context is expected to be an Activity.
        context.startActivity(intent)
    }

    /**
     * Ends the session: the stored sign-in is cleared and the login screen opens as a new task.
     */
    fun redirectToLoginScreen(context: Context) {
        // Every stored preference is cleared, not only the token.
        SharedPrefConsts.clearPref(context)
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK drops the whole existing back stack, so Back cannot return to a signed-in
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun launchViewIntent(context: Context, url: String) {
        // When no app can open the URL, the platform throws ActivityNotFoundException.
        // openCustomChromeTab wraps the call for that reason.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openCustomChromeTab(context: Context?, url: String?) {
        if (context == null || url.isNullOrBlank()) return
        // A missing context or URL does nothing, and a launch failure is swallowed.
        handleException({ launchViewIntent(context, url) })
    }

    @JvmName("openCustomChromeTabFrom")
    fun Context.openCustomChromeTab(url: String) = openCustomChromeTab(this, url)

    fun emailIntent(subject: String): Intent {
        // ACTION_SENDTO with a mailto URI is offered only to mail apps.
        return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConsts.SUPPORT_MAIL)).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
    }

    fun playStoreAppIntent(): Intent {
        // The market scheme needs a store app. No fallback URL is given here.
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + SellDoApplication.context.packageName)
        )
    }

    fun toast(context: Context?, message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(context: Context, message: String) = toast(context, message)

    /**
     * Error snackbar; with anchor it is a plain snackbar shown above that view when it is on screen.
     */
    fun showErrorSnackBar(context: Context?, view: View, message: String, @IdRes anchor: Int? = null) {
        // Without an anchor, SellDoSnackBar styles the message as an error. With one, the plain
        // Snackbar lasts long and sits above the anchor view found from the root.
        if (anchor == null) SellDoSnackBar.showSnackBar(context, view, message, SellDoSnackBar.ERROR)
        else Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAnchorView(view.rootView.findViewById<View>(anchor)).show()
    }

    fun copyToClipboard(context: Context?, text: String?, toast: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The toast text also serves as the clip's label, and a null text is copied as "".
        clipboard.setPrimaryClip(ClipData.newPlainText(toast, text.orEmpty()))
        toast(context, toast)
    }

    fun copyTextToClipboard(context: Context?, text: String) = copyToClipboard(context, text, "Copied!")

    fun delay(milliSeconds: Long, action: () -> Unit) {
        // Runs on the main thread after the delay, whether or not the calling screen still exists.
        Handler(Looper.getMainLooper()).postDelayed({ action() }, milliSeconds)
    }

    /**
     * The payload (second part) of a JWT as JSON text.
     */
    fun decodeJwtToken(token: String): String {
        // A token without a second dot-separated part gives "".
        val payload = token.split(".").getOrNull(1) ?: return ""
        // URL-safe decoding without padding matches the JWT encoding. Malformed Base64 makes
        // decode throw IllegalArgumentException.
        return String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
    }

    /**
     * Hands the file to the system download manager; it lands in Downloads under fileName.
     */
    fun downloadFile(context: Context?, url: String, fileName: String, rootView: View?) {
        // A missing context or download service returns silently.
        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        handleException({
            // Once enqueued, the download runs in the system service and its notification shows
            // when it completes.
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            downloadManager.enqueue(request)
            rootView?.let {
                SellDoSnackBar.showSnackBar(context, it, "Downloading $fileName", SellDoSnackBar.MESSAGE)
            } ?: toast(context, "Downloading $fileName")
        }, {
            rootView?.let {
                SellDoSnackBar.showSnackBar(context, it, "Unable to download $fileName", SellDoSnackBar.ERROR)
            }
        })
    }

    /**
     * Opens a WhatsApp chat with the number and the message filled in (WhatsApp, else WhatsApp
     * Business), then runs onDone.
     */
    fun sendNativeWhatsAppMessage(
        activity: Activity,
        rootView: View,
        phoneNumber: String,
        message: String,
        onDone: () -> Unit
    ) {
        // The first installed app in this order is used, so the regular app is preferred over the
        // business one.
        val packageName = listOf("com.whatsapp", "com.whatsapp.w4b")
            .firstOrNull { isAppInstalled(activity, it) }
        if (packageName == null) {
            SellDoSnackBar.showSnackBar(activity, rootView, "WhatsApp is not installed", SellDoSnackBar.ERROR)
            return
        }
        // Everything but digits is removed, so "+12 345-678" becomes "12345678".
        val number = phoneNumber.filter { it.isDigit() }
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("whatsapp://send?phone=$number&text=" + Uri.encode(message))
        ).setPackage(packageName)
        activity.startActivity(intent)
        // onDone runs right after the launch, not after the message is sent.
        onDone()
    }

    fun showEnableGpsDialog(context: Context) {
        // The dialog cannot be cancelled by Back. The user must pick Settings or Cancel.
        MaterialAlertDialogBuilder(context)
            .setTitle("Location is off")
            .setMessage("Please turn on location to continue.")
            .setCancelable(false)
            .setPositiveButton("Settings") { _, _ ->
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    fun showAutoDateTimeEnableDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle("Automatic date & time is off")
            .setMessage("Please turn on automatic date & time to continue.")
            .setCancelable(false)
            .setPositiveButton("Settings") { _, _ ->
                context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Read-only dialog for notes or an agenda, with the subject above the text when there is one.
     */
    fun viewNotesAndAgenda(context: Context?, title: String, subject: String?, body: String) {
        if (context == null) return
        // Blank or null subjects show the body alone, and an empty result shows "--".
        val message = if (subject.isNullOrBlank()) body else "$subject\n\n$body"
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(getDefaultString(message, "--"))
            .setPositiveButton("Close", null)
            .show()
    }

    /**
     * Shows the newest entry of assets/change_log.json and records its version under
     * keyChangeLogShownVersion, so the dashboard shows it once per version.
     */
    fun showChangeLog(context: Context) {
        // A missing or malformed file gives null, so nothing is shown or recorded.
        val changeLog = handleException({
            context.assets.open("change_log.json").bufferedReader().use {
                Gson().fromJson(it, ChangeLogModel::class.java)
            }
        })
        // The first entry of the file is taken as the newest, and an empty log shows nothing.
        val latest = changeLog?.firstOrNull() ?: return
        // The version is saved before the dialog appears, so it counts as shown even when the
        // dialog is closed at once.
        SharedPrefConsts.setStringPref(
            context, SharedPrefConsts.KEY_CHANGE_LOG_SHOWN_VERSION, latest.version.orEmpty()
        )
        MaterialAlertDialogBuilder(context)
            .setTitle("What's new in ${latest.version.orEmpty()}")
            .setMessage(latest.content.orEmpty().joinToString("\n") { "• $it" })
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * Lets the user pick from products (id to name). With isSiteVisitExperience one product is
     * picked (for its site-visit experience); otherwise several may be picked. onSelected gets the
     * chosen ids.
     */
    fun showProductListDialog(
        constantsResponse: ConstantsResponse,
        activity: Activity?,
        products: Map<String, String>,
        isSiteVisitExperience: Boolean,
        onSelected: (ArrayList<String>) -> Unit
    ) {
        if (activity == null) return
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_list_search, null)
        val dialog = MaterialAlertDialogBuilder(activity).setView(view).setCancelable(false).create()
        // The noun comes from the industry JSON when that file has one, otherwise "Project". It is
        // used in the title and in the empty-selection message.
        val productTitle = loadIndustryJson(activity, constantsResponse)?.inventory?.projectTitle ?: "Project"
        view.findViewById<TextView>(R.id.text_dialog_title).text = "Select $productTitle"
        // Keys and values are copied in the map's iteration order, so the id and name at each
        // index stay paired.
        val adapter = DialogListAdapter(
            activity, ArrayList(products.keys), ArrayList(products.values), isSiteVisitExperience
        )
        view.findViewById<RecyclerView>(R.id.list_data).apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            this.adapter = adapter
        }
        val inputSearch = view.findViewById<EditText>(R.id.input_search)
        inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The list is filtered again on every change to the search text.
                adapter.filter(s?.toString().orEmpty())
            }
        })
        view.findViewById<ImageView>(R.id.image_dialog_close).setOnClickListener {
            hideKeyboard(activity, inputSearch)
            dialog.dismiss()
        }
        view.findViewById<Button>(R.id.positive_button_dialog).setOnClickListener {
            val selectedIds = adapter.getSelectedItems()
            // The dialog stays open until at least one item is chosen.
            if (selectedIds.isEmpty()) {
                toast(activity, "Please select $productTitle")
                return@setOnClickListener
            }
            hideKeyboard(activity, inputSearch)
            dialog.dismiss()
            // onSelected runs after the dialog closes and receives the chosen ids.
            onSelected(selectedIds)
        }
        dialog.show()
    }
}
