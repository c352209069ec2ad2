/*
 * Loads scheme detail HTML for a unit and booking scheme, then reports the outcome through
 * apiListener instead of returning it.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApiCall.loadSchemeDetailHtml(
        repository: BookingFormRepository,
        unitId: String,
        bookingSchemeId: String
    ) {

        try {
            val model = repository.getSchemeDetailHtml(
                unitId, bookingSchemeId
            )
            // Both callbacks run on the main dispatcher and carry the same API constant, so the
            // listener can tell this response apart.
            withContext(Dispatchers.Main) {
                apiListener.onSuccess(model, BookingFormRepository.API_GET_SCHEME_QUOTE_COST_HTML)
            }
        } catch (e: ApiException) {
            withContext(Dispatchers.Main) {
                // Only ApiException is caught; a null message fires no failure callback.
                e.message?.let { apiListener.onFailure(it, BookingFormRepository.API_GET_SCHEME_QUOTE_COST_HTML) }
            }
        }
    }
