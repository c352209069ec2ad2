/*
 * Adds a suspending LeadRepository extension that logs an offline call with its details only, with
 * no recording part or total duration.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.OfflineCallResponse

suspend fun LeadRepository.addOfflineCallWithoutFileCall(
    direction: String,
    status: String,
    createdAt: String,
    leadId: String,
    duration: String,
    notes: String
): OfflineCallResponse {
    // Arguments go by position, so their order must match offlineCallCreateData.
    return offlineCallCreateData(direction, status, createdAt, leadId, duration, notes)
}
