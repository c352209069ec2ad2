/*
 * Binds a list of (label, value, highlight flag) triples to rows inflated through data binding.
 * For each row, onBindViewHolder first decides on the copy icon from the position, the flag and
 * the value, and then bindItems fills the texts, sets the tap, copy and long-press listeners and
 * picks the value colour.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemLeadDetailBinding
import com.renrovio.selldo.utils.AppUtils

/**
 * Renders a flat list of label-value pairs for a lead.
 *
 * Each row: label and value. Rows 2 and 3 show a copy-to-clipboard icon when
 * the value is highlighted, not masked with "*" and not empty. Tap any value
 * to invoke [valueClickListener] with its label.
 */
class LeadDetailAdapter(
    private val context: Context?,
    private val labelValueList: ArrayList<Triple<String, String?, Boolean?>>,
    private val valueClickListener: ((String?) -> Unit)? = null,
) : RecyclerView.Adapter<LeadDetailAdapter.WidgetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val binding = DataBindingUtil.inflate<ListItemLeadDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_lead_detail, parent, false
        )
        return WidgetViewHolder(binding)
    }

    override fun getItemCount(): Int = labelValueList.size

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        // The result is null when the value is null, and the checks below compare it with false,
        // so a null value never shows the icon.
        val isPhoneOrZip = labelValueList[position].second?.contains("*")
        // Only the literal "--" counts as blank here, while bindItems also shows null or blank
        // values as "--".
        val isValueBlank = labelValueList[position].second == "--"

        val isCoporateScope = labelValueList[position].third == true
        // Holders are recycled, so the icon is hidden first; otherwise an icon shown on row 2 or 3
        // could stay on another row.
        holder.dataBind.ivCopy.visibility = View.GONE
        // Positions start at zero, so these are the third and fourth rows. For example, ("Phone",
        // "12345", true) at position 2 shows the icon, and ("Phone", "12**5", true) does not.
        if (position == 2 && isCoporateScope && isPhoneOrZip == false && !isValueBlank) {
            holder.dataBind.ivCopy.visibility = View.VISIBLE
        }

        if (position == 3 && isCoporateScope && isPhoneOrZip == false && !isValueBlank) {
            holder.dataBind.ivCopy.visibility = View.VISIBLE
        }

        holder.bindItems(labelValueList[position])
    }

    /**
     * Inner, so the listeners can reach the adapter's context and valueClickListener.
     */
    inner class WidgetViewHolder(val dataBind: ListItemLeadDetailBinding) :
        RecyclerView.ViewHolder(dataBind.root) {

        fun bindItems(item: Triple<String, String?, Boolean?>?) {
            if (item != null) {
                dataBind.textLabel.text = item.first
                dataBind.textValue.text = if (item.second.isNullOrBlank()) "--" else item.second

                // The listener gets the label, not the value, so callers tell rows apart by label.
                dataBind.textValue.setOnClickListener {
                    valueClickListener?.invoke(item.first)
                }

                dataBind.ivCopy.setOnClickListener {
                    // Copies the displayed text, so an empty value copies "--".
                    AppUtils.copyTextToClipboard(context, dataBind.textValue.text.toString())
                }

                // Returning true consumes the long press, so the tap listener does not also fire.
                dataBind.textValue.setOnLongClickListener {
                    AppUtils.copyTextToClipboard(context, dataBind.textValue.text.toString())
                    true
                }

                // With a null context the colour is not touched, and a recycled view keeps the
                // colour it already had.
                if (context != null) {
                    if (item.third == true) {
                        dataBind.textValue.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    } else {
                        dataBind.textValue.setTextColor(ContextCompat.getColor(context, R.color.color_dark_grey_blue))
                    }
                }
            }
        }
    }
}
