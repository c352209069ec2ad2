/*
 * Keeps projects whose id differs from the current interested project's projectId; when that
 * project is null, any project with a non-null id passes.
 */
package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse

class ProjectNotCurrentFilter(private val currentProject: LeadDetailBasicResponse.InterestedProjectsItem?) : (Constants.Project) -> Boolean {
    override fun invoke(it: Constants.Project): Boolean = it.id != currentProject?.projectId
}
