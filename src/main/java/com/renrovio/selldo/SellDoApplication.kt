/*
 * Sets up process-wide state when the app starts. It publishes the Application instance and its
 * context through the companion and gets Firebase Analytics. It registers a Remote Config default
 * and starts a fetch, then applies the saved night-mode choice. Other code reads the companion
 * fields, which exist only once onCreate has run.
 */
package com.renrovio.selldo

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.renrovio.selldo.constants.SharedPrefConsts
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SellDoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FirebaseApp.initializeApp(applicationContext)
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val defaultConfig: MutableMap<String, Any> = HashMap()
        // Default value for the update-checker key, a JSON string; Remote Config returns it until
        // a fetched value has been activated.
        defaultConfig["android_update_checker"] = "{\"current_version_code\":265,\"is_force_update\":true}"
        firebaseRemoteConfig.setDefaultsAsync(defaultConfig)
        // The argument is a minimum fetch interval in seconds, so cached values newer than 60
        // seconds are reused. Only a successful fetch leads to fetchAndActivate, which fetches
        // again and makes the values active.
        firebaseRemoteConfig.fetch(60).addOnCompleteListener{
            if (it.isSuccessful) {
                firebaseRemoteConfig.fetchAndActivate()
            }
        }
        // Reads the dark-mode flag from the ThemePreference store with a default of false, so with
        // no saved choice the app starts in light mode.
        if (SharedPrefConsts.getBooleanPref(applicationContext, "keyIsEnabledDarkMode", false, "ThemePreference"))

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    }

    companion object {
        lateinit var instance: SellDoApplication
            private set
        lateinit var context: Context
            private set
        private lateinit var firebaseAnalytics: FirebaseAnalytics

        /**
         * Throws if called before onCreate has assigned the lateinit field.
         */
        fun getAnalyticsInstance(): FirebaseAnalytics = firebaseAnalytics
    }
}
