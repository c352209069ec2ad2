/*
 * Suspending pass-through that hands a booking ID and a BookingDetail body to the repository and
 * returns the nullable BookingDetailResponse.AgreementDetail it produces, with no checks of its
 * own.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody
import com.renrovio.selldo.model.leadModel.BookingDetailResponse

suspend fun updateBookingAgreement(
    repository: LeadRepository,
    bookedId: String,
    body: BookingDetailPostBody.BookingDetail
): BookingDetailResponse.AgreementDetail? {
    return repository.updateBookingAgreement(bookedId, body)
}
