/*
 * Shows the agreement part of a booking, which is four date fields and a registration number,
 * filled from a BookingDetail passed in the fragment arguments. onCreate reads the argument and
 * onCreateView inflates the binding. onViewCreated then fills the fields and hooks each date field
 * to a date picker through onClick. The binding is lateinit, so nothing may touch it before
 * onCreateView runs.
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
import com.renrovio.selldo.databinding.FragmentBookingDetailAgreementBinding
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.utils.AppUtils

class BookingDetailAgreementFragment : Fragment(), View.OnClickListener {
    lateinit var dataBind: FragmentBookingDetailAgreementBinding
    /**
     * Stays null when no booking argument was given, and populateData then leaves every field as
     * inflated.
     */
    private var bookingDetailResponse: BookingDetailResponse.BookingDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments?.getSerializable("arg_edit_booking") != null) {
            // The value under arg_edit_booking must be a BookingDetail, or this as cast throws.
            bookingDetailResponse = arguments?.getSerializable("arg_edit_booking") as BookingDetailResponse.BookingDetail
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_detail_agreement,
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
            // All four date fields share one picker call, which is handed the tapped view cast to
            // EditText, so only EditText views may be registered with this listener.
            R.id.input_agreement_date -> AppUtils.showDateDialog(context, view as EditText, true)
            R.id.input_signing_date -> AppUtils.showDateDialog(context, view as EditText, true)
            R.id.input_registration_date -> AppUtils.showDateDialog(context, view as EditText, true)
            R.id.input_stamp_duty_date -> AppUtils.showDateDialog(context, view as EditText, true)
        }
    }

    private fun init() {
        populateData()

        // The registration number field gets no listener and is typed directly.
        dataBind.inputAgreementDate.setOnClickListener(this)
        dataBind.inputSigningDate.setOnClickListener(this)
        dataBind.inputRegistrationDate.setOnClickListener(this)
        dataBind.inputStampDutyDate.setOnClickListener(this)
    }

    private fun populateData() {
        bookingDetailResponse?.let {
            // Each date goes to AppUtils.changeDateFormat with dd-MM-yyyy as the output pattern
            // and yyyy-MM-dd as the only input pattern, so stored year-first dates appear
            // day-first; a missing agreementDetail passes null for every date.
            dataBind.inputAgreementDate.setText(
                AppUtils.changeDateFormat(
                    it.agreementDetail?.agreementDate,
                    "dd-MM-yyyy",
                    arrayOf("yyyy-MM-dd")
                )
            )
            dataBind.inputSigningDate.setText(
                AppUtils.changeDateFormat(
                    it.agreementDetail?.signingDate,
                    "dd-MM-yyyy",
                    arrayOf("yyyy-MM-dd")
                )
            )
            dataBind.inputRegistrationNumber.setText(it.agreementDetail?.registrationNumber)
            dataBind.inputRegistrationDate.setText(
                AppUtils.changeDateFormat(
                    it.agreementDetail?.registrationDate,
                    "dd-MM-yyyy",
                    arrayOf("yyyy-MM-dd")
                )
            )
            dataBind.inputStampDutyDate.setText(
                AppUtils.changeDateFormat(
                    it.agreementDetail?.stampDutyDate,
                    "dd-MM-yyyy",
                    arrayOf("yyyy-MM-dd")
                )
            )
        }
    }
}
