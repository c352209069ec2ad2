/*
 * Suspending wrapper that hands step-three unit data to the lead repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep3Response

suspend fun quickAddUnitStep3Request(
    repository: LeadRepository,
    projectTowerId: String,
    unitId: String,
    parameters: Map<String, String>
): QuickAddUnitStep3Response {
    // The parameters map is passed as given, with no keys added or checked here.
    return repository.quickAddUnitStep3Data(projectTowerId, unitId, parameters)
}
