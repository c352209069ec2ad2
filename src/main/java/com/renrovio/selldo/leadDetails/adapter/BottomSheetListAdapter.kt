/*
 * Generic adapter for bottom-sheet option lists whose items are either plain String labels or Pair
 * values holding an icon resource and a label. Each row reports its adapter position to the
 * optional onItemClickListener, so the caller maps that index back to its own list of actions.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemBottomSheetBinding

import java.util.ArrayList

class BottomSheetListAdapter<T>(
    private val bottomSheetActions: ArrayList<T>,
    private val onItemClickListener: ((Int) -> Unit)? = null,
) :
    RecyclerView.Adapter<BottomSheetListAdapter<T>.BottomSheetViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BottomSheetViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBottomSheetBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_bottom_sheet,
            parent,
            false
        )
        return BottomSheetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomSheetViewHolder, position: Int) {
        holder.bindItems(bottomSheetActions[position])
    }

    override fun getItemCount(): Int {
        return bottomSheetActions.size
    }

    inner class BottomSheetViewHolder(val binding: ListItemBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            action : T
        ) {
            // A String row hides the icon with GONE, which frees its space for the text. A Pair
            // row sets the icon only when first is an Int and shows second through toString.
            // Values of any other type match neither branch and leave both views unchanged.
            when (action) {
                is String -> {
                    binding.textOption.text = action
                    binding.imageOption.visibility = View.GONE
                }
                // Pair of (icon resource, label)
                is Pair<*,*> -> {
                    (action.first as? Int)?.let { binding.imageOption.setImageResource(it) }
                    binding.textOption.text = action.second.toString()
                }
            }

            // bindingAdapterPosition is read at tap time, so the listener can receive
            // RecyclerView.NO_POSITION (-1) when the holder is not bound to a position at that
            // moment.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(bindingAdapterPosition)
            }

        }
    }
}
