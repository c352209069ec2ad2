/*
 * Hands the lead id to the repository's merge search and returns its list as is, suspending until
 * done.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SearchLeadResponse

import java.util.ArrayList

suspend fun getSearchForMergeLead(repository: LeadRepository, leadId: String): ArrayList<SearchLeadResponse>
        = repository.getSearchForMergeLead(leadId)
