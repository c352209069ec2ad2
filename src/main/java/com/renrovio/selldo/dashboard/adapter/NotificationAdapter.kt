/*
 * Shows stored notifications grouped by date. The outer adapter makes one row per key of the map,
 * and each row holds a nested RecyclerView whose DateViewNotificationAdapter lists that key's
 * notifications. Both click callbacks are passed down unchanged, so a tap in any inner row reaches
 * the caller with the Notification object itself.
 */
package com.renrovio.selldo.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.database.entity.Notification
import com.renrovio.selldo.databinding.ListItemNotificationBinding
import com.renrovio.selldo.databinding.ListItemNotificationsBinding
import com.renrovio.selldo.utils.AppUtils

class NotificationAdapter(
    private val notificationList: HashMap<String, ArrayList<Notification>>,
    private val itemClickListener: (view: Notification) -> Unit,
    private val deleteClickListener: (view: Notification) -> Unit
) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding: ListItemNotificationsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_notifications, parent, false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Keys are turned into a list on every bind using the HashMap's iteration order. That
        // order is neither sorted nor insertion order, so a position maps to a date only while the
        // map stays unchanged.
        val date = notificationList.keys.toList()[position]
        val notifications = notificationList[date]

        holder.binding.textMessage.text = date

        // Each bind sets a fresh layout manager and a new inner adapter, so nothing from a
        // recycled row's earlier date is kept. If the key maps to null, the adapter becomes null
        // and the inner list shows nothing.
        val innerRV: RecyclerView = holder.binding.myView
        innerRV.layoutManager = LinearLayoutManager(holder.binding.root.context)
        innerRV.adapter = notifications?.let {
            DateViewNotificationAdapter(
                it,
                itemClickListener,
                deleteClickListener
            )
        }
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    inner class NotificationViewHolder(
        val binding: ListItemNotificationsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class DateViewNotificationAdapter(
        private val notificationList: ArrayList<Notification>,
        private val itemClickListener: (view: Notification) -> Unit,
        private val deleteClickListener: (view: Notification) -> Unit
    ) : RecyclerView.Adapter<DateViewNotificationAdapter.DateViewNotificationViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): DateViewNotificationViewHolder {
            val binding: ListItemNotificationBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.list_item_notification, parent, false
            )
            return DateViewNotificationViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DateViewNotificationViewHolder, position: Int) {
            val binding = holder.binding
            val notification = notificationList[position]
            // Notifications whose collapse key equals APP_UPDATE's string get no delete icon;
            // every other notification shows it.
            if (notification.collapseKey == AppConsts.CollapseKey.APP_UPDATE.toString()) {
                AppUtils.hide(binding.ivDeleteNotification)
            } else {
                AppUtils.show(binding.ivDeleteNotification)
            }
            binding.textMessage.text = notification.message

            // leadCrmId is compared with the text "null", not Kotlin null. Such notifications hide
            // the sub-message, and their open taps below are ignored.
            if (notification.leadCrmId == "null") {
                binding.textSubMessage.visibility = View.GONE
            } else {
                binding.textSubMessage.visibility = View.VISIBLE

                binding.textSubMessage.text = notification.subMessage
            }

            // A null or blank date hides the field. Otherwise the value is parsed as an ISO-8601
            // timestamp with milliseconds and a zone offset, then formatted for display by
            // AppUtils.showFormattedDate.
            if (notification.notificationDate.isNullOrBlank()) {
                AppUtils.hide(binding.textReceivedOn)
                // The text is cleared as well as hidden, so a recycled row keeps no earlier date.
                binding.textReceivedOn.text = ""
            } else {
                AppUtils.show(binding.textReceivedOn)
                binding.textReceivedOn.text = AppUtils.showFormattedDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", notification.notificationDate
                )

            }
            binding.openNotification.setOnClickListener {
                if (notification.leadCrmId
                    != "null"
                ) {
                    itemClickListener(notification)
                }
            }

            // The caller handles deletion; this adapter's list is not changed here.
            binding.ivDeleteNotification.setOnClickListener {
                deleteClickListener(notification)
            }
        }

        override fun getItemCount(): Int {
            return notificationList.size
        }

        inner class DateViewNotificationViewHolder(
            val binding: ListItemNotificationBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }
}
