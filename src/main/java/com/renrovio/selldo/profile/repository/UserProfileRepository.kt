/*
 * Wraps the two profile endpoints, get and update, for a sales id. Each one passes a lambda to the
 * inherited apiRequest inside a suspend function, so callers need a coroutine. When api is null,
 * the lambda yields null without making any call.
 */
package com.renrovio.selldo.profile.repository

import com.renrovio.selldo.data.network.SafeApiRequest
import com.renrovio.selldo.model.LoginRequest
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.profileModel.UserProfileResponse
import com.renrovio.selldo.webservice.ApiInterface

class UserProfileRepository(private val api: ApiInterface?) : SafeApiRequest() {

    companion object {
        const val API_GET_USER_PROFILE = 101
        const val API_UPDATE_USER_PROFILE = 102
    }

    suspend fun getUserProfile(salesId: String): UserProfileResponse? {
        return apiRequest { api?.getUserProfileDetail(salesId) }
    }

    /**
     * The request body reuses LoginRequest, and the result is typed as UserModel rather than a
     * profile response.
     */
    suspend fun updateUserProfile(salesId: String, user: LoginRequest): UserModel? {
        return apiRequest { api?.updateUserProfile(salesId, user) }
    }
}
