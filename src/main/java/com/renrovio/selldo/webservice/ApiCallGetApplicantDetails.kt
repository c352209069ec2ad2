/*
 * Passes the lead id, then the booked id, to the lead repository's getApplicantDetails and returns
 * its result.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

internal suspend fun getApplicantDetails(repository: LeadRepository, leadId: String, bookedId: String) =
    repository.getApplicantDetails(leadId, bookedId)
