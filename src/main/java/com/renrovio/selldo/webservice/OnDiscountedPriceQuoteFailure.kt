/*
 * Reports an ApiException's message to the listener under the discounted price-quote request code.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository

fun ApiCall.onDiscountedPriceQuoteFailure(e: ApiException) {
    // A null message skips the callback entirely.
    e.message?.let {
            apiListener.onFailure(
                it,
                BookingFormRepository.API_GET_DISCOUNTED_PRICE_QUOTE_COST_DETAIL_HTML
            )
        }
}
