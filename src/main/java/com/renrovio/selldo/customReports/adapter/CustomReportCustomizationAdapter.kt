/*
 * Shows one row per header name, with a "first/second" count taken from the pair at the same index
 * in dimenDataCount. The text before the slash is colored with colorPrimary, made bold and
 * enlarged 1.1 times. Tapping a row passes its position to onReportClick. The row count comes from
 * header alone, so dimenDataCount needs at least as many entries as header.
 */
package com.renrovio.selldo.customReports.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.CustomReportCustomizationItemBinding

class CustomReportCustomizationAdapter(val context: Context, private val header: ArrayList<String>,
                                       private val dimenDataCount: ArrayList<Pair<String, String>>,
                                       val onReportClick: (Int) -> Unit) :
    RecyclerView.Adapter<CustomReportCustomizationAdapter.CustomizationHolder>() {

    class CustomizationHolder(val binding: CustomReportCustomizationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizationHolder {
        return CustomizationHolder(
            CustomReportCustomizationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return header.size
    }

    override fun onBindViewHolder(holder: CustomizationHolder, position: Int) {
        val headerText = header[position]
        holder.binding.tvDimenName.text = headerText
        // For the pair ("3", "12") the row reads "3/12", and only the "3" gets the emphasis spans.
        val measureCount = dimenDataCount[position].first
        val dimensionCount = dimenDataCount[position].second

        val formattedCount = "$measureCount/$dimensionCount"
        val spannableString = SpannableStringBuilder(formattedCount)
        // Highlight the part before the slash
        if (spannableString.indexOf("/") > 0) {
            // The check is greater than zero, so an empty first part such as "/12" gets no span.
            // The slash would sit at index 0, and the range would be empty. Each span ends at the
            // first slash, so the range is [0, 1) for "3/12".
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)), 0,
                formattedCount.indexOf("/"),
                0
            )
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, formattedCount.indexOf("/"), 0)
            spannableString.setSpan(RelativeSizeSpan(1.1f), 0, formattedCount.indexOf("/"), 0)
        }
        holder.binding.tvCount.text = spannableString
        holder.binding.itemView.setOnClickListener {
            // The position is captured when the row is bound and handed back as an index into
            // header.
            onReportClick(position)
        }
    }
}
