/*
 * Lists pipeline stages with their sales counts, one stats row per
 * PipelineStagesFragment.PipelineData entry in the given list.
 */
package com.renrovio.selldo.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.dashboard.fragment.PipelineStagesFragment
import com.renrovio.selldo.databinding.ListItemStatsBinding

/**
 * The list is kept by reference, so the caller must notify the adapter after changing it.
 */
class PipelineDataAdapter(private val pipelineDataList:ArrayList<PipelineStagesFragment.PipelineData>):
    RecyclerView.Adapter<PipelineDataAdapter.PipelineDataViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PipelineDataViewHolder {
        val binding:ListItemStatsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_stats,
            parent,
            false)
        return PipelineDataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PipelineDataViewHolder, position: Int) {
        holder.bindItems(pipelineDataList[position])
    }

    override fun getItemCount(): Int {
        return pipelineDataList.size
    }

    inner class PipelineDataViewHolder(val binding: ListItemStatsBinding):RecyclerView.ViewHolder(binding.root){
        /**
         * Both texts are overwritten on each bind, so a recycled row keeps nothing from a previous
         * stage. salesCount is shown through toString, so a count of 12 displays as "12".
         */
        fun bindItems(pipelineData: PipelineStagesFragment.PipelineData){
            binding.textTitle.text=pipelineData.stage
            binding.textCount.text=pipelineData.salesCount.toString()
        }
    }
}
