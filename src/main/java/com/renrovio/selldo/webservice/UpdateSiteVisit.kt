/*
 * Suspends on the repository's update of one site visit of a lead and returns the resulting model.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.google.gson.JsonObject

/**
 * siteVisit is a raw JsonObject, so no field of it is checked before sending.
 */
suspend fun updateSiteVisit(
    repository: LeadRepository,
    leadId: String,
    siteVisitId: String,
    siteVisit: JsonObject
): SiteVisitModel {
    return repository.updateSiteVisit(leadId, siteVisitId, siteVisit)
}
