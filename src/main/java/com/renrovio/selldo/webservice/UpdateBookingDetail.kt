/*
 * Suspending pass-through that forwards a lead ID, a booking ID and a map of untyped values to the
 * repository, returning its nullable BookingDetailResponse.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.BookingDetailResponse

suspend fun updateBookingDetail(
    repository: LeadRepository,
    leadId: String,
    bookedId: String,
    parameters: Map<String, Any>
): BookingDetailResponse? {
    return repository.updateBookingDetailData(leadId, bookedId, parameters)
}
