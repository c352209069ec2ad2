/*
 * Suspends while the repository loads one page of projects, passing the page number and the filter
 * map straight through.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.GetAllProjects

suspend fun ApiCall.getProject(
    repository: LeadRepository,
    page: Int,
    map: Map<String, Any>,
): GetAllProjects {
    return repository.getProjects(page, map)
}
