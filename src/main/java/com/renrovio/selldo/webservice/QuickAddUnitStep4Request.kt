/*
 * Suspending wrapper that hands step-four unit data to the lead repository.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.QuickAddUnitStep4Response

suspend fun quickAddUnitStep4Request(
    repository: LeadRepository,
    unitId: String,
    parameters: Map<String, String>
): QuickAddUnitStep4Response {
    // The unit id and parameters are passed untouched, and errors from the repository propagate to
    // the caller.
    return repository.quickAddUnitStep4Data(unitId, parameters)
}
