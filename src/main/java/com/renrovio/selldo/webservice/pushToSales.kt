/*
 * Suspending pass-through forwarding lead, team, project, a single sales id and a sales id list to
 * LeadRepository.pushToSales in that order.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun pushToSales(repository: LeadRepository, leadId : String, teamId : String,
                        projectId : String, salesId : String,
                        salesIds : List<String>) = repository.pushToSales(leadId,teamId,projectId,salesId,salesIds)
