/*
 * Passes unitId, pstId and schemeId to LeadRepository and returns its nullable okhttp3
 * ResponseBody unparsed, so the caller must read and close it.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.repository.LeadRepository

import okhttp3.ResponseBody

suspend fun getPaymentScheduleHtml(repository: LeadRepository, unitId: String, pstId: String, schemeId: String): ResponseBody? {
    return repository.getPaymentScheduleHtmlData(unitId, pstId, schemeId)
}
