/*
 * Suspending pass-through forwarding a lead id and string map to LeadRepository.mergeLead.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun mergeLead(repository: LeadRepository, leadId: String, map : HashMap<String,String>) = repository.mergeLead(leadId,map)
