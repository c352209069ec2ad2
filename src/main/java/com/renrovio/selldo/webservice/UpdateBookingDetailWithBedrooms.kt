/*
 * Overload of updateBookingDetail that takes string-only parameters plus a list of bedroom
 * preferences and forwards all of it to the repository; calls pick this version by their fifth
 * argument.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.BookingDetailResponse

import java.util.ArrayList

suspend fun updateBookingDetail(
    repository: LeadRepository,
    leadId: String,
    bookedId: String,
    parameters: Map<String, String>,
    bedroomPreferences: ArrayList<String>
): BookingDetailResponse? {
    return repository.updateBookingDetailData(leadId, bookedId, parameters,bedroomPreferences)
}
