package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.model.ConversationSmsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository

import java.util.HashMap

/**
 * Passes every argument unchanged to the repository; nothing is caught, so failures reach the
 * caller.
 */
suspend fun getConversationsSms(
    repository: ConversationsRepository,
    filterType: String,
    params: HashMap<String, String>,
    retrieveLeadData: Boolean,
    page: Int
): ConversationSmsResponse {

    return repository.getConversationsSms(filterType, params, retrieveLeadData, page)

}
