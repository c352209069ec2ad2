/*
 * Suspends while the repository runs a project-unit search with the given string parameters, then
 * returns its result list unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelProjectUnitSearchResp

suspend fun ApiCall.getProjectUnitName(
    repository: LeadRepository,
    parameters: Map<String, String>
): ArrayList<ModelProjectUnitSearchResp> {
    return repository.getProjectUnitName(parameters)
}
