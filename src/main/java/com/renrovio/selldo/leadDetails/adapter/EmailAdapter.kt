/*
 * Lists a lead's email addresses, and each row shows a type label and the address with copy, left
 * and right action buttons. The view holder wires its buttons and fixed icons once in init, then
 * bindItems sets the text and click handlers for each row. The two optional lambdas receive the
 * row's adapter position, and when either is null its button does nothing.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemNumberEmailBinding
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import java.util.ArrayList

class EmailAdapter(
    private val emailList: ArrayList<LeadDetailBasicResponse.UiEmail>,
    private val isShowEmail: Boolean,
    private val onLeftButtonClickListener: ((Int) -> Unit)? = null,
    private val onRightButtonClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<EmailAdapter.EmailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemNumberEmailBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_number_email, parent, false
        )
        return EmailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        val email = emailList[position]
        holder.bindItems(email)
    }

    override fun getItemCount(): Int {
        return emailList.size
    }

    inner class EmailViewHolder(binding: ListItemNumberEmailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: ListItemNumberEmailBinding

        private val textEmail: TextView
        private val imageLeft: ImageButton
        private val imageRight: ImageButton
        private val imageCopy: ImageButton

        /**
         * This runs once per holder. The copy button's visibility follows isShowEmail for every
         * row, and the left button stays hidden whatever row the holder is later bound to.
         */
        init {
            this.binding = binding

            textEmail = binding.textOption
            imageLeft = binding.imageOptionLeft
            imageRight = binding.imageOptionRight
            imageCopy = binding.imageOptionCopy
            imageCopy.isVisible = isShowEmail
            imageLeft.isVisible = false

            imageLeft.setImageResource(R.drawable.ic_copy)
            imageRight.setImageResource(R.drawable.ic_emails)
        }

        fun bindItems(email: LeadDetailBasicResponse.UiEmail) {

            // The first row is always labelled "Primary", whatever its emailType, while other rows
            // show their own type. So position 0 shows "Primary (", then the address, then ")".
            val emailType =
                if (bindingAdapterPosition == 0) "Primary" else email.emailType

            val emailIdDetail = "$emailType (${email.email})"
            textEmail.text = emailIdDetail

            // Copies the full displayed text, label included, not just the address.
            imageCopy.setOnClickListener {
                AppUtils.copyTextToClipboard(binding.root.context, textEmail.text.toString())
            }
            // bindingAdapterPosition is read at tap time, so the callbacks get the row's current
            // position.
            imageLeft.setOnClickListener {
                onLeftButtonClickListener?.invoke(bindingAdapterPosition)
            }
            imageRight.setOnClickListener {
                onRightButtonClickListener?.invoke(bindingAdapterPosition)
            }
        }
    }
}
