/*
 * Predicate that drops interested-project items belonging to the project at position data in the
 * current project list, and keeps all the others.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

class InterestedProjectFilter(
    private val currentProjectList: ArrayList<currentUserAssociatedProjects>?, private val data: Int
) : (LeadDetailBasicResponse.InterestedProjectsItem) -> Boolean {
    override fun invoke(it: LeadDetailBasicResponse.InterestedProjectsItem): Boolean {
        // With no project list, the comparison falls back to 0, so only items with project id 0
        // are dropped.
        return it.projectId != (currentProjectList?.get(data)?.projectId ?: 0)
    }

}
