/*
 * Shows an editable list of payment adjustments in which each row pairs a "Discount" or "Ad-Hoc
 * Cost" spinner with an amount field and reports every change to OnItemClick with the row's
 * position. The stored amount is signed: a value containing "-" selects Discount and shows without
 * the dash, and the dash is added back when a discount edit is reported. On bind, newValue wins
 * over value when it is non-null. Each holder's watcher is removed before the row is refilled and
 * added back only afterwards, so filling a row never reports a change.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemPaymentAdjustmentBinding
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.utils.AppUtils.capitalize
import com.renrovio.selldo.utils.AppUtils.getKeyFromReadableName
import com.renrovio.selldo.utils.AppUtils.getReadableName
import com.renrovio.selldo.utils.LoadMoreViewHolder

class PaymentAdjustmentAdapter(
    private val context: Context,
    private var list: ArrayList<SchemeResponse.PaymentAdjustment>,
    internal val onItemClick: OnItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Both callbacks receive the row's absolute adapter position; onValueChange gets the signed
     * amount, while onTypeChange gets the selected type key and the field's unsigned text, so the
     * receiver must apply the sign itself.
     */
    interface OnItemClick {
        fun onValueChange(value: String, position: Int)
        fun onTypeChange(type: String, value: String, position: Int)
    }

    /**
     * Keeps the caller's list object rather than a copy and redraws every row, so later changes to
     * that list show up on the next bind.
     */
    fun reset(list: ArrayList<SchemeResponse.PaymentAdjustment>) {
        this.list = list
        notifyDataSetChanged()
    }


    /**
     * Every position reports VIEW_TYPE_ITEM, so onBindViewHolder always takes its ViewHolder
     * branch.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = DataBindingUtil.inflate<ListItemPaymentAdjustmentBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_payment_adjustment,
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            else ->
                LoadMoreViewHolder(
                    parent,
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_lazy_shimmer,
                        parent,
                        false
                    )
                )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val pa = list[position]
                holder.bindItems(pa)

            }
        }
    }

    inner class ViewHolder(val binding: ListItemPaymentAdjustmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The order matters: the setSelection calls in bindItems use index 0 for Discount and 1
         * for Ad-Hoc Cost.
         */
        val costTypeList = arrayListOf("Discount", "Ad-Hoc Cost")
        /**
         * Set by the spinner listener; the text watcher compares it with "discount" to decide
         * whether to prefix "-".
         */
        var costFieldType = ""
        /**
         * Kept so a recycled holder can detach its old watcher; otherwise the setText calls during
         * rebinding would be reported as user edits.
         */
        private var valueWatcher: TextWatcher? = null
        private val adapterCostType: ArrayAdapter<String> =
            ArrayAdapter(context, R.layout.spinner_text_view, costTypeList)
        fun bindItems(pa: SchemeResponse.PaymentAdjustment) {
            valueWatcher?.let { binding.paValue.removeTextChangedListener(it) }
            binding.paName.text = pa.name?.capitalize()
            binding.paField.text = pa.fieldName?.getReadableName()
            binding.paSpinnerType.adapter = adapterCostType
            // A leading "-" marks a discount; the field shows the unsigned amount
            if (pa.newValue != null ){
                // Example: newValue -250 selects Discount and shows "250", while 300 selects
                // Ad-Hoc Cost and shows "300"; replace strips every dash, not just a leading one.
                if (pa.newValue.toString().contains("-")) {
                    binding.paSpinnerType.setSelection(0)
                    binding.paValue.setText(pa.newValue.toString().replace("-", ""))
                } else {
                    binding.paSpinnerType.setSelection(1)
                    binding.paValue.setText(pa.newValue.toString())
                }

            }
            else{
                // Falls back to the original value when no new value has been entered, using the
                // same sign rule.
                if (pa.value.toString().contains("-")) {
                    binding.paSpinnerType.setSelection(0)
                    binding.paValue.setText(pa.value.toString().replace("-", ""))
                } else {
                    binding.paSpinnerType.setSelection(1)
                    binding.paValue.setText(pa.value.toString())
                }
            }



            binding.paSpinnerType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Each selection overwrites the type, so later amount edits are signed
                    // according to the latest choice.
                    costFieldType = costTypeList[position].getKeyFromReadableName()
                    view?.findViewById<TextView>(R.id.text_spinner)?.textSize = 12f
                    onItemClick.onTypeChange(
                        costFieldType,
                        binding.paValue.text.toString(),
                        absoluteAdapterPosition
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // Example: with Discount selected, typing 150 reports "-150"; with Ad-Hoc Cost
                // selected it reports "150".
                override fun afterTextChanged(editable: Editable) {
                    onItemClick.onValueChange(
                        if (costFieldType == "discount") "-$editable" else editable.toString(),
                        absoluteAdapterPosition
                    )

                }
            }
            // Added only after the field is filled, so the initial setText above is not reported.
            valueWatcher = watcher
            binding.paValue.addTextChangedListener(watcher)
        }
    }

    override fun getItemCount(): Int = list.size


}
