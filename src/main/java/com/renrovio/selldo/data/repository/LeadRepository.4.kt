package com.renrovio.selldo.data.repository

import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.WhatsAppMessageContentPreviewResp
import com.renrovio.selldo.model.WhatsAppMessagePreviewRequest
import com.renrovio.selldo.model.WhatsAppMessagePreviewResp
import com.renrovio.selldo.model.dashboardModel.SearchCriteriaCountResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.model.leadModel.SendSmsResponse
import com.renrovio.selldo.model.leadModel.SendWhatsappResponse
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * apiInterface may be null. Every call uses ?., so the lambda given to apiRequest then yields null
 * and no request is made.
 */
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {

    // Preview/content
    suspend fun getWhatsAppMessagePreview(
        clientId: String,
        whatsAppMessagePreviewRequest: WhatsAppMessagePreviewRequest
    ): WhatsAppMessagePreviewResp? =
        apiRequest {
            apiInterface?.getWhatsAppMessagePreview(
                clientId,
                whatsAppMessagePreviewRequest
            )
        }

    suspend fun getWhatsAppPropertiesContentPreview(
        clientId: String,
        parameters: Map<String, Any>
    ): WhatsAppMessageContentPreviewResp? =
        apiRequest {
            apiInterface?.getWhatsAppPropertiesContentPreview(
                clientId,
                parameters
            )
        }

    // Messaging
    suspend fun sendSmsData(leadId: String, map: Map<String, String>): SendSmsResponse? =
        apiRequest { apiInterface?.sendSms(leadId, map) }

    suspend fun sendWhatsappData(leadId: String, map: Map<String, String>): SendWhatsappResponse? =
        apiRequest { apiInterface?.sendWhatsapp(leadId, map) }

    /**
     * salesId has no default but follows two parameters that do, so a caller who leaves out teamId
     * or projectId must pass salesId by name.
     */
    suspend fun reassignLeadData(
        leadId: String,
        teamId: String? = null,
        projectId: String? = null,
        salesId: String?
    ): LeadDetailBasicResponse? =
        apiRequest { apiInterface?.reassignLead(leadId, teamId, projectId, salesId) }

    /**
     * Returns the raw JsonElement, so callers must parse the event list themselves.
     */
    suspend fun getScheduledEvents(
        type: String,
        scheduledOn: String,
        endsOn: String
    ): JsonElement? =
        apiRequest {
            apiInterface?.getScheduledEvents(
                type,
                scheduledOn,
                endsOn
            )
        }


    // Scheduling
    suspend fun getScheduledFollowupsCount(scheduledDate: String): SearchCriteriaCountResponse? =
        apiRequest { apiInterface?.getScheduledFollowupsCount(scheduledDate) }

    suspend fun scheduleFollowUp(
        leadId: String,
        map: Map<String, String>
    ): ConversationFollowupsResponse.FollowupResult? =
        apiRequest { apiInterface?.scheduleFollowUp(leadId, map) }

    suspend fun scheduleSiteVisit(
        leadId: String,
        siteVisit: JsonObject
    ): SiteVisitModel? =
        apiRequest { apiInterface?.scheduleSiteVisit(leadId, siteVisit) }

    /**
     * siteVisitId picks the existing visit to change, while scheduleSiteVisit creates one from
     * leadId alone.
     */
    suspend fun updateSiteVisit(
        leadId: String,
        siteVisitId: String,
        siteVisit: JsonObject
    ): SiteVisitModel? =
        apiRequest { apiInterface?.updateSiteVisit(leadId, siteVisitId, siteVisit) }

}
