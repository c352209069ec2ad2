/*
 * Shows four fixed summary tiles from a single SummaryStats object, where the row position alone
 * chooses the title and the count shown.
 */
package com.renrovio.selldo.cpDashboard.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.cpDashboard.model.SummaryStats
import com.renrovio.selldo.databinding.ListItemStatsBinding

class StatsOverviewAdapter (val stats: SummaryStats):RecyclerView.Adapter<StatsOverviewAdapter.MyViewHolder>(){
    inner class MyViewHolder(val binding : ListItemStatsBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding : ListItemStatsBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.list_item_stats,parent,false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Positions map to tiles as 0 total leads, 1 conducted site visits, 2 bookings and 3
        // agreement value; with the count fixed at four, no other position is bound.
        when(position){
            0->{
                holder.binding.textTitle.text="Total Leads"
                // A null count is shown as "0" rather than left blank, and the same holds for each
                // of the four tiles.
                holder.binding.textCount.text=stats.leadsCount ?: "0"
            }
            1->{
                holder.binding.textTitle.text="Conducted Site Visits"
                holder.binding.textCount.text=stats.siteVisitsCount ?: "0"
            }
            2->{
                holder.binding.textTitle.text="Bookings"
                holder.binding.textCount.text=stats.bookingsCount ?: "0"
            }
            3->{
                holder.binding.textTitle.text="Agreement Value (INR)"
                holder.binding.textCount.text=stats.agreementCount?:"0"
            }
        }
    }

    /**
     * The count does not depend on stats, so all four tiles render even when every stats field is
     * null.
     */
    override fun getItemCount(): Int {
        return 4

    }


}
