/*
 * Suspending pass-through that calls LeadRepository.pullToSales with the given lead id.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun pullToSales(repository: LeadRepository, leadId: String) = repository.pullToSales(leadId)
