/*
 * Adds a suspending LeadRepository extension that passes a project parameter map to addProjectData
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.AddProjectResponse

suspend fun LeadRepository.addProjectCall(parameters: Map<String, String>): AddProjectResponse {
    return addProjectData(parameters)
}
