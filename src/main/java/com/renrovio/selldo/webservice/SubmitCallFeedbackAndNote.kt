/*
 * Suspending pass-through that forwards a lead ID, call ID, note text and feedback text to the
 * repository, in that order, and returns its nullable CallResponse.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.CallResponse

suspend fun submitCallFeedbackAndNote(
    repository: LeadRepository,
    leadId: String,
    callId: String,
    callNotes: String,
    callFeedback: String
): CallResponse? {
    return repository.submitCallFeedbackAndNoteData(leadId, callId, callNotes, callFeedback)
}
