/*
 * Lists brokerage and tax rules from a paged result, with a null entry in brokerageDetailList
 * standing for a loading row that shows a shimmer placeholder. getItemViewType chooses the row
 * kind from whether the entry is null, onCreateViewHolder builds a BrokerageViewHolder or a
 * LoadMoreViewHolder to match, and onBindViewHolder fills only the brokerage rows. The adapter
 * never changes the list, so adding or removing the null entry, and notifying, falls to whoever
 * holds it.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemBrokerageDetailsBinding
import com.renrovio.selldo.leadDetails.model.BrokerageDetailListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.LoadMoreViewHolder

import java.util.ArrayList

class BrokerageDetailsAdapter(
    val context: Context?,
    private val brokerageDetailList: ArrayList<BrokerageDetailListResponse.Result?>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so any value other than VIEW_TYPE_ITEM means a null
        // entry and gets the shimmer layout.
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<ListItemBrokerageDetailsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_brokerage_details,
                parent,
                false
            )
            BrokerageViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_lazy_shimmer, parent, false)
            LoadMoreViewHolder(parent, view, R.layout.shimmer_placeholder_list_item)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders need no data. The null check under let also guards against an entry that
        // turned null after the view type was chosen.
        if (holder is BrokerageViewHolder) {
            val brokerage = brokerageDetailList[position]
            brokerage?.let {
                holder.bindItems(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return brokerageDetailList.size
    }

    /**
     * The values 0 and 1 only tell the two row kinds apart within this adapter.
     */
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_LOADING = 1

    // A null entry stands for the loading placeholder row
    override fun getItemViewType(position: Int): Int {
        return if ((brokerageDetailList[position] == null)) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    inner class BrokerageViewHolder(val binding: ListItemBrokerageDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            brokerage: BrokerageDetailListResponse.Result,
        ) {
            val templateName = brokerage.templateName
            // The template name shows only when it is non-blank, with its first letter
            // capitalized, so "standard" appears as "Standard". A null or blank name hides the
            // view.
            if (!templateName.isNullOrBlank()) {
                binding.textInvoiceTemplate.show()
                binding.textInvoiceTemplate.text = templateName.capitalize().ifBlank { "--" }
            } else {
                binding.textInvoiceTemplate.hide()
            }

            // A null calculationType skips the capitalize and ifBlank calls, so the text "null" is
            // appended after the label.
            binding.textCalculationType.text =
                "Calculation Type: \n" +
                        brokerage.calculationType?.capitalize()?.ifBlank { "--" }

            // Comparing with true makes a null isTaxable count as false, so that rule is shown in
            // the brokerage layout.
            if (brokerage.isTaxable == true) {
                binding.textName.text =
                    "Tax : " + brokerage.name.toString().ifBlank { "--" }
                // A taxable rule is shown as a percentage of the brokerage amount; an op1 of 18
                // gives "Calculation: " followed by a line break and "18 % Brokerage Amount".
                binding.textCalculation.text =
                    "Calculation: \n" + brokerage.op1 +
                            " % Brokerage Amount".ifBlank { "--" }
            } else {
                binding.textName.text =
                    "Brokerage : " + brokerage.name.toString().ifBlank { "--" }
                // A non-taxable rule joins op1, operation and the readable form of op2 with
                // spaces. A null op2 adds the text "null", and any null op1 or operation shows as
                // "null" as well.
                binding.textCalculation.text =
                    ("Calculation: \n" + brokerage.op1 + " " + brokerage.operation + " " +
                            brokerage.op2?.let { AppUtils.getReadableName(it) })
                        .ifBlank { "--" }
            }
        }
    }
}
