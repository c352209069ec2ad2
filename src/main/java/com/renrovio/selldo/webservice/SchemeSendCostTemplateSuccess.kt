/*
 * Hands a non-null response body to the call's listener under the send-cost-template tag; a null
 * body produces no callback.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import okhttp3.ResponseBody

internal class SchemeSendCostTemplateSuccess(
    private val responseBody: ResponseBody?, private val call: ApiCall
) {
    suspend operator fun invoke() {
        responseBody?.let { call.apiListener.onSuccess(it, BookingFormRepository.API_SEND_COST_TEMPLATE) }
    }
}
