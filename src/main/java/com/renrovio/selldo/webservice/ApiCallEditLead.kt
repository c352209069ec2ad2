/*
 * Passes a lead id and a Gson JsonObject of lead fields to the repository's editLead and returns
 * its result.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.google.gson.JsonObject

internal suspend fun editLead (repository: LeadRepository, leadId: String, leadJsonObject: JsonObject)
        = repository.editLead(leadId, leadJsonObject)
