/*
 * Shows one row per co-applicant with their full name, primary email and primary phone, and each
 * contact field falls back to "Not Available". Rows are bound directly in onBindViewHolder through
 * the holder's binding. The list passed in, named projectList, holds CoApplicantModel entries and
 * is only read.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemApplicantDetailBinding
import com.renrovio.selldo.leadDetails.model.CoApplicantModel
import java.util.ArrayList

class CoApplicantListAdapter(
    private val projectList: ArrayList<CoApplicantModel>
) : RecyclerView.Adapter<CoApplicantListAdapter.BookedDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookedDetailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemApplicantDetailBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_applicant_detail, parent, false
        )
        return BookedDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookedDetailViewHolder, position: Int) {
        val data = projectList[position]
        val binding = holder.binding
        // The first and last name are joined with one space, as they are stored.
        binding.textApplicantName.text = "${data.first_name} ${data.last_name}"
        // A null primaryEmail, a null address or an empty string all take the fallback branch.
        if (!data.primaryEmail?.email.isNullOrEmpty()) {
            binding.textApplicantEmail.text = data.primaryEmail?.email.toString()
        } else {
            binding.textApplicantEmail.text = "Not Available"
        }
        // The same null-or-empty rule decides the phone text.
        if (!data.primaryPhone?.phNumber.isNullOrEmpty()) {
            binding.textApplicantPhone.text =
                data.primaryPhone?.phNumber.toString().ifEmpty { "Not Available" }
        } else {
            binding.textApplicantPhone.text = "Not Available"
        }
    }

    override fun getItemCount(): Int {
        return projectList.size
    }

    inner class BookedDetailViewHolder(val binding: ListItemApplicantDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
