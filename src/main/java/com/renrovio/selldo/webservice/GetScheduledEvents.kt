/*
 * Fetches scheduled events as raw JSON by passing the type and date bounds to the repository
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.google.gson.JsonElement

suspend fun ApiCall.getScheduledEvents(
            repository: LeadRepository,
            type:String,
            scheduledOn: String,
            endsOn: String
        ) : JsonElement{

    // Nothing is caught here, so repository exceptions reach the caller.
    return repository.getScheduledEvents(type, scheduledOn, endsOn)
    }
