/*
 * Shows property types as icon tiles and keeps at most one highlighted, tracked by row_index. A
 * tap reports a snake_case key and the position through onPSelection, then repaints every tile.
 * highlightTYpe lets the caller set the highlight from outside, repainting only the old and new
 * rows.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ItemStage1PropertyTypeBinding
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelPropertyType
import java.util.Locale
import kotlin.Pair

class PropertyTypeAdapter(
    val context: Context,
    val type: List<ModelPropertyType>,
    val onPSelection: (Pair<String, Int>) -> Unit,
) : RecyclerView.Adapter<PropertyTypeAdapter.MyViewHolder>() {

    /**
     * Position of the highlighted tile; -1 means no tile is highlighted.
     */
    private var row_index = -1
    class MyViewHolder(val binding: ItemStage1PropertyTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun highlightTYpe(pos: Int) {
        /**
         * Skipping -1 avoids notifying a position that does not exist.
         */
        if (row_index != -1) notifyItemChanged(row_index)
        row_index = pos
        notifyItemChanged(pos)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_stage_1_property_type, parent, false
            )
        return MyViewHolder(binding as ItemStage1PropertyTypeBinding)
    }

    override fun getItemCount(): Int {
        return type.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = type[position]
        holder.binding.apply {
            propertyName.text = data.text
            iVApartment.apply {
                setImageResource(data.image)
                setOnClickListener {
                    onPSelection(
                        Pair(
                            data.text.lowercase(Locale.ROOT).replace(" ", "_"),
                            holder.bindingAdapterPosition
                        )
                    )
                    // The callback runs before row_index changes, so during onPSelection the
                    // previous highlight is still recorded.
                    row_index = holder.bindingAdapterPosition
                    notifyDataSetChanged()
                }
            }
        }
        // The border is chosen on every bind, so a recycled holder never keeps another tile's
        // highlight.
        if (row_index == holder.bindingAdapterPosition) {
            holder.binding.iVApartment.background=
                ContextCompat.getDrawable(context, R.drawable.background_rounded_border_primary)
        } else {
            holder.binding.iVApartment.background=
                ContextCompat.getDrawable(context, R.drawable.background_rounded_border_gray)
        }
    }

}
