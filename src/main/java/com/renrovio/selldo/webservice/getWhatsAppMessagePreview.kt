/*
 * Suspending pass-through that forwards a client id and preview request to
 * LeadRepository.getWhatsAppMessagePreview and returns whatever it returns.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.WhatsAppMessagePreviewRequest

suspend fun getWhatsAppMessagePreview(repository: LeadRepository, clientId: String, whatsAppMessagePreviewRequest: WhatsAppMessagePreviewRequest) =
        repository.getWhatsAppMessagePreview(clientId,whatsAppMessagePreviewRequest)
