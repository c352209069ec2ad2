/*
 * Forwards the lead id, field map, cc list and bcc list to GeneralRepository.composeEmail and
 * returns its SendEmailResponse; exceptions reach the caller.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.leadModel.SendEmailResponse
import java.util.ArrayList
import java.util.HashMap

suspend fun composeEmail (
    repository: GeneralRepository,
    leadId: String,
    map: HashMap<String, String>,
    ccs: ArrayList<String>,
    bccs: ArrayList<String>
) : SendEmailResponse{
    return repository.composeEmail(leadId,map,ccs,bccs)
}
