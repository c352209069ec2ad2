/*
 * Passes a user id to the general repository's endC2cCall and returns whatever that call returns.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository

internal suspend fun endC2cCall (repository: GeneralRepository, userId: String)
        = repository.endC2cCall(userId)
