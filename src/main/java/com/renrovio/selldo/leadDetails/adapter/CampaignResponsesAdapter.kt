/*
 * Fills each row of a list of campaign responses from a lead's CampaignInfo entries, turning
 * missing text into "--" placeholders. onBindViewHolder picks the entry at the row's position and
 * hands it to the view holder's bindItems, which writes the campaign name, received time, source,
 * sub-source, medium and project name into the bound layout. Project names come from the
 * projectList passed in, matched by id. A tap on the analytics view reports the campaign id
 * through the OnItemClick callback.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemCampaignResponsesBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import java.util.ArrayList

/**
 * The isOmSreeClient flag decides whether the source rows are shown, and projectList is only read
 * for name lookups.
 */
class CampaignResponsesAdapter(
    private val isOmSreeClient: Boolean,
    private val campaignResponsesList: ArrayList<LeadDetailBasicResponse.CampaignInfo>,
    private val onItemClick: OnItemClick,
    private val projectList: ArrayList<Constants.Project>
) :
    RecyclerView.Adapter<CampaignResponsesAdapter.CampaignResponseViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CampaignResponsesAdapter.CampaignResponseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemCampaignResponsesBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_campaign_responses, parent, false
        )
        return CampaignResponseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CampaignResponsesAdapter.CampaignResponseViewHolder,
        position: Int
    ) {
        val responses: LeadDetailBasicResponse.CampaignInfo = campaignResponsesList[position]
        holder.bindItems(responses)
    }

    override fun getItemCount(): Int {
        return campaignResponsesList.size
    }

    inner class CampaignResponseViewHolder(binding: ListItemCampaignResponsesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: ListItemCampaignResponsesBinding

        init {
            this.binding = binding
        }

        fun bindItems(campaign: LeadDetailBasicResponse.CampaignInfo) {
            // The flag is fixed for the adapter, so every row gets the same treatment: the source
            // and sub-source values and their labels are hidden together.
            if (isOmSreeClient) {
                AppUtils.hide(binding.textSource)
                AppUtils.hide(binding.textSubSource)
                AppUtils.hide(binding.textLabelSource)
                AppUtils.hide(binding.textLabelSubSource)
            }

            val campaignName = if (campaign.name.isNullOrBlank()) {
                "--"
            } else {
                campaign.name
            }
            binding.textCampaignName.text = campaignName

            // The raw time goes to AppUtils.changeDateFormat with a 12-hour, month-name display
            // pattern and a list holding one 24-hour input pattern with a zone offset.
            binding.textReceivedOn.text = "Received on " + AppUtils.changeDateFormat(
                campaign.`when`,
                "MMM dd, yyyy hh:mm a",
                arrayOf("yyyy/MM/dd HH:mm:ss Z")
            )

            val source = if (campaign.source.isNullOrBlank()) {
                "--"
            } else {
                campaign.source
            }
            binding.textSource.text = source

            // A null sub-source and a blank one both end as "--". Any other value is shown as
            // given.
            if (campaign.subSource != null) {
                if (campaign.subSource != null) {
                    val subSource = if (campaign.subSource.isNullOrBlank()) {
                        "--"
                    } else {
                        campaign.subSource
                    }
                    binding.textSubSource.text = subSource
                } else if (campaign.subSource != null) {
                    binding.textSubSource.text =
                        (campaign.subSource as ArrayList<String>).joinToString(", ")
                }
            } else {
                binding.textSubSource.text = "--"
            }

            val medium = if (campaign.mediumType.isNullOrBlank()) {
                "--"
            } else {
                campaign.mediumType
            }
            binding.textMedium.text = medium

            // The lookup takes the first project whose id equals the campaign's projectId. An
            // empty id, no match or a blank project name all show "--". For example, projectId
            // "p2" with projects "p1" and "p3" gives "--".
            if (!campaign.projectId.isNullOrEmpty()) {
                val projectName = projectList.firstOrNull { it.id == campaign.projectId }?.name
                binding.txtProjectName.text = if (projectName.isNullOrBlank()) {
                    "--"
                } else {
                    projectName
                }
            } else {
                binding.txtProjectName.text = "--"
            }

            // The listener is set again on each bind, so a recycled row reports the campaign it
            // now shows. With a null id the tap does nothing.
            binding.textAnalytics.setOnClickListener {
                campaign.id?.let { it1 -> onItemClick.onAnalyticsViewClick(it1) }
            }
        }
    }

    /**
     * Receives the id of the campaign whose analytics view was tapped.
     */
    interface OnItemClick {
        fun onAnalyticsViewClick(id: String)
    }
}
