/*
 * Shows a lead's units of interest, one row per unit, where each row holds its own nested list of
 * label and value pairs built by LeadDetailAdapter. A null list counts as empty, and the unit
 * status is turned into a display label before it is shown.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemUnitOfInterestBinding
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailAdapter
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import java.util.ArrayList
import kotlin.math.roundToInt

class UnitOfInterestAdapter(
    private val context: Context,
    private val unitOfInterestList: ArrayList<LeadDetailBasicResponse.ProjectUnits>?
) : RecyclerView.Adapter<UnitOfInterestAdapter.UnitOfInterestViewHolder>() {

    inner class UnitOfInterestViewHolder(val binding: ListItemUnitOfInterestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Creates a fresh LeadDetailAdapter on every bind, so a recycled row never keeps the
         * previous unit's values; each Triple is a label, a value and a null third slot.
         */
        fun bindItems(projectUnits: LeadDetailBasicResponse.ProjectUnits) = with(binding) {
            // Map the raw unit status to the label shown to the user
            val status =
                when {
                    // Order matters here: an exact "available" match is checked first, then any
                    // status containing lowercase "vip" (the check is case-sensitive), and
                    // otherwise the raw status is kept and only capitalized.
                    projectUnits.status == "available" -> "Interested"
                    projectUnits.status.contains("vip") -> "VIP"
                    else -> projectUnits.status
                }
            listUnit.adapter = LeadDetailAdapter(
                context,
                arrayListOf(
                    Triple("Project Unit Name", projectUnits.name,null),
                    Triple("Project Tower Name", projectUnits.projectTowerName,null),
                    Triple("Floor", projectUnits.floor.toString(),null),
                    Triple("Saleable", projectUnits.saleable.roundToInt().toString(),null),
                    Triple("Carpet", projectUnits.carpet.roundToInt().toString(),null),
                    Triple("Status", AppUtils.capitalize(status),null)
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitOfInterestViewHolder =
        UnitOfInterestViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_unit_of_interest,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: UnitOfInterestViewHolder, position: Int) {
        if (unitOfInterestList != null) {
            unitOfInterestList[position]?.let { holder.bindItems(it) }
        }
    }

    override fun getItemCount(): Int {
        return unitOfInterestList?.size ?: 0
    }
}
