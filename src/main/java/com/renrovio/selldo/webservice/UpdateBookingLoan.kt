/*
 * Suspending pass-through that sends a booking ID and a BookingDetail body to the repository,
 * returning its nullable LoanDetail; updateBookingAgreement takes this same body type.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse

suspend fun updateBookingLoan(repository: LeadRepository,bookedId: String,body: BookingDetailPostBody.BookingDetail): BookingDetailResponse.LoanDetail? {
    return repository.updateBookingLoan(bookedId, body)
}
