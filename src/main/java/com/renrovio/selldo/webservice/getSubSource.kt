/*
 * Forwards a source id to the general repository and returns the matching sub-source response
 * unchanged.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.model.leadModel.SubSourceResponse

suspend fun getSubSource(repository: GeneralRepository, sourceId: String)
        :
        SubSourceResponse = repository.getSubSource(sourceId)
