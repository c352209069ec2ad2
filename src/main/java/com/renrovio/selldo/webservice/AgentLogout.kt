/*
 * Passes the user string to GeneralRepository.agentLogout and returns its response, catching
 * nothing.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.AgentLogoutResponse

suspend fun agentLogout(
    repository: GeneralRepository,
    user: String
) : AgentLogoutResponse {
    return repository.agentLogout(user)
}
