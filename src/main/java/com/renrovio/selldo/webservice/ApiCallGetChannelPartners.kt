/*
 * Like getChannelPartner, but it uses the lead repository's plural channel partners call with the
 * same query.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getChannelPartners(repository: LeadRepository, query: String) =
    repository.getChannelPartners(query)
