/*
 * Binds a list of dashboard statistics to rows that show a relabelled title, a count that animates
 * up from zero in a colour chosen by its value, and a time-since text. The lead and site-visit
 * titles are resolved once at construction, and every bind reuses them to rewrite those words in
 * each stat title.
 */
package com.renrovio.selldo.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.dashboard.fragment.StatsFragment
import com.renrovio.selldo.databinding.ListItemStatsBinding
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.SiteVisitUtils
import java.util.Locale

class StatsAdapter(
        val context: Context?,
        constantsResponse: ConstantsResponse?,
        clientHandler: ClientHandler?,
        industryHandler: IndustryHandler?,
        private val statsList: ArrayList<StatsFragment.Stats>
) : RecyclerView.Adapter<StatsAdapter.StatsViewHolder>() {

    private var leadTitle: String = ""
    private var siteVisitTitle: String = ""

    /**
     * Both titles are capitalised once here, so the word swapped into a stat title always starts
     * uppercase.
     */
    init {
        leadTitle = AppUtils.getLeadTitle(industryHandler)
        leadTitle = leadTitle.replaceFirstChar { it.uppercase() }

        siteVisitTitle = SiteVisitUtils.getSiteVisitTitle(context, constantsResponse, clientHandler, industryHandler)
        siteVisitTitle = siteVisitTitle.replaceFirstChar { it.uppercase() }
    }

    inner class StatsViewHolder(val binding: ListItemStatsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val binding = DataBindingUtil.inflate<ListItemStatsBinding>(LayoutInflater.from(parent.context), R.layout.list_item_stats, parent, false)
        return StatsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        val stats = statsList[position]
        holder.binding.apply {
            // The lead check runs first, so a title containing both keywords only gets the lead
            // title. Each replace ignores case and swaps every occurrence.
            if (stats.title.contains("lead", true))
                textTitle.text = stats.title.replace("lead", leadTitle, true)
            else if (stats.title.contains("site visit", true))
                textTitle.text = stats.title.replace("site visit", siteVisitTitle, true)
            else
                textTitle.text = stats.title

            // A displayColor of 0 means no colour was set. A positive count is then red when the
            // title mentions "missed" and green otherwise, and a count of zero or less is always
            // grey. context must be non-null for each of these branches.
            if (stats.count > 0 && stats.displayColor == 0) {
                val label = stats.title.lowercase(Locale.ROOT)
                if (label.contains("missed"))
                    textCount.setTextColor(ContextCompat.getColor(context!!, R.color.color_failure))
                else
                    textCount.setTextColor(ContextCompat.getColor(context!!, R.color.color_green))
            }
            else if (stats.count > 0)
                textCount.setTextColor(stats.displayColor)
            else
                textCount.setTextColor(ContextCompat.getColor(context!!, R.color.color_battleship_grey))

            textCount.setInterpolator(AccelerateInterpolator())
                    .countAnimation(0, stats.count)

            // timeSince is text. A value of -1 shows N/A, any other number goes to
            // getRelativeTimeFromHours, and text that does not parse as a number is shown
            // unchanged.
            try {
                textTimeSince.text = if (stats.timeSince.toDouble() == -1.0) "N/A"
                else AppUtils.getRelativeTimeFromHours(stats.timeSince.toDouble())
            } catch (e: NumberFormatException) {
                textTimeSince.text = stats.timeSince
            }
        }
    }

    override fun getItemCount() = statsList.size
}
