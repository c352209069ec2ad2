/*
 * Forwards leadId and the query map to LeadRepository, and a null result reaches the caller
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailActivitiesResponse

suspend fun getLeadActivities(repository: LeadRepository, leadId: String, query: Map<String, Any>): LeadDetailActivitiesResponse? {
    return repository.getLeadActivities(leadId, query)
}
