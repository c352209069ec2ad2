/*
 * Passes a lead id, a site visit id and a string-to-string parameter map to the repository's
 * generateOtpVerificationCodeSiteVisitData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

internal suspend fun generateOtpVerificationCodeSiteVisit(
    repository: LeadRepository,
    leadId: String,
    siteVisitId: String,
    parameters: Map<String, String>
) = repository.generateOtpVerificationCodeSiteVisitData(leadId, siteVisitId, parameters)
