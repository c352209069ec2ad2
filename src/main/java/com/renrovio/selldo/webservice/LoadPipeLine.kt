/*
 * Returns the dashboard repository's pipeline JSON for the given parameter map, unchanged.
 */
package com.renrovio.selldo.webservice

suspend fun loadPipeLine(
    repository: com.renrovio.selldo.data.repository.DashboardRepository,
    params: java.util.HashMap<String, String>
): com.google.gson.JsonElement = repository.getPipelineData(params)
