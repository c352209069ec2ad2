/*
 * Passes query and developerId straight to LeadRepository in that order, and hands back the
 * project list untouched.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.InventoryProjectListResponse

import java.util.ArrayList

suspend fun getInventoryProjects(repository: LeadRepository, query: String, developerId: String): ArrayList<InventoryProjectListResponse> {
    return repository.getInventoryProjectsData(query, developerId)
}
