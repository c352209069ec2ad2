/*
 * Requests discounted price-quote cost detail for a unit and scheme, then hands the body or
 * ApiException to the matching handler on the main dispatcher.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.data.network.ApiException
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApiCall.loadDiscountedPriceQuoteCostDetailHtml(
    repository: BookingFormRepository,
    unitId: String, schemeId: String, params: HashMap<String,String>
) {
    // Only ApiException is caught; other exceptions propagate and neither handler runs.
    try {
        val response =
            repository.getDiscountedPriceQuoteCostDetailHtml(unitId, schemeId, params)
        withContext(Dispatchers.Main) { onDiscountedPriceQuoteSuccess(response) }
    } catch (e: ApiException) {
        withContext(Dispatchers.Main) { onDiscountedPriceQuoteFailure(e) }
    }
}
