/*
 * Suspending pass-through that forwards the lead id, call lead id and callVia value, in that
 * order, to the repository's call groups call.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getCallGroups(repository: LeadRepository, leadId: String, callLeadId: String, callVia: String) =
    repository.getCallGroups(leadId,callLeadId,callVia)
