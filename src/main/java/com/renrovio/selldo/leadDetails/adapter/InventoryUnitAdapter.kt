/*
 * Lists inventory search results, with an optional shimmer row for loading more. A null entry in
 * unitList marks that row: getItemViewType maps null to the loading type, and onCreateViewHolder
 * picks the layout to match. Unit rows show name, size, location and dates. When isFloorPlan is
 * true, each row has a checkbox. Ticking it sets isChecked on the result object and adds the
 * unit's id to ids. Taps go back through OnItemClick: a card tap calls onItemClick, and a tick
 * calls onChecked.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemInventoryUnitBinding
import com.renrovio.selldo.model.leadModel.SearchInventoryResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder

class InventoryUnitAdapter(
    private val isFloorPlan: Boolean,
    private val unitList: ArrayList<SearchInventoryResponse.Result?>,
    private val onItemClick: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    /**
     * Ids of ticked units, in tick order. getIds returns this same list. A tick adds to it and an
     * untick removes from it, but only a tick calls onChecked.
     */
    private val ids = ArrayList<String>()

    fun getIds() = ids

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ListItemInventoryUnitBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_inventory_unit,
                parent,
                false
            )
            UnitViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            LoadMoreViewHolder(parent, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnitViewHolder) {
            // Loading rows never get a UnitViewHolder, so this branch sees only non-null units.
            unitList[position]?.let {
                holder.bindItems(it)
            }
        }
    }

    override fun getItemCount(): Int = unitList.size

    override fun getItemViewType(position: Int): Int {
        // For example, [A, B, null] gives types 0, 0, 1, so only the last row shows the shimmer.
        return if (unitList[position] == null) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    inner class UnitViewHolder(val binding: ListItemInventoryUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, because isFloorPlan stays the same for the adapter's whole
            // life.
            if (isFloorPlan) {
                binding.cbxUnitSelect.visibility = View.VISIBLE
            } else {
                binding.cbxUnitSelect.visibility = View.GONE
            }
        }

        @SuppressLint("SetTextI18n")
        fun bindItems(unit: SearchInventoryResponse.Result) {
            binding.textName.text =
                unit.name + " - " + unit.projectName + ", " + unit.developerName

            // Builds "<beds> beds, <baths> baths | <area> <label>, Floor: <floor>", with AppUtils
            // formatting the numbers and the area.
            binding.textFloorPlanDetail.text =
                AppUtils.convertToNoScientificNotation(unit.bedrooms) + " beds, " + AppUtils.convertToNoScientificNotation(
                    unit.bathrooms
                ) + " baths | " + AppUtils.showRoundUpValue(
                    unit.saleable,
                    unit.measureLabel.toString()
                ) + " ${unit.measureLabel}, Floor: ${unit.floor}"

            binding.textLocation.text =
                unit.locality + " " + unit.city + " " + unit.state + ", " + unit.country

            // createdAt is tried against three timestamp patterns with milliseconds and a zone.
            // Possession is a plain date. Both are shown as dd/MM/yyyy.
            binding.textPostedPossession.text =
                "Posted on:  " + AppUtils.changeDateFormat(
                    unit.createdAt,
                    "dd/MM/yyyy",
                    arrayOf(
                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                ) + " | " + "Possession: " + AppUtils.changeDateFormat(
                    unit.dateOfPossession,
                    "dd/MM/yyyy",
                    arrayOf("yyyy-MM-dd")
                )

            // The tick is stored on the unit, not on the holder, so it is restored correctly when
            // a holder is reused while scrolling.
            binding.cbxUnitSelect.isChecked = unit.isChecked
            // Runs after the checkbox has toggled, so isChecked is the new state.
            binding.cbxUnitSelect.setOnClickListener {
                if (binding.cbxUnitSelect.isChecked) {
                    unit.isChecked = true
                    ids.add(unit.id)
                    // Passes the adapter's own ids list, not a copy.
                    onItemClick.onChecked(ids)
                } else {
                    unit.isChecked = false
                    ids.remove(unit.id)
                }
            }

            binding.cardClick.setOnClickListener {
                onItemClick.onItemClick(unit)
            }

        }
    }


}
