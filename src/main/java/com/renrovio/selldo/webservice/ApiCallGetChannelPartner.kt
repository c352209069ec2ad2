/*
 * Suspending pass-through that sends a query string to the general repository's channel partner
 * lookup.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository

suspend fun getChannelPartner(repository: GeneralRepository, query: String) = repository.getChannelPartner(query)
