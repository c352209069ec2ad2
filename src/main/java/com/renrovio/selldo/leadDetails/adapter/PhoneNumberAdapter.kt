/*
 * Lists a lead's phone numbers; each row shows a label and number plus left, right and copy icons.
 * Which icons are visible is decided once per holder in init from showOptions and isShowNumber, so
 * the same setting applies to every row. Clicks pass the row's current bindingAdapterPosition to
 * the optional callbacks, and the copy icon puts the dial code and number on the clipboard.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemNumberEmailBinding
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils

class PhoneNumberAdapter(
    private val numberList: ArrayList<LeadDetailBasicResponse.UiPhone>,
    private val isShowNumber: Boolean,
    private val showOptions: String,
    private val onLeftButtonClickListener: ((Int) -> Unit)? = null,
    private val onRightButtonClickListener: ((Int) -> Unit)? = null,
    private val onItemClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder {
        val binding = DataBindingUtil.inflate<ListItemNumberEmailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_number_email,
            parent,
            false
        )
        return PhoneNumberViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PhoneNumberViewHolder,
        position: Int
    ) {
        holder.bindItems(
            numberList[position]

        )

    }

    inner class PhoneNumberViewHolder(val binding: ListItemNumberEmailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val textNumber = binding.textOption
        private val imageLeft = binding.imageOptionLeft
        private val imageRight = binding.imageOptionRight
        private val imageCopy = binding.imageOptionCopy

        /**
         * For a showOptions value other than the three below, the left and right icons keep their
         * inflated visibility.
         */
        init {
            when (showOptions) {
                "Call" -> {
                    val optionsData = ConstantUtils.getEnableCommunicationValues(imageLeft.context)
                    imageLeft.visibility = if (isShowNumber) View.VISIBLE else View.GONE
                    // The right icon appears only when communication settings are found and their
                    // call flag is true.
                    imageRight.visibility =
                        if (optionsData != null && optionsData.call) View.VISIBLE else View.GONE
                }

                "Sms" -> {
                    imageLeft.visibility = View.GONE
                    imageRight.visibility = View.GONE
                }

                "Whatsapp" -> {
                    imageLeft.visibility = View.GONE
                    // Only the image is swapped here; the right icon keeps its inflated
                    // visibility.
                    imageRight.setImageResource(R.drawable.ic_whatsapp)
                }
            }
            imageCopy.visibility = if (isShowNumber) View.VISIBLE else View.GONE
        }

        fun bindItems(data: LeadDetailBasicResponse.UiPhone) {
            // Example: the first row reads "Primary (+1 5550100)", and later rows use their own
            // phoneType as the label.
            textNumber.text =
                "${if (adapterPosition == 0) "Primary" else data.phoneType} (+${data.dialCode} ${data.phNumber})"

            // Listeners are reset on every bind, and the position is read at click time, so they
            // still point at the right row after items move.
            imageLeft.setOnClickListener { onLeftButtonClickListener?.invoke(bindingAdapterPosition) }
            imageRight.setOnClickListener {
                onRightButtonClickListener?.invoke(
                    bindingAdapterPosition
                )
            }
            itemView.setOnClickListener { onItemClickListener?.invoke(bindingAdapterPosition) }

            imageCopy.setOnClickListener {
                // Unlike the displayed text, no space separates the code and number, e.g.
                // "+15550100".
                val numberToCopy = "+${data.dialCode}${data.phNumber}"
                AppUtils.copyTextToClipboard(
                    binding.root.context,
                    numberToCopy
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return numberList.size
    }
}
