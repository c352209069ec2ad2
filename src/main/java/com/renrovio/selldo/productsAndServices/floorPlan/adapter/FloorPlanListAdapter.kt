/*
 * Shows floor plans in a RecyclerView, one card per entry, each with a name heading and five
 * labelled rows built at bind time. onBindViewHolder takes the entry at the position, clears the
 * card's dynamic layout and appends TextViews from addToView, which styles the text after the
 * first colon grey, regular and 14dp. Missing text fields show a dash, and missing areas become
 * 0.0 before Common.formatNumber.
 */
package com.renrovio.selldo.productsAndServices.floorPlan.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.AdapterProjectListItemBinding
import com.renrovio.selldo.productsAndServices.floorPlan.model.ModelFloorPlanListResp
import java.util.Locale

class FloorPlanListAdapter(
    val context: Context,
    private val floorPlanList: ArrayList<ModelFloorPlanListResp>
) :
    RecyclerView.Adapter<FloorPlanListAdapter.FloorPlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorPlanViewHolder {
        return FloorPlanViewHolder(
            AdapterProjectListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return floorPlanList.size
    }

    override fun onBindViewHolder(holder: FloorPlanViewHolder, position: Int) {
        val floorPlanResp = floorPlanList[position]
        holder.binding.apply {
            tvDevName.text = floorPlanResp.name ?: "-"
            // Holders are recycled, so clearing first keeps rows from an earlier entry from piling
            // up under the new ones.
            dynamicLayout.removeAllViews()
            dynamicLayout.addView(addToView("Saleable Area: ${Common.formatNumber(floorPlanResp.saleable ?: 0.0)}"))
            dynamicLayout.addView(addToView("Carpet Area: ${Common.formatNumber(floorPlanResp.carpet ?: 0.0)}"))
            dynamicLayout.addView(addToView("Project: ${floorPlanResp.projectName ?: "-"}"))
            dynamicLayout.addView(addToView("Tower: ${floorPlanResp.projectTowerName ?: "-"}"))
            // The first character is upper-cased in Locale.ROOT, so 'studio' shows as 'Studio'; a
            // null or empty type shows '-'.
            dynamicLayout.addView(
                addToView(
                    "Type: ${
                        if (floorPlanResp.type.isNullOrEmpty()) "-"
                        else floorPlanResp.type.toString()
                            .replaceFirstChar {
                                it.uppercase(
                                    Locale.ROOT
                                )
                            }
                    }"
                )
            )
        }
    }

    class FloorPlanViewHolder(val binding: AdapterProjectListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

// Label up to ':' in the default style, the value after it in grey regular 14sp
private fun addToView(textToAdd: String, applyTitleFontAndColor: Boolean = false): TextView {
    val tv = TextView(context).apply {
        // Every call in this adapter leaves applyTitleFontAndColor false, so this spanned branch
        // is the one that runs.
        text = if (applyTitleFontAndColor) textToAdd else
            SpannableStringBuilder(textToAdd).apply {
                // With no colon, indexOf gives -1, dotPosition becomes 0 and no span is set; for
                // 'Tower: A' it is 6, so the spans cover ' A'.
                val dotPosition = indexOf(":") + 1
                if (dotPosition > 0) {
                    val strLength = this.length
                    val font = ResourcesCompat.getFont(context, R.font.rubik_regular)
                    val newFont = Typeface.create(font, Typeface.NORMAL)
                    this.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_battleship_grey)),
                        dotPosition, strLength, 0
                    )
                    this.setSpan(TypefaceSpan(newFont), dotPosition, strLength, 0)
                    this.setSpan(AbsoluteSizeSpan(14, true), dotPosition, strLength, 0)
                }
            }
        // The label is 14sp and follows the user's font scale, while AbsoluteSizeSpan(14, true)
        // fixes the value at 14dp.
        textSize = if (applyTitleFontAndColor) 15F else 14F
        typeface =
            if (applyTitleFontAndColor) context.resources.getFont(R.font.rubik_medium) else context.resources.getFont(
                R.font.rubik_regular
            )
        // This colour reaches only the label; the grey ForegroundColorSpan overrides it for the
        // value.
        if (applyTitleFontAndColor) {
            setTextColor(resources.getColor(R.color.textViewColor))
        } else {
            setTextColor(resources.getColor(R.color.color_crypt))
        }
        layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding is in raw pixels, so the gap looks smaller on denser screens.
        setPadding(0, 8, 8, 0)
    }
    return tv


}
}
