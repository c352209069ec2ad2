/*
 * Takes only the repository and returns the FilterSubSourceResponse from
 * LeadRepository.getFilterSubSource as it comes.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse

suspend fun ApiCall.getFilterSubSource(repository: LeadRepository): FilterSubSourceResponse {
    return repository.getFilterSubSource()
}
