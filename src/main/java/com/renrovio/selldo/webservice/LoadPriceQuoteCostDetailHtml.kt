/*
 * Fetches the cost detail HTML in the caller's coroutine context, then switches to
 * Dispatchers.Main for the listener callback, which both private helpers tag with the
 * API_GET_PRICE_QUOTE_COST_DETAIL_HTML identifier.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun notifyPriceQuoteCostDetailSuccess(call: ApiCall, body: okhttp3.ResponseBody) =
    call.apiListener.onSuccess(body, BookingFormRepository.API_GET_PRICE_QUOTE_COST_DETAIL_HTML)

/**
 * If the exception message is null, the listener receives no callback at all.
 */
private fun notifyPriceQuoteCostDetailFailure(e: ApiException, call: ApiCall) =
    e.message?.let { call.apiListener.onFailure(it, BookingFormRepository.API_GET_PRICE_QUOTE_COST_DETAIL_HTML) }

/**
 * Loads the price quote cost detail HTML and reports the result, or the failure message,
 * to the call's listener on the main thread.
 */
suspend fun loadPriceQuoteCostDetailHtml(
    repository: com.renrovio.selldo.leadDetails.repository.BookingFormRepository,
    unitId: String,
    bookingSchemeId: String,
    call: ApiCall
) {
    // Only ApiException is caught, so other exceptions propagate to the caller with no listener
    // callback.
    try {
        val response = repository.getPriceQuoteCostDetailHtml(unitId, bookingSchemeId)
        withContext(Dispatchers.Main) {
            notifyPriceQuoteCostDetailSuccess(call, response)
        }
    } catch (e: ApiException) {
        withContext(Dispatchers.Main) {
            notifyPriceQuoteCostDetailFailure(e, call)
        }
    }
}
