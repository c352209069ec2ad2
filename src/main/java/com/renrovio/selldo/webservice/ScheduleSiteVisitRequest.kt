/*
 * Suspending wrapper that schedules a site visit for a lead through the lead repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.google.gson.JsonObject

suspend fun scheduleSiteVisitRequest(
    repository: LeadRepository,
    leadId: String,
    siteVisit: JsonObject
): SiteVisitModel {
    // The Gson JsonObject is forwarded as the caller built it, and nothing here checks its fields.
    return repository.scheduleSiteVisit(leadId, siteVisit)
}
