/*
 * Passes the lead id and activity id, in that order, to the conversations repository and returns
 * its star-activity response without change.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.repository.ConversationsRepository
import com.renrovio.selldo.leadDetails.model.ModelStarActivityResponse

suspend fun getStarUnstarActivity(repository: ConversationsRepository, leadId: String, activityId: String)
        :
        ModelStarActivityResponse = repository.getStarUnstarActivity(leadId, activityId)
