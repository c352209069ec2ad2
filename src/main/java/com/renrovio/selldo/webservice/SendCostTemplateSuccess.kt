/*
 * Passes a non-null response body from a cost-template send to the call's listener with the
 * send-cost-template tag; a null body triggers neither onSuccess nor any other callback.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import okhttp3.ResponseBody

internal class SendCostTemplateSuccess(
    private val responseBody: ResponseBody?,
    private val call: ApiCall
) {
    suspend operator fun invoke() {
        responseBody?.let {
            call.apiListener.onSuccess(
                it,
                BookingFormRepository.API_SEND_COST_TEMPLATE
            )
        }
    }
}
