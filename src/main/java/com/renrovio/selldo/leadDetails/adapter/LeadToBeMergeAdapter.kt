/*
 * Lists leads that can be merged, with an optional loading row. A null entry in leadList becomes a
 * loading row, as getItemViewType decides. A lead row shows id, name, phone, requirements and
 * email, with "--" given as the fallback text. The loading row plays the progress_loader drawable
 * through GlideApp, but only when a context was supplied.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemLeadToBeMergedBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy

class LeadToBeMergeAdapter(
    val context: Context?,
    private val constantsResponse: ConstantsResponse?,
    private val leadList: ArrayList<LeadDetailBasicResponse?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ListItemLeadToBeMergedBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_lead_to_be_merged,
                parent,
                false
            )
            LeadViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_loading, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeadViewHolder) {
            // Loading rows get a LoadingViewHolder, so this branch sees only non-null leads.
            leadList[position]?.let {
                holder.bindItems(it)
            }
        } else if (holder is LoadingViewHolder) {
            // Starts the loader again each time the loading row is bound.
            holder.showLoadingView()
        }
    }

    override fun getItemCount() = leadList.size

    override fun getItemViewType(position: Int): Int {
        return if (leadList[position] == null) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    inner class LeadViewHolder(val binding: ListItemLeadToBeMergedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(lead: LeadDetailBasicResponse) {
            // The "#" prefix is added only when leadId is present, so 42 shows as "#42"; otherwise
            // "--" is passed as the fallback.
            binding.textMergeLeadId.text =
                AppUtils.getDefaultString(lead.leadId?.let { "#$it" }, "--")
            binding.textMergeName.text = AppUtils.getDefaultString(lead.name, "--")
            binding.textMergePhone.text = AppUtils.getDefaultString(lead.uiPrimaryPhone?.phNumber, "--")
            // Requirement text needs the constants to map the lead's requirement; without them,
            // this line is skipped.
            if (constantsResponse != null)
                binding.textMergeRequirements.text =
                    AppUtils.getRequirementStr(constantsResponse, lead.requirement)
            binding.textMergeEmail.text = AppUtils.getDefaultString(lead.uiPrimaryEmail?.email, "--")
        }

    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder and reused on every bind.
         */
        private val imageProgress: AppCompatImageView = itemView.findViewById(R.id.image_progress)

        fun showLoadingView() {
            //ProgressView
            context?.run {
                GlideApp.with(this)
                    .load(R.drawable.progress_loader)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageProgress)
            }
        }
    }

}
