/*
 * Suspends while the repository loads a user list, passing all nine caller arguments through in
 * the repository's order.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.task.UserListResponse

suspend fun ApiCall.getSalesPerson(
    repository: LeadRepository,
    query: String,
    teamId: String,
    projectId: String,
    department: String,
    currentUserId: String,
    department1: String,
    department2: String,
    isActive: Boolean?,
    showAvailability: Boolean?
): ArrayList<UserListResponse> {
    // The fourth argument is fixed at 0, so department comes fifth after it; keep this order when
    // editing.
    return repository.getSalesPersonData(query,teamId,projectId,0,department,currentUserId,department1,department2,isActive,showAvailability)
}
