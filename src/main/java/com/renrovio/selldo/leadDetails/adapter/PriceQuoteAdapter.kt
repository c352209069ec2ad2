/*
 * Shows a read-only list of price quotes; each row displays the quote's name, scheme name and
 * payment schedule name, and no click handling is attached. The adapter reads the list it was
 * given directly and exposes no method to replace it, so the caller must change that list and
 * notify the adapter itself.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemPriceQuoteBinding
import com.renrovio.selldo.leadDetails.model.PriceQuoteListResponse

class PriceQuoteAdapter(private val priceQuoteList: ArrayList<PriceQuoteListResponse.PriceQuote>) :
    RecyclerView.Adapter<PriceQuoteAdapter.PriceQuoteViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceQuoteViewHolder {
        val binding = DataBindingUtil.inflate<ListItemPriceQuoteBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_price_quote,
            parent,
            false
        )
        return PriceQuoteViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PriceQuoteViewHolder,
        position: Int
    ) {
        holder.bindItems(priceQuoteList[position])
    }

    override fun getItemCount(): Int {
        return priceQuoteList.size
    }

    inner class PriceQuoteViewHolder(val binding: ListItemPriceQuoteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind overwrites all three text fields, so a recycled row keeps no text from an
         * earlier quote.
         */
        fun bindItems(priceQuote: PriceQuoteListResponse.PriceQuote) {
            binding.textName.text = priceQuote.name
            binding.textScheme.text = priceQuote.schemeName
            binding.textPaymentSchedule.text = priceQuote.paymentScheduleName
        }
    }
}
