/*
 * Adds a suspending LeadRepository extension that submits a project tower's name, project id and
 * floor count to addProjectTowerData.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse

suspend fun LeadRepository.addProjectTowerCall(
    projectTowerName: String,
    projectTowerProjectId: String,
    projectTowerTotalFloors: String
): AddProjectTowerResponse {
    // The floor count is passed as a String, like the other two fields.
    return addProjectTowerData(
        projectTowerName,
        projectTowerProjectId,
        projectTowerTotalFloors
    )
}
