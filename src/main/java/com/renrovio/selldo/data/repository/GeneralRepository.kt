/*
 * Exposes suspend functions that each pass one lambda to the inherited apiRequest from
 * SafeApiRequest and return whatever that helper yields. Every method follows the same pattern:
 * bail out of the lambda with null when the injected ApiInterface is absent, otherwise forward the
 * arguments unchanged to the matching ApiInterface call. The only state is the apiInterface
 * reference fixed at construction, so calls share nothing and need no set order. They must be
 * invoked from a coroutine because both the methods and the lambdas they hand to apiRequest are
 * suspending.
 */
package com.renrovio.selldo.data.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.AgentLoginRequest
import com.renrovio.selldo.model.AgentLoginResponse
import com.renrovio.selldo.model.AgentLogoutResponse
import com.renrovio.selldo.model.LogoutResponse
import com.renrovio.selldo.model.ModelLogoutRequest
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.clockInClockOut.GoogleTextSearchModelResponse
import com.renrovio.selldo.model.clockInClockOut.ModelCurrentAddressUsingLatLngRequest
import com.renrovio.selldo.model.leadModel.AddChannelPartnerResponse
import com.renrovio.selldo.model.leadModel.ChannelPartnerListResponse
import com.renrovio.selldo.model.leadModel.EmailTemplateDetailResponse
import com.renrovio.selldo.model.leadModel.EmailTemplateResponse
import com.renrovio.selldo.model.leadModel.EndC2cCallResponse
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse
import com.renrovio.selldo.model.leadModel.SendEmailResponse
import com.renrovio.selldo.model.leadModel.SubSourceResponse
import com.renrovio.selldo.webservice.ApiInterface

/**
 * Each call runs inside apiRequest. When apiInterface is null, the block returns null before any
 * request is made, and apiRequest turns that into an ApiException; a result is never null.
 */
class GeneralRepository(private val apiInterface: ApiInterface?) : SafeApiRequest() {
    /**
     * Integer codes from 100 to 115, with 112 and 113 unused; none of them is read inside this
     * class, so changing a value only affects code elsewhere that compares against it.
     */
    companion object {
        const val API_LOGOUT = 100
        const val API_GET_SALUTATION = 101
        const val API_GET_EMAIL_TEMPLATE = 102
        const val API_GET_EMAIL_TEMPLATE_FROM_PRODUCT = 103
        const val API_GET_EMAIL_TEMPLATE_DETAIL = 104
        const val API_SEND_EMAIL = 105
        const val API_GET_SUB_SOURCE = 106
        const val API_ADD_CHANNEL_PARTNER = 107
        const val API_GET_CHANNEL_PARTNER = 108
        const val API_AGENT_LOGIN = 109
        const val API_AGENT_LOGOUT = 110
        const val API_END_C2C_CALL = 111
        const val API_GET_CURRENT_ADDRESS_USING_LAT_LNG = 114
        const val API_GET_SOURCE_BASED_ON_CAMPAIGN = 115
    }

    suspend fun getSalutations(): ArrayList<SalutationResponse> {
        return apiRequest {
            // Because apiInterface is a private val, the elvis return lets Kotlin smart-cast it to
            // non-null on the following line, so no !! is needed; the same guard is repeated in
            // every method.
            apiInterface ?: return@apiRequest null

            apiInterface.getSalutations()
        }
    }

    /**
     * The id is passed straight through as a String with no validation here; an empty id reaches
     * the API as is.
     */
    suspend fun getSourceBasedOnCampaign(id: String): FilterSubSourceResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null
            apiInterface.getSourceBasedOnCampaign(id)
        }
    }

    suspend fun getSubSource(sourceId: String): SubSourceResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null
            apiInterface.getSubSource(sourceId)
        }
    }

    /**
     * The request model is forwarded as a single object to logOut, unlike the lat/lng lookup
     * below, which unpacks its model.
     */
    suspend fun logout(modelLogoutRequest: ModelLogoutRequest): LogoutResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null

            apiInterface.logOut(modelLogoutRequest)
        }
    }

    suspend fun getEmailTemplate(): ArrayList<EmailTemplateResponse> {
        return apiRequest {
            apiInterface ?: return@apiRequest null

            apiInterface.getEmailTemplate()
        }
    }

    suspend fun getEmailTemplateFromProduct(
        productId: String, type: String
    ): ArrayList<EmailTemplateDetailResponse> {
        return apiRequest {
            apiInterface ?: return@apiRequest null

            apiInterface.getEmailTemplateFromProduct(productId, type)
        }
    }

    suspend fun getEmailTemplateDetail(templateId: String): EmailTemplateDetailResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null

            apiInterface.getEmailTemplateDetail(templateId)
        }
    }

    /**
     * map, ccs and bccs go to sendEmail as the same collections, so mutating them before the
     * request runs changes what is sent.
     */
    suspend fun composeEmail(
        leadId: String,
        map: HashMap<String, String>,
        ccs: ArrayList<String>,
        bccs: ArrayList<String>
    ): SendEmailResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null

            apiInterface.sendEmail(leadId, map, ccs, bccs)
        }
    }

    suspend fun addChannelPartner(map: HashMap<String, String>): AddChannelPartnerResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null

            apiInterface.addChannelPartner(map)
        }
    }

    /**
     * query is forwarded untouched, so an empty string is sent as an empty search rather than
     * being skipped.
     */
    suspend fun getChannelPartner(query: String): ChannelPartnerListResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null
            apiInterface.getChannelPartner(query)
        }
    }

    suspend fun agentLogin(agentLoginRequest: AgentLoginRequest): AgentLoginResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null
            apiInterface.agentLogin(agentLoginRequest)
        }
    }

    /**
     * Only a user string is sent, unlike agentLogin, which takes a full request model.
     */
    suspend fun agentLogout(user: String): AgentLogoutResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null
            apiInterface.agentLogout(user)
        }
    }

    suspend fun endC2cCall(userId: String): EndC2cCallResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null
            apiInterface.endC2cCall(userId)
        }
    }

    /**
     * Returns the typed response rather than a nullable one, so callers handle failure through
     * whatever apiRequest throws.
     */
    suspend fun getCurrentAddressUsingLatLng(googleTextSearchModelRequest: ModelCurrentAddressUsingLatLngRequest): GoogleTextSearchModelResponse {
        return apiRequest {
            apiInterface ?: return@apiRequest null
            // The model's lat, lng, radius and query are passed positionally, so this order must
            // stay aligned with the parameter order of ApiInterface.getCurrentAddressUsingLatLng.
            apiInterface.getCurrentAddressUsingLatLng(
                googleTextSearchModelRequest.lat,
                googleTextSearchModelRequest.lng,
                googleTextSearchModelRequest.radius,
                googleTextSearchModelRequest.query
            )
        }
    }
}
