/*
 * Suspends while the repository returns project data as team-response items for the caller's
 * query, department, extra params and active flag.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.TeamResponse

suspend fun ApiCall.getProjects(
    repository: LeadRepository,
    query: String,
    department: String,
    extraParams: String,
    active: Boolean?
) : ArrayList<TeamResponse> {
    // The third and fourth arguments are fixed at false and 0, so callers cannot change them.
    return repository.getProjectsData(query,department,false,0,extraParams,active)
}
