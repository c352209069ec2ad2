/*
 * Forwards leadId to LeadRepository and returns its document list unchanged, so callers must run
 * it inside a coroutine.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDocumentsResponse

import java.util.ArrayList

suspend fun getLeadDocuments(repository:LeadRepository, leadId: String): ArrayList<LeadDocumentsResponse> {
    return repository.getLeadDocuments(leadId)
}
