/*
 * Suspending pass-through that forwards a lead ID and a string map to the repository and returns
 * its nullable response.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SendWhatsappResponse

suspend fun sendWhatsapp(repository: LeadRepository,leadId: String,map: Map<String, String>): SendWhatsappResponse? {
    return repository.sendWhatsappData(leadId, map)
}
