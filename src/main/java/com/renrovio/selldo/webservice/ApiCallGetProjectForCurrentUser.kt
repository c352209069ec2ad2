/*
 * Suspends while the repository lists the projects associated with a user, looked up by user id
 * and department, both passed through unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.currentUserAssociatedProjects

suspend fun ApiCall.getProjectForCurrentUser(

    repository: LeadRepository,
    userId: String,
    userDepartment: String,

    ): ArrayList<currentUserAssociatedProjects> {
    return repository.getProjectForCurrentUser(userId, userDepartment)
}
