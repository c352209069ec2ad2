/*
 * Holds a team-member query, a department and an active flag; invoking the object returns the
 * repository's team member list for those values.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.TeamResponse

class TeamMembersCall(
    private val repository: LeadRepository,
    private val query: String,
    private val department: String,
    private val isActive: Boolean
) {
    suspend operator fun invoke(): ArrayList<TeamResponse> {
        // Errors from the repository are not caught here and reach the caller.
        return repository.getTeamMembersData(query, department, isActive = isActive)
    }
}
