/*
 * Passes a booking id and booking detail to the repository's addBookingAgreement and returns
 * whatever that suspending call returns.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.BookingDetailPostBody

suspend fun LeadRepository.addBookingAgreement(bookingId: String, bookingData: BookingDetailPostBody.BookingDetail) =
    addBookingAgreement(bookingId, bookingData)
