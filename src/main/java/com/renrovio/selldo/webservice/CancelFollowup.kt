/*
 * Forwards the lead id, followup id and parameter map to LeadRepository.cancelFollowup, returning
 * its FollowupResult without handling any errors.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.data.repository.LeadRepository

suspend fun  cancelFollowup(
    repository: LeadRepository,
    leadId: String,
    followupId: String,
    param: Map<String, String>
): ConversationFollowupsResponse.FollowupResult {
    return repository.cancelFollowup(leadId,followupId,param)
}
