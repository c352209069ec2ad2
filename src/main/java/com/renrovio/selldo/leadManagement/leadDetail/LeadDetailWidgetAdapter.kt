/*
 * Shows a list of widgets, each a Triple of name, optional extra text and drawable resource id.
 * Taps on a row pass that row's Triple to the listener.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemWidgetBinding

class LeadDetailWidgetAdapter(private val context: Context?,
                              private val widgetList: ArrayList<Triple<String, String?, Int>>,
                              private val listener: (Triple<String, String?, Int>) -> Unit) :
    RecyclerView.Adapter<LeadDetailWidgetAdapter.WidgetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        return WidgetViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_widget,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return widgetList.size
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        holder.bindItems(widgetList[position])
        // The click handler keeps the position from bind time and reads the list again when
        // tapped. The adapter must therefore be notified after the list changes, so that rows are
        // rebound with current positions.
        holder.itemView.setOnClickListener {
            val widget = widgetList[position]
            listener.invoke(widget)
        }
    }

    inner class WidgetViewHolder(val dataBind: ListItemWidgetBinding) :
        RecyclerView.ViewHolder(dataBind.root) {

        fun bindItems(widget: Triple<String, String?, Int>?) {
            widget?.let {
                with(dataBind) {
                    textWidgetName.text = it.first
                    // The third value is used directly as a drawable resource id, so it must be a
                    // valid one.
                    imageWidgetIcon.setImageResource(it.third)

                    // Both branches set visibility, so a recycled row never keeps the extra text
                    // or visibility of another widget. For example, a null or blank second value
                    // hides the line.
                    if (it.second.isNullOrBlank()) textAdditionalInfo.visibility = View.GONE
                    else {
                        textAdditionalInfo.visibility = View.VISIBLE
                        textAdditionalInfo.text = it.second
                    }
                }
            }
        }
    }
}
