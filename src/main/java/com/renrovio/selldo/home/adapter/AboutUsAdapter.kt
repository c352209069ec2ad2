/*
 * Shows About Us content as a list of titled sections, each holding its own vertical list of
 * tappable entries. The outer adapter makes one row per key of the map. Each row puts the key in
 * the header text and gives its inner RecyclerView a new DateViewNotificationAdapter over that
 * key's list. The same click callback is passed down unchanged, so a tap on an entry in any
 * section reaches the caller with that entry's ModelAboutUs.
 */
package com.renrovio.selldo.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ItemAboutUsBinding
import com.renrovio.selldo.databinding.ListItemAboutUsBinding
import com.renrovio.selldo.home.activity.ModelAboutUs

class AboutUsAdapter(
    private val aboutUsList: HashMap<String, ArrayList<ModelAboutUs>>,
    private val itemClickListener: (data: ModelAboutUs) -> Unit,
) : RecyclerView.Adapter<AboutUsAdapter.AboutViewHolder>() {

    class AboutViewHolder(val binding: ListItemAboutUsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutViewHolder {
        /**
         * The cast holds only while list_item_about_us is the data-binding layout that generates
         * ListItemAboutUsBinding; any other layout fails here with a ClassCastException.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_about_us, parent,
            false
        ) as ListItemAboutUsBinding
        return AboutViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // This counts sections, not entries: a map with 2 keys holding 3 and 4 items gives 2 rows.
        return aboutUsList.size
    }

    override fun onBindViewHolder(holder: AboutViewHolder, position: Int) {
        // Each map key is a section header with its own nested list of items
        val key: String = aboutUsList.keys.toList()[position]
        // A key mapped to null leaves sectionItems null, so the let below sets the inner adapter
        // to null and that section shows only its header.
        val sectionItems: ArrayList<ModelAboutUs>? = aboutUsList[key]
        holder.binding.apply {
            textMessage.text = key
            myView.apply {
                // A fresh layout manager and inner adapter are set on every bind because a
                // recycled row may have shown a different section before.
                layoutManager = LinearLayoutManager(holder.binding.root.context)
                adapter =
                    sectionItems?.let {
                        DateViewNotificationAdapter(
                            it,
                            itemClickListener
                        )
                    }
            }
        }
    }

    /**
     * Lists the entries of one section, showing each entry's title and its image read as a
     * drawable resource id.
     */
    class DateViewNotificationAdapter(
        private val notificationList: ArrayList<ModelAboutUs>,
        private val itemClickListener: (data: ModelAboutUs) -> Unit,
    ) : RecyclerView.Adapter<DateViewNotificationAdapter.DateViewNotificationViewHolder>() {
        inner class DateViewNotificationViewHolder(val binding: ItemAboutUsBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DateViewNotificationAdapter.DateViewNotificationViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.item_about_us, parent,
                false
            ) as ItemAboutUsBinding
            return DateViewNotificationViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: DateViewNotificationAdapter.DateViewNotificationViewHolder,
            position: Int
        ) {
            holder.binding.apply {
                val data: ModelAboutUs = notificationList[position]
                title.text = data.title
                imageDrawable.setImageResource(data.image)
                // The listener is set again on every bind and captures this row's data, so a
                // recycled holder reports the entry it currently shows.
                onClicks.setOnClickListener {
                    itemClickListener.invoke(data)
                }
            }
        }

        override fun getItemCount(): Int {
            return notificationList.size
        }
    }
}
