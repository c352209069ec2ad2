/*
 * Email counterpart of getConversationsCalls, which takes the same parameters in the same order
 * and calls the conversations repository's emails query.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.repository.ConversationsRepository

/**
 * Because it is suspend, it must run inside a coroutine or another suspend function, and any error
 * it meets goes to the caller, since nothing is caught here.
 */
suspend fun getConversationsEmails(
    repository: ConversationsRepository,
    filterType:String,
    params: HashMap<String, String>,
    retrieveLeadData:Boolean,
    page: Int
) =
    repository.getConversationsEmails(filterType,params,retrieveLeadData,page)
