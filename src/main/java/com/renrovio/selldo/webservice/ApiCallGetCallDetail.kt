/*
 * Suspending pass-through that asks the repository for one call's detail by lead id and call id.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getCallDetail(repository: LeadRepository, leadId: String, callId: String) =
    repository.getCallDetail(leadId, callId)
