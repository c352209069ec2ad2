package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.model.ConversationWhatsappsResponse
import com.renrovio.selldo.conversations.repository.ConversationsRepository

import java.util.HashMap

/**
 * Passes every argument unchanged to the repository; nothing is caught, so failures reach the
 * caller.
 */
suspend fun getConversationsWhatsapps(
    repository: ConversationsRepository,
    filterType: String,
    params: HashMap<String, String>,
    retrieveLeadData: Boolean,
    page: Int
): ConversationWhatsappsResponse {

    return repository.getConversationsWhatsapps(filterType, params, retrieveLeadData, page)

}
