/*
 * Suspending pass-through that fetches WhatsApp template data from LeadRepository with no
 * arguments.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getWhatsappTemplate(repository: LeadRepository)= repository.getWhatsappTemplateData()
