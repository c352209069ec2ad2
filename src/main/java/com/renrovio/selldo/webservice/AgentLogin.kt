/*
 * Passes the login request to GeneralRepository.agentLogin and returns its response; any exception
 * reaches the caller unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.AgentLoginRequest
import com.renrovio.selldo.model.AgentLoginResponse

suspend fun agentLogin (
    repository: GeneralRepository,
    request: AgentLoginRequest
) : AgentLoginResponse{
    return repository.agentLogin(request)
}
