/*
 * Adds a suspending LeadRepository extension that sends the first stage of a quick unit add, as a
 * string map, to addQuickUnitStage1.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelQuickUnitStep1Resp

suspend fun LeadRepository.addQuickUnitStage1Call(parameters: HashMap<String, String>): ModelQuickUnitStep1Resp {
    return addQuickUnitStage1(parameters)
}
