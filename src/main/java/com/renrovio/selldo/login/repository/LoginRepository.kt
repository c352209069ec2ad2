/*
 * Gives the login flow one entry point for its network calls, each wrapped in
 * SafeApiRequest.apiRequest, which turns the call into a typed response. Login goes through the
 * plain client, and the Firebase-token, constants and inventory-constants calls go through the
 * token client. The companion object holds integer request codes and a 503 code.
 */
package com.renrovio.selldo.login.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.FirebaseTokenResponse
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.LoginResponse
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.inventoryContantModel.InventoryConstantResponse
import com.renrovio.selldo.webservice.ApiInterface

class LoginRepository ( private val api: ApiInterface?, private val apiToken: ApiInterface?): SafeApiRequest()
{
    companion object{
        const val API_SERVER_ERROR=503
        const val API_LOGIN = 101
        const val API_SEND_FIREBASE_TOKEN = 102
        const val API_GET_CONSTANTS = 103
        const val API_GET_INVENTORY_CONSTANTS = 104
        const val API_VERIFY_OTP = 105
        const val API_RESEND_OTP = 106
    }

    /**
     * With a safe call, a null api makes the lambda return null, and apiRequest alone decides what
     * that gives back.
     */
    suspend fun login(loginRequest: LoginRequest): LoginResponse {
        return apiRequest {
            api?.getLoginDetails(loginRequest)
        }
    }

    /**
     * The sales id and Firebase token are passed to sendFCMToken by position in that order, so
     * swapping the arguments would send them in swapped places.
     */
    suspend fun sendFirebaseToken(salesId:String, firebaseToken:String): FirebaseTokenResponse {
        return apiRequest {
            apiToken?.sendFCMToken(salesId, firebaseToken)
        }
    }

    suspend fun getConstantsApi():ConstantsResponse {
        return apiRequest {
            apiToken?.getConstants()
        }
    }

    suspend fun getInventoryConstantsApi(): InventoryConstantResponse {
        return apiRequest {
            apiToken?.getInventoryConstants()
        }
    }
}
