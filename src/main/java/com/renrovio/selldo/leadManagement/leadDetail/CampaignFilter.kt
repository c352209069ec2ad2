/*
 * Predicate that keeps campaign items whose project id equals the id of the project at position
 * data in the associated-project list.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import com.renrovio.selldo.model.currentUserAssociatedProjects
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

class CampaignFilter(
    private val projectList: ArrayList<currentUserAssociatedProjects>?,
    private val data: Int
) : (LeadDetailBasicResponse.CampaignsItem) -> Boolean {
    override fun invoke(it: LeadDetailBasicResponse.CampaignsItem): Boolean {
        return it.projectId == projectList?.get(data)?.projectId
    }

}
