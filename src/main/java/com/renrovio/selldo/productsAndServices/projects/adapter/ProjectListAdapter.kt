/*
 * Binds a list of Results to RecyclerView rows, each showing a name plus a stack of label-value
 * TextViews built in code. onCreateViewHolder inflates the item binding once per holder.
 * onBindViewHolder then clears and refills that row's dynamic container for the given position,
 * and addToView builds each line, styling the text after its first colon. isInventoryEnable, fixed
 * at construction, decides which lines appear.
 */
package com.renrovio.selldo.productsAndServices.projects.adapter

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
import com.renrovio.selldo.model.Results
import com.renrovio.selldo.utils.AppUtils

class ProjectListAdapter(
    val context: Context,
    val isInventoryEnable: Boolean,
    val projects: ArrayList<Results>
) : RecyclerView.Adapter<ProjectListAdapter.ProjectAdapter?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectAdapter {
        val adapterProjectListItemBinding: AdapterProjectListItemBinding =
            AdapterProjectListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        return ProjectAdapter(adapterProjectListItemBinding)
    }

    override fun getItemCount(): Int {
        return projects.size
    }

    /**
     * Each line reads "Label: value"; a missing developerName shows "-" and a missing towerCount
     * "0", while isActive, inventoryEnabled and postSalesEnabled read "Yes" only when exactly
     * true, so null gives "No".
     */
    override fun onBindViewHolder(holder: ProjectAdapter, position: Int) {
        val modelResponse = projects[position]
        with(holder.binding) {
            tvDevName.text = modelResponse.name
            // Holders are reused for other positions, so the container must be emptied first;
            // otherwise lines from an earlier bind would stay and the new ones would pile up below
            // them.
            dynamicLayout.removeAllViews()
            // With isInventoryEnable true a row gets seven lines (developer, towers, active,
            // inventory, post sales, created, portals); with it false only three remain: Is
            // Active, Created On and Integrated Portals.
            if (isInventoryEnable) {
                dynamicLayout.addView(
                    addToView(
                        "Developer: ${
                            modelResponse.developerName ?: "-"
                        }"
                    )
                )
                dynamicLayout.addView(
                    addToView(
                        "Number of Tower: ${
                            modelResponse.towerCount ?: "0"
                        }"
                    )
                )
            }
            dynamicLayout.addView(
                addToView(
                    "Is Active: ${
                        if (modelResponse.isActive == true) "Yes" else "No"
                    }"
                )
            )
            if (isInventoryEnable) {
                dynamicLayout.addView(
                    addToView(
                        "Inventory: ${
                            if (modelResponse.inventoryEnabled == true) "Yes" else "No"
                        }"
                    )
                )
                dynamicLayout.addView(addToView("Post Sales: ${if (modelResponse.postSalesEnabled == true) "Yes" else "No"}"))
            }
            // Converts createdAt using the two date patterns shown, and the returned string goes
            // straight into the Created On line.
            val dateCreatedOn = AppUtils.changeDateFormat(
                modelResponse.createdAt,
                "MMM dd, yyyy hh:mm a",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
            )
            dynamicLayout.addView(addToView("Created On: $dateCreatedOn"))
            dynamicLayout.addView(
                addToView(
                    "Integrated Portals: ${modelResponse.referenceName}, ${modelResponse.referenceId}"
                )
            )
        }

    }

    /**
     * View holder that keeps the inflated binding so onBindViewHolder can reach tvDevName and
     * dynamicLayout directly.
     */
    class ProjectAdapter(val binding: AdapterProjectListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Builds one wrap-content TextView for a row line. With applyTitleFontAndColor false, as in
     * every call here, the whole text is regular 14sp in color_crypt, and spans then recolor the
     * part after the first colon battleship grey. True gives plain medium 15sp text in
     * textViewColor.
     */
    private fun addToView(
        textToAdd: String,
        applyTitleFontAndColor: Boolean = false
    ): TextView {
        return TextView(context).apply {
            val spanOnText = if (applyTitleFontAndColor) {
                textToAdd
            } else {
                // Style the value part that follows the first colon
                val mutableText = SpannableStringBuilder(textToAdd)
                // Index just past the first colon, or 0 when there is none; for "Is Active: Yes"
                // the colon sits at 9, so the spans cover index 10 to the end, the text " Yes".
                val colon = mutableText.indexOf(":") + 1
                if (colon > 0) {
                    val endIndex = mutableText.length
                    val regularTypeface = Typeface.create(
                        ResourcesCompat.getFont(context, R.font.rubik_regular), Typeface.NORMAL
                    )
                    val subTextColor = context.resources.getColor(R.color.color_battleship_grey)
                    mutableText.setSpan(
                        ForegroundColorSpan(subTextColor),
                        colon,
                        endIndex,
                        0
                    )
                    mutableText.setSpan(
                        TypefaceSpan(regularTypeface),
                        colon,
                        endIndex,
                        0
                    )
                    mutableText.setSpan(
                        AbsoluteSizeSpan(14, true),
                        colon,
                        endIndex,
                        0
                    )
                }
                mutableText
            }

            text = spanOnText
            // A float textSize is taken in sp, matching the 14 dip AbsoluteSizeSpan set on the
            // value part.
            textSize = if (applyTitleFontAndColor) 15F else 14F
            typeface = if (applyTitleFontAndColor) context.resources.getFont(R.font.rubik_medium)
            else context.resources.getFont(R.font.rubik_regular)
            if (applyTitleFontAndColor)
                setTextColor(resources.getColor(R.color.textViewColor))
            else
                setTextColor(resources.getColor(R.color.color_crypt))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These padding values are raw pixels, not dp, so the visible gap shrinks on denser
            // screens.
            setPadding(0, 8, 8, 0)
        }
    }
}
