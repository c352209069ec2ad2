/*
 * Binds unit records into recycled list rows. Each row gets a name-and-developer heading and three
 * summary lines that are always shown. It also gets four detail lines in a second container, which
 * a more/less label expands; that label is offered only when isUnitList is set. addToView builds
 * every line and styles the text after the first colon, and currencyCommaDecimal formats the
 * amounts.
 */
package com.renrovio.selldo.productsAndServices.units.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.customReports.utils.Common
import com.renrovio.selldo.databinding.AdapterProjectListItemBinding
import com.renrovio.selldo.productsAndServices.units.model.ModelUnitListResp
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils

import java.text.DecimalFormat

class UnitListAdapter(
    val context: Context,
    val list: ArrayList<ModelUnitListResp>,
    val isUnitList: Boolean = false,
) : RecyclerView.Adapter<UnitListAdapter.UnitAdapter>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitAdapter = UnitAdapter(
        AdapterProjectListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: UnitAdapter, position: Int) {
        val resp = list[position]
        holder.binding.apply {
            // The heading reads "name by developer" only when both are non-empty; if either is
            // null or empty, the row shows a single dash.
            tvDevName.text = if (!resp.name.isNullOrEmpty() && !resp.developerName.isNullOrEmpty()) {
                "${resp.name ?: ""} by ${resp.developerName ?: ""}"
            } else "-"
            // The unit label is looked up by the unit's measure key and appended after the
            // saleable and carpet figures below.
            val measureType = ConstantUtils.areaMeasures[resp.measure]

            // A recycled holder still holds the previous unit's lines, so each container is
            // emptied before new views are added; without this, lines would pile up across binds.
            dynamicLayout.removeAllViews()
            dynamicLayout.addView(
                addToView("Details: ${Common.formatNumber(resp.bedrooms ?: 0.0)} beds, ${Common.formatNumber(resp.bathrooms ?: 0.0)} baths, for ${resp.propertyPurpose}")
            )
            // Only the first character is upper-cased, so "available" becomes "Available"; an
            // empty string passes through unchanged.
            val status = resp.status.toString().let {
                if (it.isNotEmpty()) {
                    it[0].toString().uppercase() + it.substring(1)

                } else it
            }
            dynamicLayout.addView(
                addToView("Status: $status")
            )
            dynamicLayout.addView(
                addToView("Project & Tower: ${resp.projectName},  ${resp.projectTowerName}")
            )

            // The toggle is shown only for unit lists, and either way the row starts collapsed,
            // since a recycled holder may have been left expanded.
            if (isUnitList) {
                AppUtils.show(showMoreLess)
            } else {
                showMoreLess.visibility = View.GONE
            }
            showMoreLess.text = "...more"
            AppUtils.hide(dynamicLayoutMore)

            // The label's text is the state: "...more" means collapsed, so a tap flips the text
            // and the detail container's visibility together.
            showMoreLess.setOnClickListener {
                if (showMoreLess.text == "...more") {
                    showMoreLess.text = "...less"
                    AppUtils.show(dynamicLayoutMore)
                } else {
                    showMoreLess.text = "...more"
                    AppUtils.hide(dynamicLayoutMore)
                }
            }

            dynamicLayoutMore.removeAllViews()
            dynamicLayoutMore.addView(
                addToView("Floor Plan Details: ${resp.unitConfigurationName ?: "--"} | Floor: ${resp.floor ?: 0} | Saleable: ${currencyCommaDecimal(resp.saleable ?: 0.0)} $measureType | Carpet: ${currencyCommaDecimal(resp.carpet ?: 0.0)} $measureType")
            )
            dynamicLayoutMore.addView(
                addToView("Price & Posted detail: ${currencyCommaDecimal(resp.calculatedTotalPrice ?: 0.0)} |  Posted by: ${if (resp.postedBy.isNullOrEmpty()) "N/A" else resp.postedBy}")
            )
            // Possession dates arrive as yyyy-MM-dd and creation times as ISO timestamps with
            // milliseconds and an offset; both are shown as month, day and year text.
            val possession = AppUtils.changeDateFormat(resp.dateOfPossession, "MMM dd, yyyy", arrayOf("yyyy-MM-dd"))
            val postedOn = AppUtils.changeDateFormat(resp.createdAt, "MMM dd, yyyy", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
            dynamicLayoutMore.addView(
                addToView("Posted On: $postedOn | Possession On:  $possession")
            )
            dynamicLayoutMore.addView(
                addToView("Interested Leads:  ${resp.interestedLeadIds.size}")
            )
            // The update time also keeps hour, minute and AM/PM, unlike the two dates above.
            val updatedOn = AppUtils.changeDateFormat(resp.updatedAt, "MMM dd, yyyy hh:mm a", arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
            dynamicLayoutMore.addView(
                addToView("Last Update On:  $updatedOn")
            )
        }
    }

    class UnitAdapter(val binding: AdapterProjectListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a wrap-content TextView for one line; the flag chooses title styling (medium font,
     * size 15) over body styling (regular font, size 14, crypt colour).
     */
    private fun addToView(textToAdd: String, applyTitleFontAndColor: Boolean = false): TextView {
        val textView = TextView(context)
        val builder =
            if (applyTitleFontAndColor) textToAdd else {
                val span = SpannableStringBuilder(textToAdd)
                // With no colon, indexOf gives -1, start becomes 0, and the text gets no spans.
                val start = span.indexOf(":") + 1
                if (start > 0) {
                    val end = span.length
                    val typeface = Typeface.create(ResourcesCompat.getFont(textView.context, R.font.rubik_regular), Typeface.NORMAL)
                    // Everything after the first colon is the value part; it is drawn grey in the
                    // regular font at 14 dp so it stands apart from its label.
                    span.setSpan(ForegroundColorSpan(textView.context.resources.getColor(R.color.color_battleship_grey)), start, end, 0)
                    span.setSpan(
                        TypefaceSpan(typeface), start, end, 0
                    )
                    span.setSpan(
                        AbsoluteSizeSpan(14, true), start, end, 0
                    )
                }
                span
            }
        textView.text = builder
        textView.textSize = if (applyTitleFontAndColor) 15f else 14f
        textView.typeface = if (applyTitleFontAndColor) textView.context.resources.getFont(R.font.rubik_medium) else textView.context.resources.getFont(
            R.font.rubik_regular
        )
        if (applyTitleFontAndColor) textView.setTextColor(textView.resources.getColor(R.color.textViewColor))
        else textView.setTextColor(textView.resources.getColor(R.color.color_crypt))
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        /**
         * These padding values are raw pixels, not dp.
         */
        textView.setPadding(0, 8, 8, 0) // Padding
        return textView
    }

    /**
     * Formats a positive amount with grouping and at most two decimals, dropping trailing fraction
     * zeros, so 2500.5 gives "2,500.5"; zero or a negative amount gives "0".
     */
    private fun currencyCommaDecimal(amount: Double): String {
        var result = "0"
        if (amount > 0)
            result = DecimalFormat("##,##,##,##,##0.##").format(amount)
        if (result.endsWith(".00")) {
            result = result.substring(0, result.length - 2)
        }
        return result
    }

}
