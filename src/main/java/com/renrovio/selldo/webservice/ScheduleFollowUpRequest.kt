/*
 * Suspending wrapper that schedules a follow-up for a lead through the lead repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.data.repository.LeadRepository

suspend fun scheduleFollowUpRequest(
    repository: LeadRepository,
    leadId: String,
    map: Map<String, String>
): ConversationFollowupsResponse.FollowupResult {
    // The map is passed as given, and the repository's follow-up result comes back unchanged.
    return repository.scheduleFollowUp(leadId, map)
}
