/*
 * Wraps Android SharedPreferences in typed get and set helpers keyed by the string constants
 * declared here. Every helper opens the named file in private mode, defaulting to
 * SELL_DO_PREFERENCE, and chains Kotlin safe calls, so a null context makes setters do nothing and
 * getters return a fallback. Setters use apply, so the new value is visible in memory at once
 * while the disk write finishes later. Objects become Gson JSON strings in the default file, so
 * setObjectPref and getObjectPref must share a key and a matching class.
 */
package com.renrovio.selldo.constants

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.google.gson.Gson

object SharedPrefConsts {

    const val KEY_AUTH_TOKEN = "AuthToken"
    const val KEY_USER_EMAIL = "UserEmail"
    const val KEY_USER_SALES_ID = "UserSalesId"
    const val KEY_USER_ROLE = "UserRole"
    const val KEY_USER_DEPARTMENT = "UserDepartment"

    const val KEY_CONSTANTS = "Constants"
    const val KEY_INVENTORY_CONSTANTS = "InventoryConstants"
    const val KEY_LEAD_WIDGET_LIST = "LeadWidgetList"
    const val KEY_IS_ENABLED_DARK_MODE = "keyIsEnabledDarkMode"
    const val KEY_IS_ENABLED_APP_NOTIFICATION = "keyIsEnabledAppNotification"

    const val KEY_IS_ACCESSIBLE_LEAD = "keyIsAccessibleLead"
    const val KEY_GOOGLE_MAP_API_KEY = "keyGoogleMapApiKey"
    const val KEY_IS_SHOW_TUTORIAL = "keyIsShowTutorial"
    const val KEY_IS_SHOW_WALK_THROUGH = "keyIsShowWalkThrough"
    const val KEY_IS_AGENT_LOGIN_ACTIVE = "keyIsAgentLoginActive"
    const val KEY_CHANGE_LOG_SHOWN_VERSION = "keyChangeLogShownVersion"

    private const val SELL_DO_PREFERENCE = "SellDoPreference"
    const val ACCESSIBLE_LEAD_PREFERENCE = "AccessibleLeadPreference"
    const val THEME_PREFERENCE = "ThemePreference"
    const val FIRST_LOGIN_PREFERENCE = "FirstLoginPreference"

    /**
     * Public values exposed alongside the keys; the getters fall back to the private NO_VALUE
     * defaults below, not to these.
     */
    val Nothing = 0
    val NoValue = "None"
    private const val NO_VALUE = 0
    private const val NO_VALUE_LONG = 0L
    private const val NO_VALUE_PREF = ""

    fun setStringPref(
        context: Context?,
        key: String,
        value: String,
        preferenceName: String = SELL_DO_PREFERENCE
    ) {
        context
            ?.getSharedPreferences(preferenceName, MODE_PRIVATE)
            ?.edit()
            ?.putString(key, value)
            ?.apply()
    }

    fun getStringPref(
        context: Context?,
        key: String,
        preferenceName: String = SELL_DO_PREFERENCE
    ): String {
        // Gives NO_VALUE_PREF both for an absent key and for a null context, so callers cannot
        // tell these apart from each other or from a stored value equal to it.
        return context?.getSharedPreferences(preferenceName, MODE_PRIVATE)?.getString(key, NO_VALUE_PREF) ?: NO_VALUE_PREF
    }

    fun setIntegerPref(
        context: Context?,
        key: String,
        value: Int,
        preferenceName: String = SELL_DO_PREFERENCE
    ) {
        context?.getSharedPreferences(preferenceName, MODE_PRIVATE)?.edit()?.putInt(key, value)?.apply()
    }

    fun getIntegerPref(
        context: Context?,
        key: String,
        preferenceName: String = SELL_DO_PREFERENCE
    ): Int {
        // Missing key or null context gives NO_VALUE, 0; Android's getInt throws
        // ClassCastException if the key holds a non-int value.
        return context?.getSharedPreferences(preferenceName, MODE_PRIVATE)?.getInt(key, NO_VALUE) ?: NO_VALUE
    }

    fun setLongPref(
        context: Context?,
        key: String,
        value: Long,
        preferenceName: String = SELL_DO_PREFERENCE
    ) {
        context?.getSharedPreferences(preferenceName, MODE_PRIVATE)
            ?.edit()
            ?.putLong(key, value)
            ?.apply()
    }

    fun getLongPref(
        context: Context?,
        key: String,
        preferenceName: String = SELL_DO_PREFERENCE
    ): Long {
        return context?.getSharedPreferences(preferenceName, MODE_PRIVATE)?.getLong(key, NO_VALUE_LONG) ?: NO_VALUE_LONG
    }

    fun setBooleanPref(
        context: Context?,
        key: String,
        value: Boolean,
        preferenceName: String = SELL_DO_PREFERENCE
    ) {
        context?.getSharedPreferences(preferenceName, MODE_PRIVATE)
            ?.edit()
            ?.putBoolean(key, value)
            ?.apply()
    }

    fun getBooleanPref(
        context: Context?,
        key: String,
        defaultValue: Boolean = false,
        preferenceName: String = SELL_DO_PREFERENCE
    ): Boolean {
        // Unlike the other getters the caller picks the fallback, e.g. getBooleanPref(ctx,
        // KEY_IS_SHOW_TUTORIAL, true) returns true until a value is stored, or whenever ctx is
        // null.
        return context?.getSharedPreferences(preferenceName, MODE_PRIVATE)?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun <T> setObjectPref(
        context: Context?,
        key: String,
        value: T,
    ) {
        // No file name is passed, so the JSON always lands in SELL_DO_PREFERENCE.
        val strValue: String = Gson().toJson(value)
        setStringPref(context, key, strValue)
    }

    fun <T> getObjectPref(
        context: Context?,
        key: String,
        objClass: Class<T>
    ): T? {
        // Reads only the default file, matching setObjectPref; a missing key hands the
        // getStringPref fallback to Gson, hence the nullable result.
        val strValue: String = getStringPref(context, key)
        return Gson().fromJson(strValue, objClass)
    }

    /**
     * Returns null when context is null, otherwise Unit after queuing removal of every entry in
     * the chosen file.
     */
    fun clearPref(context: Context?, preferenceName: String = SELL_DO_PREFERENCE): Unit? {
        return context
            ?.getSharedPreferences(preferenceName, MODE_PRIVATE)
            ?.edit()
            ?.clear()
            ?.apply()
    }
    /**
     * prefName is used as the key to delete, and the file is always SELL_DO_PREFERENCE whatever
     * other files exist.
     */
    fun removePref(context: Context?, prefName: String){
        context
            ?.getSharedPreferences(SELL_DO_PREFERENCE, MODE_PRIVATE)
            ?.edit()
            ?.remove(prefName)
            ?.apply()
    }
}
