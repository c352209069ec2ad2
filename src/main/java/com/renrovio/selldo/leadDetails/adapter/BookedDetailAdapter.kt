/*
 * Renders booking records as RecyclerView rows, each showing the booking id with its project name,
 * the customer name, a readable stage and the formatted booking date. The project name is found by
 * matching each booking's projectId against projectList on every bind. Taps on the co-applicant
 * text and on the action-menu icon go to InterfaceBooking together with the row position, and the
 * implementer decides what happens next.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemBookedDetailBinding
import com.renrovio.selldo.leadDetails.interfaces.InterfaceBooking
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.BookedDetailResponse
import com.renrovio.selldo.utils.AppUtils

import java.util.ArrayList

class BookedDetailAdapter(
    private val bookedDetailList: ArrayList<BookedDetailResponse>,
    private val projectList: ArrayList<Constants.Project>,
    private val interfaceBooking: InterfaceBooking,
) : RecyclerView.Adapter<BookedDetailAdapter.BookedDetailViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookedDetailViewHolder {
        val binding = DataBindingUtil.inflate<ListItemBookedDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_booked_detail,
            parent,
            false
        )
        return BookedDetailViewHolder(binding)
    }

    /**
     * Both click listeners are set again on every bind, so each carries the position passed to
     * this bind.
     */
    override fun onBindViewHolder(holder: BookedDetailViewHolder, position: Int) {
        val bookedDetail = bookedDetailList[position]
        holder.bindItems(bookedDetail, projectList)
        holder.binding.textCoApplicantName.setOnClickListener {
            interfaceBooking.onViewApplicantsClick(position)
        }
        holder.binding.imageActionMenu.setOnClickListener {
            interfaceBooking.onMenuItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return bookedDetailList.size
    }

    inner class BookedDetailViewHolder(val binding: ListItemBookedDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            bookedDetailResponse: BookedDetailResponse,
            projectList: ArrayList<Constants.Project>,
        ) {
            // find does a linear search and returns the first project with a matching id, or null
            // when none matches.
            val project =
                projectList.find { it.id == bookedDetailResponse.projectId}
            // When no project matches, project?.name is null and the concatenation writes the text
            // "null"; for example, bookingDetailId 42 with no matching project shows "#42 - null".
            binding.textBookingId.text =
                "#" + bookedDetailResponse.bookingDetailId + " - " + project?.name
            binding.textCustomerName.text = bookedDetailResponse.bookingName
            // A null stage skips the let, and the text is set to null, which leaves the view empty
            // instead of keeping a recycled value.
            binding.textStage.text = bookedDetailResponse.stage?.let {
                AppUtils.getReadableName(
                    it
                )
            }
            // The booking date is passed with the input pattern yyyy-MM-dd and shown as an
            // abbreviated month, a two-digit day and a four-digit year after the "Booked on: "
            // prefix.
            binding.textBookedOn.text = "Booked on: " + AppUtils.changeDateFormat(
                bookedDetailResponse.bookingDate,
                "MMM dd, yyyy",
                arrayOf("yyyy-MM-dd")
            )
        }
    }
}
