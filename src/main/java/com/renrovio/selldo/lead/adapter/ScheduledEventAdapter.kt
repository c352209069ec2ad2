/*
 * Shows each ScheduledEventsData as a row with its project, leadCrmId, activity type and time
 * range. Tapping the lead id on a row opens LeadDetailActivity for that event's lead.
 */
package com.renrovio.selldo.lead.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemScheduledEventsBinding
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.leadModel.ScheduledEventsData

/**
 * Lists scheduled events; tapping the lead id opens the lead detail screen
 *
 */
class ScheduledEventAdapter(private val context: Context?,private val eventList:ArrayList<ScheduledEventsData>): RecyclerView.Adapter<ScheduledEventAdapter.ScheduledEventViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledEventViewHolder {
        return ScheduledEventViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_scheduled_events, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ScheduledEventViewHolder, position: Int) {
        holder.bindItems(eventList[position])
    }

    override fun getItemCount(): Int {
       return eventList.size
    }

    inner class ScheduledEventViewHolder(val binding: ListItemScheduledEventsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(event: ScheduledEventsData) {


            binding.textProject.text = "Project: ${event.project}"
            // The displayed leadCrmId is not the value the tap passes on; the detail screen
            // receives leadId.
            binding.textLeadId.text = "#${event.leadCrmId}"
            binding.textType.text = "Type: ${event.activityType}"
            binding.textTimeRange.text = "Time Range: ${event.time}"


            // The listener is set again on each bind, so a recycled row opens the lead of the
            // event it currently shows.
            binding.textLeadId.setOnClickListener {
                val intent = Intent(context, LeadDetailActivity::class.java)
                // leadId is sent under the key_lead_id extra, and the adapter's context is cast to
                // Activity to start the screen.
                intent.putExtra("key_lead_id",event.leadId)
                (context as Activity).startActivity(intent)
            }
        }
    }
}
