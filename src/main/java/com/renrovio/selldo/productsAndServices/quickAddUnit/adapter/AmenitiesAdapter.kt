/*
 * Renders one row per amenity group from a key-sorted map, each with a nested AmenitiesItemAdapter
 * list and a check-all box. All rows share the selection set on AddProjectUnitStage2 and publish
 * it through its LiveData. Each row observes that LiveData and ticks its box once every amenity in
 * its group is selected. Ticking the box, or unticking it by a press, adds or removes the whole
 * group, then rebinds every row so the nested lists show the new state.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.databinding.ItemStage2AmenitiesBinding
import com.renrovio.selldo.productsAndServices.quickAddUnit.fragment.AddProjectUnitStage2
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.Values
import java.util.TreeMap

class AmenitiesAdapter(
    private val ctx: Activity,
    private val amenitiesData: TreeMap<String, ArrayList<Values>>
) :
    RecyclerView.Adapter<AmenitiesAdapter.MyViewHolder>() {
    /**
     * owner is the lifecycle that the row's selection observer is bound to, and observer is kept
     * so a later bind can detach the one registered before it.
     */
    class MyViewHolder(val binding: ItemStage2AmenitiesBinding, val owner: LifecycleOwner) :
        RecyclerView.ViewHolder(binding.root) {
        var observer: Observer<HashSet<Values>>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            ItemStage2AmenitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The !! throws if the RecyclerView has no view-tree lifecycle owner, so the list must sit
        // in a view whose host sets one.
        return MyViewHolder(view, parent.findViewTreeLifecycleOwner()!!)
    }

    override fun getItemCount(): Int {
        return amenitiesData.size
    }

    override fun onBindViewHolder(holder: AmenitiesAdapter.MyViewHolder, position: Int) {
        // TreeMap keys come sorted, so position indexes the groups in key order: with keys gym and
        // pool, gym is at position 0.
        val s = amenitiesData.keys.toList()[position]
        val list = amenitiesData[s] ?: emptyList()
        holder.binding.propertyName.text = s.replaceFirstChar { it.titlecase() }
        holder.binding.amenitiesItems.layoutManager = LinearLayoutManager(ctx)
        holder.binding.amenitiesItems.adapter = AmenitiesItemAdapter(
            ctx, list
        )

        // Keeps the "check all" box in sync with the selected amenities of this group. A rebound
        // holder drops its previous observer, and all go when the step's view is destroyed.
        holder.observer?.let { AddProjectUnitStage2.selectedAmenitiesLiveData.removeObserver(it) }
        holder.observer = Observer<HashSet<Values>> { checkList ->
            val filteredList = amenitiesData[s]?.intersect(checkList)
            Log.d("TAG", "onBindViewHolder: $filteredList")
            if (filteredList != null && list.size == filteredList.size) {
                holder.binding.cbCheckAll.isChecked = true
            } else {
                holder.binding.cbCheckAll.isChecked = false

            }
        }.also { AddProjectUnitStage2.selectedAmenitiesLiveData.observe(holder.owner, it) }

        holder.binding.cbCheckAll.setOnCheckedChangeListener { button, isCheck ->
            if (isCheck) {
                AddProjectUnitStage2.selectedAmenities.addAll(list)
                try {
                    notifyDataSetChanged()
                } catch (e: Exception) {
                }
            } else {
                // In this branch isChecked is already false, so only a user press clears the
                // group; when the observer unticks the box because one item was deselected, the
                // rest of the group stays selected.
                if (button.isChecked || button.isPressed) {
                    AddProjectUnitStage2.selectedAmenities.removeAll(list.toSet())
                    try {
                        notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
            AddProjectUnitStage2.selectedAmenitiesLiveData.postValue(AddProjectUnitStage2.selectedAmenities)
        }
    }
}
