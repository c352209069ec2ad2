/*
 * Passes the manager flag to DashboardRepository.changeManagerRole and returns its raw JSON
 * element unparsed.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.DashboardRepository
import com.google.gson.JsonElement

suspend fun changeManagerRole(
    repository: DashboardRepository,
    workAsManager: Boolean
) : JsonElement{
    return repository.changeManagerRole(workAsManager)
}
