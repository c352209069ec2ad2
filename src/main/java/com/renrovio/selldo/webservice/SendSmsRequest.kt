/*
 * Sends SMS data for one lead by forwarding the lead id and field map to the lead repository and
 * returning its response unchanged, without catching errors.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SendSmsResponse

internal class SendSmsRequest(
    private val repository: LeadRepository,
    private val leadId: String,
    private val map: Map<String, String>
) {
    suspend operator fun invoke(): SendSmsResponse {
        return repository.sendSmsData(leadId, map)
    }
}
