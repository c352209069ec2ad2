/*
 * Wraps remote calls about lead conversations so callers get typed responses from suspend
 * functions. Each method hands one ApiInterface call, as a lambda, to apiRequest from
 * SafeApiRequest, and that base method produces the returned value. Six list methods share the
 * same argument shape (filter type, query params, lead-data flag, page, page size) and differ only
 * in endpoint and response type. Two more methods act on a single lead: one records a conducted
 * follow-up and one stars or unstars an activity.
 */
package com.renrovio.selldo.conversations.repository

import com.renrovio.selldo.conversations.model.ConversationCallsResponse
import com.renrovio.selldo.conversations.model.ConversationEmailsResponse
import com.renrovio.selldo.conversations.model.ConversationFollowupsResponse
import com.renrovio.selldo.conversations.model.ConversationSiteVisitsResponse
import com.renrovio.selldo.conversations.model.ConversationSmsResponse
import com.renrovio.selldo.conversations.model.ConversationWhatsappsResponse
import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.leadDetails.model.ModelStarActivityResponse
import com.renrovio.selldo.webservice.ApiInterface

import java.util.HashMap

/**
 * The ApiInterface is nullable, and every call goes through a safe call, so with no interface the
 * lambda given to apiRequest yields null rather than throwing here.
 */
class ConversationsRepository(private val apiInterface: ApiInterface?):SafeApiRequest() {

    companion object{
        const val API_GET_CONVERSATIONS_CALLS_LIST = 101
        const val API_GET_CONVERSATIONS_EMAILS_LIST = 102
        const val API_GET_CONVERSATIONS_FOLLOWUPS_LIST = 103
        const val API_GET_CONVERSATIONS_SITE_VISITS_LIST = 104
        const val API_GET_CONVERSATIONS_WHATSAPP_LIST = 105
        const val API_GET_CONVERSATIONS_SMS_LIST = 106
        const val API_GET_CONDUCTED_FOLLOWUP_RESPONSE = 107
        const val API_GET_STAR_UN_STAR_RESPONSE = 108

        /**
         * Default page size for the six list methods when the caller omits perPage; for example,
         * page 3 with the default sends page=3 and perPage=15.
         */
        const val PER_PAGE: Int = 15
    }

    /**
     * Forwards filterType, params, retrieveLeadData, page and perPage to the endpoint unchanged,
     * in the same order as its own parameters.
     */
    suspend fun getConversationsCalls(
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int,
        perPage: Int = PER_PAGE
    ): ConversationCallsResponse{
        return apiRequest {
            apiInterface?.getConversationsCalls(filterType, params, retrieveLeadData, page, perPage)
        }
    }

    /**
     * Same argument pass-through as the calls list, typed as ConversationEmailsResponse.
     */
    suspend fun getConversationsEmails(
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int,
        perPage: Int = PER_PAGE
    ): ConversationEmailsResponse{
        return apiRequest {
            apiInterface?.getConversationsEmails(filterType, params, retrieveLeadData, page, perPage)
        }
    }

    /**
     * Same pass-through again; ConversationFollowupsResponse also nests the result type returned
     * by conductFollowUp.
     */
    suspend fun getConversationsFollowups(
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int,
        perPage: Int = PER_PAGE
    ): ConversationFollowupsResponse{
        return apiRequest {
            apiInterface?.getConversationsFollowups(filterType, params, retrieveLeadData, page, perPage)
        }
    }

    suspend fun getConversationsSiteVisits(
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int,
        perPage: Int = PER_PAGE
    ): ConversationSiteVisitsResponse{
        return apiRequest {
            apiInterface?.getConversationsSiteVisits(filterType, params, retrieveLeadData, page, perPage)
        }
    }

    suspend fun getConversationsSms(
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int,
        perPage: Int = PER_PAGE
    ): ConversationSmsResponse{
        return apiRequest {
            apiInterface?.getConversationsSms(filterType, params, retrieveLeadData, page, perPage)
        }
    }

    suspend fun getConversationsWhatsapps(
        filterType: String,
        params: HashMap<String, String>,
        retrieveLeadData: Boolean,
        page: Int,
        perPage: Int = PER_PAGE
    ): ConversationWhatsappsResponse{
        return apiRequest {
            apiInterface?.getConversationsWhatsapps(filterType, params, retrieveLeadData, page, perPage)
        }
    }


    /**
     * Passes followupId as both the second and third arguments, with a fixed true, so callers
     * supply only the lead and follow-up ids.
     */
    suspend fun conductFollowUp(leadId: String,followupId:String): ConversationFollowupsResponse.ConductedFollowupResult {
        return apiRequest {
            apiInterface?.conductFollowup(leadId,followupId,followupId,true)
        }
    }

    /**
     * One endpoint serves both starring and unstarring, keyed only by lead id and activity id.
     */
    suspend fun getStarUnstarActivity(leadId: String,activityId:String): ModelStarActivityResponse
    {
        return apiRequest {
            apiInterface?.starUnstarLeadActivity(leadId,activityId)
        }
    }
}
