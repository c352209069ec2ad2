/*
 * Suspending wrapper that asks the lead repository to reassign a lead.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

suspend fun reassignLeadRequest(
    repository: LeadRepository,
    leadId: String,
    teamId: String,
    projectId: String,
    salesId: String
): LeadDetailBasicResponse {
    // All four ids are Strings passed in the same order, so the compiler would not catch two of
    // them swapped at a call site.
    return repository.reassignLeadData(leadId, teamId, projectId, salesId)
}
