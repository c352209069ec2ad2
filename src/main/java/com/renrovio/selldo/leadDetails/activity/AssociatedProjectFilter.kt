/*
 * Predicate that keeps every project whose id differs from the given associated project's
 * projectId, leaving that one project out.
 */
package com.renrovio.selldo.leadDetails.activity

import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.currentUserAssociatedProjects

class AssociatedProjectFilter(private val projects: currentUserAssociatedProjects) : (Constants.Project) -> Boolean {
    override fun invoke(it: Constants.Project): Boolean = it.id != projects.projectId
}
