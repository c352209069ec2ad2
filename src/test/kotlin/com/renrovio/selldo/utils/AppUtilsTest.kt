/*
 * Pins down the behaviour of AppUtils helpers, and of CustomFieldUtils, with fixed inputs. It
 * covers text formatting and masking, date conversion between server and display forms, currency
 * and area rounding, client and department checks, checkbox custom fields and server error bodies.
 * Checks that depend on the client read constants stored under SharedPrefConsts.KEY_CONSTANTS, so
 * those tests store them first. The constants helper builds them from the server's JSON shape
 * through Gson.
 */
package com.renrovio.selldo.utils

import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.gson.Gson
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.Requirement
import com.renrovio.selldo.utils.AppUtils.toFlagEmoji
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * Robolectric's application, used as the context for prefs and views.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Constants as the server sends them, for one client and user. */
    private fun constants(clientId: String, department: String, role: String = "sales") = Gson().fromJson(
        """{"Constants":{"client":{"_id":"$clientId","currency":{"Symbol":"AED","code":"AED"},
           "show_lead_details_sales":false,"show_lead_details_pre_sales":true,
           "show_lead_details_manager":{"sales":true,"pre_sales":false}},
           "current_user":{"id":"u1","role":"$role","department":"$department"},
           "BedroomTypes":[{"label":"2 BHK","val":"2"}]}}""", ConstantsResponse::class.java)

    @Test
    fun namesAndContactsAreShownAsTheScreensNeedThem() {
        assertEquals("Site Visit Type", AppUtils.getReadableName("site_visit_type"))
        // The leading space is dropped and the title-cased words map back to the snake-case key.
        assertEquals("site_visit_type", AppUtils.getKeyFromReadableName(" Site Visit Type"))
        // The trailing comma yields no empty entry; each item is title-cased and the items are
        // re-joined with comma and space.
        assertEquals("Semi Furnished, Furnished", AppUtils.getArrayReadableName("semi_furnished, furnished,"))
        // Each string is split on commas and trimmed; null entries are skipped.
        assertEquals(listOf("a", "b", "c"), AppUtils.getListFromCommaSeparatedString(listOf("a, b", null, "c")))
        // Extra spaces are ignored, and only the first two words give letters, upper-cased.
        assertEquals("AV", AppUtils.getInitials(" asha  verma kumar"))
        // Keeps the first two characters of the local part and stars the rest of it, leaving the
        // domain: a 10-character local part shows 2 characters and 8 stars.
        assertEquals("as********@sunrise.example", AppUtils.maskEmail("asha.verma@sunrise.example"))
        // Masks the first 6 digits, so a 10-digit number keeps its last 4; a number no longer than
        // the count, 123 against 6, is fully masked with its length kept.
        assertEquals("******3210", AppUtils.maskPhoneNumber("9876543210", 6))
        assertEquals("***", AppUtils.maskPhoneNumber("123", 6))
        // A two-letter code gives the flag string even in lower case; a three-letter code gives an
        // empty string.
        assertEquals("\uD83C\uDDEE\uD83C\uDDF3", "in".toFlagEmoji())
        assertEquals("", "IND".toFlagEmoji())
    }

    @Test
    fun datesMoveBetweenServerAndScreenForms() {
        // Several server formats are passed so that both a Z suffix and a numeric offset can be
        // parsed.
        val server = arrayOf(AppConsts.API_DATE_FORMAT_10, AppConsts.API_DATE_FORMAT_6, AppConsts.API_DATE_FORMAT_2)
        for (sent in listOf("2026-12-15T04:30:00.000Z", "2026-12-15T10:00:00.000+0530"))
            // Both inputs are the same instant: 04:30 UTC plus 5:30 is 10:00 in Asia/Kolkata.
            assertEquals("Dec 15, 2026 10:00 AM", AppUtils.changeDateFormat(sent, AppConsts.DISPLAY_DATE_TIME_FORMAT_1, server, "Asia/Kolkata"))
        // Text that the format cannot parse yields an empty string instead of an exception.
        assertEquals("", AppUtils.changeDateFormat("tomorrow", AppConsts.DISPLAY_DATE_FORMAT, AppConsts.API_DATE_FORMAT_4))
        val field = EditText(app)
        // The month is zero-based and the day comes first, so (5, 0, 2026) shows as 05-01-2026.
        AppUtils.setInputDate(5, 0, 2026, field)
        assertEquals("05-01-2026", field.text.toString())
        // Minute comes before hour here: (7, 14) is 14:07, shown as 02:07 PM.
        AppUtils.setInputTime(7, 14, field)
        assertEquals("02:07 PM", field.text.toString())
        val iso = SimpleDateFormat(AppConsts.API_DATE_FORMAT_6, Locale.ENGLISH)
        val hour = 3_600_000L
        // Dates relative to now: the current time reads Today and 24 hours back reads Yesterday,
        // while an older date falls back to the display date.
        assertEquals("Today", AppUtils.showDate(iso.format(Date())))
        assertEquals("Yesterday", AppUtils.showDate(iso.format(Date(System.currentTimeMillis() - 24 * hour))))
        assertEquals("Mar 02, 2024", AppUtils.showDate("2024-03-02T10:00:00.000+0530"))
        // Allowed only within 24 hours of the timestamp: 23 hours back passes and 25 fails.
        assertTrue(AppUtils.whatsappReplyActionValidation(iso.format(Date(System.currentTimeMillis() - 23 * hour))))
        assertFalse(AppUtils.whatsappReplyActionValidation(iso.format(Date(System.currentTimeMillis() - 25 * hour))))
        // 50 hours is over a day and becomes 2 days; 0.5 hours becomes 30 minutes.
        assertEquals("2 days ago", AppUtils.getRelativeTimeFromHours(50.0))
        assertEquals("30 mins ago", AppUtils.getRelativeTimeFromHours(0.5))
    }

    @Test
    fun amountsUseTheClientsCurrencyAndAreasAreRounded() {
        // With no stored constants the symbol is ₹; once constants with an AED currency are
        // stored, symbol and code follow them.
        assertEquals("₹", AppUtils.getCurrencySymbol(app))
        val constants = constants("c1", "sales")
        SharedPrefConsts.setObjectPref(app, SharedPrefConsts.KEY_CONSTANTS, constants)
        assertEquals("AED", AppUtils.getCurrencySymbol(app))
        assertEquals("AED", AppUtils.currencyCode(app))
        // 1.5E7 is printed as plain digits, without an exponent or decimals.
        assertEquals("15000000", AppUtils.convertToNoScientificNotation(1.5E7))
        // sq_ft rounds to a whole number (1234.5 to 1235); acre keeps two decimals (12.345 to
        // 12.35).
        assertEquals("1235", AppUtils.showRoundUpValue(1234.5, "sq_ft"))
        assertEquals("12.35", AppUtils.showRoundUpValue(12.345, "acre"))
        val requirement = Requirement().apply {
            bhk = arrayListOf("2"); propertyTypes = arrayListOf("row_house"); maxBudget = 9.0E6
        }
        // Bedroom value 2 takes its label from BedroomTypes and the property type is title-cased.
        // The unset minimum budget shows as 0 beside the symbol, and an empty requirement gives
        // --.
        assertEquals("2 BHK | Row House | AED0 - AED9000000", AppUtils.getRequirementStr(constants, requirement))
        assertEquals("--", AppUtils.getRequirementStr(constants, Requirement()))
    }

    @Test
    fun clientChecksFollowTheClientAndTheUsersDepartment() {
        // The accepted id depends on the build type, so the test picks the one that isDevBuild
        // selects.
        val devClient = if (AppUtils.isDevBuild()) AppConsts.TEST_QA_ID else AppConsts.APARNA_CONSTRUCTIONS_ID
        assertTrue(AppUtils.testForAparnaUsingTestQA(devClient))
        assertFalse(AppUtils.testForAparnaUsingTestQA("c1"))
        // Matches on the client id inside the constants; any other id gives false.
        assertTrue(AppUtils.isHiLivingOrGoldenCreek(constants(AppConsts.HI_LIVING_HOMES, "sales")))
        assertFalse(AppUtils.isHiLivingOrGoldenCreek(constants("c1", "sales")))
        // Stores each variant before the call, because isShowNumber takes a context as well as the
        // constants.
        fun showsNumbers(department: String, role: String): Boolean {
            val c = constants("c1", department, role)
            SharedPrefConsts.setObjectPref(app, SharedPrefConsts.KEY_CONSTANTS, c)
            return AppUtils.isShowNumber(app, c)
        }
        // Sales and pre-sales users follow their own flags (false, true). Managers follow the
        // manager map for their department (sales true, pre_sales false).
        assertEquals(listOf(false, true, true, false),
            listOf(showsNumbers("sales", "sales"), showsNumbers("pre_sales", "pre_sales"),
                showsNumbers("sales", "manager"), showsNumbers("pre_sales", "manager")))
    }

    @Test
    fun eachSavedCheckboxFieldSendsOnlyItsOwnValues() {
        val form = LinearLayout(app)
        // form is passed for both layout arguments, and the checkboxes are later found as its
        // direct children.
        val fields = CustomFieldUtils(app, form, form)
        fun boxes(name: String, values: String) = Constants.CustomField(fieldType = "checkbox", name = name, label = name, sourceValues = values)
        fields.addCustomFields(arrayListOf(boxes("custom_a", "red,blue"), boxes("custom_b", "x,y")))
        val saved = mapOf("custom_a" to "[red, blue]", "custom_b" to "[x]") // as the screens pass a stored list
        // Each view tagged with a saved field name is filled from that field's value; views
        // without a matching tag are left as they are.
        form.children.forEach { view -> saved[view.getTag(R.id.TAG_ID)]?.let { fields.populateCustomFieldData(it, view) } }
        // Unticks Blue, which the saved list had ticked; the boxes are labelled with title-cased
        // values.
        form.children.filterIsInstance<CheckBox>().first { it.text.toString() == "Blue" }.performClick()
        val sent = fields.mapCustomField(HashMap())
        // Each field must send only its own ticked values, never the other field's.
        assertEquals(listOf(listOf("red"), listOf("x")), listOf(sent["custom_a"], sent["custom_b"]))
    }

    @Test
    fun serverErrorBodiesBecomeOneMessage() {
        // JSONTokener returns the parsed object or array, so bodies of any JSON shape reach the
        // method.
        fun message(body: String) = AppUtils.fetchApiErrorMessage(JSONTokener(body).nextValue())
        assertEquals("Access denied", message("""{"error": "Access denied"}"""))
        // An errors array is joined with comma and space, and an errors object gives its messages
        // without the field name.
        assertEquals("Name is blank, Phone is taken", message("""{"errors": ["Name is blank", "Phone is taken"]}"""))
        assertEquals("is taken", message("""{"errors": {"email": ["is taken"]}}"""))
        assertEquals("Saved", message("""{"message": "Saved"}"""))
        // A body with none of these keys yields null.
        assertNull(message("{}"))
    }
}
