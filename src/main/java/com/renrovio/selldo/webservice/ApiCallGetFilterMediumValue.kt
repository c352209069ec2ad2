package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.TeamResponse

/**
 * Takes no filter arguments; the repository's getMediumValue alone decides what is returned.
 */
suspend fun ApiCall.getFilterMediumValue(repository: LeadRepository): ArrayList<TeamResponse> {
    return repository.getMediumValue()
}
