/*
 * Shows the loan part of a booking, filling the bank, branch, amount, loan type, account, contact
 * and sanction date fields from a BookingDetail in the fragment arguments. It follows the same
 * lifecycle order as the agreement screen: the argument is read in onCreate, the binding is
 * inflated in onCreateView, and the fields are filled and listeners set in onViewCreated.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentBookingDetailLoanBinding
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.utils.AppUtils

class BookingDetailLoanFragment : Fragment(), View.OnClickListener {
    lateinit var dataBind: FragmentBookingDetailLoanBinding

    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments?.getSerializable("arg_edit_booking") != null) {
            // Only assigned when the argument exists; a value of another type makes the cast
            // throw.
            bookingDetailResponse =
                arguments?.getSerializable("arg_edit_booking") as BookingDetailResponse.BookingDetail
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_detail_loan,
            container,
            false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the sanction date opens a date picker; the other fields are typed.
            R.id.input_sanction_date -> {
                AppUtils.showDateDialog(context, view as EditText, true)
            }
        }
    }

    private fun init() {
        // populateData runs before setCurrency below, so the amount text is set before the
        // currency symbol is applied; requireActivity does not throw here because onViewCreated
        // runs while the fragment is attached.
        populateData()

        dataBind.inputSanctionDate.setOnClickListener(this)

        //setup price view
        dataBind.inputAmount.setCurrency(AppUtils.getCurrencySymbol(requireActivity()))
    }

    private fun populateData() {
        bookingDetailResponse?.let {
            // A null loanDetail gives null for every field in this block.
            dataBind.inputBankName.setText(it.loanDetail?.bank)
            dataBind.inputBranch.setText(it.loanDetail?.branchName)
            dataBind.inputAmount.setText(it.loanDetail?.amount)
            dataBind.inputLoanType.setText(it.loanDetail?.loanType)
            dataBind.inputLoanAccountNo.setText(it.loanDetail?.loanAccountNo)
            dataBind.inputBankContactPerson.setText(it.loanDetail?.bankContactPerson)
            dataBind.inputBankContactNumber.setText(it.loanDetail?.bankPhoneNo)
            // The sanction date is converted from yyyy-MM-dd to dd-MM-yyyy through
            // AppUtils.changeDateFormat, the same way as the agreement dates.
            dataBind.inputSanctionDate.setText(
                AppUtils.changeDateFormat(
                    it.loanDetail?.sanctionDate,
                    "dd-MM-yyyy",
                    arrayOf("yyyy-MM-dd")
                )
            )
        }
    }

}
