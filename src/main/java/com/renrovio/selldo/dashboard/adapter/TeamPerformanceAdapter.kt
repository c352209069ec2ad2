/*
 * Shows each team member's performance record, given as a JSON object, as a card with the name,
 * the team, and one label/count row for each remaining key. The count rows are inflated by hand
 * into a LinearLayout. They are cleared at the start of every bind, so a recycled card never keeps
 * rows from its previous record.
 */
package com.renrovio.selldo.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemTeamPerformanceDataBinding
import com.renrovio.selldo.utils.AppUtils
import com.google.gson.JsonObject

class TeamPerformanceAdapter(private val teamPerformanceList: ArrayList<JsonObject>) : RecyclerView.Adapter<TeamPerformanceAdapter.TeamPerformanceViewHolder>() {

    inner class TeamPerformanceViewHolder(val binding: ListItemTeamPerformanceDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(teamPerformance: JsonObject) {
            binding.apply {
                // The "name" and "team" keys must be present, since asString is called directly on
                // each looked-up element.
                textSalesName.text = teamPerformance["name"].asString
                textTeamName.text = teamPerformance["team"].asString.capitalize()
                linearTeamPerformanceFields.removeAllViews()
                var counts = 0
                // The first two keys are shown above; every further key becomes a count row
                for (s in teamPerformance.keySet()) {
                    // counts++ compares the old value, so the keys at positions 0 and 1 are
                    // skipped and rows start from the third key. This relies on "name" and "team"
                    // coming first in the object's key order. Each row's value is read with
                    // asString.
                    if (counts++ > 1)
                        bindTeamPerformanceCount(textSalesName.context, linearTeamPerformanceFields, AppUtils.getReadableName(s), teamPerformance[s].asString)
                }
            }
        }

        private fun bindTeamPerformanceCount(context: Context, linearTeamPerformanceFields: LinearLayout, label: String, count: String) {
            // The view is inflated with no parent, so its layout params are set here to fill the
            // width before it is added.
            val view = LayoutInflater.from(context).inflate(R.layout.sub_item_team_performance, null)
            view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.findViewById<TextView>(R.id.text_label).text = label
            view.findViewById<TextView>(R.id.text_count).text = count
            linearTeamPerformanceFields.addView(view)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamPerformanceViewHolder {
        val binding = DataBindingUtil.inflate<ListItemTeamPerformanceDataBinding>(LayoutInflater.from(parent.context), R.layout.list_item_team_performance_data, parent, false)
        return TeamPerformanceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TeamPerformanceViewHolder, position: Int) {
        holder.bindItems(teamPerformanceList[position])
    }

    override fun getItemCount() = teamPerformanceList.size
}
