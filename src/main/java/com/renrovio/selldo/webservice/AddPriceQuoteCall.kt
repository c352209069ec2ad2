/*
 * Adds a suspending BookingFormRepository extension that hands a price-quote field map to
 * addPriceQuote and returns its response.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.leadDetails.model.AddPriceQuoteResponse
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository

suspend fun BookingFormRepository.addPriceQuoteCall(data: HashMap<String, String>): AddPriceQuoteResponse {
    return addPriceQuote(data)
}
