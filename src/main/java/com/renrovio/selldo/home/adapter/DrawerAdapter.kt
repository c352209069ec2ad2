/*
 * Builds the navigation drawer list, where each NavigationDrawerItem appears as a clickable entry,
 * a section label or a divider depending on its flags. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills entries and labels
 * while leaving dividers as inflated. Data arrives only through setData, which replaces the whole
 * list and redraws it. Taps report the row position to the constructor callback rather than the
 * item, so the caller looks the item up through getData.
 */
package com.renrovio.selldo.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemDrawerBinding
import com.renrovio.selldo.home.model.NavigationDrawerItem

class DrawerAdapter(val itemClickListener: (position: Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val drawerItemList = ArrayList<NavigationDrawerItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_drawer,
                    parent,
                    false
                ) as ListItemDrawerBinding
                return ItemViewHolder(binding)
            }
            VIEW_TYPE_LABEL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_drawer_label, parent, false)
                return LabelViewHolder(view)
            }
            else -> {
                // getItemViewType returns only the three constants, so this branch serves
                // VIEW_TYPE_DIVIDER.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_divider, parent, false)
                return DividerViewHolder(view)
            }
        }
    }

    inner class ItemViewHolder(val binding: ListItemDrawerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(item: NavigationDrawerItem) {
            binding.apply {
                // Selected entries get the nav_background drawable, and all other entries get the
                // selectedColor resource as their background.
                if (item.isItemDrawerSelected)
                    background.background = ContextCompat.getDrawable(
                        constraintNavItem.context,
                        R.drawable.nav_background
                    )
                else
                    background.background = ContextCompat.getDrawable(
                        constraintNavItem.context,
                        R.color.selectedColor
                    )
                imageItemImage.setImageResource(item.drawerIcon)
                // An Int is read as a string resource id, and any other value is cast to String,
                // so a value of a third type throws ClassCastException.
                textItem.text = if (item.drawerItemName is Int)
                    textItem.context.getString(item.drawerItemName)
                else
                    item.drawerItemName as String
                constraintNavItem.setOnClickListener {
                    // The position is read at click time rather than at bind time, so it follows
                    // moved rows; it is RecyclerView.NO_POSITION (-1) while the holder has no
                    // adapter position.
                    itemClickListener(bindingAdapterPosition)
                }
            }
        }
    }

    inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textNavDrawerLabel: TextView =
            itemView.findViewById<TextView>(R.id.text_nav_drawer_label)

        fun bindLabel(item: NavigationDrawerItem) {
            // drawerLabel must be a string resource id.
            textNavDrawerLabel.text = textNavDrawerLabel.context.getString(item.drawerLabel)
        }
    }

    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * DividerViewHolder has nothing to fill, so it gets no branch.
         */
        when (holder) {
            is ItemViewHolder -> {
                holder.bindItems(drawerItemList[position])
            }
            is LabelViewHolder -> {
                holder.bindLabel(drawerItemList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return drawerItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The flags are checked in the order item, label, divider, and the first true one wins.
        // For example, label and divider both true gives VIEW_TYPE_LABEL, and no flag set falls
        // back to VIEW_TYPE_ITEM.
        return if (drawerItemList[position].isShowDrawerItem)
            VIEW_TYPE_ITEM
        else if (drawerItemList[position].isShowDrawerLabel)
            VIEW_TYPE_LABEL
        else if (drawerItemList[position].isShowDrawerDivider)
            VIEW_TYPE_DIVIDER
        else
            VIEW_TYPE_ITEM
    }

    fun setData(drawerList: java.util.ArrayList<NavigationDrawerItem>) {
        // The elements are copied into the adapter's own list, so later edits to the caller's list
        // don't show. notifyDataSetChanged redraws every row because no diff is computed.
        drawerItemList.clear()
        drawerItemList.addAll(drawerList)
        notifyDataSetChanged()
    }

    fun getData(): java.util.ArrayList<NavigationDrawerItem> {
        // This returns the internal list itself, so edits made through it change what the adapter
        // shows without notifying the RecyclerView.
        return drawerItemList
    }

    companion object {
        /**
         * These values serve as the view type ids that getItemViewType returns and
         * onCreateViewHolder matches; they only need to be distinct.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LABEL = 1
        private const val VIEW_TYPE_DIVIDER = 2
    }
}
