package com.renrovio.selldo.webservice

import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import okhttp3.ResponseBody

// 102 is the request code reported to the listener for this call
fun ApiCall.onDiscountedPriceQuoteSuccess(response: ResponseBody) {
    // Uses the same code as the failure callback, so listeners can match this call.
    apiListener.onSuccess(response, BookingFormRepository.API_GET_DISCOUNTED_PRICE_QUOTE_COST_DETAIL_HTML)
}
