/*
 * Suspending pass-through forwarding a client id and loose parameter map to the repository's
 * properties content preview call.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

suspend fun getWhatsAppPropertiesContentPreview (repository: LeadRepository, clientId: String, parameters: Map<String, Any>) = repository.getWhatsAppPropertiesContentPreview(clientId,parameters)
