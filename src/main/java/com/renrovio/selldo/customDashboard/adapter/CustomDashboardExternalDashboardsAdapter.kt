/*
 * Shows each URL from the list in its own WebView row with JavaScript enabled, and hands that URL
 * to the caller's callback when the row's open control is tapped. RecyclerView reads the list by
 * index at bind time, so any change to it must be followed by a notify call on the adapter.
 */
package com.renrovio.selldo.customDashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemCustomDashboardExternalDashboardBinding

class CustomDashboardExternalDashboardsAdapter(private val extDashboardLIst: ArrayList<String>, val onDashletClick: (url: String) -> Unit) : RecyclerView.Adapter<CustomDashboardExternalDashboardsAdapter.ExternalAdapter>() {

    inner class ExternalAdapter(val binding: ListItemCustomDashboardExternalDashboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExternalAdapter {
        /**
         * The generic inflate result is cast to the concrete binding type, which holds only while
         * this layout's generated binding class is
         * ListItemCustomDashboardExternalDashboardBinding.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.list_item_custom_dashboard_external_dashboard, parent, false) as ListItemCustomDashboardExternalDashboardBinding
        return ExternalAdapter(binding)
    }

    override fun getItemCount(): Int {
        return extDashboardLIst.size
    }

    override fun onBindViewHolder(holder: ExternalAdapter, position: Int) {
        val url = extDashboardLIst[position]
        val binding = holder.binding
        // The settings and loadUrl run on every bind, so a recycled row reloads the page for its
        // new position.
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = true
        binding.webView.isScrollbarFadingEnabled = false
        binding.webView.loadUrl(url)

        // The listener captures this bind's url, so a recycled row reports its current item rather
        // than an earlier one.
        binding.open.setOnClickListener {
            onDashletClick(url)
        }
    }
}
