/*
 * Shows a list of ModelProjectTower objects as RecyclerView rows. Each row has the tower name with
 * its first letter capitalized, followed by four "label: value" lines that are built again on
 * every bind. onCreateViewHolder inflates the row binding, onBindViewHolder fills it, and
 * addToView makes each TextView, giving the text after the first colon a different color and
 * typeface.
 */
package com.renrovio.selldo.productsAndServices.towers.adapter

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
import com.renrovio.selldo.databinding.AdapterProjectListItemBinding
import com.renrovio.selldo.productsAndServices.towers.model.ModelProjectTower

import java.util.ArrayList
import java.util.Locale

class ProjectTowerListAdapter(
    val context: Context,
    val list: ArrayList<ModelProjectTower>
) : RecyclerView.Adapter<ProjectTowerListAdapter.TowerViewHolder>() {

    class TowerViewHolder(val binding: AdapterProjectListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter reads the caller's list directly, so any change to that list must be followed by
     * a notify call on the adapter.
     */
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TowerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemBinding = AdapterProjectListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TowerViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TowerViewHolder, position: Int) {
        with(holder.binding) {
            val model = list[position]

            // Capitalize the first letter of the tower name
            val towerName = model.name.toString()
            // Locale.ROOT keeps the uppercasing the same on every device locale; for example,
            // "tower a" becomes "Tower a".
            tvDevName.text = towerName.replaceFirstChar { it.uppercase(Locale.ROOT) }

            // Holders are recycled, so without this clear each bind would add four more lines to
            // the ones left by the previous item.
            dynamicLayout.removeAllViews()
            dynamicLayout.addView(addToView("Project: ${model.projectName}"))
            // The elvis fallbacks show "-" or "0" instead of "null" when these fields are missing.
            dynamicLayout.addView(addToView("Developer: ${model.developerName ?: "-"}"))
            dynamicLayout.addView(addToView("Floor Plans: ${model.unitConfigCount ?: "0"}"))
            dynamicLayout.addView(addToView("Total Floors: ${model.totalFloors ?: "0"}"))
        }
    }

    /**
     * When applyTitleFontAndColor is true, the text is plain, 15sp, medium weight and uses
     * textViewColor. Otherwise, only the part after the colon is styled.
     */
    private fun addToView(textToAdd: String, applyTitleFontAndColor: Boolean = false): TextView {
        val textView = TextView(context).apply {
            val formattedText = if (applyTitleFontAndColor) {
                textToAdd
            } else {
                val spannableString = SpannableStringBuilder(textToAdd)
                // indexOf returns -1 when there is no colon, which gives 0, so the spans are
                // skipped. For "Project: X", the colon is at 7, so the spans cover " X" from index
                // 8 to the end, including the space.
                val indexValue = textToAdd.indexOf(":") + 1
                if (indexValue > 0) {
                    val endIndexValue = spannableString.length
                    val font = ResourcesCompat.getFont(context, R.font.rubik_regular)
                    val typeface = Typeface.create(font, Typeface.NORMAL)

                    spannableString.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_battleship_grey)),
                        indexValue, endIndexValue, 0
                    )
                    spannableString.setSpan(TypefaceSpan(typeface), indexValue, endIndexValue, 0)
                    // The true argument makes the size 14dp, which can differ from the 14sp set on
                    // the whole view below.
                    spannableString.setSpan(AbsoluteSizeSpan(14, true), indexValue, endIndexValue, 0)
                }
                spannableString
            }

            text = formattedText

            textSize = if (applyTitleFontAndColor) {
                15f
            } else {
                14f
            }

            typeface = if (applyTitleFontAndColor) {
                context.resources.getFont(R.font.rubik_medium)
            } else {
                context.resources.getFont(R.font.rubik_regular)
            }

            if (applyTitleFontAndColor) {
                setTextColor(resources.getColor(R.color.textViewColor))
            } else {
                setTextColor(resources.getColor(R.color.color_crypt))
            }

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setPadding takes raw pixels, so this adds 8px of top and right padding and does not
            // scale with screen density.
            setPadding(0, 8, 8, 0)
        }
        return textView
    }
}
