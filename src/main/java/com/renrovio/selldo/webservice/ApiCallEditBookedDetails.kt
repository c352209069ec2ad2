/*
 * Passes the lead id, then the booked id, to the repository's editBookedDetailsData, whose name
 * differs from this function's.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

internal suspend fun editBookedDetails(repository: LeadRepository, leadId: String, bookedId: String) =
    repository.editBookedDetailsData(leadId, bookedId)
