/*
 * Binds each amenity of one group to a checkable item. The item's state is read from the shared
 * selection on bind and written back on toggle, and the set is then posted so the group check-all
 * boxes can react.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ItemStage2AmenitiesSelectionBinding
import com.renrovio.selldo.productsAndServices.quickAddUnit.fragment.AddProjectUnitStage2
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.Values

/**
 * Lists one group's amenities; the selection itself lives in
 * AddProjectUnitStage2.selectedAmenities, shared by all groups.
 */
class AmenitiesItemAdapter(
    private val ctx: Context,
    private val items: List<Values>
) : RecyclerView.Adapter<AmenitiesItemAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: ItemStage2AmenitiesSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_stage_2_amenities_selection, parent, false
            )
        return ItemViewHolder((binding as ItemStage2AmenitiesSelectionBinding))

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvAmenities.text = item.title
        // Detaching the listener first stops the restored checked state below from writing back
        // into the shared set when a recycled holder is rebound.
        holder.binding.tvAmenities.setOnCheckedChangeListener(null)
        // Membership depends on Values equality, so an item counts as selected if an equal
        // instance was added by any group's check-all box.
        holder.binding.tvAmenities.isChecked =
            AddProjectUnitStage2.selectedAmenities.contains(item)
        holder.binding.tvAmenities.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                AddProjectUnitStage2.selectedAmenities.add(item)
            } else {
                AddProjectUnitStage2.selectedAmenities.remove(item)
            }
            // The same set instance is posted, and postValue delivers later on the main thread, so
            // several quick toggles may reach observers as one update.
            AddProjectUnitStage2.selectedAmenitiesLiveData.postValue(AddProjectUnitStage2.selectedAmenities)

        }
    }
}
