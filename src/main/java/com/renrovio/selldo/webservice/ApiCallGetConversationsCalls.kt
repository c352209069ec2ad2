/*
 * Suspending pass-through to the conversations repository's calls query, returning whatever type
 * that repository call returns.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.conversations.repository.ConversationsRepository

/**
 * All four values pass through unchanged and in the same order, and this function hands the params
 * map over without copying it.
 */
suspend fun getConversationsCalls(
    repository: ConversationsRepository,
    filterType:String,
    params: HashMap<String, String>,
    retrieveLeadData:Boolean,
    page: Int
) =
    repository.getConversationsCalls(filterType,params,retrieveLeadData,page)
