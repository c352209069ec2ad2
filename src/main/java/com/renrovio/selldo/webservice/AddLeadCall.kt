/*
 * Adds a suspending LeadRepository extension that forwards a lead JSON object to addLead and
 * returns its response unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.google.gson.JsonObject

suspend fun LeadRepository.addLeadCall(leadJsonObject: JsonObject): LeadDetailBasicResponse {
    return addLead(leadJsonObject)
}
