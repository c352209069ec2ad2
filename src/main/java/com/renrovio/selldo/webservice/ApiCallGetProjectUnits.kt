/*
 * Suspends while the booking-form repository loads the project units for a lead, using the unit
 * search text as given.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.ModelProjectUnit

suspend fun ApiCall.getProjectUnits(
    repository: BookingFormRepository,
    leadId: String,
    unitSearchText: String,
): ArrayList<ModelProjectUnit> {
    return repository.getProjectUnits(leadId, unitSearchText)
}
