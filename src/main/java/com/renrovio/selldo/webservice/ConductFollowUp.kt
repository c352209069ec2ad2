/*
 * Hands the lead and followup ids to ConversationsRepository.conductFollowUp and returns its
 * ConductedFollowupResult; the caller must run it in a coroutine.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository

suspend fun conductFollowUp(
    repository: ConversationsRepository,
    leadId: String,
    followupId: String
): ConversationFollowupsResponse.ConductedFollowupResult {
    return repository.conductFollowUp(leadId, followupId)
}
