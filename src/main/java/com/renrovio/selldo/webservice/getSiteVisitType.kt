/*
 * Takes no input and returns the repository's list of site visit types as is, suspending until it
 * completes.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SiteVisitTypeResponse

import java.util.ArrayList

suspend fun getSiteVisitType(repository: LeadRepository): ArrayList<SiteVisitTypeResponse>
        = repository.getSiteVisitTypeData()
