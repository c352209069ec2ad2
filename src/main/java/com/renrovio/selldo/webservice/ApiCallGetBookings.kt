/*
 * Suspending pass-through that fetches the bookings for one lead from the repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getBookings(repository: LeadRepository, leadId: String) =
    repository.getBookingsData(leadId)
