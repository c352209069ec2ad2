/*
 * Adds a suspending LeadRepository extension that sends the second quick unit stage, keyed by unit
 * id, tower and developer, to addQuickUnitStage2.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.productsAndServices.quickAddUnit.model.ModelQuickUnitStep1Resp

suspend fun LeadRepository.addQuickUnitStage2Call(
    unitId: String,
    projectTowerId: String,
    developerId: String,
    published: String,
    params: ArrayList<String>
): ModelQuickUnitStep1Resp {
    // The response uses the same ModelQuickUnitStep1Resp type that stage 1 returns.
    return addQuickUnitStage2(
        unitId,
        projectTowerId,
        developerId,
        published,
        params
    )
}
