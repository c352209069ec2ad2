/*
 * Returns the repository's list of SMS templates unchanged; as a suspend function it needs a
 * coroutine caller.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.SmsTemplateResponse

import java.util.ArrayList

suspend fun getSmsTemplate(repository: LeadRepository): ArrayList<SmsTemplateResponse>
        = repository.getSmsTemplateData()
