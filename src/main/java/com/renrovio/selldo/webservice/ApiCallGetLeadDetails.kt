/*
 * Fetches lead details through LeadRepository by leadId and returns a null response as is.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

suspend fun getLeadDetails(repository:LeadRepository, leadId: String): LeadDetailBasicResponse? {
    return repository.getLeadDetails(leadId)
}
