/*
 * Shows site visit leads in a RecyclerView, where each non-null entry becomes a lead card and each
 * null entry becomes a shimmer loading row. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only lead cards. Taps on a whole card
 * go to the caller's listener as a position. A tap on a card's lead ID opens the lead detail
 * screen.
 */
package com.renrovio.selldo.siteVisitExperience

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemSiteVisitLeadBinding
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.leadModel.SiteVisitProjectLeads
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder

class SiteVisitLeadAdapter(
    private val context: Context?,
    private val leads: List<SiteVisitProjectLeads.Result?>,
    private val itemClickListener: (position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM) {
            val binding: ListItemSiteVisitLeadBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_site_visit_lead, parent, false
            )
            holder = LeadViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            holder = LoadMoreViewHolder(parent, view)
        }
        return holder
    }

    /**
     * Null loading entries count too, so one trailing null adds one shimmer row.
     */
    override fun getItemCount(): Int = leads.size

    // A null entry stands for the loading row at the end of the list
    override fun getItemViewType(position: Int): Int {
        return if (null == leads[position]) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is LeadViewHolder) {
            holder.bindItems(leads[position])
            // The lambda captures the position given at bind time, so the caller receives the
            // index as of the last bind.
            holder.itemView.setOnClickListener {
              itemClickListener(position)
            }
        }
    }

    inner class LeadViewHolder(val dataBind: ListItemSiteVisitLeadBinding) :
        RecyclerView.ViewHolder(dataBind.root) {

        fun bindItems(leadResult:SiteVisitProjectLeads.Result?) {
            if(leadResult!=null) {
                // A blank name shows "Customer". A null name skips let and leaves the text null.
                dataBind.textLeadName.text= leadResult.leadName?.let {
                    if (it.isNullOrBlank()) "Customer" else it
                }
                dataBind.textStage.text= leadResult.leadStage
                // For example, a leadCrmId of 42 shows "#42". A null id yields null, and the
                // second, non-safe let turns it into an empty string.
                dataBind.textLeadId.text = leadResult?.siteVisit?.leadCrmId?.let { "#$it" }.let {
                    if (it.isNullOrBlank()) "" else it
                }

                // A missing score shows as 0 on both the progress bar and the label.
                dataBind.progressLeadHotness.progress = leadResult.score ?: 0
                dataBind.textLeadHotness.text = "${leadResult.score ?: 0}"
                // The ISO-8601 timestamp with offset is reformatted to month, day, year and
                // 12-hour time. With a null context the text becomes null.
                dataBind.textConductedOn.text=context?.getString(R.string.text_conducted_on,AppUtils.changeDateFormat(leadResult?.siteVisit?.conductedOn,"MMM dd, yyyy hh:mm a",arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")))
                dataBind.textOwnerName.text=leadResult?.ownerName
                dataBind.textCurrentStage.text=context?.getString(R.string.text_current_stage,leadResult?.currentSiteVisitStage)
               dataBind.textLeadId.setOnClickListener {
                   val intent=Intent(context,LeadDetailActivity::class.java)
                   // The cast below needs an Activity context, or it throws when the ID is tapped.
                   intent.putExtra("key_lead_id",leadResult?.siteVisit?.leadId)
                   (context as Activity).startActivity(intent)
               }

            }
        }
    }
}
