/*
 * Passes a loan id and loan data, typed as a booking detail, to the repository's addBookingLoan
 * and returns its result.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody

suspend fun LeadRepository.addBookingLoan(bookingLoanId: String, loanData: BookingDetailPostBody.BookingDetail) =
    addBookingLoan(bookingLoanId, loanData)
