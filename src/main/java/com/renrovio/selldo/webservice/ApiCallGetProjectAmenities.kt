/*
 * Suspends while the repository fetches project amenities as a raw Gson JsonObject, passing the
 * string parameters through unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.google.gson.JsonObject

suspend fun ApiCall.getProjectAmenities(
    repository: LeadRepository,
    parameters: HashMap<String, String>
): JsonObject {
    return repository.getProjectAmenities(parameters)
}
