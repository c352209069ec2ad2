/*
 * Shows the app settings list: a row toggling in-app notifications, a row toggling dark mode and,
 * only while the system blocks notifications for the app, a row that opens the app's system
 * settings page. Each row's position doubles as its setting id, so the companion constants, the
 * item count and the two text lists must stay in the same order. Toggle state is read from shared
 * preferences on each bind and written back on each switch change. Row texts are swapped between
 * the enable and disable lists to match that state.
 */
package com.renrovio.selldo.settings.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.SharedPrefConsts
import com.renrovio.selldo.databinding.ListItemAppSettingsBinding
import com.renrovio.selldo.home.activity.HomeActivity

/**
 * The context may be null, but getItemCount unwraps it with !!, so a null context throws as soon
 * as the list asks for its size.
 */
class AppSettingsAdapter(
    private val context: Context?
) : RecyclerView.Adapter<AppSettingsAdapter.BookedDetailViewHolder>() {

    /**
     * Texts for a setting that is on; each title names the action the switch now offers, e.g. with
     * dark mode on, row 1 reads "Disable dark mode". Indexed by row position, so entry order must
     * match the companion constants.
     */
    val enableSettingContent = arrayListOf(
        "Disable app notification" to "Never show notification from the app",
        "Disable dark mode" to "Apply light mode throughout the app",
        "Notification permission" to "Allow notification permission from app settings"
    )

    /**
     * Texts for a setting that is off; the third entry matches the one in the enable list, so the
     * permission row reads the same either way.
     */
    val disableSettingContent = arrayListOf(
        "Enable app notification" to "Allow notifications of the app",
        "Enable dark mode" to "Apply dark mode throughout the app",
        "Notification permission" to "Allow notification permission from app settings"
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookedDetailViewHolder {
        return BookedDetailViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.list_item_app_settings, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BookedDetailViewHolder, position: Int) {
        holder.bindItems()
    }

    // The notification permission row is only shown while notifications are disabled
    override fun getItemCount(): Int {
        // With notifications allowed, 3 - 1 = 2 rows show and position 2 is never bound; otherwise
        // all 3 show.
        return if (NotificationManagerCompat.from(context!!).areNotificationsEnabled()) {
            SETTING_COUNT - 1
        } else {
            SETTING_COUNT
        }
    }

    inner class BookedDetailViewHolder(val binding: ListItemAppSettingsBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindItems() {
            when (bindingAdapterPosition) {
                IN_APP_NOTIFICATION -> {
                    // Defaults to true, so before any change the switch shows on with the "Disable
                    // app notification" texts.
                    val isEnabledAppNotification = SharedPrefConsts.getBooleanPref(
                        itemView.context, "keyIsEnabledAppNotification", true
                    )
                    binding.switchSettings.isChecked = isEnabledAppNotification
                    setContent(IN_APP_NOTIFICATION, isEnabledAppNotification)
                }
                DARK_MODE -> {
                    // Stored in the separate ThemePreference store with a default of false, so
                    // light mode shows until the user switches.
                    val isEnabledDarkMode = SharedPrefConsts.getBooleanPref(
                        itemView.context, "keyIsEnabledDarkMode", false, "ThemePreference"
                    )
                    binding.switchSettings.isChecked = isEnabledDarkMode
                    setContent(DARK_MODE, isEnabledDarkMode)
                }
                NOTIFICATION_PERMISSION -> {
                    // This row has no switch; the whole row is tapped instead, which the click
                    // listener below handles.
                    binding.switchSettings.visibility = View.GONE
                    context?.let {
                        // Checks the system state again so the text is only set while
                        // notifications are still blocked.
                        if (!NotificationManagerCompat.from(it).areNotificationsEnabled()) {
                            setContent(NOTIFICATION_PERMISSION, false)
                        }
                    }
                }
            }

            binding.root.setOnClickListener {
                // Position is read at tap time, so only the permission row reacts; taps on the two
                // toggle rows do nothing here.
                when (bindingAdapterPosition) {
                    // Opens the system app-details screen for this package. On return, the
                    // fragment's onResume refresh recounts the rows and drops this one once
                    // notifications are allowed.
                    NOTIFICATION_PERMISSION -> context?.startActivity(
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            .setData(Uri.parse("package:com.renrovio.selldo"))
                    )
                }
            }

            // Attached after isChecked is set above, so on a holder's first bind that assignment
            // neither saves nor logs anything.
            binding.switchSettings.setOnCheckedChangeListener { _, isChecked ->
                when (bindingAdapterPosition) {
                    IN_APP_NOTIFICATION -> {
                        AnalyticsConsts.setAnalyticsData("action_enable_disable_app_notification")
                        // Saving and then retitling keeps the stored value and the row text in
                        // step without a rebind.
                        SharedPrefConsts.setBooleanPref(itemView.context, "keyIsEnabledAppNotification", isChecked)
                        setContent(IN_APP_NOTIFICATION, isChecked)
                    }
                    DARK_MODE -> {
                        AnalyticsConsts.setAnalyticsData("action_switch_between_light_dark_theme")
                        SharedPrefConsts.setBooleanPref(
                            itemView.context, "keyIsEnabledDarkMode", isChecked, "ThemePreference"
                        )
                        setContent(DARK_MODE, isChecked)
                        // Night mode is applied app-wide. HomeActivity is then started again with
                        // CLEAR_TOP, which removes activities above it, and NEW_TASK, which lets
                        // the start work from a context that is not an Activity.
                        if (isChecked) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }

                        val intent = Intent(context, HomeActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        context?.startActivity(intent)
                    }
                }
            }
        }

        /**
         * Position is used directly as the list index, so it must be 0 to 2; isEnabled picks which
         * list supplies the title and subtitle.
         */
        private fun setContent(position: Int, isEnabled: Boolean) {
            if (isEnabled) {
                binding.textTitle.text = enableSettingContent[position].first
                binding.textSubtitle.text = enableSettingContent[position].second
            } else {
                binding.textTitle.text = disableSettingContent[position].first
                binding.textSubtitle.text = disableSettingContent[position].second
            }
        }
    }

    companion object {
        private const val IN_APP_NOTIFICATION = 0
        private const val DARK_MODE = 1
        private const val NOTIFICATION_PERMISSION = 2
        private const val SETTING_COUNT = 3
    }
}
