package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.WhatsAppReplyPost
import com.renrovio.selldo.webservice.ApiInterface

// Network calls for site visits, lead stage capture, WhatsApp replies and property sharing.
// Each call is wrapped in apiRequest and delegates to the ApiInterface.
class LeadRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {


    suspend fun getCallDetail(
            leadId: String,
            callId: String
    ) = apiRequest {
        // When apiInterface is null, the safe call skips the request and the block yields null.
        // apiRequest then receives that null. The same applies to every method in this class.
        apiInterface?.getCallDetail(leadId, callId)
    }

    // Site Visits
    suspend fun getSiteVisitTypeData() = apiRequest {
        apiInterface?.getSiteVisitTypeData()
    }

    /**
     * Callers that omit perPage get pages of 15 leads. The page value is passed on unchanged.
     */
    suspend fun getLeadListByProjectSiteVisit(projectId: String, page: Int, perPage: Int = 15) =
            apiRequest {
                apiInterface?.getLeadListByProjectSiteVisit(projectId, page, perPage)
            }

    suspend fun getSiteVisitExperienceReport(leadId: String, siteVisitId: String) = apiRequest {
        apiInterface?.getSiteVisitExperienceReport(leadId, siteVisitId)
    }

    suspend fun getSiteVisitDetails(leadId: String, siteVisitId: String) = apiRequest {
        apiInterface?.getSiteVisitDetails(leadId, siteVisitId)
    }

    suspend fun getSiteVisitStages(projectId: String, siteVisitId: String) = apiRequest {
        apiInterface?.getSiteVisitStages(projectId, siteVisitId)
    }

    /**
     * All three ids are Strings, so swapping two of them still compiles. Keep the argument order
     * the same as the ApiInterface parameters.
     */
    suspend fun captureLeadStage(leadId: String, siteVisitId: String, siteStageId: String) = apiRequest {
        apiInterface?.captureLeadStage(leadId, siteVisitId, siteStageId)
    }

    // WhatsApp reply
    suspend fun sendWhatsappReply(
            leadId: String,
            whatsappReplyPost: WhatsAppReplyPost
    ) = apiRequest {
        apiInterface?.sendWhatsappReply(leadId, whatsappReplyPost)
    }

    suspend fun getPropertyShareUrl(
            leadId: String,
            projectUnitIds: String
    ) = apiRequest {
        apiInterface?.getPropertyShareUrl(leadId, projectUnitIds)
    }

    suspend fun shareProperties(
            leadId: String,
            urlId: String,
            notifyVia: String
    ) = apiRequest {
        apiInterface?.shareProperties(leadId, urlId, notifyVia)
    }
}
