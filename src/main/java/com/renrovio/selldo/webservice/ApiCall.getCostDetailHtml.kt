package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

import okhttp3.ResponseBody

/**
 * The caller must close the returned ResponseBody, whose content can be read only once.
 */
suspend fun getCostDetailHtml(
    repository: LeadRepository,
    unitId: String,
    schemeId: String
): ResponseBody = repository.getCostDetailHtmlData(unitId, schemeId)
