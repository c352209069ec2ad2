/*
 * Lists today's site visits and follow-ups, with a shimmer placeholder row wherever the list holds
 * null. Each agenda row shows the lead, who scheduled it, its status and its timing. Pending
 * entries get a red background and red text and icons, while all others get a grey rounded border
 * and dark text. The stage list passed in is used to turn a lead's stage type into its label.
 */
package com.renrovio.selldo.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemTodaysAgendaBinding
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.dashboardModel.TodaysAgendaResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.LoadMoreViewHolder
import java.util.Locale

class TodaysAgendaAdapter(
        val context: Context?,
        private val leadStageList: ArrayList<Constants.LeadStages.StageDetails>,
        private val todaysAgendaList: ArrayList<TodaysAgendaResponse?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TodaysAgendaViewHolder(val binding: ListItemTodaysAgendaBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These views are recoloured together by changeFontColor: TextViews get a text colour and
         * ImageViews a tint.
         */
        private val colorAffectedViews = arrayOf(
                binding.textLeadId,
                binding.textLeadName,
                binding.textLeadStage,
                binding.textStatus,
                binding.textTiming,
                binding.textScheduledBy,
                binding.imageAgendaType,
                binding.textSiteVisitType
        )

        fun bindItems(agenda: TodaysAgendaResponse, leadStageList: ArrayList<Constants.LeadStages.StageDetails>) {
            binding.apply {
                // When the agenda has no lead, the lead id, name and stage keep whatever a
                // recycled row last showed.
                agenda.lead?.let {
                    textLeadId.text = "#${it.leadId}"
                    textLeadName.text = it.name.toString()
                    textLeadStage.text = it.stage?.let { stage -> ConstantUtils.getStageLabelFromType(stage, leadStageList) }
                }

                // The confirm icon shows only for confirmed agendas that are not pending, so a
                // pending entry never shows it, even when confirmed is true.
                imageConfirmStatus.isVisible = agenda.confirmed == true
                        && !agenda.status.equals("pending", true)

                textScheduledBy.text = "By ${agenda.salesName}"
                // For follow-ups, this text is overwritten further down with the follow-up type.
                textSiteVisitType.text = agenda.siteVisitType?.let { AppUtils.getReadableName(it) }
                textStatus.text = agenda.status?.capitalize(Locale.getDefault())

                // With a null context, neither the background nor the colours are changed, so the
                // row keeps its previous styling.
                if (context != null) {
                    if (agenda.status.equals("pending", true)) {
                        constraintItemAgenda.background = AppUtils.setBackgroundWithRoundedBorder(context, R.color.color_failure, strokeWidth = 0, cornerRadius = 0, strokeColor = true)
                        changeFontColor(false)
                    } else {
                        constraintItemAgenda.background = ContextCompat.getDrawable(context, R.drawable.background_rounded_border_gray)
                        changeFontColor(true)
                    }
                }

                // The type is matched ignoring case. Site visits show a start and an end, while
                // follow-ups show only the start. Each timestamp is tried against three ISO-8601
                // patterns (literal Z, numeric offset, offset with colon) and formatted as month,
                // day, year and 12-hour time in the app's time zone. Any other type leaves the
                // icon and timing text untouched.
                if (agenda.type.equals("SiteVisit", true)) {
                    imageAgendaType.setImageResource(R.drawable.ic_site_visit)
                    textTiming.text = "at ${AppUtils.changeDateFormat(agenda.scheduledOn, "MMM dd, yyyy hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), AppUtils.getTimeZone())} to ${AppUtils.changeDateFormat(agenda.endsOn, "MMM dd, yyyy hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), AppUtils.getTimeZone())}"
                } else if (agenda.type.equals("Followup", true)) {
                    imageAgendaType.setImageResource(R.drawable.ic_followup)
                    textSiteVisitType.text = agenda.followupType?.capitalize(Locale.getDefault())
                    textTiming.text = "at ${AppUtils.changeDateFormat(agenda.scheduledOn, "MMM dd, yyyy hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"), AppUtils.getTimeZone())}"
                }
            }
        }

        private fun changeFontColor(setDefault: Boolean) {
            context?.let {
                for (view in colorAffectedViews) {
                    if (setDefault) {
                        if (view is TextView)
                            view.setTextColor(ContextCompat.getColor(it, R.color.color_dark_grey_blue))
                        else if (view is ImageView)
                            view.imageTintList = ContextCompat.getColorStateList(it, R.color.color_dark_grey_blue)
                    } else {
                        if (view is TextView)
                            view.setTextColor(ContextCompat.getColor(it, R.color.color_failure))
                        else if (view is ImageView)
                            view.imageTintList = ContextCompat.getColorStateList(it, R.color.color_failure)
                    }
                }
            }
        }

    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets the loading row, a LoadMoreViewHolder that
     * shows the shimmer placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ListItemTodaysAgendaBinding>(LayoutInflater.from(parent.context), R.layout.list_item_todays_agenda, parent, false)
            TodaysAgendaViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            LoadMoreViewHolder(parent, view, R.layout.shimmer_placeholder_list_item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders are left as inflated. Only agenda holders whose entry is non-null are
        // bound.
        when (holder) {
            is TodaysAgendaViewHolder -> if (todaysAgendaList[position] != null)
                holder.bindItems(todaysAgendaList[position]!!, leadStageList)
        }
    }

    override fun getItemCount() = todaysAgendaList.size

    // A null entry stands for the loading placeholder row
    override fun getItemViewType(position: Int): Int {
        return when (todaysAgendaList[position]) {
            null -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_ITEM
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}
