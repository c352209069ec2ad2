/*
 * Binds today's agenda entries into RecyclerView rows, each showing the lead id and name, the
 * stage, the status and a time line. The klassType string, compared with "Sitevisit", decides
 * whether the conduct button shows and whether the time line is a start-to-end range. Row taps and
 * conduct-button taps pass the row index to the two callbacks.
 */
package com.renrovio.selldo.cpDashboard.Adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemConversationSiteVisitBinding
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.utils.AppUtils

class SiteVisitAdapter(
    var klassType : String,
    private val todaysAgendaList: ArrayList<TodaysAgendaResponse>,
    val onClick: (Int) -> Unit,
    val conductSV: (Int) -> Unit

) : RecyclerView.Adapter<SiteVisitAdapter.MySvAdapter>() {


    inner class MySvAdapter(val binding : ListItemConversationSiteVisitBinding ): RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySvAdapter {
        val binding: ListItemConversationSiteVisitBinding
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_conversation_site_visit, parent, false)
        return MySvAdapter(binding)
    }

    override fun getItemCount(): Int {
        return todaysAgendaList.size
    }

    override fun onBindViewHolder(holder: MySvAdapter, position: Int) {
        val response = todaysAgendaList[position]
        val binding = holder.binding
        // Rows are recycled, so the conduct button is explicitly shown or hidden in both branches;
        // without the hide branch, a reused row could keep a visible button.
        if (klassType == "Sitevisit")
        {
            AppUtils.show(holder.binding.conductSv)
            holder.binding.conductSv.setOnClickListener {
                conductSV(position)
            }
        }
        else{
            AppUtils.hide(holder.binding.conductSv)
        }
        AppUtils.hide(binding.imageConversationSiteVisitOption)
        binding.textLeadIdName.text = "(#"+response.lead?.leadId+") ${response.lead?.name}"
        binding.textProject.text = response.lead?.stage
        binding.textSiteVisitStatus.text = response.status
        // For "Sitevisit" this gives start and end times plus a sales-name line, such as "10:30 AM
        // to 11:30 AM \nBy " followed by the name; any other type shows only the start time after
        // a leading space. Each timestamp is passed three ISO-style input patterns and formatted
        // as "hh:mm a" in AppUtils.timeZone.
        binding.textScheduledOnDate.text =if (klassType == "Sitevisit")  AppUtils.changeDateFormat(response.scheduledOn, "hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), AppUtils.timeZone)+ " to " + AppUtils.changeDateFormat(response.endsOn, "hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), AppUtils.timeZone)+ " \nBy "+response.salesName else " " + AppUtils.changeDateFormat(response.scheduledOn, "hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), AppUtils.timeZone) + "  \nBy "+response.salesName

        // The index passed is the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            onClick(position)
        }
    }
}
