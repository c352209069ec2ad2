/*
 * Adds a suspending LeadRepository extension that passes a lead id and note text straight to
 * addNoteData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.AddNoteResponse

suspend fun LeadRepository.addNoteDataCall(leadId: String, note: String): AddNoteResponse {
    return addNoteData(leadId, note)
}
