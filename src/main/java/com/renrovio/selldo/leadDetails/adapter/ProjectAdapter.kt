/*
 * Shows projects in a RecyclerView, one row each with the project name and an inventory enable or
 * disable label; updateProjectList swaps the whole backing list and redraws every row.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemProjectBinding
import com.renrovio.selldo.model.constantModel.Constants.Project
import java.util.ArrayList

class ProjectAdapter(
    private var projectList: ArrayList<Project>
) : RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder>() {

    /**
     * Keeps the caller's list by reference, and notifyDataSetChanged rebinds all rows because no
     * per-item change is worked out.
     */
    fun updateProjectList(tempProjectList: ArrayList<Project>) {
        projectList = tempProjectList
        notifyDataSetChanged()
    }

    /**
     * Gives back the list now backing the adapter, which comes from the constructor or the latest
     * updateProjectList call.
     */
    val updatedProjectList get() = projectList

    inner class ProjectViewHolder(val binding: ListItemProjectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(project: Project) = with(binding) {
            textProjectName.text = project.name
            // The == true test sends both false and null to the disable label.
            textInventoryEnableDisable.text = if (project.inventoryEnabled == true)
                textInventoryEnableDisable.context.getString(R.string.inventory_enable)
            else
                textInventoryEnableDisable.context.getString(R.string.inventory_disable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ProjectViewHolder =
        ProjectViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_project,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val project: Project = projectList[position]
        holder.bindItems(project)
    }

    override fun getItemCount(): Int {
        return projectList.size
    }
}
