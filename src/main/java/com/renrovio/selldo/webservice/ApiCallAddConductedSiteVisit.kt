/*
 * Sends a lead's site visit data, as a Gson JsonObject, through addConductedSiteVisitData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.google.gson.JsonObject

suspend fun LeadRepository.addConductedSiteVisit(leadId: String, siteVisitData: JsonObject) = addConductedSiteVisitData(leadId, siteVisitData)
