/*
 * Compares the installed version code with a version code from a JSON object in Firebase Remote
 * Config, and reports through a listener whether an update is needed and whether it is forced.
 * Callers chain with(context).onUpdateNeeded(listener).check(), which builds a checker and runs it
 * once. It reads whatever values Remote Config currently holds, so it fetches nothing itself.
 */
package com.renrovio.selldo.utils.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject

class ForceUpdateChecker(
    private var context: Context?,
    private var onUpdateNeededListener: OnUpdateNeededListener?
) {

    companion object {
        const val KEY_UPDATE_CHECK = "android_update_checker"
        const val JSON_KEY_CURRENT_VERSION_CODE = "current_version_code"
        const val JSON_KEY_IS_FORCE_UPDATE = "is_force_update"

        fun with(context: Context?): Builder {
            return Builder(context)
        }

        class Builder(private val context: Context?) {
            private var onUpdateNeededListener: OnUpdateNeededListener? = null
            fun onUpdateNeeded(onUpdateNeededListener: OnUpdateNeededListener?): Builder {
                this.onUpdateNeededListener = onUpdateNeededListener
                return this
            }

            fun build(): ForceUpdateChecker {
                return ForceUpdateChecker(context, onUpdateNeededListener)
            }

            /**
             * Shortcut for build().check(), so the builder can be used without keeping the
             * checker.
             */
            fun check(): Boolean {
                return build().check()
            }

        }
    }

    interface OnUpdateNeededListener {
        fun onUpdateNeeded(isForceUpdate: Boolean)
    }


    private fun getAppVersion(context: Context?): Long {
        // A null context yields 0, so any remote version code above 0 counts as newer.
        var result: Long = 0

        if (context != null) {
            result = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        }

        return result
    }

    fun check(): Boolean {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val appUpdatePackage = remoteConfig.getString(KEY_UPDATE_CHECK)
        // Throws JSONException if the Remote Config value is not a JSON object, for example an
        // empty string when the key is unset. A missing "current_version_code" or
        // "is_force_update" field also throws.
        val jsonObject = JSONObject(appUpdatePackage)
        // Example: remote 42 against installed 41 notifies the listener and returns true. Equal or
        // lower codes, or a null listener, return false without any callback.
        if (jsonObject.getInt(JSON_KEY_CURRENT_VERSION_CODE) > getAppVersion(context) && onUpdateNeededListener != null) {
            onUpdateNeededListener!!.onUpdateNeeded(jsonObject.getBoolean(JSON_KEY_IS_FORCE_UPDATE))
            return true
        }
        return false
    }

}
