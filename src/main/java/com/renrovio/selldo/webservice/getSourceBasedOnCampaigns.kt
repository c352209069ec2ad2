/*
 * Forwards an id to the general repository's campaign-based source lookup and returns its
 * sub-source filter response unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.leadModel.FilterSubSourceResponse

suspend fun getSourceBasedOnCampaigns(repository: GeneralRepository, id: String)
        :
        FilterSubSourceResponse
       = repository.getSourceBasedOnCampaign(id)
