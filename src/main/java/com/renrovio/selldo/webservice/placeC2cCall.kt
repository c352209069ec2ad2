/*
 * Suspending pass-through forwarding a lead id and parameter map to LeadRepository.placeC2cCall.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun placeC2cCall(leadRepository: LeadRepository, leadId: String, map: Map<String, Any>) =  leadRepository.placeC2cCall(leadId,map)
